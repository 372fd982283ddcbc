/*
 * Connects CertificationFaceSucActivity to its layout. The constructor looks up the face image and
 * the submit button, stores them in the activity's fields, and sets click listeners on the
 * recollect and submit views; unbind reverses each step.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the face photo and the submit button, and routes clicks on tvReCollection and tvSubmit to
 * target.onClick.
 */
public class CertificationFaceSucActivity_ViewBinding implements Unbinder {
  private CertificationFaceSucActivity target;

  private View tvReCollectionView;

  private View tvSubmitView;

  /**
   * With only the activity given, views are searched from its window's decor view, so the content
   * view must be set before binding.
   */
  public CertificationFaceSucActivity_ViewBinding(CertificationFaceSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationFaceSucActivity_ViewBinding(final CertificationFaceSucActivity target, View source) {
    this.target = target;

    View view;
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvReCollection, "method 'onClick'");
    tvReCollectionView = view;
    // The debouncing listener lets one click through until the re-enable it posts has run, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", QMUIRoundButton.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationFaceSucActivity target = this.target;
    // A second unbind throws. After the check, the fields are nulled and the listeners removed, so
    // the activity and its views stop referring to each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.tvSubmit = null;

    tvReCollectionView.setOnClickListener(null);
    tvReCollectionView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
