/*
 * Chains the parent's operations into a sign-then-envelope round trip carried as Base64 text.
 * makeMSEnvelope signs UTF-8 bytes with the sender's key and certificate, envelopes that DER for
 * the recipient's certificate, and Base64-encodes it. decryptMSEnvelope decodes, unenvelopes with
 * the receiver's own key and certificate, then verifies with the sender's certificate. The
 * inherited isCbcEnc picks the SM4 mode when making.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec.pkcs;

import cn.hutool.core.codec.Base64;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PKCS7UtilsV2 extends PKCS7Utils {

	private static final Logger log = LoggerFactory.getLogger(PKCS7UtilsV2.class);


	/**
	 * 先签名再加密 sign-evnevlop模式
	 * @param seskey 己方的私钥
	 * @param digCert 对方的证书（加密）
	 * @param sgnCert 己方的证书
	 * @param plainMsg 待加密信息
	 * @return base64的p7信息
	 * @throws Exception
	 */
	public String makeMSEnvelope(PrivateKey seskey, X509Certificate digCert, X509Certificate sgnCert, String plainMsg) throws Exception {
		log.info("makeMSEnvelope start......");
		String encodedP7 = Base64.encode(this.enveloped(digCert, this.signed(seskey, sgnCert, plainMsg.getBytes(StandardCharsets.UTF_8))));
		log.info("makeMSEnvelope end...");
		return encodedP7;
	}

	/**
	 * Here digKey and digCert are the receiver's own pair: digCert must match the recipient info,
	 * and sgnCert is the sender's certificate that verification uses.
	 */
	public String decryptMSEnvelope(PrivateKey digKey, X509Certificate digCert, X509Certificate sgnCert, String encodedP7) throws Exception {
		log.info("decryptMSEnvelope start......");
		byte[] plainBytes = this.unEnveloped(digKey, digCert, Base64.decode(encodedP7.getBytes(StandardCharsets.UTF_8)));
		plainBytes = this.verifySigned(plainBytes, sgnCert);
		String plainMsg = new String(plainBytes, StandardCharsets.UTF_8);
		log.info("decryptMSEnvelope end......");
		return plainMsg;
	}
}
