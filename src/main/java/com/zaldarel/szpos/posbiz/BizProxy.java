/*
 * Implements BizApi as a dynamic proxy that turns each request object into an HTTP POST. invoke
 * ignores which interface method was called and routes on the argument's runtime type. A
 * BasicUploadReq is sent as a multipart form to the file host. Any other argument must be a single
 * @API-annotated BaseReq: it is completed with device defaults, serialized to JSON, optionally
 * RSA-signed through SignUtils, posted, and parsed into the annotation's type. newBizApi builds
 * one shared proxy around one HttpClient.
 */
package com.zaldarel.szpos.posbiz;

import com.alibaba.fastjson.JSON;
import com.zaldarel.http.HttpClient;
import com.zaldarel.http.HttpRequest;
import com.zaldarel.http.HttpResponse;
import com.zaldarel.http.body.FormBody;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.http.header.HeaderGroup;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.posbiz.res.BaseRes;
import com.zaldarel.szpos.services.data.req.BasicUploadReq;
import com.zaldarel.szpos.services.data.req.UploadPosLogReq;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unchecked")
public class BizProxy implements InvocationHandler {

    private static final Logger logger = LoggerFactory.getLogger(BizProxy.class);
    /**
     * Created on first use by newBizApi and then shared by all callers.
     */
    private static BizApi bizApi;
    private final HttpClient httpClient;


    private BizProxy(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        //处理上传文件请求
        Object o = args == null || args.length == 0 ? null : args[0];
        // The upload check runs before the argument check, so an upload request need not be a
        // BaseReq.
        if (o instanceof BasicUploadReq) {
            return uploadPosLog((BasicUploadReq) o);
        }
        if (args == null || args.length != 1 || !(o instanceof BaseReq)) {
            throw new IllegalArgumentException("参数错误, 接口请求必须提供一个BaseReq的实现作为参数");
        }

        BaseReq desc = (BaseReq) o;
        // Missing fields are filled from AppLife on the caller's own object before serialization,
        // so they appear in the body and in the signed text. Values the caller has already set are
        // kept.
        if (desc.getDevTime() == null) {
            desc.setDevTime(new Date());
        }
        if (desc.getOrgCode() == null) {
            desc.setOrgCode(AppLife.getInstance().getOrgCode());
        }
        if (desc.getPosNo() == null) {
            desc.setPosNo(AppLife.getInstance().getPosNo());
        }
        if (desc.getDevSn() == null) {
            desc.setDevSn(AppLife.getInstance().getDevSN());
        }
        API annotation = desc.getClass().getAnnotation(API.class);
        if (annotation == null) {
            throw new IllegalArgumentException("请求参数需使用@API注解");
        }
        String host = desc.getBizHost();
        String url = host + annotation.value();
        // Timeouts come from the request object; the client-wide 5 and 30 second values are set in
        // newBizApi.
        HttpRequest req = httpClient.newRequest(url).timeout(desc.getConnectTimeout(), desc.getReadTimeout());

        // The body is serialized once, and that same string is both signed and sent.
        String jsonBody = JSON.toJSONString(desc);
        SignRequired sign = desc.getClass().getAnnotation(SignRequired.class);
        if (sign != null) {
            req.header("sign", SignUtils.sign(jsonBody));
        }

        HttpResponse rawRes = req.body(new StringBody(jsonBody)).post();
        // Any status other than 200 closes the response and throws, so no error body is parsed.
        if (rawRes.getResponseCode() != 200) {
            rawRes.close();
            throw new Throwable("网络异常");
        }

        String resBody = StringHandler.INSTANCE.handle(rawRes);
        // Only types marked @SignRequired need a signed reply. A missing or non-matching sign
        // header returns a status F response rather than throwing. A header that is not valid
        // Base64 makes verifySign throw a SecurityException.
        if (sign != null) {
            HeaderGroup headers = rawRes.getHeaders("sign");
            if (headers == null || headers.getFirstHeader() == null
                    || headers.getFirstHeader().getValue() == null
                    || !SignUtils.verifySign(resBody, headers.getFirstHeader().getValue())) {
                // annotation.type() must have a public no-argument constructor for this fallback.
                BaseRes instance = (BaseRes) annotation.type().newInstance();
                instance.setStatus("F").setMsg("签名验证失败，请重新初始化收款机");
                return instance;
            }
        }
        return JSON.parseObject(resBody, annotation.type());
    }

