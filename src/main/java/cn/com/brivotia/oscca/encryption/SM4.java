/*
 * Implements the SM4 key schedule and the 32-round transform on 16-byte blocks, with encryption
 * and decryption sharing one round function. sm4_key_exp turns a 16-byte key into 32 round keys,
 * which the caller keeps and passes to sm4_encrypt_rk or sm4_decrypt_rk for each block. Decryption
 * runs the same rounds with the round keys taken in reverse order. sm4_ecb_encrypt expands the
 * key, pads the input and encrypts it block by block in one static call.
 */
package cn.com.brivotia.oscca.encryption;

/**
 * SM4 block cipher (GB/T 32907) on 16-byte blocks with an expanded round key, which SM4ECB and
 * SM4CBC keep between calls. sm4_ecb_encrypt is the one-shot ECB form with PKCS#7 padding.
 */
public class SM4 {

	/**
	 * Byte substitution table that tau indexes with an unsigned byte, so it must hold 256 entries
	 * for every index from 0 to 255 to be valid.
	 */
	private static final byte[] SBOX = {
		(byte) 0xd6,(byte) 0x90,(byte) 0xe9,(byte) 0xfe,(byte) 0xcc,(byte) 0xe1,(byte) 0x3d,(byte) 0xb7,
		(byte) 0x16,(byte) 0xb6,(byte) 0x14,(byte) 0xc2,(byte) 0x28,(byte) 0xfb,(byte) 0x2c,(byte) 0x05,
		(byte) 0x2b,(byte) 0x67,(byte) 0x9a,(byte) 0x76,(byte) 0x2a,(byte) 0xbe,(byte) 0x04,(byte) 0xc3,
		(byte) 0xaa,(byte) 0x44,(byte) 0x13,(byte) 0x26,(byte) 0x49,(byte) 0x86,(byte) 0x06,(byte) 0x99,
		(byte) 0x9c,(byte) 0x42,(byte) 0x50,(byte) 0xf4,(byte) 0x91,(byte) 0xef,(byte) 0x98,(byte) 0x7a,
		(byte) 0x33,(byte) 0x54,(byte) 0x0b,(byte) 0x43,(byte) 0xed,(byte) 0xcf,(byte) 0xac,(byte) 0x62,
		(byte) 0xe4,(byte) 0xb3,(byte) 0x1c,(byte) 0xa9,(byte) 0xc9,(byte) 0x08,(byte) 0xe8,(byte) 0x95,
		(byte) 0x80,(byte) 0xdf,(byte) 0x94,(byte) 0xfa,(byte) 0x75,(byte) 0x8f,(byte) 0x3f,(byte) 0xa6,
		(byte) 0x47,(byte) 0x07,(byte) 0xa7,(byte) 0xfc,(byte) 0xf3,(byte) 0x73,(byte) 0x17,(byte) 0xba,
		(byte) 0x83,(byte) 0x59,(byte) 0x3c,(byte) 0x19,(byte) 0xe6,(byte) 0x85,(byte) 0x4f,(byte) 0xa8,
		(byte) 0x68,(byte) 0x6b,(byte) 0x81,(byte) 0xb2,(byte) 0x71,(byte) 0x64,(byte) 0xda,(byte) 0x8b,
		(byte) 0xf8,(byte) 0xeb,(byte) 0x0f,(byte) 0x4b,(byte) 0x70,(byte) 0x56,(byte) 0x9d,(byte) 0x35,
		(byte) 0x1e,(byte) 0x24,(byte) 0x0e,(byte) 0x5e,(byte) 0x63,(byte) 0x58,(byte) 0xd1,(byte) 0xa2,
		(byte) 0x25,(byte) 0x22,(byte) 0x7c,(byte) 0x3b,(byte) 0x01,(byte) 0x21,(byte) 0x78,(byte) 0x87,
		(byte) 0xd4,(byte) 0x00,(byte) 0x46,(byte) 0x57,(byte) 0x9f,(byte) 0xd3,(byte) 0x27,(byte) 0x52,
		(byte) 0x4c,(byte) 0x36,(byte) 0x02,(byte) 0xe7,(byte) 0xa0,(byte) 0xc4,(byte) 0xc8,(byte) 0x9e,
		(byte) 0xea,(byte) 0xbf,(byte) 0x8a,(byte) 0xd2,(byte) 0x40,(byte) 0xc7,(byte) 0x38,(byte) 0xb5,
		(byte) 0xa3,(byte) 0xf7,(byte) 0xf2,(byte) 0xce,(byte) 0xf9,(byte) 0x61,(byte) 0x15,(byte) 0xa1,
		(byte) 0xe0,(byte) 0xae,(byte) 0x5d,(byte) 0xa4,(byte) 0x9b,(byte) 0x34,(byte) 0x1a,(byte) 0x55,
		(byte) 0xad,(byte) 0x93,(byte) 0x32,(byte) 0x30,(byte) 0xf5,(byte) 0x8c,(byte) 0xb1,(byte) 0xe3,
		(byte) 0x1d,(byte) 0xf6,(byte) 0xe2,(byte) 0x2e,(byte) 0x82,(byte) 0x66,(byte) 0xca,(byte) 0x60,
		(byte) 0xc0,(byte) 0x29,(byte) 0x23,(byte) 0xab,(byte) 0x0d,(byte) 0x53,(byte) 0x4e,(byte) 0x6f,
		(byte) 0xd5,(byte) 0xdb,(byte) 0x37,(byte) 0x45,(byte) 0xde,(byte) 0xfd,(byte) 0x8e,(byte) 0x2f,
		(byte) 0x03,(byte) 0xff,(byte) 0x6a,(byte) 0x72,(byte) 0x6d,(byte) 0x6c,(byte) 0x5b,(byte) 0x51,
		(byte) 0x8d,(byte) 0x1b,(byte) 0xaf,(byte) 0x92,(byte) 0xbb,(byte) 0xdd,(byte) 0xbc,(byte) 0x7f,
		(byte) 0x11,(byte) 0xd9,(byte) 0x5c,(byte) 0x41,(byte) 0x1f,(byte) 0x10,(byte) 0x5a,(byte) 0xd8,
		(byte) 0x0a,(byte) 0xc1,(byte) 0x31,(byte) 0x88,(byte) 0xa5,(byte) 0xcd,(byte) 0x7b,(byte) 0xbd,
		(byte) 0x2d,(byte) 0x74,(byte) 0xd0,(byte) 0x12,(byte) 0xb8,(byte) 0xe5,(byte) 0xb4,(byte) 0xb0,
		(byte) 0x89,(byte) 0x69,(byte) 0x97,(byte) 0x4a,(byte) 0x0c,(byte) 0x96,(byte) 0x77,(byte) 0x7e,
		(byte) 0x65,(byte) 0xb9,(byte) 0xf1,(byte) 0x09,(byte) 0xc5,(byte) 0x6e,(byte) 0xc6,(byte) 0x84,
		(byte) 0x18,(byte) 0xf0,(byte) 0x7d,(byte) 0xec,(byte) 0x3a,(byte) 0xdc,(byte) 0x4d,(byte) 0x20,
		(byte) 0x79,(byte) 0xee,(byte) 0x5f,(byte) 0x3e,(byte) 0xd7,(byte) 0xcb,(byte) 0x39,(byte) 0x48,
		
	};

