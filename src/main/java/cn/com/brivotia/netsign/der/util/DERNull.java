/*
 * Represents DER NULL. Each call returns a new two-byte array, tag 5 then length 0, so changing it
 * affects no other caller.
 */
package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class DERNull implements DERObject
{
    @Override
    public byte[] getEncoded() throws IOException, GeneralSecurityException {
        return new byte[] { 5, 0 };
    }
}
