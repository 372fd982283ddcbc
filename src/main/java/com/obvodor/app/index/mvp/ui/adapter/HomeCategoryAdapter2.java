/*
 * Binds each home service module as a titled block that holds its own nested RecyclerView, where
 * the module's menu list is laid out in a five-column grid.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

// 首页服务模块列表，每个模块内为五列的菜单网格
public class HomeCategoryAdapter2 extends BaseQuickAdapter<HomeEntity.ServiceEntity, BaseViewHolder> {

    public HomeCategoryAdapter2(List<HomeEntity.ServiceEntity> homeBeanList) {
        super(R.layout.index_fragment_message, homeBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ServiceEntity item) {
        helper.setText(R.id.tvContactLessee, item.getModuleName());
        RecyclerView rlNeighborPost = helper.getView(R.id.push_notification_content_one_line);
        // A new layout manager and a new HomeMenuAdapter2 are built on every bind, so a recycled
        // block never keeps the previous module's menus. No max count is set, so every menu of the
        // module is shown.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),5);
        ArmsUtils.configRecyclerView(rlNeighborPost, gridLayoutManager);
        HomeMenuAdapter2 adapter = new HomeMenuAdapter2(item.getMenuList());
        rlNeighborPost.setAdapter(adapter);
    }


}
