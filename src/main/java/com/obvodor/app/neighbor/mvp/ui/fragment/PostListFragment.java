/*
 * Shows a paged, pull-to-refresh feed of neighbourhood posts filtered by the arguments given to
 * newInstance, and keeps each row in step with actions taken here and on other screens. Refresh,
 * retry and load-more set the shared page counter, then call getData, which asks the presenter for
 * that page. The presenter answers through the View callbacks, which read page again to decide
 * between replacing and appending rows and between finishing a refresh and finishing a load-more.
 * Taps on rows become presenter calls (like, vote, follow, phone lookup) or ARouter navigation,
 * and EventBus subscribers patch matching rows after likes, comments, votes or follows made
 * elsewhere. A scroll listener starts the first fully visible video when scrolling stops and
 * pauses the playing one once it leaves the last measured visible range.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.R2;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.ScrollCalculatorHelper;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerPostListComponent;
import com.obvodor.app.neighbor.mvp.contract.PostListContract;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.DetailVoBean;
import com.obvodor.app.neighbor.mvp.model.entity.FollowRefresh;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RelateEvent;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.model.entity.VoteEvent;
import com.obvodor.app.neighbor.mvp.presenter.PostListPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PostListFragment extends USBaseFragment<PostListPresenter> implements PostListContract.View {


    @BindView(R2.id.rv_post)
    RecyclerView rvPost;
    @BindView(R2.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.v_line)
    View vLine;
    /**
     * Backing list handed to the adapter when it is built; later loads go through the adapter's
     * setNewInstance and addData.
     */
    private List<PostListEntity.RecordsBean> postData = new ArrayList<>();
    /**
     * One-based page to request next. It is reset to 1 by refresh, retry, publish and reorder
     * events, and raised by load-more.
     */
    private int page = 1;
    private boolean allCity;
    private int orderRule;
    private int postType;
    private String communityId = "";
    /**
     * Page size sent to the presenter. A reply with exactly this many records leaves load-more
     * enabled.
     */
    private int limit = 10;
    private NeighborPostAdapter neighborPostAdapter;
    /**
     * Id of the post whose child view was tapped last. It is set before any branch runs, so getTel
     * in the phone branch reads the tapped post's id.
     */
    private String id;
    private String tagCode = "";


    LinearLayoutManager linearLayoutManager;
    /**
     * Visible adapter range measured in autoPlayVideo when scrolling stops. onScrolled compares
     * the playing position against it.
     */
    public int firstVisibleItem, lastVisibleItem, visibleCount;
    ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Screen width in pixels, measured in initData before the adapter is built, because the
     * adapter takes it as a constructor argument.
     */
    private int screenWidth = 0;


    /**
     * Puts every filter into the argument bundle that initData reads back, so the fragment should
     * be created through this factory; otherwise getArguments() returns null there.
     */
    public static PostListFragment newInstance(boolean allCity, int orderRule, int postType, String communityId, String tagCode) {
        PostListFragment fragment = new PostListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("allCity", allCity);
        bundle.putInt("orderRule", orderRule);
        bundle.putInt("postType", postType);
        bundle.putString("communityId", communityId);
        bundle.putString("tagCode", tagCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects the presenter.
        // The callers below still check mPresenter for null before each use.
        DaggerPostListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_post_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the filters stored by newInstance. communityId and tagCode are later passed to the
        // presenter unchanged on every request.
        allCity = getArguments().getBoolean("allCity");
        orderRule = getArguments().getInt("orderRule");
        postType = getArguments().getInt("postType");
        communityId = getArguments().getString("communityId");
        tagCode = getArguments().getString("tagCode");
        // The divider is shown only for the single-community feed and hidden for the all-city
        // feed.
        if (allCity) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
        //获取屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // The order matters. initRecy creates linearLayoutManager and the adapter, which the
        // scroll listener added by playVideo relies on, so data is requested only once both are in
        // place.
        initRecy();
        playVideo();
        setMultipleStatusView();
        getData();
    }

    private void initRecy() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ArmsUtils.configRecyclerView(rvPost, linearLayoutManager);
        neighborPostAdapter = new NeighborPostAdapter(postData, screenWidth);
        rvPost.setAdapter(neighborPostAdapter);

        ((DefaultItemAnimator) rvPost.getItemAnimator()).setSupportsChangeAnimations(false);

        neighborPostAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A post that carries a packet opens only for a logged-in user. Otherwise the
                // login flow starts instead of the detail page.
                if (neighborPostAdapter.getData().get(position).isHasPacket() && !((USBaseActivity) getActivity()).isLogin()) {
                    ((USBaseActivity) getActivity()).isLoginAndToOneLogin();
                } else {
                    toGoDetail(position, adapter);
                }

            }
        });
        neighborPostAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                id = neighborPostAdapter.getData().get(position).getId();
                if (view.getId() == R.id.tvZanNum) {
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        // The request asks for the opposite of the row's current like state: a
                        // liked post sends false and an unliked one sends true.
                        boolean statu = neighborPostAdapter.getData().get(position).isLikeStatus();
                        if (mPresenter != null) {
                            if (statu) {
                                mPresenter.postLike(id, false, position);
                            } else {
                                mPresenter.postLike(id, true, position);
                            }
                        }

                    }
                } else if (view.getId() == R.id.tvCommentNum) {
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        // The comment counter opens the same web detail route as a row tap, but
                        // without the type and progress extras that toGoDetail adds.
                        ARouter.getInstance().build("/neighbor/webview")
                                .withString("id", neighborPostAdapter.getData().get(position).getId())
                                .withInt("position", position)
                                .navigation();
                    }
                } else if (view.getId() == R.id.btTell) {
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        if (mPresenter != null) {
                            mPresenter.getTel(id);
                        }
                    }
                } else if (view.getId() == R.id.btnBuy) {
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        toGoDetail(position, adapter);
                    }
                } else if (view.getId() == R.id.tvCommunityName) {
                    ARouter.getInstance().build("/neighbor/tagcode")
                            .withBoolean("allCity", allCity)
                            .withString("communityId", neighborPostAdapter.getData().get(position).getCommunityId() + "")
                            .withString("title", neighborPostAdapter.getData().get(position).getCommunityName())
                            .navigation();
                } else if (view.getId() == R.id.tvVoteEdnMore) {
                    toGoDetail(position, adapter);
                } else if (view.getId() == R.id.tvShare) {
                    share(position);
                } else if (view.getId() == R.id.tvDict || view.getId() == R.id.tvMoneyAboutTag) {
                    // The tag code must be numeric text, because Integer.parseInt throws
                    // NumberFormatException on anything else, including null.
                    ARouter.getInstance().build("/neighbor/tagcode")
                            .withBoolean("allCity", allCity)
                            .withString("communityId", neighborPostAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", neighborPostAdapter.getData().get(position).getTagCode() + "")
                            .withInt("postType", neighborPostAdapter.getData().get(position).getPostType())
                            .withString("title", NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(neighborPostAdapter.getData().get(position).getTagCode())))
                            .navigation();
                } else if (view.getId() == R.id.tvFollow) {
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                        // relatType 1 or 3 asks for confirmation before unfollowing, while 2
                        // follows at once. Any other value leaves the tap without effect.
                        int relatType = neighborPostAdapter.getData().get(position).getRelatType();
                        if (relatType == 1 || relatType == 3) {
                            cancleFollow(position);
                        } else if (relatType == 2) {
                            if (mPresenter != null) {
                                mPresenter.updateFollow(true, neighborPostAdapter.getData().get(position).getUserId(), position);
                            }
                        }
                    }
                } else if (view.getId() == R.id.ivHeader || view.getId() == R.id.tvName) {
                    //点击头像和名字跳转个人主页
                    personHomePage(neighborPostAdapter.getData().get(position).getUserId()
                            , neighborPostAdapter.getData().get(position).getNickname(),
                            neighborPostAdapter.getData().get(position).getRelatType());
                }
            }
        });
        neighborPostAdapter.setNeighborPostClick(new NeighborPostAdapter.NeighborPostClick() {
            @Override
            public void oNeighborPostClickListener(String optionId, int position, int optionPosition) {
                if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {
                    if (mPresenter != null) {
                        mPresenter.votePost(optionId, position, optionPosition);
                    }
                }
            }

            @Override
            public void onNeighborTagClickListener(String title, int tagCode, int position) {
                ARouter.getInstance().build("/neighbor/tagcode")
                        .withBoolean("allCity", allCity)
                        .withString("communityId", neighborPostAdapter.getData().get(position).getCommunityId() + "")
                        .withString("tagCode", tagCode + "")
                        .withInt("postType", neighborPostAdapter.getData().get(position).getPostType())
                        .withString("title", title)
                        .navigation();
            }
        });

    }

    private void playVideo() {
        loadListener();
    }

    public void loadListener() {
        // Registers a single scroll listener on the list. It drives autoplay when scrolling stops
        // and pausing while it moves.
        rvPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrollState = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                        scrollState = false;
                        // Autoplay runs only in the idle state, so videos do not start while a
                        // drag or fling is still moving the list.
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖拽滚动
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://自然滚动
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不小于0表示正在播放，滑出可见范围则暂停
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // The visible range used here was last measured when scrolling stopped, not
                    // during this scroll.
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        GSYVideoManager.onPause();
                    }
                }

            }
        });
    }

    /**
     * Measures the visible range, then walks it top to bottom and looks only at rows whose bound
     * view contains a video player.
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        visibleCount = lastVisibleItem - firstVisibleItem;
        //遍历可见条目，播放第一个完整可见的视频
        for (int position = firstVisibleItem; position <= lastVisibleItem; position++) {
            if (neighborPostAdapter == null || neighborPostAdapter.getViewByPosition(position, R.id.video_item_player) == null) {
                continue;
            }
            SampleCoverVideo view = (SampleCoverVideo) neighborPostAdapter.getViewByPosition(position, R.id.video_item_player);

            Rect r = new Rect();
            view.getLocalVisibleRect(r);
            int videoheight = view.getHeight();
            // getLocalVisibleRect gives the part of the view that is on screen, in the view's own
            // coordinates. A top of 0 and a bottom equal to the height mean no part is clipped.
            // For example, a 600 px player with 100 px scrolled off the top gives a top of 100 and
            // is skipped.
            if (r.top == 0 && videoheight > 0 && r.bottom == videoheight) {
                //状态0为未播放，7为出错
                if (view.getCurrentState() == 0 || view.getCurrentState() == 7) {
                    view.getStartButton().performClick();
                }
                // The loop stops at the first fully visible player even if it is already playing,
                // so at most one video is started per stop.
                break;
            }
        }
    }

    private void share(int position) {
        // Delegates to the shared post dictionary, passing this fragment, the host activity, the
        // neighbour share task tag and the tapped post.
        NeighborPostDict.INSTANCE.share(this, (USBaseActivity) getActivity(), AppTypeTags.BALANCE_DAILY_SHARE_TASK_NEIGHBOR, neighborPostAdapter.getData().get(position));
    }

    private void toGoDetail(int postion, BaseQuickAdapter baseQuickAdapter) {
        int progress = 0;
        // The player view is null when the row has no video or is not currently bound, and then
        // progress stays 0.
        SampleCoverVideo neighborPostVideolayout = (SampleCoverVideo) baseQuickAdapter.getViewByPosition(postion, R.id.video_item_player);
        if (neighborPostVideolayout != null) {
            // Integer division truncates, so a position of 12500 becomes 12. The detail page
            // receives it under "progress".
            progress = neighborPostVideolayout.getCurrentPositionWhenPlaying() / 1000;
        }
        ARouter.getInstance().build("/neighbor/webview")
                .withString("id", neighborPostAdapter.getData().get(postion).getId())
                .withInt("position", postion)
                .withInt("type", neighborPostAdapter.getData().get(postion).getPostType())
                .withInt("progress", progress)
                .navigation();
    }

    private void personHomePage(String userId, String userName, int relatType) {
        // Opens the user's publish page with the name and id only. The relatType argument is not
        // forwarded.
        ARouter.getInstance().build("/neighbor/mypublish")
                .withString("userName", userName)
                .withString("userId", userId)
                .navigation();
    }

    /**
     * The unfollow request goes out only when the dialog's confirm button is pressed. Its result
     * then arrives in updateFollowSuc.
     */
    private void cancleFollow(int position) {
        CommonDialog commonDialog = new CommonDialog.Builder(getActivity())
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.updateFollow(false, neighborPostAdapter.getData().get(position).getUserId(), position);
                        }
                    }
                })
                .create();
        commonDialog.show();
    }

    private void telDialog(String phone) {
        CommonDialog commonDialog = new CommonDialog.Builder(getContext())
                .setContent(phone)
                .setConfirmButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the number returned by the presenter once the user confirms in the
                        // dialog.
                        PhoneUtils.dial(phone);
                    }
                })
                .create();
        commonDialog.show();
    }

    private void setMultipleStatusView() {
        // Retry, pull-to-refresh and load-more share getData and differ only in how they set page
        // beforehand.
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getData();
            }
        });
    }

    /**
     * Sends the current filters with page and limit. If no presenter was injected, nothing is
     * requested and no callback follows.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getPostList(allCity, orderRule, postType, communityId, tagCode,
                    page, limit);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showContentLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
            TextView empty_text = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            empty_text.setText("暂无发布");
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * page selects which refresh-layout animation to end: page 1 came from a refresh or retry, and
     * a higher page from load-more.
     */
    @Override
    public void hideLoading() {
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

    @Override
    public void getPostListSuc(PostListEntity entity) {
        // A null entity, null records or an empty record list skips the list update. Only page 1
        // then switches to the empty layout, so an empty later page keeps the rows already shown.
        if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
            if (page == 1) {
                if (entity.getRecords().size() > 0) {
                    showContentLayout();
                    // Page 1 replaces the adapter data instead of appending, so a refresh drops
                    // all earlier pages.
                    neighborPostAdapter.setNewInstance(entity.getRecords());
                    // After 800 ms, a 1 px smooth scroll takes the list through settling back to
                    // idle. The scroll listener then runs autoPlayVideo, so the first fully
                    // visible video can start without the user scrolling.
                    rvPost.postDelayed(() -> {
                        if (rvPost != null) {
                            rvPost.smoothScrollBy(0, 1);
                        }
                    }, 800);
                } else {
                    showEmptyLayout();
                }

            } else {
                showContentLayout();
                neighborPostAdapter.addData(entity.getRecords());
                neighborPostAdapter.notifyDataSetChanged();
            }
            // Load-more stays on only when the page came back full. With limit 10, a reply of 10
            // records keeps it on, and a reply of 7 turns it off.
            refreshLayout.setEnableLoadMore(entity.getRecords().size() == limit);
        } else {
            if (page == 1) {
                showEmptyLayout();
            }
        }
        if (page == 1) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getPostListFail() {
        // A failed first page replaces the list with the error layout. A failed later page keeps
        // the items already shown and steps page back, so the next load-more asks for the failed
        // page again.
        if (page == 1) {
            showErrorLayout();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            page -= 1;
        }
    }

    @Override
    public void postLikeSuc(boolean status, int position) {
        // The update toggles the cached row instead of using status. A liked row with 5 likes
        // becomes unliked with 4, and an unliked row with 5 becomes liked with 6.
        PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
        int likeNum = item.getLikeNum();
        if (item.isLikeStatus()) {
            likeNum = likeNum - 1;
            item.setLikeStatus(false);
        } else {
            item.setLikeStatus(true);
            likeNum = likeNum + 1;
        }
        item.setLikeNum(likeNum);
        neighborPostAdapter.setData(position, item);
        neighborPostAdapter.notifyItemChanged(position);
    }

    /**
     * Handles likes toggled on another screen with the same toggle as postLikeSuc, applied to the
     * row whose id matches.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_liked")
    private void refreshLiked(String id) {
        // A negative index means the post is not in this list, so the event is ignored.
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), id);
        if (position < 0) return;
        PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
        int likeNum = item.getLikeNum();
        if (item.isLikeStatus()) {
            likeNum = likeNum - 1;
            item.setLikeStatus(false);
        } else {
            item.setLikeStatus(true);
            likeNum = likeNum + 1;
        }
        item.setLikeNum(likeNum);
        neighborPostAdapter.setData(position, item);
        neighborPostAdapter.notifyItemChanged(position);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_comment")
    private void refreshComment(CommentEvent commentEvent) {
        // The comment count is copied from the event rather than increased, so repeated events for
        // one post do not stack.
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), commentEvent.getId());
        if (position < 0) return;
        PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
        item.setCommentNum(commentEvent.getCommentNum());
        neighborPostAdapter.setData(position, item);
        neighborPostAdapter.notifyItemChanged(position);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_redpack")
    private void refreshOpenRedPackage(String id) {
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), id);
        if (position < 0) return;
        PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
        // Marks the post's red packet as opened. The row is redrawn through notifyItemChanged.
        item.setRedStatus(true);
        neighborPostAdapter.setData(position, item);
        neighborPostAdapter.notifyItemChanged(position);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_vote")
    private void refreshVote(VoteEvent voteEvent) {
        int position = CommentEvent.indexOf(neighborPostAdapter.getData(), voteEvent.getId());
        if (position < 0) return;
        PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
        // The user's choice and the option list come from the event's bean, and the total vote
        // count goes up by one for each event received.
        item.getDetailVo().setUserOptionId(voteEvent.getBean().getUserOptionId());
        item.getDetailVo().setOptionList(voteEvent.getBean().getOptionList());
        item.getDetailVo().setVoteSum(item.getDetailVo().getVoteSum() + 1);
        neighborPostAdapter.setData(position, item);
        neighborPostAdapter.notifyItemChanged(position);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void refreshPublish(String string) {
        // After a new post is published, the feed reloads from page 1 and scrolls back to the top.
        page = 1;
        getData();
        rvPost.smoothScrollToPosition(0);
    }

    @Override
    public void getTel(Map<String, String> map) {
        // The presenter's reply is read under the key "phone", and the value is shown in the call
        // dialog.
        telDialog(map.get("phone"));
    }

    @Override
    public void votePostSuc(String optionId, int position, NeighborVoteEntity neighborVoteEntity, int optionPosition) {
        // Without a returned option list, the vote leaves the row unchanged.
        if (neighborVoteEntity != null && neighborVoteEntity.getList() != null) {
            PostListEntity.RecordsBean item = neighborPostAdapter.getData().get(position);
            item.getDetailVo().setUserOptionId(optionId);
            item.getDetailVo().getOptionList().get(optionPosition).setVoteNum(item.getDetailVo().getOptionList().get(optionPosition).getVoteNum() + 1);
            item.getDetailVo().setVoteSum(item.getDetailVo().getVoteSum() + 1);
            // The option list returned by the server is stored last, after the chosen option's
            // count and the total have been raised by one.
            item.getDetailVo().setOptionList(neighborVoteEntity.getList());
            neighborPostAdapter.setData(position, item);
            neighborPostAdapter.notifyItemChanged(position);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_relate")
    private void refreshFollow(RelateEvent relateEvent) {
        // Follow changes made on another screen use the same update as a follow made from this
        // list.
        updateFollow(relateEvent.getUserId(), relateEvent.getRelatType());
    }

    @Override
    public void updateFollowSuc(UpdateFollowEntity updateFollowEntity, int position, String userId) {
        if (updateFollowEntity != null) {
            // The server's relatType is applied through updateFollow, which matches rows by user
            // id rather than by the tapped position.
            updateFollow(userId, updateFollowEntity.getRelatType());
        }
    }

    /**
     * Every loaded post by the same user gets the new relation, so all of that user's follow
     * buttons agree. The whole list is redrawn because several rows may have changed.
     */
    private void updateFollow(String userId, int relatType) {
        for (PostListEntity.RecordsBean postBean :
                neighborPostAdapter.getData()) {
            if (postBean.getUserId().equals(userId)) {
                postBean.setRelatType(relatType);
            }
        }
        neighborPostAdapter.notifyDataSetChanged();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_fanslist_follow")
    private void refreshData(FollowRefresh followRefresh) {
        // Follow changes from the fans list go through the same user-wide update.
        updateFollow(followRefresh.getUserId(), followRefresh.getRelatType());

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_postlist")
    private void refreshPostList(int orderRule) {
        // A new sort order replaces the one from the arguments and reloads the feed from page 1.
        this.orderRule = orderRule;
        page = 1;
        getData();
    }
}
