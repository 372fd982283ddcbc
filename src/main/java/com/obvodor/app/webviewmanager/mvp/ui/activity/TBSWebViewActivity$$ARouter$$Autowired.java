/*
 * Injects routing parameters into a TBSWebViewActivity: it looks up the router's
 * SerializationService, then copies the launching Intent's "shareMessage" string extra into the
 * activity's shareMessage field, null when the extra is absent.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TBSWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TBSWebViewActivity substitute = (TBSWebViewActivity)target;
    substitute.shareMessage = substitute.getIntent().getStringExtra("shareMessage");
  }
}
