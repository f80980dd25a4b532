package cn.com.daltator.oa.mvp.model.api.service;

import cn.com.daltator.lib_blueplus.bean.RequestToken;
import cn.com.daltator.oa.mvp.model.entity.result.ResultGetToDoNumBean;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the main screen.
 */
public interface MainService {

    /**
     * The badge counts of the three tabs.
     */
    @POST("bm-officeAuto-admin-api/common/menu/getToDoNum")
    Observable<ResultGetToDoNumBean> getToDoNum(@Body RequestToken body);
}
