/*
 * Lets a tester switch the stored test user. Each of four buttons writes a fixed user id, account
 * and label through USSPUtil, and then the screen closes. On opening, the private initData()
 * highlights the button whose id matches the stored "testuserid", and tvCurrent shows the stored
 * id and account. The screen only writes these keys; any effect of the switch comes from code that
 * reads them later.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.obvodor.app.R;
import com.obvodor.app.aboratory.di.component.DaggerUserChangeComponent;
import com.obvodor.app.aboratory.mvp.contract.UserChangeContract;
import com.obvodor.app.aboratory.mvp.presenter.UserChangePresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USSPUtil;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the click listener for its own buttons, so onClick's switch is the only place a button's
 * effect is defined.
 */
public class UserChangeActivity extends USBaseActivity<UserChangePresenter> implements UserChangeContract.View,View.OnClickListener {

    /**
     * yonghu1 to yonghu4 each stand for one fixed test user, matched to the same-numbered case in
     * onClick and the same-numbered branch in the private initData().
     */
    @BindView(R.id.yonghu1)
    TextView yonghu1;

    @BindView(R.id.yonghu2)
    TextView yonghu2;

    @BindView(R.id.yonghu3)
    TextView yonghu3;

    @BindView(R.id.yonghu4)
    TextView yonghu4;

    /**
     * Filled once in initData; it is not updated after a click because every click closes the
     * screen.
     */
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserChangeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.aboratory_activity_user_change; //设置界面布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The no-argument overload runs first and styles the buttons from the stored id; the
        // listeners are attached after it.
        initData();
        yonghu1.setOnClickListener(this);
        yonghu2.setOnClickListener(this);
        yonghu3.setOnClickListener(this);
        yonghu4.setOnClickListener(this);
        // These are the same two keys onClick writes, so the text shows the choice made on the
        // previous visit.
        String userId = USSPUtil.getString("testuserid");
        String userAccount = USSPUtil.getString("testuseraccount");
        // Shows three lines: "当前用户", then "userId:" followed by the id, then "userAccount:"
        // followed by the account.
        tvCurrent.setText("当前用户\nuserId:" + userId + "\n" + "userAccount:" + userAccount);
    }

    /**
     * Compares the stored id with four fixed ids, each being the one the matching yonghu case in
     * onClick writes. The matching button gets the filled drawable and white text, and the other
     * three get the outline drawable and the primary colour. An id that matches none, such as one
     * written by a test case, leaves every button with its layout styling.
     */
    private void initData() {
        String userId = USSPUtil.getString("testuserid");
        // This id must stay equal to the one the yonghu1 case writes, or selecting yonghu1 will no
        // longer highlight it.
        if(userId.equals("75807d21-088e-4dec-8db6-2965022db0dd")) {
            yonghu1.setBackgroundResource(R.drawable.no_border_primary5dd5c8);
            yonghu2.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu3.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu4.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu1.setTextColor(getResources().getColor(R.color.white));
            yonghu2.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu3.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu4.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        }else if(userId.equals("092ecc8b-c51b-4233-b122-4ae547e63f71")){
            yonghu1.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu2.setBackgroundResource(R.drawable.no_border_primary5dd5c8);
            yonghu3.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu4.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu1.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu2.setTextColor(getResources().getColor(R.color.white));
            yonghu3.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu4.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        }else if(userId.equals("79b054c6-b562-4bb1-a1ee-e553be74242e")){
            yonghu1.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu2.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu3.setBackgroundResource(R.drawable.no_border_primary5dd5c8);
            yonghu4.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu1.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu2.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu3.setTextColor(getResources().getColor(R.color.white));
            yonghu4.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
        }else if(userId.equals("f4e4a979-5692-4fc8-a92e-d4b5d44a76fc")){
            yonghu1.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu2.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu3.setBackgroundResource(R.drawable.no_border_primary5dd5c8_line);
            yonghu4.setBackgroundResource(R.drawable.no_border_primary5dd5c8);
            yonghu1.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu2.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu3.setTextColor(getResources().getColor(R.color.app_primay_5dd5c8));
            yonghu4.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The yonghu cases write three keys, including the label "testuser". The test1 to test9
        // cases write only id and account, so "testuser" keeps whatever it held before.
        switch (v.getId()) {
            case R.id.yonghu1:
                USSPUtil.putString("testuserid","75807d21-088e-4dec-8db6-2965022db0dd");
                USSPUtil.putString("testuseraccount","13900000000");
                USSPUtil.putString("testuser","yonghu1");
                break;
            case R.id.yonghu2:
                USSPUtil.putString("testuserid","092ecc8b-c51b-4233-b122-4ae547e63f71");
                USSPUtil.putString("testuseraccount","13900001111");
                USSPUtil.putString("testuser","yonghu2");
                break;
            case R.id.yonghu3:
                USSPUtil.putString("testuserid","79b054c6-b562-4bb1-a1ee-e553be74242e");
                USSPUtil.putString("testuseraccount","13900002222");
                USSPUtil.putString("testuser","yonghu3");
                break;
            case R.id.yonghu4:
                USSPUtil.putString("testuserid","f4e4a979-5692-4fc8-a92e-d4b5d44a76fc");
                USSPUtil.putString("testuseraccount","13900003333");
                USSPUtil.putString("testuser","yonghu4");
                break;
            // The test ids match none of the branches in the private initData(), so after choosing
            // one no button is highlighted on the next visit.
            case R.id.test1:
                USSPUtil.putString("testuserid","0000-0000-0000-0001");
                USSPUtil.putString("testuseraccount","15000000001");
                break;
            case R.id.test2:
                USSPUtil.putString("testuserid","0000-0000-0000-0002");
                USSPUtil.putString("testuseraccount","15000000002");
                break;
            case R.id.test3:
                USSPUtil.putString("testuserid","0000-0000-0000-0003");
                USSPUtil.putString("testuseraccount","15000000003");
                break;
            case R.id.test4:
                USSPUtil.putString("testuserid","0000-0000-0000-0004");
                USSPUtil.putString("testuseraccount","15000000004");
                break;
            case R.id.test5:
                USSPUtil.putString("testuserid","0000-0000-0000-0005");
                USSPUtil.putString("testuseraccount","15000000005");
                break;
            case R.id.test6:
                USSPUtil.putString("testuserid","0000-0000-0000-0006");
                USSPUtil.putString("testuseraccount","15000000006");
                break;
            case R.id.test7:
                USSPUtil.putString("testuserid","0000-0000-0000-0007");
                USSPUtil.putString("testuseraccount","15000000007");
                break;
            case R.id.test8:
                USSPUtil.putString("testuserid","0000-0000-0000-0008");
                USSPUtil.putString("testuseraccount","15000000008");
                break;
            case R.id.test9:
                USSPUtil.putString("testuserid","0000-0000-0000-0009");
                USSPUtil.putString("testuseraccount","15000000009");
                break;
        }
        // Runs after every click, including ids no case matches, so the screen closes whether or
        // not anything was stored.
        killMyself();
    }
}
