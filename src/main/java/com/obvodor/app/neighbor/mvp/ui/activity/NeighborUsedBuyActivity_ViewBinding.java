/*
 * Binds the three views of NeighborUsedBuyActivity by id and routes taps on the right title-bar
 * button through a debouncing listener to onClick. unbind, allowed only once, nulls the fields and
 * removes that listener through the separately kept button reference.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborUsedBuyActivity_ViewBinding implements Unbinder {
  private NeighborUsedBuyActivity target;

  private View tvRightView;

  public NeighborUsedBuyActivity_ViewBinding(NeighborUsedBuyActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborUsedBuyActivity_ViewBinding(final NeighborUsedBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
  }

  @Override
  public void unbind() {
    NeighborUsedBuyActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etContent = null;
    target.tvLength = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
