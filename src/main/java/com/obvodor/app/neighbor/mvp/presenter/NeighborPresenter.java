/*
 * Turns the neighbor feature's view actions into network calls on the injected model and reports
 * the results back through the view, toasts, tagged EventBus posts or a caller-supplied Callback.
 * Most methods share one pipeline: the model's Observable is subscribed on the io scheduler, the
 * loader is shown on the main thread when subscription starts, results come back on the main
 * thread, the loader is hidden in doFinally, and the chain is bound to the view's lifecycle. A
 * response code of 0 means success, and any other code shows the server message. Publish and edit
 * methods first upload local media through zip. They then join the returned URLs into one
 * comma-separated string and flatMap it into the submit request.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.NeighborContract;
import com.obvodor.app.neighbor.mvp.model.entity.CarportListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.PayResultEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedPacketOpenEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedpackDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TelEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UsedPayEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * One presenter exists per activity scope. Every subscriber below is built with mErrorHandler, so
 * the shared handler sees network failures before any local onError override adds its own
 * handling.
 */
@ActivityScope
public class NeighborPresenter extends BasePresenter<NeighborContract.Model, USBaseIView> {
    /**
     * Passed to each InterceptErrorHandleSubscriber created in this class. onDestroy sets it to
     * null, so a request started after destruction would give its subscriber a null handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the model and the view. BasePresenter keeps them as mModel and mRootView,
     * which every method below reads when it builds its chain.
     */
    @Inject
    public NeighborPresenter(NeighborContract.Model model, USBaseIView rootView) {
        super(model, rootView);
    }


    /**
     * Every method is an empty default, so a caller overrides only the result it waits for and the
     * rest do nothing. Calls arrive on the main thread because each chain uses
     * observeOn(mainThread). Most are made only for a response with code 0. commentDialogCallback
     * is the exception: it fires for Api.CODE_SUCCESS_FORBIDDEN instead.
     */
    public abstract static class Callback {
        public void detailCallback(PostListEntity.RecordsBean bean) {

        }

        public void likeCallback() {

        }
        public void collectCallback() {

        }

        public void telCallback(String tel) {

        }


        public void commentCallback() {

        }

        /**
         * Receives the server message when a comment is answered with Api.CODE_SUCCESS_FORBIDDEN.
         * It is not called on success; commentCallback covers that case.
         */
        public void commentDialogCallback(String msg) {

        }

        public void carportCallback(List<CarportListEntity.CarportEntity>list) {

        }

        public void houseCallback(List<HouseListEntity.HouseEntity>list) {

        }

        /**
         * dictList calls this only with a non-null, non-empty list, and writes the same list to
         * SPUtils just before the call.
         */
        public void dictCallback(List<DictListEntity.DictEntity>list) {

        }

        /**
         * orderList calls this only when the page holds at least one record. An empty page
         * switches the view to the empty layout instead.
         */
        public void orderListCallback(List<OrderListEntity.RecordsBean>list) {

        }

        public void orderDetailCallback(OrderDetailEntity entity) {

        }

        public void openCallback(RedPacketOpenEntity entity) {

        }

        public void redpackDetailCallback(RedpackDetailEntity entity) {

        }

        public void payResultCallback(PayResultEntity entity) {

        }

        public void usedPayCallback(UsedPayEntity entity) {

        }

        public void skillTagListCallback(IsSkillUserEntity entity){

        }


    }

