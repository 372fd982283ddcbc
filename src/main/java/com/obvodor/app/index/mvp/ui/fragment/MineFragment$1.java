package com.obvodor.app.index.mvp.ui.fragment;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

/**
 * Permission callback bound to a MineFragment. All three results are ignored.
 */
class MineFragment$1 implements PermissionUtil.RequestPermission {
  /**
   * This reference keeps the fragment alive for as long as this callback is held.
   */
  final MineFragment fragment;

  MineFragment$1(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRequestPermissionSuccess() {
  }

  @Override
  public void onRequestPermissionFailure(List<String> permissions) {
  }

  @Override
  public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
  }
}
