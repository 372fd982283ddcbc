/*
 * Fills each address row from one list entry: name, phone, a joined full address and a
 * default-address toggle. The constructor fixes the row layout. It also registers the delete, edit
 * and default views, so taps on them are reported as child clicks.
 */
package com.obvodor.app.address.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.address.mvp.model.entity.AddressList;

/**
 * 功能简介：地址管理适配器 <br>
 * <p>
 */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressList.listBean,
        BaseViewHolder> {

    public AddressManagerAdapter() {
        super(R.layout.address_manager_item);
        addChildClickViewIds(R.id.tvDelate, R.id.ivEdit, R.id.tvDefault);
    }


    @Override
    protected void convert(BaseViewHolder holder, AddressList.listBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvPhone, item.getPhone());
        // Joins province, city, county and street with single spaces, so parts A, B, C and D give
        // A B C D. A null part prints as the text null.
        holder.setText(R.id.tvAddress, item.getProvinceName() + " " +
                item.getCityName() + " " + item.getCountyName() +  " " + item.getLocAddress());

        TextView tvDefault = (TextView) holder.getView(R.id.tvDefault);
        // Both branches set text, color and icon because rows are recycled. Without the else
        // branch, a reused row that showed the default state would keep it for a non-default item.
        if (item.isDefault()) {
            tvDefault.setText("已设为默认");
            tvDefault.setTextColor(getContext().getResources().getColor(R.color.app_primay_5dd5c8));
            tvDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources()
                            .getDrawable(R.mipmap.address_manageer_selected), null,
                    null, null);
        } else {
            tvDefault.setText("设为默认");
            tvDefault.setTextColor(getContext().getResources().getColor(R.color.app_gray99));
            tvDefault.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources()
                            .getDrawable(R.mipmap.address_manageer_select), null,
                    null, null);
        }
    }
}
