/*
 * Static helpers the agent uses around each request. They build request messages, gzip and
 * RC4-wrap outgoing payloads, unwrap reply payloads and turn reply messages into NetSignResult
 * maps, and they also handle certificates, keys, DNs, serial numbers and stream ciphers. Outgoing
 * data goes through checkOrZip or checkAndZip before checkAndEncrypt, and each sets a flag on the
 * NSMessage. The reply-side builders read the same zip and communicate-mode flags from the reply
 * and undo them in reverse order: decrypt first, then unzip. Class initialisation registers the
 * JCE provider that the getInstance calls here name, fills digestOIDName and builds encLockPool,
 * which the cipher methods borrow from for the whole stream.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.jce.provider.JCERSAPublicKey;
import cn.com.brivotia.jce.provider.JCESM2PublicKey;
import cn.com.brivotia.jce.provider.X509CertificateObject;
import cn.com.brivotia.jce.provider.X509CertificateObjectFX;
import cn.com.brivotia.jce.provider.fastparser.DerUtil;
import cn.com.brivotia.jce.provider.fastparser.FastPkcs7;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.base.AbstractMessage;
import cn.com.brivotia.netsign.base.NSMessage;
import cn.com.brivotia.netsign.base.NSMessageOpt;
import cn.com.brivotia.netsign.base.processors.util.GZipUtil;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.crypto.util.SoftCryptoImpl;
import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.netsign.pool.Pool;
import cn.com.brivotia.netsign.pool.Poolable;
import cn.com.brivotia.oscca.encryption.SM4CBC;
import cn.com.brivotia.oscca.encryption.SM4ECB;
import cn.com.brivotia.oscca.sm2.SM2PublicKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class NetSignAgentUtil
{
  /**
   * Maps digest algorithm OID strings to the short algorithm names used elsewhere; several OIDs
   * map to the same name, so a lookup by either spelling of an OID gives one name.
   */
  public static HashMap digestOIDName;

  /**
   * Pool of lock objects shared by every symmetric cipher call in this class; it is null if its
   * construction in the static block failed.
   */
  public static Pool encLockPool;

  /**
   * Runs once on class load, before any static method here, so the provider is registered before
   * the first getInstance call that names it.
   */
  static
  {
    // The provider is added only when absent, so loading this class beside code that already
    // registered it does not add it twice.
    if (Security.getProvider("INFOSEC") == null) {
      Security.addProvider(new InfosecProvider());
    }
    digestOIDName = new HashMap();
    digestOIDName.put("1.3.14.3.2.26", "SHA1");
    digestOIDName.put("1.2.840.113549.2.5", "MD5");
    digestOIDName.put("1.2.840.113549.2.2", "MD2");
    digestOIDName.put("2.16.840.1.101.3.4.2.4", "SHA224");
    digestOIDName.put("2.16.840.1.101.3.4.2.1", "SHA256");
    digestOIDName.put("2.16.840.1.101.3.4.2.2", "SHA384");
    digestOIDName.put("2.16.840.1.101.3.4.2.3", "SHA512");

    digestOIDName.put("1.2.840.113549.11.5", "SHA1");
    digestOIDName.put("1.2.840.113549.1.1.11", "SHA256");

    digestOIDName.put("1.2.156.197.1.401", "SM3");
    digestOIDName.put("1.2.156.10197.1.401", "SM3");
    digestOIDName.put("1.2.156.10197.1.501", "SM3");
    digestOIDName.put("1.2.156.197.1.401.2", "SM3-2");
    digestOIDName.put("1.2.156.10197.1.401.2", "SM3-2");
    digestOIDName.put("1.2.156.197.1.401.1", "SM3-1");
    digestOIDName.put("1.2.156.10197.1.401.1", "SM3-1");
    // A failure here is only printed, which leaves encLockPool null; the cipher methods would then
    // fail when they try to borrow from it.
    try
    {
      encLockPool = new Pool("cn.com.brivotia.netsign.pool.SamplePoolable", NetSignAgentRes.getEncLock(), null);
    } catch (Exception e) {
      e.printStackTrace(System.out);
    }
  }

  public static X509Certificate getCertificateFromP7(String base64Cert)
  {
    return getCertificateFromP7(Base64.decode(base64Cert));
  }

  /**
   * Parses the bytes as PKCS#7 SignedData, asks the parser where the signer certificate sits, and
   * cuts out that DER item, tag and length included, to build the certificate. Any parse error is
   * printed and gives null, so callers must test the result.
   */
  public static X509Certificate getCertificateFromP7(byte[] p7Cert)
  {
    try
    {
      FastPkcs7 fp7 = new FastPkcs7();
      fp7.pkcs7SignedData(p7Cert);
      byte[] result = DerUtil.getItemDataAndTag(p7Cert, fp7.getSignCert());
      return new X509CertificateObjectFX(result);
    } catch (Exception e) {
      e.printStackTrace(System.out);
      return null;
    }
  }

  /**
   * Parses the bytes into a DOM and writes the root element back out through a default identity
   * Transformer with no output properties set, so the byte form follows that transformer's
   * defaults rather than the input's spacing and quoting.
   */
  public static byte[] xmlCanonical(byte[] xmlData)
    throws Exception
  {
    InputStream bais = null; OutputStream baos = null;
    try {
      bais = new ByteArrayInputStream(xmlData);
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // keep the parser from resolving external entities and DTDs
      try {
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      } catch (Exception ignore) {
      }
      Document doc = factory.newDocumentBuilder().parse(bais);

      DOMSource source = new DOMSource(doc.getDocumentElement());
      baos = new ByteArrayOutputStream();
      StreamResult result = new StreamResult(baos);

      TransformerFactory.newInstance().newTransformer().transform(source, result);

      return ((ByteArrayOutputStream)baos).toByteArray();
    } finally {
      if (bais != null) {
        try { bais.close(); } catch (Exception ignore) {
        }
      }
      if (baos != null)
        try {
          baos.close(); } catch (Exception ignore) {
        }
    }
  }

  public static String encode(byte[] plainText) {
    return Base64.encode(plainText);
  }

  /**
   * Wraps any Base64 failure as error code -1011, carrying the decoder's message.
   */
  public static byte[] decode(String cryptoText) throws NetSignAgentException {
    try {
      return Base64.decode(cryptoText);
    } catch (Exception e) {
      throw new NetSignAgentException(-1011, e.getMessage());
    }
  }

  /**
   * Every request message built here is typed "request", names the server-side processor in cmd,
   * and carries the client id from NetSignAgentRes.
   */
  public static NSMessage createMessage(String cmd)
  {
    NSMessage message = new NSMessage();
    message.setType("request");
    message.setProcessor(cmd);
    message.setClientId(NetSignAgentRes.getClientId());

    return message;
  }

  /**
   * Builds a GZIPInputStream only to test the gzip header. If the header parses, the data is taken
   * as already compressed, the zip flag is set and the bytes pass through unchanged. A "not in
   * gzip format" error sends the data to checkAndZip instead. Any other read error becomes code
   * -1014.
   */
  public static byte[] checkOrZip(byte[] plainText, NSMessage message) throws NetSignAgentException {
    try {
      new GZIPInputStream(new ByteArrayInputStream(plainText));
    } catch (IOException e) {
      // The message is lower-cased before the prefix test, so the check does not depend on the
      // capitalisation the JDK uses in that message.
      if (e.getMessage().toLowerCase().startsWith("not in gzip format")) {
        return checkAndZip(plainText, message);
      }
      throw new NetSignAgentException(-1014, e.getMessage());
    }
    message.setZipMode(true);
    return plainText;
  }

  /**
   * Compresses only when zip mode is configured and the payload reaches the configured minimum.
   * With a minimum of 1024, a 500-byte body goes out raw with zipMode false, and a 2000-byte body
   * goes out gzipped with zipMode true. The flag is always set, so the message never carries a
   * stale value.
   */
  public static byte[] checkAndZip(byte[] plainText, NSMessage message)
    throws NetSignAgentException
  {
    if ((NetSignAgentRes.isZipMode()) && (plainText.length >= NetSignAgentRes.getMinZipSize())) {
      message.setZipMode(true);
      try {
        return GZipUtil.zip(plainText);
      } catch (IOException e) {
        if (NetSignAgent.getDebugWriter() != null) {
          NetSignAgent.getDebugWriter().println(new StringBuffer().append(new Date()).append(" Zip message failed, the error code is -1012, the error is ").append(e.getMessage()).toString());
        }

        throw new NetSignAgentException(-1012, e.getMessage());
      }
    }

    message.setZipMode(false);
    return plainText;
  }

  /**
   * In communicate mode 0, RC4-encrypts the payload with the session key and puts the encrypted
   * key and its hash on the message. In any other mode it marks the message as mode 1 and sends
   * the bytes as they are.
   */
  public static byte[] checkAndEncrypt(byte[] plainText, NSMessage message)
    throws NetSignAgentException
  {
    if (NetSignAgentRes.getCommunicateMode() == 0) {
      message.setCommunicateMode(0);
      message.setEncKey(NetSignAgentRes.getEncSecKey());
      message.setKeyHash(NetSignAgentRes.getKeyHash());
      try {
        return SoftCryptoImpl.encrypt(SoftCryptoImpl.RC4, NetSignAgentRes.getSecKey(), plainText, null);
      } catch (Exception e) {
        if (NetSignAgent.getDebugWriter() != null) {
          NetSignAgent.getDebugWriter().println(new StringBuffer().append(new Date()).append(" Encrypt message failed, the error code is -1015, the error is ").append(e.getMessage()).toString());
        }

        throw new NetSignAgentException(-1015, e.getMessage());
      }
    }

    message.setCommunicateMode(1);
    return plainText;
  }

  /**
   * Undoes checkAndEncrypt for a reply. Only mode 0 is decrypted; every other mode value returns
   * the input as it is, and a crypto failure becomes code -1016.
   */
  public static byte[] checkAndDecrypt(byte[] cryptoText, int communicationMode)
    throws NetSignAgentException
  {
    if (communicationMode == 0) {
      try {
        return SoftCryptoImpl.decrypt(SoftCryptoImpl.RC4, NetSignAgentRes.getSecKey(), cryptoText, "12345678".getBytes());
      } catch (Exception e) {
        if (NetSignAgent.getDebugWriter() != null) {
          NetSignAgent.getDebugWriter().println(new StringBuffer().append(new Date()).append(" Decrypt message failed, the error code is -1016, the error is ").append(e.getMessage()).toString());
        }

        throw new NetSignAgentException(-1016, e.getMessage());
      }
    }

    return cryptoText;
  }

  /**
   * Unzips only when the reply's zip flag is set; an unzip failure is logged to the debug writer
   * if one is present and raised as code -1013.
   */
  public static byte[] checkAndUnzip(byte[] unzipText, boolean zipMode) throws NetSignAgentException
  {
    if (!zipMode) {
      return unzipText;
    }
    try {
      return GZipUtil.unzip(unzipText);
    } catch (IOException e) {
      if (NetSignAgent.getDebugWriter() != null) {
        NetSignAgent.getDebugWriter().println(new StringBuffer().append(new Date()).append(" Unzip message failed, the error code is -1013, the error is ").append(e.getMessage()).toString());
      }

      throw new NetSignAgentException(-1013, e.getMessage());
    }
  }

  /**
   * A null TSA text switches TSA use off; otherwise the Base64 is decoded first, so bad input
   * raises code -1011 after the flag has already been set true.
   */
  public static void checkAndSetTSA(String TSABase64Text, NSMessage message)
    throws NetSignAgentException
  {
    if (TSABase64Text == null)
      message.setUsedTSA(false);
    else {
      message.setUsedTSA(true);

      message.setTSAText(decode(TSABase64Text));
    }
  }

  /**
   * Decrypts and then unzips the returned plain text, the reverse of the zip-then-encrypt order
   * used on the way out. It then copies the signer details into the result map. The certificate,
   * digest algorithm, cert type and TSA time are added only when the message says they are
   * present.
   */
  public static NetSignResult attachedVerifyResult(NSMessageOpt message) throws NetSignAgentException
  {
    Map result = new HashMap();

    byte[] plainText = checkAndDecrypt(message.getPlainText(), message.getCommunicateMode());
    plainText = checkAndUnzip(plainText, message.isZipMode());

    // The numeric result is stored as its decimal string, for example 0 becomes "0".
    result.put("Result_Num", new StringBuffer(String.valueOf(message.getResult())).toString());
    result.put("Byte_Array_Plain_Text", plainText);
    if (message.isTransCert()) result.put("X509Certificate_Sign_Cert", message.getCert());
    if (message.getDigestAlg() != null) result.put("DIGEST_ALG", message.getDigestAlg());
    result.put("Sign_Subject", message.getSignSubject());
    result.put("Sign_Ser_Number", message.getSignSerNumber());
    result.put("Sign_Issuer_Subject", message.getSignIssuerSubject());
    result.put("Sign_Start_Time", message.getSignStartTime());
    result.put("Sign_End_Time", message.getSignEndtime());
    if (message.getSignCertType() != null) result.put("Sign_Cert_Type", message.getSignCertType());
    if (message.getUsedTSA()) result.put("TSA_Gen_Time", message.getTSAGenerateTime());

    return new NetSignResult(result);
  }

  public static ArrayList pdfVerifyResult(NSMessageOpt message) {
    return message.getPDFVerifyResults();
  }

  public static ArrayList xmlVerifyResult(NSMessageOpt message) { return message.getXmlVerifyResults();
  }

  /**
   * Builds the same signer fields as attachedVerifyResult but with no plain text, so nothing is
   * decrypted or unzipped here.
   */
  public static NetSignResult detachedVerifyResult(NSMessageOpt message) {
    Map result = new HashMap();
    if (message.isTransCert()) result.put("X509Certificate_Sign_Cert", message.getCert());
    if (message.getDigestAlg() != null) result.put("DIGEST_ALG", message.getDigestAlg());
    result.put("Sign_Subject", message.getSignSubject());
    result.put("Sign_Ser_Number", message.getSignSerNumber());
    result.put("Sign_Issuer_Subject", message.getSignIssuerSubject());
    result.put("Sign_Start_Time", message.getSignStartTime());
    result.put("Sign_End_Time", message.getSignEndtime());
    if (message.getSignCertType() != null) result.put("Sign_Cert_Type", message.getSignCertType());
    if (message.getUsedTSA()) result.put("TSA_Gen_Time", message.getTSAGenerateTime());

    return new NetSignResult(result);
  }

  public static NetSignResult TSASigVerifyResult(NSMessageOpt message) {
    Map result = new HashMap();
    result.put("TSA_Gen_Time", message.getTSAGenerateTime());
    return new NetSignResult(result);
  }

  /**
   * The signer subject, serial and validity fields are added only for the PBCRAWVerifyProcessor
   * reply; other raw verify replies carry only the TSA time and digest algorithm, when present.
   */
  public static NetSignResult rawVerifyResult(NSMessageOpt message) {
    Map result = new HashMap();

    if (message.getUsedTSA()) result.put("TSA_Gen_Time", message.getTSAGenerateTime());
    if (message.getDigestAlg() != null) result.put("DIGEST_ALG", message.getDigestAlg());
    if (message.getProcessor().equals("PBCRAWVerifyProcessor")) {
      result.put("Sign_Subject", message.getSignSubject());
      result.put("Sign_Ser_Number", message.getSignSerNumber());
      result.put("Sign_Issuer_Subject", message.getSignIssuerSubject());
      result.put("Sign_Start_Time", message.getSignStartTime());
      result.put("Sign_End_Time", message.getSignEndtime());
    }

    return new NetSignResult(result);
  }

  /**
   * The signed text comes back possibly encrypted and zipped, so it is decrypted and then unzipped
   * before being stored; the TSA text is added only if the reply used TSA.
   */
  public static NetSignResult signatureResult(NSMessage message) throws NetSignAgentException
  {
    Map result = new HashMap();
    byte[] base64SignedText = checkAndDecrypt(message.getCryptoText(), message.getCommunicateMode());
    base64SignedText = checkAndUnzip(base64SignedText, message.isZipMode());
    result.put("Base64_Signed_Text", base64SignedText);
    if (message.getUsedTSA()) result.put("Base64_TSA_Text", message.getTSAText());

    return new NetSignResult(result);
  }
  public static NetSignResult xmlSignatureResult(NSMessage message) throws NetSignAgentException {
    Map result = new HashMap();
    byte[] base64SignedText = checkAndDecrypt(message.getCryptoText(), message.getCommunicateMode());
    base64SignedText = checkAndUnzip(base64SignedText, message.isZipMode());
    result.put("Base64_Signed_Text", base64SignedText);
    result.put("Signature_Id", message.getXmlSigID());
    if (message.getUsedTSA()) result.put("Base64_TSA_Text", message.getTSAText());

    return new NetSignResult(result);
  }

  /**
   * Stores the reply's crypto text as it is, with no decrypt or unzip step, unlike
   * signatureResult.
   */
  public static NetSignResult pdfEncryptResult(NSMessage message) throws NetSignAgentException {
    Map result = new HashMap();
    result.put("Pdf_Encrypt_Text", message.getCryptoText());
    return new NetSignResult(result);
  }

  public static NetSignResult pdfSignatureResult(NSMessage message) throws NetSignAgentException
  {
    Map result = new HashMap();
    result.put("Base64_Signed_Text", message.getCryptoText());

    return new NetSignResult(result);
  }

  /**
   * Enveloped text is only unzipped, never passed through checkAndDecrypt.
   */
  public static NetSignResult envelopeResult(NSMessage message) throws NetSignAgentException
  {
    Map result = new HashMap();
    byte[] base64EnvelopedText = checkAndUnzip(message.getCryptoText(), message.isZipMode());
    result.put("Base64_Enveloped_Text", base64EnvelopedText);

    return new NetSignResult(result);
  }

  /**
   * Decrypts and then unzips the plain text. Signer fields are added only when the reply carries a
   * signer subject, which is the case when the envelope was also signed.
   */
  public static NetSignResult decryptEnvelopeResult(NSMessageOpt message) throws NetSignAgentException {
    Map result = new HashMap();
    byte[] plainText = checkAndUnzip(checkAndDecrypt(message.getPlainText(), message.getCommunicateMode()), message.isZipMode());
    result.put("Byte_Array_Plain_Text", plainText);
    result.put("Enc_Subject", message.getEncSubject());
    result.put("Enc_Ser_Number", message.getEncSerNumber());
    result.put("Enc_Issuer_Subject", message.getEncIssuerSubject());
    result.put("Enc_Start_Time", message.getEncStartTime());
    result.put("Enc_End_Time", message.getEncEndtime());
    if (message.getDigestAlg() != null) result.put("DIGEST_ALG", message.getDigestAlg());
    if (message.getSymmetricalAlg() != null) result.put("Enc_Alg", message.getSymmetricalAlg());
    if (message.getSignSubject() != null) {
      result.put("Sign_Subject", message.getSignSubject());
      result.put("Sign_Ser_Number", message.getSignSerNumber());
      result.put("Sign_Issuer_Subject", message.getSignIssuerSubject());
      result.put("Sign_Start_Time", message.getSignStartTime());
      result.put("Sign_End_Time", message.getSignEndtime());
    }
    return new NetSignResult(result);
  }

  /**
   * Keys already of the provider's RSA or SM2 classes are returned unchanged. Any other key is
   * cast to RSAPublicKey and rebuilt through the provider's KeyFactory from its modulus and
   * exponent. A foreign key that is not RSA therefore fails the cast, and that failure comes back
   * as a NetSignAgentException.
   */
  public static PublicKey transpublickey(PublicKey publicKey) throws NetSignAgentException
  {
    try {
      if (((!(publicKey instanceof JCERSAPublicKey)) && (!(publicKey instanceof JCESM2PublicKey)) && (!(publicKey instanceof SM2PublicKey))))
      {
        RSAPublicKey rsaKey = (RSAPublicKey)publicKey;
        KeyFactory keyFactory = KeyFactory.getInstance("RSA", "INFOSEC");
        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(rsaKey.getModulus(), rsaKey.getPublicExponent());
        publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
      }
      return publicKey;
    } catch (Exception e) {
      throw new NetSignAgentException(e.getMessage());
    }
  }

  /**
   * Certificates of the provider's own class pass through. Others are re-encoded to DER and parsed
   * again by the provider's CertificateFactory, so later calls work on the provider's certificate
   * class.
   */
  public static X509Certificate transcertificate(X509Certificate cert)
    throws NetSignAgentException
  {
    try
    {
      if ((cert instanceof X509CertificateObject))
        return cert;
      ByteArrayInputStream bcs = new ByteArrayInputStream(cert.getEncoded());
      CertificateFactory cf = CertificateFactory.getInstance("X.509", "INFOSEC");
      return (X509Certificate)cf.generateCertificate(bcs);
    } catch (Exception e) {
      throw new NetSignAgentException(e.getMessage());
    }
  }

  /**
   * Writes msg followed by the message's string form, or msg alone when message is null, and only
   * when a debug writer is set.
   */
  public static void debug(String msg, AbstractMessage message)
  {
    if (NetSignAgent.getDebugWriter() != null)
      NetSignAgent.getDebugWriter().println(new StringBuffer(String.valueOf(msg)).append(message != null ? message.getString() : "").toString());
  }

  /**
   * Reorders a DN according to the configured order mode. Mode 1 reverses it when
   * DNItemReverseUtil reports it as reversed. Mode 2 reverses only DNs that start with CN= or cn=.
   * Null, empty and any other mode return the input unchanged.
   */
  public static String getDN(String dn)
  {
    if ((dn != null) && (!dn.equals(""))) {
      switch (NetSignAgentRes.getOrderDN())
      {
      case 1:
        if (DNItemReverseUtil.isDNReversed(dn)) {
          return DNItemReverseUtil.reverse(dn);
        }
        break;
      case 2:
        if ((dn.startsWith("CN=")) || (dn.startsWith("cn="))) {
          return turnDNString(dn);
        }
        break;
      }
    }
    return dn;
  }

  /**
   * Reverses the order of the RDNs. If any ", " is present, that is the separator; otherwise a
   * bare comma is used. For example "CN=a, O=b, C=c" becomes "C=c, O=b, CN=a", and a DN with no
   * comma is returned as it is.
   */
  private static String turnDNString(String dn)
  {
    String seperator = ",";

    if (dn.indexOf(",") < 0) {
      return dn;
    }
    if (dn.indexOf(", ") > -1) {
      seperator = ", ";
    }
    // split takes a regular expression, but both possible separators contain no regex
    // metacharacters, so they match literally.
    String[] s = dn.split(seperator);
    String result = "";
    for (int i = s.length - 1; i >= 0; i--) {
      result = new StringBuffer(String.valueOf(result)).append(s[i]).toString();
      if (i != 0) result = new StringBuffer(String.valueOf(result)).append(seperator).toString();
    }
    return result;
  }

  public static NetSignResult barcodeResult(NSMessageOpt message) throws NetSignAgentException {
    Map result = new HashMap();

    result.put("BarCode_Symbology", message.getBcSymbology());

    return new NetSignResult(result);
  }

  /**
   * Looks up the algorithm on the registered provider and hashes the whole array in one call; an
   * unknown name or any other failure is logged and gives null.
   */
  public static byte[] digest(byte[] bs, String digestAlg)
  {
    try {
      MessageDigest digest = MessageDigest.getInstance(digestAlg, "INFOSEC");
      return digest.digest(bs);
    } catch (Exception e) {
      ConsoleLogger.logException(e);

      return null;
    }
  }

  /**
   * Pulls the raw signature bytes off the end of a PKCS#7 signature. For an RSA signer, the
   * signature length equals the modulus length, so a 2048-bit key gives the last 256 bytes. For
   * other keys it searches for the trailing OCTET STRING.
   */
  public static byte[] getSignatureInPKCS7(byte[] p7sign, X509Certificate cert)
  {
    PublicKey pub = cert.getPublicKey();
    byte[] sign = null;

    if ((pub instanceof RSAPublicKey)) {
      int len = ((RSAPublicKey)pub).getModulus().bitLength() / 8;

      sign = new byte[len];
      System.arraycopy(p7sign, p7sign.length - len, sign, 0, len);
      return sign;
    }

    // scan backwards for the OCTET STRING tag whose content ends the data
    int p = p7sign.length - 64; boolean isOk = false;
    // The search starts 64 bytes before the end and walks towards the start; it returns null if no
    // candidate fits before index 0.
    while (p > 0) {
      if (p7sign[p] == 4)
      {
        int slen;
        // If the byte after tag 4 equals 81, the length is taken from the following byte;
        // otherwise that byte itself is the length. Either way, the candidate is accepted only if
        // its content ends exactly at the array end. Example: a tag at length-73 followed by 71
        // gives p+1+71 == length, so the last 71 bytes are returned.
        if (p7sign[(p + 1)] == 81) {
          slen = p7sign[(p + 2)] & 0xFF;
          if (p + 2 + slen == p7sign.length)
            isOk = true;
        }
        else {
          slen = p7sign[(p + 1)] & 0xFF;
          if (p + 1 + slen == p7sign.length) {
            isOk = true;
          }
        }
        if (isOk) {
          sign = new byte[slen];
          System.arraycopy(p7sign, p7sign.length - slen, sign, 0, slen);
          return sign;
        }
      }

      p--;
    }

    return null;
  }

  /**
   * Fills a result from a locally checked certificate with the same keys the reply-side builders
   * use. Plain text is stored only when it is non-empty, and the certificate object only when
   * isTransCert is true.
   */
  public static void setVerifyResult(byte[] plainText, X509Certificate cert, boolean isTransCert, NetSignResult result)
  {
    if ((plainText != null) && (plainText.length > 0)) {
      result.setResult("Byte_Array_Plain_Text", plainText);
    }
    if (cert != null) {
      result.setResult("Sign_Subject", cert.getSubjectDN().getName());
      // The serial is written in upper-case hex with no leading zero, for example 0x0A gives "A".
      result.setResult("Sign_Ser_Number", cert.getSerialNumber().toString(16).toUpperCase());
      result.setResult("Sign_Issuer_Subject", cert.getIssuerDN().getName());
      // Validity times are stored as epoch milliseconds in decimal string form, not as formatted
      // dates.
      result.setResult("Sign_Start_Time", new StringBuffer(String.valueOf(cert.getNotBefore().getTime())).toString());
      result.setResult("Sign_End_Time", new StringBuffer(String.valueOf(cert.getNotAfter().getTime())).toString());

      if (isTransCert)
        result.setResult("X509Certificate_Sign_Cert", cert);
    }
  }

  /**
   * Reformats a hex serial number by the configured SN mode. Mode 1 pads an odd-length string with
   * a leading zero, so "ABC" becomes "0ABC". Mode 2 converts it to decimal, so "FF" becomes "255",
   * and non-hex input throws NumberFormatException. Other modes leave it unchanged.
   */
  public static String dealSN(String sn)
  {
    switch (NetSignAgentRes.getSNMode()) {
    case 1:
      if (sn.length() % 2 != 0) {
        sn = new StringBuffer("0").append(sn).toString();
      }
      break;
    case 2:
      BigInteger bi = new BigInteger(sn, 16);
      sn = bi.toString(10);
    }
    return sn;
  }

  /**
   * Packs several byte arrays into one buffer: a 4-byte big-endian count, then for each item its
   * 4-byte big-endian length followed by its bytes. For {"ab","c"} this gives 00000002, 00000002
   * 'a' 'b', 00000001 'c', 15 bytes in all. splitTextFromTransValue reverses it.
   */
  public static byte[] catText4TransValue(byte[][] data)
  {
    byte[] cdata = getDataLength(data.length);
    for (int i = 0; i < data.length; i++) {
      // Each pass allocates a new buffer holding everything so far plus this item's length and
      // bytes, then replaces cdata with it.
      byte[] newdata = new byte[cdata.length + 4 + data[i].length];
      System.arraycopy(cdata, 0, newdata, 0, cdata.length);
      System.arraycopy(getDataLength(data[i].length), 0, newdata, cdata.length, 4);
      System.arraycopy(data[i], 0, newdata, cdata.length + 4, data[i].length);
      cdata = newdata;
    }
    return cdata;
  }

  /**
   * Reads the count and then each length-prefixed item, advancing dtidx by 4 plus the item length
   * each time. A buffer shorter than its headers claim makes arraycopy throw, and a negative count
   * or length throws when the array is allocated.
   */
  public static byte[][] splitTextFromTransValue(byte[] trandata)
  {
    byte[] b = new byte[4];
    System.arraycopy(trandata, 0, b, 0, 4);
    int n = bytes2Int(b, false);
    byte[][] data = new byte[n][];
    int dtidx = 4;
    for (int i = 0; i < data.length; i++) {
      System.arraycopy(trandata, dtidx, b, 0, 4);
      int l = bytes2Int(b, false);
      byte[] d = new byte[l];
      dtidx += 4;
      System.arraycopy(trandata, dtidx, d, 0, l);
      dtidx += l;
      data[i] = d;
    }
    return data;
  }

  /**
   * Joins four bytes into an int: big-endian when isRefinery is false, little-endian when true.
   * Shorter input is zero-padded on the high side, so {0x01,0x02} gives 258 big-endian and 513
   * little-endian. A null array gives 0.
   */
  public static int bytes2Int(byte[] b, boolean isRefinery)
  {
    if (b == null) {
      return 0;
    }

    if (b.length < 4) {
      byte[] temp = new byte[4];
      if (!isRefinery)
        System.arraycopy(b, 0, temp, 4 - b.length, b.length);
      else {
        System.arraycopy(b, 0, temp, 0, b.length);
      }
      b = temp;
    }
    if (!isRefinery)
      return b[0] << 24 | b[1] << 16 & 0xFF0000 | b[2] << 8 & 0xFF00 | b[3] & 0xFF;

    return b[3] << 24 | b[2] << 16 & 0xFF0000 | b[1] << 8 & 0xFF00 | b[0] & 0xFF;
  }

  /**
   * Streams the input through SM4, in ECB when iv is null and in CBC otherwise; mode is passed
   * straight to the cipher constructor. The input is read in chunks, whatever update returns is
   * written out, and doFinal's output comes last. The caller keeps ownership of both streams,
   * which are flushed but not closed.
   */
  public static void symmCipherSM4(InputStream is, OutputStream os, byte[] key, byte[] iv, int mode)
    throws Exception
  {
    if (iv == null) {
      SM4ECB cipher = new SM4ECB(mode);
      cipher.init(key);
      // The pooled object is held for the whole stream and returned in finally, so it goes back
      // even when a read, write or cipher step throws.
      Poolable poolable = encLockPool.getObject();
      try {
        int available = is.available();
        while (true) {
          // A fresh 10485760-byte buffer is allocated on each pass, and only the first len bytes
          // read are passed to update.
          byte[] b = new byte[10485760];
          int len = is.read(b);
          if (len < 0) break;
          byte[] cd = cipher.update(b, 0, len);
          if (cd != null) {
            os.write(cd);
            os.flush();
          }
          available -= len;
        }

        byte[] cd = cipher.doFinal();
        if (cd != null) {
          os.write(cd);
          os.flush();
        }
      } finally {
        encLockPool.freeObject(poolable);
      }
    } else {
      SM4CBC cipher = new SM4CBC(mode);
      cipher.init(key, iv);
      Poolable poolable = encLockPool.getObject();
      try {
        int available = is.available();
        while (true) {
          byte[] b = new byte[10485760];
          int len = is.read(b);
          if (len < 0) break;
          byte[] cd = cipher.update(b, 0, len);
          if (cd != null) {
            os.write(cd);
            os.flush();
          }
          available -= len;
        }

        byte[] cd = cipher.doFinal();
        if (cd != null) {
          os.write(cd);
          os.flush();
        }
      } finally {
        encLockPool.freeObject(poolable);
      }
    }
  }

  /**
   * Same streaming loop as symmCipherSM4, but through a provider Cipher. The transformation name
   * is alg with padding appended directly, so padding must carry its own slashes; for example
   * "SM4" plus "/CBC/PKCS5Padding" gives "SM4/CBC/PKCS5Padding". mode is the Cipher init mode,
   * such as Cipher.ENCRYPT_MODE.
   */
  public static void symmCipher(InputStream is, OutputStream os, byte[] key, byte[] iv, String alg, String padding, int mode)
    throws Exception
  {
    SecretKeySpec keySpec = new SecretKeySpec(key, alg);
    IvParameterSpec ivSpec = null;
    if (iv != null) {
      ivSpec = new IvParameterSpec(iv);
    }
    Cipher cipher = null;
    if (padding != null) {
      cipher = Cipher.getInstance(new StringBuffer(String.valueOf(alg)).append(padding).toString(), "INFOSEC");
    } else {
      cipher = Cipher.getInstance(alg, "INFOSEC");
    }
    // With no IV, the cipher is initialised from the key alone, which suits modes that take no IV.
    if (ivSpec != null)
      cipher.init(mode, keySpec, ivSpec);
    else {
      cipher.init(mode, keySpec);
    }
    Poolable poolable = encLockPool.getObject();
    try {
      int available = is.available();
      while (true) {
        byte[] b = new byte[10485760];
        int len = is.read(b);
        if (len < 0) break;
        byte[] cd = cipher.update(b, 0, len);
        if (cd != null) {
          os.write(cd);
          os.flush();
        }
        available -= len;
      }

      byte[] cd = cipher.doFinal();
      if (cd != null) {
        os.write(cd);
        os.flush();
      }
    } finally {
      encLockPool.freeObject(poolable);
    }
  }

  /**
   * Parses the embedded Base64 PKCS#7 with getCertificateFromP7 and prints the signer
   * certificate's DN, validity, hex serial, key algorithm and Base64 public key.
   */
  public static void main(String[] args) {
    String certBase64 = "MIIDyQYKKoEcz1UGAQQCAqCCA7kwggO1AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIICujCCArYwggJaoAMCAQICBRACiTiTMAwGCCqBHM9VAYN1BQAwXDELMAkGA1UEBhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTEbMBkGA1UEAwwSQ0ZDQSBURVNUIFNNMiBPQ0ExMB4XDTE2MDcxMTAzMTUwMVoXDTIwMDcwMTE1NTk1OVowejELMAkGA1UEBhMCY24xFTATBgNVBAoMDENGQ0EgVEVTVCBDQTEOMAwGA1UECwwFQ05BUFMxFDASBgNVBAsMC0VudGVycHJpc2VzMS4wLAYDVQQDDCUwNDFAWjMxMzY1NjAwMDAxOUBTTTJfUFpIQ0NCQDAwMDAwMDAzMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAE0WPSq0X/BlYXzyD0YurRI1QuFSdTGizsFZyzXD+CaQkqV2m6IOZ+7ysS6ZCiiiVG86t/eF0PtgfQxBE+3OkEZqOB6DCB5TAfBgNVHSMEGDAWgBRr/hjaj0I6prhtsy6Igzo0osEw4TBIBgNVHSAEQTA/MD0GCGCBHIbvKgEBMDEwLwYIKwYBBQUHAgEWI2h0dHA6Ly93d3cuY2ZjYS5jb20uY24vdXMvdXMtMTQuaHRtMDcGA1UdHwQwMC4wLKAqoCiGJmh0dHA6Ly91Y3JsLmNmY2EuY29tLmNuL1NNMi9jcmw5NzguY3JsMAsGA1UdDwQEAwID6DAdBgNVHQ4EFgQU9PijS0jFNf8Cjs6cXVPzn0lnmB0wEwYDVR0lBAwwCgYIKwYBBQUHAwIwDAYIKoEcz1UBg3UFAANIADBFAiEAyRdXAXsIYZTlhcud5qrkwQLHRIUgNXKtMtaoZUY4PQMCIC5+K7LliVsIPevXTlrzAbCCFatj2a/zcAe6foUn6vn8MYHTMIHQAgEBMGUwXDELMAkGA1UEBhMCQ04xMDAuBgNVBAoMJ0NoaW5hIEZpbmFuY2lhbCBDZXJ0aWZpY2F0aW9uIEF1dGhvcml0eTEbMBkGA1UEAwwSQ0ZDQSBURVNUIFNNMiBPQ0ExAgUQAok4kzAMBggqgRzPVQGDEQUAMA0GCSqBHM9VAYItAQUABEcwRQIhAM9S65Xki2vqDA5W9YNMBpCXpfTh9AM7yvx1xi/tgS4YAiAxYnDZ4HchdOS8OYSDQwONAefRsGuHijuVCl/WH4KdUA==";

    X509Certificate cert = getCertificateFromP7(certBase64);
    System.out.println(new StringBuffer("证书DN:").append(cert.getSubjectDN().getName()).append("\n证书有效期起始日:").append(cert.getNotBefore()).append("\n证书有效期结束日期:").append(cert.getNotAfter()).append("\n证书SN:").append(cert.getSerialNumber().toString(16)).append("\n公钥算法:").append(cert.getPublicKey().getAlgorithm()).append("\n证书公钥:").append(Base64.encode(cert.getPublicKey().getEncoded())).append("\n").toString());
  }

  /**
   * Writes the int as four big-endian bytes, for example 258 becomes {0,0,1,2}; bytes2Int with
   * isRefinery false reads it back.
   */
  public static byte[] getDataLength(int intValue)
  {
    byte[] tmp = new byte[4];
    tmp[0] = ((byte)(intValue >> 24 & 0xFF));
    tmp[1] = ((byte)(intValue >> 16 & 0xFF));
    tmp[2] = ((byte)(intValue >> 8 & 0xFF));
    tmp[3] = ((byte)(intValue >> 0 & 0xFF));
    return tmp;
  }
}
