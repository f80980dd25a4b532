package cn.com.daltator.libbase;

/**
 * token过期事件通知
 *
 */

public class TokenExpireEvent {
}
