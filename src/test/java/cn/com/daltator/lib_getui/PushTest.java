/*
 * Each test first creates an Activity and registers this object on the default EventBus to count
 * RefreshBadgeEvent. It then feeds JSON payloads through PushManager.deliverTransmitMessage and
 * runs the main looper. The checks use Robolectric shadows: notifications posted, text spoken by
 * TextToSpeech, and the activity a notification tap starts. After each test the object unregisters
 * and speech is torn down, because the bus and SpeakUtil.ourInstance are shared and outlive the
 * test object.
 */
package cn.com.daltator.lib_getui;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.lib_sunflower.app.utils.SpeakUtil;

import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.nio.charset.Charset;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push through the Getui stand-in, as the device hands it to the app once a screen is up. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    private NotificationManager notifications;
    /**
     * Starts at zero in each test, since JUnit makes a new test object for every test method.
     */
    private int badgeRefreshes;

    @Subscribe
    public void onRefreshBadge(RefreshBadgeEvent event) {
        badgeRefreshes++;
    }

    @Before
    public void firstScreen() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // create() takes the activity through onCreate only, which puts a screen up before any
        // push arrives.
        Robolectric.buildActivity(Activity.class).create();
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // destroySpeaking tears down speech on the shared SpeakUtil instance, which outlives this
        // test object.
        SpeakUtil.ourInstance.destroySpeaking();
    }

    private static void push(String json) {
        // The delivery must report that the bytes were accepted. Running the looper afterwards
        // lets the notification, the badge event and the speech happen before the asserts.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(json.getBytes(Charset.defaultCharset())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushShowsNotificationRefreshesBadgesAndTapOpensTarget() throws Exception {
        // The client id given to PushManager is expected to end up in ClientStateManager.
        PushManager.getInstance().deliverClientId("cid-4711");
        assertEquals("cid-4711", ClientStateManager.getClientId());

        push("{\"title\":\"新的待办\",\"description\":\"请审批报销单\",\"contParam\":{\"menuCode\":\"my_todo\","
                + "\"menuName\":\"我的待办\",\"url\":\"http://localhost/todo/1\",\"msgType\":\"text\"}}");

        // One push gives exactly one badge refresh and one notification.
        assertEquals(1, badgeRefreshes);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("新的待办", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请审批报销单", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's channel must be registered under its id.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        // msgType "text" must not create a TextToSpeech at all.
        assertNull("a text message is not spoken", ShadowTextToSpeech.getLastTextToSpeechInstance());

        // Sending the tap intent and running the looper must start TransitActivity with menuCode
        // and url taken from contParam.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.com.daltator.oa.mvp.ui.activity.TransitActivity", opened.getComponent().getClassName());
        assertEquals("my_todo", opened.getStringExtra("menuCode"));
        assertEquals("http://localhost/todo/1", opened.getStringExtra("url"));
    }

    @Test
    public void voiceMessageIsSpokenOnceTheEngineIsReady() {
        push("{\"title\":\"到货提醒\",\"description\":\"三号仓库到货\",\"contParam\":{\"msgType\":\"voice\"}}");
        push("{\"title\":\"到货提醒\",\"description\":\"五号仓库到货\",\"contParam\":{\"msgType\":\"voice\"}}");

        // Both voice pushes arrive before the engine has initialised, so nothing has been spoken
        // yet.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNull(shadowOf(tts).getLastSpokenText());
        // Firing onInit(SUCCESS) by hand must speak both texts in arrival order. QUEUE_ADD means
        // the second text is queued instead of cutting off the first.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        assertEquals("三号仓库到货", shadowOf(tts).getSpokenTextList().get(0));
        assertEquals("五号仓库到货", shadowOf(tts).getSpokenTextList().get(1));
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(tts).getQueueMode());
    }

    @Test
    public void pushWithoutContParamStillShowsItsNotification() {
        // A payload without contParam must still show a notification with its title.
        push("{\"title\":\"公告\",\"description\":\"下午三点开会\"}");

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("公告", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void badPayloadShowsNothing() {
        // deliverTransmitMessage still reports this payload as accepted (push asserts that), but
        // it must cause no badge event and no notification.
        push("not json");

        assertEquals(0, badgeRefreshes);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
