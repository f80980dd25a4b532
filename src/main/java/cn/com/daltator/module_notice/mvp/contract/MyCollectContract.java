/*
 * Declares both sides of the collected-messages screen. The model returns paged message lists and
 * collection-flag updates as Observables for the caller to subscribe to. The view exposes its
 * activity and its current notice list, so a caller can read that list and replace it after an
 * update.
 */
package cn.com.daltator.module_notice.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.interfaces.DeleteCollection;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyCollectContract {
    interface View extends IView,LceeView,DeleteCollection {
        Activity getActivity();

        List<ResultQueryMessageListBean.Notice> getData();

        void replaceData(List<ResultQueryMessageListBean.Notice> notices);
    }
    interface Model extends IModel {
        /**
         * current is a long and pageSize an int; MyCollectModel passes both unchanged into the
         * request bean, with no keyword.
         */
        Observable<ResultQueryMessageListBean> queryMessageListForCollect(long current, int pageSize);

        /**
         * The model passes infoId and isCollect to the update request in this order.
         */
        Observable<ResultBase> updateMessageCollection(String infoId, int isCollect);
    }
}
