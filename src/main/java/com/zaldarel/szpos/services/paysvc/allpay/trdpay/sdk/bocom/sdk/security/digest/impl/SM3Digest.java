/*
 * Computes an SM3 hash with BouncyCastle's SM3Digest, over either a byte array or a whole stream,
 * and returns the 32-byte result as 64 lowercase hex characters. Each call creates its own digest
 * object, and both paths use the same two-characters-per-byte hex conversion as the JCA-based
 * digest class.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.digest.impl;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.digest.ApiDigest;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * SM3摘要
 *
 */
public class SM3Digest implements ApiDigest {
    
    /**
     * SM3 output is 256 bits, so doFinal fills exactly this many bytes.
     */
    private static final int SM3_DIGEST_SIZE = 32;
    
    public static final char[] HEX_CHAR={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    
    @Override
    public String digest(byte[] toDigestBuff, String algorithm)
            throws Exception {
        org.bouncycastle.crypto.digests.SM3Digest sm3Digest = new org.bouncycastle.crypto.digests.SM3Digest();
        // Hashes the whole array in a single update; a null array fails here with
        // NullPointerException.
        sm3Digest.update(toDigestBuff,0,toDigestBuff.length);
        byte[] digestBuff = new byte[SM3_DIGEST_SIZE];
        sm3Digest.doFinal(digestBuff, 0);
        return toHexString(digestBuff);
    }

    @Override
    public String digest(InputStream toDigestStream, String algorithm) throws Exception {
        org.bouncycastle.crypto.digests.SM3Digest sm3Digest = new org.bouncycastle.crypto.digests.SM3Digest();
        BufferedInputStream bis = new BufferedInputStream(toDigestStream);
        byte[] bs = new byte[1024];
        int len;
        // Reads 1024-byte chunks until end of stream. A read with a non-zero length returns at
        // least one byte or -1, so the > 0 test ends the loop only at end of stream.
        while ((len = bis.read(bs, 0, bs.length)) > 0) {
            sm3Digest.update(bs, 0, len);
        }
        byte[] digestBuff = new byte[SM3_DIGEST_SIZE];
        sm3Digest.doFinal(digestBuff, 0);
        // Closing bis also closes the caller's stream.
        bis.close();
        return toHexString(digestBuff);
    }
    
    
    /**
     * Each byte becomes two characters, high nibble first. Masking with 0xf0 keeps the sign bits
     * of a negative byte out of the table index.
     */
    private static String toHexString(byte[] toDigest){
        StringBuilder sb = new StringBuilder(toDigest.length*2);      
        for (int i=0;i <toDigest.length; i++) {
            sb.append(HEX_CHAR[(toDigest[i]  & 0xf0) >>> 4 ]);   
            sb.append(HEX_CHAR[toDigest[i] & 0x0f]);
        }
        return sb.toString(); 
    }
}
