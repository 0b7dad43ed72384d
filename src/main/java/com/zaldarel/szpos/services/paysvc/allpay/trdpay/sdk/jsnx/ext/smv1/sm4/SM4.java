package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.smv1.sm4;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.smv1.common.StringUtil;

/**
 * SM4 安全国密算法（对称）
 * 1. 密钥和加密解密要使用同一个
 * 2. IV 可以为空，为空时使用 ECB 模式，否则使用 CBC 模式
 */
public class SM4 {
    private byte[] key; // 密钥
    private byte[] iv;  // 初始化向量 可以为空，为空时使用 ECB 模式，否则使用 CBC 模式

    public SM4(byte[] key) {
        this.key = key;
    }

    public SM4(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    /**
     * 字符串加密（默认不进行填充）
     */
    public String encrypt(String content) {
        return encrypt(content, false);
    }

    /**
     * 字符串加密
     *
     * @param padding true 表示使用 PKCS5Padding 填充；
     *                false 表示进行不进行填充
     */
    public String encrypt(String content, boolean padding) {
        return iv != null ? encryptCBC(content, padding) : encryptECB(content, padding);
    }

    /**
     * 字符串加密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 不填充
     */
    public String encryptCBC(String content) {
        return encryptCBC(content, false);
    }


    /**
     * 字符串加密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public String encryptCBC(String content, boolean padding) {
        return StringUtil.toHexString(encryptCBC(content.getBytes(), padding));
    }

    /**
     * 字节数组加密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public byte[] encryptCBC(byte[] content, boolean padding) {
        return process(content, true, padding, false);
    }

    /**
     * 字符串加密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 不填充
     */
    public String encryptECB(String content) {
        return encryptECB(content, false);
    }

    /**
     * 字符串加密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public String encryptECB(String content, boolean padding) {
        return StringUtil.toHexString(encryptECB(content.getBytes(), padding));
    }

    /**
     * 字节数组加密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public byte[] encryptECB(byte[] content, boolean padding) {
        return process(content, true, padding, true);
    }

    /**
     * 字符串解密
     *
     * @param content HEX 格式的字符串
     */
    public String decrypt(String content) {
        return decrypt(content, false);
    }

    /**
     * 字符串解密
     *
     * @param content HEX 格式的字符串
     */
    public String decrypt(String content, boolean padding) {
        return iv != null ? decryptCBC(content, padding) : decryptECB(content, padding);
    }

    /**
     * 字符串解密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 不填充
     *
     * @param content HEX 格式的字符串
     */
    public String decryptCBC(String content) {
        return decryptCBC(content, false);
    }

    /**
     * 字符串解密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     *
     * @param content HEX 格式的字符串
     */
    public String decryptCBC(String content, boolean padding) {
        return new String(decryptCBC(StringUtil.fromHexString(content), padding));
    }

    /**
     * 字节数组解密 CBC 模式
     * 1.加密算法 SM4
     * 2.分组模式 CBC
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public byte[] decryptCBC(byte[] content, boolean padding) {
        return process(content, false, padding, false);
    }

    /**
     * int 数组转字节数据
     */
    private byte[] key2Bytes(int[] key) {
        byte[] ret = new byte[16];
        for (int i = 0; i < 4; i++) {

            for (int j = 0; j < 4; j++) {
                ret[i * 4 + j] = (byte) ((key[i] >> ((3 - j) * 8)) & 0xFF);
            }
        }
        return ret;
    }

    /**
     * 字符串解密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 不填充
     *
     * @param content HEX 格式的字符串
     */
    public String decryptECB(String content) {
        return decryptECB(content, false);
    }

    /**
     * 字符串解密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     *
     * @param content HEX 格式的字符串
     */
    public String decryptECB(String content, boolean padding) {
        return new String(decryptECB(StringUtil.fromHexString(content), padding));
    }

    /**
     * 字节数组解密 ECB 模式
     * 1.加密算法 SM4
     * 2.分组模式 ECB
     * 3.分组填充方式 PKCS5Padding（padding 为 true 时）
     */
    public byte[] decryptECB(byte[] content, boolean padding) {
        return process(content, false, padding, true);
    }


    private byte[] process(byte[] content, boolean forEncryption, boolean padding, boolean ecb){
        if(forEncryption){// 加密前需要填充
            content = padding(content, true, padding);
        }

        SM4Engine engine = new SM4Engine();
        engine.init(forEncryption, key);/*密钥扩展*/

        byte[] out = new byte[content.length];

        byte[] result;
        if (ecb){ // ECB 模式
            result = ecbProcess(engine, content, out);
        }else{ // 默认 CBC 模式
            result = cbcProcess(engine, content, out, forEncryption);
        }
        if(!forEncryption){ // 解密后需要去除填充
            result = padding(result, false, padding);
        }
        return result;
    }


    /**
     * ECB 模式处理
     */
    private byte[] ecbProcess(SM4Engine engine, byte[] content, byte[] out) {
        int offset = 0;
        int len = content.length;
        while (len > 0) {/*SM4 每次处理 16 字节的分组*/
            engine.processBlock(content, offset, out, offset);
            offset += 16;
            len -= 16;
        }
        return out;
    }

    /**
     * CBC 模式处理
     */
    private byte[] cbcProcess(SM4Engine engine, byte[] content, byte[] out, boolean forEncryption) {
        int offset = 0;
        int len = content.length;

        byte[] pre_block = new byte[16];
        System.arraycopy(this.iv, 0, pre_block, 0, 16); /*初始化为 IV */


        if (!forEncryption) { // 解密时
            byte[] tmp_block = new byte[16]; /*保存本次输入的密文，用于下一组异或*/
            byte[] tmp_pre_block = new byte[16]; /*与 pre_block、tmp_block 轮换使用，避免重复分配*/
            while (len > 0) {
                if (len >= 16) { //最后一组可能是不完整的，不读入
                    System.arraycopy(content, offset, tmp_block, 0, 16);
                }
                /*SM4 每次处理 16 字节的分组*/
                engine.processBlock(content, offset, out, offset);
                /*与上一组密文（首组为 IV）进行异或*/
                for (int i = 0; i < 16; i++) {
                    out[offset + i] ^= pre_block[i];
                }
                offset += 16;
                len -= 16;
                pre_block = tmp_block;
                tmp_block = tmp_pre_block;
                tmp_pre_block = pre_block;
            }
        } else { // 加密时
            while (len > 0) {
                for (int i = 0; i < 16; i++) { //进行异或操作
                    pre_block[i] ^= content[offset + i];
                }
                /*SM4 每次处理 16 字节的分组*/
                engine.processBlock(pre_block, 0, out, offset);
                System.arraycopy(out, offset, pre_block, 0, 16); /*将输出保存起来，用于下次异或*/
                offset += 16;
                len -= 16;
            }
        }
        return out;
    }



    /**
     * 根据情况对缓冲区数组进行填充或去除填充
     *
     * @param input       源数组
     * @param forEncrypt  是否为加密
     * @param paddingFlag true表示需进行填充，false表示不进行填充
     */
    private byte[] padding(byte[] input, boolean forEncrypt, boolean paddingFlag) {
        if (paddingFlag) {
            return padding(input, forEncrypt);
        } else {
            return input;
        }
    }

    /**
     * 加密数据填充或解密后的去填充
     *
     * @param input      源数组
     * @param forEncrypt 是否为加密
     */
    private byte[] padding(byte[] input, boolean forEncrypt) {
        if (input == null) {
            return null;
        }

        byte[] ret;
        if (forEncrypt) {
            // 判断填充长度
            int p = 16 - input.length % 16;
            // 根据填充长度创建填充后的数组
            ret = new byte[input.length + p];
            System.arraycopy(input, 0, ret, 0, input.length);

            for (int i = 0; i < p; i++) {
                ret[input.length + i] = (byte) p;
            }
        } else {
            byte p = input[input.length - 1];

            ret = new byte[input.length - p];
            System.arraycopy(input, 0, ret, 0, input.length - p);
        }
        return ret;
    }
}
