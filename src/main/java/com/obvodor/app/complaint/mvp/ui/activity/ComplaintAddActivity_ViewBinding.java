/*
 * Binds ComplaintAddActivity's view fields to views found by id under a root view, and sends
 * clicks on tvRight to the activity's onClick. unbind clears those fields and the click listener,
 * and it can run only once.
 */
package com.obvodor.app.complaint.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class ComplaintAddActivity_ViewBinding implements Unbinder {
  private ComplaintAddActivity target;

  private View tvRightView;

  public ComplaintAddActivity_ViewBinding(ComplaintAddActivity target) {
    // When only the activity is given, the window's decor view is the root that ids are looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintAddActivity_ViewBinding(final ComplaintAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tvRight; the description names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvRightView = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tvLength, "field 'tvLength'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintAddActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etContent = null;
    target.tvLength = null;
    target.tvCommunity = null;
    target.rgType = null;
    target.picRecyclerView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
