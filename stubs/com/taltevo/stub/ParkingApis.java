/*
 * Part of the REST server stand-in (see StubServer): the apis of parking and the organization's addresses and contacts.
 * Everything is read from and written to the seed's "parking" section: lots (with their spaceNum and
 * temporary fee rates), the cars in them, cards, card requests, request types, card configs, the
 * users' verified vehicles, invoice types, and the organizations' addresses and contacts.
 */
package com.taltevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class ParkingApis {

    static void register(StubServer server) {
        JsonObject data = server.data().getAsJsonObject("parking");

        server.register("/parking/listParkingLots", (command, uid) ->
                rows(data, "lots", command, "ownerType", "ownerId"));
        server.register("/parking/getParkingCarNums", (command, uid) -> {
            JsonObject nums = new JsonObject();
            nums.add("parkingLotId", command.get("parkingLotId"));
            nums.addProperty("carNum", rows(data, "cars", command, "parkingLotId").size());
            return nums;
        });
        server.register("/parking/getFreeSpaceNum", (command, uid) -> {
            JsonObject lot = lot(data, command);
            JsonObject free = new JsonObject();
            free.add("parkingLotId", command.get("parkingLotId"));
            free.addProperty("freeSpaceNum", Math.max(0, lot.get("spaceNum").getAsInt()
                    - rows(data, "cars", command, "parkingLotId").size()));
            return free;
        });
        server.register("/parking/listParkingCardRequestTypes", (command, uid) ->
                rows(data, "requestTypes", command, "parkingLotId"));
        server.register("/parking/getParkingRequestCardConfig", (command, uid) -> {
            JsonArray configs = rows(data, "cardConfigs", command, "parkingLotId");
            if (configs.size() == 0) {
                return JsonNull.INSTANCE;
            }
            JsonObject config = configs.get(0).getAsJsonObject().deepCopy();
            config.add("requestTypes", has(command, "cardTypeId")
                    ? rows(data, "requestTypes", command, "parkingLotId", "cardTypeId")
                    : rows(data, "requestTypes", command, "parkingLotId"));
            return config;
        });
        server.register("/parking/listParkingCarVerifications", (command, uid) -> {
            long anchor = has(command, "pageAnchor") ? command.get("pageAnchor").getAsLong() : 0;
            int pageSize = has(command, "pageSize") ? command.get("pageSize").getAsInt() : Integer.MAX_VALUE;
            JsonArray page = new JsonArray();
            JsonElement next = JsonNull.INSTANCE;
            for (JsonElement vehicle : rows(data, "verifications", command, "parkingLotId")) {
                long id = vehicle.getAsJsonObject().get("id").getAsLong();
                if (vehicle.getAsJsonObject().get("uid").getAsLong() != uid || id <= anchor) {
                    continue;
                }
                if (page.size() == pageSize) {
                    next = page.get(pageSize - 1).getAsJsonObject().get("id");
                    break;
                }
                page.add(vehicle);
            }
            JsonObject response = new JsonObject();
            response.add("requests", page);
            response.add("nextPageAnchor", next);
            return response;
        });
        server.register("/parking/getCarLocation", (command, uid) -> {
            JsonObject location = new JsonObject();
            for (JsonElement car : rows(data, "cars", command, "parkingLotId", "plateNumber")) {
                location = car.getAsJsonObject().deepCopy();
                location.add("parkingLotName", lot(data, command).get("name"));
            }
            return location;
        });
        server.register("/parking/getParkingTempFee", (command, uid) -> {
            JsonObject fee = new JsonObject();
            for (JsonElement car : rows(data, "cars", command, "parkingLotId", "plateNumber")) {
                JsonObject lot = lot(data, command);
                long entryTime = car.getAsJsonObject().get("entryTime").getAsLong();
                long minutes = Math.max(0, (System.currentTimeMillis() - entryTime) / 60000);
                // Each begun hour at the hourly rate, at most the day's maximum for each begun day.
                long days = minutes / (24 * 60);
                long hours = (Math.max(1, minutes) % (24 * 60) + 59) / 60;
                BigDecimal maxPerDay = lot.get("tempFeeMaxPerDay").getAsBigDecimal();
                BigDecimal price = lot.get("tempFeePerHour").getAsBigDecimal().multiply(BigDecimal.valueOf(hours)).min(maxPerDay)
                        .add(maxPerDay.multiply(BigDecimal.valueOf(days)));
                fee.add("parkingLotId", command.get("parkingLotId"));
                fee.add("plateNumber", command.get("plateNumber"));
                fee.addProperty("entryTime", entryTime);
                fee.addProperty("parkingTime", minutes);
                fee.addProperty("price", price);
            }
            return fee;
        });
        server.register("/parking/listParkingInvoiceTypes", (command, uid) ->
                rows(data, "invoiceTypes", command, "parkingLotId"));
        server.register("/parking/requestParkingCard", (command, uid) -> {
            lot(data, command);
            JsonArray requests = data.getAsJsonArray("cardRequests");
            JsonObject request = command.deepCopy();
            request.remove("attachments");
            long largestId = 0;
            for (JsonElement row : requests) {
                largestId = Math.max(largestId, row.getAsJsonObject().get("id").getAsLong());
            }
            request.addProperty("id", largestId + 1);
            request.addProperty("requestorUid", uid);
            request.addProperty("createTime", System.currentTimeMillis());
            requests.add(request);
            return ranked(data, request);
        });
        server.register("/parking/listParkingCardRequests", (command, uid) -> {
            long anchor = has(command, "pageAnchor") ? command.get("pageAnchor").getAsLong() : 0;
            JsonArray mine = new JsonArray();
            for (JsonElement request : has(command, "plateNumber")
                    ? rows(data, "cardRequests", command, "parkingLotId", "plateNumber")
                    : rows(data, "cardRequests", command, "parkingLotId")) {
                JsonObject row = request.getAsJsonObject();
                if (row.get("requestorUid").getAsLong() == uid && row.get("id").getAsLong() > anchor) {
                    mine.add(ranked(data, row));
                }
            }
            return mine;
        });
        server.register("/parking/getParkingCards", (command, uid) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement card : rows(data, "cards", command, "parkingLotId", "plateNumber")) {
                JsonObject row = card.getAsJsonObject().deepCopy();
                row.add("parkingLotName", lot(data, command).get("name"));
                for (JsonElement type : rows(data, "requestTypes", row, "parkingLotId", "cardTypeId")) {
                    row.add("cardTypeName", type.getAsJsonObject().get("cardTypeName"));
                }
                cards.add(row);
            }
            return cards;
        });
        server.register("/org/listOrganizationAddresses", (command, uid) ->
                rows(data, "orgAddresses", command, "organizationId"));
        server.register("/org/listOrganizationContacts", (command, uid) -> {
            // The signed-in user's contact card in the organization.
            JsonArray members = new JsonArray();
            for (JsonElement contact : rows(data, "orgContacts", command, "organizationId")) {
                if (contact.getAsJsonObject().get("targetId").getAsLong() == uid) {
                    members.add(contact);
                }
            }
            JsonObject response = new JsonObject();
            response.add("members", members);
            return response;
        });
    }

    /** The request with its ranking: how many requests of its lot still wait (no card for their plate) before it. */
    private static JsonObject ranked(JsonObject data, JsonObject request) {
        JsonObject row = request.deepCopy();
        if (rows(data, "cards", request, "parkingLotId", "plateNumber").size() == 0) {
            int ranking = 0;
            for (JsonElement other : rows(data, "cardRequests", request, "parkingLotId")) {
                if (other.getAsJsonObject().get("id").getAsLong() < request.get("id").getAsLong()
                        && rows(data, "cards", other.getAsJsonObject(), "parkingLotId", "plateNumber").size() == 0) {
                    ranking++;
                }
            }
            row.addProperty("ranking", ranking);
        }
        return row;
    }

    private static JsonObject lot(JsonObject data, JsonObject command) {
        JsonArray lots = rows(data, "lots", command, "parkingLotId");
        if (lots.size() == 0) {
            throw new StubServer.ApiError(10001, "停车场不存在");
        }
        return lots.get(0).getAsJsonObject();
    }

    /** The rows of a table whose fields equal the command's (the lot's "id" stands for parkingLotId). */
    private static JsonArray rows(JsonObject data, String table, JsonObject command, String... keys) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            boolean match = true;
            for (String key : keys) {
                JsonElement value = row.getAsJsonObject().get(table.equals("lots") && key.equals("parkingLotId") ? "id" : key);
                match &= value != null && value.equals(command.get(key));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean has(JsonObject command, String key) {
        return command.has(key) && !command.get(key).isJsonNull();
    }
}
