/**
 * Stand-in for Getui push (com.igexin.sdk): plain, no push server. Written from this app's callers.
 *
 * App side (as the real SDK): PushManager.getInstance().initialize(context[, pushServiceClass]) and
 * registerPushIntentService(context, intentServiceClass). The registered GTIntentService subclass
 * is instantiated once (no-argument constructor) and its callbacks are called directly, on the
 * thread of the deliver call, with the application context as their Context.
 *
 * Host / test side, delivering what a device would get from the push server:
 *   deliverClientId(String cid)          -> service.onReceiveClientId(context, cid)
 *   deliverTransmitMessage(byte[] bytes) -> service.onReceiveMessageData(context, new GTTransmitMessage(bytes))
 * Both return true when a registered service received the call, false when none is registered yet.
 * The last client id is kept: a service registered later receives it at registration.
 * getIntentServiceClass() tells which class the app registered (null if none).
 */
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> pushServiceClass;
    private Class<?> intentServiceClass;
    private GTIntentService intentService;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service (here: keeps the context and the service class). */
    public synchronized void initialize(Context context, Class pushServiceClass) {
        this.context = appContext(context);
        this.pushServiceClass = pushServiceClass;
    }

    /** Starts the push service with the SDK's own service class. */
    public void initialize(Context context) {
        initialize(context, null);
    }

    /** Sets the GTIntentService subclass that receives client id and messages. */
    public synchronized void registerPushIntentService(Context context, Class intentServiceClass) {
        if (context != null) {
            this.context = appContext(context);
        }
        this.intentServiceClass = intentServiceClass;
        this.intentService = null;
        if (intentServiceClass != null) {
            try {
                intentService = (GTIntentService) intentServiceClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create push intent service "
                        + intentServiceClass.getName(), e);
            }
        }
        if (intentService != null && clientId != null) {
            intentService.onReceiveClientId(this.context, clientId);
        }
    }

    /** Host: the device got its client id. */
    public boolean deliverClientId(String cid) {
        GTIntentService service;
        Context ctx;
        synchronized (this) {
            clientId = cid;
            service = intentService;
            ctx = context;
        }
        if (service == null) {
            return false;
        }
        service.onReceiveClientId(ctx, cid);
        return true;
    }

    /** Host: a transmitted message with these payload bytes arrived. */
    public boolean deliverTransmitMessage(byte[] payload) {
        GTIntentService service;
        Context ctx;
        synchronized (this) {
            service = intentService;
            ctx = context;
        }
        if (service == null) {
            return false;
        }
        service.onReceiveMessageData(ctx, new GTTransmitMessage(payload));
        return true;
    }

    /** Host: the class passed to registerPushIntentService, or null. */
    public synchronized Class<?> getIntentServiceClass() {
        return intentServiceClass;
    }

    private static Context appContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
