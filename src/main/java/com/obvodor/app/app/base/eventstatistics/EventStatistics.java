/*
 * Enum singleton that forwards an event id, with an optional string map of attributes, to
 * MobclickAgent.onEvent, passing the context through unchanged.
 */
package com.obvodor.app.app.base.eventstatistics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public enum EventStatistics {
    INSTANCE;

    private Map<String, String> map;

    public void onEvent(Context context, String event_id) {
        MobclickAgent.onEvent(context, event_id);
    }

    public void onEvent(Context context, String event_id, Map<String, String> map) {
        MobclickAgent.onEvent(context, event_id, map);
    }

}
