/*
 * When ARouter injects a CarportBindCarSearchActivity, copies three string extras from the Intent
 * that launched it into the activity's @Autowired fields; an extra that is absent leaves its field
 * null.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarportBindCarSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be this activity type, or the cast throws ClassCastException.
    CarportBindCarSearchActivity substitute = (CarportBindCarSearchActivity)target;
    substitute.storageCar = substitute.getIntent().getStringExtra("storageCar");
    substitute.parkingSpaceId = substitute.getIntent().getStringExtra("parkingSpaceId");
    substitute.communityId = substitute.getIntent().getStringExtra("communityId");
  }
}
