/*
 * Turns calls on SmsApi into HTTP GET requests to the SMS gateway through a JDK dynamic proxy.
 * newSmsApi builds one shared proxy whose handler owns a single HttpClient, and each execute call
 * lands in invoke. invoke fills in the credentials from pay mode "99", turns the request object's
 * fields into GBK-encoded query parameters and sends them, through an HTTP proxy when one is
 * configured. It then parses the reply into the response class named by the request's @API
 * annotation.
 */
package com.zaldarel.szpos.services.sms;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.parameter.URLEncodedParameter;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.FieldAlias;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.sms.req.BaseReq;
import com.zaldarel.szpos.utils.ReflectUtils;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.UrlParamsUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsProxy implements InvocationHandler {

    private final static Logger log = LoggerFactory.getLogger(SmsProxy.class);
    /**
     * Created once by newSmsApi and handed to every later caller.
     */
    private static SmsApi smsApi;
    private final HttpClient httpClient;

    private SmsProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // execute takes exactly one parameter, so any other argument shape is rejected before work
        // starts.
        if (args == null || args.length != 1 || !(args[0] instanceof BaseReq)) {
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }
        BaseReq req = (BaseReq) args[0];
        // Request classes must carry @API: value is the path appended to sms_url, and type is the
        // class the reply is parsed into.
        API api = req.getClass().getAnnotation(API.class);
        // 参数注入
        PayModeVO payMode = PayService.getInstance().getPayMode("99");
        // Credentials are set before the fields are read below, so they travel with every request.
        req.setSpCode(payMode.getParam("sms_sp_code"));
        req.setLoginName(payMode.getParam("sms_login_name"));
        req.setPassword(payMode.getParam("sms_pass_word"));
        String url = payMode.getParam("sms_url");
        HttpRequest httpRequest = httpClient.newRequest(url + api.value());
        List<Field> fields = ReflectUtils.getDeclaredFields(req.getClass());
        Charset charset = Charset.forName("GBK");
        for (Field field : fields) {
            String name = field.getName();
            FieldAlias alias = field.getAnnotation(FieldAlias.class);
            if (alias != null) {
                name = alias.name();
            }
            // The query key is the FieldAlias name when present, else the Java field name;
            // String.valueOf turns a null field into the text "null".
            httpRequest.parameter(new URLEncodedParameter(name, String.valueOf(field.get(req)), charset));
        }
        log.info("发起短信请求：{}", url + api.value());
        String content;
        String proxyUrl = payMode.getParam("sms_proxy_url");
        String proxyPort = payMode.getParam("sms_proxy_port");
        // The proxy is used only when both host and port are configured; a non-numeric port makes
        // Integer.parseInt throw out of invoke.
        if (StrKit.isNotEmpty(proxyUrl) && StrKit.isNotEmpty(proxyPort)) {
            content = httpRequest.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyUrl, Integer.parseInt(proxyPort)))).get(new StringHandler(charset));
        } else {
            content = httpRequest.get(new StringHandler(charset));
        }
        log.info("发起短信响应：{}", content);
        // The parsed object is returned as the generic T of execute, so the type the caller
        // expects must match api.type().
        return UrlParamsUtil.toJavaBean(content, api.type());
    }

    /**
     * Synchronized so that concurrent first calls build only one proxy.
     */
    public synchronized static SmsApi newSmsApi() {
        if (smsApi == null) {
            HttpClient client = HttpClient.create().timeout(5, 30, TimeUnit.SECONDS);
            SmsProxy handler = new SmsProxy(client);
            smsApi = (SmsApi) java.lang.reflect.Proxy.newProxyInstance(SmsApi.class.getClassLoader(), new Class[]{SmsApi.class}, handler);
        }
        return smsApi;
    }
}
