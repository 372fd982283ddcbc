/*
 * First step of the talent application. Every tag of every dictionary group becomes a radio button
 * in one group, so exactly one tag across all groups can be chosen, and the user adds a free-text
 * introduction. The next button validates both, then opens the credential step with the tag code,
 * the trimmed text as "customCode" and the unchanged talentInfo, and leaves this step through
 * killMyself.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.obvodor.app.neighbor.di.component.DaggerTalentApplyComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.obvodor.app.neighbor.mvp.presenter.TalentApplyPresenter;

import java.util.List;

/**
 * 达人申请, first step: the talent tag (from the talent dictionary) and what the talent offers.
 * "talentInfo" (an existing application) fills both in; the next step is the credential.
 */
@Route(path = "/talent/tag")
public class TalentTagActivity extends USBaseActivity<TalentApplyPresenter> implements USBaseIView {
    private RadioGroup rgTags;
    private EditText etContent;
    /**
     * Null for a new application; otherwise it supplies the preselected tag and the text and is
     * forwarded to the next step.
     */
    private TalentUserInfoEntity talentInfo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTalentApplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_talent_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("达人申请");
        rgTags = findViewById(R.id.rgTags);
        etContent = findViewById(R.id.etContent);
        talentInfo = (TalentUserInfoEntity) getIntent().getSerializableExtra("talentInfo");
        List<TalentTagListEntity.ListBean> groups = NeighborTalentDict.INSTANCE.getDictEntity();
        for (TalentTagListEntity.ListBean group : groups) {
            // Groups without children add nothing.
            if (group.getChild() == null) {
                continue;
            }
            for (TalentTagListEntity.Child child : group.getChild()) {
                // The generated id lets getCheckedRadioButtonId identify the button. The tag keeps
                // the child code as a string so it compares with talentInfo's tag code and travels
                // as a string extra.
                RadioButton rb = new RadioButton(this);
                rb.setId(View.generateViewId());
                rb.setText(child.getValue());
                rb.setTag(String.valueOf(child.getCode()));
                rgTags.addView(rb);
                // A stored tag code that matches no child leaves nothing checked, so the user must
                // pick again. For example, a stored code "7" with children coded 3 and 5
                // preselects none.
                if (talentInfo != null && String.valueOf(child.getCode()).equals(talentInfo.getTagCode())) {
                    rb.setChecked(true);
                }
            }
        }
        if (talentInfo != null) {
            etContent.setText(talentInfo.getCustomCode());
        }
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            View checked = rgTags.findViewById(rgTags.getCheckedRadioButtonId());
            // No checked button means getCheckedRadioButtonId returned View.NO_ID, for which
            // findViewById returns null.
            if (checked == null) {
                ToasCustUtils.showText("请选择达人标签", 3);
                return;
            }
            if (etContent.getText().toString().trim().isEmpty()) {
                ToasCustUtils.showText("请输入达人介绍", 3);
                return;
            }
            ARouter.getInstance().build("/talent/auth")
                    .withString("tagCode", (String) checked.getTag())
                    .withString("customCode", etContent.getText().toString().trim())
                    .withSerializable("talentInfo", talentInfo)
                    .navigation();
            killMyself();
        });
    }
}
