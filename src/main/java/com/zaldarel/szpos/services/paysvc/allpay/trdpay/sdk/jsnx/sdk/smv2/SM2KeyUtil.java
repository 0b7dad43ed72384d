package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;

/**
 * SM2（sm2p256v1）密钥与证书工具。十六进制私钥为 32 字节 d，公钥为 04||x||y（或省略 04 的 x||y）。
 */
public class SM2KeyUtil {

    /**
     * 曲线坐标字节长度
     */
    public static final int CURVE_LEN = 32;

    private static final X9ECParameters X9 = GMNamedCurves.getByName("sm2p256v1");
    static final ECParameterSpec SPEC = new ECParameterSpec(X9.getCurve(), X9.getG(), X9.getN(), X9.getH());

    static {
        BouncyCastleProviderInit.init();
    }

    /**
     * 坐标定长为 CURVE_LEN：去掉多余的前导 0，不足时左补 0
     */
    public static byte[] fixToCurveLengthBytes(byte[] src) {
        if (src.length == CURVE_LEN) {
            return src;
        }
        byte[] out = new byte[CURVE_LEN];
        if (src.length > CURVE_LEN) {
            System.arraycopy(src, src.length - CURVE_LEN, out, 0, CURVE_LEN);
        } else {
            System.arraycopy(src, 0, out, CURVE_LEN - src.length, src.length);
        }
        return out;
    }

    public static BCECPrivateKey getPrivateKeyForHex(String hex) throws Exception {
        BigInteger d = new BigInteger(1, BaseUtils.hexToByte(hex));
        KeyFactory kf = KeyFactory.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
        return (BCECPrivateKey) kf.generatePrivate(new ECPrivateKeySpec(d, SPEC));
    }

    public static BCECPublicKey getPublicKeyForHex(String hex) throws Exception {
        byte[] bytes = BaseUtils.hexToByte(hex);
        if (bytes.length == CURVE_LEN * 2) {
            byte[] full = new byte[bytes.length + 1];
            full[0] = 0x04;
            System.arraycopy(bytes, 0, full, 1, bytes.length);
            bytes = full;
        }
        KeyFactory kf = KeyFactory.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
        return (BCECPublicKey) kf.generatePublic(new ECPublicKeySpec(X9.getCurve().decodePoint(bytes), SPEC));
    }

    public static X509Certificate getX509Certificate(InputStream in) {
        try (InputStream is = in) {
            CertificateFactory cf = CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME);
            return (X509Certificate) cf.generateCertificate(is);
        } catch (Exception e) {
            throw new RuntimeException("读取证书失败：" + e.getMessage(), e);
        }
    }

    public static PrivateKey getPrivateKeyForPKCS8(byte[] encoded) throws Exception {
        KeyFactory kf = KeyFactory.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
        return kf.generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    /**
     * PEM 文本（-----BEGIN ...----- 行之间的 Base64）转 DER 字节
     */
    public static byte[] convertPEMToEncodedData(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) != -1) {
                buf.write(b, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder base64 = new StringBuilder();
        for (String line : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("\\r?\\n")) {
            if (!line.startsWith("-----")) {
                base64.append(line.trim());
            }
        }
        return Base64.getDecoder().decode(base64.toString());
    }

    /**
     * 私钥与证书公钥是否成对：用私钥签一段随机数据，再用证书公钥验签，不成对时抛出 SecurityException
     */
    public static void check(PrivateKey privateKey, X509Certificate cert) {
        boolean ok;
        try {
            byte[] data = new byte[32];
            new SecureRandom().nextBytes(data);
            ok = SM2UtilV2.verify(data, SM2UtilV2.sign(data, privateKey), cert.getPublicKey());
        } catch (Exception e) {
            throw new SecurityException("SM2密钥对校验失败：" + e.getMessage(), e);
        }
        if (!ok) {
            throw new SecurityException("SM2私钥与证书不匹配");
        }
    }

    /**
     * 生成 SM2 密钥对：privateKey（d 的十六进制）与 publicKey（04||x||y 的十六进制）
     */
    public static Map<String, String> generateSm2KeyPairMap() {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
            kpg.initialize(new ECGenParameterSpec("sm2p256v1"), new SecureRandom());
            KeyPair kp = kpg.generateKeyPair();
            Map<String, String> map = new HashMap<>();
            map.put("privateKey", BaseUtils.byteToHex(fixToCurveLengthBytes(((BCECPrivateKey) kp.getPrivate()).getD().toByteArray())));
            map.put("publicKey", BaseUtils.byteToHex(((BCECPublicKey) kp.getPublic()).getQ().getEncoded(false)));
            return map;
        } catch (Exception e) {
            throw new RuntimeException("生成SM2密钥对失败", e);
        }
    }
}
