/*
 * Creates SM2 key pairs on the sm2p256v1 curve through the Bouncy Castle EC provider and converts
 * keys to and from hex. main opens sm2key.pri and sm2key.pub and hands both streams to
 * genSm2WithoutNewline. That method generates one pair and hex-encodes the private scalar and the
 * uncompressed public point. It writes each key as a single unbroken hex string, and the save
 * methods close the streams they are given. getPublicKey(byte[]) and getPrivateKey(byte[]) rebuild
 * key objects from that same hex form.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.keygen;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt.impl.AESCryptor;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.jce.spec.ECPrivateKeySpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;
import org.bouncycastle.util.encoders.Hex;

public class SM2KeyGen{

	/**
	 * 公钥存放文件名称
	 */
	private final static String PUBLIC_KEY = "sm2key.pub";

	/**
	 * 私钥存放文件名称
	 */
	private final static String PRIVATE_KEY = "sm2key.pri";

	private final static String WARNNING = "failed to generate key.";

	public static void main(String[] args) throws Exception {
		OutputStream privateOutputStream = null;
		OutputStream publicOutputStream = null;

		try {
			privateOutputStream = new FileOutputStream(PRIVATE_KEY);
			publicOutputStream = new FileOutputStream(PUBLIC_KEY);
			
			//存储时保存成无换行符的格式
			genSm2WithoutNewline(privateOutputStream,publicOutputStream);
		} catch (Exception ex) {
			throw new Exception(WARNNING, ex);
		}
	}

	/**
	 * 生成SM2格式公私钥文件方法
	 */
	public static void genSm2WithoutNewline(final OutputStream privateOutputStream, final OutputStream publicOutputStream) throws Exception {
		// 私钥保存到文件,不加密
		KeyPair keys;
		keys = generateKeyPair();
		// Passing null for encryptKey skips AES encryption, so the private key file holds the
		// plain hex scalar.
		savePrivateKeyWithoutNewline(privateOutputStream, getPrivateKey(keys),null);
		savePublicKeyWithoutNewline(publicOutputStream, getPublicKey(keys));
	}


	/**
	 * When encryptKey is non-null, the bytes are encrypted with AESCryptor before writing, using
	 * encryptKey as key text in UTF-8. The stream is flushed and closed in finally even if writing
	 * fails, so the caller must not use it afterwards.
	 */
	protected static void savePrivateKeyWithoutNewline(final OutputStream output, final byte[] privateKey,String encryptKey)
	        throws Exception {
	    try {
	    	byte[] newPrivateKey=privateKey;
	    	if( encryptKey != null )
		        newPrivateKey=new AESCryptor().encrypt(privateKey, encryptKey, "UTF-8");
		    output.write(newPrivateKey);
	    } finally {
	        output.flush();
	        output.close();
	    }
	}

	 protected static void savePublicKeyWithoutNewline(final OutputStream output, final byte[] publicKey)
		        throws Exception {
		    try {
		        output.write(publicKey);
		    } finally {
		        output.flush();
		        output.close();
		    }
		}

	/**
	 * 生成sm2公私钥
	 */
	public static KeyPair generateKeyPair() throws Exception {
		return genKey();
	}
	 
	private static KeyPair genKey() throws Exception {
		ECGenParameterSpec sm2Spec = new ECGenParameterSpec("sm2p256v1");
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC", new BouncyCastleProvider());
		kpg.initialize(sm2Spec);
		// Initialize secure random
		SecureRandom random = new SecureRandom();
		// This second initialize call, with an explicit SecureRandom, replaces the setup from the
		// call above and is the one that generation uses.
		kpg.initialize(sm2Spec, random);
		KeyPair keyPair = kpg.generateKeyPair();
		return keyPair;
	}
	public static String getPubKey(KeyPair keyPair) {
		BCECPublicKey p=(BCECPublicKey) keyPair.getPublic();
	    // Uncompressed encoding is the byte 04 followed by 32-byte X and Y coordinates, 65 bytes
	    // in all, so the result is 130 uppercase hex characters.
	    byte []uncompressstr=p.getQ().getEncoded(false);//可选取压缩或非压缩形式
	    String str = ByteUtils.toHexString(uncompressstr);
		return str.toUpperCase();
	}

	public static String getPriKey(KeyPair keyPair) {
		BCECPrivateKey p = (BCECPrivateKey) keyPair.getPrivate();
		// BigInteger.toByteArray gives minimal two's-complement bytes, so the length varies. A
		// scalar with its top bit set gains a leading zero byte (33 bytes, 66 hex characters), and
		// one with leading zero bytes comes out shorter than 32 bytes.
		byte []uncompressstr = p.getD().toByteArray();
	    String str = ByteUtils.toHexString(uncompressstr);
		return str.toUpperCase();
	}

	public static byte[] getPublicKey(KeyPair keyPair) {
		BCECPublicKey p = (BCECPublicKey) keyPair.getPublic();
	    byte []uncompressstr = p.getQ().getEncoded(false);//可选取压缩或非压缩形式
	    // Hex.encode returns the lowercase hex digits as ASCII bytes. This is exactly what the
	    // save methods write and what getPublicKey(byte[]) expects back.
	    return Hex.encode(uncompressstr);
	}

	public static byte[] getPrivateKey(KeyPair keyPair) {
		BCECPrivateKey p = (BCECPrivateKey) keyPair.getPrivate();
		byte[] uncompressstr = p.getD().toByteArray();
		return Hex.encode(uncompressstr);
	}

	public static PublicKey getPublicKey(final byte[] publicKey) throws Exception {
		X9ECParameters x9ECParameters = GMNamedCurves.getByName("sm2p256v1");
		ECParameterSpec ecDomain = new ECParameterSpec(x9ECParameters.getCurve(), x9ECParameters.getG(),
				x9ECParameters.getN(), x9ECParameters.getH());
		// decodePoint accepts both compressed and uncompressed encodings, so the 65-byte form from
		// getPublicKey(KeyPair) decodes directly.
		ECPoint q = x9ECParameters.getCurve().decodePoint(Hex.decode(publicKey));
		ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(q, ecDomain);
		PublicKey pk = KeyFactory.getInstance("EC", new BouncyCastleProvider()).generatePublic(publicKeySpec);
		return pk;
	}

	public static PrivateKey getPrivateKey(final byte[] privateKey) throws Exception {
		X9ECParameters x9ECParameters = GMNamedCurves.getByName("sm2p256v1");
		ECParameterSpec ecDomain = new ECParameterSpec(x9ECParameters.getCurve(), x9ECParameters.getG(),
				x9ECParameters.getN(), x9ECParameters.getH());
		// The decoded bytes are read as a signed two's-complement number, matching the toByteArray
		// form written by getPrivateKey(KeyPair). The extra leading zero byte keeps a scalar with
		// its high bit set positive.
		BigInteger d = new BigInteger(Hex.decode(privateKey));
		ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(d, ecDomain);
		PrivateKey pk = KeyFactory.getInstance("EC", new BouncyCastleProvider()).generatePrivate(privateKeySpec);
		return pk;
	}

}
