/*
 * Part of the backend stand-in (see BackendServer): the carport paths whose answers are made from
 * several resources. Not the real backend.
 */
package com.obvodor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The carport paths' answers. Resources: "park/spaceDetail" (a parking space), with its managers in
 * "park/parkingSpaceManager" and its cars in "park/parkingSpaceCar", by parkingSpaceId.
 */
final class CarportRoutes {

    private CarportRoutes() {
    }

    /** The answer's data for a carport path, or null when the path is not one of these. */
    static JsonElement answer(String path, JsonObject params, Map<String, List<JsonObject>> store) {
        if (!path.equals("park/app/userSpace/spaceDetail")) {
            return null;
        }
        String spaceId = str(params, "parkingSpaceId");
        for (JsonObject space : store.getOrDefault("park/spaceDetail", Collections.emptyList())) {
            if (spaceId != null && spaceId.equals(str(space, "parkingSpaceId"))) {
                JsonObject data = space.deepCopy();
                data.add("managerList", of(store, "park/parkingSpaceManager", spaceId));
                data.add("carList", of(store, "park/parkingSpaceCar", spaceId));
                return data;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** The resource's records that belong to the space. */
    private static JsonArray of(Map<String, List<JsonObject>> store, String resource, String spaceId) {
        JsonArray list = new JsonArray();
        for (JsonObject item : store.getOrDefault(resource, Collections.emptyList())) {
            if (spaceId.equals(str(item, "parkingSpaceId"))) {
                list.add(item);
            }
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
