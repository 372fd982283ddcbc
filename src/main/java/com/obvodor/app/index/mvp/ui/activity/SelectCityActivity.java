/*
 * Lets the user pick a city and hands it back to the caller as the "city" extra with RESULT_OK. On
 * start it asks LocationUtil for the current location, and it also auto-refreshes the list, which
 * calls the presenter's getCityList. The presenter answers through getCityListSuc and hideLoading.
 * The loaded list is kept in cityEntities as the unfiltered source for the search box. convertData
 * turns any list into header-plus-city rows for CityIndexAdapter, and the side bar uses those
 * header rows to jump to a letter. The location client is released in onDestroy.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.LocationUtil;
import com.obvodor.app.index.di.component.DaggerSelectCityComponent;
import com.obvodor.app.index.mvp.contract.SelectCityContract;
import com.obvodor.app.index.mvp.model.entity.CityEntity;
import com.obvodor.app.index.mvp.model.entity.CitySectionEntity;
import com.obvodor.app.index.mvp.presenter.SelectCityPresenter;
import com.obvodor.app.index.mvp.ui.adapter.CityIndexAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends USBaseActivity<SelectCityPresenter> implements SelectCityContract.View, View.OnClickListener {
    /**
     * These view fields are filled by SelectCityActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable between those two calls.
     */
    TextView tvCityName;
    EditText etSearchCommunity;
    ImageView ivCloseSearch;
    LinearLayout llLocationCity;
    TextView tvLocationCity;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    WaveSideBar waveSideBar;
    CardView llLocationTip;
    TextView tvToSetting;
    ImageView ivCloseTip;

    private CityIndexAdapter cityIndexAdapter;
    /**
     * Kept so onDestroy can stop and destroy the client started in getLocationData.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Stored so the same listener instance can be unregistered in onDestroy.
     */
    private AMapLocationListener callBack;
    /**
     * Full list from the last getCityListSuc; search results are filtered copies, and this list
     * itself is never filtered.
     */
    private List<CityEntity> cityEntities;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view, and injection supplies
        // mPresenter.
        DaggerSelectCityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.index_activity_select_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//进入页面时隐藏输入法
        initTop();
        initRecycleAndSideBar();
        tvLocationCity.setOnClickListener(this);
        tvToSetting.setOnClickListener(this);
        ivCloseTip.setOnClickListener(this);
        getLocationData();
        // autoRefresh fires the OnRefreshListener set in initRecycleAndSideBar, so that method
        // must run first or the first load never starts.
        refreshLayout.autoRefresh();
    }

    /**
     * 获取定位信息
     */
    private void getLocationData() {
        mlocationClient = LocationUtil.getCurrentLocation(this, callBack = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 shows the located city row and hides the settings tip; any other
                // code does the reverse.
                if (location.getErrorCode() == 0) {
                    llLocationTip.setVisibility(View.GONE);
                    llLocationCity.setVisibility(View.VISIBLE);
                    try {
                        CityEntity cityEntity = new CityEntity();
                        //获得当前的区域码
                        cityEntity.setAreaId(location.getAdCode().substring(0, 4) + "00");
                        cityEntity.setAreaName(location.getCity());
                        tvLocationCity.setText(new SpanUtils().append("当前定位城市 ").append(cityEntity.getAreaName()).setForegroundColor(mContext.getResources().getColor(R.color.app_primay_5dd5c8)).create());
                        // The tag carries the CityEntity that onClick returns when this label is
                        // tapped.
                        tvLocationCity.setTag(cityEntity);
                    } catch (Exception e) {

                    }
                } else {
                    llLocationTip.setVisibility(View.VISIBLE);
                    llLocationCity.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // mPresenter is null when injection has not happened.
        if (mPresenter != null) {
            mPresenter.getCityList();
        }
    }

    /**
     * 初始化顶部SearchView
     */
    private void initTop() {
        setTitle("选择城市");
        tvCityName.setText(getIntent().getStringExtra("cityName"));
        ivCloseSearch.setOnClickListener(this);
        etSearchCommunity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty query filters and shows a clear button; an empty query restores the
                // full list.
                if (!TextUtils.isEmpty(s)) {
                    ((View) ivCloseSearch.getParent()).setVisibility(View.VISIBLE); // its frame holds its word
                    // If the city list has not loaded yet, any query shows the empty layout.
                    if (cityEntities != null && !cityEntities.isEmpty()) {
                        List<CityEntity> list = new ArrayList<>();
                        for (CityEntity cityEntity : cityEntities) {
                            // Plain case-sensitive substring match on the area name, e.g. the
                            // query "州" keeps every name containing that character.
                            if (cityEntity.getAreaName().contains(String.valueOf(s))) {
                                list.add(cityEntity);
                            }
                        }
                        if (list.isEmpty()) {
                            showEmptyLayout();
                        } else {
                            showContentLayout();
                            // Filtered results are regrouped by convertData, so headers appear
                            // only for letters that still have matches.
                            cityIndexAdapter.setNewInstance(convertData(list));
                        }
                    } else {
                        showEmptyLayout();
                    }

                } else {
                    ((View) ivCloseSearch.getParent()).setVisibility(View.GONE);
                    if (cityEntities != null && !cityEntities.isEmpty()) {
                        showContentLayout();
                        cityIndexAdapter.setNewInstance(convertData(cityEntities));
                    } else {
                        showEmptyLayout();
                    }
                }
            }
        });
    }

    /**
     * 初始化RecycleView和WaveSideBar
     */
    private void initRecycleAndSideBar() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The same layout manager is used by the side bar listener to scroll a header to the top.
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        cityIndexAdapter = new CityIndexAdapter();
        recyclerView.setAdapter(cityIndexAdapter);
        cityIndexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CitySectionEntity entity = cityIndexAdapter.getItem(position);
                // Header rows are not selectable; only a city row ends the activity with a result.
                if (!entity.isHeader()) {
                    // The launching intent is reused as the result, so any extras it came with are
                    // returned too.
                    Intent intent = getIntent();
                    intent.putExtra("city", entity.getEntity());
                    setResult(RESULT_OK, intent);
                    killMyself();
                }
            }
        });

        waveSideBar.setTextColor(SkinUtils.getSkinColor(waveSideBar, R.attr.ctzh__skin_main_color));
        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Finds the header row for the tapped letter through CitySectionEntity equality; a
                // letter with no header gives -1 and no scroll.
                int p = cityIndexAdapter.getData().indexOf(new CitySectionEntity(true, index));
                if (p >= 0)
                    mLayoutManager.scrollToPositionWithOffset(p, 0);
            }
        });
    }

    @Override
    public void getCityListSuc(List<CityEntity> entities) {
        // Replaces the master list and shows it in full, whatever text is in the search box at
        // that moment.
        cityEntities = entities;
        showContentLayout();
        cityIndexAdapter.setNewInstance(convertData(entities));
    }

    /**
     * 转换 RecycleView adapter 中的数据，按首字母插入分组头
     */
    public List<CitySectionEntity> convertData(List<CityEntity> cityEntities) {
        // Headers are placed in order of first appearance and the input is not sorted. With an
        // equals that matches headers by letter, letters A, B, A give the rows A-header, c1,
        // B-header, c2, c3, so c3 sits under B.
        List<CitySectionEntity> sectionList = new ArrayList<>();
        for (CityEntity branch : cityEntities) {
            String letter = branch.getLetter();
            CitySectionEntity item = new CitySectionEntity(true, letter);
            // contains relies on CitySectionEntity.equals to tell whether a header for this letter
            // was already added.
            if (sectionList.contains(item)) {
                sectionList.add(new CitySectionEntity(branch));
            } else {
                sectionList.add(new CitySectionEntity(true, letter));
                sectionList.add(new CitySectionEntity(branch));
            }
        }
        return sectionList;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCloseSearch) {
            // Clearing the text runs afterTextChanged with an empty value, which hides the clear
            // button and restores the full list.
            etSearchCommunity.setText("");
            KeyboardUtils.hideSoftInput(etSearchCommunity);
            etSearchCommunity.clearFocus();
        } else if (id == R.id.tvLocationCity) {
            // Ignores taps while the label is empty or holds only the bare prompt, i.e. before a
            // location has filled it.
            if (!TextUtils.isEmpty(tvLocationCity.getText()) && !TextUtils.equals("当前定位城市", tvLocationCity.getText())) {
                Intent intent = getIntent();
                intent.putExtra("city", (CityEntity) tvLocationCity.getTag());
                setResult(RESULT_OK, intent);
                killMyself();
            }
        } else if (id == R.id.tvToSetting) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opens the system location settings screen so the user can enable location.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.ivCloseTip) {
            llLocationTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // refreshLayout is null before binding and after unbind, and this is what ends the
        // pull-to-refresh animation after each load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates, then detaches the listener, then destroys the client; the client is null
        // if getLocationData never assigned it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            if (callBack != null) {
                mlocationClient.unRegisterLocationListener(callBack);
            }
            mlocationClient.onDestroy();
        }
    }
}
