/*
 * Starts post creation from an activity or fragment. The login-checked addPost overloads ask the
 * server through userForbidden whether the user may post, and only code 0 opens the bottom publish
 * menu from publishPostDialog. Each menu entry either routes straight to an editor with ARouter or
 * first makes one more request (houseList, carportList, isSkillUser) whose answer picks the target
 * page or a prompt dialog. Every request gets NeighborService from the app component, runs the
 * call on the io scheduler, handles results on the main thread and is disposed with the caller's
 * lifecycle.
 */
package com.obvodor.app.neighbor.mvp;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.CustomDialog;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.CarportListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Enum singleton; callers reach every method through INSTANCE, and no field keeps state between
 * calls.
 */
public enum AddPostManager {
    INSTANCE;

    // 根据类型路由跳转
    public void addPost(USBaseActivity activity, String type, String activityId) {
        // Routes by a type code without the login and forbidden checks the other overloads make.
        // Type must not be null, since switching on a null String throws NullPointerException, and
        // any code outside "0" to "6" does nothing; only "0" forwards activityId.
        switch (type) {
            case "0":
                ARouter.getInstance().build("/neighbor/commonadd")
                        .withString("activityId", activityId).navigation();
                break;
            case "1":               //房屋出租
                // Types "1" and "3" first query the user's existing listings, passing a null
                // fragment so the request is bound to the activity's lifecycle.
                houseList(activity,null);
                break;
            case "2":               //房屋求购
                ARouter.getInstance().build("/neighbor/houseget")
                        .navigation();
                break;
            case "3":               //车位出租
                carportList(activity,null);
                break;
            case "4":               //车位求购
                ARouter.getInstance().build("/neighbor/carportget")
                        .navigation();
                break;
            case "5":               //二手出售
                ARouter.getInstance().build("/neighbor/usedsell")
                        .navigation();
                break;
            case "6":               //二手求购
                ARouter.getInstance().build("/neighbor/usedbuy")
                        .navigation();
                break;
        }
    }

    /**
     * Nothing happens unless isLoginAndToOneLogin returns true; the forbidden check then runs with
     * no fragment, so its request follows the activity's lifecycle.
     */
    public void addPost(USBaseActivity activity) {
        if (activity.isLoginAndToOneLogin()) {
            userForbidden(activity,null);
        }
    }

    public void addPost(USBaseFragment fragment) {
        // The host activity must be a USBaseActivity for this cast; the fragment is passed on so
        // the request and later menu requests are disposed with the fragment rather than its
        // activity.
        USBaseActivity mActivity = (USBaseActivity) fragment.getActivity();
        if (mActivity.isLoginAndToOneLogin()) {
            userForbidden(mActivity, fragment);
        }
    }

