package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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

    /** A refusal: the envelope carries errno and msg, and no data; errno 404 (nothing there) is
     *  also the answer's HTTP status, as for an unknown path. */
    public static class Refusal extends RuntimeException {
        final int errno;

        public Refusal(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** A success whose envelope carries a message besides the data (some screens take an empty
     *  msg as not done). */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A page served as is, not in an envelope (e.g. a shared listing's page). */
    public static class Content {
        final String type;
        final byte[] bytes;

        public Content(String type, String text) {
            this(type, text.getBytes(StandardCharsets.UTF_8));
        }

        public Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A file part of a multipart request. */
    public static class Upload {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Upload(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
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
        /** The file parts of a multipart request, in order. */
        public final List<Upload> files = new ArrayList<>();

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

        /** The URL this server serves a stored file at, as the client reached it. */
        public String fileUrl(String path) {
            return "http://" + headers.get("host") + "/" + path;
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
    /** How many answers each path has sent, so a test can wait for a reply it can't see. */
    private final Map<String, Integer> answered = new java.util.concurrent.ConcurrentHashMap<>();
    /** Fixed content (web pages, the app package) by path: its content type and bytes. */
    private final Map<String, Map.Entry<String, byte[]>> statics = new HashMap<>();
    /** The paths of the pictures the seeds name, drawn on their first request (see serve). */
    private final Set<String> pictures = new HashSet<>();
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        AppRoutes.register(this);
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        XfRoutes.register(this);
        WalletRoutes.register(this);
        ChatRoutes.register(this);
        HouseRoutes.register(this);
        TopRoutes.register(this);
        NoticeRoutes.register(this);
        SettingsRoutes.register(this);
        ShareRoutes.register(this);
        MineRoutes.register(this);
        NewsRoutes.register(this);
        // Each picture the seeds name (listing photos, news, new homes, identity cards) is served
        // as a plain picture drawn here when it is first asked for; uploads are kept in the store.
        Matcher picture = Pattern.compile("files/[\\w/.-]+\\.jpg").matcher(store.data.toString());
        while (picture.find()) {
            pictures.add(picture.group());
        }
    }

    /** A 400x300 picture of one solid colour, told apart by its path. */
    static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.35f, 0.85f));
        g.fillRect(0, 0, 400, 300);
        g.dispose();
        return encode(image, "jpg");
    }

    /** The image's bytes in the format ImageIO names (png, jpg). */
    static byte[] encode(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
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
        answered.clear();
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
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if ("GET".equals(exchange.getRequestMethod()) && store.files.containsKey(path)) {
            sendFile(exchange, "application/octet-stream", store.files.get(path));
            return;
        }
        if (pictures.contains(path) && !statics.containsKey(path)) {
            serveStatic(path, "image/jpeg", picture(path));
        }
        if (statics.containsKey(path)) {
            sendFile(exchange, statics.get(path).getKey(), statics.get(path).getValue());
            return;
        }
        String type = headers.getOrDefault("content-type", "");
        Request request = new Request(path, type.startsWith("multipart/") ? new LinkedHashMap<>()
                : parseForm(new String(bytes, StandardCharsets.UTF_8)), headers);
        if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), request);
        }
        Map<String, String> form = request.form;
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
                    data = handler.handle(request);
                }
                if (data instanceof Content) {
                    log(path + " " + form + " -> page");
                    sendFile(exchange, ((Content) data).type, ((Content) data).bytes);
                    return;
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
                status = r.errno == 404 ? 404 : status;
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
        answered.merge(path, 1, Integer::sum);
    }

    public int answered(String path) {
        return answered.getOrDefault(path, 0);
    }

    private static void sendFile(HttpExchange exchange, String contentType, byte[] file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(file);
        }
    }

    /** Text parts go to the form, file parts (those with a filename) to the request's files. */
    static void parseMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int at = text.indexOf(delimiter); at >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, at + delimiter.length());
            int headEnd = text.indexOf("\r\n\r\n", at);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = text.substring(at, headEnd);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            if (head.contains("filename=\"")) {
                request.files.add(new Upload(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content));
            } else {
                request.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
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
