/*
 * Receives callbacks from the push SDK's GTIntentService. A transmitted payload is decoded as JSON
 * into a PushItem. Each parsed item posts a badge-refresh event on EventBus, shows a clickable
 * notification built through NotificationUtil, and, for voice messages, speaks the description
 * aloud. The client id handed out by the SDK is stored in ClientStateManager. The online-state,
 * command and notification callbacks do nothing.
 */
package cn.com.daltator.lib_getui;

import android.app.Notification;
import android.content.Context;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.lib_sunflower.app.utils.SpeakUtil;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BMIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Timber.tag("onReceiveServicePid").d(pid + "");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Timber.tag("onReceiveMessageData").e("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, so the sender's encoding
            // must match it for non-ASCII titles to survive.
            String data = new String(payload);
            Timber.tag("onReceiveMessageData").d("receiver payload = " + data);
            // Gson syntax errors and any failure while building or showing the notification are
            // caught and printed, so one bad payload does not end the callback with an exception.
            try {
                PushItem pushItem = new Gson().fromJson(data, PushItem.class);
                // Gson returns null for an empty payload string, so nothing is posted, shown or
                // spoken in that case.
                if (pushItem != null) {
                    // The badge refresh is posted before the notification, so listeners update
                    // even if showing the notification later throws.
                    EventBus.getDefault().post(new RefreshBadgeEvent());
                    NotificationUtil.showNotification(context, getNotification(context, pushItem));
                    speakText(context, pushItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The null check is never reached from onReceiveMessageData, which only passes a non-null
     * item.
     */
    private Notification getNotification(Context context, PushItem pushItem) {
        if (pushItem == null) {
            return null;
        }
        // Without contParam the notification still gets a tap handler, but its menu code, name and
        // url extras are all null.
        if (pushItem.getContParam() == null) {
            return NotificationUtil.getClickNotify(context, pushItem.getTitle(), pushItem.getDescription(), null, null, null);
        }
        return NotificationUtil.getClickNotify(context, pushItem.getTitle(), pushItem.getDescription(), pushItem.getContParam().getMenuCode(), pushItem.getContParam().getMenuName(), pushItem.getContParam().getUrl());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The SDK hands over the client id here; ClientStateManager keeps it for the rest of the
        // app.
        ClientStateManager.setClientId(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }


    private void speakText(Context context, PushItem pushItem) {
        // Speech happens only when contParam exists and msgType is exactly "voice". The comparison
        // is case-sensitive, and the spoken text is the description, not the title.
        if (pushItem.getContParam() != null && "voice".equals(pushItem.getContParam().getMsgType())) {
            SpeakUtil.ourInstance.startSpeaking(context, pushItem.getDescription());
        }
    }
}
