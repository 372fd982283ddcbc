/*
 * Connects a PostAllCityFragment to its tab strip, pager, banner and fallback image by looking
 * each up by id in the layout root. unbind clears those four fields and the stored target, so it
 * can run only once per binding.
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

public class PostAllCityFragment_ViewBinding implements Unbinder {
  private PostAllCityFragment target;

  public PostAllCityFragment_ViewBinding(PostAllCityFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.tbNeighbor = Utils.findRequiredViewAsType(source, R.id.tbNeighbor, "field 'tbNeighbor'", TabLayout.class);
    target.vpNeighbor = Utils.findRequiredViewAsType(source, R.id.vpNeighbor, "field 'vpNeighbor'", NoScrollViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostAllCityFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNeighbor = null;
    target.vpNeighbor = null;
    target.banner = null;
    target.ivBanner = null;
  }
}
