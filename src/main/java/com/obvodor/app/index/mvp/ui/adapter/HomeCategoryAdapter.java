/*
 * Builds the home screen's service groups. Each group row gets a nested five-column grid backed by
 * a fresh HomeMenuAdapter with dragging turned on. When a drag ends, the grid's new order is saved
 * to HomeDataManager as a map from menu id to rank: the life-service store is used for the row at
 * position 0 and the other store for any other row. Tapping a menu either posts its jump URL on
 * the EventBus or routes to it directly, then clears its message badge.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeEntity.ServiceEntity, BaseViewHolder> {
    public HomeCategoryAdapter(List<HomeEntity.ServiceEntity> data) {
        super(R.layout.index_home_category_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ServiceEntity item) {
        //这个item有顺序使命感
        helper.setText(R.id.tvName, item.getModuleName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager, adapter and set of listeners are created on every bind, so a
        // rebound row replaces whatever its grid held before.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(getContext(), 5));
        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
        recyclerView.setAdapter(homeMenuAdapter);
        // Turns off the fixed-count "all services" mode, so the grid shows exactly this group's
        // menus.
        homeMenuAdapter.setHasAll(false);

        // The drag module moves entries within this adapter's data, which the drag-end handler
        // reads back in its new order.
        homeMenuAdapter.setNewInstance(item.getMenuList());
        homeMenuAdapter.getDraggableModule().setDragEnabled(true);
        homeMenuAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //开始拖拽
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                //拖拽移动中
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //拖拽结束,pos即新的下标顺序
                if (helper.getAdapterPosition() == 0) {
                    //生活服务
                    HashMap<String, Integer> map = new HashMap<>();
                    for (int i = 0; i < homeMenuAdapter.getData().size(); i++) {
                        map.put(homeMenuAdapter.getData().get(i).getId(), i + 1);
                    }
                    HomeDataManager.INSTANCE.setLifeServiceSort(map);
                } else {
                    //重要工作服务
                    HashMap<String, Integer> map = new HashMap<>();
                    for (int i = 0; i < homeMenuAdapter.getData().size(); i++) {
                        map.put(homeMenuAdapter.getData().get(i).getId(), i + 1);
                    }
                    HomeDataManager.INSTANCE.setGonmServiceSort(map);
                }
            }
        });

        homeMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeEntity.ServiceEntity.MenuEntity item = homeMenuAdapter.getItem(position);
                if (item.isLogin()) {
                    // Entries flagged isLogin are posted under the tag "extra_index_home_jump" for
                    // a subscriber to handle; the others go straight to routerJump with mode 2.
                    EventBus.getDefault().post(item.getJumpUrl(), "extra_index_home_jump");
                } else {
                    USCommUtil.routerJump(getContext(), item.getJumpUrl(), 2);
                }
                // Clearing the count in the model and then notifying the cell rebinds it, which
                // hides its badge.
                homeMenuAdapter.getItem(position).setMsgCount(0);
                homeMenuAdapter.notifyItemChanged(position);
            }
        });
    }
}
