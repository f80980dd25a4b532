/*
 * Fragment page that shows a menu list in a pull-to-refresh RecyclerView. Dagger supplies the
 * presenter, adapter and layout manager when setupFragmentComponent runs. The page callback built
 * by getCallback returns the injected adapter, applies the injected manager and sends
 * pull-to-refresh to the presenter. A SaveSuccess event reloads the menus as well: refresh calls
 * queryMyMenus with true, the event handler with false. killMyself closes the host activity when
 * that activity is an IView.
 */
package cn.com.daltator.module_work.mvp.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import cn.com.daltator.middleware.base.BaseMultiViewFragment;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.di.component.DaggerWorkComponent;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.entity.eventbus.SaveSuccess;
import cn.com.daltator.module_work.mvp.presenter.WorkPresenter;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作页面。
 */
@Route(path = "/work/WorkFragment")
public class WorkFragment extends BaseMultiViewFragment<ScrollingRecyclerPageImpl, WorkPresenter> implements WorkContract.View {
    private static final String TAG = WorkFragment.class.getCanonicalName();

    @Override
    public ScrollingRecyclerPageCallBack getCallback() {
        // The anonymous callback reads adapter and manager from the fragment each time a method
        // runs, not when it is created.
        return new ScrollingRecyclerPageCallBack() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.queryMyMenus(true);
            }

            @Override
            public void onBMInitSmartRefreshLayout(final SmartRefreshLayout smartRefreshLayout) {
                smartRefreshLayout.setEnableRefresh(true);
                // Only pull-down refresh is enabled; load-more is turned off.
                smartRefreshLayout.setEnableLoadmore(false);
            }

            @Override
            public void onBMInitSetting(RecyclerView recyclerView, BaseQuickAdapter adapter) {
                // Uses the injected manager; the adapter argument is not used here.
                recyclerView.setLayoutManager(manager);
            }

            @Override
            public WorkAdapter newAdapter() {
                // Returns the injected instance rather than a new one, so the page and the
                // fragment's adapter field refer to the same object.
                return adapter;
            }
        };
    }

    @Inject
    WorkAdapter adapter;
    @Inject
    RecyclerView.LayoutManager manager;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // getCallback() runs before inject(this), while adapter and manager are still null. This
        // works only because the callback reads those fields later, when the page calls it.
        DaggerWorkComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build()
                .inject(this);

    }

    @Override
    public String getTitleText() {
        return getString(R.string.work_work);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted SaveSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveSuccess saveSuccess) {
        //保存成功刷新一次界面
        mPresenter.queryMyMenus(false);
    }

    @Override
    public void killMyself() {
        // When hosted by an IView activity, closing this page closes that activity; otherwise the
        // base class handles it.
        if (getActivity() instanceof IView) {
            ((IView) getActivity()).killMyself();
        } else {
            super.killMyself();
        }
    }

    @Override
    public boolean isShowLeft() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
