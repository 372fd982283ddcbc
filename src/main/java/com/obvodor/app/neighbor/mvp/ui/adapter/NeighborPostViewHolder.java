/*
 * Binds one post record to a row of a neighbour feed list, which is either a general post or a
 * vote post. setData reads the record's item type and sends it to setOthersPost or setVotePost.
 * Each of these first looks up its views and then sets visibility, text, skins and badges from the
 * record, the viewer's id in LoginInfoManager and the sourceType given by the adapter. General
 * posts branch again on postType: some show a text-and-media body through initCommon, others a
 * priced listing card built by initMoneyPic and initMoneySellStatus. Taps on tags and vote options
 * go back through the NeighborPostClick callback, while image taps, video taps and result pages
 * open ImagePreview, the video player's fullscreen mode or an ARouter route. The field
 * boundVideoUrl is shared with an async Glide callback so that a recycled row ignores a load that
 * belongs to a previous post.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.index.mvp.ui.adapter.IndexNeighborCommentAdapter;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborTalentDict;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.utils.ArmsUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder serves both row layouts, so the view fields are filled per bind by initOthersView or
 * initVoteView, and each bind overwrites what the last one left behind.
 */
public class NeighborPostViewHolder extends BaseViewHolder {
    private ImageView ivOnePic;
    private FrameLayout flOnePic, flPic;
    private RecyclerView rvPic, rvTags, rvComment, rvVote;
    private ImageView tvDaren;
    /**
     * Passed to setPlayTag for every video player this holder configures, so all feed videos built
     * here share the same play tag.
     */
    public static final String TAG = "RecyclerViewNeighbor";
    private TextView tvFollow, tvPostContent, tvCommunityName, tvDistance, tvName, tvPostTime, tvHouseAndCarContent,
            tvCommentNum, tvZanNum, tvLongPic, tvEndTime, tvVoteMore, tvVoteEdnMore, tvVoteTitle, tvVoteContent,
            tvMoneyAboutContent, tvMoneyAboutMoney, tvMoneyAboutTag, tvOldPrice;
    private ImageView ivHeader, ivyezhu, ivGuanfang, ivHeadGuanfang, ivTop, ivRedPackage, ivPlay, ivSellStatus;
    private LinearLayout llTop, llPic, llTel, llBuy, llManage, notMoneyAbout, llBottom, llNewComment;
    private RelativeLayout rlVideo, moneyAbout, rlContent;
    private QMUIRoundButton btTell, btnBuy;
    private NeighborTagsAdapter tagsAdapter;
    private NeighborPostAdapter.NeighborPostClick neighborPostClick;
    /**
     * Width given by the adapter on each bind and forwarded only to USCommUtil.loadOneImage for
     * the single-picture layout.
     */
    private int screenWidth;
    /**
     * Decides viewer-specific parts: 1 hides the distance, follow box and (for others' posts)
     * manage bar, and shows manage on the viewer's own posts; any other value shows distance and
     * follow.
     */
    private int sourceType;
    private SampleCoverVideo gsyVideoPlayer;
    /**
     * Replaced with a new builder on every general-post bind and only configured and built onto
     * the player inside the Glide callback.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * A single instance per holder, set again on rvTags each time tags are shown rather than
     * creating a new layout manager per bind.
     */
    private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
    private QMUILinearLayout flFollow;
    private ImageView tvMoneyAboutPic;
    /**
     * Video URL of the post currently bound, or null. The async cover callback compares its own
     * URL with this field and drops the result if the row has since been rebound.
     */
    private String boundVideoUrl;


    /**
     * No views are resolved here; the layout differs by item type, so lookups happen at the start
     * of each bind.
     */
    public NeighborPostViewHolder(View itemView) {
        super(itemView);

    }

    /**
     * sourceType and screenWidth are stored before dispatch because both render paths read them,
     * and boundVideoUrl is cleared first so that a pending video callback from the previous post
     * bound here no longer matches.
     */
    public void setData(PostListEntity.RecordsBean postBean, Context context, NeighborPostAdapter.NeighborPostClick neighborPostClick, int sourceType, int screenWidth) {
        // 0 selects the general-post path and 1 the vote path; any other value leaves the row as
        // it was.
        int judge = postBean.getItemType();
        this.boundVideoUrl = null;
        this.screenWidth = screenWidth;
        this.sourceType = sourceType;

        if (judge == 0) {
            //非投票帖子
            setOthersPost(postBean, context);
        } else if (judge == 1) {
            //投票贴
            setVotePost(postBean, context);
        }
        // Assigned after the layout work, yet the tag, vote and option click listeners built above
        // read this field only when tapped, so they see the value stored here.
        this.neighborPostClick = neighborPostClick;
    }

