/*
 * Persists the last login date and user id as one Gson JSON string under its own preferences key.
 * It uses the same reload-on-read pattern as the login store: every getter re-parses the stored
 * JSON, and saveLoginInfo replaces the whole entity and writes it back.
 */
package com.obvodor.app.usermanager;

import com.obvodor.app.app.utils.USSPUtil;
import com.google.gson.Gson;

public enum UpdateLoginDateManager {
    INSTANCE;

    private UpdateLoginDateEntity updateLoginDateEntity;

    private void save() {
        Gson gson = new Gson();
        USSPUtil.putString("update_login_date", gson.toJson(updateLoginDateEntity));
    }

    public void saveLoginInfo(UpdateLoginDateEntity updateLoginDateEntity) {
        INSTANCE.updateLoginDateEntity = updateLoginDateEntity;
        save();
    }

    public UpdateLoginDateEntity getUpdateLoginDate() {
        String jsonStr = USSPUtil.getString("update_login_date");
        // With nothing stored, Gson yields null, which is replaced by an empty entity whose
        // getters return empty strings.
        INSTANCE.updateLoginDateEntity = new Gson()
                .fromJson(jsonStr, UpdateLoginDateEntity.class);
        if (INSTANCE.updateLoginDateEntity == null) {
            INSTANCE.updateLoginDateEntity = new UpdateLoginDateEntity();
        }
        return INSTANCE.updateLoginDateEntity;
    }
    public String getDate() {
        return getUpdateLoginDate().getDate() ;
    }

    public String getUserId() {
        return getUpdateLoginDate().getUserId();
    }


    public static class UpdateLoginDateEntity {

        private String date;
        private String userId;

        public String getDate() {
            // Null maps to an empty string, so a caller comparing dates needs no null check.
            return date==null?"":date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUserId() {
            return userId==null?"":userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
