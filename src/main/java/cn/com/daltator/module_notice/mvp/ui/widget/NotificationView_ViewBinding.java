/*
 * Assigns the four view fields of a NotificationView from views found by id under a source view,
 * and nulls them again on unbind. A lookup fails at once if a view is missing or has the wrong
 * type. unbind can run only once, because it clears the stored target before the fields and throws
 * if called again.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.module_notice.R;

public class NotificationView_ViewBinding implements Unbinder {
  private NotificationView target;

  @UiThread
  public NotificationView_ViewBinding(NotificationView target) {
    // Uses the card itself as the root for the search.
    this(target, target);
  }

  @UiThread
  public NotificationView_ViewBinding(NotificationView target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtContent = null;
  }
}
