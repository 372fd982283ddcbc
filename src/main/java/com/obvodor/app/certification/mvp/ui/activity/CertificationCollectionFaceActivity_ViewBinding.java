/*
 * Looks up the tvCollection button in a view tree and stores it in the activity's field, then
 * clears that field on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if the id is missing or the view is not a QMUIRoundButton.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CertificationCollectionFaceActivity_ViewBinding implements Unbinder {
  private CertificationCollectionFaceActivity target;

  public CertificationCollectionFaceActivity_ViewBinding(CertificationCollectionFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCollectionFaceActivity_ViewBinding(CertificationCollectionFaceActivity target,
      View source) {
    this.target = target;

    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CertificationCollectionFaceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCollection = null;
  }
}
