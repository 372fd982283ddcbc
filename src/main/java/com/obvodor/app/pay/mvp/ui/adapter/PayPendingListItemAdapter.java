/*
 * Binds pending bills to two row layouts: a compact summary row (type 0) and an expanded pay card
 * (type 1). On the pay card the user can pick a start date for a parking bill that has none,
 * change the period count through the presenter, reveal the detail rows and start a payment.
 * setDate writes each range as "start-end" text with the first five characters of each date grey,
 * and getEndDate computes the inclusive last day of N periods from a "yyyy/MM/dd" date. The pay
 * button reads the start date back out of that shown text, so the pay event depends on the format
 * setDate writes. Paying clears PayManager.isBillPay and posts a PayEvent on EventBus tagged
 * "extra_pay_list_request", and while that flag stays false further taps post nothing.
 */
package com.obvodor.app.pay.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.ItemTextNext;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.PayEvent;
import com.obvodor.app.pay.mvp.presenter.PayPendingListPresenter;
import com.obvodor.app.paymanager.PayManager;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Each row's layout follows the item type its BillEntity reports, which BaseMultiItemQuickAdapter
 * matches against the layouts registered in the constructor.
 */
public class PayPendingListItemAdapter extends BaseMultiItemQuickAdapter<BillEntity, BaseViewHolder> {
    Activity activity;
    PayPendingListPresenter mPresenter;
    String communityId;
    /**
     * When false, the pay button never posts a payment and only shows the stop-using toast.
     */
    boolean status;

