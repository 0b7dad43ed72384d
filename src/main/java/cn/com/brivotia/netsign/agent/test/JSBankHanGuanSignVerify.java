/*
 * Signing and verification helpers built on NetSignAgent. The static block runs once, when the
 * class is first used. It initializes the agent from /etc/netsignagent.properties and then turns
 * the two Base64 certificate constants into the public keys stored in TRANS_VERIFY_KEY and
 * OPERATION_VERIFY_KEY. Any failure there is rethrown as a RuntimeException, so the class fails to
 * initialize rather than running with null keys. sign returns a Base64 raw signature, and verify
 * checks one against a key the caller supplies.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

public class JSBankHanGuanSignVerify {

	public static final String TRANS_SIGN_DN = "123";
	public static final String OPERATION_SIGN_DN = "456";
	
	private static final String TRANS_VERIFY_CERT_B64 = "xxxx";
	
	private static final String OPERATION_VERIFY_CERT_B64 = "xxxx";
	
	public static PublicKey TRANS_VERIFY_KEY;
	
	public static PublicKey OPERATION_VERIFY_KEY;
	
	static {
		try {
			NetSignAgent.initialize("/etc/netsignagent.properties");
			
		} catch (NetSignAgentException e) {
			e.printStackTrace();
			throw new RuntimeException("Init examplesoft netsignagent failed");
		}
		
		try {
			// Each certificate constant is passed as its String bytes, and each key is taken from
			// the certificate's public key after its subject DN is printed.
			X509Certificate cert1 = NetSignAgent.generateCertificate(TRANS_VERIFY_CERT_B64.getBytes());
			System.out.println(new StringBuffer("Certificate for trans verify ")
				.append(cert1.getSubjectDN()).toString());
			TRANS_VERIFY_KEY = cert1.getPublicKey();
			
			X509Certificate cert2 = NetSignAgent.generateCertificate(OPERATION_VERIFY_CERT_B64.getBytes());
			System.out.println(new StringBuffer("Certificate for operation verify ")
				.append(cert2.getSubjectDN()).toString());
			OPERATION_VERIFY_KEY = cert2.getPublicKey();
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Init verify certificate failed");
		}
	}
	
	public static String sign(byte[] sourceText, String signature) throws NetSignAgentException, ServerProcessException {
		
		return NetSignAgent.rawSignature(sourceText, signature, false)
			.getStringResult("Base64_Signed_Text");
	}
	
	public static void verify(byte[] sourceText, String signResult, PublicKey pk) throws NetSignAgentException, ServerProcessException {
		
		// Whatever rawVerify returns is dropped, so a caller learns the outcome only through the
		// exceptions it declares.
		NetSignAgent.rawVerify(sourceText, signResult, null, pk);
	}
	
}
