/*
 * Second step of the talent application: the user picks one credential picture, which replaces the
 * preview. The submit button sends it through TalentApplyPresenter.submit with the custom text and
 * tag carried over from the first step. picPath holds either the existing application's remote
 * picture or the compressed local file chosen most recently. The presence of talentInfo tells
 * submit whether an application is being changed.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.obvodor.app.neighbor.di.component.DaggerTalentApplyComponent;
import com.obvodor.app.neighbor.mvp.presenter.TalentApplyPresenter;

/**
 * 达人认证, second step: a picture of the credential, sent with the tag and text of the first step
 * ("tagCode", "customCode"). With "talentInfo" the existing application is changed instead.
 */
@Route(path = "/talent/auth")
public class TalentAuthActivity extends PASelectImageActivity<TalentApplyPresenter> implements USBaseIView {
    private ImageView ivPic;
    /**
     * Null until an existing picture or a newly chosen one is known; submitting while it is null
     * or empty is refused.
     */
    private String picPath;
    private TalentUserInfoEntity talentInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTalentApplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_talent_auth;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("达人认证");
        ivPic = findViewById(R.id.ivPic);
        talentInfo = (TalentUserInfoEntity) getIntent().getSerializableExtra("talentInfo");
        // Without a stored picture the preview stays as in the layout, and a new picture must be
        // chosen before submitting.
        if (talentInfo != null && talentInfo.getImgUrl() != null) {
            picPath = talentInfo.getImgUrl();
            USCommUtil.loadBorder1(this, picPath, 4, ivPic, R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_error_img);
        }
        ivPic.setOnClickListener(v -> ImagePicker.INSTANCE.initSingle(this, true));
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (picPath == null || picPath.isEmpty()) {
                ToasCustUtils.showText("请上传资质证明", 3);
                return;
            }
            // The extras are read again at submit time: customCode goes first, then tagCode, and
            // the final flag is true exactly when talentInfo was passed.
            mPresenter.submit(getIntent().getStringExtra("customCode"), getIntent().getStringExtra("tagCode"), picPath, talentInfo != null);
        });
    }

    @Override
    public void onSelectImageSuccessSingle(PASImage image) {
        picPath = image.getCompressPath();
        USCommUtil.loadBorder1(this, picPath, 4, ivPic, R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_error_img);
    }
}
