/*
 * Uploads a list of images in parallel and reports all resulting URLs to a listener as one
 * comma-separated string. One upload request is built per image from the app component's Retrofit
 * service, and the requests are zipped so the combining function runs only once every request has
 * produced a response. The combined string is delivered on the main thread, bound to the lifecycle
 * of the context. Errors are routed to the app-wide RxErrorHandler instead of the listener.
 */
package com.obvodor.app.webviewmanager.mvp.ui;

import android.content.Context;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.webviewmanager.mvp.model.api.WebViewService;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public enum UploadImgManager {
    /**
     * Single enum constant used as a process-wide singleton; it holds no state, so concurrent
     * uploads do not interfere.
     */
    INSTANCE;

    /**
     * The context must implement Lifecycleable, because it is cast for lifecycle binding; another
     * context type fails with ClassCastException before subscribing. With an empty image list, zip
     * emits nothing, so uploadComplete is never called.
     */
    public void uploadPic(Context context, List<PASImage> images,  UploadListener uploadListener) {
        List<Observable<BaseResponse<UploadPicEntity>>> observables = new ArrayList<>();
        // Each image is sent from its compressed path under the multipart part name "file"; the
        // requests are only declared here and run when zip subscribes.
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i).getCompressPath());
            observables.add(ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                    .obtainRetrofitService(WebViewService.class)
                    .uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file)));
        }
        // zip waits for one response from every request; if any upload errors, the whole stream
        // errors and no URL string is produced.
        Observable.zip(observables, new Function<Object[], String>() {
            @Override
            public String apply(Object[] objects) throws Exception {
                StringBuffer sb = new StringBuffer();
                for (Object o : objects) {
                    if (o instanceof BaseResponse) {
                        BaseResponse<UploadPicEntity> response = (BaseResponse)o;

                        // Responses whose data is not an UploadPicEntity, including null data, are
                        // skipped silently, so the result can list fewer URLs than there were
                        // images.
                        if (response.getData() instanceof  UploadPicEntity) {
                            UploadPicEntity data = response.getData();
                            sb.append(data.getUrl()).append(",");
                        }
                    }
                }
                // Drops the trailing comma left by the loop: two URLs a and b build "a,b," and
                // return "a,b"; if no response had data, the result is an empty string.
                if (sb.length() <= 0) {
                    return "";
                } else {
                    return sb.substring(0, sb.length() - 1);
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) context))
                .subscribe(new InterceptErrorHandleSubscriber<String>(getRxErrorHandler(context)) {
                    // Reached only on success; a null listener simply discards the result.
                    @Override
                    public void onNextIntercept (String s) {
                        if (uploadListener != null) {
                            uploadListener.uploadComplete(s);
                        }
                    }
                });
    }

    /**
     * Fetched from the app component on each upload, so the same handler instance is shared with
     * the rest of the app.
     */
    private RxErrorHandler getRxErrorHandler(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }

    /**
     * Receives the comma-joined URLs, or an empty string when no upload returned data.
     */
    public interface UploadListener {
        public void uploadComplete(String urls);
    }

}
