/*
 * Binds MySmallChangeActivity's nine view fields to their layout views and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root, and the
 * two-argument constructor does the lookups. unbind may run only once per binding.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class MySmallChangeActivity_ViewBinding implements Unbinder {
    private MySmallChangeActivity target;

    public MySmallChangeActivity_ViewBinding(MySmallChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySmallChangeActivity_ViewBinding(MySmallChangeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the view tree or the view is not of the given
        // class; the quoted field name is used in that error message.
        target.tvSamllChange = Utils.findRequiredViewAsType(source, R.id.tvSamllChange, "field 'tvSamllChange'", TextView.class);
        target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvWithdrawal, "field 'tvWithdrawal'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRechage = Utils.findRequiredViewAsType(source, R.id.tvRechage, "field 'tvRechage'", TextView.class);
        target.llWater = Utils.findRequiredViewAsType(source, R.id.llWater, "field 'llWater'", LinearLayout.class);
        target.llElectric = Utils.findRequiredViewAsType(source, R.id.llElectric, "field 'llElectric'", LinearLayout.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.llService, "field 'llService'", LinearLayout.class);
        target.tvWaterMoney = Utils.findRequiredViewAsType(source, R.id.tvWaterMoney, "field 'tvWaterMoney'", TextView.class);
        target.tvElectricMoney = Utils.findRequiredViewAsType(source, R.id.tvElectricMoney, "field 'tvElectricMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        MySmallChangeActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call fails at this check
        // instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views.
        target.tvSamllChange = null;
        target.tvWithdrawal = null;
        target.ivRight = null;
        target.tvRechage = null;
        target.llWater = null;
        target.llElectric = null;
        target.llService = null;
        target.tvWaterMoney = null;
        target.tvElectricMoney = null;
    }
}
