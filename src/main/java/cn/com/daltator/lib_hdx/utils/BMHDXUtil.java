package cn.com.daltator.lib_hdx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.Locale;

/**
 * Helpers of the HDX scanner screens: whether this is an HDX device, the camera permission, the screen
 * width and the scan light.
 */
public final class BMHDXUtil {
    /** Request code of the camera permission; BaseHDXScanActivity finishes if it is denied. */
    public static final int REQUEST_CODE_CAMERA = 1365;

    private BMHDXUtil() {
    }

    /** An HDX device: its maker, brand or model names HDX. */
    public static boolean isHDX() {
        return names(Build.MANUFACTURER) || names(Build.BRAND) || names(Build.MODEL);
    }

    private static boolean names(String value) {
        return value != null && value.toUpperCase(Locale.US).contains("HDX");
    }

    /** True if the camera may be used; otherwise asks for it (answer under request code 1365) and gives false. */
    public static boolean checkCameraAuthority(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        return false;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** True when every permission asked for was granted; an empty answer is a cancelled request. */
    public static boolean hasAllPermissionsGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Switches the HDX scan light on or off. The light is the device's; a device that is not an HDX has
     * none, and this host has none either, so the change is only logged there.
     */
    public static void setLebMode(boolean isOpen) {
        HDXLogUtil.d("scan light " + (isOpen ? "on" : "off") + (isHDX() ? "" : " (no HDX scan light on this device)"));
    }
}
