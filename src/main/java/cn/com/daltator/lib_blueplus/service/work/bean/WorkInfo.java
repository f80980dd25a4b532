/*
 * Declares a work bean class with no fields or methods.
 */
package cn.com.daltator.lib_blueplus.service.work.bean;

public class WorkInfo {

}
