/*
 * Shows one user's own service posts as a paged list and lets them open, edit, update, relist,
 * take down and delete each post. initData reads the user id from the arguments, wires the list
 * and the status view, then asks the presenter for page 1. The presenter answers through the
 * getMyTalent... view callbacks, which replace or append rows depending on the shared page
 * counter. Row buttons call presenter actions. Successful changes are broadcast on EventBus tags,
 * and this fragment subscribes to the publish tag itself so it reloads from page 1.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.di.component.DaggerMyTalentComponent;
import com.obvodor.app.neighbor.mvp.contract.MyTalentContract;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.neighbor.mvp.presenter.MyTalentPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.MyTalentAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 技能-自己的技能
 */
public class MyTalentFragment extends USBaseFragment<MyTalentPresenter> implements MyTalentContract.View {
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvMyTalentPost)
    RecyclerView rvMyTalentPost;
    private MyTalentAdapter myTalentAdapter;
    /**
     * One-based page number shared by every request and callback: page 1 means a load that
     * replaces the list, and anything higher appends to it.
     */
    private int page = 1;
    /**
     * Page size. A response with exactly this many records is taken to mean another page may
     * exist.
     */
    private int limit = 20;
    private String userId = "";

    /**
     * Stores the user id in the arguments bundle, where initData reads it back, so the id survives
     * the system recreating the fragment.
     */
    public static MyTalentFragment newInstance(String userId) {
        MyTalentFragment talentFragment = new MyTalentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        talentFragment.setArguments(bundle);
        return talentFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which is how
        // mPresenter gets assigned.
        DaggerMyTalentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.neighbor_fragment_my_talent, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before getData, since every list request sends this id.
        userId = getArguments().getString("userId");

        // The adapter must exist before the first request, because the success callback writes
        // straight into it.
        initRecy();
        setMultipleStatusView();
        getData();
    }

    @Override
    public void setData(Object o) {

    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvMyTalentPost, new LinearLayoutManager(getActivity()));
        myTalentAdapter = new MyTalentAdapter();
        rvMyTalentPost.setAdapter(myTalentAdapter);

        myTalentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Opens the post's web page, passing its id and its row position.
                ARouter.getInstance()
                        .build("/neighbor/webview")
                        .withString("id", myTalentAdapter.getData().get(position).getId())
                        .withInt("position", position)
                        .navigation();
            }
        });

        myTalentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Returning true consumes the long press, so the normal click handling does not
                // run after the dialog opens.
                deletPostDia(myTalentAdapter.getData().get(position).getId(), position, myTalentAdapter.getData().get(position).getTipType());
                return true;
            }
        });

        // The dictionary button opens the tag-code list for the post's community and tag code,
        // titled with the name NeighborTalentDict gives for that code parsed as an int. The
        // community-name button opens the same list with an empty tag code, titled with the
        // community name.
        myTalentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Row buttons are told apart by view id. A button whose status flag on the record
                // is false does nothing.
                if (view.getId() == R.id.tvUpdate) {
                    //更新
                    if (myTalentAdapter.getData().get(position).isUpdateStatus()) {
                        if (mPresenter != null) {
                            mPresenter.getMyTalentUpdate(myTalentAdapter.getData().get(position).getId());
                        }
                    }
                } else if (view.getId() == R.id.tvModify) {
                    //修改
                    if (myTalentAdapter.getData().get(position).isModifyStatus()) {
                        // Fetches skill tag data first; skillTagListSuc then opens the editor with
                        // this record.
                        mPresenter.skillTagList(myTalentAdapter.getData().get(position));
                    }
                } else if (view.getId() == R.id.tvXia) {
                    //出售中可下架，已下架可重新上架
                    if (myTalentAdapter.getData().get(position).getStatus() == 1 && myTalentAdapter.getData().get(position).isUpStatus()) {
                        //出售中
                        if (mPresenter != null) {
                            // Taking a post down (status 1) goes through a confirmation dialog,
                            // while relisting (status 2) goes straight to the presenter with true.
                            // Any other status does nothing.
                            offPostDia(position);
                        }
                    } else if (myTalentAdapter.getData().get(position).getStatus() == 2 && myTalentAdapter.getData().get(position).isUpStatus()) {
                        //已下架
                        if (mPresenter != null) {
                            mPresenter.getMyTalentOnOff(myTalentAdapter.getData().get(position).getId(), true);
                        }
                    }
                } else if (view.getId() == R.id.tvDict) {
                    //更换字典
                    ARouter.getInstance()
                            .build("/neighbor/tagcode")
                            .withBoolean("allCity", false)
                            .withString("communityId", myTalentAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", myTalentAdapter.getData().get(position).getTagCode() + "")
                            .withInt("postType", myTalentAdapter.getData().get(position).getPostType())
                            .withString("title", NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(myTalentAdapter.getData().get(position).getTagCode())))
                            .navigation();
                } else if (view.getId() == R.id.tvXiaoquName) {
                    //跳转分类(对应返回的communityId下)
                    ARouter.getInstance()
                            .build("/neighbor/tagcode")
                            .withBoolean("allCity", false)
                            .withString("communityId", myTalentAdapter.getData().get(position).getCommunityId() + "")
                            .withString("tagCode", "")
                            .withInt("postType", myTalentAdapter.getData().get(position).getPostType())
                            .withString("title", myTalentAdapter.getData().get(position).getCommunityName())
                            .navigation();
                }
            }
        });
    }

    /**
     * Requests whatever page is current, so callers set page first: 1 to reload, or incremented to
     * load more. Passes true as the presenter's last flag.
     */
    private void getData() {
        if (mPresenter != null) {
            mPresenter.getMyTalentList(page, limit, userId, true);
        }
    }

    /**
     * Reloads page 1 like getData, but passes false as the presenter's last flag.
     */
    public void getRefreshData() {
        page = 1;
        if (mPresenter != null) {
            mPresenter.getMyTalentList(page, limit, userId, false);
        }
    }

    private void setMultipleStatusView() {
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from the first page.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page goes up before the request, so getMyTalentListSuc appends the result. A
                // failed load-more steps page back, so the next attempt asks for that page again.
                page++;
                getData();
            }
        });
    }

    /**
     * Asks for confirmation, then sends the delete only when tipType isn't 3; for 3 a toast
     * refuses instead. The position is passed along so deletPostSuc can remove that row.
     */
    private void deletPostDia(String id, int position, int tipType) {
        new CommonDialog.Builder(getContext())
                .setContent("确认删除此服务吗？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tipType != 3) {
                            if (mPresenter != null) {
                                mPresenter.deletPost(id, position);
                            }
                        } else {
                            ToasCustUtils.showText("下架状态不可删除", 3);
                        }
                    }
                })
                .create().show();
    }

    /**
     * The record id is read from the adapter when confirm is pressed, not when the dialog opens.
     * false asks the presenter to take the post down.
     */
    private void offPostDia(int position) {
        new CommonDialog.Builder(getContext())
                .setContent("确认下架此服务吗？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.getMyTalentOnOff(myTalentAdapter.getData().get(position).getId(), false);
                        }
                    }
                })
                .create().show();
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
            // The empty view's text is set again on every call to this page's message.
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
        // Stops whichever spinner the current request started: page 1 is a first-page request, so
        // finishRefresh; page 2 or higher comes from load-more, so finishLoadMore.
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
    public void getMyTalentListSuc(PostListEntity data) {
        // Example with limit 20: page 1 returning 20 records replaces the list and enables
        // load-more; page 2 returning 7 appends them and disables it. An empty or missing result
        // on page 1 shows the empty layout. On a later page it leaves the list and the load-more
        // setting as they were.
        if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            if (page == 1) {
                if (data.getRecords().size() > 0) {
                    showContentLayout();
                    myTalentAdapter.setNewInstance(data.getRecords());
                } else {
                    showEmptyLayout();
                }
            } else {
                myTalentAdapter.addData(data.getRecords());
            }

            refreshLayout.setEnableLoadMore(data.getRecords().size() != limit ? false : true);
        } else {
            if (page == 1) {
                showEmptyLayout();
            }
        }
    }

    @Override
    public void getMyTalentListFail() {
        // A failed first page swaps in the error layout. A failed later page keeps the rows
        // already shown and only stops the load-more spinner.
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
    public void getMyTalentUpdateSuc() {
        // After an update the list is reloaded from page 1 rather than patched in place.
        page = 1;
        getData();//刷新页面
    }

    @Override
    public void getMyTalentOnOffSuc() {
        EventBus.getDefault().post("", "extra_neighbor_refresh_publish"); // this page and the neighbour lists reload
    }

    @Override
    public void deletPostSuc(int position) {
        // Removes the row at the position captured when the long press happened. The whole list is
        // then redrawn, or the empty layout shown if that was the last row, and the community name
        // is broadcast on the community refresh tag.
        myTalentAdapter.getData().remove(position);
        if (myTalentAdapter.getData().size() > 0) {
            myTalentAdapter.notifyDataSetChanged();
        } else {
            showEmptyLayout();
        }

        //更新服务列表
        EventBus.getDefault().post(LoginInfoManager.INSTANCE.getCommunityName(), "extra_neighbor_refresh_community");
    }

    /**
     * Runs for any post on this tag, including the one getMyTalentOnOffSuc sends. The String
     * payload is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_publish")
    private void refreshData(String publidTag) {//发布需求更新我的服务页面
        page = 1;
        getData();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_refresh_comment")
    private void refreshComment(CommentEvent commentEvent) {
        //评价更新服务列表view显示
        int position = CommentEvent.indexOf(myTalentAdapter.getData(), commentEvent.getId());
        // A negative index means the commented post isn't in this list.
        if (position < 0) return;
        // Only the comment count is copied onto the record, which is written back, and then just
        // that row is redrawn.
        PostListEntity.RecordsBean recordsBean = myTalentAdapter.getData().get(position);
        recordsBean.setCommentNum(commentEvent.getCommentNum());
        myTalentAdapter.setData(position, recordsBean);

        myTalentAdapter.notifyItemChanged(position);
    }

    @Override
    public void skillTagListSuc(PostListEntity.RecordsBean entity, IsSkillUserEntity data) {
        // Opens the talent editor with the row being modified and the skill-user data as
        // Serializable extras.
        if (data != null) {
            ARouter.getInstance()
                    .build("/neighbor/talent")
                    .withSerializable("talentEntity", entity)
                    .withSerializable("isSkillUserEntity", data)
                    .navigation();
        }
    }
}
