/*
 * Lets the user pick a community and saves the choice. Startup checks location permission, gets a
 * location fix through LocationUtil, and then asks the presenter for community lists using cityId
 * and the coordinates. getCommunitySuc stores the returned CommunityWrap and fills three things:
 * the header sections (current, certified and experience), the nearby flow list and the
 * letter-indexed main list. The search box filters the wrap's query list on text and focus changes
 * and switches between the main list, the nearby section and the results. Every pick goes through
 * the presenter's switchCommunity. Its success callback saves the choice, posts an event and
 * closes the screen.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.LocationUtil;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.LoadingLayout;
import com.obvodor.app.index.di.component.DaggerSelectCommunityComponent;
import com.obvodor.app.index.mvp.contract.SelectCommunityContract;
import com.obvodor.app.index.mvp.model.entity.CityEntity;
import com.obvodor.app.index.mvp.model.entity.Community;
import com.obvodor.app.index.mvp.model.entity.CommunitySectionEntity;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.obvodor.app.index.mvp.presenter.SelectCommunityPresenter;
import com.obvodor.app.index.mvp.ui.adapter.CommunityFlowAdapter;
import com.obvodor.app.index.mvp.ui.adapter.CommunityIndexAdapter;
import com.obvodor.app.index.mvp.ui.adapter.CommunitySearchListAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择社区
 */
public class SelectCommunityActivity extends USBaseActivity<SelectCommunityPresenter> implements SelectCommunityContract.View, View.OnClickListener {

