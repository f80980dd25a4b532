/*
 * Hosts the sliding menu fragment in a bare AppCompatActivity, logged in as user 1001, and checks
 * the profile it loads from the server. It then follows the change link to the basic-info screen,
 * built from the captured intent. It saves a new extension and seat and checks both the server's
 * user record and the refreshed drawer.
 */
package cn.com.daltator.module_person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_person.mvp.ui.activity.ChangeBasicInfoActivity;
import cn.com.daltator.module_person.mvp.ui.fragment.SlidingMenuFragment;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer shows the profile the server holds; change basic info saves and the drawer follows. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private OaServer server;
    private SlidingMenuFragment drawer;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        // A plain activity is enough as host, and commitNow attaches the drawer synchronously, so
        // getView() is ready right away.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        drawer = SlidingMenuFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
    }

    private String text(int id) {
        return ((TextView) drawer.getView().findViewById(id)).getText().toString();
    }

    /**
     * Info rows are compound views, and the value sits in their inner txt_content.
     */
    private String shown(int rowId) {
        return ((TextView) drawer.getView().findViewById(rowId).findViewById(R.id.txt_content)).getText().toString();
    }

    @Test
    public void drawerShowsTheProfileAndBasicInfoChangesReachServerAndDrawer() {
        // The profile comes from a server call, so the test waits for the name before reading the
        // other fields at once.
        assertTrue(Host.runUntil(() -> "张晓明".equals(text(R.id.txt_name)), 10000));
        assertEquals("1001", text(R.id.txt_emp_no));
        assertEquals("信息技术部/Android开发工程师", text(R.id.txt_departments_and_positions));
        assertEquals("13800138001", shown(R.id.info_show_mobile));
        assertEquals("8001", shown(R.id.info_show_office_extension));

        shadowOf(Looper.getMainLooper()).idle();
        drawer.getView().findViewById(R.id.txt_change).performClick();
        // The captured intent carries the current values, which is why the extension field opens
        // prefilled with 8001.
        Intent intent = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(ChangeBasicInfoActivity.class.getName(), intent.getComponent().getClassName());
        ChangeBasicInfoActivity edit = Robolectric.buildActivity(ChangeBasicInfoActivity.class, intent).setup().get();
        EditText extension = edit.findViewById(R.id.edit_extension).findViewById(R.id.txt_content);
        EditText seat = edit.findViewById(R.id.edit_seat).findViewById(R.id.txt_content);
        assertEquals("8001", extension.getText().toString());
        extension.setText("8100");
        seat.setText("B座1楼101");
        edit.findViewById(R.id.middleware_toolbar_right).performClick();

        assertTrue(Host.runUntil(edit::isFinishing, 10000));
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("8100", user.get("ext").getAsString());
        assertEquals("B座1楼101", user.get("officeAddress").getAsString());
        // The mobile stays as it was because only the extension and seat were edited, and no code
        // was involved.
        assertEquals("13800138001", user.get("mobileNo").getAsString());
        // The drawer picks up the saved seat only after the edit screen finishes, so this is
        // polled.
        assertTrue(Host.runUntil(() -> "B座1楼101".equals(shown(R.id.info_show_office_seat)), 10000));
        assertEquals("8100", shown(R.id.info_show_office_extension));
    }
}
