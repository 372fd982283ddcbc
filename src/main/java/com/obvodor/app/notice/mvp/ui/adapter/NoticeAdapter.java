/*
 * Binds each notice to a list row: title, times, community, share and like counts, a category
 * label, a tag icon and an expandable body. When the notice's content list holds images, the
 * collapsed body shows only its text parts, and expanding it swaps in a rebuilt column of image
 * and text views. Expanding the body in every case also calls queryRedPacket, which reads a cached
 * dictionary from preferences and asks RedPacketPresenter to run each matching query. Share and
 * like taps call NoticePresenter, then change the counts shown in the row in place.
 */
package com.obvodor.app.notice.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.obvodor.app.R;
import com.obvodor.app.app.base.USBaseActivity;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.app.widget.ExpandableTextView;
import com.obvodor.app.app.widget.sharemanager.ShareDialog;
import com.obvodor.app.app.widget.sharemanager.ShareManager;
import com.obvodor.app.app.widget.verificationcodeinputview.DensityUtils;
import com.obvodor.app.index.mvp.model.entity.RedPacketDictEntity;
import com.obvodor.app.index.mvp.presenter.RedPacketPresenter;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.obvodor.app.notice.mvp.presenter.NoticePresenter;
import com.obvodor.app.notice.mvp.ui.ContentUtils;

import java.util.List;

