/*
 * Computes a message digest with whichever JCA algorithm name the caller passes, over either a
 * byte array or a whole stream, and returns it as lowercase hex text. Both paths end in
 * toHexString, which writes two characters for each digest byte.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.digest.impl;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.digest.ApiDigest;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Default摘要
 *
 */
public class DefaultDigest implements ApiDigest {
    
    public static final char[] HEX_CHAR={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    
    @Override
    public String digest(byte[] toDigestBuff, String algorithm)
            throws Exception {
        // An unknown algorithm name makes getInstance throw NoSuchAlgorithmException, which passes
        // straight to the caller.
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        byte[] digestBuff = messageDigest.digest(toDigestBuff);
        return toHexString(digestBuff);
    }
    
    @Override
    public String digest(InputStream toDigestStream, String algorithm)
            throws Exception {
        BufferedInputStream bis = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // Closing bis in the finally block also closes the caller's stream, whether or not
            // hashing succeeded.
            bis = new BufferedInputStream(toDigestStream);
            int readed = -1; 
            byte[] buf = new byte[1024]; 
            // Feeds the digest 1024 bytes at a time, so a stream of any size is hashed without
            // being held in memory.
            while (-1 != (readed=bis.read(buf,0,1024))) {
                md.update(buf, 0, readed);
            }
            return toHexString(md.digest());
        }finally {
            if(null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    throw new RuntimeException("inputStream close error", e);
                }
            }
        }
    }
    
    private static String toHexString(byte[] toDigest){
        // The capacity is exact: the 32 bytes of a SHA-256 digest become 64 characters.
        StringBuilder sb = new StringBuilder(toDigest.length*2);      
        // Masking with 0xf0 before the unsigned shift drops the sign extension that comes from
        // promoting a byte to int. Byte 0xa4 is -92, widens to 0xffffffa4, masks to 0xa0 and
        // shifts to 10, which is index 'a'.
        for (int i=0;i <toDigest.length; i++) {
            //a4:1010 0100
            //lowBit:val&0xf = 0100
            //highBit:(val&0xf0)>>>4 = 1010
            sb.append(HEX_CHAR[(toDigest[i]  & 0xf0) >>> 4 ]);   
            sb.append(HEX_CHAR[toDigest[i] & 0x0f]);
        }
        return sb.toString(); 
    }
}
