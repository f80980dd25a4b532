/*
 * Scanner permission helpers: a fixed help dialog for a denied permission, and a camera-access
 * check. From API 23 on, the check delegates to the runtime permission helper; on older versions
 * it probes the camera directly.
 */
package cn.com.daltator.module_scan.aty;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Build;

import bluemoon.com.lib_x5.utils.X5PermissionsUtil;

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.module_scan.R;

import com.daltator.lib_sdk.utils.PermissionsUtil;

public class PermissionsUtilForScan {

    public static void showMissingPermissionDialog(final Context context, DialogInterface.OnClickListener listener){
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        // The quit button runs the caller's listener and the settings button opens the app's
        // system settings page. The dialog cannot be dismissed by back or outside taps.
        builder.setPositiveButton(R.string.quit ,listener);
        builder.setNegativeButton(R.string.settings, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PermissionsUtil.startAppSettings(context);
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 检查是否拥有摄像头权限，关闭权限的话会返回False
     */
    public static boolean checkCameraAuthority(Context context) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The context must be an Activity on this path, since it is cast for the runtime
            // request.
            result = X5PermissionsUtil.checkPermissionsTodo((Activity) context,X5PermissionsUtil.PERMISSION_CAMERA);
        } else {
            // Before API 23 there is no runtime grant to query, so access is tested by opening the
            // camera and round-tripping its parameters. A null camera or any exception yields
            // false.
            Camera mCamera = null;
            try {
                mCamera = Camera.open();
                if (null == mCamera) {
                    result = false;
                } else {
                    Camera.Parameters mParameters = mCamera.getParameters();
                    mCamera.setParameters(mParameters);
                }
            } catch (Exception e) {
                result = false;
            } finally {
                // The camera is always released, and a failing release is only printed so that the
                // result stands.
                if (null != mCamera) {
                    try {
                        mCamera.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
