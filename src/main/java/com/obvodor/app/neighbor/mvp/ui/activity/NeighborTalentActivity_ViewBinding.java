/*
 * Binds the views of NeighborTalentActivity by id, wires the right title-bar button to its
 * onClick, and clears those references on unbind. The constructor looks up each required view in
 * the given root and assigns it to the activity's field. unbind nulls every field, detaches the
 * click listener, and may be called only once.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class NeighborTalentActivity_ViewBinding implements Unbinder {
  private NeighborTalentActivity target;

  private View tvRightView;

  public NeighborTalentActivity_ViewBinding(NeighborTalentActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborTalentActivity_ViewBinding(final NeighborTalentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener forwards to onClick, so rapid repeat taps on the publish button are
    // not all passed through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.rbTag1 = Utils.findRequiredViewAsType(source, R.id.rbTag1, "field 'rbTag1'", RadioButton.class);
    target.rbTag2 = Utils.findRequiredViewAsType(source, R.id.rbTag2, "field 'rbTag2'", RadioButton.class);
    target.rgTag = Utils.findRequiredViewAsType(source, R.id.rgTag, "field 'rgTag'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NeighborTalentActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etContent = null;
    target.tvLength = null;
    target.etName = null;
    target.etPrice = null;
    target.rbTag1 = null;
    target.rbTag2 = null;
    target.rgTag = null;

    // The button view is kept in its own field so its listener can still be removed after the
    // target reference is cleared.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
