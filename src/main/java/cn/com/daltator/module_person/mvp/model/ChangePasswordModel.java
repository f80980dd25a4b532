/*
 * An activity-scoped model that sends a password change to PersonService and returns its
 * Observable of ResultModifyPasswordBean. The constructor passes the repository manager to
 * BaseModel, and Gson and Application are injected as fields afterwards and cleared in onDestroy.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract;
import cn.com.daltator.module_person.mvp.model.api.service.PersonService;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestModifyPasswordBean;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultModifyPasswordBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel and is used later through the inherited
     * mRepositoryManager.
     */
    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs first, then both injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The parameters follow the contract's order, old then new. Example: modifyPassword("a1",
     * "b2") builds RequestModifyPasswordBean("b2", "a1").
     */
    @Override
    public Observable<ResultModifyPasswordBean> modifyPassword(String oldPassword, String newPassword) {
        // The bean takes the new password first. A service is obtained on each call.
        return mRepositoryManager.obtainRetrofitService(PersonService.class).modifyPassword(new RequestModifyPasswordBean(newPassword, oldPassword));
    }

}
