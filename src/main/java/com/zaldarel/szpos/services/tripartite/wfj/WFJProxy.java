/*
 * Implements WFJApi as a JDK dynamic proxy that sends each request as signed JSON over HTTP.
 * newWFJApi lazily builds one shared proxy, and the constructor checks that pay mode 26 has url,
 * extendSecretKey and merchAppId. Each invoke rereads pay mode 26 and joins its url with the
 * request's @API path. It then adds signed headers, posts the request as JSON and parses the reply
 * into a WFJResult typed from the request's generic superclass.
 */
package com.zaldarel.szpos.services.tripartite.wfj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.Header;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.tripartite.wfj.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;
import com.zaldarel.szpos.services.tripartite.wfj.utils.RSAUtils;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WFJProxy implements InvocationHandler {

    private final HttpClient httpClient;
    /**
     * Stays null until a construction succeeds, so a failed configuration check is retried on the
     * next newWFJApi call.
     */
    private static WFJApi wfjApi;
    private static final Logger log = LoggerFactory.getLogger(WFJProxy.class);

    private WFJProxy(HttpClient httpClient) {
        PayModeVO vo = PayService.getInstance().getPayMode("26");
        Objects.requireNonNull(vo.getParam("url"), "接口地址不能为空!");
        Objects.requireNonNull(vo.getParam("extendSecretKey"), "密钥不能为空!");
        Objects.requireNonNull(vo.getParam("merchAppId"), "商户APPID不能为空!");
        this.httpClient = httpClient;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Anything other than a single BaseReq argument, including proxy calls made with no
        // arguments, falls through to the IllegalArgumentException at the end.
        if (args != null && args.length == 1) {
            Object arg = args[0];
            if (arg instanceof BaseReq) {
                BaseReq req = (BaseReq) arg;
                // The request class must carry @API; with a configured url B and an @API value /p,
                // the request is posted to B/p.
                API api = req.getClass().getAnnotation(API.class);
                PayModeVO payModeVO = PayService.getInstance().getPayMode("26");
                String url = payModeVO.getParam("url") + api.value();
                HttpRequest httpRequest = httpClient.newRequest(url);
                setHttpHead(httpRequest, payModeVO);
                log.info("调用王府井接口请求：{}, {}", url, JSON.toJSONString(req));
                HttpResponse httpResponse = null;
                try {
                    httpResponse = httpRequest.body(new StringBody(new Header("Content-Type", "application/json"), JSON.toJSONString(req))).post();
                    // A non-200 status becomes an IOException for the caller, and the finally
                    // block still closes the response.
                    if (httpResponse.getResponseCode() != 200) {
                        throw new IOException("网络异常");
                    }
                    String res = StringHandler.INSTANCE.handle(httpResponse);
                    log.info("调用王府井接口响应：{}, {}", url + api.value(), res);
                    // For the useCouon path, every occurrence of the text data, whether in keys or
                    // in values, becomes data1 before parsing.
                    if(StrKit.equals(api.value(),"/pos-wfjStore/wfjStore/useCouon") ){
                        res = res.replace("data","data1");
                    }
                    // Builds the type WFJResult<R>, where R is the first type argument of the
                    // request's nearest parameterized superclass, so a request extending
                    // BaseReq<X> yields WFJResult<X>.
                    return JSON.parseObject(res, new ParameterizedTypeImpl(new Type[]{ findType(req.getClass()).getActualTypeArguments()[0]}, null, WFJResult.class));
                } finally {
                    if (httpResponse != null) {
                        httpResponse.close();
                    }
                }
            }
        }
        throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
    }

    /**
     * Synchronized so that concurrent first calls build only one proxy; the HTTP client is given
     * timeouts of 5 and 30 seconds.
     */
    public static synchronized WFJApi newWFJApi() {
        if (wfjApi == null) {
            WFJProxy wfjProxy = new WFJProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            wfjApi = (WFJApi) Proxy.newProxyInstance(WFJApi.class.getClassLoader(), new Class[]{WFJApi.class}, wfjProxy);
        }
        return wfjApi;
    }

    private void setHttpHead(HttpRequest httpRequest, PayModeVO vo) throws Exception {
        String appId = vo.getParam("merchAppId");
        String extendSecretKey = vo.getParam("extendSecretKey");
        String signType = "rsa";
        // Unix time in seconds, used in both the header and the signed string so that the two
        // match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String version = "V1";
        String isEncrypt = "false";
        httpRequest.header("appId", appId);
        httpRequest.header("signType", signType);
        httpRequest.header("timestamp", timestamp);
        httpRequest.header("version", version);
        httpRequest.header("isEncrypt", isEncrypt);
        // TreeMap sorts the keys, so for app id A and time T the signed string is
        // appId=A&isEncrypt=false&signType=rsa&timestamp=T&version=V1.
        Map<String, String> signMap = new TreeMap<>();
        signMap.put("appId", appId);
        signMap.put("signType", signType);
        signMap.put("timestamp", timestamp);
        signMap.put("version", version);
        signMap.put("isEncrypt", isEncrypt);
        String extendSignStr = mapToString(signMap);
        String extendSign = RSAUtils.sign(extendSignStr, extendSecretKey);
        httpRequest.header("signature", extendSign);
    }

    /**
     * Joins entries in the map's iteration order as key=value, with & only between entries; an
     * empty map gives an empty string.
     */
    private static String mapToString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            sb.append(next.getKey()).append("=").append(next.getValue());
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }


    /**
     * Climbs the superclass chain until a parameterized generic superclass appears, so a
     * non-generic subclass of a BaseReq<X> subclass still resolves to X. The request type must
     * have such an ancestor.
     */
    private static ParameterizedType findType(Class<?> someClass) {
        Type superclass = someClass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return (ParameterizedType) superclass;
        } else {
            return findType(someClass.getSuperclass());
        }
    }
}
