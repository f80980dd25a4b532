/*
 * Layout resource ids for the page root and for each of the seven stubbed regions.
 */
package cn.com.daltator.middleware.base;

public interface Ilayout {
    int getLayout();

    int getLoadingLayout();

    int getContentLayout();

    int getEmptyLayout();

    int getErrorLayout();

    int getToolBarLayout();

    int getHeadLayout();

    int getFootLayout();
}
