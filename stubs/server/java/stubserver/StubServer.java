package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the app's POST form requests with the envelope base.Result reads (result, errno, msg,
 * total, data). State lives in memory, seeded from seed.json beside this class. Each area of
 * the app registers its paths in its own *Routes class.
 * Start: mvn -q test-compile exec:java@server [-Dexec.args=PORT]; tests start it in-process.
 */
public class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one path; returns the envelope's data, or a Page for a counted list. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A refusal: the envelope carries errno and msg, and no data. */
    public static class Refusal extends RuntimeException {
        final int errno;

        public Refusal(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** A page of a list and the list's full size (the envelope's total). */
    public static class Page {
        final Object items;
        final int total;

        public Page(List<?> all, int index, int size) {
            int from = Math.min(Math.max(index - 1, 0) * size, all.size());
            this.items = all.subList(from, Math.min(from + size, all.size()));
            this.total = all.size();
        }
    }

    public class Request {
        public final String path;
        public final Map<String, String> form;
        public final Map<String, String> headers;

        Request(String path, Map<String, String> form, Map<String, String> headers) {
            this.path = path;
            this.form = form;
            this.headers = headers;
        }

        public String get(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        /** A required field: an empty value is refused with the given message. */
        public String need(String name, String msg) {
            String value = get(name).trim();
            if (value.isEmpty()) {
                throw new Refusal(1, msg);
            }
            return value;
        }

        /** The agent of this request's session (the token header); errno 2012 without one, 2013
         *  when the agent has logged in again elsewhere since. */
        public JsonObject agent() {
            return store.agentOf(headers.get("token"));
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        AppRoutes.register(this);
        AccountRoutes.register(this);
        XfRoutes.register(this);
        WalletRoutes.register(this);
        TopRoutes.register(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = parseForm(body);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query).forEach(form::putIfAbsent);
        }
        Handler handler = routes.get(path);
        int status = 200;
        JsonObject envelope = new JsonObject();
        if (handler == null) {
            status = 404;
            envelope.addProperty("errno", 404);
            envelope.addProperty("msg", "no such path: " + path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(new Request(path, form, headers));
                }
                envelope.addProperty("result", "success");
                envelope.addProperty("errno", 0);
                envelope.addProperty("msg", "");
                if (data instanceof Page) {
                    envelope.addProperty("total", ((Page) data).total);
                    data = ((Page) data).items;
                }
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Refusal r) {
                envelope.addProperty("result", "fail");
                envelope.addProperty("errno", r.errno);
                envelope.addProperty("msg", r.getMessage());
            }
        }
        log(path + " " + form + " -> " + envelope.get("errno"));
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The server's log; it stands in for outside services too (SMS codes are written here). */
    public static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer(Store.seeded()).start(port);
        log("listening on " + server.url());
    }
}
