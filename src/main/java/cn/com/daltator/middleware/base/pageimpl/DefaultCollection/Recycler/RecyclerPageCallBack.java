/*
 * Base callback for recycler pages, joining the default page callback with the refresh and
 * load-more callback that the list view receives.
 */
package cn.com.daltator.middleware.base.pageimpl.DefaultCollection.Recycler;

import cn.com.daltator.middleware.base.pageimpl.DefaultCollection.BaseDefault.BaseDefaultPageCallBack;
import cn.com.daltator.middleware.widget.refresh.RefreshRecyclerCallback;

public abstract class RecyclerPageCallBack extends BaseDefaultPageCallBack implements RefreshRecyclerCallback {
}
