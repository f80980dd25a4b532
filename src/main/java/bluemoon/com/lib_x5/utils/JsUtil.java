package bluemoon.com.lib_x5.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.BaseParam;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Answers to the page (runJsMethod calls the page's callback function with a JSON value) and the
 * small native helpers the bridge actions use.
 */
public final class JsUtil {

    /** WeChat's package. */
    private static final String WEIXIN = "com.tencent.mm";

    private static long lastClickTime;

    private JsUtil() {
    }

    // ---------------- answers to the page ----------------

    public static void runJsMethod(WebView webView, String callbackName, boolean value) {
        call(webView, callbackName, String.valueOf(value));
    }

    public static void runJsMethod(WebView webView, String callbackName, String value) {
        call(webView, callbackName, JSON.toJSONString(value));
    }

    public static void runJsMethod(WebView webView, String callbackName, BaseParam value) {
        call(webView, callbackName, JSON.toJSONString(value));
    }

    /** Answers {"result":value,"msg":msg}. */
    public static void runJsMethod(WebView webView, String callbackName, boolean value, String msg) {
        runJsMethod(webView, callbackName, new BaseParam(value, msg));
    }

    /**
     * Runs callbackName(json) in the page, on the main thread. Without a callback name (the page
     * asked for no answer) or a web view nothing is run.
     */
    private static void call(final WebView webView, String callbackName, String json) {
        if (webView == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        final String script = callbackName + "(" + json + ")";
        X5LogUtil.d("to page: " + script);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(script, null);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(script, null);
                }
            });
        }
    }

    // ---------------- device and app ----------------

    /**
     * True when the camera may be used. From Android 6 on, an activity without the permission asks
     * for it (the page may try again once it is granted).
     */
    public static boolean checkCameraAuthority(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String[] camera = X5PermissionsUtil.PERMISSION_CAMERA;
        if (context instanceof Activity) {
            return X5PermissionsUtil.checkPermissionsTodo((Activity) context, camera);
        }
        return ContextCompat.checkSelfPermission(context, camera[0]) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when WeChat is installed. */
    public static boolean isExistWeiXin(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens WeChat; clipText (may be null), e.g. an account to search for, is put on the clipboard
     * first. False when WeChat can't be started.
     */
    public static boolean openWeChat(Context context, String clipText) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WEIXIN);
        if (intent == null) {
            ToastUtil.toast(context, R.string.not_found_weixin);
            return false;
        }
        if (clipText != null) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(clipText, clipText));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** This app's package info (versionName etc.). */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the dialer on phone; false for an empty number or when no dialer is there. */
    public static boolean callPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** The customer service dialog: call the service line, or open WeChat with the service account. */
    public static void showMessageService(final Activity activity) {
        final String phone = activity.getString(R.string.service_phone);
        String message = activity.getString(R.string.service_call, phone) + "\n"
                + activity.getString(R.string.service_weixin);
        X5PermissionsUtil.showDialog(activity, activity.getString(R.string.service_dialog_title), message,
                activity.getString(R.string.service_call_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(activity, phone);
                    }
                },
                activity.getString(R.string.service_weixin_btn), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openWeChat(activity, null);
                    }
                });
    }

    /** Opens url in the browser (or the app that takes it). */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context, R.string.not_found_activity);
        }
    }

    // ---------------- small helpers ----------------

    /** The number in value, 0 when there is none. */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The file at path as base64 (no line breaks); null when it can't be read. */
    public static String encodeBase64File(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            X5LogUtil.d("encodeBase64File: " + e);
            return null;
        }
    }

    /** True when called again within ms of the last call that returned false. */
    public static boolean isFastDoubleClick(long ms) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Shows drawableRes in imageView tinted with color. */
    public static void setImageColor(ImageView imageView, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), drawableRes);
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(drawable);
    }

    /** Paints view with a left-to-right gradient from startColor to endColor. */
    public static void setBackgrounds(View view, int startColor, int endColor) {
        if (view == null) {
            return;
        }
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor}));
    }
}
