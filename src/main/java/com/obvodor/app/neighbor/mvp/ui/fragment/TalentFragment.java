/*
 * Shows a paged, filterable list of posts with pull-to-refresh and load-more. Filters come from
 * the arguments bundle written by newInstance. getData sends them to the presenter together with
 * the 1-based page and the page size. Replies arrive in getPostListSuc or getPostListFail, which
 * use page to decide between replacing and appending rows, and to show the content, empty or error
 * layout. Row taps either navigate through ARouter or toggle a follow through updateFollow.
 * updateFollowSuc then patches that single row. An EventBus event reloads from page 1.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerTalentComponent;
import com.obvodor.app.neighbor.mvp.contract.TalentContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.presenter.TalentPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborTalentAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 达人服务Fragment
 * </pre>
 */
public class TalentFragment extends USBaseFragment<TalentPresenter> implements TalentContract.View {
    /**
     * The content, empty and error states are switched on this view; the show* methods check it
     * for null.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvTalentPost)
    RecyclerView rvTalentPost;
    @BindView(R.id.vLine)
    View vLine;

    /**
     * The fields from allCity to tagCode are filter values copied from the arguments in initData
     * and passed unchanged to every request.
     */
    private boolean allCity;
    private int orderRule;
    private int postType;
    private String communityId = "";
    private String tagCode = "";
    /**
     * 1-based page of the next or in-flight request; 1 means a fresh load that replaces the list.
     */
    private int page = 1;
    /**
     * Page size. A reply of exactly this many rows keeps load-more enabled.
     */
    private int limit = 20;

    private NeighborTalentAdapter neighborTalentAdapter;

    /**
     * The bundle keys here must match the ones read in initData.
     */
    public static TalentFragment newInstance(boolean allCity, int orderRule, int postType, String communityId, String tagCode) {
        TalentFragment fragment = new TalentFragment();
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
        DaggerTalentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_talent, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; without them getArguments returns null and
        // these reads throw.
        allCity = getArguments().getBoolean("allCity");
        orderRule = getArguments().getInt("orderRule");
        postType = getArguments().getInt("postType");
        communityId = getArguments().getString("communityId");
        tagCode = getArguments().getString("tagCode");

        // The divider is hidden when showing posts for the whole city and shown otherwise.
        if (allCity) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }

