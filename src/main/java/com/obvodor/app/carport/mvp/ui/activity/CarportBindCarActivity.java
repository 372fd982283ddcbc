/*
 * Serves three flows chosen by intent extras: binding a new car to the user (link false), linking
 * cars to a parking space (link true), or replacing the space's car (link and changeCar true).
 * With oneKeyLink it asks the presenter for the user's cars not yet linked to the space and lets
 * the user tick them. Otherwise, or when that list comes back empty, it shows a plate input with a
 * popup keyboard. Each success callback shows a toast, posts the my-car-list and detail refresh
 * events and closes the screen; creating a car also opens the brand list for the new car's id.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportBindCarComponent;
import com.obvodor.app.carport.mvp.contract.CarportBindCarContract;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CreateCarDataEntity;
import com.obvodor.app.carport.mvp.presenter.CarportBindCarPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportNotRelateCarAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@Route(path = "/carport/bindcar")
public class CarportBindCarActivity extends USBaseActivity<CarportBindCarPresenter> implements CarportBindCarContract.View {

	/**
	 * Whether the keyboard is in new-energy plate mode; tvChange flips it together with its own
	 * label.
	 */
	boolean isNew = false;

	/**
	 * changeCar and oneKeyLink are read from the intent only when link is true, and stay false
	 * otherwise.
	 */
	boolean link;
	boolean changeCar;

	@BindView(R.id.rvMyCar)
	RecyclerView rvMyCar;
	@BindView(R.id.inputView)
	InputView inputView;
	@BindView(R.id.tvChange)
	TextView tvChange;
	@BindView(R.id.btnOneKey)
	AppCompatButton btnOneKey;
	@BindView(R.id.btnSave)
	AppCompatButton btnSave;
	@BindView(R.id.llPlateNumber)
	View llPlateNumber;
	@BindView(R.id.llMyCar)
	View llMyCar;


	PopupKeyboard mPopupKeyboard;
	String parkingSpaceId;
	String communityId;
	boolean oneKeyLink;
	/**
	 * Created only in initRecy, which runs only on the oneKeyLink path.
	 */
	CarportNotRelateCarAdapter mAdapter;


	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerCarportBindCarComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.carport_activity_bind_car;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		link = getIntent().getBooleanExtra("link",false);
		if(link) {
			changeCar = getIntent().getBooleanExtra("changeCar", false);
			setTitle(changeCar ? "更换车辆" : "关联车辆");
			btnSave.setText(changeCar ? "确认更换" : "确认关联");
			btnOneKey.setText(changeCar ? "一键更换" : "一键关联");
			parkingSpaceId = getIntent().getStringExtra("parkingSpaceId");
			communityId = getIntent().getStringExtra("communityId");
			oneKeyLink = getIntent().getBooleanExtra("oneKeyLink",false);
			if (oneKeyLink) {
				initRecy();
				// With changeCar the adapter is set to single selection, matching onClick, which
				// sends only the first checked id for a replacement.
				mAdapter.setSingle(changeCar);
			}else{
				llPlateNumber.setVisibility(View.VISIBLE);
				showPlateNumber();
			}
		}else{
			setTitle("绑定车辆");
			btnSave.setText("确认绑定");
			showPlateNumber();
		}

	}

	private void initRecy() {
		ArmsUtils.configRecyclerView(rvMyCar, new LinearLayoutManager(this));
		mAdapter = new CarportNotRelateCarAdapter();
		mAdapter.setHasStableIds(true);
		rvMyCar.setAdapter(mAdapter);

		// The result comes back through notRelateCarListSuc, which fills mAdapter or falls back to
		// plate entry.
		mPresenter.notRelateCarList(parkingSpaceId);
	}

	private void showPlateNumber() {
		llPlateNumber.setVisibility(View.VISIBLE);
		// A new keyboard is created on each call and attached to inputView with this activity as
		// host, then the number is pre-filled with the "冀A" prefix.
		mPopupKeyboard = new PopupKeyboard(this);

		mPopupKeyboard.attach(inputView, this);
		inputView.updateNumber("冀A");
		inputView.performLastPendingFieldView();
	}

	@Override
	public void notRelateCarListSuc(List<CarportNotRelateCarListEntity.ListBean> list) {
		// A null or empty list falls back to manual plate entry, so a user with no unlinked cars
		// can still type a plate.
		if (list != null && list.size() > 0) {
			llMyCar.setVisibility(View.VISIBLE);
			mAdapter.setNewInstance(list);
		} else {
			showPlateNumber();
		}
	}

	@Override
	public void createCarSuc(CreateCarDataEntity list) {
		ToasCustUtils.showText("新增车辆成功", 1);

		// The parameter named list is the single created car; its id is passed to the brand-list
		// screen under "id".
		ARouter.getInstance()
				.build("/carport/brandlist")
				.withString("id", list.getId())
				.navigation();
		// This post also reaches refreshData on every live instance of this class, not only on
		// other screens.
		EventBus.getDefault().post("", "extra_carport_refresh_mycarlist");
		EventBus.getDefault().post("", "extra_carport_refresh_detail");

		killMyself();
	}

	@Override
	public void addSpaceCarSuc(CreateCarDataEntity entity) {
		ToasCustUtils.showText("关联车辆成功", 1);
		EventBus.getDefault().post("", "extra_carport_refresh_mycarlist");
		EventBus.getDefault().post("", "extra_carport_refresh_detail");

		killMyself();
	}

	@Override
	public void changeSpaceCarSuc(CreateCarDataEntity entity) {
		ToasCustUtils.showText("更换车辆成功", 1);
		EventBus.getDefault().post("", "extra_carport_refresh_mycarlist");
		EventBus.getDefault().post("", "extra_carport_refresh_detail");

		killMyself();
	}

	@OnClick({R.id.btnSave, R.id.btnOneKey, R.id.tvChange, R.id.tvAddCar})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnOneKey:
				// On replace only the first checked id is sent; on add the whole list goes as the
				// first argument with a null plate.
				List<String> checkedList = mAdapter.getCheckedList();
				if (checkedList != null && checkedList.size() > 0) {
					if (changeCar) {
						mPresenter.changeSpaceCar(checkedList.get(0), parkingSpaceId, communityId);
					} else {
						mPresenter.addSpaceCar(checkedList, null, parkingSpaceId, communityId);
					}
				} else {
					ToasCustUtils.showText(String.format("请勾选要%s的车辆", changeCar ? "更换" : "关联"), 3);
				}
				break;
			case R.id.btnSave:
				//车牌号判空
				if (!inputView.isCompleted()) {
					ToasCustUtils.showText("请输入完整车牌号", 3);
					return;
				}
				String carNum = inputView.getNumber();
				// With link the typed plate goes to the replace call, or to addSpaceCar as its
				// second argument with null ids; without link a new car is created from the plate.
				if(link){
					if (changeCar) {
						mPresenter.changeSpaceCar(carNum, parkingSpaceId, communityId);
					} else {
						mPresenter.addSpaceCar(null, carNum, parkingSpaceId, communityId);
					}
				}else {
					mPresenter.createCar(carNum);
				}
				break;
			case R.id.tvChange:
				if (!isNew) {
					isNew = true;
					// Both branches keep the "冀A" prefix and only flip the lock flag to match the
					// new isNew value.
					mPopupKeyboard.getController().updateNumberLockType("冀A", true);
					tvChange.setText("切换普通车");
				} else {
					isNew = false;
					mPopupKeyboard.getController().updateNumberLockType("冀A", false);
					tvChange.setText("切换新能源车");
				}

				break;
			case R.id.tvAddCar:
				// Reopens this same route in link mode without oneKeyLink, so the new instance
				// shows plate entry for a car not in the list, and it carries over the current
				// changeCar and ids.
				ARouter.getInstance()
						.build("/carport/bindcar")
						.withBoolean("link",true)
						.withBoolean("changeCar",changeCar)
						.withString("communityId",communityId)
						.withString("parkingSpaceId",parkingSpaceId)
						.navigation();
				break;
		}
	}

	/**
	 * Runs on the main thread for each "extra_carport_refresh_mycarlist" post. In link mode it
	 * closes the screen, so a one-key list that opened a plate-entry copy of itself through
	 * tvAddCar also closes when that copy succeeds.
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "extra_carport_refresh_mycarlist")
	private void refreshData(String str) {
		if (link){
			killMyself();
		}else if (oneKeyLink) {
			mPresenter.notRelateCarList(parkingSpaceId);
		}

	}


}
