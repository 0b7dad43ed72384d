/*
 * Exercises a PBCAgent2G signing-server client by hand and prints each result and getReturnCode to
 * standard output. main runs testRAW; each other static method opens a connection with
 * openSignServer and then calls one group of agent operations. The round-trip tests sign or
 * encrypt, then verify or decrypt with the same agent, and compare the result against the input.
 * Calls run in a fixed order: openSignServer first, then the operations, then closeSignServer in
 * the tests that call it.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.NetSignAgentRes;
import cn.com.brivotia.netsign.agent.PBCAgent2G;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

public class testPBC2G {

	public static void main(String[] args) throws Exception {
		// Only this scenario runs; changing the call here picks another test method.
		testRAW();
	}
	
	private static void testPCAC() throws Exception{
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.240", "10001", "11111111");
		
		byte[][] plain = {"12312323foijsdfwqwqef".getBytes()};
		System.out.println(System.currentTimeMillis());
		// Element 0 of the result is printed as the encrypted key and elements 1 onward as
		// encrypted messages, so the printing loop below starts at index 1.
		String[] encryptedMsg = agent.makePCACEnvelope(plain, "5year", "AES");
		System.out.println(System.currentTimeMillis());
		System.out.println("ret:"+agent.getReturnCode());
		System.out.println("encedkey:"+encryptedMsg[0]);
		for(int i=1;i<encryptedMsg.length;i++){
			System.out.println("encedmsg("+i+"):"+encryptedMsg[i]);
		}
		// Decryption is given the whole array, key entry included, with the same identifier and
		// algorithm name used to build it.
		byte[][] decrypted = agent.decryptPCACEnvelope(encryptedMsg, "5year","AES");
		
		System.out.println("ret:"+agent.getReturnCode());
		for(int i=0;i<decrypted.length;i++){
			System.out.println("plain("+(i+1)+"):"+new String(decrypted[i]));
			// Compares byte for byte with the input at the same index, so decrypted must not hold
			// more entries than plain; the first mismatch ends the JVM.
			if(!Arrays.equals(decrypted[i], plain[i])){
				System.out.print("decrypt failed");
				System.exit(0);
			}
		}
		
		agent.closeSignServer();
	}
	
	private static void testSignHash() throws Exception{
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.240", "10001", "11111111");
		// The digest is computed locally, so rawSignHash receives only the 20-byte SHA-1 value,
		// not the text.
		MessageDigest md = MessageDigest.getInstance("SHA1");
		byte[] hash = md.digest("11111111".getBytes());
		String signature = agent.rawSignHash(hash, "CN=5year,O=testorg01,C=cn", "SHA1");
		System.out.println(signature);
		// Verification is given the same hash, subject DN and algorithm name that produced the
		// signature.
		boolean verify = agent.rawVerifyHash(hash, signature, "CN=5year,O=testorg01,C=cn", "SHA1");
		System.out.println("verify:"+verify);
	}
	
	private static void testGetServerInfo(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.163", "10001", "11111111");
		System.out.println(agent.getServerInfo("cavium"));
		System.out.println(agent.getReturnCode());
	}
	
	private static void testWangLianEnvelopeCMB(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.240", "10001", "11111111");
		// Hard-coded two-element input in the same String[] form that makeWangLianEnvelope
		// returns, decrypted with a full subject DN rather than a short identifier.
		String[] encrypted = {"EIOuacPzkBhMJSk/HJESvsBTjM/5IGadqqijO5xZHiWMQZXqbx6T8v1EWMgPxNDowm1mR7D0Mdq3xeXElPODgnT2KkiNn+ONT4XfVgoCag+js13gzqt/OVpm6w6UucRyzjXY5EpRStwn47CtKVnLqt3BNkty/+EjxU2y8acRRRDx91gAKLETj/Jy5ISxzNNvsr7U0V0QC7357257ddg+IDV1A0HftnmmOvkI22iFImBQskn/Q9hyrhpetqIeIrRWMheUECtgTx4lmN8OC/G1YI3TF7gKDHm+",
				"kRlRk6oMHIHxo+Jg4O4mICF+Ehy9Ms7B9v0+vfQUvDQ="};
		byte[][] msg = agent.decryptWangLianEnvelope(encrypted, "C=cn,ST=GuangDong,L=ShenZhen,O=ExampleBank,OU=IT,CN=C0000000000001");
		System.out.println(agent.getReturnCode());
		// Decodes the first entry with the platform charset, so msg must hold at least one entry.
		System.out.println(new String(msg[0]));		
	}
	
	private static void testWangLianEnvelope(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.163", "10001", "11111111");		
		
		byte[][] plain = {"12312323foijsdfwqwqef".getBytes()};
		System.out.println(System.currentTimeMillis());
		String[] encryptedMsg = agent.makeWangLianEnvelope(plain, "5year", "AES");
		System.out.println(System.currentTimeMillis());
		System.out.println("ret:"+agent.getReturnCode());
		System.out.println("encedkey:"+encryptedMsg[0]);
		for(int i=1;i<encryptedMsg.length;i++){
			System.out.println("encedmsg("+i+"):"+encryptedMsg[i]);
		}
		
		// Unlike decryptPCACEnvelope, this takes only the array and the identifier, with no
		// algorithm name.
		byte[][] decrypted = agent.decryptWangLianEnvelope(encryptedMsg, "5year");
		
		System.out.println("ret:"+agent.getReturnCode());
		for(int i=0;i<decrypted.length;i++){
			System.out.println("plain("+(i+1)+"):"+new String(decrypted[i]));
			if(!Arrays.equals(decrypted[i], plain[i])){
				System.out.print("decrypt failed");
				System.exit(0);
			}
		}
		
		agent.closeSignServer();
	}
	
	private static void testRAWwithDigest(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.240", "10001", "11111111");
		// This three-argument rawSign names the digest algorithm explicitly.
		String signature = agent.rawSign("1".getBytes(), "O=examplecorp,CN=sm2_rev","SM3");
		System.out.println("ret:"+agent.getReturnCode());
		System.out.println(signature);
		
		boolean verify = agent.rawVerify("1".getBytes(), signature, "O=examplecorp,CN=sm2_rev", "SHA1");
		System.out.println(verify);
		
		agent.closeSignServer();
	}

	
	private static void testRAWVerify(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("192.168.2.248", "40019", "123");
		String signature = "MEQCIIZYPHBfJ6BebSLoeCV7mnXdw2Uzzy9ivFu6mRLwuQ3SAiB+X25gtBxxG8BucdLsgqHhgpkbghGqMdhrN8hOcEPXtQ==";
		// The three-argument rawVerify takes the data, a Base64 signature and a short identifier;
		// only the return code is printed, not the boolean.
		boolean verify = agent.rawVerify("1".getBytes(), signature, "testuser3");
		
		System.out.println(agent.getReturnCode());
		agent.closeSignServer();
	}
	
	private static void testDetachedVerify() throws Exception{
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("192.168.2.248", "40019", "123");
		
		FileInputStream fis = new FileInputStream("D:\\TEMP\\pbc\\CIPS\\Detached.txt");
		// Sizes the buffer from available() and reads once; the bytes become a String in the
		// platform charset, which is passed as the detached signature over the data "1".
		byte[] data = new byte[fis.available()];
		fis.read(data);
		
		System.out.println(new String(data));
		agent.dettachedVerify("1".getBytes(), new String(data));
		
		System.out.println(agent.getReturnCode());
		agent.closeSignServer();
	}
	
	private static void testDetachedSign() throws Exception{
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("192.168.2.248", "40019", "123");
		// The non-standard variant takes a signer DN and a mode string; the same mode string is
		// passed to the verify call below.
		String signature = agent.unstandardDettachedSign("1".getBytes(), "C=cn,O=examplecorp,CN=testuser3", "PBCSHLC");
		if(signature.length()!=signature.length()){
			System.out.println(signature);
		}
		
		agent.unstandardDettachedVerify("1".getBytes(), signature, "PBCSHLC");
		
		System.out.println(agent.getReturnCode());
		FileOutputStream fos = new FileOutputStream("D:\\TEMP\\pbc\\CIPS\\1.p7b");
		// Writes the default-charset bytes of the signature string as returned, not decoded
		// binary.
		fos.write(signature.getBytes());
		fos.flush();
		fos.close();
		agent.closeSignServer();
	}

	private static void testRAW(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("10.20.89.240", "10001", "11111111");
		// stop at the first signature whose length differs from the first one
		int length=0;
		for(int i=0;i<1000;i++){
			String signature = agent.rawSign("1".getBytes(), "CN=5year,O=testorg01,C=cn");
			System.out.println(signature);
			// Zero marks that no signature has been seen yet. For example, lengths 96, 96, 95 set
			// length to 96 on the first pass and break on the third, which prints that signature
			// twice.
			if(length==0){
				length = signature.length();
			}
			if(length!=signature.length()){
				System.out.println(signature);
				break;
			}
		}
	}
	
	private static void testUnstandardDetached(){
		PBCAgent2G agent = new PBCAgent2G();
		agent.openSignServer("192.168.3.248", "8446", "123");
		// Passes null where testDetachedSign gives a DN.
		String signature = agent.unstandardDettachedSign("1".getBytes(), null, "PBCSHLC");
		System.out.println(agent.getReturnCode());
		agent.unstandardDettachedVerify("1".getBytes(), signature, "PBCSHLC");
		System.out.println(agent.getReturnCode());
		agent.closeSignServer();
	}
	
	private static void test2(){
		PBCAgent2G agent = new PBCAgent2G();
		// These setters are static, so they change settings shared by the PBCAgent2G class rather
		// than by this one instance.
		PBCAgent2G.setIsAutoTestServices(false);
		PBCAgent2G.setServiceTestInterval(3000L);
		PBCAgent2G.setConnectionMode(1);
		// Hosts, ports and third values are each given as two comma-separated entries.
		agent.openSignServer("192.168.2.248,192.168.2.248", "40019,5555", "11111111,11111111");
		String signature = agent.rawSign("11111111".getBytes(), "C=CN,O=CFCA SM2 TEST OCA21,OU=ExampleUnit,CN=041@ZtestSM273101@testSM273101@00000001");
		System.out.println(signature);
		agent.rawVerify("1111111".getBytes(), signature, "testSM273101");
		System.out.println(agent.getReturnCode());
	}
	
	private static void test1(){
		// Configured through NetSignAgentRes rather than PBCAgent2G, before either agent is
		// created.
		NetSignAgentRes.setTestInterval(3000L);
		NetSignAgentRes.setConnectionMode(2);
		PBCAgent2G agent = new PBCAgent2G();
		// The third list holds two single-space entries.
		agent.openSignServer("192.168.2.248,192.168.2.248", "40019,5555", " , ");
		PBCAgent2G agent2 = new PBCAgent2G();
		agent2.openSignServer("192.168.2.248,192.168.2.248", "40019,5555", " , ");
		// Never exits: both agents sign the same data about once a second until the process is
		// stopped, and an interrupted sleep is ignored.
		while(true){
			String signature = agent.dettachedSign("123".getBytes(), "CN=5year,O=testorg01,C=cn");
			System.out.println(agent.getReturnCode());
			System.out.println(signature);
			
			String signature1 = agent2.dettachedSign("123".getBytes(), "CN=5year,O=testorg01,C=cn");
			System.out.println(agent2.getReturnCode());
			System.out.println(signature1);
			
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
	}
}
