/*
 * Exercises the agent's envelope calls against a sign server: connectServer opens a connection,
 * and each test either envelopes data under a certificate DN and decrypts it again, or decrypts
 * stored ciphertext. The array forms return the encrypted key at index 0 followed by one encrypted
 * entry per input, and decryption takes that same layout back. The stream form writes ciphertext
 * to an output stream and returns only the encrypted key, which the caller must keep for
 * decryption. readCrypto, readFile and writeFile report failure by null or false rather than by
 * throwing.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.agent.PBCAgent2G;
import cn.com.brivotia.netsign.crypto.util.Base64;
import cn.com.brivotia.netsign.logger.ConsoleLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class TestWanglian {
	
	private static String encdn = "O=infosec,CN=sm2_rev";
	private static String signdn = "O=infosec,CN=sm2_rev";
	
	public static void main(String[] args) throws Exception{
		testEncFile();
	}
	
	/**
	 * Returns an open connection; callers that finish with it call closeSignServer.
	 */
	private static PBCAgent2G connectServer(){
		PBCAgent2G pbcAgent = new PBCAgent2G();
		pbcAgent.openSignServer("10.20.89.240", 10001, "12345678");
		return pbcAgent;
	}
	private static void testEncFile(){
		ConsoleLogger.isDebug = true;
		PBCAgent2G pbcAgent = connectServer();
		try {
			FileInputStream fis = new FileInputStream("d:\\temp\\1.pdf");
			FileOutputStream fos = new FileOutputStream("d:\\temp\\1.pdf.cipher");
			String encedKey = pbcAgent.makeWangLianEnvelope(fis, encdn,"AES",fos);
			System.out.println(encedKey);
			// Both streams are closed before the ciphertext file is reopened for reading, so
			// decryption sees everything that was written.
			fis.close();
			fos.close();
			System.out.println(new StringBuffer().append("encrypt ").append(pbcAgent.getReturnCode()));
			
			fis = new FileInputStream("d:\\temp\\1.pdf.cipher");
			fos = new FileOutputStream("d:\\temp\\2.pdf");
			// Needs the encrypted key returned by the encryption step, along with the same DN.
			pbcAgent.decryptWangLianEnvelope(encedKey,fis,encdn,fos);
			fis.close();
			fos.close();
			System.out.println(new StringBuffer().append("decrypt ").append(pbcAgent.getReturnCode()));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	private static void testEnc(){
		PBCAgent2G pbcAgent = connectServer();
		String src = "123123";
		
		String[] strs =  pbcAgent.makeWangLianEnvelope(new byte[][]{src.getBytes()},encdn, "SM4");

		System.out.println(pbcAgent.getReturnCode());
		System.out.println(strs[0]);		
		pbcAgent.closeSignServer();		
	}
	
	private static void testDec(){
		String msg = "MMXLP3/ej/1lGMYQP2uV51wYoFbzpmMrXEIL9BVgwLVT1+PK78nU9kdhQN0nt6Gv5UuMNxn492G2F68b04bCB7mV6OSclDSCHZwGSdLP6Lad1M2kg3HJWpPiUVDboH4THSjtTqEXDSWifwaR3dHm+geqxKN1QeSq8HJKL7Csml4ldPHGhskMfN7ahGLznbuXs5GyLyyU/BHvz0vBPEfCqbwaMOnRv9PF1pGsvmxgUVv49WH/TNxTYPFflOTWVkVKyc0wg72YIbbJ0PF3wUTioV/cAT13vAIzr1jFpSecQmL+mxAtZ32uZcZbyRPHUhMDZ0BlbkthyqHAOWssoDJyeQ==";
		
		// Index 0 will hold the encrypted key; indexes 1 to 6 start as file names and are replaced
		// by each file's Base64 content.
		String[] strs = new String[]{"",
		"loan.csv","loan_rate.csv","open.csv","repay.csv","repay_item.csv","repay_plain.csv"};
		strs[0] = msg;
		for(int i = 1; i < 7; i ++){
			strs[i] = readCrypto(strs[i]);
			// One unreadable file stops the test before any connection is opened.
			if(strs[i] == null){
				System.out.println("read file failed");
				return;
			}
		}

		PBCAgent2G pbcAgent = null;		
		try{
			pbcAgent = connectServer();
			byte[][] dec = pbcAgent.decryptWangLianEnvelope(strs, "6f45ca10292e00028a78");
			// Output is printed only when the return code is zero or above.
			if(pbcAgent.getReturnCode() > -1)
				for(int i = 0; i < dec.length; i ++)
					System.out.println(new String(dec[i]));
		}finally{
			// Closes the connection even when decryption throws.
			if(pbcAgent != null)
				pbcAgent.closeSignServer();
		}
	}
	
	private static void testWangLianEnvelope(){
		PBCAgent2G pbcAgent = new PBCAgent2G();
		pbcAgent.openSignServer("10.20.89.240", "10001", "11111111");
		byte[] msg1 = "111111112222222233333333".getBytes();
		byte[] msg2 =  "sdjkwqpfpio".getBytes();
		byte[] msg3 = "asdfoiweqjefpo91208934".getBytes();
		
		String[] strs =  pbcAgent.makeWangLianEnvelope(new byte[][]{msg1,msg2,msg3},"sm2_rev", "SM4");
		
		System.out.println(new StringBuffer("ret:").append(pbcAgent.getReturnCode()));

		
		System.out.println(new StringBuffer("encedkey:").append(strs[0]));
		for(int i = 1; i < strs.length; i ++)
			System.out.println(new StringBuffer("encedmsg(").
				append(i).append("):").append(strs[i]));
		// The whole array, key included, is passed back; dec[i] is the plaintext of strs[i + 1],
		// so it is compared with input i.
		byte[][] dec =  pbcAgent.decryptWangLianEnvelope(strs, "sm2_rev");
		
		System.out.println(new StringBuffer("ret:").append(pbcAgent.getReturnCode()));

		for(int i = 0; i < dec.length; i ++){
			System.out.println(new StringBuffer("plain(").append(i + 1).append("):").
					append(new String(dec[i])));
			// The first mismatch prints a message and ends the process.
			if(!Arrays.equals(dec[i],new byte[][]{msg1,msg2,msg3}[i])){
				System.out.print("decrypt failed");
				System.exit(0);
			}
		}
			

		pbcAgent.closeSignServer();

	}
	
	/**
	 * Returns the whole file as Base64 text, or null after printing the error if opening or
	 * reading fails.
	 */
	private static String readCrypto(String file){
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] b = new byte[fis.available()];
			fis.read(b);
			return Base64.encode(b);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return null;
	}
	
	private static void testWangLianEnvelope2(){
		PBCAgent2G pbcAgent = new PBCAgent2G();
		pbcAgent.openSignServer("10.20.89.240", "10001", "11111111");
		byte[] msg = readFile("d:/1.txt");
		
		String[] strs =  pbcAgent.makeWangLianEnvelope(new byte[][]{msg},"sm2_rev", "SM4");
		
		System.out.println(new StringBuffer("ret:").append(pbcAgent.getReturnCode()));
		
		System.out.println(new StringBuffer("encedkey:").append(strs[0]));
		
		// strs[1] is Base64 text, so it is decoded to raw bytes before being written as the cipher
		// file.
		writeFile(Base64.decode(strs[1]), "d:/1.txt.cipher");
		
		String result = Base64.encode(readFile("d:/1.txt.cipher"));
		
		String encKey = strs[0];
		
		byte[][] dec =pbcAgent.decryptWangLianEnvelope(strs, "sm2_rev");
		
		System.out.println(new StringBuffer("ret:").append(pbcAgent.getReturnCode()));

		writeFile(dec[0],"d:/2.txt");
	
		pbcAgent.closeSignServer();

	}
	
	private static byte[] readFile(String file){
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] b = new byte[fis.available()];
			fis.read(b);
			return b;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return null;
	}
	
	/**
	 * Returns false if opening or writing fails; a failure while closing is only printed and still
	 * returns true.
	 */
	private static boolean writeFile(byte[] content, String file){
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(content);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return true;
	}
}