    public PayPendingListItemAdapter(Activity activity, PayPendingListPresenter mPresenter, String communityId, List<BillEntity> data, boolean status) {
        super(data);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.communityId = communityId;
        this.status = status;
        // Type 0 is the summary row and type 1 the expanded card with the pay controls; convert
        // switches on these same two numbers.
        addItemType(0, R.layout.pay_pending_type_item);
        addItemType(1, R.layout.pay_pending_expand_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity value) {
        // Type label and icon are shared by both layouts; the icon is requested only when the bill
        // has a non-empty URL.
        helper.setText(R.id.tvType, value.getBillType());
        if (!StringUtils.isEmpty(value.getTypeIconUrl()))
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                    ImageConfigImpl.builder()
                            .url(value.getTypeIconUrl())
                            .imageView((ImageView) helper.getView(R.id.ivType))
                            .build());

        switch (helper.getItemViewType()) {
            case 0: {
                // The range is hidden first so that a reused row keeps no range from an earlier
                // bill when this bill shows none.
                helper.setGone(R.id.tvDate, true);
                // Status 2 is the only status that shows an amount due. Every other status shows
                // the principal together with the date the bill is paid up to.
                if (value.getStatus() == 2) {
                    // Both dates must be longer than five characters so that substring(5) has text
                    // to return; otherwise only the principal name is shown.
                    if (value.getStartDate() != null && value.getStartDate().length() > 5
                            && value.getEndDate() != null && value.getEndDate().length() > 5) {
                        // For a yyyy/MM/dd value the first five characters are the year and its
                        // slash, drawn grey, and the rest is the month and day, drawn dark.
                        String startDate1 = value.getStartDate().substring(0, 5);
                        String startDate2 = value.getStartDate().substring(5);
                        String endDate1 = value.getEndDate().substring(0, 5);
                        String endDate2 = value.getEndDate().substring(5);
                        helper.setText(R.id.tvObject, value.getPrincipalName());
                        helper.setGone(R.id.tvDate, false);
                        //缴费周期
                        helper.setText(R.id.tvDate, new SpanUtils()
                                .append(startDate1).setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .append(startDate2).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e))
                                .append("-")
                                .append(endDate1).setForegroundColor(getContext().getResources().getColor(R.color.app_gray99))
                                .append(endDate2).setForegroundColor(getContext().getResources().getColor(R.color.app_gray4e))
                                .create());
                    } else {
                        helper.setText(R.id.tvObject, value.getPrincipalName());
                    }

                    //应缴金额
                    helper.setText(R.id.tvMoney, new SpanUtils()
                            .append("待缴")
                            .append("¥" + value.getReceiveAmount()).setFontSize(18, true)
                            .create());
                    SkinUtils.setTextColorSkin(helper.getView(R.id.tvMoney), R.attr.ctzh__skin_main_color);
                } else {
                    // The principal and the paid-up end date are joined with " | 缴至", and the
                    // amount reads "暂无待缴" in the skin's grey.
                    helper.setText(R.id.tvObject, value.getPrincipalName()
                            + " | 缴至" + value.getEndDate());
                    helper.setText(R.id.tvMoney, "暂无待缴");
                    SkinUtils.setTextColorSkin(helper.getView(R.id.tvMoney), R.attr.ctzh__skin_gray99);
                }
                break;
            }
            case 1: {

                // These views are captured here and reused by the click handlers and presenter
                // callback below, so those handlers update this holder's views.
                TextView tvMoney = helper.getView(R.id.tvMoney);
                ItemTextNext itnObject = helper.getView(R.id.itnObject);
                ItemTextNext itnStartEndDate = helper.getView(R.id.itnStartEndDate);
                // A parking bill with no start of its own starts today by default. Its end comes
                // from the period count and unit, and the range row becomes tappable so a
                // different start can be picked.
                if (value.isParking() && StringUtils.isEmpty(value.getStartDate())) {
                    itnStartEndDate.setHasNext(true);
                    // The pattern must match the one getEndDate parses, or the computed end date
                    // would be wrong.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                    String startDate = TimeUtils.getNowString(formatter);
                    String endDate = getEndDate(startDate, value.getPeriodNum(), value.getPeriodUnit());
                    setDate(startDate, endDate, itnStartEndDate);
                    itnStartEndDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DatePicker picker = new DatePicker(activity);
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
                            Calendar calendar = Calendar.getInstance();
                            // Calendar.MONTH is zero-based, so 1 is added to give the picker a
                            // calendar month, and the earliest selectable day is today.
                            picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));// 起始日期
                            picker.setRangeEnd(2060, 12, 31);// 结束日期
                            picker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
                            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                                @Override
                                public void onDatePicked(String year, String month, String day) {
                                    // The picked parts are joined with "/" so that getEndDate can
                                    // parse the result with its yyyy/MM/dd pattern.
                                    String startDate = year + "/" + month + "/" + day;
                                    // The end is recomputed from this row's current period count,
                                    // which the period picker below may already have changed.
                                    String endDate = getEndDate(startDate, value.getPeriodNum(), value.getPeriodUnit());
                                    setDate(startDate, endDate, itnStartEndDate);
                                }
                            });
                            picker.show();
                        }
                    });
                } else {
                    // Other bills show the dates they already have. The empty listener replaces
                    // any date-picker listener left on a reused row.
                    setDate(value.getStartDate(), value.getEndDate(), itnStartEndDate);
                    itnStartEndDate.setOnClickListener((v) -> {

                    });
                }

                tvMoney.setText("¥" + value.getReceiveAmount());
                // Only category "1" bills show the period row; the period count is shown with its
                // unit label.
                if ("1".equals(value.getBillCategory())) {
                    ItemTextNext itnPeriod = helper.getView(R.id.itnPeriod);
                    itnPeriod.setVisibility(View.VISIBLE);
                    itnPeriod.setTextRight(value.getPeriodNum() + value.getPeriodUnitLabel());
                    // The period row is tappable only when the bill carries a set of period
                    // choices; without them it shows no next arrow and gets an empty listener,
                    // which clears one left on a reused row.
                    if (value.getBillPeriod() != null) {
                        itnPeriod.setHasNext(true);
                        itnPeriod.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picker's choices are the bill's offered period counts, shown
                                // with the unit label of those choices.
                                SinglePicker<String> periodNumPicker = new SinglePicker<>(activity, Arrays.asList(value.getBillPeriod().getPeriods()));
                                periodNumPicker.setLabel(value.getBillPeriod().getPeriodUnitLabel());
                                periodNumPicker.setItemWidth(120);
                                periodNumPicker.setSubmitText("确定");
                                periodNumPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                                    @Override
                                    public void onItemPicked(int index, String item) {
                                        // The picked string goes to the presenter as the new
                                        // period count. Only on success does the callback copy the
                                        // returned period, end date and amounts into both the
                                        // entity and the views, so later binds and the pay event
                                        // use the new values.
                                        mPresenter.updatePeriod(communityId, value.getBillId(), item, new PayPendingListPresenter.Callback() {
                                            @Override
                                            public void updatePeriodSuccess(BillEntity update) {
                                                value.setPeriodNum(update.getPeriodNum());
                                                value.setEndDate(update.getEndDate());
                                                itnPeriod.setTextRight(item + value.getBillPeriod().getPeriodUnitLabel());

                                                //显示缴费周期
                                                setPeriodDate(value, value.getStartDate(), update.getEndDate(), itnStartEndDate);
                                                //动态修改应缴金额
                                                ItemTextNext itnAmount = helper.getView(R.id.itnAmount);
                                                itnAmount.setTextRight("¥" + update.getAmount());
                                                value.setAmount(update.getAmount());

                                                ItemTextNext itnPreference = helper.getView(R.id.itnPreference);
                                                itnPreference.setTextRight("¥" + update.getPreference());
                                                value.setPreference(update.getPreference());

                                                // Updating the entity as well as the text keeps a
                                                // rebind of this row consistent with what the server
                                                // returned.
                                                tvMoney.setText("¥" + update.getReceiveAmount());
                                                value.setReceiveAmount(update.getReceiveAmount());
                                            }
                                        });
                                    }
                                });
                                periodNumPicker.setTopLineVisible(false);
                                periodNumPicker.setLineColor(getContext().getResources().getColor(R.color.gray_999999));
                                periodNumPicker.setLabelTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                                periodNumPicker.setSubmitTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                                periodNumPicker.setCancelTextColor(getContext().getResources().getColor(R.color.gray_999999));
                                periodNumPicker.setPressedTextColor(getContext().getResources().getColor(R.color.gray_999999));
                                periodNumPicker.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                                periodNumPicker.setTextSize(22);
                                periodNumPicker.setCancelTextSize(17);
                                periodNumPicker.setSubmitTextSize(17);
                                periodNumPicker.setTitleText("周期数");
                                periodNumPicker.setTitleTextSize(19);
                                periodNumPicker.getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
                                periodNumPicker.show();
                            }
                        });
                    } else {
                        itnPeriod.setHasNext(false);
                        itnPeriod.setOnClickListener((v) -> {

                        });
                    }
                } else {
                    // Bills of other categories show no period row at all.
                    helper.setGone(R.id.itnPeriod, true);
                }
                itnObject.setTextRight(value.getPrincipalName());

                // On every bind all detail rows are hidden and "more" is shown again, so a reused
                // holder starts collapsed. Tapping "more" hides itself, fills in the detail rows
                // and shows them.
                TextView tvMore = helper.getView(R.id.tvMore);
                tvMore.setVisibility(View.VISIBLE);
                helper.setGone(R.id.itnPrincipalName, true).setGone(R.id.itnPriceUnit, true)
                        .setGone(R.id.itnArea, true).setGone(R.id.itnAmount, true)
                        .setGone(R.id.itnPrestore, true).setGone(R.id.itnLateFee, true)
                        .setGone(R.id.itnPreference, true).setGone(R.id.itnMeterPicture, true)
                        .setGone(R.id.itnBillNo, true);
                tvMore.setOnClickListener((v) -> {
                    tvMore.setVisibility(View.GONE);
                    ItemTextNext itnPrincipalName = helper.getView(R.id.itnPrincipalName);
                    ItemTextNext itnPriceUnit = helper.getView(R.id.itnPriceUnit);
                    ItemTextNext itnArea = helper.getView(R.id.itnArea);
                    ItemTextNext itnAmount = helper.getView(R.id.itnAmount);
                    ItemTextNext itnPrestore = helper.getView(R.id.itnPrestore);
                    ItemTextNext itnLateFee = helper.getView(R.id.itnLateFee);
                    ItemTextNext itnPreference = helper.getView(R.id.itnPreference);
                    ItemTextNext itnMeterPicture = helper.getView(R.id.itnMeterPicture);
                    ItemTextNext itnBillNo = helper.getView(R.id.itnBillNo);
                    itnPrincipalName.setTextRight(value.getBillRule());
                    itnPrincipalName.setVisibility(View.VISIBLE);
                    // A missing price shows a dash instead of "null" followed by the unit.
                    itnPriceUnit.setTextRight(value.getPrice() == null ? "——" : value.getPrice() + value.getPriceUnit());
                    itnPriceUnit.setVisibility(View.VISIBLE);
                    itnAmount.setTextRight("¥" + value.getAmount());
                    itnAmount.setVisibility(View.VISIBLE);
                    itnBillNo.setTextRight(value.getBillNo());
                    itnBillNo.setVisibility(View.VISIBLE);
                    itnLateFee.setTextRight("¥" + value.getLateFee());
                    itnLateFee.setVisibility(View.VISIBLE);
                    itnPreference.setTextRight("¥" + value.getPreference());
                    itnPreference.setVisibility(View.VISIBLE);

                    // Quantity and prestore apply only to categories "1" and "2"; a missing
                    // quantity shows a dash.
                    if ("1".equals(value.getBillCategory())
                            || "2".equals(value.getBillCategory())) {
                        itnArea.setTextRight(value.getQuantity() != null ? value.getQuantity() + value.getQuantityUnit() : "——");
                        itnArea.setVisibility(View.VISIBLE);
                        itnPrestore.setTextRight("¥" + value.getPrestore());
                        itnPrestore.setVisibility(View.VISIBLE);
                    }
                    // Only category "2" shows the meter picture row. An empty picture shows "无"
                    // with a no-op listener; otherwise tapping the row opens a full-screen preview
                    // of that single image, with no download button and drag-to-close enabled.
                    if ("2".equals(value.getBillCategory())) {
                        itnMeterPicture.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty(value.getMeterPicture())) {
                            itnMeterPicture.setTextRight("无");
                            itnMeterPicture.setOnClickListener((v1) -> {

                            });
                        } else {
                            itnMeterPicture.setOnClickListener((v2) -> {
                                ArrayList<String> imageList = new ArrayList<>();
                                imageList.add(value.getMeterPicture());
                                ImagePreview.getInstance()
                                        .setContext(getContext())
                                        .setIndex(0)
                                        .setShowDownButton(false)
                                        .setEnableDragClose(true)
                                        .setEnableUpDragClose(true)
                                        .setImageList(imageList)
                                        .start();
                            });
                        }

                    }

                });

                // Alipay is checked on every bind, so a reused row never carries over another
                // bill's payment method.
                RadioGroup rgPayMethod = helper.getView(R.id.rgPayMethod);
                rgPayMethod.check(R.id.rbAlipay);
                helper.getView(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (status) {
                            // Both the isBillPay flag and the fast-click check must pass. The flag
                            // is cleared before the event is posted, so further taps are ignored
                            // while it stays false.
                            if (PayManager.isBillPay && USCommUtil.isNotFastClick()) {
                                PayManager.isBillPay = false;
                                // The checked radio button's tag holds the channel string sent in
                                // the event.
                                RadioButton payMethod = helper.getView(rgPayMethod.getCheckedRadioButtonId());
                                String payChannel = payMethod.getTag().toString();
                                String startDate = null;
                                // The start is whatever text comes before the first "-" in the
                                // shown range. Dates in yyyy/MM/dd use no "-", so that dash is the
                                // separator setDate wrote. When the range is hidden or has no such
                                // prefix, the start stays null.
                                if (itnStartEndDate.getVisibility() == View.VISIBLE && itnStartEndDate.getTextRight().indexOf("-") > 0) {
                                    startDate = itnStartEndDate.getTextRight().substring(0, itnStartEndDate.getTextRight().indexOf("-"));
                                }
                                // The event carries the channel, bill id, start date or null, this
                                // row's adapter position and the current period count.
                                EventBus.getDefault().post(new PayEvent(payChannel,
                                        value.getBillId(), startDate, helper.getAdapterPosition(),
                                        value.getPeriodNum()), "extra_pay_list_request");
                            }
                        } else {
                            // The 3 is passed through to ToasCustUtils as its display option for
                            // the stop-using message.
                            ToasCustUtils.showText(getContext().getResources().getString(R.string.stop_using_tips), 3);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * The range after a period change: a parking bill without a start of its own keeps the start
     * the user picked (shown before the "-") and runs from it for its periods; any other bill shows
     * startDate to endDate.
     */
    public static void setPeriodDate(BillEntity bill, String startDate, String endDate, ItemTextNext itnStartEndDate) {
        // String.valueOf turns a null text into "null", which has no "-", so the check below falls
        // through to the given dates instead of throwing.
        String shown = String.valueOf(itnStartEndDate.getTextRight());
        if (bill.isParking() && StringUtils.isEmpty(bill.getStartDate()) && shown.indexOf("-") > 0) {
            String pickedStart = shown.substring(0, shown.indexOf("-"));
            // The end is recomputed from the picked start and the bill's current period count and
            // unit, ignoring the endDate argument.
            setDate(pickedStart, getEndDate(pickedStart, bill.getPeriodNum(), bill.getPeriodUnit()), itnStartEndDate);
        } else {
            setDate(startDate, endDate, itnStartEndDate);
        }
    }

    /**
     * Shows the range only when both dates are longer than five characters. Otherwise the view
     * is hidden.
     */
    public static void setDate(String startDate, String endDate, ItemTextNext itnStartEndDate) {
        if (startDate != null && startDate.length() > 5
                && endDate != null && endDate.length() > 5) {
            // The split is the same one convert uses: the first five characters are grey and the
            // rest is dark. Here the colours are fixed hex values rather than colour resources.
            String startDate1 = startDate.substring(0, 5);
            String startDate2 = startDate.substring(5);
            String endDate1 = endDate.substring(0, 5);
            String endDate2 = endDate.substring(5);
            itnStartEndDate.setVisibility(View.VISIBLE);
            itnStartEndDate.setTextRight(new SpanUtils()
                    .append(startDate1).setForegroundColor(Color.parseColor("#999999"))
                    .append(startDate2).setForegroundColor(Color.parseColor("#4e4e4e"))
                    .append("-")
                    .append(endDate1).setForegroundColor(Color.parseColor("#999999"))
                    .append(endDate2).setForegroundColor(Color.parseColor("#4e4e4e"))
                    .create());
        } else {
            // Hiding the row when a date is too short also makes the pay button send a null start.
            itnStartEndDate.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last day covered by periodNum periods starting on date. Unit "1" counts days,
     * "2" months, "3" blocks of three months and "4" years; any other unit adds nothing, and a
     * null unit makes the string switch throw NullPointerException.
     */
    public static String getEndDate(String date, int periodNum, String billPeriodUnit) {
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtils.string2Date(date, "yyyy/MM/dd"));
        switch (billPeriodUnit) {
            case "1":
                c.add(Calendar.DAY_OF_MONTH, periodNum);
                break;
            case "2":
                c.add(Calendar.MONTH, periodNum);
                break;
            case "3":
                c.add(Calendar.MONTH, periodNum * 3);
                break;
            case "4":
                c.add(Calendar.YEAR, periodNum);
                break;
        }
        // One day is taken off so the end is inclusive. For example, a start on day 1 of a month
        // with unit "2" and one period gives day 1 of the next month, minus one, which is the last
        // day of the start month.
        c.add(Calendar.DAY_OF_MONTH, -1);
        return TimeUtils.date2String(c.getTime(), "yyyy/MM/dd");
    }
}
