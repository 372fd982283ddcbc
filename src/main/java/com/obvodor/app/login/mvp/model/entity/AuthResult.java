/*
 * Parses an authorization result map into four strings. resultStatus comes straight from the map;
 * result_code, auth_code and user_id come from the query string under result. Anything missing
 * leaves its field null.
 */
package com.obvodor.app.login.mvp.model.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay authorization: resultStatus and result, a query string holding
 * result_code, auth_code and user_id.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    /**
     * A null map leaves every field null. An empty or missing result leaves everything but
     * resultStatus null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each pair splits at its first '=', so later '=' signs stay in the value. Pairs without
        // '=' and unknown keys are skipped, and a repeated key keeps its last value. With
        // removeBrackets, auth_code="ab"&user_id=7 gives authCode ab and userId 7.
        for (String pair : result.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) continue;
            String key = pair.substring(0, i);
            String value = removeBrackets ? removeBrackets(pair.substring(i + 1)) : pair.substring(i + 1);
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote; unquoted text comes back
     * unchanged.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) value = value.substring(1);
        if (value.endsWith("\"")) value = value.substring(0, value.length() - 1);
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
