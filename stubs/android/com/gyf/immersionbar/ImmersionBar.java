/**
 * Stand-in for ImmersionBar (com.gyf.immersionbar): colours the status bar of an activity's
 * window and picks dark status-bar icons on a light colour. Written from this app's callers.
 */
package com.gyf.immersionbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mFitsSystemWindows;
    private boolean mAutoStatusBarDarkMode;
    private float mAutoDarkTintAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether the activity's content view keeps clear of the status bar. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /**
     * On a light status bar colour, use dark status-bar icons; where the system has none
     * (below Android 6) the colour is darkened by tintAlpha (0..1) instead.
     */
    public ImmersionBar autoStatusBarDarkModeEnable(boolean isEnable, float tintAlpha) {
        mAutoStatusBarDarkMode = isEnable;
        mAutoDarkTintAlpha = tintAlpha;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyColor(window);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(mFitsSystemWindows);
            ViewCompat.requestApplyInsets(root);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void applyColor(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = mStatusBarColor;
        boolean darkIcons = mAutoStatusBarDarkMode && Color.alpha(color) > 0
                && ColorUtils.calculateLuminance(color) > 0.5;
        View decor = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decor.getSystemUiVisibility();
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        } else if (darkIcons) {
            color = ColorUtils.blendARGB(color, Color.BLACK, mAutoDarkTintAlpha);
        }
        window.setStatusBarColor(color);
    }
}
