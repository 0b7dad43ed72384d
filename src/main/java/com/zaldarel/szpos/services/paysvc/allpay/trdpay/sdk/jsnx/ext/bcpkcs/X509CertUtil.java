/*
 * Turns certificate bytes into a Bouncy Castle X509CertificateHolder, choosing between DER, Base64
 * and PEM handling from the first byte; enveloped in PKCS7BCUtils uses it to read issuer and
 * serial.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.bcpkcs;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.util.encoders.Base64;

public class X509CertUtil
{
	
	/**
	 * 解析证书到证书持有者holder
	 * @param data
	 * @return
	 * @throws KcException
	 */
	public static X509CertificateHolder parseCertData(byte[] data) throws KcException
    {
	  try
	  {
        // An empty array makes data[0] throw; like every other failure here, it becomes
        // KcException 100111 with the cause attached.
        switch(data[0])
        {
	      case 0x30: // asn1 encoded cert
            break;
	      case 0x4D: // base64 encoded cert
	        data = Base64.decode(data);
	  	    break;
	      case 0x2D: // ---- pem formated cert start ----
	        InputStreamReader isr = new InputStreamReader(new ByteArrayInputStream(data), "US-ASCII");
	  	    PEMParser pemParser = new PEMParser (isr);
	  	    // A PEM block that holds something other than a certificate causes ClassCastException,
	  	    // which is wrapped; input with no PEM object makes readObject return null, and that
	  	    // null is returned.
	  	    X509CertificateHolder cert = (X509CertificateHolder)pemParser.readObject();
	  	    pemParser.close();
	  	    return cert;
	  	  default:
	  	    // Setting data to null makes the holder constructor below fail, so an unrecognized
	  	    // first byte also ends as KcException.
	  	    data = null;
	    }
	    return new X509CertificateHolder(data);
	  }
	  catch(Exception e)
	  {
	    throw new KcException(100111, e);
	  }
    }
}
