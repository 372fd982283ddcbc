/*
 * Binds NeighborPost items to neighbor_post_item rows. It leaves all view work to
 * NeighborPostHolder.setData and passes along the page value fixed when the adapter is built.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.NeighborPost;
import com.obvodor.app.index.mvp.model.entity.NeighborPostHolder;

/**
 * 邻里圈帖子适配器
 */

public class NeighborPostAdapter extends BaseQuickAdapter<NeighborPost, NeighborPostHolder> {

    private int pageFragment;//拿到从哪个页面来的

    public NeighborPostAdapter(int pageFragment) {
        super(R.layout.neighbor_post_item);

        this.pageFragment = pageFragment;
    }

    @Override
    protected void convert(NeighborPostHolder helper, NeighborPost item) {
        // Every row gets the same pageFragment, so one adapter instance serves a single page.
        helper.setData(pageFragment,item);
    }
}
