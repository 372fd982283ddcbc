/*
 * Shows guest invitation records in a pull-to-refresh list that also has empty and error states.
 * initData sets up the list and starts the first load through GuestPresenter.INSTANCE.list,
 * passing this activity as both arguments. Pull-to-refresh, the error view's retry button and a
 * main-thread event tagged "extra_guest_refresh_list" all repeat that same call. Loaded data
 * reaches listSuc, which chooses the empty or content layout. Tapping a row, or receiving exactly
 * one record, opens the "/guest/detail" route with that record under the "entity" key.
 */
package com.obvodor.app.guest.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.guest.mvp.contract.GuestListContract;
import com.obvodor.app.guest.mvp.model.entity.InviteListEntity;
import com.obvodor.app.guest.mvp.presenter.GuestPresenter;
import com.obvodor.app.guest.mvp.ui.adapter.GuestListAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @desc: 访客记录界面
 */
public class GuestInvitationListActivity extends USBaseActivity implements GuestListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The view binding sets this and clears it to null on unbind, which is why hideLoading and the
     * layout switches check for null.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    /**
     * Created in initRecy. listSuc replaces its whole data set on every load, so rows are never
     * appended page by page.
     */
    GuestListAdapter mAdapter;

    int page = 1;
    int limit = 10;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout for this screen; it must contain the recyclerView, refreshLayout and
        // multipleStatusView ids that the binding requires.
        return R.layout.guest_activity_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("邀请记录");
        // Also fires the first list request, so the initial load starts before the refresh
        // listener below is attached.
        initRecy();
        setMultipleStatusView();
        // A pull reloads the whole list with the same call as the first load; hideLoading is what
        // stops the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GuestPresenter.INSTANCE.list(GuestInvitationListActivity.this,GuestInvitationListActivity.this);
            }
        });
    }

    private void setMultipleStatusView() {
        // Retry after an error issues the same request as the initial load.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuestPresenter.INSTANCE.list(GuestInvitationListActivity.this,GuestInvitationListActivity.this);
            }
        });
        // Text that showEmptyLayout displays when listSuc gets no records.
        multipleStatusView.setEmptyText("暂无邀请记录");
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new GuestListAdapter();
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped row's entity to the detail route. The cast needs
                // InviteDetailEntity to be Serializable, otherwise the click throws
                // ClassCastException.
                ARouter.getInstance().build("/guest/detail")
                        .withSerializable("entity",(Serializable) mAdapter.getData().get(position)).navigation();
            }
        });
        // First load; it is issued once the adapter exists, so listSuc has something to fill.
        GuestPresenter.INSTANCE.list(this,this);
    }

    @Override
    public void hideLoading() {
        // refreshLayout is null once the binding is cleared, so a late call after unbind skips
        // this step but still reaches the superclass.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        if(null != multipleStatusView) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if(null != multipleStatusView) {
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if(null != multipleStatusView) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * Posting any String under this tag forces a reload; the handler runs on the main thread and
     * ignores the payload.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "extra_guest_refresh_list")
    private void refreshList(String str){
        GuestPresenter.INSTANCE.list(this,this);
    }

    @Override
    public void listSuc(InviteListEntity data) {
        // Null data, a null result list and an empty list all count as empty.
        if(null == data || null == data.getResult() || data.getResult().size() <= 0){
            showEmptyLayout();
        }else {
            showContentLayout();
            mAdapter.setNewInstance(data.getResult());
            //跳转至详情
            if (data.getResult().size() == 1) {
                ARouter.getInstance().build("/guest/detail")
                        .withSerializable("entity", (Serializable) data.getResult().get(0)).navigation();
                overridePendingTransition(0,0);
                finish();
            }
        }
    }
}
