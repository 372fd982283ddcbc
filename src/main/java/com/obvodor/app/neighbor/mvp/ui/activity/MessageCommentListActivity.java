/*
 * Shows a paged list of comments the user has received, loaded through the injected presenter with
 * a fixed page size of 20. Each server record is converted into a PostListEntity.RecordsBean, the
 * row type MyCommentAdapter displays. The results replace the list on page 1 or are appended on
 * later pages. The page field is shared by the refresh, load-more and retry listeners and by the
 * callbacks, which use it to choose between replacing and appending, which indicator to stop and
 * how to recover from a failure. Taps on a row's header open the commenter's profile, and taps on
 * its post area open the post.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMessageCommentListComponent;
import com.obvodor.app.neighbor.mvp.contract.MessageCommentListContract;
import com.obvodor.app.neighbor.mvp.model.entity.MessageCommentEntity;
import com.obvodor.app.neighbor.mvp.presenter.MessageCommentListPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyCommentAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentListActivity extends USBaseActivity<MessageCommentListPresenter> implements MessageCommentListContract.View {

        /**
         * Assigned by MessageCommentListActivity_ViewBinding and set to null when the binding is
         * cleared.
         */
        MultipleStatusView multipleStatusView;
        SmartRefreshLayout refreshLayout;
        RecyclerView rvCommentList;
        private MyCommentAdapter myCommentAdapter;
        /**
         * Page number of the latest request, starting at 1. A value of 1 means replace the list,
         * any higher value means append.
         */
        private int page=1;
        private int limit=20;
       /**
        * Starts empty and is given to the adapter when it is created. Each successful non-empty
        * page swaps in a new list.
        */
       private List<PostListEntity.RecordsBean> recordsBeans = new ArrayList<>();

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
                return R.layout.activity_message_comment_list;
        }

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
                DaggerMessageCommentListComponent
                        .builder()
                        .appComponent(appComponent)
                        .view(this)
                        .build()
                        .inject(this);
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
                // The adapter and listeners are set up before the first request, so the success
                // callback always has an adapter to fill.
                setTitle("收到的评论");
                initRecy();
                setMultipleStatusView();
                getData();
        }

        private void initRecy() {
                ArmsUtils.configRecyclerView(rvCommentList,new LinearLayoutManager(this));
                myCommentAdapter = new MyCommentAdapter(recordsBeans);
                rvCommentList.setAdapter(myCommentAdapter);
                myCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()){
                                        // The header opens the commenter's profile route with
                                        // their nickname and user id.
                                        case R.id.rlHeader:
                                                ARouter.getInstance().build("/neighbor/mypublish")
                                                        .withString("userName",myCommentAdapter.getData().get(position).getNickname())//--用户昵称
                                                        .withString("userId",myCommentAdapter.getData().get(position).getUserId())//--用户id
                                                        .navigation();
                                                break;
                                        case R.id.llPostDetail:
                                                // The post area opens the post route only when the
                                                // row's isIsdeletPost flag is false. It passes the
                                                // post id, the row position, the post type and a
                                                // progress of 0.
                                                if (!myCommentAdapter.getData().get(position).isIsdeletPost()){
                                                        ARouter.getInstance().build("/neighbor/webview")
                                                                .withString("id",myCommentAdapter.getData().get(position).getPostId())//--动态id
                                                                .withInt("position",position)//--评论所对标的位置
                                                                .withInt("type",myCommentAdapter.getData().get(position).getPostType())//--类型
                                                                .withInt("progress",0)//--跳转动态所对应的进度
                                                                .navigation();
                                                }
                                                break;
                                }
                        }
                });
        }

        private void setMultipleStatusView(){
                multipleStatusView.setRetryClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Retry and pull-to-refresh both restart at page 1, so the result
                                // replaces the current rows.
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
                                // The page number goes up before the request; a failed load-more
                                // rolls it back.
                                page = page+1;
                                getData();
                        }
                });
        }

        private void getData(){
                if (mPresenter != null){
                        // Only the page and page size are sent; no user id is passed here.
                        mPresenter.getMessageCommentList(page,limit);
                }
        }

        @Override
        public void showContentLayout() {
                if(multipleStatusView!=null){
                        multipleStatusView.showContentLayout();
                }
        }

        @Override
        public void showEmptyLayout() {
                if(multipleStatusView!=null){
                        multipleStatusView.showEmptyLayout();
                }

                // The empty-view text is fixed, unlike the fans list, which has two texts.
                TextView tv = (TextView) multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
                tv.setText("这里还没有内容");
        }

        @Override
        public void showErrorLayout() {
                if(multipleStatusView!=null){
                        multipleStatusView.showErrorLayout();
                }

        }

        @Override
        public void hideLoading() {
                // Page 1 finishes the pull-to-refresh animation; any later page finishes the
                // load-more footer.
                if (page == 1){
                        if(refreshLayout!=null){
                                refreshLayout.finishRefresh();
                        }
                }else {
                        if(refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                        }
                }
                super.hideLoading();
        }

        @Override
        public void getMessageCommentListSuc(MessageCommentEntity entity) {
                // Records are converted only when the server returns a non-empty list; otherwise
                // only the empty-state check below runs.
                if (entity != null && entity.getRecords()!=null && entity.getRecords().size()>0){
                        // a fresh list per page, since the adapter keeps the previous one as its data
                        recordsBeans = new ArrayList<>();
                        for (int i = 0; i < entity.getRecords().size(); i++) {
                            PostListEntity.RecordsBean recordsBean;
                            // A record without a base post is built with the single-argument
                            // constructor passing true. Otherwise the row is built from the base
                            // post, with false, and its detail and red-packet info are copied
                            // over.
                            if (entity.getRecords().get(i).getBasePostVo() == null){
                                    recordsBean = new PostListEntity.RecordsBean(true);
                            }else {
                                    recordsBean = new PostListEntity.RecordsBean(entity.getRecords().get(i).getBasePostVo(), false);
                                    recordsBean.setDetailVo(entity.getRecords().get(i).getBasePostVo().getDetailVo());
                                    recordsBean.setRedPacketInfo(entity.getRecords().get(i).getBasePostVo().getRedPacketInfo());
                            }
                            // Commenter, time, comment and reply fields are copied onto every row,
                            // whichever constructor was used.
                            recordsBean.setAvatarResUrl(entity.getRecords().get(i).getAvatarResUrl());
                            recordsBean.setNickname(entity.getRecords().get(i).getNickname());
                            recordsBean.setUserId(entity.getRecords().get(i).getUserId());
                            recordsBean.setCreateTime(entity.getRecords().get(i).getCreateTime());
                            recordsBean.setSkillUser(entity.getRecords().get(i).isSkillUser());
                            // A comment that is not a reply gets an empty reply nickname rather
                            // than null.
                            recordsBean.setReplyNickname(entity.getRecords().get(i).getReplyComment() == null ? "" : entity.getRecords().get(i).getReplyComment().getNickname());
                            recordsBean.setComment(entity.getRecords().get(i).getComment());
                            recordsBean.setReplyComment(entity.getRecords().get(i).getReplyComment());
                            recordsBean.setId(entity.getRecords().get(i).getId());

                            recordsBeans.add(recordsBean);
                        }
                        // Each record yields exactly one row, so recordsBeans is never empty here
                        // and page 1 always takes the content branch.
                        if (page==1){
                                if (recordsBeans.size()>0){
                                        showContentLayout();
                                        myCommentAdapter.setNewInstance(recordsBeans);
                                }else {
                                        showEmptyLayout();
                                }
                        }else {
                                myCommentAdapter.addData(recordsBeans);
                        }
                        // One row is added per record, so this compares the server page size with
                        // limit. For example, 20 rows keeps load-more on and 7 rows turns it off.
                        refreshLayout.setEnableLoadMore(recordsBeans.size()==limit);

                }else {
                        // An empty first page shows the empty layout. An empty later page leaves
                        // the rows and the load-more setting as they were.
                        if (page == 1){
                                showEmptyLayout();
                        }
                }
        }

        @Override
        public void getMessageCommentListFail() {
                // A failed first page shows the error layout. A failed later page stops the footer
                // and reduces page by one, so the next load-more asks for the same page again.
                if (page == 1){
                        showErrorLayout();
                }else {
                        if(refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                        }
                        page--;
                }
        }

}
