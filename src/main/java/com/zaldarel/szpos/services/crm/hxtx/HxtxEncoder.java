/*
 * Encrypts outgoing text with an RSA public key, and encrypts or decrypts messages with a two-key
 * Triple DES key, writing all ciphertext as uppercase hex. The constructor builds the RSA key from
 * decimal modulus and exponent strings, initialises one shared RSA Cipher, and derives the DESede
 * key from the session key string. RSA encryption splits the text into chunks that fit one PKCS#1
 * block and joins the hex of each chunk. Triple DES output leaves out the final padding block, and
 * decryption rebuilds that block with getAdd before decrypting. The other helpers convert between
 * bytes, hex and BCD, or split strings and arrays into fixed-size pieces.
 */
package com.zaldarel.szpos.services.crm.hxtx;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 海信天下加解密算法
 */
public class HxtxEncoder {
    private final String RSA_ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of every block, which is why encodeByPublicKey subtracts
     * 11 from the modulus size.
     */
    private final String CIPHER_RSA = "RSA/ECB/PKCS1Padding";
    /**
     * With no mode or padding given, the standard JCE provider treats DESede as ECB with PKCS5
     * padding, so each 8-byte block is encrypted on its own and a padding block is always added.
     */
    private final String ALGORITHM = "DESede";
    /**
     * Used only to decode decrypted text; encrypt3Des names GBK directly.
     */
    private final String CHARSET = "GBK";
    // 公钥
    private RSAPublicKey publicKey;
    /**
     * Initialised once for encryption and reused by every encodeByPublicKey call; each doFinal
     * resets it to that state.
     */
    private Cipher cipher;
    // 通话秘钥
    private String privateKey;
    /**
     * 24-byte DESede key shared by encrypt3Des and decode3Des.
     */
    private final SecretKey key;

    /**
     * Any algorithm or key failure becomes a RuntimeException that keeps only the original
     * message.
     */
    public HxtxEncoder(String modulus, String exponent, String privateKey) {
        BigInteger bigIntegerModulus = null;
        BigInteger bigIntegerPublicExponent = null;
        try {
            // BigInteger(String) parses base 10, so the modulus and exponent must be decimal text,
            // not hex.
            bigIntegerModulus = new BigInteger(modulus);
            bigIntegerPublicExponent = new BigInteger(exponent);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(bigIntegerModulus, bigIntegerPublicExponent);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
            this.publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
            this.cipher = Cipher.getInstance(CIPHER_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, this.publicKey);

            this.privateKey = privateKey;
            // Takes the key's first 24 bytes in the platform default charset, padding with zeros
            // if it is shorter.
            byte[] arr = Arrays.copyOf(privateKey.getBytes(), 24);
            // 拷贝起始位置
            int k = 16;
            // Overwrites bytes 16 to 23 with bytes 0 to 7, so the third DES subkey equals the
            // first (two-key Triple DES).
            for (int x = 0; x < 8; x++) {
                arr[k] = arr[x];
                k++;
            }
            key = new SecretKeySpec(arr, ALGORITHM);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException e) {
            throw new RuntimeException("初始化海信天下解码器失败：" + e.getMessage());
        } catch (InvalidKeyException e) {
            throw new RuntimeException("初始化海信天下解码器失败：" + e.getMessage());
        }
    }

    /**
     * 公钥加密：分段->rsa->hex文本
     *
     * @param plainText 待加密的明文
     * @return 加密后的hex文本
     * @throws RuntimeException
     */
    public String encodeByPublicKey(String plainText) throws RuntimeException {
        try {
            // For a 1024-bit modulus this is 128 - 11 = 117 plaintext bytes per RSA block.
            int blockSize = publicKey.getModulus().bitLength() / 8 - 11;
            String[] splits = splitByBytes(plainText, blockSize);

            String resultStr = "";
            for (String val : splits) {
                // Each chunk encrypts to one full modulus-sized block, so a 1024-bit key gives 256
                // hex characters per chunk.
                byte[] encryptedValue = cipher.doFinal(val.getBytes());
                resultStr += bcd2Str(encryptedValue);
            }
            return resultStr;
        } catch (Exception e) {
            throw new RuntimeException("RAS加解密失败：" + e.getMessage());
        }
    }

