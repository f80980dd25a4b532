/*
 * Connects the login layout to LoginActivity. bind finds each view by id in the source, casts it
 * into the matching activity field, and sends clicks on the forgot-password link and the login
 * button to onViewClicked. unbind sets all four fields back to null.
 */
package cn.com.daltator.oa.module.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.module.account.view.FieldPswView;
import cn.com.daltator.oa.module.account.view.FieldView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_staff_no, "field 'etStaffNo'");
    target.etStaffNo = finder.castView(view, R.id.et_staff_no, "field 'etStaffNo'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * This clears only the fields; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.etStaffNo = null;
    target.etPwd = null;
    target.tvForget = null;
    target.btnLogin = null;
  }
}
