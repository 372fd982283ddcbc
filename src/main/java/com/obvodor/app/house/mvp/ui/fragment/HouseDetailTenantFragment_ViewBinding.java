/*
 * Looks up the tenant house-detail views inside a given root view, stores them in the fragment's
 * fields, and sends clicks on seven of them to the fragment's single onClick(View). That method
 * has to tell the clicks apart by the view passed in. The constructor does every lookup at once
 * and throws if a required id is missing or has the wrong type. unbind undoes this by clearing the
 * fragment's fields and removing the listeners, and it may run only once per binding.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

/**
 * Binds the views of a HouseDetailTenantFragment and routes clicks on tvConfirm, tvAddHouse,
 * tvOwner, tvPay, tvRenew, tvDelete and tvFace to its onClick.
 */
public class HouseDetailTenantFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks a binding that is already released,
   * which lets unbind reject a second call.
   */
  private HouseDetailTenantFragment target;

  /**
   * The clickable views are kept here so unbind can detach exactly the listeners it installed,
   * even after the fragment's own fields are cleared.
   */
  private View addHouseClickView;

  private View payClickView;

  private View ownerClickView;

  private View confirmClickView;

  private View deleteClickView;

  private View faceClickView;

  /**
   * tvRenew has no fragment field, so this field is the only reference unbind can use to remove
   * its listener.
   */
  private View renewClickView;


  /**
   * source is the root view searched for every id; target receives the found views and the click
   * callbacks.
   */
  public HouseDetailTenantFragment_ViewBinding(final HouseDetailTenantFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    // A clickable view is found untyped first, so the same View can be cast for the field,
    // remembered for unbind and given a listener. The message names both field and method, so a
    // missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tvAddHouse, "field 'tvAddHouse' and method 'onClick'");
    target.tvAddHouse = Utils.castView(view, R.id.tvAddHouse, "field 'tvAddHouse'", TextView.class);
    addHouseClickView = view;
    // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap yields one onClick call. Every listener forwards the
    // raw view, and the fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOwner, "field 'tvOwner' and method 'onClick'");
    target.tvOwner = Utils.castView(view, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    ownerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvLeaseDate = Utils.findRequiredViewAsType(source, R.id.tvLeaseDate, "field 'tvLeaseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onClick'");
    // tvFace is cast to ImageView, so the layout view with this id must be an ImageView or
    // castView throws.
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", ImageView.class);
    faceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFaceCommunity is found as a plain View with no type check, so the fragment field may be of
    // any View type.
    target.ivFaceCommunity = Utils.findRequiredView(source, R.id.ivFaceCommunity, "field 'ivFaceCommunity'");
    // tvRenew is wired only for clicks and gets no fragment field, so the fragment reaches it only
    // through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tvRenew, "method 'onClick'");
    renewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the null check and the clearing of this.target happen before
    // any field changes, so a second unbind throws instead of failing partway.
    HouseDetailTenantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no view of this layout after unbind.
    target.tvCommunity = null;
    target.tvHouseNumber = null;
    target.tvExpireDate = null;
    target.tvAddHouse = null;
    target.tvPay = null;
    target.tvOwner = null;
    target.tvConfirm = null;
    target.ivStatus = null;
    target.tvLeaseDate = null;
    target.tvDelete = null;
    target.tvFace = null;
    target.ivFaceCommunity = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so a listener left on a view would keep the fragment reachable through that view.
    addHouseClickView.setOnClickListener(null);
    addHouseClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    ownerClickView.setOnClickListener(null);
    ownerClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    faceClickView.setOnClickListener(null);
    faceClickView = null;
    renewClickView.setOnClickListener(null);
    renewClickView = null;
  }
}
