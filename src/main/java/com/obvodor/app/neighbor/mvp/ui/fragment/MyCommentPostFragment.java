/*
 * Shows a paged list of post records fetched through the presenter, with pull-up loading,
 * long-press deletion and tap-to-open navigation to a post web view. initData wires the adapter
 * and listeners before the first request. The presenter then reports back through postCommentSuc,
 * postCommentFail, hideLoading and deletCommentSuc. In each of those callbacks the shared page
 * counter decides whether a response replaces the list or is appended, and whether the refresh or
 * the load-more indicator is stopped. A failed load-more rolls the counter back, so the same page
 * is requested next time.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMyCommentPostComponent;
import com.obvodor.app.neighbor.mvp.contract.MyCommentPostContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.presenter.MyCommentPostPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyCommentAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @Describe：我的评论/帖子
 */
public class MyCommentPostFragment extends USBaseFragment<MyCommentPostPresenter> implements MyCommentPostContract.View {

    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter at construction; later pages go through the adapter's
     * setNewData and addData rather than through this field.
     */
    private List<PostListEntity.RecordsBean> postData = new ArrayList<>();

    /**
     * Current 1-based page. At 1 the next success replaces the list and hideLoading stops the
     * refresh indicator; any higher value means append and stop load-more.
     */
    private int page = 1;
    /**
     * Page size. A response of exactly this many records (20) keeps load-more enabled; anything
     * fewer disables it as the last page.
     */
    private int limit = 20;

    private MyCommentAdapter commentAdapter;

    public static MyCommentPostFragment newInstance(String infoJson) {
        MyCommentPostFragment fragment = new MyCommentPostFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Building the component with this view and injecting fills mPresenter through
        // MyCommentPostFragment_MembersInjector. Until that happens mPresenter is null, and the
        // null checks in getData, getRefreshData and the delete dialog skip the request.
        DaggerMyCommentPostComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_comment_post, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before getData, because postCommentSuc writes
        // straight into commentAdapter. The retry and load-more listeners are also set before the
        // first request can fail.
        initRecycle();
        setMultipleStatusView();
        getData();
    }

