package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.ext.smv1.sm4;

import org.bouncycastle.crypto.params.KeyParameter;

/**
 * SM4 分组运算（16 字节一组），由 BouncyCastle 的 SM4 引擎完成
 */
public class SM4Engine {

    private final org.bouncycastle.crypto.engines.SM4Engine engine = new org.bouncycastle.crypto.engines.SM4Engine();

    public void init(boolean forEncryption, byte[] key) {
        engine.init(forEncryption, new KeyParameter(key));
    }

    public void processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        engine.processBlock(in, inOff, out, outOff);
    }
}
