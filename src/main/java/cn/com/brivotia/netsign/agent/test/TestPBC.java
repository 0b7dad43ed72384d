/*
 * Exercises PBCAgent and NetSignAgent against remote signing services. Most tests build a
 * NetSignService from a host, port and credential, hand an array of services to
 * PBCAgent.initialize, and then sign or verify. main registers the crypto provider and runs only
 * the raw-sign test. The RSA tests also check a signature by hand: they decrypt it with the public
 * key and log the result beside a SHA-1 digest of the data, then ask the agent to verify it. Most
 * tests print errors rather than rethrow them.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.crypto.params.RSAKeyParameters;
import cn.com.brivotia.crypto.util.PublicKeyFactory;
import cn.com.brivotia.jce.provider.InfosecProvider;
import cn.com.brivotia.netsign.agent.NetSignAgent;
import cn.com.brivotia.netsign.agent.NetSignAgentRes;
import cn.com.brivotia.netsign.agent.NetSignResult;
import cn.com.brivotia.netsign.agent.NetSignService;
import cn.com.brivotia.netsign.agent.PBCAgent;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class TestPBC {

	public static void main(String[] args) throws Exception{
		Security.addProvider(new InfosecProvider());
		testRAWSign();
	}
	
	/**
	 * Stress test in which fifty threads share one PBCAgent set up with a single service and sign
	 * in a tight loop with no pause. A thread stops only when a signing call throws, because the
	 * catch sits outside its loop.
	 */
	public static void testConnectionPool() throws Exception{
		NetSignService signService = NetSignService.getInstance("192.168.3.248", 10007, "11111111");
		NetSignService.getInstance("192.168.3.248", 11111, "11111111");
		PBCAgent.initialize(new NetSignService[]{signService});
		
		TestPBC testPbc = new TestPBC();
		for(int i=0;i<50;i++){
			// TestConnectionPool is a non-static inner class and needs an enclosing TestPBC
			// instance; calling the factory on testPbc supplies it.
			TestConnectionPool testConnectionPool=testPbc.getTestConnectionPool();
			
			Thread testConnectionThread = new Thread(testConnectionPool);
			testConnectionThread.start();
			
		}

	}
	
	 public TestConnectionPool getTestConnectionPool() throws Exception{
		
		return new TestConnectionPool();
	}

	public class TestConnectionPool implements Runnable{
		
		  public TestConnectionPool() throws Exception{
		
		  }

		  public  void run(){
			
			try {
				while(true){
					PBCAgent.PBCRAWSignature("11111111".getBytes(),null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	private static void testGenAndVerifyBrondMsg(){
		try {
			NetSignService s = NetSignService.getInstance("192.168.2.248",40019,"11111111");
			PBCAgent.initialize(new NetSignService[]{s});
			// The connection mode is set after initialize, as in testGenBrondMsg, which registers
			// two services and uses mode 2.
			PBCAgent.setConnectionMode(1);
			NetSignResult signResult = PBCAgent.generateBondMsg("1".getBytes(), "CN=5year,O=syn080924,C=cn");
			String signedStr = signResult.getStringResult("Base64_Signed_Text");
			
			ConsoleLogger.logString(signedStr);
			
			// Verification receives the same source bytes and the Base64 text produced by
			// generateBondMsg, and the signer certificate from the result is then printed.
			NetSignResult verifyResult = PBCAgent.verifyBondMsg("1".getBytes(), signedStr);
			
			System.out.println(verifyResult.getSignCert().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private static void testGenBrondMsg(){
		try {
			NetSignService s = NetSignService.getInstance("192.168.2.248",40019,"11111111");
			NetSignService s1 = NetSignService.getInstance("192.168.2.248",5555,"11111111");
			PBCAgent.initialize(new NetSignService[]{s,s1});
			PBCAgent.setConnectionMode(2);
			NetSignResult signResult = PBCAgent.generateBondMsg("1".getBytes(), "5year");
			System.out.println(signResult.getStringResult("Base64_Signed_Text"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void testRAWVerify(){
		try {
			NetSignService service = NetSignService.getInstance("192.168.2.150",40020,null);
			PBCAgent.initialize(new NetSignService[]{service});
			
			// The data is key=value pairs joined by "~|~". It is verified in its platform-default
			// byte encoding, so those bytes must match the bytes that were signed.
			String LMPData = "BankId=9999~|~CifNo=501000000468~|~UserId=USER2~|~LoginType=C~|~_PESignTimestamp=1302159869785";
			
			String signedData = "V3dKo9sfjMZug27YV1EOVtlmaQCdUSBQxI0gSI902DdH9dUiXTZPhxWzesEPlt20DrqU/9NFTE9acox2epGKg+3Y9AeDsnQ7wLffSYI+NcJ87LUedCQ7/eFwzM8fgX2tEbv0qzTOLALQg7c1NTeuNM0y/Yz9Klx/LPokBhSSAlQ=";
			
			FileInputStream cert_fis = new FileInputStream("D:\\TEMP\\cfca\\user1.cer");
			// The file bytes go into an array sized from available(). They are then turned into a
			// certificate and passed as rawVerify's fourth argument, with null as the third.
			byte[] certData = new byte[cert_fis.available()];
			cert_fis.read(certData);
			
			NetSignAgent.rawVerify(LMPData.getBytes(), signedData, null, NetSignAgent.generateCertificate(certData));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void testRAWSign(){
		try {
			NetSignService service = NetSignService.getInstance("10.20.60.115",6010,"11111111");
			PBCAgent.initialize(new NetSignService[]{service});
			String LMPData = "BankId=9999~|~CifNo=501000000468~|~UserId=USER2~|~LoginType=C~|~_PESignTimestamp=1302159869785";
			
			String orign_NODESIGNCERTINFO = "C=CN,O=CFCA Operation CA2,OU=NCS2,OU=Enterprises,CN=041@Z402100000018@BeiJing@00000002";
			// The DN is encoded to UTF-8 bytes and decoded back, then the same is done with GBK.
			// For characters both charsets can hold, as in this DN, the string comes out
			// unchanged.
			String new_NODESIGNCERTINFO = new String((new String(orign_NODESIGNCERTINFO.getBytes("UTF-8"),"UTF-8")).getBytes("GBK"),"GBK");
			
			NetSignResult signResult = PBCAgent.PBCRAWSignature(LMPData.getBytes(), new_NODESIGNCERTINFO);
			System.out.println(new StringBuffer("signedData = ").append(signResult.getStringResult("Base64_Signed_Text")).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void testCQNS2(){
		try {
			FileInputStream fis = new FileInputStream("D:\\TEMP\\cqnsh\\public.cer");
			byte[] data = new byte[fis.available()];
			fis.read(data);
			ConsoleLogger.logBinary("pubk", data);
			// The file bytes are parsed as a public key structure and cast to RSA parameters,
			// whose modulus and exponent rebuild a standard JCA PublicKey.
			RSAKeyParameters pubkeyParameter = (RSAKeyParameters) PublicKeyFactory.createKey(data);
			RSAPublicKeySpec rsaPubkSpec = new RSAPublicKeySpec(pubkeyParameter.getModulus(),pubkeyParameter.getExponent());
			
			KeyFactory kf = KeyFactory.getInstance("RSA");
			PublicKey pk = kf.generatePublic(rsaPubkSpec);
			
			fis = new FileInputStream("D:\\TEMP\\cqnsh\\二进制原文.txt");
			data = new byte[fis.available()];
			fis.read(data);
			String[] hexStrArr = (new String(data)).split(" ");
			
			// the last 128 hex bytes hold the signature
			byte[] sign = new byte[128];
			// Filling sign[127-i] from token length-1-i walks both sequences backwards, so sign
			// keeps the byte order found in the file.
			for(int i=0;i<128;i++){
				sign[127-i] = (byte)(Integer.parseInt(hexStrArr[hexStrArr.length-1-i], 16)&0xFF);
			}
			ConsoleLogger.logBinary("signed", sign);
			
			// skip a 4-byte header; the rest before the signature is the plain data
			byte[] sourceData = new byte[(hexStrArr.length-4-128)];
			// Example: with 200 tokens, the signature takes tokens 72 to 199 and the data takes
			// tokens 4 to 71, which gives 200-4-128 = 68 data bytes.
			for(int i=4,end=hexStrArr.length-128;i<end;i++){
				sourceData[i-4] = (byte)(Integer.parseInt(hexStrArr[i], 16)&0xFF);
			}
			ConsoleLogger.logBinary("plain", sourceData);

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			// Decrypting with the public key under PKCS#1 padding recovers the signed block, which
			// is logged next to the SHA-1 digest so the two can be compared by eye.
			cipher.init(Cipher.DECRYPT_MODE, pk);
			ConsoleLogger.logBinary("decrypt rsa", cipher.doFinal(sign));
			
			MessageDigest md = MessageDigest.getInstance("sha1");
			ConsoleLogger.logBinary("digest", md.digest(sourceData));
			
			NetSignService service = NetSignService.getInstance("192.168.2.150",40019,null);
			PBCAgent.initialize(new NetSignService[]{service});
			
			// The agent verifies the raw bytes against the public key, with null as the third
			// argument; the success message prints only if this call does not throw.
			NetSignAgent.rawVerify(sourceData, sign, null, pk);
			System.out.println("verify successed");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void testCQNS(){
		try {
			FileInputStream fis = new FileInputStream("D:\\TEMP\\cqnsh\\public.cer");
			byte[] data = new byte[fis.available()];
			fis.read(data);
			ConsoleLogger.logBinary("pubk", data);
			RSAKeyParameters pubkeyParameter = (RSAKeyParameters) PublicKeyFactory.createKey(data);
			RSAPublicKeySpec rsaPubkSpec = new RSAPublicKeySpec(pubkeyParameter.getModulus(),pubkeyParameter.getExponent());
			
			KeyFactory kf = KeyFactory.getInstance("RSA");
			PublicKey pk = kf.generatePublic(rsaPubkSpec);
			
			fis = new FileInputStream("D:\\TEMP\\cqnsh\\signed.txt");
			data = new byte[fis.available()];
			fis.read(data);
			// Here the signature comes Base64-encoded from its own file and the data from another,
			// whereas testCQNS2 parses both out of one hex dump.
			byte[] sign = Base64.decode(data);
			ConsoleLogger.logBinary("signed", sign);
			
			fis = new FileInputStream("D:\\TEMP\\cqnsh\\plain.txt");
			byte[] sourceData = new byte[fis.available()];
			fis.read(sourceData);
			ConsoleLogger.logBinary("plain", sourceData);

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, pk);
			ConsoleLogger.logBinary("decrypt rsa", cipher.doFinal(sign));
			
			MessageDigest md = MessageDigest.getInstance("sha1");
			ConsoleLogger.logBinary("digest", md.digest(sourceData));
			
			NetSignService service = NetSignService.getInstance("192.168.2.150",40019,null);
			PBCAgent.initialize(new NetSignService[]{service});
			
			NetSignAgent.rawVerify(sourceData, sign, null, pk);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void testDetachedSign(){
		try {
			// Connections are set up through NetSignAgentRes instead of PBCAgent before the
			// detached signature of a fixed four-byte message.
			NetSignAgentRes.initConnections("192.168.2.150", 40019, 10, 0);
			NetSignResult result = NetSignAgent.detachedSignature("1111".getBytes(), null, null, false);
			// The same result key is read twice: once as bytes, which are logged in binary, and
			// once as a string.
			ConsoleLogger.logBinary("result", result.getByteArrayResult("Base64_Signed_Text"));
			System.out.println(result.getStringResult("Base64_Signed_Text"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static void testGenCert() {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream("d:/TEMP/5year.cer");
			byte[] certData = new byte[fis.available()];
			fis.read(certData);
			PBCAgent.generateCert(certData);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis!=null) {
				try{
					fis.close();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
}
