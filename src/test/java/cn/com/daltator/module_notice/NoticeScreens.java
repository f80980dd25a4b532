package cn.com.daltator.module_notice;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import static org.robolectric.Shadows.shadowOf;

/** What the notice tests share: a logged-in user on a fresh backend, a host for the tab, and reading the list. */
final class NoticeScreens {
    static final String ACCOUNT = "1001";

    private NoticeScreens() {
    }

    /** A fresh backend with user 1001 logged in. */
    static OaServer logIn() {
        OaServer server = OaBackend.restart();
        ClientStateManager.setLoginToken(server.login(ACCOUNT, "zhang2024"));
        return server;
    }

    /** The fragment shown in a plain activity, as the main screen would show the tab. */
    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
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

    /** Every text shown in the list. */
    static List<String> shown(RecyclerView list) {
        List<String> all = new ArrayList<>();
        for (List<String> row : rows(list)) {
            all.addAll(row);
        }
        return all;
    }

    /** The row on screen that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(list));
    }

    /** Taps a view and lets the app answer (network replies come back on the main thread). */
    static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        waitFor(() -> false, 300);
    }

    static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 5000);
    }

    /**
     * Lets the main thread run, its clock going on with real time (layout frames, delayed posts), until the
     * condition holds; network answers come from other threads.
     */
    static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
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

    /** The server's entries of this kind that belong to (or, for messages, were collected by) the user. */
    static List<String> serverIds(OaServer server, String kind, String idField) {
        List<String> ids = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                boolean mine = kind.equals("notices") ? ACCOUNT.equals(o.get("account").getAsString())
                        : contains(o.getAsJsonArray("collectedBy"), ACCOUNT);
                if (mine) {
                    ids.add(o.get(idField).getAsString());
                }
            }
        }
        return ids;
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
