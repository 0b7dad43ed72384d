/*
 * Encrypts or decrypts a byte stream with SM4 in CBC mode with PKCS#7-style padding, using the
 * block routines inherited from SM4. The constructor fixes the direction. init loads a 16-byte key
 * and IV and clears the buffer, each update returns output for the whole blocks available, and
 * doFinal returns the last piece. Bytes that do not fill a block wait in remainData between calls.
 * iv holds the chaining value: the given IV at first, then the last ciphertext block processed.
 */
package cn.com.brivotia.oscca.encryption;

import cn.com.brivotia.netsign.crypto.exception.CryptoException;

public class SM4CBC extends SM4 {
    /**
     * Any mod value other than ENC_MOD selects decryption in update and doFinal.
     */
    public static int ENC_MOD = 1;
    public static int DEC_MOD = 2;

    private byte[] iv;
    private byte[] key;
    private int[] rkey;

    private int mod;

    /**
     * Pending bytes not yet processed: fewer than 16 when encrypting, and up to 31 when decrypting
     * because one full block is held back.
     */
    private byte[] remainData = new byte[0];

    /**
     * Scratch block reused for every block; it is allocated in init, so init must run before
     * update or doFinal.
     */
    byte[] tr;

    public SM4CBC(int mod) {
        this.mod = mod;
    }

    /**
     * Only the first 16 bytes of key and iv are used, so longer arrays are accepted and shorter
     * ones rejected; doFinal does not clear remainData or iv, so calling init again is what starts
     * a fresh message.
     */
    public void init(byte[] key,byte[] iv) throws CryptoException {

        if (key.length < 16) {
            throw new CryptoException(
                "Invalid SM4 key length:".concat(String.valueOf(String.valueOf(key.length))).concat(" must be 16"));
        }

        if (iv.length < 16) {
            throw new CryptoException(
                "Invalid iv length:".concat(String.valueOf(String.valueOf(iv.length))).concat(" must be 16"));
        }

        this.key = new byte[16];
        System.arraycopy(key, 0, this.key, 0, 16);

        this.iv = new byte[16];
        System.arraycopy(iv, 0, this.iv, 0, 16);

        this.rkey = new int[32];
        this.sm4_key_exp(key, this.rkey);

        this.tr = new byte[16];

        this.remainData = new byte[0];


    }

    /**
     * Copies the len bytes starting at inputoffset and handles them like a whole-array update.
     */
    public byte[] update(byte[] input, int inputoffset, int len) {
        byte[] newinput = new byte[len];
        System.arraycopy(input, inputoffset, newinput, 0, len);
        return this.update(newinput);
    }

    public byte[] update(byte[] input) {
        if (this.mod == this.ENC_MOD) {
            return encryptUpdate(input);
        } else {
            return decryptUpdate(input);
        }
    }

    private byte[] decryptFinal() throws CryptoException {
        // A well-formed stream leaves exactly the held-back block here; a partial block means the
        // ciphertext length was not a multiple of 16.
        if (this.remainData.length % 16 != 0) {
            throw new CryptoException("decrypt failed");
        }
        int cnt = this.remainData.length / 16;
        byte[] byteout = new byte[cnt * 16];
        byte[] prev;
        for (int i = 0; i < cnt; i++) {
            System.arraycopy(remainData, i * 16, tr, 0, 16);
            // The ciphertext is saved before in-place decryption overwrites tr, because it becomes
            // the chaining value for the next block.
            prev = new byte[16];
            System.arraycopy(tr, 0, prev, 0, 16);
            this.sm4_decrypt_rk(tr, this.rkey, tr);
            for (int j = 0; j < 16; j++) {
                byteout[(i * 16) + j] = (byte) (((iv[j])) ^ tr[j]);
            }
            this.iv = prev;
        }

        //去除末尾的填充
        if (byteout.length == 0) {
            throw new CryptoException("decrypt failed");
        }
        // The last plaintext byte gives the pad length, which must be 1 to 16; a block ending 04
        // 04 04 04 gives padLen 4 and drops four bytes.
        int padLen = byteout[byteout.length - 1] & 0xff;
        if (padLen < 1 || padLen > 16) {
            throw new CryptoException("decrypt failed");
        }
        // Differences for every pad byte are ORed together, so all pad bytes are checked before a
        // single decision.
        int padDiff = 0;
        for (int k = byteout.length - padLen; k < byteout.length; k++) {
            padDiff |= (byteout[k] & 0xff) ^ padLen;
        }
        if (padDiff != 0) {
            throw new CryptoException("decrypt failed");
        }
        int target = byteout.length - padLen;
        byte[] result = new byte[target];
        System.arraycopy(byteout, 0, result, 0, target);
        return result;
    }

