/*
 * Splash screen that decides on each resume whether a version check is needed. It shows an update
 * dialog when the server reports a newer or mandatory version, and otherwise waits out a minimum
 * one-second splash before opening the login or main screen. The latest server answer sits in a
 * static field stamped with elapsedRealtime, so it is reused for two hours instead of sending a
 * new request. onResume starts the flow, the network callbacks lead to showDialog or
 * gotoNextActivity, and SplashScreenTimerTask's onPostExecute does the navigation. isPause stops
 * onResume from restarting the flow while an update dialog or download is under way.
 */
package cn.com.daltator.oa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import bluemoon.com.cn.libasynchttp.ResultBase;
import bluemoon.com.cn.libsdk.LibExtraUtil;
import bluemoon.com.cn.libsdk.LibVersionUtils;

import butterknife.Bind;

import cn.com.daltator.lib_widget.module.other.CommonAlertDialog;
import cn.com.daltator.libbase.BaseFragmentActivity;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.oa.api.Api1_2_2;
import cn.com.daltator.oa.api.model.ResultVersionInfo;
import cn.com.daltator.oa.api.model.Version;
import cn.com.daltator.oa.module.account.LoginActivity;
import cn.com.daltator.oa.module.main.MainActivity;
import cn.com.daltator.oa.utils.DialogUtil;
import cn.com.daltator.oa.utils.PublicUtil;
import cn.com.daltator.oa.utils.ViewUtil;
import cn.com.daltator.oa.utils.manager.ClientStateManager;
import cn.com.daltator.oa.utils.manager.UpdateManager;
import cn.com.daltator.oa.utils.service.BMIntentService;
import cn.com.daltator.oa.utils.service.BMPushService;

import com.igexin.sdk.PushManager;

import java.io.IOException;
import java.io.InputStream;

public class AppStartActivity extends BaseFragmentActivity {
    @Bind(R.id.img)
    ImageView img;
    /**
     * elapsedRealtime captured in onResume; SplashScreenTimerTask measures the one-second minimum
     * from it.
     */
    private long splashScreenStartTime = 0;
    /**
     * Static, so the cached server answer outlives this activity instance within the process; its
     * timestamp drives the two-hour (7200000 ms) reuse window in onResume and canSkipCheckVersion.
     */
    private static Version lastSuccessfulCheckVersionResponse = null;

