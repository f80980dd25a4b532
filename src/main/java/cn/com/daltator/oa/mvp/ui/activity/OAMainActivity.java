/*
 * Hosts the main screen as a drawer with lazily paged tabs. The notice, work and find tabs come
 * from three HomeTabInfoService objects found by route, and the side menu comes from a fragment
 * created by route path. Dagger builds the presenter and page implementation with the callback
 * below, and ARouter fills the three service fields in onBMBeforeInitView. The callback reads
 * those fields only when the page asks for tab data. Badge counts start from a RefreshBadgeEvent
 * that calls the presenter's getToDoNum, and setBadge puts each count on the tab whose tag matches
 * its service.
 */
package cn.com.daltator.oa.mvp.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.lib_blueplus.service.HomeTabInfoService;
import cn.com.daltator.lib_blueplus.utils.DialogUtil;
import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.LazyPagerDrawerTab.LazyPagerDrawerTabPageImpl;
import cn.com.daltator.middleware.utils.Utils;
import cn.com.daltator.oa.di.component.DaggerOAMainComponent;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.model.entity.result.ResultGetToDoNumBean;
import cn.com.daltator.oa.mvp.presenter.OAMainPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:主页面
 */
@Route(path = "/app/OAMainActivity")
public class OAMainActivity extends BaseMultiViewActivity<LazyPagerDrawerTabPageImpl, OAMainPresenter> implements OAMainContract.View {
    @Autowired(name = "/notice/service/NoticeInfoService")
    HomeTabInfoService mNoticeInfoService;
    @Autowired(name = "/work/service/WorkInfoService")
    HomeTabInfoService mWorkInfoService;
    @Autowired(name = "/find/service/FindService")
    HomeTabInfoService mFindService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The callback is handed to the component while the service fields may still be null. This
        // works only because the callback reads them lazily, inside its methods.
        DaggerOAMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }

    @Override
    public void onBMBeforeInitView() {
        super.onBMBeforeInitView();
        // Sets the three service fields. Any callback method or setBadge call that runs before
        // this line would throw NullPointerException.
        ARouter.getInstance().inject(this);
    }

    @Override
    public LazyPagerDrawerTabPageCallBack getCallback() {
        return new LazyPagerDrawerTabPageCallBack() {

            @Override
            public Fragment getMenuFragment() {
                return Utils.createFragment("/person/SlidingMenuFragment");
            }

            @Override
            public String getFirstSelected() {
                // The notice tab is the one selected at start, identified by its service's tag.
                return mNoticeInfoService.getTag();
            }

            @Override
            public FragmentConfigItem[] getTabConfigItems() {
                return new FragmentConfigItem[]{
                        mNoticeInfoService.getFragmentConfigItem(),
                        mWorkInfoService.getFragmentConfigItem(),
                        mFindService.getFragmentConfigItem(),
                };
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getSupportFragmentManager();
            }

        };
    }

    @Override
    public void setBadge(ResultGetToDoNumBean.Data data) {
        // Tags pair counts with tabs: infoNum goes to the notice tab, workNum to work, and
        // discoveryNum to find.
        pageImpl.setBadge(mNoticeInfoService.getTag(), data.infoNum);
        pageImpl.setBadge(mWorkInfoService.getTag(), data.workNum);
        pageImpl.setBadge(mFindService.getTag(), data.discoveryNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openMenu() {
        pageImpl.openMenu();
    }

    @Override
    public void closeMenu() {
        pageImpl.closeMenu();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly, and leaving goes
        // through the exit dialog.
        DialogUtil.instance.showExitDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshBadgeEvent event) {
        // Runs on the main thread per ThreadMode.MAIN, and its only action is to request a fresh
        // to-do count.
        mPresenter.getToDoNum();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
