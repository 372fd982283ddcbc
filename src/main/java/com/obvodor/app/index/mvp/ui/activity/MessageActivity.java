/*
 * Shows a paged message list with pull-to-refresh and load-more, plus three category rows with red
 * dots and a mark-all-read action. setupActivityComponent injects the presenter, which the screen
 * asks for pages and which reports back through the list, module and read-all callbacks and the
 * layout-state methods. The page field is shared by requests and results. Page 1 replaces the
 * adapter data and ends a refresh, while any later page appends and ends a load-more. EventBus
 * subscribers reload the list after a login-success event or an external refresh request.
 */
package com.obvodor.app.index.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.di.component.DaggerMessageComponent;
import com.obvodor.app.index.mvp.contract.MessageContract;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;
import com.obvodor.app.index.mvp.presenter.MessagePresenter;
import com.obvodor.app.index.mvp.ui.adapter.MessageAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 消息
 */
public class MessageActivity extends USBaseActivity<MessagePresenter> implements MessageContract.View,View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rlZan)
    RelativeLayout rlZan;
    @BindView(R.id.rlComment)
    RelativeLayout rlComment;
    @BindView(R.id.rlFans)
    RelativeLayout rlFans;
    @BindView(R.id.tvZanRedPoint)
    TextView tvZanRedPoint;
    @BindView(R.id.tvCommentRedPoint)
    TextView tvCommentRedPoint;
    @BindView(R.id.tvFansRedPoint)
    TextView tvFansRedPoint;

    /**
     * Item clicks read message ids from its data, and the mark-read dialog is offered only while
     * it holds at least one item.
     */
    MessageAdapter mAdapter;

    /**
     * 1-based page of the request in flight. It is reset to 1 before every full reload and raised
     * only by load-more, and hideLoading, showEmptyLayout and messageListSuc all branch on it.
     */
    int page = 1;
    /**
     * Page size. A result with at least this many items is taken as a sign that another page may
     * exist.
     */
    int limit = 20;

    public static MessageActivity newInstance() {
        MessageActivity fragment = new MessageActivity();
        return fragment;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app component and this view to the component, then injects mPresenter. This
        // must happen before initData or onResume use the presenter.
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState){
        return R.layout.index_fragment_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("消息");

        initRecy();

        setMultipleStatusView();

        tvRight.setOnClickListener(this);
        rlZan.setOnClickListener(this);
        rlComment.setOnClickListener(this);
        rlFans.setOnClickListener(this);
    }

    private void setMultipleStatusView(){
        multipleStatusView.setEmptyText("还没消息哦～");
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current page, not page 1, so after a failed load-more the same page
                // is fetched again.
                mPresenter.getMessageList(page,limit);
            }
        });
    }

    private void initRecy() {

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        mAdapter = new MessageAdapter();
        mAdapter.setHasStableIds(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMessageList(page,limit);
            }
        });
        // Load-more starts disabled and is turned on only when messageListSuc receives a full
        // page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so hideLoading sees a page above 1 and
                // ends the load-more rather than the refresh.
                page++;
                mPresenter.getMessageList(page,limit);
            }
        });

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped message's id. The position indexes the
                // adapter's current data.
                ARouter.getInstance().build("/message/detail")
                        .withString("id",mAdapter.getData().get(position).getId()).navigation();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Every return to this screen reloads from page 1, so read state changed on other screens
        // shows up.
        page = 1;
        mPresenter.getMessageList(page,limit);
    }


    @Override
    public void hideLoading() {
        if (refreshLayout != null){
            // Example: after two load-mores the page is 3, so finishLoadMore runs; after onResume
            // the page is 1, so finishRefresh runs. The null check covers calls made after the
            // views are unbound.
            if (page == 1){
                refreshLayout.finishRefresh();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
        super.hideLoading();
    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        // The empty view is shown only for page 1. An empty later page leaves the items already
        // loaded in place.
        if (multipleStatusView != null && page == 1) {
            multipleStatusView.showEmptyLayout();
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void messageModuleSuc(MessageEntity.ModuleMsgVo moduleMsgVo) {
        // A null module hides all three dots instead of leaving their earlier state.
        if (null != moduleMsgVo){
            tvCommentRedPoint.setVisibility(moduleMsgVo.isComment() ? View.VISIBLE: View.GONE);
            tvZanRedPoint.setVisibility(moduleMsgVo.isLike() ? View.VISIBLE: View.GONE);
            tvFansRedPoint.setVisibility(moduleMsgVo.isFollow() ? View.VISIBLE: View.GONE);
        }else {
            tvCommentRedPoint.setVisibility(View.GONE);
            tvZanRedPoint.setVisibility(View.GONE);
            tvFansRedPoint.setVisibility(View.GONE);
        }

    }

    @Override
    public void messageListSuc(List<MessageEntity.MsgEntity> list) {
        // Example with limit 20: page 1 returning 20 items replaces the data and enables
        // load-more. Page 2 then returning 7 items appends them, for 27 in all, and disables
        // load-more.
        if (page == 1){
            mAdapter.setNewInstance(list);
        }else {
            mAdapter.addData(list);
        }

        if (list.size() >= limit){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void messageReadAllSuc() {
        // Reloads page 1 and then posts an empty string on the "extra_read_all_message" tag for
        // any subscribers to that tag.
        page = 1;
        mPresenter.getMessageList(page,limit);
        EventBus.getDefault().post("", "extra_read_all_message");
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_app_login_success_refresh")
    private void refreshData(String type){
        // Only the "login" type has an effect. autoRefresh fires the refresh listener, which
        // resets the page to 1 and reloads.
        if (refreshLayout != null && "login".equals(type)){
            refreshLayout.autoRefresh();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_messssage")
    private void refreshList(String type){
        // Any post on this tag reloads page 1, whatever its payload.
        page = 1;
        mPresenter.getMessageList(page,limit);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlZan:
                ARouter.getInstance().build("/message/zanlist").navigation();
                break;
            case R.id.rlComment:
                ARouter.getInstance().build("/message/commentlist").navigation();
                break;
            case R.id.rlFans:
                ARouter.getInstance().build("/message/fanslist").navigation();
                break;
            case R.id.tvRight:
                // Confirmation is offered only when the list has items. Confirming asks the
                // presenter to mark all messages read, if one is injected.
                if (mAdapter.getData().size() > 0){
                    new CommonDialog.Builder(this)
                            .setContent("是否标记已读？")
                            .setConfirmButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (null != mPresenter){
                                        mPresenter.messageReadAll();
                                    }
                                }
                            })
                            .create().show();
                }
                break;
        }
    }

}
