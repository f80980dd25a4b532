/*
 * Marker event with no fields. LoginActivity posts it on the default EventBus after a successful
 * login that goes on to the main screen.
 */
package cn.com.daltator.oa.module.account;

public class LoginSuccessEvent {

}
