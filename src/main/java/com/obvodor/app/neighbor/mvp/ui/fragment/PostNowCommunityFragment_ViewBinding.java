/*
 * ButterKnife binding that finds the fragment's four @BindView views in the inflated layout and
 * assigns them to its fields. unbind nulls the fields again and may run only once.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.app.R;
import com.obvodor.app.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class PostNowCommunityFragment_ViewBinding implements Unbinder {
  private PostNowCommunityFragment target;

  public PostNowCommunityFragment_ViewBinding(PostNowCommunityFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with a message that names the field.
    target.tbNeighbor = Utils.findRequiredViewAsType(source, R.id.tbNeighbor, "field 'tbNeighbor'", TabLayout.class);
    target.vpNeighbor = Utils.findRequiredViewAsType(source, R.id.vpNeighbor, "field 'vpNeighbor'", NoScrollViewPager.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    PostNowCommunityFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the fragment once
    // unbind returns.
    this.target = null;

    target.tbNeighbor = null;
    target.vpNeighbor = null;
    target.ivBanner = null;
    target.banner = null;
  }
}
