/*
 * Stands in for what the backend fills into a real-name certification: its status from
 * the ID card's end of validity, and whether this year's one change is still open.
 */
package com.obvodor.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class CertificationRoutes {

    private CertificationRoutes() {
    }

    /** Fills status (1 valid, 2 expired) and modify (0 the yearly change is open, 1 used) into a certification. */
    static void fill(String path, JsonObject params) {
        boolean create = path.equals("uc/user-verify/realNameAuthentication");
        if (!create && !path.equals("uc/user-verify/uPrealNameAuthentication")) {
            return;
        }
        String end = params.has("validityEnd") && !params.get("validityEnd").isJsonNull()
                ? params.get("validityEnd").getAsString().replaceAll("\\D", "") : "";
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        params.addProperty("status", end.length() == 8 && end.compareTo(today) >= 0 ? 1 : 2);
        params.addProperty("modify", create && !params.has("id") ? 0 : 1); // 重新认证 sends the certification's id: the year's change used
    }
}
