/*
 * Shows a face-collection prompt screen with one button that opens the face capture route, and
 * closes itself when a String event with the kill tag arrives. setupActivityComponent injects the
 * presenter through Dagger, initView supplies the layout id, and initData skins the button and
 * attaches its click handler. The tvCollection field is filled by
 * CertificationCollectionFaceActivity_ViewBinding, so it must be bound before initData runs.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.certification.di.component.DaggerCertificationCollectionFaceComponent;
import com.obvodor.app.certification.mvp.contract.CertificationCollectionFaceContract;
import com.obvodor.app.certification.mvp.presenter.CertificationCollectionFacePresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CertificationCollectionFaceActivity extends USBaseActivity<CertificationCollectionFacePresenter> implements CertificationCollectionFaceContract.View {

    /**
     * Assigned from the layout by the view binding class, not by this activity.
     */
    QMUIRoundButton tvCollection;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCertificationCollectionFaceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_certification_collection_face; //设置页面ID
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Skins the button's text, border and background from the main-color and transparent theme
        // attributes.
        SkinUtils.setTextAndBorderAndBackColorSkin(tvCollection,R.attr.ctzh__skin_main_color,R.attr.ctzh__skin_transparent);
        tvCollection.setOnClickListener(new View.OnClickListener() {  //采集人脸
            @Override
            public void onClick(View v) {
                // Opens the face route with no extras, while CertificationCompleteActivity adds
                // the record, isSef, phone and jump type when it opens the same path.
                ARouter.getInstance().build("/certification/face").navigation();
            }
        });
    }

    /**
     * Runs on the main thread for any String posted with this tag, whatever its content.
     * CertificationCompleteActivity listens for the same tag and reloads, so one post closes this
     * screen and refreshes that one.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_kill_collectionface")
    private void killPage(String msg){
        killMyself();
    }
}
