/*
 * Records each callback from TraceManager.instance as a string naming start or stop and its
 * outcome. It then starts tracing for a user id and stops it, running the main looper after each
 * call, and expects exactly two successes in that order.
 */
package cn.com.daltator.lib_baidutrace;

import android.os.Looper;

import cn.com.daltator.lib_baidutrace.app.utils.TraceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Trace gathering started and stopped the way a page's startLBSTrack / closeLBSTrack do it. */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {

    @Test
    public void startThenStopAnswerTrue() {
        // Callbacks are recorded in call order. The failure entry also carries the code and
        // message, so a failed assert shows why it failed.
        final List<String> answers = new ArrayList<>();
        TraceManager.OnFeedListener page = new TraceManager.OnFeedListener() {
            @Override
            public void onSuccess(int type, boolean isStart) {
                answers.add((isStart ? "start " : "stop ") + true);
            }

            @Override
            public void onFail(int type, int code, String errorMsg, boolean isStart) {
                answers.add((isStart ? "start " : "stop ") + false + " " + code + " " + errorMsg);
            }
        };

        TraceManager.instance.start("user-1", page);
        // Runs the looper between start and stop, so the start answer is recorded before the stop
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        TraceManager.instance.stop();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start true, stop true]", answers.toString());
    }
}
