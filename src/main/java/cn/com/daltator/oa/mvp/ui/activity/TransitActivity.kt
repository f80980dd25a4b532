/*
 * Short-lived routing activity. ARouter fills its menu code, menu name and URL, it opens either
 * the notice search screen or a web page, and then it finishes itself. Before it routes, it starts
 * the main OA screen if that screen is not already alive.
 */
package cn.com.daltator.oa.mvp.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import cn.com.daltator.lib_blueplus.utils.WebViewUtil
import cn.com.daltator.middleware.base.BaseMultiViewActivity
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageCallBack
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Default.DefaultPageImpl
import cn.com.daltator.middleware.utils.ToastUtil
import cn.com.daltator.middleware.utils.Utils
import cn.com.daltator.oa.R
import cn.com.daltator.oa.di.component.DaggerTransitComponent
import cn.com.daltator.oa.mvp.contract.TransitContract
import cn.com.daltator.oa.mvp.presenter.TransitPresenter

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager

import kotlin.jvm.JvmField

import timber.log.Timber

@Route(path = "/app/TransitActivity")
class TransitActivity : BaseMultiViewActivity<DefaultPageImpl, TransitPresenter>(), TransitContract.View {
    @Autowired
    @JvmField
    var menuCode: String? = null

    @Autowired
    @JvmField
    var menuName: String? = null

    @Autowired
    @JvmField
    var url: String? = null

    companion object{
        /**
         * This is the only menuCode value that routes to the notice search screen instead of to a
         * web page.
         */
        val MY_INFORM_REMAKE = "my_inform_remake"
    }

    override fun isShowLeft(): Boolean = false

    override fun onBMBeforeInitView() {
        super.onBMBeforeInitView()
        // Must run before onBMInitData, because that method reads the injected fields.
        ARouter.getInstance().inject(this)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTransitComponent.builder().appComponent(appComponent).view(this)
            .lifecycleOwner(this).pageCallBack(callback).build().inject(this)
    }

    override fun getCallback(): DefaultPageCallBack = object : DefaultPageCallBack() {
            override fun getContentLayout(): Int = R.layout.activity_transit

            override fun onBMInitContentView(contentView: View?) {

            }
        }

    override fun getPageImpl(): DefaultPageImpl = pageImpl

    override fun onBMInitData(savedInstanceState: Bundle?) {
        super.onBMInitData(savedInstanceState)
        // Without a menuCode there is no target, so the activity closes and shows a toast.
        if(menuCode == null){
            killMyself()
            ToastUtil.toast("menuCode不能为null")
            return
        }
        // Starts OAMainActivity first when no instance of it is alive, so the opened page sits
        // above the main screen.
        if (!AppManager.getAppManager().activityClassIsLive(OAMainActivity::class.java)) {
            Utils.navigation(this, "/app/OAMainActivity")
        }
        Timber.tag(TAG).d("menuCode:$menuCode;menuName:$menuName;url:$url;")
        // ignoreCase is false, so only an exact match routes to notice search; for example,
        // "MY_INFORM_REMAKE" falls through to the web branch.
        if(menuCode.equals(MY_INFORM_REMAKE,false)){
            Utils.navigation(this, "/notice/NoticeSearchActivity")
        }else {
            // Any other menuCode opens url in a web view, and url may still be null here.
            WebViewUtil.toUrl(this, url, null)
        }
        // Reached on both branches, so this activity never stays on the back stack.
        killMyself()
    }

    override fun getSelfContext(): Context = this
}
