/*
 * Binds one neighbourhood post to a recycled list row. setData looks up the child views,
 * hideSpecialPostViews sets every optional view to GONE, loadGeneral fills the name, time, body,
 * pictures and counts, and loadEachPost lets the post type override parts of that. Because rows
 * are reused, each bind relies on the reset step to clear whatever the previous post showed. Phone
 * and mail links in the body open the dialer or a mail app.
 */
package com.obvodor.app.index.mvp.model.entity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvodor.app.R;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import java.util.ArrayList;
import java.util.List;

public class NeighborPostHolder extends BaseViewHolder {
    private LinearLayout llNeighborPostItem;
    private RelativeLayout rlNeighborPostType;
    private LinearLayout llNeighborPostType;
    private ImageView ivNeighborPostType;
    private TextView tvNeighborPostType, tvNeighborPostMoney, tvNeighborPostUserName;
    private TextView tvNeighborPostLoc, tvNeighborPostLabel;
    private ImageView ivNeighborPostTop, ivNeighborPostRedPacket;
    private TextView tvneighborPostTime, tvNeighborPostShare;
    private QMUILinkTextView tvNeighborPostContent;
    private ImageView ivNeighborPostOnePic, ivNeighborPostLike;
    private RecyclerView recyclerViewVertical;
    private LinearLayout llNeighborPostShare;
    private ImageView ivNeighborPostShare;
    private TextView tvNeighborPostCommentCount, tvNeighborPostLikeCount;

    /**
     * Written only in the single-picture, non-share branch and never reset, so it keeps its
     * earlier value for posts with other picture layouts.
     */
    private String onePicUrl;

    /**
     * Reused across binds: it is cleared and refilled with up to three pictures whenever a post
     * has two or more.
     */
    private List<NeighborPost.ImgItem> postImageList = new ArrayList<>();
    private ImageLoader mImageLoader;
    private Context mContext;

    /**
     * The row's context is kept for the grid layout manager and for starting the mail intent, and
     * it also supplies the AppComponent's image loader.
     */
    public NeighborPostHolder(View view) {
        super(view);
        mContext = view.getContext();
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
    }

    /**
     * initViews must run first because every view field is null until it is looked up. As a
     * result, view lookup, listener registration and grid setup repeat on every bind, not once per
     * holder.
     */
    public void setData(int position, NeighborPost neighborPost) {
        initViews();
        setitemData(position, neighborPost);
    }

    private void setitemData(int position, NeighborPost neighborPost) {

        // Order matters. Reset comes first, then the shared fields, then the type-specific
        // handlers, so a handler can replace text or visibility that loadGeneral set.
        hideSpecialPostViews();

        loadGeneral(position, neighborPost);

        loadEachPost(position, neighborPost);
    }

    /**
     * Without this reset, a view shown for an earlier post would stay visible on the recycled row.
     * Each later step shows again only what the current post needs.
     */
    private void hideSpecialPostViews() {
        rlNeighborPostType.setVisibility(View.GONE);
        ivNeighborPostTop.setVisibility(View.GONE);
        ivNeighborPostRedPacket.setVisibility(View.GONE);
        ivNeighborPostOnePic.setVisibility(View.GONE);
        recyclerViewVertical.setVisibility(View.GONE);
        llNeighborPostShare.setVisibility(View.GONE);
        tvNeighborPostLabel.setVisibility(View.GONE);
        tvNeighborPostLoc.setVisibility(View.GONE);
    }

