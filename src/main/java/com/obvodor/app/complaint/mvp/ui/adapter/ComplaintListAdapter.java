/*
 * Binds one complaint record in a list: a type tag, the submit time, status text and colour,
 * remark, description, and a nested three-column media grid. The grid gets a fresh
 * ComplaintPicAdapter on each bind, fed either the comma-separated image URLs or one snapshot URL
 * of the video. Tapping a cell opens an image preview at that index, or the video player when
 * there are no images.
 */
package com.obvodor.app.complaint.mvp.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;
import com.obvodor.app.neighbor.mvp.ui.activity.SimplePlayer;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComplaintListAdapter extends BaseQuickAdapter<ComplaintListEntity.RecordsBean, BaseViewHolder> {
    public ComplaintListAdapter() {
        super(R.layout.complaint_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintListEntity.RecordsBean item) {
        int adType = item.getAdType();
        TextView tvType = helper.getView(R.id.tvType);
        // adType 1, 2 and 3 map to complaint, suggestion and public-facility-repair labels, each
        // with its own border background.
        if (adType == 1) {
            tvType.setText("投诉");
            tvType.setBackgroundResource(R.drawable.border_r1dp_orangefeb741);
        } else if (adType == 2) {
            tvType.setText("建议");
            tvType.setBackgroundResource(R.drawable.border_r1dp_blue);
        } else if (adType == 3) {
            tvType.setText("公共设施报修");
            tvType.setBackgroundResource(R.drawable.border_r1dp_orange);
        }
        String createTime = item.getCreateTime();
        // The formatted time gets a suffix meaning submitted, and the view is written only when
        // createTime is non-empty.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.tvTime,  USCommUtil.getFormatDate(createTime) + "提交");
        }
        int adStatus = item.getAdStatus();
        // adStatus 1, 2 and 3 map to pending, in progress and handled, each with its own text
        // colour read from resources.
        if (adStatus == 1) {
            helper.setText(R.id.tvAdStatus, "待处理");
            helper.setTextColor(R.id.tvAdStatus,getContext().getResources().getColor(R.color.app_blue37a4f0));
        } else if (adStatus ==2) {
            helper.setText(R.id.tvAdStatus, "处理中");
            helper.setTextColor(R.id.tvAdStatus, getContext().getResources().getColor(R.color.app_primay_5dd5c8));
        } else if (adStatus == 3) {
            helper.setText(R.id.tvAdStatus, "已处理");
            helper.setTextColor(R.id.tvAdStatus,getContext().getResources().getColor(R.color.app_grayc7));
        }

        // A null remark is shown as an empty string rather than passed to setText.
        helper.setText(R.id.tvCommunityName, item.getAdRemark() == null ? "" : item.getAdRemark());
        RecyclerView rvPic = helper.getView(R.id.rvPic);
        //处理图片显示和点击
        ComplaintPicAdapter complaintPicAdapter = new ComplaintPicAdapter();
        //有图片时不显示播放图标
        if (!TextUtils.isEmpty(item.getAdUrl())) {
            // Type 1 tells the cell adapter to hide its play icon, so only video-backed grids keep
            // the default type 0 and show it.
            complaintPicAdapter.setType(1);
        }
        // A new GridLayoutManager and adapter are set on every bind, so nothing from a recycled
        // row's grid carries over.
        ArmsUtils.configRecyclerView(rvPic, new GridLayoutManager(getContext(), 3));
        rvPic.setAdapter(complaintPicAdapter);
        helper.setText(R.id.tvAdDesc, item.getAdDesc());

        // With neither images nor video the grid is hidden; when both exist, the images win and
        // the video is not shown.
        if (TextUtils.isEmpty(item.getAdUrl()) && TextUtils.isEmpty(item.getAdVideoUrl())) {
            rvPic.setVisibility(View.GONE);
        } else {
            rvPic.setVisibility(View.VISIBLE);
            List<String> list;
            if (!TextUtils.isEmpty(item.getAdUrl())) {
                // Splitting on commas gives one cell per URL, e.g. "a.jpg,b.jpg" becomes two cells
                // at positions 0 and 1.
                list = Arrays.asList(item.getAdUrl().split(","));
                complaintPicAdapter.setNewInstance(list);
            } else {
                list = new ArrayList<>();
                // The appended x-oss-process query asks for a snapshot frame of the video, so the
                // cell loads a still image as its thumbnail.
                list.add(item.getAdVideoUrl() + "?x-oss-process=video/snapshot,t_1,m_fast,ar_auto");
                complaintPicAdapter.setNewInstance(list);

            }
            //图片预览或视频播放
            complaintPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The same adUrl test decides the action: image grids open the preview over
                    // the whole list at the tapped index, with downloading off and drag-to-close
                    // on. A video grid starts SimplePlayer with the original video URL, not the
                    // snapshot one.
                    if (!TextUtils.isEmpty(item.getAdUrl())) {
                        ImagePreview.getInstance().setContext(getContext()).setIndex(position).setShowDownButton(false)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setImageList(list).start();
                    } else {
                        Intent intent = new Intent(getContext(), SimplePlayer.class);
                        intent.putExtra("url", item.getAdVideoUrl());
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }
}
