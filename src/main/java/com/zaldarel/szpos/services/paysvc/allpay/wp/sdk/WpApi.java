/*
 * Sends payment request strings by HTTP POST to a given URL through one shared HTTP client and
 * returns the response text. newWpApi builds that client on first use and returns the same
 * instance after that. execute logs the request, and on success the response with the elapsed time
 * in milliseconds. Any failure inside the request is mapped to an empty string.
 */
package com.zaldarel.szpos.services.paysvc.allpay.wp.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用旺铺支付的api
 */
public class WpApi {
    private final static Logger log = LoggerFactory.getLogger(WpApi.class);

    private static WpApi wpApi;
    private final HttpClient httpClient;

    private WpApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Later calls reuse the stored instance, so the 6 and 5 second timeouts set here apply to
     * every request made through it.
     */
    public static WpApi newWpApi() {
        if (wpApi != null) {
            return wpApi;
        }

        HttpClient httpClient = HttpClient.create().timeout(6, 5, TimeUnit.SECONDS);
        wpApi = new WpApi(httpClient);
        return wpApi;
    }


    /**
     * 执行旺铺支付请求
     *
     * @param params 请求参数
     * @param apiUrl 请求url
     * @return 响应结果，请求失败时返回空字符串
     */
    public String execute(String params, String apiUrl) throws IOException {
        log.info("\u8c03\u7528\u65fa\u94fa\u652f\u4ed8\u63a5\u53e3\uff1a{}, \u8bf7\u6c42\u53c2\u6570\uff1a{}", apiUrl, params);
        // The parameters are URL-encoded as UTF-8 before being posted as the body. This call sits
        // outside the try, so its exception is the only one that leaves the method.
        String param = URLEncoder.encode(params, "UTF-8");
        try {
            long begin = System.currentTimeMillis();
            HttpRequest httpRequest = httpClient.newRequest(apiUrl);
            httpRequest.header("Content-Type", "application/json");
            Header header = new Header("Content-Type", "application/json");
            String res = httpRequest.body(new StringBody(header, param)).post(StringHandler.INSTANCE);
            // A blank reply or the literal "-1" counts as a failed request. The exception is
            // caught just below, so callers receive an empty string.
            if (StrKit.isBlank(res) || StrKit.equals(res, "-1")) {
                throw new IOException("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38");
            }
            log.info("\u8c03\u7528\u65fa\u94fa\u652f\u4ed8\u63a5\u53e3\u8017\u65f6\uff1a{}, \u54cd\u5e94\u7ed3\u679c\uff1a{}", System.currentTimeMillis() - begin, res);
            return res;
        } catch (Exception e) {
            log.error("\u5904\u7406\u65fa\u94fa\u8bf7\u6c42\u53d1\u751f\u5f02\u5e38\uff1a{}", e.getMessage());
        }
        return "";
    }
}
