package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.sdk;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银盛网关调用：参数串（CommonUtil.mapToString 的结果）逐项 URL 编码后以表单 POST 到网关，返回响应文本
 */
public class YseApi {

    private static final Logger log = LoggerFactory.getLogger(YseApi.class);

    private static final HttpClient httpClient = HttpClient.create().timeout(6, 30, TimeUnit.SECONDS);

    public static String execute(String param, String url) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String kv : param.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(kv, 0, i + 1).append(URLEncoder.encode(kv.substring(i + 1), "UTF-8"));
        }
        log.info("调用银盛支付接口：{}, 请求参数：{}", url, param);
        String response = httpClient.newRequest(url)
                .body(new StringBody(new Header("Content-Type", "application/x-www-form-urlencoded;charset=utf-8"), form.toString()))
                .post(StringHandler.INSTANCE);
        log.info("调用银盛支付接口：{}, 响应结果：{}", url, response);
        return response;
    }
}
