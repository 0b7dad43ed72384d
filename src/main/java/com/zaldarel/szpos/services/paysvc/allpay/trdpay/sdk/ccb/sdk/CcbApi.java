/*
 * Sends payment requests to the bank's endpoint, building the URL from the target address plus the
 * parameter string and posting it through one lazily created, shared HTTP client. Every failure,
 * including an empty or "-1" reply, is logged and returned as an empty string instead of being
 * thrown.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *@describe 请求建行的API
 */
public class CcbApi {

    private static final Logger log = LoggerFactory.getLogger(CcbApi.class);

    private static CcbApi ccbApi;
    private final HttpClient httpClient;

    private CcbApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * The first call builds the client with timeout(6, 5, SECONDS) and caches the instance; later
     * calls return that same object.
     */
    public static CcbApi newCcbApi(){
        if(ccbApi != null){
            return ccbApi;
        }

        HttpClient httpClient = HttpClient.create().timeout(6, 5, TimeUnit.SECONDS);
        ccbApi = new CcbApi(httpClient);
        return ccbApi;
    }

    public String execute(String reqParas,String url) throws IOException{

        log.info("调用建行支付接口：{}, 请求参数：{}",url,reqParas);

        // The parameters travel in the URL after "?", not as a separate body argument.
        String endpoint = url + "?" + reqParas;

        String response = "";
        try {
            long startTime = System.currentTimeMillis();
            HttpRequest httpRequest = this.httpClient.newRequest(endpoint);
            httpRequest.header("Content-Type", "application/json");
            response = httpRequest.post(StringHandler.INSTANCE);
            // A blank reply or the literal "-1" counts as a network failure.
            if (StrKit.isBlank(response) || StrKit.equals(response, "-1"))
                throw new IOException("网络请求异常");
            log.info("调用建行支付接口耗时：{}, 响应结果：{}", Long.valueOf(System.currentTimeMillis() - startTime), response);
        } catch (Exception e) {
            log.error("处理建行请求发生异常：{}", e.getMessage());
            response = "";
        }
        return response;
    }

}
