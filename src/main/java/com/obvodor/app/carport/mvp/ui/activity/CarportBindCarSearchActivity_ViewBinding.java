/*
 * Attaches the search screen's views to CarportBindCarSearchActivity fields, routes clicks on
 * ivClear and tvAdd to the activity's onClick, and undoes both in unbind. Lookups by id under the
 * root view fail at once for a missing or wrongly typed view. unbind can run once only.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class CarportBindCarSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CarportBindCarSearchActivity target;

  /**
   * This field and tvAddView are kept only so unbind can detach their click listeners.
   */
  private View ivClearView;

  private View tvAddView;

  @UiThread
  public CarportBindCarSearchActivity_ViewBinding(CarportBindCarSearchActivity target) {
    // The decor view is used as the root so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportBindCarSearchActivity_ViewBinding(final CarportBindCarSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // ivClear is needed both as a field and as a click source, so it is found once, cast, and
    // stored in both places.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are fields only; tvRight's click handler is set by the activity in initData
    // instead.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportBindCarSearchActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvAdd = null;
    target.multipleStatusView = null;
    target.tvRight = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click classes.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
