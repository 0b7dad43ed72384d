/*
 * Signs a local file through NetSignAgent and then checks the signature. main loads the agent
 * settings from a properties file first, because every signing call relies on that initialization.
 * testRAW rebuilds a certificate from embedded Base64 data, raw-signs the file under a subject DN,
 * and verifies the result against that certificate. testDetach makes a detached signature with SM3
 * and prints the signer details that verification returns.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class TestHashSign {

	public static void main(String[] args) throws Exception {
		NetSignAgent.initialize("D:\\WORK\\myjava\\infosec\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
		
		testRAW();
	}

	private static void testDetach() throws Exception {
		//hash sign
		
		NetSignResult signResult=NetSignAgent.detachedSignature(new FileInputStream("d:/TEMP/1.txt"), "C=cn,O=INFOSEC,CN=CNAPS SM2 Test", "SM3");
		System.out.println(signResult.getStringResult("Base64_Signed_Text"));
		
		// A second stream on the same file is opened for verification, so the data is read again
		// from its start; the Base64 signature text from the signing result is passed back with
		// it.
		NetSignResult verifyResult=NetSignAgent.detachedVerify(new FileInputStream("d:/TEMP/1.txt"),signResult.getStringResult("Base64_Signed_Text"),true);
		System.out.println(verifyResult.getStringResult("Sign_Subject"));
		System.out.println(verifyResult.getStringResult("Sign_Ser_Number"));
		System.out.println(verifyResult.getStringResult("Sign_Issuer_Subject"));
		System.out.println(verifyResult.getStringResult("Sign_Start_Time"));
		System.out.println(verifyResult.getStringResult("Sign_End_Time"));
		System.out.println(verifyResult.getSignCert().toString());
	}
	
	private static void testRAW() throws Exception{
		// The factory is requested from a named provider, so getInstance throws unless that
		// provider is already registered in this JVM.
		CertificateFactory cf=CertificateFactory.getInstance("X.509","INFOSEC");
		byte[] b=Base64.decode("MIIDAzCCAeugAwIBAgIES5IBODANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJjbjESMBAGA1UEChMJc3luMDgwOTI0MRMwEQYDVQQDEwpyb290MDgwOTI0MB4XDTA4MTEwNzA4NDMyMVoXDTE3MTEwNzA4NDMyMVowMTEOMAwGA1UEAwwFNXllYXIxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAPFcLIYgYbuz18NEMcn7hopBOcUWQt0mmfjyWWJPCr5C5UltMfyXO2yPJb1EnAbfCDe72vQpl++DpvJwMlPCwnkoQGYs/SEtZYyYiiIhGOh5YRTCN0HJJlkwBkp2HE6EXTcdbUCA+ppwDsqsv+VUr63fKF45U+qOtempmT/u/uX1AgMBAAGjgaEwgZ4wEQYJYIZIAYb4QgEBBAQDAgWgMAkGA1UdEwQCMAAwUgYDVR0fBEswSTBHoEWgQ6RBMD8xDjAMBgNVBAMMBWNybDE2MQwwCgYDVQQLDANjcmwxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wCwYDVR0PBAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDANBgkqhkiG9w0BAQUFAAOCAQEAnSkwt7bs/8GvdmGSmX8N6D+t8fO33OJVDtynhZr03kySffhwCLd221lDf4lauLyeut8wigqWmPEBGtQ8xRn+RqlTnDpRFBlAqD6TbeKjdrZ5ZvTH2fEXes7duZTAHu7I7yPqoc9wMK2il3sai30NntusE1aUDy92V4qM1BQSB1PDYGMJ8Hz1N2OU7uMKSP0KiOs6jwzbKxp3jjqPgFfR8W05UVnzISp6XbqRFCArf0a8ErvQGy41eom0bN/2itQBqe4GyvhFnFkzQ9L8Lru+atzzfFTKCO90WwOFZICvJMAZakrqgQrvMdCLUcB7glVN4TfyLYoOt1s0bGNLSk6F+w==".getBytes());
		InputStream in = new ByteArrayInputStream(b);
		X509Certificate cert=(X509Certificate) cf.generateCertificate(in);
		if(cert==null){
			System.out.println("cert null");
		}
		NetSignResult signResult=NetSignAgent.rawSignature(new FileInputStream("d:/TEMP/1.txt"), "CN=5year,O=syn080924,C=cn", null);
		System.out.println(signResult.getStringResult("Base64_Signed_Text"));
		
		// The return value is not read; "verify ok" prints only when rawVerify returns without
		// throwing.
		NetSignAgent.rawVerify(new FileInputStream("d:/TEMP/1.txt"), signResult.getStringResult("Base64_Signed_Text"), cert, null);
		
		System.out.println("verify ok");
	}

}
