/*
 * Looks up the five views of a ChangeBasicInfoActivity by resource id and stores them in the
 * activity's fields, then nulls them again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches a given root view.
 */
package cn.com.daltator.module_person.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.mvp.ui.widget.EditView;

public class ChangeBasicInfoActivity_ViewBinding implements Unbinder {
  private ChangeBasicInfoActivity target;

  @UiThread
  public ChangeBasicInfoActivity_ViewBinding(ChangeBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBasicInfoActivity_ViewBinding(ChangeBasicInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing or the view is of another type.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditView.class);
    target.editVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'editVerificationCode'", EditView.class);
    target.editExtension = Utils.findRequiredViewAsType(source, R.id.edit_extension, "field 'editExtension'", EditView.class);
    target.editSeat = Utils.findRequiredViewAsType(source, R.id.edit_seat, "field 'editSeat'", EditView.class);
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_get_verify, "field 'btnGetVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBasicInfoActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editVerificationCode = null;
    target.editExtension = null;
    target.editSeat = null;
    target.btnGetVerify = null;
  }
}
