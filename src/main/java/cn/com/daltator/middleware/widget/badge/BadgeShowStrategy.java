/*
 * Lets a badge's text, width and visibility each be decided from one count.
 */
package cn.com.daltator.middleware.widget.badge;

public interface BadgeShowStrategy {

    //设置BadgeView现实的文字
    String badgeShowText(int count);

    //BadgeView宽度
    int badgeShowWidth(int count);

    //是否显示BadgeView
    boolean badgeIsShow(int count);
}
