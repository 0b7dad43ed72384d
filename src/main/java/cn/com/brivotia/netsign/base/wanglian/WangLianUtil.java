package cn.com.brivotia.netsign.base.wanglian;

public class WangLianUtil {
    /**
     * Returns the symmetric algorithm named by the algorithm id in front of the '|' separator,
     * or null if none is recognised.
     * @param certPublicKey
     */
    public static String getSymmAlg(byte[] certPublicKey){
        byte cutFlag = "|".getBytes()[0];
        if(certPublicKey[1] == cutFlag){
            if (certPublicKey[0] == 1 || certPublicKey[0] == '1'){
                return "AES";
            }
            else if(certPublicKey[0] == 2 || certPublicKey[0] =='2'){
                return "SM4";
            }
        }
        if (certPublicKey[2] == cutFlag){
            if(certPublicKey[1] == '1'){
                return "AES";
            }
            else if(certPublicKey[1] =='2'){
                return "SM4";
            }
        }
        return null;
    }

    /**
     * 获取多政策密钥，并且类型为密钥明文，可以直接使用的类型
     * @param certPublicKey 多政策或网联加解密公钥
     */
    public static byte[] getKeyInPlainEnv(byte[] certPublicKey, String algorithm){
        int offset = 0;
        byte[] ta = new byte[2];
        System.arraycopy(certPublicKey, offset, ta, 0, 2);
        String algoID = new String(ta);
        int enLength = 0;
        if(algoID.equals("01")) {
            enLength = 32;
        }
        if(algoID.equals("02")) {
            enLength = 16;
        }
        // the key follows the two-character id and the separator
        offset = 3;
        byte[] publicKey = new byte[enLength];
        System.arraycopy(certPublicKey, offset, publicKey, 0, enLength);
        return publicKey;
    }
}
