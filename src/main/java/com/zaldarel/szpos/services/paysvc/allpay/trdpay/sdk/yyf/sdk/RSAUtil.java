/*
 * Encrypts a text body with an RSA public key supplied as a Base64 string and returns the
 * ciphertext Base64-encoded. encrypt decodes the key through getPublicKey, then splits the body
 * bytes into chunks and encrypts each chunk as its own RSA block, concatenating the results in
 * order.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.zaldarel.szpos.utils.codec.Base64;

public class RSAUtil {

    private static final Logger log = LoggerFactory.getLogger(RSAUtil.class);

    /**
     * Returns null instead of throwing when the key cannot be decoded or any encryption step
     * fails; the cause is only logged.
     */
    public static String encrypt(String publicKey, String body) {
        try {
            //init
            Cipher cipher = Cipher.getInstance("RSA");
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(publicKey));

            //encrypt data
            byte[] dataBytes = body.getBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(dataBytes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            // Input is read in chunks of at most 117 bytes, so a 250-byte body yields chunks of
            // 117, 117 and 16 bytes and three separately encrypted blocks.
            byte[] buf = new byte[117];
            int bufl;
            while ((bufl = bais.read(buf)) != -1) {
                byte[] block = null;

                // A short final chunk is copied into an exact-length array so doFinal does not
                // also encrypt leftover bytes from the previous read.
                if (117 == bufl) {
                    block = buf;
                } else {
                    block = new byte[bufl];
                    for (int i = 0; i < bufl; i++) {
                        block[i] = buf[i];
                    }
                }
                baos.write(cipher.doFinal(block));
            }

            //encode data
            return Base64Util.encode(baos.toByteArray());
        } catch (InvalidKeyException e) {
            log.error(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            log.error(e.getMessage());
        } catch (BadPaddingException e) {
            log.error(e.getMessage());
        } catch (Exception e) {
            log.error(e.getMessage());
        }
        return null;
    }

    /**
     * get public key
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] buffer = Base64.getDecoder().decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }
}
