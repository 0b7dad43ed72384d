/*
 * Implements CrmApi through a JDK dynamic proxy that turns each execute call into an encrypted
 * HTTP POST. newCrmApi reads the secret key, builds the proxy once and caches it statically.
 * invoke fills blank store and device fields on the request, builds the URL from device config
 * plus the API annotation path, encrypts the JSON body with AESEncoder, then decrypts the reply
 * and parses it as WarpRes of the type argument found on the request's generic superclass.
 */
package com.zaldarel.szpos.services.crm.ypcport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.utils.StrKit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CrmProxy implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(CrmProxy.class);

    private final HttpClient httpClient;

    /**
     * Once set, newCrmApi returns it without rereading configuration, so the key stays as first
     * read.
     */
    private static CrmApi crmApi;

    private static String secretKey;

    private CrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static CrmApi newCrmApi() {

        if (crmApi != null) {
            return crmApi;
        }

        DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();

        // crmSecretKey wins; ypcSecretKey is read only when the first is absent.
        secretKey = conf.getConf("crmSecretKey");
        if (Objects.isNull(secretKey)) {
            secretKey = conf.getConf("ypcSecretKey");
        }

        // With neither key this throws NullPointerException and crmApi stays null, so a later call
        // tries again.
        Objects.requireNonNull(secretKey, "会员接口通讯密钥未配置，重启收银程序或联系管理员");

        InvocationHandler handler = new CrmProxy(HttpClient.create()
                .timeout(5, 30, TimeUnit.SECONDS));

        return crmApi = (CrmApi) Proxy.newProxyInstance(CrmApi.class.getClassLoader(),
                new Class[]{CrmApi.class}, handler);
    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Every CrmApi method takes exactly one argument, so any other count is rejected.
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }

        Object arg = args[0];

        if (!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }

        BaseReq request = (BaseReq) arg;

        // Only blank fields are filled from AppLife, so values the caller set are kept.
        if (StrKit.isBlank(request.getPosNo())) {
            request.setPosNo(AppLife.getInstance().getPosNo());
        }
        if (StrKit.isBlank(request.getDevSn())) {
            request.setDevSn(AppLife.getInstance().getDevSN());
        }
        if (StrKit.isBlank(request.getStoreCode())) {
            request.setStoreCode(AppLife.getInstance().getStoreInfo().getOrgCode());
        }
        if (StrKit.isBlank(request.getStoreName())) {
            request.setStoreName(AppLife.getInstance().getStoreInfo().getOrgName());
        }


        // The concrete request class must carry API, since its value gives the URL path.
        API annotation = request.getClass().getAnnotation(API.class);
        if (annotation == null) {
            throw new Throwable("请求参数需使用@API注解");
        }

        // Read on every call, with ypcCrmHost as fallback.
        String host = Services.getInstance().getDeviceService().getDevConf().getConf("crmHost");
        if (Objects.isNull(host)) {
            host = Services.getInstance().getDeviceService().getDevConf().getConf("ypcCrmHost");
        }

        // Yields 32 hex characters, sent as a query parameter and used to pair the request and
        // response log lines.
        String reqId = UUID.randomUUID().toString().replace("-", "");
        HttpRequest httpRequest
                = httpClient.newRequest(host + annotation.value() + "?random=" + reqId);
        httpRequest.timeout(request.getConnectTimeout(), request.getReadTimeout());
        httpRequest.header("Content-Type", "application/json; charset=utf-8");
        httpRequest.header("User-Agent", "sz-pos");

        String content = JSON.toJSONString(request);
        log.info("YPCPort接口调用[{}]-[{}]：{}", host + annotation.value(), reqId, content);

        AESEncoder encoder = new AESEncoder(secretKey);

        content = encoder.encode(content);

        HttpResponse response = httpRequest.body(new StringBody(content)).post();

        // Any status other than 200 fails before the body is read.
        if (response.getResponseCode() != 200) {
            throw new Throwable("网络异常");
        }

        content = StringHandler.INSTANCE.handle(response);
        content = encoder.decode(content);
        log.info("YPCPort接口响应[{}]-[{}]：{}", host + annotation.value(), reqId, content);
        // For a request class extending BaseReq<Foo>, findType gives BaseReq<Foo>, so the reply is
        // parsed as WarpRes<Foo>.
        ParameterizedType type = findType(request.getClass());
        ParameterizedTypeImpl rt = new ParameterizedTypeImpl(new Type[]{type.getActualTypeArguments()[0]}, null, WarpRes.class);
        return JSON.parseObject(content, rt);
    }

    /**
     * Walks up until a parameterized superclass appears; a class with none reaches Object, then
     * null, and throws NullPointerException.
     */
    private static ParameterizedType findType(Class<?> baseClass) {
        Type genericSuperclass = baseClass.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return (ParameterizedType) genericSuperclass;
        } else {
            return findType(baseClass.getSuperclass());
        }
    }


}
