/*
 * Copies the intent extra keyed "id" into the id field of AuctionOfferListActivity when routing
 * injection runs; the cast requires target to be that activity.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuctionOfferListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuctionOfferListActivity substitute = (AuctionOfferListActivity)target;
    // getStringExtra returns null when the extra is absent, so id can be null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
