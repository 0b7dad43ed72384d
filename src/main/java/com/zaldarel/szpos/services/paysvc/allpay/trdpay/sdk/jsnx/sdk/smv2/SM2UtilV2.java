package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM2 签名（SM3withSM2，DER 编码）与加解密（C1C3C2：04||x||y||C3||C2；DER 形式为 SEQUENCE{x, y, C3, C2}）
 */
public class SM2UtilV2 {

    static {
        BouncyCastleProviderInit.init();
    }

    public static byte[] sign(byte[] data, PrivateKey privateKey) throws Exception {
        Signature signature = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
        signature.initSign(privateKey);
        signature.update(data);
        return signature.sign();
    }

    public static boolean verify(byte[] data, byte[] sign, PublicKey publicKey) throws Exception {
        Signature signature = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
        signature.initVerify(publicKey);
        signature.update(data);
        return signature.verify(sign);
    }

    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(true, new ParametersWithRandom(ECUtil.generatePublicKeyParameter(publicKey), new SecureRandom()));
        return engine.processBlock(data, 0, data.length);
    }

    public static byte[] decrypt(byte[] cipher, PrivateKey privateKey) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, ECUtil.generatePrivateKeyParameter(privateKey));
        return engine.processBlock(cipher, 0, cipher.length);
    }

    public static byte[] encryptToDER(byte[] data, PublicKey publicKey) throws Exception {
        byte[] raw = encrypt(data, publicKey);
        int len = SM2KeyUtil.CURVE_LEN;
        byte[] x = new byte[len];
        byte[] y = new byte[len];
        byte[] c3 = new byte[32];
        byte[] c2 = new byte[raw.length - 1 - 2 * len - 32];
        System.arraycopy(raw, 1, x, 0, len);
        System.arraycopy(raw, 1 + len, y, 0, len);
        System.arraycopy(raw, 1 + 2 * len, c3, 0, 32);
        System.arraycopy(raw, 1 + 2 * len + 32, c2, 0, c2.length);
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(new BigInteger(1, x)));
        v.add(new ASN1Integer(new BigInteger(1, y)));
        v.add(new DEROctetString(c3));
        v.add(new DEROctetString(c2));
        return new DERSequence(v).getEncoded("DER");
    }

    public static byte[] der2Decrypt(byte[] der, PrivateKey privateKey) throws Exception {
        ASN1Sequence seq = ASN1Sequence.getInstance(der);
        byte[] x = SM2KeyUtil.fixToCurveLengthBytes(ASN1Integer.getInstance(seq.getObjectAt(0)).getPositiveValue().toByteArray());
        byte[] y = SM2KeyUtil.fixToCurveLengthBytes(ASN1Integer.getInstance(seq.getObjectAt(1)).getPositiveValue().toByteArray());
        byte[] c3 = ASN1OctetString.getInstance(seq.getObjectAt(2)).getOctets();
        byte[] c2 = ASN1OctetString.getInstance(seq.getObjectAt(3)).getOctets();
        byte[] raw = new byte[1 + x.length + y.length + c3.length + c2.length];
        raw[0] = 0x04;
        System.arraycopy(x, 0, raw, 1, x.length);
        System.arraycopy(y, 0, raw, 1 + x.length, y.length);
        System.arraycopy(c3, 0, raw, 1 + x.length + y.length, c3.length);
        System.arraycopy(c2, 0, raw, 1 + x.length + y.length + c3.length, c2.length);
        return decrypt(raw, privateKey);
    }
}
