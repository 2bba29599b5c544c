/*
 * Stand-in server for the app's backend (the real one is not available here), written from the app's own
 * calls (see /work/shared/backend-api.md). A plain JDK HTTP server (com.sun.net.httpserver) on 127.0.0.1:
 * it routes on path + `op` (the host is ignored), merges query and form/multipart body, keeps its state in
 * memory (Store, seeded from seed.json) and answers the app's JSON envelope. It also serves the images it
 * names (/img/... placeholder PNGs), uploaded files (/upload/...) and the small HTML pages the app shows.
 *
 *   java -cp <classes>:gson.jar backend.BackendServer [port]      (0 or none = a free port; prints the URL)
 *   BackendServer s = BackendServer.start(0); s.url(); s.lastCode("13800138000"); s.store(); s.stop();
 */
package backend;

import backend.Store.Rec;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One endpoint: gets the request, returns a reply object (written as JSON) or a Raw body. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON reply (image, HTML page, file). */
    public static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw html(String s) { return new Raw(200, "text/html;charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String name, filename, contentType; public final byte[] bytes;
        Upload(String name, String filename, String contentType, byte[] bytes) { this.name = name; this.filename = filename; this.contentType = contentType; this.bytes = bytes; }
    }

    /** The request: method, normalised path, op and merged parameters (query first, then body). */
    public static final class Req {
        public final String method, path, op;
        public final Map<String, List<String>> params;
        public final Map<String, Upload> files;
        Req(String method, String path, Map<String, List<String>> params, Map<String, Upload> files) {
            this.method = method; this.path = path; this.params = params; this.files = files;
            this.op = str("op");
        }
        public boolean has(String k) { return params.containsKey(k); }
        /** First value, trimmed; "" when absent. */
        public String str(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim(); }
        public List<String> all(String k) { return params.getOrDefault(k, Collections.emptyList()); }
        public int num(String k, int def) { return Store.toInt(str(k), def); }
        public double dbl(String k, double def) { try { return Double.parseDouble(str(k)); } catch (Exception e) { return def; } }
        /** A phone number with every space removed (the app sends "138 0013 8000"). */
        public String mobile(String k) { return str(k).replaceAll("\\s", ""); }
        /** A comma-separated id list. */
        public List<Integer> ids(String k) {
            List<Integer> l = new ArrayList<>();
            for (String s : str(k).split("[,，]")) { int v = Store.toInt(s, -1); if (v >= 0 && !s.trim().isEmpty()) l.add(v); }
            return l;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    private final String url;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store.base = url;
        new MemberApi(store).routes(routes);
        new CatalogApi(store).routes(routes);
        new OrderApi(store).routes(routes);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the given port (0 = a free one) with a fresh state from seed.json. */
    public static BackendServer start(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found beside backend.BackendServer");
            return new BackendServer(port, new Store(in));
        }
    }

    public String url() { return url; }
    public int port() { return http.getAddress().getPort(); }
    public Store store() { return store; }
    /** The verification code last issued for this phone (spaces ignored), or null. */
    public String lastCode(String phone) { synchronized (store) { return store.lastCode(phone); } }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 0;
        BackendServer s = start(port);
        System.out.println(s.url());
        System.out.flush();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            // the raw target, not URI.getPath(): "//order/?op=.." would otherwise read as a host name
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            int q = target.indexOf('?');
            String rawPath = q < 0 ? target : target.substring(0, q);
            String path = decode(rawPath, false).trim().replaceAll("/+", "/").replaceAll("^/|/$", "").trim();
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseQuery(q < 0 ? null : target.substring(q + 1), params, false);
            Map<String, Upload> files = new LinkedHashMap<>();
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (ctype.toLowerCase().startsWith("multipart/")) parseMultipart(body, ctype, params, files);
            else if (body.length > 0) parseQuery(new String(body, StandardCharsets.UTF_8), params, true);
            Req req = new Req(ex.getRequestMethod(), path, params, files);
            Object reply = dispatch(req);
            if (reply instanceof Raw) write(ex, (Raw) reply);
            else write(ex, new Raw(200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8)));
        } catch (Throwable t) {
            t.printStackTrace();
            write(ex, new Raw(500, "application/json;charset=utf-8",
                    GSON.toJson(Api.fail("500", "服务器内部错误: " + t)).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("img/")) return png(p);
        if (p.startsWith("upload/")) {
            byte[] b; synchronized (store) { b = store.uploads.get(p.substring(7)); }
            return b == null ? new Raw(404, "text/plain", "not found".getBytes()) : new Raw(200, guessType(p), b);
        }
        if (p.startsWith("h5/")) { synchronized (store) { return page(r); } }
        Handler h = routes.get(p + ":" + r.op);
        if (h == null && p.endsWith("up_file.aspx")) h = routes.get("up_file.aspx:");
        if (h == null) return new Raw(404, "application/json;charset=utf-8",
                GSON.toJson(Api.fail("404", "没有这个接口: " + p + " op=" + r.op)).getBytes(StandardCharsets.UTF_8));
        synchronized (store) { return h.handle(r); }
    }

    private static void write(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(raw.body); }
    }

    /** Percent-decoding; '+' means space only in form bodies (the app's query strings keep '+' literally). */
    static String decode(String s, boolean plusIsSpace) {
        if (plusIsSpace) s = s.replace("+", "%20");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8); out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
    private static boolean isHex(char c) { return Character.digit(c, 16) >= 0; }

    static void parseQuery(String q, Map<String, List<String>> into, boolean form) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq), form).trim();
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1), form);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void parseMultipart(byte[] body, String ctype, Map<String, List<String>> params, Map<String, Upload> files) {
        String boundary = null;
        for (String part : ctype.split(";")) { part = part.trim(); if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", ""); }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) { pos = next; continue; }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename"), type = "application/octet-stream";
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) {
                if (filename != null) files.put(name, new Upload(name, filename, type, content));
                else params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }
    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }
    static String guessType(String p) {
        String l = p.toLowerCase();
        return l.endsWith(".png") ? "image/png" : l.endsWith(".gif") ? "image/gif" : l.endsWith(".webp") ? "image/webp"
                : l.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
    }

    // ------------------------------------------------------------------ images and pages

    /** A small placeholder PNG for any /img/... path; its colour is taken from the path so pictures differ. */
    private Raw png(String path) throws IOException {
        byte[] b;
        synchronized (pngCache) {
            b = pngCache.get(path);
            if (b == null) {
                BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = im.createGraphics();
                int h = path.hashCode();
                g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
                g.fillRect(0, 0, 96, 96);
                g.setColor(Color.WHITE);
                g.fillOval(28, 28, 40, 40);
                g.dispose();
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                ImageIO.write(im, "png", o);
                b = o.toByteArray();
                pngCache.put(path, b);
            }
        }
        return new Raw(200, "image/png", b);
    }

    /** The goods pages the detail screen loads in WebViews: h5/details, h5/parameter, h5/instructions (?pro_id=). */
    private Object page(Req r) {
        Rec p = store.products.get(r.num("pro_id", -1));
        if (p == null) return new Raw(404, "text/html;charset=utf-8", "<html><body>商品不存在</body></html>".getBytes(StandardCharsets.UTF_8));
        String kind = r.path.substring(3), body;
        if (kind.startsWith("parameter"))
            body = "<table border=1 cellpadding=6>" + row("通用名", p.s("pro_name_com")) + row("商品名", p.s("pro_name")) + row("规格", p.s("pro_model"))
                    + row("品牌", store.brandName(p)) + row("生产企业", p.s("pro_producer")) + row("批准文号", p.s("pro_id_cn")) + row("剂型", p.s("pro_type")) + "</table>";
        else if (kind.startsWith("instructions"))
            body = "<h3>说明书</h3><p>【药品名称】" + esc(p.s("pro_name_com")) + "</p><p>【功能主治】" + esc(p.s("pro_effect")) + "</p><p>【规格】" + esc(p.s("pro_model"))
                    + "</p><p>【用法用量】请仔细阅读说明书并按说明使用或在药师指导下购买和使用。</p>";
        else {
            StringBuilder sb = new StringBuilder("<h3>" + esc(p.s("pro_name")) + "</h3><p>" + esc(p.s("pro_slogan")) + "</p>");
            for (String u : store.pics(p)) sb.append("<img style='width:100%' src='").append(u).append("'/>");
            body = sb.toString();
        }
        return Raw.html("<html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'></head><body>" + body + "</body></html>");
    }
    private static String row(String k, String v) { return "<tr><td>" + esc(k) + "</td><td>" + esc(v) + "</td></tr>"; }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
