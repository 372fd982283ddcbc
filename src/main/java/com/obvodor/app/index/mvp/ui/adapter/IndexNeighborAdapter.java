/*
 * Binds each record of a neighborhood post feed to one of two row layouts, picked by the record's
 * item type: type 0 is a post row with tags, video or pictures, listing chips and comments, and
 * type 1 is a vote row with up to four options. convert first fills the parts both layouts share:
 * avatar, name, source badge, time and red packet banner. It then branches on the view type and
 * builds fresh nested adapters for that row's lists, with initHouseRecy handling the listing
 * chips. Tag taps and vote option taps go out through the callback stored by setNeighborPostClick,
 * which must be set before such a tap happens. Taps on the views named in the constructor go to
 * the base adapter's child click listener instead.
 */
package com.obvodor.app.index.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.SampleCoverVideo;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborPostDict;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPicAdapter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostAdapter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostItemContentAdapter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborPostVoteAdapter;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborSpaceItemDecoration;
import com.obvodor.app.neighbor.mvp.ui.adapter.NeighborTagsAdapter;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.jess.arms.utils.ArmsUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.List;

public class IndexNeighborAdapter extends BaseMultiItemQuickAdapter<PostListEntity.RecordsBean, BaseViewHolder> {

    /**
     * Play tag given to every video player this adapter builds, together with the row's adapter
     * position; it is public so code outside the adapter can match players by the same tag.
     */
    public static final String TAG = "RecyclerViewIndex";
    /**
     * Screen width in pixels, passed unchanged to USCommUtil.loadOneImage when a post has exactly
     * one picture.
     */
    private int screenWidth;

    /**
     * Stores the receiver for tag and vote option taps. The tap listeners built in convert call it
     * with no null check, so it must be set before any such tap.
     */
    public void setNeighborPostClick(NeighborPostAdapter.NeighborPostClick neighborPostClick) {
        this.neighborPostClick = neighborPostClick;
    }

    private NeighborPostAdapter.NeighborPostClick neighborPostClick;

    /**
     * Maps view type 0 to index_neighbor_item and type 1 to neighbor_post_vote_item; these are the
     * only two types given a layout here.
     */
    public IndexNeighborAdapter(List<PostListEntity.RecordsBean> data, int screenWidth) {
        super(data);
        this.screenWidth = screenWidth;
        addItemType(0, R.layout.index_neighbor_item);
        addItemType(1, R.layout.neighbor_post_vote_item);
        // Taps on these ids are not handled in this class; the base adapter routes them to
        // whatever child click listener the owner registers. Ids missing from one layout, such as
        // tvVoteEdnMore in the post layout, only matter in rows that contain them.
        addChildClickViewIds(
                R.id.ivHeader, R.id.tvName, R.id.tvFollow, R.id.tvVoteEdnMore,
                R.id.tvShare, R.id.tvCommentNum, R.id.tvZanNum, R.id.tvContact
                , R.id.tvCommunityName, R.id.rlVideo);

    }


