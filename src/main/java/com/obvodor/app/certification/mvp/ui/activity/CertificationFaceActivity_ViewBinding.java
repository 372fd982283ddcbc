/*
 * Looks up the camera preview, back button and countdown label by id from a root view and assigns
 * them to CertificationFaceActivity's fields; unbind clears them again. Each lookup throws if the
 * id is missing from the layout.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.certification.mvp.ui.widget.CameraPreview;

public class CertificationFaceActivity_ViewBinding implements Unbinder {
  private CertificationFaceActivity target;

  public CertificationFaceActivity_ViewBinding(CertificationFaceActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationFaceActivity_ViewBinding(CertificationFaceActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", CameraPreview.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationFaceActivity target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.ivBack = null;
    target.tvTime = null;
  }
}
