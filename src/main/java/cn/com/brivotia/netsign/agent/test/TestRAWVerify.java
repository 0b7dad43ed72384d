/*
 * Loads agent settings from a properties file into a ResourceBundle, initializes NetSignAgent with
 * them and then runs a raw sign-and-verify round trip. main calls NetSignAgent.initialize before
 * testSign, and each test method calls static NetSignAgent operations. The other methods cover
 * more verify paths: raw verification against a certificate parsed by the INFOSEC provider, a
 * detached sign/verify round trip, an RSA check that also logs the decrypted signature block next
 * to a SHA-256 digest, and verification with a public key built from random bytes.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.jce.provider.JCESM2PublicKey;
import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.util.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;
import java.util.Random;
import java.util.ResourceBundle;

import javax.crypto.Cipher;

public class TestRAWVerify {
	/**
	 * Any exception from loading the file, initializing or signing is caught here and its stack
	 * trace printed, so main itself never throws.
	 */
	public static void main(String[] args) {
		try {			
			// The path is an absolute Windows path, so on another machine this throws
			// FileNotFoundException, which lands in the catch below.
			FileInputStream fis = new FileInputStream("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
			ResourceBundle bundle = new PropertyResourceBundle(fis);
			NetSignAgent.initialize(bundle);
			// Only testSign runs from main, and its returned signature is discarded.
			testSign();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 测试SM2验签
	private static void testSM2PublicKeyVerify() throws Exception{
		// The message, the raw signature and the DER-encoded signer certificate are all embedded
		// as Base64 and decoded before use.
		byte[] plain = Base64.decode("PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiPz48U2lnbkRhdGE+PFRyYWRlVHlwZSBuYW1lPSLooYzlhoXovazotKY6ICI+QmFua0lubmVyVHJhbnNmZXI8L1RyYWRlVHlwZT48VGltZXN0YW1wPjE0NDEwOTkxMjUxMTc8L1RpbWVzdGFtcD48RmllbGRzPjxQYXllckJhbmtBY1R5cGU+MDM8L1BheWVyQmFua0FjVHlwZT48UGF5ZXJBY05vPjYyMTQ5NjYzMDAwMDAwMDAzMDQ8L1BheWVyQWNObz48UGF5ZXJTdWJBY1NlcT4wMDAwPC9QYXllclN1YkFjU2VxPjxQYXllckN1cnJlbmN5PkNOWTwvUGF5ZXJDdXJyZW5jeT48UGF5ZWVBY05vIG5hbWU9IuaUtuasvuS6uui0puWPtzogIj42MjEyNDI4MjEwMDcwOTc1NzcwPC9QYXllZUFjTm8+PFBheWVlQWNOYW1lIG5hbWU9IuaUtuasvuS6uuWnk+WQjTogIj7pmYjlu7rls7A8L1BheWVlQWNOYW1lPjxBbW91bnQgbmFtZT0i6YeR6aKdOiAiPjE2LjAwPC9BbW91bnQ+PFJlbWFyaz7lvoDmnaXmrL48L1JlbWFyaz48UmVtYXJrTW9kZT4wPC9SZW1hcmtNb2RlPjxQYXllZUJhbmtBY1R5cGU+PC9QYXllZUJhbmtBY1R5cGU+PFRpbWVyVHlwZT48L1RpbWVyVHlwZT48QmVnaW5EYXRlPjwvQmVnaW5EYXRlPjxUaW1lckZyZXE+PC9UaW1lckZyZXE+PFRpbWVyUnVsZT48L1RpbWVyUnVsZT48VGltZXJJbmZvPjwvVGltZXJJbmZvPjxPcmRlclRpbWVzPjwvT3JkZXJUaW1lcz48VHJhbnNmZXJUeXBlPjA8L1RyYW5zZmVyVHlwZT48Q1JGbGFnPkM8L0NSRmxhZz48TWVzc2FnZU5vdGlmeT48L01lc3NhZ2VOb3RpZnk+PE1vYmlsZT48L01vYmlsZT48UGF5ZXJBY05hbWU+5a2U5b635byfPC9QYXllckFjTmFtZT48TW9iaWxlUGhvbmU+PC9Nb2JpbGVQaG9uZT48Q2hlY2tGbGFnPjwvQ2hlY2tGbGFnPjxDZXJ0QmFzZTY0PjwvQ2VydEJhc2U2ND48L0ZpZWxkcz48L1NpZ25EYXRhPl9QRVNpZ25UaW1lc3RhbXA9MTQ0MTA5OTEyNTExNw==");
		byte[] signedData = Base64.decode("KOm35r8+TCfxNunwYr392YLMUJGNDxWIjkdDoR1V0mkdlFW2fg0/EDDKZyq8CsY+hCLCrlscJl5Y3E+O2N9nmw==");
		byte[] signerCertBytes = Base64.decode("MIICPDCCAeCgAwIBAgIFEAE4Y3MwDAYIKoEcz1UBg3UFADBcMQswCQYDVQQGEwJDTjEwMC4GA1UECgwnQ2hpbmEgRmluYW5jaWFsIENlcnRpZmljYXRpb24gQXV0aG9yaXR5MRswGQYDVQQDDBJDRkNBIFRFU1QgU00yIE9DQTEwHhcNMTUwNzA5MDEzOTA4WhcNMTUxMDA5MDEzOTA4WjBfMQswCQYDVQQGEwJDTjENMAsGA1UECgwET0NBMTEPMA0GA1UECwwGVFBDLVMzMRUwEwYDVQQLDAxJbmRpdmlkdWFsLTMxGTAXBgNVBAMMEDk2MDE2NTAxMDAwMDA3MzQwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASqu5wNTsNPUtxVyta32rucD+lhBxxYC53KryX28OGBPIuPwP1qpce9nNOu7bWgxVn6TH19FmFTWM66yY0nrprlo4GJMIGGMB8GA1UdIwQYMBaAFGv+GNqPQjqmuG2zLoiDOjSiwTDhMDcGA1UdHwQwMC4wLKAqoCiGJmh0dHA6Ly91Y3JsLmNmY2EuY29tLmNuL1NNMi9jcmw4ODAuY3JsMAsGA1UdDwQEAwIDyDAdBgNVHQ4EFgQUnhiEC3hoJll1+LE3+q0PYWpYZ+EwDAYIKoEcz1UBg3UFAANIADBFAiA2ViE9E0V0KPXGSjz2HC6JUL5QQZlgcB6yoQ7/5diqlwIhAJhvK/5jk/VXR7Mo297SaIZ7XlPir7Ldb9Fjzzn23o4m"); 
		
		// The factory is asked for the provider named "INFOSEC", so getInstance throws
		// NoSuchProviderException unless that provider is registered.
		X509Certificate signerCert = (X509Certificate)CertificateFactory.getInstance("X.509" , "INFOSEC").generateCertificate(new ByteArrayInputStream(signerCertBytes));
		// The signature is passed as raw bytes, and the slot that holds a digest name in the other
		// calls ("SHA256", "SM3") is null; "verify ok" prints only if rawVerify returns normally.
		NetSignAgent.rawVerify(plain,signedData,null, signerCert);
		System.out.println("verify ok");
	}

	
	private static void testDetached() throws Exception{
		byte[] source = "11111111".getBytes();
		// The DN selects the signing identity, and the signature comes back inside a
		// NetSignResult.
		NetSignResult result =  NetSignAgent.detachedSignature(source, "CN=5year,O=syn080924,C=cn" , null, false);
		// The same Base64 string read from the "Base64_Signed_Text" key is handed straight to
		// detachedVerify, so the check covers the output of this sign call.
		String signature = result.getStringResult("Base64_Signed_Text");
		ConsoleLogger.logString(signature);
		NetSignResult result2 = NetSignAgent.detachedVerify(source, signature, null , false);
		// "Sign_Subject" is read from the verify result to show whose certificate produced the
		// signature.
		System.out.println("subject:"+result2.getStringResult("Sign_Subject"));
	}
	
	private static void verify(String cert)  throws Exception{
		//签名数据  
        String signB64data="PD94bWwgdmVyc2lvbj0iMS4wIiBlbmNvZGluZz0idXRmLTgiPz48U2lnbkRhdGE+PFRyYWRlVHlwZSBuYW1lPSLot6jooYzovazotKY6ICI+VHJhbnNmZXI8L1RyYWRlVHlwZT48VGltZXN0YW1wPjEzODEyODI2NzExMjU8L1RpbWVzdGFtcD48RmllbGRzPjxQYXllckFjTm8+OTQwMDc0MDMwMDAwMDAzODQzPC9QYXllckFjTm8+PFBheWVyU3ViQWNTZXE+MTAxPC9QYXllclN1YkFjU2VxPjxQYXllckN1cnJlbmN5PkNOWTwvUGF5ZXJDdXJyZW5jeT48UGF5ZWVBY05vIG5hbWU9IuaUtuasvui0puWPtzogIj45NDAwNzQwMTAwMDA2NDI0NDwvUGF5ZWVBY05vPjxQYXllZUFjTmFtZSBuYW1lPSLmlLbmrL7kurrlp5PlkI06ICI+U1M8L1BheWVlQWNOYW1lPjxQYXllZUJhbmtJZD4xMDU8L1BheWVlQmFua0lkPjxQYXllZUJhbmtOYW1lPuS4reWbveW7uuiuvumTtuihjDwvUGF5ZWVCYW5rTmFtZT48UGF5ZWVBZGRyPuS4reWbveW7uuiuvumTtuihjOiCoeS7veaciemZkOWFrOWPuOS4iua1t+S4nOW7uui3r+aUr+ihjDwvUGF5ZWVBZGRyPjxVbmlvbkRlcHRJZD4xMDUyOTAwNDEwOTk8L1VuaW9uRGVwdElkPjxQYXllZUNsZWFyQmFua0lkPjEwNTI5MDAyODAwNTwvUGF5ZWVDbGVhckJhbmtJZD48UHJvdmluY2VDb2RlPjMxPC9Qcm92aW5jZUNvZGU+PENpdHlDb2RlPjI5MDA8L0NpdHlDb2RlPjxBbW91bnQgbmFtZT0i5Lqk5piT6YeR6aKdOiAiPjEuMzY8L0Ftb3VudD48UmVtYXJrPuW+gOadpeasvjwvUmVtYXJrPjxSZW1hcmtNb2RlPjA8L1JlbWFya01vZGU+PFByb3ZpbmNlTmFtZT7kuIrmtbfluII8L1Byb3ZpbmNlTmFtZT48Q2l0eU5hbWU+5LiK5rW35biCPC9DaXR5TmFtZT48VGltZXJUeXBlPjwvVGltZXJUeXBlPjxCZWdpbkRhdGU+PC9CZWdpbkRhdGU+PFRpbWVyRnJlcT48L1RpbWVyRnJlcT48VGltZXJSdWxlPjwvVGltZXJSdWxlPjxPcmRlclRpbWVzPjwvT3JkZXJUaW1lcz48VHJhbnNmZXJUeXBlPjA8L1RyYW5zZmVyVHlwZT48UHJpb3JpdHk+MDwvUHJpb3JpdHk+PEViYW5rVHJzUGFzc3dvcmQ+PC9FYmFua1Ryc1Bhc3N3b3JkPjxQYXllckFjTmFtZT7pmYjlhbQqKioqKio8L1BheWVyQWNOYW1lPjxGZWU+MC4wMDAwPC9GZWU+PFNlcnZpY2VGZWU+PC9TZXJ2aWNlRmVlPjxQb3N0YWdlPjwvUG9zdGFnZT48UGF5ZXJCYW5rQWNUeXBlPkcxPC9QYXllckJhbmtBY1R5cGU+PGFkZFBheWVlQm9va1JhZD48L2FkZFBheWVlQm9va1JhZD48UGF5ZWVNb2JpbGU+MTUyMzIzMjMyMzI8L1BheWVlTW9iaWxlPjxub3RpZnlQYXllZU1vYmlsZVBob25lPjA8L25vdGlmeVBheWVlTW9iaWxlUGhvbmU+PEF0dGFjaEluZm8+PC9BdHRhY2hJbmZvPjxBdXRoVHlwZT4zPC9BdXRoVHlwZT48YmVnaW5Ib3VyPjwvYmVnaW5Ib3VyPjxiZWdpbk1pbj48L2JlZ2luTWluPjxEVGltZXJGcmVxPjwvRFRpbWVyRnJlcT48TWRhdGU+PC9NZGF0ZT48TVRUaW1lckZyZXFzPjwvTVRUaW1lckZyZXFzPjxDU0lJU2lnbmF0dXJlPjwvQ1NJSVNpZ25hdHVyZT48L0ZpZWxkcz48L1NpZ25EYXRhPg==";
        byte[] signeddata=Base64.decode(signB64data);
                //签名证书
		String signcert = "MIID+TCCAuGgAwIBAgIFEAAyBXkwDQYJKoZIhvcNAQEFBQAwGzELMAkGA1UEBhMCQ04xDDAKBgNVBAoTA0JPQzAeFw0xMzA5MjkwOTE3MDRaFw0xNDA5MjkwOTE3MDRaMF8xCzAJBgNVBAYTAkNOMQ0wCwYDVQQKEwRPQ0ExMQ8wDQYDVQQLEwZUUEMtUzMxFTATBgNVBAsTDEluZGl2aWR1YWwtMTEZMBcGA1UEAxMQOTYzMTIwMzIwMDAwMDA0MjCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBALZA5aGT3KJdYWukqEmsZcQP0UTZFDRBEBhd6R7ey1eIBG3FG/NDNstx6U9T06S1/Gq0YDdKgbaYRjcrAx/iD6OZRkT06EhRd7f3eAogJOZIK3G1Fq2HTwRxaJ8KL19/T9eE0SM9ywT4dzcGeU90BvS/qRzIh9CY0WI57fZ0Cc/h3oLt+80r/AWYhavfVw5BTmbBol2AC93CtOh+3CH3/Mm/HsNNBOIA22rI+ldcnlr/RwAWcZ4KzIWu/ba9Y+HqGxzDR/TYSsvBjEBFQ21FxtZLPVrLCaN3C/FsDJ2mBGl2/Ayni68phmAJnb27OMSo+lb7tt8Y2QyhUP5iKwpRw20CAwEAAaOB/zCB/DAfBgNVHSMEGDAWgBTPcJ1h6518Lrj3ywJA9wmd/jN0gDBIBgNVHSAEQTA/MD0GCGCBHIbvKgEBMDEwLwYIKwYBBQUHAgEWI2h0dHA6Ly93d3cuY2ZjYS5jb20uY24vdXMvdXMtMTQuaHRtMDcGA1UdHwQwMC4wLKAqoCiGJmh0dHA6Ly91Y3JsLmNmY2EuY29tLmNuL1JTQS9jcmw0NzkuY3JsMAsGA1UdDwQEAwID6DAVBgkqgRyGoSAEAQcECAwGVFBDMi4wMB0GA1UdDgQWBBTELd5quCQXdPxzLSnCij7c7z6+uDATBgNVHSUEDDAKBggrBgEFBQcDAjANBgkqhkiG9w0BAQUFAAOCAQEAqewlzWc99UYGbCOwig8wQHSkEOjsjbGWfjiew81Z69VQpUj+8garVTXeSYgVnAAR54+SmvPHSvJCvIG/r/QmRCnWLeVh0dOPn1Ep96AFUWSw9A7ZtQc3MhCbM04RAnn6OKHmMHLhcISLnsUjzF6aEsINsDpEGor4CZU/NSmksqJn3hiCs+6lDYJ9VgczgG8pIBIIlFF0D4bz6dYYW1gWEMeLFCce5x7mTKL5bDhmr/JjmWTPAY4K33UyQJEWGs2DmodmoYhF7L4Z4PBRCi5U/G/76lm7HTc6+RIOooZFwnQ2vqsh+8dgcr3v+vbsj/qVAz+9kPnEpFjVmlvKdPRT4g==";
	   
         	try {
				// generateCertificate receives the bytes of the Base64 text itself, not decoded
				// DER, the same way testSign builds its certificate.
				X509Certificate signCert=NetSignAgent.generateCertificate(signcert.getBytes());
				// Decrypting the signature with the certificate's RSA public key under PKCS#1
				// padding recovers the signed block, which for a PKCS#1 v1.5 signature is a
				// DigestInfo ending in the message hash.
				Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				cipher.init(Cipher.DECRYPT_MODE, signCert.getPublicKey());
				ConsoleLogger.logBinary("decode rsa", cipher.doFinal(Base64.decode("lD4D7Wr9GFNg8yhdDofq3QXj6DooLag/xeRBARunUvZuIq2QIlIHpS3hyJpRtvv1bB+kh0YwUeKbThGGhumO2vkTpwlH0QFQq2RzXXB8Io2AOXITfJDxgoKoDD7LCEfmsy1K5xTL84Q3z+MgQtPRlj1DpvjQBo6M1JU5JiXF6GvFHCTBZBgmEV5vPGp3hXx8VSGH9eXd9HqFpaaVboTJ3rOxxK1N/2s8Y334u1BAh4Rq52wN1Ue6YoIrbBIuuLfmu4hi4Ts1rvN8v2gaSCMvYAu6sFJgjybT5wM+Dsx43wtBeFloAX7P/vYsvegholjB2t183txapP919GZBJbuscA==")));
				// This digest of the signed data is logged so it can be compared with the tail of
				// the block decrypted above.
				ConsoleLogger.logBinary("dig", MessageDigest.getInstance("SHA256").digest(signeddata));

				NetSignAgent.rawVerify(signeddata,"lD4D7Wr9GFNg8yhdDofq3QXj6DooLag/xeRBARunUvZuIq2QIlIHpS3hyJpRtvv1bB+kh0YwUeKbThGGhumO2vkTpwlH0QFQq2RzXXB8Io2AOXITfJDxgoKoDD7LCEfmsy1K5xTL84Q3z+MgQtPRlj1DpvjQBo6M1JU5JiXF6GvFHCTBZBgmEV5vPGp3hXx8VSGH9eXd9HqFpaaVboTJ3rOxxK1N/2s8Y334u1BAh4Rq52wN1Ue6YoIrbBIuuLfmu4hi4Ts1rvN8v2gaSCMvYAu6sFJgjybT5wM+Dsx43wtBeFloAX7P/vYsvegholjB2t183txapP919GZBJbuscA==", "SHA256" , null, signCert);
				System.out.println("verify ok");
			} catch (Exception e) {
				// The exception is rethrown unchanged, so callers see the original failure.
				throw e;
			}
}
	
	private static String testSign() throws Exception{
		// Signs the ten ASCII digits with the key named by the DN using SM3, and takes the Base64
		// signature from the result.
		String signed = NetSignAgent.rawSignature("1234567890".getBytes(), "O=infosec,CN=sm2_rev" , "SM3", false).getStringResult("Base64_Signed_Text");
		System.out.println(signed);
		// Verifies the same bytes and signature with SM3 against a certificate built from the
		// embedded Base64 text, which completes the round trip.
		NetSignAgent.rawVerify("1234567890".getBytes(), signed, "SM3", null, NetSignAgent.generateCertificate("MIICITCCAcWgAwIBAgIFKKvAPUgwDAYIKoEcz1UBg3UFADBFMQswCQYDVQQGEwJjbjEjMCEGA1UECgwaSU5GT1NFQyBUZWNobm9sb2dpZXMgU00ySUQxETAPBgNVBAMMCGFwcFNNMklEMB4XDTE0MDYyNzA1MzA1MFoXDTE5MDYyNjA1MzA1MFowJDEQMA4GA1UECgwHaW5mb3NlYzEQMA4GA1UEAwwHc20yX3JldjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABJx0+qdyhQYAlrt9X7v1DFnND5JwhFvlHGUxT6ypB4F3NRK8Ihd8jwP9/6ylmBtxRcoCr5bi1t2mVKfihhrMr4mjgcAwgb0wHwYDVR0jBBgwFoAUFJzDJ+uBhRVDmSKM1PiIUJ/qEJswCQYDVR0TBAIwADBjBgNVHR8EXDBaMFigVqBUpFIwUDEOMAwGA1UEAwwFY3JsMTIxDDAKBgNVBAsMA2NybDEjMCEGA1UECgwaSU5GT1NFQyBUZWNobm9sb2dpZXMgU00ySUQxCzAJBgNVBAYTAmNuMAsGA1UdDwQEAwIHgDAdBgNVHQ4EFgQUyZ49rVQ6aqKvcvVhlTp7HDtukCswDAYIKoEcz1UBg3UFAANIADBFAiEA6ZMM82rVkur6up79M04LPBWLlL73EEmgHsjciGxCGz4CIGXctrXb/8zEBwkPJitZpg+BISv5JKgN0m8BfruXi43Y".getBytes()));
		return signed;
	}

	private static void testVerify() throws Exception{
		// Random is unseeded, so each run produces different bytes.
		Random random = new Random();
		byte[] tmp = new byte[64];
		random.nextBytes(tmp);
		// The same 64 random bytes serve as the public key material, the data and the signature in
		// the call below.
		JCESM2PublicKey publicKey = new JCESM2PublicKey(tmp);
		NetSignAgent.rawVerify(tmp, tmp, null, publicKey);
	}
}
