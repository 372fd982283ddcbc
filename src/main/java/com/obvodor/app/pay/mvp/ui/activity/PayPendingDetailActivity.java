/*
 * Shows one pending bill passed in through the Intent, lets the user adjust its start date or
 * period count, and starts payment through PayManager. initData fills the views from the
 * BillEntity; OnClick reveals detail rows, previews the meter photo, or calls payOrder.
 * PayManager's static flags isCreateOrderSuc and isBillPay are shared state: after an order is
 * created, onResume asks the presenter for the bill detail. payBillDetailSuc then either refreshes
 * the list over EventBus and closes the screen, or offers a retry dialog. onDestroy resets both
 * flags for the next screen.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.ItemTextNext;
import com.obvodor.app.pay.di.component.DaggerPayPendingDetailComponent;
import com.obvodor.app.pay.mvp.contract.PayPendingDetailContract;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.presenter.PayPendingDetailPresenter;
import com.obvodor.app.pay.mvp.presenter.PayPendingListPresenter;
import com.obvodor.app.pay.mvp.ui.adapter.PayPendingListItemAdapter;
import com.obvodor.app.paymanager.PayManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class PayPendingDetailActivity extends USBaseActivity<PayPendingDetailPresenter> implements PayPendingDetailContract.View {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.itnPrincipalName)
    ItemTextNext itnPrincipalName;
    @BindView(R.id.itnPriceUnit)
    ItemTextNext itnPriceUnit;
    @BindView(R.id.itnArea)
    ItemTextNext itnArea;
    @BindView(R.id.itnAmount)
    ItemTextNext itnAmount;
    @BindView(R.id.itnPrestore)
    ItemTextNext itnPrestore;
    @BindView(R.id.itnLateFee)
    ItemTextNext itnLateFee;
    @BindView(R.id.itnPreference)
    ItemTextNext itnPreference;
    @BindView(R.id.itnMeterPicture)
    ItemTextNext itnMeterPicture;
    @BindView(R.id.rgPayMethod)
    RadioGroup rgPayMethod;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.itnObject)
    ItemTextNext itnObject;
    @BindView(R.id.itnStartEndDate)
    ItemTextNext itnStartEndDate;
    @BindView(R.id.itnBillNo)
    ItemTextNext itnBillNo;
    @BindView(R.id.itnPeriod)
    ItemTextNext itnPeriod;
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * Tag text of the checked payment radio button, captured on pay click; payOrder parses it as
     * an int, so every tag must be numeric.
     */
    String payType;
    PayManager payManager;
    String communityId;
    /**
     * Bill shown on this screen; the period callback writes the new period count and amounts back
     * into it, so payOrder sends the values on screen.
     */
    BillEntity entity;
    /**
     * 房号状态,是否可用
     */
    boolean status;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayPendingDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.pay_activity_pending_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("生活缴费");
        // A missing extra counts as unusable, so btnPay then only shows the stop-using toast.
        status = getIntent().getBooleanExtra("status", false);
        entity = (BillEntity) getIntent().getSerializableExtra("entity");
        // Reaching init with an order already created means payment is done, so the list is told
        // to refresh and the screen closes; the lines after this if/else still run.
        if (PayManager.isCreateOrderSuc) {
            EventBus.getDefault().post("", "extra_pay_refresh_list");
            killMyself();
        } else {

            tvType.setText(entity.getBillType());
            if (!StringUtils.isEmpty(entity.getTypeIconUrl())) {
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                        .builder()
                        .url(entity.getTypeIconUrl())
                        .imageView(ivType)
                        .build());
            }
            tvMoney.setText("¥" + entity.getReceiveAmount());
            itnObject.setTextRight(entity.getPrincipalName());
            itnBillNo.setTextRight(entity.getBillNo());
            // The start/end date row is shown only for categories "1" and "2", but payOrder reads
            // it only while it is visible.
            if ("1".equals(entity.getBillCategory()) || "2".equals(entity.getBillCategory())) {
                itnStartEndDate.setVisibility(View.VISIBLE);
            }
            itnPrincipalName.setTextRight(entity.getBillRule());
            // Null price or quantity shows a dash placeholder instead of concatenating "null" with
            // the unit.
            itnPriceUnit.setTextRight(entity.getPrice() == null ? "——" : entity.getPrice() + entity.getPriceUnit());
            itnArea.setTextRight(entity.getQuantity() != null ? (entity.getQuantity() + entity.getQuantityUnit()) : "——");
            itnAmount.setTextRight("¥" + entity.getAmount());
            itnPrestore.setTextRight("¥" + entity.getPrestore());
            itnLateFee.setTextRight("¥" + entity.getLateFee());
            itnPreference.setTextRight("¥" + entity.getPreference());

            // A parking bill without a start date gets an editable range: start defaults to today,
            // end comes from the period count and unit.
            if (entity.isParking() && StringUtils.isEmpty(entity.getStartDate())) {
                itnStartEndDate.setHasNext(true);
                String startDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy/MM/dd"));
                PayPendingListItemAdapter.setDate(startDate, PayPendingListItemAdapter.getEndDate(startDate, entity.getPeriodNum(), entity.getPeriodUnit()), itnStartEndDate);

                itnStartEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePicker picker = new DatePicker(PayPendingDetailActivity.this);
                        picker.setDividerColor(Color.parseColor("#EDEDED"));
                        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
                        picker.setTextSize(22);
                        picker.setTopLineVisible(false);
                        picker.setTitleText("设置开始时间");
                        picker.setCancelText("取消");
                        picker.setSubmitText("确定");
                        picker.setSubmitTextSize(17);
                        picker.setSubmitTextColor(Color.parseColor("#5dd5c8"));
                        picker.setCancelTextColor(Color.parseColor("#999999"));
                        picker.setCancelTextSize(17);
                        picker.setTitleTextSize(19);
                        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
                        picker.setOffset(3);
                        picker.setTextSizeAutoFit(true);
                        picker.setLabel(null, null, null);

                        picker.setUseWeight(true);
                        picker.setDividerRatio(0);

                        // 只能从今天开始选
                        Calendar c = Calendar.getInstance();
                        // Calendar.MONTH is zero-based while the picker takes 1–12, hence +1; past
                        // dates cannot be picked.
                        picker.setRangeStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                        picker.setRangeEnd(2060, 12, 31);
                        picker.getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;

                        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                String start = year + "/" + month + "/" + day;
                                // Recomputes the end date from the picked start so the row always
                                // shows a full period.
                                PayPendingListItemAdapter.setDate(start, PayPendingListItemAdapter.getEndDate(start, entity.getPeriodNum(), entity.getPeriodUnit()), itnStartEndDate);
                            }
                        });
                        picker.show();

                    }
                });

            } else {
                PayPendingListItemAdapter.setDate(entity.getStartDate(), entity.getEndDate(), itnStartEndDate);
                // No-op listener makes the row inert when its dates are fixed.
                itnStartEndDate.setOnClickListener((v) -> {
                });
            }
            if ("1".equals(entity.getBillCategory())) {
                itnPeriod.setVisibility(View.VISIBLE);
                itnPeriod.setTextRight(entity.getPeriodNum() + entity.getPeriodUnitLabel());
                // The period is editable only when the bill carries a list of allowed periods.
                if (entity.getBillPeriod() != null) {
                    itnPeriod.setHasNext(true);
                    itnPeriod.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SinglePicker<String> picker = new SinglePicker<>(PayPendingDetailActivity.this, Arrays.asList(entity.getBillPeriod().getPeriods()));
                            picker.setLabel(entity.getBillPeriod().getPeriodUnitLabel());
                            picker.setItemWidth(120);
                            picker.setSubmitText("确定");
                            picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                                @Override
                                public void onItemPicked(int index, String item) {
                                    // The server recalculates the bill for the picked period; the
                                    // callback copies the returned values into both the views and
                                    // entity, keeping payOrder in sync.
                                    mPresenter.updatePeriod(entity.getBillId(), item, new PayPendingListPresenter.Callback() {
                                        @Override
                                        public void updatePeriodSuccess(BillEntity data) {
                                            entity.setPeriodNum(data.getPeriodNum());
                                            itnPeriod.setTextRight(item + data.getBillPeriod().getPeriodUnitLabel());
                                            PayPendingListItemAdapter.setPeriodDate(entity, data.getStartDate(), data.getEndDate(), itnStartEndDate);
                                            itnAmount.setTextRight("¥" + data.getAmount());
                                            entity.setAmount(data.getAmount());
                                            itnPreference.setTextRight("¥" + data.getPreference());
                                            entity.setPreference(data.getPreference());
                                            tvMoney.setText("¥" + data.getReceiveAmount());
                                            entity.setReceiveAmount(data.getReceiveAmount());
                                        }
                                    });
                                }
                            });
                            picker.setTopLineVisible(false);
                            picker.setLineColor(getResources().getColor(R.color.gray_999999));
                            picker.setLabelTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
                            picker.setSubmitTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
                            picker.setCancelTextColor(getResources().getColor(R.color.gray_999999));
                            picker.setPressedTextColor(getResources().getColor(R.color.gray_999999));
                            picker.setTextColor(getResources().getColor(R.color.black_333333));
                            picker.setTextSize(22);
                            picker.setCancelTextSize(17);
                            picker.setSubmitTextSize(17);
                            picker.setTitleText("周期数");
                            picker.setTitleTextSize(19);
                            picker.getWindow().getAttributes().width = getResources().getDisplayMetrics().widthPixels;
                            picker.show();
                        }
                    });
                }
            }
        }
        // Preselects a payment method so getCheckedRadioButtonId never returns -1 when pay is
        // clicked.
        rgPayMethod.check(R.id.rbAlipay);

        payManager = new PayManager(this);

    }

    @OnClick({R.id.tvMore, R.id.itnMeterPicture, R.id.btnPay})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Expands the collapsed detail rows once; which extra rows appear depends on bill
            // category.
            case R.id.tvMore:
                tvMore.setVisibility(View.GONE);
                itnBillNo.setVisibility(View.VISIBLE);
                itnPrincipalName.setVisibility(View.VISIBLE);
                itnPriceUnit.setVisibility(View.VISIBLE);
                itnAmount.setVisibility(View.VISIBLE);
                itnLateFee.setVisibility(View.VISIBLE);
                itnPreference.setVisibility(View.VISIBLE);
                if ("1".equals(entity.getBillCategory()) || "2".equals(entity.getBillCategory())) {
                    itnArea.setVisibility(View.VISIBLE);
                    itnPrestore.setVisibility(View.VISIBLE);
                    if ("2".equals(entity.getBillCategory())) {
                        itnMeterPicture.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(entity.getMeterPicture())) {
                            itnMeterPicture.setTextRight("无");
                            // Replacing the listener here stops a click from previewing an empty
                            // image URL.
                            itnMeterPicture.setOnClickListener((v) -> {
                            });
                        }
                    }
                } else if ("5".equals(entity.getBillCategory())) {
                }
                break;
            case R.id.itnMeterPicture:
                // Preview always holds exactly one image, the bill's meter photo, starting at
                // index 0.
                List<String> listUrls = new ArrayList<>();
                listUrls.add(entity.getMeterPicture());
                ImagePreview
                        .getInstance()
                        .setContext(this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        // 直接传url List
                        .setImageList(listUrls)
                        // 开启预览
                        .start();
                break;
            case R.id.btnPay:
                if (status) {
                    // isBillPay is cleared before ordering so a second tap cannot start another
                    // payment; onDestroy sets it back to true.
                    if (PayManager.isBillPay && USCommUtil.isNotFastClick()) {
                        PayManager.isBillPay = false;
                        RadioButton rbTemp = findViewById(rgPayMethod.getCheckedRadioButtonId());
                        payType = rbTemp.getTag().toString();
                        payOrder();
                    }
                } else {
                    ToasCustUtils.showText(getResources().getString(R.string.stop_using_tips), 3);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the payment flow with an order created, the bill's server status is
        // checked to learn the result.
        if (PayManager.isCreateOrderSuc) {
            getPayBillDetail();
        }
    }

    private void payOrder() {
        Map params = new HashMap();
        params.put("payType", payType);
        params.put("billId", entity.getBillId());
        // Sends the start date only when the row is visible and holds a dash after position 0:
        // text "yyyy/MM/dd-yyyy/MM/dd" yields "yyyy-MM-dd".
        if (itnStartEndDate.getVisibility() == View.VISIBLE && itnStartEndDate.getTextRight().indexOf("-") > 0)
            params.put("startDate", itnStartEndDate.getTextRight().substring(0, itnStartEndDate.getTextRight().indexOf("-")).replaceAll("/", "-"));
        // A period count of zero or less is left out of the request.
        if (entity.getPeriodNum() > 0)
            params.put("periodNum", entity.getPeriodNum());
        payManager.setPayType(Integer.parseInt(payType));
        payManager.payOrder("pay/app/bill/pay", params);
    }

    private void getPayBillDetail() {
        // Skips the query if the presenter has not been injected.
        if (mPresenter != null) {
            mPresenter.payBillDetail(entity.getBillId(), 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static flags outlive this screen, so they are reset here or the next detail screen would
        // close itself or refuse to pay.
        PayManager.isCreateOrderSuc = false;
        PayManager.isBillPay = true;
    }

    @Override
    public void payBillDetailSuc(BaseResponse<BillEntity> billDetailRes) {
        // The flag is cleared first so a later onResume does not query again.
        PayManager.isCreateOrderSuc = false;
        if (billDetailRes.getData() != null) {
            // Only status 3 counts as paid; any other status or a missing body opens the retry
            // dialog.
            if (billDetailRes.getData().getStatus() == 3) {
                EventBus.getDefault().post("", "extra_pay_refresh_list");
                killMyself();
            } else
                payFailDialog("查询支付结果失败");
        } else
            payFailDialog("查询支付结果失败");
    }

    @Override
    public void payBillDetailFail(String msg) {
        // While the flag is still set, the failure came from a result check and gets a retry
        // dialog; otherwise it is just shown as a toast.
        if (PayManager.isCreateOrderSuc)
            payFailDialog("查询支付结果失败");
        else
            ToasCustUtils.showText(msg, 3);
        PayManager.isCreateOrderSuc = false;
    }

    private void payFailDialog(String msg) {
        new CommonDialog.Builder(this)
                .setTitle("提示")
                .setContent(msg)
                .setConfirmButton("重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry queries the created order's status again instead of starting a
                        // new payment.
                        PayManager.isCreateOrderSuc = true;
                        getPayBillDetail();
                    }
                })
                .create()
                .show();
    }
}
