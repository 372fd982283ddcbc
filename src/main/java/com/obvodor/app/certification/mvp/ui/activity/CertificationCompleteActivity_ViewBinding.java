/*
 * Binds the nine view fields of CertificationCompleteActivity from a view tree and clears them on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws if its
 * id is missing or the view has the wrong type, so all nine views must exist in the layout.
 */
package com.obvodor.app.certification.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CertificationCompleteActivity_ViewBinding implements Unbinder {
  private CertificationCompleteActivity target;

  public CertificationCompleteActivity_ViewBinding(CertificationCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCompleteActivity_ViewBinding(CertificationCompleteActivity target,
      View source) {
    this.target = target;

    target.tvIDCard = Utils.findRequiredViewAsType(source, R.id.tvIDCard, "field 'tvIDCard'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEffective = Utils.findRequiredViewAsType(source, R.id.tvEffective, "field 'tvEffective'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    // Bound as a TextView to match the field's declared type, so the layout's view only has to be
    // a TextView or a subclass of it.
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    target.tvRefreshCertification = Utils.findRequiredViewAsType(source, R.id.tvRefreshCertification, "field 'tvRefreshCertification'", QMUIRoundButton.class);
    target.ivPicUrl = Utils.findRequiredViewAsType(source, R.id.ivPicUrl, "field 'ivPicUrl'", ImageView.class);
    // Both QMUIRoundButton lookups need that exact class or a subclass of it in the layout.
    target.tvRefreshYear = Utils.findRequiredViewAsType(source, R.id.tvRefreshYear, "field 'tvRefreshYear'", QMUIRoundButton.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tvCertified, "field 'tvCertified'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificationCompleteActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine fields so the activity stops holding the views. After this, setData would
    // fail on any of them.
    target.tvIDCard = null;
    target.tvName = null;
    target.tvEffective = null;
    target.tvCertification = null;
    target.tvCollection = null;
    target.tvRefreshCertification = null;
    target.ivPicUrl = null;
    target.tvRefreshYear = null;
    target.tvCertified = null;
  }
}
