/*
 * Binds eleven views of a result screen to fields of the activity and clears them again. Each
 * lookup uses ButterKnife's required-view check, which throws if the id is missing from the layout
 * or the view is not of the expected class. The one-argument constructor looks views up from the
 * activity's window, and the two-argument one from any root the caller passes. unbind may run only
 * once, and afterwards every bound field on the activity is null.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;

public class TalentExamineResultActivity_ViewBinding implements Unbinder {
  private TalentExamineResultActivity target;

  public TalentExamineResultActivity_ViewBinding(TalentExamineResultActivity target) {
    // The decor view is the root of the whole window, so the search covers the activity's content
    // layout and any toolbar placed in it.
    this(target, target.getWindow().getDecorView());
  }

  public TalentExamineResultActivity_ViewBinding(TalentExamineResultActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", AppCompatTextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", AppCompatTextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", AppCompatTextView.class);
    target.cvNo = Utils.findRequiredViewAsType(source, R.id.cvNo, "field 'cvNo'", CardView.class);
    target.cvYes = Utils.findRequiredViewAsType(source, R.id.cvYes, "field 'cvYes'", CardView.class);
    target.tvResultOne = Utils.findRequiredViewAsType(source, R.id.tvResultOne, "field 'tvResultOne'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    TalentExamineResultActivity target = this.target;
    // A second call to unbind throws rather than passing silently, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.toolbar_title = null;
    target.tvTips = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.cvNo = null;
    target.cvYes = null;
    target.tvResultOne = null;
    target.tvResult = null;
    target.ivEdit = null;
    target.ivComplete = null;
  }
}
