/*
 * Shows and edits the user's profile: nickname, avatar, bound social accounts and verification
 * status. Row clicks either route to other screens or open a single-image picker; a picked image
 * goes to the presenter for upload, the upload result triggers an avatar update, and the update
 * result reloads the header image. Each resume rebuilds the bound-accounts text from
 * LoginInfoManager and asks the presenter for fresh user info, whose reply sets the verification
 * label. Nickname changes made elsewhere arrive through an event bus subscription.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.di.component.DaggerPersonalInformationComponent;
import com.obvodor.app.mine.mvp.contract.PersonalInformationContract;
import com.obvodor.app.mine.mvp.presenter.PersonalInformationPresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/mine/personalinformation")
public class PersonalInformationActivity extends PASelectImageActivity<PersonalInformationPresenter> implements PersonalInformationContract.View, View.OnClickListener {

    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.rlNickeName)
    RelativeLayout rlNickeName;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;
    @BindView(R.id.rlBind)
    RelativeLayout rlBind;
    @BindView(R.id.tvSocial)
    TextView tvSocial;
    @BindView(R.id.rlCerificaion)
    RelativeLayout rlCerificaion;
    @BindView(R.id.tvCertification)
    TextView tvCertification;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_personal_information;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalInformationComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("个人资料");
        // This activity is the click listener for all four rows; onClick branches on view id.
        rlNickeName.setOnClickListener(this);
        rlHeader.setOnClickListener(this);
        rlBind.setOnClickListener(this);
        rlCerificaion.setOnClickListener(this);
        tvNickeName.setText(LoginInfoManager.INSTANCE.getNickName());
        USCommUtil.loadHeader(this, LoginInfoManager.INSTANCE.getHeaderUrl(), ivHeader);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on resume rather than once, so changes made on the binding screen show on return.
        // Only entries with is_bind equal to 1 are kept.
        List<LoginEntity.SocialBean> list = LoginInfoManager.INSTANCE.getSocial();
        List<LoginEntity.SocialBean> mList = new ArrayList<>();
        for (LoginEntity.SocialBean bean : list) {
            if (bean.getIs_bind() == 1) mList.add(bean);
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (mList.size() > 0) {
            // Names are joined with 、 after every entry but the last; platform 1.0 gives 微信 and
            // 3.0 gives 支付宝, and other values add nothing. Example: bound platforms 1.0 then 3.0
            // give 已绑定微信、支付宝, while no bound entries clear the text.
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {//最后一个
                    if (mList.get(i).getPlatform() == 1.0) {
                        stringBuilder.append("微信");
                    } else if (mList.get(i).getPlatform() == 3.0) {
                        stringBuilder.append("支付宝");
                    }
                } else {
                    if (mList.get(i).getPlatform() == 1.0) {
                        stringBuilder.append("微信");
                        stringBuilder.append("、");
                    } else if (mList.get(i).getPlatform() == 3.0) {
                        stringBuilder.append("支付宝");
                        stringBuilder.append("、");
                    }
                }
            }
            tvSocial.setText("已绑定" + stringBuilder.toString());
        } else tvSocial.setText("");

        if (mPresenter != null) {
            // Its reply arrives in getUserMessage, which refreshes the verification label.
            mPresenter.getUserInfo();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBind:
                ARouter.getInstance().build("/mine/bindsocialaccount").navigation();
                break;
            case R.id.rlNickeName:
                ARouter.getInstance().build("/mine/modifynickname").navigation();
                break;
            case R.id.rlHeader:
                // The chosen image comes back through onSelectImageSuccessSingle.
                ImagePicker.INSTANCE.initSingle(this, true);
                break;
            case R.id.rlCerificaion:
                // Status 0 opens the certification detail page and 1 or 2 the completed page, both
                // with the user name as phone; any other status does nothing.
                if (LoginInfoManager.INSTANCE.getVerifyStatus() == 0) {//未认证
                    ARouter.getInstance().build("/certification/detail")
                            .withBoolean("isSef", true)
                            .withString("phone", LoginInfoManager.INSTANCE.getUserName())
                            .withInt("certification_jump_type", 1).navigation();
                } else if (LoginInfoManager.INSTANCE.getVerifyStatus() == 1 || LoginInfoManager.INSTANCE.getVerifyStatus() == 2) {//已认证，已失效
                    ARouter.getInstance().build("/certification/complete")
                            .withBoolean("isSef", true)
                            .withString("phone", LoginInfoManager.INSTANCE.getUserName())
                            .withInt("certification_jump_type", 1).navigation();
                }


                break;
        }
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        super.onSelectImageSuccessSingle(image);
        // The compressed file's path is what gets uploaded.
        String path = image.getCompressPath();
        if (mPresenter != null) {
            mPresenter.uploadPic(path);
        }
    }

    @Override
    public void updateInfoSuc(String url) {
        // The header is reloaded with whatever string arrives, and the value "1" also finishes the
        // activity.
        USCommUtil.loadHeader(PersonalInformationActivity.this, url, ivHeader);
        if (url.equals("1")) {
            killMyself();
        }
    }

    @Override
    public void uploadPicSuc(UploadPicEntity uploadPicEntity) {
        // A null result skips the update; otherwise the uploaded image id and url go to
        // updateUserInfo under the avatar key, whose success lands in updateInfoSuc.
        if (uploadPicEntity != null) {
            String id = uploadPicEntity.getId();
            if (mPresenter != null) {
                mPresenter.updateUserInfo("avatar", id, uploadPicEntity.getUrl());
            }
        }
    }

    //刷新昵称
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_nickname")
    private void refreshNickname(String name) {
        // Receives strings posted on the event bus with the refresh-nickname tag, delivered on the
        // main thread.
        tvNickeName.setText(name);
    }


    @Override
    public void getUserMessage(LoginEntity loginEntity) {
        // The passed entity is not read; the label comes from the verify status held by
        // LoginInfoManager, and statuses other than 0, 1 and 2 leave it unchanged.
        if (LoginInfoManager.INSTANCE.getVerifyStatus() == 0) {
            tvCertification.setText("未认证");
        } else if (LoginInfoManager.INSTANCE.getVerifyStatus() == 1) {
            tvCertification.setText("已认证");
        } else if (LoginInfoManager.INSTANCE.getVerifyStatus() == 2) {
            tvCertification.setText("已失效");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
