/*
 * Renders the options of a poll. With no user vote and a status other than 3, only the centered
 * option text shows. A vote, or status 3, shows each option's bar and head count instead, and the
 * user's own option gets the colored bar. Every bar's maximum is the total sum passed in.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.neighbor.mvp.model.entity.DetailVoBean;

/**
 * 邻里帖子 投票，list适配器
 */
public class NeighborPostVoteAdapter extends BaseQuickAdapter<DetailVoBean.OptionListBean, BaseViewHolder> {
    /**
     * 投票 用户投票id 为空 代表 未投票
     */
    private String userOptionId;
    /**
     * Poll status code. Only the value 3 is tested, and it shows results even when the user has
     * not voted.
     */
    private int status;
    /**
     * Total vote count, used as every bar's maximum. For example, sum 10 and an option with 4
     * votes fill the bar to 40 percent.
     */
    private int sum;

    public NeighborPostVoteAdapter(String userOptionId, int status, int sum, boolean loadsuccess) {
        super(R.layout.neighbor_post_item_vote_item);
        this.userOptionId = userOptionId;
        this.status = status;
        this.sum = sum;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailVoBean.OptionListBean item) {
        ProgressBar pbVote = (ProgressBar) helper.getView(R.id.pbVote);
        TextView tvOptionContent = (TextView) helper.getView(R.id.tvOptionContent);
        tvOptionContent.setText(item.getOptionValue());
        TextView tvOptionNum = (TextView) helper.getView(R.id.tvOptionNum);
        pbVote.setMax(sum);
        // These are the view's own layout params. addRule edits them below, and they are set back
        // at the end so the new alignment is applied.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvOptionContent.getLayoutParams();
        if (TextUtils.isEmpty(this.userOptionId)) {
            if (status == 3) {
                pbVote.setVisibility(View.VISIBLE);
                tvOptionNum.setVisibility(View.VISIBLE);
                tvOptionNum.setText(item.getVoteNum() + "人");
                pbVote.setProgress(item.getVoteNum());
                pbVote.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progressbar_gray_bg));
                tvOptionContent.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                pbVote.setVisibility(View.GONE);
                tvOptionNum.setVisibility(View.GONE);
                tvOptionContent.setTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        } else {
            //已投票，展示结果并高亮自己的选项
            pbVote.setVisibility(View.VISIBLE);
            tvOptionNum.setVisibility(View.VISIBLE);
            tvOptionNum.setText(item.getVoteNum() + "人");
            pbVote.setProgress(item.getVoteNum());
            tvOptionContent.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Matches the user's chosen option id against this option's id. The match gets the
            // colored progressbar_bg and every other option the gray one.
            if (userOptionId.equals(item.getId())) {
                pbVote.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progressbar_bg));
            } else {
                pbVote.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progressbar_gray_bg));
            }
        }
        tvOptionContent.setLayoutParams(params);
    }
}
