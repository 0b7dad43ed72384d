/*
 * Pairs a key name string with a PayModeVO through plain getters and setters, with no checks on
 * either value.
 */
package com.zaldarel.szpos.vo;

import com.zaldarel.szpos.data.vo.PayModeVO;

public class PayModeAndKeyVO {

    private  String KeyName;

    private  PayModeVO payModeVO;

    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(String keyName) {
        KeyName = keyName;
    }

    public PayModeVO getPayModeVO() {
        return payModeVO;
    }

    public void setPayModeVO(PayModeVO payModeVO) {
        this.payModeVO = payModeVO;
    }
}
