/*
 * Empty class with no fields; an instance carries no data beyond its type.
 */
package cn.com.daltator.module_notice.mvp.model.entity.eventbus;

public class RefreshNoticeEvent {
}
