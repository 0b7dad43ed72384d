/*
 * Sends encrypted business messages to one gateway over TLS. The constructor rejects null inputs
 * and checks that the client private key matches the client certificate. It also creates one
 * PKCS7UtilsV2 that every post call reuses. post wraps the payload in an envelope using the client
 * key and the bank certificate, sends it through WebUtils on the stored socket factory, and opens
 * the reply envelope with the same key material.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.http.HttpResult;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.http.WebUtils;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.pkcs.PKCS7UtilsV2;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2KeyUtil;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类代码，仅作为用于连接 openapi网关。处理http通讯和对接银行加解密
 */
public class OpenApiClient {

    private static final Logger log = LoggerFactory.getLogger(OpenApiClient.class);
    private boolean licenseStatus = false;    //  授权状态

    private String apiGateway;
    private X509Certificate clientCert;       //  接入方证书
    private PrivateKey clientPrivateKey;      //  接入方私钥
    private X509Certificate bankCert;         //  银行公钥证书
    private SSLSocketFactory sslSocketFactory;//  登录银行的SSL CERT
    /**
     * Created once in the constructor and shared by every post call on this client. No setter
     * replaces it.
     */
    private PKCS7UtilsV2 pkcs;

    public OpenApiClient(String apiGateway, X509Certificate clientCert, PrivateKey clientPrivateKey
            , X509Certificate bankCert, SSLSocketFactory sslSocketFactory) {
        Objects.requireNonNull(apiGateway, "apiGateway 网关配置无效");
        Objects.requireNonNull(clientCert, "clientCert 公钥证书配置无效");
        Objects.requireNonNull(clientPrivateKey, "clientPrivateKey 私钥配置无效");
        Objects.requireNonNull(bankCert, "bankCert 银行公钥证书配置无效");
        Objects.requireNonNull(sslSocketFactory, "sslSocketFactory 银行网络证书配置无效");

        log.debug("BaseApiClient.clientCert info -> SerialNumber: " + clientCert.getSerialNumber() + " ,hex: " + clientCert.getSerialNumber().toString(16) + " , SubjectDN: " + clientCert.getSubjectDN());
        log.debug("BaseApiClient.bankCert info -> SerialNumber: " + bankCert.getSerialNumber() + " ,hex: " + bankCert.getSerialNumber().toString(16) + " , SubjectDN: " + bankCert.getSubjectDN());
        //  SM2密钥对校验
        SM2KeyUtil.check(clientPrivateKey, clientCert);
        // Fields are assigned only after the key pair check. A mismatched key therefore fails
        // construction before any state is kept.
        this.apiGateway = apiGateway;
        this.clientPrivateKey = clientPrivateKey;
        this.bankCert = bankCert;
        this.sslSocketFactory = sslSocketFactory;
        this.clientCert = clientCert;
        this.pkcs = new PKCS7UtilsV2();
    }


    /**
     * 加密提交请求到网关，并解密返回报文
     *
     * @param params  请求头参数
     * @param bizData 请求参数
     * @return 解密后的返回参数，响应异常时为 null
     */
    public String post(Map<String, String> params, String bizData) throws Exception {

        // A null map is replaced so the charset entry can always be added. A non-null map is
        // changed in place, so the caller's own map still holds charset=UTF-8 afterwards.
        if (params == null) {
            params = new LinkedHashMap<>();
        }

        // 传输字符集
        params.put("charset", "UTF-8");

        // 报文内容加密,数字信封发送
        String msEnvelope = pkcs.makeMSEnvelope(clientPrivateKey, bankCert, clientCert, bizData);

        //  提交请求到网关
        HttpResult result = WebUtils.doPost(sslSocketFactory, apiGateway, params, msEnvelope);
        String httpRespString = result.getData();
        // A failed HTTP status or an empty body returns null instead of throwing, so callers must
        // check for null. Decryption only runs on a non-empty body from an OK result.
        if (!result.isOk() || StringUtil.isEmpty(httpRespString)) {
            log.warn("响应结果异常，不执行解密操作：" + result.getCode() + " , " + httpRespString);
            return null;
        }
        //  返回值继续解密
        return pkcs.decryptMSEnvelope(clientPrivateKey, clientCert, bankCert, httpRespString);
    }

    public String getApiGateway() {
        return apiGateway;
    }

    public X509Certificate getClientCert() {
        return clientCert;
    }

    public PrivateKey getClientPrivateKey() {
        return clientPrivateKey;
    }

    public X509Certificate getBankCert() {
        return bankCert;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * Setters skip the constructor's null and key pair checks. The new value is used as-is by the
     * next post call.
     */
    public void setApiGateway(String apiGateway) {
        this.apiGateway = apiGateway;
    }

    public void setClientCert(X509Certificate clientCert) {
        this.clientCert = clientCert;
    }

    public void setClientPrivateKey(PrivateKey clientPrivateKey) {
        this.clientPrivateKey = clientPrivateKey;
    }

    public void setBankCert(X509Certificate bankCert) {
        this.bankCert = bankCert;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    /**
     * Exposes the same PKCS7UtilsV2 instance that post uses to build and open envelopes.
     */
    public PKCS7UtilsV2 getPkcs() {
        return pkcs;
    }
}
