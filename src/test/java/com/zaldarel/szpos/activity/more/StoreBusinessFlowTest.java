/*
 * Opens the store business page from Home and waits up to 30 s for its WebView to load a URL. The
 * test checks that the URL points at an index.html file on disk, with platform and org parameters,
 * and that the file holds the expected page text. It then takes the JavaScript interface
 * registered as "andr" and checks that getUrl returns StubServer's /affairs address on its port.
 * Finally it calls printReceipts and waits for the text to reach the printer buffer.
 */
package com.zaldarel.szpos.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.szsicod.print.io.InterfaceAPI;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.more.storebusiness.DianwuJS;
import com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebActivity;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The store business page, downloaded from the file host on opening, loaded with the
 * "andr" bridge; the bridge's getUrl and printReceipts called as the page's script calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBusinessFlowTest {

    @After
    public void tearDown() {
        BackOfficeFlow.finish();
    }

    @Test
    public void pageLoadedWithBridge() throws Exception {
        HomeActivity home = BackOfficeFlow.toHome();
        home.showAuthorizeDialog("storeAffairs");
        StoreBusinessWebActivity page = BackOfficeFlow.open(StoreBusinessWebActivity.class, 10_000);
        WebView web = page.findViewById(com.zaldarel.szpos.R.id.webView);
        BackOfficeFlow.await("page loaded", () -> shadowOf(web).getLastLoadedUrl() != null, 30_000);

        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("StoreAffairsHtml/index.html?platform=android&orgCode=S001&casherId="));
        File html = new File(url.substring("file://".length(), url.indexOf('?')));
        assertTrue("page from the file host: " + html, html.isFile());
        assertTrue(new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).contains("店务管理"));

        DianwuJS js = (DianwuJS) shadowOf(web).getJavascriptInterface("andr");
        assertEquals("http://127.0.0.1:" + StubServer.get().port() + "/affairs", js.getUrl());

        int before;
        // Both reads of InterfaceAPI.received, the starting size here and the check inside the
        // wait, are synchronized on the buffer itself.
        synchronized (InterfaceAPI.received) {
            before = InterfaceAPI.received.size();
        }
        js.printReceipts("STOCK-8601 OK", 1);
        BackOfficeFlow.await("printed", () -> {
            synchronized (InterfaceAPI.received) {
                // ISO-8859-1 maps each byte to one char, so a string index equals a byte offset.
                // indexOf can therefore start at before and skip earlier output, and the ASCII
                // text matches byte for byte.
                return new String(InterfaceAPI.received.toByteArray(), StandardCharsets.ISO_8859_1).indexOf("STOCK-8601 OK", before) >= 0;
            }
        }, 20_000);
    }
}
