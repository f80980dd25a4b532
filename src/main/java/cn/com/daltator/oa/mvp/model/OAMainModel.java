/*
 * Supplies the main screen's to-do count by getting a MainService from the repository manager and
 * calling getToDoNum with a new RequestToken. The constructor takes only the repository manager;
 * Gson and Application arrive by field injection afterwards and are cleared again in onDestroy.
 */
package cn.com.daltator.oa.mvp.model;

import android.app.Application;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.model.api.service.MainService;
import cn.com.daltator.oa.mvp.model.entity.result.ResultGetToDoNumBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OAMainModel extends BaseModel implements OAMainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OAMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the references on destroy means both fields are null afterwards, so neither
        // should be used once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultGetToDoNumBean> getToDoNum() {
        // A new RequestToken is created for every request.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getToDoNum(new RequestToken());
    }
}
