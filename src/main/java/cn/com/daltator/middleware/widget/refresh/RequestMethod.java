/*
 * Declares a refresh request and a load-more request.
 */
package cn.com.daltator.middleware.widget.refresh;

public interface RequestMethod {
    void refresh();
    void loadMore();
}
