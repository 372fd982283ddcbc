/*
 * Connects a UserChangeActivity to its inflated layout. The constructor looks up five text views
 * and stores them in the activity's fields, then finds nine clickable views and gives each a
 * debounced listener that forwards the tapped view to the activity's single onClick, which can
 * tell them apart by id. The clickable views are kept in this object only so that unbind can
 * detach their listeners. Binding must happen after the layout is set, and unbind may run only
 * once.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class UserChangeActivity_ViewBinding implements Unbinder {
  private UserChangeActivity target;

  /**
   * Each testNView keeps the view whose listener must be removed in unbind; the activity itself
   * holds no field for these nine views.
   */
  private View test1View;

  private View test2View;

  private View test3View;

  private View test4View;

  private View test5View;

  private View test6View;

  private View test7View;

  private View test8View;

  private View test9View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every lookup fails.
   */
  public UserChangeActivity_ViewBinding(UserChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserChangeActivity_ViewBinding(final UserChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view is not a TextView, so a layout change surfaces at bind time rather than
    // as a later null.
    target.yonghu1 = Utils.findRequiredViewAsType(source, R.id.yonghu1, "field 'yonghu1'", TextView.class);
    target.yonghu2 = Utils.findRequiredViewAsType(source, R.id.yonghu2, "field 'yonghu2'", TextView.class);
    target.yonghu3 = Utils.findRequiredViewAsType(source, R.id.yonghu3, "field 'yonghu3'", TextView.class);
    target.yonghu4 = Utils.findRequiredViewAsType(source, R.id.yonghu4, "field 'yonghu4'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    // From here each of the nine views is found by id without a type check, remembered in its
    // field and wired to onClick; the description string names the method in the exception raised
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.test1, "method 'onClick'");
    test1View = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test2, "method 'onClick'");
    test2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test3, "method 'onClick'");
    test3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test4, "method 'onClick'");
    test4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test5, "method 'onClick'");
    test5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test6, "method 'onClick'");
    test6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test7, "method 'onClick'");
    test7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test8, "method 'onClick'");
    test8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test9, "method 'onClick'");
    test9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five fields and removes all nine listeners, so the activity no longer holds its
   * views and the views no longer hold the activity.
   */
  @Override
  public void unbind() {
    UserChangeActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yonghu1 = null;
    target.yonghu2 = null;
    target.yonghu3 = null;
    target.yonghu4 = null;
    target.tvCurrent = null;

    test1View.setOnClickListener(null);
    test1View = null;
    test2View.setOnClickListener(null);
    test2View = null;
    test3View.setOnClickListener(null);
    test3View = null;
    test4View.setOnClickListener(null);
    test4View = null;
    test5View.setOnClickListener(null);
    test5View = null;
    test6View.setOnClickListener(null);
    test6View = null;
    test7View.setOnClickListener(null);
    test7View = null;
    test8View.setOnClickListener(null);
    test8View = null;
    test9View.setOnClickListener(null);
    test9View = null;
  }
}
