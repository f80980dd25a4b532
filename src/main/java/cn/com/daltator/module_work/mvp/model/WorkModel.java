/*
 * Implements the work screen's model. queryMyMenus gets WorkService from the repository manager
 * and returns its query Observable without subscribing to it. Gson and the Application are
 * field-injected after construction and dropped in onDestroy. This model is fragment-scoped, while
 * the setup model is activity-scoped.
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import cn.com.daltator.module_work.mvp.contract.WorkContract;
import cn.com.daltator.module_work.mvp.model.api.service.WorkService;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WorkModel extends BaseModel implements WorkContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultQueryMyMenusBean> queryMyMenus() {
        // This is the same request as the setup model's, except that the second flag is true here.
        return mRepositoryManager.obtainRetrofitService(WorkService.class).queryMyMenus(new RequestQueryMyMenusBean(true, true, true));
    }
}
