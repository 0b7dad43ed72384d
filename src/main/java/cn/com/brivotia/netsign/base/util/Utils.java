/*
 * Collects independent static helpers: hex text to and from bytes, a 4-byte big-endian int to and
 * from bytes, the current time, selection of configured SM3 user IDs, and classification of a
 * certificate or encoded public key as SM2 or other. The certificate-type constants are the values
 * the two classification methods return. The ID constants choose a branch in getOSCCApucID.
 */
package cn.com.brivotia.netsign.base.util;

import cn.com.brivotia.jce.provider.JCESM2PublicKey;
import cn.com.brivotia.netsign.der.util.DERSegment;
import cn.com.brivotia.netsign.frame.config.ExtendedConfig;

import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

public class Utils {

    public final static int CERTIFICATE_TYPE_SM2 = 1;
    public final static int CERTIFICATE_TYPE_OTHER = 99;
    public final static int GET_VERIFY_CERT_ID = 1;
    public final static int GET_SIGNATRURE_ID = 2;

    /**
     * 字节数组转换成为HexStr
     *
     * @param bytes
     * @return
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives the unsigned value 0 to 255, so negative bytes are not sign-extended.
            int hexCode = bytes[i]&0xff;

            if (hexCode == 0) {
                stringBuffer.append("00");
                continue;
            }
            String hex = Integer.toHexString(hexCode);
            // Integer.toHexString gives one digit for values below 16, so a leading zero is added;
            // {0x00, 0x0A, 0xFF} becomes "000aff", in lowercase.
            if(hex.length() % 2 != 0) {
                hex = new StringBuffer("0").append(hex).toString();
            }
            stringBuffer.append(hex);
        }
        return stringBuffer.toString();
    }

    /**
     * 将输入的hex格式转化为标准hex格式(字母大写)
     *
     *
     * @param src String
     * @return String
     */
    private static String formatHexString(String src) {
        // Every "0x" is removed wherever it appears, then any character outside 0-9 and A-F is
        // dropped, so " 0x1a-2b " becomes "1A2B".
        src = src.trim().replaceAll("0x", "").toUpperCase();
        StringBuilder ret = new StringBuilder();
        char[] chars = src.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            char x = chars[i];
            if (((x >= '0') && (x <= '9')) || ((x >= 'A') && (x <= 'F'))) {
                ret.append(x);
            }
        }
        return ret.toString();
    }

    /**
     * 由16进制转成字节数组
     *
     * @param hexString
     * @return
     */
    public static byte[] hexString2ByteArray(String hexString) {
        hexString = formatHexString(hexString);
        int size = hexString.length() % 2 == 0 ? (hexString.length() / 2) :
            (hexString.length() / 2 + 1);
        byte bytes[] = new byte[size];
        // Pairs are parsed from the end toward the front; for "1A2B" the size is 2 and pos starts
        // at 2, so bytes[1] gets 0x2B and then bytes[0] gets 0x1A.
        int pos = (bytes.length - 1) * 2;
        for (int i = bytes.length - 1; i > -1; i--) {
            byte integer = (byte) (Integer.parseInt(hexString.substring(pos,
                pos + 2), 16) &
                                   0x000000ff);
            bytes[i] = integer;
            pos -= 2;
        }
        return bytes;
    }

    /**
     * 将4字节大端字节数组转换为int
     *
     * @return
     */
    public static int generateInt(byte[] bytes) {
        // Needs at least four bytes and uses only the first four; {0x00, 0x00, 0x01, 0x02} gives
        // 258, and generateBytes does the reverse.
        return (((bytes[0]&0xff) << 24) +
                ((bytes[1]&0xff) << 16) +
                ((bytes[2]&0xff) << 8) +
                ((bytes[3]&0xff) << 0));
    }

    public static Date getNow() {
        return new Date(System.currentTimeMillis());
    }

    public static byte[] getOSCCApucID(int apType, Object[] params) {
        // With non-null params no ID is chosen and null is returned.
        if (params != null) {

        }
        else {
            switch (apType) {
                case GET_VERIFY_CERT_ID:
                    return ExtendedConfig.
                        getSM3pucID();
                case GET_SIGNATRURE_ID:
                    return ExtendedConfig.
                        getSM3SignpucID();
                // An unknown apType gets the same ID as GET_VERIFY_CERT_ID.
                default:
                    return ExtendedConfig.
                        getSM3pucID();
            }
        }
        return null;
    }

    public static int getCertType(X509Certificate cert) {
        try {
            if (cert.getPublicKey() instanceof JCESM2PublicKey) {
                return CERTIFICATE_TYPE_SM2;
            }
        }
        catch (Exception ex) {
            // An exception from getPublicKey is also classified as SM2.
            return CERTIFICATE_TYPE_SM2;
        }
        return CERTIFICATE_TYPE_OTHER;

    }

    public static int getPublicKeyType(byte[] publicKeyEncoded) {
        // Classifies by the DER length of the second element inside the outer structure: a length
        // of 0x0d gives CERTIFICATE_TYPE_OTHER, anything else CERTIFICATE_TYPE_SM2.
        if (new DERSegment(publicKeyEncoded).getInnerDERSegment().
            nextDERSegment().getDERHead().getLengthInt() == 0x0d) {
            return CERTIFICATE_TYPE_OTHER;
        }
        else{
            return CERTIFICATE_TYPE_SM2;
        }
    }

    public static void main(String[] args) throws Exception {
        FileInputStream fis = new FileInputStream("d:/TEMP/5year.cer");
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance(
            "X.509").generateCertificate(
            fis);
        System.out.println(getPublicKeyType(cert.getPublicKey().getEncoded()));
    }

    public static byte[] generateBytes(int seq) {
        // Each cast keeps the low 8 bits of its shift, giving big-endian order; 258 becomes {0, 0,
        // 1, 2}.
        byte[] seqBytes = new byte[] { (byte) (seq >> 24), (byte) (seq >> 16),
            (byte) (seq >> 8), (byte) (seq >> 0)};
        return seqBytes;
    }

}
