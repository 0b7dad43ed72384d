/*
 * Verifies a signed XML file against one certificate through NetSignAgent and prints the fields of
 * each verification result. main calls init first, so the agent is configured from a properties
 * file before testVerify runs. testVerify loads the certificate with the X.509 CertificateFactory
 * from a named provider. It reads the whole XML file into a buffer sized by the file length and
 * passes both to the agent's XML verify method. Each element of the returned list is printed field
 * by field.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.base.XMLVerifyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.PropertyResourceBundle;

public class TestAlipayVerify {

	public static void main(String[] args) throws Exception {
		
		init();
		testVerify();
		
	}
	
	public static void init() {
		try {
			FileInputStream fis = new FileInputStream("D:\\netsignagent.properties");
			NetSignAgent.initialize(new PropertyResourceBundle(fis));
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public static void testVerify() throws Exception {
		
		FileInputStream fis = null;
		
		FileInputStream fis1 = new FileInputStream("D:\\alipay.cer");
		
		// Asking for a named provider makes getInstance throw NoSuchProviderException if that
		// provider is not registered, and testVerify passes that on to main.
		X509Certificate cert = (X509Certificate)
		CertificateFactory.getInstance("X.509", "INFOSEC").generateCertificate(fis1);
		System.out.println(cert.getIssuerDN().toString());
		
		File fil = new File("d:\\taobao_sig.xml");
		ArrayList result = null;
		try {
			fis = new FileInputStream(fil);
			byte[] xml = new byte[(int)fil.length()];
			fis.read(xml);
			result = NetSignAgent.XMLAlipayVerify(xml, cert);
		} catch (FileNotFoundException e) {e.printStackTrace();}
		catch (IOException e) {e.printStackTrace();}
		catch (ServerProcessException e) {e.printStackTrace();}
		catch (NetSignAgentException e) {e.printStackTrace();}
		finally {
			try {
				if (fis != null) fis.close();
			} catch (Exception e) {e.printStackTrace();}
		}
		// The list is raw, so each element is cast to XMLVerifyResult and the cast is checked at
		// run time.
		for (int i=0; i<result.size(); i++) {
			XMLVerifyResult vr = (XMLVerifyResult)result.get(i);
			System.out.println(vr.getIssuerSubject());
			System.out.println(vr.getNotAfter());
			System.out.println(vr.getNotBefore());
			System.out.println(vr.getReturnCode());
			System.out.println(vr.getSigId());
			System.out.println(vr.getSubject());
			System.out.println(vr.getSn());
			System.out.println(vr.getReference());
		}
		
	}

}
