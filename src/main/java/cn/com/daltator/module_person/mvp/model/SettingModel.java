/*
 * Data layer behind SettingContract.Model. Its logout call sends a new RequestToken through the
 * AccountService that the repository manager returns. Gson and Application are set as fields after
 * construction and cleared again in onDestroy.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.module_person.mvp.contract.SettingContract;
import cn.com.daltator.module_person.mvp.model.api.service.AccountService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy() runs. Any later use of mGson or
        // mApplication on this model sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultBase> logout() {
        // The service is looked up on every call rather than kept in a field, and each call builds
        // a fresh RequestToken.
        AccountService accountService = mRepositoryManager.obtainRetrofitService(AccountService.class);
        RequestToken requestToken = new RequestToken();
        return accountService.logout(requestToken);
    }
}
