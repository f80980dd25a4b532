/*
 * Serves the notification screen with three NoticeService requests. One fetches a message list
 * from the no-argument request bean, one fetches a notice list sent with a bare RequestToken, and
 * one removes notices using deleteAll, menuCode and the notice ids. Each method returns the
 * service's Observable without subscribing. Unlike the other two models, this one is
 * FragmentScope. Gson and Application are field-injected and cleared in onDestroy.
 */
package cn.com.daltator.module_notice.mvp.model;

import android.app.Application;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.module_notice.mvp.contract.NotificationContract;
import cn.com.daltator.module_notice.mvp.model.api.service.NoticeService;
import cn.com.daltator.module_notice.mvp.model.entity.request.RequestQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.request.RequestRemoveNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultRemoveNoticeListBean;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class NotificationModel extends BaseModel implements NotificationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NotificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResultQueryMessageListBean> queryMessageListForHome() {
        // Passes no paging or keyword values, so the defaults set by RequestQueryMessageListBean's
        // empty constructor decide which messages come back.
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).queryMessageList(new RequestQueryMessageListBean());
    }

    @Override
    public Observable<ResultQueryNoticeListBean> queryNoticeList() {
        // The request carries only a RequestToken; the caller supplies no data for it.
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).queryNoticeList(new RequestToken());
    }

    @Override
    public Observable<ResultRemoveNoticeListBean> removeNoticeList(boolean deleteAll, String menuCode, List<String> noticeIds) {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).removeNoticeList(new RequestRemoveNoticeListBean(deleteAll, menuCode, noticeIds));
    }
}
