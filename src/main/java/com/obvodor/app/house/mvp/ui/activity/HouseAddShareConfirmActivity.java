package com.obvodor.app.house.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.obvodor.app.house.di.component.DaggerHouseAddShareComponent;
import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * Confirms a share before it is sent: shows the invitee and the house from the extras that the
 * route declares ("name", "phone", "sharedType" "1" family / "2" lessee, "startTime", "endTime",
 * "estateId", "communityId") and sends it on confirm. The route carries no ID number and no home
 * town, so they go as empty (the home town is then left out of the request).
 */
@Route(path = "/house/addshareconfirm")
public class HouseAddShareConfirmActivity extends USBaseActivity<HouseAddSharePresenter> implements HouseAddShareContract.View {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.house_activity_add_share_confirm;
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
        setTitle("确认邀请");
        String type = getIntent().getStringExtra("sharedType");
        ((TextView) findViewById(R.id.tvName)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvPhone)).setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.tvType)).setText("2".equals(type) ? "租户" : "家属");
        findViewById(R.id.btnSave).setOnClickListener(v -> mPresenter.addShare(getIntent().getStringExtra("name"),
                getIntent().getStringExtra("phone"), "",
                "", type, getIntent().getStringExtra("startTime"),
                getIntent().getStringExtra("endTime"), getIntent().getStringExtra("estateId"),
                getIntent().getStringExtra("communityId")));
    }

    @Override
    public void addShareSuc() {
        ToasCustUtils.showText("共享成功", 1);
        EventBus.getDefault().post("", "extra_house_refresh_detail");
        finish();
    }

    @Override
    public void getUserVerifySuc(RealNameAutnentication data) {
    }
}
