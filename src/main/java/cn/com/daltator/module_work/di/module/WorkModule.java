/*
 * Dagger module for the work fragment. It builds one ScrollingRecyclerPageImpl from the bound
 * lifecycle owner and page callback. It also builds a four-column grid layout manager whose span
 * lookup asks WorkAdapter for each position's view type, and it binds WorkModel as the contract
 * model. Both providers are FragmentScope, so the component reuses one of each.
 */
package cn.com.daltator.module_work.di.module;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageCallBack;
import cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.ScrollingRecycler.ScrollingRecyclerPageImpl;
import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.WorkModel;
import cn.com.daltator.module_work.mvp.ui.adapter.WorkAdapter;

import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class WorkModule {

    @FragmentScope
    @Provides
    static ScrollingRecyclerPageImpl providePageImpl(LifecycleOwner owner, ScrollingRecyclerPageCallBack pageCallBack) {
        return new ScrollingRecyclerPageImpl(owner, pageCallBack);
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(WorkContract.View view, WorkAdapter adapter) {
        // Four columns. Items of view type TYPE_PERSON take one cell each, four per row, and every
        // other type spans the full width.
        GridLayoutManager manager = new GridLayoutManager(view.getActivity(), 4);
        // 类型为TYPE_PERSON的条目占一格，其余独占一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span is asked per position at layout time, so it follows the adapter's
                // current data. For example, a non-person item followed by five TYPE_PERSON items
                // gives a full-width row, then a row of four, then a row with one.
                return adapter.getItemViewType(position) != WorkAdapter.TYPE_PERSON ? manager.getSpanCount() : 1;
            }
        });
        return manager;
    }

    /**
     * 这里不能为静态方法
     */
    @Binds
    abstract WorkContract.Model bindWorkModel(WorkModel model);
}
