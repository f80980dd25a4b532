package com.daltator.lib_sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the missing ones and tells whether an answer granted them all.
 */
public final class PermissionsUtil {
    /** Permissions a screen can't work without; a refusal gets the missing-permission dialog. */
    public static final int REQUEST_CODE_TODO = 819;
    /** Permissions a screen can do without. */
    public static final int REQUEST_CODE_UNDO = 1092;

    private PermissionsUtil() {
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
     * True when all are held (none asked for: true). Otherwise asks for the missing ones under requestCode
     * (the answer comes to the activity's onRequestPermissionsResult) and gives false.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** checkPermissions for permissions the screen needs (request code 819). */
    public static boolean checkPermissionsTodo(Activity activity, String[] permissions) {
        return checkPermissions(activity, permissions, REQUEST_CODE_TODO);
    }

    /** checkPermissions for permissions the screen can do without (request code 1092). */
    public static boolean checkPermissionsUndo(Activity activity, String[] permissions) {
        return checkPermissions(activity, permissions, REQUEST_CODE_UNDO);
    }

    /** Opens the system settings page of this app, where the user can grant permissions. */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
