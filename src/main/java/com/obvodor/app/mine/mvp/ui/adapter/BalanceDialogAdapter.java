/*
 * Renders one cell per entry in a seven-day sign-in strip. Each cell shows the entry's score, and
 * its task status picks the background, the text color and the mark. Statuses -3, -1, 0, 1 and 2
 * share the signed background and white text. Status -2 gets the other background, a grey "not"
 * icon and grey text. The cell's adapter position alone picks the weekday label: positions 0 to 6
 * map to Monday through Sunday.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;

public class BalanceDialogAdapter extends BaseQuickAdapter<SignNumEntity.TaskListBean, BaseViewHolder> {

  public BalanceDialogAdapter() {
    super(R.layout.balance_dialog_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, SignNumEntity.TaskListBean taskListBean) {
    LinearLayout llBG = baseViewHolder.getView(R.id.llBG);
    // The layout params are changed in place and then set again, so the new margins take effect on
    // this bind.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBG.getLayoutParams();
    // The negative horizontal margins make neighbouring cells overlap. Every cell after the first
    // pulls in 7dp on each side, and the first pulls in only 4dp on its left. On a device where
    // dp2px(7) gives 21 px, a middle cell gets margins -21, 0, -21, 0.
    if (baseViewHolder.getAdapterPosition() != 0) {
      layoutParams.setMargins(-ConvertUtils.dp2px(7),0,-ConvertUtils.dp2px(7),0);
    } else {
      layoutParams.setMargins(-ConvertUtils.dp2px(4),0,-ConvertUtils.dp2px(7),0);
    }
    llBG.setLayoutParams(layoutParams);

    ImageView ivCross = baseViewHolder.getView(R.id.ivCross);
    ImageView ivYes = baseViewHolder.getView(R.id.ivYes);
    baseViewHolder.setText(R.id.tvBalance, taskListBean.getScore() + "");

    // A status outside -3 to 2 changes none of the background, icons or text color, so the cell
    // keeps whatever the previously bound item set.
    if (taskListBean.getTaskStatus() == -3 || taskListBean.getTaskStatus() == -1 || taskListBean.getTaskStatus() == 0 || taskListBean.getTaskStatus() == 1 || taskListBean.getTaskStatus() == 2) {
      llBG.setBackgroundResource(R.mipmap.balance_dialog_singed_background);
      baseViewHolder.setTextColor(R.id.tvBalance, getContext().getResources().getColor(R.color.white));
      // Statuses -3 and 1 show the check mark. Statuses -1, 0 and 2 show the cross view with the
      // not-yet image.
      if (taskListBean.getTaskStatus() == -3) {
        ivCross.setVisibility(View.GONE);
        ivYes.setVisibility(View.VISIBLE);
      } else if (taskListBean.getTaskStatus() == -1 || taskListBean.getTaskStatus() == 0 || taskListBean.getTaskStatus() == 2) {
        ivCross.setVisibility(View.VISIBLE);
        ivCross.setImageResource(R.mipmap.balance_sign_notyeart);
        ivYes.setVisibility(View.GONE);
      } else if (taskListBean.getTaskStatus() == 1) {
        ivCross.setVisibility(View.GONE);
        ivYes.setVisibility(View.VISIBLE);
      }
    } else if (taskListBean.getTaskStatus() == -2) {
      llBG.setBackgroundResource(R.mipmap.balance_dialog_sing_background);
      ivCross.setVisibility(View.VISIBLE);
      ivCross.setImageResource(R.mipmap.balance_sign_not);
      ivYes.setVisibility(View.GONE);
      baseViewHolder.setTextColor(R.id.tvBalance, getContext().getResources().getColor(R.color.app_gray99));
    }


    // getAdapterPosition returns -1 for a detached holder, and then no weekday label is set, as
    // for any position above 6.
    if (baseViewHolder.getAdapterPosition() == 0) {
      baseViewHolder.setText(R.id.tvWeek, "周一");
    } else if (baseViewHolder.getAdapterPosition() == 1) {
      baseViewHolder.setText(R.id.tvWeek, "周二");
    } else if (baseViewHolder.getAdapterPosition() == 2) {
      baseViewHolder.setText(R.id.tvWeek, "周三");
    } else if (baseViewHolder.getAdapterPosition() == 3) {
      baseViewHolder.setText(R.id.tvWeek, "周四");
    } else if (baseViewHolder.getAdapterPosition() == 4) {
      baseViewHolder.setText(R.id.tvWeek, "周五");
    } else if (baseViewHolder.getAdapterPosition() == 5) {
      baseViewHolder.setText(R.id.tvWeek, "周六");
    } else if (baseViewHolder.getAdapterPosition() == 6) {
      baseViewHolder.setText(R.id.tvWeek, "周日");
    }

  }
}
