// Stand-in for the vendor's REST backend: a local HTTP server answering RetrofitService's calls.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Listens on 127.0.0.1 and answers each form-encoded POST (same paths as RetrofitService) with
 * the JSON that {@link Store} computes. Requests are handled one at a time.
 */
public final class BackendServer {
    /** The port of the app's server_url setting (src/main/res/values/server.xml). */
    public static final int DEFAULT_PORT = 18088;

    private static HttpServer server;
    private static Store store;

    private BackendServer() {
    }

    /** Starts the server with fresh data; does nothing while it already runs. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    /** Stops the server and drops everything it stored. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    /** The start command: runs until the process is killed. Optional argument: the port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        Object reply;
        int status = 200;
        synchronized (BackendServer.class) {
            try {
                reply = store == null ? null : store.answer(exchange.getRequestURI().getPath().substring(1), form);
            } catch (RuntimeException e) {
                reply = null;
                status = 500;
            }
        }
        if (reply == null && status == 200) {
            status = 404;
        }
        byte[] out = (reply == null ? "{}" : JSON.toJSONString(reply)).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
