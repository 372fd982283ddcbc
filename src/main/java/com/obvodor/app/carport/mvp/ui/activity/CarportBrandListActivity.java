/*
 * Shows car brands grouped under letter headers, with a grid of popular brands as the list header,
 * a side bar for jumping by letter, and a right-hand drawer of series for the chosen brand.
 * initRecy asks the presenter for brands, and carBrandListSuc turns the reply into a sectioned
 * list. Tapping a brand in either list calls carSeriesList, and carSeriesListSuc fills the drawer
 * and opens it. Tapping a series calls updateBrandSeries with this screen's id; on success a
 * refresh event is posted and the screen closes. "跳过" closes the screen without saving.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.di.component.DaggerCarportBrandListComponent;
import com.obvodor.app.carport.mvp.contract.CarportBrandContract;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSectionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;
import com.obvodor.app.carport.mvp.presenter.CarportBrandPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.BrandIndexAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportBrandHotAdapter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportBrandSeriesAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 选择品牌车系
 */
public class CarportBrandListActivity extends USBaseActivity<CarportBrandPresenter> implements CarportBrandContract.View {


    /**
     * Read from the "id" extra and sent as the first argument of updateBrandSeries.
     */
    String id;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.rvRight)
    RecyclerView rvRight;
    @BindView(R2.id.waveSideBar)
    WaveSideBar waveSideBar;

    @BindView(R2.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R2.id.tv_right)
    TextView tvRight;

    BrandIndexAdapter mAdapter;
    CarportBrandHotAdapter hotAdapter;
    CarportBrandSeriesAdapter seriesAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCarportBrandListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.carport_activity_brand_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        setTitle("选择品牌");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("跳过");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecy();

        // Locked closed, so the user cannot swipe the drawer open; it opens only through
        // openDrawer in carSeriesListSuc.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initRecy() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);
        mAdapter = new BrandIndexAdapter();
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        mPresenter.carBrandList();

        seriesAdapter = new CarportBrandSeriesAdapter();
        ArmsUtils.configRecyclerView(rvRight, new LinearLayoutManager(this));
        rvRight.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarportBrandSeriesListEntity.ListBean listBean = seriesAdapter.getItem(position);
                // Sends this screen's id together with the chosen series' brand id and series id.
                mPresenter.updateBrandSeries(id,listBean.getCarBrandId(),listBean.getId());
            }
        });

        // The header holds a four-column grid of popular brands and sits above every brand row.
        View header = LayoutInflater.from(this).inflate(R.layout.adapter_carport_brand_header, null);
        RecyclerView recyclerView1 = header.findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView1, new GridLayoutManager(this, 4));
        recyclerView1.setAdapter(hotAdapter = new CarportBrandHotAdapter());
        mAdapter.setHeaderView(header);
        // 设置右边SideBar对应的首字母
        String[] ss = new String[]{"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // "热" comes first and stands for the popular-brand header; the letters stand for section
        // headers.
        waveSideBar.setIndexItems(ss);
        int skinColor = SkinUtils.getSkinColor(waveSideBar, R.attr.ctzh__skin_main_color);
        waveSideBar.setTextColor(skinColor);
        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Looks for a section header equal to one built for the touched letter. Adapter
                // positions count the header view, so the offset is added: with one header and
                // section "B" at data index 5, the list scrolls to 6. An unmatched "热" scrolls to
                // the top, where the popular brands sit, and any other unmatched letter does
                // nothing.
                int position1 = mAdapter.getData().indexOf(new CarportBrandSectionEntity(true, index));
                if (position1 >= 0) {
                    linearLayoutManager.scrollToPositionWithOffset(position1 + mAdapter.getHeaderLayoutCount(), 0);
                }else if(index.equals("热")){
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarportBrandSectionEntity item = mAdapter.getItem(position);
                // Taps on letter headers are ignored; only brand rows request a series list.
                if(!item.isHeader()){
                    String id = item.getEntity().getId();
                    mPresenter.carSeriesList(id);
                }
            }
        });

        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarportBrandListEntity.ListBean listBean = hotAdapter.getItem(position);
                String id = listBean.getId();
                mPresenter.carSeriesList(id);
            }
        });

    }

    @Override
    public void carSeriesListSuc(List<CarportBrandSeriesListEntity.ListBean> list) {
        seriesAdapter.setNewInstance(list);
        // The list is set before the drawer opens so the drawer shows the new series.
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void carBrandListSuc(List<CarportBrandListEntity.ListBean> list, List<CarportBrandListEntity.ListBean> listTop) {
        // Brands are shown in sectioned form, and the top list fills the popular-brand grid.
        mAdapter.setNewInstance(convertData(list));
        hotAdapter.setNewInstance(listTop);
    }

    @Override
    public void updateBrandSeriesSuc() {
        // Tells the my-car list to reload before this screen closes.
        EventBus.getDefault().post("","extra_carport_refresh_mycarlist");
        ToasCustUtils.showText("保存成功", 1);
        finish();
    }

    /**
     * Adds a header whenever an item's letter differs from the previous non-empty letter, so the
     * input must be grouped by letter. Letters A, A, B, "", B give [header A, A, A, header B, B,
     * item, B]. An empty letter adds no header and keeps key, so the later B stays in the same
     * section.
     */
    public List<CarportBrandSectionEntity> convertData(List<CarportBrandListEntity.ListBean> listBeans) {

        List<CarportBrandSectionEntity> result = new ArrayList<>();
        CarportBrandSectionEntity sectionEntity;
        // Starting from an empty key means the first non-empty letter always opens a header.
        String key = "";
        for(CarportBrandListEntity.ListBean listBean:listBeans){
            String letter = listBean.getLetter();
            // An item with an empty or null letter gets no header of its own and joins the current
            // section.
            if (!TextUtils.isEmpty(listBean.getLetter())) {
                if (!letter.equals(key)) {
                    key = letter;
                    sectionEntity = new CarportBrandSectionEntity(true,key);
                    result.add(sectionEntity);
                }
            }
            sectionEntity = new CarportBrandSectionEntity(listBean);
            result.add(sectionEntity);
        }
        return result;
    }

}
