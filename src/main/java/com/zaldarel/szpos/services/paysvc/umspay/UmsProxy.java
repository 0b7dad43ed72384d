/*
 * Turns calls on the UmsApi interface into signed HTTP requests. newUmsApi builds one JDK dynamic
 * proxy on first use, backed by a single HttpClient with configured timeouts, and returns that
 * same instance on every later call. On each call, invoke reads the gateway URL, credentials, and
 * merchant and terminal codes from device configuration, fills them into the request, and signs it
 * into an OPEN-BODY-SIG Authorization header. It then sends the request as GET query parameters or
 * a JSON POST body, as the request class's UmsAPI annotation says, and parses the reply into that
 * annotation's response type.
 */
package com.zaldarel.szpos.services.paysvc.umspay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.http.parameter.URLEncodedParameter;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.umspay.api.UmsAPI;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsBaseReq;
import com.zaldarel.szpos.services.paysvc.umspay.utils.UmsUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UmsProxy implements InvocationHandler {

    /**
     * Lazily created shared proxy; only newUmsApi, which is synchronized, writes it.
     */
    private static UmsApi UmsApi;
    private static final Logger log = LoggerFactory.getLogger(UmsProxy.class);

    private final HttpClient httpClient;

    private UmsProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only a call with exactly one UmsBaseReq argument is handled; anything else falls through
        // to the IllegalArgumentException.
        if (args != null && args.length == 1) {
            Object request = args[0];
            if (request instanceof UmsBaseReq) {
                UmsBaseReq req = (UmsBaseReq) request;

                String appId = Services.getInstance().getDeviceService().getDevConf().getConf("umsAppId");
                String secret = Services.getInstance().getDeviceService().getDevConf().getConf("umsSecret");
                String url = Services.getInstance().getDeviceService().getDevConf().getConf("umsUrl");
                String merchantCode = Services.getInstance().getDeviceService().getDevConf().getConf("umsMerchantCode");
                String terminalCode = Services.getInstance().getDeviceService().getDevConf().getConf("terminalCode");

                // Each request class must carry UmsAPI, which gives the URL path, the HTTP method
                // and the response class.
                UmsAPI anno = req.getClass().getAnnotation(UmsAPI.class);
                HttpRequest post = httpClient.newRequest(url + anno.value());
                post.header("Content-type", "application/json");

                // These overwrite any merchant or terminal code the caller set, and are filled in
                // before signing so the request is complete when generateSignature reads it.
                req.setMerchantCode(merchantCode);
                req.setTerminalCode(terminalCode);

                // The same nonce and timestamp go into both the signature and the header, so they
                // must not be regenerated between the two.
                String nonce = Randoms.getRandomNum(18);
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                post.header("Authorization","OPEN-BODY-SIG AppId=\"" + appId + "\"," +
                        "Timestamp=\"" + timestamp + "\"," +
                        "Nonce=\"" + nonce + "\"," +
                        "Signature=\"" + UmsUtil.generateSignature(req, secret, nonce, timestamp, appId) + "\"");

                List<Field> fields = ReflectUtils.getDeclaredFields(req.getClass());

                HttpResponse res;

                Charset charset = Charset.forName("UTF-8");
                // For GET, each non-null declared field becomes a URL-encoded query parameter,
                // named by its JSONField name when present, else by the field name.
                if (anno.httpType().equals("GET")) {
                    for (Field field : fields) {
                        String key = field.getName();
                        JSONField field1 = field.getAnnotation(JSONField.class);
                        if (field1 != null) {
                            key = field1.name();
                        }
                        Object value = field.get(req);
                        if (value != null) {
                            post.parameter(new URLEncodedParameter(key, String.valueOf(value), charset));
                        }
                    }
                    log.info("银联商务发起请求：{}, 请求数据：{}", anno.value(), post.getRequestURL().toString());
                    res = post.get();
                } else {
                    // For POST the whole request, merchant and terminal codes included, is
                    // serialized with fastjson as the body.
                    String json = JSON.toJSONString(req);
                    log.info("银联商务发起请求：{}, 请求数据：{}", anno.value(), json);
                    res = post.body(new StringBody(new Header("Content-Type", "application/json"), json)).post();
                }
                String responseBody = StringHandler.INSTANCE.handle(res);
                log.info("银联商务请求响应：{}, 返回数据：{}", anno.value(), responseBody);
                // The caller casts this object to the response class it expects, so the
                // annotation's type must match that cast.
                return JSON.parseObject(responseBody, anno.type());
            }
        }
        throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
    }



    /**
     * Connection and wait timeouts come from pay mode "24" and are fixed when the proxy is first
     * built; later configuration changes do not affect the cached client.
     */
    public synchronized static UmsApi newUmsApi() {
        if (UmsApi == null) {//首次调用时创建代理实例
            PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode("24");
            int connectTimeout = payModeVO.getInt("connect_timeout");
            int waitTimeout = payModeVO.getInt("wait_timeout");

            // The -9999 result falls back to 2 seconds to connect and 5 seconds to wait.
            connectTimeout = connectTimeout == -9999 ? 2 : connectTimeout;
            waitTimeout = waitTimeout == -9999 ? 5 : waitTimeout;

            UmsProxy umsProxy = new UmsProxy(HttpClient.create().timeout(connectTimeout, waitTimeout, TimeUnit.SECONDS));
            UmsApi = (UmsApi) Proxy.newProxyInstance(UmsApi.class.getClassLoader(),
                    new Class<?>[]{UmsApi.class}, umsProxy);
        }
        return UmsApi;
    }

}
