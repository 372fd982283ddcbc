/*
 * Shows one category's paged article list, with the category code read from the arguments written
 * by newInstance and rows bound by InformationListAdapter. Refresh and load-more come from the
 * base fragment, which calls getListData with its page and limit; the presenter then reports back,
 * including likeSuccess or likeFail after a like request. Tapping a row counts a local view and
 * opens the detail route, and tapping the like text toggles the like for signed-in users. Two
 * event-bus subscriptions keep comment counts and like state in step with changes made on other
 * screens or in other category pages.
 */
package com.obvodor.app.information.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.base.USUSRefreshLoadMoreFragment;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.information.di.component.DaggerInformationComponent;
import com.obvodor.app.information.mvp.contract.InformationContract;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.information.mvp.presenter.InformationPresenter;
import com.obvodor.app.information.mvp.ui.adapter.InformationListAdapter;
import com.obvodor.app.neighbor.mvp.model.entity.CommentEvent;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InformationFragment extends USUSRefreshLoadMoreFragment<InformationPresenter, Information> implements InformationContract.View {

    private View mFragmentView;
    private int type;

    /**
     * The code is kept in the arguments so initData can read it back after the fragment is
     * recreated; -1 is the code AllInformationFragment gives its 全部 page.
     */
    public static InformationFragment newInstance(int type) {
        InformationFragment fragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInformationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mFragmentView == null) {
            // 避免多次从xml中加载布局文件
            mFragmentView = inflater.inflate(R.layout.information_fragment_information, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mFragmentView.getParent();
            if (parent != null) {
                // 避免多次加载导致parent已经拥有view的错误
                parent.removeView(mFragmentView);
            }
        }
        return mFragmentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base setup runs first; the fragment must come from newInstance, because reading type
        // needs non-null arguments.
        super.initData(savedInstanceState);
        type = getArguments().getInt("type");
        setAdapter(new InformationListAdapter());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The view count is raised by one locally and the row redrawn before navigating,
                // so the list shows the visit without fetching again.
                Information information = mAdapter.getItem(position);
                information.setUserViews(information.getUserViews() + 1);
                mAdapter.setData(position, information);
                // The detail screen receives the article id and its row position.
                ARouter.getInstance()
                        .build("/information/detail")
                        .withString("id", information.getId())
                        .withInt("position", position)
                        .navigation();
            }
        });
        // 点赞, as the home's 社区头条: a guest is asked to sign in
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Information information = mAdapter.getItem(position);
            // The host activity has to be a USBaseActivity for this cast; the request asks for the
            // opposite of the current state, so a liked article is sent false.
            if (view.getId() == R.id.tvLike && ((USBaseActivity) getActivity()).isLoginAndToOneLogin() && mPresenter != null) {
                mPresenter.like(information.getId(), !information.isLikeStatus(), position);
            }
        });
        // The first page loads as soon as the list is set up.
        onRefresh();
    }

    @Override
    public void getListData() {
        if (mPresenter != null) {
            // page and limit are kept by the base class; type selects the category.
            mPresenter.getInformationList(type, page, limit);
        }
    }


    @Override
    public void likeSuccess(int position) {
        Information information = mAdapter.getItem(position);
        // The row flips on success: liked with 5 likes becomes unliked with 4, and unliked with 5
        // becomes liked with 6.
        if (information.isLikeStatus()) {
            information.setLikeStatus(false);
            information.setLikeNum(information.getLikeNum() - 1);
        } else {
            information.setLikeStatus(true);
            information.setLikeNum(information.getLikeNum() + 1);
        }
        mAdapter.setData(position, information);
        // Every InformationFragment subscribes to this tag, this one included, so each list
        // holding the same id takes the new values; in this list they are already equal.
        EventBus.getDefault().post(information, "extra_information_refresh_liked"); // the other tab and the home's 社区头条
    }

    @Override
    public void likeFail(String errorMsg) {
        // The presenter's message is shown as a toast and the row is left as it was.
        ToasCustUtils.showText(errorMsg, 3);
    }

    /**
     * Events name the article by its id; a list that does not hold it ignores the event.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_information_refresh_comment")
    private void refreshInformationComment(CommentEvent commentEvent) {
        int position = CommentEvent.indexOf(mAdapter.getData(), commentEvent.getId());
        // getItemOrNull yields null for a position outside the list, which is how an id that is
        // not found ends up ignored.
        Information information = mAdapter.getItemOrNull(position);
        if (information == null) {
            return;
        }
        // Only the count is taken from the event; the row is then redrawn through setData.
        information.setCommentNum(commentEvent.getCommentNum());
        mAdapter.setData(position, information);
    }

    /**
     * Takes the like state and count of an article liked elsewhere (its detail, the home's 社区头条);
     * an article this list does not hold is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_information_refresh_liked")
    private void refreshInformationLiked(Information liked) {
        // The lookup uses the same id search as comment events, since both carry the article id.
        int position = CommentEvent.indexOf(mAdapter.getData(), liked.getId());
        Information information = mAdapter.getItemOrNull(position);
        if (information == null) {
            return;
        }
        information.setLikeStatus(liked.isLikeStatus());
        information.setLikeNum(liked.getLikeNum());
        mAdapter.setData(position, information);
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
