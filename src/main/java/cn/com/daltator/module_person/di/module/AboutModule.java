/*
 * Binds AboutContract.Model to AboutModel and supplies an RxPermissions built from the activity
 * behind AboutContract.View.
 */
package cn.com.daltator.module_person.di.module;

import android.support.v4.app.FragmentActivity;

import cn.com.daltator.module_person.mvp.contract.AboutContract;
import cn.com.daltator.module_person.mvp.model.AboutModel;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class AboutModule {

    /**
     * Any request for AboutContract.Model receives the AboutModel that Dagger builds.
     */
    @Binds
    abstract AboutContract.Model bindSettingModel(AboutModel model);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(AboutContract.View view) {
        // The view's activity must be a FragmentActivity, or this cast throws ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
