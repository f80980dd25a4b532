/*
 * Screen with two grids. A fixed header holds a segment tab bar and the grid driven by
 * frequentlyAdapter, and the main scrolling grid is driven by availableAdapter. The base page asks
 * the RecyclerPageCallBack from getCallback() for its adapter and setup. The header is bound with
 * ButterKnife when the base page inflates it. Scrolling the main grid highlights the matching tab,
 * picking a tab scrolls the grid to that segment, and the right toolbar action asks the presenter
 * to save.
 */
package cn.com.daltator.module_work.mvp.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.daltator.middleware.annotation.Named;
import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.di.component.DaggerSetupFrequentlyComponent;
import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.presenter.SetupFrequentlyPresenter;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;
import cn.com.daltator.module_work.mvp.ui.widget.seg.SegmentTabView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class SetupFrequentlyActivity extends BaseMultiViewActivity<RecyclerPageImpl, SetupFrequentlyPresenter> implements SetupFrequentlyContract.View {

    private static final String TAG = SetupFrequentlyActivity.class.getCanonicalName();
    @Inject
    AvailableEditAdapter availableAdapter;

    @Inject
    FrequentlyAdapter frequentlyAdapter;
    @Inject
    @Named("Available")
    GridLayoutManager availableManager;
    @Inject
    @Named("Frequently")
    GridLayoutManager frequentlyManager;
    @BindView(R.id.segment_tab_view)
    SegmentTabView segmentTabView;
    @BindView(R.id.setup_frequently_refresh)
    RecyclerView setupFrequentlyRefresh;
    /**
     * Holds the header binding so onDestroy can release it. It stays null until
     * onBMInitNoSlideHeadView runs.
     */
    Unbinder headUnbinder;

    /**
     * getCallback() runs before inject(this). The callback reads availableAdapter and the managers
     * only when its methods are invoked, so it sees the injected values when the base page calls
     * it after this method returns.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetupFrequentlyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)//容器下Activity
                .pageCallBack(getCallback())
                .build()
                .inject(this);
    }


    @Override
    public RecyclerPageCallBack getCallback() {
        return new RecyclerPageCallBack() {

            @Override
            public AvailableEditAdapter newAdapter() {
                return availableAdapter;
            }

            @Override
            public void onBMInitSetting(RecyclerView recyclerView, BaseQuickAdapter quickAdapter) {
                recyclerView.setLayoutManager(availableManager);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // keep the segment tab in sync with the first visible section
                        int pos = availableManager.findFirstVisibleItemPosition();
                        // index maps an adapter position to a segment number. A result of -1 means
                        // the position has no segment, and the tab is left as it is.
                        int seg = availableAdapter.index(pos);
                        if (seg > -1) {
                            segmentTabView.changeSegUI(seg);
                        }
                    }
                });
            }

            @Override
            public void onBMInitSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
                // The main list gets neither pull-to-refresh nor load-more.
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadmore(false);
            }

            @Override
            public int getNoSlideHeadLayout() {
                return R.layout.work_head_steup_frequently;
            }

            @Override
            public void onBMInitNoSlideHeadView(View view) {
                // Binding against the header view, not the window, is what fills segmentTabView
                // and setupFrequentlyRefresh. Both are null until this callback runs, so
                // initSegData must come after it.
                headUnbinder = ButterKnife.bind(SetupFrequentlyActivity.this, view);
                setupFrequentlyRefresh.setItemAnimator(new DefaultItemAnimator());
                setupFrequentlyRefresh.setLayoutManager(frequentlyManager);
                frequentlyAdapter.bindToRecyclerView(setupFrequentlyRefresh);
                // The activity itself receives tab picks through onSegPick.
                segmentTabView.setListener(SetupFrequentlyActivity.this);
            }

        };
    }

    @Override
    public void initSegData(List<String> segs) {
        segmentTabView.initSegData(segs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (availableAdapter != null) {
            availableAdapter.unregisterEventBus();
        }
        if (frequentlyAdapter != null) {
            frequentlyAdapter.unregisterEventBus();
        }
        // Unbinder.EMPTY is skipped, and a real unbind clears the two header fields.
        if (headUnbinder != null && headUnbinder != Unbinder.EMPTY)
            headUnbinder.unbind();
    }

    @Override
    public boolean isShowRight() {
        return true;
    }

    @Override
    public int getRightText() {
        return R.string.work_save;
    }

    @Override
    public boolean onClickRight(@NonNull View v) {
        mPresenter.save();
        return true;
    }

    @Override
    public void onSegPick(int pos) {
        // adpPos turns a segment index into an adapter position. If it returns 12, for example,
        // item 12 is aligned to the top edge with offset 0. A result of -1 leaves the scroll
        // unchanged.
        int p = availableAdapter.adpPos(pos);
        if (p > -1) {
            availableManager.scrollToPositionWithOffset(p, 0);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
