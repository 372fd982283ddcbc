/*
 * Lists the user's delivery addresses so they can be added, edited, made default or deleted. When
 * isSelect is set, the screen instead lets the user pick one and returns it to the caller. The
 * presenter loads the list on every onResume, on pull-to-refresh and on the error view's retry. It
 * reports back through getAddressListSuc or getAddressListFail, which switch the status view
 * between content, empty and error. After delete or default changes succeed, the list is reloaded.
 */
package com.obvodor.app.address.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.address.di.component.DaggerAddressManagerComponent;
import com.obvodor.app.address.mvp.contract.AddressManagerContract;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.address.mvp.presenter.AddressManagerPresenter;
import com.obvodor.app.address.mvp.ui.adapter.AddressManagerAdapter;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import butterknife.BindView;

public class AddressManagerActivity extends USBaseActivity<AddressManagerPresenter> implements AddressManagerContract.View {

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Set from the intent by AddressManagerActivity$$ARouter$$Autowired, which needs it
     * package-private to write it. When true, every item or child tap becomes a selection result.
     */
    @Autowired(name = "isSelect")
    boolean isSelect = false;//地址选择
    private AddressManagerAdapter managerAdapter;//地址列表适配器

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressManagerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("地址管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddAddressActivity with no extras, so it starts blank and saves a new
                // address.
                ARouter.getInstance().build("/address/add").navigation();
            }
        });
        initRecy();
        setMultipleStatusView();
     
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not once in initData, refreshes the list when the user returns from the
        // add or edit screen.
        getData();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvAddress, new LinearLayoutManager(this));
        managerAdapter = new AddressManagerAdapter();
        rvAddress.setAdapter(managerAdapter);
        managerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode any child tap, including the edit, default and delete buttons,
                // returns the item instead of acting on it.
                if (isSelect) {//地址选择
                    // getIntent().putExtra returns that same intent, so the chosen address is
                    // attached to the launching intent and sent back as the result before the
                    // screen closes.
                    setResult(RESULT_OK, getIntent().putExtra("address", (Serializable) managerAdapter.getItem(position)));
                    killMyself();
                } else {
                    switch (view.getId()) {
                        case R.id.ivEdit://编辑
                            // Passes the item together with isUpdate true, so AddAddressActivity
                            // prefills the form and calls update with the item's id.
                            ARouter.getInstance().build("/address/add")
                                    .withSerializable("addressItem", (Serializable) managerAdapter.getData().get(position))
                                    .withBoolean("isUpdate", true)
                                    .navigation();
                            break;
                        case R.id.tvDefault://设为默认
                            if (mPresenter != null) {
                                // Sends the id and the negation of the current default flag, so a
                                // tap toggles it: a default address sends false, any other sends
                                // true.
                                mPresenter.defaultAddress(managerAdapter.getData().get(position).getId(), !managerAdapter.getData().get(position).isDefault());
                            }
                            break;
                        case R.id.tvDelate://删除
                            // Deletion only goes ahead after the user confirms in a dialog.
                            deletDialog(managerAdapter.getData().get(position).getId());
                            break;
                    }
                }
            }


        });
        // Whole-item taps matter only in select mode; in manage mode only the child buttons act.
        managerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(isSelect){
                    setResult(RESULT_OK, getIntent().putExtra("address", (Serializable) managerAdapter.getItem(position)));
                    killMyself();
                }
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getAddressList();
        }
    }

    private void deletDialog(String id) {
        new CommonDialog.Builder(this)
                .setContent("是否删除该地址")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            // The list reloads only when the presenter later calls
                            // deletAddressSuc.
                            mPresenter.deletAddress(id);
                        }
                    }
                }).create().show();
    }

 

    private void setMultipleStatusView() {
        // Retry and pull-to-refresh both use the same reload as onResume.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }


    @Override
    public void showEmptyLayout() {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showEmptyLayout();
        // This part only runs when multipleStatusView is not null.
        View emptyView = multipleStatusView.getEmptyView();
        // These lookups assume the empty view's layout holds these three ids. Its button offers
        // the same add route as the title bar's button.
        TextView text = emptyView.findViewById(R.id.empty_text);
        ImageView image = emptyView.findViewById(R.id.empty_image);
        TextView button = emptyView.findViewById(R.id.empty_button);
        text.setText("暂无收货地址");
        image.setImageResource(R.mipmap.address_list_empty);
        button.setVisibility(View.VISIBLE);
        button.setText("添加收货地址");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/address/add").navigation();
            }
        });
    }


    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation whenever loading ends, whether or not a pull started
        // it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();

    }

    @Override
    public void getAddressListSuc(AddressList list) {
        // A null result, a null inner list or an empty list all show the empty layout. Otherwise
        // the content view is shown and the adapter's list is replaced.
        if (list != null
                && list.getList() != null
                && list.getList().size() > 0) {
            showContentLayout();
            managerAdapter.setNewInstance(list.getList());
        } else {
            showEmptyLayout();
        }

    }

    @Override
    public void getAddressListFail() {
        // The adapter keeps its previous data, and the error view's retry calls getData.
        showErrorLayout();
    }

    @Override
    public void deletAddressSuc() {
        // Reloads so the list reflects the deletion.
        getData();
    }

    @Override
    public void defaultAddressSuc() {
        // Reloads so every item's default flag comes from fresh data.
        getData();
    }
}
