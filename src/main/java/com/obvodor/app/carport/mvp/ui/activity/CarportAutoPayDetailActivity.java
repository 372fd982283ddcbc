/*
 * Shows the plate number passed in the intent under the auto-pay title and offers a close button.
 * Tapping close builds a confirmation dialog, and its confirm button calls killMyself to leave the
 * screen. The class uses the my-car presenter type and contract.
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
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportMyCarPresenter;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

@Route(path = "/carport/autopaydetail")
public class CarportAutoPayDetailActivity extends USBaseActivity<CarportMyCarPresenter>
		implements CarportMyCarContract.View {
	@BindView(R.id.tvNumberPlate)
	TextView tvNumberPlate;

	String numberPlate;


	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		setTitle("无感支付");
		// Filled from the "numberPlate" extra that CarportAutoPayOpenActivity sets when it
		// navigates here; if the extra is absent the value is null and the text view shows
		// nothing.
		numberPlate = getIntent().getStringExtra("numberPlate");
		tvNumberPlate.setText(numberPlate);
	}

	@Override
	public void listSuc(List<CarportMyCarListEntity.ListBean> list) {

	}


	@OnClick({R.id.btnClose})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnClose:
				// A new dialog is built on each tap. Only the confirm button gets a handler, and
				// it closes this activity rather than only the dialog.
				CommonDialog dialog = new CommonDialog.Builder(this)
						.setTitle("关闭无感支付")
						.setContent("关闭无感支付后，您需要手动缴纳停车费或使用现金缴费，确定要关闭吗？")
						.setConfirmButton("确定", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								killMyself();
							}
						})
						.create();
				dialog.show();
				break;
		}
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.carport_activity_autopay_detail;
	}
}
