/*
 * Shows a paged list of either one user's fans or the people they follow, chosen at start-up from
 * a deep link or from intent extras. Requests go through the injected presenter, which answers
 * through the contract callbacks. Those callbacks fill the adapter and switch the status view
 * between content, empty and error states. The page, type and userId fields are shared by every
 * request and callback, and page also decides whether results replace or extend the list. Follow
 * and unfollow taps call the presenter, and a successful change is posted on the event bus under a
 * tag this activity also subscribes to, which reloads the list from page 1.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.widget.CommonDialog;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.obvodor.app.neighbor.di.component.DaggerFansListComponent;
import com.obvodor.app.neighbor.mvp.contract.FansListContract;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.FollowRefresh;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.presenter.FansListPresenter;
import com.obvodor.app.neighbor.mvp.ui.adapter.FanceAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FansListActivity extends USBaseActivity<FansListPresenter> implements FansListContract.View {

    /**
     * These three views are assigned from the layout by FansListActivity_ViewBinding and set back
     * to null when the binding is cleared, which is why several methods check them for null.
     */
    MultipleStatusView multipleStatusView;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvFance;
    /**
     * Id of the user whose list is shown. getData compares it with the logged-in user's id to
     * decide what to send.
     */
    private String userId = "";
    /**
     * 0 selects the fans list. Any other value selects the followed-users list, and it also picks
     * the title, the adapter mode, the presenter call and the empty-state text.
     */
    private int type = 0;
    /**
     * The page number of the latest request, starting at 1. On page 1 results replace the list; on
     * any higher page they are appended. hideLoading also uses it to pick which refresh indicator
     * to stop.
     */
    private int page = 1;
    /**
     * Page size sent with every request. A page that comes back with exactly this many records
     * keeps load-more enabled.
     */
    private int limit = 20;
    private FanceAdapter fanceAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.neighbor_activity_fans_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFansListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A deep link whose host is "fans" always shows the fans list, because type stays 0. It
        // uses the "id" query parameter, or the logged-in user's id when that parameter is absent.
        if (getIntent().getData() != null && getIntent().getData().getHost().equals("fans")){
            setTitle("粉丝");
            if (getIntent().getData().getQueryParameter("id") == null){
                userId = LoginInfoManager.INSTANCE.getUserId();
            }else {
                userId = getIntent().getData().getQueryParameter("id");
            }
        }else {
            // Without such a link, both the list type and the user come from intent extras, and
            // type defaults to 0 (fans).
            type = getIntent().getIntExtra("type",0);
            if (type == 0){
                setTitle("粉丝");
            }else {
                setTitle("关注");
            }
            userId = getIntent().getStringExtra("userId");
        }

        // The adapter and its listeners are created before the first request, because the success
        // callbacks write into fanceAdapter.
        initRecy();
        setMultipleStatusView();
        getData();
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvFance,new LinearLayoutManager(this));
        fanceAdapter = new FanceAdapter(type);
        rvFance.setAdapter(fanceAdapter);

        fanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that row's user profile, using the id and nickname stored in
                // the adapter's data at that position.
                personHomePage(fanceAdapter.getData().get(position).getUserId(),fanceAdapter.getData().get(position).getNickname());
            }
        });
        fanceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button inside a row reacts, and only when isLoginAndToOneLogin
                // returns true.
                if (view.getId() == R.id.tvFollow){
                    if (isLoginAndToOneLogin()){
                        // relatType 0 does nothing. Types 1 and 3 ask for confirmation and then
                        // unfollow. Type 2 follows straight away, passing true and the row
                        // position to the presenter.
                        switch (fanceAdapter.getData().get(position).getRelatType()){
                            case 0:
                                break;
                            case 1://--取关
                                cancleFollow(position);
                                break;
                            case 2://--+关注
                                if (mPresenter != null){
                                    mPresenter.updateFollow(true,fanceAdapter.getData().get(position).getUserId(),position);
                                }
                                break;
                            case 3://--已互动
                                cancleFollow(position);
                                break;
                        }
                    }
                }
            }
        });
    }
    private void setMultipleStatusView(){
        multipleStatusView.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error view starts again at page 1, so its result replaces
                // whatever the list held.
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
                // The page number goes up before the request is sent; a failed later page rolls it
                // back.
                page = page+1;
                getData();
            }
        });
    }

    private void getData(){
        // type picks the presenter call: the fans list for 0, the follows list otherwise.
        if (type == 0){
            if (mPresenter != null){
                // When the shown user is the logged-in user, an empty id is sent instead of the
                // real one. Any other user's id is sent as is.
                mPresenter.getFansList(page,limit,userId.equals(LoginInfoManager.INSTANCE.getUserId()) ? "" : userId);
            }
        }else {
            if (mPresenter != null){
                mPresenter.getFollowsList(page,limit,userId.equals(LoginInfoManager.INSTANCE.getUserId()) ? "" : userId);
            }
        }
    }
    //--主页
    private void personHomePage(String userId, String nickName){
        // Opens the profile route with the nickname and user id as string extras.
        ARouter.getInstance().build("/neighbor/mypublish")
                .withString("userName",nickName)//--用户昵称
                .withString("userId",userId)//--用户id
                .navigation();
    }
    //--取消关注的--二次弹窗确认
    private void cancleFollow(int position){
        // Unfollow needs this confirmation. Only the confirm button calls updateFollow(false, ...)
        // for the row's user and position; nothing else in this dialog changes the follow state.
        CommonDialog commonDialog = new CommonDialog.Builder(this)
                .setContent("确认不再关注？")
                .setConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null){
                            mPresenter.updateFollow(false,fanceAdapter.getData().get(position).getUserId(),position);
                        }
                    }
                })
                .create();
        commonDialog.show();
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
        // The empty-view text depends on type, so an empty fans list and an empty follows list
        // show different messages.
        TextView tv = (TextView) multipleStatusView.getEmptyView().findViewById(R.id.empty_text);
        if (type == 0){
            tv.setText("还没有粉丝哦");
        }else {
            tv.setText("还没有关注的人哦");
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
        // A page-1 request was started by pull-to-refresh, retry or reload, so its refresh
        // animation is finished. A later page finishes the load-more footer instead.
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
    public void getFansListSuc(FanstListEntity entity) {
        getSucData(entity);
    }

    @Override
    public void getFansListFail() {
        // A failed first page shows the error layout. A failed later page keeps the current rows
        // and undoes the increment made by onLoadMore. For example, if page 3 fails, page goes
        // back to 2 and the next load-more asks for page 3 again.
        if (page == 1){
            showErrorLayout();
        }else {
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
            page--;
        }
    }

    @Override
    public void getFollowsListSuc(FanstListEntity entity) {
        getSucData(entity);
    }

    @Override
    public void getFollowsListFail() {
        // Same handling as getFansListFail: error layout on page 1, otherwise stop the footer and
        // roll page back by one.
        if (page == 1){
            showErrorLayout();
        }else {
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
            page--;
        }
    }

    @Override
    public void updateFollowSuc(UpdateFollowEntity entity, int position, String userId) {
        // A non-null result is posted with the new relatType and the user id under the tag that
        // refreshData subscribes to. A null result posts nothing.
        if (entity != null){
            FollowRefresh followRefresh = new FollowRefresh();
            followRefresh.setRelatType(entity.getRelatType());
            followRefresh.setUserId(userId);
            EventBus.getDefault().post(followRefresh,"extra_neighbor_fanslist_follow");
        }

    }
    private void getSucData(FanstListEntity entity){
        // Only a non-empty record list changes the adapter. Page 1 replaces the data and shows the
        // content layout; later pages append.
        if (entity != null && entity.getRecords()!=null && entity.getRecords().size()>0){
            if (page==1){
                if (entity.getRecords().size()>0){
                    showContentLayout();
                    fanceAdapter.setNewInstance(entity.getRecords());
                }else {
                    showEmptyLayout();
                }
            }else {
                fanceAdapter.addData(entity.getRecords());
            }
            // Load-more stays on only for a full page. For example, 20 records with limit 20 keeps
            // it enabled, while 13 records disables it because no further page is expected.
            refreshLayout.setEnableLoadMore(entity.getRecords().size()==limit);
        }else {
            // An empty or null result on page 1 shows the empty layout. On a later page the rows
            // and load-more setting are left unchanged.
            if (page==1) {
                showEmptyLayout();
            }
        }
    }

    /**
     * Receives the follow-change events posted by updateFollowSuc on the main thread and reloads
     * from page 1, so each row's relation type is refreshed from the server.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_neighbor_fanslist_follow")
    private void refreshData(FollowRefresh entity){
        page = 1;
        getData();
    }

}
