/*
 * ButterKnife binding for ExpandCollapsButton. The constructor finds the three required child
 * views by id in the source view and assigns them to the target's fields, and unbind clears those
 * fields exactly once.
 */
package cn.com.daltator.lib_blueplus.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_blueplus.R;

public class ExpandCollapsButton_ViewBinding implements Unbinder {
  private ExpandCollapsButton target;

  @UiThread
  public ExpandCollapsButton_ViewBinding(ExpandCollapsButton target) {
    // With no separate source, the target view itself is searched, which works because the button
    // inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public ExpandCollapsButton_ViewBinding(ExpandCollapsButton target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or the view
    // has the wrong type.
    target.imgExpandCollaps = Utils.findRequiredViewAsType(source, R.id.img_expand_collaps, "field 'imgExpandCollaps'", ImageView.class);
    target.txtExpandCollaps = Utils.findRequiredViewAsType(source, R.id.txt_expand_collaps, "field 'txtExpandCollaps'", TextView.class);
    target.layoutExpandCollaps = Utils.findRequiredViewAsType(source, R.id.layout_expand_collaps, "field 'layoutExpandCollaps'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandCollapsButton target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExpandCollaps = null;
    target.txtExpandCollaps = null;
    target.layoutExpandCollaps = null;
  }
}
