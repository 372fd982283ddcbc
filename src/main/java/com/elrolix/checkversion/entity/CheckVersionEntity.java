/*
 * Gson fills the reply by field name; data is null when the reply carries none, and
 * CheckVersionManager then reports the app as up to date.
 */
package com.elrolix.checkversion.entity;

/**
 * Reply of the version check: a code (200 is success), a message and the newest version's data.
 */
public class CheckVersionEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1: up to date, 2: optional update, 3: forced update.
         */
        private int versionStatus;
        /**
         * Compared with the ignore setting by exact text, so "1.2" and "1.2.0" count as different
         * versions.
         */
        private String versionName;
        private String versionInfo;
        private String appUrl;

        public int getVersionStatus() {
            return versionStatus;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
