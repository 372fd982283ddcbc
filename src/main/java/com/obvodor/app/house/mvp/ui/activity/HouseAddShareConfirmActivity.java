/*
 * Shows a confirmation screen for a house share and, on confirm, sends it through the add-share
 * presenter. It reuses that screen's dagger component and contract instead of having its own.
 * Extras are read each time they are needed, so the values shown and the values sent come from the
 * same intent. A successful share posts a refresh event and closes the screen.
 */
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
 * town, so they go as empty (the home town is then left out of the request), as does an extra
 * that the caller left out (a family share has no lease dates).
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
        // Read once, then used for both the label and the request.
        String type = extra("sharedType");
        ((TextView) findViewById(R.id.tvName)).setText(extra("name"));
        ((TextView) findViewById(R.id.tvPhone)).setText(extra("phone"));
        ((TextView) findViewById(R.id.tvType)).setText("2".equals(type) ? "租户" : "家属");
        // The arguments follow addShare's order: name, phone, the two blank fields, type, start
        // and end time, estate and community. The extras are read again at tap time.
        findViewById(R.id.btnSave).setOnClickListener(v -> mPresenter.addShare(extra("name"),
                extra("phone"), "",
                "", type, extra("startTime"),
                extra("endTime"), extra("estateId"),
                extra("communityId")));
    }

    /** The route's extra, or empty (as the add screen sends an empty field) when the caller left it out. */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    public void addShareSuc() {
        ToasCustUtils.showText("共享成功", 1);
        // The event carries an empty payload; only the tag extra_house_refresh_detail tells
        // subscribers to reload the house detail.
        EventBus.getDefault().post("", "extra_house_refresh_detail");
        finish();
    }

    @Override
    public void getUserVerifySuc(RealNameAutnentication data) {
    }
}
