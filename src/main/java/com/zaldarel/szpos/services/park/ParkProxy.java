/*
 * Turns park-system request objects into signed form POSTs and parses the replies, behind a
 * dynamic ParkApi proxy that newParkApi builds once and caches. Each call runs invoke, then
 * execute. execute first makes sure a login token is held: checkToken calls setToken to log in
 * through BizProxy when no token exists or it has expired. It then signs the request JSON, posts
 * it to the configured parkUrl plus the request class's @API path, and decodes the body into a
 * ParkRes typed by the request's generic argument. The token lives in the single handler instance,
 * so every caller of the cached ParkApi shares it. Failures inside execute's try block come back
 * as ParkRes.error values, not exceptions.
 */
package com.zaldarel.szpos.services.park;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.FormBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.posbiz.BizProxy;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.park.req.BaseReq;
import com.zaldarel.szpos.services.park.req.ParkTokenReq;
import com.zaldarel.szpos.services.park.res.ParkRes;
import com.zaldarel.szpos.services.park.res.ParkTokenRes;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.MD5;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParkProxy implements InvocationHandler {
    private static final Logger log = LoggerFactory.getLogger(ParkProxy.class);
    private final String LOGIN_PATH = "/login";
    /**
     * Cached proxy; once set, later newParkApi calls return it without checking the configuration
     * again.
     */
    private static ParkApi parkApi;

    private final HttpClient httpClient;

    /**
     * Current login token; null until the first call, and replaced after each successful login.
     */
    private ParkToken token;

    private ParkProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static ParkApi newParkApi() {
        if (parkApi != null) {
            return parkApi;
        }
        // The six park settings must be non-blank before the proxy is built; parkProxyUrl and
        // parkProxyPort are optional and are read on each call in execute.
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        StrKit.requireNonBlank(devConf.getConf("parkUrl"),"停车业务接口地址配置未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("parkCustomerId"),"停车业务客户ID未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("parkUserName"),"停车业务用户未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("parkPassWord"),"停车业务密码未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("parkSignKey"),"停车业务签名密钥未配置，请重启收银程序或联系管理员");
        StrKit.requireNonBlank(devConf.getConf("parkVersion"),"停车业务接口版本号未配置，请重启收银程序或联系管理员");

        // Two timeout values, 2 and 5 seconds, apply to every request made through this client.
        ParkProxy proxy = new ParkProxy(HttpClient.create()
                .timeout(2, 5, TimeUnit.SECONDS));
        parkApi = (ParkApi) Proxy.newProxyInstance(ParkApi.class.getClassLoader(), new Class[]{ParkApi.class}, proxy);
        return parkApi;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Only single-argument calls are accepted, matching ParkApi.execute, and the argument must
        // be a park BaseReq, so a posbiz request such as ParkTokenReq is rejected here.
        if (args != null && args.length == 1) {
            Object arg = args[0];
            if (!(arg instanceof BaseReq)) {
                throw new IllegalArgumentException("参数必须是：BaseReq或者TicketBaseReq的子类");
            } else {
                return this.execute((BaseReq) arg);
            }
        } else {
            throw new IllegalArgumentException("参数错误");
        }
    }

    private Object execute(BaseReq req) {
        long start = System.currentTimeMillis();
        String jsonStr = JSON.toJSONString(req);
        // The request class must carry @API; its value, "/as" for the park requests, is appended
        // to parkUrl.
        API annotation = req.getClass().getAnnotation(API.class);
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String url = devConf.getConf("parkUrl") + annotation.value();
        try {
            // The token is checked before the body is built because tn must carry the current
            // token.
            if (!this.checkToken()) {
                return ParkRes.error("获取token异常,请联系管理员!");
            }
            String signKey = devConf.getConf("parkSignKey");
            FormBody body = new FormBody();
            body.addParameter("cid", devConf.getConf("parkCustomerId"));
            body.addParameter("tn", token.getToken());
            // sn is the MD5 of the exact JSON sent in p followed by the sign key, so jsonStr must
            // not be serialized again between signing and sending.
            body.addParameter("sn", MD5.encode(jsonStr + signKey));
            body.addParameter("v", devConf.getConf("parkVersion"));
            body.addParameter("p", jsonStr);
            log.info("调用停车场系统接口：{}, 请求参数：{}", url, jsonStr);

            // 判断是否走：代理
            HttpResponse response;
            String proxyUrl = devConf.getConf("parkProxyUrl");
            String proxyPort = devConf.getConf("parkProxyPort");

            // The proxy is used only when both host and port are set; a non-numeric port makes
            // parseInt throw, which lands in the generic catch and returns the unknown-error
            // result.
            if (StrKit.isNotEmpty(proxyUrl) && StrKit.isNotEmpty(proxyPort)) {
                java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(proxyUrl, Integer.parseInt(proxyPort)));
                response = httpClient.newRequest(url)
                        .proxy(proxy)
                        .body(body)
                        .post();
            } else {
                response = httpClient.newRequest(url)
                        .body(body)
                        .post();
            }
            // Any status other than 200 is reported as a network error, and the body is not read.
            if (response.getResponseCode() == 200) {
                String res = StringHandler.INSTANCE.handle(response);
                log.info("调用停车场系统接口耗时：{}, 响应结果：{}", (System.currentTimeMillis() - start), res);
                // The reply is parsed as ParkRes<T>, where T is the request's BaseReq type
                // argument; for QuerySalePlanReq that is ParkRes<List<QuerySalePlanRes>>.
                return JSON.parseObject(res, new ParameterizedTypeImpl(new Type[]{
                        findType(req.getClass()).getActualTypeArguments()[0]}, null, ParkRes.class));
            }
            return ParkRes.error("网络异常,请稍后重试!");
        } catch (IOException e) {
            log.info("调用停车场系统接口异常：{}, 请求参数：{}", url, jsonStr, e);
            return ParkRes.error("网络异常,请稍后重试!");
        } catch (Exception e) {
            log.info("调用停车场系统接口未知异常：{}, 请求参数：{}", url, jsonStr, e);
            return ParkRes.error("系统未知异常,请联系管理员!");
        }
    }

    private boolean checkToken() throws Exception {
        if (Objects.isNull(token) || !token.isValid()) {
            return this.setToken();
        }
        return true;
    }

    private boolean setToken() throws Exception {
        DevConfVO devConf = Services.getInstance().getDeviceService().getDevConf();
        String url = devConf.getConf("parkUrl") + LOGIN_PATH;
        ParkTokenReq req = new ParkTokenReq();
        req.setParkUrl(url);
        req.setParkCustomerId(devConf.getConf("parkCustomerId"));
        req.setParkUserName(devConf.getConf("parkUserName"));
        req.setParkPassWord(devConf.getConf("parkPassWord"));

        // Login goes through the BizProxy API, not this class's HTTP client; the park login URL
        // travels inside the request.
        ParkTokenRes res = BizProxy.newBizApi().execute(req);
        if (res.isSuccess()) {
            // A failed login leaves any old token in place and returns false, so the next call
            // tries to log in again.
            token = new ParkToken(res.getToken(), res.getSignTime(), res.getExpirationTime());
            return true;
        }
        log.error("获取停车场token异常：{}，{}", res.getMsg(), res.getMessage());
        return false;
    }

    /**
     * Walks up the superclass chain to the first parameterized superclass. A request class needs
     * BaseReq<...> somewhere above it; otherwise the walk runs past Object and throws.
     */
    private static ParameterizedType findType(Class<?> clazz) {
        // type 是带有泛型信息
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        return findType(clazz.getSuperclass());
    }
}
