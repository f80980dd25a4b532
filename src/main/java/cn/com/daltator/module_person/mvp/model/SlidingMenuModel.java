/*
 * Data layer behind SlidingMenuContract.Model, annotated with fragment scope. queryUserInfo sends
 * a new RequestToken through the PersonService that the repository manager returns. Gson and
 * Application are set after construction and cleared again in onDestroy.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.model.api.service.PersonService;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultQueryUserInfoBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SlidingMenuModel extends BaseModel implements SlidingMenuContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SlidingMenuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are nulled after super.onDestroy(). Code that still holds this model after
        // destruction sees null for mGson and mApplication.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultQueryUserInfoBean> queryUserInfo() {
        // The service comes from the repository manager on each call instead of a stored field.
        // Every query carries a freshly built RequestToken.
        PersonService personService = mRepositoryManager.obtainRetrofitService(PersonService.class);
        RequestToken requestToken = new RequestToken();
        return personService.queryUserInfo(requestToken);
    }
}
