/*
 * Links the tvName field of AppLinkArouterActivity to the view with id tvName and clears it on
 * unbind. The one-argument constructor searches from the window's decor view, so the content
 * layout must already be set.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class AppLinkArouterActivity_ViewBinding implements Unbinder {
    private AppLinkArouterActivity target;

    @UiThread
    public AppLinkArouterActivity_ViewBinding(AppLinkArouterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppLinkArouterActivity_ViewBinding(AppLinkArouterActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists under source or if it is not a TextView; the error
        // message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppLinkArouterActivity target = this.target;
        // Nulling target first means unbind works only once, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
