package com.zaldarel.szpos.services.tripartite.douyin;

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
import com.zaldarel.szpos.services.tripartite.douyin.req.DouyinBaseReq;
import com.zaldarel.szpos.utils.codec.MD5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dynamic-proxy handler behind DouyinPosApi that turns one request object into a signed JSON POST.
 * It fills missing device and store fields from the app context and sets the business org code
 * from the store's DY mapping. It builds the URL from the request's host and its API annotation,
 * then signs the body and sends timestamp, nonce and sign headers. The reply is parsed into the
 * annotation's type, and newBizApi hands out one shared proxy.
 */
public class DouyinPosProxy implements InvocationHandler {

    private static final Logger log = LoggerFactory.getLogger(DouyinPosProxy.class);
    private static final Logger logger = LoggerFactory.getLogger(BizProxy.class);

    private final HttpClient httpClient;

    private DouyinPosProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Only a single BaseReq argument is accepted; any other call, including Object methods
        // such as toString invoked on the proxy, ends in the IllegalArgumentException at the
        // bottom.
        if (objects != null && objects.length == 1 &&
                objects[0] instanceof BaseReq) {
            DouyinBaseReq req = (DouyinBaseReq) objects[0];
            // Defaults are applied only to fields left null, so any value the caller already set
            // is kept.
            if (req.getDevTime() == null) {
                req.setDevTime(new Date());
            }
            if (req.getOrgCode() == null) {
                req.setOrgCode(AppLife.getInstance().getOrgCode());
            }
            if (req.getPosNo() == null) {
                req.setPosNo(AppLife.getInstance().getPosNo());
            }
            if (req.getDevSn() == null) {
                req.setDevSn(AppLife.getInstance().getDevSN());
            }
            // Unlike the fields above, the business org code is always overwritten from the
            // store's DY entry; without that entry the call stops with DouyinOrgException before
            // any network traffic.
            StoreMapVO storeMapVO = (StoreMapVO) Services.getInstance().getStoreService().getStoreInfo().getOrgMap().get("DY");
            if (storeMapVO == null){
                throw new DouyinOrgException("未找到门店映射编码");
            }
            req.setBusinessOrgCode(storeMapVO.getBusinessOrgCode());
            // The annotation supplies both the path appended to the host and the class used to
            // parse the reply.
            API api = req.getClass().getAnnotation(API.class);
            if (api == null) {
                throw new IllegalArgumentException("请求参数需使用@API注解");
            }
            String host = req.getBizHost();
            HttpRequest request = httpClient.newRequest(host + api.value())
                    .timeout(req.getConnectTimeout(), req.getReadTimeout());

            // sign = MD5(chars 8..24 of MD5(timestamp, nonce), body)
            String postData = JSON.toJSONString(req);
            // Milliseconds since the epoch, sent as the Timestamp header and mixed into the
            // signature.
            String time = Long.valueOf(new Date().getTime()).toString();
            // A UUID without its hyphens gives a 32-character hex nonce.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // substring(8,24) keeps 16 characters, indices 8 through 23, of the lowercased inner
            // digest.
            String sign = MD5.encode(MD5.encode(time, nonce).toLowerCase().substring(8,24) , postData).toLowerCase();
            request.header("Timestamp", time);
            request.header("Nonce", nonce);
            request.header("Sign", sign);

            logger.info("抖音发起请求：{}, 请求数据：{}", host + api.value(), postData);

            HttpResponse response = request.body(new StringBody(postData)).post();

            // Any status other than 200 closes the response and throws a checked Throwable;
            // because DouyinPosApi declares no checked exceptions, the proxy hands it to the
            // caller wrapped in UndeclaredThrowableException.
            if (response.getResponseCode() != 200) {
                response.close();
                throw new Throwable("网络异常");
            }
            // The reply body is logged before parsing, so a reply that fails to parse is still
            // recorded.
            String resPostData = StringHandler.INSTANCE.handle(response);
            logger.info("抖音请求接口：{}, 返回数据：{}", host + api.value(), resPostData);
            return JSON.parseObject(resPostData, api.type());
        }
        throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
    }

    private static DouyinPosApi douyinPosApi;

    /**
     * Lazily builds one proxy whose client has timeouts of 5 and 30 seconds; synchronized so
     * concurrent first callers share the same proxy.
     */
    public static synchronized DouyinPosApi newBizApi() {
        if (douyinPosApi == null) {
            DouyinPosProxy proxy = new DouyinPosProxy(HttpClient.create()
                    .timeout(5, 30, TimeUnit.SECONDS));
            douyinPosApi = (DouyinPosApi) Proxy.newProxyInstance(DouyinPosApi.class.getClassLoader()
                    , new Class[]{DouyinPosApi.class}, proxy);
        }
        return douyinPosApi;
    }

}
