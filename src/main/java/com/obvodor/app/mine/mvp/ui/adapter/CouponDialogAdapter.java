/*
 * Binds a list of strings to the coupon item layout. convert sets nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;

public class CouponDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public CouponDialogAdapter() {
    super(R.layout.coupon_dialog_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, String s) {

  }
}
