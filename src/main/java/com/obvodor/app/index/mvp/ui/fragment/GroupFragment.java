/*
 * A group page fragment that so far only inflates its layout and receives its presenter, and whose
 * data hooks are empty. setupFragmentComponent builds the Dagger component from the app component
 * with this fragment as its view, then injects the presenter into this fragment.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseFragment;
import com.obvodor.app.index.di.component.DaggerGroupComponent;
import com.obvodor.app.index.mvp.contract.GroupContract;
import com.obvodor.app.index.mvp.presenter.GroupPresenter;
import com.jess.arms.di.component.AppComponent;

public class GroupFragment extends USBaseFragment<GroupPresenter> implements GroupContract.View{
    public static GroupFragment newInstance() {
        GroupFragment fragment = new GroupFragment();
        return fragment;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_group, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
