/*
 * Implements the setup contract's model by turning each call into a Retrofit request on the
 * WorkService it gets from the repository manager. Neither method subscribes, so no request is
 * sent until something subscribes to the returned Observable. Gson and the Application are
 * field-injected after construction and released in onDestroy.
 */
package cn.com.daltator.module_work.mvp.model;

import android.app.Application;

import cn.com.daltator.module_work.mvp.contract.SetupFrequentlyContract;
import cn.com.daltator.module_work.mvp.model.api.service.WorkService;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultSaveMyUsualMenusBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SetupFrequentlyModel extends BaseModel implements SetupFrequentlyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetupFrequentlyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references after super.onDestroy() means the model no longer holds
        // the Application or Gson once its scope ends.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultQueryMyMenusBean> queryMyMenus() {
        // The flags differ from WorkModel's query only in the second argument, which is false
        // here.
        return mRepositoryManager.obtainRetrofitService(WorkService.class).queryMyMenus(new RequestQueryMyMenusBean(true, false, true));
    }

    @Override
    public Observable<ResultSaveMyUsualMenusBean> saveMyUsualMenus(List<RequestSaveMyUsualMenusBean.UsualMenu> list) {
        return mRepositoryManager.obtainRetrofitService(WorkService.class).saveMyUsualMenus(new RequestSaveMyUsualMenusBean(list));
    }
}
