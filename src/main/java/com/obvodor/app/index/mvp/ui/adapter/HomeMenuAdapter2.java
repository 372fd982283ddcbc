/*
 * Binds home menu entries into grid cells. For each entry it reads a badge count and a tip state
 * from the shared HomeFragment2.homeDataObject map, keyed by the entry's sort code, and stores
 * them on the entry. It then draws the name, the count badge and the corner icon. With a nonzero
 * max count the list is cut short and the last visible cell becomes a fixed shortcut to all
 * services. Clicks post the jump url on EventBus under "extra_index_home_jump", show a dialog
 * first when the logged-in community id is the fixed value, or route directly through USCommUtil.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.HomeCommonDialog;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.ui.fragment.HomeFragment2;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 通用业务菜单适配器（list 实现）
 */
public class HomeMenuAdapter2 extends BaseQuickAdapter<HomeEntity.ServiceEntity.MenuEntity, BaseViewHolder> {
    /**
     * Upper bound on visible cells. When it is nonzero, position maxCount - 1 is drawn and clicked
     * as the all-services shortcut instead of its own entry. For example, with 10 set and 14
     * entries, cells 0 to 8 show entries and cell 9 is the shortcut. With 6 entries and 10 set, no
     * shortcut appears, because position 9 never exists.
     */
    int maxCount;
    /**
     * Only stores the value. The item count and the bound cells change on the next notify or
     * rebind.
     */
    public void setMaxCount(int count){
        this.maxCount = count;
    }

    @Override
    public int getItemCount() {
        // Zero means no limit, and every row in the data is shown. Any other value caps the item
        // count, which never exceeds the rows in the data.
        if (maxCount==0){
            return super.getItemCount();
        } else {
            return Math.min(maxCount, super.getItemCount());
        }
    }

    public HomeMenuAdapter2(List<HomeEntity.ServiceEntity.MenuEntity> list) {
        super(R.layout.index_fragment_neighbor_post, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeEntity.ServiceEntity.MenuEntity item) {
        try {
            // The map is static on HomeFragment2 and may be null. In that case the entry keeps
            // whatever msgCount and tipFlag it already had.
            if(HomeFragment2.homeDataObject!=null){
                if(HomeFragment2.homeDataObject.get(item.getSortCode())!=null){
                    if (HomeFragment2.homeDataObject.get(item.getSortCode()) instanceof LinkedTreeMap){
                        // Values arrive as LinkedTreeMap, the type Gson uses for JSON objects
                        // parsed without a target class, so numbers come as Double and booleans as
                        // Boolean. Any other type under "flag" or "count" throws
                        // ClassCastException, which the catch below handles.
                        LinkedTreeMap map = (LinkedTreeMap) HomeFragment2.homeDataObject.get(item.getSortCode());
                        if (map != null) {
                            Boolean flag = (Boolean) map.get("flag");
                            Double count = (Double) map.get("count");
                            // A missing count becomes 0. Otherwise the double is truncated, so 3.0
                            // gives 3.
                            item.setMsgCount(count==null?0:(int) count.doubleValue());
                            // For the fixed community id, any flag value, true or false, gives tip
                            // 3 (banner icon), and only a missing flag hides it. For every other
                            // community, true or missing hides the icon and false gives tip 2.
                            if("999999999".equals(LoginInfoManager.INSTANCE.getCommunityId())){
                                if(flag!=null){
                                    item.setTipFlag(3);
                                }else {
                                    item.setTipFlag(1);//不显示
                                }
                            }
                            else {
                                if (flag == null) {
                                    item.setTipFlag(1);//不显示
                                }
                                else {
                                    if (true == flag) {
                                        item.setTipFlag(1);//不显示
                                    }
                                    else if (false == flag ) {
                                        item.setTipFlag(2);//显示
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvContactLessee, item.getMenuName());
        // The badge shows only for a positive count, and its text is capped at "99+": 42 shows
        // "42", while 150 shows "99+".
        helper.setVisible(R.id.tvDevURL,item.getMsgCount()>0);
        helper.setText(R.id.tvDevURL,""+(item.getMsgCount()>99?"99+":item.getMsgCount()));
        // Hides the corner icon first, so a recycled cell does not keep an earlier icon when the
        // tip flag is none of 1, 2 or 3, such as for an entry never found in the map.
        helper.setGone(R.id.ivAdver, false);
        if(item.getTipFlag()==1){//不显示
            helper.setGone(R.id.ivAdver, false);
        }
        else if(item.getTipFlag()==2){//显示
            helper.setGone(R.id.ivAdver, true);
            helper.setImageResource(R.id.ivAdver, R.mipmap.index_icon_search_green);
        }
        else if(item.getTipFlag()==3){//显示banner图标
            helper.setGone(R.id.ivAdver, true);
            helper.setImageResource(R.id.ivAdver, R.mipmap.index_banner);
        }
        // getAdapterPosition is read here at bind time and again at click time in the listener, so
        // both checks follow the cell's position at that moment.
        if (maxCount!=0&&helper.getAdapterPosition() == maxCount - 1) {
            ((ImageView) helper.getView(R.id.ivFaceCommunity)).setImageResource(R.mipmap.index_gov_dj);
            helper.setText(R.id.tvContactLessee,"全部服务");

        } else {
            // Cells other than the shortcut load the entry's image url into the icon through the
            // app component's image loader.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(),
                    ImageConfigImpl.builder().url(item.getImageUrl()).imageView(helper.getView(R.id.ivFaceCommunity)).build());

        }


        // The listener is replaced on every bind and captures this bind's item, so a click acts on
        // the entry last bound to the cell.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("HomeMenuAdapter2","onClick");
                if (maxCount!=0&&helper.getAdapterPosition() == maxCount - 1) {
                    ARouter.getInstance().build("/index/allservice").navigation();
                }
                else {
                    // Entries with isLogin true go through EventBus under the tag
                    // "extra_index_home_jump" for a subscriber to handle. The others go straight
                    // to USCommUtil.routerJump.
                    if (item.isLogin()) {
                        // In the fixed community, the dialog lets the user either post the entry's
                        // jump url or post "/index/selectcommunity" on the same tag.
                        if("999999999".equals(LoginInfoManager.INSTANCE.getCommunityId())){
                            new HomeCommonDialog.Builder(getContext())
                                    .setTitle("欢迎体验"+item.getMenuName())
                                    .setIconRes(R.mipmap.index_bsyy_icon)
                                    .setCancelButton( "继续体验", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post(item.getJumpUrl(), "extra_index_home_jump");
                                        }
                                    })
                                    .setConfirmButton( "去我的社区", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post("/index/selectcommunity", "extra_index_home_jump");
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                        else {
                            Log.e("HomeMenuAdapter2","onClick EventBus post");
                            EventBus.getDefault().post(item.getJumpUrl(), "extra_index_home_jump");
                        }
                    } else {
                        USCommUtil.routerJump(getContext(), item.getJumpUrl(), 2);
                    }

                    // Hides only the badge view and leaves the entry's msgCount unchanged, so the
                    // next bind shows the badge again while the count stays positive. This runs
                    // only for clicks on cells that are not the shortcut.
                    helper.setVisible(R.id.tvDevURL, false);
                }
            }
        });


    }


}
