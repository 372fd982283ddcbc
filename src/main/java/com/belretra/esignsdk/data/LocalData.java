/*
 * Read-only holder that Gson fills by field name; if the JSON has no appDate object, getAppDate
 * returns null.
 */
package com.belretra.esignsdk.data;

/**
 * The decrypted licence data: the licence text and the app it was issued for.
 */
public class LocalData {
    private String pituLicense;
    /**
     * Gson maps by field name, so the JSON key must match the field name appDate, whatever the
     * class is called.
     */
    private AppDate appDate;

    public String getPituLicense() {
        return pituLicense;
    }

    public AppDate getAppDate() {
        return appDate;
    }

    /**
     * The app the licence belongs to: its feature, bundle id and platform, and the licence
     * server's check url.
     */
    public static class AppDate {
        private String feature;
        private String bundleId;
        private String platform;
        private String url;

        public String getFeature() {
            return feature;
        }

        public String getBundleId() {
            return bundleId;
        }

        public String getPlatform() {
            return platform;
        }

        public String getUrl() {
            return url;
        }
    }
}
