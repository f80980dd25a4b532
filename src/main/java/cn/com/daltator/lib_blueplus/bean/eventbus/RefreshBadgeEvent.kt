/*
 * Empty class that carries no data; its type is its only information.
 */
package cn.com.daltator.lib_blueplus.bean.eventbus

class RefreshBadgeEvent
