/*
 * Binds each HouseContract to a contract list row: its title, a status area chosen by contract
 * status, the signer names, a service-fee label and the creation time. Clicks on the refuse,
 * share, delete and fee views are registered as child clicks, so the hosting screen handles them
 * through the adapter's child-click listener. LoadMoreModule adds paged loading to the list.
 */
package com.obvodor.app.house.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.house.mvp.model.entity.HouseContract;

public class HouseContractAdapter extends BaseQuickAdapter<HouseContract, BaseViewHolder> implements LoadMoreModule {
    public HouseContractAdapter() {
        super(R.layout.house_item_house_contract_list);
        this.addChildClickViewIds(R.id.tvRefuse,R.id.tvShare,R.id.tvDelete,R.id.tvFee);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseContract item) {
        helper.setText(R.id.tvTitle,item.getContractName());

        // Every branch sets the visibility of all five views, tvSign, tvStatus, tvRefuse, tvShare
        // and tvDelete, so a recycled row keeps nothing from its last item. setGone(id, true)
        // hides a view and false shows it.
        switch (item.getContractStatus()){
            // Statuses 1, 5 and 6 share one layout, a coloured status text with no actions; only
            // the text and colour differ.
            case 1:
                //待他人签署
                helper.setGone(R.id.tvSign,true);
                helper.setGone(R.id.tvStatus,false);
                helper.setText(R.id.tvStatus,"\u5f85\u4ed6\u4eba\u7b7e\u7f72");
                helper.setTextColor(R.id.tvStatus,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                helper.setGone(R.id.tvRefuse,true);
                helper.setGone(R.id.tvShare,true);
                helper.setGone(R.id.tvDelete,true);
                break;
            case 4:
                //已完成
                helper.setGone(R.id.tvSign,true);
                helper.setGone(R.id.tvStatus,false);
                helper.setText(R.id.tvStatus,"\u5df2\u5b8c\u6210");
                helper.setTextColor(R.id.tvStatus, Color.parseColor("#00FFC9"));
                helper.setGone(R.id.tvRefuse,true);
                // Status 4 is the only case that shows the share action.
                helper.setGone(R.id.tvShare,false);
                helper.setGone(R.id.tvDelete,true);
                break;
            case 5:
                 //已拒绝
                helper.setGone(R.id.tvSign,true);
                helper.setGone(R.id.tvStatus,false);
                helper.setText(R.id.tvStatus,"\u5df2\u62d2\u7edd");
                helper.setTextColor(R.id.tvStatus,getContext().getResources().getColor(R.color.app_redff2e2d));
                helper.setGone(R.id.tvRefuse,true);
                helper.setGone(R.id.tvShare,true);
                helper.setGone(R.id.tvDelete,true);
                break;
            case 6:
                //已撤回
                helper.setGone(R.id.tvSign,true);
                helper.setGone(R.id.tvStatus,false);
                helper.setText(R.id.tvStatus,"\u5df2\u64a4\u56de");
                helper.setTextColor(R.id.tvStatus,getContext().getResources().getColor(R.color.app_gray99));
                helper.setGone(R.id.tvRefuse,true);
                helper.setGone(R.id.tvShare,true);
                helper.setGone(R.id.tvDelete,true);
                break;
            default:
                // Any other status, for example 0, 2 or 3, shows the sign and refuse actions
                // instead of a status text.
                helper.setGone(R.id.tvSign,false);
                helper.setGone(R.id.tvStatus,true);
                helper.setGone(R.id.tvRefuse,false);
                helper.setGone(R.id.tvShare,true);
                helper.setGone(R.id.tvDelete,true);
                break;

        }
        // A null signer name is formatted as the text "null".
        helper.setText(R.id.tvContent,String.format("\u7b7e\u7f72\u65b9\uff1a%s\u3001%s",item.getSignerName(),item.getAnotherSignerName()));

        // The fee label shows only when isPay is 1, the status is 4 and the order state is 1 or 2.
        // For example, isPay 1, status 4 and orderState 2 give the gray label, while isPay 1 with
        // status 1 hides it.
        if (item.getIsPay()==1&&item.getContractStatus()==4){

            switch (item.getOrderState()){
                case 1:
                    //待缴纳
                    helper.setText(R.id.tvFee,"\u5f85\u7f34\u7eb3\u670d\u52a1\u8d39");
                    helper.setTextColor(R.id.tvFee,getContext().getResources().getColor(R.color.app_primay_5dd5c8));
                    helper.setGone(R.id.tvFee,false);
                    break;
                case 2:
                    //已缴纳
                    helper.setText(R.id.tvFee,"\u5df2\u7f34\u7eb3\u670d\u52a1\u8d39");
                    helper.setTextColor(R.id.tvFee,getContext().getResources().getColor(R.color.app_gray99));
                    helper.setGone(R.id.tvFee,false);
                    break;
                default:
                    helper.setGone(R.id.tvFee,true);
                    break;
            }

        }else {
            helper.setGone(R.id.tvFee,true);
        }
        helper.setText(R.id.tvTime,String.format("\u53d1\u8d77\u65f6\u95f4 %s",item.getCreateTime()));
    }
}
