/*
 * Payment line with payment number, method code and name, paid amount and discount amount, built
 * through chained setters that return this.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

import java.io.Serializable;

public class YpcPayVO implements Serializable{

    private String payNo;

    private String payCode;

    private String payName;

    private Integer payFee;

    /**
     * discFee starts at 0 rather than null, so a payment built without setDiscFee reads as zero
     * discount. setDiscFee(null) still stores null, while payFee stays null until it is set.
     */
    private Integer discFee = 0;

    public YpcPayVO setDiscFee(Integer discFee) {
        this.discFee = discFee;
        return this;
    }

    public YpcPayVO setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public YpcPayVO setPayFee(Integer payFee) {
        this.payFee = payFee;
        return this;
    }

    public YpcPayVO setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public YpcPayVO setPayNo(String payNo) {
        this.payNo = payNo;
        return this;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public Integer getPayFee() {
        return payFee;
    }

    public Integer getDiscFee() {
        return discFee;
    }
}
