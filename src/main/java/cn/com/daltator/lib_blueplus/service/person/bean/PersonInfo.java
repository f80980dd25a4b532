/*
 * Declares a person bean class with no fields or methods.
 */
package cn.com.daltator.lib_blueplus.service.person.bean;

public class PersonInfo {

}
