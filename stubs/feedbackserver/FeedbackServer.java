/*
 * Stand-in for the feedback server the app reports to (not reachable here): a small local HTTP server on 127.0.0.1
 * that accepts the app's POSTs (feedback/add/feedback, feedback/send/device, feedback/send/menu), keeps every request
 * it got, and answers 200 with a small JSON body; and the update server's version query (GET app/version, asked by
 * service/UpdateService), answered with the latest version code given after the port or set with setLatestVersion
 * (404 until one is set).
 * The app's config (res/values/config.xml, parameter7) points at it.
 * Run it alone with: java -cp target/classes feedbackserver.FeedbackServer [port [latest version code]]
 */
package feedbackserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeedbackServer {
    /** The paths the app posts to, relative to its base URL. */
    public static final String[] PATHS = {"/feedback/add/feedback", "/feedback/send/device", "/feedback/send/menu"};
    /** The update server's version query (GET), relative to the same base URL. */
    public static final String VERSION_PATH = "/app/version";

    /** One request the server got. */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    /** The latest version code the update query answers; null: no release known (answers 404). */
    private volatile Long latestVersion;

    public FeedbackServer(int port) throws IOException {
        server = bind(port);
        for (String path : PATHS) {
            server.createContext(path, exchange -> {
                String body = read(exchange.getRequestBody());
                boolean post = "POST".equals(exchange.getRequestMethod());
                if (post) received.add(new Received(exchange.getRequestURI().getPath(), body));
                byte[] answer = (post ? "{\"code\":200,\"msg\":\"ok\"}" : "{\"code\":405,\"msg\":\"POST only\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(post ? 200 : 405, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
        }
        server.createContext(VERSION_PATH, exchange -> {
            read(exchange.getRequestBody());
            boolean get = "GET".equals(exchange.getRequestMethod());
            if (get) received.add(new Received(exchange.getRequestURI().getPath(), ""));
            Long latest = latestVersion;
            int status = !get ? 405 : latest == null ? 404 : 200;
            byte[] answer = (status == 200 ? "{\"versionCode\":" + latest + "}" : "{\"code\":" + status + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    /** Sets the latest version code the update query answers. */
    public FeedbackServer setLatestVersion(long versionCode) {
        latestVersion = versionCode;
        return this;
    }

    /** Binds the port, waiting up to a minute while another run on this machine still holds it. */
    private static HttpServer bind(int port) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                if (attempt >= 120) throw e;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
    }

    public FeedbackServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What the server got so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        FeedbackServer server = new FeedbackServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        if (args.length > 1) {
            server.setLatestVersion(Long.parseLong(args[1]));
        }
        System.out.println("Feedback server on http://127.0.0.1:" + server.port() + "/");
    }
}
