/*
 * Sends JSON payment requests over HTTP through one shared client and returns the raw response
 * text. newTqApi builds the client once and caches the instance. execute posts the body, logs the
 * call and how long it took, and turns every failure into an empty string.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TqApi {

    private static final Logger log = LoggerFactory.getLogger(TqApi.class);

    private static TqApi tqApi;
    private final HttpClient httpClient;

    private TqApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static TqApi newTqApi() {
        // Later calls reuse the cached instance, so the timeouts set below apply to every request.
        if (tqApi != null) return tqApi;
        final HttpClient httpClient = HttpClient.create()
                .timeout(6, 5, TimeUnit.SECONDS);
        return tqApi = new TqApi(httpClient);
    }

    public String execute(String postParam, String postUrl) throws IOException {
        log.info("调用支付接口：{}, 请求参数：{}", postUrl, postParam);

        try {
            final long start = System.currentTimeMillis();
            HttpRequest request = httpClient.newRequest(postUrl);
            request.header("Content-Type", "application/json");
            final String result = request.body(new StringBody(new Header("Content-Type", "application/json"), postParam))
                    .post(StringHandler.INSTANCE);
            // A blank reply or "-1" is treated as a network failure, and this IOException is
            // caught below like any other error.
            if (StrKit.isBlank(result) || StrKit.equals(result, "-1")) {
                throw new IOException("网络请求异常");
            }
            final long took = System.currentTimeMillis() - start;
            log.info("调用支付接口耗时：{}, 响应结果：{}", took, result);
            return result;
        } catch (Exception e) {
            log.error("处理随行付请求发生异常：{}", e.getMessage());
            // Callers get an empty string instead of an exception on any failure, so they must
            // check for it.
            return "";
        }
    }

}
