package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.license;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.StrUtil;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2.SM4UtilV2;

import java.nio.charset.StandardCharsets;

public class LicenseParam {
    /**
     * 密钥 hex - base64
     */
    private String secretKey;
    /**
     * 向量 hex - base64
     */
    private String iv ;
    /**
     * 文件路径
     */

    public static String path = "config/client_license.ls";

    /**
     * 从内置串中拆分出密钥与向量
     */
    public LicenseParam() {
        String [] kivs = StrUtil.splitToArray("<SM4_KEY_HEX_BASE64>;<SM4_IV_HEX_BASE64>", ';');
        secretKey = kivs[0];
        iv = kivs[1];
    }

    /**
     * 私有方法，解密 base64 HexToByte
     * @param inputKey Base64 及 Hex 兼容处理
     */
    private byte[] getVal(String inputKey) {
        return HexUtil.decodeHex(Base64.decodeStr(inputKey));
    }


    /**
     * 加密 字符串 到 base64 密文
     * @param data 输入数据，如明文
     */
    public String encrypt(String data) throws Exception {
        //加密 base64
        return Base64.encode(SM4UtilV2.encrypt_Cbc_Padding(getVal(this.secretKey), getVal(this.iv), data.getBytes(StandardCharsets.UTF_8) ));
    }

    /**
     * 解密 base64 密文到 string
     */
    public String decrypt(String cipherText) throws Exception {
        //解密 base64
        return new String(SM4UtilV2.decrypt_Cbc_Padding(getVal(this.secretKey), getVal(this.iv),Base64.decode(cipherText.getBytes(StandardCharsets.UTF_8)) ),StandardCharsets.UTF_8);
    }

    /**
     * 获取授权文件路径
     */
    public String getPath() {
        return path;
    }
}
