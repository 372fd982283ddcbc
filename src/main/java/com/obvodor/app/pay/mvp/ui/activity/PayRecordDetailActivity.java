/*
 * Shows the details of one paid bill. initData reads a BillEntity from the intent extra "entity"
 * and asks the presenter for its detail by bill id. payBillDetailSuc then fills the rows from the
 * returned entity. Area, prestore and the date range are shown only for bill category "1" or "2",
 * and the meter picture row only for "2". The meter picture preview uses the picture from the
 * intent's entity.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.ItemTextNext;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.pay.di.component.DaggerPayRecordDetailComponent;
import com.obvodor.app.pay.mvp.contract.PayRecordDetailContract;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.presenter.PayRecordDetailPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class PayRecordDetailActivity extends USBaseActivity<PayRecordDetailPresenter> implements PayRecordDetailContract.View {

    ItemTextNext tvAmount;
    ItemTextNext tvPrincipalName;
    ItemTextNext tvStartEndDate;
    ItemTextNext tvProject;
    ItemTextNext tvPriceUnit;
    TextView tvType;
    ImageView ivType;
    TextView tvTotalAmount;
    ItemTextNext tvArea;
    ItemTextNext tvPrestore;
    ItemTextNext tvLateFee;
    ItemTextNext tvPreference;
    ItemTextNext tvMeterPicture;
    ItemTextNext tvPaymentType;
    ItemTextNext tvPayTime;
    ItemTextNext tvBillNo;
    ItemTextNext tvTransactionNo;
    ItemTextNext tvCommunityName;
    MultipleStatusView multipleStatusView;

    BillEntity entity;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.pay_activity_record_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayRecordDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("缴费记录");
        // With no extra, entity is null and getBillId throws NullPointerException; the retry click
        // and the preview read this same field.
        entity = (BillEntity) getIntent().getSerializableExtra("entity");
        if (mPresenter != null) {
            mPresenter.payBillDetail(entity.getBillId());
        }
        setMultipleStatusView();
        // This listener reads the field entity from the intent; payBillDetailSuc's parameter
        // shadows that field and does not replace it.
        tvMeterPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add(entity.getMeterPicture());
                ImagePreview.getInstance()
                        .setContext(PayRecordDetailActivity.this)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setImageList(list)
                        .start();
            }
        });
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.payBillDetail(entity.getBillId());
                }
            }
        });
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) multipleStatusView.showContentLayout();
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) multipleStatusView.showEmptyLayout();
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) multipleStatusView.showErrorLayout();
    }

    @Override
    public void payBillDetailSuc(BillEntity entity) {
        // The icon is loaded only when a URL is present; otherwise ivType keeps whatever image it
        // already had.
        if (!StringUtils.isEmpty(entity.getTypeIconUrl())) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                    .url(entity.getTypeIconUrl())//网址
                    .imageView(ivType)//需要显示图片的控件
                    .build());
        }

        // The late fee and preference rows are shown for every category.
        tvPreference.setVisibility(View.VISIBLE);
        tvLateFee.setVisibility(View.VISIBLE);
        tvLateFee.setTextRight("¥" + entity.getLateFee());
        tvPreference.setTextRight("¥" + entity.getPreference());

        // For categories other than "1" or "2", these rows keep the visibility they have in the
        // layout.
        if ("1".equals(entity.getBillCategory()) || "2".equals(entity.getBillCategory())) {
            tvPrestore.setVisibility(View.VISIBLE);
            tvArea.setVisibility(View.VISIBLE);
            // A null quantity shows the dash placeholder; otherwise the quantity and unit are
            // joined with no space, so 12 and "m²" give "12m²".
            tvArea.setTextRight( entity.getQuantity() == null ?"——": entity.getQuantity() + entity.getQuantityUnit());
            tvPrestore.setTextRight("¥" + entity.getPrestore());

            tvStartEndDate.setVisibility(View.VISIBLE);
            // Each date is split after its fifth character, for example a 10-character value gives
            // 5 characters in app_gray99 and 5 in app_gray4e. The start and end are joined by a
            // dash. If either date is null or has 5 characters or fewer, the row stays visible but
            // its text is not set here.
            if (entity.getStartDate() != null && entity.getStartDate().length() > 5 && entity.getEndDate() != null && entity.getEndDate().length() > 5) {
                String startStrFront = entity.getStartDate().substring(0, 5);
                String startStrBack = entity.getStartDate().substring(5);
                String endStrFront = entity.getEndDate().substring(0, 5);
                String endStrBack = entity.getEndDate().substring(5);

                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append(startStrFront).setForegroundColor(getResources().getColor(R.color.app_gray99))
                        .append(startStrBack).setForegroundColor(getResources().getColor(R.color.app_gray4e))
                        .append("-")
                        .append(endStrFront).setForegroundColor(getResources().getColor(R.color.app_gray99))
                        .append(endStrBack).setForegroundColor(getResources().getColor(R.color.app_gray4e))
                        .create();
                tvStartEndDate.setTextRight(spannableStringBuilder);
            }

            if ("2".equals(entity.getBillCategory())) {
                tvMeterPicture.setVisibility(View.VISIBLE);
                // With no picture, the row shows a placeholder and its listener becomes a no-op,
                // so the preview from initData can't open. When a picture exists, that listener is
                // kept.
                if (StringUtils.isEmpty(entity.getMeterPicture())) {
                    tvMeterPicture.setTextRight("无");
                    tvMeterPicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        }


        tvType.setText(entity.getBillType());
        tvTotalAmount.setText("-¥" + entity.getReceiveAmount());
        tvAmount.setTextRight("¥" + entity.getAmount());
        tvPrincipalName.setTextRight(entity.getPrincipalName());
        tvProject.setTextRight(entity.getBillRule());
        // A null price shows the dash placeholder; otherwise price and unit are joined with no
        // space.
        tvPriceUnit.setTextRight(entity.getPrice() != null ? entity.getPrice() + entity.getPriceUnit() : "——");
        tvPaymentType.setTextRight(entity.getPaymentLabel());
        tvPayTime.setTextRight(entity.getPayTimeCompact());
        tvBillNo.setTextRight(entity.getBillNo());
        tvTransactionNo.setTextRight(entity.getTransactionNo());
        tvCommunityName.setTextRight(entity.getCommunityName());
    }
}
