package cn.com.daltator.lib_mini;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens and shares WeChat mini program pages through the WeChat app (WeChat OpenSDK). */
public class WXMiniManager {

    private static final String TAG = "WXMiniManager";
    /** WeChat takes a share picture of at most 128 KB. */
    private static final int MAX_THUMB = 128 * 1024;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Told once whether the share was handed to WeChat. */
    public interface ShareListener {
        void onFinish(boolean result);
    }

    public WXMiniManager(Activity activity) {
        this.activity = activity;
    }

    /** Opens the mini program page in WeChat; false when WeChat is not there or refused. */
    public boolean openWxMini(WXMiniItem item, String wxAppId) {
        IWXAPI api = api(wxAppId);
        if (api == null) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = item.getUsername();
        req.path = item.getPath();
        req.miniprogramType = item.getType();
        return api.sendReq(req);
    }

    /**
     * Shares the mini program page as a card in a WeChat chat. The card picture is fetched from
     * thumbUrl (or imageUrl) first, off the main thread; listener is told on the main thread.
     */
    public void shareWXMiniWithUrl(final WXMiniItem item, String wxAppId, final ShareListener listener) {
        final IWXAPI api = api(wxAppId);
        if (api == null) {
            listener.onFinish(false);
            return;
        }
        final String picture = TextUtils.isEmpty(item.getThumbUrl()) ? item.getImageUrl() : item.getThumbUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] thumb = download(picture);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        WXMiniProgramObject program = new WXMiniProgramObject();
                        program.userName = item.getUsername();
                        program.path = item.getPath();
                        program.miniprogramType = item.getType();
                        WXMediaMessage message = new WXMediaMessage(program);
                        message.title = item.getTitle();
                        message.description = item.getDescription();
                        message.thumbData = thumb;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "miniProgram" + System.currentTimeMillis();
                        req.message = message;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        listener.onFinish(api.sendReq(req));
                    }
                });
            }
        }, TAG).start();
    }

    /** The registered WeChat API, or null when WeChat is not installed. */
    private IWXAPI api(String wxAppId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId);
        if (!api.isWXAppInstalled()) {
            Log.i(TAG, "WeChat is not installed");
            return null;
        }
        api.registerApp(wxAppId);
        return api;
    }

    /** The bytes at url, or null (no url, an error, or more than WeChat takes). */
    private static byte[] download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    if (out.size() > MAX_THUMB) {
                        Log.w(TAG, "share picture too large: " + url);
                        return null;
                    }
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.w(TAG, "share picture: " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