    /**
     * 详情
     *
     * @param id
     */
    public void detail(String id, Callback callback) {
        // The first subscribeOn(io) is nearest the source, so it decides where the request runs.
        // The later subscribeOn(mainThread) makes the doOnSubscribe above it, and with it
        // showLoading, run on the main thread. observeOn moves results to the main thread.
        // doFinally hides the loader after success, error or disposal. The lifecycle binding
        // disposes the chain if the view ends first, so neither the callback nor the layout calls
        // run on a dead view.
        mModel.detail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PostListEntity.RecordsBean>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<PostListEntity.RecordsBean> data) {
                        // A non-zero code shows the message and also switches the page to the
                        // error layout. Only code 0 hands the record to detailCallback, which may
                        // be null if the response carried no data.
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.showErrorLayout();
                        } else {
                            callback.detailCallback(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared handler deal with the throwable first. The
                        // page then shows the error layout, the same end state as the
                        // non-zero-code branch.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }



    /**
     * 点赞
     *
     * @param id
     */
    public void like(String id, boolean onOffFlag, Callback callback) {
        // This chain has no doOnSubscribe or doFinally, so no loader appears and the toggle runs
        // without blocking the screen. onOffFlag is passed to the model unchanged, and only a
        // non-zero code produces visible feedback. On success the caller updates its own state in
        // likeCallback.
        mModel.like(id, onOffFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                           callback.likeCallback();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 收藏
     *
     * @param id
     */
    public void collect(String id, boolean onOffFlag, Callback callback) {
        // Works like like(): no loader, onOffFlag forwarded as-is, a toast only on a non-zero
        // code, and collectCallback only on code 0.
        mModel.collect(id, onOffFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            callback.collectCallback();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取联系电话
     *
     * @param id
     */
    public void tel(String id, Callback callback) {
        // Uses the full loading pipeline because the caller waits for the number. On code 0 the
        // entity is read directly and only its phone string is passed on, so the callback never
        // sees the rest of TelEntity.
        mModel.tel(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<TelEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<TelEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            callback.telCallback(data.getData().getPhone());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 评论
     * @param id
     * @param content
     * @param parentId
     */
    public void comment(String id, String content, String parentId, Callback callback) {
        // parentId is passed straight to the model along with the post id and text. The presenter
        // does not decide between a top-level comment and a reply; the model and server do.
        mModel.comment(id, content, parentId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // There are three outcomes. Code 0 shows a success toast and calls
                        // commentCallback. Api.CODE_SUCCESS_FORBIDDEN shows no toast and hands the
                        // server message to commentDialogCallback. Every other code falls to
                        // default and only toasts the message. For example, a response with code
                        // 500 toasts its message and calls neither callback.
                        switch (data.getCode()) {
                            case 0:
                                ToasCustUtils.showText("发布成功", 1);
                                callback.commentCallback();
                                break;
                            case Api.CODE_SUCCESS_FORBIDDEN:
                                callback.commentDialogCallback(data.getMsg());
                                break;
                            default:
                                ToasCustUtils.showText(data.getMsg(), 3);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 发布
     *
     * @param localMedias
     */

    public void commonAdd(List<LocalMedia> localMedias, String content, String tagId, BigDecimal totalPay,
                          BigDecimal balancePay,
                          BigDecimal wxPay, String payPassword, BigDecimal amount, int totalNum, String description, String activityId) {
        // tempObservable ends up emitting the attachment string that the flatMap below turns into
        // the submit request. When media is present this is the joined upload URLs; when there is
        // none it is an empty string.
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                // getRealPath() is preferred. getPath() is used only when the real path is null.
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                // The upload is only declared here. No request is made until the combined chain is
                // subscribed below, when zip subscribes to every entry in list.
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            // zip waits for one response from every upload and passes them as an Object[] in the
            // same order as list, so the URLs keep the order of localMedias. If any upload fails,
            // zip fails, the submit request is never sent, and the subscriber's onError runs.
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        // Only a BaseResponse whose data is an UploadPicEntity adds a URL. Any
                        // other entry is skipped, so the string can hold fewer URLs than there
                        // were media items.
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                // Each URL is followed by a comma. For example, uploads answering
                                // with a and b build "a,b,", and the return below drops the last
                                // character to send "a,b".
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            // With no media the submit still goes ahead once, with an empty attachment string.
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        // The order of the operators matters. doOnSubscribe sits between subscribeOn(io) and
        // subscribeOn(mainThread), so showLoading runs on the main thread before the uploads start
        // on io. The subscribeOn(io) after the flatMap only changes where subscription begins; it
        // does not move the loader off the main thread or the uploads off io.
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        // isVideo is true only when exactly one media item was chosen and
                        // PictureMimeType.isHasVideo accepts its mime type. Two items, or one
                        // image, give false. The flag comes from the captured localMedias, not
                        // from the uploaded URLs.
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        return mModel.commonAdd(content, ids, tagId, isVideo, totalPay, balancePay,
                                wxPay, payPassword, amount, totalNum, description, activityId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // On failure, extra_neighbor_publish_fail is posted with an empty payload
                        // before the toast. Among the publish methods in this class only commonAdd
                        // posts this tag, both here and in onError, so listeners hear about every
                        // failed attempt.
                        if (!(data.getCode() == 0)) {
                            EventBus.getDefault().post("","extra_neighbor_publish_fail");
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;
                        }
                        // Code 0 with null data means the post is finished. Listeners on
                        // extra_neighbor_refresh_publish reload, a success toast shows, and the
                        // view closes through killMyself. Non-null data is posted unchanged under
                        // extra_neighbor_wxpay for whichever subscriber handles that tag, and the
                        // view stays open.
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler runs first. The fail tag is then posted, so listeners
                        // hear about network errors as well as non-zero codes.
                        super.onError(t);
                        EventBus.getDefault().post("","extra_neighbor_publish_fail");
                    }
                });

    }


    /**
     * 发布
     *
     * @param localMedias
     */

    public void usedBuy(List<LocalMedia> localMedias, String content,
                        BigDecimal totalPay,
                        BigDecimal balancePay,
                        BigDecimal wxPay, String payPassword, BigDecimal amount, int totalNum, String description) {
        // Uses the same upload-then-submit pipeline as commonAdd, without tagId and activityId. A
        // non-zero code or a network error only toasts or goes to the handler; no fail event is
        // posted.
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            // Same joining rule as commonAdd: URLs in media order, each followed by a comma, with
            // the last character removed before the string reaches the flatMap.
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        // isVideo follows the single-video rule. The model receives the joined
                        // URLs in place of the media list, with the payment fields forwarded
                        // untouched.
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        return mModel.usedBuy(content, ids, isVideo, totalPay, balancePay,
                                wxPay, payPassword, amount, totalNum, description);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        // Completion works as in commonAdd. Null data means the post is done:
                        // refresh, toast and close. Any data is posted under extra_neighbor_wxpay
                        // and the view stays open.
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 发布
     *
     * @param localMedias
     */

    public void usedSell(List<LocalMedia> localMedias, String content,String contactPhone,
                         BigDecimal buyPrice,
                         BigDecimal sellPrice,
                         int deliveryMethod,BigDecimal totalPay, BigDecimal balancePay, BigDecimal wxPay, String payPassword, BigDecimal amount, int totalNum, String description) {
        // Another upload-then-submit publish. It adds contactPhone, both prices and
        // deliveryMethod, which the presenter forwards without checking or computing anything.
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // Argument order matters here: the model takes content, then the joined
                        // URLs, then the contact and price fields. isVideo sits between
                        // deliveryMethod and the payment amounts.
                        return mModel.usedSell(content, ids, contactPhone, buyPrice, sellPrice, deliveryMethod, isVideo,
                                totalPay, balancePay, wxPay, payPassword, amount, totalNum, description);

                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }
    /**
     * 修改
     */
    public void usedSellUpdate(String id, List<LocalMedia> localMedias, String content, String contactPhone
                         ,BigDecimal buyPrice,
                         BigDecimal sellPrice,
                         int deliveryMethod) {
        // sb is shared between the zip function and the flatMap. Paths already hosted remotely are
        // written first, uploaded URLs are appended later inside zip, and the flatMap reads the
        // whole buffer. A StringBuilder is used and the zip function returns an empty string that
        // is then ignored.
        StringBuilder sb = new StringBuilder();
        Observable tempObservable = null;
        List<Observable<BaseResponse>> list = new ArrayList<>();
        if (localMedias != null && localMedias.size() > 0) {
            for (int i = 0; i < localMedias.size(); i++) {
                // Items whose getPath() PictureMimeType.isHasHttp accepts are treated as already
                // hosted and kept as they are. Only the other items are uploaded again.
                if (PictureMimeType.isHasHttp(localMedias.get(i).getPath())) {
                    sb.append(localMedias.get(i).getPath()).append(",");
                } else {
                    String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                    Observable observable = mModel.uploadPic(picPath);
                    list.add(observable);
                }
            }
        }
        // The choice depends on list, not on localMedias. When every item is remote, nothing is
        // uploaded, and just("") lets the chain continue with sb already filled.
        if (list.size() > 0) {
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                // Uploaded URLs go after all remote paths, whatever their position
                                // in the picker. For example, [remote A, local B, remote C] first
                                // gives "A,C,", and after B's upload returns U the buffer becomes
                                // "A,C,U,".
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    return "";
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable1 = tempObservable;
        finalTempObservable1
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        // The trailing comma is removed only when sb is non-empty and ends with
                        // one. So "A,C,U," is sent as "A,C,U", and an edit with no media sends an
                        // empty string.
                        String attachmentIds = sb.toString();
                        // 去掉末尾的,
                        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
                            attachmentIds = sb.substring(0, sb.length() - 1);
                        }
                        // isVideo counts every item, remote or newly uploaded. A single remote
                        // video therefore still yields true.
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        return mModel.usedSellUpdate(id, content, attachmentIds, contactPhone,  buyPrice,
                                 sellPrice,deliveryMethod, isVideo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        // On success, edits post both extra_neighbor_refresh_publish and
                        // extra_neighbor_pay_refresh_detail, so list and detail listeners both
                        // reload, and then close the view. Unlike the publish methods, the
                        // response data is not inspected.
                        EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                        EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                        ToasCustUtils.showText("修改成功", 1);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * There is no media step: the model request goes straight into the standard loading pipeline.
     * Success handling matches the publish methods: null data closes the view, and non-null data
     * is posted under extra_neighbor_wxpay.
     */
    public void carportGet(int carType,String  carInfo,BigDecimal totalPay,BigDecimal balancePay,BigDecimal wxPay,
                           String payPassword,BigDecimal amount,int totalNum,String description) {
        mModel.carportGet(carType,carInfo,totalPay,balancePay,wxPay,payPassword,amount,totalNum,description)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Same shape as carportGet. The search and payment values pass to the model unchanged, and the
     * null or non-null data decides between closing the view and posting under
     * extra_neighbor_wxpay.
     */
    public void houseGet(String  sort ,String  address,int mode,int roomCount,
                         BigDecimal totalPay,BigDecimal balancePay,BigDecimal wxPay,String payPassword,BigDecimal amount,int totalNum,String description) {
        mModel.houseGet(sort,address,mode,roomCount,totalPay,balancePay,wxPay,payPassword,amount,totalNum,description)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 字典列表
     * @param dictType
     */
    public void dictList(int dictType,Callback callback) {
        // Shows the loader while it fetches. The result has two consumers: the SPUtils cache and
        // the callback.
        mModel.dictList(dictType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<DictListEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<DictListEntity> data) {
                        // A code-0 response whose data or list is null or empty does nothing: no
                        // cache write, no callback and no toast. Only a non-zero code produces
                        // visible feedback.
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else if (data.getData()!=null&&data.getData().getList()!=null&&data.getData().getList().size()>0){
                            // The list is stored as JSON under a key built from the type, so
                            // dictType 3 writes "dict_3". A later non-empty response for the same
                            // type overwrites that entry. An empty response leaves the old entry
                            // in place.
                            SPUtils.getInstance().put("dict_"+dictType, GsonUtils.toJson(data.getData().getList()));
                            callback.dictCallback(data.getData().getList());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    /**
     * Upload-then-submit like commonAdd, carrying the rental listing fields. The presenter passes
     * the ints through unchanged, with no range checks on floor, totalFloor or rental.
     */
    public void houseRent(List<LocalMedia> localMedias, String content, String communityName,

                          String contactPhone,  String allocation,
                          int rentMode,  int  roomNum,  int  rental,
                          int floor,  int  totalFloor,  int payMode,
                          int sharedRoomType, int  toward,
                        BigDecimal totalPay,
                        BigDecimal balancePay,
                        BigDecimal wxPay, String payPassword, BigDecimal amount, int totalNum, String description
    ) {
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // Argument order follows the model: content, joined URLs, the listing
                        // fields, then isVideo after toward, then the payment values.
                        return mModel.houseRent(content, ids, communityName, contactPhone, allocation,rentMode,
                                roomNum,rental,floor,totalFloor,payMode,sharedRoomType,
                                toward,isVideo,totalPay, balancePay,
                                wxPay, payPassword, amount, totalNum, description);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;
                        }
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 修改
     */
    public void houseRentUpdate(String id, List<LocalMedia> localMedias, String content, String communityName,

                                   String contactPhone,  String allocation,
                                   int rentMode,  int  roomNum,  int  rental,
                                   int floor,  int  totalFloor,  int payMode,
                                   int sharedRoomType, int  toward
    )  {
        // The edit counterpart of houseRent. It uses the shared-sb scheme of usedSellUpdate:
        // hosted paths are kept, local files are uploaded, and uploaded URLs are appended after
        // all hosted paths.
        StringBuilder sb = new StringBuilder();
        Observable tempObservable = null;
        List<Observable<BaseResponse>> list = new ArrayList<>();
        if (localMedias != null && localMedias.size() > 0) {
            for (int i = 0; i < localMedias.size(); i++) {
                if (PictureMimeType.isHasHttp(localMedias.get(i).getPath())) {
                    sb.append(localMedias.get(i).getPath()).append(",");
                } else {
                    String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                    Observable observable = mModel.uploadPic(picPath);
                    list.add(observable);
                }
            }
        }
        // When nothing needs uploading, just("") carries the chain forward, and the flatMap sends
        // only what the first loop put into sb.
        if (list.size() > 0) {
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    return "";
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable1 = tempObservable;
        finalTempObservable1
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        String attachmentIds = sb.toString();
                        // 去掉末尾的,
                        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
                            attachmentIds = sb.substring(0, sb.length() - 1);
                        }
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // attachmentIds comes from sb after the guarded comma strip, not from the
                        // ignored zip result. There are no payment fields, because an edit only
                        // resubmits the listing.
                        return mModel.houseRentUpdate(id, content, attachmentIds, communityName, contactPhone, allocation,rentMode,
                                roomNum,rental,floor,totalFloor,payMode,sharedRoomType,
                                toward,isVideo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        // Success posts the list and detail refresh tags, toasts, and closes the
                        // view. The response data is not read.
                        EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                        EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                        ToasCustUtils.showText("修改成功", 1);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }



    /**
     * Upload-then-submit for a parking listing. The text, garage and space fields plus the int
     * codes are forwarded unchanged, followed by isVideo and the payment values.
     */
    public void carportRent(List<LocalMedia> localMedias, String content, String communityText,

                                String contactPhone,String garageName,String spaceName,
                                int spaceNature,  int  spaceMode,  int  rental,
                                int calcUnit,  int  tagCode,
                                BigDecimal totalPay,
                                BigDecimal balancePay,
                                BigDecimal wxPay,
                                String payPassword, BigDecimal amount, int totalNum, String description
    ) {
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // The model receives the joined URLs second, right after content. isVideo
                        // sits after tagCode and before totalPay.
                        return mModel.carportRent(content, ids, communityText, contactPhone, garageName, spaceName,spaceNature,
                                spaceMode, rental, calcUnit,tagCode,isVideo,totalPay, balancePay, wxPay
                                , payPassword, amount, totalNum, description);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        if (data.getData()==null){
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("发布成功", 1);
                            mRootView.killMyself();
                        }else {
                            EventBus.getDefault().post(data.getData(),"extra_neighbor_wxpay");
                        }



                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 修改
     */
    public void carportRentUpdate(String id, List<LocalMedia> localMedias, String content, String communityText,

                           String contactPhone,String garageName,String spaceName,
                           int spaceNature,  int  spaceMode,  int  rental,
                           int calcUnit,  int  tagCode)  {
        // Edit counterpart of carportRent, using the same shared-sb merge of hosted paths and new
        // uploads as the other update methods.
        StringBuilder sb = new StringBuilder();
        Observable tempObservable = null;
        List<Observable<BaseResponse>> list = new ArrayList<>();
        if (localMedias != null && localMedias.size() > 0) {
            for (int i = 0; i < localMedias.size(); i++) {
                // Items that are already remote are kept by their existing path. Only local items
                // are added to list for upload.
                if (PictureMimeType.isHasHttp(localMedias.get(i).getPath())) {
                    sb.append(localMedias.get(i).getPath()).append(",");
                } else {
                    String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                    Observable observable = mModel.uploadPic(picPath);
                    list.add(observable);
                }
            }
        }
        if (list.size() > 0) {
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    return "";
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable1 = tempObservable;
        finalTempObservable1
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        String attachmentIds = sb.toString();
                        // 去掉末尾的,
                        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
                            attachmentIds = sb.substring(0, sb.length() - 1);
                        }
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // The attachment string is read from sb after the zip step has appended
                        // any new URLs, with one trailing comma removed.
                        return mModel.carportRentUpdate(id, content, attachmentIds, communityText, contactPhone, garageName, spaceName,
                                spaceNature, spaceMode, rental, calcUnit,tagCode,isVideo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        // Success posts both refresh tags so the list and detail listeners reload,
                        // then toasts and closes the view.
                        EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                        EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                        ToasCustUtils.showText("修改成功", 1);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 停车列表
     */
    public void carportList(Callback callback) {
        // Fetches the user's parking entries with the loader shown for the whole request.
        mModel.carportList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportListEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            // On code 0 the list inside the data is passed on as it is, even when
                            // empty. Unlike dictList, there is no emptiness filter.
                            callback.carportCallback(data.getData().getList());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 房屋列表
     */
    public void houseList(Callback callback) {
        mModel.houseList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseListEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            // The house response exposes its entries through getResult(), not
                            // getList() as the parking response does. Nothing is cached.
                            callback.houseCallback(data.getData().getResult());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 订单列表
     * @param type 1卖出，其他买入
     * @param pageNum
     * @param pageSize
     */
    public void orderList(int type, int pageNum, int pageSize, Callback callback) {
        // type 1 selects the sell-order endpoint. Any other value, such as 0 or 2, reads the
        // default order list. Both return the same paged OrderListEntity shape, so one subscriber
        // handles either.
        Observable<BaseResponse<OrderListEntity>> observable;
        if (type==1){
            observable = mModel.sellOrderList( pageNum, pageSize);
        }else {
            observable = mModel.orderList( pageNum, pageSize);
        }
        // This chain has no doOnSubscribe, so it never shows the loader itself but still calls
        // hideLoading at the end. It is bound until FragmentEvent.DESTROY rather than with
        // bindToLifecycle, which ties the request to a fragment's destroy event.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<OrderListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<OrderListEntity> data) {
                        // Only a non-empty records list shows content, and it returns early. Every
                        // other path ends in showEmptyLayout, including a non-zero code after its
                        // toast. For example, code 0 with zero records shows the empty layout, and
                        // code 1 toasts and then shows the empty layout.
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            if (data.getData()!=null&&data.getData().getRecords()!=null&&data.getData().getRecords().size()>0){
                                callback.orderListCallback(data.getData().getRecords());
                                mRootView.showContentLayout();
                                return;
                            }
                        }
                        mRootView.showEmptyLayout();

                    }
                    @Override
                    public void onError(Throwable t) {
                        // The error layout is set before super.onError here, the reverse of detail
                        // and orderDetail.
                        mRootView.showErrorLayout();
                        super.onError(t);
                    }
                });
    }
    /**
     * 订单详情
     *
     * @param id
     */
    public void orderDetail(String id, Callback callback) {
        mModel.orderDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<OrderDetailEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<OrderDetailEntity> data) {
                        // Works like detail: a non-zero code toasts and shows the error layout. On
                        // code 0 the callback runs first, and then the content layout replaces any
                        // placeholder state.
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.showErrorLayout();
                        } else {
                            callback.orderDetailCallback(data.getData());
                            mRootView.showContentLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 开红包
     * @param goodsOrderId
     */
    public void open(String goodsOrderId,Callback callback) {
        // The request is keyed by goodsOrderId. The opened result reaches openCallback only on
        // code 0; other codes just toast.
        mModel.open(goodsOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RedPacketOpenEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<RedPacketOpenEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            callback.openCallback(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 红包详情
     *
     * @param goodsOrderId
     */
    public void redpackDetail(String goodsOrderId, Callback callback) {
        // Loads the detail for the same goodsOrderId used by open. The entity goes to the callback
        // unchanged, and failures only toast.
        mModel.redpackDetail(goodsOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RedpackDetailEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<RedpackDetailEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            callback.redpackDetailCallback(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 支付结果
     *
     * @param goodsOrderId
     */
    public void payResult(String goodsOrderId, Callback callback) {
        mModel.payResult(goodsOrderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayResultEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<PayResultEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            // Only this method checks callback for null, so a caller may pass null
                            // to trigger the request without reading the result. The other methods
                            // call their callback directly.
                            if (callback != null) {
                                callback.payResultCallback(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     *
     * @param goodsOrderId
     * @param payPassword
     * @param payAccount
     * @param incomeAccount
     * @param thirdAccount
     * @param callback
     */
    public void usedPay(String goodsOrderId, String payPassword, BigDecimal payAccount
            ,BigDecimal incomeAccount, BigDecimal thirdAccount, Callback callback) {
        // The three amounts are forwarded in the order payAccount, incomeAccount, thirdAccount,
        // together with payPassword. The presenter does no arithmetic or validation on them.
        mModel.usedPay(goodsOrderId,payPassword,payAccount,incomeAccount,thirdAccount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UsedPayEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<UsedPayEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        } else {
                            // The returned UsedPayEntity goes to the caller unchanged. The
                            // presenter posts no EventBus tag and does not close the view, so any
                            // next step is up to the callback.
                            callback.usedPayCallback(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * 发布
     *
     * @param localMedias
     */

    public void talentPublish(List<LocalMedia> localMedias, String content, String skillDesc, int sellPrice, String tagCode) {
        // Upload-then-submit without payment fields. sellPrice is an int here, unlike the
        // BigDecimal amounts elsewhere.
        Observable tempObservable = null;
        if (localMedias != null && localMedias.size() > 0) {
            List<Observable<BaseResponse>> list = new ArrayList<>();
            for (int i = 0; i < localMedias.size(); i++) {
                String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                Observable observable = mModel.uploadPic(picPath);
                list.add(observable);
            }
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    StringBuffer sb = new StringBuffer();
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    // 去掉末尾的,
                    return sb.toString().substring(0, sb.length() - 1);
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable = tempObservable;
        finalTempObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        // The model takes skillDesc before the joined URLs, an order different
                        // from the other publish requests.
                        return mModel.talentPublish(content,skillDesc,ids,sellPrice,tagCode,isVideo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // Success is always final here: there is no data branch, so any code-0
                        // response refreshes the list, toasts, and closes the view.
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                        ToasCustUtils.showText("发布成功", 1);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 修改
     */
    public void talentModify(String id, List<LocalMedia> localMedias, String content, String skillDesc, int sellPrice
            ,  String tagCode
    )  {
        // Edit counterpart of talentPublish, using the shared-sb merge: hosted paths first, then
        // newly uploaded URLs, with one trailing comma removed in the flatMap.
        StringBuilder sb = new StringBuilder();
        Observable tempObservable = null;
        List<Observable<BaseResponse>> list = new ArrayList<>();
        if (localMedias != null && localMedias.size() > 0) {
            for (int i = 0; i < localMedias.size(); i++) {
                if (PictureMimeType.isHasHttp(localMedias.get(i).getPath())) {
                    sb.append(localMedias.get(i).getPath()).append(",");
                } else {
                    String picPath = localMedias.get(i).getRealPath() == null ? localMedias.get(i).getPath() : localMedias.get(i).getRealPath();
                    Observable observable = mModel.uploadPic(picPath);
                    list.add(observable);
                }
            }
        }
        if (list.size() > 0) {
            tempObservable = Observable.zip(list, new Function<Object[], String>() {
                @Override
                public String apply(Object[] objects) throws Exception {
                    for (Object object : objects) {
                        if (object instanceof BaseResponse) {
                            BaseResponse response = ((BaseResponse) object);
                            if (response.getData() instanceof UploadPicEntity) {
                                sb.append(((UploadPicEntity) response.getData()).getUrl()).append(",");
                            }
                        }
                    }
                    return "";
                }
            });
        } else {
            tempObservable = Observable.just("");
        }
        Observable finalTempObservable1 = tempObservable;
        finalTempObservable1
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, ObservableSource<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(String ids) throws Exception {
                        String attachmentIds = sb.toString();
                        // 去掉末尾的,
                        if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
                            attachmentIds = sb.substring(0, sb.length() - 1);
                        }
                        boolean isVideo = localMedias.size() == 1 && PictureMimeType.isHasVideo(localMedias.get(0).getMimeType());
                        return mModel.talentModify(id,content,skillDesc,attachmentIds,sellPrice,tagCode,isVideo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            return;

                        }
                        // Posts the same two refresh tags as the other edits, but detail first and
                        // list second.
                        EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                        EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                        ToasCustUtils.showText("修改成功", 1);
                        mRootView.killMyself();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 查询是否为技能用户
     *
     *
     */
    public void skillTagList(Callback callback) {
        // Queries the user's skill tags with the loader shown. The result is handed to
        // skillTagListCallback without further checks.
        mModel.skillTagList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This method and the ones after it check mRootView for null before hiding the
                    // loader in doFinally. The earlier methods call hideLoading directly.
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<IsSkillUserEntity>>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse<IsSkillUserEntity> data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 2);
                        } else {
                            callback.skillTagListCallback(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 删除
     * @param postId
     */

    public void deletePost(String postId) {
        // On success the list is told to reload and the view closes, since the post it showed no
        // longer exists.
        mModel.deletePost(postId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 2);
                        } else {
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("删除成功", 1);
                            mRootView.killMyself();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 上下架
     * @param  entity
     * @param  onOffFlag
     */
    public void updateStatus(PostListEntity.RecordsBean entity,boolean  onOffFlag) {
        // entity must be non-null, because its id is read while the request is built, before
        // anything is subscribed.
        mModel.updateStatus(entity.getId(), onOffFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 2);
                        } else {
                            // The caller's entity is changed in place: onOffFlag true sets status
                            // 1 and false sets 2. Anything holding the same object sees the new
                            // status without a reload. The toast text comes from the same flag.
                            entity.setStatus(onOffFlag?1:2);
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                            ToasCustUtils.showText((onOffFlag?"上架":"下架")+"成功", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 上下架
     * @param  entity
     * @param  onOffFlag
     */
    public void getMyTalentOnOff(PostListEntity.RecordsBean entity, boolean  onOffFlag) {
        // Same flow as updateStatus against a different model endpoint. It reads entity.getId() up
        // front and sets the status to 1 or 2 in place on success.
        mModel.getMyTalentOnOff(entity.getId(), onOffFlag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 2);
                        } else {
                            // As in updateStatus, true maps to status 1 and false to 2. Here the
                            // detail refresh tag is posted before the list tag.
                            entity.setStatus(onOffFlag?1:2);
                            EventBus.getDefault().post("","extra_neighbor_pay_refresh_detail");
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText((onOffFlag?"上架":"下架")+"成功", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    /**
     * 擦亮
     * @param  postId
     */
    public void getMyTalentUpdate(String postId) {
        // Sends the post id to the model. Success only tells the list to reload and toasts, and
        // the view stays open.
        mModel.getMyTalentUpdate(postId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (!(data.getCode() == 0)) {
                            ToasCustUtils.showText(data.getMsg(), 2);
                        } else {
                            EventBus.getDefault().post("","extra_neighbor_refresh_publish");
                            ToasCustUtils.showText("擦亮成功", 1);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * super.onDestroy runs first. The injected references are then dropped, so the presenter keeps
     * no Application, loader, manager or error handler after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