    private void loadGeneral(int position, NeighborPost neighborPost) {
        tvNeighborPostUserName.setText(neighborPost.getNickname());

        // Only the first row shows the community name, and only the second row can show the top
        // marker. For every other position both stay hidden from the reset.
        if (position == 0) {
            tvNeighborPostLoc.setVisibility(View.VISIBLE);
            tvNeighborPostLoc.setText(neighborPost.getCommunityname());
        }
        if (position == 1) {
            ivNeighborPostTop.setVisibility(neighborPost.getIstop() == 1 ? View.VISIBLE : View.GONE);
        }

        tvneighborPostTime.setText(timeBeforeInfoWithString(neighborPost.getReleasetime()));
        // The red-packet icon is shown when redtype is 0 and hidden for any other value.
        ivNeighborPostRedPacket.setVisibility(neighborPost.getRedtype() == 0 ? View.VISIBLE : View.GONE);
        tvNeighborPostContent.setVisibility(View.VISIBLE);
        tvNeighborPostContent.setText(neighborPost.getContent());

        List<NeighborPost.ImgItem> piclist = neighborPost.getPiclist();

        // Pictures are laid out by count. A null or empty list leaves every picture view hidden.
        // One picture goes to the share card when posttype is 9, and to the single large image
        // otherwise. Two or more pictures show the grid.
        if (piclist != null && piclist.size() > 0) {
            if (piclist.size() == 1) {
                if (neighborPost.getPosttype() == 9) {
                    llNeighborPostShare.setVisibility(View.VISIBLE);
                    loadImages(ivNeighborPostShare, piclist.get(0).getPicurl());
                } else {
                    ivNeighborPostOnePic.setVisibility(View.VISIBLE);
                    onePicUrl = piclist.get(0).getPicurl();
                    loadImages(ivNeighborPostOnePic, onePicUrl);
                }

                recyclerViewVertical.setVisibility(View.GONE);
            } else {
                ivNeighborPostOnePic.setVisibility(View.GONE);
                recyclerViewVertical.setVisibility(View.VISIBLE);
                recyclerViewVertical.setNestedScrollingEnabled(false);
                postImageList.clear();
                // 最多展示三张图
                if (piclist.size() == 2) {
                    postImageList.add(piclist.get(0));
                    postImageList.add(piclist.get(1));
                } else {
                    // Reached for three or more pictures. A list of five copies indices 0, 1 and 2
                    // and drops the rest.
                    postImageList.add(piclist.get(0));
                    postImageList.add(piclist.get(1));
                    postImageList.add(piclist.get(2));
                }
            }
        }

        // Counts above 99 collapse to a label: 100 shows as 99+, and 99 shows as 99.
        if (neighborPost.getCommentcount() > 99) {
            tvNeighborPostCommentCount.setText("99+");
        } else {
            tvNeighborPostCommentCount.setText(String.format("%s", neighborPost.getCommentcount()));
        }

        if (neighborPost.getPraisecount() > 99) {
            tvNeighborPostLikeCount.setText("99+");
        } else {
            tvNeighborPostLikeCount.setText(String.format("%s", neighborPost.getPraisecount()));
        }

    }

    private void loadEachPost(int position, NeighborPost neighborPost) {

        // Type 0 and any type other than 3, 4 or 9 keep only what loadGeneral set.
        switch (neighborPost.getPosttype()) {
            case 0:         // 普通帖子
                ordinaryPost(neighborPost);
                break;

            case 3:         // 问答帖
                qaPost(neighborPost);
                break;

            case 4:         // 房源帖 或 车位帖
                propertyPost(neighborPost);
                break;

            case 9:         // 活动分享帖
                activityPost(neighborPost);
                break;

            default:
                break;
        }
    }

    /**
     * 普通帖子
     *
     * @param neighborPost
     */
    private void ordinaryPost(NeighborPost neighborPost) {

    }

    /**
     * 问答帖
     *
     * @param neighborPost
     */
    private void qaPost(NeighborPost neighborPost) {
        // Replaces the body text set by loadGeneral with the title, and shows the type banner with
        // the reward from getPrice.
        rlNeighborPostType.setVisibility(View.VISIBLE);
        tvNeighborPostType.setText("问答帖");
        tvNeighborPostMoney.setText(String.format("悬赏%s元", neighborPost.getPrice()));
        tvNeighborPostContent.setText(neighborPost.getTitle());
    }

