/*
 * Connects NeighborPayActivity's view fields to the views in a layout and forwards btnPay clicks
 * to the activity's onClick. The constructor looks each view up by id and assigns it, failing on
 * any view that is missing or of the wrong type. unbind reverses this by clearing the fields and
 * the click listener, and it may run only once.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.MultipleStatusView;

public class NeighborPayActivity_ViewBinding implements Unbinder {
  private NeighborPayActivity target;

  private View btnPayClickView;

  public NeighborPayActivity_ViewBinding(NeighborPayActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborPayActivity_ViewBinding(final NeighborPayActivity target, View source) {
    this.target = target;

    View view;
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cbBalance, "field 'cbBalance'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cbWechat, "field 'cbWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRedpackMoney = Utils.findRequiredViewAsType(source, R.id.tvRedpackMoney, "field 'tvRedpackMoney'", TextView.class);
    target.redpackInfo = Utils.findRequiredView(source, R.id.redpackInfo, "field 'redpackInfo'");
    target.rlBabyInfo = Utils.findRequiredView(source, R.id.rlBabyInfo, "field 'rlBabyInfo'");
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    NeighborPayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbBalance = null;
    target.cbWechat = null;
    target.btnPay = null;
    target.tvRedpackMoney = null;
    target.redpackInfo = null;
    target.rlBabyInfo = null;
    target.multipleStatusView = null;

    // The stored btnPay reference is needed here because target.btnPay was already set to null
    // above.
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
