/*
 * Wires a CertificationDetailActivity to its layout. Each required view is looked up by id from a
 * root view and stored in the activity's fields. The three clickable views, ivPeople,
 * ivNationalEmblem and tvNext, get debounced listeners that forward to the activity's onClick. The
 * instance keeps those three views so unbind can detach their listeners, and unbind nulls every
 * field it set.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CertificationDetailActivity_ViewBinding implements Unbinder {
  private CertificationDetailActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the same holds for the two
   * fields below.
   */
  private View ivPeopleView;

  private View ivNationalEmblemView;

  private View tvNextView;

  public CertificationDetailActivity_ViewBinding(CertificationDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationDetailActivity_ViewBinding(final CertificationDetailActivity target,
      View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    View view;
    // The lookup throws if the id is absent from the layout; its message names both the field and
    // the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.ivPeople, "field 'ivPeople' and method 'onClick'");
    target.ivPeople = Utils.castView(view, R.id.ivPeople, "field 'ivPeople'", ImageView.class);
    ivPeopleView = view;
    // The debouncing listener forwards one click to onClick and ignores further clicks until it
    // re-enables itself on the main thread's next post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNationalEmblem, "field 'ivNationalEmblem' and method 'onClick'");
    target.ivNationalEmblem = Utils.castView(view, R.id.ivNationalEmblem, "field 'ivNationalEmblem'", ImageView.class);
    ivNationalEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tvEffective, "field 'tvEffective'", TextView.class);
    // etName and etNum are bound as TextView, so the activity fields must accept a TextView.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", QMUIRoundButton.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationDetailActivity target = this.target;
    // A second unbind fails fast instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivPeople = null;
    target.ivNationalEmblem = null;
    target.tvEffective = null;
    target.etName = null;
    target.etNum = null;
    target.tvNext = null;
    target.ivLeft = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity, after unbinding.
    ivPeopleView.setOnClickListener(null);
    ivPeopleView = null;
    ivNationalEmblemView.setOnClickListener(null);
    ivNationalEmblemView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
