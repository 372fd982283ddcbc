/*
 * Part of the backend stand-in (see BackendServer): the carport paths whose answers are made from
 * several resources. Not the real backend.
 */
package com.obvodor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The carport paths' answers. Resources: "park/spaceDetail" (a parking space), with its managers in
 * "park/parkingSpaceManager" and its cars in "park/parkingSpaceCar", by parkingSpaceId; timing locks
 * in "park/parkingSpaceCarLock", their places in "park/lockPlace", the user's cars in "park/userCar".
 */
final class CarportRoutes {

    private CarportRoutes() {
    }

    /** The answer's data for a carport path, or null when the path is not one of these. */
    static JsonElement answer(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> ids) {
        if (path.equals("park/app/parkingSpaceCarLock/saveLock")) {
            return saveLock(params, userId, store, ids);
        }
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

    /**
     * A timing lock for each chosen lock place ("park/parkingSpaceCarLock"), with the place's
     * community name, switched on; the car ("park/userCar") is then marked as having a lock.
     */
    private static JsonElement saveLock(JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> ids) {
        JsonElement chosen = params.get("communityIds");
        if (chosen != null && chosen.isJsonPrimitive() && chosen.getAsString().startsWith("[")) {
            // the JSON body's array, as the request reader keeps it: a string
            chosen = JsonParser.parseString(chosen.getAsString());
        }
        JsonArray communityIds = chosen != null && chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonArray();
        if (chosen != null && chosen.isJsonPrimitive()) {
            communityIds.add(chosen);
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (JsonElement communityId : communityIds) {
            JsonObject lock = new JsonObject();
            lock.addProperty("id", ids.get());
            lock.addProperty("userId", userId);
            for (String key : new String[]{"carId", "plateNumber", "lockPeriod", "lockStartTime", "lockEndTime"}) {
                lock.add(key, params.get(key));
            }
            lock.add("communityId", communityId);
            for (JsonObject place : store.getOrDefault("park/lockPlace", Collections.emptyList())) {
                if (communityId.getAsString().equals(str(place, "communityId"))) {
                    lock.addProperty("communityName", str(place, "communityName"));
                }
            }
            lock.addProperty("lockEnable", true);
            lock.addProperty("createTime", time);
            store.computeIfAbsent("park/parkingSpaceCarLock", k -> new ArrayList<>()).add(lock);
        }
        String carId = str(params, "carId");
        for (JsonObject car : store.getOrDefault("park/userCar", Collections.emptyList())) {
            if (communityIds.size() > 0 && carId != null && (carId.equals(str(car, "carId")) || carId.equals(str(car, "id")))) {
                car.addProperty("settingLock", true);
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
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
