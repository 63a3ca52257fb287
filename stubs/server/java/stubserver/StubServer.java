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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** A success whose envelope carries a message besides the data. */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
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
        /** The file parts of a multipart request: part name to file name and content. */
        public final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();

        Request(String path, Map<String, String> form, Map<String, String> headers) {
            this.path = path;
            this.form = form;
            this.headers = headers;
        }

        /** The URL this server serves a stored file at, as the client reached it. */
        public String fileUrl(String name) {
            return "http://" + headers.get("host") + "/" + FILES + name;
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

    /** Stored files are served back under this path. */
    public static final String FILES = "files/";
    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Fixed content (web pages, the app package) by path: its content type and bytes. */
    private final Map<String, Map.Entry<String, byte[]>> statics = new HashMap<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        AppRoutes.register(this);
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        XfRoutes.register(this);
        WalletRoutes.register(this);
        ChatRoutes.register(this);
        NoticeRoutes.register(this);
        SettingsRoutes.register(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves the content at the path as is (not an envelope). */
    public void serveStatic(String path, String contentType, byte[] content) {
        statics.put(path, Map.entry(contentType, content));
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
        byte[] raw = exchange.getRequestBody().readAllBytes();
        byte[] file = path.startsWith(FILES) ? store.files.get(path.substring(FILES.length())) : null;
        Map.Entry<String, byte[]> fixed = statics.get(path);
        if (file == null && fixed != null) {
            file = fixed.getValue();
            exchange.getResponseHeaders().set("Content-Type", fixed.getKey());
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> form = type.startsWith("multipart/") ? new LinkedHashMap<>() : parseForm(new String(raw, StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query).forEach(form::putIfAbsent);
        }
        Request request = new Request(path, form, headers);
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), request);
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
                    data = handler.handle(request);
                }
                envelope.addProperty("result", "success");
                envelope.addProperty("errno", 0);
                envelope.addProperty("msg", data instanceof Reply ? ((Reply) data).msg : "");
                if (data instanceof Reply) {
                    data = ((Reply) data).data;
                }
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

    /** Splits a multipart body: text parts go to the form, file parts to the request's files. */
    static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (filename.find()) {
                request.files.put(name.group(1), Map.entry(filename.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                request.form.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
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
