/*
 * Gives every RecyclerView item the same fixed spacing on all four sides, using the constructor's
 * values.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NeighborSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftspace ;
    private int rightspace ;
    private int topspace ;
    private int bottomspace ;

    /**
     * Arguments come in left, top, right, bottom order, which differs from the field order. The
     * values go into outRect as pixels.
     */
    public NeighborSpaceItemDecoration(int left, int top, int right, int bottom) {
        this.leftspace = left;
        this.topspace = top;
        this.rightspace = right;
        this.bottomspace = bottom;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


        outRect.top = this.topspace;

        //左边和右边间距
        outRect.left = this.leftspace;
        outRect.right = this.rightspace;

        //底部间距
        outRect.bottom = this.bottomspace;


    }
}
