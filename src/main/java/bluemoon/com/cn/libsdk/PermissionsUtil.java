package bluemoon.com.cn.libsdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import bluemoon.com.lib_x5.utils.X5PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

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
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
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
