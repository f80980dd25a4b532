/*
 * An activity-scoped model that turns the contract's calls into PersonService requests.
 * updateUserInfo packs four strings into a RequestUpdateUserInfoBean, and sendVerifyCodeByOA wraps
 * the mobile number in a RequestSendVerifyCodeByOA. The constructor passes the repository manager
 * to BaseModel, Gson and Application are injected as fields afterwards, and onDestroy clears both
 * fields.
 */
package cn.com.daltator.module_person.mvp.model;

import android.app.Application;

import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.model.api.service.PersonService;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestUpdateUserInfoBean;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultUpdateUserInfoBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangeBasicInfoModel extends BaseModel implements ChangeBasicInfoContract.Model {
    /**
     * This field is null until field injection runs and null again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel; the calls below reach it through the inherited
     * mRepositoryManager.
     */
    @Inject
    public ChangeBasicInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the injected references are dropped so the model no
        // longer holds the Gson or the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Example: updateUserInfo("A", "M", "V", "E") builds RequestUpdateUserInfoBean("M", "E", "A",
     * "V").
     */
    @Override
    public Observable<ResultUpdateUserInfoBean> updateUserInfo(String officeAddress, String empMobile, String verifyCode, String etx) {
        // A service is obtained from the repository manager on each call. The bean's order is
        // (empMobile, etx, officeAddress, verifyCode).
        return mRepositoryManager.obtainRetrofitService(PersonService.class).updateUserInfo(new RequestUpdateUserInfoBean(empMobile, etx, officeAddress, verifyCode));
    }

    @Override
    public Observable<ResultSendVerifyCodeByOA> sendVerifyCodeByOA(String empMobile) {
        // Only the mobile number is sent, and the service's Observable is returned as is, with no
        // scheduling or mapping added here.
        return mRepositoryManager.obtainRetrofitService(PersonService.class).sendVerifyCodeByOA(new RequestSendVerifyCodeByOA(empMobile));
    }
}
