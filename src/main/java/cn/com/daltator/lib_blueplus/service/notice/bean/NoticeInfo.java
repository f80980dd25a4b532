/*
 * Declares a notice bean class with no fields or methods.
 */
package cn.com.daltator.lib_blueplus.service.notice.bean;

public class NoticeInfo {

}
