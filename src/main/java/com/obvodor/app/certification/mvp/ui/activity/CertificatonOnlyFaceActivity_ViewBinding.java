/*
 * Looks up the face image and the capture button in the layout and puts them in
 * CertificatonOnlyFaceActivity's fields; unbind clears them again.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the stored face picture and the capture button from the layout.
 */
public class CertificatonOnlyFaceActivity_ViewBinding implements Unbinder {
  private CertificatonOnlyFaceActivity target;

  public CertificatonOnlyFaceActivity_ViewBinding(CertificatonOnlyFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws when its id is missing or the view has another type, so a layout change
   * that breaks this shows up at binding time.
   */
  public CertificatonOnlyFaceActivity_ViewBinding(CertificatonOnlyFaceActivity target, View source) {
    this.target = target;

    target.ivFace = Utils.findRequiredViewAsType(source, R.id.ivFace, "field 'ivFace'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CertificatonOnlyFaceActivity target = this.target;
    // Calling unbind twice throws rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFace = null;
    target.tvCollection = null;
  }
}
