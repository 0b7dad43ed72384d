/*
 * Member details message whose msgType is fixed at "vipInfo" because its setter is private, built
 * through chained setters returning this. Unlike the other messages, points and balance are
 * BigDecimal values and the birthday is a Date rather than preformatted strings. Formatting is
 * left to whoever reads the getters.
 */
package com.zaldarel.szpos.vo.miniapp.m2s;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;

public class VipInfo {
    public VipInfo setBalance(BigDecimal balance) {
        this.balance = balance;
        return this;
    }

    public VipInfo setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
        return this;
    }

    public VipInfo setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public VipInfo setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public VipInfo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VipInfo setVipCode(String vipCode) {
        this.vipCode = vipCode;
        return this;
    }

    public VipInfo setVipName(String vipName) {
        this.vipName = vipName;
        return this;
    }

    public VipInfo setVipPoint(BigDecimal vipPoint) {
        this.vipPoint = vipPoint;
        return this;
    }

    /**
     * Private, so only code inside VipInfo could replace "vipInfo".
     */
    private VipInfo setMsgType(String msgType) {
        this.msgType = msgType;
        return this;
    }

    @Getter
    private String msgType = "vipInfo";
    @Getter
    private String vipName;
    @Getter
    private String vipCode;
    @Getter
    private String mobile;
    @Getter
    private String cardName;
    @Getter
    private String cardType;
    /**
     * Points and balance stay null until set, since nothing here defaults them to zero.
     */
    @Getter
    private BigDecimal vipPoint;
    @Getter
    private BigDecimal balance;
    @Getter
    private Date birthDay;
}
