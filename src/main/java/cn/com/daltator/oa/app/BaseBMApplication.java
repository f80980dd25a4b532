package cn.com.daltator.oa.app;

import com.jess.arms.base.BaseApplication;

/**
 * 主 Application, 由 {@link SophixStubApplication} 作为入口加载
 */

public class BaseBMApplication extends BaseApplication {

}
