/*
 * Finds the refresh layout's ViewStub and RecyclerView by id and assigns them to its fields, then
 * sets those fields back to null on unbind. ButterKnife.bind(this) in RefreshRecyclerView reaches
 * this class.
 */
package cn.com.daltator.middleware.widget.refresh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.middleware.R;

public class RefreshRecyclerView_ViewBinding implements Unbinder {
  private RefreshRecyclerView target;

  @UiThread
  public RefreshRecyclerView_ViewBinding(RefreshRecyclerView target) {
    // Searches the target view itself.
    this(target, target);
  }

  @UiThread
  public RefreshRecyclerView_ViewBinding(RefreshRecyclerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.middlewareRefreshHeader = Utils.findRequiredViewAsType(source, R.id.middleware_refresh_header, "field 'middlewareRefreshHeader'", ViewStub.class);
    target.middlewareRefresh = Utils.findRequiredViewAsType(source, R.id.middleware_refresh, "field 'middlewareRefresh'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshRecyclerView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middlewareRefreshHeader = null;
    target.middlewareRefresh = null;
  }
}
