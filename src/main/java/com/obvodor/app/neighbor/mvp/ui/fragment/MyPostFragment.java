/*
 * Shows one user's own neighborhood posts in a paged list, 10 per page, and lets them like,
 * comment on, call about, share, edit, take down, relist or delete each post, with inline video
 * playback while scrolling. The user id comes from the fragment arguments, and initData sets up
 * the list and then asks the presenter for page 1. The presenter answers through the
 * ownerPostSuc/ownerPostFail, postLikeSuc, updateStatusSuc, deletPostSuc and getTel callbacks. The
 * shared `page` field tells every callback and hideLoading whether a result belongs to a first
 * load, a refresh or a load-more. EventBus subscribers keep like counts, comment counts, follow
 * state and the whole list in step with changes made on other screens.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.ScrollCalculatorHelper;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMyPostComponent;
import com.obvodor.app.neighbor.mvp.contract.MyPostContract;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.model.entity.RelateEvent;
import com.obvodor.app.neighbor.mvp.presenter.MyPostPresenter;
import com.obvodor.app.neighbor.mvp.ui.activity.SimplePlayer;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * ================================================
 * 我的发布
 * <p>
 * ================================================
 */
public class MyPostFragment extends USBaseFragment<MyPostPresenter> implements MyPostContract.View {

    /**
     * Switches between the content, empty and error views, and its retry button reloads page 1;
     * the show* methods null-check it before use.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvMyPost)
    RecyclerView rvMyPost;

    /**
     * Initial backing list handed to the adapter; every other read goes through
     * neighborPostAdapter.getData(), because page-1 results replace the adapter's list with a new
     * instance.
     */
    private List<PostListEntity.RecordsBean> postData=new ArrayList<>();
    private NeighborPostAdapter neighborPostAdapter;
    /**
     * Shared with the scroll listener in playVideo, which asks it for the first and last visible
     * positions on every scroll.
     */
    LinearLayoutManager linearLayoutManager;
    ScrollCalculatorHelper scrollCalculatorHelper ;

    /**
     * One-based page number that the load-more listener raises before requesting and ownerPostFail
     * lowers again when that request fails.
     */
    private int page=1;
    /**
     * Page size, and also the test for whether more pages exist: a page of exactly this many rows
     * keeps load-more enabled.
     */
    private int limit=10;
    /**
     * Replaced in initData by the "userId" argument and passed to every ownerPost request.
     */
    private String userId="";

    /**
     * Window width in pixels, read before initRecy so the adapter receives it in its constructor.
     */
    private int screenWidth;

    /**
     * Builds the fragment with its target user id stored under "userId"; initData reads the
     * arguments unconditionally, so the fragment has to be created this way.
     */
    public static MyPostFragment newInstance(String userId) {
        MyPostFragment neighborPostFragment = new MyPostFragment();
        Bundle args = new Bundle();
        args.putString("userId",userId);
        neighborPostFragment.setArguments(args);
        return neighborPostFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Injects mPresenter with this fragment as its view; callers still null-check mPresenter
        // before each request.
        DaggerMyPostComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_my_post, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Arguments must hold "userId", which newInstance puts there.
        userId=getArguments().getString("userId");

        DisplayMetrics screen = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(screen);
        screenWidth = screen.widthPixels;
        // Order matters here: the adapter and layout manager must exist before playVideo attaches
        // a scroll listener that reads linearLayoutManager, and the retry and load-more listeners
        // are wired before the first request goes out.
        initRecy();
        playVideo();
        setMultipleStatusView();
        getData();
    }

