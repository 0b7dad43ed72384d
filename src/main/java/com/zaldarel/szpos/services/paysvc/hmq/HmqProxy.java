/*
 * Dynamic proxy handler that turns each call on the HmqApi interface into one HTTP request to the
 * Hmq gateway. invoke takes the single request object and reads the endpoint path, HTTP method and
 * response type from its HmqAPI annotation. It fills in the app id and signs the request with the
 * secret, both taken from device configuration. It then sends the request as URL parameters for
 * GET or as a JSON body otherwise, and parses the response text into the annotated type. newYiApi
 * builds one shared proxy lazily and returns the same one on every later call.
 */
package com.zaldarel.szpos.services.paysvc.hmq;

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
import com.zaldarel.szpos.services.paysvc.hmq.api.HmqAPI;
import com.zaldarel.szpos.services.paysvc.hmq.req.HmqBaseReq;
import com.zaldarel.szpos.services.paysvc.hmq.utils.HmqPayUtil;
import com.zaldarel.szpos.utils.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HmqProxy implements InvocationHandler {

    private static HmqApi yiApi;

    private final static Logger log = LoggerFactory.getLogger(HmqProxy.class);

    private final HttpClient httpClient;

    private HmqProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
        Object arg0 = null;
        if (args == null ||
                args.length != 1 || !((arg0 = args[0]) instanceof HmqBaseReq)) {
            // Exactly one argument, an HmqBaseReq, is required; anything else fails before any
            // configuration is read.
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }
        HmqBaseReq baseReq = (HmqBaseReq) arg0;
        // App id, secret and URL are read on every call, so configuration changes apply to the
        // next request.
        String appId = Services.getInstance().getDeviceService().getDevConf().getConf("hmqAppId");
        String secret = Services.getInstance().getDeviceService().getDevConf().getConf("hmqSecret");
        String hmqUrl = Services.getInstance().getDeviceService().getDevConf().getConf("hmqUrl");
        HmqAPI hmqApi = baseReq.getClass().getAnnotation(HmqAPI.class);
        // The request class must carry an HmqAPI annotation; its value is appended to the
        // configured hmqUrl.
        HttpRequest request = httpClient.newRequest(hmqUrl + hmqApi.value());
        request.header("Content-type", "application/x-www-form-urlencoded");
        //添加appId
        baseReq.setAppid(appId);
        // The app id is set first and the sign last, so the sign is computed over a request that
        // already carries the app id.
        String sign = HmqPayUtil.generateSign(baseReq, secret);
        baseReq.setSign(sign);
        List<Field> fields = ReflectUtils.getDeclaredFields(baseReq.getClass());
        HttpResponse response;
        Charset charset = Charset.forName("UTF-8");
        if (hmqApi.httpType().equals("GET")) {
            for (Field field : fields) {
                String name = field.getName();
                // GET keys use the JSONField name when one is present, matching the names the POST
                // JSON uses; fields whose value is null are left out.
                JSONField annotation = field.getAnnotation(JSONField.class);
                if (annotation != null) {
                    name = annotation.name();
                }
                if (field.get(baseReq) != null) {
                    request.parameter(new URLEncodedParameter(name, String.valueOf(field.get(baseReq)), charset));
                }
            }
            log.info("好码齐发起请求：{}, 请求数据：{}", hmqApi.value(), request.getRequestURL().toString());
            response = request.get();
        } else {
            String payJson = JSON.toJSONString(baseReq);
            log.info("好码齐发起请求：{}, 请求数据：{}", hmqApi.value(), payJson);
            response = request.body(new StringBody(new Header("Content-Type","application/json")
                    ,payJson)).post();
        }
        String text = StringHandler.INSTANCE.handle(response);
        log.info("好码齐请求响应：{}, 返回数据：{}", hmqApi.value(), text);
        return JSON.parseObject(text, hmqApi.type());

    }

    /**
     * Synchronized so that concurrent first calls build only one proxy. Timeouts default to 2 and
     * 5 seconds when the setting is -9999, and they are read only once, so the cached proxy
     * ignores later changes.
     */
    public static synchronized HmqApi newYiApi() {
        if (yiApi == null) {
            PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode("39");
            int connectTimeOut = payModeVO.getInt("connect_timeout");
            int timeOut = payModeVO.getInt("wait_timeout");
            //连接超时默认2秒
            connectTimeOut = connectTimeOut == -9999 ? 2 : connectTimeOut;
            //响应超时默认5秒
            timeOut = timeOut == -9999 ? 5: timeOut;
            HttpClient httpClient = HttpClient.create().timeout(connectTimeOut, timeOut, TimeUnit.SECONDS);
            HmqProxy swiftProxy = new HmqProxy(httpClient);
            yiApi = (HmqApi) Proxy.newProxyInstance(HmqApi.class.getClassLoader(), new Class[]{HmqApi.class}, swiftProxy);
        }
        return yiApi;
    }
}
