package cn.com.daltator.oa.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.daltator.oa.R;
import cn.com.daltator.oa.mvp.ui.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the Application from the manifest, then the launcher activity, with the OA backend
 * stand-in up on this machine. Prints each screen reached and saves a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        OaBackend.start();
        Host.userAllowed();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(screen);
        // the device plays the splash video to its end
        VideoView video = screen.findViewById(R.id.custom_video_view);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        for (Activity next; (next = Host.followNextActivity(15000)) != null; ) {
            show(next);
        }
    }

    private static void show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("START reached screen: " + screen.getClass().getName()
                + " (screenshot " + Host.screenshot(screen, "start-" + name) + ")");
    }
}
