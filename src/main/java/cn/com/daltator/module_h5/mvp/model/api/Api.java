package cn.com.daltator.module_h5.mvp.model.api;

/**
 * ================================================
 * Description:
 *
 *      存放一些与Api有关的东西, 如请求的地址, 请求码, 和一些协议的约定字段
 *
 * ================================================
 * <p>
 * <p>
 * ================================================
 */
public interface Api {
    /**
     * Interface field: implicitly public static final, and inlined into callers at compile time.
     */
    String APP_DOMAIN = "https://api.github.com";
}
