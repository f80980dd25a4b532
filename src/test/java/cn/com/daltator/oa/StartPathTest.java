/*
 * Covers the launch path: the Application and its configured components, the splash video, the
 * version check with its optional or mandatory update, and the choice between login and the main
 * screen. Each test restarts the server and grants permissions first. splashPlayed builds the
 * splash and fires the video's completion listener by hand, which is what moves the app past the
 * splash. addVersion appends a release record to the server's versions array under the server lock
 * before the splash runs, so the version check finds it. Outcomes are read as the next started
 * activity, the latest dialog, or a recorded service start.
 */
package cn.com.daltator.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_update.UpdateAppService;
import cn.com.daltator.middleware.core.App;
import cn.com.daltator.middleware.imgaEngine.config.CommonImageConfigImpl;
import cn.com.daltator.module_person.mvp.ui.activity.LoginActivity;
import cn.com.daltator.oa.app.BaseBMApplication;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oa.mvp.ui.activity.OAMainActivity;
import cn.com.daltator.oa.mvp.ui.activity.SplashActivity;
import cn.com.daltator.oaserver.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: Application and ConfigModules, splash, version check and update, then login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private OaServer server;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
    }

    /** Starts the launcher and lets the splash video play to its end. */
    private SplashActivity splashPlayed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VideoView video = splash.findViewById(R.id.custom_video_view);
        // Robolectric plays no video, so the completion callback is invoked directly, with null
        // for the media player.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        return splash;
    }

    /**
     * mustUpdate is 0 for an optional update and 1 for a mandatory one, as the two update tests
     * use it.
     */
    private void addVersion(int mustUpdate) {
        JsonObject version = new JsonObject();
        version.addProperty("id", 99);
        version.addProperty("appType", "office_auto_app");
        version.addProperty("platform", "android");
        version.addProperty("version", "2.1.0");
        version.addProperty("buildVersion", "12");
        version.addProperty("description", "新版本");
        version.addProperty("mustUpdate", mustUpdate);
        version.addProperty("status", 1);
        // The download url points at the same server, so the update service fetches the package
        // from it.
        version.addProperty("download", server.baseUrl() + "files/oa-2.1.0.apk");
        synchronized (server) {
            server.state().getAsJsonArray("versions").add(version);
        }
    }

    @Test
    public void appBootsEveryConfigModuleAndSplashRoutesToLogin() {
        assertTrue(Host.app() instanceof BaseBMApplication);
        assertNotNull(App.getInstance());
        // The LeakCanary watcher registered in the app component's extras must be the disabled
        // instance.
        assertEquals(RefWatcher.DISABLED, ArmsUtils.obtainAppComponentFromContext(Host.app()).extras().get(RefWatcher.class.getName()));
        splashPlayed();
        // Starts whatever the splash launches next, as the system would; on timeout this is null,
        // and String.valueOf puts "null" into the failure message.
        Activity next = Host.followNextActivity(20000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void storedTokenRoutesToMain() {
        // Only with a stored token does the splash go to the main screen; without one it goes to
        // login.
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        splashPlayed();
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 20000));
        // Only the intent's target is checked; the main activity itself is not built here.
        assertEquals(OAMainActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionalUpdateOffersDialogAndLaterGoesOn() {
        addVersion(0);
        splashPlayed();
        // The dialog appears only after the version request answers, so it is polled for rather
        // than read at once.
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button defers the optional update; with no token stored, the app then
        // continues to login.
        dialog.findViewById(cn.com.daltator.lib_widget.R.id.negativeButton).performClick();
        Activity next = Host.followNextActivity(5000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void mandatoryUpdateDownloadsAndStartsTheInstall() {
        addVersion(1);
        splashPlayed();
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 20000));
        ShadowDialog.getLatestDialog().findViewById(cn.com.daltator.lib_widget.R.id.positiveButton).performClick();
        // the system runs the service the app asked for
        Intent service = shadowOf(Host.app()).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), service.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and start id 1, which runs the download on the
        // service.
        Robolectric.buildIntentService(UpdateAppService.class, service).create().startCommand(0, 1);
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, 20000));
        Intent install = shadowOf(Host.app()).getNextStartedActivity();
        // The install hand-off is an activity intent typed as an Android package archive.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The service's running flag must be cleared once it has handed off the install.
        assertFalse(UpdateAppService.Companion.isRunning());
    }

    @Test
    public void androidVersionWithoutBuildVersionIsSkipped() {
        // This record has no id, version, buildVersion or download, and the version check must
        // pass over it and still reach login.
        JsonObject version = new JsonObject();
        version.addProperty("appType", "office_auto_app");
        version.addProperty("platform", "android");
        version.addProperty("status", 1);
        synchronized (server) {
            server.state().getAsJsonArray("versions").add(version);
        }
        splashPlayed();
        Activity next = Host.followNextActivity(20000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void serverDownDoesNotHangTheSplash() {
        // With the server stopped, every request fails; the wait is 60 seconds to allow for
        // connection timeouts before the splash gives up and routes to login.
        OaBackend.stop();
        splashPlayed();
        Activity next = Host.followNextActivity(60000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void imageFromTheServerLoadsThroughTheConfiguredLoader() {
        ImageView view = new ImageView(Host.app());
        // Gives the view a nonzero size before the load starts.
        view.layout(0, 0, 48, 48);
        ArmsUtils.obtainAppComponentFromContext(Host.app()).imageLoader().loadImage(Host.app(),
                CommonImageConfigImpl.builder().url(server.baseUrl() + "files/avatar-1001.png").imageView(view).build());
        // The drawable is set asynchronously once the image arrives, so it is polled for.
        assertTrue(Host.runUntil(() -> view.getDrawable() != null, 20000));
    }
}
