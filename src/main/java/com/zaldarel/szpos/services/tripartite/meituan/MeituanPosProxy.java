/*
 * Implements MeituanPosApi through a JDK dynamic proxy that turns one BaseReq into a signed JSON
 * POST and parses the reply. invoke fills missing device fields from AppLife and takes the URL
 * path and response class from the request's @API annotation. It adds Timestamp, Nonce and Sign
 * headers, and for @SignRequired requests it adds a second signature and checks the reply's
 * signature. newBizApi lazily builds one shared proxy around one HttpClient.
 */
package com.zaldarel.szpos.services.tripartite.meituan;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.HeaderGroup;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.SignUtils;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.utils.codec.MD5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MeituanPosProxy implements InvocationHandler {
    private static final Logger log = LoggerFactory.getLogger(MeituanPosProxy.class);
    /**
     * This logger is keyed to BizProxy, so request and response logs from this class appear under
     * that logger name.
     */
    private static final Logger logger = LoggerFactory.getLogger(BizProxy.class);
    private static MeituanPosApi meituanPosApi;
    private final HttpClient httpClient;


    private MeituanPosProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // execute takes exactly one request, so any other argument shape is rejected before
        // anything is sent.
        if (args == null || args.length != 1 || !(args[0] instanceof BaseReq)) {
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }
        BaseReq baseReq = (BaseReq) args[0];

        // Only null fields are defaulted, so values the caller set are kept: the device time
        // becomes now, and the org code, POS number and device serial come from AppLife.
        if (baseReq.getDevTime() == null) {
            baseReq.setDevTime(new Date());
        }
        if (baseReq.getOrgCode() == null) {
            baseReq.setOrgCode(AppLife.getInstance().getOrgCode());
        }
        if (baseReq.getPosNo() == null) {
            baseReq.setPosNo(AppLife.getInstance().getPosNo());
        }
        if (baseReq.getDevSn() == null) {
            baseReq.setDevSn(AppLife.getInstance().getDevSN());
        }

        // @API supplies the path appended to the request's biz host and the response class used
        // both for parsing and for the signature-failure result.
        API api = baseReq.getClass().getAnnotation(API.class);
        if (api == null) {
            throw new IllegalArgumentException("请求参数需使用@API注解");
        }
        String bizUrl = baseReq.getBizHost() + api.value();
        HttpRequest request = httpClient.newRequest(bizUrl)
                .timeout(baseReq.getConnectTimeout(), baseReq.getReadTimeout());
        String bodyJson = JSON.toJSONString(baseReq);
        // The timestamp is epoch milliseconds as a decimal string, and the nonce below is a UUID
        // with its dashes removed.
        String timestamp = Long.valueOf(new Date().getTime()).toString();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // Sign = md5(md5(timestamp, nonce)[8..24], body)
        String sign = MD5.encode(MD5.encode(timestamp, nonce).toLowerCase().substring(8, 24), bodyJson).toLowerCase();
        request
            .header("Timestamp", timestamp)
            .header("Nonce", nonce)
            .header("Sign", sign)
        ;

        // For @SignRequired requests, a SignUtils signature of the same body is sent as an extra
        // sign header.
        SignRequired signRequired = baseReq.getClass().getAnnotation(SignRequired.class);
        if (signRequired != null) {
            String reqSign = SignUtils.sign(bodyJson);
            request.header("sign", reqSign);
        }

        logger.info("美团发起请求：{}, 请求数据：{}", bizUrl, bodyJson);
        HttpResponse response = request.body(new StringBody(bodyJson)).post();

        // The response is closed before throwing. Because the interface declares no checked
        // exceptions, the proxy surfaces this Throwable to callers as an
        // UndeclaredThrowableException, which catch (Exception) blocks catch.
        if (response.getResponseCode() != 200) {
            response.close();
            throw new Throwable("网络异常");
        }

        String res = StringHandler.INSTANCE.handle(response);
        logger.info("美团请求接口：{}, 返回数据：{}", bizUrl, res);
        // A missing or non-matching sign response header does not throw. It returns a new instance
        // of the @API response type with status F and a message asking to reinitialise the
        // register, so the body is never parsed.
        if (signRequired != null) {
            HeaderGroup sign1 = response.getHeaders("sign");
            if (sign1 == null || sign1.getFirstHeader() == null
                    || !SignUtils.verifySign(res, sign1.getFirstHeader().getValue())) {
                // newInstance needs the response class to have an accessible no-argument
                // constructor.
                BaseRes baseRes = (BaseRes) api.type().newInstance();
                baseRes.setStatus("F")
                        .setMsg("签名验证失败，请重新初始化收款机");
                return baseRes;
            }
        }
        // The generic return is unchecked, so if api.type() does not match the caller's declared
        // R, the failure shows up as a ClassCastException at the call site.
        return JSON.parseObject(res, api.type());
    }

    /**
     * synchronized makes concurrent first calls build the proxy and its HttpClient only once;
     * every later call returns the same instance.
     */
    public static synchronized MeituanPosApi newBizApi() {
        if (meituanPosApi == null) {
            MeituanPosProxy meituanPosProxy = new MeituanPosProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            meituanPosApi = (MeituanPosApi) Proxy.newProxyInstance(MeituanPosApi.class.getClassLoader(), new Class[]{MeituanPosApi.class}, meituanPosProxy);
        }

        return meituanPosApi;
    }
}
