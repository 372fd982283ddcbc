/*
 * Connects the post detail activity's bottom-bar views to its fields and routes clicks on them,
 * and on the two top-right icons, to the activity's single onClick, passing the clicked view. The
 * constructor binds after the superclass has bound its own views. unbind reverses this: it clears
 * the activity's fields and every listener, then lets the superclass clear its own. Each listener
 * is a ButterKnife DebouncingOnClickListener, which drops further clicks until the main thread has
 * handled the first.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity_ViewBinding;

/**
 * Binds the post detail's bottom bar (share, manage, comment, like, phone, buy) and routes their
 * clicks and the collect and more icons to onClick. Binding of the base web view is left to the
 * superclass.
 */
public class NeighborWebViewActivity_ViewBinding extends TBSWebViewActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null there, which also marks the
   * binding as released.
   */
  private NeighborWebViewActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener, including
   * views such as llComment and ivRight that have no field in the activity.
   */
  private View llShareView;

  private View llManageView;

  private View llCommentView;

  private View llLikeView;

  private View llTelView;

  private View btnBuyView;

  private View ivRightView;

  private View ivRight2View;

  /**
   * Binds against the activity's decor view, so every id is looked up in the whole window.
   */
  public NeighborWebViewActivity_ViewBinding(NeighborWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NeighborWebViewActivity_ViewBinding(final NeighborWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout, so a layout that drops one of these views fails at binding time.
    target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = view;
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llManage, "field 'llManage' and method 'onClick'");
    target.llManage = view;
    llManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComment, "method 'onClick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLike, "method 'onClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTel, "field 'llTel' and method 'onClick'");
    target.llTel = view;
    llTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onClick'");
    // castView also checks that btnBuy is a Button before storing it.
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight2, "method 'onClick'");
    ivRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborWebViewActivity target = this.target;
    // A second unbind fails here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.tvLikeNum = null;
    target.llShare = null;
    target.llManage = null;
    target.llTel = null;
    target.btnBuy = null;

    llShareView.setOnClickListener(null);
    llShareView = null;
    llManageView.setOnClickListener(null);
    llManageView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llTelView.setOnClickListener(null);
    llTelView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRight2View.setOnClickListener(null);
    ivRight2View = null;

    // The superclass is released last, after this class's own views.
    super.unbind();
  }
}
