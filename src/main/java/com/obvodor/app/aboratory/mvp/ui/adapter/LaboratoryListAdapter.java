/*
 * Shows a list of LaboratoryFeature rows from one item layout. Each row shows the feature's name
 * and description. A detail-type feature then shows a next arrow, and any other feature shows a
 * switch whose checked state is read from USSPUtil under the feature's key and written back there
 * when toggled.
 */
package com.obvodor.app.aboratory.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.aboratory.mvp.model.entity.LaboratoryFeature;
import com.obvodor.app.app.utils.USSPUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class LaboratoryListAdapter extends BaseQuickAdapter<LaboratoryFeature,BaseViewHolder> {


    public LaboratoryListAdapter() {
        super(R.layout.laboratory_item_laboratory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaboratoryFeature item) {
        helper.setText(R.id.tvName,item.getFeatureName());
        helper.setText(R.id.tvDescription,item.getFeatureDescription());
        // Only the exact type "FEATURE_TYPE_DETAIL" gets the arrow. Any other type, including
        // null, is treated as a toggle row.
        if(TextUtils.equals("FEATURE_TYPE_DETAIL",item.getFeatureType())){
            //展示下一步
            helper.setGone(R.id.btnSwitch,true);
            helper.setGone(R.id.ivNext,false);
        }else {
            helper.setGone(R.id.btnSwitch,false);
            helper.setGone(R.id.ivNext,true);
            ((SwitchButton) helper.getView(R.id.btnSwitch)).setOnCheckedChangeListener(null);
            ((SwitchButton) helper.getView(R.id.btnSwitch)).setChecked(USSPUtil.getBoolean(item.getFeatureKey()));
            ((SwitchButton) helper.getView(R.id.btnSwitch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Each bind installs a new listener that captures this row's item, so a recycled
                // switch saves under the key of the feature it now shows. Removing the old
                // listener before setChecked keeps that call from writing the previous row's key.
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    //保存开关状态
                    USSPUtil.putBoolean(item.getFeatureKey(),isChecked);
                }
            });
        }
    }
}
