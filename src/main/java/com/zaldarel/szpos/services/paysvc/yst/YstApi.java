/*
 * Sends a request object to the payment gateway as encrypted XML over HTTP POST and turns the
 * decrypted reply into the request's response type. newYstApi builds one shared instance on first
 * use and caches it in a static field. execute fills in a missing sequence, marshals, encodes,
 * posts, decodes and unmarshals, in that order.
 */
package com.zaldarel.szpos.services.paysvc.yst;

import com.zaldarel.http.HttpClient;
import com.zaldarel.http.body.StringBody;
import com.zaldarel.http.handler.StringHandler;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.yst.sdk.exception.MarshalException;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.security.AesException;
import com.zaldarel.szpos.services.paysvc.yst.sdk.security.ProtCrypt;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.SdkUtils;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 赢商通API
 *
 */
public class YstApi {

    private final HttpClient httpClient;

    private static final Logger log = LoggerFactory.getLogger(YstApi.class);

    /**
     * Cached by newYstApi. Once set, later calls return it without rereading the pay mode
     * settings.
     */
    private static YstApi ystApi;

    private YstApi(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public static YstApi newYstApi() {
        if (null != ystApi) {
            return ystApi;
        }
        
        // Timeouts come from the pay mode with code "03", read only on the first call.
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        
        int connectTimeout = payMode.getInt("connect_timeout");
        int waitTimeout = payMode.getInt("wait_timeout");
        
        // Both timeouts are in seconds. A value of -9999 falls back to 2 for connect and 5 for
        // wait, so -9999 and 8 gives (2, 8).
        HttpClient httpClient = HttpClient.create().timeout(connectTimeout == -9999 ? 2 : connectTimeout, waitTimeout == -9999 ? 5 : waitTimeout, TimeUnit.SECONDS);

        ystApi = new YstApi(httpClient);

        return ystApi;
    }

    /**
     * Common HTTP post
     */
    public <T extends BasicResponse> T execute(BasicRequest<T> request) throws MarshalException, AesException, IOException {
        String uri = SdkUtils.getPayUrl();
        // The sequence is generated only when empty, so a caller-supplied sequence is sent
        // unchanged.
        if (StrKit.isEmpty(request.getRequestSequence())) {
            request.setRequestSequence(Randoms.getRequestSequence());
        }

        String requestXml = XmlKit.marshal(request);

        log.info("调用赢商通接口：{}, 请求参数：{}", uri, requestXml);

        // The encoder takes the device SN and the configured private key, plus the plain XML,
        // request type and account.
        String postData = ProtCrypt.getEncoder(request.getDeviceSN(), SdkUtils.getPrivateKey()).encode(requestXml, request.getRequestType(), request.getAccount());

        long begin = System.currentTimeMillis();
        String responseMsg = httpClient.newRequest(uri).body(new StringBody(postData)).post(StringHandler.INSTANCE);

        // A blank body or the literal "-1" counts as a network failure, and decoding is never
        // tried.
        if (StrKit.isBlank(responseMsg) || StrKit.equals(responseMsg, "-1")) {
            throw new IOException("网络请求异常");
        }

        // The decoder gets the device SN for both of its arguments. A blank result after decoding
        // is reported as a decoding error.
        String responseData = ProtCrypt.getDecoder(request.getDeviceSN(), request.getDeviceSN()).decode(responseMsg);
        if (StrKit.isBlank(responseData)) {
            throw new IOException("报文解码异常");
        }

        // The logged duration covers the post and the decode, not the marshalling.
        log.info("调用赢商通接口耗时：{}, 响应结果：{}", (System.currentTimeMillis() - begin), responseData);

        return XmlKit.unmarshal(responseData, request.getResponseClass());
    }
}
