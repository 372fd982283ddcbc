/*
 * Collects a plain post (text, pictures from the inherited picAdapter and one kind from the post
 * dictionary) and hands it to NeighborPresenter.commonAdd. The publish button runs submit. submit
 * validates, then either publishes at once or, when a red packet amount is set, opens the pay page
 * and waits for the "extra_neighbor_pay" event to publish with the chosen payment. The payment
 * fields, amount, totalNum and description are inherited state shared with the base class.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;

import java.util.List;

/**
 * 发布普通帖: text, pictures, one of the plain post's kinds (the dictionary entries of type 1) and an optional red packet.
 * "activityId" ties the post to an activity; "entity" (an own post) fills the text in again.
 */
@Route(path = "/neighbor/commonadd")
public class NeighborCommonAddActivity extends NeighborAddPostBaseActivity<NeighborPresenter> implements USBaseIView {
    private EditText etContent;
    private RadioGroup rgTags;
    /**
     * Read once in initData from the intent and passed unchanged as the last argument of every
     * commonAdd call; it is null when the screen was opened without it.
     */
    private String activityId;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_common_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("发布");
        activityId = getIntent().getStringExtra("activityId");
        etContent = findViewById(R.id.etContent);
        rgTags = findViewById(R.id.rgTags);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setOnClickListener(v -> submit());
        // Each kept entry becomes a radio button with a generated id and a tag holding the entry's
        // code as a string, so publish can map the checked id back to the code. The first button
        // added is checked: for entries typed 2, 1, 1 only the last two appear, and the first of
        // them is preselected.
        List<DictListEntity.DictEntity> tags = NeighborPostDict.INSTANCE.getDictEntity();
        for (DictListEntity.DictEntity tag : tags) {
            // the plain post's own kinds: the dictionary entries of its type (1)
            if (tag.getType() != 1) {
                continue;
            }
            RadioButton rb = new RadioButton(this);
            rb.setId(View.generateViewId());
            rb.setText(tag.getValue());
            rb.setTag(String.valueOf(tag.getCode()));
            rgTags.addView(rb);
            if (rgTags.getChildCount() == 1) {
                rb.setChecked(true);
            }
        }
        // Only the text is carried over from the passed post; pictures and kind are not, and
        // publish still always calls commonAdd.
        PostListEntity.RecordsBean entity = (PostListEntity.RecordsBean) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            etContent.setText(entity.getContent());
        }
    }

    private boolean check() {
        // Text or at least one picture is enough. The post is refused only when the trimmed text
        // is blank and the grid is empty, for example spaces only with no pictures.
        if (etContent.getText().toString().trim().isEmpty() && picAdapter.getData().isEmpty()) {
            ToasCustUtils.showText("请输入内容", 3);
            return false;
        }
        return true;
    }

    private void publish() {
        // With no radio button checked (no type-1 entries) the id is View.NO_ID, findViewById
        // returns null and the kind is sent as an empty string.
        View checked = rgTags.findViewById(rgTags.getCheckedRadioButtonId());
        String tagId = checked == null ? "" : (String) checked.getTag();
        mPresenter.commonAdd(picAdapter.getData(), etContent.getText().toString(), tagId, totalPay, balancePay,
                wxPay, payPassword, amount, totalNum, description, activityId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNeighborComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * With a red packet to pay for, submitting opens the pay page first; publishing then resumes
     * in paySubmit with the payment choices.
     */
    private void submit() {
        if (!check()) {
            return;
        }
        if (amount.doubleValue() > 0) {
            ARouter.getInstance().build("/neighbor/pay").withString("money", amount.toString()).navigation();
            return;
        }
        publish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event) {
        wxPay = event.getWxPay();
        balancePay = event.getBalancePay();
        payPassword = event.getPassword();
        totalPay = event.getTotalPay();
        publish();
    }

    /**
     * Fired after a successful WeChat payment; the post counts as published.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_wxpay_success")
    private void wxPaySuccess(String string) {
        ToasCustUtils.showText("发布成功", 1);
        finish();
    }
}

