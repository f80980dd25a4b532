/*
 * Pairs a keyword search over messages with a view that adds only activity access to IView and
 * LceeView. The model returns the search page as an Observable for the caller to subscribe to.
 */
package cn.com.daltator.module_notice.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_notice.mvp.model.entity.result.ResultQueryMessageListBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NoticeContract {

    interface View extends IView , LceeView{
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<ResultQueryMessageListBean> queryMessageListForSearch(long current, int pageSize, String keywords);
    }
}
