package com.zaldarel.szpos.stub.yoyocloud;

// Stand-in for the AI scale SDK's vendor cloud: one small HTTP server on 127.0.0.1 answering the routes of
// com.vallaria.net.http.CommonHttpService. The SDK reaches it through its setting "cloud_url"
// (http://127.0.0.1:PORT/). Activation is a licence check and stays in force: device/info, device/activate and
// shop/edit always answer "not activated" (code 1002). Icon-match data and engine versions come from the data
// file; what the SDK uploads (SKUs, logs, versions) is kept and can be read back with received(route).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start in-process with {@link #start(int)} / {@link #stop()} (port 0 = any free port), or with
 * {@code java com.zaldarel.szpos.stub.yoyocloud.YoyoCloudStandIn [port] [dataFile]}.
 */
public final class YoyoCloudStandIn {
    /** ReplyCode.ErrNotActivate of the SDK. */
    static final int NOT_ACTIVATED = 1002;
    /** ReplyCode.Unknown of the SDK. */
    static final int UNKNOWN = -1;

    private static YoyoCloudStandIn current;

    private final HttpServer http;
    private final String data;
    private final Map<String, List<String>> received = new ConcurrentHashMap<>();

    private YoyoCloudStandIn(int port, String data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts the shared instance with the data file (null = the bundled one); returns the bound port. */
    public static synchronized int start(int port, Path dataFile) throws IOException {
        stop();
        String text;
        if (dataFile != null) {
            text = Files.readString(dataFile, StandardCharsets.UTF_8);
        } else {
            try (InputStream in = YoyoCloudStandIn.class.getResourceAsStream("/yoyocloud-stub/data.json")) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        current = new YoyoCloudStandIn(port, text);
        return current.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static synchronized YoyoCloudStandIn get() {
        return current;
    }

    /** The request bodies received on the route, oldest first. */
    public List<String> received(String route) {
        return new ArrayList<>(received.getOrDefault(route, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.computeIfAbsent(route, k -> new CopyOnWriteArrayList<>()).add(body);
        String answer;
        switch (route) {
            case "device/info":
            case "device/activate":
            case "shop/edit":
                answer = reply(NOT_ACTIVATED, "设备未激活", null);
                break;
            case "icon/match":
                answer = fromData(route + "/" + field(body, "mode"));
                break;
            case "so/versions":
                answer = fromData(route);
                break;
            case "sku/upload":
            case "device/version":
            case "device/log":
            case "match/log":
                answer = reply(0, "", null);
                break;
            default:
                // qiniu/config, qiniu/config/v2, map/url and anything else: this cloud has none.
                answer = reply(UNKNOWN, "not available: " + route, null);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The data file's value under the key, or a failure when it has none. */
    private String fromData(String key) {
        String value = jsonValue(data, key);
        return value == null ? reply(UNKNOWN, "no data: " + key, null) : reply(0, "", value);
    }

    private static String reply(int code, String message, String dataJson) {
        return "{\"code\":" + code + ",\"message\":\"" + message.replace("\"", "\\\"") + "\",\"data\":"
                + (dataJson == null ? "null" : dataJson) + "}";
    }

    /** A top-level number or string field of a flat JSON request, as text ("" when absent). */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : "";
    }

    /** The raw JSON value under a top-level key of the data file (an object, array or scalar). */
    static String jsonValue(String json, String key) {
        int at = json.indexOf("\"" + key + "\"");
        if (at < 0) {
            return null;
        }
        int i = json.indexOf(':', at) + 1;
        while (Character.isWhitespace(json.charAt(i))) {
            i++;
        }
        int start = i;
        char open = json.charAt(i);
        if (open == '{' || open == '[') {
            char close = open == '{' ? '}' : ']';
            int depth = 0;
            boolean inString = false;
            for (; i < json.length(); i++) {
                char c = json.charAt(i);
                if (c == '"' && json.charAt(i - 1) != '\\') {
                    inString = !inString;
                } else if (!inString && c == open) {
                    depth++;
                } else if (!inString && c == close && --depth == 0) {
                    return json.substring(start, i + 1);
                }
            }
            return null;
        }
        int end = i;
        while (end < json.length() && ",}\n".indexOf(json.charAt(end)) < 0) {
            end++;
        }
        return json.substring(start, end).trim();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("yoyo cloud stand-in on http://127.0.0.1:" + port + "/");
    }
}
