/*
 * Extracts one child element from a DER-encoded constructed value by position, returning either
 * the child's full encoding or only its content bytes. readConstructedElementByIndex parses the
 * outer header with DERBytes and passes the content range to readOrderedElementByIndex, which
 * walks the children using each child's DERBytes total length. derDecode instead parses a whole
 * object with the library's DERInputStream and turns IOException into DERDecodeException.
 */
package cn.com.brivotia.netsign.base.util;

import cn.com.brivotia.asn1.DERInputStream;
import cn.com.brivotia.asn1.DERObject;
import cn.com.brivotia.netsign.exceptions.DERDecodeException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class DERUtil {


    public DERUtil() {
    }

    /**
     *  从一个构造序列中读取指定索引的子元素
     *
     * @param bytes byte[] 构造序列
     * @param elementIndex int 索引
     * @return byte[] 子元素字节数组
     * @throws DERDecodeException
     */
    public static byte[] readConstructedElementByIndex(byte[] bytes,
        int elementIndex, boolean readContentOnly) throws
        DERDecodeException {
        DERBytes derBytes = new DERBytes(bytes,0);
        // Only a constructed outer value has children to index; a primitive one is rejected.
        if (!derBytes.isConstructed()) {
            throw new DERDecodeException("not constructed ASN1 type");
        }
        return readOrderedElementByIndex(bytes, derBytes.getContentOffset(),
                                         derBytes.getContentLength(),
                                         elementIndex, readContentOnly);
    }

    /**
     *  从一个有序序列中读取指定索引的子元素
     *
     * @param bytes byte[] 构造序列
     * @param elementIndex int 索引
     * @return byte[] 子元素字节数组
     * @throws DERDecodeException
     */
    public static byte[] readOrderedElementByIndex(byte[] bytes,
        int contentOffset, int contentLength, int elementIndex,
        boolean readContentOnly) throws
        DERDecodeException {
        if (contentOffset >= bytes.length) {
            throw new DERDecodeException("bytes error");
        }
        // A declared length that runs past the array is clamped to the bytes actually present
        // rather than rejected.
        if (contentOffset + contentLength > bytes.length) {
            contentLength = bytes.length - contentOffset;
        }
        int index = 0;
        //跳过elementIndex个元素，如果长度为0则说明出错了
        while (index < elementIndex && contentLength > 0) {
            DERBytes derBytes = new DERBytes(bytes, contentOffset);
            contentOffset += derBytes.getLength();
            contentLength -= derBytes.getLength();
            index++;
        }
        //读取
        if (contentLength > 0) {
            DERBytes der = new DERBytes(bytes, contentOffset);
            if (!readContentOnly) {
                byte[] elementBytes = new byte[der.getLength()];
                for (int i = 0; i < der.getLength(); i++) {
                    elementBytes[i] = bytes[contentOffset + i];
                }
                return elementBytes;
            }
            else {
                // With readContentOnly the copy starts after the child's header, so the octet
                // string example yields AA BB instead of 04 02 AA BB.
                byte[] elementBytes = new byte[der.getContentLength()];
                for (int i = 0; i < der.getContentLength(); i++) {
                    elementBytes[i] = bytes[der.getContentOffset() + i];
                }
                return elementBytes;
            }

        } else {
            throw new DERDecodeException("bytes error");
        }
    }
     public static DERObject derDecode(byte[] encoded) throws DERDecodeException{
        try{
            ByteArrayInputStream bIn = new ByteArrayInputStream(encoded);
            DERInputStream dIn = new DERInputStream(bIn);
            return dIn.readObject() ;
        }catch (IOException e){
           // Only the message of the IOException is kept.
           throw  new DERDecodeException(e.getMessage());
        }
    }
}
