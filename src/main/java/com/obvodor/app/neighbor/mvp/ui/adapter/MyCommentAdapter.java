/*
 * Binds the user's comment and like records as a multi-type list. Every row gets the same header:
 * avatar, nickname, time, a comment line and an optional quoted reply. The row's view type then
 * picks a normal-post, vote-post or talent-post preview of the post it refers to. Normal posts
 * vary further by tag code: they show a price row, or a chip list that initHouseRecy or
 * initCarRecy builds into the nested rvHouse RecyclerView. Holders are recycled, so each branch
 * sets the visibility of the views it touches both ways, so that the previous row's state does not
 * carry over.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.DetailVoBean;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.ReplyCommentBean;
import com.library.flowlayout.FlowLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description:我的评论
 */
public class MyCommentAdapter extends BaseMultiItemQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    /**
     * The entity's item type selects one of the three layouts: 0 for a normal post, 1 for a vote
     * post and 2 for a talent post. convert reads the same value back through getItemViewType to
     * choose its branch.
     */
    public MyCommentAdapter(List<PostListEntity.RecordsBean> data) {
        super(data);
        addItemType(0,R.layout.neighbor_mycomment_item);
        addItemType(1,R.layout.neighbor_mycommen_vote_item);
        addItemType(2,R.layout.neighbor_mycomment_talent);

        // Taps on the header block and on the post preview go to the adapter's item-child click
        // listener, so the host can tell them apart from a tap on the whole row.
        addChildClickViewIds(R.id.rlHeader,R.id.llPostDetail);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PostListEntity.RecordsBean item) {
        ImageView ivHeader=helper.getView(R.id.ivHeader);
        TextView tvName=helper.getView(R.id.tvName);
        ImageView ivYezhu=helper.getView(R.id.ivYezhu);
        ImageView tvDaren=helper.getView(R.id.tvDaren);
        TextView tvPostTime=helper.getView(R.id.tvPostTime);
        // An empty avatar URL falls back to the default header image. Setting it explicitly also
        // replaces whatever image a recycled holder still showed.
        String data = item.getAvatarResUrl();
        if (!TextUtils.isEmpty(data)) {
            USCommUtil.loadHeader(getContext(), data, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        tvName.setText(item.getNickname());
        String createTime = item.getCreateTime();
        if (!TextUtils.isEmpty(createTime)){
            tvPostTime.setText(USCommUtil.getFormatDate4(createTime));
        }

        /**
         * 达人
         */
        if (item.isSkillUser()){
            tvDaren.setVisibility(View.VISIBLE);
        }else {
            tvDaren.setVisibility(View.GONE);
        }
        /**
         * 我的评论
         */
        TextView tvComment=helper.getView(R.id.tvComment);
        // Type 1 is a like on the post and type 2 a like on a comment, which quotes that comment.
        // Any other value is treated as a reply. When a reply nickname exists it is prefixed with
        // a highlighted '@name：'; for example, nickname A and comment hi give '回复 @A：hi', with
        // '@A：' in the primary color.
        int type = item.getType();
        if (type == 1) {
            tvComment.setText("赞了你的帖子");
        } else if (type == 2) {
            tvComment.setText("赞了你的评论："+item.getComment());
        } else {
            if (!TextUtils.isEmpty(item.getReplyNickname())) {
                SpanUtils.with(tvComment)
                        .append("回复" + " ")
                        .append("@" + item.getReplyNickname() + "：")
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8))
                        .append(item.getComment())
                        .create();
            } else {
                tvComment.setText(item.getComment());
            }
        }

        /**
         * 二级评论
         */
        TextView tvSecondComment=helper.getView(R.id.tvSecondComment);
        ReplyCommentBean replyComment = item.getReplyComment();
        // The quoted reply prefers replyNickname and falls back to nickname. Only when both are
        // empty is the '@' prefix dropped. In the span branch a null comment text becomes an empty
        // string.
        if (replyComment != null) {
            tvSecondComment.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getReplyComment().getReplyNickname()) && TextUtils.isEmpty(item.getReplyComment().getNickname()) ) {
                /**
                 * 都为空的话 就不需要显示了"@"
                 */
                tvSecondComment.setText(item.getReplyComment().getComment());
            }else {
                SpanUtils
                        .with(tvSecondComment)
                        .append("@" + (TextUtils.isEmpty(item.getReplyComment().getReplyNickname()) ? item.getReplyComment().getNickname() : item.getReplyComment().getReplyNickname()) + "：")
                        .setForegroundColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8))
                        .append(item.getReplyComment().getComment() == null ? "" : item.getReplyComment().getComment())
                        .create();
            }

        } else {
            tvSecondComment.setVisibility(View.GONE);
        }



        /**
         * 帖子是删除状态
         */
        boolean isdeletPost=item.isIsdeletPost();

        // The view type, not the tag code, chooses the branch. The deleted flag read above is
        // handled inside each branch because the three layouts have different placeholder views.
        int itemViewType = helper.getItemViewType();
        if (itemViewType==0){
            /**
             * 普通贴
             */
            RelativeLayout rlPic=helper.getView(R.id.rlPic);
            TextView tvContent=helper.getView(R.id.tvContent);


                // A deleted normal post shows only the placeholder text. It hides the picture
                // block, llUsed, rvHouse and ivYezhu.
                if (isdeletPost){
                    tvContent.setText("该帖子已被删除");
                    tvContent.setVisibility(View.VISIBLE);
                    rlPic.setVisibility(View.GONE);
                    helper.setGone(R.id.llUsed,true);
                    helper.setGone(R.id.rvHouse,true);
                    ivYezhu.setVisibility(View.GONE);
                }else {
                    helper.setGone(R.id.llUsed,true);
                    helper.setGone(R.id.rvHouse,true);
                    tvContent.setVisibility(View.VISIBLE);
                    ivYezhu.setVisibility(View.GONE);

                    ImageView ivSellStatus=helper.getView(R.id.ivSellStatus);
                    /**
                     * 标签code
                     */
                    String tagCode = item.getTagCode();

                    /**
                     * 帖子分类
                     */
                    int postType = item.getPostType();

                    // The sold flag from detailVo takes priority. Otherwise the off-the-shelf icon
                    // appears only when the post type matches its tag's dictionary label and
                    // status is 2. The matching pairs are parking rent or sale for type 3, house
                    // rent for type 2 and second-hand sale for type 4. Example: postType 2 with a
                    // tag that maps to 房屋出租 and status 2 shows neighbor_off_the_shelf, while
                    // status 1 hides the icon.
                    boolean sellStatus=false;
                    DetailVoBean detailVo=item.getDetailVo();
                    if (detailVo!=null){
                        sellStatus=detailVo.isSellStatus();
                    }
                    if (sellStatus){
                        /**
                         * 已售出，为否状态招租，购租就不显示
                         */
                        ivSellStatus.setVisibility(View.VISIBLE);
                        ivSellStatus.setImageResource(R.mipmap.neighbor_sold);
                    }else {
                        // A null or empty tag code hides the icon and skips the dictionary lookup,
                        // which needs a numeric code.
                        if (tagCode==null || tagCode.equals("")){
                            /**
                             * 如果 null 或 "" ，就不用设置了
                             */
                            ivSellStatus.setVisibility(View.GONE);
                        }else {
                            if ((postType==3 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租"))
                                    || (postType==3 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售"))
                                    || (postType==2 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租"))
                                    || (postType==4 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售"))){
                                if (item.getStatus()==2){
                                    ivSellStatus.setVisibility(View.VISIBLE);
                                    ivSellStatus.setImageResource(R.mipmap.neighbor_off_the_shelf);
                                }else {
                                    /**
                                     * 普通状态下不显示
                                     */
                                    ivSellStatus.setVisibility(View.GONE);
                                }
                            }else {

                                ivSellStatus.setVisibility(View.GONE);
                            }
                        }

                    }



                    ImageView ivPic=helper.getView(R.id.ivPic);
                    ImageView ivPlay=helper.getView(R.id.ivPlay);

                    String videoUrl = item.getVideoUrl();
                    String imgUrl = item.getImgUrl();
                    // Video takes priority over images. A video gets the play overlay and a cover
                    // URL made by appending an x-oss-process video/snapshot query to the video
                    // URL, loaded like any image. Without a video, only the first comma-separated
                    // image URL is loaded; for example, 'a.jpg,b.jpg' loads a.jpg.
                    if (TextUtils.isEmpty(videoUrl)) {
                        /**
                         * 没有视频
                         */
                        ivPlay.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(imgUrl)){
                            rlPic.setVisibility(View.GONE);
                        }else {

                            // A string made only of commas splits into an empty array, because
                            // trailing empty strings are dropped, so that case hides the picture
                            // block.
                            String[] split = imgUrl.split(",");
                            if (split!=null && split.length>0){
                                rlPic.setVisibility(View.VISIBLE);
                                /**
                                 * 取图片第一张
                                 */
                                USCommUtil.loadPic(getContext(), split[0], ivPic);
                            }else {
                                rlPic.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        rlPic.setVisibility(View.VISIBLE);
                        ivPlay.setVisibility(View.VISIBLE);
                        String url = videoUrl + "?x-oss-process=video/snapshot," + "t_1" + "," + "m_fast" + "," + "ar_auto";
                        USCommUtil.loadPic(getContext(), url, ivPic);
                    }

                    /**
                     * 设置帖子内容
                     */
                    if (isdeletPost){
                        tvContent.setText("该帖子已被删除");
                    }else {
                        tvContent.setText(""+item.getContent());
                        // Long content ends in an ellipsis. The line limit itself is set per tag
                        // code below, since the TextView keeps the limit from the previous row.
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    }

                    // The tag code decides the content preview. Tag 5 shows the llUsed price row,
                    // 1 and 2 show house chips, 3 and 7 show parking chips, and any other value
                    // shows plain text up to two lines. A null tag code keeps the layout set
                    // above, with llUsed and rvHouse hidden.
                    if (item.getTagCode()!=null){
                        if (item.getTagCode().equals("5")){
                            if (TextUtils.isEmpty(item.getContent())){
                                tvContent.setVisibility(View.GONE);
                            }else {
                                tvContent.setVisibility(View.VISIBLE);
                                tvContent.setMaxLines(1);
                            }
                            helper.setGone(R.id.llUsed,item.getDetailVo()==null);
                            helper.setGone(R.id.rvHouse,true);

                            // Without a detail object the price row stays hidden; with one it
                            // must carry both prices.
                            if (item.getDetailVo()!=null){
                                // Prices pass through BigDecimal with trailing zeros stripped and
                                // are printed in plain notation. A value of 12.50 shows as ¥12.5,
                                // and 100 shows as ¥100 rather than 1E+2.
                                helper.setText(R.id.tvPrice, "¥" + new BigDecimal(item.getDetailVo().getBuyPrice()).stripTrailingZeros().toPlainString());
                                helper.setText(R.id.tvNowPrice, "¥" + new BigDecimal(item.getDetailVo().getSellPrice()).stripTrailingZeros().toPlainString());
                            }
                            TextView tvPrice=helper.getView(R.id.tvPrice);
                            // tvPrice, holding the buy price, is drawn struck through next to
                            // tvNowPrice, which holds the sell price.
                            tvPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);

                        }else if (item.getTagCode().equals("1")){
                            /**
                             * 租房
                             */
                            tvContent.setVisibility(View.GONE);
                            helper.setGone(R.id.llUsed,true);
                            helper.setGone(R.id.rvHouse,false);

                            RecyclerView rvHouse=helper.getView(R.id.rvHouse);
                            // isNotRent false adds the monthly rent chip as a third entry.
                            initHouseRecy(rvHouse,item,false);



                        }else if (item.getTagCode().equals("2")){

                            /**
                             * 售房
                             */
                            if (TextUtils.isEmpty(item.getContent())){
                                tvContent.setVisibility(View.GONE);
                            }else {
                                tvContent.setVisibility(View.VISIBLE);
                                tvContent.setMaxLines(1);
                            }

                            helper.setGone(R.id.llUsed,true);
                            helper.setGone(R.id.rvHouse,false);
                            RecyclerView rvHouse=helper.getView(R.id.rvHouse);
                            // isNotRent true leaves out the rent chip, so a sale shows only the
                            // mode and community chip and the room chip.
                            initHouseRecy(rvHouse,item,true);

                        }else {
                            if (item.getTagCode().equals("3") || item.getTagCode().equals("7")){
                                /**
                                 * 车位出租或者车位出售
                                 */
                                tvContent.setVisibility(View.GONE);
                                helper.setGone(R.id.llUsed,true);
                                helper.setGone(R.id.rvHouse,false);
                                RecyclerView rvHouse=helper.getView(R.id.rvHouse);
                                // Tags 3 and 7 share one chip layout. The price unit comes from
                                // the entity's calcUnit instead of a fixed monthly rate.
                                initCarRecy(rvHouse,item);
                            }else {
                                if (TextUtils.isEmpty(item.getContent())){
                                    tvContent.setVisibility(View.GONE);
                                }else {
                                    tvContent.setVisibility(View.VISIBLE);
                                    tvContent.setMaxLines(2);
                                }

                                helper.setGone(R.id.llUsed,true);
                                helper.setGone(R.id.rvHouse,true);

                            }


                        }

                    }

                }

            
        }else if (itemViewType==1){
            /**
             * 投票贴
             */
            if (isdeletPost){
                // A deleted vote post swaps the whole content block for the llVoteDelete
                // placeholder. Both views are set on every bind because the holder is reused.
                helper.setGone(R.id.llVoteContent,true);
                helper.setGone(R.id.llVoteDelete,false);
                ivYezhu.setVisibility(View.GONE);
            }else {
                helper.setGone(R.id.llVoteContent,false);
                helper.setGone(R.id.llVoteDelete,true);
                ivYezhu.setVisibility(View.GONE);

                // The title line shows only when detailVo exists and carries a non-empty title.
                if (item.getDetailVo() != null && !TextUtils.isEmpty(item.getDetailVo().getTitle())) {
                    helper.setGone(R.id.tvVoteTtitle,false);
                    helper.setText(R.id.tvVoteTtitle, item.getDetailVo().getTitle());
                }else {
                    helper.setGone(R.id.tvVoteTtitle,true);
                }

                helper.setText(R.id.tvVoteContent,""+item.getContent());



            }
            
            
            
        }else if (itemViewType==2){

            // A talent post swaps llContent for the llDelete placeholder when deleted. Otherwise
            // it follows the same cover rule as a normal post, but toggles ivPic itself because
            // this layout has no wrapper block.
            if (isdeletPost){
                helper.setGone(R.id.llDelete,false);
                helper.setGone(R.id.llContent,true);
            }else {
                helper.setGone(R.id.llDelete,true);
                helper.setGone(R.id.llContent,false);

                /**
                 * 达人帖
                 */
                ImageView ivPic=helper.getView(R.id.ivPic);
                String imgUrl=item.getImgUrl();
                ImageView ivPlay=helper.getView(R.id.ivPlay);
                String videoUrl=item.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.VISIBLE);
                    String url = videoUrl + "?x-oss-process=video/snapshot," + "t_1" + "," + "m_fast" + "," + "ar_auto";
                    USCommUtil.loadPic(getContext(), url, ivPic);
                } else {
                    ivPlay.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(imgUrl)) {

                        ivPic.setVisibility(View.GONE);

                    } else {
                        String[] split1 = imgUrl.split(",");
                        if (split1 != null && split1.length > 0) {
                            ivPic.setVisibility(View.VISIBLE);
                            USCommUtil.loadPic(getContext(), split1[0], ivPic);
                        } else {
                            ivPic.setVisibility(View.GONE);
                        }

                    }
                }
                helper.setText(R.id.tvTalentName,item.getContent());
                // The price reads as sellPrice followed by 起, so 50 gives '50起'. Without detailVo
                // the field is cleared.
                helper.setText(R.id.tvMoney,item.getDetailVo()!=null ? item.getDetailVo().getSellPrice()+"起" : "");
            }
            
        }

        
        
        
        

    }

    /**
     * Builds the chip texts for a house post and shows them in the nested rvHouse list. A missing
     * detailVo leaves mode 0, shown as 合租, an empty community and the room type 户型不限. Example:
     * rentMode 1, community C, houseType 5, rental 3000 and isNotRent false give ['整租 · C',
     * '5室及以上', '3000元/月'].
     */
    private void initHouseRecy(RecyclerView rvHouse, PostListEntity.RecordsBean item, boolean isNotRent) {

        /**
         * 租房方式：1--整租，其他--合租
         */
        int rentMode = 0;
        if (item.getDetailVo() != null) {
            rentMode = item.getDetailVo().getRentMode();
        }
        String rentModeStr = "";
        if (rentMode == 1) {
            rentModeStr = "整租";
        } else {
            rentModeStr = "合租";
        }


        String name = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();
        String price = "";

        int type = 0;
        if (item.getDetailVo() != null) {
            type = item.getDetailVo().getHouseType();
        }
        String typeStr = "户型不限";
        // House types outside 1 to 5, including 0 when detailVo is missing, keep the default 户型不限.
        if (type == 1) {
            typeStr = "1室";
        } else if (type == 2) {
            typeStr = "2室";
        } else if (type == 3) {
            typeStr = "3室";
        } else if (type == 4) {
            typeStr = "4室";
        } else if (type == 5) {
            typeStr = "5室及以上";
        }

        if (item.getDetailVo() != null) {
            price = item.getDetailVo().getRental();
        }


        List<String> list = new ArrayList<>();
        list.add(rentModeStr + " · " + name);
        list.add(typeStr);
        if (!isNotRent) {
            list.add(price + "元/月");
        }

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        // The spacing decoration is added only once per RecyclerView. This list is rebound
        // whenever its row is reused, and without the count check each bind would stack another
        // gap.
        if (rvHouse.getItemDecorationCount()==0){
            //每个间隔为10dp
            rvHouse.addItemDecoration(new NeighborSpaceItemDecoration(ConvertUtils.dp2px(10f),0,0,0));
        }

        // A new layout manager and adapter are set on every bind, so the chip list never keeps
        // items from the previous row.
        rvHouse.setLayoutManager(flowLayoutManager);
        NeighborPostItemContentAdapter neighborPostItemContentAdapter = new NeighborPostItemContentAdapter();
        rvHouse.setAdapter(neighborPostItemContentAdapter);
        neighborPostItemContentAdapter.setNewInstance(list);


    }

    /**
     * 车位出租出售（租房... 同理）
     *
     * @param rvHouse
     * @param item
     */
    private void initCarRecy(RecyclerView rvHouse, PostListEntity.RecordsBean item) {
        // Builds three parking chips: the community, the space nature, and the price with its
        // unit. Any spaceNature other than 1, including 0 when detailVo is missing, shows 地下车位.
        // Example: community C, spaceNature 1, rental 300 and calcUnit 2 give ['C', '地上车位',
        // '300元/月'].
        String name = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();

        /**
         * 0-- 车位性质	1--地上车位	2--地下车位
         */
        int spaceNature = 0;
        if (item.getDetailVo() != null) {
            spaceNature = item.getDetailVo().getSpaceNature();
        }
        String spaceNatureStr = "地下车位";
        if (spaceNature == 1) {
            spaceNatureStr = "地上车位";
        } else {
            spaceNatureStr = "地下车位";
        }

        String price="";
        if (item.getDetailVo() != null) {
            price = item.getDetailVo().getRental();
        }
        //1--天 2--月 3--季 2--年
        String calcUnitStr="元";
        // The fourth branch tests 2 again, so it can never run; unit values other than 1 to 3
        // (a sale's 0) show the price in 元.
        if (item.getDetailVo() != null) {
            int calcUnit = item.getDetailVo().getCalcUnit();
            if (calcUnit == 1) {
                calcUnitStr = "元/天";
            } else if (calcUnit == 2) {
                calcUnitStr = "元/月";
            } else if (calcUnit == 3) {
                calcUnitStr = "元/季";
            } else if (calcUnit == 2) {
                calcUnitStr = "元/年";
            }
        }



        List<String> list = new ArrayList<>();
        list.add(name);
        list.add(spaceNatureStr);
        list.add(price +calcUnitStr);


        NeighborPostItemContentAdapter neighborPostItemContentAdapter = new NeighborPostItemContentAdapter();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        // This uses the same once-only decoration guard as initHouseRecy, because a recycled row
        // can switch rvHouse from house chips to parking chips.
        if (rvHouse.getItemDecorationCount()==0){
            //每个间隔为10dp
            rvHouse.addItemDecoration(new NeighborSpaceItemDecoration(ConvertUtils.dp2px(10f),0,0,0));
        }
        rvHouse.setLayoutManager(flowLayoutManager);
        rvHouse.setAdapter(neighborPostItemContentAdapter);
        neighborPostItemContentAdapter.setNewInstance(list);


    }


}
