/**
 * Stand-in for ButterKnife (butterknife.internal): a click listener that lets one click through and drops further
 * clicks (on any view) until the main thread has handled what is pending. Written from this app's callers.
 */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final int ENABLE = 1;

    private static Handler main;

    @Override
    public final void onClick(View v) {
        Handler handler = main();
        if (!handler.hasMessages(ENABLE)) {
            handler.sendEmptyMessage(ENABLE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);

    private static synchronized Handler main() {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // clicks go through again
                }
            };
        }
        return main;
    }
}
