package cn.com.daltator.lib_update.mvp.model.api;

/**
 * ================================================
 * 以项目中有多个 BaseUrl 的情况下,以后每个 BaseUrl 对应的 Api 都写在这里,统一管理
 * ================================================
 */
public interface Api {
}
