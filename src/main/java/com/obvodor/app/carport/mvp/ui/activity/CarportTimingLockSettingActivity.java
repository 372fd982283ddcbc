/*
 * Edits one car's timed-lock rule, or creates one, from a start time, an end time, repeat weekdays
 * and, for a new rule, the chosen locations. A carLockEntity intent extra selects edit mode and
 * prefills the times and weekdays; without it every weekday starts checked and the location list
 * is loaded into the adapter. Picking runs as a chain: start-time picker, then end-time picker,
 * then the weekday dialog, each keeping its choice in a view or in weekList. Saving validates the
 * inputs and calls the presenter's update or save, and saveSuc then broadcasts refresh tags, opens
 * a fresh lock list and finishes.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.qqtheme.framework.picker.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportLockComponent;
import com.obvodor.app.carport.mvp.CarportWeekDialog;
import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportWeekEntity;
import com.obvodor.app.carport.mvp.presenter.CarportLockPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportLockLocationAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/carport/timinglocksetting")
public class CarportTimingLockSettingActivity extends USBaseActivity<CarportLockPresenter> implements CarportLockContract.View {

    /**
     * Created only in add mode; edit mode never builds it, so location handling applies only when
     * carLockEntity is null.
     */
    CarportLockLocationAdapter mAdapter;

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvRepeat)
    TextView tvRepeat;
    @BindView(R.id.cbCommunityName)
    CheckBox cbCommunityName;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;

    String carId;
    String plateNumber;
    /**
     * Non-null means an existing rule is being edited; read from the intent once in initData.
     */
    CarLockListEntity.CarLockEntity carLockEntity;

    /**
     * Seven day entries, numbered 0 for Sunday through 6 for Saturday; their checked flags decide
     * the repeat period sent on save.
     */
    List<CarportWeekEntity> weekList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarportLockComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("定时锁车设置");
        carId = getIntent().getStringExtra("carId");
        plateNumber = getIntent().getStringExtra("plateNumber");
        carLockEntity = (CarLockListEntity.CarLockEntity) getIntent().getSerializableExtra("carLockEntity");

        if (carLockEntity != null) {
            // Stored times carry seconds, and cutting at the last colon shows hours and minutes,
            // e.g. 08:30:00 becomes 08:30. A null value, a missing colon or a colon at index 0
            // leaves the view unchanged.
            if (carLockEntity.getLockStartTime() != null && carLockEntity.getLockStartTime().lastIndexOf(":") > 0) {
                tvStartTime.setText(carLockEntity.getLockStartTime().substring(0, carLockEntity.getLockStartTime().lastIndexOf(":")));
            }
            if (carLockEntity.getLockEndTime() != null && carLockEntity.getLockEndTime().lastIndexOf(":") > 0) {
                tvEndTime.setText(carLockEntity.getLockEndTime().substring(0, carLockEntity.getLockEndTime().lastIndexOf(":")));
            }
            tvRepeat.setText(USCommUtil.getWeekStr(carLockEntity.getLockPeriod()));
            initWeek(carLockEntity.getLockPeriod());
            cbCommunityName.setText(carLockEntity.getCommunityName());
            cbCommunityName.setVisibility(View.VISIBLE);
        } else {
            // A new rule starts with all seven days checked and requests the communities, whose
            // result arrives in communitylistSuc.
            initWeek(null);
            initRecy();
        }
    }

    /**
     * Marks a day checked when checkStr is null or contains that day's digit, e.g. "1,3,5" checks
     * Monday, Wednesday and Friday. The list is built only once; later calls keep the existing
     * list.
     */
    private void initWeek(String checkStr) {
        if (weekList == null) {
            weekList = new ArrayList<>();
            weekList.add(new CarportWeekEntity(0, "周日", checkStr == null || checkStr.contains("0")));
            weekList.add(new CarportWeekEntity(1, "周一", checkStr == null || checkStr.contains("1")));
            weekList.add(new CarportWeekEntity(2, "周二", checkStr == null || checkStr.contains("2")));
            weekList.add(new CarportWeekEntity(3, "周三", checkStr == null || checkStr.contains("3")));
            weekList.add(new CarportWeekEntity(4, "周四", checkStr == null || checkStr.contains("4")));
            weekList.add(new CarportWeekEntity(5, "周五", checkStr == null || checkStr.contains("5")));
            weekList.add(new CarportWeekEntity(6, "周六", checkStr == null || checkStr.contains("6")));
        }
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvLocation, new LinearLayoutManager(this));

        mAdapter = new CarportLockLocationAdapter();
        mAdapter.setHasStableIds(true);
        rvLocation.setAdapter(mAdapter);
        mPresenter.getCommunityList(carId, plateNumber);
    }

    /**
     * Routes taps by view id: the two time views and the repeat view enter the picker chain at
     * different steps, and btnSave validates and submits.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                initPicker();
                break;
            case R.id.tvEndTime:
                initEndPicker();
                break;
            case R.id.tvRepeat:
                initWeekDialog();
                break;
            case R.id.btnSave:
                // Checks run in the order start time, end time, weekdays; the first failure shows
                // a toast and stops, so nothing is sent for an incomplete rule.
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    ToasCustUtils.showText("请选择开始时间", 3);
                    return;
                }
                if (TextUtils.isEmpty(endTime)) {
                    ToasCustUtils.showText("请选择结束时间", 3);
                    return;
                }
                // An empty result means no day is checked, and it blocks the save.
                String checkedWeekNo = getCheckedWeekNo(weekList);
                if (TextUtils.isEmpty(checkedWeekNo)) {
                    ToasCustUtils.showText("请选择锁车周期", 3);
                    return;
                }

                if (carLockEntity != null) {
                    // Edit mode keeps the entry's id and its current enable flag and sends the
                    // times with seconds restored, e.g. 08:30 becomes 08:30:00, the stored form
                    // that initData trims.
                    mPresenter.updateSingleLock(carLockEntity.getId(), carId, plateNumber, carLockEntity.isLockEnable(), startTime+":00", endTime+":00", checkedWeekNo);
                } else {
                    // Add mode needs at least one location selected in the adapter and sends all
                    // chosen ids in one save call.
                    String[] communityIds = mAdapter.getCommunityIds().toArray(new String[0]);
                    if (communityIds.length == 0) {
                        ToasCustUtils.showText("请选择锁车位置", 3);
                        return;
                    }
                    mPresenter.saveLock(carId, plateNumber, checkedWeekNo, startTime+":00", endTime+":00", communityIds);
                }
                break;
        }
    }

    @Override
    public void saveSuc() {
        // The first tag makes an open lock list finish itself, and the second reaches whatever
        // listens for the my-car-list refresh. The list screen opened next requests its entries
        // afresh, and finishing this screen leaves that list on top.
        EventBus.getDefault().post("", "extra_carport_refresh_lock_list");
        EventBus.getDefault().post("", "extra_carport_refresh_mycarlist");
        ToasCustUtils.showText("保存成功", 1);
        ARouter.getInstance().build("/carport/timinglocklist")
                .withString("carId", carId)
                .withString("plateNumber", plateNumber)
                .navigation();
        finish();
    }

    @Override
    public void listSuc(List<CarLockListEntity.CarLockEntity> list) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_timing_lock_setting;
    }

    @Override
    public void communitylistSuc(List<CarportCommunityListEntity.ListBean> communityList) {
        // Reached only in add mode, since only initRecy requests communities; the adapter keeps
        // the selection that is read on save.
        mAdapter.setNewData(communityList);
    }

    /**
     * 显示选择时间
     */
    void initPicker() {
        // Starts the picker at the time currently shown, parsed as hours and minutes from the text
        // split on ':'.
        String timeStr = tvStartTime.getText().toString();
        String[] timeStrs = timeStr.split(":");
        int h = Integer.valueOf(timeStrs[0]);
        int m = Integer.valueOf(timeStrs[1]);

        TimePicker picker = new TimePicker(this);
        View view = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        Button btnNext = view.findViewById(R.id.btnNext);
        picker.setFooterView(view);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("设置开始时间");
        picker.setCancelText("取消");
        picker.setCancelTextColor(Color.parseColor("#999999"));
        picker.setCancelTextSize(17);
        picker.setTitleTextSize(19);
        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
        picker.setOffset(2);//偏移量
        picker.setTextSizeAutoFit(true);//自动适配字体大小
        picker.setLabel(null, null);
        picker.setUseWeight(true);//设置平均间距
        picker.setDividerRatio(0);
        picker.setSelectedItem(h, m);
        picker.show();

        // The picker's own submit button is hidden and the footer's btnNext confirms instead, so
        // the handler below is the only way to accept a time.
        picker.getSubmitButton().setVisibility(View.GONE);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gives two digits, so 8:05 is "08:05", the form the shown times have.
                String selectDate = picker.getSelectedHour()+":"+picker.getSelectedMinute();
                // Equal start and end times are rejected on the same text.
                if (StringUtils.equals(selectDate, tvEndTime.getText())) {
                    ToasCustUtils.showText("开始时间不能与结束时间一致", 3);
                    return;
                }
                // Once a start time is accepted, the chain moves straight on to the end-time
                // picker.
                tvStartTime.setText(selectDate);
                picker.dismiss();
                initEndPicker();
            }
        });
    }

    /**
     * 显示选择时间
     */
    void initEndPicker() {
        // Mirrors initPicker for the end time; confirming here continues the chain to the weekday
        // dialog.
        String timeStr = tvEndTime.getText().toString();
        String[] timeStrs = timeStr.split(":");
        int h = Integer.valueOf(timeStrs[0]);
        int m = Integer.valueOf(timeStrs[1]);

        TimePicker picker = new TimePicker(this);
        View view = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        Button btnNext = view.findViewById(R.id.btnNext);
        picker.setFooterView(view);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("设置结束时间");
        picker.setCancelText("取消");
        picker.setCancelTextColor(Color.parseColor("#999999"));
        picker.setCancelTextSize(17);
        picker.setTitleTextSize(19);
        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
        picker.setOffset(2);//偏移量
        picker.setTextSizeAutoFit(true);//自动适配字体大小
        picker.setLabel(null, null);
        picker.setUseWeight(true);//设置平均间距
        picker.setDividerRatio(0);
        picker.setSelectedItem(h, m);
        picker.show();

        picker.getSubmitButton().setVisibility(View.GONE);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same two-digit way as the start time so the two strings compare.
                String selectDate = picker.getSelectedHour()+":"+picker.getSelectedMinute();
                // Compared against the start time's shown text, the same check initPicker makes
                // from the other side.
                if (StringUtils.equals(selectDate, tvStartTime.getText())) {
                    ToasCustUtils.showText("结束时间不能与开始时间一致", 3);
                    return;
                }
                tvEndTime.setText(selectDate);
                picker.dismiss();
                initWeekDialog();
            }
        });

    }

    void initWeekDialog() {
        // The dialog receives the current weekList. The callback replaces it with the returned
        // entities and refreshes the repeat text, and the save step reads whichever list is held
        // at that point.
        CarportWeekDialog weekDialog = new CarportWeekDialog(weekList, this, new CarportWeekDialog.SelectCallback() {
            @Override
            public void select(List<CarportWeekEntity> entities) {
                weekList = entities;
                tvRepeat.setText(getCheckedWeekText(entities));
            }
        });
        weekDialog.show();
    }

    /**
     * Joins the checked day labels with single spaces and drops the trailing space, so Monday and
     * Friday give their two labels with one space between. A null list or no checked day gives an
     * empty string.
     */
    String getCheckedWeekText(List<CarportWeekEntity> weekList) {
        if (weekList == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (CarportWeekEntity weekEntity : weekList) {
            if (weekEntity.isChecked()) {
                stringBuilder.append(weekEntity.getText());
                stringBuilder.append(" ");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * Same walk as getCheckedWeekText, but joins day numbers with commas, e.g. Sunday and Saturday
     * checked give "0,6". btnSave treats the empty result as no period chosen.
     */
    String getCheckedWeekNo(List<CarportWeekEntity> weekList) {
        if (weekList == null) return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (CarportWeekEntity weekEntity : weekList) {
            if (weekEntity.isChecked()) {
                stringBuilder.append(weekEntity.getNo());
                stringBuilder.append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

}
