package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

/**
 * 功能描述：打开和关闭
 */
public interface MenuOpenListener {
    /**
     * In BaseDrawerTabPageImpl these open and close the drawer at the left edge.
     */
    void openMenu();
    void closeMenu();
}
