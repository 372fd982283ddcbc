/*
 * Links seven TextView fields of EnvironmentSwichActivity to the views with matching ids and nulls
 * them on unbind. The one-argument constructor uses the window decor view as the search root, so
 * the content layout must be set first. Lookups run in field order and stop at the first missing
 * or mistyped view by throwing.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class EnvironmentSwichActivity_ViewBinding implements Unbinder {
    private EnvironmentSwichActivity target;

    @UiThread
    public EnvironmentSwichActivity_ViewBinding(EnvironmentSwichActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnvironmentSwichActivity_ViewBinding(EnvironmentSwichActivity target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and to be a TextView; otherwise the
        // exception names the field that failed.
        target.tvProURL = Utils.findRequiredViewAsType(source, R.id.tvProURL, "field 'tvProURL'", TextView.class);
        target.tvPreURL = Utils.findRequiredViewAsType(source, R.id.tvPreURL, "field 'tvPreURL'", TextView.class);
        target.tvTestURL = Utils.findRequiredViewAsType(source, R.id.tvTestURL, "field 'tvTestURL'", TextView.class);
        target.tvDevURL = Utils.findRequiredViewAsType(source, R.id.tvDevURL, "field 'tvDevURL'", TextView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
        target.tvVersionTime = Utils.findRequiredViewAsType(source, R.id.tvVersionTime, "field 'tvVersionTime'", TextView.class);
        target.tvH5Current = Utils.findRequiredViewAsType(source, R.id.tvH5Current, "field 'tvH5Current'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnvironmentSwichActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any use of these fields throws NullPointerException. The activity's
        // views are no longer referenced from them.
        target.tvProURL = null;
        target.tvPreURL = null;
        target.tvTestURL = null;
        target.tvDevURL = null;
        target.tvCurrent = null;
        target.tvVersionTime = null;
        target.tvH5Current = null;
    }
}
