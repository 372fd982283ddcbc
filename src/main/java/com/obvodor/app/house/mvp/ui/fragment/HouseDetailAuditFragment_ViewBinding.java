/*
 * Connects HouseDetailAuditFragment to its layout. The constructor looks up each view by id,
 * stores eleven of them in the fragment's fields and routes clicks from seven of them to the
 * fragment's onClick. unbind reverses this: it clears the fields and listeners so the fragment no
 * longer holds the views.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HouseDetailAuditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HouseDetailAuditFragment target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners; btnDelete, tvPay,
   * tvCertification and btnShare have no field on the fragment.
   */
  private View tvFaceView;

  private View btnCancelAuditView;

  private View btnResubmitView;

  private View btnDeleteView;

  private View tvPayView;

  private View tvCertificationView;

  private View btnShareView;

  public HouseDetailAuditFragment_ViewBinding(final HouseDetailAuditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException naming the quoted field when the id is
    // missing from the layout; the AsType variant also checks the view's class.
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.llAuditing = Utils.findRequiredView(source, R.id.llAuditing, "field 'llAuditing'");
    target.llAuditFail = Utils.findRequiredView(source, R.id.llAuditFail, "field 'llAuditFail'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tvCause, "field 'tvCause'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    // One lookup serves both the field and the click listener, and the description names both uses
    // so a missing view is reported for each.
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", ImageView.class);
    tvFaceView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so a fast double tap on any bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFaceCommunity = Utils.findRequiredView(source, R.id.ivFaceCommunity, "field 'ivFaceCommunity'");
    view = Utils.findRequiredView(source, R.id.btnCancelAudit, "field 'btnCancelAudit' and method 'onClick'");
    target.btnCancelAudit = Utils.castView(view, R.id.btnCancelAudit, "field 'btnCancelAudit'", QMUIRoundButton.class);
    btnCancelAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResubmit, "field 'btnResubmit' and method 'onClick'");
    target.btnResubmit = Utils.castView(view, R.id.btnResubmit, "field 'btnResubmit'", QMUIRoundButton.class);
    btnResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnDelete and the three views after it are bound for clicks only; the fragment's onClick
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCertification, "method 'onClick'");
    tvCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailAuditFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunity = null;
    target.tvHouseNumber = null;
    target.llAuditing = null;
    target.llAuditFail = null;
    target.ivStatus = null;
    target.tvCause = null;
    target.tvExpireDate = null;
    target.tvFace = null;
    target.ivFaceCommunity = null;
    target.btnCancelAudit = null;
    target.btnResubmit = null;

    // Removing each listener breaks the reference from the view back to the fragment that the
    // anonymous listener holds.
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    btnCancelAuditView.setOnClickListener(null);
    btnCancelAuditView = null;
    btnResubmitView.setOnClickListener(null);
    btnResubmitView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCertificationView.setOnClickListener(null);
    tvCertificationView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
