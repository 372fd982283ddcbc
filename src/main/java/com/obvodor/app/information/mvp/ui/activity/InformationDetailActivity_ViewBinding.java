/*
 * Connects InformationDetailActivity's annotated fields and click handler to views found in its
 * layout. The constructor first lets the web view base class bind its own views, then finds the
 * bottom bar, like count and share view. Clicks on share, like and comment go through a debouncing
 * listener to the activity's onClick. unbind clears the fields and listeners before the base class
 * unbinds, and a second call throws.
 */
package com.obvodor.app.information.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.webviewmanager.mvp.ui.activity.TBSWebViewActivity_ViewBinding;

public class InformationDetailActivity_ViewBinding extends TBSWebViewActivity_ViewBinding {
  private InformationDetailActivity target;

  private View llShareView;

  private View llLikeView;

  private View llCommentView;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Without a source view, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups: if the layout lacks the id, binding fails with an error naming the field.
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
    // Like and comment have no field on the activity; only this binding keeps them, so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.llLike, "method 'onClick'");
    llLikeView = view;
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
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // A null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.tvLikeNum = null;
    target.llShare = null;

    llShareView.setOnClickListener(null);
    llShareView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;

    super.unbind();
  }
}
