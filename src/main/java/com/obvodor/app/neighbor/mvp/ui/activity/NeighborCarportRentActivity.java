/*
 * Builds a carport rent or sale post, either new or as a change to the user's own post. initData
 * wires the form, pre-fills garage and space from the list screen's extras, and through whenEdited
 * loads an existing post into the form and keeps it in entity. On publish, the radio choices
 * become the numeric codes the presenter expects. entity decides between carportRentUpdate, which
 * keeps the post's community and sends no payment, and carportRent, which adds the chosen
 * community and the inherited payment fields. A positive amount routes through the pay page first.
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
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerNeighborComponent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPayEvent;
import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 车位出租/出售: the carport (garage, number, above (1) or under ground (2)), rent or sale
 * (tagCode 3 or 7), the price per month and a phone. "garageName" and "spaceName" come from the
 * carport list.
 */
@Route(path = "/neighbor/carportrent")
public class NeighborCarportRentActivity extends NeighborAddPostBaseActivity<NeighborPresenter> implements USBaseIView {
    private EditText etContent, etGarageName, etSpaceName, etRental, etPhone;
    private RadioGroup rgNature, rgMode;
    private TextView tvRentalLabel;
    /** The rent's unit (DetailVoBean: 1 按日租, 2 月租): a new post asks for 月租金, a 修改 keeps the post's own; a sale has none (0). */
    private int calcUnit = 2;
    /** The user's own post being changed (修改), or null for a new one. */
    private PostListEntity.RecordsBean entity;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.neighbor_activity_carport_rent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("车位出租");
        etContent = findViewById(R.id.etContent);
        etGarageName = findViewById(R.id.etGarageName);
        etSpaceName = findViewById(R.id.etSpaceName);
        etRental = findViewById(R.id.etRental);
        etPhone = findViewById(R.id.etPhone);
        rgNature = findViewById(R.id.rgNature);
        rgMode = findViewById(R.id.rgMode);
        tvRentalLabel = findViewById(R.id.tvRentalLabel);
        // Keeps the price label in step with the rent or sale choice as the user switches.
        rgMode.setOnCheckedChangeListener((group, checkedId) -> showUnit());
        // Only route extras from the carport list fill these; spaceName is read only when
        // garageName is present.
        if (getIntent().getStringExtra("garageName") != null) {
            etGarageName.setText(getIntent().getStringExtra("garageName"));
            etSpaceName.setText(getIntent().getStringExtra("spaceName"));
        }
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setOnClickListener(v -> submit());
        // The callback assigns entity before fill runs, so a later publish takes the update
        // branch. If whenEdited never calls back, entity stays null and a new post is made.
        whenEdited(mPresenter, post -> fill(entity = post));
    }

    /** The post's words, garage and space, phone, rent, kinds and pictures in the form. */
    private void fill(PostListEntity.RecordsBean post) {
        etContent.setText(post.getContent());
        etGarageName.setText(post.getGarageName());
        etSpaceName.setText(post.getSpaceName());
        etPhone.setText(post.getContactPhone());
        etRental.setText(post.getRental());
        // Only spaceNature 2 selects rbUnder; 1, any other value or a missing DetailVo selects
        // rbAbove.
        rgNature.check(post.getDetailVo() != null && post.getDetailVo().getSpaceNature() == 2 ? R.id.rbUnder : R.id.rbAbove);
        // tagCode "7" means sale; anything else, null included, means rent.
        rgMode.check("7".equals(post.getTagCode()) ? R.id.rbSell : R.id.rbRent);
        // A unit of 0, which is what publish stores for a sale, leaves the default 2, so an old
        // sale switched to rent shows 月租金.
        if (post.getDetailVo() != null && post.getDetailVo().getCalcUnit() > 0) {
            calcUnit = post.getDetailVo().getCalcUnit();
        }
        showUnit();
        // a 修改 keeps the post's community, so the current one (llChangeCommunity) is not offered
        findViewById(R.id.llChangeCommunity).setVisibility(View.GONE);
        // The post's existing picture urls go back into the picture grid.
        showPictures(post.getImgUrl());
    }

    /** The price's label says what it is: 售价, or the rent in its unit. */
    private void showUnit() {
        // For example, rbRent with calcUnit 1 gives 租金, with calcUnit 2 gives 月租金; rbSell gives 售价
        // whatever the unit.
        tvRentalLabel.setText(rgMode.getCheckedRadioButtonId() == R.id.rbSell ? "售价" : calcUnit == 2 ? "月租金" : "租金");
    }

    private boolean check() {
        // Only the price is required; empty content, phone, garage or space still publish.
        if (etRental.getText().toString().trim().isEmpty()) {
            ToasCustUtils.showText("请输入价格", 3);
            return false;
        }
        return true;
    }

    private void publish() {
        // rbUnder gives 2 and anything else 1, the same codes fill reads back.
        int spaceNature = rgNature.getCheckedRadioButtonId() == R.id.rbUnder ? 2 : 1;
        boolean sell = rgMode.getCheckedRadioButtonId() == R.id.rbSell;
        // An edit sends the post's id and its own communityText, and none of the payment fields.
        if (entity != null) {
            mPresenter.carportRentUpdate(entity.getId(), picAdapter.getData(), etContent.getText().toString(), entity.getCommunityText(),
                    etPhone.getText().toString(), etGarageName.getText().toString(), etSpaceName.getText().toString(),
                    spaceNature, sell ? 2 : 1, Integer.parseInt(etRental.getText().toString().trim()), sell ? 0 : calcUnit, sell ? 7 : 3);
            return;
        }
        // When tvChangeCommunity is null, an empty community text is sent; the payment fields come
        // from paySubmit or the base class.
        mPresenter.carportRent(picAdapter.getData(), etContent.getText().toString(), tvChangeCommunity == null ? "" : tvChangeCommunity.getText().toString(),
                etPhone.getText().toString(), etGarageName.getText().toString(), etSpaceName.getText().toString(),
                spaceNature, sell ? 2 : 1, Integer.parseInt(etRental.getText().toString().trim()), sell ? 0 : calcUnit, sell ? 7 : 3,
                totalPay, balancePay, wxPay, payPassword, amount, totalNum, description);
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
        // This check also applies to edits, so a positive amount sends them through the pay page
        // before publish.
        if (amount.doubleValue() > 0) {
            ARouter.getInstance().build("/neighbor/pay").withString("money", amount.toString()).navigation();
            return;
        }
        publish();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_pay")
    private void paySubmit(NeighborPayEvent event) {
        // Copied into the inherited fields before publish reads them.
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
        // Only closes the screen; publish has already sent the post.
        ToasCustUtils.showText("发布成功", 1);
        finish();
    }
}

