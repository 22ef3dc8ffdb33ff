/*
 * Part of the REST server stand-in (see StubServer): the apis of the personal center and the user's treasure.
 */
package com.taltevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class UserApis {

    static void register(StubServer server) {
        JsonObject data = server.data().getAsJsonObject("personalCenter");

        // The namespace's active entries, each in the part of the page it belongs to.
        server.register("/personalCenter/listActivePersonalCenterSettings", (command, uid) -> {
            long namespaceId = command.get("namespaceId").getAsLong();
            JsonObject response = new JsonObject();
            response.add("basicDtos", new JsonArray());
            response.add("blockDtos", new JsonArray());
            response.add("listDtos", new JsonArray());
            for (JsonElement element : data.getAsJsonArray("settings")) {
                JsonObject setting = element.getAsJsonObject();
                if (setting.get("namespaceId").getAsLong() == namespaceId && setting.get("active").getAsBoolean()) {
                    JsonObject dto = setting.deepCopy();
                    dto.remove("namespaceId");
                    dto.remove("active");
                    dto.remove("part");
                    response.getAsJsonArray(setting.get("part").getAsString() + "Dtos").add(dto);
                }
            }
            return response;
        });

        // The signed-in user's treasure; a user with none stored has none.
        server.register("/user/getUserTreasureNew", (command, uid) -> {
            if (uid == 0) {
                throw new StubServer.ApiError(401, "未登录");
            }
            for (JsonElement element : data.getAsJsonArray("treasures")) {
                JsonObject treasure = element.getAsJsonObject();
                if (treasure.get("uid").getAsLong() == uid) {
                    JsonObject response = treasure.deepCopy();
                    response.remove("uid");
                    return response;
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("coupon", 0);
            none.addProperty("order", 0);
            none.addProperty("point", 0);
            return none;
        });
    }
}
