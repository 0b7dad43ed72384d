/*
 * Tests the HTTP client against a JDK HttpServer that is bound to a free loopback port before each
 * test and stopped after it. Its /echo context replies with the method, raw query, Content-Type
 * and body joined by '|', and adds a 'sign' header. It answers 500 for any path ending in /fail.
 * Each test can therefore assert on what the client actually sent. The tests cover JSON posts with
 * query parameters, url-encoded and multipart forms, downloading to a file, a request with
 * timeouts, and an error reply that raises IOException.
 */
package com.zaldarel.http;

import com.sun.net.httpserver.HttpServer;
import com.zaldarel.http.body.FormBody;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.DownloadHandler;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.*;

/** The HTTP client that the app's proxies use, against a small local server that echoes what it received. */
public class HttpClientTest {

    private HttpServer server;
    private String base;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port; base is built from the bound port only after
        // start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Drains the whole request body so it can be echoed back.
            try (InputStream in = ex.getRequestBody()) { in.transferTo(body); }
            // Example: a GET with f=1 and no body gives GET|f=1|null|, since a missing
            // Content-Type header comes back as null.
            String reply = ex.getRequestMethod() + "|" + ex.getRequestURI().getRawQuery() + "|"
                    + ex.getRequestHeaders().getFirst("Content-Type") + "|" + body.toString(StandardCharsets.UTF_8.name());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("sign", "abc");
            // The length is the exact byte count of the reply. /echo/fail reaches this same
            // handler because contexts match by path prefix.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("/fail") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void postsJsonWithQueryAndReadsHeaders() throws IOException {
        HttpClient client = HttpClient.create();
        HttpResponse response = client.newRequest(base + "/echo").parameter("a", "1 2").parameter("b", "x")
                .body(new StringBody(Header.newContentType("application/json"), "{\"k\":\"v\"}")).post();
        assertEquals(200, response.getResponseCode());
        assertEquals("abc", response.getHeaders("sign").getValue());
        String text = StringHandler.INSTANCE.handle(response);
        // The space in "1 2" arrives as '+' in the raw query.
        assertTrue(text, text.startsWith("POST|a=1+2&b=x|application/json"));
        assertTrue(text, text.endsWith("|{\"k\":\"v\"}"));
    }

    @Test
    public void postsUrlEncodedAndMultipartForms() throws IOException {
        HttpClient client = HttpClient.create();
        String form = client.newRequest(base + "/echo").body(new FormBody().addParameter("name", "pos 1")).post(StringHandler.INSTANCE);
        // The url-encoded form body carries the space as %20, unlike the query's '+'.
        assertTrue(form, form.contains("application/x-www-form-urlencoded") && form.endsWith("name=pos%201"));

        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "file-content".getBytes(StandardCharsets.UTF_8));
        // With a file added, the form goes out as multipart, and the echo must hold the field
        // name, the file's bytes and its file name.
        String multi = client.newRequest(base + "/echo").body(new FormBody().addParameter("id", "7").addBinary("file", file)).post(StringHandler.INSTANCE);
        assertTrue(multi, multi.contains("multipart/form-data"));
        assertTrue(multi, multi.contains("name=\"id\"") && multi.contains("file-content") && multi.contains(file.getName()));
    }

    @Test
    public void downloadsToFileAndProbes() throws IOException {
        HttpClient client = HttpClient.create();
        File dist = new File(Files.createTempDirectory("dl").toFile(), "got.txt");
        client.newRequest(base + "/echo").parameter("f", "1").get(new DownloadHandler(dist));
        // The file holds the echo verbatim: a GET with no Content-Type and an empty body.
        assertEquals("GET|f=1|null|", new String(Files.readAllBytes(dist.toPath()), StandardCharsets.UTF_8));
        assertEquals(200, client.newRequest(base + "/echo").timeout(1000, 2000).get().getResponseCode());
    }

    @Test
    public void failedReplyRaisesWithItsText() throws IOException {
        try {
            HttpClient.create().newRequest(base + "/echo/fail").body(new StringBody("x")).post(StringHandler.INSTANCE);
            fail("a 500 reply must raise");
        } catch (IOException e) {
            // The message must carry the reply text, which starts with the echoed method POST.
            assertTrue(String.valueOf(e.getMessage()), String.valueOf(e.getMessage()).contains("POST"));
        }
    }
}
