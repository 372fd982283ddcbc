/*
 * Shows the outcome of a talent-role application. initData asks the presenter for the current
 * talent info, and checkTalentInfoSuc stores the entity and its auditStatus. For status 2, 3 or 4
 * it then draws a three-step indicator, tip text and action cards; for status 1 it goes to the
 * intro route instead. The cvNo card opens the tag route with the stored entity. The cvYes card
 * acts only at status 4: it asks the presenter whether editing is allowed, and
 * isUpdateTalentInfoSuc then shows a confirm dialog before the same navigation.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.mine.di.component.DaggerTalentExamineResultComponent;
import com.obvodor.app.mine.mvp.contract.TalentExamineResultContract;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.obvodor.app.mine.mvp.presenter.TalentExamineResultPresenter;
import com.jess.arms.di.component.AppComponent;

/*达人角色申请审核结果界面*/
public class TalentExamineResultActivity extends USBaseActivity<TalentExamineResultPresenter>
        implements TalentExamineResultContract.View{


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.ivComplete)
    ImageView ivComplete;
    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.cvNo)
    CardView cvNo;
    @BindView(R.id.cvYes)
    CardView cvYes;

    @BindView(R.id.tvOne)
    AppCompatTextView tvOne;
    @BindView(R.id.tvTwo)
    AppCompatTextView tvTwo;
    @BindView(R.id.tvThree)
    AppCompatTextView tvThree;
    @BindView(R.id.tvResultOne)
    TextView tvResultOne;
    @BindView(R.id.tvResult)
    TextView tvResult;

    /**
     * Stays 0 until the presenter answers, so cvYes does nothing before then.
     */
    private int auditStatus;
    /**
     * Passed to the tag route as the Serializable extra "talentInfo". It stays null until
     * checkTalentInfoSuc gets a non-null entity.
     */
    private TalentUserInfoEntity talentUserInfoEntity;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTalentExamineResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_talent_examine_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SkinUtils.setImageColorSkin(ivEdit, R.attr.ctzh__skin_main_color);
        SkinUtils.setImageColorSkin(ivComplete, R.attr.ctzh__skin_main_color);
        // The result comes back through checkTalentInfoSuc.
        if(mPresenter!=null){
            mPresenter.checkTalentInfo();
        }
        cvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/talent/tag")
                        .withSerializable("talentInfo",talentUserInfoEntity)
                        .navigation();
                // Finishing after navigating takes this result screen off the back stack.
                finish();
            }
        });
        cvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the approved state (4) may ask to edit; other states ignore the tap.
                if(auditStatus==4){
                    if(mPresenter!=null){
                        mPresenter.isUpdateTalentInfo();
                    }
                }
            }
        });
    }
    //重新修改达人信息
    private void sureDialog() {
        // Warns that editing sends the info back for review. Confirming does the same navigation
        // as the cvNo card.
        new CommonDialog.Builder(mContext).setContent("修改达人认证信息，需要平台重新审核，审核未成功期间，达人服务均为下架状态，待达人认证信息再次审核通过后才能上架。")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/talent/tag")
                                .withSerializable("talentInfo",talentUserInfoEntity)
                                .navigation();
                        finish();
                    }
                }).create().show();
    }
    @Override
    public void checkTalentInfoSuc(TalentUserInfoEntity talentUserInfoEntity) {
        // A null entity leaves the screen as it was inflated, and so does any status other than 1
        // to 4.
        if(talentUserInfoEntity!=null){
            this.talentUserInfoEntity=talentUserInfoEntity;
            auditStatus = talentUserInfoEntity.getAuditStatus();
            // Under review: steps one and two are filled, step three is outlined, only cvYes is
            // shown, and the edit icon is hidden.
            if (auditStatus==2){
                toolbar_title.setText("审核中");
                tvTips.setText("温馨提示：信息已提交，正在审核中，请耐心等待");
                tvOne .setBackgroundResource(R.drawable.circle_primary);
                tvOne.setTextColor(getResources().getColor(R.color.white));
                tvTwo.setBackgroundResource(R.drawable.circle_primary);
                tvTwo.setTextColor(getResources().getColor(R.color.white));
                tvThree.setBackgroundResource(R.drawable.circle_gray33_line);
                tvThree.setTextColor(getResources().getColor(R.color.app_gray33));

                SkinUtils.setBgColorSkin(tvOne, R.attr.ctzh__skin_main_color);
                SkinUtils.setBgColorSkin(tvTwo, R.attr.ctzh__skin_main_color);
                SkinUtils.setBgColorSkin(tvThree, R.attr.ctzh__skin_gray33);

                cvNo.setVisibility(View.GONE);
                cvYes.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.GONE);
            }else if(auditStatus==3){
                // Rejected: step one turns red, the reject reason is shown in tvResult, and only
                // cvNo is shown so the user can go back and change the info.
                toolbar_title.setText("审核未通过");
                tvTips.setText("温馨提示：审核未通过，请根据提示修改资料");
                tvOne .setBackgroundResource(R.drawable.circle_red_e60404);
                tvOne.setTextColor(getResources().getColor(R.color.white));
                tvTwo.setBackgroundResource(R.drawable.circle_primary);
                tvTwo.setTextColor(getResources().getColor(R.color.white));
                tvThree.setBackgroundResource(R.drawable.circle_gray33_line);
                tvThree.setTextColor(getResources().getColor(R.color.app_gray33));

                SkinUtils.setBgColorSkin(tvOne, R.attr.ctzh__skin_app_rede60404);
                SkinUtils.setBgColorSkin(tvTwo, R.attr.ctzh__skin_main_color);
                SkinUtils.setBgColorSkin(tvThree, R.attr.ctzh__skin_gray33);

                cvNo.setVisibility(View.VISIBLE);
                cvYes.setVisibility(View.GONE);

                tvResultOne .setBackgroundResource(R.drawable.circle_red_e60404);
                tvResultOne.setTextColor(getResources().getColor(R.color.white));
                tvResult.setText(talentUserInfoEntity.getRejectReason());
            }else if(auditStatus==4){
                // Approved: all three steps are filled, cvYes and the edit icon are shown, and
                // this is the only state whose cvYes tap reaches the presenter.
                toolbar_title.setText("审核通过");
                tvTips.setText("温馨提示：恭喜成为达人一族，马上发布达人服务");
                tvOne .setBackgroundResource(R.drawable.circle_primary);
                tvOne.setTextColor(getResources().getColor(R.color.white));
                tvTwo.setBackgroundResource(R.drawable.circle_primary);
                tvTwo.setTextColor(getResources().getColor(R.color.white));
                tvThree.setBackgroundResource(R.drawable.circle_primary);
                tvThree.setTextColor(getResources().getColor(R.color.white));

                SkinUtils.setBgColorSkin(tvOne, R.attr.ctzh__skin_main_color);
                SkinUtils.setBgColorSkin(tvTwo, R.attr.ctzh__skin_main_color);
                SkinUtils.setBgColorSkin(tvThree, R.attr.ctzh__skin_main_color);


                cvNo.setVisibility(View.GONE);
                cvYes.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.VISIBLE);

            }else if(auditStatus==1){
                // Status 1 leaves this screen for the intro route.
                ARouter.getInstance().build("/talent/intro").navigation();
                killMyself();
            }
        }
    }

    @Override
    public void isUpdateTalentInfoSuc() {
        // Only after the presenter allows editing does the user see the confirm dialog.
        sureDialog();
    }
}
