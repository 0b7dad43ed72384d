/*
 * Posts a JSON string to a caller-given URL over a shared HTTP client and returns the response
 * text. newYyfApi builds the client once, with timeout values of 6 and 5 seconds, and caches the
 * instance in a static field that later calls return; execute logs the request, the elapsed time
 * and the response.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk;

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

public class YyfApi {

    private static final Logger log = LoggerFactory.getLogger(YyfApi.class);

    private static YyfApi yyfApi;

    private final HttpClient httpClient;

    private YyfApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static YyfApi newYyfApi() {
        if (null != yyfApi) {
            return yyfApi;
        }
        HttpClient httpClient = HttpClient.create().timeout(6, 5, TimeUnit.SECONDS);
        yyfApi = new YyfApi(httpClient);
        return yyfApi;
    }

    public String execute(String body, String url) throws IOException {
        log.info("调用邮驿付支付接口：{}, 请求参数：{}",url,body);
        try {
            final long start = System.currentTimeMillis();
            final HttpRequest request = httpClient.newRequest(url);
            request.header("Content-Type","application/json");
            String result = request.body(new StringBody(new Header("Content-Type", "application/json"), body)).post(StringHandler.INSTANCE);
            // A blank response or the literal "-1" counts as a network failure; that exception,
            // like any other in this block, is caught below.
            if (StrKit.isBlank(result) || StrKit.equals(result, "-1")) {
                throw new IOException("网络请求异常");
            }
            log.info("调用邮驿付支付接口耗时：{}, 响应结果：{}",System.currentTimeMillis()-start,result);
            return result;
        } catch (Exception e) {
            log.error("处理邮驿付请求发生异常：{}", e.getMessage());
        }
        // Reached on any failure, so callers get an empty string rather than an IOException.
        return "";
    }

}