    /**
     * Runs on every bind, usually on a recycled holder that still shows an earlier record. That is
     * why nearly every branch below sets a view's visibility or text both ways: a view set in only
     * one branch would keep the previous record's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, PostListEntity.RecordsBean item) {
        String avatarResUrl = item.getAvatarResUrl();
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        // An empty or null avatar URL falls back to the bundled default header image instead of
        // leaving the recycled row's old avatar.
        if (!TextUtils.isEmpty(avatarResUrl)) {
            USCommUtil.loadHeader(getContext(), avatarResUrl, ivHeader);
        } else {
            ivHeader.setImageResource(R.mipmap.mine_default_header);
        }
        helper.setText(R.id.tvName, item.getNickname());
        boolean authFlag = item.isAuthFlag();
        //帖子来源
        int postSource = item.getPostSource();
        // Source 2 always shows one badge. Sources 1 and 3 show the other badge only when authFlag
        // is true. Every other source, and an unverified 1 or 3, hides the badge. For example,
        // source 3 with authFlag false hides it.
        ImageView ivYezhu = helper.getView(R.id.ivYezhu);
        if (postSource == 2) {
            ivYezhu.setVisibility(View.VISIBLE);
            ivYezhu.setImageResource(R.mipmap.neighbor_wuye);
        } else if (postSource == 1 || postSource == 3) {
            if (authFlag) {
                ivYezhu.setVisibility(View.VISIBLE);
                ivYezhu.setImageResource(R.mipmap.fans_yezhu);
            } else {
                ivYezhu.setVisibility(View.GONE);
            }
        } else {
            ivYezhu.setVisibility(View.GONE);
        }
        // The raw createTime value is passed straight to USCommUtil.getFormatDate4, which produces
        // the displayed text.
        helper.setText(R.id.tvPostTime, USCommUtil.getFormatDate4(item.getCreateTime()));
        boolean hasPacket = item.isHasPacket();//是否含有红包
        boolean redStatus = item.isRedStatus();//true:已领取 false:未领取
        ImageView ivRedPackage = helper.getView(R.id.ivRedPackage);
        LinearLayout llTop = helper.getView(R.id.llTop);
        // The banner row llTop appears only for posts with a packet. redStatus then picks the
        // opened icon (true) or the closed icon (false).
        if (hasPacket) {
            llTop.setVisibility(View.VISIBLE);
            if (redStatus) {
                ivRedPackage.setImageResource(R.mipmap.neighbor_red_package_open);
            } else {
                ivRedPackage.setImageResource(R.mipmap.neighbor_red_package);
            }
        } else {
            llTop.setVisibility(View.GONE);
        }
        // Both follow views are fetched before the switch because both layouts use them. The vote
        // branch hides only tvFollow, while the post branch toggles its container flFollow.
        TextView tvFollow = helper.getView(R.id.tvFollow);
        QMUILinearLayout flFollow = helper.getView(R.id.flFollow);
        switch (helper.getItemViewType()) {
            case 0:
                // Compares the record's user id with the logged-in user's id, so getUserId must
                // not return null. Your own post hides the whole follow container.
                if (item.getUserId().equals(LoginInfoManager.INSTANCE.getUserId())) {
                    //自己不展示关注按钮
                    flFollow.setVisibility(View.GONE);
                } else {
                    flFollow.setVisibility(View.VISIBLE);
                    //关系 1关注 2未关注 3互关
                    int relatType = item.getRelatType();
                    // Relation 1 gets a grey border with the followed icon, 2 gets the main-color
                    // border with the add icon, and 3 gets a grey border with the mutual icon. Any
                    // other value sets no text or style, so the row keeps what the previous bind
                    // set.
                    if (relatType == 1) {
                        tvFollow.setText("已关注");
                        SkinUtils.setBorderAndBackColorSkin(flFollow, R.attr.ctzh__skin_grayd2, R.attr.ctzh__skin_transparent);
                        SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_added, R.attr.ctzh__skin_gray58, R.attr.ctzh__skin_gray58);
                    } else if (relatType == 2) {
                        tvFollow.setText("关注");
                        SkinUtils.setBorderAndBackColorSkin(flFollow, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_transparent);
                        SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_add, R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_main_color);
                    } else if (relatType == 3) {
                        tvFollow.setText("已互关");
                        SkinUtils.setBorderAndBackColorSkin(flFollow, R.attr.ctzh__skin_grayd2, R.attr.ctzh__skin_transparent);
                        SkinUtils.setTextCompoundLeft(tvFollow, R.attr.ctzh_skin_neighbor_follow_each_other, R.attr.ctzh__skin_gray58, R.attr.ctzh__skin_gray58);
                    }
                }
                // tagCode is a comma-separated list of numeric codes, each turned into a display
                // name by NeighborPostDict. The collected names in stringTagName also decide,
                // further down, whether listing posts of types 2 and 3 show chips or body text.
                // With no tag codes the list stays empty, and those checks fail.
                String tagCode = item.getTagCode();
                RecyclerView rvTags = helper.getView(R.id.rvTags);
                List<String> stringTagName = new ArrayList<>();
                if (tagCode != null && !tagCode.equals("")) {
                    rvTags.setVisibility(View.VISIBLE);
                    // addItemDecoration stacks on a reused RecyclerView, so the spacing decoration
                    // is added only the first time this list is seen; without the guard, spacing
                    // would grow on each bind.
                    if (rvTags.getItemDecorationCount() == 0)
                        rvTags.addItemDecoration(new NeighborSpaceItemDecoration(0, ConvertUtils.dp2px(5f), ConvertUtils.dp2px(10f), 0));
                    // A new FlowLayoutManager and NeighborTagsAdapter are created on every bind,
                    // so nothing from the previous record's tags carries over.
                    FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
                    rvTags.setLayoutManager(mFlowLayoutManager);
                    NeighborTagsAdapter tagsAdapter = new NeighborTagsAdapter();
                    String[] splitTagCode = tagCode.split(",");
                    for (String s : splitTagCode) {
                        // Each segment must parse as a decimal integer, or parseInt throws.
                        // String.split drops trailing empty segments, so "4,9," yields two codes,
                        // but an empty middle segment as in "4,,9" would throw.
                        stringTagName.add(NeighborPostDict.INSTANCE.getDict(Integer.parseInt(s)));
                    }
                    rvTags.setAdapter(tagsAdapter);
                    tagsAdapter.setNewInstance(stringTagName);
                    tagsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Reports the tapped tag's name, its code from the reverse lookup
                            // getDictCode, and the row's adapter position read at tap time rather
                            // than at bind time.
                            neighborPostClick.onNeighborTagClickListener(tagsAdapter.getData().get(position), NeighborPostDict.INSTANCE.getDictCode(tagsAdapter.getData().get(position)), helper.getAdapterPosition());
                        }
                    });
                } else {
                    rvTags.setVisibility(View.GONE);
                }


                //视频和图片选其一
                //视频地址
                String videoUrl = item.getVideoUrl();
                //大图片地址  多张图片用逗号分隔
                String imgUrl = item.getImgUrl();
                // The views for both media kinds are fetched up front because the video branch
                // must hide the picture area, and the picture branch must hide the video area, on
                // a recycled row.
                LinearLayout llPic = helper.getView(R.id.llPic);
                RelativeLayout rlVideo = helper.getView(R.id.rlVideo);
                List<String> picUrl = new ArrayList<>();
                ImageView ivOnePic = helper.getView(R.id.ivOnePic);
                FrameLayout flOnePic = helper.getView(R.id.flOnePic);
                TextView tvLongPic = helper.getView(R.id.tvLongPic);
                RecyclerView rvPic = helper.getView(R.id.rvPic);

                // A non-empty video URL wins: the picture area is hidden and imgUrl is ignored
                // even when it also has values.
                if (!TextUtils.isEmpty(videoUrl)) {
                    llPic.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    SampleCoverVideo gsyVideoPlayer = helper.getView(R.id.video_item_player_index);
                    GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
                    // The video URL is loaded as a bitmap only to learn its orientation. The
                    // player is sized and built inside the callback, so if the frame never loads,
                    // the player stays unconfigured for this bind. The load is tied to the player,
                    // so a recycled row's next video load cancels the earlier post's pending one.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(videoUrl)
                            .into(new CustomViewTarget<SampleCoverVideo, Bitmap>(gsyVideoPlayer) {

                                // Runs only once the frame has decoded. Everything below it sizes
                                // and configures the player for this post's video.
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Orientation comes from the decoded frame. A frame wider than
                                    // tall, such as 1280 by 720, gets a 345 by 195 dp player. Any
                                    // frame at least as tall as it is wide, including a square
                                    // one, gets a 234 by 315 dp player.
                                    gsyVideoPlayer.setVisibility(View.VISIBLE);
                                    int width = 0;
                                    int height = 0;
                                    int width1 = resource.getWidth();
                                    int height1 = resource.getHeight();
                                    if (height1 < width1) {
                                        width = ConvertUtils.dp2px(345f);
                                        height = ConvertUtils.dp2px(195f);
                                    } else {
                                        width = ConvertUtils.dp2px(234f);
                                        height = ConvertUtils.dp2px(315f);
                                    }
                                    ViewGroup.LayoutParams layoutParams = gsyVideoPlayer.getLayoutParams();
                                    layoutParams.height = height;
                                    layoutParams.width = width;
                                    gsyVideoPlayer.setLayoutParams(layoutParams);
                                    // Builds the player with touch gestures off, no cache, looping
                                    // on, and no automatic rotation. The play position is the
                                    // row's adapter position at the moment the frame arrived.
                                    gsyVideoOptionBuilder.setIsTouchWiget(false)
                                            .setUrl(videoUrl)
                                            .setCacheWithPlay(false)
                                            .setRotateViewAuto(false)
                                            .setPlayTag(TAG)
                                            .setShowFullAnimation(true)
                                            .setLooping(true)
                                            .setIsTouchWigetFull(false)
                                            .setPlayPosition(helper.getAdapterPosition())
                                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                                // The mute flag lives on the shared GSYVideoManager
                                                // instance, not on this player. These three
                                                // callbacks keep inline playback muted and unmute
                                                // only while fullscreen: prepare mutes unless
                                                // already fullscreen, leaving fullscreen mutes
                                                // again, and entering fullscreen unmutes.
                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    super.onPrepared(url, objects);
                                                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                                        GSYVideoManager.instance().setNeedMute(true);
                                                    }
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    super.onQuitFullscreen(url, objects);
                                                    GSYVideoManager.instance().setNeedMute(true);
                                                }

                                                @Override
                                                public void onEnterFullscreen(String url, Object... objects) {
                                                    super.onEnterFullscreen(url, objects);
                                                    GSYVideoManager.instance().setNeedMute(false);
                                                    // Sets the fullscreen title from the first extra
                                                    // argument, cast to String, so this relies on the
                                                    // library passing at least one extra argument of
                                                    // that type.
                                                    gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                                }
                                            }).build(gsyVideoPlayer);
                                    // The start button, title and back button are hidden in the
                                    // inline player; taps reach the click callback set next
                                    // instead.
                                    gsyVideoPlayer.getStartButton().setVisibility(View.GONE);
                                    gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                                    gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
                                    gsyVideoPlayer.setOnClickCallback(new SampleCoverVideo.OnClickCallback() {
                                        @Override
                                        public void onClick() {
                                            // A tap opens fullscreen only when the player isn't
                                            // already fullscreen. The fullscreen player returned
                                            // gets its own handlers: a tap presses its back button
                                            // to leave fullscreen, and a long press opens the save
                                            // dialog for this video URL with type 1.
                                            if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                                SampleCoverVideo view = (SampleCoverVideo) gsyVideoPlayer.startWindowFullscreen(getContext(), false, true);
                                                view.setOnClickCallback(new SampleCoverVideo.OnClickCallback() {
                                                    @Override
                                                    public void onClick() {
                                                        view.getBackButton().performClick();
                                                    }
                                                });
                                                view.setOnTouchLongPress(new SampleCoverVideo.OnTouchLongPress() {
                                                    @Override
                                                    public void touchLongPressClick() {
                                                        USCommUtil.showSavePicOrVideoDialog(getContext(), videoUrl, 1);
                                                    }
                                                });
                                            }
                                        }
                                    });
                                    // The cover is requested from the video URL with a fixed
                                    // snapshot query appended; default_img is the placeholder
                                    // passed alongside it.
                                    gsyVideoPlayer.loadCoverImage(videoUrl + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto", R.drawable.default_img);

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                }

                                // Clearing or a failed load changes nothing, so the player keeps
                                // whatever size and options it already had.
                                @Override
                                protected void onResourceCleared(Drawable placeholder) {
                                }
                            });


                } else {
                    // Picture branch: the video container is hidden first, then the picture area
                    // is shown or hidden by what imgUrl holds.
                    rlVideo.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        llPic.setVisibility(View.VISIBLE);
                        // Splits on commas, so "a.jpg,b.jpg" gives two URLs. A value made only of
                        // commas, such as ",", splits to an empty array. That is the one way
                        // picUrl can be empty here, and it reaches the hidden branch below.
                        String[] split = imgUrl.split(",");
                        for (int i = 0; i < split.length; i++) {
                            picUrl.add(split[i]);
                        }
                        if (picUrl.size() > 0) {
                            // Exactly one picture is shown in the single-picture frame, sized by
                            // screenWidth, with tvLongPic passed along. Tapping it opens the
                            // preview at index 0 with the download button off.
                            if (picUrl.size() == 1) {
                                flOnePic.setVisibility(View.VISIBLE);
                                rvPic.setVisibility(View.GONE);
                                USCommUtil.loadOneImage(getContext(), ivOnePic, picUrl.get(0), screenWidth, tvLongPic);
                                ivOnePic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImagePreview.getInstance()
                                                .setContext(getContext())
                                                .setIndex(0)
                                                .setShowDownButton(false)
                                                .setEnableDragClose(true)
                                                .setEnableUpDragClose(true)
                                                .setImageList(picUrl).start();
                                    }
                                });
                            } else {
                                flOnePic.setVisibility(View.GONE);
                                rvPic.setVisibility(View.VISIBLE);
                                NeighborPicAdapter picAdapter = new NeighborPicAdapter();
                                // Four pictures use a two-column grid so they form a two by two
                                // block. Every other count from two up uses three columns, so five
                                // pictures lay out as three and then two.
                                if (picUrl.size() == 4) {
                                    ArmsUtils.configRecyclerView(rvPic, new GridLayoutManager(getContext(), 2));
                                } else {
                                    ArmsUtils.configRecyclerView(rvPic, new GridLayoutManager(getContext(), 3));
                                }
                                rvPic.setAdapter(picAdapter);
                                picAdapter.setNewInstance(picUrl);
                                // The preview starts at the tapped position and pages through the
                                // full picUrl list, not only the visible cells.
                                picAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        ImagePreview.getInstance()
                                                .setContext(getContext())
                                                .setIndex(position)
                                                .setShowDownButton(false)
                                                .setEnableDragClose(true)
                                                .setEnableUpDragClose(true)
                                                .setImageList(picUrl).start();
                                    }
                                });
                            }
                        } else {
                            // Reached only when splitting left no URL, such as an imgUrl of commas
                            // alone.
                            llPic.setVisibility(View.GONE);
                        }
                    } else {
                        llPic.setVisibility(View.GONE);
                    }
                }
                helper.setText(R.id.tvCommunityName, item.getCommunityName());
                helper.setText(R.id.tvDistance, USCommUtil.getDistance(item.getDistance()));
                // A count of zero shows blank text rather than "0". Any other count is shortened
                // by USCommUtil.getFormatNum.
                if (item.getCommentNum() == 0) {
                    helper.setText(R.id.tvCommentNum, "");
                } else {
                    helper.setText(R.id.tvCommentNum, "" + USCommUtil.getFormatNum(item.getCommentNum()));
                }
                if (item.getLikeNum() == 0) {
                    helper.setText(R.id.tvZanNum, "");
                } else {
                    helper.setText(R.id.tvZanNum, "" + USCommUtil.getFormatNum(item.getLikeNum()));
                }
                //是否点赞 true:已点赞  false：未点赞
                boolean likeStatus = item.isLikeStatus();
                // The like icon is set on every bind, grey when not liked and colored when liked,
                // and drawn at the left of the like count.
                TextView tvZanNum = helper.getView(R.id.tvZanNum);
                if (!likeStatus) {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.index_neighbor_zan_gray);
                    tvZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//画在左边
                } else {
                    Drawable drawable = getContext().getResources().getDrawable(R.mipmap.index_neighbor_zan);
                    tvZanNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//画在左边
                }

                // The contact button is skinned on every bind, then shown only when the post
                // allows its phone to be shown; setGone with true hides it.
                boolean showPhone = item.isShowPhone();
                TextView view = helper.getView(R.id.tvContact);
                SkinUtils.setTextAndBorderAndWhiteBackColorSkin(view, R.attr.ctzh__skin_main_color);
                if (showPhone) {
                    helper.setGone(R.id.tvContact, false);
                } else {
                    helper.setGone(R.id.tvContact, true);
                }
                //区分帖子类型 0无 1房宅求租 2房宅出租/出售 3车位出租/出售 4车位求租
                int postType = item.getPostType();
                // Post types: 0 none, 1 house wanted, 2 house for rent/sale, 3 parking for
                // rent/sale, 4 parking wanted. An ordinary post (type 0) shows its body text as
                // the wanted posts do.
                if (postType == 0 || postType == 1 || postType == 4) {
                    //普通帖子、房宅求租、车位求租公共部分
                    helper.setGone(R.id.llHouseWanted, true);
                    // Ordinary and wanted posts hide both listing views, and show the body text
                    // only when it is non-empty.
                    helper.setGone(R.id.rvHouseRent, true);
                    if (TextUtils.isEmpty(item.getContent())) {
                        helper.setGone(R.id.tvPostContent, true);
                    } else {
                        helper.setGone(R.id.tvPostContent, false);
                        helper.setText(R.id.tvPostContent, item.getContent());
                    }

                } else if (postType == 3) {
                    // The wanted block llHouseWanted is hidden for every post type handled here. A
                    // parking post shows the chips in place of its body only when its tags include
                    // the parking rent or parking sale name. Otherwise the chips are hidden and
                    // the body shows if present, although the chips are still built below.
                    helper.setGone(R.id.llHouseWanted, true);
                    //车位出租/出售标签只显示车位信息，不显示正文
                    if (stringTagName.contains("车位出租") || stringTagName.contains("车位出售")) {
                        helper.setGone(R.id.rvHouseRent, false);
                        helper.setGone(R.id.tvPostContent, true);
                    } else {
                        helper.setGone(R.id.rvHouseRent, true);
                        if (TextUtils.isEmpty(item.getContent())) {
                            helper.setGone(R.id.tvPostContent, true);
                        } else {
                            helper.setGone(R.id.tvPostContent, false);
                            helper.setText(R.id.tvPostContent, item.getContent());
                        }
                    }
                    // A missing detail object gives empty texts and zeros. spaceNature 1 is the
                    // above-ground label, and any other value, including that zero, is the
                    // underground label. If getRental gives 500 and calcUnit is 2, the third chip
                    // reads 500元/月. A unit outside 1 to 4 adds no suffix.
                    String detailContent = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();
                    int spaceNature = item.getDetailVo() == null ? 0 : item.getDetailVo().getSpaceNature();
                    String spaceType = spaceNature == 1 ? "地上车位" : "地下车位";
                    String content = item.getDetailVo() == null ? "" : item.getDetailVo().getRental() + "";
                    int calcUnit = item.getDetailVo() == null ? 0 : item.getDetailVo().getCalcUnit();
                    String calcUnitString = "";
                    if (calcUnit == 1) {
                        calcUnitString = "元/天";
                    } else if (calcUnit == 2) {
                        calcUnitString = "元/月";
                    } else if (calcUnit == 3) {
                        calcUnitString = "元/季";
                    } else if (calcUnit == 4) {
                        calcUnitString = "元/年";
                    }
                    List<String> flowList = new ArrayList<>();
                    flowList.add(detailContent);
                    flowList.add(spaceType);
                    flowList.add(content + calcUnitString);
                    RecyclerView view1 = helper.getView(R.id.rvHouseRent);
                    initHouseRecy(flowList, view1);
                } else if (postType == 2) {
                    helper.setGone(R.id.llHouseWanted, true);
                    helper.setGone(R.id.rvHouseRent, false);
                    String postMode = (item.getDetailVo() == null ? 0 : item.getDetailVo().getRentMode()) == 1 ? "整租" : "合租";
                    String detailContent = item.getDetailVo() == null ? "" : item.getDetailVo().getCommunityText();
                    int houseType = item.getDetailVo() == null ? 0 : item.getDetailVo().getHouseType();
                    // Room counts 1 to 4 map to their own labels and 5 to the five-or-more label.
                    // Any other value, including 0 from a missing detail object, becomes the
                    // any-layout label.
                    String houseTypeString = houseType == 1 ? "1室" : (houseType == 2 ? "2室" : (houseType == 3 ? "3室" : (houseType == 4 ? "4室" : (houseType == 5 ? "5室及以上" : "户型不限"))));
                    String rental = item.getDetailVo() == null ? "" : item.getDetailVo().getRental() + "";
                    List<String> flowList = new ArrayList<>();
                    flowList.add(postMode + " · " + detailContent);
                    flowList.add(houseTypeString);
                    // As for parking, the post's tags decide: a house rental shows the monthly rent
                    // chip and hides the body text.
                    if (stringTagName.contains("房屋出租")) {
                        // Only a post tagged as a house rental gets the third rent chip. Without
                        // that tag the list has two chips, and the body text shows if present.
                        flowList.add(rental + "元/月");
                        helper.setGone(R.id.tvPostContent, true);
                    } else {
                        if (TextUtils.isEmpty(item.getContent())) {
                            helper.setGone(R.id.tvPostContent, true);
                        } else {
                            helper.setGone(R.id.tvPostContent, false);
                            helper.setText(R.id.tvPostContent, item.getContent());
                        }
                    }
                    RecyclerView view1 = helper.getView(R.id.rvHouseRent);
                    initHouseRecy(flowList, view1);
                }
                // Post types outside 0 to 4 match no branch above, so their chips and body views
                // keep the previous bind's state. The comment list always gets a new adapter fed
                // with getCommentList, and the newest-comments label shows only when that list is
                // non-null and non-empty.
                RecyclerView rvComment = helper.getView(R.id.rvComment);
                ArmsUtils.configRecyclerView(rvComment, new LinearLayoutManager(getContext()));
                IndexNeighborCommentAdapter commentAdapter = new IndexNeighborCommentAdapter();
                rvComment.setAdapter(commentAdapter);
                commentAdapter.setNewInstance(item.getCommentList());
                if (item.getCommentList() != null && item.getCommentList().size() > 0) {
                    helper.setGone(R.id.tvNewComment, false);
                } else {
                    helper.setGone(R.id.tvNewComment, true);
                }
                break;
            // Vote rows hide only the follow text, set fixed title and body sizes of 15 and 13 sp,
            // and swap which divider shows: line is visible and linegray is hidden.
            case 1:
                tvFollow.setVisibility(View.GONE);
                TextView tvVoteTitle = helper.getView(R.id.tvVoteTitle);
                tvVoteTitle.setTextSize(15);
                TextView tvVoteContent = helper.getView(R.id.tvVoteContent);
                tvVoteContent.setTextSize(13);
                helper.setGone(R.id.linegray, true);
                helper.setGone(R.id.line, false);
                // The title is hidden when there is no detail object or its title is empty;
                // otherwise its text is shown.
                if (item.getDetailVo() == null || TextUtils.isEmpty(item.getDetailVo().getTitle())) {
                    helper.setGone(R.id.tvVoteTitle, true);
                } else {
                    helper.setGone(R.id.tvVoteTitle, false);
                    helper.setText(R.id.tvVoteTitle, "" + item.getDetailVo().getTitle());
                }

                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setGone(R.id.tvVoteContent, true);
                } else {
                    helper.setGone(R.id.tvVoteContent, false);
                    helper.setText(R.id.tvVoteContent, "" + item.getContent());
                }
                // A missing detail object gives a vote total of 0 and an empty chosen option id.
                // An empty id means the user has not voted, and the adapter receives that id, the
                // post status and the total.
                int voteSum = item.getDetailVo() == null ? 0 : item.getDetailVo().getVoteSum();
                String userOptionId = item.getDetailVo() == null ? "" : item.getDetailVo().getUserOptionId();
                int status = item.getStatus();
                RecyclerView rvVote = helper.getView(R.id.rvVote);
                ArmsUtils.configRecyclerView(rvVote, new LinearLayoutManager(getContext()));
                NeighborPostVoteAdapter neighborPostVoteAdapter = new NeighborPostVoteAdapter(userOptionId, status, voteSum, true);
                rvVote.setAdapter(neighborPostVoteAdapter);
                // At most the first four options are shown; subList gives a view of the option
                // list rather than a copy. The more button shows only when the user hasn't voted
                // and there are more than four options, and tvVoteEdnMore is hidden in both cases.
                // With no options these views keep their previous state.
                if (item.getDetailVo() != null && item.getDetailVo().getOptionList() != null && item.getDetailVo().getOptionList().size() > 0) {
                    if (item.getDetailVo().getOptionList().size() <= 4) {
                        neighborPostVoteAdapter.setNewInstance(item.getDetailVo().getOptionList());
                    } else {
                        neighborPostVoteAdapter.setNewInstance(item.getDetailVo().getOptionList().subList(0, 4));
                    }
                    SkinUtils.setTextAndBorderAndBackColorSkin(helper.getView(R.id.tvVoteMore), R.attr.ctzh__skin_main_color, R.attr.ctzh__skin_white);
                    if (TextUtils.isEmpty(userOptionId)) {
                        helper.setGone(R.id.tvVoteEdnMore, true);
                        if (item.getDetailVo().getOptionList().size() > 4) {
                            helper.setGone(R.id.tvVoteMore, false);
                        } else {
                            helper.setGone(R.id.tvVoteMore, true);
                        }
                    } else {
                        helper.setGone(R.id.tvVoteMore, true);
                        helper.setGone(R.id.tvVoteEdnMore, true);
                    }
                }

                // Status 3 shows the ended text. Otherwise the end date is shown with dashes
                // turned into slashes, so a date written yyyy-MM-dd displays as yyyy/MM/dd, and a
                // missing date or detail object shows the prefix alone.
                if (item.getStatus() == 3) {
                    helper.setText(R.id.tvEndTime, "投票已结束");
                } else {
                    helper.setText(R.id.tvEndTime, "投票结束日期：" + (item.getDetailVo() == null ? "" : item.getDetailVo().getEndDate() == null ? "" : item.getDetailVo().getEndDate().replaceAll("-", "/")));
                }
                // Option taps route by the status and chosen option captured at bind time, so a
                // vote cast in the meantime takes effect only after a rebind. An ended vote opens
                // the web detail page. An unvoted post sends the option id, row position and
                // option index to the callback. A voted post opens the web page with the id and
                // row position.
                neighborPostVoteAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (status == 3) {//详情
                            ARouter.getInstance().build("/neighbor/webview").withString("id", item.getId()).navigation();
                        } else if (TextUtils.isEmpty(userOptionId)) {//投票
                            neighborPostClick.oNeighborPostClickListener(neighborPostVoteAdapter.getData().get(position).getId(), helper.getAdapterPosition(), position);
                        } else {//查看
                            ARouter.getInstance().build("/neighbor/webview").withString("id", item.getId()).withInt("position", helper.getAdapterPosition()).navigation();
                        }
                    }
                });
                break;
            // Any other view type gets only the shared header fields filled above.
            default:
        }

    }

    /**
     * Fills a listing chip list in flow layout, with the chips in the order of flowList. The
     * spacing decoration is added only on the first call for a given RecyclerView, so repeated
     * binds don't stack spacing. The layout manager and adapter are new on every call.
     */
    private void initHouseRecy(List<String> flowList, RecyclerView view1) {
        if (view1.getItemDecorationCount() == 0)
            view1.addItemDecoration(new NeighborSpaceItemDecoration(ConvertUtils.dp2px(15f), 0, 0, 0));
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        view1.setLayoutManager(mFlowLayoutManager);
        NeighborPostItemContentAdapter adapter = new NeighborPostItemContentAdapter();
        view1.setAdapter(adapter);
        adapter.setNewInstance(flowList);
    }

    /**
     * Callback pair for vote option taps, carrying the post id, the row position and the option
     * position, and for tag taps, carrying the tag name, its code and the row position.
     */
    public interface NeighborPostClick {

        void oNeighborPostClickListener(String postId, int parentPostion, int childPostion);

        void onNeighborTagClickListener(String tagName, int tagCode, int position);
    }
}
