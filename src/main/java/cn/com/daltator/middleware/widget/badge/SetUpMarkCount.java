/*
 * Lets a view be handed a count to show, as BadgeView does.
 */
package cn.com.daltator.middleware.widget.badge;

public interface SetUpMarkCount {
    void setMarkCount(int count);
}
