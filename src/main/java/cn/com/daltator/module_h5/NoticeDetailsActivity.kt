/*
 * Shows a notice page in the web view and adds a collect toggle on the right of the title bar. The
 * notice id and collect state come from the intent before layout, setActionBar sizes both buttons
 * and draws the icon for that state, and a right-button tap sends the state to the server. On
 * success onNext flips the state and updates the icon and toast; the lifecycle subject and loading
 * hooks serve the shared network transformer.
 */
package cn.com.daltator.module_h5

import android.view.View
import android.widget.ImageView

import bluemoon.com.lib_x5.widget.WebViewActionBar

import cn.com.daltator.lib_blueplus.bean.RequestUpdateMessageCollection
import cn.com.daltator.lib_blueplus.utils.BPUtil
import cn.com.daltator.middleware.http.ResultBase
import cn.com.daltator.middleware.utils.ToastUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.jess.arms.mvp.IView
import com.jess.arms.utils.ArmsUtils
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import me.jessyan.rxerrorhandler.handler.RetryWithDelay

@Route(path = "/h5/NoticeDetailsActivity")
class NoticeDetailsActivity : WebViewActivity(), IView, ActivityLifecycleable {

    lateinit var imgRightView: ImageView
    lateinit var imgLeftView: ImageView
    /**
     * Collect state, 0 or 1; 1 shows the collected icon. The intent value replaces it, with 0 when
     * the extra is absent.
     */
    var isCollect = 1
    lateinit var infoId: String
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Runs before setActionBar, which reads isCollect to draw the first icon and keeps infoId
        // for the request.
        infoId = intent.getStringExtra("infoId")
        isCollect = intent.getIntExtra("isCollect", 0)
    }

    override fun setActionBar(titleBar: WebViewActionBar?) {
        super.setActionBar(titleBar)
        titleBar?.titleView?.text = ""
        // Both buttons are kept because the click handler and collet use them later; a missing
        // button throws here.
        imgRightView = titleBar?.imgRightView ?: throw NullPointerException()
        imgLeftView = titleBar?.imgLeftView ?: throw NullPointerException()
        imgRightView.visibility = View.VISIBLE
        val keyHeight = ArmsUtils.dip2px(this, 44f)
        val keyPadding = ArmsUtils.dip2px(this, 10f)
        imgLeftView.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
        imgLeftView.layoutParams?.width = keyHeight
        imgLeftView.layoutParams?.height = keyHeight
        imgLeftView.layoutParams = imgLeftView.layoutParams
        imgRightView.setPadding(keyPadding, keyPadding, keyPadding, keyPadding)
        imgRightView.layoutParams?.width = keyHeight
        imgRightView.layoutParams?.height = keyHeight
        imgRightView.layoutParams = imgRightView.layoutParams
        imgLeftView.setImageResource(R.mipmap.middleware_icon_back)
        collet(isCollect)
    }

    override fun onActionBarBtnRightClick() {
        val collectService = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(CollectService::class.java)
        // Sends the current state, not the new one; the flip happens locally only after success.
        // Failures are retried up to 3 times with a 2 second delay.
        collectService?.updateMessageCollection(RequestUpdateMessageCollection(infoId, isCollect))
                ?.subscribeOn(Schedulers.io())
                ?.retryWhen(RetryWithDelay(3, 2))
                ?.doOnSubscribe {
                    //显示网络请求框--在主线程对对话框进行操作
                    showLoading()
                }
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doFinally {
                    //隐藏网络请求框--在主线程对对话框进行操作
                    hideLoading()
                }
                ?.compose(BPUtil.commonNetAndLifeHandler<ResultBase>(this@NoticeDetailsActivity, this))
                ?.subscribe(object : ErrorHandleSubscriber<ResultBase>(
                        ArmsUtils.obtainAppComponentFromContext(this@NoticeDetailsActivity).rxErrorHandler()) {
                    override fun onNext(t: ResultBase) {
                        // Toggle: 1 gives 2 then 0, and 0 gives 1.
                        isCollect++
                        isCollect %= 2
                        collet(isCollect)
                        ToastUtil.toast(if (isCollect == 0) "取消成功" else "收藏成功")
                    }
                })
    }

    fun collet(isCollect: Int) {
        imgRightView.setImageResource(if (isCollect == 0) R.mipmap.collet_un else R.mipmap.collet)
    }


    /**
     * Created at construction so it exists before any lifecycle event; handed to the framework and
     * the network transformer through this interface.
     */
    private val mLifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        return mLifecycleSubject
    }

    override fun isFixTop(): Boolean {
        return false
    }

    override fun killMyself() {
        finish()
    }

    override fun hideLoading() {
        hideWaitDialog()
    }

    override fun showLoading() {
        showWaitDialog()
    }
}
