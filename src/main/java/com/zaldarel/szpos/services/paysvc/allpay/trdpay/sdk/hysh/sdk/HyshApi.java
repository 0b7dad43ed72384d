/*
 * Sends one HTTP request to the remote service with its signed authentication headers and returns
 * the response body as text. A single HttpClient with fixed timeouts is built once and shared
 * through the instance that newHyshApi caches. execute picks GET or POST from its last argument
 * and logs the call and its duration. It turns every failure, including a blank or "-1" response,
 * into an empty string instead of throwing.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 处理惠缘接口httpclient请求的核心类。
 */

public class HyshApi {
    private static final Logger log = LoggerFactory.getLogger(HyshApi.class);
    private static HyshApi hyshApi;
    private final HttpClient httpClient;


    private HyshApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * 只允许创建一个实例
     */
    public static HyshApi newHyshApi() {
        // Once the instance is set, it is returned as is, so later calls reuse the same client and
        // its timeouts.
        if(hyshApi!=null) return hyshApi;
        HttpClient client = HttpClient.create().timeout(6, 5, TimeUnit.SECONDS);
        hyshApi= new HyshApi(client);
        return hyshApi;
    }

    /**
     * Any value of post other than "get" (case-sensitive) sends a POST with request as a JSON
     * body. A null post throws inside the try and yields "".
     */
    public String execute(String request, String url, String key, String X_date, String uid, String X_Signature, String post) throws IOException {
        log.info("调用惠缘生活接口接口：{}, 请求参数：{}", url, request);
        try {
            long beganTime = System.currentTimeMillis();
            String result;
            HttpRequest httpRequest = httpClient.newRequest(url);
            httpRequest.header("X-App-Id", key);
            httpRequest.header("X-Date", X_date);
            httpRequest.header("X-Nonce",uid);
            httpRequest.header("Accept","*/*");
            httpRequest.header("X-Signature", X_Signature);
            // Content headers are set only when there is a body. The length counts UTF-8 bytes, so
            // a request of "中" gives 3, not 1.
            if(!StrKit.isEmpty(request) && (!request.equals(""))) {
                httpRequest.header("Content-Type", "application/json");
                httpRequest.header("Content-Length", String.valueOf(request.getBytes(StandardCharsets.UTF_8).length));
            }
            if (post.equals("get")) {
                result = httpRequest.get(StringHandler.INSTANCE);
            } else {
                result = httpRequest.body(new StringBody(new Header("Content-Type", "application/json"), request)).post(StringHandler.INSTANCE);
            }
            // A blank body or the literal "-1" counts as a network failure and ends in the empty
            // return below.
            if(StrKit.isBlank(result) || StrKit.equals(result, "-1")) {
                throw new IOException("网络请求异常");
            }
            log.info("调用惠缘生活接口耗时：{}, 响应结果：{}", System.currentTimeMillis() - beganTime, result);
            return result;
        } catch (Exception e) {
            log.error("处理惠缘生活请求发生异常：{}", e.getMessage());
        }
        return "";
    }
}
