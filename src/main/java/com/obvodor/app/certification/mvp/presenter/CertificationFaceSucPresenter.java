/*
 * Runs the real-name verification submission. Each request method uploads the chosen images one at
 * a time through the model, writes each returned URL back onto the shared RealNameAutnentication
 * object, and then calls the verification or avatar-change endpoint with that object. Because
 * later steps read URLs that earlier steps stored, the upload order inside each chain matters.
 * Each chain shows loading when subscribed and hides it in doFinally, is bound to the view's
 * lifecycle, and handles the final response the same way: a non-zero code is shown as a toast, and
 * code 0 calls realNameAuthenticationSuc. onDestroy clears the injected collaborators.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped to the activity component, so one presenter serves the activity's view for its whole
 * lifetime.
 */
@ActivityScope
public class CertificationFaceSucPresenter extends BasePresenter<CertificationFaceSucContract.Model, CertificationFaceSucContract.View> {
    /**
     * Handed to every InterceptErrorHandleSubscriber built below, so request errors go through
     * this handler; it is set after construction by field injection and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Field-injected after the constructor returns, so it is still null while the constructor
     * runs, and it is null again after onDestroy.
     */
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView; every
     * chain in this class uses both.
     */
    @Inject
    public CertificationFaceSucPresenter(CertificationFaceSucContract.Model model, CertificationFaceSucContract.View rootView) {
        super(model, rootView);
    }
    /**
     *  实名认证--首次提交(上传照片和身份证照片)
     * */
    public void submit(RealNameAutnentication realName, String mobile, boolean isFrom) {
        // First-time submission needs all three paths set on realName: front (IdCardPath1), back
        // (IdCardPath2) and face image (ImgUrlPath). The order is upload front, store idCard1,
        // upload back, store idCard2, upload face, store imgUrl, then call realNameAuthentication.
        // Each setter runs on the main thread and the next request is sent on the io scheduler. If
        // any upload fails, the rest is skipped and onError is called, so the verification call
        // only happens after all three uploads succeed.
        mModel.uploadPic(realName.getIdCardPath1())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                    // If getData() returns null, the NullPointerException thrown here becomes an
                    // onError, and the chain stops before the next upload.
                    @Override
                    public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                        //将图片返回数据存储（image1）
                        realName.setIdCard1(result.getData().getUrl());

                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<UploadPicEntity>,ObservableSource<BaseResponse<UploadPicEntity>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse)throws Exception {
                        // The previous response is ignored; flatMap is used only to start the
                        // back-image upload after the front URL has been stored.
                        return mModel.uploadPic(realName.getIdCardPath2());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                    @Override
                    public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                        //将图片返回数据存储（image2）
                        realName.setIdCard2(result.getData().getUrl());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<UploadPicEntity>,ObservableSource<BaseResponse<UploadPicEntity>>>() {
                    @Override
                    public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse)throws Exception {
                        // The face-image upload runs third. Its path is read from realName when
                        // this function runs, not when the chain is built.
                        return mModel.uploadPic(realName.getImgUrlPath());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                    @Override
                    public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                        //将图片返回数据存储（image）
                        realName.setImgUrl(result.getData().getUrl());
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<UploadPicEntity>,ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse integerBaseResponse)throws Exception {
                        // By this point idCard1, idCard2 and imgUrl have been stored. Each
                        // doOnNext finishes before observeOn passes the item on, so the model
                        // receives the fully filled object.
                        return mModel.realNameAuthentication(realName,mobile,isFrom);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler){
                    // Passes errors to the base subscriber, which was built with mErrorHandler, so
                    // failures are not handled here.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only code 0 counts as success. Any other code shows the server message
                        // as a toast and leaves the view on the current screen.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        } else {
                            mRootView.realNameAuthenticationSuc();
                        }
                    }
                });
    }
    /**
     *  实名认证--判断照片是否是修改（修改，就先将修改照片上传，然后然后提交认证，否之，通过修改属性提交认证）
     * */
    public void prealNameAuthentication(RealNameAutnentication realName, String mobile, boolean isFrom) {
        // Exactly one branch runs, because the four cases cover every combination of empty and
        // non-empty ID paths. Both paths set: upload front, back and face. Both empty: upload face
        // only. Only the front set: upload front and face. Only the back set: upload back and
        // face. For example, path1 "a.jpg" and path2 "" fails the first two tests and takes the
        // front-only branch. The face image is uploaded in every branch.
        if(!TextUtils.isEmpty(realName.getIdCardPath1()) && !TextUtils.isEmpty(realName.getIdCardPath2())){
            // Both ID images are new, so this chain does the same three uploads in the same order
            // as submit.
            mModel.uploadPic(realName.getIdCardPath1())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image1）
                            realName.setIdCard1(result.getData().getUrl());

                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse<UploadPicEntity>>>() {
                        @Override
                        public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse) throws Exception {
                            return mModel.uploadPic(realName.getIdCardPath2());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image2）
                            realName.setIdCard2(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse<UploadPicEntity>>>() {
                        @Override
                        public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse) throws Exception {
                            return mModel.uploadPic(realName.getImgUrlPath());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image）
                            realName.setImgUrl(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse integerBaseResponse) throws Exception {
                            return mModel.realNameAuthentication(realName, mobile, isFrom);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNextIntercept(BaseResponse response) {
                            if (response.getCode() != 0) {
                                ToasCustUtils.showText(response.getMsg(), 3);
                            } else {
                                mRootView.realNameAuthenticationSuc();
                            }
                        }
                    });

        }else if(TextUtils.isEmpty(realName.getIdCardPath1()) && TextUtils.isEmpty(realName.getIdCardPath2())){
            //认证照片被修改上传
            mModel.uploadPic(realName.getImgUrlPath())
            .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        // Neither ID path is set, so only the face image is uploaded. idCard1 and
                        // idCard2 keep whatever values realName already holds and are sent
                        // unchanged.
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image）
                            realName.setImgUrl(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse integerBaseResponse) throws Exception {
                            // Called with imgUrl just replaced and both ID URLs as they were
                            // before.
                            return mModel.realNameAuthentication(realName, mobile, isFrom);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNextIntercept(BaseResponse response) {
                            if (response.getCode() != 0) {
                                ToasCustUtils.showText(response.getMsg(), 3);
                            } else {
                                mRootView.realNameAuthenticationSuc();
                            }
                        }
                    });

        }
        else if( !TextUtils.isEmpty(realName.getIdCardPath1())){
            //正面照片被修改，上传照片。直接走实名接口
            mModel.uploadPic(realName.getIdCardPath1())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        // Only the front image is new. idCard2 is not touched, so its existing
                        // value is what the endpoint receives.
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image1）
                            realName.setIdCard1(result.getData().getUrl());

                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse<UploadPicEntity>>>() {
                        @Override
                        public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse) throws Exception {
                            // The back image is skipped, so the second request uploads the face
                            // image directly.
                            return mModel.uploadPic(realName.getImgUrlPath());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image）
                            realName.setImgUrl(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse integerBaseResponse) throws Exception {
                            return mModel.realNameAuthentication(realName, mobile, isFrom);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNextIntercept(BaseResponse response) {
                            if (response.getCode() != 0) {
                                ToasCustUtils.showText(response.getMsg(), 3);
                            } else {
                                mRootView.realNameAuthenticationSuc();
                            }
                        }
                    });
        }else if( !TextUtils.isEmpty(realName.getIdCardPath2())){
            //反面照片被修改，上传照片。直接走实名接口
            mModel.uploadPic(realName.getIdCardPath2())
            .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        // Only the back image is new. idCard1 keeps its existing value.
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image2）
                            realName.setIdCard2(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse<UploadPicEntity>>>() {
                        @Override
                        public ObservableSource<BaseResponse<UploadPicEntity>> apply(BaseResponse<UploadPicEntity> integerBaseResponse) throws Exception {
                            // The front image is skipped, so the face image is uploaded right
                            // after the back.
                            return mModel.uploadPic(realName.getImgUrlPath());
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<BaseResponse<UploadPicEntity>>() {
                        @Override
                        public void accept(BaseResponse<UploadPicEntity> result) throws Exception {
                            //将图片返回数据存储（image）
                            realName.setImgUrl(result.getData().getUrl());
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<BaseResponse<UploadPicEntity>, ObservableSource<BaseResponse>>() {
                        @Override
                        public ObservableSource<BaseResponse> apply(BaseResponse integerBaseResponse) throws Exception {
                            return mModel.realNameAuthentication(realName, mobile, isFrom);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNextIntercept(BaseResponse response) {
                            if (response.getCode() != 0) {
                                ToasCustUtils.showText(response.getMsg(), 3);
                            } else {
                                mRootView.realNameAuthenticationSuc();
                            }
                        }
                    });
        }
    }
    /**
     * 实名认证--个人信息提交
     * */
    public void  submitRefresh(RealNameAutnentication realName,String  imagePath,String phone, boolean isSelf){
        // Uploads a single image from imagePath. Inside flatMap on the io thread, it stores the
        // returned URL as imgUrl, sets phone, and then calls modifyTheAvatar. Success reuses
        // realNameAuthenticationSuc, so the view cannot tell this flow apart from the verification
        // flows.
        mModel.uploadPic(imagePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse<UploadPicEntity>,ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(BaseResponse<UploadPicEntity> integerBaseResponse)throws Exception {
                        //将图片返回数据存储
                        realName.setImgUrl(integerBaseResponse.getData().getUrl());
                        // The phone is stored on realName and is also passed to modifyTheAvatar as
                        // its own argument.
                        realName.setPhone(phone);
                        // If the upload fails, this function never runs, so realName keeps its old
                        // imgUrl and phone.
                        return mModel.modifyTheAvatar(realName,phone,isSelf);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler){
                    // Errors go to the base subscriber and its mErrorHandler, as in the other
                    // chains.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Same response rule as the verification chains: only code 0 is treated as
                        // success.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                        } else {
                            mRootView.realNameAuthenticationSuc();
                        }
                    }
                });
    }

    /**
     * Releases the references this class holds. Every request method builds its subscriber from
     * mErrorHandler, so they are meant to be called only before this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The remaining three fields are cleared as well, so the presenter keeps no reference to
        // the Application or the other collaborators after the activity is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
