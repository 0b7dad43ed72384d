/*
 * Generates a random AES key with the JCE KeyGenerator and Base64-encodes it. main then writes
 * that text to AESKey.txt in the working directory. getKey and saveKey can also be called on their
 * own.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.keygen;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.Base64;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AESKeyGen {
	private static int keySize=256;
	public static void main(String[] args) {
		String base64Key = getKey(keySize);
		try {
			saveKey("AESKey.txt",base64Key);
		} catch (IOException e) {
			throw new RuntimeException("密钥保存失败", e);
		}
	}
	
	public static void saveKey(String filePath, String base64Key) throws IOException {
		BufferedWriter bw=new BufferedWriter(new FileWriter(filePath));
		try {
			bw.write(base64Key);
			bw.close();
		} catch (IOException e) {
			throw new RuntimeException("密钥读取失败", e);
		}finally {
			bw.close();
		}
	}
	/**
	 * 获取随机密钥
	 */
	public static String getKey(int keySize){
		// A nonzero size is stored in the shared static field, so it becomes the default for later
		// calls. Passing 0 reuses the last size set, which starts at 256 bits, giving 32 raw key
		// bytes.
		if (keySize!=0) {
			AESKeyGen.keySize = keySize;
		}
		KeyGenerator keyGen;
		try {
			keyGen = KeyGenerator.getInstance("AES");
			keyGen.init(AESKeyGen.keySize);
			SecretKey secretKey = keyGen.generateKey();
			return Base64.encode(secretKey.getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("密钥算法不存在", e);
		} 
	}
	
}
