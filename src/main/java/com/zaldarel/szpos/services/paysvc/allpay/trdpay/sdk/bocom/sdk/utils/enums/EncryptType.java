package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.enums;

/**
 * @description 加密算法
 */
public enum EncryptType {

    /**
     * Each constant pairs an asymmetric algorithm with a symmetric one.
     */
    RSA_AND_AES,//RSA和AES

    SM2_AND_SM4,//SM2和SM4

    ;
}
