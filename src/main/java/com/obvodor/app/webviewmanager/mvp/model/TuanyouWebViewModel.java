/*
 * Requests a secret code for the logged-in user. getSecretCode asks the repository manager for the
 * WebViewService and sends the platform id, the user name as phone, the app key, a millisecond
 * timestamp and an MD5 sign built from those same values.
 */
package com.obvodor.app.webviewmanager.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.utils.EncodeUtils;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.api.WebViewService;
import com.obvodor.app.webviewmanager.mvp.model.entity.TuanyouResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TuanyouWebViewModel extends BaseModel implements TuanyouWebViewContract.Model {
    /**
     * All three feed the sign, but only APP_ID and APP_KEY are sent as query parameters;
     * APP_SECRET never leaves signParms.
     */
    private static final String APP_ID = "YOUR_PLATFORM_ID";
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public TuanyouWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TuanyouResponse> getSecretCode() {
        // The timestamp is read once and passed to both the query and signParms; reading the clock
        // twice could make the sign cover a different value than the one sent.
        String timestamp=String.valueOf(TimeUtils.getNowMills());
        return mRepositoryManager
                .obtainRetrofitService(WebViewService.class)
                .getSecretCode(Api.TUANYOU_GETSECRETCODE_URL,APP_ID,LoginInfoManager.INSTANCE.getUserName(),APP_KEY,timestamp,signParms(timestamp));
    }


    // MD5 over the sorted key/value pairs, wrapped by the secret on both sides
    private static String signParms(String timestamp){
               // Each value is glued after its key name with no separators, and the digest is
               // lowercased; the user name is read again here, so it must match the one already
               // read for the phone parameter.
               return EncodeUtils.encryptMD5ToString(APP_SECRET+"app_key"+ APP_KEY+"phone"+
                LoginInfoManager.INSTANCE.getUserName()+"platformId"+APP_ID+"timestamp"+
                timestamp+APP_SECRET).toLowerCase();
    }


}
