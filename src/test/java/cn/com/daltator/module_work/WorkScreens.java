package cn.com.daltator.module_work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

/** What the work tests share: a logged-in user on a fresh backend, a host for the tab, reading and tapping lists. */
final class WorkScreens {
    private WorkScreens() {
    }

    /** A fresh backend with user 1001 logged in (usual menus: leave, expense, my_inform_remake). */
    static OaServer logIn() {
        OaServer server = OaBackend.restart();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        return server;
    }

    /** The fragment shown in a plain activity, as the main screen shows the tab. */
    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The first RecyclerView under root. */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of a list on screen, each as the texts it shows. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /** Every text shown in the list, in order. */
    static List<String> shown(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (List<String> row : rows(list)) {
            all.addAll(row);
        }
        return all;
    }

    /** The cell or row on screen that shows this text. */
    static View cell(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("nothing shows " + text + ": " + rows(list));
    }

    /** How many times the list shows this text. */
    static int count(RecyclerView list, String text) {
        int n = 0;
        for (String shown : shown(list)) {
            if (shown.equals(text)) {
                n++;
            }
        }
        return n;
    }

    /** Taps a view and lets the app answer. */
    static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        Host.runUntil(() -> false, 300);
    }

    /** Long-presses the cell from, moves it over the cell to and lets go, as a finger would. */
    static void drag(RecyclerView list, View from, View to) {
        long t = SystemClock.uptimeMillis();
        float x0 = from.getLeft() + from.getWidth() / 2f;
        float y0 = from.getTop() + from.getHeight() / 2f;
        // a finger ends a little past the target's middle
        float x1 = to.getLeft() + to.getWidth() / 2f + Math.signum(to.getLeft() - from.getLeft()) * to.getWidth() * 0.6f;
        float y1 = to.getTop() + to.getHeight() / 2f + Math.signum(to.getTop() - from.getTop()) * to.getHeight() * 0.6f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        from.performLongClick();
        for (int i = 1; i <= 20; i++) {
            int step = Math.min(i, 10);
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x1, y1, 0));
        Host.runUntil(() -> false, 300);
    }

    /** The device draws the screen once (views that scroll smoothly advance in draw). */
    static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static boolean waitFor(BooleanSupplier condition) {
        return Host.runUntil(condition, 5000);
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
