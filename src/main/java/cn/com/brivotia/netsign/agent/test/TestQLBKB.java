/*
 * Exercises the agent's verification calls against captured data. main builds a
 * PropertyResourceBundle from a properties stream, initializes the static NetSignAgent with it and
 * then runs test3. test3 verifies an attached signed message through a named business processor
 * and prints the recovered plain text as UTF-8. test2 and test both call rawVerify4QLBKB with
 * plain bytes, a Base64-encoded signature and a certificate. Only test2 catches agent and server
 * exceptions; the other two let them reach main.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.agent.exception.NetSignAgentException;
import cn.com.brivotia.netsign.agent.exception.ServerProcessException;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.PropertyResourceBundle;

public class TestQLBKB {
	public static void main(String args[]) throws Exception{
		FileInputStream properties_input = new FileInputStream("D:\\WORK\\myjava\\vendor\\netsign\\IAFW_NetSignAgent\\netsignagent.properties");
		// Uses the initialize overload that takes a ResourceBundle rather than a file path.
		NetSignAgent.initialize(new PropertyResourceBundle(properties_input));
		
		test3();
		
	}
	
	private static void test3() throws Exception{
		FileInputStream input = new FileInputStream("D:\\TEMP\\usera\\20130522\\2hash.p7b");
		
		byte[] org_bytes = new byte[input.available()];
		input.read(org_bytes);
		
		// The signed file is passed as a String decoded with the platform default charset, and the
		// last argument names the processor the server uses for this check.
		NetSignResult netSignResult = NetSignAgent.attachedVerify4UKey2G(new String(org_bytes), null, false, "VerifyQLBKeyBusinessProcessor");
		System.out.println(new String(netSignResult.getByteArrayResult("Byte_Array_Plain_Text"), "UTF-8"));
	}
	
	private static void test2() throws Exception{
		FileInputStream input = new FileInputStream("D:\\TEMP\\usera\\20130522\\plain.txt");
		
		byte[] plain_bytes = new byte[input.available()];
		input.read(plain_bytes);
		// Decodes with the default charset and re-encodes as UTF-8, so the bytes verified are
		// UTF-8; on a UTF-8 default platform this leaves them unchanged.
		plain_bytes = new String(plain_bytes).getBytes("UTF-8");
		
		FileInputStream signed_input = new FileInputStream("D:\\TEMP\\usera\\20130522\\signed.txt");
		
		byte[] signed_bytes = new byte[signed_input.available()];
		signed_input.read(signed_bytes);
		
		FileInputStream certInput = new FileInputStream("D:\\TEMP\\usera\\20130522\\1.cer");
		
		CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
		// Parsed with the standard X.509 CertificateFactory, whereas test converts raw bytes with
		// NetSignAgent.generateCertificate.
		X509Certificate x509Certificate = (X509Certificate)certificateFactory.generateCertificate(certInput);
		try {
			// The raw signature bytes are Base64-encoded before the call, and "verify ok" prints
			// only if no exception was thrown.
			NetSignAgent.rawVerify4QLBKB(plain_bytes,Base64.encode(signed_bytes), null, x509Certificate);
			System.out.println("verify ok");
		} catch (NetSignAgentException e) {
			System.out.println(e.getErrorCode());
			e.printStackTrace();
		} catch (ServerProcessException e) {
			System.out.println(e.getErrorCode());
			e.printStackTrace();
		}
		
	}
	
	private static void test() throws Exception{
		// The hex is parsed in radix 16; toByteArray returns the minimal two's-complement form,
		// dropping leading zero bytes and adding a zero byte when the top bit is set.
		BigInteger b1 = new BigInteger("03C3F786D6C2076657273696F6E3D22312E302220656E636F64696E67203D20227574662D38223F3E0D0A3C5369676E446174613E0D0A3C4669656C64733E0D0A3C4163636F756E74206E616D653D22E8B4A6E688B7EFBC9A223E363232373838313030303938373C2F4163636F756E743E0D0A3C416D6F756E74206E616D653D22E98791E9A29DEFBC9A223E313030302E353C2F416D6F756E743E0D0A3C5265636569766572206E616D653D22E694B6E6ACBEE4BABAEFBC9A223EE5BCA0E4B8893C2F52656365697665723E0D0A3C54696D655374616D703E323031302D30382D30352032313A31333A31323C2F54696D655374616D703E0D0A3C4C696E653E303030303130313C2F4C696E653E0D0A3C2F4669656C64733E0D0A3C2F5369676E446174613E",16);
		byte[] plain_bytes = b1.toByteArray();
		ConsoleLogger.logBinary("plain text", plain_bytes);
		
		b1 = new BigInteger("984BA76E22968E8A8B75701C073869FFC9700C86872DABA4E253BEF10412B71B273066A5127BEE0D4FD289108D013BF98F3085C4A5BE6BF31CCAF772B9BF894EA4B16B856D0C24292563C250E3F0B85BDF6B812463CDDC9BB3654FBF97D677B13A20BE66D74D7BA4CE9E2C542F5CC38CA95E9EBB0BBEADCD922B3EEC7049DFCF",16);

		// The signature hex has 256 digits, or 128 bytes; its top bit is set, so toByteArray
		// yields 129 bytes and the copy starts at index 1 to take exactly 128.
		byte[] new_signed_bytes = new byte[128];
		byte[] signed_bytes = b1.toByteArray();
		// drop the leading sign byte of the BigInteger encoding
		System.arraycopy(signed_bytes, 1, new_signed_bytes, 0, 128);
		
		ConsoleLogger.logBinary("signed text", new_signed_bytes);
		
		FileInputStream certInput = new FileInputStream("D:\\WORK\\docs\\vendor\\operation\\netsign\\NetSignServer5.2\\5.2.30_QL1.0\\userCert.cer");
		byte[] cert_bytes = new byte[certInput.available()];
		certInput.read(cert_bytes);
		
		
		// No catch here, so a verification failure propagates out of test.
		NetSignAgent.rawVerify4QLBKB(plain_bytes,Base64.encode(new_signed_bytes), null, NetSignAgent.generateCertificate(cert_bytes));
	}
}
