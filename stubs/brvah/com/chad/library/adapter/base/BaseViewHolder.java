// Stand-in for BaseRecyclerViewAdapterHelper v2's holder (com.chad.library.adapter.base.BaseViewHolder),
// built on the served v3 holder: adds the v2 members the app calls (getConvertView, addOnClickListener,
// and setGone with v2's meaning: true shows the view, false hides it).
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    @Override
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Clicks on these child views go to the adapter's item-child click listener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View child = getView(viewId);
            child.setClickable(true);
            child.setOnClickListener(v -> {
                RecyclerView.Adapter<?> adapter = getBindingAdapter();
                int position = getBindingAdapterPosition();
                if (!(adapter instanceof BaseQuickAdapter) || position == RecyclerView.NO_POSITION) return;
                BaseQuickAdapter<?, ?> quick = (BaseQuickAdapter<?, ?>) adapter;
                quick.setOnItemChildClick(v, position - quick.getHeaderLayoutCount());
            });
        }
        return this;
    }
}
