/*
 * Part of the backend stand-in (see BackendServer): the house paths whose answers are made from
 * several resources (a user's houses, an audit filled from the building tree, an owner's house
 * with its shares) or change a share's state. Not the real backend.
 */
package com.obvodor.server;

import static com.obvodor.server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The house paths' answers. Resources: "es/estate" (a user's communities with the houses they own),
 * "es/estate_audit" (authentication requests), "es/estateOwner" (a house, by estate id),
 * "es/estate_share" (family members and tenants that an owner invited; a family member's or
 * tenant's house is the house joined with their share), "es/estate_building" (building, unit,
 * floor, room), "opc/contract" (a user's lease contracts, each naming its service fee order in
 * "opc/contractOrder").
 */
final class HouseRoutes {

    private HouseRoutes() {
    }

    /** The answer's data for a house path, or null when the path is not one of these. */
    static JsonElement answer(String path, JsonObject params, String userId, Map<String, List<JsonObject>> store, long id) {
        switch (path) {
            case "es/app/estate/list": {
                // the user's communities: the houses owned, shared with the user, and applied for
                JsonArray result = new JsonArray();
                Map<String, String> others = new LinkedHashMap<>();
                for (JsonObject share : store.getOrDefault("es/estate_share", Collections.emptyList())) {
                    JsonObject house = find(store, "es/estateOwner", str(share, "estateId"));
                    if (house != null && share == shareOf(store, userId, str(house, "estateId"), str(share, "sharedType"))) {
                        others.put(str(house, "communityId"), str(house, "communityName"));
                    }
                }
                for (JsonObject audit : store.getOrDefault("es/estate_audit", Collections.emptyList())) {
                    if (String.valueOf(userId).equals(str(audit, "userId"))) {
                        others.put(str(audit, "communityId"), str(audit, "communityName"));
                    }
                }
                for (JsonObject item : store.getOrDefault("es/estate", Collections.emptyList())) {
                    if (userId != null && userId.equals(str(item, "userId"))) {
                        result.add(community(item, userId, store));
                        others.remove(str(item, "communityId"));
                    }
                }
                // a community where the user only shares a house or applied for one
                for (Map.Entry<String, String> other : others.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("communityId", other.getKey());
                    item.addProperty("communityName", other.getValue());
                    item.addProperty("userId", userId);
                    item.addProperty("status", true);
                    item.addProperty("imgUrl", "");
                    JsonObject config = null;
                    for (JsonObject c : store.getOrDefault("es/authenticate_config", Collections.emptyList())) {
                        config = other.getKey().equals(str(c, "communityId")) ? c : config;
                    }
                    item.addProperty("isAuthenticate", config == null ? 0 : config.get("isEstateAuthenticate").getAsInt());
                    item.addProperty("phone", config == null ? "" : str(config, "phone"));
                    result.add(community(item, userId, store));
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
            case "es/app/estate/user_estates": {
                // the user's houses in the community (owned or shared, not applications), as the building tree that the room picker reads
                JsonArray rows = new JsonArray();
                for (JsonElement item : answer("es/app/estate/list", params, userId, store, id).getAsJsonObject().getAsJsonArray("result")) {
                    for (JsonElement row : String.valueOf(str(params, "communityId")).equals(str(item.getAsJsonObject(), "communityId"))
                            ? item.getAsJsonObject().getAsJsonArray("estateList") : new JsonArray()) {
                        if ("2".equals(str(row.getAsJsonObject(), "auditStatus"))) {
                            rows.add(row);
                        }
                    }
                }
                JsonArray result = new JsonArray();
                for (JsonObject building : BackendServer.where(store.getOrDefault("es/estate_building", Collections.emptyList()), "communityId", str(params, "communityId"))) {
                    JsonObject kept = rooms(building, rows, new ArrayList<>());
                    if (kept != null) {
                        result.add(kept);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
            case "opc/contract/page": {
                // the user's lease contracts
                List<JsonObject> contracts = new ArrayList<>();
                for (JsonObject contract : store.getOrDefault("opc/contract", Collections.emptyList())) {
                    if (String.valueOf(userId).equals(str(contract, "userId"))) {
                        contracts.add(contract);
                    }
                }
                return BackendServer.page("list", null, BackendServer.newestFirst(contracts), params);
            }
            case "opc/contract/getOrderDetails":
            case "opc/contract/getPreViewUrl": {
                // the user's contract: its service fee order, or the address of its preview page
                JsonObject contract = find(store, "opc/contract", str(params, "id"));
                if (contract == null || !String.valueOf(userId).equals(str(contract, "userId"))) {
                    return JsonNull.INSTANCE;
                }
                if (path.endsWith("getPreViewUrl")) {
                    return new JsonPrimitive(Images.SELF + "h5/contract/preview/" + str(contract, "id"));
                }
                JsonObject order = find(store, "opc/contractOrder", str(contract, "orderId"));
                return order == null ? JsonNull.INSTANCE : order;
            }
            case "es/app/estate_audit/commit":
                return commit(params, userId, store, id);
            case "es/app/estate_audit/cancel": {
                // withdrawn: listed with the failed ones, which offer to resubmit or delete
                JsonObject audit = find(store, "es/estate_audit", str(params, "auditId"));
                if (audit == null || !String.valueOf(userId).equals(str(audit, "userId"))) {
                    return JsonNull.INSTANCE;
                }
                audit.addProperty("auditStatus", 4);
                audit.addProperty("rejectReason", "撤销审核");
                return audit;
            }
            case "es/app/estate_audit/delete": {
                JsonObject audit = find(store, "es/estate_audit", str(params, "auditId"));
                if (audit != null && String.valueOf(userId).equals(str(audit, "userId"))) {
                    store.get("es/estate_audit").remove(audit);
                }
                return JsonNull.INSTANCE;
            }
            case "es/app/estate/info/family":
            case "es/app/estate/info/tenant": {
                // the house joined with the user's share of it
                JsonObject house = find(store, "es/estateOwner", str(params, "estateId"));
                JsonObject share = house == null ? null : shareOf(store, userId, str(house, "estateId"), path.endsWith("family") ? "1" : "2");
                if (share == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject data = house.deepCopy();
                for (String key : new String[]{"shareId", "sharedPhone", "faceUrl", "verifyType", "tenancyBeginTime", "tenancyEndTime",
                        "releaseTenancyStatus", "tenantStatus"}) {
                    if (share.has(key)) {
                        data.add(key, share.get(key));
                    }
                }
                return data;
            }
            case "es/app/estate/info/audit": {
                JsonObject audit = find(store, "es/estate_audit", str(params, "auditId"));
                return audit == null ? JsonNull.INSTANCE : audit;
            }
            case "es/app/estate/info/owner": {
                JsonObject owner = find(store, "es/estateOwner", str(params, "estateId"));
                if (owner == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject data = owner.deepCopy();
                JsonArray family = new JsonArray();
                JsonArray tenants = new JsonArray();
                for (JsonObject share : store.getOrDefault("es/estate_share", Collections.emptyList())) {
                    if (str(owner, "estateId").equals(str(share, "estateId"))) {
                        ("1".equals(str(share, "sharedType")) ? family : tenants).add(share);
                    }
                }
                data.add("familyList", family);
                data.add("tenantList", tenants);
                return data;
            }
            case "es/app/estate_share/add":
                return share(params, userId, store, id);
            case "es/app/estate_share/release/tenant":
                return setShare(store, params, "releaseTenancyStatus", 1);
            case "es/app/estate_share/cancel_release":
                return setShare(store, params, "releaseTenancyStatus", 0);
            case "es/app/estate_share/reject_release":
                return setShare(store, params, "releaseTenancyStatus", 2);
            case "es/app/estate_share/accept_release": {
                // the tenant agrees: the share ends
                JsonObject share = find(store, "es/estate_share", str(params, "shareId"));
                if (share == null) {
                    return new JsonObject();
                }
                store.get("es/estate_share").remove(share);
                return share;
            }
            case "es/app/estate_share/extend_tenancy": {
                // stored as the screens show a lease's end: yyyy.MM.dd
                JsonObject share = find(store, "es/estate_share", str(params, "shareId"));
                if (share == null || str(params, "date") == null) {
                    return new JsonObject();
                }
                share.addProperty("tenancyEndTime", str(params, "date").replace('-', '.'));
                return share;
            }
            default:
                return null;
        }
    }

    /**
     * A community of the user's, its house rows joined: the owned ones as stored, one for each share
     * of a house there with the user (type 1 family, 2 tenant), one for each application (type 4);
     * a community with rows is listed as one with houses (type 3).
     */
    private static JsonObject community(JsonObject item, String userId, Map<String, List<JsonObject>> store) {
        JsonObject data = item.deepCopy();
        JsonArray rows = new JsonArray();
        for (JsonElement row : item.has("estateList") ? item.getAsJsonArray("estateList") : new JsonArray()) {
            rows.add(row);
        }
        String communityId = String.valueOf(str(item, "communityId"));
        for (JsonObject share : store.getOrDefault("es/estate_share", Collections.emptyList())) {
            JsonObject house = find(store, "es/estateOwner", str(share, "estateId"));
            if (house == null || !communityId.equals(str(house, "communityId")) || share != shareOf(store, userId, str(house, "estateId"), str(share, "sharedType"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"estateId", "building", "unit", "floor", "room", "communityId", "communityName", "ownerPhone", "status"}) {
                row.add(key, house.get(key));
            }
            row.addProperty("type", Integer.parseInt(str(share, "sharedType")));
            row.addProperty("auditStatus", 2);
            row.addProperty("relatedId", str(share, "id"));
            row.add("tenantStatus", share.get("tenantStatus"));
            row.add("releaseTenancyStatus", share.get("releaseTenancyStatus"));
            row.addProperty("isVerified", true);
            row.add("isGuardComm", house.get("guardComm"));
            row.addProperty("isRead", true);
            rows.add(row);
        }
        for (JsonObject audit : store.getOrDefault("es/estate_audit", Collections.emptyList())) {
            if (String.valueOf(userId).equals(str(audit, "userId")) && communityId.equals(str(audit, "communityId"))) {
                rows.add(audit);
            }
        }
        data.add("estateList", rows);
        if (rows.size() > 0) {
            data.addProperty("type", 3);
        }
        return data;
    }

    /** The user's share of the house of this type ("1" family, "2" tenant), by the user's phone; or null. */
    private static JsonObject shareOf(Map<String, List<JsonObject>> store, String userId, String estateId, String sharedType) {
        JsonObject user = find(store, "uc/userinfo", userId);
        for (JsonObject share : store.getOrDefault("es/estate_share", Collections.emptyList())) {
            if (user != null && String.valueOf(str(user, "username")).equals(str(share, "sharedPhone"))
                    && String.valueOf(estateId).equals(str(share, "estateId")) && String.valueOf(sharedType).equals(str(share, "sharedType"))) {
                return share;
            }
        }
        return null;
    }

    /** A new authentication request: its id, the user, the room's building/unit/floor/room and estateNo from the tree, audit pending. */
    private static JsonObject commit(JsonObject params, String userId, Map<String, List<JsonObject>> store, long id) {
        JsonObject audit = params.deepCopy();
        String auditId = String.valueOf(id);
        audit.addProperty("id", auditId);
        audit.addProperty("auditId", auditId);
        audit.addProperty("relatedId", auditId);
        audit.addProperty("userId", userId);
        audit.addProperty("type", 4);
        audit.addProperty("auditStatus", 1);
        audit.addProperty("status", true);
        audit.addProperty("isGuardComm", false);
        audit.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        for (String key : new String[]{"ownershipCertificateUrlList", "receiptUrlList", "othersUrlList"}) {
            // the form's comma-joined addresses, stored as the list that the audit's readers take
            JsonArray urls = new JsonArray();
            for (String url : String.valueOf(str(params, key) == null ? "" : str(params, key)).split(",")) {
                if (!url.isEmpty()) {
                    urls.add(url);
                }
            }
            audit.add(key, urls);
        }
        List<JsonObject> path = new ArrayList<>();
        for (JsonObject building : store.getOrDefault("es/estate_building", Collections.emptyList())) {
            if (roomPath(building, str(params, "estateId"), path)) {
                audit.addProperty("communityName", str(building, "communityName"));
                break;
            }
        }
        if (path.size() == 4) {
            audit.addProperty("building", str(path.get(0), "name"));
            audit.addProperty("unit", str(path.get(1), "name"));
            audit.addProperty("floor", str(path.get(2), "name"));
            audit.addProperty("room", str(path.get(3), "name"));
            // the room as the tree picker names it (building-unit-floor-room), which re-editing reads
            audit.addProperty("estateNo", str(path.get(0), "name") + "-" + str(path.get(1), "name") + "-"
                    + str(path.get(2), "name") + "-" + str(path.get(3), "name"));
        }
        store.computeIfAbsent("es/estate_audit", k -> new ArrayList<>()).add(audit);
        return audit;
    }

    /** A copy of the node with only the rooms below it that are among the house rows; null when none is. */
    private static JsonObject rooms(JsonObject node, JsonArray rows, List<String> names) {
        names.add(str(node, "name"));
        JsonArray kept = new JsonArray();
        boolean room = false;
        for (JsonElement row : names.size() == 4 ? rows : new JsonArray()) {
            JsonObject r = row.getAsJsonObject();
            room |= names.equals(java.util.Arrays.asList(str(r, "building"), str(r, "unit"), str(r, "floor"), str(r, "room")));
        }
        for (JsonElement child : names.size() < 4 && node.has("childList") ? node.getAsJsonArray("childList") : new JsonArray()) {
            JsonObject copy = rooms(child.getAsJsonObject(), rows, names);
            if (copy != null) {
                kept.add(copy);
            }
        }
        names.remove(names.size() - 1);
        if (!room && kept.size() == 0) {
            return null;
        }
        JsonObject copy = node.deepCopy();
        copy.add("childList", kept);
        return copy;
    }

    /** Fills path with the nodes from this node down to the room with the id; false if it is not below. */
    private static boolean roomPath(JsonObject node, String roomId, List<JsonObject> path) {
        path.add(node);
        if (roomId != null && roomId.equals(str(node, "id"))) {
            return true;
        }
        if (node.has("childList")) {
            for (JsonElement child : node.getAsJsonArray("childList")) {
                if (roomPath(child.getAsJsonObject(), roomId, path)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** A new share of a house: its id, the inviter, and the states of a share not yet certified. */
    private static JsonObject share(JsonObject params, String userId, Map<String, List<JsonObject>> store, long id) {
        JsonObject share = params.deepCopy();
        share.addProperty("id", String.valueOf(id));
        share.addProperty("shareId", String.valueOf(id));
        share.addProperty("userId", userId);
        share.addProperty("userUrl", "");
        share.addProperty("verifyType", 3);
        share.addProperty("releaseTenancyStatus", 0);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String begin = str(params, "tenancyBeginTime");
        share.addProperty("tenantStatus", begin == null || begin.compareTo(today) <= 0 ? 2 : 1);
        for (String key : new String[]{"tenancyBeginTime", "tenancyEndTime"}) {
            if (str(share, key) != null) {
                share.addProperty(key, str(share, key).replace('-', '.'));
            }
        }
        share.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        store.computeIfAbsent("es/estate_share", k -> new ArrayList<>()).add(share);
        return share;
    }

    /** Sets a field of the share that the request names; an empty object when none matches. */
    private static JsonObject setShare(Map<String, List<JsonObject>> store, JsonObject params, String key, int value) {
        JsonObject share = find(store, "es/estate_share", str(params, "shareId"));
        if (share == null) {
            return new JsonObject();
        }
        share.addProperty(key, value);
        if (params.has("rejectReason")) {
            share.add("releaseRejectReason", params.get("rejectReason"));
        }
        return share;
    }

    private static JsonObject find(Map<String, List<JsonObject>> store, String resource, String id) {
        List<JsonObject> hits = BackendServer.where(store.getOrDefault(resource, Collections.emptyList()), "id", id);
        return hits.isEmpty() ? null : hits.get(0);
    }
}
