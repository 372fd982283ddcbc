/*
 * Adds page snapping to a linear layout in either orientation by attaching one PagerSnapHelper
 * when the manager joins a RecyclerView.
 */
package com.obvodor.app.index.mvp.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager for the home menu pager: the list snaps page by page, so a scroll always
 * stops with one page of menu items in view.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the view already has a
        // fling listener. A view that already has one keeps it, and the attach is skipped.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }
}
