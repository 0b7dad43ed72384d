package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.digest;

import java.io.InputStream;

/**
 * 摘要接口
 *
 */
public interface ApiDigest {

    /**  
     *  
     *
     * @param toDigestBuff 待摘要的字节数组  
     * @param algorithm 算法标识,如SHA-256 
     * @return 输出字符串摘要,每字节为00~ff的16进制数  
     */ 
    String digest(byte[] toDigestBuff,String algorithm)throws Exception; 
    
    
    /**  
     *  
     *
     * @param toDigestStream 待摘要的输入流  
     * @param algorithm 算法标识,如SHA-256 
     * @return 输出字符串摘要,每字节为00~ff的16进制数  
     */ 
    String digest(InputStream toDigestStream,String algorithm)throws Exception; 
}
