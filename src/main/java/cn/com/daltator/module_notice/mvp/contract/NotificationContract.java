/*
 * Declares the contract for the notification screen. Its model fetches a message list for the
 * header and a notice list, and removes notices, each through an Observable. The view receives the
 * results through setNoticeHeadData and setAdapterData, and cleanViewData lets it drop what it
 * shows.
 */
package cn.com.daltator.module_notice.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryNoticeListBean;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultRemoveNoticeListBean;
import cn.com.daltator.module_notice.mvp.ui.adapter.bean.IDel;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NotificationContract{
    /**
     * The view also implements IDel, so the same object can be passed to any code that expects
     * that interface.
     */
    interface View extends LceeView,IView,IDel {
        Activity getActivity();
        void setAdapterData(ResultQueryNoticeListBean.Data data);

        void cleanViewData();

        void setNoticeHeadData(ResultQueryMessageListBean.Data data);
    }
    //Model层定义接口,外部只需关心返回的数据,无需关心内部细节,更无需关心该数据是怎么获取的
    interface Model extends IModel {
        /**
         * Takes no paging or keyword arguments, unlike the collect and search queries in the other
         * contracts.
         */
        Observable<ResultQueryMessageListBean> queryMessageListForHome();
        Observable<ResultQueryNoticeListBean> queryNoticeList();

        /**
         * The model passes deleteAll, menuCode and noticeIds to the request in this order.
         */
        Observable<ResultRemoveNoticeListBean> removeNoticeList(boolean deleteAll, String menuCode, List<String> noticeIds);
    }
}
