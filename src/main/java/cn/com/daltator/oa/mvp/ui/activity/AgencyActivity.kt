/*
 * Screen registered at the route path, taking menuCode, menuName and url from the launching
 * intent. ARouter fills those fields before view setup. setupActivityComponent then builds the
 * Dagger graph that injects AgencyPresenter, passing this activity as view and lifecycle owner,
 * along with the page callback.
 */
package cn.com.daltator.oa.mvp.ui.activity

import android.content.Context
import android.view.View
import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.oa.R
import cn.com.daltator.oa.di.component.DaggerAgencyComponent
import cn.com.daltator.oa.mvp.contract.AgencyContract
import cn.com.daltator.oa.mvp.presenter.AgencyPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import kotlin.jvm.JvmField

@Route(path = "/app/AgencyActivity")
class AgencyActivity : BaseMultiViewActivity<DefaultPageImpl, AgencyPresenter>(), AgencyContract.View {
    @Autowired
    @JvmField
    var menuCode: String? = null

    @Autowired
    @JvmField
    var menuName: String? = null

    @Autowired
    @JvmField
    var url: String? = null

    override fun onBMBeforeInitView() {
        super.onBMBeforeInitView()
        // Fills menuCode, menuName and url from the intent. Until this runs they hold null.
        ARouter.getInstance().inject(this)
    }

    /**
     * Reading callback calls getCallback, so the component receives a freshly built callback
     * object.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAgencyComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .lifecycleOwner(this)
            .pageCallBack(callback)
            .build()
            .inject(this)
    }

    /**
     * Each call returns a new callback that uses activity_agency as the content layout and does
     * nothing when the content view is initialised.
     */
    override fun getCallback(): DefaultPageCallBack {
        return object : DefaultPageCallBack() {
            override fun getContentLayout(): Int {
                return R.layout.activity_agency
            }

            override fun onBMInitContentView(contentView: View?) {

            }
        }
    }

    override fun getSelfContext(): Context {
        return this
    }

    /**
     * The presenter calls this on its create event. pageImpl comes from BaseMultiViewActivity.
     */
    override fun getPageImpl(): DefaultPageImpl {
        return pageImpl
    }
}
