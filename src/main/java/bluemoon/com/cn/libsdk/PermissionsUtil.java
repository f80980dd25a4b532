package bluemoon.com.cn.libsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import bluemoon.com.lib_x5.utils.X5PermissionsUtil;

/**
 * Runtime permissions of the legacy screens: the app's own lib_sdk PermissionsUtil (request codes 819 "needed",
 * 1092 "can do without") and lib_x5's missing-permission dialog, plus asking from a fragment.
 */
public class PermissionsUtil {

    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        return com.daltator.lib_sdk.utils.PermissionsUtil.hasAllPermissionsGranted(grantResults);
    }

    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
        return com.daltator.lib_sdk.utils.PermissionsUtil.checkPermissions(activity, permissions, requestCode);
    }

    /** As for an activity; the answer comes to the fragment's onRequestPermissionsResult. */
    public static boolean checkPermissions(Fragment fragment, String[] permissions, int requestCode) {
        return X5PermissionsUtil.checkPermissions(fragment, permissions, requestCode);
    }

    public static boolean checkPermissionsTodo(Activity activity, String[] permissions) {
        return com.daltator.lib_sdk.utils.PermissionsUtil.checkPermissionsTodo(activity, permissions);
    }

    public static boolean checkPermissionsUndo(Activity activity, String[] permissions) {
        return com.daltator.lib_sdk.utils.PermissionsUtil.checkPermissionsUndo(activity, permissions);
    }

    /** Tells the user a permission is missing: "quit" runs quitListener, "settings" opens the app's settings page. */
    public static void showMissingPermissionDialog(Activity activity, DialogInterface.OnClickListener quitListener) {
        X5PermissionsUtil.showMissingPermissionDialog(activity, quitListener);
    }
}