  RecyclerView rvCommunity;
  /**
   * llCurrent, tvCurrent, llCertify, rvCertifyCommunity, llExperience and tvExperience are
   * assigned in getHeader from the inflated list header, so they stay null until initCommunityRecy
   * has run.
   */
  LinearLayout llCurrent;
  TextView tvCurrent;
  LinearLayout llCertify;
  RecyclerView rvCertifyCommunity;
  LinearLayout llExperience;
  TextView tvExperience;
  LinearLayout llNearCommunity;
  RecyclerView rvNearCommunity;
  FrameLayout flHasData;
  RecyclerView rvSearch;
  WaveSideBar waveSideBar;
  CardView llLocationTip;
  TextView tvToSetting;
  ImageView ivCloseTip;
  EditText etSearchCommunity;
  TextView tvCityName;
  ImageView ivCloseSearch;
  /**
   * These two request codes let onActivityResult tell a return from the location settings screen
   * apart from a city picker result.
   */
  private final int REQUEST_GPS = 11;
  private final int REQUEST_CITY = 12;
  /**
   * cityId is sent with every community query. It is set in initData, replaced by a city picker
   * result, and replaced by the current community's city in getCommunitySuc only while the city
   * label is still empty.
   */
  private String cityId;
  private CommunityIndexAdapter communityIndexAdapter;//社区（名称）首字母索引
  private CommunityFlowAdapter certifyCommunityAdapter;//已认证的社区
  private CommunityFlowAdapter nearCommunityAdapter;//附近的社区
  private CommunitySearchListAdapter searchCommunityAdapter;//搜索结果的社区
  private AMapLocationListener callBack;
  private AMapLocationClient mlocationClient;
  /**
   * latitude and longitude stay 0 until a fix succeeds, so a failed first fix queries with 0, 0.
   */
  private double latitude = 0;
  private double longitude = 0;
  /**
   * communityWrap holds the last successful response. Both search listeners return early while it
   * is null, so typing before the data arrives changes nothing.
   */
  private CommunityWrap communityWrap;

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the Dagger component with this activity as the view and injects it, which fills
    // mPresenter through SelectCommunityActivity_MembersInjector.
    DaggerSelectCommunityComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.index_activity_select_community;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The soft keyboard stays hidden on open even though the search box is on screen.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    setTitle("选择社区");
    // initCommunityRecy must run before initCertifyRecy and initOther, because the header views
    // they use, rvCertifyCommunity and tvExperience, are created by getHeader inside it.
    initCommunityRecy();
    initCertifyRecy();
    initNearRecy();
    initSearchRecy();
    initSearch();
    initOther();
    // The experience community chosen through tvExperience (id "999999999") stores an empty city
    // id, so a user on that community starts on city "130100" instead of the stored value.
    if (TextUtils.equals("999999999", LoginInfoManager.INSTANCE.getCommunityId())) {
      cityId = "130100";//体验德石家庄
    } else {
      cityId = LoginInfoManager.INSTANCE.getCommunityCityId();
    }
    // cityId is set before this call, so the first query made from the location callback already
    // carries it.
    getLocation();

  }

  private void getLocation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The runtime request is made on Android 6 and later only when neither fine nor coarse
      // location is granted. Code 100 is handled in onRequestPermissionsResult.
      if (SelectCommunityActivity.this.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED
          && SelectCommunityActivity.this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        SelectCommunityActivity.this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
      } else {
        getLocationData();
      }
    } else {
      getLocationData();
    }

  }

  private void initOther() {
    tvCityName.setOnClickListener(this);
    ivCloseSearch.setOnClickListener(this);
    tvExperience.setOnClickListener(this);
    tvToSetting.setOnClickListener(this);
    ivCloseTip.setOnClickListener(this);
  }

  private void getLocationData() {
    // Both branches call getData, so each location callback starts a new community request. Error
    // code 0 is a successful fix. Any other code shows the location tip and queries with the
    // coordinates already held.
    callBack = new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation location) {
        if (location.getErrorCode() == 0) {
          llLocationTip.setVisibility(View.GONE);
          latitude = location.getLatitude();
          longitude = location.getLongitude();
          getData();
        } else {
          llLocationTip.setVisibility(View.VISIBLE);
          getData();
        }
      }
    };
    // The client is kept so that onDestroy can stop it and unregister callBack.
    mlocationClient = LocationUtil.getCurrentLocation(this, callBack);

  }


  /**
   * Nothing is requested while the presenter is not injected. The first three arguments are always
   * true and two empty strings.
   */
  private void getData() {
    if (mPresenter != null) {
      mPresenter.getCommunityList(true, "", "", cityId, latitude, longitude);
    }
  }

  /**
   * 首字母索引
   */
  private void initCommunityRecy() {
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    ArmsUtils.configRecyclerView(rvCommunity, mLayoutManager);
    communityIndexAdapter = new CommunityIndexAdapter();
    rvCommunity.setAdapter(communityIndexAdapter);
    communityIndexAdapter.addHeaderView(getHeader());
    communityIndexAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunitySectionEntity communitySectionEntity = communityIndexAdapter.getItem(position);
        // Letter section rows only group the list, so only entity rows switch the community.
        if (!communitySectionEntity.isHeader()) {//如果是item 切换社区
          if (mPresenter != null) {
            mPresenter.switchCommunity(communitySectionEntity.getEntity().getCommunityId(),
                communitySectionEntity.getEntity().getCommunityName(), communitySectionEntity.getEntity().getCityId());
          }
        }
      }
    });

    waveSideBar.setTextColor(SkinUtils.getSkinColor(waveSideBar, R.attr.ctzh__skin_main_color));
    waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
      @Override
      public void onSelectIndexItem(String index) {
          //判断点击的首字母index, 在数据源集合中的位置
        int position = communityIndexAdapter.getData().indexOf(new CommunitySectionEntity(true, index));
        // A found index above 0 is shifted by one for the adapter's header view. Index 0 or not
        // found (-1) scrolls to position 0, the header. For example, a letter row at data index 5
        // scrolls to adapter position 6.
        if (position > 0) {
          position = position + 1;
        } else {
          position = 0;
        }

          //根据position 将对应的item移动到顶部
          mLayoutManager.scrollToPositionWithOffset(position, 0);
      }
    });

  }


  private View getHeader() {
    // Inflating against the list's parent gives correct layout params, and attachToRoot is false
    // because the adapter adds the view as its header.
    View headView = getLayoutInflater().inflate(R.layout.index_include_activity_select_community_header, (ViewGroup) rvCommunity.getParent(), false);
    llCurrent = headView.findViewById(R.id.llCurrent);
    tvCurrent = headView.findViewById(R.id.tvCurrent);

    llCertify = headView.findViewById(R.id.llCertify);
    rvCertifyCommunity = headView.findViewById(R.id.rvCertifyCommunity);

    llExperience = headView.findViewById(R.id.llExperience);
    tvExperience = headView.findViewById(R.id.tvExperience);
    return headView;
  }

  /**
   * 已认证的社区
   */
  private void initCertifyRecy() {
    // The flow layout wraps community chips onto new lines, with 6 dp spacing between them.
    ArmsUtils.configRecyclerView(rvCertifyCommunity, new FlowLayoutManager());
    rvCertifyCommunity.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(6)));
    certifyCommunityAdapter = new CommunityFlowAdapter();
    rvCertifyCommunity.setAdapter(certifyCommunityAdapter);
    certifyCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Community community = certifyCommunityAdapter.getItem(position);
        if (mPresenter != null) {
          mPresenter.switchCommunity(community.getCommunityId(), community.getCommunityName(), community.getCityId());
        }
      }
    });

  }

  /**
   * 附近社区
   */
  private void initNearRecy() {
    ArmsUtils.configRecyclerView(rvNearCommunity, new FlowLayoutManager());
    rvNearCommunity.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(6)));
    nearCommunityAdapter = new CommunityFlowAdapter();
    rvNearCommunity.setAdapter(nearCommunityAdapter);
    nearCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Community community = nearCommunityAdapter.getItem(position);
        if (mPresenter != null) {
          mPresenter.switchCommunity(community.getCommunityId(), community.getCommunityName(), community.getCityId());
        }
      }
    });
  }

  private void initSearchRecy() {
    ArmsUtils.configRecyclerView(rvSearch, new LinearLayoutManager(this));
    searchCommunityAdapter = new CommunitySearchListAdapter();
    rvSearch.setAdapter(searchCommunityAdapter);
    searchCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Community community = searchCommunityAdapter.getItem(position);
        if (mPresenter != null) {
          mPresenter.switchCommunity(community.getCommunityId(), community.getCommunityName(), community.getCityId());
        }
      }
    });
  }

  private void initSearch() {
    // The focus listener repeats the text watcher's logic so that entering or leaving an empty
    // search box also switches between the nearby section and the main list.
    etSearchCommunity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (null == communityWrap) {
          return;
        }
        if (TextUtils.isEmpty(etSearchCommunity.getText())) {
          // With empty text, focus shows the nearby section, or the empty layout when there are no
          // nearby communities. Losing focus restores the main list.
          if (hasFocus) {
            flHasData.setVisibility(View.GONE);
            llNearCommunity.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            if (communityWrap.getNear().isEmpty()) {
              showEmptyLayout();
            } else {
              showContentLayout();
            }
          } else {
            flHasData.setVisibility(View.VISIBLE);
            llNearCommunity.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
          }

        } else {
          flHasData.setVisibility(View.GONE);
          llNearCommunity.setVisibility(View.GONE);
          rvSearch.setVisibility(View.VISIBLE);
          if (communityWrap.getQuery().isEmpty()) {
            showEmptyLayout();
          } else {
            // The filter is a case-sensitive substring match on the name. With names "Green Park"
            // and "Park View", typing "Park" keeps both, while "park" keeps neither and shows the
            // empty layout.
            List<Community> communityList = new ArrayList<>();
            Iterator<Community> iter = communityWrap.getQuery().iterator();
            while (iter.hasNext()) {
              Community community = iter.next();
              if (community.getCommunityName().contains(etSearchCommunity.getText().toString())) {
                communityList.add(community);
              }
            }
            // setNewInstance replaces the result adapter's data with the filtered list.
            searchCommunityAdapter.setNewInstance(communityList);
            if (communityList.isEmpty()) {
              showEmptyLayout();
            } else {
              showContentLayout();
            }
          }
        }
      }
    });
    etSearchCommunity.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (null == communityWrap) {
          return;
        }
        // Any non-empty text shows the results list, hides the main and nearby views, and filters
        // the same way as the focus listener.
        if (s.toString().length() > 0) {
          ((View) ivCloseSearch.getParent()).setVisibility(View.VISIBLE); // its frame holds its word
          flHasData.setVisibility(View.GONE);
          llNearCommunity.setVisibility(View.GONE);
          rvSearch.setVisibility(View.VISIBLE);
          if (communityWrap.getQuery().isEmpty()) {
            showEmptyLayout();
          } else {
            List<Community> communityList = new ArrayList<>();
            Iterator<Community> iter = communityWrap.getQuery().iterator();
            while (iter.hasNext()) {
              Community community = iter.next();
              if (community.getCommunityName().contains(s)) {
                communityList.add(community);
              }
            }
            searchCommunityAdapter.setNewInstance(communityList);
            if (communityList.isEmpty()) {
              showEmptyLayout();
            } else {
              showContentLayout();
            }
          }
        } else {
          ((View) ivCloseSearch.getParent()).setVisibility(View.GONE);
          // For empty text, focus decides which view returns: the nearby section while the box is
          // focused, otherwise the main list.
          if (etSearchCommunity.isFocused()) {
            flHasData.setVisibility(View.GONE);
            llNearCommunity.setVisibility(View.VISIBLE);
            if (communityWrap.getNear().isEmpty()) {
              showEmptyLayout();
            } else {
              showContentLayout();
            }
          } else {
            flHasData.setVisibility(View.VISIBLE);
            llNearCommunity.setVisibility(View.GONE);
          }
          rvSearch.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void showEmptyLayout() {
    // mLoadingLayout is looked up by id on first need if the base class has not set it. If the
    // lookup finds nothing, the call does nothing.
    if (mLoadingLayout == null) {
      mLoadingLayout = findViewById(R.id.loadingLayout);
    }
    if (mLoadingLayout != null) {
      mLoadingLayout.setEmptyText("没有相关结果").showEmpty();
    }
  }


  /**
   * 拿到当前和数据
   *
   * @param communityWrap
   */
  @Override
  public void getCommunitySuc(CommunityWrap communityWrap) {
    // A null response shows the empty layout and leaves the earlier communityWrap in place.
    if (null != communityWrap) {
      this.communityWrap = communityWrap;
      showContentLayout();
      // Each successful load resets the view to the main list, whatever text is in the search box.
      flHasData.setVisibility(View.VISIBLE);
      rvSearch.setVisibility(View.GONE);
      llNearCommunity.setVisibility(View.GONE);
      Community current = communityWrap.getCurrent();
      if (null != current) {
        tvCurrent.setText(current.getCommunityName());//当前选中的
        // The city label is filled only while it is empty, which is on the first load. After a
        // city pick it is not overwritten. An empty city id falls back to the default city id and
        // name.
        if (TextUtils.isEmpty(tvCityName.getText())) {
          if (TextUtils.isEmpty(current.getCityId())) {
            cityId = "130100";//默认石家庄
            tvCityName.setText("石家庄");

          } else {
            cityId = current.getCityId();
            tvCityName.setText(current.getCityName());
          }

        }
      } else {
        tvCurrent.setText("");
      }

      // With no certified communities, the experience entry is offered in their place.
      if (communityWrap.getAuth().isEmpty()) {
        llCertify.setVisibility(View.GONE);//已认证的社区
        llExperience.setVisibility(View.VISIBLE);//体验
      } else {
        llCertify.setVisibility(View.VISIBLE);//已认证的社区
        certifyCommunityAdapter.setNewInstance(communityWrap.getAuth());
        llExperience.setVisibility(View.GONE);//体验
      }
      // The presenter's convertData turns the flat query list into the letter-sectioned entries
      // the index adapter and side bar expect.
      communityIndexAdapter.setNewInstance(mPresenter.convertData(communityWrap.getQuery()));
      nearCommunityAdapter.setNewInstance(communityWrap.getNear());

    } else {
      showEmptyLayout();
    }

  }

  @Override
  public void getCommunitySucFail() {
    showEmptyLayout();
  }

  @Override
  public void switchCommunitySuc(String communityId, String communityName, String cityId) {
    // The choice is stored, subscribers of the tagged "switchCommunity" event are told, and the
    // screen closes.
    LoginInfoManager.INSTANCE.setCommunityInfo(communityId, communityName, cityId);
    EventBus.getDefault().post("switchCommunity", "extra_app_login_success_refresh");//登录或设置成功

    ToasCustUtils.showText("选择社区成功", 1);
    killMyself();

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Location starts for code 100 whether or not the permission was granted.
    if (requestCode == 100) {//获取定位权限
      getLocationData();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A return from the settings screen retries location for any result code.
    if (requestCode == REQUEST_GPS) {
      getLocationData();
    } else if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK) {
      CityEntity cityEntity = (CityEntity) data.getSerializableExtra("city");
      tvCityName.setText(cityEntity.getAreaName());
      cityId = cityEntity.getAreaId();

      getData();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops updates, unregisters the listener and destroys the client, so callbacks do not reach a
    // destroyed activity.
    if (null != mlocationClient) {
      mlocationClient.stopLocation();
      if (callBack != null) {
        mlocationClient.unRegisterLocationListener(callBack);
      }
      mlocationClient.onDestroy();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvCityName:
        // Opens the city picker route with the current city name. Its result comes back under
        // REQUEST_CITY.
        ARouter.getInstance()
            .build("/index/selectcity")
            .withString("cityName", tvCityName.getText().toString())
            .navigation(SelectCommunityActivity.this, REQUEST_CITY);
        break;

      case R.id.ivCloseSearch:
        // Clearing the text fires afterTextChanged while the box is still focused, which shows the
        // nearby section. clearFocus then fires the focus listener with empty text and no focus,
        // which restores the main list.
        etSearchCommunity.setText("");
        KeyboardUtils.hideSoftInput(etSearchCommunity);
        etSearchCommunity.clearFocus();
        break;
      case R.id.tvExperience:
        if (mPresenter != null) {
          // The experience community uses the fixed id with an empty city id, which is why
          // initData maps that id to a default city.
          mPresenter.switchCommunity("999999999", "云社区", "");
        }

        break;
      case R.id.tvToSetting:
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Returning from the settings screen triggers the REQUEST_GPS branch.
        startActivityForResult(intent, REQUEST_GPS);
        break;
      case R.id.ivCloseTip:
        // Only the tip is hidden. Location is not retried.
        llLocationTip.setVisibility(View.GONE);
        break;
    }
  }
}
