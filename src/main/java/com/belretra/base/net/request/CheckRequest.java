/*
 * Holds the licence-check body; Gson writes the private fields by name, so renaming a field
 * changes the JSON key the server receives.
 */
package com.belretra.base.net.request;

/**
 * Body of the licence check request: the licence, the app's bundle id and platform, the time,
 * the device id and the signature over them.
 */
public class CheckRequest {
    private String pituLicense;
    private String bundleId;
    private String platform;
    private String time;
    private String deviceId;
    private String sign;

    /**
     * Stores the values exactly as given; nothing is checked or computed here.
     */
    public CheckRequest(String pituLicense, String bundleId, String platform, String time, String deviceId, String sign) {
        this.pituLicense = pituLicense;
        this.bundleId = bundleId;
        this.platform = platform;
        this.time = time;
        this.deviceId = deviceId;
        this.sign = sign;
    }
}
