/*
 * Fills PayBondActivity.auctionDetail from the Intent that started it when ARouter injection runs
 * for that activity. The extra is read under the key auctionDetail as a Serializable and cast, so
 * the field is null when the Intent has no such extra.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;

public class PayBondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayBondActivity substitute = (PayBondActivity)target;
    substitute.auctionDetail = (AuctionDetail) substitute.getIntent().getSerializableExtra("auctionDetail");
  }
}
