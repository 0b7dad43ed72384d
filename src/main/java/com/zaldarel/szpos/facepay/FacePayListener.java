package com.zaldarel.szpos.facepay;

import com.zaldarel.szpos.vo.FaceScanResult;

/**
 * Listener passed to faceSign, faceSignAndPay and facePay of FacePayService.
 */
public interface FacePayListener {

    /**
     * 支付成功
     */
    void suc(FaceScanResult data);

    /**
     * 支付错误
     *
     * @param errCode 错误码
     * @param errMsg  错误描述
     */
    void failed(String errCode, String errMsg);

    void event(String event);
}