    private void initRecy(){
        linearLayoutManager=new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(rvMyPost,linearLayoutManager);
        neighborPostAdapter=new NeighborPostAdapter(postData,screenWidth);
        rvMyPost.setAdapter(neighborPostAdapter);
        // Puts the shared post adapter into the type-1 display it uses for this list.
        neighborPostAdapter.setType(1);
        // A tap on a whole row opens the detail page and carries over the video playback position.
        neighborPostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                toGoDetail(position);
            }
        });
        neighborPostAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

                // The post id is read once for every child view, and each branch below dispatches
                // on which child view was tapped.
                String id = neighborPostAdapter.getData().get(position).getId();
                if(view.getId()==R.id.tvZanNum){
                    // Liking requires isLoginAndToOneLogin to return true. The request asks for
                    // the opposite of the current state, so a liked post sends false and an
                    // unliked one sends true.
                    if(((USBaseActivity)getActivity()).isLoginAndToOneLogin()){
                        boolean isLiked=neighborPostAdapter.getData().get(position).isLikeStatus();
                        if(mPresenter!=null){
                            if(isLiked){
                                mPresenter.postLike(id,false,position);
                            }else{
                                mPresenter.postLike(id,true,position);
                            }
                        }
                    }
                }else if (view.getId()==R.id.tvCommentNum){
                    if(((USBaseActivity)getActivity()).isLoginAndToOneLogin()){
                        // Opens the detail web page at the comment area's post, with no playback
                        // progress, unlike toGoDetail.
                        ARouter.getInstance().build("/neighbor/webview").withString("id",neighborPostAdapter.getData().get(position).getId()).withInt("position",position).navigation();
                    }
                }else if(view.getId()==R.id.btTell){
                    if(((USBaseActivity)getActivity()).isLoginAndToOneLogin()){
                        if(mPresenter!=null){
                            mPresenter.getTel(id);
                        }
                    }
                }else if (view.getId()==R.id.tvCommunityName){
                    // A community name tap opens the tag listing for that community with an empty
                    // tag code, titled with the community name.
                    ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity",false)
                            .withString("communityId", "" + neighborPostAdapter.getData().get(position).getCommunityId())
                            .withString("tagCode", "")
                            .withInt("postType", neighborPostAdapter.getData().get(position).getPostType())  //帖子类型
                            .withString("title", neighborPostAdapter.getData().get(position).getCommunityName()).navigation();
                }else if(view.getId()==R.id.tvVoteEdnMore){
                    // The vote "more" link opens the same detail page as the comment count does.
                    ARouter.getInstance().build("/neighbor/webview").withString("id",neighborPostAdapter.getData().get(position).getId()).withInt("position",position).navigation();
                }else if (view.getId()==R.id.tvShare){
                    // Rental and sale listings that have been taken down cannot be shared; every
                    // other post always can.
                    int postType = neighborPostAdapter.getData().get(position).getPostType();
                    String tagCode = neighborPostAdapter.getData().get(position).getTagCode();
                    // Because && binds tighter than ||, this reads as (type 3 and the dictionary
                    // value is a parking space rent or sale) or (type 2 and house rental) or (type
                    // 4 and second-hand sale). For example, a type-2 house rental with status 2,
                    // which updateStatusSuc uses for taken down, is not shared, while the same
                    // post with status 1 is.
                    if (postType == 3 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租") || NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售")) || (postType == 2 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租")) || (postType == 4 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售"))) {
                        //已下架的不允许分享
                        if (neighborPostAdapter.getData().get(position).getStatus() != 2) {
                            share(position);
                        }
                    } else {
                        share(position);
                    }

                }else if(view.getId()== R.id.tvDict || view.getId()== R.id.tvMoneyAboutTag){
                    // Both the category tag and the price tag open the tag listing filtered by
                    // this post's tag code, titled with the talent dictionary value for that code.
                    ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity",false)
                            .withString("communityId", "" + neighborPostAdapter.getData().get(position).getCommunityId())
                            .withString("tagCode", neighborPostAdapter.getData().get(position).getTagCode() + "")
                            .withInt("postType", neighborPostAdapter.getData().get(position).getPostType())  //帖子类型
                            .withString("title", NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(neighborPostAdapter.getData().get(position).getTagCode()))).navigation();
                }else if (view.getId()==R.id.rlVideo){
                    // Opens the full-screen SimplePlayer only when the post has a video URL; an
                    // empty URL makes the tap do nothing.
                    if(!TextUtils.isEmpty(neighborPostAdapter.getData().get(position).getVideoUrl())){
                        Intent intent=new Intent(getActivity(), SimplePlayer.class);
                        intent.putExtra("url",neighborPostAdapter.getData().get(position).getVideoUrl());
                        startActivity(intent);
                    }
                }else if (view.getId() == R.id.btnBuy) { //跳转到详情页面
                    // The buy button opens the same detail page as a row tap, but only after the
                    // login check passes.
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        toGoDetail(position);
                    }
                }else if (view.getId() == R.id.llManage) {
                    final int postType = neighborPostAdapter.getData().get(position).getPostType(); // 2 房屋 // 3 车位 // 4 二手 // 5 技能
                    final String tagCode = neighborPostAdapter.getData().get(position).getTagCode(); //1 房屋出租 2 房屋求租 3 车位出租 4 车位求租 5二手出售 6:二手求购
                    // The manage sheet always ends with delete and cancel entries. Edit plus
                    // either take-down or relist is added only for the post kinds checked below.
                    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
                    builder.setGravityCenter(true);
                    // A second-hand sale gets edit and the status toggle only when its detail
                    // exists and is not yet sold. A sold one, or one without details, offers only
                    // delete and cancel.
                    if (postType == 4 && "5".equals(tagCode)) {
                            //未售出
                            if (neighborPostAdapter.getData().get(position).getDetailVo() != null && !neighborPostAdapter.getData().get(position).getDetailVo().isSellStatus()) {
                                builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                                // Status 1 counts as listed, so it offers take-down; any other
                                // status offers relist.
                                if (neighborPostAdapter.getData().get(position).getStatus() == 1) {
                                    builder.addItem(0, SkinUtils.setItemColor("下架"), "下架", false, false);
                                } else {
                                    builder.addItem(0, SkinUtils.setItemColor("上架"), "上架", false, false);
                                }

                            }

                    } else {
                        // Parking space rentals (tag codes 3 or 7) and house rentals (tag code 1)
                        // get edit and the status toggle; all remaining kinds get only delete and
                        // cancel.
                        if (postType == 3 && ("3".equals(tagCode) || "7".equals(tagCode))
                                || postType == 2 && "1".equals(tagCode)) {
                            builder.addItem(0, SkinUtils.setItemColor("修改"), "修改", false, false);
                            if (neighborPostAdapter.getData().get(position).getStatus() == 1) {
                                builder.addItem(0, SkinUtils.setItemColor("下架"), "下架", false, false);
                            } else {
                                builder.addItem(0, SkinUtils.setItemColor("上架"), "上架", false, false);
                            }
                        }
                    }
                    builder.addItem(0, SkinUtils.setItemColor("删除"), "删除", false, false);
                    builder.addItem(0, SkinUtils.setItemColor("取消"), "取消", false, false);
                    // Captures the row at menu-open time, so the sheet's actions use this entity
                    // even though the edit branch re-reads the id by position.
                    final PostListEntity.RecordsBean entity = neighborPostAdapter.getData().get(position);
                    builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position1, String tag) {
                            // The sheet reports the text given to addItem as its tag, so each
                            // branch matches on that label; "取消" matches nothing and only
                            // dismisses.
                            if ("修改".equals(tag)) {
                                String id = neighborPostAdapter.getData().get(position).getId();
                                // Kinds edited by id (parking space rental, second-hand sale,
                                // house rental) pass edit=true with the post id. The other kinds
                                // pass the whole entity as a serializable extra.
                                if (postType == 1) {
                                    ARouter.getInstance()
                                            .build("/neighbor/commonadd")
                                            .withSerializable("entity", entity)
                                            .navigation();
                                } else if (postType == 3 && ("3".equals(tagCode) || "7".equals(tagCode))) {
                                    ARouter.getInstance()
                                            .build("/neighbor/carportrent")
                                            .withBoolean("edit", true)
                                            .withString("id", id)
                                            .navigation();
                                } else if (postType == 3 && ("4".equals(tagCode) || "8".equals(tagCode))) {
                                    ARouter.getInstance()
                                            .build("/neighbor/carportget")
                                            .withSerializable("entity", entity)
                                            .navigation();
                                } else if (postType == 4 && "5".equals(tagCode)) {
                                    ARouter.getInstance()
                                            .build("/neighbor/usedsell")
                                            .withBoolean("edit", true)
                                            .withString("id", id)
                                            .navigation();
                                } else if (postType == 4 && "6".equals(tagCode)) {
                                    ARouter.getInstance()
                                            .build("/neighbor/usedbuy")
                                            .withSerializable("entity", entity)
                                            .navigation();
                                } else if (postType == 2 && "1".equals(tagCode)) {
                                    ARouter.getInstance()
                                            .build("/neighbor/houserent")
                                            .withBoolean("edit", true)
                                            .withString("id", id)
                                            .navigation();
                                } else if (postType == 2 && "2".equals(tagCode)) {
                                    ARouter.getInstance()
                                            .build("/neighbor/houseget")
                                            .withSerializable("entity", entity)
                                            .navigation();
                                } else if (entity.getPostType() == 5) {
                                    ARouter.getInstance().build("/neighbor/talent")
                                            .withSerializable("talentEntity", entity)
                                            .withSerializable("isSkillUserEntity", entity).navigation();
                                }
                            } else if ("上架".equals(tag)) {
                                // Relisting goes straight to the presenter; taking down first asks
                                // for confirmation in a separate dialog.
                                mPresenter.updateStatus(entity.getId(), true, position);
                            } else if ("下架".equals(tag)) {
                                new CommonDialog.Builder(mContext).setContent("确认下架吗？").setConfirmButton(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.updateStatus(entity.getId(), false, position);
                                    }
                                }).create().show();
                            } else if ("删除".equals(tag)) {
                                deletPostDia(entity.getId(), position);
                            }
                            // The sheet closes after any choice, before any confirmation dialog it
                            // opened has been answered.
                            dialog.dismiss();
                        }
                    }).build().show();
                }
            }
        });
        // A tag chip tapped inside a row opens that tag's listing in the row's community, titled
        // with the text the adapter passes.
        neighborPostAdapter.setNeighborPostClick(new NeighborPostAdapter.NeighborPostClick() {
            @Override
            public void onNeighborTagClickListener(String s, int tagCode, int position) {
                ARouter.getInstance().build("/neighbor/tagcode").withBoolean("allCity",false)
                        .withString("communityId", "" + neighborPostAdapter.getData().get(position).getCommunityId())
                        .withString("tagCode", tagCode+"")
                        .withInt("postType", neighborPostAdapter.getData().get(position).getPostType())  //帖子类型
                        .withString("title", s).navigation();
            }

            @Override
            public void oNeighborPostClickListener(String s, int tagCode, int position) {
            }
        });
    }

    /**
     * The band in which a scrolled video autoplays runs from 155dp above to 160dp below the
     * screen's vertical middle. For a 1920px-high screen at density 3, that is 960 - 465 = 495 to
     * 960 + 480 = 1440 pixels.
     */
    private void playVideo(){
        //小窗口播放的区域
        int screenHeight = CommonUtil.getScreenHeight(getActivity());
        int remainHeight = screenHeight/2 - CommonUtil.dip2px(getActivity(), 155f);
        int remainHeight2 = screenHeight/2 + CommonUtil.dip2px(getActivity(), 160f);
        scrollCalculatorHelper=new ScrollCalculatorHelper(R.id.video_item_player, remainHeight, remainHeight2);
        rvMyPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards scroll state changes so the helper can act when scrolling settles.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The count passed is last minus first, so with rows 2 to 5 visible it receives 3.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);

            }
        });
    }

    //跳转到详情页面，带上当前视频播放进度（秒）
    private void toGoDetail(int position) {
        // Progress stays 0 when the row has no player view, for example a post without video or a
        // row that is not laid out.
        int progress = 0;
        View itemView = neighborPostAdapter.getViewByPosition(position, R.id.video_item_player);
        SampleCoverVideo sampleCoverVideo = null;
        if (itemView != null) {
            sampleCoverVideo = itemView.findViewById(R.id.video_item_player);
        }
        if (sampleCoverVideo != null) {
            // The player reports milliseconds, and integer division turns them into whole seconds:
            // 12750 ms becomes 12.
            progress = sampleCoverVideo.getCurrentPositionWhenPlaying() / 1000;
        }
        ARouter.getInstance().build("/neighbor/webview").withString("id", neighborPostAdapter.getData().get(position).getId()).withInt("position", position).withInt("progress", progress).navigation();
    }

    private void share(int position) {
        // Hands the row to the shared post sharing routine, tagged with the neighbor daily-share
        // task constant.
        NeighborPostDict.INSTANCE.share(this, (USBaseActivity) getActivity(), AppTypeTags.BALANCE_DAILY_SHARE_TASK_NEIGHBOR, neighborPostAdapter.getData().get(position));
    }

    /**
     * Requests the current `page` with the fourth argument true; getRefreshData is the only path
     * that passes false.
     */
    private void getData() {
        LogUtils.i("是否获取userid",userId+"  ");
        if(mPresenter!=null){
            mPresenter.ownerPost(page,limit,userId,true);
        }
    }

    /**
     * Public entry for a reload from page 1 that sends false as the last ownerPost argument
     * instead of getData's true.
     */
    public void getRefreshData(){
        page=1;
        if(mPresenter!=null){
            mPresenter.ownerPost(page,limit,userId,false);
        }
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry always restarts from page 1, so ownerPostSuc replaces the list rather than
                // appending to it.
                page=1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; ownerPostFail lowers it again on failure,
                // so the next attempt asks for the same page.
                page=page+1;
                getData();
            }
        });
    }

    private void deletPostDia(String id,int position){
        // Deletes only after the user confirms. The list changes in deletPostSuc, not here.
        new CommonDialog.Builder(getContext()).setContent("是否删除").setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPresenter!=null){
                    mPresenter.deletPost(id,position);
                }
            }
        }).create().show();
    }

    private void telDialog(final String phone){
        // Shows the number as the dialog text; the call button hands it to PhoneUtils.dial.
        new CommonDialog.Builder(getContext()).setContent(phone).setConfirmButton("呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.dial(phone);

            }
        }).create().show();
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
            // This expects the empty view to contain R.id.empty_text.
            TextView textView = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            // The message is set on every call, so it overrides whatever text the empty view was
            // inflated with.
            textView.setText("这里还没有内容");
        }
    }

    @Override
    public void showErrorLayout() {
        if(multipleStatusView!=null){
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void hideLoading() {
        // `page` decides which spinner to stop: page 1 means a first load, retry or
        // pull-to-refresh, and any higher page means load-more. A failed load-more rolls the page
        // number back, so the next attempt asks for the same page again.
        if(page==1){
            if(refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
        }else{
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
        }
        super.hideLoading();
    }

    @Override
    public void ownerPostSuc(PostListEntity postListEntity) {

        // Only a non-null page with at least one record changes the list. An empty later page
        // leaves the rows, the load-more setting and the raised page number as they were.
        if(postListEntity!=null&&
                postListEntity.getRecords()!=null&&
                postListEntity.getRecords().size()>0){ //会有空出现
            if(page==1){
                if(postListEntity.getRecords().size()>0){
                    showContentLayout();
                    // Page 1 replaces the adapter's whole list, which also drops rows left over
                    // from earlier pages.
                    neighborPostAdapter.setNewInstance(postListEntity.getRecords());
                }else{
                    showEmptyLayout();
                }
            }else{
                // Later pages are appended after the rows already shown.
                neighborPostAdapter.addData(postListEntity.getRecords());
            }
            // A full page of 10 keeps load-more on; a short page of 7 turns it off, because
            // nothing can follow.
            refreshLayout.setEnableLoadMore(postListEntity.getRecords().size()==limit);
        }else{
            if(page==1){
                showEmptyLayout();
            }
        }
    }

    @Override
    public void ownerPostFail() {
        // Page-1 failures show the error view with its retry button, while a failed load-more
        // keeps the rows already shown.
        if(page==1){
            showErrorLayout();
        }else{
            page=page-1;
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void deletPostSuc(int position) {
        // Removes by the position captured when the menu opened. When that was the last row, the
        // empty view is shown instead of a notify.
        neighborPostAdapter.getData().remove(position);
        if(neighborPostAdapter.getData().size()>0){
            neighborPostAdapter.notifyDataSetChanged();
        }else{
            showEmptyLayout();
        }
        // Tells subscribers of the community refresh tag that a post was removed, passing the
        // current community name.
        EventBus.getDefault().post(LoginInfoManager.INSTANCE.getCommunityName(),"extra_neighbor_refresh_community");
    }

    @Override
    public void postLikeSuc(boolean isLike, int position) {
        // Flips the row's own like state instead of using isLike. For example, a liked post with 5
        // likes becomes unliked with 4.
        PostListEntity.RecordsBean bean = neighborPostAdapter.getData().get(position);
        int likeNum = bean.getLikeNum();
        if (bean.isLikeStatus()) {
            likeNum -= 1;
            bean.setLikeStatus(false);
        } else {
            bean.setLikeStatus(true);
            likeNum += 1;
        }
        bean.setLikeNum(likeNum);
        neighborPostAdapter.setData(position, bean);
        neighborPostAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateStatusSuc(boolean isOnline, int position) {
        PostListEntity.RecordsBean bean = neighborPostAdapter.getData().get(position);
        // Status 1 is listed and status 2 is taken down, the same values the manage sheet and
        // share check test.
        if (isOnline) {
            bean.setStatus(1);
        } else {
            bean.setStatus(2);
        }
        neighborPostAdapter.setData(position, bean);
        neighborPostAdapter.notifyItemChanged(position);
        // This fragment's refreshData also listens on this tag, so while it is registered the list
        // reloads from page 1 after a status change.
        EventBus.getDefault().post("", "extra_neighbor_refresh_publish");
    }

    @Override
    public void getTel(Map<String, String> tel) {
        // Expects the presenter's map to carry the number under "phone".
        telDialog(tel.get("phone"));
    }

    /**
     * 点赞
     * @param position
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_liked")
    private void refreshLiked(String id) {
        // Events from a detail screen name the post by its id.
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), id);
        if (position < 0) return;
        PostListEntity.RecordsBean bean = neighborPostAdapter.getData().get(position);
        int likeNum = bean.getLikeNum();
        // Flips the local like state the same way postLikeSuc does, with a matching plus or minus
        // one on the count.
        if (bean.isLikeStatus()) {
            likeNum -= 1;
            bean.setLikeStatus(false);
        } else {
            bean.setLikeStatus(true);
            likeNum += 1;
        }
        bean.setLikeNum(likeNum);
        neighborPostAdapter.setData(position, bean);
        neighborPostAdapter.notifyItemChanged(position);
    }

    /**
     * 关注
     * @param relateEvent
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_relate")
    private void refreshFollow(RelateEvent relateEvent) {
        // One user may own several rows, so every matching row gets the new relation type and the
        // whole list is redrawn.
        for (PostListEntity.RecordsBean bean : neighborPostAdapter.getData()) {
            if (relateEvent.getUserId().equals(bean.getUserId())) bean.setRelatType(relateEvent.getRelatType());
        }
        neighborPostAdapter.notifyDataSetChanged();
    }

    /**
     * 评论
     * @param commentEvent
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_comment")
    private void refreshComment(CommentEvent commentEvent) {
        // Posts not in this list are skipped.
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), commentEvent.getId());
        if (position < 0) return;
        PostListEntity.RecordsBean bean = neighborPostAdapter.getData().get(position);
        // The event carries the absolute comment count, so the row takes it as given instead of
        // adding to it.
        bean.setCommentNum(commentEvent.getCommentNum());
        neighborPostAdapter.setData(position, bean);
        neighborPostAdapter.notifyItemChanged(position);
    }

    /**
     * 刷新
     * @param id
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void refreshData(String id) {
        // The id is ignored, and any event on this tag reloads the list from page 1 through
        // getData.
        page=1;
        getData();
    }

    /**
     * Unused by this fragment; it keeps no extra state from the data passed in.
     */
    @Override
    public void setData(@Nullable Object data) {

    }
}