    /**
     * True while the update dialog or a download holds the screen; the dialog's negative button
     * and every UpdateListener callback clear it.
     */
    private boolean isPause;
    private SplashScreenTimerTask splashScreenTimerTask = null;
    private String view;//推送的跳转view
    private String url;//推送的跳转url


    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        // When the launcher only brings an existing task to front, this instance finishes at once,
        // skips the super call and never reads the push extras.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 被带到前台时直接关闭本页
            finish();
        } else {
            super.onBeforeSetContentLayout(savedInstanceState);
            view=PublicUtil.getPushView(getIntent());
            url=PublicUtil.getPushUrl(getIntent());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView(View view) {
        try {
            // If the asset cannot be opened, the IOException is only logged and the image view
            // keeps what the layout gave it.
            InputStream ims = getAssets().open("welcome.jpg");
            Drawable d = Drawable.createFromStream(ims, null);
            img.setImageDrawable(d);
            ims.close();
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }


    }

    @Override
    public void initData() {
        initPush();
    }



    /**
     * Static and bound to the application context, so it works without this activity; registers
     * the push service and the intent service that receives push messages.
     */
    public static void initPush(){
        PushManager.getInstance().initialize(AppContext.getInstance(),  BMPushService.class);
        PushManager.getInstance().registerPushIntentService(AppContext.getInstance(), BMIntentService.class);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Returning from another app during an update does not start a second check or dialog.
        if (isPause) {
            return;
        }

        // Reset on every resume, so the minimum splash time counts from the latest return to the
        // screen.
        splashScreenStartTime = SystemClock.elapsedRealtime();

        // Fast path: a cached answer under two hours old with no forced update goes straight to
        // navigation.
        if (canSkipCheckVersion(this) && lastSuccessfulCheckVersionResponse != null) {
            gotoNextActivity();
        } else {
            // A cache under two hours old that canSkipCheckVersion still refused must demand an
            // update, so the dialog is shown from the cache without a request. Example: an answer
            // cached 1800000 ms ago with a mandatory version lands here.
            if (lastSuccessfulCheckVersionResponse != null && SystemClock.elapsedRealtime() - lastSuccessfulCheckVersionResponse.getTimestamp() < 7200000L) {
                LogUtils.d("test", "timestamp < Constants.FORCE_CHECK_VERSION_TIME");
                showDialog(lastSuccessfulCheckVersionResponse);
            } else {
                // With no cache, or a cache older than two hours, request the latest version with
                // request code 0; the answer arrives in one of the callbacks below.
                Api1_2_2.getLastVersion(getNewHandler(0, ResultVersionInfo.class));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled AsyncTask never reaches onPostExecute, so leaving the screen stops
        // navigation; the next onResume runs the flow again.
        if (splashScreenTimerTask != null && !splashScreenTimerTask.isCancelled()) {
            splashScreenTimerTask.cancel(false);
        }
    }

    @Override
    public void onSuccessResponse(int refreshToken, String jsonString, ResultBase bean) {

        // Stamped with elapsedRealtime, the same clock that every two-hour comparison uses.
        lastSuccessfulCheckVersionResponse = ((ResultVersionInfo) bean).getItemList();
        lastSuccessfulCheckVersionResponse.setTimestamp(SystemClock.elapsedRealtime());
        showDialog(lastSuccessfulCheckVersionResponse);

    }

    /**
     * A failed version request never blocks the user: all three failure callbacks go on to the
     * next screen without retrying.
     */
    @Override
    public void onSuccessException(int refreshTokenCount, Throwable e) {
        gotoNextActivity();
    }

    @Override
    public void onFailureResponse(int refreshTokenCount, Throwable e) {
        gotoNextActivity();
    }

    @Override
    public void onErrorResponse(int requestCode, ResultBase bean) {
        gotoNextActivity();
    }

    /**
     * True only when a cached answer exists, is at most two hours old, and LibVersionUtils reports
     * no mandatory update; with no cache it returns false.
     */
    public static boolean canSkipCheckVersion(Context context) {
        boolean result = false;
        String currentVersion = null;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lastSuccessfulCheckVersionResponse != null) {
            // Strictly greater, so an age of exactly 7200000 ms still counts as fresh.
            boolean forceCheckVersionTimeOver = (SystemClock.elapsedRealtime() - lastSuccessfulCheckVersionResponse.getTimestamp()) > 7200000L;
            boolean isMustUpateVersion = LibVersionUtils.isMustUpdateVersion(currentVersion, lastSuccessfulCheckVersionResponse.getVersion(), String.valueOf(lastSuccessfulCheckVersionResponse.getMustUpdate()));
            result = !forceCheckVersionTimeOver && !isMustUpateVersion;
            LogUtils.d("test", "forceCheckVersionTimeOver = " + String.valueOf(forceCheckVersionTimeOver) + ", isMustUpateVersion = " + String.valueOf(isMustUpateVersion));
        } else {
            LogUtils.i("test", "Has not check version before, can not skip");
        }
        return result;
    }

    /**
     * 请求版本返回的
     *
     * @param response
     */
    private void showDialog(Version response) {
        // Fallback when the package lookup fails, so the comparisons below never see a null
        // current version.
        String tcurrentVersion = "0.0.0";
        try {
            tcurrentVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception ex) {

        }
        String tnewVersion = response.getVersion();
        // An empty server version is treated as the installed one and written back into the cache,
        // so it ends in gotoNextActivity now and on later resumes.
        if (TextUtils.isEmpty(tnewVersion)) {
            tnewVersion = tcurrentVersion;
            response.setVersion(tnewVersion);
            lastSuccessfulCheckVersionResponse = response;
        }
        LogUtils.d("test", "isMustUpdate =" + response.getMustUpdate());
        LogUtils.d("test", "tnewVersion =" + tnewVersion);
        LogUtils.d("test", "tcurrentVersion =" + tcurrentVersion);

        final String currentVersion = tcurrentVersion;
        final String newVersion = tnewVersion;

        // Order of decisions: same version navigates, a mandatory update shows a forced dialog, a
        // merely newer version shows an optional dialog, and anything else, such as an older
        // server version, navigates.
        if (currentVersion.equals(newVersion)) {
            gotoNextActivity();
        } else {
            if (LibVersionUtils.isMustUpdateVersion(currentVersion, response.getVersion(), String.valueOf(response.getMustUpdate()))) {
                showUpdateDialog(response, true);
            } else {
                if (LibVersionUtils.isNewerVersion(currentVersion, newVersion)) {
                    showUpdateDialog(response, false);
                } else {
                    gotoNextActivity();
                }
            }
        }

    }

    private void gotoNextActivity() {
        // Cancelling first keeps two overlapping calls from both opening the next screen.
        if (splashScreenTimerTask != null && !splashScreenTimerTask.isCancelled()) {
            splashScreenTimerTask.cancel(false);
        }
        if (!isFinishing()) {
            LogUtils.d("splashScreenTimerTask execute");
            splashScreenTimerTask = new SplashScreenTimerTask();
            splashScreenTimerTask.execute();
        }
    }

    /**
     * 显示对话框，更新VERSION
     *
     * @param result
     * @param isMustUpdate
     */
    private void showUpdateDialog(final Version result, final boolean isMustUpdate) {
        // Set before the dialog appears, so resumes caused by the download or installer do not
        // re-enter the check.
        isPause = true;
        CommonAlertDialog.Builder dialog = DialogUtil.getUpdateDialog(this, result.getDescription(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The positive button hands the version and download address to UpdateManager; the
                // outcome comes back through listener.
                new UpdateManager(AppStartActivity.this, result.getVersion(), listener).start(result.getDownload());
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                isPause = false;
                if (isMustUpdate) {
                    finish();
                    // Declining a mandatory update closes the screen and ends the whole process.
                    System.exit(0);
                } else {
                    gotoNextActivity();
                }
            }
        });
        // Back presses cannot dismiss it, so the user must choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * 更新版本
     */
    private UpdateManager.UpdateListener listener = new UpdateManager.UpdateListener() {

        @Override
        public void onFailDown(String url) {
            // After a failed download the url is passed to LibExtraUtil.openUrl and the splash
            // closes without navigating.
            isPause = false;
            LibExtraUtil.openUrl(AppStartActivity.this, url);
            finish();
        }

        @Override
        public void onFinishDown(String url,String filePath) {
            // Only clears isPause; the flow continues on the next onResume.
            isPause = false;
        }

        @Override
        public void onCancel(String url) {
            isPause = false;
            // The static cache is set before any update dialog can appear; a mustUpdate of 1
            // closes the screen, any other value continues.
            if (lastSuccessfulCheckVersionResponse.getMustUpdate() == 1) {
                finish();
            } else {
                gotoNextActivity();
            }
        }

    };

    private class SplashScreenTimerTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // Example: if 300 ms passed since onResume, the task sleeps 700 ms; at 1000 ms or more
            // it returns at once. It runs off the UI thread, so the sleep does not freeze the
            // screen.
            long waitTime = SystemClock.elapsedRealtime() - splashScreenStartTime;

            if (waitTime < 1000) {
                try {
                    Thread.sleep(1000 - waitTime);
                } catch (Exception ex) {
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            if (!isCancelled() && !isFinishing()) {
                try {
                    // An empty login token leads to LoginActivity; otherwise MainActivity opens
                    // with the push view and url read at start.
                    if (TextUtils.isEmpty(ClientStateManager.getLoginToken())) {
                        LoginActivity.actionStart(AppStartActivity.this);
                    } else {
                        MainActivity.actStart(AppStartActivity.this,view,url);
                    }
                    if (!isFinishing()) {
                        finish();
                    }
                } catch (Exception ex) {
                    // Any exception while starting the next screen shows the start_error toast,
                    // logs it and still closes the splash.
                    ViewUtil.toast(getString(R.string.start_error));
                    LogUtils.e(AppStartActivity.class.getSimpleName(), ex.toString());
                    finish();
                }
            }
        }
    }


    /**
     * The push target is stored under the extras "view" and "url".
     */
    public static  Intent getStartIntent(Context context,String menuCode,String url){
        Intent intent=new Intent(context,AppStartActivity.class);
        intent.putExtra("view",menuCode);
        intent.putExtra("url",url);
        return intent;
    }


}
