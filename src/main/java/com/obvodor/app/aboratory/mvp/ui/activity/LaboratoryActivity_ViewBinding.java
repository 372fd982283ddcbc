/*
 * Links the recyclerView field of LaboratoryActivity to the view with id recyclerView and clears
 * it on unbind. The one-argument constructor searches from the window's decor view, so the layout
 * must already be set.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class LaboratoryActivity_ViewBinding implements Unbinder {
    private LaboratoryActivity target;

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaboratoryActivity_ViewBinding(LaboratoryActivity target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view is not a RecyclerView; the message
        // names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaboratoryActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
