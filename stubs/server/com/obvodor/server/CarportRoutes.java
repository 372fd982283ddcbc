/*
 * Part of the backend stand-in (see BackendServer): the carport paths whose answers are made from
 * several resources. Not the real backend.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.str;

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
 * in "park/parkingSpaceCarLock", their places in "park/lockPlace", the user's cars in "park/userCar";
 * the communities' spaces (each with its user) in "park/userSpace", a user's applications for a
 * new space in "park/spaceApply", car brands (the top ones marked "top") in "park/carBrand", the
 * leases of a space to a lessee in "park/parkingSpaceLessee".
 */
final class CarportRoutes {

    private CarportRoutes() {
    }

    /** The answer's data for a carport path, or null when the path is not one of these. */
    static JsonElement answer(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> ids) {
        if (path.equals("park/app/parkingSpaceCarLock/saveLock")) {
            return saveLock(params, userId, store, ids);
        }
        if (path.equals("park/app/userSpace/addSpaceCar")) {
            // the chosen cars (the JSON body's list, as the request reader keeps it: a string) or the typed plate, one record each
            JsonElement chosen = params.has("plateNumberList") ? JsonParser.parseString(params.remove("plateNumberList").getAsString()) : params.get("plateNumber");
            JsonArray plates = chosen != null && chosen.isJsonArray() ? chosen.getAsJsonArray() : new JsonArray();
            if (chosen != null && chosen.isJsonPrimitive()) {
                plates.add(chosen);
            }
            JsonObject car = null;
            for (JsonElement plate : plates) {
                car = params.deepCopy();
                String id = ids.get();
                car.addProperty("id", id);
                car.addProperty("carId", id);
                car.add("plateNumber", plate);
                car.addProperty("userId", userId);
                car.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                store.computeIfAbsent("park/parkingSpaceCar", k -> new ArrayList<>()).add(car);
                // a plate not yet among the user's cars becomes one of them too, as 我的车辆's 新增车辆 stores it
                if (BackendServer.where(BackendServer.where(store.getOrDefault("park/userCar", Collections.emptyList()), "userId", userId), "plateNumber", plate.getAsString()).isEmpty()) {
                    JsonObject own = new JsonObject();
                    String ownId = ids.get();
                    own.addProperty("id", ownId);
                    own.addProperty("carId", ownId);
                    own.add("plateNumber", plate);
                    own.addProperty("userId", userId);
                    own.add("createTime", car.get("createTime"));
                    store.computeIfAbsent("park/userCar", k -> new ArrayList<>()).add(own);
                }
            }
            return car == null ? JsonNull.INSTANCE : car;
        }
        if (path.equals("park/app/parkingSpaceCarLock/tempLock") || path.equals("park/app/parkingSpaceCarLock/openLock")) {
            // the user's space in the community where the car stands, locked or opened: its detail and its list row
            for (JsonObject space : store.getOrDefault("park/spaceDetail", Collections.emptyList())) {
                if (str(params, "plateNumber") == null || !str(params, "plateNumber").equals(str(space, "storageCar"))
                        || !String.valueOf(str(params, "communityId")).equals(str(space, "communityId"))) {
                    continue;
                }
                for (JsonObject community : store.getOrDefault("park/userSpace", Collections.emptyList())) {
                    for (JsonElement row : community.has("parkingSpaceList") ? community.getAsJsonArray("parkingSpaceList") : new JsonArray()) {
                        if (str(space, "parkingSpaceId").equals(str(row.getAsJsonObject(), "parkingSpaceId")) && String.valueOf(userId).equals(str(row.getAsJsonObject(), "userId"))) {
                            row.getAsJsonObject().addProperty("lockStatus", path.endsWith("tempLock"));
                            space.addProperty("lockStatus", path.endsWith("tempLock"));
                        }
                    }
                }
            }
            return JsonNull.INSTANCE;
        }
        if (path.equals("park/app/userSpace/deleteExpiredSpace")) {
            // the lessee deletes his expired lease (rentStatus "3"): the space leaves his list
            store.getOrDefault("park/parkingSpaceLessee", new ArrayList<>()).removeIf(lease -> String.valueOf(str(params, "id")).equals(str(lease, "id")) && holds(lease, userId, store) && "3".equals(rentStatus(lease)));
            return JsonNull.INSTANCE;
        }
        if (path.equals("park/parkingSpaceApply/submitApply")) {
            return submitApply(params, userId, store, ids);
        }
        if (path.equals("park/parkingSpaceApply/recallApply") || path.equals("park/parkingSpaceApply/viewApplyInfo")) {
            // the user's application by its id: answered, deleted (deleteFlag) or withdrawn (not submitted: "1")
            for (JsonObject apply : store.getOrDefault("park/spaceApply", Collections.emptyList())) {
                if (String.valueOf(str(params, "id")).equals(str(apply, "spaceApplyId")) && String.valueOf(userId).equals(str(apply, "userId"))) {
                    if (path.endsWith("viewApplyInfo")) {
                        return apply;
                    }
                    if ("true".equals(str(params, "deleteFlag"))) {
                        store.get("park/spaceApply").remove(apply);
                    } else {
                        apply.addProperty("auditStatus", "1");
                    }
                    return JsonNull.INSTANCE;
                }
            }
            return JsonNull.INSTANCE;
        }
        if (path.equals("park/app/userSpace/list")) {
            return spaceList(userId, store);
        }
        if (path.equals("park/app/userCar/list") || path.equals("park/app/userSpace/notRelateCarList")) {
            // the signed-in user's cars (not yet linked to the space, when one is named)
            String spaceId = path.endsWith("notRelateCarList") ? str(params, "parkingSpaceId") : null;
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject car : store.getOrDefault("park/userCar", Collections.emptyList())) {
                boolean linked = false;
                for (JsonElement spaceCar : spaceId == null ? new JsonArray() : of(store, "park/parkingSpaceCar", spaceId)) {
                    linked |= String.valueOf(str(car, "plateNumber")).equals(str(spaceCar.getAsJsonObject(), "plateNumber"));
                }
                if (String.valueOf(userId).equals(str(car, "userId")) && !linked) {
                    cars.add(car);
                }
            }
            return BackendServer.page("list", null, BackendServer.newestFirst(cars), params);
        }
        if (path.equals("park/carBrand/list")) {
            // every brand, and the top ones again
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            JsonArray top = new JsonArray();
            for (JsonObject brand : store.getOrDefault("park/carBrand", Collections.emptyList())) {
                list.add(brand);
                if (brand.has("top") && brand.get("top").getAsBoolean()) {
                    top.add(brand);
                }
            }
            data.add("list", list);
            data.add("topList", top);
            return data;
        }
        if (path.startsWith("park/parkingSpaceLessee/")) {
            return lease(path, params, userId, store, ids);
        }
        if (!path.equals("park/app/userSpace/spaceDetail")) {
            return null;
        }
        String spaceId = str(params, "parkingSpaceId");
        for (JsonObject space : store.getOrDefault("park/spaceDetail", Collections.emptyList())) {
            if (spaceId != null && spaceId.equals(str(space, "parkingSpaceId"))) {
                JsonObject data = withLease(space.deepCopy(), userId, store);
                int viewer = place(data, userId, store);
                for (String[] list : new String[][]{{"managerList", "park/parkingSpaceManager"}, {"carList", "park/parkingSpaceCar"}}) {
                    // the managers and cars of the viewer's side: the owner's and his managers' (also the seeded ones, which name no user), or the lessee's and his managers', so the lessee sees none of the owner's
                    JsonArray own = new JsonArray();
                    for (JsonElement item : of(store, list[1], spaceId)) {
                        String adder = str(item.getAsJsonObject(), "userId");
                        int by = adder == null ? 1 : place(data, adder, store);
                        if (viewer > 0 && by > 0 && (viewer > 2) == (by > 2)) {
                            own.add(item);
                        }
                    }
                    data.add(list[0], own);
                }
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

    /**
     * An application for a new space ("park/spaceApply"), waiting for the audit (auditStatus "2",
     * which the list shows as 审核中); an application naming a stored one of the user's replaces
     * its fields and waits again.
     */
    private static JsonElement submitApply(JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> ids) {
        List<JsonObject> applies = store.computeIfAbsent("park/spaceApply", k -> new ArrayList<>());
        String id = str(params, "id");
        JsonObject apply = null;
        for (JsonObject stored : applies) {
            if (id != null && id.equals(str(stored, "spaceApplyId")) && String.valueOf(userId).equals(str(stored, "userId"))) {
                apply = stored;
            }
        }
        if (apply == null) {
            apply = new JsonObject();
            id = ids.get();
            apply.addProperty("id", id);
            apply.addProperty("spaceApplyId", id);
            apply.addProperty("userId", userId);
            apply.addProperty("parkingSpaceType", 1);
            apply.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            applies.add(apply);
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equals("id")) {
                apply.add(e.getKey(), e.getValue());
            }
        }
        for (JsonObject community : store.getOrDefault("park/userSpace", Collections.emptyList())) {
            if (str(community, "id") != null && str(community, "id").equals(str(params, "communityId"))) {
                apply.addProperty("communityName", str(community, "communityName"));
            }
        }
        apply.addProperty("auditStatus", "2");
        apply.addProperty("rejectReason", "");
        return apply;
    }

    /**
     * A lease of the user's own space ("park/parkingSpaceLessee", which the space's detail and row join):
     * authorised with its dates as the detail reads them (yyyy/MM/dd), renting from its start
     * (rentStatus "2"; "1" before it, "3" after its end: see rentStatus), no recall asked ("0"); extended; recalled (one not yet
     * started ends, else the lessee is asked: recallStatus "1", and agrees, which ends it, or refuses). The lessee (by phone) sees the space
 * as a rented one (managerType 3), before its start too.
     */
    private static JsonElement lease(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, Supplier<String> ids) {
        List<JsonObject> leases = store.computeIfAbsent("park/parkingSpaceLessee", k -> new ArrayList<>());
        if (path.endsWith("recallResult")) {
            // the lessee's answer to the owner's recall: agreed, the lease ends; refused, it stays with his reason (recallStatus "3")
            for (JsonElement asked : of(store, "park/parkingSpaceLessee", String.valueOf(str(params, "parkingSpaceId")))) {
                if (holds(asked.getAsJsonObject(), userId, store) && "2".equals(rentStatus(asked.getAsJsonObject())) && "1".equals(str(asked.getAsJsonObject(), "recallStatus"))) {
                    if ("true".equals(str(params, "recallResult"))) {
                        leases.remove(asked.getAsJsonObject());
                    } else {
                        asked.getAsJsonObject().addProperty("recallStatus", "3");
                        asked.getAsJsonObject().addProperty("rejectReason", str(params, "rejectReason"));
                    }
                }
            }
            return JsonNull.INSTANCE;
        }
        boolean owner = owns(store, userId, str(params, "parkingSpaceId"));
        JsonObject lease = null;
        for (JsonObject stored : leases) {
            lease = String.valueOf(str(params, "id")).equals(str(stored, "id")) && String.valueOf(userId).equals(str(stored, "userId")) ? stored : lease;
        }
        if (path.endsWith("rentLicense") && owner) {
            lease = params.deepCopy();
            lease.addProperty("id", ids.get());
            lease.addProperty("userId", userId);
            lease.addProperty("recallStatus", "0");
            leases.add(lease);
        } else if (lease != null && path.endsWith("recallApply")) {
            if ("1".equals(rentStatus(lease))) {
                leases.remove(lease);
            } else {
                lease.addProperty("recallStatus", "1");
            }
            return JsonNull.INSTANCE;
        } else if (lease == null || !path.endsWith("updateLease")) {
            return JsonNull.INSTANCE;
        }
        for (String key : new String[]{"startDate", "endDate"}) {
            if (str(params, key) != null) {
                lease.addProperty(key, str(params, key).replace('-', '/'));
            }
        }
        lease.addProperty("rentStatus", rentStatus(lease));
        return lease;
    }

    /** The communities, each with the user's spaces (and their leases; those he leases or manages too) and applications in it. */
    private static JsonElement spaceList(String userId, Map<String, List<JsonObject>> store) {
        JsonArray list = new JsonArray();
        for (JsonObject community : store.getOrDefault("park/userSpace", Collections.emptyList())) {
            JsonObject copy = community.deepCopy();
            JsonArray spaces = new JsonArray();
            for (JsonElement space : community.has("parkingSpaceList") ? community.getAsJsonArray("parkingSpaceList") : new JsonArray()) {
                // with its lease, as the detail shows it
                JsonObject row = withLease(space.getAsJsonObject().deepCopy(), userId, store);
                if (place(row, userId, store) > 0) {
                    spaces.add(row);
                }
            }
            copy.add("parkingSpaceList", spaces);
            JsonArray applies = new JsonArray();
            for (JsonObject apply : store.getOrDefault("park/spaceApply", Collections.emptyList())) {
                if (String.valueOf(str(community, "id")).equals(str(apply, "communityId")) && String.valueOf(userId).equals(str(apply, "userId"))) {
                    applies.add(apply);
                }
            }
            copy.add("applyParkingSpaceList", applies);
            list.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    /** The space with its lease (as the detail and the list's row show it); the lessee's as a rented one (managerType 3), a manager's as his who added him (managerType 2: the owner's, 4: the lessee's); the lessee's and his manager's with the user who granted the lease as its contact (出租人). */
    private static JsonObject withLease(JsonObject space, String userId, Map<String, List<JsonObject>> store) {
        for (JsonElement lease : of(store, "park/parkingSpaceLessee", str(space, "parkingSpaceId"))) {
            lease.getAsJsonObject().addProperty("rentStatus", rentStatus(lease.getAsJsonObject()));
            space.add("parkingSpaceLesseeVo", lease);
        }
        int type = lessee(space, userId, store) ? 3 : managerType(space, userId, store);
        if (type > 0) {
            space.addProperty("managerType", type);
        }
        if (type > 2) {
            for (JsonObject lessor : BackendServer.where(store.getOrDefault("uc/userinfo", Collections.emptyList()), "id", str(space.getAsJsonObject("parkingSpaceLesseeVo"), "userId"))) {
                space.addProperty("contacts", str(lessor, "nickname"));
                space.addProperty("contactsPhone", str(lessor, "username"));
            }
        }
        return space;
    }

    /** The spaces (list rows of "park/userSpace") that are the user's own. */
    static List<JsonObject> ownSpaces(Map<String, List<JsonObject>> store, String userId) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject community : store.getOrDefault("park/userSpace", Collections.emptyList())) {
            for (JsonElement row : community.has("parkingSpaceList") ? community.getAsJsonArray("parkingSpaceList") : new JsonArray()) {
                if (String.valueOf(userId).equals(str(row.getAsJsonObject(), "userId"))) {
                    own.add(row.getAsJsonObject());
                }
            }
        }
        return own;
    }

    /** The lease's rentStatus from its dates today, as a server moves it on: "1" before its start, "3" after its end, else "2" (in force). */
    private static String rentStatus(JsonObject lease) {
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date());
        return String.valueOf(str(lease, "startDate")).compareTo(today) > 0 ? "1" : String.valueOf(str(lease, "endDate")).compareTo(today) < 0 ? "3" : "2";
    }

