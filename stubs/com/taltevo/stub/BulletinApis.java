/*
 * Part of the REST server stand-in (see StubServer): the apis of the announcements. An
 * announcement without a communityId belongs to every community of the namespace.
 */
package com.taltevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class BulletinApis {

    static void register(StubServer server) {
        // The community's announcements in the asked publish status, newest (highest id) first:
        // a page of pageSize from the anchor (ids up to it), and the next page's anchor.
        server.register("/announcement/listAnnouncement", (command, uid) -> {
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement element : server.data().getAsJsonArray("announcements")) {
                JsonObject announcement = element.getAsJsonObject();
                if (matches(announcement, command, "communityId") && matches(announcement, command, "publishStatus")
                        && (!command.has("pageAnchor") || id(announcement) <= command.get("pageAnchor").getAsLong())) {
                    matching.add(announcement);
                }
            }
            matching.sort((a, b) -> Long.compare(id(b), id(a)));
            int pageSize = command.has("pageSize") ? command.get("pageSize").getAsInt() : 20;
            JsonArray page = new JsonArray();
            for (int i = 0; i < matching.size() && i < pageSize; i++) {
                JsonObject dto = new JsonObject();
                for (String key : new String[]{"id", "subject", "communityId"}) {
                    if (matching.get(i).has(key)) {
                        dto.add(key, matching.get(i).get(key));
                    }
                }
                page.add(dto);
            }
            JsonObject response = new JsonObject();
            response.add("announcementDTOs", page);
            return response;
        });
    }

    /** True when the command does not ask for the field, or the announcement has it (or has no community). */
    private static boolean matches(JsonObject announcement, JsonObject command, String field) {
        if (!command.has(field) || command.get(field).isJsonNull()) {
            return true;
        }
        if (!announcement.has(field)) {
            return "communityId".equals(field);
        }
        return announcement.get(field).getAsLong() == command.get(field).getAsLong();
    }

    private static long id(JsonObject announcement) {
        return announcement.get("id").getAsLong();
    }
}
