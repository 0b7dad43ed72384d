/*
 * Carries the result of an order query: message, transaction amount, query return code and trade
 * order number. The fields are public and can also be reached through the setters and getters.
 * resCode is a boxed Integer, so it is null until set.
 */
package com.zaldarel.szpos.services.paysvc.allpay.tq.sdk;

import java.math.BigDecimal;

/**
 * 查询结果
 */
public class ResQry {
    // 返回信息
    public String msg;
    // 交易金额
    public BigDecimal payFee;
    // 查询返回代码
    public Integer resCode;
    // 交易订单号
    public String trdOrdNo;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
    }

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }

    public void setTrdOrdNo(String trdOrdNo) {
        this.trdOrdNo = trdOrdNo;
    }

    public Integer getResCode() {
        return resCode;
    }

    public String getTrdOrdNo() {
        return trdOrdNo;
    }

    public String getMsg() {
        return msg;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }
}
