/*
 * Receives push SDK callbacks. A transmitted payload is decoded to text, parsed as JSON into a
 * PushItem, then shown as a clickable notification and, for voice messages, also read aloud. The
 * client id handed out by the SDK is stored in ClientStateManager. The pid, online state and
 * command-result callbacks only log.
 */
package cn.com.daltator.oa.utils.service;

import android.app.Notification;
import android.content.Context;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.oa.api.model.PushItem;
import cn.com.daltator.oa.utils.NotificationUtil;
import cn.com.daltator.oa.utils.SpeakUtil;
import cn.com.daltator.oa.utils.manager.ClientStateManager;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class BMIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d("onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            LogUtils.e("receiver payload = null");
        } else {
            // Decodes with the platform default charset, so the sender's encoding must match it.
            String data = new String(payload);
            LogUtils.d("receiver payload = " + data);
            // Any exception from parsing, building the notification or speaking is caught and
            // printed, so a malformed payload is dropped without escaping the callback.
            try {
                PushItem item = JSON.parseObject(data, PushItem.class);
                if (item != null) {
                    NotificationUtil.showNotification(context, getNotification(context, item));
                    speakText(context, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        ClientStateManager.setClientId(clientid);
        LogUtils.d("onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.d("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d("onReceiveCommandResult -> " + cmdMessage);
    }

    private Notification getNotification(Context context, PushItem item) {
        Notification notification = null;
        if (item != null) {
            String title = item.getTitle();
            String content = item.getDescription();
            // menuCode and url both stay null when contParam is missing; getClickNotify receives
            // them as they are.
            String menuCode = item.getContParam() != null ? item.getContParam().getView() : null;
            String url = item.getContParam() != null ? item.getContParam().getUrl() : null;
            notification = NotificationUtil.getClickNotify(context,
                    title, content, menuCode, url);
        }
        return notification;
    }

    /**
     * 推送文字转语音
     *
     * @param context 上下文
     * @param item    推送消息对象
     */
    private void speakText(Context context, PushItem item) {
        // Speech needs contParam to be present and msgType to be exactly "voice"; the spoken text
        // is the same description used as the notification content.
        if (item.getContParam() != null && "voice".equals(item.getContParam().getMsgType())) {
            SpeakUtil.getInstance().startSpeaking(context, item.getDescription());
        }
    }

}
