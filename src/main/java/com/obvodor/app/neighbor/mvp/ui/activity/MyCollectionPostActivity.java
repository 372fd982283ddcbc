/*
 * Lists collected posts as a paged list with pull-to-refresh and load-more, driven by the injected
 * presenter. initData sets up the adapter and listeners, then asks for page 1. The presenter
 * answers through the View callbacks, which read the shared page field to tell a first page from
 * an append. Tapping a row opens the /neighbor/webview route with the post id and row position.
 * The adapter's cancel callback, or a confirmed long press, asks the presenter to drop the
 * collection, and collectSuc then removes that row. Events on three tags, posted from other
 * screens, reset to page 1 and reload.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMyCollectionPostComponent;
import com.obvodor.app.neighbor.mvp.contract.MyCollectionPostContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.presenter.MyCollectionPostPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyCollectionAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Describe:我的帖子收藏
 */
public class MyCollectionPostActivity extends USBaseActivity<MyCollectionPostPresenter> implements MyCollectionPostContract.View {
    /**
     * Bound by id in MyCollectionPostActivity_ViewBinding and set back to null by its unbind,
     * which is why the layout callbacks below check these fields for null.
     */
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvPostCollection)
    RecyclerView rvPostCollection;
    /**
     * Created in initRecy over postData; the click handlers, result callbacks and collectSuc all
     * reach rows through its getData, so they see whatever list it currently holds.
     */
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Only the adapter's starting list: page 1 results go in through setNewInstance and later
     * pages through addData.
     */
    private List<PostListEntity.RecordsBean> postData = new ArrayList<>();

    /**
     * One-based page number. A refresh, retry or a detail's collect, red packet or post change event resets it
     * to 1 and load-more increments it; hideLoading and the result callbacks read it to tell a
     * refresh from an append.
     */
    private int page = 1;
    /**
     * Page size sent with every request, and the full-page mark used to decide whether load-more
     * stays on.
     */
    private int limit = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this activity as the contract's
        // view, then injects it, which fills mPresenter.
        DaggerMyCollectionPostComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.neighbor_activity_my_collection_post;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("我的收藏");
        // Runs before getData, so the adapter and the refresh listeners exist before the first
        // answer arrives.
        initRecy();
        setMultipleStatusView();
        getData();
    }

    private void initRecy() {
        //设置recyclerview的样式
        ArmsUtils.configRecyclerView(rvPostCollection, new LinearLayoutManager(this));
        //设置Adapter
        myCollectionAdapter = new MyCollectionAdapter(postData);
        rvPostCollection.setAdapter(myCollectionAdapter);

        myCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row data is read from the adapter at the clicked position, so it matches what is
                // shown after refreshes and removals.
                String tagCode = myCollectionAdapter.getData().get(position).getTagCode();
                int postType = myCollectionAdapter.getData().get(position).getPostType();

                // A null or empty tag skips the dictionary check and opens the detail. Otherwise
                // tagCode must parse as an int for Integer.parseInt, and the text getDict returns
                // decides whether the post type pairs with one of the four listed tags.
                if (tagCode != null && !tagCode.equals("")) {
                    //车位出租、车位出售、房屋出租、二手出售
                    if ((postType == 3 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租") || NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售")))
                            || (postType == 2 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租"))
                            || (postType == 4 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售"))) {

                        // a post with status 2 is only opened for its own author
                        if(myCollectionAdapter.getData().get(position).getStatus()==2){
                            // For such a post, a viewer other than its author gets no navigation
                            // at all: e.g. postType 2 whose tag maps to 房屋出租, status 2, posted by
                            // another user, ignores the tap.
                            if (LoginInfoManager.INSTANCE.getUserId().equals(myCollectionAdapter.getData().get(position).getUserId())) {
                                ARouter.getInstance().build("/neighbor/webview")
                                        .withString("id", myCollectionAdapter.getData().get(position).getId())
                                        .withInt("position", position)
                                        .navigation();
                            }
                        }else {
                            ARouter.getInstance().build("/neighbor/webview")
                                    .withString("id", myCollectionAdapter.getData().get(position).getId())
                                    .withInt("position", position)
                                    .navigation();
                        }
                    }else {
                        // Any other pairing of post type and tag opens the detail whatever its
                        // status.
                        ARouter.getInstance().build("/neighbor/webview")
                                .withString("id", myCollectionAdapter.getData().get(position).getId())
                                .withInt("position", position)
                                .navigation();
                    }
                }else {
                    ARouter.getInstance().build("/neighbor/webview")
                            .withString("id", myCollectionAdapter.getData().get(position).getId())
                            .withInt("position", position)
                            .navigation();
                }
            }
        });

        myCollectionAdapter.setCollectionPostClick(new MyCollectionAdapter.CollectionPostClick() {
            @Override
            public void onCancleCollectionClickListener(int position) {
                if (mPresenter != null) {
                    // Drops the collection at once, with no confirm dialog, unlike the long press;
                    // the row position goes along with the id, and collectSuc takes a position and
                    // removes that index.
                    mPresenter.collect(myCollectionAdapter.getData().get(position).getId(), false, position);
                }
            }
        });

        myCollectionAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only opens the confirm dialog; nothing is sent until its confirm button is
                // pressed.
                cancleCollection(position);
                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });

    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry starts over from the first page, so its result replaces the list instead
                // of appending.
                page = 1;
                getData();
            }
        });

        // Pull-to-refresh also resets to page 1, so hideLoading then ends the refresh rather than
        // a load-more.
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
                // The page is raised before the request; a failed load-more lowers it again, so
                // the next load-more asks for the same page.
                page++;
                getData();
            }
        });
    }

    private void getData() {
        // Every load path funnels here with the current page and limit; the presenter reports back
        // through getPostCollectionListSuc or getPostCollectionListFail.
        if (mPresenter != null) {
            mPresenter.getPostCollectionList(page, limit);
        }
    }

    private void cancleCollection(int position) {
        // The confirm handler keeps the position from the long press and reads the row's id only
        // when confirm is pressed.
        new CommonDialog.Builder(MyCollectionPostActivity.this)
                .setContent("是否取消收藏？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.collect(myCollectionAdapter.getData().get(position).getId(), false, position);
                        }
                    }
                })
                .create()
                .show();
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
            // The empty text is set each time the empty layout is shown, by looking up empty_text
            // inside the empty view.
            TextView emptyText = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            emptyText.setText("这里还没有内容");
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
        // Which gesture to end depends on page: 1 means a refresh or retry, anything higher means
        // a load-more.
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
    public void getPostCollectionListSuc(PostListEntity data) {
        // An answer with no records shows the empty layout on page 1 and changes nothing on later
        // pages.
        if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            if (page == 1) {
                if (data.getRecords().size() > 0) {
                    showContentLayout();
                    // setNewInstance replaces the whole list, so a refresh drops any pages
                    // appended before it.
                    myCollectionAdapter.setNewInstance(data.getRecords());
                } else {
                    showEmptyLayout();
                }
            } else {
                // addData appends after the rows already shown.
                myCollectionAdapter.addData(data.getRecords());
            }
            // Load-more stays on only after a full page: with limit 20, a page of 20 records keeps
            // it on and a page of 13 turns it off.
            refreshLayout.setEnableLoadMore(data.getRecords().size() == limit);
        } else if (page == 1) {
            showEmptyLayout();
        }
    }

    @Override
    public void getPostCollectionListFail() {
        // A failed first page shows the error layout, whose retry click reloads page 1.
        if (page == 1) {
            showErrorLayout();
        } else {
            // The load-more gesture is ended here, since hideLoading reads page after it drops back.
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            // E.g. a failed load of page 3 sets page back to 2.
            page--;
        }
    }

    //取消收藏成功
    @Override
    public void collectSuc(int position) {
        // Removes by the index handed back, from the adapter's current list; notifyDataSetChanged
        // then redraws every row.
        myCollectionAdapter.getData().remove(position);
        if (myCollectionAdapter.getData().size() > 0) {
            myCollectionAdapter.notifyDataSetChanged();
        } else {
            // Removing the last row switches to the empty layout instead of redrawing.
            showEmptyLayout();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_collecion")
    public void cancleCollectionSuc(int position){
        // posted after each collect answer, taking back and collecting alike, with the position in
        // the list that opened the detail: the first page is reloaded
        page = 1;
        getData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_redpack")
    private void refreshOpenRedPackage(String id) {
        // the detail may have been opened from another screen (an author's page opened from a
        // post here): the first page is reloaded
        page = 1;
        getData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void refreshPublish(String string) {
        // a post deleted, taken off or put back up (from its detail opened here): the first page is reloaded
        page = 1;
        getData();
    }

}
