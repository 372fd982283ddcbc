/*
 * Form screen for creating or editing a delivery address: receiver name, phone, a
 * province/city/county chosen on a three-wheel picker, and a detailed street address. initData may
 * receive a serialized address item, and if so it fills the form and the six region fields from
 * it. It then builds the picker's three parallel lists once from a bundled JSON asset. Tapping the
 * area row opens the picker, and each confirmation overwrites the region ids and names. Tapping
 * save checks the inputs in order and calls the presenter's update or save; both success callbacks
 * close the screen.
 */
package com.obvodor.app.address.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.R;
import com.obvodor.app.address.di.component.DaggerAddAddressComponent;
import com.obvodor.app.address.mvp.contract.AddAddressContract;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.address.mvp.model.entity.AreaBean;
import com.obvodor.app.address.mvp.model.entity.JsonBean;
import com.obvodor.app.address.mvp.presenter.AddAddressPresenter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import org.json.JSONArray;

import butterknife.BindView;

/**
 *
 * 添加地址
 *
 */
@Route(path = "/address/add")
public class AddAddressActivity extends USBaseActivity<AddAddressPresenter> implements AddAddressContract.View , View.OnClickListener {

    /**
     * Bound views are package-private so AddAddressActivity_ViewBinding, in the same package, can
     * assign them; they are null until that binding runs.
     */
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Region ids and names sent to the presenter on save. They start as 0 and null, are prefilled
     * from addressItem when one is passed, and are overwritten by every picker confirmation.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int countyId;
    private String countyName;
    /**
     * Id of the address being edited; only the update call reads it, and it stays null when no
     * addressItem is passed.
     */
    private String id;

