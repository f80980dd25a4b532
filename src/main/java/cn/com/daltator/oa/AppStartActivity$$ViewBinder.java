/*
 * Butter Knife binder: bind finds the required R.id.img view in source and assigns it, cast, to
 * the target's img field; unbind sets that field back to null.
 */
package cn.com.daltator.oa;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class AppStartActivity$$ViewBinder<T extends cn.com.daltator.oa.AppStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.img = null;
  }
}
