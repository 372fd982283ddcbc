/*
 * Serves operateWXData by answering only the webapi_getuserinfo request. It registers a
 * getUserInfo handler with the host, and when that handler runs it reads the user map from
 * RemoteAppletApi and shapes it into a WeChat-style userInfo reply. Another api_name, a missing
 * data object or api_name, or a remote or JSON error ends in callback.onFail().
 */
package com.syvonix.lib.applet.api.misc;

import android.content.Context;
import android.os.RemoteException;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.RemoteAppletApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作微信接口
 */
public class WxDataApi extends BaseApi {

    private final static String TAG = "d";
    private ApiListener apiHost;

    public WxDataApi(Context context, ApiListener iApiListener) {
        super(context);
        this.apiHost = iApiListener;
    }

    /**
     * @return 标识支持的api
     */
    @Override
    public String[] apis() {
        return new String[]{"operateWXData"};
    }

    /**
     * 处理api调用
     *
     * @param event 事件类型
     * @param param 函数调用参数
     */
    @Override
    public void invoke(final String event, final JSONObject param, final ICallback callback) {
        FinAppTrace.d(TAG, String.format("invoke event:%s", event));
        try {
            // getJSONObject and getString throw JSONException when data or api_name is absent,
            // which the outer catch turns into a failure.
            final JSONObject dataJsonObject = param.getJSONObject("data");
            String dataApiName = dataJsonObject.getString("api_name");
            if ("webapi_getuserinfo".equals(dataApiName)) {
                // The callback is not answered inside invoke; it is answered when the host later
                // runs this handler.
                apiHost.registerHandler("getUserInfo", new Function1<RemoteAppletApi, Object>() {
                    @Override
                    public Object invoke(RemoteAppletApi remoteAppletApi) {
                        try {
                            Map<String, String> userInfo = remoteAppletApi.getUserInfo();
                            // A null map is replaced by an empty one so the lookups below return
                            // null instead of throwing. org.json's put removes a key whose value
                            // is null, so nickName and avatarUrl are then simply absent.
                            if (userInfo == null) {
                                userInfo = new HashMap<>();
                            }
                            JSONObject returnObj = new JSONObject();
                            JSONObject userInfoJson = new JSONObject();
                            userInfoJson.put("nickName", userInfo.get("nickName"));
                            userInfoJson.put("avatarUrl", userInfo.get("avatarUrl"));
                            // Only nickName and avatarUrl come from the host; the remaining
                            // profile fields are fixed values.
                            userInfoJson.put("gender", "0");
                            userInfoJson.put("city", "");
                            userInfoJson.put("province", "");
                            userInfoJson.put("country", "");
                            userInfoJson.put("language", "zh-CN");
                            JSONObject dataRet = new JSONObject();
                            dataRet.put("userInfo", userInfoJson);
                            // The signature and encryption fields are empty strings, so the reply
                            // carries no signed or encrypted payload.
                            dataRet.put("signature", "");
                            dataRet.put("encryptedData", "");
                            dataRet.put("rawData", "");
                            dataRet.put("iv", "");
                            returnObj.put("data", dataRet);
                            callback.onSuccess(returnObj);
                        } catch (RemoteException | JSONException e) {
                            e.printStackTrace();
                            callback.onFail();
                        }
                        return null;
                    }
                });
            } else {
                callback.onFail();
            }
        } catch (JSONException e) {
            FinAppTrace.e(TAG, e);
            callback.onFail();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
