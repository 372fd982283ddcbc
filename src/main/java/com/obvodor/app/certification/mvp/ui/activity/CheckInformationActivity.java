/*
 * The screen takes a name and an identity number, checks locally that both are filled in, and then
 * asks the presenter to verify them on the server. The answer comes back through
 * checkUserVerifySuc. A non-zero code shows the server's message and keeps the user here; zero
 * opens the next screen with the stored extras and closes this one.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.di.component.DaggerCheckInformationComponent;
import com.obvodor.app.certification.mvp.contract.CheckInformationContract;
import com.obvodor.app.certification.mvp.presenter.CheckInformationPresenter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 重新认证--信息校验: before a certified user certifies again, the name and identity number of the
 * stored certification are checked; then the identity card screen opens in renewal mode. The
 * extras realNameId, isSef, phone and certification_jump_type are passed on.
 */
public class CheckInformationActivity extends USBaseActivity<CheckInformationPresenter> implements CheckInformationContract.View {

    EditText etName;
    EditText etNum;
    QMUIRoundButton tvNext;

    private String realNameId;
    private boolean isSef;
    private String phone;
    /**
     * Holds the certification_jump_type extra, which is 1 when absent, and is passed on unchanged.
     */
    private int status;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCheckInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.certification_activity_check_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("实名认证");
        realNameId = getIntent().getStringExtra("realNameId");
        isSef = getIntent().getBooleanExtra("isSef", false);
        phone = getIntent().getStringExtra("phone");
        status = getIntent().getIntExtra("certification_jump_type", 1);
        tvNext.setOnClickListener(v -> {
            // Input is trimmed first, so a field holding only spaces counts as empty and is
            // refused before any request is made.
            String name = etName.getText().toString().trim();
            String idNo = etNum.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToasCustUtils.showText("请输入姓名", 3);
                return;
            }
            if (TextUtils.isEmpty(idNo)) {
                ToasCustUtils.showText("请输入身份证号", 3);
                return;
            }
            // With a null presenter the tap sends nothing and shows no message.
            if (mPresenter != null) {
                mPresenter.checkUserVerify(name, idNo);
            }
        });
    }

    /**
     * Called for every answer, successful or not, because the presenter does not look at the code.
     */
    @Override
    public void checkUserVerifySuc(BaseResponse response) {
        if (response.getCode() != 0) {
            ToasCustUtils.showText(response.getMsg(), 3);
            return;
        }
        // isRefresh is always true here, and the jump type stays the one this screen received; for
        // example, 2 stays 2.
        ARouter.getInstance().build("/certification/detail")
                .withString("realNameId", realNameId)
                .withBoolean("isSef", isSef)
                .withString("phone", phone)
                .withInt("certification_jump_type", status)
                .withBoolean("isRefresh", true)
                .navigation();
        // The screen closes only on a zero code; on failure it stays open so the user can correct
        // the input.
        killMyself();
    }
}
