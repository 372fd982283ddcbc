/*
 * Shows the cars linked to a parking space, filters them by plate number as the user types, and
 * deletes one after the user confirms in a dialog. The full list arrives in the "carList"
 * serializable extra. Typing in the search field switches the adapter between that list and the
 * filtered resultList. A delete goes to the presenter's deleteCar; its success callback
 * deleteCarSuc removes the item and posts a refresh event. An EventBus event tagged
 * "extra_carport_refresh_search_list" replaces the whole list. The "添加" title button clears the
 * search and routes to the bind-car screen.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.carport.di.component.DaggerCarportDetailComponent;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.obvodor.app.carport.mvp.ui.adapter.CarportDetailCarListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索所有的车辆
 */
public class CarportBindCarSearchActivity extends USBaseActivity<CarportDetailPresenter> implements CarportDetailContract.View {

    /**
     * The full list. It is the source for search and for restoring the view when the query is
     * cleared, and refreshData replaces it.
     */
    List<CarportDetailEntity.CarList> carList;
    /**
     * The result of the latest search. It is null until the first search and rebuilt on every
     * keystroke that leaves text in the field.
     */
    List<CarportDetailEntity.CarList> resultList;

    /**
     * Plates found inside this string cannot be deleted, and the adapter also receives it.
     */
    @Autowired
    String storageCar;
    @Autowired
    String parkingSpaceId;
    @Autowired
    String communityId;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.ivClear)
    ImageView ivClear;
    @BindView(R2.id.tvAdd)
    TextView tvAdd;

    @BindView(R2.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Shows either carList or resultList, depending on whether the search field has text.
     */
    CarportDetailCarListAdapter carListAdapter;

    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Builds the Dagger component for this screen and injects into it, which fills mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCarportDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.carport_activity_bindcar_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("关联车辆");
        // An unchecked cast, and carList is null if the extra is absent. It must be read before
        // initRecy, which hands it to the adapter.
        carList = (List<CarportDetailEntity.CarList>) getIntent().getSerializableExtra("carList");
        initRecy();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires afterTextChanged, which puts the full carList back
                // before the bind-car screen opens.
                etSearch.setText("");
                ARouter.getInstance().build("/carport/bindcar")
                        .withBoolean("link",true)
                        .withString("communityId",communityId)
                        .withString("parkingSpaceId",parkingSpaceId)
                        .navigation();
            }
        });
    }

    private void initRecy() {
        carListAdapter = new CarportDetailCarListAdapter();
        carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's delete button are handled here.
                if (view.getId() == R.id.tvDelete) {
                    CarportDetailEntity.CarList carList = carListAdapter.getItem(position);
                    if (storageCar != null) {
                        // The check is a substring match. With storageCar "京A12345,京B67890", the
                        // plate "京A12345" returns with no dialog, and so would a plate that is
                        // only part of one listed there.
                        if (storageCar.contains(carList.getPlateNumber())) {
                            return;
                        }
                    }
                    CommonDialog dialog = new CommonDialog.Builder(mContext).setTitle("确定删除吗")
                            .setConfirmButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The item is read again by position when the user confirms,
                                    // so it is whatever sits at that position in the adapter at
                                    // that moment.
                                    CarportDetailEntity.CarList carList = carListAdapter.getItem(position);
                                    String carId = carList.getCarId();
                                    String plateNumber = carList.getPlateNumber();
                                    // The position is passed through so that deleteCarSuc can find
                                    // the same row when the delete succeeds.
                                    mPresenter.deleteCar(parkingSpaceId, communityId, carId, plateNumber, position);
                                }
                            })
                            .create();
                    dialog.show();
                }
            }
        });
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(carListAdapter);
        // The storage string is set before the list so it is already present when rows are bound.
        carListAdapter.setStorageCar(storageCar);
        carListAdapter.setNewInstance(carList);
        multipleStatusView.showContentLayout();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear button's container, filters the list and relabels
                // tvAdd as "取消". Empty text hides the container, relabels it "搜索" and shows the
                // full list again.
                if(s.length() > 0){
                    ((View) ivClear.getParent()).setVisibility(View.VISIBLE); // its frame holds its word
                    search(s.toString());
                    tvAdd.setText("取消");
                }else{
                    ((View) ivClear.getParent()).setVisibility(View.GONE);
                    tvAdd.setText("搜索");
                    carListAdapter.setNewInstance(carList);
                    multipleStatusView.showContentLayout();
                }
            }
        });
    }

    /**
     * ivClear always clears the query, while tvAdd clears it only while labelled "取消". With the
     * label "搜索" a tap does nothing, since filtering already runs on each text change.
     */
    @OnClick(value = {R.id.ivClear,R.id.tvAdd})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.tvAdd:
                if(tvAdd.getText().toString().equals("取消")){
                    etSearch.setText("");
                }
                break;
        }
    }

    /**
     * The item is read by position before either list changes. It is then removed from carList and
     * resultList by equality, and notifyDataSetChanged redraws from whichever list the adapter was
     * last given.
     */
    @Override
    public void deleteCarSuc(int postion) {
        CarportDetailEntity.CarList carList = carListAdapter.getItem(postion);
        if(resultList!=null&&resultList.size()>0){
            resultList.remove(carList);
        }
        if(this.carList!=null&&this.carList.size()>0){
            this.carList.remove(carList);
        }
        carListAdapter.notifyDataSetChanged();
        // Tells the detail screen to reload after the delete.
        EventBus.getDefault().post("","extra_carport_refresh_detail");
    }

    @Override
    public void deleteManagerSuc(int postion) {

    }

    /**
     * Filtering is a case-sensitive substring test on the plate: "A1" matches "京A123" but not
     * "京a123". With no matches only the empty layout is shown, and the adapter keeps its previous
     * list.
     */
    void search(String max){
        resultList = new ArrayList<>();
        for(CarportDetailEntity.CarList carList:carList){
            if(carList.getPlateNumber().contains(max)){
                resultList.add(carList);
            }
        }
        if(resultList.size()==0){
            multipleStatusView.showEmptyLayout();
        }else{
            carListAdapter.setNewInstance(resultList);
            multipleStatusView.showContentLayout();
        }
    }

    /**
     * Runs on the main thread. A null list is ignored; otherwise the list replaces carList and is
     * shown directly, without re-applying any query still in the search field.
     */
    @Subscriber(tag = "extra_carport_refresh_search_list", mode = ThreadMode.MAIN)
    private void refreshData(List<CarportDetailEntity.CarList> list) {
        if (list != null){
            carList = list;
            carListAdapter.setNewInstance(list);
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void parkingSpaceDetailSuc(CarportDetailEntity carportDetailEntity) {

    }
}
