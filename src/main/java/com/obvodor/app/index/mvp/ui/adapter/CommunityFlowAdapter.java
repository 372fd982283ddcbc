/*
 * Renders communities as chips in one of three styles. The chip is drawn as selected when its
 * community id equals the one held by LoginInfoManager; otherwise its status flag picks between a
 * selectable style and a disabled style. Each branch sets a fixed drawable and text colour and
 * also pairs the view with skin attributes through SkinUtils.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.index.mvp.model.entity.Community;
import com.obvodor.app.usermanager.LoginInfoManager;

public class CommunityFlowAdapter extends BaseQuickAdapter<Community,BaseViewHolder> {

    public CommunityFlowAdapter() {
        super(R.layout.index_item_select_community_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community item) {
        helper.setText(R.id.tvName,item.getCommunityName());
        AppCompatTextView tvName = helper.getView(R.id.tvName);
        // TextUtils.equals treats two nulls as equal, so an item with a null id is drawn as
        // selected when the stored id is also null.
        if(TextUtils.equals(LoginInfoManager.INSTANCE.getCommunityId(),item.getCommunityId())){
            // 选中小区
            helper.setBackgroundResource(R.id.tvName,R.drawable.border_w1dp_r4dp_primay);
            helper.setTextColor(R.id.tvName,getContext().getResources().getColor(R.color.app_green76b4Ca));
            // The skin calls follow the fixed resources and pair this view with theme attributes
            // for its border, background and text.
            SkinUtils.setBorderAndBackColorSkin(tvName, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
            SkinUtils.setTextColorSkin(tvName, R.attr.ctzh__skin_main_color);
        }else{
            if(item.isStatus()){
                // 未选中小区
                helper.setBackgroundResource(R.id.tvName,R.drawable.bg_rec_cir4dp_f7fafd);
                helper.setTextColor(R.id.tvName,getContext().getResources().getColor(R.color.black_333333));
                SkinUtils.setBgColorSkin(tvName, R.attr.ctzh__skin_grayf7fafd);

            }else{
                // 不可选择项目 ，状态为false
                helper.setBackgroundResource(R.id.tvName,R.drawable.bg_rec_cir4dp_f5f5f5);
                // A fixed ARGB colour string rather than a colour resource is used for the
                // disabled text.
                helper.setTextColor(R.id.tvName, Color.parseColor("#80333333"));
                SkinUtils.setBgColorSkin(tvName, R.attr.ctzh__skin_grayf5);
            }

        }
    }

}
