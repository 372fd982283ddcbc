/*
 * Draws a draggable grid of home menu entries. It uses the same badge and tip-flag lookup in
 * HomeDataManager as the main menu. In the optional "all services" mode, the item count is fixed
 * at ten and the last cell is drawn as a fixed all-services entry with a local icon instead of a
 * remote image.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.index.mvp.model.entity.HomeDataManager;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeEntity.ServiceEntity.MenuEntity, BaseViewHolder> implements DraggableModule {
    public HomeMenuAdapter() {
        super(R.layout.index_home_menu_item, null);
    }

    /**
     * Read by getItemCount on every layout pass and by convert, so a change shows up on the next
     * layout or notify.
     */
    private boolean hasAll = false;

    public boolean isHasAll() {
        return hasAll;
    }

    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    @Override
    public int getItemCount() {
        // With hasAll set, the count is always 10 regardless of the data's size; otherwise the
        // base adapter's count is used.
        return isHasAll() ? 10 : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ServiceEntity.MenuEntity item) {
        //获取  消息模块数目
        try {
            // Same lookup as the main menu: the entry under sortCode must be a Gson map, with
            // count read as Double and flag as Boolean; a failed cast is caught and logged.
            if (HomeDataManager.INSTANCE.getHomeDataEntityObject() != null && HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode()) != null
                    && HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode()) instanceof LinkedTreeMap) {
                LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object> )HomeDataManager.INSTANCE.getHomeDataEntityObject().get(item.getSortCode());
                if (map != null) {
                    Boolean flag = (Boolean) map.get("flag");
                    Double count = (Double) map.get("count");
                    item.setMsgCount(count == null ? 0 : count.intValue());
                    // With this literal community id, a non-null flag gives tip flag 3 and null
                    // gives 1; with any other id, null or true gives 1 and false gives 2.
                    if ("999999999".equals(LoginInfoManager.INSTANCE.getCommunityId())) {
                        if (null != flag) {
                            //已授权
                            item.setTipFlag(3);
                        } else {
                            // 未授权
                            item.setTipFlag(1);
                        }
                    } else {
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
        // 这里代表消息
        helper.setVisible(R.id.tvNum, item.getMsgCount() > 0);
        // Badge text caps at "99+": a count of 100 shows "99+" and a count of 7 shows "7".
        helper.setText(R.id.tvNum, (item.getMsgCount() > 99 ? "99+" : item.getMsgCount()) + "");
        helper.setGone(R.id.ivAuth, true);
        // In hasAll mode the last position is 9 (10 − 1), and its icon and name are replaced;
        // every other position loads its remote image.
        if (hasAll && helper.getAdapterPosition() == getItemCount() - 1) {
            ((ImageView) helper.getView(R.id.ivIcon)).setImageResource(R.mipmap.index_icon_all_service);
            helper.setText(R.id.tvName, "全部服务");
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(item.getImageUrl()).imageView((ImageView) helper.getView(R.id.ivIcon)).build());
        }

    }
}
