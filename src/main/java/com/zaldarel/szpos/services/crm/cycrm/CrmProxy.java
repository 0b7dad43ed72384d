/*
 * Turns each CrmApi.execute call into a signed XML POST to the member service. newCrmApi checks
 * the device configuration and caches one dynamic proxy backed by this handler, and every execute
 * call then lands in invoke. invoke checks the request, marshals it, signs it with the configured
 * key, adds a header and posts it. The response text, minus a 16-character prefix, is unmarshalled
 * into the type named by the request's @API annotation. Host, key and user code are read again
 * from the device configuration on each call.
 */
package com.zaldarel.szpos.services.crm.cycrm;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.cycrm.obj.req.BaseReq;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrmProxy implements InvocationHandler {
    private static final Logger log = LoggerFactory.getLogger(CrmProxy.class);
    /**
     * Once set, this proxy is what every later newCrmApi call returns.
     */
    private static CrmApi crmApi;
    private final HttpClient httpClient;

    private CrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static CrmApi newCrmApi() {
        if (crmApi != null) {
            return crmApi;
        }
        // Only these three keys are checked here, and invoke reads them again on every call.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        StrKit.requireNonBlank(devConf.getConf("cycrmHost"), "会员接口地址配置未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("cycrmKey"), "会员接口通讯密钥未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("cyUserCode"), "会员平台用户未配置，请重启收银程序或联系管理员");

        CrmProxy crmProxy = new CrmProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
        crmApi = (CrmApi) Proxy.newProxyInstance(CrmApi.class.getClassLoader(), new Class[]{CrmApi.class}, crmProxy);
        return crmApi;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // execute takes exactly one argument, so any other count is rejected.
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }

        Object arg = args[0];

        if (!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }

        final BaseReq req = (BaseReq) arg;
        // The annotation's type() picks the class the response is unmarshalled into, so a request
        // without @API cannot be answered.
        API annotation = req.getClass().getAnnotation(API.class);
        if (annotation == null) {
            throw new Throwable("请求参数需使用@API注解");
        }

        HttpResponse response = null;
        try {
            DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
            String host = devConf.getConf("cycrmHost");
            String key = devConf.getConf("cycrmKey");

            // The user code is set before marshalling so that it is part of the signed XML.
            req.setUser(devConf.getConf("cyUserCode"));
            HttpRequest request = httpClient.newRequest(host);

            String xmlString = XmlKit.marshal(req);
            // The signature covers the XML followed by the key, and only the signature is sent.
            String sign = MD5.encode(xmlString + key);

            // 报文头：标识 + 应用 + 签名长度 + 8位左补零的报文长度
            String reqString = "BFCRMXML" + req.getApp() + sign.length() + StrKit.leftPad(String.valueOf(xmlString.length()), 8, '0');
            // The body is header, XML and signature in that order; for a 345-character XML the
            // length field is "00000345".
            String body = reqString + xmlString + sign;
            log.info("调用CYCRM：{}，请求：{}", host, reqString + xmlString + sign);
            response = request.body(new StringBody(body)).post();
            if (response.getResponseCode() == 200) {
                String result = StringHandler.INSTANCE.handle(response);
                // Dropping the first 16 characters leaves only the XML for unmarshal; a shorter
                // response throws StringIndexOutOfBoundsException.
                result = result.substring(16, result.length());
                log.info("调用CYCRM：{}，响应：{}", host, result);
                return XmlKit.unmarshal(result, annotation.type());
            }

            // Any status other than 200 ends here. execute declares no checked exceptions, so
            // callers get this exception, and the Throwable above, wrapped in
            // UndeclaredThrowableException.
            throw new IOException("网络异常");
        } finally {
            // The response is closed on success, on a non-200 status and on exceptions; it is
            // still null if post itself failed.
            if (response != null) {
                response.close();
            }
        }

    }

}
