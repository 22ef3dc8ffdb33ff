/*
 * Stand-in for the app's REST server, which can't be had here: a small working replacement on
 * the JDK's HTTP server. It answers each api the app calls from its stored data (seeded from
 * stubs/seed.json) and the request; what a request creates stays for the server's life.
 * Started in-process on 127.0.0.1 at a free port by the tests and RunApp.
 */
package com.taltevo.stub;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    /** Header that carries the signed-in user's id (GsonRequest.HEADER_UID). */
    private static final String HEADER_UID = "X-Uid";

    /** One api: computes the response payload from the command and the user. */
    public interface Api {
        Object handle(JsonObject command, long uid);
    }

    /** An error reply: any code but 200, with its description. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson mGson = new Gson();
    private final Map<String, Api> mApis = new HashMap<>();
    private final JsonObject mData;
    private final HttpServer mServer;

    private StubServer() throws IOException {
        mData = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::serve);
        UserApis.register(this);
        ActivityApis.register(this);
        BulletinApis.register(this);
        PunchApis.register(this);
        ParkingApis.register(this);
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.mServer.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** Points the app's server setting at this server. */
    public StubServer pointAppAt(Context context) {
        Preferences.saveServerUrl(context, url());
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The stored data; apis read and change it while holding its lock. */
    public JsonObject data() {
        return mData;
    }

    public void register(String path, Api api) {
        mApis.put(path, api);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Api api = mApis.get(exchange.getRequestURI().getPath());
        if (api == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String text = body.toString("UTF-8").trim();
        JsonObject command = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String uidHeader = exchange.getRequestHeaders().getFirst(HEADER_UID);
        long uid = uidHeader == null ? 0 : Long.parseLong(uidHeader);
        JsonObject reply = new JsonObject();
        try {
            Object response;
            synchronized (mData) {
                response = api.handle(command, uid);
            }
            reply.addProperty("errorCode", 200);
            reply.addProperty("errorDescription", "OK");
            reply.add("response", response instanceof JsonElement ? (JsonElement) response : mGson.toJsonTree(response));
        } catch (ApiError e) {
            reply.addProperty("errorCode", e.code);
            reply.addProperty("errorDescription", e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
