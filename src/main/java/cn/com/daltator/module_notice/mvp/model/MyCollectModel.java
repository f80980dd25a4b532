/*
 * Fetches the collected-message list and sets a message's collection flag by building request
 * beans and passing them to NoticeService, which it gets from the inherited repository manager.
 * Each method returns the service's Observable without subscribing, so threading and error
 * handling are left to the caller. Gson and Application are field-injected after the constructor
 * runs and are set to null in onDestroy.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import cn.com.daltator.lib_blueplus.bean.RequestUpdateMessageCollection;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.module_notice.mvp.contract.MyCollectContract;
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
public class MyCollectModel extends BaseModel implements MyCollectContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy both injected fields are null, so no code may read them once the model
        // has been destroyed.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ResultQueryMessageListBean> queryMessageListForCollect(long current, int pageSize) {
        // Uses the two-argument request constructor with no keywords; NoticeModel's search calls
        // the same queryMessageList endpoint and adds a keyword.
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).queryMessageList(new RequestQueryMessageListBean(current, pageSize));
    }

    @Override
    public Observable<ResultBase> updateMessageCollection(String infoId, int isCollect) {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).updateMessageCollection(new RequestUpdateMessageCollection(infoId, isCollect));
    }


}