    /** The user's place at the space (with its lease): 1 its owner, 3 its lessee, 2 or 4 a manager (the owner's or the lessee's), else 0. */
    private static int place(JsonObject space, String userId, Map<String, List<JsonObject>> store) {
        return owns(store, userId, str(space, "parkingSpaceId")) ? 1 : lessee(space, userId, store) ? 3 : managerType(space, userId, store);
    }

    /** Whether the space is one of the user's own. */
    private static boolean owns(Map<String, List<JsonObject>> store, String userId, String spaceId) {
        return ownSpaces(store, userId).stream().anyMatch(row -> String.valueOf(spaceId).equals(str(row, "parkingSpaceId")));
    }

    /** The user's phone (his username), or null for no stored user. */
    private static String phone(String userId, Map<String, List<JsonObject>> store) {
        List<JsonObject> me = BackendServer.where(store.getOrDefault("uc/userinfo", Collections.emptyList()), "id", userId);
        return me.isEmpty() ? null : str(me.get(0), "username");
    }

    /** Whether the user (by the phone) is the lessee of the space's lease. */
    private static boolean lessee(JsonObject space, String userId, Map<String, List<JsonObject>> store) {
        return space.has("parkingSpaceLesseeVo") && holds(space.getAsJsonObject("parkingSpaceLesseeVo"), userId, store);
    }

    /** Whether the user (by the phone) is the lessee of this lease (in force or not yet). */
    private static boolean holds(JsonObject lease, String userId, Map<String, List<JsonObject>> store) {
        String phone = phone(userId, store);
        return phone != null && phone.equals(str(lease, "lesseePhone"));
    }

    /** The user's place (by the phone) among the space's managers: 2 when its owner added him (the seeded ones name no user), 4 when its lessee did, else 0. */
    private static int managerType(JsonObject space, String userId, Map<String, List<JsonObject>> store) {
        String phone = phone(userId, store);
        int type = 0;
        for (JsonElement item : of(store, "park/parkingSpaceManager", str(space, "parkingSpaceId"))) {
            String adder = str(item.getAsJsonObject(), "userId");
            if (phone == null || !phone.equals(str(item.getAsJsonObject(), "username"))) {
                continue;
            }
            if (adder == null || owns(store, adder, str(space, "parkingSpaceId"))) {
                type = 2;
            } else if (space.has("parkingSpaceLesseeVo") && holds(space.getAsJsonObject("parkingSpaceLesseeVo"), adder, store)) {
                type = 4;
            }
        }
        return type;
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
}
