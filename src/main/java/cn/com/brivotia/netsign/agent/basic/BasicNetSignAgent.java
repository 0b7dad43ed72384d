/*
 * Client for a remote signing server. Each public operation builds an NSMessage addressed to a
 * named server processor, fills in the payload and options, and passes it to sendMsgAndCheck. That
 * method sends it over a socket from the shared SocketHandler, retries once on a fresh socket, and
 * rejects negative result codes. A matching NetSignAgentUtil converter then turns the NSMessageOpt
 * reply into a NetSignResult or an ArrayList. Payload bytes go through checkAndZip (or checkOrZip)
 * and then checkAndEncrypt. Some operations first work locally: they parse PKCS#7 data, digest
 * streams or compute SM3 hashes.
 */
package cn.com.brivotia.netsign.agent.basic;

import static cn.com.brivotia.netsign.agent.NetSignAgentUtil.checkAndEncrypt;
import static cn.com.brivotia.netsign.agent.NetSignAgentUtil.checkAndSetTSA;
import static cn.com.brivotia.netsign.agent.NetSignAgentUtil.checkAndZip;
import static cn.com.brivotia.netsign.agent.NetSignAgentUtil.checkOrZip;

import cn.com.brivotia.jce.PKCS7SignedDataFX;
import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.ExtendInfoUtil;
import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignAgentUtil;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.BarCodeParameters;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.PDFParameters;
import cn.com.brivotia.netsign.base.util.TimeStampToken;
import cn.com.brivotia.netsign.communication.multiple.MultiCommunicator;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.der.util.PKCS7SignedData;
import cn.com.brivotia.netsign.der.util.PKCS7SignedDataParser;
import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.oscca.OSCCAMessageDigest;
import cn.com.brivotia.oscca.encryption.SM3Digest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Every request method builds its own NSMessage, so the only state that persists between calls on
 * an instance is the socket handler held in sh.
 */
public class BasicNetSignAgent { //NetSign Agent, api for many users

	/**
	 * Constant text returned unchanged by getVersion; no request in this class puts it into a
	 * message.
	 */
	public static final String version = "NetSignServer V5.5.40.12 Build201412101800";

	/**
	 * Supplies the connection for every request. sendMsgAndCheck borrows a socket with getSocket,
	 * asks for newSocket on its single retry, and on every exit returns the socket through close,
	 * so the handler decides how connections are reused.
	 */
	private SocketHandler sh;
	
	static {
		// Runs once when the class loads, before any method can run. Several calls below pass the
		// provider name "INFOSEC" to factories or parsers, and this block installs
		// InfosecProvider. insertProviderAt appends at the end of the provider list when 100
		// exceeds its length, and does nothing if a provider of the same name is already
		// installed.
		Security.insertProviderAt(new InfosecProvider(), 100);
	}

	public BasicNetSignAgent(SocketHandler sh){
		// Rejects null at construction, so a missing handler fails here rather than as a
		// NullPointerException inside the first sendMsgAndCheck call.
		if (sh == null) throw new NullPointerException("SocketHandler is null");
		this.sh = sh;
	}

	/**
	 * 给PDF加印章图片
	 * 
	 * @param parameters 要添加印章图片的杯参数
	 * @return NetSignResult pdf结果类型
	 * @throws NetSignAgentException
	 * @throws ServerProcessException 
	 */
	public NetSignResult addImage2PDF(PDFParameters parameters) throws NetSignAgentException, ServerProcessException {
		// The string given to createMessage selects the server-side operation. The PDF bytes pass
		// through checkAndZip first and then checkAndEncrypt, both also given msg, and the outcome
		// becomes the plain text. Unlike pdfEncrypt and pdfSignature, the owner password here is
		// set without a null check.
		NSMessage msg = NetSignAgentUtil.createMessage("AddImage2PDFProcessor");
		byte[] pdfContent = parameters.getPdf();
		msg.setPlainText(checkAndEncrypt(checkAndZip(pdfContent,msg),msg));
		msg.setPdfpasswd(parameters.getOwnerPassword());
		msg.setPdfImages(parameters.getImages());
		// sendMsgAndCheck throws on transport failure or on a negative server result code, so the
		// converter on the next line only ever receives a successful reply.
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(opt);
		freeObjects(msg,opt);
		return result;
	}


