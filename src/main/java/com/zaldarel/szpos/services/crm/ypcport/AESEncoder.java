/*
 * Supplies the key and IV specs to BaseAES, which does the encoding; CrmProxy uses it to encrypt
 * request bodies and decrypt replies.
 */
package com.zaldarel.szpos.services.crm.ypcport;

import com.zaldarel.szpos.utils.codec.BaseAES;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncoder extends BaseAES {
    public AESEncoder(String key) {
        keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        ivSpec = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
    }
}
