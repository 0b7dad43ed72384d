/*
 * Encrypts a short text with SM4 in ECB mode under a random 16-byte key in two ways: streaming
 * update and doFinal, and a single call. Both results are logged so they can be compared. The
 * single-call result is then decrypted with the streaming decryptor and printed.
 */
package cn.com.brivotia.netsign.agent.test;

import cn.com.brivotia.netsign.logger.ConsoleLogger;
import cn.com.brivotia.oscca.encryption.SM4;
import cn.com.brivotia.oscca.encryption.SM4ECB;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;

public class TestSM4 {
	public static void main(String[] args) throws Exception{
		ConsoleLogger.isDebug = true;
		testSM4ECB();
	}
	
	
	private static void testSM4ECB() throws Exception{
		SecureRandom sr = new SecureRandom();
		byte[] key = new byte[16];
		sr.nextBytes(key);
		ConsoleLogger.logBinary("key", key);
		String ts = "12345678";
		byte[] src = ts.getBytes();

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		SM4ECB encrypt = new SM4ECB(SM4ECB.ENC_MOD);
		encrypt.init(key);
		// The full ciphertext is the update output followed by the doFinal output, so both are
		// collected in that order.
		byte[] ct = encrypt.update(src);
		baos.write(ct);
		
		ct = encrypt.doFinal();
		baos.write(ct);
		
		ConsoleLogger.logBinary("cipher1", baos.toByteArray());
		
		ct = SM4.sm4_ecb_encrypt(src, key);
		ConsoleLogger.logBinary("cipher2", ct);
		ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
		SM4ECB decrypt = new SM4ECB(SM4ECB.DEC_MOD);
		decrypt.init(key);
		byte[] pt = decrypt.update(ct);
		baos2.write(pt);
		
		pt = decrypt.doFinal();
		baos2.write(pt);
		
		pt = baos2.toByteArray();
		ConsoleLogger.logString(new String(pt));
		
	}


	
}
