/*
 * Loads and saves the user's usual-menu list through the contract model and drives the view from
 * the results. On the ON_CREATE lifecycle event it queries the menus, fills the two injected
 * adapters, one with usual items and one with grouped available items, and sends the group names
 * to the view as segment labels. save() takes the items from the usual-menu adapter and sends
 * them; on success it posts SaveSuccess on the default EventBus and closes the view. Both requests
 * run on the io scheduler and retry on error, while all view updates run on the main thread.
 */
package cn.com.daltator.module_work.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.model.entity.eventbus.SaveSuccess;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SetupFrequentlyPresenter extends BasePresenter<SetupFrequentlyContract.Model, SetupFrequentlyContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    FrequentlyAdapter frequentlyAdapter;
    @Inject
    AvailableEditAdapter availableAdapter;

    @Inject
    public SetupFrequentlyPresenter(SetupFrequentlyContract.Model model, SetupFrequentlyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs once when the lifecycle owner reaches ON_CREATE, so the menus load without the view
     * asking for them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        queryMyMenus();
    }

    public void save() {
        // A null result from getSaveBeans stops the save before any request is sent or any loading
        // indicator appears.
        List list = frequentlyAdapter.getSaveBeans();
        if (list == null) {
            return;
        }
        // subscribeOn appears twice. The first puts the network call on io, and the second, placed
        // after doOnSubscribe, makes showLoading run on the main thread. doFinally hides the
        // indicator after success, error or disposal.
        mModel.saveMyUsualMenus(list).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultSaveMyUsualMenusBean>(mErrorHandler) {
                               @Override
                               public void onNext(ResultSaveMyUsualMenusBean bean) {
                                   // Only a successful response posts the event and closes the
                                   // view; otherwise the screen stays open with its edits.
                                   if (bean.responseSuccess()) {
                                       EventBus.getDefault().post(new SaveSuccess());
                                       mRootView.killMyself();
                                   }

                               }

                           }
                );

    }


    /**
     * 查询我的菜单
     */
    public void queryMyMenus() {


        // Same threading pattern as save. showLoadingView(false) runs on the main thread, and
        // doFinally switches to the content view whether the query succeeds or fails.
        mModel.queryMyMenus().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoadingView(false)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.showContentView())
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultQueryMyMenusBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultQueryMyMenusBean bean) {
                        if (bean.responseSuccess()) {
                            // A response without data leaves both adapters and the segment labels
                            // as they were.
                            if (bean.data != null) {
                                // These lists go to the adapters without a null check;
                                // availableMenuList is checked only before the labels are built
                                // below.
                                frequentlyAdapter.replaceData(bean.data.myUsualMenuList);
                                availableAdapter.replaceData(bean.data.availableMenuList);
                                if (bean.data.availableMenuList != null) {
                                    // One label per group in list order, so two groups named A and
                                    // B give labels [A, B] in the same order availableAdapter
                                    // received the groups; a null groupName is added as null.
                                    List<String> segData = new ArrayList<>();
                                    for (ResultQueryMyMenusBean.MenuGroup menuGroup : bean.data.availableMenuList) {
                                        segData.add(menuGroup.groupName);
                                    }
                                    mRootView.initSegData(segData);
                                }
                            }
                        }
                    }

                });

    }

    private ResultQueryMyMenusBean.Data generateData() {
        ResultQueryMyMenusBean.Data data = new ResultQueryMyMenusBean.Data();
        List<ResultQueryMyMenusBean.Item> items = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            ResultQueryMyMenusBean.Item item = new ResultQueryMyMenusBean.Item();
            item.menuName = "打卡";
            if (i < 5) {
                item.toDoCount = 5;
            }
            if (i < 15) {
                item.isMyUsualMenu = true;
            }
            item.menuCode = String.valueOf(i);
            items.add(item);
        }
        // subList returns views of items, so the same Item objects sit in several lists. Item 3,
        // for example, is in the to-do list, the usual list and the first group.
        data.toDoMenuList = items.subList(0, 5);
        data.myUsualMenuList = items.subList(0, 15);
        ResultQueryMyMenusBean.MenuGroup menuGroup = new ResultQueryMyMenusBean.MenuGroup(items.subList(0, 20), "工作提醒", "work");
        ResultQueryMyMenusBean.MenuGroup menuGroup2 = new ResultQueryMyMenusBean.MenuGroup(items.subList(20, 40), "协同效率", "xietong");
        data.availableMenuList = new ArrayList<>();
        data.availableMenuList.add(menuGroup);
        data.availableMenuList.add(menuGroup2);
        return data;
    }


    /**
     * After the base teardown, drops the presenter's own references to these four helpers, so any
     * later use of them here would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
