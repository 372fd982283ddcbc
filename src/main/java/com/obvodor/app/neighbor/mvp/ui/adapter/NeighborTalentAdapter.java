/*
 * Binds each post record into a talent card. The card shows a top badge, avatar, nickname, a badge
 * chosen from postSource and authFlag, post time, a follow button and a red packet icon. It also
 * shows one cover picture, the content, a price, the talent tag, the community and the distance.
 * The visibility checks set their view in both branches, so a recycled row does not keep the
 * previous record's state. Taps on the avatar, name, follow button, tag and community name are
 * reported as child clicks.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.usermanager.LoginInfoManager;

public class NeighborTalentAdapter extends BaseQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    public NeighborTalentAdapter() {
        super(R.layout.neighboor_talent_item);
        addChildClickViewIds(R.id.ivHeader, R.id.tvName, R.id.tvFollow,R.id.tvDict,R.id.tvCommunityName);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostListEntity.RecordsBean recordsBean) {

        // setGone(false) shows the view and setGone(true) hides it, so only top-flagged posts show
        // ivTop.
        if (recordsBean.isTopFlag()){
            helper.setGone(R.id.ivTop,false);
        }else{
            helper.setGone(R.id.ivTop,true);
        }
        String header=recordsBean.getAvatarResUrl();
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        // An empty avatar URL falls back to the default header image. loadHeader receives the
        // context cast to Activity, so the adapter must be bound inside an Activity context.
        if(!TextUtils.isEmpty(header)){
            USCommUtil.loadHeader((Activity) getContext(),header, ivHeader);
        }else{
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        helper.setText(R.id.tvName,recordsBean.getNickname());
        //主要是判断帖子时于是邻居还是业主入驻后的蓝v标识
        boolean authFlag = recordsBean.isAuthFlag();
        int postSource = recordsBean.getPostSource();
        ImageView ivYezhu = helper.getView(R.id.ivYezhu);
        // postSource 2 always shows the neighbor_wuye badge, whatever authFlag is. Sources 1 and 3
        // show fans_yezhu only when authFlag is true, and any other source hides the badge.
        if(postSource == 2){
            ivYezhu.setVisibility(View.VISIBLE);
            ivYezhu.setImageResource(R.mipmap.neighbor_wuye);
        }else if (postSource == 1||postSource==3){
            if(authFlag){
                ivYezhu.setVisibility(View.VISIBLE);
                ivYezhu.setImageResource(R.mipmap.fans_yezhu);
            }else{
                ivYezhu.setVisibility(View.GONE);
            }
        }else{
            ivYezhu.setVisibility(View.GONE);
        }
        //时间展示
        helper.setText(R.id.tvPostTime, USCommUtil.getFormatDate4(recordsBean.getCreateTime()));
        //关注按钮判断 如果是自己不展示关注
        TextView tvFollow = helper.getView(R.id.tvFollow);
        // equals is called on the record's userId, so getUserId() must not return null. A post by
        // the logged-in user hides the follow button.
        if(recordsBean.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())){
            tvFollow.setVisibility(View.GONE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);
            //判断关注逻辑 relatType 1已关注 2未关注 3互关
            int relatType = recordsBean.getRelatType();
            // A relatType other than 1, 2 or 3 changes none of the text, icon, color or
            // background, so the view keeps what it last showed.
            if (relatType == 1) {
                tvFollow.setText("已关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.neighbor_follow_added), null, null, null);
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.app_gray58));
                tvFollow.setBackgroundResource(R.drawable.border_w1dp_r13dp_grayd2);
            } else if (relatType == 2) {
                tvFollow.setText("关注");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.neighbor_follow_add), null, null, null);
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                tvFollow.setBackgroundResource(R.drawable.border_w1dp_r13dp_green);
            } else if (relatType == 3) {
                tvFollow.setText("已互关");
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.neighbor_follow_each_other), null, null, null);
                tvFollow.setTextColor(getContext().getResources().getColor(R.color.app_gray58));
                tvFollow.setBackgroundResource(R.drawable.border_w1dp_r13dp_grayd2);
            }

        }

        boolean hasPacket = recordsBean.isHasPacket();
        boolean redStatus = recordsBean.isRedStatus();
        ImageView ivRedPackage=helper.getView(R.id.ivRedPackage);
        // The red packet icon appears only when hasPacket is true; redStatus then chooses the
        // opened or unopened image.
        if(hasPacket){
            ivRedPackage.setVisibility(View.VISIBLE);
            if(redStatus){
                ivRedPackage.setImageResource(R.mipmap.neighbor_red_package_open);
            }else{
                ivRedPackage.setImageResource(R.mipmap.neighbor_red_package);
            }
        }else{
            ivRedPackage.setVisibility(View.GONE);
        }

        //图片
        ImageView ivPic = helper.getView(R.id.ivPic);
        String imgUrl = recordsBean.getImgUrl();

        ImageView ivPlay = helper.getView(R.id.ivPlay);
        RelativeLayout rlPic = helper.getView(R.id.rlPic);

        String videoUrl = recordsBean.getVideoUrl();

        // A video URL takes precedence over images. The play icon shows, and a frame image is
        // requested by appending the OSS video snapshot parameters to the URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            rlPic.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            videoUrl = videoUrl + "?x-oss-process=video" + "/" + "snapshot,t_1,m_fast,ar_auto";
            USCommUtil.loadPic(getContext(), videoUrl, ivPic);
        } else {
            ivPlay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(imgUrl)) {
                // imgUrl holds comma-separated URLs, and only the first one loads. For example,
                // "a.jpg,b.jpg" loads a.jpg, while a string of only commas splits to an empty
                // array and hides rlPic.
                String[] pic = imgUrl.split(",");
                if (pic != null && pic.length > 0) {
                    rlPic.setVisibility(View.VISIBLE);
                    USCommUtil.loadPic(getContext(), pic[0], ivPic);
                } else {
                    rlPic.setVisibility(View.GONE);
                }
            } else {
                rlPic.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tvTitle,recordsBean.getContent());
        // The 11 dp size applies only to "起", the last span appended. When detailVo is null the
        // price part is empty and "起" alone is shown.
        SpanUtils
                .with(helper.getView(R.id.Money))
                .append(recordsBean.getDetailVo()==null?"":"¥"+recordsBean.getDetailVo().getSellPrice()).append("起").setFontSize(11,true)
                .create();
        // tagCode must be a numeric string, because Integer.parseInt throws on null or non-numeric
        // text. The number is looked up in NeighborTalentDict and shown as "# name #".
        helper.setText(R.id.tvDict,"# " + NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(recordsBean.getTagCode()))+" #");
        helper.setText(R.id.tvCommunityName,recordsBean.getCommunityName());

        helper.setText(R.id.tvDistance,USCommUtil.getDistance(recordsBean.getDistance()));




    }
}
