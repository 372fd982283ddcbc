/*
 * Asks the presenter for the record whose id came with the intent. The result then fills the
 * money, title, time, order number and remaining balance views.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.di.component.DaggerAccountDetailComponent;
import com.obvodor.app.mine.mvp.contract.AccountDetailContract;
import com.obvodor.app.mine.mvp.model.entity.AccountDetailEntity;
import com.obvodor.app.mine.mvp.presenter.AccountDetailPresenter;

/**
 * 零钱明细详情: one wallet record, opened with its "id".
 */
@Route(path = "/mine/accountdetail")
public class AccountDetailActivity extends USBaseActivity<AccountDetailPresenter> implements AccountDetailContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_account_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("明细详情");
        if (mPresenter != null) {
            // If the extra is missing this is null, and it goes to the presenter unchecked.
            mPresenter.balanceDetail(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public void balanceDetailSuc(AccountDetailEntity entity) {
        // A null result leaves the layout's default texts in place.
        if (entity == null) {
            return;
        }
        TextView tvMoney = findViewById(R.id.tvMoney);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvTime = findViewById(R.id.tvTime);
        TextView tvOrderNo = findViewById(R.id.tvOrderNo);
        TextView tvYue = findViewById(R.id.tvYue);
        // Type 1 is income, anything else is spending.
        tvMoney.setText((entity.getType() == 1 ? "+" : "-") + USCommUtil.formatYMoney(entity.getTradeMoney()));
        // Remark and order number may be absent, so null becomes empty text. createTime and the
        // money fields go to the USCommUtil formatters unchecked.
        tvTitle.setText(entity.getRemark() == null ? "" : entity.getRemark());
        tvTime.setText(USCommUtil.getFormatDate4(entity.getCreateTime()));
        tvOrderNo.setText(entity.getOrderNo() == null ? "" : entity.getOrderNo());
        // Shows the balance after this record, with a 余额 prefix.
        tvYue.setText("余额 " + USCommUtil.formatYMoney(entity.getBalance()));
    }
}
