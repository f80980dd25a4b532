package cn.com.daltator.module_person.mvp.model.entity.event;

/**
 * EventBus event: the profile shown in the drawer changed, reload it.
 */
public class RefreshMenu {
}
