/*
 * Serves the ypc member-service CrmApi as a JDK dynamic proxy: each interface call sends one
 * encrypted HTTP POST and parses the reply. newCrmApi builds the proxy once from device
 * configuration and caches it in a static field. invoke fills any blank terminal and store fields
 * on the request from AppLife, builds the URL from the configured host, the request class's @API
 * path and a random query value, then AES-encrypts the request as JSON. It decrypts the response
 * and parses it into a WarpRes whose payload type comes from the generic type argument on the
 * request class's superclass.
 */
package com.zaldarel.szpos.services.crm.hxtx;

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
import com.zaldarel.szpos.services.crm.ypcport.AESEncoder;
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

/**
 * ypc会员接口代理，此处自动补全请求参数并加解密
 */
public class YpcCrmProxy implements InvocationHandler {

    private final HttpClient httpClient;
    /**
     * Cached proxy returned by every later newCrmApi call.
     */
    private static com.zaldarel.szpos.services.crm.ypcport.CrmApi crmApi;
    /**
     * Set by newCrmApi, while invoke reads the key from configuration again on each call.
     */
    private static String secretKey;
    private final static Logger log = LoggerFactory.getLogger(YpcCrmProxy.class);

    private YpcCrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static com.zaldarel.szpos.services.crm.ypcport.CrmApi newCrmApi() {
        if (crmApi != null) {
            return crmApi;
        } else {
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            secretKey = devConf.getConf("ypcSecretKey");
            // Both the host and the secret key must be configured before the proxy is built; a
            // missing value raises a NullPointerException with this message.
            Objects.requireNonNull(devConf.getConf("ypcCrmHost"),"ypc会员接口通讯密钥未配置，重启收银程序或联系管理员");
            Objects.requireNonNull(secretKey,"ypc会员接口通讯密钥未配置，重启收银程序或联系管理员");
            // Client-wide timeouts of 5 and 30 seconds; invoke replaces them per request with the
            // request's own values.
            YpcCrmProxy proxy = new YpcCrmProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            crmApi = (com.zaldarel.szpos.services.crm.ypcport.CrmApi) Proxy.newProxyInstance(
                    com.zaldarel.szpos.services.crm.ypcport.CrmApi.class.getClassLoader(), new Class[]{com.zaldarel.szpos.services.crm.ypcport.CrmApi.class}, proxy);
            return crmApi;
        }

    }


    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Each proxied method must take exactly one argument, the request object.
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }
        Object arg = args[0];
        if (!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }
        BaseReq req = (BaseReq) arg;
        // Caller-supplied values win; AppLife fills only blank fields.
        if (StrKit.isBlank(req.getPosNo())) {
            req.setPosNo(AppLife.getInstance().getPosNo());
        }
        if (StrKit.isBlank(req.getDevSn())) {
            req.setDevSn(AppLife.getInstance().getDevSN());
        }
        if (StrKit.isBlank(req.getStoreCode())) {
            req.setStoreCode(AppLife.getInstance().getStoreInfo().getOrgCode());
        }
        if (StrKit.isBlank(req.getStoreName())) {
            req.setStoreName(AppLife.getInstance().getStoreInfo().getOrgName());
        }
        //请求类上的@API注解给出url的后半段
        API api = req.getClass().getAnnotation(API.class);
        if (api == null) {
            throw new Throwable("请求参数需使用@API注解");
        }
        // Configuration is read on every call, so a changed host or key takes effect without
        // rebuilding the proxy.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String host = devConf.getConf("ypcCrmHost");
        // A dash-free UUID makes each URL unique and links the request and response log lines.
        String random = UUID.randomUUID().toString().replace("-", "");
        HttpRequest req1 = this.httpClient.newRequest(host + api.value()+ "?random=" + random);
        req1.timeout(req.getConnectTimeout(), req.getReadTimeout());
        req1.header("Content-Type", "application/json; charset=utf-8");
        req1.header("User-Agent", "sz-pos");

        // The request is logged as plaintext before encryption.
        String originPlainText = JSON.toJSONString(req);
        log.info("YPCPort接口调用[{}]-[{}]：{}",host + api.value(),random,originPlainText);
        DevConfVO devConf1 = Services.getInstance().getDeviceService().getDevConf();
        AESEncoder encoder=new AESEncoder(devConf1.getConf("ypcSecretKey"));
        String cipherText = encoder.encode(originPlainText);

        HttpResponse res = req1.body(new StringBody(cipherText)).post();
        // Any status other than 200 fails before the body is read or decrypted.
        if (res.getResponseCode() != 200) {
            throw new Throwable("网络异常");
        }
        String cipherText2 =  StringHandler.INSTANCE.handle(res);

        String originPlainText2 = encoder.decode(cipherText2);
        log.info("YPCPort接口响应[{}]-[{}]：{}",host + api.value(),random,originPlainText2);

        // Uses the first type argument of the request's generic superclass as WarpRes's payload
        // type; for a request class extending BaseReq<Foo>, the result is parsed as WarpRes<Foo>.
        WarpRes warp = JSON.parseObject(originPlainText2, new ParameterizedTypeImpl(new Type[]{findType(req.getClass()).getActualTypeArguments()[0]}, null, WarpRes.class));
        return warp;
    }

    /**
     * 向上查找父类的泛型类型
     * @param clazz bean的Class类型
     * @return 该bean泛型父类ParameterizedType类型
     */
    private static ParameterizedType findType(Class<?> clazz) {
        // Climbs the hierarchy until it finds a superclass declared with type arguments, so
        // requests can extend intermediate non-generic classes.
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        } else {
            return findType(clazz.getSuperclass());
        }

    }
}
