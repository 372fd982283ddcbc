/*
 * Gson fills both fields by name and there are no setters; a field missing from the JSON stays 0.
 */
package com.belretra.esignsdk.data;

/**
 * The decrypted answer of a licence check: status 1 means the licence is valid; expiredTime is
 * when the licence runs out, in milliseconds.
 */
public class CheckResult {
    private int status;
    private long expiredTime;

    public int getStatus() {
        return status;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
