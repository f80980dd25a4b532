package cn.com.daltator.oa.host;

import cn.com.daltator.oaserver.OaServer;

import java.io.IOException;

/**
 * Test host: the OA backend stand-in (stubs/oa-server) on 127.0.0.1:18080, the address the app's base-URL setting
 * names. Tests and the start command call {@link #start()}; the server runs once per class loader (Robolectric
 * sandbox) and its threads are daemons. Read what a user would see outside the app through the server, e.g.
 * {@code OaBackend.start().lastVerifyCode("13800138001")} or {@code OaBackend.start().state()}.
 */
public final class OaBackend {
    public static final int PORT = OaServer.DEFAULT_PORT;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    private static OaServer server;

    private OaBackend() {
    }

    /** The running server, started on first use. */
    public static synchronized OaServer start() {
        // another run on this machine may hold the port for a while: wait for it
        for (long end = System.currentTimeMillis() + 300_000; server == null; ) {
            try {
                server = OaServer.start(PORT);
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("OA backend stand-in could not start on " + BASE_URL, e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw new IllegalStateException(stop);
                }
            }
        }
        return server;
    }

    /** A new server with the data as in the data file (drops tokens, codes and every change). */
    public static synchronized OaServer restart() {
        stop();
        return start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
