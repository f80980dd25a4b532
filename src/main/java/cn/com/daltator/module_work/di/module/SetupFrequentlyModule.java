package cn.com.daltator.module_work.di.module;

import android.support.v7.widget.GridLayoutManager;

import cn.com.daltator.middleware.annotation.Named;
import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.model.SetupFrequentlyModel;
import cn.com.daltator.module_work.mvp.ui.adapter.AvailableEditAdapter;
import cn.com.daltator.module_work.mvp.ui.adapter.FrequentlyAdapter;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class SetupFrequentlyModule {

    /**
     * 我的常用
     *
     * @param view    view
     * @param adapter 适配器
     * @return 管理者
     */
    @ActivityScope
    @Provides
    @Named("Frequently")
    static GridLayoutManager provideFrequentlyLayoutManager(SetupFrequentlyContract.View view, FrequentlyAdapter adapter) {
        // Four columns. FrequentlyAdapter has one row layout, so its rows are of view type 0: each
        // takes one cell, four to a row. Every other type spans the whole row.
        GridLayoutManager manager = new GridLayoutManager(view.getActivity(), 4);
        //如果是标题则独占一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span count is read from the manager, so changing the 4 above needs no change
                // here.
                return adapter.getItemViewType(position) != 0 ? manager.getSpanCount() : 1;
            }
        });
        return manager;
    }

    /**
     * 可添加
     *
     * @param view    view
     * @param adapter 适配器
     * @return 管理者
     */
    @ActivityScope
    @Provides
    @Named("Available")
    static GridLayoutManager provideAvailableLayoutManager(SetupFrequentlyContract.View view, AvailableEditAdapter adapter) {
        // Same span rule as the frequently grid, but driven by the available-items adapter.
        GridLayoutManager manager = new GridLayoutManager(view.getActivity(), 4);
        //如果是标题则独占一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) != AvailableEditAdapter.ITEM ?
                        manager.getSpanCount() : 1;
            }
        });
        return manager;
    }


    /**
     * 这里不能为静态方法
     */
    @Binds
    abstract SetupFrequentlyContract.Model bindSetupFrequentlyModel(SetupFrequentlyModel model);
}