        // The adapter and listeners must exist before getData, so the first reply has a list to
        // fill.
        initRecy();
        setMultipleStatusView();
        getData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvTalentPost, new LinearLayoutManager(getActivity()));
        neighborTalentAdapter = new NeighborTalentAdapter();
        rvTalentPost.setAdapter(neighborTalentAdapter);
        neighborTalentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the webview route with the tapped post's id and its list position.
                ARouter.getInstance()
                        .build("/neighbor/webview")
                        .withString("id", neighborTalentAdapter.getData().get(position).getId())
                        .withInt("position", position)
                        .navigation();
            }
        });
        neighborTalentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A community-name tap opens the tag-code route for that community with an empty
                // tagCode; + "" turns the id into a string.
                if (view.getId() == R.id.tvCommunityName) {
                    ARouter.getInstance()
                            .build("/neighbor/tagcode")
                            .withBoolean("allCity", allCity)
                            .withString("communityId", neighborTalentAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", "")
                            .withInt("postType", neighborTalentAdapter.getData().get(position).getPostType())
                            .withString("title", neighborTalentAdapter.getData().get(position).getCommunityName())
                            .navigation();
                } else if (view.getId() == R.id.tvDict) {
                    // tagCode must be a decimal integer string, or Integer.parseInt throws before
                    // navigation.
                    ARouter.getInstance()
                            .build("/neighbor/tagcode")
                            .withBoolean("allCity", allCity)
                            .withString("communityId", neighborTalentAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", neighborTalentAdapter.getData().get(position).getTagCode() + "")
                            .withInt("postType", neighborTalentAdapter.getData().get(position).getPostType())
                            .withString("title", NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(neighborTalentAdapter.getData().get(position).getTagCode())))
                            .navigation();
                } else if (view.getId() == R.id.tvFollow) {
                    // The host must be a USBaseActivity or this cast throws; the follow logic runs
                    // only when isLoginAndToOneLogin() returns true.
                    if (((USBaseActivity) getActivity()).isLoginAndToOneLogin()) {

                        // relatType 1 or 3: already followed, ask to unfollow; 2: not followed yet
                        int relatType = neighborTalentAdapter.getData().get(position).getRelatType();
                        // Any relatType other than 1, 2 or 3 does nothing.
                        if (relatType == 1 || relatType == 3) {
                            cancleFollow(position);
                        } else if (relatType == 2) {
                            if (mPresenter != null) {
                                // position travels with the request, so updateFollowSuc can patch
                                // the same row.
                                mPresenter.updateFollow(true, neighborTalentAdapter.getData().get(position).getUserId(), position);
                            }
                        }
                    }
                } else if (view.getId() == R.id.ivHeader || view.getId() == R.id.tvName) {
                    personHomePage(neighborTalentAdapter.getData().get(position).getUserId(), neighborTalentAdapter.getData().get(position).getNickname());
                }
            }
        });
    }

    private void personHomePage(String userId, String userName) {
        ARouter.getInstance()
                .build("/neighbor/mypublish")
                .withString("userName", userName)
                .withString("userId", userId)
                .navigation();
    }

    /**
     * The unfollow request is sent only if the user confirms the dialog; cancelling sends nothing.
     */
    private void cancleFollow(int position) {
        new CommonDialog.Builder(getActivity())
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mPresenter != null) {
                            mPresenter.updateFollow(false, neighborTalentAdapter.getData().get(position).getUserId(), position);
                        }
                    }
                })
                .create().show();
    }

    /**
     * Retry and pull-to-refresh both reset page to 1, so their replies replace the list.
     */
    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // page is raised before the request, and a failed load-more lowers it again, so
                // the next attempt asks for the same page.
                page++;
                getData();
            }
        });
    }


    /**
     * Sends the current filters and page; nothing is sent when the presenter is missing.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getPostList(allCity, orderRule, postType, communityId, tagCode, page, limit);
        }
    }

    /**
     * The null checks cover replies that arrive after unbind has nulled the bound views.
     */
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
            // The empty-state text is set each time this layout is shown.
            TextView tvHint = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            tvHint.setText("暂无发布");
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    /**
     * page tells which gesture to end: on page 1 a refresh is finished; after two load-mores (page
     * 3) finishLoadMore runs instead.
     */
    @Override
    public void hideLoading() {
        if (page == 1 && refreshLayout != null) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        super.hideLoading();
    }

    /**
     * Page 1 replaces the rows; later pages append them. Load-more stays enabled only for a full
     * page: 20 rows with limit 20 enables it, 13 disables it. An empty reply on a later page
     * changes neither the rows nor the load-more state.
     */
    @Override
    public void getPostListSuc(PostListEntity data) {
        if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            if (page == 1) {
                if (data.getRecords().size() > 0) {
                    showContentLayout();
                    neighborTalentAdapter.setNewData(data.getRecords());
                } else {
                    showEmptyLayout();
                }
            } else {
                showContentLayout();
                neighborTalentAdapter.addData(data.getRecords());
                neighborTalentAdapter.notifyDataSetChanged();
            }

            refreshLayout.setEnableLoadMore(data.getRecords().size() == limit);
        } else if (page == 1) {
            showEmptyLayout();
        }
    }

    @Override
    public void getPostListFail() {
        // Only a failed first page shows the error layout; on later pages the rows already loaded
        // stay visible.
        if (page == 1) {
            showErrorLayout();
        } else {
            page--;
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Copies the server's relatType into the row and redraws only that row; a null entity leaves
     * the row unchanged.
     */
    @Override
    public void updateFollowSuc(UpdateFollowEntity updateFollowEntity, int position) {
        if (updateFollowEntity != null) {
            PostListEntity.RecordsBean recordsBean = neighborTalentAdapter.getData().get(position);
            recordsBean.setRelatType(updateFollowEntity.getRelatType());
            neighborTalentAdapter.setData(position, recordsBean);
            neighborTalentAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Runs on the main thread for events tagged "extra_neighbor_refresh_publish": it scrolls to
     * the top and reloads page 1, which replaces the list.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void refreshPublish(String type) {
        rvTalentPost.smoothScrollToPosition(0);
        page = 1;
        getData();
    }
}
