/*
 * Renders one row per social account. The platform code 0 to 3 picks the platform label. The row
 * then shows either a light grey "unbound" placeholder or, in darker grey, the account's nickname.
 */
package com.obvodor.app.mine.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.mine.mvp.model.entity.UserSocialEntity;

public class BindSocialAdapter extends BaseQuickAdapter<UserSocialEntity, BaseViewHolder> {

  public BindSocialAdapter() {
    super(R.layout.laboratory_user_test_item);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, UserSocialEntity userSocialEntity) {
    int platform = userSocialEntity.getPlatform();
    switch (platform) {
      case 0:
        baseViewHolder.setText(R.id.tvPlatformName, "QQ账号");
        break;
      case 1:
        baseViewHolder.setText(R.id.tvPlatformName, "微信账号");
        break;
      case 2:
        baseViewHolder.setText(R.id.tvPlatformName, "微博账号");
        break;
      case 3:
        baseViewHolder.setText(R.id.tvPlatformName, "支付宝账号");
        break;
      // An unknown platform code sets no label, so the text stays as the layout or a recycled row
      // left it.
      default:
        break;
    }

    TextView tvName = baseViewHolder.getView(R.id.tvName);


    // Only the value 0 counts as unbound. Any other value shows the nickname, and a null or empty
    // nickname shows as an empty string.
    if (userSocialEntity.getIs_bind() == 0) {
      tvName.setTextColor(getContext().getResources().getColor(R.color.app_grayc7));
      baseViewHolder.setText(R.id.tvName, "未绑定");
    } else {
      tvName.setTextColor(getContext().getResources().getColor(R.color.app_gray4e));
      baseViewHolder.setText(R.id.tvName, TextUtils.isEmpty(userSocialEntity.getNickname())?"":userSocialEntity.getNickname());
    }
  }
}