    /**
     * 房源帖 或 车位帖
     *
     * @param neighborPost
     */
    private void propertyPost(NeighborPost neighborPost) {
        // The banner and label are both shown. housetype picks between a sale price and a monthly
        // price, and between room counts and parking level for the label.
        rlNeighborPostType.setVisibility(View.VISIBLE);

        tvNeighborPostLabel.setVisibility(View.VISIBLE);

        int housetype = neighborPost.getHousetype();
        double price = neighborPost.getPrice();
        switch (housetype) {
            case 10:    // 房产，以万元计
                tvNeighborPostType.setText("房产帖");
                // Sale prices are shown in units of ten thousand and rounded: 1,234,567 becomes
                // 123万元, and 1,250,000 becomes 125万元.
                tvNeighborPostMoney.setText(String.format("%s万元", Math.round(price / 10000F)));
                tvNeighborPostLabel.setText(String.format("%s室%s厅", neighborPost.getBedroom(), neighborPost.getLivingroom()));
                break;

            case 11:    // 房产，按月计
                tvNeighborPostType.setText("房产帖");
                // The double price is formatted as it stands, so a price of 2500 appears as
                // 2500.0元/月.
                tvNeighborPostMoney.setText(String.format("%s元/月", price));
                tvNeighborPostLabel.setText(String.format("%s室%s厅", neighborPost.getBedroom(), neighborPost.getLivingroom()));
                break;
            case 30:    // 车位，以万元计
                tvNeighborPostType.setText("车位帖");
                tvNeighborPostMoney.setText(String.format("%s万元", Math.round(price / 10000F)));
                // Any nonzero underground value reads 地下, and zero reads 地上.
                tvNeighborPostLabel.setText(neighborPost.getUnderground() != 0 ? "地下" : "地上");
                break;
            case 31:    // 车位，按月计
                tvNeighborPostType.setText("车位帖");
                tvNeighborPostMoney.setText(String.format("%s元/月", price));
                tvNeighborPostLabel.setText(neighborPost.getUnderground() != 0 ? "地下" : "地上");
                break;
        }
    }

    /**
     * 活动分享帖
     *
     * @param neighborPost
     */
    private void activityPost(NeighborPost neighborPost) {

        // Shows the share card, which loadGeneral gives an image only when the post has exactly
        // one picture. The title becomes the card's text.
        llNeighborPostShare.setVisibility(View.VISIBLE);

        // An empty body hides the text view. This visibility is not reset in hideSpecialPostViews,
        // but loadGeneral shows the text view again for every post.
        tvNeighborPostContent.setVisibility(TextUtils.isEmpty(neighborPost.getContent()) ? View.GONE : View.VISIBLE);
        tvNeighborPostContent.setText(neighborPost.getContent());

        tvNeighborPostShare.setText(neighborPost.getTitle());
    }

    private void initViews() {

        llNeighborPostItem = getView(R.id.llNeighborPostItem);

        rlNeighborPostType = getView(R.id.rlNeighborPostType);
        llNeighborPostType = getView(R.id.llNeighborPostType);
        ivNeighborPostType = getView(R.id.ivNeighborPostType);
        tvNeighborPostType = getView(R.id.tvNeighborPostType);
        tvNeighborPostMoney = getView(R.id.tvNeighborPostMoney);
        tvNeighborPostUserName = getView(R.id.tvNeighborPostUserName);
        ivNeighborPostTop = getView(R.id.ivNeighborPostTop);
        tvneighborPostTime = getView(R.id.tvneighborPostTime);
        ivNeighborPostRedPacket = getView(R.id.ivNeighborPostRedPacket);
        tvNeighborPostContent = getView(R.id.tvNeighborPostContent);
        ivNeighborPostOnePic = getView(R.id.ivNeighborPostOnePic);
        recyclerViewVertical = getView(R.id.recyclerViewVertical);
        tvNeighborPostLabel = getView(R.id.tvNeighborPostLabel);
        llNeighborPostShare = getView(R.id.llNeighborPostShare);
        ivNeighborPostShare = getView(R.id.ivNeighborPostShare);
        tvNeighborPostShare = getView(R.id.tvNeighborPostShare);
        tvNeighborPostLoc = getView(R.id.tvNeighborPostLoc);

        ivNeighborPostLike = getView(R.id.ivNeighborPostLike);

        tvNeighborPostLikeCount = getView(R.id.tvNeighborPostLikeCount);
        tvNeighborPostCommentCount = getView(R.id.tvNeighborPostCommentCount);

        tvNeighborPostContent.setTextIsSelectable(true);

        initRecyclerView();
        initAdapter();
        initListener();
    }

