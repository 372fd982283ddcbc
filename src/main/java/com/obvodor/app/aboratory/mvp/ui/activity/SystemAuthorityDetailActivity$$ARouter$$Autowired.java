/*
 * Fills SystemAuthorityDetailActivity.authorityEntity from the launching intent's Serializable
 * extra under the key "authorityEntity" when inject receives that activity. The serialization
 * service is looked up from ARouter on every call.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvodor.app.aboratory.mvp.model.entity.SystemAuthorityEntity;

public class SystemAuthorityDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SystemAuthorityDetailActivity substitute = (SystemAuthorityDetailActivity)target;
    // If the extra is absent the field becomes null; a target of another type makes the cast throw
    // ClassCastException.
    substitute.authorityEntity = (SystemAuthorityEntity) substitute.getIntent().getSerializableExtra("authorityEntity");
  }
}
