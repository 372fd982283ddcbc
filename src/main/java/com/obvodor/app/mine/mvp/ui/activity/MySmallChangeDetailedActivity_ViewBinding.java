/*
 * Wires the small-change detail activity to its layout views: the constructor looks up the status
 * view, refresh layout and list by id and stores them in the activity's fields, and unbind nulls
 * those fields and drops the activity reference.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySmallChangeDetailedActivity_ViewBinding implements Unbinder {
    private MySmallChangeDetailedActivity target;

    @UiThread
    public MySmallChangeDetailedActivity_ViewBinding(MySmallChangeDetailedActivity target) {
        // Without an explicit root, lookups start from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySmallChangeDetailedActivity_ViewBinding(MySmallChangeDetailedActivity target, View source) {
        this.target = target;

        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvSamllChange = Utils.findRequiredViewAsType(source, R.id.rvSamllChange, "field 'rvSamllChange'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MySmallChangeDetailedActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may be called only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.multipleStatusView = null;
        target.refreshLayout = null;
        target.rvSamllChange = null;
    }
}
