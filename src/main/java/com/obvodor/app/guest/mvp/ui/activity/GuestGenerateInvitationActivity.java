/*
 * Builds a visitor invitation from a form and sends it with GuestPresenter.invite. The form covers
 * the community, the visit date, whether the guest may pass building doors (and for which house
 * numbers), and whether to use carports and how many. The community list comes from the presenter
 * into commListSuc, which picks a default. commListSuc and both pickers all end in updateView,
 * which recounts the usable carports for selectComm and visitDate and rebuilds the carport and
 * house-number sections. State lives in fields shared by listeners and click handlers, and
 * getCarNum both counts and replaces carportList, so its most recent call decides which carports
 * go with the invitation.
 */
package com.obvodor.app.guest.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.guest.mvp.contract.GuestGenerateContract;
import com.obvodor.app.guest.mvp.model.entity.CommListEntity;
import com.obvodor.app.guest.mvp.presenter.GuestPresenter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.android.material.internal.FlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.blankj.utilcode.constant.TimeConstants.DAY;

/**
 * Receives presenter results through the contract's View callbacks: commListSuc for the community
 * list, and the show*Layout methods for the status view.
 */
public class GuestGenerateInvitationActivity extends USBaseActivity implements GuestGenerateContract.View {

    @BindView(R.id.tvRight)
    TextView          tvRight;
    @BindView(R.id.view_multiplestatusview)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.rbInUnit)
    RadioButton rbInUnit;
    @BindView(R.id.rbInUnitNo)
    RadioButton       rbInUnitNo;
    @BindView(R.id.rbInCar)
    RadioButton rbInCar;
    @BindView(R.id.rbInCarNo)
    RadioButton       rbInCarNo;
    @BindView(R.id.floatLayout)
    FlowLayout        floatLayout;
    @BindView(R.id.btnGenerate)
    QMUIRoundButton   btnGenerate;
    @BindView(R.id.llHouseNumber)
    View              llHouseNumber;
    @BindView(R.id.llTips1)
    View              llTips1;
    @BindView(R.id.llTips2)
    View              llTips2;
    @BindView(R.id.llCarport)
    View              llCarport;
    @BindView(R.id.llUnit)
    View              llUnit;
    @BindView(R.id.llCarNum)
    View llCarNum;


    @BindView(R.id.ivPlus)
    ImageView ivPlus;
    @BindView(R.id.ivLess)
    ImageView ivLess;
    @BindView(R.id.tvCarNum)
    TextView  tvCarNum;

    /**
     * Read from tvCarNum only when the generate button is pressed, so it keeps its previous value
     * if that text is empty.
     */
    int                            carportNum;//车位数量
    /**
     * Kept in step with rbInCar by its listener, and set true by updateView whenever carports are
     * available, even when the carport row is hidden.
     */
    boolean                        isUseCarport;//是否使用车位 true使用车位  false不使用车位
    /**
     * Starts true but updateView overwrites it based on whether the selected community has guard
     * and house numbers.
     */
    boolean                        isEnterBuilding = true;//是否进单元门  true进单元门  false不进单元门
    String                         communityId;//当前选中小区id
    List<CommListEntity.CommEntity>   commList;//小区的列表数据
    /**
     * Replaced by every getCarNum call, including the calls made while scanning communities or
     * checking a date, so only the last call's result reaches invite.
     */
    List<CommListEntity.CarportEntity> carportList;//可用的车位列表数据
    /**
     * Rebuilt by updateView with every house number id, then edited by the check boxes' listeners.
     */
    List<String>                   estateIds;//进单元门时门牌号id集合
    /**
     * Built as year-month-day without zero padding; the yyyy-MM-dd parsing in getCarNum still
     * reads it, since numeric date fields accept fewer digits.
     */
    String                         visitDate;//到访日期
    @BindView(R.id.tvCommunity)
    TextView          tvCommunity;
    @BindView(R.id.tvDate)
    TextView          tvDate;
    /**
     * Drives updateView and the date checks; it is set by commListSuc or the community picker and
     * must be non-null before either of those runs.
     */
    CommListEntity.CommEntity selectComm;
    /**
     * Upper bound for the plus and minus stepper; updateView recomputes it before checking
     * rbInCar, so the radio listener already sees the new value.
     */
    int    maxCarportNum        = 0;//当前选中小区可用车位数量

    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.guest_activity_generate_invitation;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        setTitle("访客通行");
        tvRight.setText("邀请记录");
        tvRight.setVisibility(View.VISIBLE);
        setMultipleStatusView();
        SkinUtils.setTextAndBorderAndBackColorSkin(btnGenerate, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);

        // The count stepper appears only when carports are chosen and more than one is free; with
        // one free carport the count stays at the 1 that updateView wrote. The two tip rows swap
        // with the choice.
        rbInCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                isUseCarport = isChecked;
                if (isChecked && maxCarportNum > 1) {
                    llCarNum.setVisibility(View.VISIBLE);
                } else {
                    llCarNum.setVisibility(View.GONE);
                }
                if (isChecked) {
                    llTips2.setVisibility(View.VISIBLE);
                    llTips1.setVisibility(View.GONE);
                } else {
                    llTips2.setVisibility(View.GONE);
                    llTips1.setVisibility(View.VISIBLE);
                }
            }
        });
        // Building entry mirrors this radio, and the house-number row is visible only while entry
        // is chosen; that visibility is also what the generate button checks.
        rbInUnit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                isEnterBuilding = isChecked;
                if (isChecked) {
                    llHouseNumber.setVisibility(View.VISIBLE);
                } else {
                    llHouseNumber.setVisibility(View.GONE);
                }
            }
        });
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        // Calendar months are zero-based, hence the +1 below.
        int month = ca.get(Calendar.MONTH);//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        visitDate = year + "-" + (month + 1) + "-" + day;
        tvDate.setText(visitDate);

        // The presenter answers through commListSuc or one of the status-layout methods.
        GuestPresenter.INSTANCE.commList(this, this);

    }

    private void setMultipleStatusView() {
        multipleStatusView.setEmptyText("认证社区中暂无可生成邀请函的社区");
        // Retry repeats the same community list request as initData.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                GuestPresenter.INSTANCE.commList(GuestGenerateInvitationActivity.this, GuestGenerateInvitationActivity.this);
            }
        });
    }


    @Override
    public void setupActivityComponent( AppComponent appComponent) {

    }


    /**
     * 显示页面
     */
    @Override
    public void showContentLayout() {
        // Skips the call when the bound view field is null.
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    /**
     * 显示空布局
     */
    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
        }
    }

    /**
     * 显示错误布局
     */
    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }
    //点击事件

    @OnClick({R.id.tvRight, R.id.btnGenerate, R.id.ivPlus, R.id.ivLess, R.id.tvDate,R.id.tvCommunity })
    public void OnClick( View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                // Opens the invitation record list through its router path.
                ARouter.getInstance().build("/guest/list").navigation();
                break;
            case R.id.tvCommunity:
                showCommunityPicker();
                break;
            case R.id.tvDate:
                showDatePicker();
                break;
            case R.id.btnGenerate:
                // House numbers are required only while their row is visible, that is when the
                // community has guard, has estates and building entry is chosen.
                if (llHouseNumber.getVisibility() == View.VISIBLE && (estateIds == null || estateIds.size() == 0)) {
                    ToasCustUtils.showText("可进单元门时门牌号不能为空", 3);
                    return;
                }
                // tvCarNum only ever holds numbers written by updateView or the stepper, so this
                // parses to the count shown.
                if (!StringUtils.isEmpty(tvCarNum.getText().toString())) {
                    carportNum = Integer.valueOf(tvCarNum.getText().toString());

                }
                // Refills carportList for the current date and community when it is empty, so
                // invite receives the carports usable on visitDate.
                if (rbInCar.isChecked() && (carportList == null || carportList.size() == 0)) {
                    getCarNum(visitDate, selectComm);
                }

                // carportNum and carportList are passed regardless of isUseCarport.
                GuestPresenter.INSTANCE.invite(this, this, carportNum, communityId, estateIds, isEnterBuilding, isUseCarport, visitDate, carportList);
                break;
            case R.id.ivPlus:
                // The stepper runs from 1 to maxCarportNum. With three free carports updateView
                // shows 3 with plus grayed, and plus does nothing there. Pressing minus gives 2
                // and turns plus green.
                int num1 = Integer.valueOf(tvCarNum.getText().toString());
                if (num1 == maxCarportNum) {
                    return;
                }
                num1 += 1;
                tvCarNum.setText("" + num1);
                ivLess.setImageResource(R.mipmap.quest_less_green_icon);
                SkinUtils.setImageColorSkin(ivLess, R.attr.ctzh__skin_main_color);

                if (num1 == maxCarportNum) {
                    ivPlus.setImageResource(R.mipmap.quest_plus_gray_icon);
                    SkinUtils.setImageColorSkin(ivPlus, R.attr.ctzh__skin_graybf);
                }

                break;
            case R.id.ivLess:
                int num = Integer.valueOf(tvCarNum.getText().toString());
                // The minimum is one carport: with 2 shown, minus gives 1 and grays itself, and
                // another press returns at once.
                if (num == 1) {
                    return;
                }
                num--;
                tvCarNum.setText("" + num);
                ivPlus.setImageResource(R.mipmap.quest_plus_green_icon);
                SkinUtils.setImageColorSkin(ivPlus, R.attr.ctzh__skin_main_color);

                if (num == 1) {
                    ivLess.setImageResource(R.mipmap.quest_less_gray_icon);
                    SkinUtils.setImageColorSkin(ivLess, R.attr.ctzh__skin_graybf);
                }

                break;

        }
    }

    void showCommunityPicker() {
        //选择社区
        final SinglePicker<CommListEntity.CommEntity> singlePicker = new SinglePicker<>(this, commList);
        singlePicker.setSubmitText("确定");
        singlePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<CommListEntity.CommEntity>() {
            @Override
            public void onItemPicked( int index, CommListEntity.CommEntity item) {
                // Picking an item whose label equals the shown text changes nothing, so edited
                // house numbers and counts survive.
                if (!tvCommunity.getText().toString().equals(item.toString())) {
                    tvCommunity.setText(item.toString());
                    selectComm = item;
                    updateView();
                }
            }
        });
        singlePicker.setTopLineVisible(false);
        singlePicker.setLineColor(getResources().getColor(R.color.app_grayed));
        singlePicker.setLabelTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        singlePicker.setSubmitTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        singlePicker.setCancelTextColor(getResources().getColor(R.color.gray_999999));
        singlePicker.setPressedTextColor(getResources().getColor(R.color.gray_999999));
        singlePicker.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        singlePicker.setTextSize(22);
        singlePicker.setCancelTextSize(17);
        singlePicker.setSubmitTextSize(17);
        singlePicker.setTitleText("到访小区");
        singlePicker.setTitleTextSize(19);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Stretches the dialog to the full screen width.
        singlePicker.getWindow().getAttributes().width = screenWidth;
        singlePicker.show();
        // Replaces the submit handler. Items whose label carries the no-door-access marker text
        // get a toast and the dialog stays open. Otherwise it closes and the picker's own onSubmit
        // runs.
        singlePicker.getSubmitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                if (singlePicker.getSelectedItem().toString().contains("未安装瓴科社区门禁")) {
                    ToasCustUtils.showText("不可选择未安装瓴科社区门禁社区", 3);
                    return;
                }
                singlePicker.dismiss();
                singlePicker.onSubmit();
            }
        });
    }

    void showDatePicker() {
        //通过日历选择年月日
        final DatePicker picker = new DatePicker(this);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("到访日期");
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
        // Dates before today cannot be chosen; months are zero-based, hence the +1. The end is
        // fixed at the last day of 2037.
        picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setRangeEnd(2037, 12, 31);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        picker.getWindow().getAttributes().width = screenWidth;
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked( String date1, String month, String day1) {
                // Joined in the same year-month-day shape as visitDate.
                String date = date1 + "-" + month + "-" + day1;

                // When isEstate is false, a date on which every dated carport has expired is
                // refused and visitDate stays unchanged.
                if (!selectComm.isEstate()) {
                    if (isAllExpired(date, selectComm)) {
                        ToasCustUtils.showText("车位有效期小于到访日期，请续费后再邀请", 3);
                        return;
                    }
                }


                // Also replaces carportList for the candidate date, even if the date is then
                // refused below.
                int num = getCarNum(date, selectComm);
                // Without guard a free carport is needed, so a date with none is refused.
                if (!selectComm.isGuard() && num == 0) {
                    ToasCustUtils.showText("无门禁无可用车位，不可生成邀请函", 3);
                    return;
                }


                // Only an accepted date reaches the form, and updateView recounts carports for it.
                visitDate = date;
                tvDate.setText(date);
                updateView();

            }
        });
        picker.show();
    }

    /**
     * 获取可以用的车位数量
     */
    int getCarNum(String date, CommListEntity.CommEntity comm) {
        int num = 0;
        carportList = new ArrayList<>();
        if (comm != null && comm.getCarportList() != null && comm.getCarportList().size() > 0) {
            for (CommListEntity.CarportEntity carport : comm.getCarportList()) {
                if (carport.getCarportEnd() != null && carport.getCarportBegin() != null) {
                    long isExpire = TimeUtils.getTimeSpan(date, carport.getCarportEnd(), new SimpleDateFormat("yyyy-MM-dd"), DAY);
                    long isNoUse = TimeUtils.getTimeSpan(carport.getCarportBegin(), date, new SimpleDateFormat("yyyy-MM-dd"), DAY);
                    if (isExpire <= 0 && isNoUse <= 0) {
                        num += 1;
                        carportList.add(carport);
                    }
                }
            }
        }
        return num;
    }

    /**
     * 到访日期时车位是否全部过期
     *
     * @param date
     * @return true  全部过期   false   未全部过期
     */
    boolean isAllExpired(String date, CommListEntity.CommEntity comm) {
        boolean isAllExpire = false;
        if (comm != null && comm.getCarportList() != null && comm.getCarportList().size() > 0) {
            int size = comm.getCarportList().size();
            int expireNum = 0;
            for (CommListEntity.CarportEntity carport : comm.getCarportList()) {
                if (carport.getCarportEnd() != null && carport.getCarportBegin() != null) {
                    long isExpire = TimeUtils.getTimeSpan(date, carport.getCarportEnd(), new SimpleDateFormat("yyyy-MM-dd"), DAY);
                    if (isExpire > 0) {
                        expireNum += 1;
                    }
                }
            }
            if (size == expireNum)
                isAllExpire = true;
        }
        return isAllExpire;
    }

    /**
     * 获取社区列表成功
     *
     * @param data
     */
    @Override
    public void commListSuc( CommListEntity data) {
        // Cleared first so that a reload with no qualifying community ends in the empty layout and
        // does not keep the old choice.
        selectComm = null;
        if (data != null && data.getResult() != null) {
            commList = data.getResult();
            if (commList.size() > 0) {
                //先找当前
                for (CommListEntity.CommEntity selectCommL : commList) {
                    // Each getCarNum call here replaces carportList, so it holds the last
                    // community checked until updateView recomputes it for selectComm.
                    if (LoginInfoManager.INSTANCE.getCommunityId().equals(selectCommL.getCommunityId()) && (getCarNum(visitDate, selectCommL) > 0 || selectCommL.isGuard())) {
                        selectComm = selectCommL;
                        break;
                    } else if (getCarNum(visitDate, selectCommL) > 0 || selectCommL.isGuard()) {
                        selectComm = selectCommL;
                    }
                }
                if (selectComm != null) {
                    updateView();
                    showContentLayout();

                } else {
                    showEmptyLayout();
                }

            } else {
                showEmptyLayout();
            }
        } else {
            showEmptyLayout();
        }
    }

    /**
     * Rebuilds the form for selectComm and visitDate: first the carport section, then building
     * entry with one check box per house number.
     */
    void updateView() {
        // Also resets carportList to selectComm's carports for visitDate.
        maxCarportNum = getCarNum(visitDate, selectComm);
        communityId = selectComm.getCommunityId();
        tvCommunity.setText(selectComm.getCommunityName());
        if (maxCarportNum > 0) {
            //有可用车位
            llCarport.setVisibility(View.VISIBLE);
            // setChecked fires the radio listener only on a change, so isUseCarport is also set
            // directly.
            rbInCar.setChecked(true);
            isUseCarport = true;
            // The count starts at the maximum, which is why plus is grayed and minus green below.
            tvCarNum.setText(maxCarportNum + "");
            // Without guard the carport row is hidden while carports stay chosen, so such a
            // community always invites with its carports.
            if (!selectComm.isGuard()) {
                llCarport.setVisibility(View.GONE);

            } else {
                llCarport.setVisibility(View.VISIBLE);

            }
            if (maxCarportNum > 1) {
                llCarNum.setVisibility(View.VISIBLE);
                ivPlus.setImageResource(R.mipmap.quest_plus_gray_icon);
                SkinUtils.setImageColorSkin(ivPlus, R.attr.ctzh__skin_graybf);

                ivLess.setImageResource(R.mipmap.quest_less_green_icon);
                SkinUtils.setImageColorSkin(ivLess, R.attr.ctzh__skin_main_color);
            } else {
                llCarNum.setVisibility(View.GONE);
            }
        } else {
            // With no free carport both carport rows are hidden and isUseCarport is false, while
            // rbInCar keeps its previous checked state.
            isUseCarport = false;
            llCarport.setVisibility(View.GONE);
            llCarNum.setVisibility(View.GONE);
        }
        // Building entry is offered only for communities with guard and at least one house number.
        if (selectComm.isGuard() && selectComm.getEstateList() != null && selectComm.getEstateList().size() > 0) {
            rbInUnit.setChecked(true);
            isEnterBuilding = true;

            llUnit.setVisibility(View.VISIBLE);
            llHouseNumber.setVisibility(View.VISIBLE);

            // A new list together with removeAllViews discards the previous community's boxes and
            // ids.
            estateIds = new ArrayList<>();
            floatLayout.removeAllViews();
            for (int i = 0; i < selectComm.getEstateList().size(); i++) {
                final CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
                checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                checkBox.setTextColor(getResources().getColorStateList(R.color.quest_cb_textcolor_selector));
                checkBox.setBackgroundResource(R.drawable.type_rb_selector);
                checkBox.setGravity(Gravity.CENTER);
                // Checked before the listener is attached, so the listener does not fire; the id
                // is added to estateIds at the end of the loop instead.
                checkBox.setChecked(true);//默认选中
                checkBox.setText(selectComm.getEstateList().get(i).getEstateNo());
                // The tag holds the id that the listener adds or removes; remove drops the first
                // equal string.
                checkBox.setTag(selectComm.getEstateList().get(i).getEstateId());

                checkBox.setLines(1);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                // Each box is 90 dp wide on a single line, so long house numbers end in an
                // ellipsis.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT);
                floatLayout.addView(checkBox, layoutParams);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            estateIds.add(buttonView.getTag().toString());
                        } else {
                            estateIds.remove(buttonView.getTag().toString());
                        }
                    }
                });
                estateIds.add(selectComm.getEstateList().get(i).getEstateId());
            }
        } else {
            // Without building entry both rows are hidden, so the generate button skips its
            // house-number check.
            isEnterBuilding = false;
            llUnit.setVisibility(View.GONE);
            llHouseNumber.setVisibility(View.GONE);
        }
    }
}
