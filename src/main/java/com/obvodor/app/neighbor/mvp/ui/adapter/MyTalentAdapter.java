/*
 * Binds one row of the user's own talent posts. The row shows a cover from the video snapshot or
 * the first image, the title, the price, the tag label, a tip line chosen by tipType, the comment
 * count and the community name. The action row appears only when the post's user id matches the
 * logged-in user. Each button is colored green or gray by its enabled flag. Status, 1 for online
 * and 2 for offline, sets the tvXia label and, together with tipType, decides which offline badge
 * shows.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.usermanager.LoginInfoManager;

/**
 * @Description:我的才艺
 */
public class MyTalentAdapter extends BaseQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    public MyTalentAdapter() {
        super(R.layout.neighbor_my_talent_item);
        // These five views send taps to the item-child click listener, so the host can handle each
        // action separately from a tap on the row.
        addChildClickViewIds(R.id.tvUpdate,R.id.tvModify,R.id.tvXia,R.id.tvXiaoquName,R.id.tvDict);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostListEntity.RecordsBean bean) {

        String videoUrl=bean.getVideoUrl();
        RelativeLayout rlVideo=holder.getView(R.id.rlVideo);
        ImageView ivVideo=holder.getView(R.id.ivVideo);
        ImageView ivPlay=holder.getView(R.id.ivPlay);
        // Video takes priority over images. With no video, the first comma-separated image URL is
        // the cover, and with no image the cover block is hidden.
        if (TextUtils.isEmpty(videoUrl)){
            ivPlay.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.getImgUrl())){
                rlVideo.setVisibility(View.GONE);
            }else {
                rlVideo.setVisibility(View.VISIBLE);
                String[] split=bean.getImgUrl().split(",");
                USCommUtil.loadPic(getContext(),split[0],ivVideo);
            }
        }else {
            ivPlay.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.VISIBLE);
            String url = videoUrl + "?x-oss-process=video/snapshot," + "t_1" + "," + "m_fast" + "," + "ar_auto";
            USCommUtil.loadPic(getContext(),url, ivVideo);
        }
        holder.setText(R.id.tvTitle,bean.getContent());
        TextView tvPrice=holder.getView(R.id.tvPrice);

        // The price is '¥' plus sellPrice, followed by a smaller '元起' at 12dp. For example,
        // sellPrice 80 gives ¥80元起, and without detailVo only 元起 remains.
        SpanUtils.with(tvPrice)
                .append(bean.getDetailVo()==null ? "" : "¥" + bean.getDetailVo().getSellPrice())
                .append("元起").setFontSize(12,true)
                .create();

        if (bean.isTagCodeStatus()){
            holder.setTextColor(R.id.tvDict,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
        }else {
            holder.setTextColor(R.id.tvDict,getContext().getResources().getColor(R.color.app_graybf));
        }

        // The tag code is parsed as an integer and mapped through NeighborTalentDict, then wrapped
        // as '# label #'. Its color, set just above, follows tagCodeStatus.
        holder.setText(R.id.tvDict,"# "+NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(bean.getTagCode())) + " #");

        /**
         * 提示类型 0.无提示 1.达人审核通过可上架 2.此标签不可用 3.还剩xx天可上架 4.置顶天数还剩xx天
         */
        int tipType = bean.getTipType();
        // tipType 0 makes tvStatus invisible but keeps its space. Any other type makes it visible
        // again before setting text, so a recycled row toggles correctly. Example: tipType 3 with
        // upDays 5 shows 还剩5天可上架.
        if (tipType == 0) {
            /**
             * 文字提示
             */
            holder.setVisible(R.id.tvStatus,false);
        } else {
            holder.setGone(R.id.tvStatus,false);
            if (tipType == 1) {
                holder.setText(R.id.tvStatus,"达人审核通过可上架");
            } else if (tipType == 2) {
                holder.setText(R.id.tvStatus,"此标签不可用");
            } else if (tipType == 3) {
                holder.setText(R.id.tvStatus,"还剩"+bean.getUpDays()+"天可上架");
            } else if (tipType == 4) {
                holder.setText(R.id.tvStatus,"置顶天数还剩"+bean.getTopDays()+"天");
            }
        }
        holder.setText(R.id.tvCommentNum,""+bean.getCommentNum());
        holder.setText(R.id.tvXiaoquName,bean.getCommunityName());
        // ================== 操作逻辑

        /**
         * 是否有操作权限
         */
        if (bean.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
            holder.setGone(R.id.rlAction,false);
        } else {
            holder.setGone(R.id.rlAction,true);
        }
        /**
         * 一键更新
         */
        if (bean.isUpdateStatus()){
            holder.setTextColor(R.id.tvUpdate,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
            holder.setBackgroundResource(R.id.tvUpdate,R.drawable.border_w1dp_r2dp_green);
        }else {
            holder.setTextColor(R.id.tvUpdate,getContext().getResources().getColor(R.color.app_graybf));
            holder.setBackgroundResource(R.id.tvUpdate,R.drawable.border_w1dp_r2dp_graydf);
        }
        /**
         * 修改
         */
        if (bean.isModifyStatus()){
            holder.setTextColor(R.id.tvModify,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
            holder.setBackgroundResource(R.id.tvModify,R.drawable.border_w1dp_r2dp_green);
        }else {
            holder.setTextColor(R.id.tvModify,getContext().getResources().getColor(R.color.app_graybf));
            holder.setBackgroundResource(R.id.tvModify,R.drawable.border_w1dp_r2dp_graydf);
        }

        /**
         * 1—在线 2—下架
         */
        int status = bean.getStatus();
        boolean upstatus=bean.isUpStatus();
        // Status 1 labels tvXia 下架 and status 2 labels it 上架. In both cases upstatus picks the
        // green enabled style or the gray one.
        if (status == 1) {

            holder.setText(R.id.tvXia,"下架");

            if (upstatus){

                holder.setTextColor(R.id.tvXia,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                holder.setBackgroundResource(R.id.tvXia,R.drawable.border_w1dp_r2dp_green);
            }else {
                holder.setTextColor(R.id.tvXia,getContext().getResources().getColor(R.color.app_graybf));
                holder.setBackgroundResource(R.id.tvXia,R.drawable.border_w1dp_r2dp_graydf);
            }

        } else if (status == 2) {

            holder.setText(R.id.tvXia,"上架");
            /**
             * upstatus==false 代表 不可用
             */
            if (upstatus){

                holder.setTextColor(R.id.tvXia,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                holder.setBackgroundResource(R.id.tvXia,R.drawable.border_w1dp_r2dp_green);
            }else {
                holder.setTextColor(R.id.tvXia,getContext().getResources().getColor(R.color.app_graybf));
                holder.setBackgroundResource(R.id.tvXia,R.drawable.border_w1dp_r2dp_graydf);
            }
        }

        // ivOff shows only for status 2. tipType 3 picks platform_off, 0 or 4 picks owner_off, and
        // any other tipType hides it.
        if (status==2){
            holder.setGone(R.id.ivOff,false);
            if (tipType==3){
                holder.setImageResource(R.id.ivOff,R.mipmap.platform_off);
            }else {
                if (tipType == 0 || tipType == 4) {
                    holder.setImageResource(R.id.ivOff,R.mipmap.owner_off);
                } else {

                    holder.setGone(R.id.ivOff,true);
                }
            }
        }else {
            holder.setGone(R.id.ivOff,true);
        }


    }


}