/**
 * The activity and presenter are kept only for use inside click handlers: the share dialog, the
 * red-packet query, and the share and praise calls.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeListEntity.NoticeEntity, BaseViewHolder> {
    NoticePresenter mPresenter;
    USBaseActivity activity;
    public NoticeAdapter(USBaseActivity activity, NoticePresenter mPresenter) {
        // Every row uses the single notice_adapter_item layout. The view types from
        // getItemViewType only separate rows for recycling.
        super(R.layout.notice_adapter_item);
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListEntity.NoticeEntity item) {
        helper.setText(R.id.tvNoticeTitle, item.getTitle());
        // The operation time is formatted by USCommUtil.getFormatDate, and a fixed suffix is
        // appended.
        helper.setText(R.id.tvNoticeTime,USCommUtil.getFormatDate(item.getOperationTime()) + "发布");
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        helper.setText(R.id.tvSignature, item.getSignature());
        helper.setText(R.id.tvPublishDate, item.getPublishDate());
        helper.setText(R.id.tvShare, USCommUtil.getFormatNum(item.getShareCount()));

        LinearLayout imgTxtContent = helper.getView(R.id.imgTxtContent);
        ExpandableTextView tvContent = helper.getView(R.id.tvContent);
        TextView tvLike = helper.getView(R.id.tvLike);

        tvLike.setText(USCommUtil.getFormatNum(item.getPraiseCount()));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each branch sets
        // bounds to the drawable's minimum size before attaching it.
        if (item.getIsPraise()) {
            Drawable dianzan = getContext().getResources().getDrawable(R.mipmap.index_neighbor_zan);
            dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
            tvLike.setCompoundDrawables(dianzan, null, null, null);
        }else{
            Drawable dianzan = getContext().getResources().getDrawable(R.mipmap.neighbor_zan_gray_icon);
            dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
            tvLike.setCompoundDrawables(dianzan, null, null, null);

        }

        // Both branches set visibility, so a row rebound for another notice never keeps the
        // previous marker. It shows when the delete flag is set or the status equals 8.
        if(item.isDeleteFlag()||item.getStatus()==8){
           helper.setVisible(R.id.tvRevoke,true);
        }else{
            helper.setVisible(R.id.tvRevoke,false);
        }    

        setCategory(item.getCateId(),helper.getView(R.id.tvCategory));
        setTag(item.getTagId(),helper.getView(R.id.ivTag));

        // Signature and publish date start hidden on every bind, and tvContent then receives
        // references to both views.
        helper.setGone(R.id.tvSignature,true);
        helper.setGone(R.id.tvPublishDate,true);

        tvContent.setTextView((TextView)helper.getView(R.id.tvSignature),(TextView)helper.getView(R.id.tvPublishDate));
        // Each bind restores text mode, because an earlier expand may have left tvContent gone and
        // the image container visible.
        tvContent.setVisibility(View.VISIBLE);
        imgTxtContent.setVisibility(View.GONE);

        // This resets to false, and it is set to true below only when the content list holds at
        // least one image.
        tvContent.setNeedAlwaysShowExpend(false);

        // A notice carries either a structured content list or, when that list is null, a single
        // content string.
        List<NoticeListEntity.NoticeContentEntity> contentList = item.getContentList();
        if(contentList != null){
            boolean hasIamge = false;
            StringBuilder sb = new StringBuilder();
            for (NoticeListEntity.NoticeContentEntity content: contentList
                 ) {
                if("image".equals(content.getType())){
                    hasIamge = true;
                }else {
                    sb.append("　　");
                    sb.append(content.getContent());
                    sb.append("\n");
                }
            }
            if(hasIamge){
                tvContent.setNeedAlwaysShowExpend(true);

                // The listener ignores the status. It clears the container before adding views, so
                // repeated clicks rebuild the column instead of duplicating it. Parts keep their
                // original order, images included.
                tvContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType status) {
                        imgTxtContent.setVisibility(View.VISIBLE);
                        imgTxtContent.removeAllViews();
                        tvContent.setVisibility(View.GONE);
                        for (NoticeListEntity.NoticeContentEntity contentEntity: contentList
                        ) {
                            if("image".equals(contentEntity.getType())){
                                ImageView imageView = new ImageView(getContext());
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                // Glide loads the image from the part's content value, and a tap
                                // opens it full screen with ImagePreview. The download button is
                                // off there, and the view closes on a drag up or down.
                                Glide.with(getContext()).load(contentEntity.getContent()).into(imageView);
                                imgTxtContent.addView(imageView);
                                imageView.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view) {
                                        ImagePreview.getInstance()
                                                .setContext(getContext())
                                                .setShowDownButton(false)
                                                .setEnableDragClose(true)
                                                .setEnableUpDragClose(true)
                                                .setImage(contentEntity.getContent())
                                                .start();
                                    }
                                });
                            }else{
                                // Each text part gets its own ExpandableTextView with expanding
                                // turned off, so the expanded view shows all of its text.
                                ExpandableTextView  tv = new ExpandableTextView(getContext());
                                tv.setSelfTextColor(Color.parseColor("#5DD5C8"));
                                tv.setTextColor(Color.parseColor("#5c5c5c"));
                                // This adds 15dp of extra spacing between lines, converted to
                                // pixels, with a spacing multiplier of 1.
                                tv.setLineSpacing(DensityUtils.dp2px(getContext(),15),1f);
                                tv.setTextSize(15);
                                tv.setNeedSelf(true);
                                tv.setNeedExpend(false);
                                tv.setContent(contentEntity.getContent());
                                imgTxtContent.addView(tv);
                            }
                        }
                        queryRedPacket(item);
                    }
                });
            }else{
                // With text only, expanding is handled by tvContent itself, and the listener only
                // fires the red-packet query.
                tvContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                    @Override
                    public void onClick(StatusType status) {
                        queryRedPacket(item);
                    }
                });
            }

            tvContent.setContent(sb.toString());
        }else{
            tvContent.setContent(item.getContent());
            tvContent.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                @Override
                public void onClick(StatusType status) {
                    queryRedPacket(item);
                }
            });
        }

        helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the title in book-title brackets, followed by the notice
                // content converted by ContentUtils.jsonToText.
                ShareDialog dialog = new ShareDialog(activity, item.getShareUrl(),"《"+item.getTitle()+"》"+ContentUtils.jsonToText(item.getContent()), item.getCommunityName(), false);
                dialog.setShareSuccessCallback(new ShareManager.ShareSuccessCallback() {
                    @Override
                    public void shareSuccess() {
                        // After the presenter call, the new count is worked out from the button's
                        // current text. "3" becomes 4, and empty text counts as 0. If parsing
                        // throws, i stays 0, so the button shows 1.
                        mPresenter.noticeShare(item.getId());
                        TextView tvShare = (TextView)v;


                        int i = 0;
                        try {
                            String s = tvShare.getText().toString();
                            i = Integer.valueOf("".equals(s) ? "0" : s);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        i++;
                        tvShare.setText(""+ USCommUtil.getFormatNum(i));
                    }
                });
                dialog.show();
            }
        });
        helper.getView(R.id.tvLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The praise request goes out first, and then the row toggles locally. For
                // example, "5" while unpraised becomes 6 with the coloured icon, and "5" while
                // praised becomes 4 with the gray one. The item's flag changes too, so a later
                // bind draws the matching icon.
                mPresenter.noticePraise(item.getId(),item.getPublishDate());

                TextView tv = (TextView)v;

                int i = 0;
                try {
                    String s = tv.getText().toString();
                    i = Integer.valueOf("".equals(s) ? "0" : s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(!item.getIsPraise()){
                    item.setIsPraise(true);
                    tv.setText(""+ USCommUtil.getFormatNum(++i));
                    Drawable dianzan = getContext().getResources().getDrawable(R.mipmap.index_neighbor_zan);
                    dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                    tvLike.setCompoundDrawables(dianzan, null, null, null);
                }else{
                    item.setIsPraise(false);
                    tv.setText(""+ USCommUtil.getFormatNum(--i));
                    Drawable dianzan = getContext().getResources().getDrawable(R.mipmap.neighbor_zan_gray_icon);
                    dianzan.setBounds(0, 0, dianzan.getMinimumWidth(), dianzan.getMinimumHeight());
                    tvLike.setCompoundDrawables(dianzan, null, null, null);
                }

            }
        });
    }


    /**
     * A null id leaves the icon untouched. Each listed id sets a fixed mipmap, and one of them
     * clears the image. An unlisted id leaves whatever the reused view already showed.
     */
    void setTag(String tagId,ImageView iv){

        if(tagId==null){
            return;
        }
        switch (tagId){
            case "445a5a76-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_water);
                break;
            case "51331ef0-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_bulb);
                break;
            case "5be0bd1d-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_money);
                break;
            case "63b1d51f-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_drug);
                break;
            case "6b9d497d-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_trash);
                break;
            case "73330b2c-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageResource(R.mipmap.notice_flag);
                break;
            case "7b7141ac-2099-11ea-8065-ac1f6bd6993a":
                iv.setImageDrawable(null);
                break;
        }

    }













    /**
     * The mapping runs in two steps: a fixed id becomes a code from 0 to 4, then the code picks
     * the label and the coloured background. The codes do not follow the order of the ids; the
     * third id maps to 4. An unlisted id keeps -1, no case matches, and the view is left as it
     * was.
     */
    void setCategory(String cateId,TextView tv){

        if(cateId==null){
            return;
        }
        int cate  = -1;
        switch (cateId){
            case "94d20f86-2099-11ea-8065-ac1f6bd6993a":
                /*通知*/
                cate  = 0;
                break;
            case "9b141ee5-2099-11ea-8065-ac1f6bd6993a":
                /*提示*/
                cate  = 1;
                break;
            case "a0b9bda7-2099-11ea-8065-ac1f6bd6993a":
                /*紧急*/
                cate  = 4;
                break;
            case "ab01a992-2099-11ea-8065-ac1f6bd6993a":
                /*活动*/
                cate  = 2;
                break;
            case "b3795c40-2099-11ea-8065-ac1f6bd6993a":
                /*新闻*/
                cate  = 3;
                break;
        }
        switch (cate){
            case 0:
                tv.setText("通知");
                tv.setBackgroundResource(R.drawable.notice_category_blue);
                break;
            case 1:
                tv.setText("提示");
                tv.setBackgroundResource(R.drawable.notice_category_orange);
                break;
            case 2:
                tv.setText("活动");
                tv.setBackgroundResource(R.drawable.notice_category_yellow);
                break;
            case 3:
                tv.setText("新闻");
                tv.setBackgroundResource(R.drawable.notice_category_pink);
                break;

            case 4:
                tv.setText("紧急");
                tv.setBackgroundResource(R.drawable.notice_category_red);
                break;
        }
    }

    /**
     * The stable id is just the adapter position, so it follows the row's place in the list, not
     * the notice it holds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position has its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The cached "redPacketDict" string is read from the default SPUtils store and parsed with
     * Gson into RedPacketDictEntity. A missing or empty string, or an empty result list, does
     * nothing. A query runs for every entry whose action name equals the fixed string, so several
     * matches mean several calls. Each call passes that entry's action and position ids along with
     * the notice's community id.
     */
    void queryRedPacket(NoticeListEntity.NoticeEntity item){
        String jsonStr = SPUtils.getInstance().getString("redPacketDict");
        if (!StringUtils.isEmpty(jsonStr)) {
            RedPacketDictEntity redPacketDictEntity = GsonUtils.fromJson(jsonStr, RedPacketDictEntity.class);

            if(redPacketDictEntity!=null&&redPacketDictEntity.getResult()!=null&&redPacketDictEntity.getResult().size()>0){
                for (RedPacketDictEntity.ResultBean result:redPacketDictEntity.getResult()
                ) {
                    if(result!=null&&"点击公告全文".equals(result.getActionName())){


                        RedPacketPresenter.INSTANCE.redPacketQuery(activity,result.getActionId(),result.getPositionId(),item.getCommunityId());
                    }
                }
            }

        }
    }

}
