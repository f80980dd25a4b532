/*
 * Resolves OAMainActivity's three tab services by route path through ARouter and writes them
 * straight into its package-visible fields.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import cn.com.daltator.lib_blueplus.service.HomeTabInfoService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OAMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than an OAMainActivity.
    OAMainActivity substitute = (OAMainActivity)target;
    // Each path matches the name in the field's @Autowired annotation. The result is cast to
    // HomeTabInfoService, so a route bound to another type fails here.
    substitute.mNoticeInfoService = (HomeTabInfoService) ARouter.getInstance().build("/notice/service/NoticeInfoService").navigation();
    
    substitute.mWorkInfoService = (HomeTabInfoService) ARouter.getInstance().build("/work/service/WorkInfoService").navigation();
    
    substitute.mFindService = (HomeTabInfoService) ARouter.getInstance().build("/find/service/FindService").navigation();
    
  }
}
