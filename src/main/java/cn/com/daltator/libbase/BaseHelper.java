/*
 * Static helpers used by the base screens: toasts for failed responses, generic busy and timeout
 * toasts, opening this app's system settings page, and a null-tolerant visibility setter. The busy
 * and timeout toasts use BaseApplication.getInstance() as context, so they need no activity.
 */
package cn.com.daltator.libbase;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.util.Map;

public class BaseHelper {

    /**
     * The application's IExtraBase handler gets the first choice. Only when it returns false, or
     * the app is not an IExtraBase, does the error map decide by response code. A missing map, or
     * an empty or missing entry, falls back to the server's responseMsg.
     */
    public static void showErrorMsg(Activity context, ResultBase resultBase, Map<Integer, String> errorMap) {
        boolean handled = false;
        Application app = context.getApplication();
        if (app instanceof IExtraBase) {
            handled = ((IExtraBase) app).showErrorMsg(resultBase, context);
        }
        if (!handled) {
            if (errorMap != null) {
                String msg = errorMap.get(resultBase.getResponseCode());
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Toast.makeText(context, resultBase.getResponseMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    public static void toastBusy() {
        Toast.makeText(BaseApplication.getInstance(), R.string.request_server_busy, Toast.LENGTH_SHORT).show();
    }

    public static void toastOvertime() {
        Toast.makeText(BaseApplication.getInstance(), R.string.request_server_overtime, Toast.LENGTH_SHORT).show();
    }


    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * 启动应用的设置
     */
    public static void startAppSettings(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI such as package:com.example.app from the host activity's package name, so
        // the fragment must be attached. The result returns to the fragment under
        // REQUEST_CODE_SETTING_PRIVATE.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, REQUEST_CODE_SETTING_PRIVATE);
    }

    public static final int REQUEST_CODE_SETTING_PRIVATE = 34952;

    public static void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        // A null view is ignored, and setVisibility is skipped when the view already has the
        // requested value.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
