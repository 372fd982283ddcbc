/*
 * Renders pending bills grouped by community, each row showing a community name above a nested
 * list of that community's bills. convert builds a fresh PayPendingListItemAdapter per row from
 * the activity, presenter, community id, bill list and status flag. It then attaches that adapter
 * to the row's inner RecyclerView. Tapping a bill whose status is 2 opens the pending-detail
 * route; any other status shows a toast instead.
 */
package com.obvodor.app.pay.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.app.widget.Divider;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;
import com.obvodor.app.pay.mvp.presenter.PayPendingListPresenter;
import com.jess.arms.utils.ArmsUtils;

public class PayPendingListAdapter extends BaseQuickAdapter<PendingListEntity.ListBean, BaseViewHolder> {


    /**
     * The activity and presenter are held only to hand to each inner adapter built in convert.
     */
    Activity activity;

    PayPendingListPresenter mPresenter;

    public PayPendingListAdapter(Activity activity, PayPendingListPresenter mPresenter) {
        super(R.layout.pay_pending_community_item);
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PendingListEntity.ListBean item) {
        helper.setText(R.id.title, item.getCommunityName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new inner adapter is created on every bind, so a recycled row shows the current
        // community's bills rather than those of the row it last displayed.
        PayPendingListItemAdapter itemAdapter = new PayPendingListItemAdapter(activity,mPresenter,item.getCommunityId(),item.getList(), item.isStatus());
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener captures this bind's item, so communityId and status come from the
                // community whose bill was tapped.
                BillEntity billEntity = itemAdapter.getItem(position);
                if (billEntity.getStatus()==2) {
                    // The extras keys entity, communityId and status must match the ones the
                    // pending-detail screen reads.
                    ARouter.getInstance()
                            .build("/pay/pendingdetail")
                            .withSerializable("entity", billEntity)
                            .withString("communityId", item.getCommunityId())
                            .withBoolean("status", item.isStatus())
                            .navigation();
                }else {
                    ToasCustUtils.showText( "您还没有新待缴费订单", 3);
                }
            }
        });
        recyclerView.setAdapter(itemAdapter);
        // Adds a divider 1 dp high in the app_grayf8 colour between bills. No header or footer
        // rows are excluded.
        recyclerView.addItemDecoration(Divider.builder()
                .color(getContext().getResources().getColor(R.color.app_grayf8))
                .width(1)
                .height(SizeUtils.dp2px(1))
                .headerCount(0)
                .footerCount(0)
                .build());
    }


}
