/*
 * Shows a full-width popup with two wheels for picking a floor and a total floor count, each
 * listing 1 to 99. Confirm rejects a floor above the total with a toast. Otherwise it hands both
 * picks as strings to the Callback and closes. Back just closes.
 */
package com.obvodor.app.app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.popup.BasicPopup;
import cn.qqtheme.framework.widget.WheelView;

import com.obvodor.app.R;
import com.obvodor.app.app.utils.toast.ToasCustUtils;

public class HouseLevelDialog extends BasicPopup {
    TextView tvBack, tvConfirm;
    Callback callback;
    WheelView wvLevel, wvCount;
    String[] levels, counts;

    public HouseLevelDialog(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
        //对话框宽度铺满屏幕
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width matches the screen and height wraps the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected View makeContentView() {
        // Fills the arrays before the wheels are given them.
        initData();
        View view = LayoutInflater.from(activity).inflate(R.layout.house_level_dialog, null);
        tvBack = view.findViewById(R.id.tvBack);
        wvLevel = view.findViewById(R.id.wvLevel);
        wvCount = view.findViewById(R.id.wvCount);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        wvLevel.setItems(levels);
        wvLevel.setDividerColor(Color.parseColor("#dedede"));
        wvLevel.setOffset(2);
        wvLevel.setUseWeight(true);
        // Both wheels start at index 0, the value "1".
        wvLevel.setSelectedIndex(0);
        wvLevel.setCycleDisable(true);
        wvLevel.setTextSize(17f);
        wvLevel.setLineSpaceMultiplier(3f);
        wvLevel.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));

        wvCount.setItems(counts);
        wvCount.setDividerColor(Color.parseColor("#dedede"));
        wvCount.setOffset(2);
        wvCount.setUseWeight(true);
        wvCount.setSelectedIndex(0);
        wvCount.setCycleDisable(true);
        wvCount.setTextSize(17f);
        wvCount.setLineSpaceMultiplier(3f);
        wvCount.setTextColor(Color.parseColor("#999999"), Color.parseColor("#333333"));

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrays hold "1" to "99" in the same order, so comparing indices equals
                // comparing values. Floor 12 (index 11) against a total of 10 (index 9) is refused
                // and the popup stays open, while equal values pass.
                if (wvLevel.getSelectedIndex() > wvCount.getSelectedIndex()) {
                    ToasCustUtils.showText("楼层不能大于总楼层", 3);
                    return;
                }
                callback.confirm(levels[wvLevel.getSelectedIndex()], counts[wvCount.getSelectedIndex()]);
                dismiss();
            }
        });
        return view;
    }

    void initData() {
        levels = new String[99];
        counts = new String[99];
        for (int i = 0; i < 99; i++) {
            // i + 1 is computed before the string concatenation, so index 0 holds "1" and index 98
            // holds "99".
            levels[i] = i + 1 + "";
            counts[i] = i + 1 + "";
        }
    }

    public static interface Callback {
        void confirm(String levelCode, String countCode);
    }

}
