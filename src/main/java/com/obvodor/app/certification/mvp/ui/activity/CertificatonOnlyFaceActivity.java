/*
 * The screen reads its extras once in initData and shows the stored face when a URL came with
 * them. Each press of the capture button builds a fresh request object and routes to the capture
 * screen with it. The screen closes itself when the capture flow posts its finishing tag on the
 * event bus.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.certification.di.component.DaggerCertificatonOnlyFaceComponent;
import com.obvodor.app.certification.mvp.contract.CertificatonOnlyFaceContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.certification.mvp.presenter.CertificatonOnlyFacePresenter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 人脸采集 for a certified member whose face picture is to be renewed: shows the stored face
 * ("faceUrl") and opens the capture screen, whose result updates only the picture (status 1) and
 * then returns here without the completion screen (jump type 2). Extras: isSef, faceUrl, phone.
 */
public class CertificatonOnlyFaceActivity extends USBaseActivity<CertificatonOnlyFacePresenter> implements CertificatonOnlyFaceContract.View {

    ImageView ivFace;
    QMUIRoundButton tvCollection;

    /**
     * Taken from the intent in initData and sent on unchanged with each capture request; isSef
     * defaults to false when the extra is missing.
     */
    private boolean isSef;
    private String phone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificatonOnlyFaceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_only_face;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("人脸采集");
        isSef = getIntent().getBooleanExtra("isSef", false);
        phone = getIntent().getStringExtra("phone");
        String faceUrl = getIntent().getStringExtra("faceUrl");
        // With no faceUrl the image keeps whatever the layout gives it, and no empty URL reaches
        // the loader.
        if (!TextUtils.isEmpty(faceUrl)) {
            USCommUtil.loadPic(this, faceUrl, ivFace);
        }
        tvCollection.setOnClickListener(v -> {
            // A new object is built per click, so nothing from an earlier tap is carried into the
            // next request.
            RealNameAutnentication realName = new RealNameAutnentication();
            realName.setStatus(1);
            realName.setPhone(phone);
            ARouter.getInstance().build("/certification/face")
                    .withSerializable("realName", realName)
                    .withBoolean("isSef", isSef)
                    .withString("phone", phone)
                    .withInt("certification_jump_type", 2)
                    .navigation();
        });
    }

    /**
     * The capture flow posts this tag when it has finished.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
    private void killPage(String msg) {
        // The message is ignored; only the tag picks this method, and MAIN mode makes killMyself
        // run on the main thread.
        killMyself();
    }
}
