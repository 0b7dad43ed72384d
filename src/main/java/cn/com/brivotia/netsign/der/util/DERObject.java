package cn.com.brivotia.netsign.der.util;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Anything with a DER encoding.
 */
public interface DERObject {

	byte[] getEncoded() throws IOException, GeneralSecurityException;
}
