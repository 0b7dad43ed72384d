/*
 * Open-platform client that parses both keys once and then serves any number of calls. execute
 * gathers the public parameters in a sorted map and signs them through signContent and sign. It
 * then form-encodes them, posts the body, and parses the reply only after verify accepts it. No
 * field changes after construction, and each call brings its own msg_id.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 交行开放平台客户端。请求以表单 POST 到 serviceUrl：app_id、msg_id、fmt_type、charset、sign_type、
 * timestamp、biz_content 与 sign（按参数名排序的 k=v&amp;... 串，商户私钥 SHA256WithRSA 签名，Base64）。
 * 响应为 JSON {rsp_biz_content, sign}：用平台公钥验签 rsp_biz_content 原文后解析为请求对应的响应类型。
 */
public class DefaultBocomClient {

    private static final String CHARSET = "UTF-8";
    /**
     * This is only the advertised sign_type text; the Signature lookups below use SHA256withRSA,
     * and JCA matches algorithm names without regard to case.
     */
    private static final String SIGN_TYPE = "SHA256WithRSA";

    private final String appId;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;

    private int connectTimeout = 10000;
    private int readTimeout = 60000;

    public DefaultBocomClient(String appId, String privateKey, String publicKey) {
        this.appId = appId;
        // Any failure while decoding or parsing either key aborts construction with a
        // RuntimeException that keeps the cause.
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            this.privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey)));
            this.publicKey = kf.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey)));
        } catch (Exception e) {
            throw new RuntimeException("交行密钥格式错误", e);
        }
    }

    public <T extends BocomResponse> T execute(AbstractBocomRequest<T> request, String msgId) throws Exception {
        // A TreeMap keeps keys sorted, so the form lists app_id, biz_content, charset, fmt_type,
        // msg_id, sign, sign_type and timestamp in that order.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("msg_id", msgId);
        params.put("fmt_type", "json");
        params.put("charset", CHARSET);
        params.put("sign_type", SIGN_TYPE);
        // Local JVM time to the second; a new SimpleDateFormat on each call means no formatter is
        // shared between threads.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("biz_content", JsonUtils.toJson(request.getBizContent()));
        // Signed before sign is added, and signContent skips that key anyway, so the signature
        // never covers itself.
        params.put("sign", sign(signContent(params)));

        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Only values are URL-encoded, as UTF-8; for example, the timestamp's space becomes +
            // and each colon becomes %3A.
            form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), CHARSET));
        }
        String rsp = post(request.getServiceUrl(), request.getMethod(), form.toString());

        JSONObject json = JSON.parseObject(rsp);
        String bizContent = json.getString("rsp_biz_content");
        // Verifies the rsp_biz_content string as received; a missing field, a missing sign or a
        // mismatch all raise the same exception.
        if (bizContent == null || !verify(bizContent, json.getString("sign"))) {
            throw new RuntimeException("交行响应验签失败");
        }
        return JSON.parseObject(bizContent, request.getResponseClass());
    }

    /**
     * Static and package-private, working only on its argument; for example, {b=2, a=1, sign=x,
     * c=""} gives a=1&b=2.
     */
    static String signContent(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Empty values are left out of the signed text but still appear in execute's form
            // body.
            if ("sign".equals(e.getKey()) || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    private String sign(String content) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encode(signature.sign());
    }

    private boolean verify(String content, String sign) throws Exception {
        // A missing sign counts as a failure rather than an exception, so execute reports one
        // message for both cases.
        if (sign == null) {
            return false;
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.decode(sign));
    }

    private String post(String url, String method, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(method);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + CHARSET);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 throws before the body is read.
            int code = conn.getResponseCode();
            if (code != 200) {
                throw new RuntimeException("交行网关返回HTTP状态：" + code);
            }
            // Collects every chunk before decoding once as UTF-8, so a multi-byte character split
            // across two reads stays intact.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) != -1) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
