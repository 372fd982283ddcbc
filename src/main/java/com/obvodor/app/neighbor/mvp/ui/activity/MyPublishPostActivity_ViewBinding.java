/*
 * Binds the activity's view fields to views in its layout by id, and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and fills every field. Binding fails if an id is missing or has the wrong type.
 * unbind sets the same fields to null so the activity stops holding the views.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPublishPostActivity_ViewBinding implements Unbinder {
  private MyPublishPostActivity target;

  public MyPublishPostActivity_ViewBinding(MyPublishPostActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishPostActivity_ViewBinding(MyPublishPostActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the given class, and the
    // quoted field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvMyPost = Utils.findRequiredViewAsType(source, R.id.tvMyPost, "field 'tvMyPost'", TextView.class);
    // Lookup order does not matter; each field is set on its own from the same root.
    target.tvMyComment = Utils.findRequiredViewAsType(source, R.id.tvMyComment, "field 'tvMyComment'", TextView.class);
    target.tvMyTalent = Utils.findRequiredViewAsType(source, R.id.tvMyTalent, "field 'tvMyTalent'", TextView.class);
    target.llAttention = Utils.findRequiredViewAsType(source, R.id.llAttention, "field 'llAttention'", LinearLayout.class);
    target.llFance = Utils.findRequiredViewAsType(source, R.id.llFance, "field 'llFance'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
    target.tvFanceNum = Utils.findRequiredViewAsType(source, R.id.tvFanceNum, "field 'tvFanceNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tvCollectionNum, "field 'tvCollectionNum'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvNickeName = Utils.findRequiredViewAsType(source, R.id.tvNickeName, "field 'tvNickeName'", TextView.class);
    target.ivSkill = Utils.findRequiredViewAsType(source, R.id.ivSkill, "field 'ivSkill'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyPublishPostActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that touches these fields meets null unless it checks first.
    target.refreshLayout = null;
    target.rlTitle = null;
    target.toolbar_title = null;
    target.tvMyPost = null;
    target.tvMyComment = null;
    target.tvMyTalent = null;
    target.llAttention = null;
    target.llFance = null;
    target.llCollection = null;
    target.tvFollow = null;
    target.tvFollowNum = null;
    target.tvFanceNum = null;
    target.tvCollectionNum = null;
    target.ivHeader = null;
    target.tvNickeName = null;
    target.ivSkill = null;
    target.ivRight = null;
  }
}
