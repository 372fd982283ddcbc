/*
 * Builds OkHttp request bodies: JSON bodies from a map or from ready JSON text, a field map parsed
 * from JSON text, and multipart file parts.
 */
package com.obvodor.app.app.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds request bodies: JSON bodies from a map or a JSON string, form maps from a JSON string, and
 * file parts for uploads.
 */
public class HttpBodyUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getBodyRequest(Map<String, ?> params) {
        // Gson leaves out map entries whose value is null unless it is configured to keep them.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    public static RequestBody getBodyRequest(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * The JSON object's fields as a form map, values kept as they are (numbers stay numbers).
     */
    public static Map<String, Object> getMapRequest(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Invalid JSON throws here, before any field is copied, so the method then returns an
            // empty map.
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested objects and arrays stay as org.json objects, and a JSON null becomes
                // JSONObject.NULL.
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static MultipartBody.Part prepareImagePart(String partName, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