    /**
     * Parallel picker data: options1Items[i] is a province, options2Items[i] its cities, and
     * options3Items[i][c] the counties of city c, so one index per wheel picks matching entries at
     * every level.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private AddressList.listBean addressItem;
    /**
     * Chooses update over save in onClick; it is read from the intent separately from whether an
     * addressItem is present.
     */
    boolean isUpdate = false;//是否作更新

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("添加收货地址");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        addressItem = (AddressList.listBean) getIntent().getSerializableExtra("addressItem");
        // Without an item the text fields start blank and the region ids stay 0 until the picker
        // is confirmed.
        if (addressItem != null) {
            this.provinceId = addressItem.getProvinceId();
            this.provinceName = addressItem.getProvinceName();
            this.cityId = addressItem.getCityId();
            this.cityName = addressItem.getCityName();
            this.countyId = addressItem.getCountyId();
            this.countyName = addressItem.getCountyName();
            this.id = addressItem.getId();
            etName.setText(addressItem.getName());
            etPhone.setText(addressItem.getPhone());
            // Prefilled area text joins the names with single spaces, while the picker's listener
            // uses double spaces.
            tvArea.setText(addressItem.getProvinceName() + " " + addressItem.getCityName() + " " + addressItem.getCountyName());
            etAddress.setText(addressItem.getLocAddress());
        }
        // The picker lists are built before the area row gets its listener, because choiceAddress
        // indexes them directly.
        initJsonData();
        llArea.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.llArea:
               // Closes any soft keyboard left open by the text fields before the picker is shown.
               KeyboardUtils.hideSoftInput(this);
               choiceAddress();
               break;
           case R.id.tvSave:
               // Checks run in this order: name, phone present, phone passes USCommUtil.is11Num,
               // area, detailed address. The first failure shows its toast and returns, so the
               // presenter is called only when all pass.
               String name = etName.getText().toString().trim();
               if (TextUtils.isEmpty(name)) {
                   ToasCustUtils.showText("请输入收货人姓名",3);
                   return;
               }
               String phone = etPhone.getText().toString().trim();
               if (TextUtils.isEmpty(phone)) {
                   ToasCustUtils.showText("请输入收货人手机号",3);
                   return;
               }
               if (!USCommUtil.is11Num(phone)) {
                   ToasCustUtils.showText("请输入11位手机号",3);
                   return;
               }
               // This check reads the displayed area text, not the id fields, so either a
               // prefilled item or any picker confirmation satisfies it.
               String area = tvArea.getText().toString().trim();
               if (TextUtils.isEmpty(area)) {
                   ToasCustUtils.showText("请选择地区",3);
                   return;
               }
               String address = etAddress.getText().toString().trim();
               if (TextUtils.isEmpty(address)) {
                   ToasCustUtils.showText("请输入详细地址",3);
                   return;
               }
               // Region values come from the fields, not from tvArea. Only the update call also
               // passes the id of the edited item.
               if (mPresenter != null) {
                   if (isUpdate) {
                       mPresenter.updateAddress(cityId, cityName,
                               countyId, countyName, id, address, name, phone, provinceId, provinceName);
                   } else {
                       mPresenter.saveAddress(cityId, cityName,
                               countyId, countyName, address, name, phone, provinceId, provinceName);
                   }

               }
               break;
       }

    }
    /**
     * 地址选择
     */
    private void choiceAddress() {
        // A new picker is built on every tap. Its listener receives one selected index per wheel
        // and uses them to index the three parallel lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //选中区域后的区域处理等
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2).getLabel()
                        + "  " + options3Items.get(options1).get(option2).get(options3).getLabel();
                tvArea.setText(tx);
                //省
                provinceId = Integer.parseInt(options1Items.get(options1).getValue());
                provinceName = options1Items.get(options1).getPickerViewText();
                //市
                cityId =  Integer.parseInt(options2Items.get(options1).get(option2).getValue());
                cityName = options2Items.get(options1).get(option2).getLabel();
                //区
                String countyValue = options3Items.get(options1).get(option2).get(options3).getValue();
                // The value is empty only for the placeholder added for cities without areas, and
                // that case stores id 0. Example: a city with an empty area list shows one blank
                // third-wheel entry, and confirming it gives countyId 0 and countyName "".
                countyId = TextUtils.isEmpty(countyValue) ? 0 : Integer.parseInt(countyValue);
                countyName = options3Items.get(options1).get(option2).get(options3).getLabel();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项文字颜色
                .setTitleColor(Color.parseColor("#FD780F"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .build();
        // The three lists from initJsonData must match in size for each index, or the listener's
        // lookups go out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    private void initJsonData() {
        // Reads the province.json asset through USCommUtil.getJson and parses it. City and county
        // entries are then copied into new AreaBean objects that hold only a value and a label.
        USCommUtil resov = new USCommUtil();
        //解析省市区json数据
        String areaJson = resov.getJson(this, "province.json");
        LogUtils.i("地址数据",""+areaJson);
        ArrayList<JsonBean> jsonBean = parseData(areaJson);
        options1Items = jsonBean;
        // For each province, one city list and one list of county lists are appended. This keeps
        // options2Items and options3Items index-aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<AreaBean> cityList = new ArrayList<AreaBean>();//该省份的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> province_AreaList = new ArrayList<ArrayList<AreaBean>>();//该省份的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getLabel();
                String cityValue = jsonBean.get(i).getCityList().get(c).getValue();
                AreaBean cityModel = new AreaBean();
                cityModel.setValue(cityValue);
                cityModel.setLabel(cityName);
                cityList.add(cityModel);
                ArrayList<AreaBean> cityAreaList = new ArrayList<AreaBean>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A separate blank entry is used so the city's own label and value in the
                    // second wheel stay intact.
                    AreaBean emptyModel = new AreaBean();
                    emptyModel.setValue("");
                    emptyModel.setLabel("");
                    cityAreaList.add(emptyModel);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getCityList().get(c).getArea().get(d).getLabel();
                        String areaValue = jsonBean.get(i).getCityList().get(c).getArea().get(d).getValue();
                        AreaBean areaModel = new AreaBean();
                        areaModel.setValue(areaValue);
                        areaModel.setLabel(areaName);
                        cityAreaList.add(areaModel);
                    }
                }
                province_AreaList.add(cityAreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }


    /**
     * Parses the text as a JSON array and turns each element into a JsonBean with Gson. Any
     * exception, such as malformed text or a non-object element, is caught and printed. Parsing
     * then stops, and the entries already added are returned, so input that is invalid from the
     * start gives an empty list and an empty picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    @Override
    public void saveAddressSuc() {
        // If this screen was opened from AddressManagerActivity, its onResume reload picks up the
        // new address after this one closes.
        killMyself();
    }

    @Override
    public void updateAddressSuc() {
        // As with saving, the screen closes once the presenter reports success.
        killMyself();
    }
}
