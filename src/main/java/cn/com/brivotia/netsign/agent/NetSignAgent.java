/*
 * Client-side entry points that turn signing, verification, envelope, barcode, PDF, XML, timestamp
 * and certificate operations into request messages for a remote gateway, and turn the replies into
 * result objects. A typical request method gets a message from createMessage with a processor
 * name. It passes the payload through checkAndZip and then checkAndEncrypt (checkOrZip for
 * attached-signature crypto text), sets the fields for that operation, and calls sendMsgAndCheck,
 * which sends over the shared communicator cm and turns negative result codes into exceptions. A
 * util result builder then reads the reply. Shared static state is the debug writer, cm, and the
 * resource settings that initialize loads and that sendMsgAndCheck reads to choose pooled or
 * per-call connections. The stream methods hash data on the client and send only the digest, and a
 * few methods work without the gateway, such as certificate parsing and the file-layout helper.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.jce.PKCS7SignedDataFX;
import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.agent.newcommunitor.CommunitorManager;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.BarCodeParameters;
import cn.com.brivotia.netsign.base.CSRParameters;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.PDFParameters;
import cn.com.brivotia.netsign.base.util.TimeStampToken;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.der.util.PKCS7SignedData;
import cn.com.brivotia.netsign.der.util.PKCS7SignedDataParser;
import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.oscca.OSCCAMessageDigest;
import cn.com.brivotia.oscca.encryption.SM3Digest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.crypto.Cipher;

/**
 * Every member is static, so one communicator, one debug writer and one provider registration are
 * shared by all callers in the JVM. No method here synchronizes, so replacing the writer while
 * requests are in flight is not coordinated with them.
 */
public class NetSignAgent {
	/**
	 * Processor name sent by rawVerify4QLBKB in place of a literal; it selects the gateway
	 * handler, not an algorithm.
	 */
	public static final String ILJ_KEY2G_STANDARD_KLB = "VerifyQLBKeyBusinessProcessor";

	/**
	 * Value shaped for the prefix argument of unstandardDetachedSignature and
	 * unstandardDetachedVerify: with it, those methods build the processor names
	 * PBCSHLCDetachedSignProcessor and PBCSHLCDetachedVerifyProcessor.
	 */
	public static final String PKCS7_STANDARD_PBCSHLC = "PBCSHLC";

	/**
	 * Optional failure log shared by every call; when null, checkResult skips logging but still
	 * throws. setDebugWriter replaces it without closing the old writer, while clearDebugWriter
	 * closes it before nulling it.
	 */
	private static PrintWriter debugWriter;
	/**
	 * Communicator read by sendMsgAndCheck on every request and not assigned anywhere in this
	 * class. If it is still null at send time, the resulting NullPointerException is caught there
	 * and rethrown as error -1006.
	 */
	static CommunitorManager cm;

	public final static String version = "NetSignServer V5.5.40.12 Build201412101800";

	static {
		// Runs once when the class loads, before any method can parse certificates or PKCS#7 data.
		// insertProviderAt puts the provider at the end of the list when 100 exceeds the number
		// installed, and returns -1 without change if a provider of the same name is already
		// registered.
		Security.insertProviderAt(new InfosecProvider(),100);
	}

