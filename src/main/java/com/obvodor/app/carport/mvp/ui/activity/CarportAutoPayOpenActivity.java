/*
 * Lets the user start auto-pay for a plate passed in by intent. It shows the plate and, when
 * either payment row is tapped, opens the auto-pay detail screen through ARouter with the same
 * plate. Both rows share one case, so which row was tapped is not passed on.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportMyCarPresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

@Route(path = "/carport/autopayopen")
public class CarportAutoPayOpenActivity extends USBaseActivity<CarportMyCarPresenter>
		implements CarportMyCarContract.View {
	@BindView(R.id.tvNumberPlate)
	TextView tvNumberPlate;

	String numberPlate;


	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		setTitle("开通无感支付");
		// A missing "numberPlate" extra leaves this null, and the null is then forwarded as-is to
		// the detail screen.
		numberPlate = getIntent().getStringExtra("numberPlate");
		tvNumberPlate.setText(numberPlate);
	}

	@Override
	public void listSuc(List<CarportMyCarListEntity.ListBean> list) {

	}


	@OnClick({R.id.llAlipay, R.id.llWechat})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.llAlipay:
			case R.id.llWechat:
				// Navigation goes by route path, so this string must match the @Route on
				// CarportAutoPayDetailActivity, which reads the "numberPlate" extra in its
				// initData.
				ARouter.getInstance()
						.build("/carport/autopaydetail")
						.withString("numberPlate", numberPlate)
						.navigation();
				break;
		}
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.carport_activity_autopay_open;
	}
}
