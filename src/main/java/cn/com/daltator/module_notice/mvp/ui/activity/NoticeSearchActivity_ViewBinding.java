/*
 * Binds NoticeSearchActivity's search box, close icon and cancel text from a source view and
 * routes clicks on the two buttons to the activity's onClick. ButterKnife.bind(target, view) uses
 * the two-argument constructor, which on this screen receives the header view. unbind reverses
 * each step, so the activity stops referencing the views.
 */
package cn.com.daltator.module_notice.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.module_notice.R;

public class NoticeSearchActivity_ViewBinding implements Unbinder {
  private NoticeSearchActivity target;

  private View imgCloseView;

  private View txtCancelView;

  @UiThread
  public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target) {
    // With no source given, the window's decor view is searched, so all three ids must be present
    // in the activity's own view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSearchActivity_ViewBinding(final NoticeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both buttons forward to the same
    // onClick, which tells them apart by view identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSearchActivity target = this.target;
    // A second unbind throws instead of passing silently, which is why the activity nulls its
    // unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.imgClose = null;
    target.txtCancel = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