    //最后一个完整块留到 doFinal 中处理，以便去除填充
    private byte[] decryptUpdate(byte[] input) {
        int remainLen = this.remainData.length;
        int totalLen = remainLen + input.length;
        int fcnt = totalLen / 16;

        // One full block is kept back, so backLen is 16 to 31 once any full block exists; e.g. 20
        // buffered bytes plus 40 input bytes give total 60, fcnt 3, cnt 2, backLen 28.
        int cnt = fcnt > 0 ? fcnt - 1 : 0;
        int backLen = totalLen - (cnt * 16);
        byte[] out = new byte[cnt * 16];
        byte[] prev;
        for (int i = 0; i < cnt; i++) {

            // Because remainData can exceed 16 bytes, the first two blocks may come partly or
            // wholly from it; with 20 buffered bytes, block 0 is remainData[0..16) and block 1 is
            // remainData[16..20) plus input[0..12).
            if (i == 0) {
                if (remainData.length > 16) {
                    System.arraycopy(remainData, 0, tr, 0, 16);
                } else {
                    System.arraycopy(remainData, 0, tr, 0, this.remainData.length);
                    System.arraycopy(input, 0, tr, this.remainData.length, 16 - this.remainData.length);
                }

            } else if (i == 1) {
                if (remainData.length > 16) {
                    System.arraycopy(remainData, 16, tr, 0, remainData.length - 16);
                    System.arraycopy(input, 0, tr, remainData.length - 16, 32 - remainData.length);
                } else {
                    System.arraycopy(input, (i * 16) - remainData.length, tr, 0, 16);
                }
            } else {
                System.arraycopy(input, (i * 16) - this.remainData.length, tr, 0, 16);
            }
            prev = new byte[16];

            System.arraycopy(tr, 0, prev, 0, 16);

            this.sm4_decrypt_rk(tr, this.rkey, tr);
            for (int j = 0; j < 16; j++) {
                out[(i * 16) + j] = (byte) (((iv[j])) ^ tr[j]);
            }
            this.iv = prev;
        }
        byte[] newRemain = new byte[backLen];
        // 未处理的数据可能仍包含原 remainData 的末尾部分
        int fromInput = Math.min(backLen, input.length);
        int fromRemain = backLen - fromInput;
        System.arraycopy(remainData, remainData.length - fromRemain, newRemain, 0, fromRemain);
        System.arraycopy(input, input.length - fromInput, newRemain, fromRemain, fromInput);
        remainData = newRemain;
        return out;

    }

    private byte[] encryptUpdate(byte[] input) {
        // All complete blocks are encrypted now; e.g. 5 buffered plus 30 input bytes give tlen 35,
        // cnt 2, backLen 3, block 0 = 5 buffered + 11 input bytes, block 1 = input[11..27).
        int tlen = this.remainData.length + input.length;
        int cnt = tlen / 16;
        int backLen = tlen % 16;
        byte[] out = new byte[cnt * 16];

        for (int i = 0; i < cnt; i++) {

            if (i == 0) {
                System.arraycopy(remainData, 0, tr, 0, remainData.length);
                System.arraycopy(input, 0, tr, remainData.length, 16 - remainData.length);
            } else {
                // 从原始input中截取了新的向量 此处应该偏移remain的长度获取最新的数据
                System.arraycopy(input, (i * 16) - remainData.length, tr, 0, 16);
            }

            for (int j = 0; j < 16; j++) {
                // CBC chaining: the plaintext is XORed with the previous ciphertext before
                // encryption, and the result becomes the next chaining value.
                tr[j] = (byte) (tr[j] ^ ((this.iv[j])));
            }
            this.sm4_encrypt_rk(tr, this.rkey, tr);

            for (int j = 0; j < 16; j++) {
                out[i * 16 + j] = tr[j];
                this.iv[j] = tr[j];
            }

        }
        byte[] newRemain = new byte[backLen];
        // 未处理的数据可能仍包含原 remainData 的末尾部分
        int fromInput = Math.min(backLen, input.length);
        int fromRemain = backLen - fromInput;
        System.arraycopy(remainData, remainData.length - fromRemain, newRemain, 0, fromRemain);
        System.arraycopy(input, input.length - fromInput, newRemain, fromRemain, fromInput);
        remainData = newRemain;
        return out;
    }

    public byte[] doFinal() throws CryptoException {
        if (this.mod == this.ENC_MOD) {
            return encryptFinal();
        } else {
            return decryptFinal();
        }
    }

    private byte[] encryptFinal() {
        // The pad value is 16 minus the buffered length, so 13 buffered bytes get three 0x03 bytes
        // and an empty buffer gets a full block of 0x10; the output is always one 16-byte block.
        int paddingCount = 16 - (this.remainData.length);
        System.arraycopy(this.remainData, 0, this.tr, 0, this.remainData.length);
        for (int i = remainData.length; i < 16; i++) {
            tr[i] = (byte) paddingCount;
        }
        byte[] out = new byte[16];
        for (int j = 0; j < 16; j++) {
            tr[j] = (byte) (tr[j] ^ ((this.iv[j])));
        }
        this.sm4_encrypt_rk(tr, this.rkey, out);
        return out;
    }


}
