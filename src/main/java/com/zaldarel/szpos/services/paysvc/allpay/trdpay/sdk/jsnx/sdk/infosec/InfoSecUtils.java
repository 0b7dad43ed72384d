/*
 * Converts SM2 ciphertext between the raw byte layout (0x04, x, y, then C3 and C2 in the order set
 * by sm2EncModel) and a DER SEQUENCE of two INTEGERs and two OCTET STRINGs, and pads data to a
 * 16-byte multiple. decodeDERSM2Cipher and encodeSM2CipherToDER undo each other only while
 * sm2EncModel holds the same mode for both calls, because each reads that shared static field to
 * decide where C3 sits. toDERObject is the DER parser the decoder uses.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.infosec;

import cn.com.brivotia.asn1.DERConstructedSequence;
import cn.com.brivotia.asn1.DERInputStream;
import cn.com.brivotia.asn1.DERInteger;
import cn.com.brivotia.asn1.DERObject;
import cn.com.brivotia.asn1.DEROctetString;
import cn.com.brivotia.crypto.paddings.PKCS7Padding;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM2KeyUtil;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.util.BaseUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.crypto.engines.SM2Engine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DER编码
 */
public class InfoSecUtils {
    private static final Logger log = LoggerFactory.getLogger(InfoSecUtils.class);
    //SM2密文格式, 默认: C1C3C2  C1:x,y  C2:origin-data-bytes  C3:sm3-bytes
    public static SM2Engine.Mode sm2EncModel = SM2Engine.Mode.C1C3C2;

    /**
     * 数字信封和SM2密文的解析
     */
    public static DERObject toDERObject(byte[] encodedObject) throws IOException {
        return new DERInputStream(new ByteArrayInputStream(encodedObject)).readObject();
    }

    /**
     * SM2密文DER解码
     */
    public static byte[] decodeDERSM2Cipher(byte[] ciphertext) throws IOException {
        // Read the shared mode once so the parsing and the reassembly below use the same layout
        // even if the static field changes meanwhile.
        SM2Engine.Mode model = sm2EncModel;
        // Expects SEQUENCE { x INTEGER, y INTEGER, then C3 and C2 OCTET STRINGs in mode order };
        // any other shape fails with ClassCastException.
        DERConstructedSequence sequence = (DERConstructedSequence) toDERObject(ciphertext);
        byte[] xBytes = ((DERInteger) sequence.getObjectAt(0)).getValue().toByteArray();
        byte[] yBytes = ((DERInteger) sequence.getObjectAt(1)).getValue().toByteArray();
        // BigInteger.toByteArray can add a leading sign byte or give fewer bytes for a small
        // coordinate, so both go through fixToCurveLengthBytes before being copied into fixed
        // positions.
        xBytes = SM2KeyUtil.fixToCurveLengthBytes(xBytes);
        yBytes = SM2KeyUtil.fixToCurveLengthBytes(yBytes);
        byte[] c3Bytes = null;
        byte[] c2Bytes = null;
        //C1C3C2格式时C3在前
        if (model == SM2Engine.Mode.C1C3C2) {
            c3Bytes = ((DEROctetString) sequence.getObjectAt(2)).getOctets();
            c2Bytes = ((DEROctetString) sequence.getObjectAt(3)).getOctets();
        } else {
            c2Bytes = ((DEROctetString) sequence.getObjectAt(2)).getOctets();
            c3Bytes = ((DEROctetString) sequence.getObjectAt(3)).getOctets();
        }
        // C3 is the 32-byte SM3 digest, so any other length means the elements are not in the
        // order sm2EncModel says, and decoding stops rather than build a misaligned cipher.
        if (c3Bytes.length != 32) {
            log.error("decodeDERSM2Cipher.model:[" + model + "] is error,c3.length: " + c3Bytes.length + " ,c2.length: " + c2Bytes.length);
            throw new SecurityException("decodeDERSM2Cipher.model is error:" + model);
        }

        int offset = 0;
        // Layout is the uncompressed-point prefix 0x04, x, y, then C3/C2; e.g. 32-byte x and y, a
        // 32-byte C3 and a 10-byte C2 give 1+32+32+32+10 = 107 bytes.
        byte[] cipherBytes = new byte[1 + xBytes.length + yBytes.length + c3Bytes.length + c2Bytes.length];
        cipherBytes[0] = 0x04;
        offset += 1;
        System.arraycopy(xBytes, 0, cipherBytes, offset, xBytes.length);
        offset += xBytes.length;
        System.arraycopy(yBytes, 0, cipherBytes, offset, yBytes.length);
        offset += yBytes.length;
        if (model == SM2Engine.Mode.C1C3C2) { //C1C3C2
            System.arraycopy(c3Bytes, 0, cipherBytes, offset, c3Bytes.length);
            offset += c3Bytes.length;
            System.arraycopy(c2Bytes, 0, cipherBytes, offset, c2Bytes.length);

        } else { //C1C2C3
            System.arraycopy(c2Bytes, 0, cipherBytes, offset, c2Bytes.length);
            offset += c2Bytes.length;
            System.arraycopy(c3Bytes, 0, cipherBytes, offset, c3Bytes.length);
        }
        return cipherBytes;
    }