    /**
     * Greedily grows each piece one code point at a time while its default-charset byte length
     * stays within maxBytes, so multibyte characters and surrogate pairs are never split. A single
     * code point is always taken even if it alone exceeds maxBytes, and an empty string gives an
     * empty array.
     */
    private String[] splitByBytes(String str, int maxBytes) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        while (start < str.length()) {
            int end = start + Character.charCount(str.codePointAt(start));
            while (end < str.length()) {
                int next = end + Character.charCount(str.codePointAt(end));
                if (str.substring(start, next).getBytes().length > maxBytes) {
                    break;
                }
                end = next;
            }
            parts.add(str.substring(start, end));
            start = end;
        }
        return parts.toArray(new String[0]);
    }

    /**
     * 3des加密
     * @param plainText 待加密的明文
     * @return 加好密的hex文本
     * @throws UnsupportedEncodingException
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public String encrypt3Des(String plainText)
            throws UnsupportedEncodingException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        // Eight trailing spaces are appended before encryption.
        plainText = plainText + "        ";
        byte[] bytes = plainText.getBytes("GBK");
        // Zero-fills up to the next multiple of 16 bytes: 11 bytes ("abc" plus eight spaces)
        // become 16.
        byte[] bs = Arrays.copyOf(bytes, (bytes.length / 16 + 1) * 16);
        Cipher c3des = Cipher.getInstance("DESede");
        c3des.init(Cipher.ENCRYPT_MODE, key);
        // Because the input is already a multiple of 8, PKCS5 adds a whole extra block: 16 bytes
        // in gives 24 bytes out.
        byte[] cipherText = c3des.doFinal(bs);
        String hexStr = byte2hex(cipherText);
        // Keeps (length/8+1)*16 hex characters and drops the rest, including the padding block;
        // for 11 bytes that is 32 of the 48 characters.
        String resultStr = hexStr.substring(0, (bytes.length / 8 + 1) * 16);
        return resultStr;
    }

    /**
     * 3des解密
     * @param encryptedValue 输入的hex文本
     * @return 原始明文
     * @throws RuntimeException
     */
    public String decode3Des(String encryptedValue) throws RuntimeException {
        try {
            // Rebuilds the hex of the dropped padding block so that doFinal finds valid PKCS5
            // padding; this relies on ECB, where that block's ciphertext does not depend on its
            // position.
            String zero = getAdd(encryptedValue.length(), privateKey);
            encryptedValue += zero;
            Cipher c1 = Cipher.getInstance(ALGORITHM);
            c1.init(Cipher.DECRYPT_MODE, key);
            byte[] s = hex2byte(encryptedValue);
            // Removes the PKCS5 padding but leaves in place the zero fill that encrypt3Des added.
            byte[] decryptedValue = c1.doFinal(s);
            // 末尾补位的0替换为换行符
            for (int l = decryptedValue.length - 1; l < decryptedValue.length; l--) {
                if (decryptedValue[l] == 0) {
                    decryptedValue[l] = 10;
                } else
                    break;
            }
            String xmlString = new String(decryptedValue, CHARSET);
            return xmlString;
        } catch (Exception e) {
            throw new RuntimeException("海信天下解密失败：" + e.getMessage());
        }
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first: 0x3A becomes "3A".
     */
    public String bcd2Str(byte[] bytes) {
        char temp[] = new char[bytes.length * 2], val;
        for (int i = 0; i < bytes.length; i++) {
            val = (char) (((bytes[i] & 0xf0) >> 4) & 0x0f);
            temp[i * 2] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
            val = (char) (bytes[i] & 0x0f);
            temp[i * 2 + 1] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
        }
        return new String(temp);
    }


    /**
     * 将一个长文本分割为多个小文本
     * @param str 大文本
     * @param dLen 分割的符串宽度
     * @return 分割的字符串数组
     */
    public String[] splitString(String str, int dLen) {
        // Cuts by char count, not bytes: "abcdefg" with dLen 3 gives arrLen 2, mod 1, so 3 pieces
        // "abc", "def", "g".
        int arrLen = str.length() / dLen;
        // 字符串宽度除以字段长度
        int mod = str.length() % dLen;
        // 求余，有余数的话数组长度需要加一
        arrLen = (mod == 0) ? arrLen : arrLen + 1;
        String[] result = new String[arrLen];
        String substring = "";
        for (int i = 0; i < arrLen; i++) {
            if (i == (arrLen - 1) && mod != 0) {
                substring = str.substring(i * dLen, i * dLen + mod);
            } else {
                substring = str.substring(i * dLen, i * dLen + dLen);
            }
            result[i] = substring;
        }
        return result;
    }

    /**
     * Every piece is len bytes long; the last piece is zero-filled after the remainder, so 10
     * bytes with len 4 give three arrays, the last holding 2 data bytes and 2 zeros.
     */
    public byte[][] splitArray(byte[] data, int len) {
        int x = data.length / len;
        int y = data.length % len;
        int z = 0;
        if (y != 0) {
            z = 1;
        }
        byte[][] arrays = new byte[x + z][];
        byte[] arr;
        for (int i = 0; i < x + z; i++) {
            arr = new byte[len];
            if (i == x + z - 1 && y != 0) {
                System.arraycopy(data, i * len, arr, 0, y);
            } else {
                System.arraycopy(data, i * len, arr, 0, len);
            }
            arrays[i] = arr;
        }
        return arrays;
    }

    /**
     * Packs two hex-digit characters into each output byte; with an odd length the final low
     * nibble is 0, so "1A3" gives 0x1A, 0x30.
     */
    public byte[] ASCII_To_BCD(byte[] ascii, int asc_len) {
        byte[] bcd = new byte[(asc_len + 1) / 2];
        int j = 0;
        for (int i = 0; i < (asc_len + 1) / 2; i++) {
            bcd[i] = asc_to_bcd(ascii[j++]);
            // The second digit becomes the low nibble, and the first, shifted left by 4, becomes
            // the high nibble.
            bcd[i] = (byte) (((j >= asc_len) ? 0x00 : asc_to_bcd(ascii[j++])) + (bcd[i] << 4));
        }
        return bcd;
    }

    /**
     * 将输入的byte数组全部转换成16进位制字符串
     * @param b 字节数组
     * @return 大写的16进制字符串
     */
    public String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF stops sign extension, so -1 becomes "ff" rather than "ffffffff".
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs.toUpperCase();
    }

    /**
     * Encrypts count/2 zero bytes with the same key derivation and returns the hex beyond the
     * first count characters, which is the ciphertext of the trailing PKCS5 block; for 32 hex
     * characters it encrypts 16 zeros to 24 bytes and returns the last 16 characters.
     */
    public String getAdd(int count, String str) throws Exception {
        byte[] byt = new byte[count / 2];
        // Uses UTF-8 here, while the constructor uses the default charset, so the two keys match
        // only when the key string encodes the same way in both.
        byte[] arr = Arrays.copyOf(str.getBytes("utf-8"), 24);
        int k = 16;
        for (int x = 0; x < 8; x++) {
            arr[k] = arr[x];
            k++;
        }
        SecretKey deskey = new SecretKeySpec(arr, ALGORITHM);
        Cipher c1 = Cipher.getInstance(ALGORITHM);
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        byte[] encryptedValue = c1.doFinal(byt);
        return byte2hex(encryptedValue).substring(count);
    }

    /**
     * 将16进制字符串转换成字节数组
     * @param hs 16进制字符串
     * @return 字节数组
     */
    public byte[] hex2byte(String hs) {
        // Reads two characters per byte; with an odd-length string the last character is ignored.
        byte[] b = new byte[hs.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = uniteBytes(hs.substring(2 * i, 2 * i + 1), hs.substring(2 * i + 1, 2 * i + 1 + 1));
        }
        return b;
    }

    /**
     * 将两个表示十六进制的字符串字符串转换为byte类型
     * @param bytehex1 高4位
     * @param bytehex2 低4位
     * @return 合并后的byte
     */
    private byte uniteBytes(String bytehex1, String bytehex2) {
        // Shifting a nibble parsed from one hex digit left by 4 fills the high half; "3" and "A"
        // combine to 0x3A.
        byte byte1 = Byte.decode("0x" + bytehex1).byteValue();
        byte1 = (byte) (byte1 << 4);
        byte byte2 = Byte.decode("0x" + bytehex2).byteValue();
        return (byte) (byte1 | byte2);
    }

    /**
     * ASCII码转换为BCD码
     * @param ascii ASCII字符
     * @return BCD值
     */
    public byte asc_to_bcd(byte ascii) {
        byte bcd;
        if ((ascii >= '0') && (ascii <= '9')) {
            bcd = (byte) (ascii - '0');
        } else if ((ascii >= 'A') && (ascii <= 'F')) {
            bcd = (byte) (ascii - 'A' + 10);
        } else if ((ascii >= 'a') && (ascii <= 'f')) {
            bcd = (byte) (ascii - 'a' + 10);
        } else {
            // Any other character simply has 48 subtracted, with no range check.
            bcd = (byte) (ascii - 48);
        }
        return bcd;
    }

}
