/*
 * Holds the fields of a payment payload: store, pay method, merchant order number, amount,
 * transaction time, notify address, validity time and interface version. Lombok generates the
 * setters, equals, hashCode and toString, and the getters below are written out by hand.
 */
package com.zaldarel.szpos.services.paysvc.airlines.vo;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
public class PayResponseDataVO {
    //商户号
    private String storeCode;
    //支付方式
    private String payCode;
    //商户订单号
    private String mchOrderNo;
    //交易金额
    private int amount;
    //发起交易时间
    private long txTime;
    //异步通知地址
    private String notifyUrl;
    //有效时间
    private int expiredTime;
    //接口版本
    private String version;

    public String getStoreCode() {
        return storeCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getMchOrderNo() {
        return mchOrderNo;
    }

    public int getAmount() {
        return amount;
    }

    public long getTxTime() {
        return txTime;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public String getVersion() {
        return version;
    }
}