    private void userForbidden(USBaseActivity baseActivity, USBaseFragment baseFragment) {
        // The io scheduler is the first subscribeOn, so the network call runs there, while results
        // are observed on the main thread because every branch shows UI. The lifecycle binding
        // uses the fragment when given, else the activity, and the chosen object must implement
        // Lifecycleable or the cast throws.
        ArmsUtils.obtainAppComponentFromContext(baseActivity).repositoryManager()
                .obtainRetrofitService(NeighborService.class)
                .userForbidden()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) (baseFragment == null ? baseActivity : baseFragment)))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(baseActivity)) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Code 0 opens the publish menu, the forbidden code shows the server
                        // message in a dialog with only a confirm button, and any other code is
                        // just toasted.
                        switch (response.getCode()) {
                            case 0: // 正常
                                publishPostDialog(baseActivity, baseFragment);
                                break;
                            case Api.CODE_SUCCESS_FORBIDDEN: // 不能发帖
                                forbiddenDialog(baseActivity, response.getMsg());
                                break;
                            default:
                                ToasCustUtils.showText(response.getMsg(), 2);
                                break;
                        }
                    }

                });
    }

    public void carportList(USBaseActivity activity,USBaseFragment fragment){
        // The request body is built from an empty map, so no filter fields are sent.
        HashMap<String,Object> dep=new HashMap<>();
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(NeighborService.class)
                .carportList(HttpBodyUtils.getBodyRequest(dep))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) (fragment==null?activity:fragment)))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CarportListEntity>>(getRxErrorHandler(activity)) {
                    @Override
                    public void onNextIntercept(BaseResponse<CarportListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        } else {
                            // Missing data, a null list and an empty list all count as having no
                            // carport yet: a list of size 0 opens /neighbor/carportrent to create
                            // one, while a list of size 3 opens /neighbor/carportlist.
                            if(response.getData()==null || response.getData().getList()==null|| response.getData().getList().size()<=0){
                                ARouter.getInstance().build("/neighbor/carportrent")
                                        .navigation();
                            }else{
                                ARouter.getInstance().build("/neighbor/carportlist")
                                        .navigation();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the base subscriber, which holds the shared error
                        // handler.
                        super.onError(t);
                    }
                });
    }

    public void houseList(USBaseActivity activity,USBaseFragment fragment){
        HashMap<String,Object> dep=new HashMap<>();
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(NeighborService.class)
                .houseList(HttpBodyUtils.getBodyRequest(dep))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) (fragment==null?activity:fragment)))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseListEntity>>(getRxErrorHandler(activity)) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseListEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        } else {
                            // Same choice as carportList but reads getResult: no data or zero
                            // results leads to the rent form, one or more results to the list of
                            // existing houses.
                            if(response.getData()==null || response.getData().getResult()==null|| response.getData().getResult().size()<=0){
                                ARouter.getInstance().build("/neighbor/houserent")
                                        .navigation();
                            }else{
                                ARouter.getInstance().build("/neighbor/houselist")
                                        .navigation();
                            }
                        }
                    }
                });
    }



    /**
     * Checks the user's talent state before a talent service post, binding the request to the
     * fragment when given, else the activity.
     */
    private void isSkillUser(USBaseActivity baseActivity, USBaseFragment fragment) {
        HashMap<String,Object> dep=new HashMap<>();
        ArmsUtils.obtainAppComponentFromContext(baseActivity).repositoryManager().obtainRetrofitService(NeighborService.class)
                .isSkillUser(HttpBodyUtils.getBodyRequest(dep))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle((Lifecycleable) (fragment==null?baseActivity:fragment)))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<IsSkillUserEntity>>(getRxErrorHandler(baseActivity)) {
                    @Override
                    public void onNextIntercept(BaseResponse<IsSkillUserEntity> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 2);
                        } else {
                            // Held in a final local so the confirm listener below can read its
                            // audit status when it is clicked later.
                            final IsSkillUserEntity entity=response.getData();
                            // A true status opens the talent page with the whole entity passed as
                            // a Serializable extra; otherwise a dialog offers to become a talent.
                            if(entity.isStatus()){
                                ARouter.getInstance().build("/neighbor/talent")
                                        .withSerializable("isSkillUserEntity",entity)
                                        .navigation();
                            }else {
                                new CommonDialog.Builder(baseActivity)
                                        .setContent("成为社区达人后才能发布达人服务")
                                        .setCancelButton("以后再说", null)
                                        .setConfirmButton("成为达人", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Audit status 2 or 3 opens the examine result page;
                                                // every other status value goes to the intro page.
                                                if (entity.getAuditStatus() == 2 || entity.getAuditStatus() == 3) {
                                                    ARouter.getInstance().build("/mine/talentexamineresult")
                                                            .navigation();
                                                } else {
                                                    ARouter.getInstance().build("/talent/intro")
                                                            .navigation();
                                                }
                                            }
                                        })
                                        .create().show();
                            }
                        }
                    }
                });
    }


    private void publishPostDialog(USBaseActivity activity, USBaseFragment fragment) {
        // Bottom sheet built from the publish layout; the id array lists the views whose clicks
        // reach the listener below, including tvCancle, which has no case there and so only closes
        // the sheet. The remaining arguments configure animation and placement as CustomDialog
        // defines them.
        CustomDialog dialog = new com.obvodor.app.app.widget.CustomDialog(
                activity
                , R.layout.neighbor_publish_post_dialog,
                new int[]{R.id.tvCancle, R.id.tvCommon, R.id.tvHouseLease, R.id.tvHouseAsk, R.id.tvCarportLease
                        , R.id.tvCarportAsk, R.id.tvUsedSell, R.id.tvUsedBuy, R.id.tvTalent}
                , R.style.bottom_animation
                , false
                , true
                , 80
                , true);
        dialog.safetyShowDialog();
        // Each click first starts the chosen action and then hides the dialog; the house, carport
        // and talent entries start asynchronous requests, so their navigation or prompt arrives
        // after the sheet is gone.
        dialog.setOnDialogItemClickListener((dlg, v) -> {
            switch (v.getId()) {
                case R.id.tvCommon:     //普通贴
                    ARouter.getInstance().build("/neighbor/commonadd").navigation();
                    break;
                case R.id.tvHouseLease: //房屋出租
                    houseList(activity,fragment);
                    break;
                case R.id.tvHouseAsk:   //房屋求购
                    ARouter.getInstance().build("/neighbor/houseget").navigation();
                    break;
                case R.id.tvCarportLease://车位出租
                    carportList(activity,fragment);
                    break;
                case R.id.tvCarportAsk: //车位求购
                    ARouter.getInstance().build("/neighbor/carportget")
                            .navigation();
                    break;
                case R.id.tvUsedSell:   //二手出售
                    ARouter.getInstance().build("/neighbor/usedsell")
                            .navigation();
                    break;
                case R.id.tvUsedBuy:    //二手求购
                    ARouter.getInstance().build("/neighbor/usedbuy")
                            .navigation();
                    break;
                case R.id.tvTalent:     //达人服务
                    isSkillUser(activity, fragment);
                    break;
            }
            dialog.safetyHideDialog();
        });
    }

    /**
     * Shows the server's reason text with the cancel button hidden; the confirm listener adds no
     * action of its own, so closing is left to CommonDialog.
     */
    private void forbiddenDialog(USBaseActivity activity, String content) {
        new CommonDialog.Builder(activity)
                .setContent(content)
                .setHiddenCancel(true)
                .setConfirmButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .create().show();
    }

    /**
     * Fetches the app-wide RxErrorHandler from the app component; each
     * InterceptErrorHandleSubscriber in this class receives it for failed requests.
     */
    private RxErrorHandler getRxErrorHandler(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }
}
