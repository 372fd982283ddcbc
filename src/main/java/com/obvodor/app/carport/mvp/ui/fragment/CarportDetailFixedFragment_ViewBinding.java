/*
 * Connects the fixed-carport detail fragment to its layout. The constructor looks up each required
 * view in the given root and stores it in the matching fragment field. For thirteen of those views
 * it also keeps the view here and attaches a click listener that forwards to the fragment's
 * onClick. unbind() reverses all of this by clearing the fragment's view fields and detaching
 * those listeners. The constructor needs an inflated root that contains every id, and unbind() may
 * be called only once per instance because a second call throws.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 车位详情-固定车位
 */
public class CarportDetailFixedFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and nulled by unbind(), which uses that
   * null to detect a repeated unbind.
   */
  private CarportDetailFixedFragment target;

  /**
   * Each of these fields holds a view that received a click listener, so that unbind() can remove
   * the listener later. They are assigned only in the constructor and read only in unbind().
   */
  private View tvCancelRentClickView;
  private View tvPayClickView;
  private View tvDeleteCarSpaceClickView;
  private View tvExtendLeaseClickView;
  private View ivLockClickView;
  private View tvCancelRentConfirmClickView;
  private View tvAuthorizationClickView;
  private View llLessorClickView;
  private View llLesseeClickView;
  private View tvAddCarSpaceClickView;
  private View tvAddCarClickView;
  private View tvAddManagerClickView;
  private View tvCarMoreClickView;

  /**
   * source is the inflated root to search. The fragment's fields are assigned in the order the
   * views are looked up, so a missing id fails at that lookup: fields set before it stay set and
   * later ones are never assigned.
   */
  public CarportDetailFixedFragment_ViewBinding(CarportDetailFixedFragment target, View source) {
    this.target = target;

    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.tvCarportName = Utils.findRequiredViewAsType(source, R.id.tvCarportName, "field 'tvCarportName'", TextView.class);
    target.tvCarportType = Utils.findRequiredViewAsType(source, R.id.tvCarportType, "field 'tvCarportType'", TextView.class);
    // Scratch variable reused for every clickable view. It holds the untyped lookup so the same
    // object can be cast into the field, remembered for unbind() and given a listener.
    View view;
    // The description names both the field and the method, so if the id is absent ButterKnife's
    // exception says which binding failed. castView then checks the type and fails with its own
    // description if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvCancelRent, "field 'tvCancelRent' and method 'onClick'");
    target.tvCancelRent = Utils.castView(view, R.id.tvCancelRent, "field 'tvCancelRent'", TextView.class);
    tvCancelRentClickView = view;
    // The anonymous listener captures the constructor parameter target, not this.target, so
    // clearing this.target alone would not stop clicks from reaching the fragment; unbind()
    // therefore also detaches every listener. The debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same fragment method and passes the clicked view, so the
        // choice of action is made inside the fragment, not here.
        target.onClick(v);
      }
    });
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tvExpireDate, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tvPay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace' and method 'onClick'");
    target.tvDeleteCarSpace = Utils.castView(view, R.id.tvDeleteCarSpace, "field 'tvDeleteCarSpace'", TextView.class);
    tvDeleteCarSpaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLeaseDate = Utils.findRequiredViewAsType(source, R.id.tvLeaseDate, "field 'tvLeaseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvExtendLease, "field 'tvExtendLease' and method 'onClick'");
    target.tvExtendLease = Utils.castView(view, R.id.tvExtendLease, "field 'tvExtendLease'", TextView.class);
    tvExtendLeaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tvCause, "field 'tvCause'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.ivLock, "field 'ivLock'", ImageView.class);
    ivLockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelRentConfirm, "field 'tvCancelRentConfirm' and method 'onClick'");
    target.tvCancelRentConfirm = Utils.castView(view, R.id.tvCancelRentConfirm, "field 'tvCancelRentConfirm'", TextView.class);
    tvCancelRentConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // switchLock only gets a field; this class attaches no listener to it.
    target.switchLock = Utils.findRequiredViewAsType(source, R.id.switchLock, "field 'switchLock'", SwitchButton.class);
    target.tvEnterCar = Utils.findRequiredViewAsType(source, R.id.tvEnterCar, "field 'tvEnterCar'", TextView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tvEnterTime, "field 'tvEnterTime'", TextView.class);
    // These containers are fetched with findRequiredView and no cast, so their fields receive a
    // plain View without any type check.
    target.llEnterCar = Utils.findRequiredView(source, R.id.llEnterCar, "field 'llEnterCar'");
    target.llNoneEnterCar = Utils.findRequiredView(source, R.id.llNoneEnterCar, "field 'llNoneEnterCar'");
    target.llAuthorization = Utils.findRequiredView(source, R.id.llAuthorization, "field 'llAuthorization'");
    view = Utils.findRequiredView(source, R.id.tvAuthorization, "field 'tvAuthorization' and method 'onClick'");
    target.tvAuthorization = Utils.castView(view, R.id.tvAuthorization, "field 'tvAuthorization'", TextView.class);
    tvAuthorizationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llLessor and llLessee are clickable containers stored as plain View, so castView is skipped
    // and the looked-up view goes straight into the field before it gets its listener.
    view = Utils.findRequiredView(source, R.id.llLessor, "field 'llLessor' and method 'onClick'");
    target.llLessor = view;
    llLessorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLessee, "field 'llLessee' and method 'onClick'");
    target.llLessee = view;
    llLesseeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlCar = Utils.findRequiredView(source, R.id.rlCar, "field 'rlCar'");
    // Both lists are cast to the androidx RecyclerView. A layout that uses a different
    // RecyclerView class at these ids would fail the cast here.
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rvCar, "field 'rvCar'", RecyclerView.class);
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rvManager, "field 'rvManager'", RecyclerView.class);
    target.tvLessorName = Utils.findRequiredViewAsType(source, R.id.tvLessorName, "field 'tvLessorName'", TextView.class);
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tvManagerTitle, "field 'tvManagerTitle'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tvCarTitle, "field 'tvCarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCarSpace, "field 'tvAddCarSpace' and method 'onClick'");
    target.tvAddCarSpace = Utils.castView(view, R.id.tvAddCarSpace, "field 'tvAddCarSpace'", TextView.class);
    tvAddCarSpaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    tvAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddManager, "field 'tvAddManager' and method 'onClick'");
    target.tvAddManager = Utils.castView(view, R.id.tvAddManager, "field 'tvAddManager'", TextView.class);
    tvAddManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlManager = Utils.findRequiredView(source, R.id.rlManager, "field 'rlManager'");
    target.tvLesseeName = Utils.findRequiredViewAsType(source, R.id.tvLesseeName, "field 'tvLesseeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCarMore, "field 'tvCarMore' and method 'onClick'");
    target.tvCarMore = Utils.castView(view, R.id.tvCarMore, "field 'tvCarMore'", TextView.class);
    tvCarMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first so the field can be cleared at once while the copy
    // is still used to null the view fields below.
    CarportDetailFixedFragment target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the fragment stops referencing
    // these views.
    target.tvCommunity = null;
    target.tvCarportName = null;
    target.tvCarportType = null;
    target.tvCancelRent = null;
    target.tvExpireDate = null;
    target.tvPay = null;
    target.tvDeleteCarSpace = null;
    target.tvLeaseDate = null;
    target.tvExtendLease = null;
    target.tvCause = null;
    target.ivStatus = null;
    target.ivLock = null;
    target.tvCancelRentConfirm = null;
    target.switchLock = null;
    target.tvEnterCar = null;
    target.tvEnterTime = null;
    target.llEnterCar = null;
    target.llNoneEnterCar = null;
    target.llAuthorization = null;
    target.tvAuthorization = null;
    target.llLessor = null;
    target.llLessee = null;
    target.rlCar = null;
    target.rvCar = null;
    target.rvManager = null;
    target.tvLessorName = null;
    target.tvManagerTitle = null;
    target.tvCarTitle = null;
    target.tvAddCarSpace = null;
    target.tvAddCar = null;
    target.tvAddManager = null;
    target.rlManager = null;
    target.tvLesseeName = null;
    target.tvCarMore = null;

    // Removing the listeners breaks each view's link back to the fragment through the captured
    // target. These fields are dereferenced without a null check, which holds because the
    // constructor assigns all of them before an instance exists.
    tvCancelRentClickView.setOnClickListener(null);
    tvCancelRentClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvDeleteCarSpaceClickView.setOnClickListener(null);
    tvDeleteCarSpaceClickView = null;
    tvExtendLeaseClickView.setOnClickListener(null);
    tvExtendLeaseClickView = null;
    ivLockClickView.setOnClickListener(null);
    ivLockClickView = null;
    tvCancelRentConfirmClickView.setOnClickListener(null);
    tvCancelRentConfirmClickView = null;
    tvAuthorizationClickView.setOnClickListener(null);
    tvAuthorizationClickView = null;
    llLessorClickView.setOnClickListener(null);
    llLessorClickView = null;
    llLesseeClickView.setOnClickListener(null);
    llLesseeClickView = null;
    tvAddCarSpaceClickView.setOnClickListener(null);
    tvAddCarSpaceClickView = null;
    tvAddCarClickView.setOnClickListener(null);
    tvAddCarClickView = null;
    tvAddManagerClickView.setOnClickListener(null);
    tvAddManagerClickView = null;
    tvCarMoreClickView.setOnClickListener(null);
    tvCarMoreClickView = null;
  }
}
