/*
 * Connects EditItemView's icon, name and MinosPlusView fields to child views by id and clears them
 * on unbind. Each lookup throws if the id is absent or the view has another type, so the inflated
 * layout must supply all three. unbind works only once: the target is dropped first and a later
 * call throws IllegalStateException.
 */
package cn.com.daltator.module_work.mvp.ui.widget.edit_item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.module_work.R;

public class EditItemView_ViewBinding implements Unbinder {
  private EditItemView target;

  @UiThread
  public EditItemView_ViewBinding(EditItemView target) {
    // The view itself is the tree searched for its children.
    this(target, target);
  }

  @UiThread
  public EditItemView_ViewBinding(EditItemView target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemMinosPlus = Utils.findRequiredViewAsType(source, R.id.item_minos_plus, "field 'itemMinosPlus'", MinosPlusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemName = null;
    target.itemMinosPlus = null;
  }
}