    /**
     * Fills a general-post row. Header, badges, action buttons and counters come first, then
     * initComment, then a body chosen by postType. The body is either plain content through
     * initCommon or a priced card through initMoneyPic and initMoneySellStatus.
     */
    private void setOthersPost(PostListEntity.RecordsBean postBean, Context context) {
        initOthersView();
        // A fresh builder for this bind; the old one may still be referenced by an earlier Glide
        // callback, which the boundVideoUrl check stops from building.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        boolean top = postBean.isTopFlag();
        boolean redPackageIsOrNot = postBean.isHasPacket();
        boolean redPayCloseIsOrNot = postBean.isRedStatus();
        //如果置顶红包都没有显示，则不显示这一片区域
        if (!top && !redPackageIsOrNot) {
            llTop.setVisibility(View.GONE);
        } else {
            // The strip is visible when at least one of the two flags is set, and each icon inside
            // is switched on its own, so a pinned post without a red packet shows only the pin
            // icon.
            llTop.setVisibility(View.VISIBLE);
            if (top) {
                ivTop.setVisibility(View.VISIBLE);
            } else {
                ivTop.setVisibility(View.GONE);
            }
            if (redPackageIsOrNot) {
                ivRedPackage.setVisibility(View.VISIBLE);
                // The red-packet icon changes image by redStatus: true picks the opened artwork,
                // false the closed one.
                if (redPayCloseIsOrNot) {
                    ivRedPackage.setImageResource(R.mipmap.neighbor_red_package_open);
                } else {
                    ivRedPackage.setImageResource(R.mipmap.neighbor_red_package);
                }
            } else {
                ivRedPackage.setVisibility(View.GONE);
            }

        }
        if (sourceType == 1) {
            //不是他人动态，而是我的动态
            if (LoginInfoManager.INSTANCE.getUserId().equals(postBean.getUserId())) {
                // The manage bar appears only when both the list is the viewer's own (sourceType
                // 1) and the post's userId equals the logged-in id.
                llManage.setVisibility(View.VISIBLE);
            } else {
                llManage.setVisibility(View.GONE);
            }
        } else {
            //是他人，不显示管理
            llManage.setVisibility(View.GONE);
        }

        //拨打电话 如果是自己发的帖子 不显示拨打电话
        if (postBean.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
            // The call button needs two things: the post is someone else's and the record allows
            // showing the phone.
            llTel.setVisibility(View.GONE);
        } else {
            if (postBean.isShowPhone()) {
                //电话拨打
                llTel.setVisibility(View.VISIBLE);
            } else {
                llTel.setVisibility(View.GONE);
            }
        }

        // A missing detailVo counts as not sold, so the buy button and the listing card use the
        // unsold styling.
        boolean sellStatus = postBean.getDetailVo() == null ? false : postBean.getDetailVo().isSellStatus();


        // The buy/message button is limited to tag code 5, and within that to personal posts
        // (postSource other than 2) by another user; every other case hides llBuy.
        if ("5".equals(postBean.getTagCode())) {
            if (postBean.getPostSource() == 2) {
                //物业不能私信
                llBuy.setVisibility(View.GONE);
            } else {
                //个人
                if (postBean.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
                    //自己帖子不能私信
                    llBuy.setVisibility(View.GONE);
                } else {
                    if (sellStatus) {
                        llBuy.setVisibility(View.VISIBLE);
                        // Sold items get a grey bordered button; the explicit setTextColor after
                        // each skin call overrides whatever text colour the button holds at that
                        // moment.
                        SkinUtils.setTextAndBorderAndBackColorSkin(btnBuy,
                                R.attr.ctzh__skin_gray66,
                                R.attr.ctzh__skin_graybf,
                                R.attr.ctzh__skin_graybf);
                        btnBuy.setTextColor(context.getResources().getColor(R.color.app_gray66));
                    } else {
                        //显示私信
                        llBuy.setVisibility(View.VISIBLE);
                        SkinUtils.setTextAndBackColorSkin(btnBuy,
                                R.attr.ctzh__skin_white,
                                R.attr.ctzh__skin_main_color);
                        btnBuy.setTextColor(context.getResources().getColor(R.color.white));
                    }

                }

            }

        } else {
            //其他标签不显示私信
            llBuy.setVisibility(View.GONE);
        }

        //关注不显示的情况 自己发的帖子
        if (postBean.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
            // The follow box is hidden on the viewer's own posts whatever the sourceType, and on
            // the viewer's own list (sourceType 1) for everyone.
            flFollow.setVisibility(View.GONE);
        } else {
            //我的  不显示
            if (sourceType == 1) {
                flFollow.setVisibility(View.GONE);
            } else {
                //  他人发布 不是我的
                //关注 关注状态0无关系 1已关注 2未关注 3互关注
                flFollow.setVisibility(View.VISIBLE);

                int relatType = postBean.getRelatType();
                // Each handled relation sets a label, a border/background skin pair and a left
                // icon with its tint; followed and mutual share grey styling, while not-followed
                // uses the main colour.
                if (relatType == 1) {
                    tvFollow.setText("已关注");
                    SkinUtils.setBorderAndBackColorSkin(flFollow,
                            R.attr.ctzh__skin_grayd2,
                            R.attr.ctzh__skin_transparent);
                    SkinUtils.setTextCompoundLeft(tvFollow,
                            R.attr.ctzh_skin_neighbor_follow_added,
                            R.attr.ctzh__skin_gray58,
                            R.attr.ctzh__skin_gray58);

                } else if (relatType == 2) {
                    tvFollow.setText("关注");

                    SkinUtils.setBorderAndBackColorSkin(flFollow,
                            R.attr.ctzh__skin_main_color,
                            R.attr.ctzh__skin_transparent);
                    SkinUtils.setTextCompoundLeft(tvFollow,
                            R.attr.ctzh_skin_neighbor_follow_add,
                            R.attr.ctzh__skin_main_color,
                            R.attr.ctzh__skin_main_color);

                } else if (relatType == 3) {
                    tvFollow.setText("已互关");
                    SkinUtils.setBorderAndBackColorSkin(flFollow,
                            R.attr.ctzh__skin_grayd2,
                            R.attr.ctzh__skin_transparent);

                    SkinUtils.setTextCompoundLeft(tvFollow,
                            R.attr.ctzh_skin_neighbor_follow_each_other,
                            R.attr.ctzh__skin_gray58,
                            R.attr.ctzh__skin_gray58);

                }

            }

        }

        //加载头像
        String avatarResUrl = postBean.getAvatarResUrl();
        // An empty or null avatar URL falls back to the bundled default header image instead of
        // calling the loader.
        if (!TextUtils.isEmpty(avatarResUrl)) {
            USCommUtil.loadHeader(context, avatarResUrl, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        //加载姓名
        tvName.setText(postBean.getNickname());

        //是否是邻里达人
        if (postBean.isSkillUser()) {
            //是邻里达人
            tvDaren.setVisibility(View.VISIBLE);
        } else {
            tvDaren.setVisibility(View.GONE);
        }

        // These three fields together choose the badge next to the name: postSource picks the
        // case, authFlag matters only for postSource 1, and opUserType only for postSource 3.
        boolean authFlag = postBean.isAuthFlag();
        int opUserType = postBean.getOpUserType();
        int postSource = postBean.getPostSource();

        //处理物业图标显示
        ivHeadGuanfang.setVisibility(View.GONE);
        // Both official badges are hidden up front so a recycled row keeps none; only postSource 3
        // with opUserType 2 turns them back on.
        ivGuanfang.setVisibility(View.GONE);
        if (postSource == 2) {
            ivyezhu.setVisibility(View.VISIBLE);
            ivyezhu.setImageResource(R.mipmap.neighbor_wuye);
        } else if (postSource == 1) {
            if (authFlag) {
                //业主邻居
                ivyezhu.setVisibility(View.VISIBLE);
                ivyezhu.setImageResource(R.mipmap.fans_yezhu);
            } else {
                //帖子不是物业的也没有认证过
                ivyezhu.setVisibility(View.GONE);
            }
        } else if (postSource == 3) {
            if (opUserType == 2) {
                //政务官方邻居
                ivHeadGuanfang.setVisibility(View.VISIBLE);
                ivGuanfang.setVisibility(View.VISIBLE);
                ivyezhu.setVisibility(View.GONE);
            } else {
                ivyezhu.setVisibility(View.GONE);
            }
        } else {
            ivyezhu.setVisibility(View.GONE);
        }
        //加载发帖时间
        String createTime = postBean.getCreateTime();
        // The raw creation time string is turned into display text by USCommUtil.getFormatDate4.
        tvPostTime.setText(USCommUtil.getFormatDate4(createTime));
        //加载小区名
        tvCommunityName.setText(postBean.getCommunityName());
        //加载距离
        if (sourceType == 1) {
            //我的动态不显示
            tvDistance.setVisibility(View.GONE);
        } else {
            //他人和邻居都显示
            tvDistance.setVisibility(View.VISIBLE);
            // The raw distance value is formatted by USCommUtil.getDistance before display.
            tvDistance.setText(USCommUtil.getDistance(postBean.getDistance()));

        }
        //动态评论数
        if (postBean.getCommentNum() == 0) {
            // A zero count leaves the label empty instead of showing 0; any other count goes
            // through USCommUtil.getFormatNum.
            tvCommentNum.setText("");
        } else {
            tvCommentNum.setText("" + USCommUtil.getFormatNum(postBean.getCommentNum()));
        }
        //赞数量
        if (postBean.getLikeNum() == 0) {
            tvZanNum.setText("");
        } else {
            tvZanNum.setText("" + USCommUtil.getFormatNum(postBean.getLikeNum()));
        }

        //展示赞的状态
        if (!postBean.isLikeStatus()) {
            // The like icon is drawn as the left compound drawable of the count label, so the icon
            // and the number sit in one TextView.
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.index_neighbor_zan_gray), null, null, null);
        } else {
            tvZanNum.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.index_neighbor_zan), null, null, null);
        }
        //评论列表
        initComment(context, postBean);
        //动态帖子类型
        String tagCode = postBean.getTagCode();
        // postType selects the body: 1 plain text, 2 house rental, 3 parking, 4 group buy or
        // second-hand, 5 a priced card with a talent tag. For 2, 3 and 4 the priced card appears
        // only when the tag's dictionary label matches the listing label checked in that branch;
        // otherwise the plain body is used.
        int postType = postBean.getPostType();
        if (postType == 1) {
            //普通帖子 单个文本内容
            llBottom.setVisibility(View.VISIBLE);
            notMoneyAbout.setVisibility(View.VISIBLE);
            moneyAbout.setVisibility(View.GONE);
            tvPostContent.setVisibility(View.VISIBLE);
            tvHouseAndCarContent.setVisibility(View.GONE);

            // Empty content hides the text view, so a post with only media shows no blank text
            // area.
            if (TextUtils.isEmpty(postBean.getContent())) {
                tvPostContent.setVisibility(View.GONE);
            } else {
                tvPostContent.setVisibility(View.VISIBLE);
                tvPostContent.setText(postBean.getContent());
            }
            // Tags and media are shown only on the plain-body paths; the priced card takes its
            // picture from initMoneyPic instead.
            initCommon(tagCode, postBean, context);


        } else if (postType == 3) {
            //判断是不是车位出租或者车位出售
            llBottom.setVisibility(View.VISIBLE);
            // tagCode is parsed as an integer and mapped to its label through NeighborPostDict, so
            // it must hold one numeric code; a non-numeric or null value makes parseInt throw.
            if (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租") ||
                    NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售")) {
                notMoneyAbout.setVisibility(View.GONE);
                moneyAbout.setVisibility(View.VISIBLE);
                //车位出租不显示老价格
                tvOldPrice.setVisibility(View.GONE);
                // initMoneyPic runs before initMoneySellStatus, so the card's picture and height
                // are set before its colours and badge.
                initMoneyPic(postBean, context);
                initMoneySellStatus(sellStatus, tagCode, postType, postBean, context);
                //车位类型
                String position = "";
                //车位类型：1地上车位 其他地下车位
                int spaceNature = postBean.getDetailVo() == null ? 0 : postBean.getDetailVo().getSpaceNature();
                // Only spaceNature 1 gives the above-ground label; 0 from a missing detailVo and
                // every other value give the underground label.
                String position2 = "地下车位";
                if (spaceNature == 1) {
                    position2 = "地上车位";
                }

                String name = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getCommunityText();
                String money = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getRental();

                //租金计算单位：1天 2月 3季 4年
                int calcUnit = postBean.getDetailVo() == null ? 0 : postBean.getDetailVo().getCalcUnit();
                // Maps calcUnit 1 to 4 to a per-day, per-month, per-quarter or per-year suffix; 0
                // (missing detailVo) or any other value leaves it empty, so only the amount shows.
                String danwei = "";
                if (calcUnit == 1) {
                    danwei = "元/天";
                } else if (calcUnit == 2) {
                    danwei = "元/月";
                } else if (calcUnit == 3) {
                    danwei = "元/季";
                } else if (calcUnit == 4) {
                    danwei = "元/年";
                }

                position = position2;

                //车位出租 和 车位出售
                tvMoneyAboutContent.setText(name + "  " + position);

                // Sale listings always use the plain yuan suffix and ignore calcUnit. For a rental
                // with money "800" and calcUnit 2, the text is a bold "¥800" followed by the
                // per-month suffix at 10 dp, since SpanUtils applies each setter to the part
                // appended just before it.
                if (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售")) {
                    SpanUtils.with(tvMoneyAboutMoney).append("¥" + money).setBold().append(" 元")
                            .setFontSize(10, true).create();
                } else {
                    SpanUtils.with(tvMoneyAboutMoney).append("¥" + money).setBold().append(" " + danwei)
                            .setFontSize(10, true).create();
                }



                // The tag label is wrapped in # marks and built by the same dictionary lookup as
                // the branch test.
                tvMoneyAboutTag.setText("#" + NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)) + "#");
            } else {
                notMoneyAbout.setVisibility(View.VISIBLE);
                moneyAbout.setVisibility(View.GONE);
                tvPostContent.setVisibility(View.GONE);
                tvHouseAndCarContent.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(postBean.getContent())) {
                    tvHouseAndCarContent.setVisibility(View.GONE);
                } else {
                    tvHouseAndCarContent.setVisibility(View.VISIBLE);
                    tvHouseAndCarContent.setText(postBean.getContent());
                }
                initCommon(tagCode, postBean, context);
            }


        } else if (postType == 2) {
            //房屋出租

            llBottom.setVisibility(View.VISIBLE);
            //获取单位rentMode 1整租 其他合租
            String rentMode = "";
            // rentMode 1 maps to whole rental; 0 from a missing detailVo and any other value map
            // to shared rental.
            int equal1 = postBean.getDetailVo() == null ? 0 : postBean.getDetailVo().getRentMode();
            if (equal1 == 1) {
                rentMode = "整租";
            } else {
                rentMode = "合租";
            }
            //小区名称
            String housename = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getCommunityText();
            //户型
            //1：1室 2：2室 3：3室 4：4室 5：5室及以上
            int spaceNature = postBean.getDetailVo() == null ? 0 : postBean.getDetailVo().getHouseType();
            // houseType 1 to 5 map to room-count labels, with 5 meaning five or more; 0 and any
            // other value keep the no-preference label.
            String spaceNature2 = "户型不限";
            if (spaceNature == 1) {
                spaceNature2 = "1室";
            } else if (spaceNature == 2) {
                spaceNature2 = "2室";
            } else if (spaceNature == 3) {
                spaceNature2 = "3室";
            } else if (spaceNature == 4) {
                spaceNature2 = "4室";
            } else if (spaceNature == 5) {
                spaceNature2 = "5室及以上";
            }

            // Only the house-rental tag gets the priced card; other tags under postType 2 fall
            // through to the plain body with a summary line.
            if (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租")) {
                notMoneyAbout.setVisibility(View.GONE);
                moneyAbout.setVisibility(View.VISIBLE);
                //房屋出租不显示老价格
                tvOldPrice.setVisibility(View.GONE);
                initMoneyPic(postBean, context);
                initMoneySellStatus(sellStatus, tagCode, postType, postBean, context);

                String rental = "";
                if (postBean.getDetailVo() != null) {
                    rental = postBean.getDetailVo().getRental();
                }

                // Summary is rent mode, a middle dot, the community text, two spaces and the room
                // label; e.g. rentMode 1 and houseType 2 give the whole-rental label · community ·
                // the two-room label.
                tvMoneyAboutContent.setText(rentMode + " · " + housename + "  " + spaceNature2);

                // The monthly suffix is fixed here and does not read calcUnit, unlike the parking
                // rental branch.
                SpanUtils.with(tvMoneyAboutMoney).append("¥" + rental).setBold().append(" 元/月")
                        .setFontSize(10, true).create();
                tvMoneyAboutTag.setText("#" + NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)) + "#");
            } else {
                notMoneyAbout.setVisibility(View.VISIBLE);
                moneyAbout.setVisibility(View.GONE);
                tvPostContent.setVisibility(View.VISIBLE);
                tvHouseAndCarContent.setVisibility(View.VISIBLE);

                // The same three parts, joined by hyphens, go to the main text line, and the free
                // content goes below in the second text view.
                tvPostContent.setText(rentMode + "-" + housename + "-" + spaceNature2);

                if (TextUtils.isEmpty(postBean.getContent())) {
                    tvHouseAndCarContent.setVisibility(View.GONE);
                } else {
                    tvHouseAndCarContent.setVisibility(View.VISIBLE);
                    tvHouseAndCarContent.setText(postBean.getContent());
                }
                initCommon(tagCode, postBean, context);
            }


        } else if (postType == 4) {
            llBottom.setVisibility(View.VISIBLE);
            //团购 二手
            if (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售")) {
                // Only the second-hand sale tag gets the priced card with the original price;
                // other postType 4 tags use the plain body.
                notMoneyAbout.setVisibility(View.GONE);
                moneyAbout.setVisibility(View.VISIBLE);
                //二手出售显示原价
                tvOldPrice.setVisibility(View.VISIBLE);
                initMoneyPic(postBean, context);
                initMoneySellStatus(sellStatus, tagCode, postType, postBean, context);
                tvMoneyAboutContent.setText(postBean.getContent());
                // A missing detailVo or price shows an empty amount. Prices
                // are parsed as decimal strings and their trailing zeros stripped, so "12.50"
                // shows as 12.5 and "100.00" shows as 100. toPlainString keeps "1E+2" from
                // appearing.
                String sellPrice = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getSellPrice();
                // plainPrice returns an empty string for a null or empty price, so such a listing
                // shows only the currency sign.
                tvMoneyAboutMoney.setText("¥" + plainPrice(sellPrice));
                tvMoneyAboutTag.setText("#" + NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)) + "#");
                String buyPrice = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getBuyPrice();
                // Original price comes from buyPrice and gets the same handling as the sell price.
                tvOldPrice.setText("¥" + plainPrice(buyPrice));
                // Draws the original price with a line through it so it reads as the former price
                // next to the current one.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                //团购的其他
                notMoneyAbout.setVisibility(View.VISIBLE);
                moneyAbout.setVisibility(View.GONE);
                tvPostContent.setVisibility(View.VISIBLE);
                tvHouseAndCarContent.setVisibility(View.GONE);

                if (TextUtils.isEmpty(postBean.getContent())) {
                    tvPostContent.setVisibility(View.GONE);
                } else {
                    tvPostContent.setVisibility(View.VISIBLE);
                    tvPostContent.setText(postBean.getContent());
                }
                initCommon(tagCode, postBean, context);
            }
        } else if (postType == 5) {
            // postType 5 shows the priced card without the bottom bar or sell-status badge and
            // does not call initMoneySellStatus, so the money colour and card background are not
            // set by this path.
            notMoneyAbout.setVisibility(View.GONE);
            moneyAbout.setVisibility(View.VISIBLE);
            tvOldPrice.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            ivSellStatus.setVisibility(View.GONE);
            initMoneyPic(postBean, context);
            tvMoneyAboutContent.setText(postBean.getContent());
            // Unlike the other card paths, the tag label comes from NeighborTalentDict; the old
            // price was set visible above and is hidden again here, so it ends up hidden.
            tvMoneyAboutTag.setText("#" + NeighborTalentDict.INSTANCE.getTalentValue(Integer.parseInt(postBean.getTagCode())) + "#");
            tvOldPrice.setVisibility(View.GONE);
            // A missing detailVo shows a fixed zero amount; otherwise the raw sellPrice is shown
            // in bold, followed by a starting-from suffix at 11 dp.
            SpanUtils.with(tvMoneyAboutMoney).append(postBean.getDetailVo() == null ? "¥0.00" : ("¥" + postBean.getDetailVo().getSellPrice())).setBold().append(" 起")
                    .setFontSize(11, true).create();
        }
    }

    /**
     * 普通贴子的标签显示 图片显示，视频
     *
     * @param tags
     */
    private void initCommon(String tags, PostListEntity.RecordsBean data, Context context) {


        // tags is a comma-separated list of numeric tag codes; e.g. "3,5" gives two labels from
        // NeighborPostDict. Null or empty hides the tag row and skips straight to media.
        if (tags == null || tags.equals("")) {
            rvTags.setVisibility(View.GONE);
        } else {
            rvTags.setVisibility(View.VISIBLE);
            // The spacing decoration is added only when the list has none, so rebinding a recycled
            // row does not stack extra spacing.
            if (rvTags.getItemDecorationCount() == 0) {
                rvTags.addItemDecoration(new NeighborSpaceItemDecoration(0, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(10f), 0));
            }
            rvTags.setLayoutManager(flowLayoutManager);
            // A new adapter per bind; the click listener captures this adapter through the
            // tagsAdapter field, so it reads whichever adapter is current when tapped.
            tagsAdapter = new NeighborTagsAdapter();
            // Each piece must be a numeric code, because parseInt runs on every piece and throws
            // on anything else, including an empty piece from a trailing comma.
            String[] str = tags.split(",");
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < str.length; i++) {
                tagList.add(NeighborPostDict.INSTANCE.getDict(Integer.parseInt(str[i])));
            }
            rvTags.setAdapter(tagsAdapter);
            tagsAdapter.setNewInstance(tagList);
            tagsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap sends the tapped label, the code looked up again from that label and
                    // the row's adapter position, read at tap time.
                    neighborPostClick.onNeighborTagClickListener(tagsAdapter.getData().get(position), NeighborPostDict.INSTANCE.getDictCode(tagsAdapter.getData().get(position)), getAdapterPosition());
                }
            });

        }

        //动态视频和图片的展示
        String videlUrl = data.getVideoUrl();
        String imgUrl = data.getImgUrl();
        List<String> picUrl = new ArrayList<>();
        // A video takes priority: when videoUrl is set, images are not shown even if imgUrl has
        // values.
        if (!TextUtils.isEmpty(videlUrl)) {
            //判断是否有视频 视频优先加载
            boundVideoUrl = videlUrl;
            // Glide loads the video URL as a Bitmap; its width and height decide the player size,
            // and the whole player setup happens only when that bitmap arrives.
            Glide.with(context).asBitmap().load(videlUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Drops the result when the row has been rebound in the meantime: setData
                    // clears boundVideoUrl, and a later bind sets it to another URL or leaves it
                    // null.
                    if (!videlUrl.equals(boundVideoUrl)) {
                        return;
                    }
                    gsyVideoPlayer.setVisibility(View.VISIBLE);

                    int videoWidth = resource.getWidth();
                    int videoHeight = resource.getHeight();
                    int width = 0;
                    int height = 0;
                    // Landscape (e.g. a 1280 by 720 bitmap) gets 345 by 195 dp; square or portrait
                    // gets 234 by 315 dp. The second test is the exact opposite of the first, so
                    // one size is always chosen.
                    if (videoHeight < videoWidth) {
                        //横屏视频使用固定的横向宽高
                        width = ConvertUtils.dp2px(345);
                        height = ConvertUtils.dp2px(195);
                    } else if (videoHeight >= videoWidth) {
                        //竖屏视频使用固定的纵向宽高
                        width = ConvertUtils.dp2px(234);
                        height = ConvertUtils.dp2px(315);
                    }

                    ViewGroup.LayoutParams lp = gsyVideoPlayer.getLayoutParams();
                    lp.height = height;
                    lp.width = width;

                    gsyVideoPlayer.setLayoutParams(lp);

                    // Looping, no touch gestures and the shared play tag are set here, and the
                    // play position is the adapter position when the bitmap arrives; build then
                    // applies everything to this row's player.
                    gsyVideoOptionBuilder
                            .setIsTouchWiget(false)
                            .setUrl(videlUrl)
                            .setCacheWithPlay(false)
                            .setRotateViewAuto(false)
                            .setPlayTag(TAG)
                            .setShowFullAnimation(true)
                            .setPlayPosition(getAdapterPosition())
                            .setLooping(true)
                            .setIsTouchWigetFull(false)
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                //准备播放时回调
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                    // Muted while in the list: only a player already in fullscreen
                                    // keeps sound when it starts.
                                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                        //静音
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                }

                                //退出全屏幕时回调
                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    // Leaving fullscreen mutes again so a returning feed video
                                    // plays silently.
                                    super.onQuitFullscreen(url, objects);
                                    //退出全屏静音
                                    GSYVideoManager.instance().setNeedMute(true);
                                }

                                //进入全屏幕时回调
                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    super.onEnterFullscreen(url, objects);
                                    //全屏不静音
                                    GSYVideoManager.instance().setNeedMute(false);
                                    // The first extra callback argument is cast to String and used
                                    // as the fullscreen title.
                                    gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                }
                            }).build(gsyVideoPlayer);


                    // The default start, title and back controls are hidden; taps are handled by
                    // the custom click callback below.
                    gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
                    gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                    //back返回事件
                    gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                    //设置全屏按键功能
                    gsyVideoPlayer.setOnClickCallback(new SampleCoverVideo.OnClickCallback() {
                        @Override
                        public void onClick() {
                            // A tap on the list player opens a fullscreen copy without action bar
                            // and with status bar. In that copy a tap presses its back button,
                            // which closes fullscreen, and a long press offers to save the video
                            // through USCommUtil with type 1.
                            if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                SampleCoverVideo player = (SampleCoverVideo) gsyVideoPlayer.startWindowFullscreen(context, false, true);
                                player.setOnClickCallback(new SampleCoverVideo.OnClickCallback() {
                                    @Override
                                    public void onClick() {
                                        player.getBackButton().performClick();
                                    }
                                });
                                player.setOnTouchLongPress(new SampleCoverVideo.OnTouchLongPress() {
                                    @Override
                                    public void touchLongPressClick() {
                                        //保存视频
                                        USCommUtil.showSavePicOrVideoDialog(context, videlUrl, 1);
                                    }
                                });

                            }
                        }
                    });


                    // The cover is loaded from the video URL with a processing query appended,
                    // with the default post image resource passed as the second argument.
                    gsyVideoPlayer.loadCoverImage(videlUrl + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", R.mipmap.neighbor_post_default_img);


                }
            });


            // The video container is shown at once, but the player view inside becomes visible
            // only after the bitmap callback passes its URL check.
            rlVideo.setVisibility(View.VISIBLE);
            llPic.setVisibility(View.GONE);

        } else {
            // Hides the player explicitly because a recycled row may still show a video from an
            // earlier post.
            rlVideo.setVisibility(View.GONE);
            gsyVideoPlayer.setVisibility(View.GONE);
            llPic.setVisibility(View.VISIBLE);

            //加载图片
            if (!TextUtils.isEmpty(imgUrl)) {
                // imgUrl is comma-separated; e.g. "a.jpg,b.jpg,c.jpg" yields three entries in the
                // same order.
                String[] imgUrlArr = imgUrl.split(",");
                for (int i = 0; i < imgUrlArr.length; i++) {
                    picUrl.add(imgUrlArr[i]);
                }
            }

            // One picture uses the single-image frame sized by the loader; two or more use the
            // grid. An empty list hides the picture area.
            if (picUrl.size() > 0) {
                if (picUrl.size() == 1) {
                    flOnePic.setVisibility(View.VISIBLE);
                    rvPic.setVisibility(View.GONE);
                    // screenWidth and tvLongPic go to the loader together with the first URL.
                    USCommUtil.loadOneImage(context, ivOnePic, picUrl.get(0), screenWidth, tvLongPic);
                    // Previews start at index 0 over the same list, with download off and
                    // drag-to-close on in both directions.
                    ivOnePic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //预览大图
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(0)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(picUrl)
                                    .start();
                        }
                    });
                } else {
                    //九宫格
                    flOnePic.setVisibility(View.GONE);
                    rvPic.setVisibility(View.VISIBLE);
                    NeighborPicAdapter picAdapter = new NeighborPicAdapter();
                    //设置四个和四个以外的
                    if (picUrl.size() == 4) {
                        // Four pictures use two columns, giving a 2 by 2 grid; any other count of
                        // two or more uses three columns, e.g. five pictures give a row of three
                        // and a row of two.
                        ArmsUtils.configRecyclerView(rvPic, new GridLayoutManager(context, 2));
                    } else {
                        ArmsUtils.configRecyclerView(rvPic, new GridLayoutManager(context, 3));
                    }
                    rvPic.setAdapter(picAdapter);
                    picAdapter.setNewInstance(picUrl);
                    // The preview opens at the tapped position, so it shows the tapped picture
                    // first within the full list.
                    picAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setIndex(position)
                                    .setShowDownButton(false)
                                    .setEnableDragClose(true)
                                    .setEnableUpDragClose(true)
                                    .setImageList(picUrl)
                                    .start();
                        }
                    });
                }

            } else {
                //没有图片也没有视频
                llPic.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Picks the card's single picture: the video URL first, otherwise the first entry of the
     * comma-separated imgUrl, otherwise none. With a picture the content area is 92 dp high;
     * without one it wraps its content.
     */
    private void initMoneyPic(PostListEntity.RecordsBean postBean, Context context) {
        //moneyabout显示图片
        String videlUrl = postBean.getVideoUrl();
        String imgUrl = postBean.getImgUrl();
        // The layout params are changed in place and set back on rlContent at the end so the new
        // height takes effect.
        ViewGroup.LayoutParams lp = rlContent.getLayoutParams();
        if (!TextUtils.isEmpty(videlUrl)) {
            lp.height = ConvertUtils.dp2px(92);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvMoneyAboutPic.setVisibility(View.VISIBLE);
            USCommUtil.loadBorder1(context, videlUrl, 4, tvMoneyAboutPic, R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_error_img);

        } else if (!TextUtils.isEmpty(imgUrl)) {
            lp.height = ConvertUtils.dp2px(92);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvMoneyAboutPic.setVisibility(View.VISIBLE);
            // Only the first image is used; e.g. "a.jpg,b.jpg" shows a.jpg.
            String[] imgUrlArr = imgUrl.split(",");
            USCommUtil.loadBorder1(context, imgUrlArr[0], 4, tvMoneyAboutPic, R.mipmap.neighbor_post_default_img, R.mipmap.neighbor_post_error_img);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvMoneyAboutPic.setVisibility(View.GONE);
        }
        rlContent.setLayoutParams(lp);
    }

    /**
     * Styles the priced card by sale state. Sold shows the sold badge, dark text and a grey
     * background. Unsold uses the accent text colour and a light background, and shows the
     * off-shelf badge for the four listing kinds when the post status is 2.
     */
    private void initMoneySellStatus(boolean sellStatus, String tagCode, int postType, PostListEntity.RecordsBean postBean, Context context) {
        // Fake bold is set on the paint, so the amount looks bold even where the span styling does
        // not apply.
        tvMoneyAboutMoney.getPaint().setFakeBoldText(true);
        if (sellStatus) {
            //已售出
            ivSellStatus.setVisibility(View.VISIBLE);
            ivSellStatus.setImageResource(R.mipmap.neighbor_sold);
            tvMoneyAboutMoney.setTextColor(context.getResources().getColor(R.color.app_gray33));

            moneyAbout.setBackgroundColor(context.getResources().getColor(R.color.app_grayf2));
        } else {
            tvMoneyAboutMoney.setTextColor(context.getResources().getColor(R.color.app_primay_5dd5c8));
            moneyAbout.setBackgroundColor(context.getResources().getColor(R.color.app_grayf7fafd));
            // A null or empty tag code hides the badge before any parseInt runs on it.
            if (tagCode == null || tagCode.equals("")) {
                ivSellStatus.setVisibility(View.GONE);
            } else {
                // The off-shelf badge needs both a listing kind (parking rent or sale under
                // postType 3, house rental under 2, second-hand sale under 4) and status 2; every
                // other case hides the badge.
                if ((postType == 3 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出租") ||
                        NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("车位出售"))) ||
                        (postType == 2 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("房屋出租"))) ||
                        (postType == 4 && (NeighborPostDict.INSTANCE.getDict(Integer.parseInt(tagCode)).equals("二手出售")))) {
                    //车位出租 和 车位出售 房屋出租 二手出售
                    if (postBean.getStatus() == 2) {
                        ivSellStatus.setVisibility(View.VISIBLE);
                        ivSellStatus.setImageResource(R.mipmap.neighbor_off_the_shelf);
                    } else {
                        ivSellStatus.setVisibility(View.GONE);
                    }

                } else {
                    ivSellStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 显示评论数据
     */
    private void initComment(Context context, PostListEntity.RecordsBean postBean) {
        // A new layout manager and adapter are set on each bind, so no comment data from a
        // previous post stays in the list.
        ArmsUtils.configRecyclerView(rvComment, new LinearLayoutManager(context));
        IndexNeighborCommentAdapter indexNeighborCommentAdapter = new IndexNeighborCommentAdapter();
        rvComment.setAdapter(indexNeighborCommentAdapter);
        indexNeighborCommentAdapter.setNewInstance(postBean.getCommentList());
        // The newest-comments section is hidden when the list is null or empty and shown
        // otherwise.
        if (postBean.getCommentList() == null || postBean.getCommentList().size() <= 0) {
            llNewComment.setVisibility(View.GONE);
        } else {
            llNewComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty string for null or empty input without calling USCommUtil.getDeciMoney;
     * other values are formatted by it.
     */
    private static String plainPrice(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return USCommUtil.getDeciMoney(value);
    }

    /**
     * Resolves every view that the general-post path writes to, by id from the item view. It runs
     * at the start of each general bind because the same holder type also serves the vote layout.
     */
    private void initOthersView() {
        llTop = getView(R.id.llTop);
        llPic = getView(R.id.llPic);
        ivOnePic = getView(R.id.ivOnePic);
        flOnePic = getView(R.id.flOnePic);
        tvLongPic = getView(R.id.tvLongPic);
        rvPic = getView(R.id.rvPic);
        tvDaren = getView(R.id.tvDaren);
        tvFollow = getView(R.id.tvFollow);
        rvTags = getView(R.id.rvTags);
        tvPostContent = getView(R.id.tvPostContent);
        tvCommunityName = getView(R.id.tvCommunityName);
        tvDistance = getView(R.id.tvDistance);
        ivHeader = getView(R.id.ivHeader);
        tvName = getView(R.id.tvName);
        ivyezhu = getView(R.id.ivYezhu);
        tvPostTime = getView(R.id.tvPostTime);
        ivTop = getView(R.id.ivTop);
        tvCommentNum = getView(R.id.tvCommentNum);
        tvZanNum = getView(R.id.tvZanNum);
        btTell = getView(R.id.btTell);
        llTel = getView(R.id.llTel);
        flFollow = getView(R.id.flFollow);
        rlVideo = getView(R.id.rlVideo);
        ivRedPackage = getView(R.id.ivRedPackage);
        ivSellStatus = getView(R.id.ivSellStatus);
        btnBuy = getView(R.id.btnBuy);
        llBuy = getView(R.id.llBuy);
        llManage = getView(R.id.llManage);
        gsyVideoPlayer = getView(R.id.video_item_player);
        notMoneyAbout = getView(R.id.notMoneyAbout);
        tvMoneyAboutPic = getView(R.id.tvMoneyAboutPic);
        tvMoneyAboutContent = getView(R.id.tvMoneyAboutContent);
        tvMoneyAboutTag = getView(R.id.tvMoneyAboutTag);
        tvMoneyAboutMoney = getView(R.id.tvMoneyAboutMoney);
        moneyAbout = getView(R.id.moneyAbout);
        tvHouseAndCarContent = getView(R.id.tvHouseAndCarContent);
        tvOldPrice = getView(R.id.tvOldPrice);
        rvComment = getView(R.id.rvComment);
        llNewComment = getView(R.id.llNewComment);

        llBottom = getView(R.id.llBottom);

        ivGuanfang = getView(R.id.ivGuanfang);
        ivHeadGuanfang = getView(R.id.ivHeadGuanfang);
        rlContent = getView(R.id.rlContent);

    }


    /**
     * Fills a vote row: follow box, header, pin strip, badges, title and content, then the first
     * options, the more/results buttons, the end date and the option tap handling.
     */
    private void setVotePost(PostListEntity.RecordsBean postBean, Context context) {
        initVoteView();
        // Unlike the general path, there is no own-post check here: the follow box shows for every
        // post outside the viewer's own list (sourceType 1).
        if (sourceType == 1) {
            flFollow.setVisibility(View.GONE);
        } else {
            flFollow.setVisibility(View.VISIBLE);
            int relatType = postBean.getRelatType();
            if (relatType == 1) {
                tvFollow.setText("已关注");
                SkinUtils.setBorderAndBackColorSkin(flFollow,
                        R.attr.ctzh__skin_grayd2,
                        R.attr.ctzh__skin_transparent);
                SkinUtils.setTextCompoundLeft(tvFollow,
                        R.attr.ctzh_skin_neighbor_follow_added,
                        R.attr.ctzh__skin_gray58,
                        R.attr.ctzh__skin_gray58);

            } else if (relatType == 2) {
                tvFollow.setText("关注");

                SkinUtils.setBorderAndBackColorSkin(flFollow,
                        R.attr.ctzh__skin_main_color,
                        R.attr.ctzh__skin_transparent);
                SkinUtils.setTextCompoundLeft(tvFollow,
                        R.attr.ctzh_skin_neighbor_follow_add,
                        R.attr.ctzh__skin_main_color,
                        R.attr.ctzh__skin_main_color);

            } else if (relatType == 3) {
                tvFollow.setText("已互关");
                SkinUtils.setBorderAndBackColorSkin(flFollow,
                        R.attr.ctzh__skin_grayd2,
                        R.attr.ctzh__skin_transparent);

                SkinUtils.setTextCompoundLeft(tvFollow,
                        R.attr.ctzh_skin_neighbor_follow_each_other,
                        R.attr.ctzh__skin_gray58,
                        R.attr.ctzh__skin_gray58);

            }

        }
        // Vote rows never show the expert badge or the red packet, whatever the record holds.
        tvDaren.setVisibility(View.GONE);
        ivRedPackage.setVisibility(View.GONE);


        //加载头像
        String avatarResUrl = postBean.getAvatarResUrl();
        if (!TextUtils.isEmpty(avatarResUrl)) {
            USCommUtil.loadHeader(context, avatarResUrl, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        //加载姓名
        tvName.setText(postBean.getNickname());

        //加载发帖时间
        String createTime = postBean.getCreateTime();
        tvPostTime.setText(USCommUtil.getFormatDate4(createTime));

        //置顶标志
        if (postBean.isTopFlag()) {
            // Here the pin strip depends only on the top flag, since red packets are not shown for
            // votes.
            llTop.setVisibility(View.VISIBLE);
            ivTop.setVisibility(View.VISIBLE);
        } else {
            llTop.setVisibility(View.GONE);
            ivTop.setVisibility(View.GONE);
        }

        //处理物业图标显示
        int postSource = postBean.getPostSource();
        int opUserType = postBean.getOpUserType();
        ivHeadGuanfang.setVisibility(View.GONE);
        ivGuanfang.setVisibility(View.GONE);
        // postSource 1 has no case here, so owner posts get no badge on vote rows; only property
        // (2) and official government (3 with opUserType 2) get one.
        if (postSource == 2) {
            //物业
            ivyezhu.setVisibility(View.VISIBLE);
            ivyezhu.setImageResource(R.mipmap.neighbor_wuye);
        } else if (postSource == 3) {
            //如果是政府
            if (opUserType == 2) {
                //政务官方身份
                ivHeadGuanfang.setVisibility(View.VISIBLE);
                ivGuanfang.setVisibility(View.VISIBLE);
                ivyezhu.setVisibility(View.GONE);
            } else {
                ivyezhu.setVisibility(View.GONE);
            }
        } else {
            ivyezhu.setVisibility(View.GONE);
        }

        //加载投票标题 title
        String voteTitle = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getTitle();
        // The title comes from detailVo; a missing detailVo or an empty title hides the view.
        if (TextUtils.isEmpty(voteTitle)) {
            tvVoteTitle.setVisibility(View.GONE);
        } else {
            tvVoteTitle.setVisibility(View.VISIBLE);
            tvVoteTitle.setText("" + voteTitle);
        }
        //加载投票内容 content
        if (TextUtils.isEmpty(postBean.getContent())) {
            tvVoteContent.setVisibility(View.GONE);
        } else {
            tvVoteContent.setVisibility(View.VISIBLE);
            tvVoteContent.setText("" + postBean.getContent());
        }

        // An empty userOptionId is treated as the viewer not having voted yet: it leads to a vote
        // request on tap, while a set value leads to the results page.
        int personSum = postBean.getDetailVo() == null ? 0 : postBean.getDetailVo().getVoteSum();
        String userOptionId = postBean.getDetailVo() == null ? "" : postBean.getDetailVo().getUserOptionId();
        //投票状态 3已结束
        int status = postBean.getStatus();
        //设置显示内容，没有投票就可以查看更多
        ArmsUtils.configRecyclerView(rvVote, new LinearLayoutManager(context));
        // The adapter gets the viewer's option, the post status and the vote total, and is
        // recreated on each bind.
        NeighborPostVoteAdapter postVoteAdapter = new NeighborPostVoteAdapter(userOptionId, status, personSum, false);
        rvVote.setAdapter(postVoteAdapter);
        // A missing detailVo or option list, or an empty one, leaves the adapter without data and
        // skips the more/results buttons.
        if (postBean.getDetailVo() == null || postBean.getDetailVo().getOptionList() == null ||
                postBean.getDetailVo().getOptionList().size() <= 0) {
        } else {
            //1、超出4条数据显示不下的情况 查看更多的显示需要判断
            //2、 userOptionId 不为空 显示 也显示查看结果 隐藏之前的按钮

            if (postBean.getDetailVo().getOptionList().size() <= 4) {
                postVoteAdapter.setNewInstance(postBean.getDetailVo().getOptionList());
            } else {
                // More than four options shows only the first four, taken as a subList view of the
                // record's list; e.g. six options show the first four.
                postVoteAdapter.setNewInstance(postBean.getDetailVo().getOptionList().subList(0, 4));
            }

            // The more button is restyled on each bind with the main colour and white.
            SkinUtils.setTextAndBorderAndBackColorSkin(tvVoteMore,
                    R.attr.ctzh__skin_main_color,
                    R.attr.ctzh__skin_white);


            // Not voted: the more button appears only when there are over four options, e.g. five.
            // Voted: the results button shows instead, whatever the option count.
            if (TextUtils.isEmpty(userOptionId)) {
                tvVoteEdnMore.setVisibility(View.GONE);
                if (postBean.getDetailVo().getOptionList().size() > 4) {
                    tvVoteMore.setVisibility(View.VISIBLE);
                } else {
                    tvVoteMore.setVisibility(View.GONE);
                }

            } else {
                tvVoteMore.setVisibility(View.GONE);
                tvVoteEdnMore.setVisibility(View.VISIBLE);
            }
        }

        // Status 3 shows the ended label; any other status shows the end date with each dash
        // replaced by a slash, or nothing after the label when detailVo or endDate is missing.
        if (postBean.getStatus() == 3) {
            // 显示投票已结束
            tvEndTime.setText("投票已结束");
        } else {
            //显示 投票结束的时间
            tvEndTime.setText("投票结束日期 " + (postBean.getDetailVo() == null ? "" : (postBean.getDetailVo().getEndDate() == null ? "" : postBean.getDetailVo().getEndDate().replaceAll("-", "/"))));
        }
        //每个选项结果跳转显示
        postVoteAdapter.setOnItemClickListener(new OnItemClickListener() {
            // status and userOptionId are captured from this bind. An ended vote opens the result
            // page with the post id; an open vote the viewer has not joined sends the option id,
            // the row position and the option index to the callback.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //如果投票结束 直接进入结果查看页面
                if (status == 3) {
                    ARouter.getInstance().build("/neighbor/webview").withString("id", postBean.getId()).navigation();

                } else {
                    //进行中
                    if (TextUtils.isEmpty(userOptionId)) {
                        //进行投票请求
                        neighborPostClick.oNeighborPostClickListener(postVoteAdapter.getData().get(position).getId(), getAdapterPosition(), position);
                    } else {
                        // Viewers who have already voted go to the result page with the post id
                        // and the row's adapter position.
                        ARouter.getInstance().build("/neighbor/webview").withString("id", postBean.getId()).withInt("position", getAdapterPosition()).navigation();
                    }
                }

            }
        });


    }

    /**
     * Resolves only the views the vote path writes to; views used only by general posts stay as
     * set by an earlier general bind.
     */
    private void initVoteView() {
        llTop = getView(R.id.llTop);
        tvDaren = getView(R.id.tvDaren);
        tvFollow = getView(R.id.tvFollow);
        ivHeader = getView(R.id.ivHeader);
        tvName = getView(R.id.tvName);
        tvPostTime = getView(R.id.tvPostTime);
        ivyezhu = getView(R.id.ivYezhu);
        ivTop = getView(R.id.ivTop);
        tvVoteContent = getView(R.id.tvVoteContent);
        rvVote = getView(R.id.rvVote);
        tvEndTime = getView(R.id.tvEndTime);
        tvVoteEdnMore = getView(R.id.tvVoteEdnMore);
        tvVoteMore = getView(R.id.tvVoteMore);
        tvVoteTitle = getView(R.id.tvVoteTitle);
        ivRedPackage = getView(R.id.ivRedPackage);
        flFollow = getView(R.id.flFollow);

        ivGuanfang = getView(R.id.ivGuanfang);
        ivHeadGuanfang = getView(R.id.ivHeadGuanfang);

    }

}
