/*
 * Connects the settings layout to SettingActivity. bind finds the cache and version text views by
 * id and casts them into their fields. The cache row gets no field; it only has a debounced
 * listener that calls onClick. unbind sets the two text fields back to null.
 */
package cn.com.daltator.oa.module.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.daltator.oa.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cache, "field 'txtCache'");
    target.txtCache = finder.castView(view, R.id.txt_cache, "field 'txtCache'");
    view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
    target.txtVersion = finder.castView(view, R.id.txt_version, "field 'txtVersion'");
    // layout_cache is looked up only to attach the click listener, so the activity keeps no
    // reference to it.
    view = finder.findRequiredView(source, R.id.layout_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listener on the cache row is left in place; only the two text fields are cleared.
   */
  @Override public void unbind(T target) {
    target.txtCache = null;
    target.txtVersion = null;
  }
}
