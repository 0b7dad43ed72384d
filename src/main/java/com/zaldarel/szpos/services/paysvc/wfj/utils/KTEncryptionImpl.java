/*
 * Wraps a native encryption library through JNA: getInstance loads the library file at a given
 * path into the process and hands back one shared instance, and encrypt and decrypt pass text and
 * key to the native functions and turn the filled output buffer into a string.
 */
package com.zaldarel.szpos.services.paysvc.wfj.utils;

import com.zaldarel.szpos.utils.StrKit;
import com.sun.jna.Native;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KTEncryptionImpl {
    private final static Logger log = LoggerFactory.getLogger(KTEncryptionImpl.class);
    private static KTEncryptionImpl instance;
    private static String KTENCRYPTION_DLL_PATH;

    private KTEncryptionImpl() {
    }

    /**
     * Calls System.load only when no path is recorded yet or a different path is given; the same
     * instance is returned for every path.
     */
    public static synchronized KTEncryptionImpl getInstance(String dllPath) {
        if (StrKit.isEmpty(KTENCRYPTION_DLL_PATH) || StrKit.notEquals(KTENCRYPTION_DLL_PATH, dllPath)) {
            KTENCRYPTION_DLL_PATH = dllPath;
            System.load(dllPath);
        }
        if (instance == null)
            instance = new KTEncryptionImpl();
        return instance;
    }


    public String encrypt(String ciphertext, String key) {
        KTEncryption KTEncryption = Native.loadLibrary("KTEncryption", KTEncryption.class);
        // The native call writes into this 1024-byte buffer, and trim drops the unused zero bytes
        // because they sort below a space.
        byte[] encryptResult = new byte[1024];
        KTEncryption.encrypt(ciphertext, key, encryptResult);
        return new String(encryptResult).trim();
    }

    public String decrypt(String ciphertext, String key) {
        KTEncryption KTEncryption = Native.loadLibrary("KTEncryption", KTEncryption.class);
        byte[] decryptResult = new byte[1024];
        KTEncryption.decrypt(ciphertext, key, decryptResult);
        return new String(decryptResult).trim();
    }


}