	/**
	 * The PDF bytes are compressed and then encrypted like any other payload. Unlike pdfSignature,
	 * this method sets the owner password even when it is null and makes no rectangle check. It
	 * reads the reply with the same builder as PDF signing.
	 */
	public static NetSignResult addImage2PDF(PDFParameters pdfparms)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestNSM = NetSignAgentUtil
				.createMessage("AddImage2PDFProcessor");
		requestNSM.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(), requestNSM),
				requestNSM));
		requestNSM.setPdfpasswd(pdfparms.getOwnerPassword());
		requestNSM.setPdfImages(pdfparms.getImages());
		// sendMsgAndCheck returns only when the gateway's result code is zero or positive.
		// Transport failures and negative codes arrive as exceptions, so the result builder and
		// freeObjects run only on success.
		NSMessageOpt message = sendMsgAndCheck(requestNSM);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(message);
		freeObjects(requestNSM, message);
		return result;
	}

	/**
	 * 带原文的数字信封验证
	 * 
	 * @param signedText
	 *            Base64签名值
	 * @param transCert
	 *            是否传证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult attachedAfterwardsVerify(String signedText,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// The Base64 signature is decoded with the util decode directly, not through
		// base64Decode's null-on-failure wrapper. The bytes then pass through checkOrZip instead
		// of checkAndZip before encryption. They go into the crypto-text field, because an
		// attached signature carries its own content and no plain-text field is sent.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedAfterwardsVerifyProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkOrZip(NetSignAgentUtil.decode(signedText),
						requestMessage), requestMessage));
		requestMessage.setTransCert(transCert);

		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.attachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 附加数字信封签名，生成带原文的数字信封，并不传证书
	 * 
	 * @param plainText
	 *            要做数字信封的原文
	 * @param signCertDN
	 *            签名证书别名
	 * @param digestAlg
	 *            摘要算法
	 * @param usedTSA
	 *            是否时间戳
	 * @return 网关返回的结果
	 */
	public static NetSignResult attachedSignature(byte[] plainText, String signCertDN, String digestAlg,
			boolean usedTSA) throws NetSignAgentException,
			ServerProcessException {
		// checkAndZip's output is the input of checkAndEncrypt, so the gateway receives compressed
		// data that is then encrypted, not the reverse. Both helpers also receive the request
		// message. A new request type should keep the same nesting, because changing it changes
		// the bytes the gateway receives.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		// usedTSA, signCertDN and digestAlg are copied as given. A null or empty digestAlg is
		// still set here, unlike rawSignature's four-argument overload, which skips empty values.
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setDigestAlg(digestAlg);
		// sendMessage

		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证结果，不传证书, 不传摘要算法
	 * 
	 * @param plainText
	 *            待验证签名的原文
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            是否传证书
	 * @return 网关返回结果
	 */
	public static NetSignResult attachedVerify(byte[] plainText, String tsType,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Takes signature bytes that are already decoded. The String overloads differ only in
		// decoding Base64 first. The signature travels in the crypto-text field after checkOrZip
		// and checkAndEncrypt.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkOrZip(plainText,
						requestMessage), requestMessage));
		// The timestamp type is not stored directly: checkAndSetTSA decides what, if anything, to
		// set on the request from it.
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		// sendMessage

		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result

		NetSignResult result = NetSignAgentUtil
				.attachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证结果，不传证书,摘要算法后
	 * 
	 * @param plainText
	 *            签名原文
	 * @param digestAlg
	 *            摘要算法
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            是否传证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult attachedVerify(byte[] plainText, String digestAlg,
			String tsType, boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Builds the same request as the three-argument byte overload, plus a digest algorithm
		// that is set even when it is null.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkOrZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setDigestAlg(digestAlg);

		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);

		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result

		NetSignResult result = NetSignAgentUtil
				.attachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 带原文的数字信封验证
	 * 
	 * @param signedText
	 *            Base64签名值
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            是否传证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult attachedVerify(String signedText, String tsType,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Decodes the Base64 signature first, then follows the same path as the byte-array
		// overload.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkOrZip(NetSignAgentUtil.decode(signedText),
						requestMessage), requestMessage));
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);

		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.attachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 带原文的数字信封验证
	 * 
	 * @param signedText
	 *            Base64签名值
	 * @param digestAlg
	 *            摘要算法
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            是否传证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult attachedVerify(String signedText,
			String digestAlg, String tsType, boolean transCert)
			throws NetSignAgentException, ServerProcessException {
		// Combines Base64 decoding with an explicit digest algorithm. Otherwise the request
		// matches the other attached-verify overloads and is read by the same result builder.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("AttachedVerifyProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkOrZip(NetSignAgentUtil.decode(signedText),
						requestMessage), requestMessage));
		requestMessage.setDigestAlg(digestAlg);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);

		requestMessage.setTransCert(transCert);

		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.attachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Unpacks the PKCS#7 locally, then runs a raw verification on the gateway instead of sending
	 * the whole structure. signCertDN is accepted but does not reach the request, because the
	 * verifying certificate comes from the signed data itself.
	 */
	public static NetSignResult attachedVerify4UKey2G(byte[] pkcs7Data, String signCertDN, boolean transCert, String digestAlg) 
			throws NetSignAgentException, ServerProcessException {
		PKCS7SignedDataFX signeddata;
		try {
			// Parses with the provider name given as a string. Any parse failure is reported as
			// server error -100004, even though no gateway call has taken place yet.
			signeddata = new PKCS7SignedDataFX(pkcs7Data, "INFOSEC");
		} catch (Exception e) {
			throw new ServerProcessException(-100004, "Unpackage PKCS7SignedData failed");
		}
		// The embedded content becomes the plain text for the raw check and is later handed to
		// setVerifyResult, so callers get the signed content back.
		byte[] plainText = signeddata.getContentData();

		X509Certificate validateCert = signeddata.getSigningCertificate();
		// Pulls the bare signature value for the signer certificate out of the encoded PKCS#7,
		// because the raw-verify processor expects a signature value and not a PKCS#7 structure.
		byte[] signedValue = NetSignAgentUtil.getSignatureInPKCS7(pkcs7Data, validateCert);

		String digestAndSigAlg = signeddata.getDigestAlgorithm();
		int withIndex = digestAndSigAlg.indexOf("with");
		// Keeps only the part of the combined name before "with". For example "SM3withSM2" gives
		// "SM3" and "SHA256withRSA" gives "SHA256". When "with" is missing or sits at index 0,
		// indexOf gives -1 or 0 and the whole string is kept.
		String digestAlgorithm = withIndex >0 ? digestAndSigAlg.substring(0, withIndex) : digestAndSigAlg;

		// The caller's digestAlg is passed as the last argument, which RAWVerify4UKey2G uses as
		// the processor name for createMessage. The digest actually sent is the one parsed from
		// the signature.
		NetSignResult result = RAWVerify4UKey2G(plainText, signedValue, validateCert, digestAlgorithm, digestAlg);
		// Adds the content and, depending on transCert, the certificate to the result that the raw
		// verification returned.
		NetSignAgentUtil.setVerifyResult(plainText, validateCert, transCert, result);
		return result;
	}
	public static NetSignResult attachedVerify4UKey2G(String signedText, String signCertDN, boolean transCert, String digestAlg) 
			throws NetSignAgentException, ServerProcessException {
		// Uses the util decode, so malformed Base64 is handled by that helper and not mapped to
		// null as base64Decode would do.
		return attachedVerify4UKey2G(NetSignAgentUtil.decode(signedText), signCertDN, transCert, digestAlg);
	}

	/**
	 * base64解码
	 * 
	 * @param base64Text
	 *            base64编码数据
	 * @return 原文
	 */
	public static byte[] base64Decode(String base64Text) {
		// Null and "" both give null instead of an empty array, so callers must check for null
		// before using the result.
		if (base64Text == null || base64Text.equals("")) {
			return null;
		}
		// Swallows any decoding exception and returns null. A null result can mean empty input or
		// bad input, and the two cannot be told apart.
		try {
			return NetSignAgentUtil.decode(base64Text);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Base64编码
	 * 
	 * @param orgin
	 *            原文
	 * @return base64编码数据
	 */
	public static String base64Encode(byte[] orgin) {
		// Returns null, not "", for a null or zero-length array. Any other input is delegated to
		// the util encoder.
		if (null == orgin || orgin.length == 0) {
			return null;
		}
		return NetSignAgentUtil.encode(orgin);
	}

	/**
	 * 检查从网关返回的结果,
	 * 
	 * @param repNsm
	 *            从网关发送过来的信息
	 * @throws ServerProcessException
	 */
	static void checkResult(AbstractMessage repNsm)
			throws ServerProcessException {
		// Only a negative code counts as failure. Zero and positive codes pass through untouched,
		// so callers that need finer status must read the reply themselves.
		if (repNsm.getResult() < 0) {
			if (getDebugWriter() != null)
				getDebugWriter().println(
						new StringBuffer().append(new Date())
								.append(" Server process failed, the error code is ")
								.append(repNsm.getResult())
								.append(", the error is ")
								.append(repNsm.getErrMsg()).toString());
			// Carries the gateway's own code and message unchanged, so a caller sees the server's
			// number, for example -100004, rather than a local code.
			throw new ServerProcessException(repNsm.getResult(),
					repNsm.getErrMsg());
		}
	}

	/**
	 * 清除日志
	 */
	public static void clearDebugWriter() {
		// Closing before nulling releases the underlying stream. Later failures are then no longer
		// logged until setDebugWriter installs a new writer.
		if (debugWriter != null) {
			debugWriter.close();
		}

		debugWriter = null;
	}

	/**
	 * CMS附加数字信封签名，生成带原文的CMS数字信封，并不传证书
	 * 
	 * @param plainText
	 *            要做数字信封的原文
	 * @param signCertDN
	 *            签名证书别名
	 * @param digestAlg
	 *            摘要算法
	 * @param usedTSA
	 *            是否时间戳
	 * @return 网关返回的结果
	 */
	public static NetSignResult CMSAttachedSignature(byte[] plainText, String signCertDN, String digestAlg, boolean usedTSA)
			throws NetSignAgentException, ServerProcessException {		
		// Sends the same fields as attachedSignature to the CMS attached processor and reads the
		// reply with the same signature-result builder, so the two differ only in what the gateway
		// produces.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("CMSAttachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText, requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setDigestAlg(digestAlg);	 
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 对符合PKCS#7标准的数字签名数据,生成分离式数字签名
	 * 
	 * @param plainText
	 *            要数字签名的原文
	 * @param signCertDN
	 *            选择数字签名证书的DN
	 * @param digestAlg
	 *            摘要算法
	 * @param usedTSA
	 *            是否使用时间戳方式进行数字签名
	 * @return 生成的数字签名
	 */
	public static NetSignResult CMSDetachedSignature(byte[] plainText,
			String signCertDN, String digestAlg, boolean usedTSA)
			throws NetSignAgentException, ServerProcessException {
		// Same fields and result parsing as detachedSignature, sent to the CMS detached processor
		// instead.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("CMSDetachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setDigestAlg(digestAlg);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 解开数字信封
	 * 
	 * @param envelopedData
	 *            数字信封
	 * @param encCertDN
	 *            选择解密证书的别名
	 * @return 解密的原文
	 */
	public static NetSignResult decryptEnvelope(String envelopedData, String encCertDN)
			throws NetSignAgentException, ServerProcessException {
		// The decoded envelope passes only through checkAndZip. Unlike plain-text payloads it is
		// not run through checkAndEncrypt, and the reply is read by decryptEnvelopeResult.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DecryptoEnvelopedMSGProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndZip(
				NetSignAgentUtil.decode(envelopedData), requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.decryptEnvelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 解开数字信封
	 * 
	 * @param envelopeData
	 *            数字信封
	 * @param encCertDN
	 *            选择解密证书的别名
	 * @return 解密的原文
	 */
	public static NetSignResult decryptEnvelope(byte[] envelopeData,
			String encCertDN) throws NetSignAgentException,
			ServerProcessException {
		// createMessage
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DecryptoEnvelopedMSGProcessor");
		// Byte-array form of the String overload. SHZNFileDecrypt calls it with a null encCertDN,
		// leaving certificate selection to whatever the gateway does when no name is given.
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndZip(envelopeData,
				requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.decryptEnvelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 解开数字信封
	 * 
	 * @param envelopedData
	 *            数字信封
	 * @param encCertDN
	 *            选择解密证书的别名
	 * @return 解密的原文
	 */
	public static NetSignResult decryptMSEnvelope(String envelopedData,
			String encCertDN) throws NetSignAgentException,
			ServerProcessException {
		// Same request shape as decryptEnvelope, sent to the MS envelope processor, with the same
		// result builder.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DecryptoMSEnvelopedMSGProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndZip(
				NetSignAgentUtil.decode(envelopedData), requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.decryptEnvelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Adds a digest algorithm to the MS envelope request; the other fields and the result handling
	 * match the two-argument overload.
	 */
	public static NetSignResult decryptMSEnvelope(String envelopedData,
			String encCertDN, String digestAlg) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DecryptoMSEnvelopedMSGProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.checkAndZip(
				NetSignAgentUtil.decode(envelopedData), requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		requestMessage.setDigestAlg(digestAlg);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.decryptEnvelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证分离式数字签名，事后验证方式
	 * 
	 * @param plainText
	 *            数字签名的原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param transCert
	 *            数字签名证书是否传回
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedAfterwardsVerify(byte[] plainText,
			String cipherText, boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Only the plain text goes through compression and encryption. The decoded detached
		// signature is placed in the crypto-text field as decoded.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedAfterwardsVerifyProcessor");
		byte[] detachedSign = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(plainText, requestMessage),
				requestMessage);
		requestMessage.setCryptoText(detachedSign);
		requestMessage.setPlainText(plain);
		requestMessage.setTransCert(transCert);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 对符合非PKCS#7标准的数字签名数据,生成分离式数字签名
	 * 
	 * @param plainText
	 *            要数字签名的原文
	 * @param signCertDN
	 *            选择数字签名证书的DN
	 * @param digestAlg
	 *            摘要算法
	 * @param usedTSA
	 *            是否使用时间戳方式进行数字签名
	 * @return 生成的数字签名
	 */
	public static NetSignResult detachedSignature(byte[] plainText,
			String signCertDN, String digestAlg, boolean usedTSA)
			throws NetSignAgentException, ServerProcessException {
		// The payload goes through the usual compress-then-encrypt nesting. The certificate name,
		// digest algorithm and timestamp flag are set as given, with no filtering of empty values.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setDigestAlg(digestAlg);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证分离式数字签名
	 * 
	 * @param plainText
	 *            数字签名的原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            数字签名证书是否传回
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedVerify(byte[] plainText,
			byte[] cipherText, String tsType, boolean transCert)
			throws NetSignAgentException, ServerProcessException {
		// Verification always sends both the processed plain text and the raw signature bytes. The
		// certificate-return flag is set after the timestamp handling.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DetachedVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证分离式数字签名, 摘要算法在签名时制定
	 * 
	 * @param plainText
	 *            数字签名的原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param digestAlg
	 *            摘要算法
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            数字签名证书是否传回
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedVerify(byte[] plainText,
			byte[] cipherText, String digestAlg, String tsType,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Same as the four-argument byte overload plus a digest algorithm, which is set last and
		// may be null.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DetachedVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		requestMessage.setDigestAlg(digestAlg);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证分离式数字签名，密文为Base64编码
	 * 
	 * @param plainText
	 *            数字签名的原文
	 * @param cipherText
	 *            Base64编码的数字签名密文
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            数字签名证书是否传回
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedVerify(byte[] plainText,
			String cipherText, String tsType, boolean transCert)
			throws NetSignAgentException, ServerProcessException {
		// The Base64 signature is decoded before the plain text is processed. A decoding failure
		// from the util decode therefore stops the call before any compression work.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		byte[] detachedSign = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(detachedSign);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证分离式数字签名，密文为Base64编码，可指定摘要算法
	 * 
	 * @param plainText
	 *            数字签名的原文
	 * @param cipherText
	 *            Base64编码的数字签名密文
	 * @param digestAlg
	 *            摘要算法
	 * @param tsType
	 *            时间戳类型
	 * @param transCert
	 *            数字签名证书是否传回
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedVerify(byte[] plainText,
			String cipherText, String digestAlg, String tsType,
			boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// Combines Base64 decoding with an explicit digest algorithm; the remaining steps match
		// the other detached-verify overloads.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedVerifyProcessor");
		byte[] detachedSign = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(detachedSign);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		requestMessage.setDigestAlg(digestAlg);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证时间戳签名
	 * 
	 * @param data
	 *            原文
	 * @param tsaToken
	 *            时间戳
	 * @return 网关返回的验证结果
	 * @throws NetSignAgentException
	 *             SDK异常入口
	 * @throws ServerProcessException
	 *             服务器端异常入口
	 */
	public static NetSignResult verifyTSASignature(byte[] data, byte[] tsaToken)
			throws NetSignAgentException, ServerProcessException {
		// The data is hashed locally with the algorithm named inside the timestamp token, and only
		// that digest is sent next to the token. The gateway never sees the original data.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("VerifyTSASignatureProcessor");
		TimeStampToken timeStampToken;
		try {
			timeStampToken = new TimeStampToken(tsaToken);
		} catch (Exception e) {
			// Any token parse failure becomes a local NetSignAgentException with no request sent.
			throw new NetSignAgentException("Parse stamptoken error.");
		}
		String messageHashAlg = timeStampToken.getMessageHashAlg();
		byte[] dataDigest = null;
		// The name comparison is exact and case-sensitive. A token that reports no algorithm would
		// make equals throw a NullPointerException here, outside the parse try block.
		if (messageHashAlg.equals("SM3")) {
			// SM3 always produces 32 bytes, so the output buffer is sized to exactly that before
			// digest writes into it.
			dataDigest = new byte[32];
			SM3Digest sm3d = new SM3Digest();
			sm3d.update(data);
			sm3d.digest(dataDigest);
		} else {
			// Every other algorithm name is passed unchanged to the util digest helper.
			dataDigest = NetSignAgentUtil.digest(data, messageHashAlg);
		}

		// The digest, not the data, goes through the compress-then-encrypt nesting before it is
		// stored.
		byte[] tsMessage = NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(dataDigest, requestMessage),
				requestMessage);
		requestMessage.setCryptoText(tsaToken);
		// The token goes in the crypto-text field and the processed digest in the TSA-text field.
		// The verify processor reads each from its own field.
		requestMessage.setTSAText(tsMessage);

		// sendMsg
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.TSASigVerifyResult(replyMessage);
		return result;
	}

	/**
	 * RAW verify for UKey 抽取PKCS#7签名中的签名值之后，调用网关进行验签 处理UKey验证逻辑
	 * @param plainText
	 *            签名原文
	 * @param pkcs7Data
	 *            PKCS#7签名数据
	 * @param transCert
	 *            数字签名证书是否传回
	 * @param digestAlg
	 *            处理器名称
	 * @return 网关返回的结果
	 */
	public static NetSignResult detachedVerify4UKey2G(byte[] plainText, byte[] pkcs7Data, String signCertDN, boolean transCert, 
			String digestAlg) throws NetSignAgentException, ServerProcessException {
		// Works like the attached variant, except that the caller supplies the plain text
		// separately and the PKCS#7 content is not read.
		PKCS7SignedDataFX signeddata;
		try {
			signeddata = new PKCS7SignedDataFX(pkcs7Data, "INFOSEC");
		} catch (Exception e) {
			throw new ServerProcessException(-100004, "Unpackage PKCS7SignedData failed");
		}

		X509Certificate validateCert = signeddata.getSigningCertificate();
		byte[] signedValue = NetSignAgentUtil.getSignatureInPKCS7(pkcs7Data, validateCert);

		String digestAndSigAlg = signeddata.getDigestAlgorithm();
		int withIndex = digestAndSigAlg.indexOf("with");
		String digestAlgorithm = withIndex >0 ? digestAndSigAlg.substring(0, withIndex) : digestAndSigAlg;

		NetSignResult result = RAWVerify4UKey2G(plainText, signedValue, validateCert, digestAlgorithm, digestAlg);
		// Passing null as the plain text keeps the caller's data out of the result. Only the
		// certificate, if requested, is added.
		NetSignAgentUtil.setVerifyResult(null, validateCert, transCert, result);
		return result;
	}
	public static NetSignResult detachedVerify4UKey2G(byte[] plainText, String cipherText, String signCertDN, boolean transCert, 
			String digestAlg) throws NetSignAgentException, ServerProcessException {
		// base64Decode turns empty or malformed text into null before it reaches the PKCS#7 parse,
		// so bad input shows up as the parse error, not as a decoding error.
		return detachedVerify4UKey2G(plainText, base64Decode(cipherText), signCertDN, transCert, digestAlg);
	}

	/**
	 * 验证数字签名第2个版本 对摘要或摘要数据的验证，不需要数据的原文而只需要数据的摘要和摘要签名值即可
	 * 
	 * @param hashValue
	 *            hashValue 客户端摘要值
	 * @param signedValue
	 *            数字签名
	 * @param cert
	 *            传过来的证书
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public static void digestVerify(byte[] hashValue, byte[] signedValue,
			X509Certificate cert) throws NetSignAgentException,
			ServerProcessException {
		// Returns nothing: success is the absence of an exception from sendMsgAndCheck. The
		// reply's contents are not read.
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DigestSignVerifyProcessor");
		requestMessage.setHashValue(hashValue);
		requestMessage.setCert(cert);
		requestMessage.setCryptoText(signedValue);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);

		freeObjects(requestMessage, replyMessage);
	}

	/**
	 * Barcode payloads skip compression and encryption. content.getBytes() uses the platform
	 * default charset, so non-ASCII text can encode differently on different hosts.
	 */
	public static NetSignResult generateBarCode128(BarCodeParameters barcodeParms,
			String content) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("GenerateBarCode128Processor");
		
		
		requestMessage.setPlainText(content.getBytes());
		requestMessage.setBarCodeParameters(barcodeParms);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Adds the checksum flag, the wide-bar factor and the start/stop display flag to the common
	 * barcode parameters.
	 */
	public static NetSignResult generateBarCode39(BarCodeParameters barcodeParms,
			String content, boolean barcodeAddchecksum, float barcodeWidefactor,
			boolean barcodeDRHRS) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("GenerateBarCode39Processor");
		requestMessage.setPlainText(content.getBytes());
		requestMessage.setBarCodeParameters(barcodeParms);
		requestMessage.setBcAddCheckSUM(barcodeAddchecksum);
		requestMessage.setBcWideFactor(barcodeWidefactor);
		requestMessage.setBcDisplayHumanReadableStartStop(barcodeDRHRS);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Takes raw bytes, not a String, so no charset conversion happens. The boolean mode is turned
	 * into a number, true to 0 and false to 1, before it is sent.
	 */
	public static NetSignResult generateBarCode417(byte[] content,
			boolean barcodeEncodingMode, int barcodeErrCode, float barcodeAR,
			float barcodeYH, int barcodeRF) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("GenerateBarCodePDF417Processor");
		requestMessage.setPlainText(content);
		requestMessage.setBcEncodingMode(barcodeEncodingMode ? 0 : 1);
		requestMessage.setBcErrorCorrectingLevel(barcodeErrCode);
		requestMessage.setBcAspectRatio(barcodeAR);
		requestMessage.setBcYHeight(barcodeYH);
		requestMessage.setBcReturnFormat(barcodeRF);

		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Sends the wide-bar factor and start/stop display flag, but no checksum flag, with the common
	 * parameters.
	 */
	public static NetSignResult generateBarCodeCodabar(BarCodeParameters barcodeParms,
			String content, float barcodeWidefactor, boolean barcodeDRHRS)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("GenerateBarCodeCodabarProcessor");
		requestMessage.setPlainText(content.getBytes());
		requestMessage.setBarCodeParameters(barcodeParms);
		requestMessage.setBcWideFactor(barcodeWidefactor);
		requestMessage.setBcDisplayHumanReadableStartStop(barcodeDRHRS);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Sends the checksum flag and the wide-bar factor with the common parameters. There is no
	 * start/stop display flag for this symbology here.
	 */
	public static NetSignResult generateBarCodeInter25(BarCodeParameters barcodeParms,
			String content, boolean barcodeAddchecksum, float barcodeWidefactor)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("GenerateBarCodeInter25Processor");
		requestMessage.setPlainText(content.getBytes());
		requestMessage.setBarCodeParameters(barcodeParms);
		requestMessage.setBcAddCheckSUM(barcodeAddchecksum);
		requestMessage.setBcWideFactor(barcodeWidefactor);

		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Unlike generateBarCode417, the encoding mode is an int passed through unchanged. The size
	 * and return format are also sent as given.
	 */
	public static NetSignResult generateBarCodeQRCode(byte[] content,
			int barcodeEncodingMode, int barcodeEL, int barcodeBS, int barcodeRF)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("GenerateBarCodeQRCodeProcessor");
		requestMessage.setPlainText(content);
		requestMessage.setBcEncodingMode(barcodeEncodingMode);
		requestMessage.setBcErrorCorrectingLevel(barcodeEL);
		requestMessage.setBcBarSize(barcodeBS);
		requestMessage.setBcReturnFormat(barcodeRF);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.barcodeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 生成java用的X509证书对象
	 * 
	 * @param encoded
	 *            编码过的证书 (DER或BASE64)
	 * @return java用的证书对象
	 * @throws CertificateException
	 *             证书异常
	 */
	public static X509Certificate generateCertificate(byte[] encoded)
			throws Exception {
		// Accepts either DER bytes or Base64 text, with or without PEM markers, and parses the
		// result through the provider named as a string. The first byte decides the branch.
		ByteArrayInputStream inStream = null;
		// A leading 0x30 byte, the DER SEQUENCE tag, selects the binary path. Any other first byte
		// is treated as text. An empty array fails right here with ArrayIndexOutOfBoundsException.
		if (encoded[0] == 0x30) {
			int h = encoded[1] & 0xFF;
			// Only long-form DER lengths are accepted: a second byte of 0x80 or less is rejected.
			// For example 0x82 gives h = 130, and subtracting 128 leaves 2 length bytes to read.
			if (h <= 128) {
				throw new CertificateException("Illegal code: 30 " + h);
			} else {
				h -= 128;
			}
			byte[] lenV = new byte[h];
			System.arraycopy(encoded, 2, lenV, 0, h);
			// BigInteger reads the length bytes as signed big-endian. If the first length byte has
			// its top bit set, the value is negative and is rejected by the check below.
			int len = new BigInteger(lenV).intValue();
			// The declared length must cover exactly the rest of the array. For 30 82 03 10, len
			// is 0x0310 = 784 and h is 2, so the array must be 784 + 2 + 2 = 788 bytes long.
			// Trailing bytes or truncation both fail.
			if (len <= 0 || len != encoded.length - 2 - h) {
				throw new CertificateException("Illegal length: " + len);
			}
			inStream = new ByteArrayInputStream(encoded);
		} else { // BASE64
			String str = new String(encoded);
			// Only the first BEGIN and END marker are removed, and only when BEGIN is present.
			// Text holding several certificates keeps the later markers in the Base64.
			if (str.indexOf("-----BEGIN CERTIFICATE-----") > -1) {
				str = str.replaceFirst("-----BEGIN CERTIFICATE-----", "");
				str = str.replaceFirst("-----END CERTIFICATE-----", "");
			}
			// base64Decode returns null for text that is empty after trimming or that cannot be
			// decoded, and that null is then handed to the input stream constructor.
			byte[] content = base64Decode(str.trim());
			inStream = new ByteArrayInputStream(content);
		}
		// Asks for the "X.509FX" certificate type from the named provider, not the platform's
		// default X.509 factory.
		CertificateFactory cf = CertificateFactory.getInstance("X.509FX",
				"INFOSEC");
		X509Certificate cert = (X509Certificate) cf
				.generateCertificate(inStream);
		return cert;
	}

	/**
	 * 获取证书的详细信息
	 * 
	 * @param cert
	 *            证书
	 * @param requestClass
	 *            请求的信息类型
	 * @return 证书信息
	 */
	public static String getCertificateDetail(X509Certificate cert,
			int requestClass) {
		// A new helper object is made per call, so nothing is cached between lookups. The meaning
		// of requestClass is defined by that helper.
		ExtendInfoUtil certDetail = new ExtendInfoUtil();
		return certDetail.getCertificateDetail(cert, requestClass);
	}

	/**
	 * 取日志对象
	 * 
	 * @return print writer of debug
	 */
	public static PrintWriter getDebugWriter() {
		return debugWriter;
	}

	/**
	 * Delegates to a fresh helper instance on each call, like getCertificateDetail.
	 */
	public static String GetUserInfoByOid(X509Certificate cert, String special) {
		ExtendInfoUtil certDetail = new ExtendInfoUtil();
		return certDetail.GetUserInfoByOid(cert, special);
	}

	/**
	 * 初始化SDK，加载资源文件
	 * 
	 * @throws NetSignAgentException
	 *             SDK异常入口
	 */
	public static void initialize() throws NetSignAgentException {
		// Passes a null bundle, leaving the resource holder to choose its defaults.
		NetSignAgentRes.initialize((ResourceBundle) null);
	}

	/**
	 * 初始化SDK，加载资源文件
	 * 
	 * @throws NetSignAgentException
	 *             SDK异常入口
	 */
	public static void initialize(ResourceBundle resourceFile)
			throws NetSignAgentException {
		NetSignAgentRes.initialize(resourceFile);
	}

	/**
	 * 初始化SDK，根据配置文件名加载资源文件
	 * 
	 * @throws NetSignAgentException
	 *             SDK异常入口
	 */
	public static void initialize(String resourceFile)
			throws NetSignAgentException {
		// Loads the file only if the resource holder is not yet initialised. Once it is, later
		// calls with a different path do nothing and raise no error.
		if (!NetSignAgentRes.hasDone) {
			PropertyResourceBundle prop = null;
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(resourceFile);
				prop = new PropertyResourceBundle(fin);
			} catch (Exception e) {
				System.out.println("NetSignAgent initialize failed");
				e.printStackTrace();
				// Prints the failure, then rethrows it with code -1 and the exception text. The
				// finally block below still closes the stream.
				throw new NetSignAgentException(-1, e.toString());
			} finally {
				if (fin != null) {
					try {
						fin.close();
					} catch (Exception ex) {
					}
				}
			}
			// Runs only after the file was read successfully. A failed read has already thrown, so
			// prop is never null here.
			NetSignAgentRes.initialize(prop);
		}
	}

	/**
	 * 建立数字信封对象
	 * 
	 * @param plainText
	 *            待加密的原文
	 * @param encCertDN
	 *            选择加密证书的别名
	 * @param symmAlg
	 *            对称加密算法
	 * @return 网关返回的结果
	 */
	public static NetSignResult makeEnvelope(byte[] plainText, String encCertDN, String symmAlg)
			throws NetSignAgentException, ServerProcessException {
		// Encrypts for a certificate chosen on the gateway by encCertDN. The symmetric algorithm
		// name is passed through unchanged.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("MakeEnvelopedMSGProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		requestMessage.setSymmetricalAlg(symmAlg);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 建立数字信封对象
	 * 
	 * @param cert
	 *            传证书在网关加密
	 * @param symmAlg
	 *            对称加密算法
	 * @param plainText
	 *            待加密的原文
	 * @return 网关返回的结果
	 */
	public static NetSignResult makeEnvelope(X509Certificate cert,
			String symmAlg, byte[] plainText) throws NetSignAgentException,
			ServerProcessException {
		// Here the caller supplies the encryption certificate. The message is flagged to carry it,
		// and the certificate is converted through transcertificate before it is attached.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("MakeEnvelopedMSGProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setTransCert(true);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		requestMessage.setSymmetricalAlg(symmAlg);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	public static NetSignResult makeMSEnvelope(byte[] plainText,
			String signCertDN, String encCertDN, String digestAlg,
			String symmetricalAlg) throws NetSignAgentException,
			ServerProcessException {
		// Signs and encrypts in one request: both the signing and the encryption certificate names
		// are sent, along with the digest and symmetric algorithms.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("MakeMSEnvelopedMSGProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setEncCertDN(encCertDN);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setSymmetricalAlg(symmetricalAlg);
		requestMessage.setDigestAlg(digestAlg);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 建立数字信封对象
	 * 
	 * @param signCertDN
	 *            签名证书别名
	 * @param cert
	 *            传证书在网关加密
	 * @param digestAlg
	 *            摘要算法
	 * @param symmAlg
	 *            对称加密算法
	 * @param plainText
	 *            待加密的原文
	 * @return 网关返回的结果
	 */
	public static NetSignResult makeMSEnvelope(String signCertDN,
			X509Certificate cert, String digestAlg, String symmAlg,
			byte[] plainText) throws NetSignAgentException,
			ServerProcessException {
		// Like the DN-based overload, but the encryption certificate is supplied by the caller and
		// sent with the request. The signing certificate is still chosen by name on the gateway.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("MakeMSEnvelopedMSGProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setTransCert(true);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setSymmetricalAlg(symmAlg);
		requestMessage.setDigestAlg(digestAlg);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The single send path for request methods. It chooses the connection style, normalises
	 * transport errors, and enforces the result-code rule, so every caller can assume that a reply
	 * it gets has a non-negative result.
	 */
	static NSMessageOpt sendMsgAndCheck(NSMessage requestMessage)
			throws NetSignAgentException, ServerProcessException {
		NSMessageOpt replyMessage;
		try {
			// sendMessage

			if (NetSignAgentRes.isUseConnectionPool()) {
				replyMessage = cm
						.sendMessageUsingLongConnection(requestMessage);
			} else {
				replyMessage = cm
						.sendMessageUsingShrotConnection(requestMessage);
			}
		} catch (Exception e) {
			ConsoleLogger.logException(e);
			// An agent exception raised by the communicator keeps its own code. Every other
			// exception, including a NullPointerException from an unset cm, is logged and wrapped
			// as -1006 with its text.
			if (e instanceof NetSignAgentException) {
				throw ((NetSignAgentException) e);
			}
			throw new NetSignAgentException(-1006, e.toString());
		}

		// Runs only after a reply was received. A negative code is thrown as
		// ServerProcessException, separately from the transport errors above.
		checkResult(replyMessage);

		return replyMessage;

	}

	/**
	 * Builds a length-prefixed buffer of ASCII decimal fields followed by the file name and the
	 * data. Each numeric field is 8 bytes, right-aligned and padded on the left with the character
	 * '0'.
	 */
	public static byte[] makePlainTextWithFile(String prefileName, byte[] fileData) {

		byte[] preCodefileName = null;
		try {
			// The name is encoded as GBK when that charset is available, otherwise with the
			// platform default. Its byte count, not its character count, goes into the header.
			preCodefileName = prefileName.getBytes("GBK");
		} catch (Exception e) {
			preCodefileName = prefileName.getBytes();
		}

		byte[] addonInfo1 = "00000000".getBytes();
		byte[] mark = "0".getBytes();
		byte[] addonInfo2 = "00000000".getBytes();
		int fileLen = fileData.length;
		int preFileNameLen = preCodefileName.length;
		
		byte[] preFileNameLenv = Integer.toString(preFileNameLen, 10).getBytes();
		// This field holds fileLen + nameLen + 8. For a 5-byte name and 100 bytes of data that is
		// 113, written as "00000113".
		byte[] fileLenv = Integer.toString(fileLen + preFileNameLen + addonInfo1.length, 10).getBytes();
		
		// Inner buffer: two 8-byte fields, then the name, then the data. For the example that is
		// 16 + 5 + 100 = 121 bytes.
		int plainTextBuffLen = preFileNameLen + addonInfo1.length * 2 + fileData.length;
		byte[] plainTextBuff = new byte[plainTextBuffLen];

		// Copies (8 − digits) '0' characters and then the digits. A number with more than 8 digits
		// makes that copy length negative, and arraycopy throws IndexOutOfBoundsException.
		System.arraycopy(addonInfo1, 0, plainTextBuff, 0, addonInfo1.length - fileLenv.length);
		System.arraycopy(fileLenv, 0, plainTextBuff, addonInfo1.length - fileLenv.length, fileLenv.length);

		// The second field holds the name length. In the example 5 becomes "00000005" at offsets 8
		// to 15.
		System.arraycopy(addonInfo1, 0, plainTextBuff, addonInfo1.length, addonInfo1.length - preFileNameLenv.length);
		System.arraycopy(preFileNameLenv, 0, plainTextBuff, addonInfo1.length * 2 - preFileNameLenv.length,
				preFileNameLenv.length);

		System.arraycopy(preCodefileName, 0, plainTextBuff, addonInfo1.length * 2, preCodefileName.length);
		System.arraycopy(fileData, 0, plainTextBuff, addonInfo1.length * 2 + preCodefileName.length, fileData.length);

		// The outer wrapper adds two more 8-byte fields in front of the inner buffer, so the
		// output is 16 bytes longer. In the example that is 137.
		int outputBuffLen = plainTextBuffLen + addonInfo1.length * 2;
		byte[] outputBuff = new byte[outputBuffLen];

		byte[] plainTextBuffLenv = Integer.toString(plainTextBuffLen, 10).getBytes();

		// The first outer field is always eight '0' characters. The second is the inner length,
		// "00000121" in the example.
		System.arraycopy(addonInfo2, 0, outputBuff, 0, addonInfo2.length);
		System.arraycopy(addonInfo1, 0, outputBuff, addonInfo1.length, addonInfo1.length - plainTextBuffLenv.length);
		System.arraycopy(plainTextBuffLenv, 0, outputBuff, addonInfo1.length * 2 - plainTextBuffLenv.length,
				plainTextBuffLenv.length);
		
		System.arraycopy(plainTextBuff, 0, outputBuff, addonInfo1.length * 2, plainTextBuff.length);
		
		// The example gives "00000000" "00000121" "00000113" "00000005", then the 5 name bytes and
		// the 100 data bytes.
		return outputBuff;

	}
	
	/**
	 * PBCDetachedSignature
	 * 
	 * @param content
	 *            要数字签名的原文
	 * @param signCertDN
	 *            选择数字签名证书的DN
	 * @param foundp
	 *            API口令
	 * @return 生成的数字签名
	 */
	public static NetSignResult PBCDetachedSignature(byte[] content, String signCertDN,
			byte[] foundp) throws NetSignAgentException, ServerProcessException {
		// Uses the plain detached-sign processor with timestamping forced off and no digest
		// algorithm. The password bytes are attached through setApiPasswd.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(content,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(false);
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setApiPasswd(foundp);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Sends to the raw-sign processor with timestamping off and the password bytes attached. The
	 * reply is read with the same signature-result builder as the other signing methods.
	 */
	public static NetSignResult PBCRAWSignature(byte[] content, String signDN,
			byte[] foundp) throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(content,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(false);
		requestMessage.setSignCertDN(signDN);
		requestMessage.setApiPasswd(foundp);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The caller's certificate is converted with transcertificate and sent with the PDF. The owner
	 * password is attached only when it is not null.
	 */
	public static NetSignResult pdfEncrypt(X509Certificate cert,
			PDFParameters pdfparms) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("EncryptPDFByCertProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(), requestMessage),
				requestMessage));
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.pdfEncryptResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The PDF is compressed and encrypted before the rectangles are checked, so a missing or empty
	 * list still goes through that work and then fails with -1028 before anything is sent.
	 */
	public static NetSignResult pdfSignature(PDFParameters pdfparms)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("PDFSignatureProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(), requestMessage),
				requestMessage));
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		ArrayList rectangles = pdfparms.getRectangles();
		if (rectangles == null || rectangles.size() <= 0) {
			throw new NetSignAgentException(
					-1028,
					"Pdf signature rectangle is null");
		}
		requestMessage.setPDFSignatureRectangles(rectangles);
		requestMessage.setPdfImages(pdfparms.getImages());
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Identical to the one-argument overload except that the timestamp flag is set last.
	 */
	public static NetSignResult pdfSignature(PDFParameters pdfparms,
			boolean usedTSA) throws NetSignAgentException,
			ServerProcessException {

		NSMessage requestMessage = NetSignAgentUtil.createMessage("PDFSignatureProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(), requestMessage),
				requestMessage));
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		ArrayList rectangles = pdfparms.getRectangles();
		if (rectangles == null || rectangles.size() <= 0) {
			throw new NetSignAgentException(
					-1028,
					"Pdf signature rectangle is null");
		}
		requestMessage.setPDFSignatureRectangles(rectangles);
		requestMessage.setPdfImages(pdfparms.getImages());
		requestMessage.setUsedTSA(usedTSA);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Returns the list built by pdfVerifyResult instead of a single result, since one document can
	 * hold several signatures.
	 */
	public static ArrayList pdfVerify(PDFParameters pdfparms, boolean transCert)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("PDFVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(), requestMessage),
				requestMessage);

		requestMessage.setTransCert(transCert);
		requestMessage.setPlainText(plain);
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		ArrayList result = NetSignAgentUtil.pdfVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The signature is Base64-decoded first and the certificate is supplied by the caller. No
	 * timestamp type or digest algorithm is sent.
	 */
	public static NetSignResult rawAfterwardsVerify(byte[] content,
			String cipherText, X509Certificate cert) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWAfterwardsVerifyProcessor");
		byte[] signValue = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(content, requestMessage),
				requestMessage);
		requestMessage.setCryptoText(signValue);
		requestMessage.setPlainText(plain);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Sets the digest algorithm only when it is neither null nor "". An empty value leaves the
	 * field as createMessage left it.
	 */
	public static NetSignResult rawAfterwardsVerify(byte[] content,
			String cipherText, String digestAlg, X509Certificate cert)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWAfterwardsVerifyProcessor");
		byte[] signValue = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(content, requestMessage),
				requestMessage);
		requestMessage.setCryptoText(signValue);
		requestMessage.setPlainText(plain);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		if (digestAlg != null && !"".equals(digestAlg)) {
			requestMessage.setDigestAlg(digestAlg);
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The certificate is chosen by name on the gateway and no digest algorithm is sent.
	 */
	public static NetSignResult rawSignature(byte[] plainText, String signCertDN,
			boolean usedTSA) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Unlike attachedSignature, the digest algorithm is set only when it is non-empty, so "" and
	 * null behave the same.
	 */
	public static NetSignResult rawSignature(byte[] plainText, String signCertDN,
			String digestAlg, boolean usedTSA) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		if (digestAlg != null && !"".equals(digestAlg)) {
			requestMessage.setDigestAlg(digestAlg);
		}
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，使用公钥
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param tsType
	 *            时间戳类型
	 * @param publicKey
	 *            验签公钥
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText, byte[] cipherText,
			String tsType, PublicKey publicKey) throws NetSignAgentException,
			ServerProcessException {
		// The caller's public key is converted with transpublickey. No certificate or certificate
		// name is sent.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setPublicKey(NetSignAgentUtil.transpublickey(publicKey));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，使用网关上的证书
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param tsType
	 *            时间戳类型
	 * @param signCertDN
	 *            验签证书的DN
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText, byte[] cipherText,
			String tsType, String signCertDN) throws NetSignAgentException,
			ServerProcessException {
		// The verifying certificate is chosen on the gateway by name instead of being supplied.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，传入证书
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param tsType
	 *            时间戳类型
	 * @param cert
	 *            验签证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText, byte[] cipherText,
			String tsType, X509Certificate cert) throws NetSignAgentException,
			ServerProcessException {
		// The supplied certificate is converted with transcertificate before it is attached.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，传入证书，可指定摘要算法
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param digestAlg
	 *            摘要算法，为空时不设置
	 * @param tsType
	 *            时间戳类型
	 * @param cert
	 *            验签证书
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText,
			byte[] cipherText, String digestAlg,
			String tsType, X509Certificate cert) throws NetSignAgentException,
			ServerProcessException {
		// The digest algorithm is set only when it is non-empty, before the plain text and the
		// timestamp handling. The certificate is attached last.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		if (digestAlg != null && !"".equals(digestAlg)) {
			requestMessage.setDigestAlg(digestAlg);
		}
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，密文为Base64编码，使用公钥
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            Base64编码的数字签名密文
	 * @param tsType
	 *            时间戳类型
	 * @param publicKey
	 *            验签公钥
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText,
			String cipherText, String tsType, PublicKey publicKey)

					throws NetSignAgentException, ServerProcessException {
		// Decodes the Base64 signature after the plain text has been processed, then verifies with
		// the converted public key.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(NetSignAgentUtil.decode(cipherText));
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setPublicKey(NetSignAgentUtil.transpublickey(publicKey));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证RAW数字签名，密文为Base64编码，使用网关上的证书
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            Base64编码的数字签名密文
	 * @param tsType
	 *            时间戳类型
	 * @param signCertDN
	 *            验签证书的DN
	 * @return 网关返回的结果
	 */
	public static NetSignResult rawVerify(byte[] plainText,
			String cipherText, String tsType, String signCertDN)
					throws NetSignAgentException, ServerProcessException {
		// Base64 signature with a certificate chosen by name on the gateway.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(NetSignAgentUtil.decode(cipherText));
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证数字签名，可以设置绑定摘要算法
	 * 
	 * @param plainText
	 *            验签原文
	 * @param cipherText
	 *            验签密文
	 * @param digestAlg
	 *            摘要算法
	 * @param tsType
	 *            时间戳类型
	 * @param cert
	 *            验签证书
	 * @return NetSignResult 封装返回值
	 */
	public static NetSignResult rawVerify(byte[] plainText, String cipherText,
			String digestAlg, String tsType, X509Certificate cert)
					throws NetSignAgentException, ServerProcessException {
		// Unlike the byte-array overload with a digest argument, this one sets digestAlg
		// unconditionally, so null and "" are both sent as given.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] cipher = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipher);
		requestMessage.setPlainText(plain);
		requestMessage.setDigestAlg(digestAlg);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 验证数字签名，不可设置绑定摘要算法
	 * 
	 * @param plainText
	 *            验签原文
	 * @param cipherText
	 *            验签密文
	 * @param tsType
	 *            时间戳类型
	 * @param cert
	 *            验签证书
	 * @return NetSignResult 封装返回值
	 */
	public static NetSignResult rawVerify(byte[] plainText, String cipherText,
			String tsType, X509Certificate cert) throws NetSignAgentException,
			ServerProcessException {
		// Base64 signature verified against a supplied certificate, with no digest algorithm set.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyProcessor");
		byte[] cipher = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipher);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(cert));
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * QLB Key业务验签
	 * 
	 * @param plainText
	 * @param cipherText
	 * @param digestAlg
	 * @param certificate
	 * @return
	 * @throws NetSignAgentException
	 * @throws ServerProcessException
	 */
	public static NetSignResult rawVerify4QLBKB(byte[] plainText,
			String cipherText, String digestAlg, X509Certificate certificate)
					throws NetSignAgentException, ServerProcessException {
		// Uses base64Decode, so malformed or empty signature text becomes null crypto text and is
		// sent instead of failing locally. The certificate is always flagged for return.
		NSMessage requestMessage = NetSignAgentUtil.createMessage(ILJ_KEY2G_STANDARD_KLB);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(base64Decode(cipherText));
		requestMessage.setDigestAlg(digestAlg);
		requestMessage.setPlainText(plain);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(certificate));
		requestMessage.setTransCert(true);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * RAW verify for UKey 调用网关进行验签 处理UKey验证逻辑
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            Base64编码的数字签名密文
	 * @param certificate
	 *            验签证书
	 * @param digestAlg
	 *            摘要算法
	 * @param SZADigestAlg
	 *            处理器名称
	 * @return 网关返回的结果
	 */
	public static NetSignResult RAWVerify4UKey2G(byte[] plainText,
			String cipherText, X509Certificate certificate, String digestAlg, String SZADigestAlg)
					throws NetSignAgentException, ServerProcessException {

		// Uses base64Decode, which maps bad or empty Base64 to null, then delegates to the
		// byte-array overload.
		return RAWVerify4UKey2G(plainText, base64Decode(cipherText), certificate, digestAlg, SZADigestAlg);
	}

	/**
	 * RAW verify for UKey 调用网关进行验签 处理UKey验证逻辑
	 * 
	 * @param plainText
	 *            签名原文
	 * @param cipherText
	 *            数字签名的密文
	 * @param certificate
	 *            验签证书
	 * @param digestAlg
	 *            摘要算法
	 * @param SZADigestAlg
	 *            处理器名称
	 * @return 网关返回的结果
	 */
	public static NetSignResult RAWVerify4UKey2G(byte[] plainText, byte[] cipherText, X509Certificate certificate, 
			String digestAlg, String SZADigestAlg) throws NetSignAgentException, ServerProcessException {
		// The last argument names the processor, so the same code can reach different gateway
		// handlers. The certificate is always sent and flagged for return, and the digest
		// algorithm is set even when it is null.
		NSMessage requestMessage = NetSignAgentUtil.createMessage(SZADigestAlg);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(cipherText);
		requestMessage.setDigestAlg(digestAlg);
		requestMessage.setPlainText(plain);
		requestMessage.setCert(NetSignAgentUtil.transcertificate(certificate));
		requestMessage.setTransCert(true);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Replaces the shared writer for all later calls. The previous writer is neither closed nor
	 * flushed here.
	 */
	public static void setDebugWriter(PrintWriter debugWriter) {
		NetSignAgent.debugWriter = debugWriter;
	}

	/**
	 * 非标准的PKCS#7的数字签名
	 * 
	 * @param plainText
	 *            要数字签名的原文
	 * @param signCertDN
	 *            选择数字签名签名的别名
	 * @param usedTSA
	 *            是否使用时间戳方式
	 * @param prefix
	 *            非标准标签
	 * @return 生成的数字签名
	 */
	public static NetSignResult unstandardDetachedSignature(byte[] plainText,
			String signCertDN, boolean usedTSA, String prefix)
					throws NetSignAgentException, ServerProcessException {
		// The processor name is built by prefixing. For example "PBCSHLC" gives
		// "PBCSHLCDetachedSignProcessor", and a null prefix gives "nullDetachedSignProcessor". No
		// digest algorithm is sent.
		NSMessage requestMessage = NetSignAgentUtil.createMessage(prefix + "DetachedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(plainText,
						requestMessage), requestMessage));
		requestMessage.setUsedTSA(usedTSA);
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	public static NetSignResult unstandardDetachedVerify(byte[] plainText,
			String cipherText, String tsType, boolean transCert, String prefix)
					throws NetSignAgentException, ServerProcessException {
		// Same prefixing rule as unstandardDetachedSignature, applied to the detached-verify
		// processor. The rest matches the Base64 detachedVerify overload.
		NSMessage requestMessage = NetSignAgentUtil.createMessage(prefix + "DetachedVerifyProcessor");
		byte[] detachedSign = NetSignAgentUtil.decode(cipherText);
		byte[] plain = NetSignAgentUtil.checkAndEncrypt(NetSignAgentUtil
				.checkAndZip(plainText, requestMessage), requestMessage);
		requestMessage.setCryptoText(detachedSign);
		requestMessage.setPlainText(plain);
		NetSignAgentUtil.checkAndSetTSA(tsType, requestMessage);
		requestMessage.setTransCert(transCert);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Returns a comma-joined string and not a result object. Callers must split it in this fixed
	 * order, and that breaks if the issuer subject itself contains commas.
	 */
	public static String VerifyCertChainProcessor(String signCertDN)
			throws NetSignAgentException, ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil.createMessage("VerifyCertChainProcessor");
		requestMessage.setSignCertDN(signCertDN);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);

		StringBuffer buf = new StringBuffer();
		// StringBuffer.append writes "null" for a null field, so a missing value appears as that
		// literal text in its slot.
		buf.append(replyMessage.getSignIssuerSubject()).append(",");
		buf.append(replyMessage.getSignEndtime()).append(",");
		buf.append(replyMessage.getSignSerNumber()).append(",");
		buf.append(replyMessage.getSignStartTime()).append(",");
		buf.append(replyMessage.getCert()).append(",");
		buf.append(replyMessage.getResult());
		return buf.toString();
	}

	/**
	 * verify certificate
	 * 
	 * @param cert
	 *            validating certificate
	 * @return subject, serial number, issuer and validity of the certificate
	 * @throws NetSignAgentException
	 *             exceptions of netsign agent
	 * @throws ServerProcessException
	 *             exceptions of server process
	 */
	public static NetSignResult verifyCertificate(X509Certificate cert)
			throws NetSignAgentException, ServerProcessException {
		// createMessage
		NSMessage requestMessage = NetSignAgentUtil.createMessage("VerifyCertProcessor");
		// The certificate object is attached as is, without the transcertificate conversion used
		// by the envelope and raw-verify methods.
		requestMessage.setTransCert(true);
		requestMessage.setCert(cert);
		// sendMessage
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);

		// The result map uses fixed string keys. Callers must read the subject, serial, issuer and
		// validity dates under exactly these names.
		HashMap<String, Object> result = new HashMap<String, Object>();
		result.put("Sign_Subject",
				replyMessage.getSignSubject());
		result.put("Sign_Ser_Number",
				replyMessage.getSignSerNumber());
		result.put("Sign_Issuer_Subject",
				replyMessage.getSignIssuerSubject());
		result.put("Sign_Start_Time",
				replyMessage.getSignStartTime());
		result.put("Sign_End_Time",
				replyMessage.getSignEndtime());
		NetSignResult netSignResult = new NetSignResult(result);

		return netSignResult;
	}

	/**
	 * Sends the XML after compression and encryption. The signing certificate name is set only
	 * when it is non-empty, so an empty name leaves the choice to the gateway.
	 */
	public static NetSignResult XMLAlipaySign(byte[] input, String signDN)
			throws NetSignAgentException, ServerProcessException {
		// createMessage
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLAlipaySignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(input, requestMessage),
				requestMessage));
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The certificate is attached directly, and the reply is parsed into a list by
	 * xmlVerifyResult.
	 */
	public static ArrayList XMLAlipayVerify(byte[] input, X509Certificate cert)
			throws NetSignAgentException, ServerProcessException {
		// createMessage
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLAlipayVerifyProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(input, requestMessage),
				requestMessage));
		requestMessage.setCert(cert);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * xml verify by cert
	 */
	public static ArrayList XMLVerifyByCert(byte[] input, X509Certificate cert)
			throws NetSignAgentException, ServerProcessException {
		// createMessage
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLVerifyByCertProcessor");
		// Same request shape as the previous verify method, sent to the verify-by-certificate
		// processor.
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(input, requestMessage),
				requestMessage));
		requestMessage.setCert(cert);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * When canonicalisation is requested it runs on the client, before compression. Its failure is
	 * reported as -1029. The reference URI is set as given, even when it is null.
	 */
	public static NetSignResult XMLDetachedSign(byte[] input,
			boolean needC14N, String refURI, String signDN, String sigID)
					throws NetSignAgentException, ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLDatechedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		if (sigID != null && !sigID.equals("")) {
			requestMessage.setXmlSigID(sigID);
		}
		// Only the single-URI form reaches the gateway. The array overload below joins its URIs
		// into this same field.
		requestMessage.setXmlReferenceURI(refURI);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Same as the single-URI overload except for how the reference URIs are combined.
	 */
	public static NetSignResult XMLDetachedSign(byte[] input,
			boolean needC14N, String[] refURI, String signDN, String sigID)
					throws NetSignAgentException, ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLDatechedSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		if (sigID != null && !sigID.equals("")) {
			requestMessage.setXmlSigID(sigID);
		}
		// Joins the URIs with commas and no trailing separator: {"#a","#b"} becomes "#a,#b", and
		// an empty array becomes "". A null array throws NullPointerException here.
		StringBuffer refURISb = new StringBuffer();
		for (int i = 0; i < refURI.length; i++) {
			refURISb.append(refURI[i]);
			if (i < refURI.length - 1) {
				refURISb.append(",");
			}
		}
		requestMessage.setXmlReferenceURI(refURISb.toString());
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Like the other XML signers, this canonicalises on the client when asked. It is the only XML
	 * signing method here that also tells the gateway through setNeedCanonial.
	 */
	public static NetSignResult XMLEnvelopedSign(byte[] input,
			boolean needC14N, String signDN, String sigID)
					throws NetSignAgentException, ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLEnvelopedSignProcessor");
		requestMessage.setNeedCanonial(needC14N);
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		if (sigID != null && !sigID.equals("")) {
			requestMessage.setXmlSigID(sigID);
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Enveloping signature with the same optional certificate name and signature ID handling as
	 * the detached form. No reference URI is sent.
	 */
	public static NetSignResult XMLEnvelopingSign(byte[] input,
			boolean needC14N, String signDN, String sigID)
					throws NetSignAgentException, ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLEnvelopingSignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		if (sigID != null && !sigID.equals("")) {
			requestMessage.setXmlSigID(sigID);
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * The canonicalisation flag is both applied locally and sent, so the gateway knows the input
	 * was already canonicalised.
	 */
	public static ArrayList XMLSignatureAfterwardsVerify(byte[] input,
			boolean needC14N, boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLSignatureAfterwardsVerifyProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		requestMessage.setTransCert(transCert);
		requestMessage.setNeedCanonial(needC14N);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Same steps as the afterwards-verify method, sent to the plain XML verify processor.
	 */
	public static ArrayList XMLSignatureVerify(byte[] input,
			boolean needC14N, boolean transCert) throws NetSignAgentException,
			ServerProcessException {
		// createMessage
		byte[] in;
		if (needC14N) {
			try {
				in = NetSignAgentUtil.xmlCanonical(input);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new NetSignAgentException(-1029, e1
						.toString());
			}
		} else {
			in = input;
		}
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLSignatureVerifyProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(in, requestMessage), requestMessage));
		requestMessage.setTransCert(transCert);
		requestMessage.setNeedCanonial(needC14N);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		ArrayList result = NetSignAgentUtil.xmlVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * No client-side canonicalisation here. The reference URI is always set, even when null, while
	 * the certificate name and signature ID are set only when non-empty.
	 */
	public static NetSignResult XMLTenPaySign(byte[] input, String refURI, String signDN, String sigID) 
		throws NetSignAgentException, ServerProcessException {
		//createMessage		
		NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLTenPaySignProcessor");
		requestMessage.setPlainText(NetSignAgentUtil
				.checkAndEncrypt(NetSignAgentUtil.checkAndZip(input,
						requestMessage), requestMessage));		
		if (signDN != null && !signDN.equals("")) {
			requestMessage.setSignCertDN(signDN);
		}
		if (sigID != null && !sigID.equals("")) {
			requestMessage.setXmlSigID(sigID);
		}		
		requestMessage.setXmlReferenceURI(refURI);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}
	
	/**
	 * Same request layout as the previous XML signer, sent to a different processor name.
	 */
	public static NetSignResult XMLBaiFuBaoSign(byte[] input, String refURI, String signDN, String sigID) 
			throws NetSignAgentException, ServerProcessException {
			//createMessage		
			NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLBaiFuBaoSignProcessor");
			requestMessage.setPlainText(NetSignAgentUtil
					.checkAndEncrypt(NetSignAgentUtil.checkAndZip(input,
							requestMessage), requestMessage));		
			if (signDN != null && !signDN.equals("")) {
				requestMessage.setSignCertDN(signDN);
			}
			if (sigID != null && !sigID.equals("")) {
				requestMessage.setXmlSigID(sigID);
			}		
			requestMessage.setXmlReferenceURI(refURI);
			NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
			NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
			freeObjects(requestMessage, replyMessage);
			return result;
	}
	
	public static NetSignResult XMLChinaPortSign(byte[] input,  
            String signDN, String sigID, String bankName, boolean encCertFlag) 
            throws NetSignAgentException, ServerProcessException {
    //createMessage         
    NSMessage requestMessage = NetSignAgentUtil.createMessage("XMLChinaPortSignProcessor");
    requestMessage.setPlainText(NetSignAgentUtil
            .checkAndEncrypt(NetSignAgentUtil.checkAndZip(input,
                    requestMessage), requestMessage));                      
    if (signDN != null && !signDN.equals("")) {
        requestMessage.setSignCertDN(signDN);
    }
    if (sigID != null && !sigID.equals("")) {
        requestMessage.setXmlSigID(sigID);
    }       
    // Always sends an empty reference URI. In the next lines the bank name is attached and the
    // encryption-certificate field carries a "1"/"0" flag instead of a certificate name.
    requestMessage.setXmlReferenceURI("");
    requestMessage.setBankName(bankName);
    //是否使用加密证书
    requestMessage.setEncCertDN(encCertFlag ? "1" : "0");
    NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
    NetSignResult result = NetSignAgentUtil.xmlSignatureResult(replyMessage);
    freeObjects(requestMessage, replyMessage);
    return result;
}

	/**
	 * Takes two round trips: getSignCert supplies the digest algorithm and any hash prefix, the
	 * stream is hashed on the client, and only the digest is sent for signing. The stream is
	 * consumed fully and not closed.
	 */
	public static NetSignResult detachedSignature(InputStream source,
			String signCertDN, String digestAlg) throws NetSignAgentException,
			ServerProcessException {
		// 获取digestAlg
		NSMessageOpt replyMessage = getSignCert(signCertDN, digestAlg, null,
				false);
		// The caller's algorithm is replaced by the one in the reply. That may differ when the
		// gateway resolves it from the certificate.
		digestAlg = replyMessage.getDigestAlg();
		byte[] digest = computeStreamDigest(replyMessage, source);
		// The plain-text field carries the computed digest as is, without compression or
		// encryption. The hash processor expects a digest, not data.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("DetachedSignHashProcessor");
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setPlainText(digest);
		requestMessage.setDigestAlg(digestAlg);
		replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		return result;
	}

	/**
	 * The PKCS#7 is parsed locally to find the digest algorithm and the signer certificate, the
	 * stream is hashed with that algorithm, and the gateway checks the signature against the
	 * digest.
	 */
	public static NetSignResult detachedVerify(InputStream source,
			String cipherText, boolean needCert) throws NetSignAgentException,
			ServerProcessException {
		// decode cipher
		byte[] signedValue;
		X509Certificate cert = null;
		String digestAlg = null;
		try {
			signedValue = Base64.decode(cipherText);
			PKCS7SignedData pkcs7 = PKCS7SignedDataParser.parse(signedValue, "INFOSEC");
			String digestOid = pkcs7.getDigestAlgOid();
			// Maps the digest OID to a name through the util table. An OID that is not in the
			// table yields null, which stops getSignCert from skipping the gateway.
			digestAlg = (String) NetSignAgentUtil.digestOIDName.get(digestOid);
			cert = pkcs7.getSignCert();
		} catch (Exception e) {
			e.printStackTrace(System.out);
			throw new NetSignAgentException(-1026, 
					new StringBuffer("Decode signedtext failed:").append(e.toString()).toString());
		}

		// 获取摘要所需的信息
		NSMessageOpt replyMessage = getSignCert(null, digestAlg, cert,
				false);
		// Reads the whole stream. An I/O error or an unknown algorithm is reported as -1023.
		byte[] digest = computeStreamDigest(replyMessage, source);
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("DetachedVerifyHashProcessor");
		requestMessage.setPlainText(digest);
		requestMessage.setCryptoText(signedValue);
		// The request never asks for the certificate. When needCert is true, the certificate
		// parsed from the PKCS#7 is put on the reply afterwards, so the result builder includes
		// it.
		requestMessage.setTransCert(false);
		requestMessage.setDigestAlg(digestAlg);
		replyMessage = sendMsgAndCheck(requestMessage);
		if (needCert) {
			replyMessage.setTransCert(true);
			replyMessage.setCert(cert);
		}
		NetSignResult result = NetSignAgentUtil
				.detachedVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * Same two-step digest flow as the stream detachedSignature, ending at the raw hash-sign
	 * processor.
	 */
	public static NetSignResult rawSignature(InputStream source, String signCertDN,
			String digestAlg) throws NetSignAgentException,
			ServerProcessException {
		// 获取digestAlg
		NSMessageOpt replyMessage = getSignCert(signCertDN, digestAlg, null,
				false);
		digestAlg = replyMessage.getDigestAlg();
		byte[] digest = computeStreamDigest(replyMessage, source);

		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWSignHashProcessor");
		requestMessage.setPlainText(digest);
		requestMessage.setDigestAlg(digestAlg);
		requestMessage.setSignCertDN(signCertDN);
		replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil.signatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * When the certificate has an RSA key and a digest algorithm is given, no algorithm lookup
	 * request is sent. The signature text is decoded only after the stream has been hashed.
	 */
	public static NetSignResult rawVerify(InputStream source, String cipherText,
			X509Certificate cert, String digestAlg)
					throws NetSignAgentException, ServerProcessException {
		NSMessageOpt replyMessage = getSignCert(null, digestAlg, cert, false);
		digestAlg = replyMessage.getDigestAlg();
		byte[] digest = computeStreamDigest(replyMessage, source);

		NSMessage requestMessage = NetSignAgentUtil.createMessage("RAWVerifyHashProcessor");
		requestMessage.setCryptoText(NetSignAgentUtil.decode(cipherText));
		requestMessage.setPlainText(digest);
		requestMessage.setDigestAlg(digestAlg);
		requestMessage.setCert(cert);
		replyMessage = sendMsgAndCheck(requestMessage);

		NetSignResult result = NetSignAgentUtil.rawVerifyResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

	/**
	 * 获取签名证书及摘要算法；RSA证书且已知摘要算法时不访问网关
	 */
	private static NSMessageOpt getSignCert(String signCertDN, String digestAlg,
			X509Certificate cert, boolean transCert)
					throws NetSignAgentException, ServerProcessException {
		// Builds the reply locally for an RSA certificate with a known algorithm, so no request is
		// sent. Its hash value is left empty, so computeStreamDigest hashes the stream with an
		// empty prefix.
		if (cert != null && cert.getPublicKey() instanceof RSAPublicKey
				&& digestAlg != null) {
			NSMessageOpt replyMessage = new NSMessageOpt();
			replyMessage.setDigestAlg(digestAlg);
			replyMessage.setCert(cert);
			return replyMessage;
		}
		// In every other case the gateway supplies the algorithm, and possibly a hash value that
		// computeStreamDigest passes to the digest routine with the stream.
		NSMessage requestMessage = NetSignAgentUtil.createMessage("GetSignCertProcessor");
		requestMessage.setSignCertDN(signCertDN);
		requestMessage.setCert(cert);
		requestMessage.setDigestAlg(digestAlg);
		requestMessage.setTransCert(transCert);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		return replyMessage;
	}

	private static byte[] computeStreamDigest(
			NSMessageOpt msg, InputStream source)
					throws NetSignAgentException {
		// A null algorithm makes equals throw a NullPointerException, which the general catch
		// reports as -1023 "Digest failed".
		String digestAlg = msg.getDigestAlg();
		byte[] digest = msg.getHashValue();
		if (digest == null)
			digest = new byte[0];
		try {
			// An exact "SM3" selects the SM3 routine. Any other name goes to the SHA routine,
			// which must accept it or fail with -1023.
			if (digestAlg.equals("SM3")) {
				digest = OSCCAMessageDigest.SM3Digest(digest, source);
			} else {
				digest = OSCCAMessageDigest.SHADigest(digest, source,
						digestAlg);
			}
		} catch (IOException e) {
			e.printStackTrace(System.out);
			throw new NetSignAgentException(-1023, 
					new StringBuffer("Read plaintext failed:").append(e.toString()).toString());
		} catch (Exception e) {
			e.printStackTrace(System.out);
			throw new NetSignAgentException(-1023, 
					new StringBuffer("Digest failed:").append(e.toString()).toString());
		}
		return digest;
	}

	/**
	 * The plain text is sent without compression or encryption. The literal "enc" in the bank ID
	 * field goes with the certificate name, and the reply is read as an envelope.
	 */
	public static NetSignResult unsymmEncrypt(byte[] storeValue,
			String encCertDN) throws NetSignAgentException,
			ServerProcessException {
		NSMessage requestMessage = NetSignAgentUtil
				.createMessage("UnSymmEncryptionProcessor");
		requestMessage.setPlainText(storeValue);
		requestMessage.setEncCertDN(encCertDN);
		requestMessage.setBankID("enc");
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		// result
		NetSignResult result = NetSignAgentUtil
				.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}
	
	/**
	 * Same as pdfSignature apart from the CSR parameters, which are attached only when they are
	 * not null.
	 */
	public static NetSignResult pdfSignWithSceneCert(PDFParameters pdfparms, CSRParameters csrParms) 
	throws NetSignAgentException, ServerProcessException {

		NSMessage requestMessage = NetSignAgentUtil.createMessage("PDFSignatureProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(),
						requestMessage), requestMessage));
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		ArrayList rectangles = pdfparms.getRectangles();
		if (rectangles == null || rectangles.size() <= 0) {
			throw new NetSignAgentException(-1028, 
					"Pdf signature rectangle is null");
		}	
		requestMessage.setPDFSignatureRectangles(rectangles);
		requestMessage.setPdfImages(pdfparms.getImages());
		if(csrParms != null) {
			requestMessage.setCSRParameters(csrParms);
		}
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}
	
	/**
	 * Adds the timestamp flag, set last, to the CSR-capable PDF signing request.
	 */
	public static NetSignResult pdfSignWithSceneCert(PDFParameters pdfparms, CSRParameters csrParms,
			boolean usedTSA) throws NetSignAgentException, ServerProcessException {

		NSMessage requestMessage = NetSignAgentUtil.createMessage("PDFSignatureProcessor");
		requestMessage.setPlainText(NetSignAgentUtil.checkAndEncrypt(
				NetSignAgentUtil.checkAndZip(pdfparms.getPdf(),
						requestMessage), requestMessage));
		if (pdfparms.getOwnerPassword() != null) {
			requestMessage.setPdfpasswd(pdfparms.getOwnerPassword());
		}
		ArrayList rectangles = pdfparms.getRectangles();
		if (rectangles == null || rectangles.size() <= 0) {
			throw new NetSignAgentException(-1028, 
					"Pdf signature rectangle is null");
		}	
		requestMessage.setPDFSignatureRectangles(rectangles);
		requestMessage.setPdfImages(pdfparms.getImages());
		if(csrParms != null) {
			requestMessage.setCSRParameters(csrParms);
		}
		requestMessage.setUsedTSA(usedTSA);
		NSMessageOpt replyMessage = sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.pdfSignatureResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
	}

    public static NetSignResult generateRandom(int encodedRandomLen,
    		String encCertDN, X509Certificate cert, String symmetricalAlg, boolean bankID, 
    		PublicKey publicKey, SecurityRandom srandom) throws NetSignAgentException, ServerProcessException {
        // Rejects zero and negative lengths with -1027 before any message is built.
        if(encodedRandomLen <= 0) {
            throw new NetSignAgentException(-1027, 
            		new StringBuffer("illagel random length ").append(encodedRandomLen).toString());
        }
        
        NSMessage requestMessage = NetSignAgentUtil.createMessage("GenerateRandomProcessor");
        
        // The length travels as ASCII decimal text in the plain-text field: 32 is sent as the
        // bytes "32".
        requestMessage.setPlainText(new StringBuffer(String.valueOf(encodedRandomLen)).toString().getBytes());
        requestMessage.setEncCertDN(encCertDN);
        // The boolean is sent as the literal "yes" or "no". The public key and symmetric algorithm
        // are set even when they are null.
        requestMessage.setBankID(bankID ? "yes" : "no");
        requestMessage.setPublicKey(publicKey);
        requestMessage.setSymmetricalAlg(symmetricalAlg);
        if(cert != null) {
        	requestMessage.setTransCert(true);
        	requestMessage.setCert(cert);
        }
        NSMessage replyMessage =  sendMsgAndCheck(requestMessage);
        // The reply's crypto text is parsed into the caller's SecurityRandom. That is the only way
        // the caller gets the random and its envelope, so srandom must not be null.
        srandom.parse(replyMessage.getCryptoText());
        NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
        freeObjects(requestMessage, replyMessage);
        return result;
	}
    	
    /**
     * Sends an existing envelope with a target certificate name or a supplied certificate. The
     * certificate is flagged for return only when one is given.
     */
    public static NetSignResult rewarpEnvelope(byte[] envelope,
    		String encCertDN, X509Certificate cert, String symmetricalAlg, PublicKey publicKey
		) throws NetSignAgentException, ServerProcessException {
    	NSMessage requestMessage = NetSignAgentUtil.createMessage("RewarpEnvelopeProcessor");
    	requestMessage.setCryptoText(envelope);
    	requestMessage.setEncCertDN(encCertDN);
		if(cert != null) {
        	requestMessage.setTransCert(true);
        	requestMessage.setCert(cert);
        }
		requestMessage.setSymmetricalAlg(symmetricalAlg);
		requestMessage.setPublicKey(publicKey);
		
		NSMessageOpt replyMessage =  sendMsgAndCheck(requestMessage);
		NetSignResult result = NetSignAgentUtil.envelopeResult(replyMessage);
		freeObjects(requestMessage, replyMessage);
		return result;
    }
    /**
     * Writes a file made of a 4-byte length, then a gateway-made envelope of a 32-byte random,
     * then the source encrypted with Triple DES in CBC mode with PKCS5 padding. Key and IV come
     * from the SHA-256 of that random.
     */
    public static void SHZNFileEncrypt(String src, String cst, String envDN) 
    throws NetSignAgentException, ServerProcessException {

        FileInputStream src_stream = null;
        FileOutputStream cst_stream = null;
		try {
			// Opening the source comes first, so a missing input fails with -1026 before any
			// output directory or file is created.
			src_stream = new FileInputStream(src);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new NetSignAgentException(-1026, 
					new StringBuffer("read resource from ").append(src)
					.append(" failed:").append(ex.toString()).toString());
		}
		try {
			try {
				// Creates the missing parent directories before opening the output, which is
				// truncated if it already exists.
				new File(cst).getParentFile().mkdirs();
				cst_stream = new FileOutputStream(cst);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new NetSignAgentException(-1022, 
						new StringBuffer("open cipher file ").append(src)
						.append(" failed:").append(ex.toString()).toString());
			}
			//encrypt random
			SecurityRandom srandom = new SecurityRandom();
			// Asks the gateway for 32 random bytes with the bank ID flag set to "yes" and no
			// certificate or key. The srandom object then holds the random and its envelope.
			generateRandom(32, envDN, null, null, true, null, srandom);
			byte[] random = srandom.getRandomEnvelope();
			
			//3DES key
			byte[] md5_ = NetSignAgentUtil.digest(srandom.getRandom(), "SHA256");
			// A SHA-256 digest is exactly 32 bytes: bytes 0 to 23 become the 24-byte Triple DES
			// key and bytes 24 to 31 the 8-byte IV. SHZNFileDecrypt must derive the same split.
			byte[] key = new byte[24];
			System.arraycopy(md5_, 0, key, 0, 24);
			byte[] iv = new byte[8];
			System.arraycopy(md5_, 24, iv, 0, 8);
			try {
				//32 bit
				cst_stream.write(NetSignAgentUtil.getDataLength(random.length));
				// The envelope is written right after its length field and flushed before
				// encryption starts, so the header bytes come before the ciphertext.
				cst_stream.write(random);
				cst_stream.flush();
				
				//3DES encrypt
				NetSignAgentUtil.symmCipher(src_stream, cst_stream,
						key, iv, "DESEde", "/CBC/PKCS5Padding",
						Cipher.ENCRYPT_MODE);			
			} catch (IOException ex) {
				ex.printStackTrace(System.out);
				throw new NetSignAgentException(-1022, 
						new StringBuffer("write cipher to ").append(cst)
						.append(" failed:").append(ex.toString()).toString());
			} catch (Exception ex) {
				ex.printStackTrace(System.out);
				throw new ServerProcessException(-100116, 
						new StringBuffer("encrypt failed:").append(ex.toString()).toString());
			}
		} finally {
			// Each close has its own empty catch, so a failure closing one stream, or a stream
			// that was never opened, does not stop the other from being closed.
			try {
				src_stream.close();
			} catch (Exception ex) {
			}
			try {
				cst_stream.close();
			} catch (Exception ex) {
			}
		}
    }

    /**
     * Reverses SHZNFileEncrypt: it reads the length and the envelope, has the gateway open the
     * envelope, derives the same key and IV, and decrypts the rest of the stream into the target
     * file.
     */
    public static void SHZNFileDecrypt(String cst, String dcp) 
    throws NetSignAgentException, ServerProcessException {
		
        FileInputStream cst_stream = null;
        FileOutputStream dcp_stream = null;
		try {
			byte[] en_random = null;
			//32-bit random length
			byte[] len_byte = new byte[4];
			try {
				// The length must be decoded with the same byte order that getDataLength used when
				// writing, which bytes2Int with false is set to match.
				cst_stream = new FileInputStream(cst);
				//read 32-bit random length
				cst_stream.read(len_byte);
				//read random
				en_random = new byte[NetSignAgentUtil.bytes2Int(len_byte, false)];
				// The envelope is read right after the 4-byte header, so the stream is positioned
				// at the first ciphertext byte before symmCipher runs.
				cst_stream.read(en_random);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new NetSignAgentException(-1027, 
						new StringBuffer("read resource from ").append(cst)
						.append(" failed:").append(ex.toString()).toString());
			}
			//open out put file
			try {
				new File(dcp).getParentFile().mkdirs();
				dcp_stream = new FileOutputStream(dcp);
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new NetSignAgentException(-1022, 
						new StringBuffer("write cipher to ").append(dcp)
						.append(" failed:").append(ex.toString()).toString());
			}
			//decrypt random
			byte[] md5_ = decryptEnvelope(en_random, null).getByteArrayResult("Byte_Array_Plain_Text");
			// Hashing the recovered random with SHA-256 reproduces the digest from encryption, so
			// the same 24-byte key and 8-byte IV come out.
			md5_ = NetSignAgentUtil.digest(md5_, "SHA256");
			
			//3DES key
			byte[] key = new byte[24];
			System.arraycopy(md5_, 0, key, 0, 24);
			byte[] iv = new byte[8];
			System.arraycopy(md5_, 24, iv, 0, 8);
			
			// Decrypts from the current stream position to the end. A wrong key or damaged data is
			// reported as ServerProcessException -100116.
			try {
				//3DES Decrypt
				NetSignAgentUtil.symmCipher(cst_stream, dcp_stream,
						key, iv, "DESEde", "/CBC/PKCS5Padding",
						Cipher.DECRYPT_MODE);
			} catch (IOException ex) {
				ex.printStackTrace(System.out);
				throw new NetSignAgentException(-1022, 
						new StringBuffer("write cipher to ").append(cst)
						.append(" failed:").append(ex.toString()).toString());
			} catch (Exception ex) {
				ex.printStackTrace(System.out);
				throw new ServerProcessException(-100116, 
						new StringBuffer("encrypt failed:").append(ex.toString()).toString());
			}
		} finally {
			// Closes both streams independently, and the empty catches absorb errors from streams
			// that were never opened.
			try {
				cst_stream.close();
			} catch (Exception ex) {
			}
			try {
				dcp_stream.close();
			} catch (Exception ex) {
			}
		}
	}
    
    private static void freeObjects(AbstractMessage message1, AbstractMessage message2){
	}
    
    public static String getVersion() {
		return version;
	}
}
