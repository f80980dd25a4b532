/**
 * Stand-in for the symefen decoder's activation (licence) server: plain, it always refuses. It answers the
 * three paths the decoder library posts to (com.symefen.codelib.net.PostUtils) in the shapes the library
 * reads - auth/connect {result, token}, activator/validate {result, checkValue}, activator/request
 * {result, content, validDays} - and never issues a token, an activation record or a trial licence. It
 * runs on this machine at the address the app's setting "symefen_licence_server" names. Written from this
 * app's callers.
 */
package cn.com.daltator.licenceserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LicenceServer {
    /** The port of the app's setting symefen_licence_server (http://127.0.0.1:18081/). */
    public static final int DEFAULT_PORT = 18081;
    /** auth/connect: "the client is not known"; activator/*: "refused". */
    private static final int REFUSED_LOGIN = 1;
    private static final int REFUSED = 2;
    private static final String REFUSAL = "no licence is issued for this device";

    private final List<String> requests = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private Thread keeper;

    private LicenceServer() {
    }

    /**
     * Starts a server on 127.0.0.1:port. Under Robolectric each sandbox has its own copy of this class, so a
     * server another copy left on the port is stopped first (found by its keeper thread's name). All its
     * threads are daemons.
     */
    public static LicenceServer start(int port) throws IOException {
        String name = "licence-server-" + port;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(name)) {
                t.interrupt();
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        final LicenceServer server = new LicenceServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "licence-server-worker");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.pool);
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.keeper = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                server.close();
            }
        }, name);
        server.keeper.setDaemon(true);
        server.keeper.start();
        return server;
    }

    public void stop() {
        keeper.interrupt();
        close();
    }

    private synchronized void close() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The paths asked so far (e.g. "auth/connect"), oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        readAll(ex.getRequestBody());
        JsonObject answer = new JsonObject();
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, null);
            return;
        }
        synchronized (this) {
            requests.add(path);
        }
        switch (path) {
            case "auth/connect":
                answer.addProperty("result", REFUSED_LOGIN);
                answer.addProperty("token", "");
                break;
            case "activator/validate":
                answer.addProperty("result", REFUSED);
                answer.addProperty("checkValue", REFUSAL);
                break;
            case "activator/request":
                answer.addProperty("result", REFUSED);
                answer.addProperty("content", REFUSAL);
                answer.addProperty("validDays", "0");
                break;
            default:
                reply(ex, 404, null);
                return;
        }
        reply(ex, 200, answer.toString());
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