    private void initListener() {
        // Registers child ids with the adapter library, so taps on the row, pictures, label,
        // location and like area reach the adapter's child-click listener by id.
        addOnClickListener(R.id.llNeighborPostItem);
        addOnClickListener(R.id.recyclerViewVertical);
        addOnClickListener(R.id.ivNeighborPostOnePic);
        addOnClickListener(R.id.tvNeighborPostLabel);
        addOnClickListener(R.id.tvNeighborPostLoc);
        addOnClickListener(R.id.llNeighborPostLike);

        // 图片列表的触摸事件交给整个条目处理
        recyclerViewVertical.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Phone numbers found in the body open the dialer, and mail addresses open a composer with
        // an empty subject. Web links are only logged.
        tvNeighborPostContent.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onTelLinkClick(String phoneNumber) {
                LogUtils.i("识别到电话号码是：" + phoneNumber);
                PhoneUtils.dial(phoneNumber);
            }

            @Override
            public void onMailLinkClick(String mailAddress) {
                LogUtils.i("识别到邮件地址是：" + mailAddress);
                composeEmail(new String[]{mailAddress}, "");
            }

            @Override
            public void onWebUrlLinkClick(String url) {
                LogUtils.i("识别到网页链接是：" + url);
            }
        });
    }

    private void composeEmail(String[] addresses, String subject) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps. The
        // resolveActivity check skips startActivity when no such app exists, which would otherwise
        // throw ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    private void initAdapter() {

    }

    private void initRecyclerView() {
        recyclerViewVertical.setNestedScrollingEnabled(false);
        // The three grid columns match the limit of three pictures copied into postImageList.
        ArmsUtils.configRecyclerView(recyclerViewVertical, new GridLayoutManager(mContext, 3));
    }

    private void loadImages(ImageView targetView, String imageUrl) {
    }


    // 相对于当前时间 返回以友好方式展示的时间：刚刚、x分钟前、x小时前、昨天、前天，其余返回原字符串
    private String timeBeforeInfoWithString(String dateStr) {
        // The raw string is returned unchanged when the difference is 72 hours or more.
        String timeInfo = dateStr;
        long strDateTime = TimeUtils.string2Millis(dateStr);
        // 当前时间
        long curDateTime = TimeUtils.getNowMills();
        // Worked cases: 30 s gives 刚刚, 150 s gives 2分钟前, 7,200 s gives 2小时前, 90,000 s (25 h) gives
        // 昨天, and 180,000 s (50 h) gives 前天. A future time gives a negative difference and so also
        // gives 刚刚.
        long diffSecond = ((curDateTime - strDateTime) / 1000);
        if (diffSecond < 60) {
            timeInfo = "刚刚";
        } else {
            long diffMinutes = diffSecond / 60;
            if (diffMinutes < 60) {
                timeInfo = String.format("%s分钟前", diffMinutes);
            } else {
                // Reached only at 3,600 s or more, so diffHour is at least 1 here.
                long diffHour = diffSecond / 3600;
                if (diffHour >= 1 && diffHour < 24) {
                    timeInfo = String.format("%s小时前", diffHour);
                } else if (diffHour >= 24 && diffHour < 48) {
                    timeInfo = "昨天";
                } else if (diffHour >= 48 && diffHour < 72) {
                    timeInfo = "前天";
                }
            }
        }
        return timeInfo;
    }

}
