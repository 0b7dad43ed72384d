package com.zaldarel.szpos.stub;

// Stand-in for the POS back end ("bizhost"), its file host and the default CRM ("powercrm"):
// one small HTTP server on 127.0.0.1 that answers from its own data file and what it is sent.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Start with {@code java -jar szpos-stub-server-1.0-all.jar [port] [dataFile]} (port 0 = any free
 * port), or in-process with {@link #start(int)} / {@link #stop()}. It listens on 127.0.0.1 only; the
 * app reaches it through the registration code "A@store@pos@http://127.0.0.1:PORT@A" and the
 * settings it hands out (every "{{host}}" in the data file becomes "http://127.0.0.1:PORT").
 */
public final class StubServer {

    private static StubServer current;

    final Data data;
    private final HttpServer http;
    private final ExecutorService pool;
    /** The public port: the JDK server refuses a path that starts with "//" (the app sends one when its host address ends in "/"). */
    private final ServerSocket front;
    private final ExecutorService relays;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();

    private StubServer(int port, String dataText) throws IOException {
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String host = "http://127.0.0.1:" + front.getLocalPort();
        data = new Data(dataText, host);
        new BizRoutes(this).register();
        new FileRoutes(this).register();
        new CrmRoutes(this).register();
        new PayRoutes(this).register();
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
        ThreadFactory daemon = r -> {
            Thread t = new Thread(r, "stub-front");
            t.setDaemon(true);
            return t;
        };
        relays = Executors.newCachedThreadPool(daemon);
        daemon.newThread(this::accept).start();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                relays.execute(() -> relay(c));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Hands one request to the HTTP server with its path's leading slashes collapsed, and its reply back; then closes. */
    private void relay(Socket c) {
        try (c; Socket b = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String head = head(in);
            if (head == null) {
                return;
            }
            b.getOutputStream().write(closing(head.replaceFirst("^(\\S+ )/+", "$1/")));
            relays.execute(() -> {
                try {
                    in.transferTo(b.getOutputStream());
                } catch (IOException e) {
                    // the reply has ended the exchange
                }
            });
            InputStream back = new BufferedInputStream(b.getInputStream());
            String reply = head(back);
            if (reply != null) {
                OutputStream out = c.getOutputStream();
                out.write(closing(reply));
                back.transferTo(out);
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** A message's head up to and with its blank line, as ISO-8859-1 (null when the stream ends first). */
    private static String head(InputStream in) throws IOException {
        StringBuilder s = new StringBuilder();
        while (s.length() < 4 || !s.substring(s.length() - 4).equals("\r\n\r\n")) {
            int ch = in.read();
            if (ch < 0) {
                return null;
            }
            s.append((char) ch);
        }
        return s.toString();
    }

    /** The head with "Connection: close" in place of its own, so each connection carries one exchange. */
    private static byte[] closing(String head) {
        return head.replaceAll("(?im)^connection:.*\r\n", "").replaceFirst("\r\n", "\r\nConnection: close\r\n")
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Starts the shared instance on 127.0.0.1 with the bundled data; returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    /** Same as {@link #start(int)} with another data file (null = the bundled one). */
    public static synchronized int start(int port, Path dataFile) throws IOException {
        stop();
        String text = dataFile == null ? bundledData() : Files.readString(dataFile, StandardCharsets.UTF_8);
        current = new StubServer(port, text);
        return current.port();
    }

    public static synchronized void stop() {
        if (current != null) {
            try {
                current.front.close();
            } catch (IOException ignored) {
                // already closed
            }
            current.http.stop(0);
            current.pool.shutdownNow();
            current.relays.shutdownNow();
            current = null;
        }
    }

    /** The running shared instance, or null. */
    public static synchronized StubServer get() {
        return current;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** "http://127.0.0.1:PORT", the address every setting of the data file points at. */
    public String host() {
        return data.host;
    }

    /** The registration code the setup screen takes for a POS of the data file. */
    public String registrationCode(String orgCode, String posNo) {
        return "A@" + orgCode + "@" + posNo + "@" + host() + "@A";
    }

    public Data data() {
        return data;
    }

    /** How many requests arrived for a path (every request is kept in data().records("path")). */
    public long calls(String path) {
        return data.records("path").stream().filter(r -> path.equals(r.getString("path"))).count();
    }

    static String bundledData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/szpos-stub/data.json")) {
            if (in == null) {
                throw new IOException("szpos-stub/data.json missing");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int bound = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("szpos stub server on http://127.0.0.1:" + bound);
        System.out.println("registration code: " + current.registrationCode(current.data.mainOrgCode(), current.data.mainPosNo()));
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Route {
        Res handle(Req req) throws Exception;
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    void prefix(String path, Route r) {
        prefixRoutes.put(path, r);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = Req.read(ex);
            com.alibaba.fastjson.JSONObject seen = new com.alibaba.fastjson.JSONObject();
            seen.put("path", req.path);
            data.record("path", seen);
            Route r = routes.get(req.path);
            if (r == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (req.path.startsWith(e.getKey())) {
                        r = e.getValue();
                        break;
                    }
                }
            }
            res = r == null ? Res.text(404, "no route " + req.path) : r.handle(req);
        } catch (Exception e) {
            res = Res.text(500, String.valueOf(e));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        ex.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    /** One request as read off the wire. */
    static final class Req {
        String method;
        String path;
        String rawQuery;
        Map<String, String> query = new TreeMap<>();
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String contentType = "";
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return headers.get(name);
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // Collapse "//" so "/pos//biz/modifyPassword" reaches "/pos/biz/modifyPassword".
            r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String q = ex.getRequestURI().getRawQuery();
            r.rawQuery = q;
            if (q != null) {
                parseForm(q, r.query);
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k, v.isEmpty() ? "" : v.get(0)));
            r.contentType = r.headers.getOrDefault("Content-Type", "");
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                r.body = b.toByteArray();
            }
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(r.text(), r.query);
            }
            return r;
        }

        static void parseForm(String s, Map<String, String> into) {
            parseForm(s, into, StandardCharsets.UTF_8);
        }

        static void parseForm(String s, Map<String, String> into, java.nio.charset.Charset cs) {
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) {
                    continue;
                }
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), cs);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), cs);
                into.put(k, v);
            }
        }

        /** The query string's parameters in another charset than UTF-8. */
        Map<String, String> query(java.nio.charset.Charset cs) {
            Map<String, String> m = new TreeMap<>();
            parseForm(rawQuery == null ? "" : rawQuery, m, cs);
            return m;
        }

        /** Parts of a multipart/form-data body: name → list of (filename, bytes). */
        List<Part> multipart() {
            List<Part> parts = new ArrayList<>();
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) {
                return parts;
            }
            String boundary = contentType.substring(bi + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                Part p = new Part();
                p.name = attr(head, "name");
                p.filename = attr(head, "filename");
                p.data = content;
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String attr(String head, String key) {
            String k = " " + key + "=\"";
            int i = head.indexOf(k);
            if (i < 0) {
                k = ";" + key + "=\"";
                i = head.indexOf(k);
            }
            if (i < 0) {
                return null;
            }
            int e = head.indexOf('"', i + k.length());
            return head.substring(i + k.length(), e);
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One reply. */
    static final class Res {
        int code = 200;
        String contentType = "application/json;charset=UTF-8";
        byte[] body = new byte[0];
        Map<String, String> headers = new LinkedHashMap<>();

        static Res json(String text) {
            Res r = new Res();
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res text(int code, String text) {
            Res r = new Res();
            r.code = code;
            r.contentType = "text/plain;charset=UTF-8";
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res bytes(String contentType, byte[] data) {
            Res r = new Res();
            r.contentType = contentType;
            r.body = data;
            return r;
        }
    }
}
