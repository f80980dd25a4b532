/*
 * Assigns the nine view fields of a NotificationRideView from views with matching ids and clears
 * them again on unbind. The constructor looks up each view under a source view, which defaults to
 * the target itself, and fails at once if a view is missing or has the wrong type. unbind drops
 * the references so the card no longer holds its child views, and it works only once.
 */
package cn.com.daltator.module_notice.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.daltator.lib_blueplus.widget.DinCondensendTextView;
import cn.com.daltator.module_notice.R;

public class NotificationRideView_ViewBinding implements Unbinder {
  private NotificationRideView target;

  @UiThread
  public NotificationRideView_ViewBinding(NotificationRideView target) {
    // Passing the target as both arguments searches the card's own inflated children.
    this(target, target);
  }

  @UiThread
  public NotificationRideView_ViewBinding(NotificationRideView target, View source) {
    this.target = target;

    // The quoted field name appears only in the error that is raised when the id is absent or the
    // view has another class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtProvinceCode = Utils.findRequiredViewAsType(source, R.id.txt_province_code, "field 'txtProvinceCode'", TextView.class);
    target.txtLicensePlateNumber = Utils.findRequiredViewAsType(source, R.id.txt_license_plate_number, "field 'txtLicensePlateNumber'", DinCondensendTextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txt_driver_name, "field 'txtDriverName'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    target.txtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'txtDepartureTime'", TextView.class);
    target.txtBoardingLocation = Utils.findRequiredViewAsType(source, R.id.txt_boarding_location, "field 'txtBoardingLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationRideView target = this.target;
    // The target is cleared before the fields, so a second unbind fails with IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtProvinceCode = null;
    target.txtLicensePlateNumber = null;
    target.txtDriverName = null;
    target.txtPhoneNumber = null;
    target.txtDepartureTime = null;
    target.txtBoardingLocation = null;
  }
}
