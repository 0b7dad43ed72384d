/*
 * Verifies a signature made over a precomputed digest. main initializes NetSignAgent from a
 * properties file. verify then takes a SHA1 digest of a fixed string, decodes a fixed Base64
 * signature, loads a certificate from a file, and passes all three to digestVerify. If the digest
 * or certificate step fails, the error is only printed, and digestVerify still runs with the null
 * value that step left behind.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.crypto.util.Base64;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;

public class TestDigestVerify {
	public static void main(String[] args) {
		try {
			FileInputStream fis = new FileInputStream(
					"E:\\myjava\\infosec\\netsign\\ABC_Agent\\netsignagent.properties");
			NetSignAgent.initialize(new PropertyResourceBundle(fis));
			verify();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void verify() {
		
		X509Certificate cert =null;
		byte[] digestvalue = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA1");
			// The digest is printed in Base64 so it can be compared by hand with the digest the
			// signer used.
			digestvalue = md.digest("11111111".getBytes());
			System.out.println(Base64.encode(digestvalue));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		byte[] signedbyte=Base64.decode("z85bYDzMADlN7TT3NabTHI18MgaogLeval1+8Lk35Ien/k6LgTrxdCZbGFedRUNdGz6v/ruKzQH1ubW4HxNMFE/ceENXFg5rQ2KAff2PHphNyDHqFNiuy51GZQJBodynWKmPiks0Ygj3lmw3HKu6146qz0eETpbsNa6S6oWVDKY=");
		try {
			FileInputStream fis = new FileInputStream("d:/temp/5yearb64.cer");
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			cert=NetSignAgent.generateCertificate(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
			// Both agent exception types are handled the same way, by printing the error code and
			// message. Reaching the next line means the verification passed.
			NetSignAgent.digestVerify(digestvalue, signedbyte, cert);
			System.out.println("verify passed");
		}catch(NetSignAgentException e){
			System.out.println("errorCode:"+e.getErrorCode());
			System.out.println("errorMessage:"+e.getMessage());
		}catch(ServerProcessException e){
			System.out.println("errorCode:"+e.getErrorCode());
			System.out.println("errorMessage:"+e.getMessage());
		}
	}
}
