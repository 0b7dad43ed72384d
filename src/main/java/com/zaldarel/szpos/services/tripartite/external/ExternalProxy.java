/*
 * Sends each ExternalApi call as an AES-encrypted JSON POST to an endpoint chosen by the request's
 * payment mode. newExternalApi wraps one shared handler in a JDK dynamic proxy, so every execute
 * call lands in invoke. invoke checks the argument and its @API annotation, fills terminal and
 * order data into the request, signs headers, encrypts the body, then decrypts a 200 reply into
 * api.type().
 */
package com.zaldarel.szpos.services.tripartite.external;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.szcrm.AESEncoder;
import com.zaldarel.szpos.services.tripartite.external.obj.req.BaseReq;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExternalProxy implements InvocationHandler {

    private final static Logger log = LoggerFactory.getLogger(ExternalProxy.class);

    private final HttpClient httpClient;

    private static ExternalApi externalApi;

    private ExternalProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // Object methods such as toString or equals also reach the handler through the proxy, and
        // these checks reject them, since only a single BaseReq argument is accepted.
        if (args == null || args.length != 1) {
            throw new IllegalArgumentException("参数错误");
        }
        Object arg = args[0];
        if (!(arg instanceof BaseReq)) {
            throw new IllegalArgumentException("参数必须是：BaseReq的子类");
        }
        BaseReq req = (BaseReq) arg;
        // value becomes the Api-Name header and the logged path; type is the class the decrypted
        // reply is parsed into.
        API api = req.getClass().getAnnotation(API.class);
        if (api == null) {
            throw new Throwable("请求参数需使用@API注解");
        }
        String apiUrl = "";
        HttpResponse response = null;
        // 获取支付方式
        PayModeVO pay = Services.getInstance().getPayService().getPayMode(req.getPayCode());
        // The pay mode supplies the endpoint and key; url is swapped for standbyUrl when this
        // terminal is not the master server. The pay code itself is only checked for emptiness
        // later, after this lookup.
        apiUrl = pay.getParam("url");
        if (!AppLife.getInstance().isMasterServer()) {
            apiUrl = pay.getParam("standbyUrl");
        }
        String secretKey = pay.getParam("extendSecretKey");
        // 设置请求参数公用属性
        req.setOrgCode(AppLife.getInstance().getOrgCode());
        req.setPosNo(AppLife.getInstance().getPosNo());
        req.setErpPosNo(AppLife.getInstance().getErpPosNo());
        // 设置订单
        if (Objects.nonNull(req.getOrderVO())) {
            req.setOrderNo(req.getOrderVO().getOrderNo());
            req.setSaleTime(req.getOrderVO().getSaleTime());
            // 设置支付订单信息
            req.setTotalFee(req.getOrderVO().getTotalFee());
            req.setActualFee(req.getOrderVO().getActualFee());
            req.setDiscFee(req.getOrderVO().getDiscFee());
            req.setOrderPayFee(req.getOrderVO().getPayFee());
            req.setNeedPay(req.getOrderVO().getNeedPay());
        }
        // These checks run after the caller's request has already been filled in. They throw plain
        // Throwable, which the proxy wraps in UndeclaredThrowableException because execute
        // declares no checked exceptions.
        if (StrKit.isEmpty(apiUrl)) {
            throw new Throwable("请求url为空!");
        }
        if (StrKit.isEmpty(secretKey)) {
            throw new Throwable("密钥为空!");
        }
        if (StrKit.isEmpty(req.getPayCode())) {
            throw new Throwable("传入支付方式code为空!");
        }
        String sendGoods = pay.getParam("send_goods");
        String sendVipInfo = pay.getParam("sendVipInfo");
        // Product lines are added only when send_goods is exactly "Y" and an order is attached.
        // Member data also needs sendVipInfo "Y" and a non-empty mobile.
        if (StrKit.equals(sendGoods, "Y") && Objects.nonNull(req.getOrderVO())) {
            req.buildPluList(req.getOrderVO().getProductList());
        }
        if (StrKit.equals(sendVipInfo, "Y") && Objects.nonNull( req.getOrderVO()) && Objects.nonNull(req.getOrderVO().getVipVO()) &&
                StrKit.isNotEmpty(req.getOrderVO().getVipVO().getMobile())) {
            req.buildVipInfo(req.getOrderVO().getVipVO());
        }
        try {
            HttpRequest httpRequest = this.httpClient.newRequest(apiUrl);
            httpRequest.header("Content-Type", "application/json");
            httpRequest.header("Api-Name", api.value());
            String salt = "";
            String api_name = api.value();
            String timestamp = String.valueOf(DateTimes.Date.now().getTime());
            String nonce = Randoms.getRandomNum(32);
            httpRequest.header("Timestamp", timestamp);
            httpRequest.header("Nonce", nonce);
            // Salt is 16 characters, positions 8 to 23 of the lowercase MD5 of api name, timestamp
            // and nonce; the headers carry those same three values.
            salt = MD5.encode(api_name + timestamp + nonce).toLowerCase().substring(8, 24);
            String json = JSON.toJSONString(req);
            AESEncoder encode = new AESEncoder(secretKey, salt);
            String data = encode.encode(json);
            // 日志中不输出密码
            SimplePropertyPreFilter logFilter = new SimplePropertyPreFilter();
            logFilter.getExcludes().add("passWord");
            log.info("调用外部通用接口：{}，请求：{}", apiUrl + api.value(), JSON.toJSONString(req, logFilter));
            response = httpRequest.body(new StringBody(data)).post();

            // Only HTTP 200 is decrypted, with the same encoder and so the same per-request salt;
            // any other status becomes IOException. The parsed object is returned unchecked, so a
            // wrong @API type fails as ClassCastException where the caller assigns it.
            if (response.getResponseCode() == 200) {
                String result = StringHandler.INSTANCE.handle(response);
                String resultJson = encode.decode(result);
                log.info("调用外部通用接口：{}，响应：{}", apiUrl + api.value(), resultJson);
                return JSON.parseObject(resultJson, api.type());
            }
            throw new IOException("网络异常");
        } finally {
            // Runs on success and on every thrown path; response stays null if posting failed.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * The synchronized lazy check creates the proxy once, even with concurrent first callers;
     * every later call gets the same proxy and HttpClient.
     */
    public synchronized static ExternalApi newExternalApi() {
        if (externalApi == null) {
            ExternalProxy invoker = new ExternalProxy(HttpClient.create().timeout(5, 60, TimeUnit.SECONDS));
            externalApi = (ExternalApi) Proxy.newProxyInstance(ExternalApi.class.getClassLoader(), new Class[] { ExternalApi.class }, invoker);
        }
        return externalApi;
    }

}
