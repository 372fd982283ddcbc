/*
 * Collects a tenant's name, phone number and rental date range for a parking space, then submits
 * them through the presenter's rentLicense together with the parkingSpaceId and communityId from
 * the launch intent. Name and phone can be typed in or filled from a contact chosen with an
 * ACTION_PICK picker, read back in onActivityResult. The start date defaults to today, and both
 * dates come from chained date pickers that keep the end strictly after the start. On success it
 * posts refresh events for the detail and list screens and then closes.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportRentLicenseComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.presenter.CarportRentLicensePresenter;
import com.jess.arms.di.component.AppComponent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

public class CarportRentAuthorizeActivity extends USBaseActivity<CarportRentLicensePresenter> implements CarportDetailContract.RentLicenseView {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etStartTime)
    EditText etStartTime;
    @BindView(R.id.etEndTime)
    EditText etEndTime;

    /**
     * Both ids are read from the launch intent in initData and passed unchanged to rentLicense;
     * they are null if the caller did not put them in the intent.
     */
    String parkingSpaceId;
    String communityId;


    /**
     * Request code that links the contact picker's result back to onActivityResult.
     */
    public static final int REQUEST_SELECT_PHONE_NUMBER = 1;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.carport_activity_rent_authorize;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCarportRentLicenseComponent.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("出租授权");
        Calendar ca = Calendar.getInstance();//获得当前时间
        // Fills the start date with today as year-month-day, zero-padding month and day. Calendar
        // months start at 0, so MONTH 2 on day 5 gives month 03 and day 05. The end-date click
        // handler splits this text on "-", so the field must keep that three-part order.
        etStartTime.setText(ca.get(Calendar.YEAR) + "-" + String.format("%02d", (ca.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", ca.get(Calendar.DAY_OF_MONTH)));
        parkingSpaceId = getIntent().getStringExtra("parkingSpaceId");
        communityId = getIntent().getStringExtra("communityId");
    }

    /**
     * The picker is launched only if some installed app can handle phone-number picking; otherwise
     * the tap does nothing.
     */
    public void selectContact() {
        Intent contact = new Intent(Intent.ACTION_PICK);
        contact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        if (contact.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(contact, REQUEST_SELECT_PHONE_NUMBER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. The returned URI points at one phone entry, so the
        // first cursor row holds both the display name and the number.
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            // Get the URI and query the content provider for the phone number
            Uri contactUri = data.getData();
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            // If the cursor returned is valid, get the name and phone number
            Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String name = cursor.getString(nameIndex);
                String number = cursor.getString(numberIndex);
                etName.setText(name);
                // Spaces are removed before the number goes into the phone field checked on save,
                // so "12 34" becomes "1234".
                etPhone.setText(number.replaceAll(" ", ""));
                cursor.close();
            }
        }
    }

    @OnClick({R.id.btnSave, R.id.ivContact, R.id.etStartTime, R.id.etEndTime})
    public void OnClick(View view) {
        int id = view.getId();
        // Checks run in the order phone, name, end date, and the first failure shows a toast and
        // stops the save. The start date is not checked because initData fills it with today.
        if (id == R.id.btnSave) {
            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String startTime = etStartTime.getText().toString();
            String endTime = etEndTime.getText().toString();
            if (!USCommUtil.isCheckPhone(phone)) {
                ToasCustUtils.showText("请输入正确的承租人电话", 3);
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToasCustUtils.showText("请输入承租人姓名", 3);
                return;
            }
            if (TextUtils.isEmpty(endTime)) {
                ToasCustUtils.showText("请选择到期日期", 3);
                return;
            }
            mPresenter.rentLicense(parkingSpaceId, communityId, name, phone, startTime, endTime);
        } else if (id == R.id.ivContact) {
            selectContact();
        } else if (id == R.id.etStartTime) {
            Calendar calendar = Calendar.getInstance();
            initPicker(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
        } else if (id == R.id.etEndTime) {
            // The end picker begins on the day after the current start. The start text is split
            // into parts and Calendar takes the month minus 1. Adding one day rolls over month and
            // year, so a start on 31 December gives 1 January of the next year.
            String[] start = etStartTime.getText().toString().split("-");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.valueOf(start[0]), Integer.valueOf(start[1]) - 1, Integer.valueOf(start[2]));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            initEndPicker(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Shows the start-date picker. Its footer button checks the chosen day against an end date
     * that is already set, stores the start, and then opens the end picker at the following day,
     * so picking a start leads straight on to picking an end.
     */
    void initPicker(int year, int month, int day) {
        final DatePicker picker = new DatePicker(this);
        View pickerFooter = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        pickerFooter.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker values are joined without leading zeros, so March 5 gives month 3 and day
                // 5. string2Millis still reads this with the yyyy-MM-dd pattern, and the unpadded
                // text is what gets stored and submitted.
                String time = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                String endTime = etEndTime.getText().toString();
                if (!StringUtils.isEmpty(endTime)) {
                    long timeLong = TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd"));
                    long endTimeLong = TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd"));
                    // An equal start and end is rejected too; the start must be strictly earlier
                    // than the end.
                    if (timeLong >= endTimeLong) {
                        ToasCustUtils.showText("开始时间必须小于到期时间", 3);
                        return;
                    }
                }
                picker.dismiss();
                etStartTime.setText(time);

                Calendar calendar = Calendar.getInstance();
                // Same next-day step as the end-date click handler, but it works from the picker's
                // selected values rather than the text field, which at this point holds the same
                // day anyway.
                calendar.set(Integer.valueOf(picker.getSelectedYear()), Integer.valueOf(picker.getSelectedMonth()) - 1, Integer.valueOf(picker.getSelectedDay()));
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                initEndPicker(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH));
            }
        });
        picker.setFooterView(pickerFooter);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("设置开始时间");
        picker.setCancelText("取消");
        picker.setSubmitText(null);
        picker.setCancelTextColor(Color.parseColor("#999999"));
        picker.setCancelTextSize(17);
        picker.setTitleTextSize(19);
        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
        picker.setOffset(2);
        picker.setTextSizeAutoFit(true);
        picker.setLabel(null, null, null);
        picker.setUseWeight(true);
        picker.setDividerRatio(0);
        // Days can be picked from the given date up to the fixed upper bound on the next line.
        picker.setRangeStart(year, month, day);//开始日期
        picker.setRangeEnd(2040, 12, 31);//结束日期
        picker.show();
    }

    /**
     * Same picker setup as initPicker with the footer button relabelled. Confirming stores the end
     * date only if it falls strictly after the current start text; otherwise a toast is shown and
     * the picker stays open.
     */
    void initEndPicker(int year, int month, int day) {
        final DatePicker picker = new DatePicker(this);
        View pickerFooter = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        Button btnNext = pickerFooter.findViewById(R.id.btnNext);
        btnNext.setText("完成");
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                String startTime = etStartTime.getText().toString();
                long timeLong = TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd"));
                long startTimeLong = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd"));
                if (timeLong <= startTimeLong) {
                    ToasCustUtils.showText("到期时间必须大于开始时间", 3);
                    return;
                }
                picker.dismiss();
                etEndTime.setText(time);
            }
        });
        picker.setFooterView(pickerFooter);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("设置到期时间");
        picker.setCancelText("取消");
        picker.setSubmitText(null);
        picker.setCancelTextColor(Color.parseColor("#999999"));
        picker.setCancelTextSize(17);
        picker.setTitleTextSize(19);
        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
        picker.setOffset(2);
        picker.setTextSizeAutoFit(true);
        picker.setLabel(null, null, null);
        picker.setUseWeight(true);
        picker.setDividerRatio(0);
        picker.setRangeStart(year, month, day);//开始日期
        picker.setRangeEnd(2040, 12, 31);//结束日期
        picker.show();
    }

    /**
     * Called by the presenter after a successful submission. It posts an empty payload under two
     * tags so any screens subscribed to them can reload, then closes this screen.
     */
    @Override
    public void rentLicenseSuc() {
        EventBus.getDefault().post("", "extra_carport_refresh_detail");
        EventBus.getDefault().post("", "extra_carport_refresh_list");
        finish();
    }
}
