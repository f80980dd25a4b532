/*
 * Looks up the activity's RecyclerView and SegmentTabView by id, assigns them, and clears them
 * again on unbind. ButterKnife.bind(activity, headerView) goes through the two-argument
 * constructor, so the ids are searched inside the header view.
 */
package cn.com.daltator.module_work.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.module_work.R;
import cn.com.daltator.module_work.mvp.ui.widget.seg.SegmentTabView;

public class SetupFrequentlyActivity_ViewBinding implements Unbinder {
  private SetupFrequentlyActivity target;

  /**
   * Binding against the whole window only works if both ids exist in the activity's own layout.
   */
  @UiThread
  public SetupFrequentlyActivity_ViewBinding(SetupFrequentlyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupFrequentlyActivity_ViewBinding(SetupFrequentlyActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw instead of leaving the field null.
    target.setupFrequentlyRefresh = Utils.findRequiredViewAsType(source, R.id.setup_frequently_refresh, "field 'setupFrequentlyRefresh'", RecyclerView.class);
    target.segmentTabView = Utils.findRequiredViewAsType(source, R.id.segment_tab_view, "field 'segmentTabView'", SegmentTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupFrequentlyActivity target = this.target;
    // Rejects a second unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupFrequentlyRefresh = null;
    target.segmentTabView = null;
  }
}
