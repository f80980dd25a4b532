/*
 * ButterKnife binding for BaseScrollingPageImpl: the constructor looks up the four views by id in
 * the source view and assigns them into the target's fields, and unbind sets those fields back to
 * null.
 */
package cn.com.daltator.middleware.base.pageimpl.ScrollingCollection.BaseScrolling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.middleware.R;

public class BaseScrollingPageImpl_ViewBinding implements Unbinder {
  private BaseScrollingPageImpl target;

  @UiThread
  public BaseScrollingPageImpl_ViewBinding(BaseScrollingPageImpl target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.middlewareScrollingHead = Utils.findRequiredViewAsType(source, R.id.middleware_scrolling_head, "field 'middlewareScrollingHead'", ViewStub.class);
    target.middlewareAppBar = Utils.findRequiredViewAsType(source, R.id.middleware_app_bar, "field 'middlewareAppBar'", AppBarLayout.class);
    target.middlewareToolbarLayout = Utils.findRequiredViewAsType(source, R.id.middleware_toolbar_layout, "field 'middlewareToolbarLayout'", CollapsingToolbarLayout.class);
    target.middlewareMainPart = Utils.findRequiredViewAsType(source, R.id.middleware_main_part, "field 'middlewareMainPart'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScrollingPageImpl target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middlewareScrollingHead = null;
    target.middlewareAppBar = null;
    target.middlewareToolbarLayout = null;
    target.middlewareMainPart = null;
  }
}
