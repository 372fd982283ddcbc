/*
 * Shows a paged list of received likes with pull-to-refresh, load-more and a retry view. The page
 * field is shared state. Refresh and retry set it to 1, load-more increments it, and a failed
 * later page steps it back. The success, failure and hideLoading callbacks read it to tell a first
 * page from a following one. Each response record is converted into a PostListEntity.RecordsBean,
 * so MyCommentAdapter can render it. Page 1 replaces the adapter data and later pages are
 * appended. Load-more stays enabled only while full pages of limit records arrive.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMessageZanListComponent;
import com.obvodor.app.neighbor.mvp.contract.MessageZanListContract;
import com.obvodor.app.neighbor.mvp.model.entity.MessageZanEntity;
import com.obvodor.app.neighbor.mvp.presenter.MessageZanListPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyCommentAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageZanListActivity extends USBaseActivity<MessageZanListPresenter>
                                                implements MessageZanListContract.View {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvZanList)
    RecyclerView rvZanList;

    private MyCommentAdapter myCommentAdapter; // 收到的赞List
    /**
     * The page is 1-based. It is sent with each request and read by every callback to choose
     * between refresh and load-more handling.
     */
    private int page = 1;
    /**
     * Page size sent with each request. A page of exactly this many records keeps load-more
     * enabled.
     */
    private int limit = 20;
    /**
     * Starts as the adapter's initial data. After the first successful response it holds only the
     * most recently converted page.
     */
    private List<PostListEntity.RecordsBean> recordsBeans = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_zan_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageZanListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("收到的赞");
        initRecy();
        setMultipleStatusView();
        // Requested last, so the adapter and all listeners exist before a response can arrive.
        getData();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvZanList, new LinearLayoutManager(this));
        myCommentAdapter = new MyCommentAdapter(recordsBeans);
        rvZanList.setAdapter(myCommentAdapter);
        myCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on llPostDetail open the post and taps on rlHeader open that user's page.
                // Any other child id does nothing.
                int id = view.getId();
                if (id != R.id.llPostDetail) {
                    if (id == R.id.rlHeader) {
                        // 个人中心
                        ARouter.getInstance().build("/neighbor/mypublish")
                                .withString("userName", myCommentAdapter.getData().get(position).getNickname())
                                .withString("userId", myCommentAdapter.getData().get(position).getUserId())
                                .navigation();
                    }
                } else {
                    // 帖子详情
                    if (!myCommentAdapter.getData().get(position).isIsdeletPost()) {
                        // Opens only when the record's isIsdeletPost flag is false. It passes the
                        // post id, the adapter position, the post type and a progress of 0.
                        ARouter.getInstance().build("/neighbor/webview")
                                .withString("id", myCommentAdapter.getData().get(position).getPostId())
                                .withInt("position", position)
                                .withInt("type", myCommentAdapter.getData().get(position).getPostType())
                                .withInt("progress", 0)
                                .navigation();
                    }
                }
            }
        });
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from the first page, whatever page failed.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. getMessageZanListFail undoes this, so
                // the next load-more asks for the same page again.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        if (mPresenter != null) {
            mPresenter.getMessageZanList(page, limit);
        }
    }

    @Override
    public void getMessageZanListSuc(MessageZanEntity bean) {
        // A null or empty response changes the view only on page 1. On a later page nothing is
        // appended.
        if (bean != null && bean.getRecords() != null && bean.getRecords().size() > 0) {
            // a fresh list per page, so the adapter's current data is not cleared or added to itself
            recordsBeans = new ArrayList<>();
            // 数据转换
            for (int i = 0; i < bean.getRecords().size(); i++) {
                PostListEntity.RecordsBean recordsBean;
                // Records without a basePostVo use the one-argument constructor and get no detail
                // or red-packet data. Records that have one copy the post, its detailVo and its
                // redPacketInfo.
                if (bean.getRecords().get(i).getBasePostVo() == null) {
                    recordsBean = new PostListEntity.RecordsBean(true);
                } else {
                    recordsBean = new PostListEntity.RecordsBean(bean.getRecords().get(i).getBasePostVo(), false);
                    recordsBean.setDetailVo(bean.getRecords().get(i).getBasePostVo().getDetailVo());
                    recordsBean.setRedPacketInfo(bean.getRecords().get(i).getBasePostVo().getRedPacketInfo());
                }
                recordsBean.setAvatarResUrl(bean.getRecords().get(i).getAvatarResUrl());
                recordsBean.setNickname(bean.getRecords().get(i).getNickname());
                recordsBean.setUserId(bean.getRecords().get(i).getUserId());
                recordsBean.setCreateTime(bean.getRecords().get(i).getCreateTime());
                recordsBean.setSkillUser(bean.getRecords().get(i).isSkillUser());
                recordsBean.setType(bean.getRecords().get(i).getType());
                recordsBean.setId(bean.getRecords().get(i).getId());
                recordsBean.setComment(bean.getRecords().get(i).getComment());
                recordsBean.setReplyComment(null);

                recordsBeans.add(recordsBean);
            }
            LogUtils.i("收到的赞", recordsBeans.size() + "   " + page);
            if (page == 1) {
                if (recordsBeans.size() > 0) {
                    showContentLayout();
                    // On page 1 the new list replaces the adapter's data, so a refresh drops every
                    // page loaded before it.
                    myCommentAdapter.setNewInstance(recordsBeans);
                } else {
                    showEmptyLayout();
                }
            } else {
                myCommentAdapter.addData(recordsBeans);
            }
            // With limit 20, a page of 20 records keeps load-more on and a page of 7 turns it off.
            // If the last page holds exactly 20, one more request is made and it returns empty.
            refreshLayout.setEnableLoadMore(recordsBeans.size() == limit);
            LogUtils.i("收到的赞", myCommentAdapter.getData().size());
        } else if (page == 1) {
            showEmptyLayout();
        }
    }

    @Override
    public void getMessageZanListFail() {
        // A failed first page shows the error view, whose retry reloads page 1. On a later page,
        // for example when load-more moved page from 3 to 4, the failure sets it back to 3 and
        // stops the load-more indicator.
        if (page == 1) {
            showErrorLayout();
        } else {
            page--;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
            // The text is changed after showEmptyLayout, on the empty view that call displays.
            TextView tvEmpty = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            tvEmpty.setText("这里还没有内容");
        }
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void hideLoading() {
        // Page 1 covers the first load, refresh and retry, so it stops the refresh indicator. Any
        // later page stops the load-more indicator, and then the base class hides its own loading
        // state.
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }

        super.hideLoading();
    }
}
