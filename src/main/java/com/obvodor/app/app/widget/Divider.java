/*
 * An item decoration that reserves space below each item, and in a grid also to its right, then
 * paints that space in one colour; one skip test keeps header and footer items free of both the
 * space and the paint. A Builder collects the colour, sizes and counts, and any value left unset
 * stays 0.
 */
package com.obvodor.app.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider: a line of the given height and colour under each item, and in grids a line of
 * the given width between columns; the first headerCount and last footerCount items get none.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    private final int headerCount;
    private final int footerCount;

    private Divider(Builder builder) {
        paint.setColor(builder.color);
        width = builder.width;
        height = builder.height;
        headerCount = builder.headerCount;
        footerCount = builder.footerCount;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Works on adapter positions: with headerCount 1, footerCount 1 and 10 items, positions 0 and
     * 9 are skipped and 1 to 8 are decorated; a view with no adapter position (-1) is skipped too
     * while headerCount is 0 or more.
     */
    private boolean skip(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter the count is 0, so with footerCount 0 or more every item is skipped.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position < headerCount || position >= count - footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (skip(view, parent)) return;
        outRect.bottom = height;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Right offsets apply only in grids; in other layouts the width is unused.
            outRect.right = width;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) continue;
            // In grids the bottom line runs width pixels past the right edge, so it meets the
            // column line and fills the corner; onDraw paints beneath the items, inside the
            // offsets reserved above.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (grid ? width : 0), child.getBottom() + height, paint);
            if (grid) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
            }
        }
    }

    public static class Builder {
        private int color;
        private int width;
        private int height;
        private int headerCount;
        private int footerCount;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder headerCount(int headerCount) {
            this.headerCount = headerCount;
            return this;
        }

        public Builder footerCount(int footerCount) {
            this.footerCount = footerCount;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
