/*
 * Sets AuctionDetailActivity's id from the launching intent's "id" string extra when inject runs.
 * It fetches the router's SerializationService first, and the target must be an
 * AuctionDetailActivity or the cast fails.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionDetailActivity substitute = (AuctionDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
