/*
 * Shows complaint records page by page with pull-to-refresh and load-more, and switches between
 * content, empty and error layouts through multipleStatusView. The page field is shared state:
 * refresh, retry and the event subscriber reset it to 1, and load-more advances it. Both
 * getComplaintListSuc and hideLoading read page to choose between replacing and appending, and to
 * pick which indicator to stop. The add actions call checkAdvice(2), and checkAdviceSuc then opens
 * RepairsAddActivity. A finished image selection launches the /complaint/detail route with the
 * chosen pictures.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.app.widget.imagepickermanager.PASImage;
import com.obvodor.app.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.app.complaint.di.component.DaggerComplaintListComponent;
import com.obvodor.app.complaint.mvp.contract.ComplaintListContract;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;
import com.obvodor.app.complaint.mvp.presenter.ComplaintListPresenter;
import com.obvodor.app.complaint.mvp.ui.adapter.ComplaintListAdapter;
import com.obvodor.app.repairs.ui.activity.RepairsAddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ComplaintListActivity extends PASelectImageActivity<ComplaintListPresenter> implements ComplaintListContract.View {
    MultipleStatusView multipleStatusView;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvComplaint;
    TextView tvRight;
    private ComplaintListAdapter complaintListAdapter;
    /**
     * page is 1-based; limit is the page size and is also compared against each result to decide
     * whether another page may exist.
     */
    private int page = 1, limit = 20;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerComplaintListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.complaint_activity_complaint_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitle();
        setMultipleStatusView();
        initRecy();
        // The first load runs with page 1.
        getData();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the result replaces the list instead of being appended.
                page = 1;
                getData();
            }
        });
    }

    private void initTitle() {
        setTitle("报事报修");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAdvice(2);
            }
        });
    }

    private void setMultipleStatusView() {
        //状态页点击重试
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before fetching. If the request fails, the error layout
                // replaces the list, and its 重试 loads again from page 1.
                page++;
                getData();
            }
        });
    }

    private void initRecy() {
        complaintListAdapter = new ComplaintListAdapter();
        ArmsUtils.configRecyclerView(rvComplaint, new LinearLayoutManager(this));
        complaintListAdapter.setHasStableIds(true);
        rvComplaint.setAdapter(complaintListAdapter);
    }

    private void getData() {
        // Skips the request while no presenter has been injected.
        if (mPresenter != null) {
            mPresenter.getComplaintList(page, limit);
        }
    }

    private void checkAdvice(int type) {
        if (mPresenter != null) {
            mPresenter.checkAdvice(type);
        }
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView == null)
            return;
        multipleStatusView.showEmptyLayout();

        // Runs only when multipleStatusView is present.
        View emptyView = multipleStatusView.getEmptyView();
        // Requires the empty layout to contain empty_text and empty_button.
        TextView tvEmpty = emptyView.findViewById(R.id.empty_text);
        tvEmpty.setText("你还未提交过报事报修");
        TextView tvEmptyButton = emptyView.findViewById(R.id.empty_button);
        tvEmptyButton.setText("新增"); // what it does, as the bar's 新增
        tvEmptyButton.setVisibility(View.VISIBLE);
        tvEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAdvice(2);
            }
        });
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * A non-empty result on page 1 replaces the list and shows content, and later pages append;
     * load-more stays on only when a full page arrives. With limit 20, a first page of 20 records
     * enables it, while a third page of 7 is appended and disables it. A null or empty result
     * shows the empty layout on page 1, and on later pages this method changes nothing.
     */
    @Override
    public void getComplaintListSuc(ComplaintListEntity entity) {
        if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
            if (page == 1) {
                if (entity.getRecords().size() > 0) {
                    showContentLayout();
                    complaintListAdapter.setNewInstance(entity.getRecords());
                } else {
                    showEmptyLayout();
                }
            } else {
                complaintListAdapter.addData(entity.getRecords());
            }
            refreshLayout.setEnableLoadMore(entity.getRecords().size() == limit ? true : false);
        } else {
            if (page == 1) {
                showEmptyLayout();
            }
        }
    }

    /**
     * The page value tells which request just ended: page 1 finishes the pull-to-refresh indicator
     * and any later page finishes the load-more one, before the base hideLoading runs.
     */
    @Override
    public void hideLoading() {
        if (page == 1) {
            //结束刷新
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }

        super.hideLoading();
    }

    @Override
    public void checkAdviceSuc(int type) {
        // The type argument is unused; each successful check opens RepairsAddActivity.
        startActivity(new Intent(this, RepairsAddActivity.class));
    }

    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> list) {
        // Lets the base class handle the selection first, then opens the route with type 2 and the
        // list under pathList, the keys ComplaintAddActivity reads; the cast requires the list's
        // runtime class to be Serializable.
        super.onSelectImageSuccessMultiple(list);

        ARouter.getInstance()
                .build("/complaint/detail")
                .withInt("type", 2)
                .withSerializable("pathList", (Serializable) list)
                .navigation();
    }

    /**
     * Reloads page 1 when an event tagged extra_complaint_list is posted; it runs on the main
     * thread and ignores the string payload.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_complaint_list")
    private void refreshList(String str) {
        page = 1;
        getData();
    }
}
