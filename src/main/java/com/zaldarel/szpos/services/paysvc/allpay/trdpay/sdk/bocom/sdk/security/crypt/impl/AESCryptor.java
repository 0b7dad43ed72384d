/*
 * Encrypts and decrypts message bodies with AES in CBC mode and PKCS7 padding through Bouncy
 * Castle. Text becomes bytes in the given charset, and ciphertext travels as Base64 text. Both
 * string methods run through process, which builds a new cipher on every call, so calls share no
 * state. Any failure, such as a bad key length, an unknown charset or bad padding, comes back as a
 * RuntimeException wrapping the cause.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt.impl;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt.ApiCryptor;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.Base64;

import java.nio.charset.Charset;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * AES/CBC/PKCS7Padding（零 IV），与 SM4Cryptor 同一用法
 */
public class AESCryptor implements ApiCryptor {

    @Override
    public String encrypt(String plainText, String key, String inputCharset) {
        try {
            // Calls the byte[] overload, which wraps its own failures, so an error here arrives
            // wrapped twice.
            return Base64.encode(encrypt(plainText.getBytes(inputCharset), key, inputCharset));
        } catch (Exception e) {
            throw new RuntimeException("报文体加密失败", e);
        }
    }

    @Override
    public String decrypt(String cryptedText, String key, String inputCharset) {
        try {
            return new String(process(false, Base64.decode(cryptedText), key), Charset.forName(inputCharset));
        } catch (Exception e) {
            throw new RuntimeException("报文体加解密失败,密文:" + cryptedText, e);
        }
    }

    public byte[] encrypt(byte[] origBuff, String key, String inputCharset) {
        try {
            return process(true, origBuff, key);
        } catch (Exception e) {
            throw new RuntimeException("报文体加密失败", e);
        }
    }

    /**
     * The key string passes through Base64.decode, and AES accepts only 16, 24 or 32 key bytes;
     * any other length makes init throw. getOutputSize is just an upper bound, so the result is
     * cut to the bytes actually written. Encrypting 20 bytes gives 32, while 16 or 0 bytes gain a
     * full 16-byte padding block. Decrypting strips that padding.
     */
    private static byte[] process(boolean encrypt, byte[] in, String key) throws Exception {
        PaddedBufferedBlockCipher engine = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()), new PKCS7Padding());
        engine.init(encrypt, new KeyParameter(Base64.decode(key)));
        byte[] buff = new byte[engine.getOutputSize(in.length)];
        int off = engine.processBytes(in, 0, in.length, buff, 0);
        off += engine.doFinal(buff, off);
        byte[] out = new byte[off];
        System.arraycopy(buff, 0, out, 0, off);
        return out;
    }
}
