/*
 * Lets the user pick a community and saves the choice. A location fix stores the coordinates and
 * asks the presenter for communities, and the reply fills the nearby, certified and experience
 * lists. Typing a name after a district is known sets both coordinates to zero. getCommunitySuc
 * reads those zero coordinates as a search and shows the reply in the search list instead. A click
 * on any list item calls switchCommunity, and switchCommunitySuc then saves the choice, posts an
 * event and closes the screen.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.LocationUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.index.di.component.DaggerChoiceCommunityComponent;
import com.obvodor.app.index.mvp.contract.ChoiceCommunityContract;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;
import com.obvodor.app.index.mvp.model.entity.DemoEntity;
import com.obvodor.app.index.mvp.presenter.ChoiceCommunityPresenter;
import com.obvodor.app.index.mvp.ui.adapter.CertifyCommunityAdapter;
import com.obvodor.app.index.mvp.ui.adapter.ExperienceAdapter;
import com.obvodor.app.index.mvp.ui.adapter.NearCommunityAdapter;
import com.obvodor.app.index.mvp.ui.adapter.SearchCommunityAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;

public class ChoiceCommunityActivity extends USBaseActivity<ChoiceCommunityPresenter> implements ChoiceCommunityContract.View {

    @BindView(R2.id.et_search_community)
    EditText etSearchCommunity;
    @BindView(R2.id.iv_close_search)
    ImageView ivCloseSearch;
    @BindView(R2.id.tv_cancle)
    TextView tvCancle;
    @BindView(R2.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R2.id.nsl_has_data)
    NestedScrollView nslHasData;
    @BindView(R2.id.tv_refresh_location)
    TextView tvRefreshLocation;
    @BindView(R2.id.tv_current_community_name)
    TextView tvCurrentCommunityName;
    @BindView(R2.id.ll_near_community)
    LinearLayout llNearCommunity;
    @BindView(R2.id.rv_near_community)
    RecyclerView rvNearCommunity;
    @BindView(R2.id.tv_district_name)
    TextView tvDistrictName;
    @BindView(R2.id.tv_choice_address)
    TextView tvChoiceAddress;
    @BindView(R2.id.ll_certify)
    LinearLayout llCertify;
    @BindView(R2.id.rv_certify_community)
    RecyclerView rvCertifyCommunity;
    @BindView(R2.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R2.id.rv_experience_community)
    RecyclerView rvExperienceCommunity;
    @BindView(R2.id.tv_location_community)
    TextView tvLocationCommunity;

    /**
     * Adapters are built once in the init methods; getCommunitySuc replaces their data on each
     * reply.
     */
    private SearchCommunityAdapter searchCommunityAdapter;
    private NearCommunityAdapter nearCommunityAdapter;
    private CertifyCommunityAdapter certifyCommunityAdapter;
    private ExperienceAdapter experienceAdapter;

    private String communityId = "";//社区ID
    private String communityName = "";//搜索框输入的社区名称
    /**
     * When both latitude and longitude are 0, getCommunitySuc treats the reply as search results
     * rather than location results.
     */
    private double latitude = 0;//纬度
    private double longitude = 0;//经度
    /**
     * A value of 0 means no district is known, and the search watcher ignores typing until this is
     * non-zero. It is set by the district picker or by the first nearby community in a reply.
     */
    private int districtId;//区县ID
    /**
     * Cache of the last successful fix. Cancelling a search copies it back into latitude/longitude
     * so the location view can be queried again.
     */
    private double lat = 0, lot = 0;//缓存纬度、经度
    /**
     * Kept so onDestroy can stop the client and unregister the callback.
     */
    private AMapLocationClient mlocationClient;
    private boolean isShowDialog = true;
    /**
     * Id of the first nearby community from the last location reply, or empty when there was none.
     * Tapping the current-community label submits it.
     */
    private String currentCommunityId = "";//当前定位获取的小区ID

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_activity_choice_community; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChoiceCommunityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard from opening for the search box when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setTitle("选择社区");
        // All adapters are created before initData starts location, because the location callback
        // leads to getCommunitySuc, which writes into them.
        initCertifyRecy();
        initExperience();
        initNearRecy();
        initSearchRecy();
        initSearch();
        initData();
    }

    /**
     * On API 23 and above, permission is requested only when neither fine nor coarse location is
     * granted. Request code 100 is matched in onRequestPermissionsResult, which then starts
     * location.
     */
    private void getLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        100);
            } else {
                getLocationData();
            }
        } else {
            getLocationData();
        }
    }

    /**
     * Starts the first location request and wires the refresh, current-community and
     * district-picker clicks.
     */
    private void initData() {
        getLocation();

        tvRefreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLocation();
            }
        });

        tvCurrentCommunityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This string is the placeholder that getCommunitySuc sets when no nearby
                // community came back, so tapping the placeholder does nothing.
                if (!tvCurrentCommunityName.getText().toString().equals("未获取到定位，请尝试重新定位") && mPresenter != null) {
                    mPresenter.switchCommunity(currentCommunityId, tvCurrentCommunityName.getText().toString());
                }
            }
        });

        /**
         * 选择区县
         */
        tvDistrictName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard so it does not cover the picker dialog.
                KeyboardUtils.hideSoftInput(etSearchCommunity);

                JDCityPicker jdCityPicker = new JDCityPicker();
                JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                jdCityPicker.init(ChoiceCommunityActivity.this);
                jdCityPicker.setConfig(jdCityConfig);
                jdCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Integer.parseInt throws if the picked district id is not numeric. A
                        // non-zero id here enables the search watcher.
                        districtId = Integer.parseInt(district.getId());
                        // Clearing the text fires afterTextChanged with an empty string. That only
                        // re-queries if the cancel button is already visible.
                        etSearchCommunity.setText("");
                        // The short label shows the city name, while the full address line shows
                        // province, city and district.
                        tvDistrictName.setText(city.getName());
                        tvChoiceAddress.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                        LogUtils.i("选择社区", districtId + "   ");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                jdCityPicker.showCityPicker();
            }
        });

    }

    private void getLocationData() {
        this.mlocationClient = LocationUtil.getCurrentLocation(this, this.callBack);
    }

    /**
     * Only error code 0 is handled; a failed fix leaves the screen unchanged. The handler resets
     * districtId and communityName so the request is a pure location query. It updates both the
     * live coordinates and the lat/lot cache.
     */
    private AMapLocationListener callBack = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();

                lat = aMapLocation.getLatitude();
                lot = aMapLocation.getLongitude();
                districtId = 0;
                communityName = "";
                getData(isShowDialog);
            }
        }
    };

    /**
     * Sends the current state (id, name, district, coordinates) to the presenter. If the presenter
     * was not injected, nothing happens.
     */
    private void getData(boolean isShowDialog) {
        if (mPresenter != null) {
            mPresenter.getCommunity(isShowDialog, communityId, communityName, districtId, latitude, longitude);
        }
    }

    /**
     * Each item click reads the community at the clicked position from the adapter's own data and
     * passes its id and name to switchCommunity.
     */
    private void initCertifyRecy() {
        ArmsUtils.configRecyclerView(rvCertifyCommunity, new LinearLayoutManager(this));
        certifyCommunityAdapter = new CertifyCommunityAdapter();
        rvCertifyCommunity.setAdapter(certifyCommunityAdapter);
        certifyCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter != null) {
                    mPresenter.switchCommunity(certifyCommunityAdapter.getData().get(position).getCommunityId(),
                            certifyCommunityAdapter.getData().get(position).getCommunityName());
                }
            }
        });
    }

    /**
     * Same click-to-switch wiring as the certified list.
     */
    private void initExperience() {
        experienceAdapter = new ExperienceAdapter();
        ArmsUtils.configRecyclerView(rvExperienceCommunity, new LinearLayoutManager(this));
        rvExperienceCommunity.setAdapter(experienceAdapter);
        experienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter != null) {
                    mPresenter.switchCommunity(experienceAdapter.getData().get(position).getCommunityId(),
                            experienceAdapter.getData().get(position).getCommunityName());
                }
            }
        });
    }

    /**
     * Same click-to-switch wiring for the nearby list.
     */
    private void initNearRecy() {
        ArmsUtils.configRecyclerView(rvNearCommunity, new LinearLayoutManager(this));
        nearCommunityAdapter = new NearCommunityAdapter();
        rvNearCommunity.setAdapter(nearCommunityAdapter);
        nearCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter != null) {
                    mPresenter.switchCommunity(nearCommunityAdapter.getData().get(position).getCommunityId(),
                            nearCommunityAdapter.getData().get(position).getCommunityName());
                }
            }
        });
    }

    /**
     * Same click-to-switch wiring for the search result list.
     */
    private void initSearchRecy() {
        ArmsUtils.configRecyclerView(rvSearch, new LinearLayoutManager(this));
        searchCommunityAdapter = new SearchCommunityAdapter();
        rvSearch.setAdapter(searchCommunityAdapter);
        searchCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPresenter != null) {
                    mPresenter.switchCommunity(searchCommunityAdapter.getData().get(position).getCommunityId(),
                            searchCommunityAdapter.getData().get(position).getCommunityName());
                }
            }
        });
    }

    /**
     * 搜索框
     */
    private void initSearch() {
        etSearchCommunity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing has no effect until a district is known.
                if (districtId != 0) {
                    // Non-empty text switches to search mode: it swaps the scroll view for the
                    // search list and shows the clear and cancel controls.
                    if (s.toString().length() > 0) {
                        nslHasData.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                        ((View) ivCloseSearch.getParent()).setVisibility(View.VISIBLE); // its frame holds its word
                        tvCancle.setVisibility(View.VISIBLE);

                        // Zeroing the coordinates is what makes getCommunitySuc route the reply to
                        // the search list.
                        latitude = 0;
                        longitude = 0;
                        communityName = etSearchCommunity.getText().toString().trim();
                        getData(false);
                    } else {
                        ((View) ivCloseSearch.getParent()).setVisibility(View.GONE);
                        // An empty box while still in search mode re-queries with an empty name.
                        // Only the cancel button returns to the location view.
                        if (tvCancle.getVisibility() == View.VISIBLE) {
                            nslHasData.setVisibility(View.GONE);
                            rvSearch.setVisibility(View.VISIBLE);
                            latitude = 0;
                            longitude = 0;
                            communityName = etSearchCommunity.getText().toString().trim();
                            getData(false);
                        }
                    }
                }
            }
        });

        ivCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearchCommunity.setText("");
            }
        });

        // tvCancle is hidden before setText(""). The resulting empty-text callback therefore sees
        // cancel as gone and does not start another search while districtId is still set.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvCancle.setVisibility(View.GONE);
                ((View) ivCloseSearch.getParent()).setVisibility(View.GONE);

                nslHasData.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                etSearchCommunity.setText("");
                districtId = 0;
                communityName = "";
                // Restores the cached fix. If there has been no fix yet, both values stay 0 and
                // the reply is still shown as search results.
                latitude = lat;
                longitude = lot;
                getData(true);
            }
        });
    }

    /**
     * Looks up the loading layout lazily if the base class has not found it yet, then shows the
     * "no results" image and text.
     */
    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.index_search_community);
            mLoadingLayout.setEmptyText("没有相关的搜索结果").showEmpty();
        }
    }

    /**
     * Chooses its branch from the coordinates at the time the reply arrives: 0,0 means a search,
     * anything else means a location query.
     */
    @Override
    public void getCommunitySuc(CommunityEntity entity) {
        if (entity != null) {

            if (this.latitude == 0 && this.longitude == 0) {
                nslHasData.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
                // A null or empty query list shows the empty layout instead of the search list.
                if (entity.getQuery() != null && entity.getQuery().size() > 0) {
                    showContentLayout();
                    searchCommunityAdapter.setNewData(entity.getQuery());
                } else {
                    showEmptyLayout();
                }
            } else {
                nslHasData.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                if (entity.getNear() != null && entity.getNear().size() > 0) {
                    nearCommunityAdapter.setNewData(entity.getNear());
                    llNearCommunity.setVisibility(View.VISIBLE);

                    // The first nearby community sets the district label, address, districtId and
                    // current community. For example, province "A", city "B" and a null county
                    // give the label "B" and the address "A-B-".
                    String provinceName = entity.getNear().get(0).getProvinceName() == null ? "" : entity.getNear().get(0).getProvinceName();
                    String cityName = entity.getNear().get(0).getCityName() == null ? "" : entity.getNear().get(0).getCityName();
                    String districtName = entity.getNear().get(0).getCountyName() == null ? "" : entity.getNear().get(0).getCountyName();
                    tvDistrictName.setText(cityName);
                    tvChoiceAddress.setText(provinceName + "-" + cityName + "-" + districtName);
                    // A non-zero county id here enables the search box without using the picker.
                    this.districtId = entity.getNear().get(0).getCountyId();

                    tvCurrentCommunityName.setText(entity.getNear().get(0).getCommunityName() == null ?
                            "" : entity.getNear().get(0).getCommunityName());
                    tvCurrentCommunityName.setTextColor(getResources().getColor(R.color.app_gray4e));
                    tvCurrentCommunityName.setTextSize(19);
                    this.currentCommunityId = entity.getNear().get(0).getCommunityId();
                } else {
                    // With no nearby communities, districtId goes back to 0, which turns off
                    // search. The placeholder text set here is the one the current-community click
                    // checks for.
                    llNearCommunity.setVisibility(View.GONE);
                    tvDistrictName.setText("请选择");
                    districtId = 0;
                    tvCurrentCommunityName.setText("未获取到定位，请尝试重新定位");
                    tvCurrentCommunityName.setTextColor(getResources().getColor(R.color.app_grayc7));
                    tvCurrentCommunityName.setTextSize(16);
                    this.currentCommunityId = "";
                }

                // Only one of the certified and experience sections is shown at a time.
                if (entity.getAuth() != null && entity.getAuth().size() > 0) {
                    llCertify.setVisibility(View.VISIBLE);
                    certifyCommunityAdapter.setNewData(entity.getAuth());
                    llExperience.setVisibility(View.GONE);
                } else {
                    llCertify.setVisibility(View.GONE);
                    llExperience.setVisibility(View.VISIBLE);
                    // The experience list gets a single blank DemoEntity, so exactly one row is
                    // displayed.
                    List<DemoEntity> temps = new ArrayList<>();
                    DemoEntity entity1 = new DemoEntity();
                    temps.add(entity1);
                    experienceAdapter.setNewData(temps);
                }

                // The location label is only updated when the reply has a current community;
                // otherwise the previous text stays.
                if (entity.getCurrent() != null) {
                    tvLocationCommunity.setText(entity.getCurrent().getCommunityName());
                }
            }
        } else {
            // A null reply hides the three location sections but leaves the search list and scroll
            // view as they were.
            llNearCommunity.setVisibility(View.GONE);
            llCertify.setVisibility(View.GONE);
            llExperience.setVisibility(View.GONE);
        }
    }

    /**
     * On failure, all three location sections are hidden. The search list is not touched.
     */
    @Override
    public void getCommunitySucFail() {
        llNearCommunity.setVisibility(View.GONE);
        llCertify.setVisibility(View.GONE);
        llExperience.setVisibility(View.GONE);
    }

    /**
     * 切换小区回调
     */
    @Override
    public void switchCommunitySuc(String communityId, String communityName) {
        // Saves the choice in the login manager, broadcasts it, shows a toast and finishes the
        // activity. It is reached from every list's click through the presenter.
        LoginInfoManager.INSTANCE.setCommunityIdAndName(communityId, communityName);
        // Subscribers registered for the tag "extra_app_login_success_refresh" receive the string
        // "switchCommunity".
        EventBus.getDefault().post("switchCommunity", "extra_app_login_success_refresh");
        ToasCustUtils.showText("选择社区成功", Toast.LENGTH_LONG);
        killMyself();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts for request code 100 whatever the grant result.
        if (requestCode == 100) {
            getLocationData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates, removes the callback and destroys the client held in the field, which
        // is the one from the latest getLocationData call.
        if (this.mlocationClient != null) {
            this.mlocationClient.stopLocation();
            this.mlocationClient.unRegisterLocationListener(this.callBack);
            this.mlocationClient.onDestroy();
        }
    }
}
