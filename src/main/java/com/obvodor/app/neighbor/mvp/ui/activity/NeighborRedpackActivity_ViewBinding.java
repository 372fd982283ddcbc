/*
 * Binds the red-packet activity's five views and its back button from a root view, and undoes this
 * on unbind. The back button is the one view kept in this binder's own field, because unbind must
 * remove its click listener after the activity's fields are cleared.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborRedpackActivity_ViewBinding implements Unbinder {
  private NeighborRedpackActivity target;

  private View ivBack;

  @UiThread
  public NeighborRedpackActivity_ViewBinding(NeighborRedpackActivity target) {
    // The decor view is searched, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborRedpackActivity_ViewBinding(final NeighborRedpackActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The back button is found without a type cast because only setOnClickListener is needed. The
    // description names the method it serves in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBack = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborRedpackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCount = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
