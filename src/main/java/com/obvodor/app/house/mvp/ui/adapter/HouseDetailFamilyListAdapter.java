/*
 * Binds each ShareBean to a family-member row: name, a phone icon when a number exists, a circular
 * avatar, and a verification icon tinted with a skin colour. The verification icon is hidden when
 * the adapter is built with isGuardComm true. The name, delete and verification views report child
 * clicks to the host.
 */
package com.obvodor.app.house.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class HouseDetailFamilyListAdapter extends BaseQuickAdapter<HouseInfoOwnerEntity.ShareBean, BaseViewHolder> {
    boolean isGuardComm;

    public HouseDetailFamilyListAdapter(boolean isGuardComm) {
        super(R.layout.house_detail_family_item);

        this.isGuardComm = isGuardComm;
        addChildClickViewIds(R.id.tvName,R.id.tvDelete,R.id.ivCertified);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseInfoOwnerEntity.ShareBean item) {
        helper.setText(R.id.tvName, item.getSharedName());
        // The flag is fixed at construction, so it hides or shows this icon on every row alike.
        helper.setGone(R.id.ivCertified,isGuardComm);
        ImageView ivPhone = (ImageView) helper.getView(R.id.ivPhone);

        // isEmpty is true for both null and "", so either one hides the phone icon.
        if(StringUtils.isEmpty(item.getSharedPhone())){
            ivPhone.setVisibility(View.GONE);
        }else {
            ivPhone.setVisibility(View.VISIBLE);
        }
        // Loaded through the app component's image loader with a circle crop; a failed load shows
        // the default head icon.
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl
                .builder()
                .url(item.getUserUrl())//图片链接
                .errorPic(R.mipmap.house_userhead_icon)
                .isCircle(true)
                .imageView(helper.getView(R.id.ivHead))
                .build());
        ImageView ivCertified = helper.getView(R.id.ivCertified);
        //认证标记 1-已认证 2-已拍摄 3-未拍摄
        switch (item.getVerifyType()){
            case 1:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_green_icon);
                SkinUtils.setImageColorSkin(ivCertified,R.attr.ctzh__skin_main_color);
                break;
            case 2:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_green_icon);
                SkinUtils.setImageColorSkin(ivCertified,R.attr.ctzh__skin_main_color);
                break;
            case 3:
                helper.setImageResource(R.id.ivCertified,R.mipmap.house_face_gray_icon);
                SkinUtils.setImageColorSkin(ivCertified,R.attr.ctzh__skin_grayb4);
                break;
            default:
                break;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position and state left by the default branch cannot pass to another row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