	/**
	 * One constant per key-expansion round, used as CK[i] in round i, so it needs 32 entries.
	 */
	private static final int[] CK = {
		0x00070e15,0x1c232a31,0x383f464d,0x545b6269,
		0x70777e85,0x8c939aa1,0xa8afb6bd,0xc4cbd2d9,
		0xe0e7eef5,0xfc030a11,0x181f262d,0x343b4249,
		0x50575e65,0x6c737a81,0x888f969d,0xa4abb2b9,
		0xc0c7ced5,0xdce3eaf1,0xf8ff060d,0x141b2229,
		0x30373e45,0x4c535a61,0x686f767d,0x848b9299,
		0xa0a7aeb5,0xbcc3cad1,0xd8dfe6ed,0xf4fb0209,
		0x10171e25,0x2c333a41,0x484f565d,0x646b7279,
		
	};

	/**
	 * Mixed into the four key words with XOR before the key-expansion rounds begin.
	 */
	private static final int[] FK = {
		0xa3b1bac6,0x56aa3350,0x677d9197,0xb27022dc,
		
	};

	/**
	 * Replaces each of the four bytes of a 32-bit word through SBOX on its own; the & 0xff masks
	 * turn signed bytes into indexes from 0 to 255.
	 */
	private static int tau(int a) {
		return ((SBOX[(a >>> 24) & 0xff] & 0xff) << 24) | ((SBOX[(a >>> 16) & 0xff] & 0xff) << 16)
				| ((SBOX[(a >>> 8) & 0xff] & 0xff) << 8) | (SBOX[a & 0xff] & 0xff);
	}

