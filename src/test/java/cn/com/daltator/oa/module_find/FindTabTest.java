/*
 * Drives the find tab against the server that OaBackend.restart() returns. Setup logs in, adds
 * nine info records, shows the tab's fragment in a bare activity and waits for ten rows. The tests
 * check row text, paging, refresh, opening a detail page, and a page load that fails while the
 * backend is stopped. The helpers change the server's JSON state, force a layout so view holders
 * exist, and send made-up drag gestures to the refresh layout.
 */
package cn.com.daltator.oa.module_find;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bluemoon.com.lib_x5.X5WebView;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.service.HomeTabInfoService;
import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.FragmentConfigItem;
import cn.com.daltator.module_h5.FindDetailsActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab of the main screen: the server's information pages, pull to refresh, paging, opening one. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    private OaServer server;
    private Fragment find;
    private RecyclerView list;

    @Before
    public void firstPageShown() throws Exception {
        server = OaBackend.restart();
        Host.userAllowed();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        addInfos(server, 9, 100);   // 4 in the data + 9: a full first page of 10 and a second one

        find = showFindTab();
        list = find(find.getView(), RecyclerView.class);
        // runUntil polls for up to 10000 ms, so a first page that never holds exactly 10 rows
        // fails setup.
        assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10, 10000));
    }

    @Test
    public void listsRefreshesPagesAndOpensAnInfoPage() {
        // Id 100 has the newest publish time of the added records, so it is expected at the top of
        // the list.
        View first = layout(list, 0);
        assertEquals("资讯 100", ((TextView) first.findViewById(R.id.tv_info_tittle)).getText().toString());
        assertEquals("1 阅读", ((TextView) first.findViewById(R.id.tv_read_count)).getText().toString());

        // pulled up at the end: the next page is added
        SmartRefreshLayout refresh = find(find.getView(), SmartRefreshLayout.class);
        // Row 9 is the last row of the first page, so the upward pull happens at the end of the
        // list; 13 is the 4 existing plus 9 added records.
        layout(list, 9);
        pull(refresh, -600);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 13, 10000));

        // a new page on the server shows after a pull down
        addInfos(server, 1, 200);
        layout(list, 0);
        pull(refresh, 600);
        assertTrue(Host.runUntil(() -> list.getAdapter().getItemCount() == 10
                && "资讯 200".equals(((TextView) layout(list, 0).findViewById(R.id.tv_info_tittle)).getText().toString()), 10000));

        // tapping it opens its page
        layout(list, 0).performClick();
        // Waits up to 5000 ms for the activity that the click starts.
        Activity page = Host.followNextActivity(5000);
        assertEquals(FindDetailsActivity.class, page.getClass());
        X5WebView web = page.findViewById(bluemoon.com.lib_x5.R.id.web_view);
        // The detail page's web view is expected to load baseUrl + "h5/info/" + the tapped info's
        // id.
        assertEquals(server.baseUrl() + "h5/info/200", shadowOf(web.getView()).getLastLoadedUrl());
    }

    @Test
    public void aFailedNextPageKeepsTheListShown() {
        // With the backend stopped before the pull, the next-page request cannot succeed.
        OaBackend.stop();
        SmartRefreshLayout refresh = find(find.getView(), SmartRefreshLayout.class);
        layout(list, 9);
        pull(refresh, -600);
        // Loading must start at once after the gesture and then end within 20000 ms, leaving the
        // first 10 rows shown.
        assertTrue(refresh.isLoading());
        assertTrue(Host.runUntil(() -> !refresh.isLoading(), 20000));
        assertTrue(list.isShown());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Adds count information pages, newest first, ids from firstId on. */
    private static void addInfos(OaServer server, int count, int firstId) {
        synchronized (server) {
            JsonArray infos = server.state().getAsJsonArray("infos");
            for (int i = 0; i < count; i++) {
                JsonObject info = new JsonObject();
                info.addProperty("infoId", firstId + i);
                info.addProperty("infoType", 1);
                info.addProperty("infoTypeText", "公司新闻");
                info.addProperty("infoTitle", "资讯 " + (firstId + i));
                info.addProperty("content", "内容");
                info.addProperty("infoImg", server.baseUrl() + "files/info-1.png");
                // Later entries get earlier times: for firstId 100, i 0 gives 1800000000000 +
                // 100000, and i 8 (id 108) gives 1800000000000 + 108000 - 16000 = 1800000000000 +
                // 92000.
                info.addProperty("publishedTime", 1800000000000L + (firstId + i) * 1000L - i * 2000L);
                info.addProperty("readCount", 1);
                info.add("readBy", new JsonArray());
                infos.add(info);
            }
        }
    }

    /**
     * The find tab as the main screen shows it: the tab's fragment class from the find module's
     * tab service (/find/service/FindService), in the screen's content.
     */
    private static Fragment showFindTab() throws Exception {
        // The ARouter path must resolve to a HomeTabInfoService, or the cast fails.
        HomeTabInfoService service = (HomeTabInfoService) ARouter.getInstance().build("/find/service/FindService").navigation();
        FragmentConfigItem tab = service.getFragmentConfigItem();
        assertEquals("home_tab_find", tab.getTag());
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment class needs a public no-argument constructor for newInstance.
        Fragment fragment = (Fragment) tab.getFragmentClass().newInstance();
        // commitNow adds the fragment synchronously, so getView() is ready once this returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, tab.getTag()).commitNow();
        return fragment;
    }

    /** Scrolls the list to position and gives the item's view there. */
    private static View layout(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at the list's current size and laying it out applies the pending scroll, so a
        // holder exists for position; a position that is still not laid out makes the next line
        // throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags dy pixels over the view (down: positive). */
    private static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = 240;
        // A down drag starts high and an up drag starts low, so both stay on screen: dy -600 goes
        // from 700 to 100.
        float y = dy > 0 ? 100 : 700;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of dy/5 each, 16 ms apart; for dy -600 the moves reach y 580, 460, 340,
            // 220 and 100.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search in child order: root itself if it matches, else the first match in a
        // subtree, else null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