    /**
     * Posts to AppLife's file host instead of the request's host, and neither fills defaults nor
     * signs.
     */
    private Object uploadPosLog(BasicUploadReq basicUploadReq) throws Throwable {
        API annotation = basicUploadReq.getClass().getAnnotation(API.class);
        String host = AppLife.getInstance().getFileHost();
        String url = host + annotation.value();
        try {
            HttpRequest httpRequest = httpClient.newRequest(url);
            FormBody body = new FormBody();
            body.addParameter("posNo", basicUploadReq.getPosNo());
            body.addParameter("orgCode", basicUploadReq.getOrgCode());
            if (StrKit.isNotEmpty(basicUploadReq.getUploadType())) {
                body.addParameter("uploadType", basicUploadReq.getUploadType());
            }
            // With success dates, file i is paired with date i. getFiles must therefore hold at
            // least as many entries as getSuccessDateList, and files past that count are not sent.
            if (Lists.isNotEmpty(basicUploadReq.getSuccessDateList())
                    && Lists.isNotEmpty(basicUploadReq.getFiles())) {
                for (int i = 0; i < basicUploadReq.getSuccessDateList().size(); i++) {
                    body.addBinary("files", basicUploadReq.getFiles().get(i));
                    body.addParameter("successDates", basicUploadReq.getSuccessDateList().get(i));
                }
            } else if (Lists.isNotEmpty(basicUploadReq.getFiles())) {
                for (int i = 0; i < basicUploadReq.getFiles().size(); i++) {
                    body.addBinary("files", basicUploadReq.getFiles().get(i));
                }
            }
            // Failure dates are sent as repeated parameters, independent of the files.
            if (Lists.isNotEmpty(basicUploadReq.getFailDateList())) {
                for (int i = 0; i < basicUploadReq.getFailDateList().size(); i++) {
                    body.addParameter("failLogDates", basicUploadReq.getFailDateList().get(i));
                }
            }
            HttpResponse posFileResponse = httpRequest.body(body).post();
            // Local files are cleared after a non-200 reply and after success, but an IOException
            // leaves them in place.
            if (posFileResponse.getResponseCode() != 200) {
                clearFile(basicUploadReq);
                posFileResponse.close();
                throw new Throwable("上传收银机日志文件网络异常！");
            }
            String respBody = StringHandler.INSTANCE.handle(posFileResponse);
            logger.info("上传收银机日志成功!返回数据：" + respBody);
            clearFile(basicUploadReq);
            return JSON.parseObject(respBody, annotation.type());
        } catch (IOException e) {
            throw new Throwable("上传收银机日志文件异常：" + e.getMessage());
        }
    }

    /**
     * Only UploadPosLogReq files are deleted; the result of File.delete is ignored.
     */
    private void clearFile(BasicUploadReq basicUploadReq) {
        if (basicUploadReq instanceof UploadPosLogReq) {
            if (Lists.isNotEmpty(basicUploadReq.getFiles())) {
                for (File file : basicUploadReq.getFiles()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one proxy. Every later call returns
     * it, and all requests share its HttpClient.
     */
    public static synchronized BizApi newBizApi() {
        if (bizApi == null) {
            BizProxy bizProxy = new BizProxy(HttpClient.create().timeout(5, 30, TimeUnit.SECONDS));
            bizApi = (BizApi) Proxy.newProxyInstance(BizApi.class.getClassLoader(), new Class[]{BizApi.class}, bizProxy);
        }
        return bizApi;
    }
}
