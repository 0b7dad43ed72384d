package com.zaldarel.szpos.services.crm.szcrm;

import com.zaldarel.szpos.utils.codec.BaseAES;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with zero padding (see BaseAES): the key is the shared secret, the IV the 16-character
 * salt of each call (MD5(api + timestamp + nonce), characters 8 to 23).
 */
public class AESEncoder extends BaseAES {
    public AESEncoder(String key, String salt) {
        keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        ivSpec = new IvParameterSpec(salt.getBytes(StandardCharsets.UTF_8));
    }
}
