/*
 * Implements CrmApi through a dynamic proxy. Each execute call is checked, given a timestamp and
 * nonce, and AES-encrypted with the configured key and an IV derived from those headers. The
 * encrypted body is then posted, and the reply is decrypted and parsed into the type @API names.
 */
package com.zaldarel.szpos.services.crm.szcrm;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.szcrm.obj.BaseReq;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Proxy handler behind CrmApi. Each execute call becomes one encrypted JSON POST to devconf
 * crmHost, named by the request's @API value in the Api-Name header, as ExternalProxy does.
 */
public class CrmProxy implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(CrmProxy.class);

    private static CrmApi crmApi;

    private final HttpClient httpClient;

    private CrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Synchronized so that concurrent first calls build only one proxy; the client is given
     * timeout values of 5 and 30 seconds.
     */
    public synchronized static CrmApi newCrmApi() {
        if (crmApi == null) {
            CrmProxy invoker = new CrmProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            crmApi = (CrmApi) Proxy.newProxyInstance(CrmApi.class.getClassLoader(), new Class[]{CrmApi.class}, invoker);
        }
        return crmApi;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Every proxied method lands here, including toString and hashCode, which arrive with no
        // arguments and are rejected.
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }
        Object arg = args[0];
        if (!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }
        BaseReq req = (BaseReq) arg;
        // Read from the request's runtime class; it supplies both the Api-Name header and the
        // class the reply is parsed into.
        API api = req.getClass().getAnnotation(API.class);
        if (api == null) {
            // Throwable, and the IOException thrown below, are checked exceptions that execute
            // does not declare, so callers receive them wrapped in UndeclaredThrowableException.
            throw new Throwable("请求参数需使用@API注解");
        }
        DevConfVO conf = Services.getInstance().getDeviceService().getDevConf();
        String host = conf.getConf("crmHost");
        String secretKey = conf.getConf("crmSecretKey");
        StrKit.requireNonBlank(host, "会员接口地址未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(secretKey, "会员接口通讯密钥未配置，请重启收银程序或联系管理员");

        HttpResponse response = null;
        try {
            HttpRequest httpRequest = this.httpClient.newRequest(host);
            String apiName = api.value();
            String timestamp = String.valueOf(DateTimes.Date.now().getTime());
            String nonce = Randoms.getRandomNum(32);
            httpRequest.header("Content-Type", "application/json");
            httpRequest.header("Api-Name", apiName);
            httpRequest.header("Timestamp", timestamp);
            httpRequest.header("Nonce", nonce);
            // Characters 8 to 23 of the lowercased digest, 16 in all, become the IV; a fresh
            // timestamp and nonce give each call its own IV.
            String salt = MD5.encode(apiName + timestamp + nonce).toLowerCase().substring(8, 24);
            String json = JSON.toJSONString(req);
            log.info("调用power会员接口：{}，请求：{}", apiName, json);
            // The same encoder decrypts the reply, so the reply must be encrypted with the same
            // key and IV as this request.
            AESEncoder encoder = new AESEncoder(secretKey, salt);
            response = httpRequest.body(new StringBody(encoder.encode(json))).post();
            // Only status 200 is decrypted and parsed; any other status ends in the IOException
            // below.
            if (response.getResponseCode() == 200) {
                String resultJson = encoder.decode(StringHandler.INSTANCE.handle(response));
                log.info("调用power会员接口：{}，响应：{}", apiName, resultJson);
                return JSON.parseObject(resultJson, api.type());
            }
            throw new IOException("网络异常");
        } finally {
            // Stays null when post throws, so close runs only for a response that was actually
            // received.
            if (response != null) {
                response.close();
            }
        }
    }
}
