/*
 * Fills the activity's id field from the launching intent's "id" string extra whenever inject is
 * called with that activity, after first fetching ARouter's serialization service.
 */
package com.obvodor.app.house.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseServiceChargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other type of object.
    HouseServiceChargeActivity substitute = (HouseServiceChargeActivity)target;
    // Null when the extra is absent; HouseServiceChargeActivity.initData then tries the launching
    // URI's query parameter instead.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