	private static int getInt(byte[] b, int off) {
		return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
	}

	private static void putInt(int v, byte[] b, int off) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	/** Expands a 16-byte key into the 32 round keys. */
	public void sm4_key_exp(byte[] key, int[] rk) {
		// Working key state; each round shifts it left by one word and appends the new round key.
		int[] k = new int[4];
		for (int i = 0; i < 4; i++) {
			k[i] = getInt(key, i * 4) ^ FK[i];
		}
		for (int i = 0; i < 32; i++) {
			int t = tau(k[1] ^ k[2] ^ k[3] ^ CK[i]);
			// The key-expansion linear step rotates by 13 and 23, unlike the rotations by 2, 10,
			// 18 and 24 used on data blocks.
			int r = k[0] ^ t ^ Integer.rotateLeft(t, 13) ^ Integer.rotateLeft(t, 23);
			rk[i] = r;
			k[0] = k[1];
			k[1] = k[2];
			k[2] = k[3];
			k[3] = r;
		}
	}

	private static void crypt(byte[] in, int[] rk, byte[] out, boolean decrypt) {
		// All 16 input bytes are read into locals before any output is written, which is why in
		// and out may be the same array.
		int x0 = getInt(in, 0), x1 = getInt(in, 4), x2 = getInt(in, 8), x3 = getInt(in, 12);
		for (int i = 0; i < 32; i++) {
			// Decryption walks the round keys from rk[31] down to rk[0]; in that order the same
			// rounds undo encryption.
			int t = tau(x1 ^ x2 ^ x3 ^ rk[decrypt ? 31 - i : i]);
			int x4 = x0 ^ t ^ Integer.rotateLeft(t, 2) ^ Integer.rotateLeft(t, 10) ^ Integer.rotateLeft(t, 18)
					^ Integer.rotateLeft(t, 24);
			x0 = x1;
			x1 = x2;
			x2 = x3;
			x3 = x4;
		}
		// Output words are written in reverse order, x3 first; this final swap is part of the
		// transform and is needed for decryption to invert encryption.
		putInt(x3, out, 0);
		putInt(x2, out, 4);
		putInt(x1, out, 8);
		putInt(x0, out, 12);
	}

	/** Encrypts one block; in and out may be the same array. */
	public void sm4_encrypt_rk(byte[] in, int[] rk, byte[] out) {
		crypt(in, rk, out, false);
	}

	/** Decrypts one block; in and out may be the same array. */
	public void sm4_decrypt_rk(byte[] in, int[] rk, byte[] out) {
		crypt(in, rk, out, true);
	}

	/** ECB encryption of the whole input with PKCS#7 padding. */
	public static byte[] sm4_ecb_encrypt(byte[] input, byte[] key) {
		// The key must hold at least 16 bytes, and only the first 16 are read.
		int[] rk = new int[32];
		new SM4().sm4_key_exp(key, rk);
		// Padding is always added: a 20-byte input gets pad 12 and becomes 32 bytes, while a
		// 16-byte or empty input gets a full extra block of value 16.
		int pad = 16 - input.length % 16;
		byte[] out = new byte[input.length + pad];
		System.arraycopy(input, 0, out, 0, input.length);
		for (int i = input.length; i < out.length; i++) {
			out[i] = (byte) pad;
		}
		byte[] block = new byte[16];
		// Each 16-byte block is encrypted on its own with the same round keys, so equal plaintext
		// blocks give equal ciphertext blocks.
		for (int off = 0; off < out.length; off += 16) {
			System.arraycopy(out, off, block, 0, 16);
			crypt(block, rk, block, false);
			System.arraycopy(block, 0, out, off, 16);
		}
		return out;
	}
}
