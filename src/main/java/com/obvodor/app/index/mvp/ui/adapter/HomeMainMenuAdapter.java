/*
 * Draws the main home menu entries with an icon, a name and a message badge. Before drawing an
 * entry, it looks up the entry's sortCode in HomeDataManager's home data object. If that value is
 * a map, its "count" sets the badge number and its "flag" sets the tip flag. Tapping the entry's
 * container either posts the jump URL on the EventBus or routes to it directly, then hides the
 * badge view.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeMainMenuAdapter extends BaseQuickAdapter<HomeEntity.ServiceEntity.MenuEntity, BaseViewHolder> {
    public HomeMainMenuAdapter(List<HomeEntity.ServiceEntity.MenuEntity> data) {
        super(R.layout.index_home_main_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ServiceEntity.MenuEntity item) {
        //获取消息数
        try {
            // Gson parses untyped JSON objects into LinkedTreeMap and numbers into Double, so the
            // entry is checked for that map type and count is read as Double. Any failed cast
            // lands in the catch, leaving the item's earlier count and flag in place.
            if (HomeDataManager.INSTANCE.getHomeDataEntityObject() != null && HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode()) != null
                    && HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode()) instanceof LinkedTreeMap) {
                LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object> )HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode());
                if (map != null) {
                    Boolean flag = (Boolean) map.get("flag");
                    Double count = (Double) map.get("count");
                    // A missing count resets the badge to 0, and any fraction is dropped: 3.0
                    // becomes 3.
                    item.setMsgCount(count == null ? 0 : count.intValue());
                    // When the stored community id equals this literal, any non-null flag gives
                    // tip flag 3 and a null flag gives 1.
                    if ("999999999".equals(LoginInfoManager.INSTANCE.getCommunityId())) {
                        if (null != flag) {
                            //已授权
                            item.setTipFlag(3);
                        } else {
                            // 未授权
                            item.setTipFlag(1);
                        }
                    } else {
                        // For any other community, a null or true flag gives tip flag 1 and false
                        // gives 2.
                        if (null == flag) {
                            // 未授权
                            item.setTipFlag(1);
                        } else if (true == flag) {
                            //已授权
                            item.setTipFlag(1);
                        } else if (false == flag) {
                            //内部已审核
                            item.setTipFlag(2);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvName, item.getMenuName());
        helper.setVisible(R.id.tvNum, item.getMsgCount() > 0);
        // Counts above 99 are capped in the text: 150 shows "99+" and 42 shows "42". A count of 0
        // is hidden by the line above.
        helper.setText(R.id.tvNum, (item.getMsgCount() > 99 ? "99+" : item.getMsgCount()) + "");
        // The auth icon is hidden for every entry, whatever tip flag was set.
        helper.setGone(R.id.ivAuth, true);
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(item.getImageUrl()).imageView((ImageView) helper.getView(R.id.ivIcon)).build());
        // The listener is set again on each bind, so it always captures the item currently bound
        // to this holder.
        helper.getView(R.id.qmuiAfl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isLogin()) {
                    EventBus.getDefault().post(item.getJumpUrl(), "extra_index_home_jump");
                } else {
                    USCommUtil.routerJump(getContext(), item.getJumpUrl(), 2);
                }
                // Only the view is hidden; the item's count is unchanged, so a later rebind shows
                // the badge again while the count stays above zero.
                helper.setVisible(R.id.tvNum, false);
            }
        });
    }
}
