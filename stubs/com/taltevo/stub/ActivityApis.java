/*
 * Part of the REST server stand-in (see StubServer): the apis of the activity categories.
 */
package com.taltevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ActivityApis {

    static void register(StubServer server) {
        // The categories under the command's categoryId (the top level when it is null) in its
        // namespace, in seed order.
        server.register("/activity/listActivityCategory", (command, uid) -> {
            Long parentId = longOf(command, "categoryId");
            Long namespaceId = longOf(command, "namespaceId");
            JsonArray list = new JsonArray();
            for (JsonElement element : server.data().getAsJsonArray("activityCategories")) {
                JsonObject category = element.getAsJsonObject();
                if (equal(parentId, longOf(category, "parentId"))
                        && equal(namespaceId, longOf(category, "namespaceId"))) {
                    JsonObject dto = new JsonObject();
                    dto.add("id", category.get("id"));
                    dto.add("name", category.get("name"));
                    dto.add("parentId", category.get("parentId"));
                    list.add(dto);
                }
            }
            JsonObject response = new JsonObject();
            response.add("activityCategoryList", list);
            return response;
        });
    }

    private static Long longOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    private static boolean equal(Long a, Long b) {
        return a == null ? b == null : a.equals(b);
    }
}
