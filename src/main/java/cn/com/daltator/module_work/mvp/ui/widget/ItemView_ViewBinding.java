/*
 * Connects ItemView's three annotated fields to child views by id and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has another type, so the inflated layout
 * must contain all three. unbind works only once: it drops the target before clearing the fields,
 * and a second call throws IllegalStateException.
 */
package cn.com.daltator.module_work.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.middleware.widget.badge.BadgeView;
import cn.com.daltator.module_work.R;

public class ItemView_ViewBinding implements Unbinder {
  private ItemView target;

  @UiThread
  public ItemView_ViewBinding(ItemView target) {
    // The view itself is the tree searched for its children.
    this(target, target);
  }

  @UiThread
  public ItemView_ViewBinding(ItemView target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemBade = Utils.findRequiredViewAsType(source, R.id.item_bade, "field 'itemBade'", BadgeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemBade = null;
  }
}
