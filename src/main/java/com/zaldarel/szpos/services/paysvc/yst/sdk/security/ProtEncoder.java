/*
 * Turns plain request XML into a signed envelope for sending.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.security;

public interface ProtEncoder {
    String encode(String msg, String reqType, String account) throws AesException;
}