    private void initRecycle() {
        ArmsUtils.configRecyclerView(rvComment, new LinearLayoutManager(getActivity()));
        commentAdapter = new MyCommentAdapter(postData);
        rvComment.setAdapter(commentAdapter);
        // Long press opens the delete confirmation with the row's id and its adapter index; that
        // index is what deletCommentSuc later removes.
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //删除--我的评论
                deletPostDia(commentAdapter.getData().get(position).getId(), position);
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a row opens the post web view by postId except in one case. That case
                // needs all of these: the tag code is non-empty; the row is postType 4, postType 3
                // with one of the two listed dictionary labels, or postType 2 with the single
                // listed label; its status is 2; and the signed-in user is not the row's userId.
                // Example: postType 4, status 2, another user's row, and the tap does nothing; the
                // same row with status 1 opens.
                String postCode=commentAdapter.getData().get(position).getTagCode();
                int postType=commentAdapter.getData().get(position).getPostType();

                // Integer.parseInt runs only for postType 3 or 2 after the non-empty check. For
                // postType 4 the || short-circuits before parsing, while a non-numeric tag code on
                // type 2 or 3 throws NumberFormatException.
                if(postCode!=null&&!postCode.equals("")&&(
                        (postType==3&&(NeighborPostDict.INSTANCE.getDict(Integer.parseInt(postCode)).equals("车位出租")
                                ||NeighborPostDict.INSTANCE.getDict(Integer.parseInt(postCode)).equals("车位出售")))
                                ||(postType==2&&NeighborPostDict.INSTANCE.getDict(Integer.parseInt(postCode)).equals("房屋出租"))
                        ||postType==4)
                ){
                    int status=commentAdapter.getData().get(position).getStatus();
                    if (status==2)
                    {
                        String userId=LoginInfoManager.INSTANCE.getUserId();
                        String posterUserId=commentAdapter.getData().get(position).getUserId();
                        if (userId.equals(posterUserId))
                        {//只有发帖人本人可查看
                            ARouter.getInstance().build("/neighbor/webview")
                                    .withString("id", commentAdapter.getData().get(position).getPostId())
                                    .navigation();
                        }
                    }
                    else {
                        ARouter.getInstance().build("/neighbor/webview")
                                .withString("id", commentAdapter.getData().get(position).getPostId())
                                .navigation();
                    }
                }
                else {
                    // Rows with no tag code, or outside the listed type and label combinations,
                    // open regardless of status.
                    ARouter.getInstance().build("/neighbor/webview")
                            .withString("id", commentAdapter.getData().get(position).getPostId())
                            .navigation();
                }
            }
        });

    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sits on the error layout, which this class shows only for a failed first
                // page, so it restarts from page 1.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request; on failure it is rolled back, so the
                // next load-more asks for the same page again.
                page++;
                getData();
            }
        });

    }

    private void getData() {
        if (mPresenter != null) {
            // Passes true as the third argument; getRefreshData sends the same request from page 1
            // but with false.
            mPresenter.postComment(page, limit, true);
        }
    }

    /**
     * Public reload for callers outside this class; it resets to page 1 so the result replaces the
     * list and hideLoading stops the refresh indicator.
     */
    public void getRefreshData() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.postComment(page, limit, false);
        }
    }


    /**
     * 删除对话框
     */
    private void deletPostDia(String id, int position) {
        // The delete request is sent only on confirm; id and position are captured from the
        // long-pressed row.
        CommonDialog dialog = new CommonDialog.Builder(getContext()).setContent("是否删除").setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.deletComment(id, position);
                }
            }
        }).create();
        dialog.show();
    }


    @Override
    public void showContentLayout() {
        // Views are null-checked because unbind in MyCommentPostFragment_ViewBinding clears these
        // fields, and presenter callbacks can still arrive after that.
        if (multipleStatusView != null) {
            multipleStatusView.showContentLayout();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmptyLayout();
            TextView text = multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
            text.setText("这里还没有内容");
        }
    }

    @Override
    public void showErrorLayout() {
        if (multipleStatusView != null) {
            multipleStatusView.showErrorLayout();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void hideLoading() {
        // page picks which indicator to stop: page 1 comes from a first load, retry or refresh,
        // and higher pages from load-more. Example: after two load-mores page is 3, so
        // finishLoadMore runs.
        if (page == 1 && refreshLayout != null) {
            //刷新完成
            refreshLayout.finishRefresh();
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        super.hideLoading();
    }


    @Override
    public void postCommentSuc(PostListEntity postListEntity) {
        // Null, missing or empty records mean no data. On page 1 the empty layout appears; on
        // later pages the list and page counter are left as they are.
        if (postListEntity != null && postListEntity.getRecords() != null && postListEntity.getRecords().size() > 0) {
            if (page == 1) {
                if (postListEntity.getRecords().size() > 0) {
                    showContentLayout();
                    // The first page replaces the whole list, so a refresh drops rows loaded from
                    // earlier pages.
                    commentAdapter.setNewData(postListEntity.getRecords());

                } else {
                    showEmptyLayout();
                }

            } else {
                commentAdapter.addData(postListEntity.getRecords());
            }
            // Example: with limit 20, a page of 20 keeps load-more on, while a page of 13 turns it
            // off because no further page is expected.
            refreshLayout.setEnableLoadMore(postListEntity.getRecords().size() == limit ? true : false);

        } else {
            if (page == 1) {
                showEmptyLayout();
            }
        }
    }

    @Override
    public void postCommentFail() {
        // A first-page failure shows the error layout and leaves page at 1 for retry. A later
        // failure stops the load-more spinner and undoes the increment from onLoadMore, e.g. page
        // 3 back to 2.
        if (page == 1) {
            showErrorLayout();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            page--;
        }
    }

    @Override
    public void deletCommentSuc(int position) {
        // Removes by the index captured at long press and redraws the whole list; deleting the
        // last row switches to the empty layout.
        commentAdapter.getData().remove(position);
        commentAdapter.notifyDataSetChanged();
        if (commentAdapter.getData().isEmpty()) {
            showEmptyLayout();
        }
    }
}
