/*
 * Screen for adding a manager to a parking space or, when the intent flag isElasticity is true, to
 * a car. initData reads the space id, community id and flag from the launching intent and shows
 * either the car row or the parking-space row. The contact icon opens the system phone picker, and
 * onActivityResult copies the chosen name and number into the fields. Save checks both fields and
 * then asks the injected presenter to create the manager. On success the presenter calls
 * createManagerSuc, which posts a detail-refresh event and closes the screen.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportAddManagerComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.presenter.CarportAddManagerPresenter;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

@Route(path = "/carport/addmanager")
public class CarportAddManagerActivity extends USBaseActivity<CarportAddManagerPresenter>
		implements CarportDetailContract.AddManagerView {

	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult to
	 * recognise the picker's reply.
	 */
	public static final int REQUEST_SELECT_PHONE_NUMBER = 1;

	@BindView(R.id.etPhone)
	EditText etPhone;
	@BindView(R.id.etName)
	EditText etName;
	@BindView(R.id.llName)
	View llName;
	@BindView(R.id.llParkingSpace)
	View llParkingSpace;
	@BindView(R.id.llCar)
	View llCar;

	/**
	 * Read from the launching intent in initData and handed unchanged to the presenter on save;
	 * null when the caller did not set the extra.
	 */
	String parkingSpaceId;
	String communityId;
	boolean isElasticity;

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		parkingSpaceId = getIntent().getStringExtra("parkingSpaceId");
		communityId = getIntent().getStringExtra("communityId");
		isElasticity = getIntent().getBooleanExtra("isElasticity", false);
		if (isElasticity) {
			setTitle("新增车辆管理人");
			llCar.setVisibility(View.VISIBLE);
		} else {
			setTitle("新增车位管理人");
			llParkingSpace.setVisibility(View.VISIBLE);
		}

		// The name row stays hidden until the phone field first gains focus; losing focus later
		// does not hide it again.
		etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					llName.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@OnClick({R.id.ivContact, R.id.btnSave})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.ivContact:
				selectContact();
				break;
			case R.id.btnSave:
				String phone = etPhone.getText().toString();
				String name = etName.getText().toString();
				// Phone is checked before name, so with both invalid only the phone message shows;
				// either failure returns before the presenter is called.
				if (!USCommUtil.isCheckPhone(phone)) {
					ToasCustUtils.showText("请输入正确的手机号码", 3);
					return;
				}
				if (TextUtils.isEmpty(name)) {
					ToasCustUtils.showText("请填写管理人姓名", 3);
					return;
				}
				mPresenter.createManager(parkingSpaceId, communityId, phone, name);

				break;
		}
	}

	public void selectContact() {
		Intent pickPhoneContacts = new Intent(Intent.ACTION_PICK);
		pickPhoneContacts.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
		// resolveActivity returns null when no installed app can pick a phone contact, and in that
		// case the tap does nothing.
		if (pickPhoneContacts.resolveActivity(getPackageManager()) != null)
			startActivityForResult(pickPhoneContacts, REQUEST_SELECT_PHONE_NUMBER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SELECT_PHONE_NUMBER) {
			if (resultCode == RESULT_OK) {
				// 获得选择联系人的Uri
				Uri contactUri = data.getData();

				// Only number and display name are queried; the returned Uri points at one phone
				// row, so the first cursor row is the chosen entry.
				String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
				Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
					int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

					String contactName = cursor.getString(nameIndex);
					String contactNumber = cursor.getString(numberIndex);

					etName.setText(contactName);
					// Spaces are stripped from the picked number, e.g. "138 0000 0000" becomes
					// "13800000000", before it is placed in the field that save validates.
					etPhone.setText(contactNumber.replaceAll(" ", ""));
					cursor.close();
				}
			}
		}
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerCarportAddManagerComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.carport_activity_add_carport_manager;
	}

	@Override
	public void createManagerSuc() {
		// Subscribers registered for the tag "extra_carport_refresh_detail" receive this post; the
		// empty string is only a payload, and the tag selects who gets it.
		EventBus.getDefault().post("", "extra_carport_refresh_detail");
		finish();
	}

}
