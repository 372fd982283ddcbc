/*
 * Gates SDK use behind a license check and opens or closes an H5 web activity. A lazily created
 * singleton keeps the feature and appKey from init, and checkLicense needs both. checkLicense
 * decrypts the local config into localData and checks it against the feature and the app's package
 * name. It then either verifies the cached license file in handleCheckResponse or asks the server
 * through sendCheckRequest. Every outcome goes to the ResultCallback that was last stored. Because
 * localData is shared state, sendCheckRequest only works after checkLicense has filled it in.
 */
package com.belretra.esignsdk;

import esign.core.security.util.HexUtil;
import esign.core.security.util.CryptoManager;
import esign.core.security.util.Digest;
import esign.core.security.util.DeviceUtil;
import esign.core.security.util.FileUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.belretra.base.net.RetrofitManager;
import com.belretra.base.net.request.CheckRequest;
import com.belretra.esignsdk.data.CheckResult;
import com.belretra.esignsdk.data.CloseEvent;
import com.belretra.esignsdk.data.LocalData;
import com.belretra.esignsdk.h5.H5Activity;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class EsignSdk {
    public static int REQUEST_CODE_H5 = 17; //H5 Activity requestCode

    /**
     * Both paths sit under the external storage root, and licenseFile lies inside sdkDir, so
     * checkLicense creates sdkDir before it touches the license.
     */
    public static String sdkDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/esignsdk/";
    public static String licenseFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/esignsdk/pituLicense";

    public static EsignSdk instance = null;

    public String feature = null;
    public String appKey = null;

    /**
     * Holds the callback from the latest checkLicense call, and the asynchronous server reply
     * reports to it. notifySuccess and notifyFail do nothing while it is null.
     */
    public ResultCallback callback = null;

    /**
     * Filled in only when the decrypted config parses. sendCheckRequest dereferences it without a
     * check.
     */
    public LocalData localData;

    public static EsignSdk getInstance() {
        //防止multi-thread while jvm optimized there may be more than 1 instance created
        if(instance == null){
            synchronized (EsignSdk.class){
                // The second check runs under the lock, so two threads that both saw null cannot
                // each create an instance.
                if(instance == null){
                    instance = new EsignSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before checkLicense, which reports failure at once while either value is null.
     */
    public void init(String feature, String appKey){
        this.feature = feature;
        this.appKey = appKey;
    }

    public void startH5Activity(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, H5Activity.class);
        intent.putExtra("url", url);
        // The H5 activity's result comes back to the caller's onActivityResult under
        // REQUEST_CODE_H5.
        activity.startActivityForResult(intent, REQUEST_CODE_H5);
    }

    /**
     * Each line gets '\n' appended, so the result ends with a newline even if the file does not. A
     * directory gives an empty string, and a read error gives whatever was read before the error.
     */
    public String readFile(String path) {
        File file = new File(path);
        StringBuilder builder = new StringBuilder();

        InputStream is = null;
        BufferedReader bf = null;
        if (file.isDirectory()) {
        } else {
            try {
                is = new FileInputStream(file);
                InputStreamReader isr = new InputStreamReader(is);
                bf = new BufferedReader(isr);

                String line = null;
                while ((line = bf.readLine()) != null) {
                    builder.append(line+'\n');
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public void finishH5Activity(){
        // Closing happens indirectly, through whichever subscriber handles CloseEvent on the
        // default EventBus.
        EventBus.getDefault().post(new CloseEvent());
    }

    public void checkLicense(Context context, ResultCallback callback){
        // The callback is stored first, so even the early failure for a missing init is reported
        // to it.
        this.callback = callback;
        if(feature == null || appKey == null) {
            notifyFail();
            return;
        }

        this.callback = callback;

        File sdkDirFile = new File(sdkDir);
        if(!sdkDirFile.exists())
            sdkDirFile.mkdirs();
        File licenseFile = new File(EsignSdk.licenseFile);

        //已存的授权信息在固定目录不存在
        boolean isExistLicenseFile = true;
        if(!licenseFile.exists())
            isExistLicenseFile = false;

        String localJson = null;
        try{
            // appKey is decrypted with feature as the first argument, and any exception counts as
            // failure.
            localJson = CryptoManager.getInstance().decrypt(feature, appKey);
        }catch (Exception e){
            e.printStackTrace();
            notifyFail();
            return;
        }
        // A null result skips these checks and leaves localData at its earlier value. If localData
        // is null and no license file exists, neither branch below runs and no callback fires.
        if(localJson != null){
            localData = new Gson().fromJson(localJson, LocalData.class);
            if(localData == null || localData.getAppDate() == null) {
                notifyFail();
                return;
            }

            //feature 或包名是否改变
            if(!feature.equals(localData.getAppDate().getFeature()) || (!localData.getAppDate().getBundleId().equals(context.getPackageName())) ) {
                notifyFail();
                return;
            }
        }

        // A cached license file takes precedence, and the server is contacted only when that file
        // is absent.
        if(isExistLicenseFile){
            String res = readFile(licenseFile.getAbsolutePath());
            try {
                handleCheckResponse(context, res, false);
            } catch (Exception e) {
                e.printStackTrace();
                notifyFail();
            }
        }else if(localData != null){
            sendCheckRequest(context, true);
        }
    }

    public final void sendCheckRequest(Context context, boolean isSaveMachineId){
        String pituLicense = localData.getPituLicense();
        String bundleId = localData.getAppDate().getBundleId();
        String platform = localData.getAppDate().getPlatform();
        String deviceId = DeviceUtil.getDeviceId(context);

        long nowTime = System.currentTimeMillis();
        // The signature input is a plain concatenation with no separators. For example,
        // "L"+"b"+"p"+123+"d" gives "Lbp123d", which is then digested and hex-encoded. The same
        // nowTime goes into both the signature and the request.
        String content = pituLicense + bundleId + platform + nowTime +deviceId;
        // getBytes uses the platform default charset.
        String sign = HexUtil.toHex(Digest.digest(content.getBytes()));

        CheckRequest request = new CheckRequest(pituLicense, bundleId, platform, nowTime+"", deviceId, sign);

        String urlstr = localData.getAppDate().getUrl();
        if(urlstr == null) {
            notifyFail();
            return;
        }

        URL url = null;
        try {
            url = new URL(urlstr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if(url == null){
            notifyFail();
            return;
        }
        String host = url.getHost();
        String protocol = url.getProtocol();
        // Keeps only the scheme and host, dropping any port and path. The full URL is still passed
        // to checkLicense below.
        String baseUrl = protocol+"://"+host;

        RetrofitManager.INSTANCE.init(context, baseUrl);
        // The request runs on the io scheduler, and the result is delivered on the main thread, so
        // the callbacks run on the UI thread.
        RetrofitManager.INSTANCE.getService().checkLicense(localData.getAppDate().getUrl(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        String res = CryptoManager.getInstance().decrypt(feature, s);
                        CheckResult checkResult = new Gson().fromJson(res, CheckResult.class);
                        // A status of 1 means the server accepted the license, and anything else,
                        // or an unparsable body, counts as failure.
                        if(checkResult == null || checkResult.getStatus() != 1) {
                            notifyFail();
                        } else {
                            //save license
                            FileUtil.write(EsignSdk.licenseFile + feature, s.toString());

                            notifySuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Network, decryption and parse errors all end here as a plain failure.
                        notifyFail();
                    }
                });
    }

    /**
     * res is decrypted with feature, just as the server reply is. expiredTime is compared with
     * currentTimeMillis, so it must be in epoch milliseconds. Status 1 succeeds, and any other
     * status reaches notifyFail at the end even when a fresh server request is started.
     */
    public void handleCheckResponse(Context context, String res, boolean isSaveMachineId) throws Exception{
        String checkInfo = CryptoManager.getInstance().decrypt(feature, res);
        CheckResult checkResult = new Gson().fromJson(checkInfo, CheckResult.class);
        if(checkResult == null) {
            notifyFail();
            return;
        }

        long nowTime = System.currentTimeMillis();
        if(checkResult.getStatus() == 1) {
            notifySuccess();
        } else {
            if(nowTime < checkResult.getExpiredTime())
                // send network request
                sendCheckRequest(context, true);
            else
                notifyFail();

            notifyFail();
        }
    }

    public void notifySuccess(){
        if(callback != null)
            callback.onSuccess();
    }

    public void notifyFail(){
        if(callback != null)
            callback.onFail();
    }

    /**
     * Exactly one of these methods is called for each failing or succeeding path that reports.
     */
    public interface ResultCallback{
        void onFail();
        void onSuccess();
    }
}
