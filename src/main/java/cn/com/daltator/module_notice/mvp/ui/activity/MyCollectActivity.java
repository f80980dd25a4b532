/*
 * Shows the user's collected notices as a pull-to-refresh, load-more list. setupActivityComponent
 * builds the Dagger component with this activity as view, lifecycle owner and source of the page
 * callback, then injects the presenter and adapter. The page callback turns refresh and load-more
 * gestures into presenter calls and hands the injected adapter to the page. The contract methods
 * replace, read or remove list items through that same adapter.
 */
package cn.com.daltator.module_notice.mvp.ui.activity;

import android.app.Activity;
import android.support.annotation.NonNull;

import cn.com.daltator.middleware.base.BaseMultiViewActivity;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler.RecyclerPageImpl;
import cn.com.daltator.module_notice.di.component.DaggerMyCollectComponent;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.presenter.MyCollectPresenter;
import cn.com.daltator.module_notice.mvp.ui.adapter.MyCollectAdapter;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseMultiViewActivity<RecyclerPageImpl, MyCollectPresenter> implements MyCollectContract.View {
    private static final String TAG = MyCollectActivity.class.getCanonicalName();
    /**
     * Package-private so the members injector in this package can assign it directly; every list
     * operation below goes through this one instance.
     */
    @Inject
    MyCollectAdapter adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // getCallback() runs before inject(this), so the callback object exists before the adapter
        // field is set; its newAdapter reads the field only at the moment it is called.
        DaggerMyCollectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .lifecycleOwner(this)
                .pageCallBack(getCallback())
                .build().inject(this);

    }


    @Override
    public RecyclerPageCallBack getCallback() {
        return new RecyclerPageCallBack() {

            @Override
            public void onBMInitSmartRefreshLayout(SmartRefreshLayout layout) {
                layout.setEnableLoadmore(true);
                layout.setEnableRefresh(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            // Returns null if the page asks for its adapter before inject(this) has finished,
            // since the field is read here rather than captured.
            @Override
            public MyCollectAdapter newAdapter() {
                return adapter;
            }
        };
    }

    @Override
    public void replaceData(List<ResultQueryMessageListBean.Notice> msg) {
        adapter.replaceData(msg);
    }

    @Override
    public List<ResultQueryMessageListBean.Notice> getData() {
        return adapter.getData();
    }

    /**
     * Both the id and the position go to the adapter unchanged; how they are matched against the
     * list is decided by MyCollectAdapter.del.
     */
    @Override
    public void del(@NotNull String id, int position) {
        adapter.del(id, position);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
