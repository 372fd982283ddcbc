/*
 * 邀请家属租户页面：for a house identified by estateId and communityId, collects the invitee's phone, name,
 * hometown and ID number, plus start and expiry dates when inviting a tenant. initData reads the
 * Intent extras, selects the family or tenant radio button and puts today's date in the start
 * field. A valid 11-digit phone triggers a presenter lookup, and getUserVerifySuc then fills and
 * locks the identity fields or unlocks them. Save validates the form and calls addShare.
 * addShareSuc posts a refresh event, then either finishes or first offers to open the
 * verification-code screen. The two date pickers keep the start date before the expiry date.
 */
package com.obvodor.app.house.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.IdcardUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.house.di.component.DaggerHouseAddShareComponent;
import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

/**
 * 邀请家属租户
 */
@Route(path = "/house/addshare")
public class HouseAddShareActivity extends USBaseActivity<HouseAddSharePresenter> implements HouseAddShareContract.View {

    /**
     * Request code passed to startActivityForResult in selectContact and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_SELECT_PHONE_NUMBER = 1;

    @BindView(R.id.rbFamily)
    RadioButton rbFamily;
    @BindView(R.id.rbLessee)
    RadioButton rbLessee;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etHometown)
    EditText etHometown;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.llLessee)
    View llLessee;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.btnSave)
    QMUIRoundButton btnSave;

    /**
     * estateId and communityId are read from the Intent (null if absent) and passed to addShare
     * unchanged.
     */
    String estateId;
    String communityId;
    /**
     * Used together with realNameAutnentication in addShareSuc to decide whether to offer
     * verification.
     */
    boolean isGuardComm; //是否是门禁社区
    /**
     * Written only by getUserVerifySuc; stays null until a lookup returns a record.
     */
    RealNameAutnentication realNameAutnentication; //手机号某人已认证信息


    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.house_activity_add_share;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHouseAddShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        estateId = getIntent().getStringExtra("estateId");
        communityId = getIntent().getStringExtra("communityId");
        isGuardComm = getIntent().getBooleanExtra("isGuardComm", false);
        setTitle("邀请家属租户");
        // type defaults to 1 (family); any other value selects tenant. performClick is used
        // instead of setChecked so that OnClick also runs and shows or hides llLessee.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            rbFamily.performClick();
        } else {
            rbLessee.performClick();
        }

        //设置起始日期字符串
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, hence the +1. Month and day are zero-padded, so month 3
        // and day 5 become "03" and "05". This keeps the text parseable by the yyyy-MM-dd
        // comparisons in the pickers.
        tvStartTime.setText(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
        SkinUtils.setTextAndBorderAndBackColorSkin(btnSave, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the phone empties and re-enables the three fields that a lookup may
                // have filled and locked.
                if (s.length() == 0) {
                    etName.setText("");
                    etName.setEnabled(true);
                    etHometown.setText("");
                    etHometown.setEnabled(true);
                    etIdCard.setText("");
                    etIdCard.setEnabled(true);
                } else if (s.length() == 11) {
                    if (USCommUtil.isCheckPhone(s.toString())) {
                        mPresenter.getUserVerify(HouseAddShareActivity.this, HouseAddShareActivity.this, s.toString());
                    }
                }
            }
        });
    }

    @OnClick({R.id.btnSave, R.id.ivContact, R.id.rbFamily, R.id.rbLessee, R.id.tvStartTime, R.id.tvEndTime})
    public void OnClick(View view) {
        switch (view.getId()) {
            // The start picker's range begins today, so a past start date cannot be picked.
            case R.id.tvStartTime:
                Calendar calendar = Calendar.getInstance();
                int syear = calendar.get(Calendar.YEAR);
                int smonth = calendar.get(Calendar.MONTH) + 1;
                int sday = calendar.get(Calendar.DAY_OF_MONTH);
                initPicker(syear, smonth, sday);
                break;
            case R.id.tvEndTime:
                // Parses the start text as year-month-day split on "-", so it relies on the start
                // field always holding three numeric parts.
                String[] split = tvStartTime.getText().toString().split("-");
                Calendar calendar1 = Calendar.getInstance();
                // Month minus one converts back to Calendar's zero-based month. Adding a day rolls
                // over month and year ends, so the last day of a month yields the 1st of the next,
                // and the expiry range starts the day after the start date.
                calendar1.set(Integer.valueOf(split[0]), Integer.valueOf(split[1]) - 1, Integer.valueOf(split[2]));
                //加一天
                calendar1.add(Calendar.DAY_OF_YEAR, 1);

                int eyear = calendar1.get(Calendar.YEAR);
                int emonth = calendar1.get(Calendar.MONTH) + 1;
                int eday = calendar1.get(Calendar.DAY_OF_MONTH);
                initEndPicker(eyear, emonth, eday);
                break;
            case R.id.rbFamily:
                llLessee.setVisibility(View.GONE);
                break;
            case R.id.rbLessee:
                llLessee.setVisibility(View.VISIBLE);
                break;
            case R.id.ivContact:
                selectContact();
                break;
            // Checks run in order (phone present, phone format, name present, ID number valid only
            // if entered, expiry date set for tenants). The first failure toasts and stops.
            // Hometown is optional.
            case R.id.btnSave:
                String phone = etPhone.getText().toString();
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToasCustUtils.showText("请输入手机号", 3);
                    return;
                }
                if (!USCommUtil.isCheckPhone(phone)) {
                    ToasCustUtils.showText("请输入正确格式手机号", 3);
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToasCustUtils.showText("请输入姓名", 3);
                    return;
                }
                String idCard = etIdCard.getText().toString();
                if (!StringUtils.isEmpty(idCard) && !IdcardUtils.validateCard(idCard)) {
                    ToasCustUtils.showText("请输入正确格式身份证号", 3);
                    return;
                }
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                if (rbLessee.isChecked() && StringUtils.isEmpty(endTime)) {
                    ToasCustUtils.showText("请选择到期日期", 3);
                    return;
                }
                String hometown = etHometown.getText().toString();
                // Type "1" is sent for family and "2" for tenant. The start and end text are sent
                // for both types.
                String type = rbFamily.isChecked() ? "1" : "2";

                mPresenter.addShare(name, phone, idCard, hometown, type, startTime, endTime, estateId, communityId);
                break;
        }
    }

    /**
     * 选择联系人
     */
    public void selectContact() {
        Intent pickContact = new Intent(Intent.ACTION_PICK);
        pickContact.setType("vnd.android.cursor.dir/phone_v2");
        // Launches only if some app can handle the pick intent; otherwise the tap does nothing.
        if (pickContact.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickContact, REQUEST_SELECT_PHONE_NUMBER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code is ignored.
        if (requestCode == REQUEST_SELECT_PHONE_NUMBER && resultCode == RESULT_OK) {
            Uri contactData = data.getData();
            String[] columns = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
            Cursor cursor = this.getContentResolver().query(contactData, columns, null, null, null);

            // Only the first row is read. Spaces are stripped from the number, e.g. "138 0000
            // 0000" becomes 11 digits. Because setting etPhone fires the text watcher, a valid
            // 11-digit number starts a lookup that may overwrite the contact name.
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String contactName = cursor.getString(nameIndex);
                String phoneNumber = cursor.getString(phoneIndex);
                etName.setText(contactName);
                etPhone.setText(phoneNumber.replaceAll(" ", ""));
                cursor.close();
            }
        }
    }

    /**
     * Opens the start-date picker, selectable from the given date through the end of 2040.
     * Confirming sets the start field and at once opens the expiry picker, beginning the day after
     * the new start.
     */
    void initPicker(int year, int month, int day) {
        DatePicker picker = new DatePicker(this);
        //自定义footer按钮
        View footerView = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        footerView.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endTime = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                String etime = tvEndTime.getText().toString();
                // The check applies only if an expiry date is already set. The new start must be
                // strictly earlier, so equal dates are rejected.
                if (!StringUtils.isEmpty(etime) && TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd")) >= TimeUtils.string2Millis(etime, new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToasCustUtils.showText("开始时间必须小于到期时间", 3);
                    return;
                }
                picker.dismiss();
                tvStartTime.setText(endTime);

                //设置结束时间的起始日期
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Integer.valueOf(picker.getSelectedYear()), Integer.valueOf(picker.getSelectedMonth()) - 1, Integer.valueOf(picker.getSelectedDay()));
                //加一天
                calendar1.add(Calendar.DAY_OF_YEAR, 1);

                int eyear = calendar1.get(Calendar.YEAR);
                int emonth = calendar1.get(Calendar.MONTH) + 1;
                int eday = calendar1.get(Calendar.DAY_OF_MONTH);
                initEndPicker(eyear, emonth, eday);
            }
        });
        picker.setFooterView(footerView);
        picker.setDividerColor(Color.parseColor("#EDEDED"));
        picker.setTextColor(Color.parseColor("#4E4E4E"), Color.parseColor("#999999"));
        picker.setTextSize(22);
        picker.setTopLineVisible(false);
        picker.setTitleText("设置开始时间");
        picker.setCancelText("取消");
        // The built-in submit button is hidden; the custom footer's btnNext confirms instead.
        picker.setSubmitText(null);
        picker.setCancelTextColor(Color.parseColor("#999999"));
        picker.setCancelTextSize(17);
        picker.setTitleTextSize(19);
        picker.setTitleTextColor(Color.parseColor("#4E4E4E"));
        picker.setOffset(2);//偏移量
        picker.setTextSizeAutoFit(true);
        picker.setLabel(null, null, null);
        picker.setUseWeight(true);
        picker.setDividerRatio(0f);
        //可用日期范围
        picker.setRangeStart(year, month, day);//起始日期
        picker.setRangeEnd(2040, 12, 31);//结束日期
        picker.show();
    }

    /**
     * Opens the expiry-date picker, selectable from the given date (one day after the start date
     * as called here) through the end of 2040.
     */
    void initEndPicker(int year, int month, int day) {
        DatePicker picker = new DatePicker(this);
        //自定义footer按钮
        View footerView = LayoutInflater.from(this).inflate(R.layout.carport_layout_picker_footer, null);
        Button btnNext = footerView.findViewById(R.id.btnNext);
        btnNext.setText("完成");
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String endTime = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                String stime = tvStartTime.getText().toString();
                // Only an expiry earlier than the start is rejected; the same day passes this
                // check.
                if (TimeUtils.string2Millis(endTime, new SimpleDateFormat("yyyy-MM-dd")) < TimeUtils.string2Millis(stime, new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToasCustUtils.showText("到期时间必须大于开始时间", 3);
                    return;
                }
                picker.dismiss();
                tvEndTime.setText(endTime);
            }
        });
        picker.setFooterView(footerView);

        //自定义样式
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
        picker.setOffset(2);//偏移量
        picker.setTextSizeAutoFit(true);
        picker.setLabel(null, null, null);
        picker.setUseWeight(true);
        picker.setDividerRatio(0f);

        //可用日期范围
        picker.setRangeStart(year, month, day);//起始日期
        picker.setRangeEnd(2040, 12, 31);//结束日期
        picker.show();
    }

    @Override
    public void addShareSuc() {
        ToasCustUtils.showText("共享成功", 1);
        // Posts an empty string under the tag "extra_house_refresh_detail" so that subscribers to
        // that tag can refresh.
        EventBus.getDefault().post("", "extra_house_refresh_detail");
        // The dialog appears only in a guard community when the lookup found no real-name record
        // for the phone. In every other case the screen just closes.
        if (isGuardComm && realNameAutnentication == null) {
            new CommonDialog.Builder(this)
                    .setContent("该受邀人暂未认证人脸无感识别，是否现在帮他认证？")
                    .setCancelable(false)
                    .setCancelButton("暂时不帮", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setConfirmButton("帮他实名", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the current phone text to the verification-code screen; the
                            // activity finishes whichever button is pressed.
                            ARouter.getInstance().build("/house/verifycode")
                                    .withString("phone", etPhone.getText().toString())
                                    .navigation();
                            finish();
                        }
                    })
                    .create().show();
        } else {
            finish();
        }

    }

    @Override
    public void getUserVerifySuc(RealNameAutnentication realNameAutnentication) {
        // A null record re-enables the fields and clears hometown and ID number, but keeps any
        // name already typed or filled from a contact.
        this.realNameAutnentication = realNameAutnentication;
        if (realNameAutnentication != null) {
            etName.setText(realNameAutnentication.getName());
            etName.setEnabled(false);
            etHometown.setText(realNameAutnentication.getAddress());
            etHometown.setEnabled(false);
            etIdCard.setText(realNameAutnentication.getIdNo());
            etIdCard.setEnabled(false);
        } else {
            etName.setEnabled(true);
            etHometown.setText("");
            etHometown.setEnabled(true);
            etIdCard.setText("");
            etIdCard.setEnabled(true);
        }
    }
}
