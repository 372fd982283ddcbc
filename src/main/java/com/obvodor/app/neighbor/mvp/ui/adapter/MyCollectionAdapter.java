/*
 * Binds a list of collected neighbourhood posts to three row layouts chosen by each record's item
 * type: common posts, votes and talent listings. convert first fills the header every layout
 * shares: avatar, nickname, time, expert tag and source badges. It then branches on the holder's
 * view type to fill the body. For common posts the tag code decides the body: a flea-market price
 * row, or a nested RecyclerView of labels built by initHouseRecy or initCarRecy, each of which
 * installs a flow layout and a fresh label adapter. A cancel-collection callback is held in a
 * public field for callers to set.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.library.flowlayout.FlowLayoutManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The item type each record reports must be 0, 1 or 2 to meet a registered layout, and convert
 * switches on that same value through the holder's view type.
 */
public class MyCollectionAdapter extends BaseMultiItemQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    /**
     * Listener that receives the adapter position when a collection is cancelled; the shown code
     * only stores it.
     */
    public CollectionPostClick collectionPostClick;

    /**
     * Replaces any previously set listener; passing null clears it.
     */
    public void setCollectionPostClick(CollectionPostClick collectionPostClick) {
        this.collectionPostClick = collectionPostClick;
    }

    /**
     * Registers type 0 as the common post layout, 1 as the vote layout and 2 as the talent layout;
     * the given list becomes the adapter's data.
     */
    public MyCollectionAdapter(List<PostListEntity.RecordsBean> data) {
        super(data);
        addItemType(0, R.layout.neighbor_mycollection_common_item);
        addItemType(1, R.layout.neighbor_mycollection_vote_item);
        addItemType(2, R.layout.neighbor_mycollection_talent_item);
    }

    /**
     * Runs on every bind, including holders recycled from other posts, so each view whose
     * visibility depends on the post is set explicitly in every branch instead of relying on the
     * layout default.
     */
    @Override
    protected void convert(BaseViewHolder helper, PostListEntity.RecordsBean item) {

        ImageView ivHeader = helper.getView(R.id.ivHeader);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivFanslevel = helper.getView(R.id.ivYezhu);
        TextView tvPostTime = helper.getView(R.id.tvPostTime);

        // An empty or null avatar URL falls back to the bundled default header so a recycled row
        // does not keep another user's picture.
        String avatarResUrl = item.getAvatarResUrl();
        if (!TextUtils.isEmpty(avatarResUrl)) {
            USCommUtil.loadHeader(getContext(), avatarResUrl, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        tvName.setText(item.getNickname());
        String time = item.getCreateTime();
        if (!TextUtils.isEmpty(time)) {
            tvPostTime.setText(USCommUtil.getFormatDate4(time));
        }

        // The expert tag is visible only for skill users and hidden otherwise.
        boolean skillUser = item.isSkillUser();
        if (!skillUser) {
            helper.setGone(R.id.tvDaren, true);
        } else {
            helper.setGone(R.id.tvDaren, false);
        }

        boolean authFlag = item.isAuthFlag();
        int opUserType = item.getOpUserType();
        int postSource = item.getPostSource();
        // Both official marks are hidden first and reopened only for source 3 with operator type
        // 2, so no other branch needs to touch them.
        helper.setGone(R.id.ivHeadGuanfang, true);
        helper.setGone(R.id.ivGuanfang, true);
        // Badge by post source: 2 shows the property badge, 1 shows the owner badge only when
        // authFlag is set, and every other source hides it.
        if (postSource == 2) {
            //物业端的贴子
            ivFanslevel.setVisibility(View.VISIBLE);
            ivFanslevel.setImageResource(R.mipmap.neighbor_wuye);
        } else if (postSource == 1) {
            //普通用户端的贴子
            if (authFlag) {
                ivFanslevel.setVisibility(View.VISIBLE);
                ivFanslevel.setImageResource(R.mipmap.fans_yezhu);
            } else {
                ivFanslevel.setVisibility(View.GONE);
            }
        } else if (postSource == 3) {
            if (opUserType == 2) {
                //显示官方标识
                helper.setGone(R.id.ivHeadGuanfang, false);
                helper.setGone(R.id.ivGuanfang, false);
                ivFanslevel.setVisibility(View.GONE);
            } else {
                ivFanslevel.setVisibility(View.GONE);
            }

        } else {
            ivFanslevel.setVisibility(View.GONE);
        }

        //显示各种类型的贴子
        int type = helper.getItemViewType();
        // Each case first sets llTop, which only the common layout shows; the common case also
        // hides ivTop.
        switch (type) {
            case 0:
                helper.setGone(R.id.llTop, false);
                helper.setGone(R.id.ivTop, true);
                ImageView ivRedPackage = helper.getView(R.id.ivRedPackage);
                View line1 = helper.getView(R.id.line1);
                // The red-packet icon and its divider appear together only when the post has a
                // packet; redStatus then picks the opened or unopened icon.
                boolean redStatus = item.isRedStatus();
                if (item.isHasPacket()) {
                    //有红包，显示
                    ivRedPackage.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    if (redStatus) {
                        ivRedPackage.setImageResource(R.mipmap.neighbor_red_package_open);
                    } else {
                        ivRedPackage.setImageResource(R.mipmap.neighbor_red_package);
                    }
                } else {
                    ivRedPackage.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                }
                View vLine = helper.getView(R.id.vLine);
                ImageView ivSellStatus = helper.getView(R.id.ivSellStatus);
                // Without detail data the post counts as unsold; a sold stamp takes precedence
                // over the off-the-shelf checks below.
                boolean sellStatus = item.getDetailVo() == null ? false : item.getDetailVo().isSellStatus();
                String tagCode = item.getTagCode();
                int postType = item.getPostType();
                if (sellStatus) {
                    ivSellStatus.setVisibility(View.VISIBLE);
                    ivSellStatus.setImageResource(R.mipmap.neighbor_sold);
                } else if (tagCode != null && !tagCode.equals("")) {
                    // The tag code is parsed as an int and its dictionary label compared; a
                    // non-numeric code would throw NumberFormatException. The off-the-shelf stamp
                    // needs status 2 together with post type 3 for parking rent or sale, 2 for
                    // house rent, or 4 for second-hand sale.
                    if (postType == 3 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租")
                            || NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售"))) {
                        //车位的下架，车位出售和租赁都是2
                        if (item.getStatus() == 2) {
                            ivSellStatus.setVisibility(View.VISIBLE);
                            ivSellStatus.setImageResource(R.mipmap.neighbor_off_the_shelf);
                        } else {
                            ivSellStatus.setVisibility(View.GONE);
                        }
                    } else if (postType == 2 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租")) {
                        //租房
                        if (item.getStatus() == 2) {
                            ivSellStatus.setVisibility(View.VISIBLE);
                            ivSellStatus.setImageResource(R.mipmap.neighbor_off_the_shelf);
                        } else {
                            ivSellStatus.setVisibility(View.GONE);
                        }
                    } else if (postType == 4 && NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售")) {
                        //二手出售
                        if (item.getStatus() == 2) {
                            ivSellStatus.setVisibility(View.VISIBLE);
                            ivSellStatus.setImageResource(R.mipmap.neighbor_off_the_shelf);
                        } else {
                            ivSellStatus.setVisibility(View.GONE);
                        }
                    } else {
                        ivSellStatus.setVisibility(View.GONE);
                    }

                } else {
                    ivSellStatus.setVisibility(View.GONE);
                }

                ImageView ivPic = helper.getView(R.id.ivPic);
                String imgUrl = item.getImgUrl();
                ImageView ivPlay = helper.getView(R.id.ivPlay);
                String videoUrl = item.getVideoUrl();

                // A video URL wins over images: the play icon shows and the cover comes from the
                // video URL with a snapshot query appended.
                if (!TextUtils.isEmpty(videoUrl)) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPic.setVisibility(View.VISIBLE);
                    //截取视频帧作为封面
                    USCommUtil.loadPic(getContext(), videoUrl + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", ivPic);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Images are a comma-separated list and only the first is loaded;
                        // "a.jpg,b.jpg" loads a.jpg, while "," splits to an empty array, so the
                        // picture stays hidden.
                        String[] imgs = imgUrl.split(",");
                        if (imgs != null && imgs.length > 0) {
                            ivPic.setVisibility(View.VISIBLE);
                            USCommUtil.loadPic(getContext(), imgs[0], ivPic);
                        } else {
                            ivPic.setVisibility(View.GONE);
                        }
                    } else {
                        ivPic.setVisibility(View.GONE);
                    }
                }
                TextView tvContent = helper.getView(R.id.tvContent);
                tvContent.setText("" + item.getContent());

                // Ellipsis is set once here and each tag branch below sets its own line limit.
                tvContent.setEllipsize(TextUtils.TruncateAt.END);
                // A null or empty tag code falls to the final else branch.
                if ("5".equals(item.getTagCode())) {
                    //跳蚤市场
                    tvContent.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                    // The used-goods row with both prices is shown only when detail data exists.
                    helper.setGone(R.id.llUsed, item.getDetailVo() == null);
                    helper.setGone(R.id.rvHouse, true);
                    tvContent.setMaxLines(1);

                    // Without detail data the price row stays hidden. BigDecimal with
                    // stripTrailingZeros and toPlainString turns a price such as "12.50" into
                    // "12.5" and "100.00" into "100" rather than "1E+2".
                    if (item.getDetailVo() != null) {
                        helper.setText(R.id.tvPrice, "¥" + new BigDecimal(item.getDetailVo().getBuyPrice()).stripTrailingZeros().toPlainString());
                        helper.setText(R.id.tvNowPrice, "¥" + new BigDecimal(item.getDetailVo().getSellPrice()).stripTrailingZeros().toPlainString());
                    }
                    // The original buy price is drawn struck through, beside the plain selling
                    // price.
                    TextView tvPrice = helper.getView(R.id.tvPrice);
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间线

                } else if ("1".equals(item.getTagCode())) {
                    //租房
                    tvContent.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    helper.setGone(R.id.llUsed, true);
                    helper.setGone(R.id.rvHouse, false);
                    RecyclerView rvHouse = helper.getView(R.id.rvHouse);
                    initHouseRecy(rvHouse, item, false);

                } else if ("2".equals(item.getTagCode())) {
                    //求租
                    if (TextUtils.isEmpty(item.getContent())) {
                        tvContent.setVisibility(View.GONE);
                        vLine.setVisibility(View.GONE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                        vLine.setVisibility(View.VISIBLE);
                        tvContent.setMaxLines(1);
                    }
                    helper.setGone(R.id.llUsed, true);
                    helper.setGone(R.id.rvHouse, false);
                    RecyclerView rvHouse = helper.getView(R.id.rvHouse);
                    initHouseRecy(rvHouse, item, true);

                } else if ("3".equals(item.getTagCode()) || "7".equals(item.getTagCode())) {
                    //车位
                    tvContent.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                    helper.setGone(R.id.llUsed, true);
                    helper.setGone(R.id.rvHouse, false);
                    RecyclerView rvHouse = helper.getView(R.id.rvHouse);
                    initCarRecy(rvHouse, item);

                } else {
                    // Any other tag shows plain content clamped to two lines with no label list or
                    // price row.
                    tvContent.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                    helper.setGone(R.id.llUsed, true);
                    helper.setGone(R.id.rvHouse, true);
                    tvContent.setMaxLines(2);
                }

                break;
            case 1:
                // The vote layout shows only the title and the content text.
                helper.setGone(R.id.llTop, true);
                // A vote post without detail data shows no title.
                helper.setText(R.id.tvVoteTtitle, item.getDetailVo() == null ? "" : item.getDetailVo().getTitle());
                helper.setText(R.id.tvVoteContent, "" + item.getContent());
                break;
            case 2:
                helper.setGone(R.id.llTop, true);
                // The talent layout repeats the common layout's video-first cover selection
                // against its own views.
                ImageView ivPic1 = helper.getView(R.id.ivPic);
                String imgUrl1 = item.getImgUrl();
                ImageView ivPlay1 = helper.getView(R.id.ivPlay);
                String videoUrl1 = item.getVideoUrl();

                if (!TextUtils.isEmpty(videoUrl1)) {
                    ivPlay1.setVisibility(View.VISIBLE);
                    ivPic1.setVisibility(View.VISIBLE);
                    //截取视频帧作为封面
                    USCommUtil.loadPic(getContext(), videoUrl1 + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", ivPic1);
                } else {
                    ivPlay1.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        String[] imgs = imgUrl1.split(",");
                        if (imgs != null && imgs.length > 0) {
                            ivPic1.setVisibility(View.VISIBLE);
                            USCommUtil.loadPic(getContext(), imgs[0], ivPic1);
                        } else {
                            ivPic1.setVisibility(View.GONE);
                        }
                    } else {
                        ivPic1.setVisibility(View.GONE);
                    }
                }
                TextView tvTalentName = helper.getView(R.id.tvTalentName);
                tvTalentName.setEllipsize(TextUtils.TruncateAt.END);
                tvTalentName.setMaxLines(2);
                helper.setText(R.id.tvTalentName, item.getContent());

                // The price gets a 起 suffix, e.g. "50" becomes "50起"; without detail data the
                // field is blanked.
                String money = item.getDetailVo() != null ? item.getDetailVo().getSellPrice() + "起" : "";
                helper.setText(R.id.tvMoney, money);

                break;
        }


    }


    /**
     * Builds two or three labels for a rental post. Rent mode 1 reads 整租 and any other value,
     * including 0 with no detail, reads 合租; house types 1 to 5 map to room counts and anything
     * else to 户型不限. Example: mode 1, community "A", type 2, rental "1500", isWant false gives "整租
     * · A", "2室", "1500元/月".
     */
    private void initHouseRecy(RecyclerView rvLabel, PostListEntity.RecordsBean item, boolean isWant) {
        int rentMode = item.getDetailVo() == null ? 0 : item.getDetailVo().getRentMode();
        String rentModeStr = rentMode == 1 ? "整租" : "合租";
        String communityName = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();
        int houseType = item.getDetailVo() == null ? 0 : item.getDetailVo().getHouseType();
        String houseTypeStr = houseType == 1 ? "1室" :
                houseType == 2 ? "2室" :
                        houseType == 3 ? "3室" :
                                houseType == 4 ? "4室" :
                                        houseType == 5 ? "5室及以上" : "户型不限";
        String rental = item.getDetailVo() == null ? "" : item.getDetailVo().getRental();

        List<String> labels = new ArrayList<>();
        labels.add(rentModeStr + " · " + communityName);
        labels.add(houseTypeStr);
        // A want-to-rent post has no price of its own, so the rent label is added only for offers.
        if (!isWant) {
            labels.add(rental + "元/月");
        }


        FlowLayoutManager flm = new FlowLayoutManager();
        // The holder's RecyclerView is reused across binds, so the 10dp spacing decoration is
        // added only once; adding it on each bind would stack the spacing.
        if (rvLabel.getItemDecorationCount() == 0) {
            rvLabel.addItemDecoration(
                    new NeighborSpaceItemDecoration(ConvertUtils.dp2px(10f), 0, 0, 0));
        }
        rvLabel.setLayoutManager(flm);
        // A new label adapter is attached on every bind, replacing the previous one, and receives
        // the freshly built list.
        NeighborPostItemContentAdapter flowContentAdapter = new NeighborPostItemContentAdapter();
        rvLabel.setAdapter(flowContentAdapter);
        flowContentAdapter.setNewInstance(labels);
    }

    /**
     * Builds exactly three labels for a parking post: the community name, above-ground for space
     * nature 1 or underground for any other value, and the price with its unit. Example: community
     * "A", nature 2, rental "300", unit 2 gives "A", "地下车位", "300元/月".
     */
    private void initCarRecy(RecyclerView rvLabel, PostListEntity.RecordsBean item) {
        String communityName = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();
        int spaceNature = item.getDetailVo() == null ? 0 : item.getDetailVo().getSpaceNature();
        String spaceNatureStr = spaceNature == 1 ? "地上车位" : "地下车位";
        String rental = item.getDetailVo() == null ? "" : item.getDetailVo().getRental();
        int calcUnit = item.getDetailVo() == null ? 0 : item.getDetailVo().getCalcUnit();

        // Calc units 1 to 4 are day, month, quarter and year; any other value (a sale's 0) shows the
        // price in 元, e.g. "180000元".
        String calcUnitStr = "元";
        if (calcUnit == 1) {
            calcUnitStr = "元/天";
        } else if (calcUnit == 2) {
            calcUnitStr = "元/月";
        } else if (calcUnit == 3) {
            calcUnitStr = "元/季";
        } else if (calcUnit == 4) {
            calcUnitStr = "元/年";
        }
        List<String> labels = new ArrayList<>();
        labels.add(communityName);
        labels.add(spaceNatureStr);
        labels.add(rental + calcUnitStr);

        NeighborPostItemContentAdapter flowContentAdapter = new NeighborPostItemContentAdapter();

        FlowLayoutManager flm = new FlowLayoutManager();
        // The same one-time decoration guard as for house labels keeps the spacing from
        // accumulating on reused rows.
        if (rvLabel.getItemDecorationCount() == 0) {
            rvLabel.addItemDecoration(
                    new NeighborSpaceItemDecoration(ConvertUtils.dp2px(10f), 0, 0, 0));
        }
        rvLabel.setLayoutManager(flm);
        rvLabel.setAdapter(flowContentAdapter);
        flowContentAdapter.setNewInstance(labels);
    }

    /**
     * Callback contract for cancelling a collected post, given the adapter position of that row.
     */
    public interface CollectionPostClick {
        void onCancleCollectionClickListener(int position);
    }
}
