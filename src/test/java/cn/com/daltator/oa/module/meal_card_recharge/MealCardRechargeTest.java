/*
 * Exercises the meal-card recharge screen, card binding, the failed-payment path, and the recharge
 * history with its detail page, against a server restarted before each test. Each test logs in on
 * the server, stores the token, builds a screen, and polls the main looper until the server's
 * answer reaches the views. card and lastOrder read server state under the server lock and return
 * deep copies, so assertions work on snapshots that later server changes cannot alter. Activities
 * the app launches are followed with Host.followNextActivity, which builds each one from its
 * intent as the system would.
 */
package cn.com.daltator.oa.module.meal_card_recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.oa.R;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oa.module.meal_card_recharge.adapter.RechargeHistoryItem;
import cn.com.daltator.oa.wxapi.WXPayEntryActivity;
import cn.com.daltator.oaserver.OaServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Meal-card recharge, the older screens as the host starts them, against the OA backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MealCardRechargeTest {
    /**
     * Upper bound in milliseconds for each wait on a server answer or a launched activity.
     */
    private static final long WAIT = 10000;

    private OaServer server;

    @Before
    public void setUp() {
        server = OaBackend.restart();
        Host.userAllowed();
    }

    private void loggedInAs(String account, String password) {
        // The token comes from logging in on the server itself, so the app's requests are made as
        // that account.
        ClientStateManager.setLoginToken(server.login(account, password));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns a copy of the card whose cardNo matches, or null when none does; callers chain get
     * on the result, so an unknown card number ends in a NullPointerException.
     */
    private JsonObject card(String cardNo) {
        synchronized (server) {
            for (JsonElement e : server.state().getAsJsonObject("mealCard").getAsJsonArray("cards")) {
                // The copy is taken while the lock is still held, so the returned object is not
                // shared with the server's live state.
                if (cardNo.equals(e.getAsJsonObject().get("cardNo").getAsString())) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private static ActivityController<RechargeActivity> startRecharge() {
        return Robolectric.buildActivity(RechargeActivity.class).setup();
    }

    @Test
    public void cardInfoFromTheServerIsShown() {
        loggedInAs("1001", "zhang2024");
        RechargeActivity screen = startRecharge().get();

        // The test treats confirm_pay becoming enabled as the sign that the card information has
        // loaded.
        assertTrue(Host.runUntil(() -> screen.findViewById(R.id.confirm_pay).isEnabled(), WAIT));
        assertEquals("卡号：20240001", text(screen, R.id.meal_card_id));
        assertEquals("50元", text(screen, R.id.amount1));
        assertEquals("100元", text(screen, R.id.amount2));
        assertEquals("200元", text(screen, R.id.amount3));
        // Of the three amounts, the second is preselected.
        assertTrue(((RadioButton) screen.findViewById(R.id.amount2)).isChecked());
        ListView channels = screen.findViewById(R.id.pay_way_listView);
        // Exactly two pay channels are offered, with wxpay first.
        assertEquals(2, channels.getAdapter().getCount());
        assertEquals("wxpay", channels.getAdapter().getItem(0));
    }

    @Test
    public void bindingACardChangesTheUsersCard() {
        // This account has no card bound, so the screen answers with the server's message and a
        // bind prompt.
        loggedInAs("1002", "lihua8888");
        ActivityController<RechargeActivity> recharge = startRecharge();
        RechargeActivity screen = recharge.get();
        // no card yet: the server's message, and "bind now"
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog, WAIT));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还未绑定饭卡，请先绑定", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The positive button is the bind-now choice, which opens the binding screen.
        dialog.findViewById(R.id.positiveButton).performClick();

        Activity binding = Host.followNextActivity(WAIT);
        assertEquals("1002", text(binding, R.id.employee_id));
        assertEquals("李华", text(binding, R.id.name));
        ((EditText) binding.findViewById(R.id.meal_card_id)).setText("20240004");
        binding.findViewById(R.id.save).performClick();

        // Saving sends the bind request; the next launched activity appears only after the answer,
        // so waiting for it covers the round trip.
        assertTrue(Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null, WAIT));
        assertEquals("饭卡绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());
        // The server's card record now belongs to the account that bound it.
        assertEquals("1002", card("20240004").get("account").getAsString());
        // the recharge screen is brought back (single task) and reloads
        Intent back = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent to the existing recharge screen, as a single-task launch would,
        // instead of building a new one; the screen then reloads and shows the new card number.
        recharge.newIntent(back);
        assertTrue(Host.runUntil(() -> "卡号：20240004".equals(text(screen, R.id.meal_card_id)), WAIT));
    }

    @Test
    public void bindingSomeoneElsesCardIsRefusedAfterTheChangeIsConfirmed() {
        loggedInAs("1001", "zhang2024");
        RechargeActivity screen = startRecharge().get();
        assertTrue(Host.runUntil(() -> screen.findViewById(R.id.confirm_pay).isEnabled(), WAIT));
        // The binding screen can be opened even while a card is already bound.
        screen.findViewById(R.id.binding_meal_card).performClick();
        Activity binding = Host.followNextActivity(WAIT);
        ((EditText) binding.findViewById(R.id.meal_card_id)).setText("20240002");
        binding.findViewById(R.id.save).performClick();

        // a card is bound already: asked first
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您已绑定饭卡，确定要更换绑定吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positiveButton).performClick();

        // The refusal comes back as a toast after the server answers.
        assertTrue(Host.runUntil(() -> "该饭卡已被他人绑定".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // On refusal the binding screen stays open, and neither card changes owner on the server.
        assertFalse(binding.isFinishing());
        assertEquals("1009", card("20240002").get("account").getAsString());
        assertEquals("1001", card("20240001").get("account").getAsString());
    }

    @Test
    public void payingEndsOnTheFailedPaymentPage() {
        loggedInAs("1001", "zhang2024");
        RechargeActivity screen = startRecharge().get();
        assertTrue(Host.runUntil(() -> screen.findViewById(R.id.confirm_pay).isEnabled(), WAIT));

        // Pays the preselected amount through the first channel.
        screen.findViewById(R.id.confirm_pay).performClick();

        // WeChat (the stand-in) comes back through the app's WXPayEntryActivity: not paid
        Activity wechat = Host.followNextActivity(WAIT);
        // Payment returns through the app's pay entry activity, which in turn launches the result
        // page followed next.
        assertTrue(wechat instanceof WXPayEntryActivity);
        Activity result = Host.followNextActivity(WAIT);
        assertTrue(result instanceof PayResultActivity);
        assertEquals("支付失败", text(result, R.id.txt_result));
        // the order the server opened (100 yuan, the preselected amount, by WeChat) is closed unpaid
        assertTrue(Host.runUntil(() -> "failed".equals(lastOrder().get("state").getAsString()), WAIT));
        // payAmount is in fen: 10000 is 100 yuan, the preselected amount.
        assertEquals(10000, lastOrder().get("payAmount").getAsLong());
        assertEquals("wxpay", lastOrder().get("platform").getAsString());
        result.finish();
    }

    private JsonObject lastOrder() {
        synchronized (server) {
            com.google.gson.JsonArray orders = server.state().getAsJsonObject("mealCard").getAsJsonArray("orders");
            // The last element is the most recently appended order; an empty array makes get(-1)
            // throw.
            return orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
        }
    }

    private static List<RechargeHistoryItem> rows(RechargeHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.view_refresh);
        // getData returns the adapter's mixed list of section headers and records.
        return ((cn.com.daltator.oa.module.meal_card_recharge.adapter.RechargeHistoryAdapter) list.getAdapter()).getData();
    }

    @Test
    public void historyListsTheRechargesByMonth() {
        loggedInAs("1001", "zhang2024");
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class).setup().get();

        assertTrue(Host.runUntil(() -> !rows(history).isEmpty(), WAIT));
        List<RechargeHistoryItem> rows = rows(history);
        // Six rows in all, with month headers at positions 0 and 3 and records after each.
        assertEquals(6, rows.size());
        // A month header shows that month's total, worked out from its records.
        assertEquals("2024年5月充值：150元", rows.get(0).header);
        assertEquals("R202405002", rows.get(1).t.orderId);
        assertEquals("R202405001", rows.get(2).t.orderId);
        // the unpaid order of April is listed but not counted
        assertEquals("2024年4月充值：200元", rows.get(3).header);
        // The month's unpaid order is listed with rechargeFlag false, and its amount is not
        // included in the header total.
        assertFalse(rows.get(4).t.rechargeFlag);
    }

    @Test
    public void aRecordOpensItsDetail() {
        loggedInAs("1001", "zhang2024");
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class).setup().get();
        assertTrue(Host.runUntil(() -> !rows(history).isEmpty(), WAIT));
        RecyclerView list = history.findViewById(R.id.view_refresh);
        list.measure(0, 0);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 480, 2000);

        // Position 1 is the first record, just below the first month header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Activity detail = Host.followNextActivity(WAIT);
        assertTrue(detail instanceof RechargeDetailActivity);
        // The detail screen loads its data from the server, so the amount is polled before the
        // other fields are read.
        assertTrue(Host.runUntil(() -> "50 元".equals(text(detail, R.id.recharge_amount)), WAIT));
        assertEquals("充值成功", text(detail, R.id.state));
        assertEquals("支付宝", text(detail, R.id.pay_way));
        assertEquals("2024052022001400017", text(detail, R.id.running_tab));
        assertEquals("MC20240520120145001", text(detail, R.id.recharge_order_id));
    }
}
