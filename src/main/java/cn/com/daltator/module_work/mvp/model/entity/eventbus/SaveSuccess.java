/*
 * Empty event class, posted on the default EventBus after the usual-menu list saves successfully.
 */
package cn.com.daltator.module_work.mvp.model.entity.eventbus;

public class SaveSuccess {
}
