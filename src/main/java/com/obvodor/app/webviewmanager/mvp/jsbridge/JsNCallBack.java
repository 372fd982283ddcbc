/*
 * Keeps at most one pending bridge callback per native method name in a map shared through the
 * single enum instance, and each return method turns a native result into a JSON string and hands
 * it to the callback stored under its fixed key. A caller must register with addCallBack under
 * that key before the matching return method runs, because the return method invokes the callback
 * and then removes the key, so a later return for the same key finds no entry. Every reply is
 * built by getJsonObject as a code/msg/data envelope, with code 0 from the success helpers and 99
 * from the error helpers.
 */
package com.obvodor.app.webviewmanager.mvp.jsbridge;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.hjhrq1991.library.tbs.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

import kernal.idcard.android.ResultMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用map集合按方法名保存js回调，返回结果时取出并执行
 */
public enum JsNCallBack {

    /**
     * The only instance, so the callback map registered through addCallBack on one path is the
     * same map the return methods read on another.
     */
    INSTANCE;

    /**
     * 存放“未执行”的jsCallBack，key为方法名
     * 执行后移除
     */
    private Map<String, CallBackFunction> responseCallbacks;

    /*getPhoto*/
    private final String getPhotoMethod = "jsNGetPhoto";

    /*imagesPick*/
    private final String getNImagesPick = "jsNImagesPick";

    /*getToken*/
    private final String getTokenMethod = "jsNGetToken";

    /*getIDCard*/
    private final String getCardMethod = "jsNGetIDCard";

    /* 实名认证 */
    private final String getNRealNameAuth = "jsNRealNameAuth";

    /* 选择本地通讯录数据 */
    private final String getNGetCNContact = "jsNGetCNContact";

    /* 扫描二维码 */
    private final String getNQRCode = "jsNQRCode";

    /* 获取app基本信息 */
    private final String getAppInfo = "jsNGetAppInfo";

    /* 设置支付密码 */
    private final String getPayPassword = "jsNPayPassword";

