/*
 * Shows talent tag categories, each with a flow of checkboxes for its child tags, and collects the
 * checked children in selectTagList. Selected tags plus customTagList entries share one cap of
 * two. setCheckTagCode supplies codes that are pre-checked when rows bind, and getSelectCode joins
 * the selected codes for the caller.
 */
package com.obvodor.app.neighbor.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.app.R;
import com.obvodor.app.app.qmui.skin.SkinUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TalentTagAdapter extends BaseQuickAdapter<TalentTagListEntity.ListBean, BaseViewHolder> {
    /**
     * Public and read by callers. Entries keep the order in which boxes were checked, and
     * getSelectCode preserves that order.
     */
    public List<TalentTagListEntity.Child> selectTagList = new ArrayList<>();
    /**
     * Comma-separated codes to pre-check. Spaces are stripped before matching, so "3, 5" matches
     * codes 3 and 5.
     */
    String checkTagCode;
    //自定义标签
    public List<String> customTagList;

    /**
     * Builds the string with a leading comma before each code, then drops the first character.
     * Codes 3 and 7 give ",3,7" and return "3,7", and an empty selection returns "".
     */
    public String getSelectCode() {
        if (selectTagList == null || selectTagList.size() == 0) {
            return "";
        }
        String code = "";
        for (TalentTagListEntity.Child bean : selectTagList) {
            code += ("," + bean.getCode());
        }
        return code.substring(1, code.length());
    }


    public TalentTagAdapter(List<TalentTagListEntity.ListBean> data,List<String> customTagList) {
        super(R.layout.neighbor_item_talent_tag, data);
        this.customTagList = customTagList;
    }

    public void setCheckTagCode(String checkTagCode) {
        this.checkTagCode = checkTagCode;
    }

    /**
     * Compares exact strings, so callers turn the child's code into a string with "" + code. A
     * null checkTagCode matches nothing.
     */
    boolean isTagExtend(String tag) {
        if (checkTagCode != null) {
            String[] chexkTags = checkTagCode.replaceAll(" ", "").split(",");
            for (String code : chexkTags) {
                if (code.equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentTagListEntity.ListBean item) {
        helper.setText(R.id.tvCategory, item.getValue());
        FlowLayout floatLayout = helper.getView(R.id.floatLayout);
        // Checkboxes are rebuilt on each bind. Removing the old ones keeps a recycled row from
        // piling up boxes, and their listeners go with them.
        floatLayout.removeAllViews();
        for (TalentTagListEntity.Child child : item.getChild()) {
            AppCompatCheckBox cb = new AppCompatCheckBox(getContext());
            // Labels longer than five characters get 11 dip text and shorter or null labels 12
            // dip, inside the fixed 73 by 30 dp box set below.
            if(child.getValue()!=null&&child.getValue().length()>5){
                cb.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
            }else{
                cb.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            }
            cb.setGravity(Gravity.CENTER);
            // A transparent button drawable hides the tick, so only the selector background and
            // the text color show the checked state.
            cb.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            cb.setBackgroundResource(R.drawable.talent_tag_bg_selector);
            SkinUtils.setBgColorSkin(cb,R.attr.ctzh__skin_main_color);
            cb.setText(child.getValue());
            cb.setPadding(0, 0, 0, 0);
            cb.setTextColor(getContext().getResources().getColorStateList(R.color.talent_cb_textcolor_selector));
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Checking beyond two total tags shows a toast and reverts the box. That
                        // revert fires this listener with false, which removes the child only if
                        // it is present. A tag already selected (restored again on a rebind) is
                        // kept as it is.
                        if (selectTagList.contains(child)) {
                            return;
                        } else if (selectTagList.size() + customTagList.size() >= 2) {
                            ToasCustUtils.showText("最多选择两个标签", 3);
                            compoundButton.setChecked(false);
                            return;
                        } else {
                            selectTagList.add(child);
                        }
                    } else {
                        // Removal relies on the child's equals; unchecking a child that is not in
                        // the list changes nothing.
                        selectTagList.remove(child);
                    }
                }
            });
            // The listener is set before this pre-check, so the restored tag is added to
            // selectTagList once; rebinding the same row finds it there already. The limit of two
            // can block the restore.
            if (isTagExtend("" + child.getCode())) {
                cb.setChecked(true);
            }

            // Each box is 73 by 30 dp, converted to pixels with SizeUtils.dp2px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(73), SizeUtils.dp2px(30));
            floatLayout.addView(cb, layoutParams);
        }
    }
}
