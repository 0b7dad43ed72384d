/*
 * Posts a JSON string to a given URL through one shared HttpClient and returns the response text.
 * newMkbApi builds that client lazily, with timeouts of 6 and 5 seconds, and hands back the same
 * instance on later calls. execute logs the request and the elapsed time. On any failure it logs
 * the message and returns an empty string instead of throwing.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.sdk;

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

public class MkbApi {
    private static final Logger log = LoggerFactory.getLogger(MkbApi.class);

    private static MkbApi mkbApi;
    private MkbApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    private final HttpClient httpClient;

    public static MkbApi newMkbApi() {
        // Once an instance exists it is returned as is, so the timeouts set on the next line apply
        // only to the first call.
        if (mkbApi != null) return mkbApi;
        HttpClient httpClient = HttpClient.create().timeout(6, 5, TimeUnit.SECONDS);
        mkbApi = new MkbApi(httpClient);
        return mkbApi;
    }

    public String execute(String requestParameters, String url) throws IOException {
        log.info("调用满客宝支付接口：{}, 请求参数：{}", url, requestParameters);
        try {
            long startTime = System.currentTimeMillis();
            // The Content-Type is set both on the request and on the body's own header, so the
            // server sees JSON either way.
            HttpRequest httpRequest = httpClient.newRequest(url);
            httpRequest.header("Content-Type", "application/json");
            String response = httpRequest.body(new StringBody(new Header("Content-Type", "application/json"), requestParameters)).post(StringHandler.INSTANCE);
            // A blank body or the literal "-1" counts as a failed call. The catch below turns it
            // into the same empty-string result as a transport error.
            if (StrKit.isBlank(response) || StrKit.equals(response, "-1")) {
                throw new IOException("网络请求异常");
            }
            log.info("调用满客宝支付接口耗时：{}, 响应结果：{}", System.currentTimeMillis() - startTime, response);
            return response;
        } catch (Exception e) {
            log.error("处理满客宝请求发生异常：{}", e.getMessage());
        }
        // An empty string is the only failure signal, so callers must test for it rather than
        // expect an exception.
        return "";
    }
}
