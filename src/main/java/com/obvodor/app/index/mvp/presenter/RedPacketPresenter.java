/*
 * Enum singleton with no injection: every call builds its IndexService and error handler from the
 * app component of the context it is given. The dictionary request stores its result in SP as
 * JSON. The query shows AppRedpackDialog on the calling activity when a packet is waiting. The
 * catch request signs its parameters and hands the opened packet to a Callback. None of the
 * streams is bound to a view lifecycle.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.obvodor.app.app.api.APPSPKeys;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.SignatureUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.AppRedpackDialog;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.RedPacketCatchEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketDictEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketEntity;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Red packets, reachable from anywhere like UserManager: the dictionary of places and actions that
 * may hold a packet (kept in SP "redPacketDict"), the query at such a place (a waiting packet
 * shows the red packet dialog) and opening a packet.
 */
public enum RedPacketPresenter {

    /**
     * The single constant gives global access without Dagger, which is why every method takes a
     * context.
     */
    INSTANCE;

    /**
     * Receives the opened packet only after a success code; data may be null if the server omits
     * it.
     */
    public interface Callback {
        void open(RedPacketCatchEntity catchEntity);
    }

    /**
     * Obtained on each call, so the enum holds no reference to any context or component.
     */
    private IndexService getService(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(IndexService.class);
    }

    /**
     * 领红包入口字典 (type 1); saved as JSON for the screens to read back.
     */
    public void redPacketDict(Application application) {
        // The body carries type 1 and nothing else; the result is written only when the code is 0
        // and data is present, so a failed fetch keeps the last saved dictionary.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        getService(application).redPacketDict(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RedPacketDictEntity>>(ArmsUtils.obtainAppComponentFromContext(application).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RedPacketDictEntity> value) {
                        if (value.getCode() == 0 && value.getData() != null) {
                            SPUtils.getInstance().put(APPSPKeys.RED_PACKET_DICT, new Gson().toJson(value.getData()));
                        }
                    }
                });
    }

    /**
     * 查询红包; a waiting packet is shown in the red packet dialog on the given activity.
     */
    public void redPacketQuery(Activity activity, String actionId, String positionId, String communityId) {
        // A null activity ends the query before any request, since the dialog needs a live
        // activity to attach to.
        if (activity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("positionId", positionId);
        map.put("communityId", communityId);
        getService(activity).redPacketQuery(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RedPacketEntity>>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RedPacketEntity> value) {
                        // The activity can start finishing while the request is in flight; the
                        // isFinishing check keeps the dialog from being shown on a closing screen.
                        if (value.getCode() == 0 && value.getData() != null && !activity.isFinishing()) {
                            // actionId and positionId are handed to the dialog along with the
                            // packet data, so it has the ids needed to open the packet.
                            new AppRedpackDialog(activity, value.getData(), actionId, positionId).show();
                        }
                    }
                });
    }

    /**
     * 领取红包; the request carries a time stamp and the signature of its parameters.
     */
    public void redPacketCatch(Activity activity, String actionId, String positionId, String redPacketId, Callback callback) {
        // A String map is used because the signature is computed over string values.
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("positionId", positionId);
        map.put("redPacketId", redPacketId);
        // The time stamp is added before signing, so it is covered by the signature.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        // The signature is computed over the four entries already present (actionId, positionId,
        // redPacketId, time) and stored last, so it does not sign itself.
        map.put("sign", SignatureUtils.getSign(map));
        getService(activity).redPacketCatch(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RedPacketCatchEntity>>(ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler()) {
                    @Override
                    public void onNextIntercept(BaseResponse<RedPacketCatchEntity> value) {
                        // On code 0 the callback opens the packet; any other code shows the server
                        // message and the callback is never called.
                        if (value.getCode() == 0) {
                            callback.open(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }
}
