/*
 * A GridLayoutManager whose only change is refusing vertical scrolling; the span count,
 * orientation and reverse flag go straight to the base class.
 */
package com.obvodor.app.neighbor.mvp.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout for the picture grid of the publish screens; the grid sits inside a scrolling form,
 * so it never scrolls by itself and shows all its rows.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, whatever the orientation.
        return false;
    }
}
