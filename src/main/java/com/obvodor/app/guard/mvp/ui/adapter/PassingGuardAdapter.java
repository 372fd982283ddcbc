/*
 * Renders the passing list grouped by community. Each row shows the community name and a nested
 * list of that community's guards, built with PassingAdapter. A tap on the header collapses or
 * expands the nested list.
 */
package com.obvodor.app.guard.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.guard.mvp.model.entity.GuardPassingEntity;
import com.jess.arms.utils.ArmsUtils;

public class PassingGuardAdapter extends BaseQuickAdapter<GuardPassingEntity.ResultBean, BaseViewHolder> {

    public PassingGuardAdapter() {
        super(R.layout.passing_guard_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardPassingEntity.ResultBean item) {
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        RelativeLayout relativeLayout = helper.getView(R.id.guardName);
        RecyclerView rvPassing = helper.getView(R.id.rvPassing);
        // A one-element array lets the anonymous listener change the open flag. It starts true to
        // match the nested list being shown, and each bind creates a new flag.
        boolean[] isOpen = new boolean[]{true};
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the nested list between GONE and VISIBLE, so two taps restore the
                // state it started in.
                if (isOpen[0]) {
                    rvPassing.setVisibility(View.GONE);
                    isOpen[0] = false;
                } else {
                    rvPassing.setVisibility(View.VISIBLE);
                    isOpen[0] = true;
                }
            }
        });
        // Every bind creates a new nested adapter and layout manager, and setNewInstance gives the
        // item's guard list to that adapter for display.
        PassingAdapter guardAdapter = new PassingAdapter();
        ArmsUtils.configRecyclerView(rvPassing, new LinearLayoutManager(getContext()));
        rvPassing.setAdapter(guardAdapter);
        guardAdapter.setNewInstance(item.getGuardList());
    }
}
