/*
 * Turns each KuaishouPosApi.execute call into a signed HTTP POST and returns the parsed JSON
 * reply. newBizApi lazily builds one shared java.lang.reflect.Proxy around a single handler and
 * HttpClient, so all callers share that client. On each call, invoke fills any missing device
 * fields from AppLife and sets the business org code from the store's "KS" mapping. It then takes
 * the URL suffix and reply type from the request class's @API annotation, serializes the request,
 * signs it and posts it. A non-200 status or a missing mapping or annotation ends the call with an
 * exception instead of a reply.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.tripartite.kuaishou.req.KuaishouBaseReq;
import com.zaldarel.szpos.utils.codec.MD5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KuaishouPosProxy implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(KuaishouPosProxy.class);

    private final static Logger logger = LoggerFactory.getLogger(BizProxy.class);

    private final HttpClient httpClient;

    /**
     * Private, so instances come only from newBizApi.
     */
    private KuaishouPosProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only BaseReq is checked here, but the cast below needs a KuaishouBaseReq subclass, so
        // callers must pass one.
        if (args == null || args.length != 1 || !(args[0] instanceof BaseReq)) {
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }

        KuaishouBaseReq request = (KuaishouBaseReq) args[0];

        // Each device field is filled only when null, so values set by the caller are kept.
        if (request.getDevTime() == null) {
            request.setDevTime(new Date());
        }

        if (request.getOrgCode() == null) {
            request.setOrgCode(AppLife.getInstance().getOrgCode());
        }

        if (request.getPosNo() == null) {
            request.setPosNo(AppLife.getInstance().getPosNo());
        }

        if (request.getDevSn() == null) {
            request.setDevSn(AppLife.getInstance().getDevSN());
        }

        // Unlike the fields above, businessOrgCode is overwritten on every call with the value
        // from the "KS" entry.
        Map<String, StoreMapVO> orgMap = Services.getInstance().getStoreService().getStoreInfo().getOrgMap();

        StoreMapVO mapVO = orgMap.get("KS");

        if (mapVO == null) {
            throw new KuaishouOrgException("未找到门店映射编码");
        }

        request.setBusinessOrgCode(mapVO.getBusinessOrgCode());

        // The annotation supplies both the path appended to bizHost and the class the reply is
        // parsed into.
        API api = request.getClass().getAnnotation(API.class);

        if (api == null) {
            throw new IllegalArgumentException("请求参数需使用@API注解");
        }
        String bizHost = request.getBizHost();
        // The per-request connect and read timeouts are applied on top of the client defaults of 5
        // and 30 seconds.
        HttpRequest httpRequest = httpClient.newRequest(bizHost + api.value())
                .timeout(request.getConnectTimeout(), request.getReadTimeout());
        // Serialization comes after every field is filled, so the signed body includes the
        // defaults and businessOrgCode.
        String body = JSON.toJSONString(request);

        // sign = md5(md5(timestamp, nonce)[8..24], body)
        String timestamp = Long.valueOf(new Date().getTime()).toString();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The inner digest is lowercased and characters 8 through 23 (16 characters) are kept,
        // then combined with the body and lowercased again.
        String sign = MD5.encode(MD5.encode(timestamp, nonce).toLowerCase().substring(8, 24), body).toLowerCase();

        // The timestamp and nonce used in the signature are sent with it.
        httpRequest.header("Timestamp", timestamp);
        httpRequest.header("Nonce", nonce);
        httpRequest.header("Sign", sign);

        logger.info("快手发起请求：{}, 请求数据：{}", bizHost + api.value(), body);
        HttpResponse response = httpRequest.body(new StringBody(body)).post();

        // A Throwable is not declared by KuaishouPosApi.execute, so the proxy delivers it to the
        // caller wrapped in UndeclaredThrowableException, a RuntimeException. KuaishouOrgException
        // is unchecked and reaches the caller unwrapped.
        if (response.getResponseCode() != 200) {
            response.close();
            throw new Throwable("网络异常");
        }

        String bodyStr = StringHandler.INSTANCE.handle(response);
        logger.info("快手请求接口：{}, 返回数据：{}", bizHost + api.value(), bodyStr);
        // The caller's R must match api.type(), or the assignment at the call site fails with a
        // ClassCastException.
        return JSON.parseObject(bodyStr, api.type());
    }


    private static KuaishouPosApi kuaishouPosApi;

    /**
     * Synchronized so that concurrent first calls still create a single proxy.
     */
    public synchronized static KuaishouPosApi newBizApi() {
        if (kuaishouPosApi == null) {
            KuaishouPosProxy proxy = new KuaishouPosProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            kuaishouPosApi = (KuaishouPosApi) Proxy.newProxyInstance(KuaishouPosApi.class.getClassLoader(), new Class[]{KuaishouPosApi.class}, proxy);
        }
        return kuaishouPosApi;
    }

}
