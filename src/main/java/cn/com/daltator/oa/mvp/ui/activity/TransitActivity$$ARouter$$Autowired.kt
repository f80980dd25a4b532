/*
 * Copies the "menuCode", "menuName" and "url" string extras from TransitActivity's launch intent
 * into its fields of the same names when ARouter injects into that activity.
 */
package cn.com.daltator.oa.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired extras of [TransitActivity]; ARouter finds this class by its name.
 */
open class `TransitActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a TransitActivity makes this cast throw a ClassCastException.
        val substitute = target as TransitActivity
        // An extra that is absent leaves its field null.
        substitute.menuCode = substitute.intent.getStringExtra("menuCode")
        substitute.menuName = substitute.intent.getStringExtra("menuName")
        substitute.url = substitute.intent.getStringExtra("url")

    }
}
