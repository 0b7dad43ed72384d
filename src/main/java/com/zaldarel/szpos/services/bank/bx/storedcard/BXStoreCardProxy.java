/*
 * Turns stored-card request objects into form posts and parses each JSON reply into the response
 * class named on the request's annotation. newBXStoreCardApi builds one dynamic proxy of
 * BXStoreCardApi, and every execute call on it lands in invoke. invoke reads the endpoint url from
 * pay mode "36" and the IMEI and terminal number from device config. It then flattens the request
 * with toParameters, posts it and converts the body. The HTTP client and its timeouts are fixed
 * when the singleton is first created.
 */
package com.zaldarel.szpos.services.bank.bx.storedcard;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpClientFactory;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.bank.bx.storedcard.annotation.BXStoreCardAPI;
import com.zaldarel.szpos.services.bank.bx.storedcard.obj.req.BaseReq;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BXStoreCardProxy implements InvocationHandler {
    private static final Logger log = LoggerFactory.getLogger(BXStoreCardProxy.class);

    private final HttpClient httpClient;
    /**
     * Shared proxy returned by every newBXStoreCardApi call after the first, guarded by that
     * method's class lock.
     */
    private static BXStoreCardApi instance;

    private BXStoreCardProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // execute takes exactly one argument, so this also rejects Object methods with no
        // arguments, such as toString, called on the proxy.
        if (Objects.isNull(args) || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }

        // Pay mode and device config are read on every call, so url, IMEI and terminal changes
        // apply without rebuilding the proxy.
        PayModeVO vo = PayService.getInstance().getPayMode("36");
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        if (Objects.isNull(vo)) {
            throw new IllegalArgumentException("支付方式为空！");
        }
        String imei = devConf.getConf("bxIemi");
        String terminalNo = devConf.getConf("bxTerminalNo");
        String url = vo.getParam("url");

        BaseReq req = (BaseReq) args[0];
        BXStoreCardAPI annotation = req.getClass().getAnnotation(BXStoreCardAPI.class);
        // Precondition: the request class carries BXStoreCardAPI. Its value is appended to the
        // configured url as is, so any path separator must already be in one of the two.
        HttpRequest httpRequest = httpClient.newRequest(url + annotation.value());
        HttpResponse response = null;
        try {
            // IMEI and vtermno are put after the fields are flattened, so they overwrite any
            // request field of the same name.
            Map<String, String> parameters = toParameters(req);
            parameters.put("IMEI",imei);
            parameters.put("vtermno",terminalNo);
            // card track data is masked in the log
            Map<String, String> logParameters = new HashMap<>(parameters);
            if (logParameters.containsKey("vtrack2")) logParameters.put("vtrack2", "***");
            log.info("示例商超储值卡支付：{}，请求:{}", url + annotation.value(), logParameters.toString());
            response = httpRequest.parameter(parameters).post();

            if (response.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("网络异常");
            }
            String rspBody = StringHandler.INSTANCE.handle(response);
            log.info("示例商超储值卡支付：{}，响应:{}", url + annotation.value(), rspBody);
            // The caller's T is inferred from its assignment target, so if annotation.type() is a
            // different class the caller gets a ClassCastException at that assignment.
            return JSON.parseObject(rspBody).toJavaObject(annotation.type());
        } finally {
            if (Objects.nonNull(response)) response.close();
        }
    }

    /**
     * Lazily builds the singleton and is synchronized so that concurrent first calls create one
     * proxy. Timeouts are read only here, so later pay-mode edits don't reach the cached client.
     */
    public synchronized static BXStoreCardApi newBXStoreCardApi() {
        if (Objects.nonNull(instance)) return instance;
        PayModeVO vo = Services.getInstance().getPayService().getPayMode("36");
        int connect_timeout = vo.getInt("connect_timeout");
        int wait_timeout = vo.getInt("wait_timeout");
        // -9999 means the value is not configured
        connect_timeout = connect_timeout == -9999 ? 2 : connect_timeout;
        wait_timeout = wait_timeout == -9999 ? 5 : wait_timeout;
        BXStoreCardProxy uap = new BXStoreCardProxy(HttpClientFactory.create().timeout(connect_timeout, wait_timeout, TimeUnit.SECONDS));
        instance = (BXStoreCardApi) Proxy.newProxyInstance(BXStoreCardApi.class.getClassLoader(), new Class[]{BXStoreCardApi.class}, uap);
        return instance;
    }


    @SneakyThrows
    public static Map<String, String> toParameters(Object object) throws IllegalAccessException {
        Map<String, String> parameters = new HashMap<>();
        // getDeclaredFields returns only the fields declared on the concrete class, so fields
        // inherited from BaseReq are not sent.
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            Object value = field.get(object);
            // vmemo1 and vtrack2 are sent without URL encoding
            if (StrKit.equals(name, "vmemo1")) {
                if (Objects.isNull(value)) continue;
                parameters.put(name, value.toString());
                continue;
            }

            if (StrKit.equals(name,"vtrack2")){
                if (Objects.isNull(value)) continue;
                parameters.put(name, value.toString());
                continue;
            }

            if (Objects.isNull(value)) continue;
            // Example: "a b&c" becomes "a+b%26c". String.valueOf(UTF_8) yields the charset name
            // "UTF-8".
            parameters.put(name, URLEncoder.encode(value.toString(), String.valueOf(StandardCharsets.UTF_8)));
        }
        return parameters;
    }

}