    /**
     * SM2密文DER编码
     */
    public static byte[] encodeSM2CipherToDER(byte[] cipherBytes) throws IOException {
        SM2Engine.Mode model = sm2EncModel;
        int offset = 0;
        byte[] xBytes = new byte[SM2KeyUtil.CURVE_LEN];
        // Byte 0 is skipped unchecked; x and y are each exactly CURVE_LEN bytes, so input shorter
        // than 1 + 2*CURVE_LEN + 32 makes arraycopy throw.
        System.arraycopy(cipherBytes, 1, xBytes, 0, SM2KeyUtil.CURVE_LEN);
        offset += 1;
        offset += xBytes.length;
        byte[] yBytes = new byte[SM2KeyUtil.CURVE_LEN];
        System.arraycopy(cipherBytes, offset, yBytes, 0, SM2KeyUtil.CURVE_LEN);
        offset += yBytes.length;
        byte[] c2Bytes = null;
        byte[] c3Bytes = null;
        if (model == SM2Engine.Mode.C1C3C2) { //C1C3C2
            //cipher = c1 + c3 + c2
            c3Bytes = new byte[32];
            System.arraycopy(cipherBytes, offset, c3Bytes, 0, 32);
            offset += 32;
            // In C1C3C2 everything after the 32-byte digest is C2, so its length comes from the
            // total length.
            c2Bytes = new byte[cipherBytes.length - offset];
            System.arraycopy(cipherBytes, offset, c2Bytes, 0, c2Bytes.length);
        } else {
            //cipher = c1 + c2 + c3
            c2Bytes = new byte[cipherBytes.length - offset - 32];
            // In C1C2C3 the last 32 bytes are C3, so C2 is whatever lies between C1 and them.
            System.arraycopy(cipherBytes, offset, c2Bytes, 0, c2Bytes.length);
            offset += c2Bytes.length;
            c3Bytes = new byte[32];
            System.arraycopy(cipherBytes, offset, c3Bytes, 0, c3Bytes.length);
        }

        DERConstructedSequence sequence = new DERConstructedSequence();
        // Signum 1 keeps a coordinate whose top bit is set from being read as negative.
        DERInteger x = new DERInteger(new BigInteger(1, xBytes));
        DERInteger y = new DERInteger(new BigInteger(1, yBytes));
        sequence.addObject(x);
        sequence.addObject(y);
        // Element order follows the same mode as the raw layout, which decodeDERSM2Cipher relies
        // on when reading elements 2 and 3.
        if (model == SM2Engine.Mode.C1C3C2) { //C1C3C2
            sequence.addObject(new DEROctetString(c3Bytes));
            sequence.addObject(new DEROctetString(c2Bytes));
        } else { //C1C2C3
            sequence.addObject(new DEROctetString(c2Bytes));
            sequence.addObject(new DEROctetString(c3Bytes));
        }

        return sequence.getEncoded("DER");
    }

    /**
     * 填充非标准PKCS7
     */
    public static byte[] fillNoPadding(byte[] srcData) {//查看原文为 16的倍数
        // Pads only when the length is not a multiple of 16: e.g. 20 bytes gives left 4, a 32-byte
        // buffer, and PKCS7 fills bytes 20 to 31 with the value 12. A length already a multiple of
        // 16, including 0, is returned unchanged with no extra block.
        int left = srcData.length % 16;
        if (left != 0) {
            log.debug("enveloped.fillZeroPadding---...srcData-2-1........" + srcData.length + "  , " + BaseUtils.byteToHex(srcData));
            PKCS7Padding padding = new PKCS7Padding();
            byte[] padded = new byte[srcData.length + 16 - left];
            System.arraycopy(srcData, 0, padded, 0, srcData.length);
            padding.addPadding(padded, srcData.length);
            srcData = padded;
            log.debug("enveloped.fillZeroPadding---...srcData-2-2........" + srcData.length + "  , " + BaseUtils.byteToHex(srcData));
        } else {
            log.debug("enveloped.fillZeroPadding---...srcData-1........" + srcData.length + "  , " + BaseUtils.byteToHex(srcData));
        }
        return srcData;
    }
}
