/*
 * Builds a dynamic proxy for CrmApi that turns each execute call into a signed JSON POST to the
 * configured CRM host. newCrmApi checks three device settings, creates one HttpClient and caches
 * the proxy in a static field, so later calls reuse it. invoke validates the single BaseReq
 * argument and reads its @API annotation for the URL path and the response class. It then sets the
 * app id, signs the JSON body with MD5 over the body plus the key, and parses a 200 reply into the
 * annotated class.
 */
package com.zaldarel.szpos.services.crm.vzcrm;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.vzcrm.obj.BaseReq;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrmProxy  implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(CrmProxy.class);
    private final HttpClient httpClient;
    /**
     * Once this is set, newCrmApi returns it without rereading or rechecking the device config.
     */
    private static com.zaldarel.szpos.services.crm.vzcrm.CrmApi crmApi;

    private CrmProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static com.zaldarel.szpos.services.crm.vzcrm.CrmApi newCrmApi () {
        if (crmApi != null) {
            return  crmApi;
        }
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        // Fails before any client or proxy is built, so nothing is cached while a setting is
        // blank.
        StrKit.requireNonBlank(devConfVO.getConf("vzcrmHost"), "会员接口配置未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConfVO.getConf("vzcrmkey"), "会员接口通讯密钥未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConfVO.getConf("vzcrmAppId"), "会员接口AppId未配置，请重启收银程序或联系管理员");
        CrmProxy crmProxy = new CrmProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
        // Every method call on the returned CrmApi is routed to this handler's invoke.
        crmApi = (CrmApi) Proxy.newProxyInstance(CrmApi.class.getClassLoader(), new Class[]{CrmApi.class}, crmProxy);
        return crmApi;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // execute declares exactly one parameter, so any other argument count is rejected here.
        if(null == args ||  args.length != 1){
            throw new IllegalArgumentException("参数错误");
        }

        Object arg = args[0];
        if(!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }

        BaseReq baseReq = (BaseReq) arg;
        // The annotation supplies both the path appended to the host (value) and the class the
        // reply is parsed into (type).
        API api = baseReq.getClass().getAnnotation(API.class);
        if(api == null) {
            throw new Throwable("请求参数需使用@API注解");
        }
        // Host, key and app id are reread on every call, so config changes reach requests without
        // rebuilding the proxy.
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();
        baseReq.setAppId(devConfVO.getConf("vzcrmAppId"));

        String vzcrmHost = devConfVO.getConf("vzcrmHost");
        String vzcrmkey = devConfVO.getConf("vzcrmkey");
        HttpRequest httpRequest = httpClient.newRequest(vzcrmHost + api.value());
        String reqContent = JSON.toJSONString(baseReq);
        // The key is appended to the exact JSON text that is sent, so the body must go out
        // unchanged or the signature no longer matches it.
        String signature = MD5.encode(reqContent + vzcrmkey);
        log.info("调用VZCRM：{}，请求：{}", vzcrmHost + api.value(), reqContent);
        HttpResponse httpResponse = null;
        try {
            httpResponse = httpRequest.header("signature", signature).body(new StringBody(reqContent)).post();
            // Only status 200 is parsed; any other status throws instead of returning a response
            // object.
            if (httpResponse.getResponseCode() == 200) {
                StringHandler stringHandler = StringHandler.INSTANCE;
                String content = stringHandler.handle(httpResponse);
                log.info("调用VZCRM：{}，响应：{}", vzcrmHost + api.value() , content);
                // The caller's T must be compatible with the @API type class, or the cast at the
                // call site fails.
                return JSON.parseObject(content, api.type());
            } else {
                throw new Throwable("网络异常");
            }
        } finally {
            // Runs on success and on failure; the response is null only when post itself threw.
            if (httpResponse != null) {
                httpResponse.close();
            }
        }
    }

}
