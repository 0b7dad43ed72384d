/*
 * Encrypts strings with an AES cipher built from a fixed key and IV, stores the hex ciphertext in
 * files, and reads such files back into a Props configuration. encrypt applies the cipher twice
 * and hex-encodes the result, decrypt removes both layers, and getSecretProp reads a file,
 * decrypts it and parses the plaintext as properties. Each call builds a fresh AES instance.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.util;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.file.FileWriter;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;
import cn.hutool.setting.dialect.Props;

import java.io.FileInputStream;
import java.nio.charset.Charset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 此类用来生成不能直接暴露的私密数据
 */
public class SecretBuildUtil {
    private static final Logger log = LoggerFactory.getLogger(SecretBuildUtil.class);
    static Charset charset = CharsetUtil.CHARSET_UTF_8;

    /**
     * 不对外提供, 用于加解密私密数据文件
     */
    private static AES aes() {
        byte[] key = "<AES_KEY_16BYTE>".getBytes(CharsetUtil.CHARSET_UTF_8); // 16位

        byte[] iv =  "<AES_IV_16BYTES>".getBytes(CharsetUtil.CHARSET_UTF_8); // 偏转向量: 16位

        // Encryption and decryption both get their cipher here, so the two directions always share
        // one key, IV, mode and padding.
        AES aes = new AES(Mode.CTS, Padding.PKCS5Padding, key, iv);
        return aes;
    }
    /**
     * 根据明文直接加密
     *
     * @param plainText 明文
     * @return HEX 格式的密文
     */
    public static String encrypt(String plainText) {
        AES aes = aes();
        // The plaintext is encrypted, the resulting ciphertext bytes are encrypted again, and only
        // the outer result is hex-encoded.
        String encryptBase64 = aes.encryptHex(aes.encrypt(plainText));
        return encryptBase64;
    }

    /**
     * 根据密文直接解密
     *
     * @param encryptText 密文
     * @return 明文
     */
    public static String decrypt(String encryptText) {
        AES aes = aes();
        // The inner call parses the string and removes the outer layer, the outer call removes the
        // inner layer, and the bytes are then decoded as UTF-8.
        String decryptBase64 = StrUtil.str(aes.decrypt(aes.decrypt(encryptText)), charset);
        return decryptBase64;
    }

    /**
     * 根据明文生成密文到文件 需要先进行 (new File(filePath)) new FileWriter(file); 操作之后才能调用
     *
     * @param plainText 明文
     * @param fileWriter 文件
     * @return 是否成功
     */
    public static boolean encryptToFile (String plainText, FileWriter fileWriter) {
        String encryptText = SecretBuildUtil.encrypt(plainText);
        // Passing false overwrites rather than appends, so the file holds only this ciphertext.
        fileWriter.write(encryptText, false);
        return true;
    }

    /**
     * 根据密文文件路径，读取密文内容，进行解密，返回 Props 配置对象
     *
     * @param configPath 密文文件路径
     * @return 解密的配置
     */
    public static Props getSecretProp (String configPath){
        Props props = new Props();
        try {
            // 明文
            String plainText = SecretBuildUtil.decrypt(
                    IoUtil.read(new FileInputStream(configPath), charset)
            );

            props.load(IoUtil.toStream(plainText, charset));
        } catch (Exception e){
            log.error("getSecretProp fail: ", e);
            // Any read, decrypt or parse failure is logged with its stack trace and rethrown
            // unchecked, so no partly loaded Props is returned.
            throw new RuntimeException("配置文件加载异常:" + e.getMessage());
        }
        return props;
    }

}
