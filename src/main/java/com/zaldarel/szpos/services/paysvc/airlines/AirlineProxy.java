/*
 * Provides a lazily created, shared dynamic proxy for AirlineApi whose handler turns each request
 * object into a signed JSON POST. invoke reads the @API annotation on the request class for the
 * URL path suffix and the response type, stamps the configured store code, signs the body, posts
 * it and parses the envelope plus its data field into that type. Non-200 replies or an unparsable
 * envelope raise IOException, which AirlinePayMode treats as a network failure. URL, store code
 * and keys are read from pay mode 33 on every call, but timeouts are fixed when the proxy is first
 * built.
 */
package com.zaldarel.szpos.services.paysvc.airlines;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.airlines.req.BaseReq;
import com.zaldarel.szpos.services.paysvc.airlines.res.BaseRes;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AirlineProxy implements InvocationHandler {
    private static final Logger log = LoggerFactory.getLogger(AirlineProxy.class);
    /**
     * Cached proxy, built once and reused for every later call.
     */
    private static AirlineApi airlineApi;

    private final HttpClient httpClient;

    private AirlineProxy(HttpClient httpClient){
        this.httpClient = httpClient;
    }

    /**
     * Only the first call checks that url, extendSecretKey and merchAppId are configured and
     * builds the HTTP client; later configuration changes to timeouts do not reach the cached
     * client.
     */
    public static AirlineApi newAirlineApi() {
        if (airlineApi == null) {
            PayModeVO payMode = PayService.getInstance().getPayMode("33");
            Objects.requireNonNull(payMode.getParam("url"), "接口地址不能为空!");
            Objects.requireNonNull(payMode.getParam("extendSecretKey"), "密钥不能为空!");
            Objects.requireNonNull(payMode.getParam("merchAppId"), "商户APPID不能为空!");

            int connectTimeout = payMode.getInt("connect_timeout");
            int waitTimeout  = payMode.getInt("wait_timeout");
            // Unset (-9999) timeouts default to 2 seconds to connect and 5 seconds to wait.
            HttpClient httpClient = HttpClient.create().timeout(
                    connectTimeout == -9999?2:connectTimeout,
                    waitTimeout == -9999?5:waitTimeout,
                    TimeUnit.SECONDS);
            AirlineProxy akaProxy = new AirlineProxy(httpClient);
            airlineApi = (AirlineApi) Proxy.newProxyInstance(AirlineProxy.class.getClassLoader(),
                    new Class[]{AirlineApi.class}, akaProxy);
        }
        return airlineApi;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Every AirlineApi call must pass exactly one BaseReq, because the request class carries
        // the path and response type.
        if (args == null || args.length != 1 || !(args[0] instanceof BaseReq)) {
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }

        BaseReq req = (BaseReq) args[0];
        API api = req.getClass().getAnnotation(API.class);
        PayModeVO payMode = PayService.getInstance().getPayMode("33");
        String storeCode = payMode.getParam("storeCode");
        // The store code is set before serialization so it is part of the signed body.
        req.setStoreCode(storeCode);
        String url = payMode.getParam("url") + api.value();
        // This exact string is both signed and sent, so it must not be re-serialized between
        // signing and posting.
        String bodyJson = JSON.toJSONString(req);

        HttpRequest httpRequest = httpClient.newRequest(url);
        signAndSetHttpHeader(httpRequest, payMode, bodyJson);

        log.info("调用航天支付接口请求：{}, {}", url, bodyJson);
        HttpResponse httpResponse = null;
        try {
            httpResponse = httpRequest.body(new StringBody(new Header("Content-Type", "application/json"), bodyJson)).post();
            if (httpResponse.getResponseCode() != 200) {
                throw new IOException("网络异常");
            } else {
                String resStr = StringHandler.INSTANCE.handle(httpResponse);
                log.info("调用航天支付接口响应：{}, {}", url, resStr);
                BasicResponse basicResponse = JSON.parseObject(resStr, BasicResponse.class);
                if(Objects.isNull(basicResponse)) {
                    throw new IOException("网络异常");
                } else {
                    // 业务数据位于 data 字段，按接口声明的类型解析
                    JSONObject jsonObject = JSON.parseObject(resStr);
                    // A blank data field becomes "{}", so callers still get a response object
                    // carrying the success flag and message.
                    String dataStr = StrKit.defaultIfBlank(jsonObject.getString("data"), "{}");
                    BaseRes baseRes = (BaseRes) JSON.parseObject(dataStr, api.type());
                    // Success requires all three envelope checks: the success flag, code 0 and
                    // status 200.
                    boolean success = basicResponse.isSuccess() && Objects.equals(0, basicResponse.getCode()) && Objects.equals(200, basicResponse.getStatus());
                    baseRes.setSuccess(success);
                    baseRes.setMessage(handleMessage(basicResponse.getMessage()));

                    return baseRes;
                }
            }
        } finally {
            // The response is closed on every path, including when an IOException is thrown.
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
    }

    private void signAndSetHttpHeader(HttpRequest httpRequest, PayModeVO payMode, String body) throws NoSuchAlgorithmException, InvalidKeyException {
        String merchAppId = payMode.getParam("merchAppId");
        String extendSecretKey = payMode.getParam("extendSecretKey");

        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed text is the body, then "#accessKeyId=" with the app id, then "#timestamp="
        // with the same millisecond value sent in the header.
        String signStr = String.format("%s#accessKeyId=%s#timestamp=%s", body, merchAppId, timestamp);
        Mac mac = Mac.getInstance("HmacSHA256");
        // The secret key bytes are taken as UTF-8 and used directly as the HMAC-SHA256 key.
        mac.init(new SecretKeySpec(extendSecretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] data = mac.doFinal(signStr.getBytes(StandardCharsets.UTF_8));

        StringBuilder sign = new StringBuilder();
        for (byte item : data) {
            String hex = Integer.toHexString(item & 0xFF);
            // Each byte is written as two lowercase hex digits, so a byte of 0x0A becomes "0a"
            // rather than "a".
            if (hex.length() == 1) {
                sign.append('0');
            }
            sign.append(hex);
        }

        httpRequest.header("accessKeyId", merchAppId);
        httpRequest.header("timestamp", timestamp);
        httpRequest.header("sign", sign.toString());
    }

    private String handleMessage(String message) {
        // An empty message, or one starting with the "number can not be greater than" text, is
        // replaced by a fixed pay-code-invalid message; other messages pass through unchanged.
        if(StrKit.isEmpty(message) || message.startsWith("number can not be greater than")) {
            return "付款码无效";
        }

        return message;
    }
}
