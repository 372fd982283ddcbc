/*
 * Copies the "id" string extra from the launching intent into AuctionOrderDetailActivity's id
 * field when ARouter injects the activity.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionOrderDetailActivity substitute = (AuctionOrderDetailActivity)target;
    // If the extra is missing, id is left null, and initData then tries to read it from the
    // intent's data URI instead.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
