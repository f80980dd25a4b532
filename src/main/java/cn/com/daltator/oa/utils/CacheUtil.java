package cn.com.daltator.oa.utils;

/**
 * 缓存工具
 */
public class CacheUtil {
}
