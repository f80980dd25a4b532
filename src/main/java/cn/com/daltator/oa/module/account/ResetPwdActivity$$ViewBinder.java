/*
 * Connects the reset-password layout to ResetPwdActivity. bind finds the two password fields and
 * the confirm button by id, casts each into its activity field, and sends button clicks to
 * onViewClicked through a debounced listener. unbind sets the three fields back to null.
 */
package cn.com.daltator.oa.module.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.module.account.view.FieldPswView;
import cn.com.daltator.oa.module.account.view.LoginButton;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_affirm_pwd, "field 'etAffirmPwd'");
    target.etAffirmPwd = finder.castView(view, R.id.et_affirm_pwd, "field 'etAffirmPwd'");
    // findRequiredView throws if btn_affirm is missing, and the message names both the field and
    // the click method that need it.
    view = finder.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm' and method 'onViewClicked'");
    target.btnAffirm = finder.castView(view, R.id.btn_affirm, "field 'btnAffirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The click listener stays on the button; only the activity's references to the views are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.etNewPwd = null;
    target.etAffirmPwd = null;
    target.btnAffirm = null;
  }
}
