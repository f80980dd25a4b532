package bluemoon.com.lib_x5.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions of the page screens, and the library's two-button dialog. */
public final class X5PermissionsUtil {

    public static final String[] PERMISSION_FILE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_MICROPHONE = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    /** Request code of checkPermissionsTodo; its answer needs no handling (the caller asks again). */
    private static final int REQUEST_CODE_TODO = 1024;

    private X5PermissionsUtil() {
    }

    /** True when every result is granted (an empty result is a cancelled request). */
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
     * True when all permissions are held (null or none: true). Otherwise asks for the missing ones
     * with requestCode (the answer comes to the activity's onRequestPermissionsResult) and returns
     * false.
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

    /** As checkPermissions, for a caller that simply tries again once the user granted them. */
    public static boolean checkPermissionsTodo(Activity activity, String[] permissions) {
        return checkPermissions(activity, permissions, REQUEST_CODE_TODO);
    }

    /**
     * Tells the user a permission is missing: "quit" runs quitListener, "settings" opens the app's
     * system settings page.
     */
    public static void showMissingPermissionDialog(final Activity activity, DialogInterface.OnClickListener quitListener) {
        Dialog dialog = showDialog(activity, activity.getString(R.string.help), activity.getString(R.string.string_help_text),
                activity.getString(R.string.quit), quitListener,
                activity.getString(R.string.settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.toast(activity, R.string.not_found_activity);
                        }
                    }
                });
        dialog.setCancelable(false);
    }

    /**
     * Shows the library dialog (layout dialog_x5): title, message, and up to two buttons; a null
     * text leaves its button out. A button closes the dialog and then runs its listener.
     */
    static Dialog showDialog(Activity activity, String title, String message,
                             String positiveText, DialogInterface.OnClickListener positive,
                             String negativeText, DialogInterface.OnClickListener negative) {
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_x5);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        TextView positiveButton = dialog.findViewById(R.id.positiveButton);
        TextView negativeButton = dialog.findViewById(R.id.negativeButton);
        bindButton(dialog, positiveButton, positiveText, positive, DialogInterface.BUTTON_POSITIVE);
        bindButton(dialog, negativeButton, negativeText, negative, DialogInterface.BUTTON_NEGATIVE);
        if (positiveText == null || negativeText == null) {
            dialog.findViewById(R.id.line_btn).setVisibility(View.GONE);
            (positiveText == null ? negativeButton : positiveButton).setBackgroundResource(R.drawable.x5_dialog_btn_white);
        }
        dialog.show();
        return dialog;
    }

    private static void bindButton(final Dialog dialog, TextView button, String text,
                                   final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
    }
}
