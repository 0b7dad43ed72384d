/*
 * Encrypts and decrypts with SM4 in CBC mode with PKCS7 padding, using BouncyCastle's lightweight
 * block-cipher API, for strings, byte arrays and whole input streams. Every method decodes the
 * Base64 key text into a KeyParameter, builds a fresh padded cipher, runs processBytes and then
 * doFinal, and wraps any failure in a RuntimeException, so calls share no cipher state. The string
 * pair exchanges Base64 ciphertext, while the byte-array and stream pairs work on raw ciphertext
 * bytes. Output of the string encrypt must be Base64-decoded before the byte or stream decrypt
 * methods can take it.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt.impl;

import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.crypt.ApiCryptor;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.security.keygen.SM4KeyGen;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.Security;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SM4Cryptor implements ApiCryptor {
    
    static {
        // Registers the BouncyCastle JCA provider once, when the class loads; Security.addProvider
        // ignores a provider whose name is already installed, so loading the class again adds no
        // duplicate.
        Security.addProvider(new BouncyCastleProvider());
    }
    
    /**
    * 功能 : 将输入流转换成字节数组
    */
    public static byte[] toByteArray(InputStream input) throws IOException  
    {  
        // Reads the whole stream into memory in 512-byte chunks until read returns -1. It does not
        // close the stream; encryptFile and decryptFile close it themselves.
        ByteArrayOutputStream output = new ByteArrayOutputStream();  
        byte[] buffer = new byte[512];  
        int n = 0;  
        while (-1 != (n = input.read(buffer)))  
        {  
            output.write(buffer, 0, n);  
        }  
        return output.toByteArray();  
    } 
    
    /**
     * The key is the Base64 text of a 16-byte SM4 key, and a decoded key of any other length makes
     * init fail, which surfaces as the RuntimeException. The plaintext is turned into bytes with
     * inputCharset, padded, encrypted and returned as Base64 text.
     */
    @Override
    public String encrypt(String plainText, String key, String inputCharset) {
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));
            byte[] origBuff = plainText.getBytes(inputCharset);
            // Only a KeyParameter is given, with no IV, so encryption and decryption agree only
            // when both sides build the cipher this same way.
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(true, param);
            // For encryption getOutputSize is exact, because PKCS7 always adds 1 to 16 bytes. A
            // 20-byte plaintext gives 32, a 16-byte one gives 32 and an empty one gives 16, so
            // buff is filled completely and needs no trimming.
            byte[] buff = new byte[engine.getOutputSize(origBuff.length)];
            int off = engine.processBytes(origBuff, 0, origBuff.length, buff, 0);
            // doFinal pads and encrypts the buffered remainder and writes it after the off bytes
            // that processBytes has already emitted.
            engine.doFinal(buff, off);
            return new String(Base64.encode(buff));
        } catch (Exception e) {
            throw new RuntimeException("报文体加密失败", e);
        }
    }

    /**
     * Reverses encrypt(String...): Base64 ciphertext goes in, and plaintext decoded with
     * inputCharset comes out. A wrong key or damaged ciphertext usually fails the padding check in
     * doFinal, and the exception message then includes the ciphertext.
     */
    @Override
    public String decrypt(String cryptedText, String key, String inputCharset) {
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));
            byte[] origBuff = Base64.decode(cryptedText);
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(false, param);
            // For decryption getOutputSize is only an upper bound, because the padding length is
            // not known until the last block has been decrypted.
            byte[] buff = new byte[engine.getOutputSize(origBuff.length)];
            int off = engine.processBytes(origBuff, 0, origBuff.length, buff, 0);
            // doFinal strips the padding and returns how many bytes it wrote, so off becomes the
            // true plaintext length. For example, 32 ciphertext bytes from a 20-byte message give
            // off = 20.
            off += engine.doFinal(buff, off);
            byte[] targetBuff = new byte[off];
            // Copies only the first off bytes, so the unused tail of buff left by the stripped
            // padding is not decoded into the string.
            System.arraycopy(buff,0,targetBuff,0,off);
            return new String(targetBuff, Charset.forName(inputCharset));
        } catch (Exception e) {
            throw new RuntimeException("报文体加解密失败,密文:"+cryptedText, e);
        }
    }
    
    /**
     * Uses the same cipher as encrypt(String...) but takes raw plaintext bytes and returns the
     * ciphertext as bytes rather than as Base64 text.
     */
    public byte[] encrypt(byte[] origBuff, String key, String inputCharset) {
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(true, param);
            byte[] buff = new byte[engine.getOutputSize(origBuff.length)];
            int off = engine.processBytes(origBuff, 0, origBuff.length, buff, 0);
            engine.doFinal(buff, off);
            return Base64.decode(Base64.encode(buff));
        } catch (Exception e) {
            throw new RuntimeException("报文体加密失败,明文:"+origBuff, e);
        }
    }

    /**
     * Mirror of decrypt(String...) for raw ciphertext bytes. It returns the unpadded plaintext
     * bytes without any charset decoding.
     */
    public byte[] decrypt(byte[] cryptedBuff, String key, String inputCharset) {
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(false, param);
            byte[] buff = new byte[engine.getOutputSize(cryptedBuff.length)];
            int off = engine.processBytes(cryptedBuff, 0, cryptedBuff.length, buff, 0);
            off += engine.doFinal(buff, off);
            byte[] targetBuff = new byte[off];
            System.arraycopy(buff,0,targetBuff,0,off);
            return targetBuff;
        } catch (Exception e) {
            throw new RuntimeException("报文体加解密失败,密文:"+cryptedBuff, e);
        }
    }
    
    /**
     * Encrypts an entire input stream in memory and returns the ciphertext in a
     * ByteArrayOutputStream. The caller's stream is closed in the finally block, whether
     * encryption succeeds or fails.
     */
    public ByteArrayOutputStream encryptFile(InputStream in, String key) {
        ByteArrayOutputStream enOs = new ByteArrayOutputStream();
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));
            byte[] origBuff = SM4Cryptor.toByteArray(in);
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(true, param);
            byte[] buff = new byte[engine.getOutputSize(origBuff.length)];
            int off = engine.processBytes(origBuff, 0, origBuff.length, buff, 0);
            engine.doFinal(buff, off);
            enOs.write(buff);
            enOs.flush();
        } catch (Exception e) {
            throw new RuntimeException("文件加密失败", e);
        }finally {
            try {
                in.close();
                try {
                    // Closing a ByteArrayOutputStream has no effect, so the returned stream's
                    // bytes stay readable through toByteArray.
                    enOs.close();
                }catch(IOException e2) {
                    throw new RuntimeException("字节输出流关闭失败",e2);
                }
            }catch(IOException e1) {
                throw new RuntimeException("文件输入流关闭失败",e1);
            }
        }
        return enOs;
    }
    
    /**
     * Decrypts an entire ciphertext stream in memory, such as the output of encryptFile, and
     * returns the unpadded plaintext. cryptedIn is closed in the finally block.
     */
    public ByteArrayOutputStream decryptFile(InputStream cryptedIn, String key) {
        ByteArrayOutputStream dnOs= new ByteArrayOutputStream();
        try {
            KeyParameter param = new KeyParameter(Base64.decode(key));

            byte[] origBuff = SM4Cryptor.toByteArray(cryptedIn);
            PaddedBufferedBlockCipher engine =
                    new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()),
                            new PKCS7Padding());
            engine.init(false, param);
            byte[] buff = new byte[engine.getOutputSize(origBuff.length)];
            int off = engine.processBytes(origBuff, 0, origBuff.length, buff, 0);
            // off is the plaintext length once the padding is removed, so only that prefix of buff
            // is written out.
            off += engine.doFinal(buff, off);
            byte[] targetBuff = new byte[off];
            System.arraycopy(buff,0,targetBuff,0,off);
            dnOs.write(targetBuff);
            dnOs.flush();
        } catch (Exception e) {
            throw new RuntimeException("文件解密失败", e);
        }finally {
            try {
                cryptedIn.close();
                try {
                    dnOs.close();
                }catch(IOException e2) {
                    throw new RuntimeException("字节输出流关闭失败",e2);
                }
            }catch(IOException e1) {
                throw new RuntimeException("文件输入流关闭失败",e1);
            }
        }
        return dnOs;
    }
    
    
    /**
     * Manual round trip: encrypts one local file with a key from SM4KeyGen, writes the ciphertext
     * to a second file, reads it back and decrypts it into a third file, which should then match
     * the first.
     */
    public static void main(String[] args) throws Exception {
        String sm4Key= SM4KeyGen.getKey();
        try {
            InputStream in = new FileInputStream(new File("C:\\Users\\Administrator\\Desktop\\123.txt"));
            SM4Cryptor c = new SM4Cryptor();
            ByteArrayOutputStream cipherStream = c.encryptFile( in, sm4Key);
            OutputStream os = new FileOutputStream(new File("C:\\Users\\Administrator\\Desktop\\cipher.txt"));
            os.write(cipherStream.toByteArray());
            
            // The ciphertext is read back from disk rather than from cipherStream, so decryption
            // works on the bytes that were actually written.
            InputStream cipherIn = new FileInputStream(new File("C:\\Users\\Administrator\\Desktop\\cipher.txt"));
            ByteArrayOutputStream plainStream = c.decryptFile(cipherIn, sm4Key);
            OutputStream plainOs = new FileOutputStream(new File("C:\\Users\\Administrator\\Desktop\\plain.txt"));
            plainOs.write(plainStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
