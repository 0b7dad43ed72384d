/*
 * Holds a random value decoded from a gateway byte block. parse splits the block into a flag byte,
 * a length-prefixed random field and a length-prefixed envelope, and the getters return those
 * parts raw, as hex or as Base64. When the flag is not 0x01, the random field is plaintext and
 * moves into ran, leaving cipherRan null.
 */
package cn.com.brivotia.netsign.agent;

import cn.com.brivotia.netsign.base.util.Utils;
import cn.com.brivotia.netsign.crypto.util.Base64;

public class SecurityRandom{
	
	private byte isCipher;
	
	/**
	 * 随机数明文
	 */
	private byte[] ran;
	
	/**
	 * 随机数密文，未加密时为null
	 */
	private byte[] cipherRan;
	/**
	 * 信封格式的随机数
	 */
	private byte[] envelopeRan;
	
	void parse(byte[] in){
		if(in == null || in.length < 1 + 4)
			throw new IllegalArgumentException("random data too short");
		//parse isCipher
		isCipher = in[0];
		//parse cipherRan
		byte[] _len = new byte[4];
		System.arraycopy(in, 1, _len, 0, 4);
		int ran_len = Utils.generateInt(_len);
		// Each length is checked against the bytes that remain; e.g. 13 input bytes with a first
		// length of 4 leave room for a second length of exactly 0.
		if(ran_len < 0 || ran_len > in.length - 1 - 4 - 4)
			throw new IllegalArgumentException("invalid random length: " + ran_len);
		this.cipherRan = new byte[ran_len];
		System.arraycopy(in, 1+_len.length, cipherRan, 0, cipherRan.length);
		
		//parseEnvelop
		_len = new byte[4];
		System.arraycopy(in, 1+_len.length+cipherRan.length, _len, 0, 4);
		int evp_len = Utils.generateInt(_len);
		if(evp_len < 0 || evp_len > in.length - 1 - 4 - cipherRan.length - 4)
			throw new IllegalArgumentException("invalid envelope length: " + evp_len);
		this.envelopeRan = new byte[evp_len];
		System.arraycopy(in, 1+_len.length+cipherRan.length+_len.length, this.envelopeRan, 0, this.envelopeRan.length);
		//若没有加密.
		if(!isCipher()){
			this.ran = this.cipherRan;
			this.cipherRan = null;
		}
	}
	

	public boolean isCipher() {
		return this.isCipher == 0x01;
	}
	
	public byte[] getRandom(){
		return this.ran;
	}
	
	public String getHexRandom(){
		return Utils.toHexString(this.ran);
	}
	
	public byte[] getRandomCipher(){
		return this.cipherRan;
	}
	
	public byte[] getRandomEnvelope(){
		return this.envelopeRan;
	}
	
	public String getRandomCipherB64(){
		return Base64.encode(this.cipherRan);
	}
	
	public String getRandomEnvelopeB64(){
		return Base64.encode(this.envelopeRan);
	}
	
}
