/*
 * init configures NetSignAgent and loads one certificate into the static cert field, both from
 * fixed local paths. main then runs testWeekAlg. It makes an RC2 envelope of a fixed byte string
 * for that certificate and at once asks the agent to decrypt it under a subject DN. testGetCert,
 * which main does not call, extracts a certificate from an embedded signed-data string with
 * NetSignAgentUtil and prints its subject.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignAgentUtil;

import java.io.FileInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;

public class Test {

	public Test() {}

	public static void main(String[] args) {
		init();
		testWeekAlg();
	}
	
	public static void init() {
		try {
			FileInputStream fis = new FileInputStream("D:\\WORK\\myjava\\examplesoft\\netsign\\PBC2_COM_NetSign\\netsignagent.properties");
			NetSignAgent.initialize(new PropertyResourceBundle(fis));
			
			FileInputStream fis2 = new FileInputStream("D:\\WORK\\myjava\\examplesoft\\certs\\cert\\enccert\\5year.cer");
			// The certificate is parsed with the standard X.509 CertificateFactory, not with
			// NetSignAgent.generateCertificate.
			CertificateFactory factory = CertificateFactory.getInstance("X.509");
			// cert is assigned only here and read by testWeekAlg, so init must run first; if any
			// step in init throws, cert stays null.
			cert = (X509Certificate)factory.generateCertificate(fis2);
		} catch (Exception e) {e.printStackTrace();}
	}
	
	static X509Certificate cert;
	
	public static void testWeekAlg() {
		try {
			// The Base64 envelope read under Base64_Enveloped_Text goes straight into
			// decryptEnvelope. Neither result is kept, so the test shows only whether either call
			// throws.
			NetSignAgent.decryptEnvelope(NetSignAgent.makeEnvelope(cert, "RC2", "11111111".getBytes())
					.getStringResult("Base64_Enveloped_Text"), "C=cn,O=syn080924,CN=5year");
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public static void testGetCert() {
		X509Certificate cert2 = NetSignAgentUtil.getCertificateFromP7("MIIEKAYJKoZIhvcNAQcCoIIEGTCCBBUCAQExCzAJBgUrDgMCGgUAMBIGCSqGSIb3DQEHAaAFBAMxMjOgggMHMIIDAzCCAeugAwIBAgIES5IBODANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJjbjESMBAGA1UEChMJc3luMDgwOTI0MRMwEQYDVQQDEwpyb290MDgwOTI0MB4XDTA4MTEwNzA4NDMyMVoXDTE3MTEwNzA4NDMyMVowMTEOMAwGA1UEAwwFNXllYXIxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAPFcLIYgYbuz18NEMcn7hopBOcUWQt0mmfjyWWJPCr5C5UltMfyXO2yPJb1EnAbfCDe72vQpl++DpvJwMlPCwnkoQGYs/SEtZYyYiiIhGOh5YRTCN0HJJlkwBkp2HE6EXTcdbUCA+ppwDsqsv+VUr63fKF45U+qOtempmT/u/uX1AgMBAAGjgaEwgZ4wEQYJYIZIAYb4QgEBBAQDAgWgMAkGA1UdEwQCMAAwUgYDVR0fBEswSTBHoEWgQ6RBMD8xDjAMBgNVBAMMBWNybDE2MQwwCgYDVQQLDANjcmwxEjAQBgNVBAoMCXN5bjA4MDkyNDELMAkGA1UEBhMCY24wCwYDVR0PBAQDAgbAMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDANBgkqhkiG9w0BAQUFAAOCAQEAnSkwt7bs/8GvdmGSmX8N6D+t8fO33OJVDtynhZr03kySffhwCLd221lDf4lauLyeut8wigqWmPEBGtQ8xRn+RqlTnDpRFBlAqD6TbeKjdrZ5ZvTH2fEXes7duZTAHu7I7yPqoc9wMK2il3sai30NntusE1aUDy92V4qM1BQSB1PDYGMJ8Hz1N2OU7uMKSP0KiOs6jwzbKxp3jjqPgFfR8W05UVnzISp6XbqRFCArf0a8ErvQGy41eom0bN/2itQBqe4GyvhFnFkzQ9L8Lru+atzzfFTKCO90WwOFZICvJMAZakrqgQrvMdCLUcB7glVN4TfyLYoOt1s0bGNLSk6F+zGB4zCB4AIBATA+MDYxCzAJBgNVBAYTAmNuMRIwEAYDVQQKEwlzeW4wODA5MjQxEzARBgNVBAMTCnJvb3QwODA5MjQCBEuSATgwCQYFKw4DAhoFADANBgkqhkiG9w0BAQEFAASBgI7VWe+evh414d/LgSwvfgMZW+pYWvHMtNt3Bu6mQOt0dWuVW/MLJz3pX159C32Ibs1gdZbNejJyJxdthVHJHX/f7y+jCwcqJdbF5NLHPwc50bbeRddNjhzgnlGBtEKqAvu2GwRpfnL0K20BFUmJzbkOjbdvt/h4knJ6QAh5qlGe");
		// The subject is printed from the certificate that getCertificateFromP7 returns.
		System.out.println(cert2.getSubjectDN().toString());
	}

}
