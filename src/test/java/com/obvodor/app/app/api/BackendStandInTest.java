package com.obvodor.app.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.obvodor.app.AppTestRunner;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.AESUtils;
import com.obvodor.app.login.mvp.model.api.LoginService;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.usermanager.UserManagerService;
import com.obvodor.server.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** ENVApi points at the backend stand-in; the SMS code it sends is the one it logs in with. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    @Test
    public void smsCodeLogsIn() {
        BackendServer server = BackendServer.shared();
        assertEquals(server.url(), ENVApi.APP_URL);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ENVApi.APP_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();

        String phone = "13900000001";
        Map<String, Object> send = new HashMap<>();
        send.put("phone", AESUtils.aesEncryptStr(phone, "REPLACE_AES_KEY_"));
        send.put("type", 1);
        assertEquals(0, retrofit.create(LoginService.class).sendVerifiCode(send).blockingFirst().getCode());

        Map<String, Object> login = new HashMap<>();
        login.put("phone", phone);
        login.put("verify_code", "000000".equals(server.codeFor(phone)) ? "111111" : "000000");
        assertEquals(1, retrofit.create(UserManagerService.class).getLoginSms(login).blockingFirst().getCode());
        login.put("verify_code", server.codeFor(phone));
        BaseResponse<LoginEntity> answer = retrofit.create(UserManagerService.class).getLoginSms(login).blockingFirst();
        assertEquals(0, answer.getCode());
        assertEquals(phone, answer.getData().getUser().getUsername());
        assertNotNull(answer.getData().getToken());
    }
}
