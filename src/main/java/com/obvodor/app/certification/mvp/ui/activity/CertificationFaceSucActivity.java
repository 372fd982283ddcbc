/*
 * Shows the captured face photo and submits the verification. initData reads the extras the
 * capture screen forwards and loads the photo from realName's path. Re-collect returns to capture
 * with the same extras, while submit calls the presenter according to realName's status. When the
 * presenter reports success through realNameAuthenticationSuc, two EventBus events are posted, the
 * login record is marked verified, the completion screen may open and the phone may be updated,
 * and the screen closes.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.certification.di.component.DaggerCertificationFaceSucComponent;
import com.obvodor.app.certification.mvp.CertificatonManager;
import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.presenter.CertificationFaceSucPresenter;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailOwnerFragment;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.EventBus;

public class CertificationFaceSucActivity extends USBaseActivity<CertificationFaceSucPresenter>
        implements CertificationFaceSucContract.View {
    ImageView ivFace;
    QMUIRoundButton tvSubmit;
    private RealNameAutnentication realName;
    private String phone;
    private boolean isSef;
    private int status;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificationFaceSucComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_face_suc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("实名认证");
        phone = getIntent().getStringExtra("phone");
        isSef = getIntent().getBooleanExtra("isSef",false);
        status =getIntent().getIntExtra("certification_jump_type",1);
        realName = (RealNameAutnentication) getIntent().getSerializableExtra("realName");
        // Loading is skipped when there is no record or its path is empty, leaving ivFace with its
        // layout image.
        if (realName != null && !TextUtils.isEmpty(realName.getImgUrlPath())) {
            USCommUtil.loadPic(this, realName.getImgUrlPath(), ivFace);
        }
        SkinUtils.setTextAndBorderAndBackColorSkin(tvSubmit, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
    }


    /**
     * The submit branch reads realName without a null check, so submitting needs the record from
     * the intent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReCollection:
                ARouter.getInstance().build("/certification/face").withSerializable("realName",
                        realName).withBoolean("isSef",isSef).withString("phone",phone).withInt("certification_jump_type",status).navigation();
                // Closed after navigating, so the new capture screen replaces this one instead of
                // stacking on it.
                killMyself();
                break;
            case R.id.tvSubmit:
                LogUtils.i("提交数据", "status=" + realName.getStatus());
                //status为1时更新实名认证，其余情况直接提交接口申请实名认证
                if(realName.getStatus() == 1){
                    // Only the update path passes the photo path as a separate argument; the other
                    // paths pass the record alone.
                    mPresenter.submitRefresh(realName,realName.getImgUrlPath(), phone,isSef);
                }else if(realName.getStatus() == 2){
                    mPresenter.prealNameAuthentication(realName, phone,isSef);
                }else{
                    mPresenter.prealNameAuthentication(realName, phone,isSef);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void realNameAuthenticationSuc() {
        // Both events carry an empty payload; subscribers are selected by the tag alone.
        EventBus.getDefault().post("", "extra_certification_kill_collectionface");
        EventBus.getDefault().post("","extra_house_refresh_detail");
        // The local verification flag is set to 1 before any navigation.
        LoginInfoManager.INSTANCE.setVerifyStatus(1);
        // Jump type 2 skips the completion screen, and the activity just closes.
        if(status != 2) {
            ARouter.getInstance().build("/certification/complete").withString("phone", phone).withBoolean("isSef", isSef).withInt("certification_jump_type", status).navigation();
        }

        // A non-null shareId on the fragment's static field triggers the phone update, using that
        // fragment's communityId.
        if(HouseDetailOwnerFragment.shareId != null){
            CertificatonManager.INSTANCE.updatePhone(mContext,HouseDetailOwnerFragment.communityId,phone,HouseDetailOwnerFragment.shareId);
        }
        killMyself();
    }
}
