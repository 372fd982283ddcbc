/*
 * Renders one task row: an icon loaded through the app component's image loader, the task name, a
 * "+score" reward and a status button. The task status sets the button's text, border and color.
 * The type given to setType applies to every row and decides whether a frequency line appears.
 * convert reads that type on each bind, so a change shows only on rows bound after it.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.mine.mvp.model.entity.BalanceTaskListEntity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class BalanceTaskAdapter extends BaseQuickAdapter<BalanceTaskListEntity, BaseViewHolder> {

    /**
     * This field is 0 until setType is called, so the frequency line is shown by default.
     */
    private int taskType;

    public BalanceTaskAdapter() {
        super(R.layout.my_balance_dialog_item);
    }

    public void setType(int taskType){
        this.taskType = taskType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceTaskListEntity item) {
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(),
                        ImageConfigImpl.builder()
                                .url(item.getIcoUrl())
                                .imageView((ImageView) helper.getView(R.id.ivIcon))
                                .build());
        TextView tvFrequency = helper.getView(R.id.tvFrequency);
        // Any type other than 1 shows the same fixed frequency text, with the "1" in bold. The
        // text is not taken from the item.
        if(taskType ==1){
            tvFrequency.setVisibility(View.GONE);
        }else{
            tvFrequency.setVisibility(View.VISIBLE);
            SpanUtils.with(tvFrequency)
                    .append("每天")
                    .append("1").setBold()
                    .append("次")
                    .create();
        }
        helper.setText(R.id.tvTitle, item.getTaskName());
        // The score is prefixed with a plus sign, so a score of 5 shows as "+5".
        helper.setText(R.id.tvReward, "+"+item.getScore()+"");

        TextView tvStatus = helper.getView(R.id.tvStatus);
        int taskStatus = item.getTaskStatus();
        // Statuses 0, 1 and 2 select the to-do, done and pending-review styles. Any other value
        // leaves the text and style from the previously bound row.
        if (taskStatus == 0) {
            tvStatus.setText("去完成");
            tvStatus.setBackgroundResource(R.drawable.border_w1dp_r2dp_primary);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
        } else if (taskStatus == 1) {
            tvStatus.setText("已完成");
            tvStatus.setBackgroundResource(R.drawable.border_w1dp_r2dp_graydf);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_grayc7));
        } else if (taskStatus == 2) {
            tvStatus.setText("待审核");
            tvStatus.setBackgroundResource(R.drawable.border_w1dp_r2dp_orangef7791d);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.app_orangef7791d));
        }

    }
}