	/**
	 * verify the attached signature of stampToken.
	 * 		
	 * @param stampToken [TimeStampToken+signature]
	 * @param transCert if true then send certificate to server
	 * @return NetSignResult
	 * @throw NetSignAgentException,ServerProcessException
	 * @throw ServerProcessException
	 */
	public NetSignResult attachedAfterwardsVerify(String stampToken,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedAfterwardsVerifyProcessor");
		// Signed input is Base64-decoded, then routed through checkOrZip instead of checkAndZip,
		// then checkAndEncrypt. It is stored in the cipher-text field rather than the plain-text
		// field, as in every attached verification here.
		msg.setCryptoText(checkAndEncrypt(checkOrZip(NetSignAgentUtil.decode(stampToken),msg),msg));
		// The flag is forwarded unchanged. What it does to the reply is decided by the server and
		// read back by attachedVerifyResult.
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * do attached signature. 
	 * 
	 * @param toSignText text to be signed
	 * @param usedTSA used in 'Time Stamp Authorities' or not
	 * @param signCertDN DN of the sign certificate
	 * @return NetSignResult object
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult attachedSignature(byte[] toSignText, String signCertDN,String Padding,boolean usedTSA ) 
			throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(toSignText,msg),msg));
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);
		// The argument named Padding is stored in the digest-algorithm field. No separate padding
		// field is set on the message.
		msg.setDigestAlg(Padding);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * The four attachedVerify overloads differ only in two ways: whether the signed data arrives
	 * as bytes or as Base64 text, and whether a digest algorithm is forwarded. All address the
	 * same processor and use the same result converter.
	 */
	public NetSignResult attachedVerify(byte[] signedData, String tsa,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		msg.setCryptoText(checkAndEncrypt(checkOrZip(signedData,msg),msg));
		// checkAndSetTSA receives both the tsa string and the message, so any handling of a null
		// or empty tsa is left to that helper rather than done here.
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * Adds an explicit digest algorithm to the byte-array form. The value is forwarded without the
	 * null-or-empty check that rawSignature and some rawVerify overloads apply.
	 */
	public NetSignResult attachedVerify(byte[] signedData, String digestAlg,
			String tsa,boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		msg.setCryptoText(checkAndEncrypt(checkOrZip(signedData,msg),msg));
		msg.setDigestAlg(digestAlg);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	public NetSignResult attachedVerify(String signedText, String tsa,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		// The Base64 text is decoded before checkOrZip, so the helper always works on the binary
		// container and never on its text form.
		msg.setCryptoText(checkAndEncrypt(checkOrZip(NetSignAgentUtil.decode(signedText),msg),msg));
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	public NetSignResult attachedVerify(String signedText, String digestAlg, 
			String tsa,boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		msg.setCryptoText(
				checkAndEncrypt(checkOrZip(NetSignAgentUtil.decode(signedText),msg),msg)
				);
		msg.setDigestAlg(digestAlg);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}	

	/**
	 * Does local work before contacting the server. It parses the PKCS#7 container with the
	 * INFOSEC provider and extracts the content, the signer certificate and the raw signature
	 * value. It then trims the digest name and hands everything to RAWVerify4UKey2G, which sends a
	 * raw verification to the processor named by unstandard. The answer argument is accepted but
	 * not read here.
	 */
	public NetSignResult attachedVerify4UKey2G(byte[] fortifyData, String answer, 
			boolean transCert, String unstandard) 
		throws NetSignAgentException, ServerProcessException {
		PKCS7SignedDataFX pkcs7;
		try{
			pkcs7 = new PKCS7SignedDataFX(fortifyData, "INFOSEC");
		}catch(Exception e){
			// Any parse error, whatever its type, is reported as a ServerProcessException with
			// code -100004, even though no request has been sent yet. Callers that catch server
			// errors therefore see parse failures too.
			throw new ServerProcessException(-100004,"Unpackage PKCS7SignedData failed");
		}
		
		byte[] rawData = pkcs7.getContentData();
		X509Certificate signcert = pkcs7.getSigningCertificate();
		// getSignatureInPKCS7 receives the original encoding together with the signer certificate,
		// not the parsed object.
		byte []signature = NetSignAgentUtil.getSignatureInPKCS7(fortifyData, signcert);
		String alg = pkcs7.getDigestAlgorithm();
		// Strips the key-algorithm suffix. For "SHA1withRSA", indexOf returns 4 and alg becomes
		// "SHA1". A name without "with" (index -1), or one starting with it (index 0), is left
		// whole.
		int s = alg.indexOf("with");
		if(s > 0) alg = alg.substring(0, s);

		NetSignResult result = RAWVerify4UKey2G(rawData,signature, 
				signcert, alg, unstandard);
		// The extracted content, the signer certificate and transCert are given to setVerifyResult
		// together with the result object, which is then returned. The detached variant passes
		// null in place of the content.
		NetSignAgentUtil.setVerifyResult(rawData, signcert, transCert, result);
		return result;
	}
	
	public NetSignResult attachedVerify4UKey2G(String forfityText, String answer, 
			boolean transCert, String unstandard) 
	throws NetSignAgentException, ServerProcessException {
		// The text form only Base64-decodes and delegates. answer, transCert and unstandard pass
		// through unchanged.
		return attachedVerify4UKey2G(NetSignAgentUtil.decode(forfityText),answer,transCert,unstandard);
	}

	/**
	 * decode the base64 encoding.
	 * 
	 * @param toBeDecoded
	 * @return Binary
	 */
	public static byte[] base64Decode(String toBeDecoded){
		// Null, the empty string and any exception thrown by decoding all produce null. Callers
		// such as generateCertificate, detachedVerify4UKey2G and rawVerify4QLBKB therefore receive
		// null rather than an exception, and cannot tell bad input from absent input.
		if(toBeDecoded ==null || ("").equals(toBeDecoded))return null;
		try{
			return NetSignAgentUtil.decode(toBeDecoded);
		}
		catch(Exception e){
			return null;
		}
		
	}

	/**
	 * @param toBeEncoded
	 * @return base64 Encoding
	 */
	public static String base64Encode(byte[] toBeEncoded){
		// Null and zero-length arrays both map to null rather than to an empty string.
		if(toBeEncoded == null || toBeEncoded.length == 0) return null;
		return NetSignAgentUtil.encode(toBeEncoded);
	}

	/**
	 * Treats any negative result as a server failure. If a debug writer is configured, it logs the
	 * code and message from the reply with the current time, then throws them as a
	 * ServerProcessException. Zero and positive codes pass without effect.
	 */
	static void checkResult(AbstractMessage msg) throws ServerProcessException {
		if(msg.getResult() < 0) {
			if(NetSignAgent.getDebugWriter()!=null)
				NetSignAgent.getDebugWriter().println(new Date()+" Server process failed, the error code is "+
						msg.getResult()+", the error is "+msg.getErrMsg());
			throw new ServerProcessException(msg.getResult(),msg.getErrMsg());
		}
	}
	
	
	/**
	 * Do cms attached signature
	 * 
	 * @param toSignText
	 * @param signCertDN
	 * @param digestAlg
	 * @param usedTSA
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult CMSAttachedSignature(byte[] toSignText, String signCertDN,String digestAlg,boolean usedTSA) 
		throws NetSignAgentException,ServerProcessException{
		// Same message layout as attachedSignature except for the processor name. Here the digest
		// algorithm comes from an argument that is named for it.
		NSMessage msg = NetSignAgentUtil.createMessage("CMSAttachedSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(toSignText,msg),msg));
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);		
		return result;
	}
	

	/**
	 * Do CMS detached signature
	 * @param toSignText
	 * @param signCertDN
	 * @param digestAlg
	 * @param usedTSA
	 * @return NetSignResult object
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult CMSDetachedSignature(byte[] toSignText, String signCertDN,String digestAlg,boolean usedTSA) 
		throws NetSignAgentException,ServerProcessException{
		// Differs from CMSAttachedSignature only in the processor selected. Both convert the reply
		// with signatureResult.
		NSMessage msg = NetSignAgentUtil.createMessage("CMSDetachedSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(toSignText,msg),msg));
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;	}

	/**
	 * 将包含了数字信封的信息发给服务器解密
	 * 
	 * @param enveloped 待解密的信息
	 * @param encCertDN 解密使用的证书DN
	 * @return NetSignResult
	 */
	public NetSignResult decryptEnvelope(String enveloped, String encCertDN) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DecryptoEnvelopedMSGProcessor");
		// The enveloped data is Base64-decoded and passed through checkAndZip only, with no
		// checkAndEncrypt step, unlike the signing paths. The result goes into the cipher-text
		// field.
		msg.setCryptoText(checkAndZip(NetSignAgentUtil.decode(enveloped),msg));
		msg.setEncCertDN(encCertDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.decryptEnvelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	/**
	 * 将包含了ms数字信封的信息发给服务器解密
	 * 
	 * @param enveloped 待解密的信息
	 * @param encCertDN 解密使用的证书DN
	 * @return NetSignResult
	 */
	public NetSignResult decryptMSEnvelope(String enveloped, String encCertDN) 
		throws NetSignAgentException,ServerProcessException {
		// Same shape as decryptEnvelope with a different processor. The reply is parsed by the
		// same decryptEnvelopeResult converter.
		NSMessage msg = NetSignAgentUtil.createMessage("DecryptoMSEnvelopedMSGProcessor");
		msg.setCryptoText(checkAndZip(NetSignAgentUtil.decode(enveloped),msg));
		msg.setEncCertDN(encCertDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.decryptEnvelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * 将包含了ms数字信封的信息发给服务器解密
	 * 
	 * @param enveloped 待解密的信息
	 * @param encCertDN 解密使用的证书DN
	 * @param digestAlg 摘要算法
	 * @return NetSignResult
	 */
	public NetSignResult decryptMSEnvelope(String enveloped, String encCertDN,String digestAlg) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DecryptoMSEnvelopedMSGProcessor");
		msg.setCryptoText(checkAndZip(NetSignAgentUtil.decode(enveloped),msg));
		msg.setEncCertDN(encCertDN);
		// The only addition to the two-argument form. The algorithm is forwarded even when null or
		// empty.
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.decryptEnvelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}	

	/**
	 * 验证数字签名
	 * 
	 * @param toVerifyText 被签名的信息
	 * @param signature 签名值
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult detachedAfterwardsVerify(byte[] toVerifyText, 
			String signature, boolean transCert) throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedAfterwardsVerifyProcessor");
		// The signature is decoded from Base64 and stored as cipher text untouched. Only the
		// signed content goes through checkAndZip and checkAndEncrypt, and it is stored as plain
		// text.
		byte[] realSignature = NetSignAgentUtil.decode(signature);
		byte[] realText = checkAndEncrypt(checkAndZip(toVerifyText,msg),msg);
        msg.setCryptoText(realSignature);
		msg.setPlainText(realText);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * do detached signature
	 * 
	 * @param toBeSigned is binary
	 * @param signCertDN
	 * @param usedTSA
	 * @return NetSignResult result
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult detachedSignature(byte[] toBeSigned, String signCertDN,String digestAlg,boolean usedTSA) 
	throws NetSignAgentException,ServerProcessException {
		// The layout most signing calls share: transformed content as plain text; then the TSA
		// flag, certificate DN and digest algorithm; then one round trip and signatureResult.
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(toBeSigned,msg),msg));
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result;
		result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * 验证数字签名
	 * 
	 * @param toVerify 被签名的信息
	 * @param verifyValue 签名值
	 * @return NetSignResult
	 */
	public NetSignResult detachedVerify(byte[] toVerify, byte[] verifyValue,String tsa,boolean transCert) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		// Only the content is transformed. The signature value is forwarded exactly as given, with
		// no checkOrZip or encryption step.
		byte[] realToVerify = checkAndEncrypt(checkAndZip(toVerify,msg),msg);
        msg.setCryptoText(verifyValue);
		msg.setPlainText(realToVerify);
		checkAndSetTSA(tsa,msg);	
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}

	/**
	 * 验证数字签名
	 * 
	 * @param toVerify 被签名的信息
	 * @param digestAlg 摘要算法
	 * @param verifyValue 签名值
	 * @return NetSignResult
	 */
	public NetSignResult detachedVerify(byte[] toVerify, byte[] verifyValue,String digestAlg,String tsa,boolean transCert) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		byte[] realToVerify = checkAndEncrypt(checkAndZip(toVerify,msg),msg);
        msg.setCryptoText(verifyValue);
		msg.setPlainText(realToVerify);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		// Adds the digest algorithm and sets it without a null or empty check. It is set after the
		// TSA and transCert fields, which are independent of it.
		msg.setDigestAlg(digestAlg);

		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	/**
	 * 验证数字签名
	 * 
	 * @param toVerify 被签名的信息
	 * @param verifyValue 签名值
	 * @return NetSignResult
	 */
	public NetSignResult detachedVerify(byte[] toVerify, String verifyValue, String tsa, boolean transCert) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		// The Base64 signature is decoded before the content is transformed. Otherwise this
		// matches the byte-array signature overload.
		byte[] realVerifyValue = NetSignAgentUtil.decode(verifyValue);
		byte[] realToVerify = checkAndEncrypt(checkAndZip(toVerify,msg),msg);
        msg.setCryptoText(realVerifyValue);
		msg.setPlainText(realToVerify);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	

	/**
	 * 验证数字签名
	 * 
	 * @param toVerify 被签名的信息
	 * @param digestAlg 摘要算法
	 * @param verifyValue 签名值
	 * @return NetSignResult
	 */
	public NetSignResult detachedVerify(byte[] toVerify, String verifyValue,String digestAlg,String tsa,boolean transCert) 
		throws NetSignAgentException,ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		// Combines the Base64 signature of the previous overload with the explicit digest
		// algorithm of the one before it.
		byte[] realVerifyValue = NetSignAgentUtil.decode(verifyValue);
		byte[] realToVerify = checkAndEncrypt(checkAndZip(toVerify,msg),msg);
        msg.setCryptoText(realVerifyValue);
		msg.setPlainText(realToVerify);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	

	/**
	 * this api is used to verify a signature against a time stamp token.
	 * @param plaintext -- binary plain text, digested before sending
	 * @param stampToken -- TimeStampToken
	 * @return NetSignResult object
	 * @throw NetSignAgentException
	 * @throw ServerProcessException
	 */
	public NetSignResult verifyTSASignature(byte[] plaintext, byte[] stampToken) 
		throws NetSignAgentException,ServerProcessException {
		// Hashes the plaintext locally with the algorithm named inside the time stamp token. The
		// server receives only that digest, in the TSA text field, next to the unmodified token in
		// the cipher-text field.
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyTSASignatureProcessor");
		TimeStampToken token = null;
		try{
			token = new TimeStampToken(stampToken);
		}catch(Exception e){
			// Any parse failure becomes a NetSignAgentException with a fixed message. The original
			// exception is not attached.
			throw new NetSignAgentException("Parse stamptoken error.");
		}
		String digest = token.getMessageHashAlg();
		byte[] mid;
		// "SM3" is computed directly with SM3Digest into a 32-byte buffer, the size of an SM3
		// digest. Every other name goes to NetSignAgentUtil.digest, so the token's algorithm name
		// decides which branch runs.
		if(!digest.equals("SM3")){
			mid = NetSignAgentUtil.digest(plaintext, digest);
		}else{
			mid = new byte[32];
			SM3Digest md = new SM3Digest();
			md.update(plaintext);
			md.digest(mid);
		}
		// The digest, not the original plaintext, is what passes through checkAndZip and
		// checkAndEncrypt.
		byte[] realplaintext = checkAndEncrypt(checkAndZip(mid,msg),msg);
		msg.setCryptoText(stampToken);
		msg.setTSAText(realplaintext);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.TSASigVerifyResult(opt);
		return result;
	}
	
	/**
	 * Same local PKCS#7 unpacking as attachedVerify4UKey2G, except that the content comes from the
	 * caller's plaintext rather than the container. setVerifyResult therefore receives null for
	 * the content.
	 */
	public NetSignResult detachedVerify4UKey2G(byte[] plaintext, byte[] forfityText, 
			String answer, boolean transCert, String unstandard) 
	throws NetSignAgentException, ServerProcessException {
		PKCS7SignedDataFX pkcs7;
		try{
			pkcs7 = new PKCS7SignedDataFX(forfityText, "INFOSEC");
		}catch(Exception e){
			throw new ServerProcessException(-100004,"Unpackage PKCS7SignedData failed");
		}
		X509Certificate signcert = pkcs7.getSigningCertificate();
		byte []signature = NetSignAgentUtil.getSignatureInPKCS7(forfityText, signcert);
		String alg = pkcs7.getDigestAlgorithm();
		int s = alg.indexOf("with");
		// As in the attached variant, "SM3withSM2" gives index 3 and becomes "SM3".
		if(s > 0) alg = alg.substring(0, s);

		NetSignResult result = RAWVerify4UKey2G(plaintext,signature, signcert, 
				alg, unstandard); 
		NetSignAgentUtil.setVerifyResult(null, signcert, transCert, result);
		return result;
	}

	public NetSignResult detachedVerify4UKey2G(byte[] plaintext,String forfityText, 
			String answer, boolean transCert, String unstandard) 
	throws NetSignAgentException, ServerProcessException {
		// base64Decode returns null for empty or undecodable text, and that null is passed on
		// unchanged as the container to the byte-array overload.
		byte[] binaryData = base64Decode(forfityText);
		return detachedVerify4UKey2G(plaintext,binaryData,answer,
				transCert,unstandard);
	}


	/**
	 * Sends a precomputed hash, a signature value and a certificate object, none of them
	 * transformed. Success shows only as the absence of an exception, because the reply is not
	 * returned once sendMsgAndCheck has checked its result code.
	 */
	public void digestVerify(byte[] hash, byte[] value, X509Certificate cert) 
		throws NetSignAgentException,ServerProcessException {  		
		NSMessage msg = NetSignAgentUtil.createMessage("DigestSignVerifyProcessor");
		msg.setHashValue(hash);
		msg.setCert(cert);
		msg.setCryptoText(value);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		freeObjects(msg,opt);
	}
	
	
	public NetSignResult generateBarCode128(BarCodeParameters bcparam, String plainText) 
		throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("GenerateBarCode128Processor");
		// getBytes without a charset uses the platform default, so non-ASCII barcode text depends
		// on the JVM's encoding. The bytes go into the message without checkAndZip or
		// checkAndEncrypt.
		byte[] realPlainText = plainText.getBytes();
		msg.setPlainText(realPlainText);
		msg.setBarCodeParameters(bcparam);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg,opt);
		return result;
	}

	public NetSignResult generateBarCode39(BarCodeParameters bcparam, 
			String plainText, boolean enableCheckSUM, float Wide, boolean DHRSS) 
		throws NetSignAgentException,ServerProcessException {
		// Adds a checksum flag, a wide-bar factor and a human-readable start/stop flag to the
		// shared BarCodeParameters. realplaintext and plaintext refer to the same array.
		NSMessage msg = NetSignAgentUtil.createMessage("GenerateBarCode39Processor");
		byte[] realplaintext = plainText.getBytes();
		byte[] plaintext = realplaintext;
		msg.setPlainText(plaintext);
		msg.setBarCodeParameters(bcparam);
	
		msg.setBcAddCheckSUM(enableCheckSUM);
		msg.setBcWideFactor(Wide);
		msg.setBcDisplayHumanReadableStartStop(DHRSS);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	public NetSignResult generateBarCode417(byte[] plaintext,boolean EM,int ECL,
			float ApecRadio,float YH,int RType) throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("GenerateBarCodePDF417Processor");
		msg.setPlainText(plaintext);
		// EM true maps to encoding mode 0 and false to mode 1. No BarCodeParameters object is
		// involved: every setting comes from the arguments.
		if(EM)
			msg.setBcEncodingMode(0); 
		else
			msg.setBcEncodingMode(1);
		msg.setBcErrorCorrectingLevel(ECL);
		msg.setBcAspectRatio(ApecRadio);
		msg.setBcYHeight(YH);
		msg.setBcReturnFormat(RType);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg,opt);
		return result;
	}
    /**
     * 生成CodaBar码图片
     * @param bcparam BarCodeParameters属性数据
     * @param plainText  条码信息
     * @param WideAndThin 宽厚比
     * @param DHRSS 是否DisplayHumanReadableStartStop
     * @return NetSignResult对象
     * @throws NetSignAgentException,ServerProcessException
     */
	public NetSignResult generateBarCodeCodabar(BarCodeParameters bcparam,
            String plainText, float WideAndThin, boolean DHRSS)
            throws NetSignAgentException, ServerProcessException {
		// Like generateBarCode39 but without the checksum flag. WideAndThin is stored in the same
		// wide-factor field.
		NSMessage msg = NetSignAgentUtil
				.createMessage("GenerateBarCodeCodabarProcessor");
		byte[] realplaintext = plainText.getBytes();
		byte[] plaintext = realplaintext;
		msg.setPlainText(plaintext);
		msg.setBarCodeParameters(bcparam);
		msg.setBcWideFactor(WideAndThin);
		msg.setBcDisplayHumanReadableStartStop(DHRSS);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	//QuikeResponseCode(QR_CODE)
	public NetSignResult generateBarCodeQRCode(byte[] plaintext,int EMode,int ErrorCorrectingLevel,int BarSize,int ReturnFormat) 
	throws NetSignAgentException, ServerProcessException{
		// Unlike the PDF417 method, the encoding mode is passed through as an int. The caller's
		// bytes are used as they are, with no charset conversion.
		NSMessage msg = NetSignAgentUtil.createMessage("GenerateBarCodeQRCodeProcessor");
		msg.setPlainText(plaintext);
		msg.setBcEncodingMode(EMode);
		msg.setBcErrorCorrectingLevel(ErrorCorrectingLevel);
		msg.setBcBarSize(BarSize);
		msg.setBcReturnFormat(ReturnFormat);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
    /**
     * 生成Inter2Of5码图片
     * @param bcparam BarCodeParameters属性数据
     * @param plainText  条码信息
     * @param enableCheckSUM 是否增加校验位
     * @param WideAndThin 宽厚比
     * @return NetSignResult对象
     * @throws NetSignAgentException,ServerProcessException
     */
	public NetSignResult generateBarCodeInter25(BarCodeParameters bcparam,
            String plainText, boolean enableCheckSUM, float WideAndThin)
            throws NetSignAgentException, ServerProcessException {
		// Like generateBarCode39 without the human-readable start/stop flag. The checksum flag and
		// wide factor are stored the same way.
		NSMessage msg = NetSignAgentUtil
				.createMessage("GenerateBarCodeInter25Processor");
		byte[] realplaintext = plainText.getBytes();
		byte[] plaintext = realplaintext;
		msg.setPlainText(plaintext);
		msg.setBarCodeParameters(bcparam);
		msg.setBcAddCheckSUM(enableCheckSUM);
		msg.setBcWideFactor(WideAndThin);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.barcodeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	/**
	 * Accepts two forms: DER bytes, recognised by a leading 0x30 SEQUENCE tag, or text that may be
	 * PEM-wrapped Base64. Both paths end in the "X.509FX" factory from the INFOSEC provider. bcode
	 * must be non-empty, and the DER path needs at least two bytes plus the length bytes.
	 */
	public static X509Certificate generateCertificate(byte[] bcode)throws Exception{
		java.io.InputStream fin;
		if(bcode[0] ==0x30){
			// long-form DER length: low bits of the second byte give the number of length bytes
			int lengthOfLength = (bcode[1]&0xFF)-0x80;
			// A short-form length (second byte below 0x80) gives a value of zero or less and is
			// rejected. Only DER with a long-form length gets through.
			if(lengthOfLength <= 0)
				throw new CertificateException("Illegal code: 30 "+(bcode[1]&0xFF));
			byte[] blength = new byte[lengthOfLength];
			System.arraycopy(bcode, 2,blength, 0, blength.length);
			// BigInteger reads the length bytes as signed big-endian, so a leading length byte of
			// 0x80 or more yields a negative value that the next check rejects. Example: 30 82 03
			// 1A gives 2 length bytes and 0x031A = 794, so bcode must be exactly 798 bytes.
			BigInteger big = new BigInteger(blength);
			int realLength = big.intValue();
			// Trailing bytes after the encoding, or a truncated buffer, make the declared length
			// disagree with the array size, so both are rejected.
			if(realLength <= 0 || realLength != (bcode.length-2-blength.length))
				throw new CertificateException("Illegal length: "+realLength);
			fin = new ByteArrayInputStream(bcode);
		}else{
			 // new String uses the default charset. The BEGIN and END markers are removed only
			 // when a BEGIN marker is present, and only the first of each via replaceFirst. Text
			 // without markers is decoded as bare Base64.
			 String fCert = new String(bcode);
             int begin_cert=fCert.indexOf("-----BEGIN CERTIFICATE-----");
			 if (begin_cert > -1){
				 fCert= fCert.replaceFirst("-----BEGIN CERTIFICATE-----","");
				 fCert= fCert.replaceFirst("-----END CERTIFICATE-----","");
			 }
			 fCert = fCert.trim();
			 bcode = base64Decode(fCert);
		fin = new ByteArrayInputStream(bcode);
		 }
		// The cast is needed because generateCertificate is declared to return the general
		// Certificate type.
		return (X509Certificate) 
			CertificateFactory.getInstance("X.509FX","INFOSEC").generateCertificate(fin);
	}

	public static String getCertificateDetail(X509Certificate cert, int type){
		// A new ExtendInfoUtil is created on every call. The type code is passed through without
		// interpretation.
		ExtendInfoUtil eiu = new ExtendInfoUtil();
        return eiu.getCertificateDetail(cert,type);
	}
	
	public static String GetUserInfoByOid(X509Certificate cert, String oid){
		// Same pattern as getCertificateDetail: a fresh ExtendInfoUtil per call, with the OID
		// passed through unchanged.
		ExtendInfoUtil eiu = new ExtendInfoUtil();
        return eiu.GetUserInfoByOid(cert,oid);
	}
	
	public NetSignResult makeEnvelope(byte[] plainText,String encCertDN,String symmetricalAlg) 
		throws NetSignAgentException,ServerProcessException{
		// The recipient certificate is identified by DN. The overload below sends a certificate
		// object instead.
		NSMessage msg = NetSignAgentUtil.createMessage("MakeEnvelopedMSGProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plainText,msg),msg));
		msg.setEncCertDN(encCertDN);
		msg.setSymmetricalAlg(symmetricalAlg);	
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.envelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * make envelope by certificate
	 * @param cert, certificate Instance
	 * @param symmetricalAlg, the algorithm of symmetrical
	 * @param plaintext, binary of clear text
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult makeEnvelope(X509Certificate cert, String symmetricalAlg, 
			byte[] plaintext) throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("MakeEnvelopedMSGProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plaintext,msg),msg));	
		// transCert is set to true alongside the certificate converted by transcertificate. The
		// encryption DN field is left unset.
		msg.setTransCert(true);
		msg.setCert(NetSignAgentUtil.transcertificate(cert));
		msg.setSymmetricalAlg(symmetricalAlg);	
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.envelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	public NetSignResult makeMSEnvelope(byte[] plainText,String signCertDN,
		String encCertDN, String digestAlg, String symmetricalAlg) 
		throws NetSignAgentException,ServerProcessException{
		// A signing DN, an encryption DN, and both digest and symmetric algorithms travel in one
		// request to one processor.
		NSMessage msg = NetSignAgentUtil.createMessage("MakeMSEnvelopedMSGProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plainText,msg),msg));
		msg.setEncCertDN(encCertDN);
		msg.setSignCertDN(signCertDN);
		msg.setSymmetricalAlg(symmetricalAlg);		
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.envelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	public NetSignResult makeMSEnvelope(String signCertDN, X509Certificate encCert, 
			String digestAlg, String symmetricalAlg, byte[] plaintext) 
			throws NetSignAgentException, ServerProcessException{
		// Mirror of the previous overload with the encryption certificate supplied as an object
		// and transCert set to true. The argument order differs: plaintext comes last.
		NSMessage msg = NetSignAgentUtil.createMessage("MakeMSEnvelopedMSGProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plaintext,msg),msg));
		msg.setTransCert(true);
		msg.setCert(NetSignAgentUtil.transcertificate(encCert));
		msg.setSignCertDN(signCertDN);
		msg.setSymmetricalAlg(symmetricalAlg);		
		msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.envelopeResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * 使用字符串+二进制数据构造一个待签名的明文  
	 * @param text 待签名的字符串
	 * @param binData 待签名的二进制数据
	 * @return byte[] 构造好的明文
	 * @parameter text,binData
	 */
	public static byte[] makePlainTextWithFile(String text,byte[] binData){
		// Packs text and binary data into one buffer of 8-character decimal fields, each
		// left-padded with ASCII '0'. The output is an eight-zero prefix, then the inner block's
		// length, then the inner block. The inner block holds a field worth binData+text+8, the
		// text length, the text and the data. For text "ab" and 3 data bytes, the block is
		// "00000013" "00000002" "ab" plus data (21 bytes), and the output is "00000000" "00000021"
		// plus the block (37 bytes).
		byte[] text_bin;
		try{
			// GBK is tried first. If that charset is unavailable, the platform default encoding is
			// used instead.
			text_bin = text.getBytes("GBK");
		}catch(Exception e){
			text_bin = text.getBytes();
		}
		// zero8 supplies the '0' padding characters and also serves as the eight-character outer
		// prefix.
		byte[] zero8 = "00000000".getBytes();
		byte[] zero1 = "0".getBytes();
		byte[] prfix = zero8;

		int binData_len = binData.length;
		int text_bin_len = text_bin.length;
		byte[] text_bin_leng = Integer.toString(text_bin_len, 10).getBytes();//text_bin 长度
		byte[] apisign_leng =  Integer.toString(binData_len+text_bin_len+8, 10).getBytes();
		int bdata_plen = text_bin_len+16+binData.length;
		byte[] bdata_p = new byte[bdata_plen];
		// Each length is written right-aligned in 8 bytes, with 8 minus its digit count of padding
		// first. A length of more than 8 digits makes that count negative, and arraycopy throws
		// IndexOutOfBoundsException, so sizes must stay below 100,000,000.
		System.arraycopy(zero8, 0, bdata_p, 0, 8-apisign_leng.length);
		System.arraycopy(apisign_leng, 0, bdata_p, 8-apisign_leng.length, apisign_leng.length);	//plainText_tlv -tag			
		System.arraycopy(zero8, 0, bdata_p, 8, 8-text_bin_leng.length);
		System.arraycopy(text_bin_leng, 0, bdata_p, 16-text_bin_leng.length, text_bin_leng.length);//plainText_tlv -length
		System.arraycopy(text_bin, 0, bdata_p, 16, text_bin.length);
		System.arraycopy(binData, 0, bdata_p, text_bin.length+16, binData.length);

		// The outer layer adds 16 bytes: the eight-zero prefix and the 8-digit length of the inner
		// block.
		int bdata_mlen = bdata_plen+16;
		byte[] obin_data = new byte[bdata_mlen];
		byte[] apisign_len =  Integer.toString(bdata_plen, 10).getBytes();
		System.arraycopy(prfix, 0, obin_data, 0, 8);
		System.arraycopy(zero8, 0, obin_data, 8, 8-apisign_len.length);
		System.arraycopy(apisign_len, 0, obin_data, 16-apisign_len.length, apisign_len.length);	//bdata_p - length	
		System.arraycopy(bdata_p, 0, obin_data, 16, bdata_plen);		
		return obin_data;
	}
	
	/**
	 * do PBC Detached Signature
	 * @param plainText file tobe signed
	 * @param signCertDN SignCertDN that signed 
	 * @param apiPasswd 证书口令
	 * @return NetSignResult object
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult PBCDetachedSignature(byte[] plainText, String signCertDN,
			byte[] apiPasswd) throws NetSignAgentException,ServerProcessException {
		// Uses the same DetachedSignProcessor as detachedSignature but always disables TSA. It
		// sends no digest algorithm and adds the caller's apiPasswd bytes to the message.
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		byte[] realplainText = checkAndEncrypt(checkAndZip(plainText,msg),msg);
		msg.setPlainText(realplainText);
		msg.setUsedTSA(false);
		msg.setSignCertDN(signCertDN);
		msg.setApiPasswd(apiPasswd);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	public NetSignResult PBCRAWSignature(byte[] plainText, String signCertDN,
			byte[] apiPasswd) throws NetSignAgentException,ServerProcessException {
		// Raw counterpart of PBCDetachedSignature. It addresses RAWSignProcessor with the same
		// fixed false TSA flag and the same password field.
		NSMessage msg = NetSignAgentUtil.createMessage("RAWSignProcessor");
		byte[] realplainText = checkAndEncrypt(checkAndZip(plainText,msg),msg);
		msg.setPlainText(realplainText);
		msg.setUsedTSA(false);
		msg.setSignCertDN(signCertDN);
		msg.setApiPasswd(apiPasswd);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	public NetSignResult pdfEncrypt(X509Certificate transcert, PDFParameters parameters) 
		throws NetSignAgentException, ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("EncryptPDFByCertProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(parameters.getPdf(),msg),msg));
		// The certificate is converted with transcertificate. The owner password is set only when
		// present; otherwise the field is left untouched.
		msg.setCert(NetSignAgentUtil.transcertificate(transcert));
		if(parameters.getOwnerPassword()!=null)
			msg.setPdfpasswd(parameters.getOwnerPassword());
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.pdfEncryptResult(opt);
		freeObjects(msg,opt);
		return result;
	}

	/**
	 * do pdf signature
	 * 
	 * @param parameters, PDFParameters object
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult pdfSignature(PDFParameters parameters) throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("PDFSignatureProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(parameters.getPdf(),msg),msg));	
		if(parameters.getOwnerPassword()!=null)
			msg.setPdfpasswd(parameters.getOwnerPassword());
	
		// The rectangle check runs after the PDF has gone through checkAndZip and checkAndEncrypt
		// but before any network traffic. A null or empty list therefore fails with code -1028
		// without contacting the server.
		ArrayList rectangles =parameters.getRectangles();
		if(rectangles == null || rectangles.size()<=0)
			throw new NetSignAgentException(-1028,"Pdf signature rectangle is null");
		msg.setPDFSignatureRectangles(rectangles);
		// Images are forwarded as given, without a null check, unlike the rectangles.
		msg.setPdfImages(parameters.getImages());
	
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(opt);
		freeObjects(msg,opt);	
		return result;
	}
	

	public ArrayList pdfVerify(PDFParameters parameters, boolean transCert) 
		throws NetSignAgentException, ServerProcessException{
		// Returns the ArrayList built by pdfVerifyResult rather than a single NetSignResult. The
		// owner password is set only when present.
		NSMessage msg = NetSignAgentUtil.createMessage("PDFVerifyProcessor");
		byte[] realplainText = checkAndEncrypt(checkAndZip(parameters.getPdf(),msg),msg);
		msg.setTransCert(transCert);
		msg.setPlainText(realplainText);
		if(parameters.getOwnerPassword()!=null)
			msg.setPdfpasswd(parameters.getOwnerPassword());
		NSMessageOpt opt = sendMsgAndCheck(msg);
		ArrayList result = NetSignAgentUtil.pdfVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify the digest signature.
	 * 		
	 * @param signature signature value
	 * @param plaintext plain text
	 * @param signCert
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */	
	public NetSignResult rawAfterwardsVerify(byte[] plaintext,String signature,X509Certificate signCert) throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("RAWAfterwardsVerifyProcessor");
		// The signature is Base64-decoded, the content transformed, and the signer certificate
		// converted with transcertificate. No TSA value or DN is involved.
		byte[] realSignature = NetSignAgentUtil.decode(signature);
		byte[] realText = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(realSignature);
		msg.setPlainText(realText);
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;		
	}

	public NetSignResult rawAfterwardsVerify(byte[] plaintext,String signature,String digestAlg,X509Certificate signCert) 
		throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("RAWAfterwardsVerifyProcessor");
		byte[] realSignature = NetSignAgentUtil.decode(signature);
		byte[] realText = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(realSignature);
		msg.setPlainText(realText);
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		// Null and empty algorithm names are treated alike and leave the field unset by this
		// method.
		if(digestAlg != null && !"".equals(digestAlg))
			msg.setDigestAlg(digestAlg);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;		
	}
	
	/**
	 * do digest signature
	 * 
	 * @param plainText, byte[]
	 * @param usedTSA, used TSA or not
	 * @param SignCertDN, signature certificate's DN
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult rawSignature(byte[] plainText, String signCertDN,boolean usedTSA) throws NetSignAgentException,ServerProcessException{
		// No digest algorithm is set here. The overload below adds one when it is non-empty.
		NSMessage msg = NetSignAgentUtil.createMessage("RAWSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plainText,msg),msg));	
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);	
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg,opt);	
		return result;
	}
	
	/**
	 * do digest signature
	 * 
	 * @param plainText, byte[]
	 * @param usedTSA, used TSA or not
	 * @param SignCertDN, signature certificate's DN
	 * @param digestAlg	digest algorithm, ignored when empty
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult rawSignature(byte[] plainText, String signCertDN,String digestAlg,boolean usedTSA)
		throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("RAWSignProcessor");
		msg.setPlainText(checkAndEncrypt(checkAndZip(plainText,msg),msg));	
		msg.setUsedTSA(usedTSA);
		// Null and "" are treated alike and skipped.
		if(digestAlg != null && !"".equals(digestAlg)){			
			msg.setDigestAlg(digestAlg);
		}
		msg.setSignCertDN(signCertDN);	
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg,opt);	
		return result;
	}

	/**
	 * Do digest signature verification with giving public Key when certificate does not exist
	 *
	 * @param plaintext, byte[]
	 * @param signature, signature
	 * @param tsa, used TSA or not
	 * @param pkey, public Key
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, byte[] signature,
			String tsa, PublicKey pkey) 
		throws NetSignAgentException, ServerProcessException {
		// The eight byte-array rawVerify overloads vary on two axes. The signature arrives as
		// bytes or as Base64 text, and the signer is identified by public key, by DN, or by
		// certificate (optionally with a digest algorithm). All address RAWVerifyProcessor and
		// share rawVerifyResult.
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signature);
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);			
		// Used when no certificate is at hand: the key is converted by transpublickey and no DN or
		// certificate field is filled.
		msg.setPublicKey(NetSignAgentUtil.transpublickey(pkey));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}

	/**
	 * verify digest signature, the p1 is cert sn
	 * 
	 * @param plaintext
	 * @param signature
	 * @param tsa
	 * @param signCertDN
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, byte[] signature,
			String tsa, String signCertDN) 
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signature);
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		// The signer is identified by DN alone, so neither a certificate nor a public key is sent.
		msg.setSignCertDN(signCertDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify digest signature with the given certificate
	 * 
	 * @param plaintext
	 * @param signature
	 * @param digestAlg
	 * @param tsa
	 * @param signCert
	 * @return NetSignResult object
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, byte[] signature,
			String digestAlg, String tsa, X509Certificate signCert)
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signature);
		// Here the algorithm is skipped when null or empty, whereas the Base64 counterpart sets it
		// unconditionally.
		if(digestAlg != null && !"".equals(digestAlg))			
			msg.setDigestAlg(digestAlg);
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify digest signature with the given certificate
	 *  
	 * @param plaintext
	 * @param signature
	 * @param tsa
	 * @param signCert
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, byte[] signature,
			String tsa, X509Certificate signCert) 
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signature);
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		// Same as the overload with an algorithm, minus the digest field. The certificate is
		// converted with transcertificate.
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * Do digest signature verification with giving public Key when certificate does not exist
	 *
	 * @param plaintext, byte[]
	 * @param signature, base64 encoded signature
	 * @param tsa, used TSA or not
	 * @param pkey, public Key
	 * @return NetSignResult object
	 * @throw NetSignAgentException, ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, String signature,
			String tsa, PublicKey pkey) 
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		// The signature is decoded inline after the content has been transformed. The two values
		// are independent, so the order does not matter.
		msg.setCryptoText(NetSignAgentUtil.decode(signature));
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		msg.setPublicKey(NetSignAgentUtil.transpublickey(pkey));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify digest signature, the p1 is cert sn
	 * 
	 * @param plaintext
	 * @param signature
	 * @param tsa
	 * @param signCertDN
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, String signature,
			String tsa, String signCertDN) 
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		// Base64 counterpart of the DN overload. Decoding goes through NetSignAgentUtil.decode,
		// not base64Decode.
		msg.setCryptoText(NetSignAgentUtil.decode(signature));
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		msg.setSignCertDN(signCertDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify digest signature with the given certificate
	 * @param plaintext
	 * @param signature
	 * @param digestAlg
	 * @param tsa
	 * @param signCert
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, String signature,
			String digestAlg, String tsa, X509Certificate signCert)
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] signValue = NetSignAgentUtil.decode(signature);
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signValue);
		msg.setPlainText(realplaintext);
		// Set unconditionally, even when null, unlike the byte-array signature overload with an
		// algorithm.
		msg.setDigestAlg(digestAlg);
		checkAndSetTSA(tsa,msg);
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify digest signature with the given certificate
	 *  
	 * @param plaintext
	 * @param signature
	 * @param tsa
	 * @param signCert
	 * @return NetSignResult
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(byte[] plaintext, String signature,
			String tsa, X509Certificate signCert) 
		throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] signValue = NetSignAgentUtil.decode(signature);
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signValue);
		msg.setPlainText(realplaintext);
		checkAndSetTSA(tsa,msg);
		// Base64 counterpart of the certificate overload without an algorithm.
		msg.setCert(NetSignAgentUtil.transcertificate(signCert));
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}	
		
	/**
	 * verify digest signature
	 * @param plaintext
	 * @param signature base64 encoding
	 * @return NetSignResult
	 */
	public NetSignResult rawVerify4QLBKB(byte[] plaintext, String signature,
			String digestMethod, X509Certificate signcert) 
		throws NetSignAgentException,ServerProcessException{
		// Addresses a dedicated processor. The signature goes through base64Decode, so empty or
		// undecodable text becomes null rather than an exception. transCert is always true
		// alongside the converted certificate.
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyQLBKeyBusinessProcessor");
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(base64Decode(signature));
		msg.setDigestAlg(digestMethod);
		msg.setPlainText(realplaintext);
		msg.setCert(NetSignAgentUtil.transcertificate(signcert));
		msg.setTransCert(true);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify signature
	 * being used for ukey drivers
	 * @param plaintext
	 * @param signature 
	 * @param signcert
	 * @param digestAlg
	 * @param unstandard processor name
	 * @return NetSignResult
	 */
	public NetSignResult RAWVerify4UKey2G(byte[] plaintext, byte[] signature,
			X509Certificate signcert,String digestAlg,String unstandard) 
		throws NetSignAgentException,ServerProcessException{
		// The processor name is the unstandard argument itself, unlike
		// unstandardDetachedSignature, which appends a suffix to it. Both UKey PKCS#7 verify paths
		// end in this method.
		NSMessage msg = NetSignAgentUtil.createMessage(unstandard);
		byte[] realplaintext = checkAndEncrypt(checkAndZip(plaintext,msg),msg);
		msg.setCryptoText(signature);
		msg.setDigestAlg(digestAlg);
		msg.setPlainText(realplaintext);
		msg.setCert(NetSignAgentUtil.transcertificate(signcert));
		msg.setTransCert(true);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg,opt);
		return result;
	}
	
	/**
	 * verify signature
	 * being used for ukey drivers
	 * @param plaintext
	 * @param signCdatnue signature, base64 encoding
	 * @param signcert
	 * @param digestAlg
	 * @param unstandard processor name
	 * @return NetSignResult
	 */
	public NetSignResult RAWVerify4UKey2G(byte[] plaintext, String signCdatnue,
			X509Certificate signcert,String digestAlg,String unstandard) 
		throws NetSignAgentException,ServerProcessException{
		// base64Decode returns null for empty or undecodable text, and that null is then sent as
		// the signature.
		byte[] signature = base64Decode(signCdatnue);
		return RAWVerify4UKey2G(plaintext,signature,signcert,
				digestAlg,unstandard);
	}
	
	
	/**
	 * The only network path in the class. It sends msg once over the handler's current socket. On
	 * any failure it force-closes that socket and repeats the exchange exactly once on a new one.
	 * The reply is cast to NSMessageOpt, and its result code is checked before it is returned.
	 */
	NSMessageOpt sendMsgAndCheck(NSMessage msg) 
		throws NetSignAgentException,ServerProcessException {
		Socket s = null;
		NSMessageOpt opt = null;
		try{
			try{
				s = sh.getSocket();
				MultiCommunicator communicator = new MultiCommunicator(s);
				communicator.send(msg);
				opt = (NSMessageOpt)communicator.recv();	
			}catch(Exception x){
				// first attempt failed: drop the connection and retry once on a new socket
				sh.forceClose(s);
				try{ 
					s = sh.newSocket();
					MultiCommunicator communicator = new MultiCommunicator(s);
					communicator.send(msg);
					opt = (NSMessageOpt)communicator.recv();
				}catch(Exception t){ 
					// s is null when newSocket itself threw, hence the guard before asking for the
					// remote address.
					SocketAddress remote = s == null ? null : s.getRemoteSocketAddress();
					ConsoleLogger.logException(t,"Send message to "+remote+" failed");

					sh.forceClose(s);  
					// The thrown code is -1006, and its message carries the first attempt's
					// exception x. The retry's exception t reaches only the log.
					throw new NetSignAgentException(-1006, x.toString());
				}
			}
		}
		finally{
			// close runs on every exit, including after forceClose and when s is still null, so
			// the handler receives both cases.
			sh.close(s);
		}
		// The result code is checked only after the socket has been handed back, so a negative
		// code still releases the connection first.
		checkResult(opt);
		return opt;
	}

	/**使用以unstandard为前缀的处理器进行分离式数字签名
	 * @param plainText
	 * @param signCertDN
	 * @param usedTSA
	 * @param unstandard - 处理器名前缀
	 * @return NetSignResult
	 */
	
	public NetSignResult unstandardDetachedSignature(byte[] plainText, String signCertDN,boolean usedTSA,String unstandard) throws NetSignAgentException,ServerProcessException{
		// The processor name is unstandard followed by "DetachedSignProcessor". A prefix "X"
		// selects "XDetachedSignProcessor", and through string concatenation a null prefix gives
		// "nullDetachedSignProcessor".
		NSMessage msg = NetSignAgentUtil.createMessage(unstandard+"DetachedSignProcessor");
		byte[] realplainText = checkAndEncrypt(checkAndZip(plainText,msg),msg);
		msg.setPlainText(realplainText);
		msg.setUsedTSA(usedTSA);
		msg.setSignCertDN(signCertDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}	
	
	/**使用以unstandard为前缀的处理器验证分离式数字签名
	 * @param toVerify
	 * @param verifyValue - base64 编码
	 * @param tsa
	 * @param transCert
	 * @param unstandard - 处理器名前缀
	 * @return NetSignResult
	 */

	public NetSignResult unstandardDetachedVerify(byte[] toVerify, 
			String verifyValue,String tsa,boolean transCert ,String unstandard) throws NetSignAgentException,ServerProcessException {
		// Prefix handling matches unstandardDetachedSignature, with the "DetachedVerifyProcessor"
		// suffix. The signature is Base64-decoded and stored untransformed.
		NSMessage msg = NetSignAgentUtil.createMessage(unstandard+"DetachedVerifyProcessor");
		byte[] realVerifyValue = NetSignAgentUtil.decode(verifyValue);
		byte[] realToVerify = checkAndEncrypt(checkAndZip(toVerify,msg),msg);
        msg.setCryptoText(realVerifyValue);
		msg.setPlainText(realToVerify);
		checkAndSetTSA(tsa,msg);
		msg.setTransCert(transCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/** 验证证书链
	 * @param signCDN
	 * 证书DN
	 * @return 由签发者、有效期、序列号、证书和结果组成的逗号分隔字符串
	 */
	
	public String VerifyCertChainProcessor(String signCDN) throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyCertChainProcessor");
		msg.setSignCertDN(signCDN);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		// Joins the fields with commas in this order: issuer, end time, serial number, start time,
		// certificate, result code. A null field appears as "null", and commas inside values are
		// not escaped. The result code is never negative here, because sendMsgAndCheck has already
		// thrown for negative codes.
		StringBuffer str = new StringBuffer();
		str.append(opt.getSignIssuerSubject()).append(",");
		str.append(opt.getSignEndtime()).append(",");
		str.append(opt.getSignSerNumber()).append(",");
		str.append(opt.getSignStartTime()).append(",");
		str.append(opt.getCert()).append(",");
		str.append(opt.getResult());
		return str.toString();
	}

	/**
	 * verify certificate credentials
	 * 	
	 * @param cert
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult verifyCertificate(X509Certificate cert) 
		throws NetSignAgentException, ServerProcessException {
		// The certificate object is set directly, without transcertificate. The reply fields are
		// copied into a HashMap under fixed keys and wrapped in a new NetSignResult, rather than
		// going through a NetSignAgentUtil converter.
		NSMessage msg = NetSignAgentUtil.createMessage("VerifyCertProcessor");
		msg.setTransCert(true);
		msg.setCert(cert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		HashMap hashmap = new HashMap();
		hashmap.put("Sign_Subject", opt.getSignSubject());
		hashmap.put("Sign_Ser_Number", opt.getSignSerNumber());
		hashmap.put("Sign_Issuer_Subject", opt.getSignIssuerSubject());
		hashmap.put("Sign_Start_Time", opt.getSignStartTime());
		hashmap.put("Sign_End_Time",opt.getSignEndtime());
		NetSignResult result = new NetSignResult(hashmap);
		return result;
	}
	
	/**ALIPay标准的数字签名
	 * @param plainText - ALIPay数据格式
	 * @param signCertDN signCert DN
	 * @return NetSignResult
	 */
	
	public NetSignResult XMLAlipaySign(byte[] plainText, String signCertDN) throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("XMLAlipaySignProcessor");
		byte[] realplainText = checkAndEncrypt(checkAndZip(plainText,msg),msg);
		msg.setPlainText(realplainText);
		// The DN is set only when non-empty; otherwise the field stays unset by this method.
		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}

		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * verify  XMLAlipay signature
	 *  
	 * @param toVerifyText
	 * @param signcert
	 * @return ArrayList of verify results
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
		
	public ArrayList XMLAlipayVerify(byte[] toVerifyText, X509Certificate signcert) 
      	throws NetSignAgentException, ServerProcessException {
		NSMessage msg = NetSignAgentUtil.createMessage("XMLAlipayVerifyProcessor");
		byte[] realToVerifyText = checkAndEncrypt(checkAndZip(toVerifyText,msg),msg);
		msg.setPlainText(realToVerifyText);
		// The certificate is passed directly, with no transcertificate conversion and no transCert
		// flag.
		msg.setCert(signcert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(opt);
		freeObjects(msg, opt);
		
		return result;
	}
	
	/**
	 * Canonicalisation, when requested, runs locally before checkAndZip and checkAndEncrypt, so
	 * the server receives the canonical form. Any failure there is printed and thrown as code
	 * -1029 before a message is created.
	 */
	public NetSignResult XMLDetachedSign(byte[] plainText, boolean needCanonical,String referenceURI,
		String signCertDN,String sigID) throws NetSignAgentException,ServerProcessException{

		byte[] realPlain;
		try{
			realPlain = needCanonical?NetSignAgentUtil.xmlCanonical(plainText):plainText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		
		// The processor name is used exactly as spelled here, and both XMLDetachedSign overloads
		// share it.
		NSMessage msg = NetSignAgentUtil.createMessage("XMLDatechedSignProcessor");
		realPlain = checkAndEncrypt(checkAndZip(realPlain,msg),msg);
		msg.setPlainText(realPlain);
		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}
		if(sigID != null && !sigID.equals("")) {
			msg.setXmlSigID(sigID);
		}
		// referenceURI is set even when null or empty, unlike the DN and signature ID.
		msg.setXmlReferenceURI(referenceURI);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * Takes several reference URIs and joins them with commas into the single reference field. For
	 * example, {"#a", "#b"} becomes "#a,#b", and an empty array gives an empty string.
	 */
	public NetSignResult XMLDetachedSign(byte[] plainText, boolean needCanonical,
			String[] referenceURIs, String signCertDN, String sigID)
			throws NetSignAgentException, ServerProcessException {
		byte[] realPlain;
		try{
			realPlain = needCanonical?NetSignAgentUtil.xmlCanonical(plainText):plainText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		
		NSMessage msg = NetSignAgentUtil.createMessage("XMLDatechedSignProcessor");
		realPlain = checkAndEncrypt(checkAndZip(realPlain,msg),msg);
		msg.setPlainText(realPlain);
		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}
		if(sigID != null && !sigID.equals("")) {
			msg.setXmlSigID(sigID);
		}
		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<referenceURIs.length;i++){
			buffer.append(referenceURIs[i]);
			// The comma is skipped after the last element, so no trailing separator is produced.
			if(i< (referenceURIs.length-1)) buffer.append(",");
		}
		msg.setXmlReferenceURI(buffer.toString());
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	public NetSignResult XMLEnvelopedSign(byte[] plainText, boolean needCanonical,
			String signCertDN, String sigID) 
			throws NetSignAgentException,ServerProcessException{
		byte[] realPlain;
		try{
			realPlain = needCanonical?NetSignAgentUtil.xmlCanonical(plainText):plainText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		
		NSMessage msg = NetSignAgentUtil.createMessage("XMLEnvelopedSignProcessor");
		// Unlike the detached and enveloping variants, this variant also tells the server whether
		// local canonicalisation was applied.
		msg.setNeedCanonial(needCanonical);
		realPlain = checkAndEncrypt(checkAndZip(realPlain,msg),msg);
		msg.setPlainText(realPlain);

		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}
		if(sigID != null && !sigID.equals("")) {
			msg.setXmlSigID(sigID);
		}
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		
		return result;
	}
	
	public NetSignResult XMLEnvelopingSign(byte[] plainText, boolean needCanonical,
			String signCertDN, String sigID) 
			throws NetSignAgentException,ServerProcessException{
		byte[] realPlain;
		try{
			realPlain = needCanonical?NetSignAgentUtil.xmlCanonical(plainText):plainText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		
		// Same flow as XMLEnvelopedSign but without setNeedCanonial. The DN and signature ID are
		// set only when non-empty.
		NSMessage msg = NetSignAgentUtil.createMessage("XMLEnvelopingSignProcessor");
		realPlain = checkAndEncrypt(checkAndZip(realPlain,msg),msg);
		msg.setPlainText(realPlain);
		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}
		if(sigID != null && !sigID.equals("")) {
			msg.setXmlSigID(sigID);
		}
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * verify  XML signature afterwards
	 *  
	 * @param toVerifyText
	 * @param needCanonical
	 * @param transCert
	 * @return ArrayList of verify results
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
		
	public ArrayList XMLSignatureAfterwardsVerify(byte[] toVerifyText, boolean needCanonical, boolean transCert) 
      	throws NetSignAgentException, ServerProcessException {
		byte[] realToVerifyText;
		try{
			// Verification can canonicalise locally as well, and the flag is then forwarded in the
			// message alongside transCert.
			realToVerifyText = needCanonical?NetSignAgentUtil.xmlCanonical(toVerifyText):toVerifyText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		NSMessage msg = NetSignAgentUtil.createMessage("XMLSignatureAfterwardsVerifyProcessor");
		realToVerifyText = checkAndEncrypt(checkAndZip(realToVerifyText,msg),msg);
		msg.setPlainText(realToVerifyText);
		msg.setTransCert(transCert);
		msg.setNeedCanonial(needCanonical);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(opt);
		freeObjects(msg, opt);
		
		return result;
	}
	
	/**
	 * verify  XML signature
	 *  
	 * @param toVerifyText
	 * @param needCanonical
	 * @param transCert
	 * @return ArrayList of verify results
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
		
	public ArrayList XMLSignatureVerify(byte[] toVerifyText, boolean needCanonical,boolean transCert) 
      	throws NetSignAgentException, ServerProcessException {
		byte[] realToVerifyText;
		try{
			// Same flow as XMLSignatureAfterwardsVerify with a different processor and the same
			// xmlVerifyResult converter.
			realToVerifyText = needCanonical?NetSignAgentUtil.xmlCanonical(toVerifyText):toVerifyText;
		}catch(Exception e){
			e.printStackTrace();
			throw new NetSignAgentException(-1029,e.toString());
		}
		NSMessage msg = NetSignAgentUtil.createMessage("XMLSignatureVerifyProcessor");
		realToVerifyText = checkAndEncrypt(checkAndZip(realToVerifyText,msg),msg);
		msg.setPlainText(realToVerifyText);
		msg.setTransCert(transCert);
		msg.setNeedCanonial(needCanonical);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(opt);
		freeObjects(msg, opt);
		
		return result;
	}
	
	/*
	 * @param plainText
	 * @param referenceURI
	 * @param signCertDN
	 * @param sigID
	 * @return NetSignResult object
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
		
	public NetSignResult XMLTenPaySign(byte[] plainText, String referenceURI,
			String signCertDN, String sigID) 
			throws NetSignAgentException,ServerProcessException{
		NSMessage msg = NetSignAgentUtil.createMessage("XMLTenPaySignProcessor");
		// No canonicalisation option: the bytes are used as given, then transformed by checkAndZip
		// and checkAndEncrypt.
		byte[] realPlain = checkAndEncrypt(checkAndZip(plainText,msg),msg);
		msg.setPlainText(realPlain);
		if(signCertDN != null && !signCertDN.equals("")) {
			msg.setSignCertDN(signCertDN);
		}
		if(sigID != null && !sigID.equals("")) {
			msg.setXmlSigID(sigID);
		}
		msg.setXmlReferenceURI(referenceURI);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(opt);
		freeObjects(msg, opt);
		
		return result;
	}
	
	/**
	 * 
	 * @param hashdata
	 * @param signCDN
	 * @param digestAlg
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */	
	public NetSignResult detachedSignature(InputStream hashdata,String signCDN,String digestAlg) throws NetSignAgentException,ServerProcessException{
		// Streams the data through a local digest, so only the hash is sent. With no certificate
		// supplied, getSignCert always asks the server for the algorithm and hash prefix for the
		// DN. computeStreamDigest then hashes the stream. DetachedSignHashProcessor signs using
		// the algorithm name from that reply, not the argument.
		NSMessageOpt signCert = getSignCert(signCDN,digestAlg,null,false);
		String algName = signCert.getDigestAlg();
		byte[] hash = computeStreamDigest(signCert,hashdata);
		NSMessage msg = NetSignAgentUtil.createMessage("DetachedSignHashProcessor");
		msg.setSignCertDN(signCDN);
		// The hash is not passed through checkAndZip or checkAndEncrypt.
		msg.setPlainText(hash);
		msg.setDigestAlg(algName);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		return result;
	}
	
	/**
	 * 
	 * @param hashdata
	 * @param signature
	 * @param transCert
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	
	public NetSignResult detachedVerify(InputStream hashdata,String signature,boolean transCert) 
		throws NetSignAgentException,ServerProcessException{
		byte[] signValue;
	    String alg;
	    X509Certificate signcert; 
	
	    try{
	    	// Parses the Base64 PKCS#7 signature locally to find the digest OID and the signer
	    	// certificate. Any failure is printed and thrown as code -1026.
	    	signValue = Base64.decode(signature);
	    	PKCS7SignedData Pkcs7 = PKCS7SignedDataParser.parse(signValue, "INFOSEC");
	    	String oid = Pkcs7.getDigestAlgOid();
	    	// An OID missing from digestOIDName gives a null alg. getSignCert then cannot take its
	    	// local shortcut and asks the server.
	    	alg = (String)NetSignAgentUtil.digestOIDName.get(oid);
	    	signcert = Pkcs7.getSignCert();
	    }catch(Exception e){
	    	e.printStackTrace(System.out);
	    	throw new NetSignAgentException(
	    			-1026,
	    			"Decode signedtext failed:"+e.toString());
	    }
		
	    // For an RSA signer certificate with a known algorithm, getSignCert answers locally with
	    // no request. Other keys cost an extra round trip.
	    NSMessageOpt signCert = getSignCert(null,alg,signcert,false);
	    byte[] hash = computeStreamDigest(signCert, hashdata);
	   
	    NSMessage msg = NetSignAgentUtil.createMessage("DetachedVerifyHashProcessor");
	    msg.setPlainText(hash);
	    msg.setCryptoText(signValue);
	    // The server is not asked for the certificate. When transCert is true, the parsed
	    // certificate is instead placed on the reply so that detachedVerifyResult sees it.
	    msg.setTransCert(false);
	    msg.setDigestAlg(alg);
	    NSMessageOpt opt = sendMsgAndCheck(msg);
	    if(transCert){
	    	opt.setTransCert(true);
	    	opt.setCert(signcert);
	    }
	    NetSignResult result = NetSignAgentUtil.detachedVerifyResult(opt);
	    freeObjects(msg,opt);
	    return result;
	}
	
	/**
	 * 
	 * @param hashdata
	 * @param signCert
	 * @param digestAlg
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawSignature(InputStream hashdata,String signCert,String digestAlg) throws NetSignAgentException,ServerProcessException{
		// Same two-step flow as the stream detachedSignature: a server lookup for the DN, a local
		// digest, then RAWSignHashProcessor with the returned algorithm name.
		NSMessageOpt cert = getSignCert(signCert,digestAlg,null,false);
		String algorithmName = cert.getDigestAlg();
		byte[] digest = computeStreamDigest(cert,hashdata);
		NSMessage msg = NetSignAgentUtil.createMessage("RAWSignHashProcessor");
		msg.setPlainText(digest);
		msg.setDigestAlg(algorithmName);
		msg.setSignCertDN(signCert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.signatureResult(opt);
		freeObjects(msg, opt);
		return result;
	}
	
	/**
	 * 
	 * @param hashdata
	 * @param signature
	 * @param signcert
	 * @param digestAlg
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public NetSignResult rawVerify(InputStream hashdata,String signature,X509Certificate signcert,String digestAlg) 
		throws NetSignAgentException,ServerProcessException{
		// With an RSA certificate and a non-null digestAlg, the digest is computed with no
		// preliminary request. Otherwise GetSignCertProcessor supplies the algorithm.
		NSMessageOpt cert = getSignCert(null,digestAlg,signcert,false);
		String algname = cert.getDigestAlg();
		byte[] digest = computeStreamDigest(cert,hashdata);
		NSMessage msg = NetSignAgentUtil.createMessage("RAWVerifyHashProcessor");
		msg.setCryptoText(NetSignAgentUtil.decode(signature));
		msg.setPlainText(digest);
		msg.setDigestAlg(algname);
		msg.setCert(signcert);
		NSMessageOpt opt = sendMsgAndCheck(msg);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(opt);
		freeObjects(msg, opt);
		return result;
	}
		
	/**
	 * Provides the digest algorithm and the optional hash prefix that computeStreamDigest needs.
	 * The shortcut builds a local reply holding only the caller's algorithm and certificate, with
	 * no hash value. Any other case (missing certificate, non-RSA key or null algorithm) goes to
	 * GetSignCertProcessor and returns the checked server reply.
	 */
	private NSMessageOpt getSignCert(String signCertDN,String digestAlg,X509Certificate X509Cert,boolean transcert)  
		throws NetSignAgentException,ServerProcessException {
		if (X509Cert != null &&
			X509Cert.getPublicKey() instanceof RSAPublicKey
			&& digestAlg != null
		) {
			NSMessageOpt opt = new NSMessageOpt();
			opt.setDigestAlg(digestAlg);
			opt.setCert(X509Cert);
			return opt;
		} else {
			NSMessage msg = NetSignAgentUtil.createMessage("GetSignCertProcessor");
			msg.setSignCertDN(signCertDN);
			msg.setCert(X509Cert);
			msg.setDigestAlg(digestAlg);
			msg.setTransCert(transcert);
			return sendMsgAndCheck(msg);
		}
	}
	 
	 /**
	  * Passes the reply's hash value, or zero bytes when it is absent, to the digest routine
	  * together with the stream. "SM3" selects the SM3 routine; any other name goes to SHADigest
	  * with that name. A null algorithm name throws from equals and is reported by the general
	  * handler as -1023 with "Digest failed".
	  */
	 private static byte[] computeStreamDigest(NSMessageOpt opt,InputStream input) throws NetSignAgentException{
		 String DigestAlg = opt.getDigestAlg();
		 byte[] requestContext = opt.getHashValue();
		 if(requestContext == null)requestContext = new byte[0];
		 try{
			 return DigestAlg.equals("SM3") ? 
					 OSCCAMessageDigest.SM3Digest(requestContext, input)
			         : OSCCAMessageDigest.SHADigest(requestContext,input,DigestAlg);
			
		 }catch(IOException e){ 
			 // I/O failures and all other failures share code -1023 and differ only in their
			 // message text.
			 e.printStackTrace(System.out);
			 throw new NetSignAgentException(
					 -1023,
					 "Read plaintext failed:"+e.toString());
		 }catch(Exception e){
			 e.printStackTrace(System.out);
			 throw new NetSignAgentException(
					 -1023,
					 "Digest failed:"+e.toString());
		 }

	 }
	
	 private static void freeObjects(AbstractMessage msg,AbstractMessage opt){
	 }

	public static String getVersion() {
		return version;
	}

}
