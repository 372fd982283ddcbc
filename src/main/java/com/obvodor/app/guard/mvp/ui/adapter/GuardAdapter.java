/*
 * Renders one row per community in the current guard list, showing the community name and that
 * community's guard names joined on one line.
 */
package com.obvodor.app.guard.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.guard.mvp.model.entity.GuardCurrentEntity;

public class GuardAdapter extends BaseQuickAdapter<GuardCurrentEntity.ResultBean, BaseViewHolder> {
    public GuardAdapter() {
        super(R.layout.guard_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuardCurrentEntity.ResultBean item) {
        helper.setText(R.id.tvCommunityName, item.getCommunityName());
        TextView textView = helper.getView(R.id.tvCurrentGuard);

        // Names are joined with five spaces between them and none after the last, so guards A, B
        // and C give "A     B     C".
        StringBuffer stringBuffer = new StringBuffer();
        if (item.getGuardList()!=null&&item.getGuardList().size()>0) {
            for (int i = 0; i < item.getGuardList().size(); i++) {
                if (i != item.getGuardList().size() - 1) {
                    stringBuffer.append(item.getGuardList().get(i).getGuardName());
                    stringBuffer.append("     ");
                } else {
                    stringBuffer.append(item.getGuardList().get(i).getGuardName());
                }
            }
        }

        // A null or empty guard list leaves the buffer empty and shows the no-guard text instead.
        // A list whose names are all empty strings does the same.
        if (TextUtils.isEmpty(stringBuffer)) {
            textView.setText("暂无可通行门禁");

        } else {
            textView.setText(stringBuffer.toString());
        }
    }
}
