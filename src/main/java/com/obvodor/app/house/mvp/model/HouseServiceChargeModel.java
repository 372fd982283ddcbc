/*
 * Network access for a property service charge: it loads the charge detail, places a payment and
 * queries a payment result. Each call packs its arguments into a map, turns the map into a request
 * body with HttpBodyUtils.getBodyRequest, and returns the HouseService Observable unsubscribed.
 * The injected Gson and Application are not read here and are cleared in onDestroy.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.house.mvp.contract.HouseServiceChargeContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.house.mvp.model.entity.HouseServiceChargeDetail;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HouseServiceChargeModel extends BaseModel implements HouseServiceChargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseServiceChargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<HouseServiceChargeDetail>> getHouseServiceChargeDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        return mRepositoryManager.obtainRetrofitService(HouseService.class)
                .getHouseServiceChargeDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PayInfo>> payGoods(String id, String nameName, double totalPay, String password, int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The nameName argument is sent under the key orderNo, which is the same key payResult
        // uses for its lookup.
        map.put("orderNo", nameName);
        // totalPay is boxed as a Double. type is fixed at 4 for every request from this method,
        // whatever payType is.
        map.put("totalPay", totalPay);
        map.put("payType", payType);
        map.put("type", 4);

        // A null or empty password leaves payPassword out of the body. Otherwise only the
        // USCommUtil.passwordMD5ToString result is sent, and the raw text is never sent.
        if (!TextUtils.isEmpty(password)) {
            map.put("payPassword", USCommUtil.passwordMD5ToString(password));
        }

        return mRepositoryManager.obtainRetrofitService(HouseService.class)
                .payGoods(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PayResult>> payResult(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);

        return mRepositoryManager.obtainRetrofitService(HouseService.class)
                .payResult(HttpBodyUtils.getBodyRequest(map));
    }
}
