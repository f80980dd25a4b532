/*
 * Connects a SlidingMenuFragment to its content view. The constructor finds each bound view in
 * source by resource id, casts it to the field's type and stores it on the fragment. It also
 * attaches debounced click listeners that forward to the fragment's onClick for txtChange, the
 * password entry and the setup entry. unbind reverses all of this, clearing the fields and
 * listeners, and can succeed only once.
 */
package cn.com.daltator.module_person.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.daltator.lib_blueplus.widget.DinCondensendTextView;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.mvp.ui.widget.InformationChangeView;
import cn.com.daltator.module_person.mvp.ui.widget.InformationShowView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SlidingMenuFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. unbind sets it to null, which marks the binding as cleared.
   */
  private SlidingMenuFragment target;

  /**
   * These three fields keep the clickable views for txtChange, the password entry and the setup
   * entry, in that order, so that unbind can detach their listeners.
   */
  private View view2131493208;

  private View view2131493001;

  private View view2131493002;

  @UiThread
  public SlidingMenuFragment_ViewBinding(final SlidingMenuFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the message.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.head_portrait, "field 'headPortrait'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmpNo = Utils.findRequiredViewAsType(source, R.id.txt_emp_no, "field 'txtEmpNo'", DinCondensendTextView.class);
    target.txtDepartmentsAndPositions = Utils.findRequiredViewAsType(source, R.id.txt_departments_and_positions, "field 'txtDepartmentsAndPositions'", TextView.class);
    // For the clickable views, lookup and cast are split so the same View object can be stored in
    // a field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'txtChange' and method 'onClick'");
    target.txtChange = Utils.castView(view, R.id.txt_change, "field 'txtChange'", TextView.class);
    view2131493208 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoShowMailbox = Utils.findRequiredViewAsType(source, R.id.info_show_mailbox, "field 'infoShowMailbox'", InformationShowView.class);
    target.infoShowMobile = Utils.findRequiredViewAsType(source, R.id.info_show_mobile, "field 'infoShowMobile'", InformationShowView.class);
    target.infoShowOfficeExtension = Utils.findRequiredViewAsType(source, R.id.info_show_office_extension, "field 'infoShowOfficeExtension'", InformationShowView.class);
    target.infoShowOfficeSeat = Utils.findRequiredViewAsType(source, R.id.info_show_office_seat, "field 'infoShowOfficeSeat'", InformationShowView.class);
    target.infoChangeChangeMorePersonalInfo = Utils.findRequiredViewAsType(source, R.id.info_change_change_more_personal_info, "field 'infoChangeChangeMorePersonalInfo'", InformationChangeView.class);
    view = Utils.findRequiredView(source, R.id.info_change_change_password, "field 'infoChangeChangePassword' and method 'onClick'");
    target.infoChangeChangePassword = Utils.castView(view, R.id.info_change_change_password, "field 'infoChangeChangePassword'", InformationChangeView.class);
    view2131493001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_change_setup, "field 'infoChangeSetup' and method 'onClick'");
    target.infoChangeSetup = Utils.castView(view, R.id.info_change_setup, "field 'infoChangeSetup'", InformationChangeView.class);
    view2131493002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlidingMenuFragment target = this.target;
    // A second call throws here, which is why SlidingMenuFragment.onDestroy nulls its Unbinder
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above even if a
    // step below throws.
    this.target = null;

    target.headPortrait = null;
    target.txtName = null;
    target.txtEmpNo = null;
    target.txtDepartmentsAndPositions = null;
    target.txtChange = null;
    target.infoShowMailbox = null;
    target.infoShowMobile = null;
    target.infoShowOfficeExtension = null;
    target.infoShowOfficeSeat = null;
    target.infoChangeChangeMorePersonalInfo = null;
    target.infoChangeChangePassword = null;
    target.infoChangeSetup = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners that
    // reference the fragment.
    view2131493208.setOnClickListener(null);
    view2131493208 = null;
    view2131493001.setOnClickListener(null);
    view2131493001 = null;
    view2131493002.setOnClickListener(null);
    view2131493002 = null;
  }
}
