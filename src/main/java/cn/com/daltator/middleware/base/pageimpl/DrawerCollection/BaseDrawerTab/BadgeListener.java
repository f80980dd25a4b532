/*
 * Sets the badge count on the tab whose tag matches.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

/**
 * 功能描述：设置未读
 */
public interface BadgeListener {
    void setBadge(String tag, int mark);
}
