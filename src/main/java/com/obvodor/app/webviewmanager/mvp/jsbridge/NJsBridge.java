/*
 * Builds the messages native code sends to the H5 page, each a JSON string with action,
 * needCallBack, message and parameter fields.
 */
package com.obvodor.app.webviewmanager.mvp.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public enum  NJsBridge {
    /**
     * 枚举实例
     */
    INSTANCE;

    public String nJsTitleRightTextClick(){
        JSONObject parameter = null;
        // The null parameter becomes {} in getJsonObject, so the page still receives an object.
        return getJsonObject("nJsTitleRightTextClick", 0, "右上角文字点击", parameter).toString();
    }

    /**
     * For page 2 the parameter is {"page":2}.
     */
    public String n2JsRefreshPostComment(int page){
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getJsonObject("n2JsRefreshPostComment", 0, "通知h5更新评论列表", parameter).toString();
    }

    private  JSONObject getJsonObject(String action,int needCallBack, String message, JSONObject parameter) {
        JSONObject JsObject = new JSONObject();
        try {
            JsObject.put("action", action);
            // Both callers here pass 0.
            JsObject.put("needCallBack", needCallBack);
            JsObject.put("message", message);
            JsObject.put("parameter", parameter == null ? new JSONObject() : parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JsObject;
    }
}
