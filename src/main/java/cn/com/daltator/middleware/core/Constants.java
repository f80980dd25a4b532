/*
 * String names of the toolbar view ids, from the outer container down to the left and right icon
 * and text views, kept as names rather than numeric ids.
 */
package cn.com.daltator.middleware.core;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants that
 * any class can reference.
 */
public interface Constants {
    /**
     * 工具栏容器，存放工具布局和内容布局
     */
    String ID_NAME_TOOLBAR_LAYOUT = "middleware_toolbar_layout";
    /**
     * 工具栏布局，用于控制整个工具栏的显示与隐藏，默认使用该名字
     */
    String ID_NAME_TOOLBAR = "middleware_toolbar";
    /**
     * 工具栏布局标题，用于控制标题Id
     */
    String ID_NAME_TOOLBAR_TITLE = "middleware_toolbar_title";
    /**
     * 工具栏布局标题左侧父布局，用于控制标题左侧父布局Id
     */
    String ID_NAME_TOOLBAR_LEFT = "middleware_toolbar_left";
    /**
     * 工具栏布局显示图片，用于控制标题左侧图片显示Id
     */
    String ID_NAME_TOOLBAR_LEFT_ICON = "middleware_toolbar_left_img";
    /**
     * 工具栏布局显示文字，用于控制标题左侧文字显示Id
     */
    String ID_NAME_TOOLBAR_LEFT_TEXT = "middleware_toolbar_left_txt";
    /**
     * 工具栏布局标题右侧父布局，用于控制标题右侧父布局Id
     */
    String ID_NAME_TOOLBAR_RIGHT = "middleware_toolbar_right";
    /**
     * 工具栏布局显示图片，用于控制标题右侧图片显示Id
     */
    String ID_NAME_TOOLBAR_RIGHT_ICON = "middleware_toolbar_right_img";
    /**
     * 工具栏布局显示文字，用于控制右侧文字显示Id
     */
    String ID_NAME_TOOLBAR_RIGHT_TEXT = "middleware_toolbar_right_txt";
}