    /**
     * 返回App基础信息
     *  code	int	状态码
     *  msg	string	消息提示
     *  data	struct	返回参数
     *  data.systemType	Integer	操作系统类型（Android=0）
     *  data.version	String	版本号
     */
    public void jsNReturnAppInfo() {
        // The reply's data carries this version name plus systemType 0, giving
        // {"code":0,"msg":"返回成功","data":{"version":...,"systemType":0}}.
        String versionName = AppUtils.getAppVersionName();

        LogUtils.i("返回数据", versionName);
        JSONObject parameter = new JSONObject();
        // Each put has its own try, so a failure on one key still lets the next key be added.
        try {
            parameter.put("version", versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("systemType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The map is null until the first addCallBack, so before any registration this method
        // sends nothing.
        if(responseCallbacks != null){
            try {
                // If no callback is stored under this key, or the callback throws, the exception
                // is printed rather than passed to the caller.
                responseCallbacks.get(getAppInfo).onCallBack(successObject("返回成功", parameter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removal runs whether or not the call succeeded, so one registration yields at most
            // one reply.
            removeCallBack(getAppInfo);
        }
    }

    /**
     * 返回UserToken信息
     *  code	int	状态码
     *  msg	string	消息提示
     *  data	struct	返回参数
     *  data.token	string	用户token
     *  data.userid	string	用户id
     *  data.phone	string	手机号码
     */
    public void jsNReturnToken(String userToken, String userId, String userPhone) {
        // A null or empty token is answered as a failure: errorObject(null) gives code 99, msg
        // "失败" and an empty data object.
        if (TextUtils.isEmpty(userToken)){
            if (responseCallbacks != null && responseCallbacks.get(
                    getTokenMethod) != null) {
                try {
                    // The entry was checked just above, so this call is reached only for a pending
                    // token request.
                    responseCallbacks.get(getTokenMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getTokenMethod);
            }
        }else {
            // org.json drops a key whose value is null, so a null userId or userPhone leaves that
            // key out of data rather than sending null.
            JSONObject parameter = new JSONObject();
            try {
                parameter.put("token", userToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parameter.put("userid", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parameter.put("phone", userPhone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no pending token request the built object is discarded and nothing is sent.
            if (responseCallbacks != null && responseCallbacks.get(
                    getTokenMethod) != null) {
                try {
                    responseCallbacks.get(getTokenMethod).onCallBack(successObject("token返回成功", parameter));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getTokenMethod);
            }
        }
    }

    /**
     * 返回Photo
     * @param imagePath 图片地址
     */
    public void jsNReturnImage(String imagePath) {
        // A null or empty path is reported as failure to the pending photo request, if there is
        // one.
        if (TextUtils.isEmpty(imagePath)){
            if (responseCallbacks != null && responseCallbacks.get(
                    getPhotoMethod) != null) {
                try {
                    responseCallbacks.get(getPhotoMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getPhotoMethod);
            }
        }else {
            if (responseCallbacks != null && responseCallbacks.get(
                    getPhotoMethod) != null) {
                try {
                    JSONObject parameter = new JSONObject();
                    // The path is sent unchanged as imgUrl, for example "a.jpg" gives data
                    // {"imgUrl":"a.jpg"}.
                    String fullPath = imagePath;
                    parameter.put("imgUrl", fullPath);
                    responseCallbacks.get(getPhotoMethod).onCallBack(successObject("img返回成功", parameter));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getPhotoMethod);
            }
        }
    }
    /**
     * 返回选择的图片
     * @param imagePath 图片地址
     */
    public void jsNReturnImagesPic(String imagePath) {
        // Uses the same imgUrl payload as the photo reply but a separate key, so a photo request
        // and an image-pick request can be pending at once.
        if (TextUtils.isEmpty(imagePath)){
            if (responseCallbacks != null && responseCallbacks.get(
                    getNImagesPick) != null) {
                try {
                    responseCallbacks.get(getNImagesPick).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getNImagesPick);
            }
        }else {
            if (responseCallbacks != null && responseCallbacks.get(
                    getNImagesPick) != null) {
                try {
                    JSONObject parameter = new JSONObject();
                    String fullPath = imagePath;
                    parameter.put("imgUrl", fullPath);
                    responseCallbacks.get(getNImagesPick).onCallBack(successObject("img返回成功", parameter));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getNImagesPick);
            }
        }
    }

    /**
     * 返回IDCard
     * @param resultMessage 识别结果
     * @param imagePath 身份证图片地址
     */
    public void jsNReturnCard(final ResultMessage resultMessage, String imagePath) {
        JSONObject parameter = null;
        // A null recognition result is sent as a failure with empty data.
        if (resultMessage != null) {
            // Gson serializes the result's fields to JSON, which is parsed back into a JSONObject
            // so the image can be added to the same object.
            String json = new Gson().toJson(resultMessage);
            try {
                parameter = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // Loads the image at imagePath, compresses it to JPEG at quality 100 and adds it
                // Base64-encoded under "img"; if any step throws, the reply goes out without
                // "img".
                parameter.put("img", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(imagePath), Bitmap.CompressFormat.JPEG, 100)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getCardMethod).onCallBack(successObject("返回成功", parameter));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The key is removed after the attempt, so a second recognition result has no
                // callback to reach.
                removeCallBack(getCardMethod);
            }
        } else {
            if (responseCallbacks != null) {
                try {
                    responseCallbacks.get(getCardMethod).onCallBack(errorObject(null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeCallBack(getCardMethod);
            }
        }
    }

    /**
     * 实名认证
     * 返回实名认证信息
     *  code	int	状态码
     *  msg	string	消息提示
     *  data	struct	返回参数
     *  data.realNameAuth	 string	实名认证状态
     *  data.realNameId	 string	实名认证id
     *  data.realName	 string	真实姓名
     *  data.faceImgUrl	 string	人脸照片地址
     *  data.idFrontUrl	 string	身份证正面图片地址
     *  data.idBackUrl	 string	身份证反面图片地址
     */
    public void jsNRealNameAuth(String realNameAuth, String realNameId, String realName, String faceImgUrl, String idFrontUrl, String idBackUrl) {
        // Every field is put as given; a null argument leaves its key out of data.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("realNameAuth", realNameAuth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("realNameId", realNameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("realName", realName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("faceImgUrl", faceImgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("idFrontUrl", idFrontUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            parameter.put("idBackUrl", idBackUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNRealNameAuth).onCallBack(successObject("返回成功", parameter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes the entry so this authentication reply is delivered at most once.
            removeCallBack(getNRealNameAuth);
        }
    }

    /**
     * 获取通讯录通知(联系人)
     * @param name 联系人的名字
     * @param phoneArray 联系人的电话
     */
    public void jsNGetCNContact(String name, String[] phoneArray) {
        // A null name leaves the "name" key out.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each number becomes its own object, for example {"a","b"} gives
        // "phone":[{"number":"a"},{"number":"b"}], and an empty array gives "phone":[].
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < phoneArray.length; i++) {
            JSONObject jsonObjectPhone = new JSONObject();
            try {
                jsonObjectPhone.put("number", phoneArray[i]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObjectPhone);
        }
        try {
            parameter.put("phone", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNGetCNContact).onCallBack(successObject("返回成功", parameter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNGetCNContact);
        }
    }

    /**
     * app 扫描二维码 返回数据
     * @param msg 扫描返回的数据
     */
    public void jsNQRCode(String msg) {
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("result", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the whole parameter, including the scanned content.
        LogUtils.i("返回数据", parameter);
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getNQRCode).onCallBack(successObject("返回成功", parameter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getNQRCode);
        }
    }

    /**
     * app 设置支付密码 返回数据
     * @param password 支付密码结果
     */
    public void jsNReturnPayPassword(String password) {
        JSONObject parameter = new JSONObject();
        try {
            // The password result goes into data under "result", the same key the QR reply uses.
            parameter.put("result", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (responseCallbacks != null) {
            try {
                responseCallbacks.get(getPayPassword).onCallBack(successObject("返回成功", parameter));
            } catch (Exception e) {
                e.printStackTrace();
            }
            removeCallBack(getPayPassword);
        }
    }

    /**
     * @param msg 提示语
     * @param parameter 返回的数据
     */
    public String successObject(String msg, JSONObject parameter) {
        // Success replies always carry code 0; failures built through errorObject or errorArray
        // carry 99.
        return getJsonObject(0, msg, parameter);
    }
    public String successArray(String msg,JSONArray jsonArray) {
        return getJsonObject(0, msg, jsonArray);
    }
    /**
     * Defaults msg to "成功" for callers that only supply data.
     */
    public String successObject(JSONObject parameter) {
        return successObject("成功", parameter);
    }
    public String successArray(JSONArray jsonArray) {
        return successArray("成功", jsonArray);
    }

    public String errorObject(String msg, JSONObject parameter) {
        return getJsonObject(99, msg, parameter);
    }
    public String errorArray(String msg, JSONArray jsonArray) {
        return getJsonObject(99, msg, jsonArray);
    }
    /**
     * Defaults msg to "失败"; with a null parameter the reply is {"code":99,"msg":"失败","data":{}}.
     */
    public String errorObject(JSONObject parameter) {
        return errorObject("失败", parameter);
    }
    public String errorArray(JSONArray jsonArray) {
        return errorArray("失败", jsonArray);
    }

    public String getJsonObject(int code, String msg, JSONObject parameter) {
        JSONObject successObject = new JSONObject();
        try {
            successObject.put("code", code);
            successObject.put("msg", msg);
            // A null payload becomes an empty object so the page always receives an object under
            // data.
            successObject.put("data", parameter == null ? new JSONObject() : parameter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // data may hold tokens or passwords, so only code and msg are logged
        LogUtils.i("返回数据", "code=" + code + ", msg=" + msg);
        // Returns the compact JSON text, the form passed to onCallBack.
        return successObject.toString();
    }
    public String getJsonObject(int code, String msg, JSONArray jsonArray) {
        JSONObject successObject = new JSONObject();
        try {
            successObject.put("code", code);
            successObject.put("msg", msg);
            // A null array becomes [] so data is always an array in this variant, which also logs
            // nothing.
            successObject.put("data", jsonArray == null ? new JSONArray() : jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return successObject.toString();
    }

    /**
     * @param key 为方法的name
     * @param jsCallBack 回调CallBackFunction
     */
    public void addCallBack(String key, CallBackFunction jsCallBack) {
        if (responseCallbacks == null) {
            // Created on first registration, which is why every reader checks for null first.
            responseCallbacks = new HashMap<>();
        }

        // A new registration replaces any older one under the same key, so only the latest request
        // for a method receives the reply.
        if (responseCallbacks.containsKey(key)) {
            responseCallbacks.remove(key);
        }
        responseCallbacks.put(key, jsCallBack);
    }

    /**
     * @param key 为方法的name
     */
    public void removeCallBack(String key) {
        // Removing before any registration is a no-op.
        if (responseCallbacks == null) {
            return;
        }
        responseCallbacks.remove(key);
    }
}
