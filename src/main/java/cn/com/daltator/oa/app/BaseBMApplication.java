package cn.com.daltator.oa.app;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.libbase.BaseApplication;

/**
 * 主 Application, 由 {@link SophixStubApplication} 作为入口加载
 */

public class BaseBMApplication extends BaseApplication {

    /** The token of the older (libbase) screens: the one the login stored. */
    @Override
    public String getToken() {
        return ClientStateManager.getLoginToken();
    }
}
