/*
 * Runs a keyword search over messages by building a request with page, page size and keywords,
 * then passing it to NoticeService from the repository manager. The Observable is returned without
 * subscribing. Gson and Application are field-injected after the constructor and set to null in
 * onDestroy.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import cn.com.daltator.module_notice.mvp.contract.NoticeContract;
import cn.com.daltator.module_notice.mvp.model.api.service.NoticeService;
import cn.com.daltator.module_notice.mvp.model.entity.request.RequestQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NoticeModel extends BaseModel implements NoticeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultQueryMessageListBean> queryMessageListForSearch(long current, int pageSize, String keywords) {
        // Uses the same queryMessageList endpoint as the collect and home queries; only this call
        // puts keywords into the request.
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).queryMessageList(new RequestQueryMessageListBean(current, pageSize, keywords));
    }

}
