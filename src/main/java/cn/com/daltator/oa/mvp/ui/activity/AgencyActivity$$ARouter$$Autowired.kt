/*
 * Copies the launching intent's string extras into AgencyActivity's routed fields when ARouter
 * injects that activity.
 */
package cn.com.daltator.oa.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AgencyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than an AgencyActivity throws ClassCastException here.
        val substitute = `object` as AgencyActivity
        // getStringExtra returns null when the extra is absent, so a missing extra leaves the
        // field null.
        substitute.menuCode = substitute.getIntent().getStringExtra("menuCode")
        substitute.menuName = substitute.getIntent().getStringExtra("menuName")
        substitute.url = substitute.getIntent().getStringExtra("url")
    }
}
