/*
 * Fills the four annotated view fields of BaseDrawerTabPageImpl from a root view, and nulls them
 * again on unbind.
 */
package cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.middleware.R;

public class BaseDrawerTabPageImpl_ViewBinding implements Unbinder {
  private BaseDrawerTabPageImpl target;

  @UiThread
  public BaseDrawerTabPageImpl_ViewBinding(BaseDrawerTabPageImpl target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the source view or has the wrong type, so the
    // page layout must contain all four views.
    target.middlewareStubFragmentContainer = Utils.findRequiredViewAsType(source, R.id.middleware_stub_fragment_container, "field 'middlewareStubFragmentContainer'", ViewStub.class);
    target.middlewareBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.middleware_bottom_navigation_bar, "field 'middlewareBottomNavigationBar'", LinearLayout.class);
    target.middlewareBottomLine = Utils.findRequiredView(source, R.id.middleware_bottom_line, "field 'middlewareBottomLine'");
    target.middlewareDrawerLayout = Utils.findRequiredViewAsType(source, R.id.middleware_drawer_layout, "field 'middlewareDrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDrawerTabPageImpl target = this.target;
    // A second unbind throws, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the page's references are cleared; the views themselves are left untouched.
    target.middlewareStubFragmentContainer = null;
    target.middlewareBottomNavigationBar = null;
    target.middlewareBottomLine = null;
    target.middlewareDrawerLayout = null;
  }
}
