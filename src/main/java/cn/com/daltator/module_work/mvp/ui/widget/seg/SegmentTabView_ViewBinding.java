/*
 * Connects SegmentTabView's tab row, indicator line and scroll view to child views by id and
 * clears them on unbind. Typed lookups throw when the id is absent or the view has another type,
 * while the indicator needs only a plain View and gets no type check. unbind works only once: the
 * target is dropped first and a second call throws.
 */
package cn.com.daltator.module_work.mvp.ui.widget.seg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.module_work.R;

public class SegmentTabView_ViewBinding implements Unbinder {
  private SegmentTabView target;

  @UiThread
  public SegmentTabView_ViewBinding(SegmentTabView target) {
    this(target, target);
  }

  @UiThread
  public SegmentTabView_ViewBinding(SegmentTabView target, View source) {
    this.target = target;

    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.blueLine = Utils.findRequiredView(source, R.id.blue_line, "field 'blueLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;
    target.blueLine = null;
    target.scrollView = null;
  }
}
