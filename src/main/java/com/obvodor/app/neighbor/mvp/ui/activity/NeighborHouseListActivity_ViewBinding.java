/*
 * Connects the list screen's layout to its field and its click handler. The constructor looks up
 * recyclerView, tvRight and btnGenerate in the source view and throws if any is missing. It then
 * routes clicks on both buttons to target.onClick. unbind undoes this by clearing the listeners
 * and references.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborHouseListActivity_ViewBinding implements Unbinder {
    private NeighborHouseListActivity target;

    private View clickView;
    private View btnGenerateView;

    public NeighborHouseListActivity_ViewBinding(NeighborHouseListActivity target) {
        // This form searches the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public NeighborHouseListActivity_ViewBinding(final NeighborHouseListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source,  R.id.tvRight, "method 'onClick'");
        clickView = view;
        // The debouncing listener drops further clicks that arrive before the next frame, so one
        // quick double tap does not open the route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGenerate, "method 'onClick'");
        btnGenerateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NeighborHouseListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws IllegalStateException
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        clickView.setOnClickListener(null);
        clickView = null;
        btnGenerateView.setOnClickListener(null);
        btnGenerateView = null;

    }
}
