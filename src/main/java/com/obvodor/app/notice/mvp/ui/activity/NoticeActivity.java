/*
 * Shows a pageable list of notices with a category filter opened from the toolbar title.
 * Pull-to-refresh and load-more call the presenter with the chosen category id and the shared page
 * counter. listSuc reads that same counter to decide whether results replace or extend the list.
 * The category grid lives in a popup window; the choice, stored as the category adapter's
 * checkedId, restarts paging at page one. The title arrow points up while the popup is open and
 * back down when it is dismissed.
 */
package com.obvodor.app.notice.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.api.AppTypeTags;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.mine.mvp.presenter.BalanceSharePresenter;
import com.obvodor.app.notice.di.component.DaggerNoticeComponent;
import com.obvodor.app.notice.mvp.contract.NoticeContract;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.obvodor.app.notice.mvp.presenter.NoticePresenter;
import com.obvodor.app.notice.mvp.ui.adapter.NoticeAdapter;
import com.obvodor.app.notice.mvp.ui.adapter.NoticeCategoryAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeActivity extends USBaseActivity<NoticePresenter> implements NoticeContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvNotice)
    RecyclerView rvNotice;
    RecyclerView rvCategory;
    PopupWindow popupWindow;

    private NoticeAdapter noticeAdapter;
    private NoticeCategoryAdapter noticeCategoryAdapter;

    private View.OnClickListener mOnClickListener = view -> viewClick(view);
    /**
     * page is the last page number requested and is read by listSuc when results arrive. limit is
     * the page size and also decides whether more pages are expected.
     */
    int page = 1, limit = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.notice_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("社区公告");
        initRecy();
        initCategory();
        Drawable drawable = getResources().getDrawable(R.mipmap.notice_arrow_down);
        // The icon needs explicit bounds because setCompoundDrawables draws nothing without them,
        // unlike the WithIntrinsicBounds variant.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(null, null, drawable, null);
        BalanceSharePresenter.INSTANCE.dailyAction(this, this, AppTypeTags.BALANCE_DAILY_TASK_NOTICE);
    }

    private void initRecy() {
        ArmsUtils.configRecyclerView(rvNotice, new LinearLayoutManager(this));
        noticeAdapter = new NoticeAdapter(this, mPresenter);
        noticeAdapter.setHasStableIds(true);
        rvNotice.setAdapter(noticeAdapter);
        mPresenter.noticeRead();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets page to 1 inline, so listSuc later treats the response as a first
                // page.
                mPresenter.list(noticeCategoryAdapter.checkedId, page = 1, limit);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment requests the next page, for example 2 after the first page.
                mPresenter.list(noticeCategoryAdapter.checkedId, ++page, limit);
            }
        });
        // Starts the first load through the refresh listener above rather than by calling the
        // presenter directly.
        refreshLayout.autoRefresh();
    }

    private void initCategory() {
        View inflate = getLayoutInflater().inflate(R.layout.notice_category_popwindow, null);
        rvCategory = inflate.findViewById(R.id.rvCategory);
        // The popup is built only once. rvCategory is looked up in the inflated popup layout, not
        // in the activity layout.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }
        // Every dismissal, whether by an outside touch, a title tap or a category pick, restores
        // the down arrow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(R.mipmap.notice_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toolbarTitle.setCompoundDrawables(null, null, drawable, null);
            }
        });


        ArmsUtils.configRecyclerView(rvCategory, new GridLayoutManager(this, 3));
        noticeCategoryAdapter = new NoticeCategoryAdapter();
        noticeCategoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //根据id确定控件
                if (view.getId() == R.id.rb_name) {
                    //点击弹窗标签过滤数据
                    NoticeCategoryEntity.CategoryEntity item = noticeCategoryAdapter.getItem(position);
                    popupWindow.dismiss();
                    // Picking the already selected category only closes the popup. A different one
                    // becomes checked, redraws the grid and reloads from page 1.
                    if (!item.getId().equals(noticeCategoryAdapter.checkedId)) {
                        noticeCategoryAdapter.checkedId = item.getId();
                        noticeCategoryAdapter.notifyDataSetChanged();
                        mPresenter.list(item.getId(), page = 1, limit);
                    }
                }
            }
        });
        rvCategory.setAdapter(noticeCategoryAdapter);
        mPresenter.listCategory();
    }

    private void viewClick(View view) {
        //标签切换
        if (view.getId() == R.id.toolbar_title) {
            Drawable drawable = getResources().getDrawable(R.mipmap.notice_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolbarTitle.setCompoundDrawables(null, null, drawable, null);
            // Toggles the popup. When it was showing, dismissing it runs the listener, which swaps
            // the up arrow just set back to down.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(toolbar, 0, -3);
            }
        }
    }

    @Override
    public void listCategorySuc(List<NoticeCategoryEntity.CategoryEntity> categoryEntities) {
        NoticeCategoryEntity.CategoryEntity categoryEntity = new NoticeCategoryEntity.CategoryEntity();
        categoryEntity.setId("");
        categoryEntity.setLabel("全部");
        // Prepends an entry with an empty id to the list received, so that list must be mutable;
        // its id is what gets passed to list when it is chosen.
        categoryEntities.add(0, categoryEntity);
        noticeCategoryAdapter.setNewInstance(categoryEntities);
        // The title becomes clickable only now, so the popup cannot open before the categories
        // have loaded.
        toolbarTitle.setOnClickListener(mOnClickListener);
    }

    @Override
    public void listSuc(List<NoticeListEntity.NoticeEntity> noticeEntities) {
        // Page 1 replaces the list, ends the refresh and shows the empty layout when nothing came
        // back. Later pages are appended and end the load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
            if (noticeEntities.size() > 0) {
                noticeAdapter.setNewInstance(noticeEntities);
                showContentLayout();
            } else {
                showEmptyLayout();
            }
        } else {
            noticeAdapter.addData(noticeEntities);
            refreshLayout.finishLoadMore();
        }
        // Load-more stays enabled only after a full page. With limit 10, 10 results allow another
        // request and 7 turn it off; an exactly full last page allows one more request that
        // returns nothing.
        refreshLayout.setEnableLoadMore(noticeEntities.size() == limit ? true : false);
    }

    @Override
    public void noticeUnReadSuc(int unReadCount) {
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyImage(R.mipmap.notice_empty_icon);
            mLoadingLayout.setEmptyText("此标签下暂无公告")
                    .showEmpty();
        }
    }

    @Override
    protected void retryLoad() {
        mPresenter.listCategory();
        // Reloads the categories and the current page for the current category; page is not reset
        // here.
        mPresenter.list(noticeCategoryAdapter.checkedId,page,limit);
    }
}
