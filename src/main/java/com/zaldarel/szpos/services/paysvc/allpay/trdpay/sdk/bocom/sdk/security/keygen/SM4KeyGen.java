/*
 * Generates a random 128-bit SM4 key through the Bouncy Castle provider and returns it
 * Base64-encoded. main writes the key to SM4Key.txt in the working directory and prints any
 * failure instead of rethrowing it.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.keygen;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.Base64;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM4密钥生成类
 */
public class SM4KeyGen {

	private final static int SM4_KEY_SIZE = 128;

	/**
	 * 获取随机密钥
	 */
	public static String getKey() {
		KeyGenerator keyGen;
		try {
			// A provider instance is passed directly, so SM4 resolves without registering Bouncy
			// Castle globally. 128 bits gives 16 raw key bytes before encoding.
			keyGen = KeyGenerator.getInstance("SM4", new BouncyCastleProvider());
			keyGen.init(SM4_KEY_SIZE);
			SecretKey secretKey = keyGen.generateKey();

			return Base64.encode(secretKey.getEncoded());
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("生成SM4密钥失败！", e);
		}
	}

	/**
	 * FileWriter replaces any existing file, which then holds only the key text with no trailing
	 * newline.
	 */
	public static void saveKey(String filePath, String base64Key) throws IOException {
		BufferedWriter bw = new BufferedWriter(new FileWriter(filePath));
		try {
			bw.write(base64Key);
			bw.close();
		} catch (IOException e) {
			throw new RuntimeException("密钥读取失败", e);
		} finally {
			bw.close();
		}
	}

	public static void main(String[] args) {
		try {
			saveKey("SM4Key.txt", getKey());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
