/*
 * Records one payment: method code and name, channel, serial number, amount and time. Every setter
 * returns this, so a record can be built in one chained expression. Equality, hashing and toString
 * cover all six fields in declaration order. The JSONField annotation makes fastjson write and
 * read payTime as formatted text rather than as a number.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class VipServicePayInfoVO {
	private String payCode;// 支付方式代码
	private String payName;// 支付方式名称
	private String payChannel;// 支付渠道
	private String payNo;// 流水号
	/**
	 * Kept as a boxed Double, so null means no amount, and binary floating point cannot hold most
	 * decimal fractions exactly.
	 */
	private Double payAmount;// 支付金额
	/**
	 * The pattern stops at seconds, so a time read back from JSON carries no milliseconds and
	 * equals the original Date only when that had zero milliseconds.
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date payTime;// 支付时间

    protected boolean canEqual(Object other) {
        return other instanceof VipServicePayInfoVO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServicePayInfoVO)) return false;
        final VipServicePayInfoVO other = (VipServicePayInfoVO) o;
        // Rejects the match when the other object's canEqual refuses this one, which keeps equals
        // symmetric with subclasses that narrow canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$payCode = this.getPayCode();
        final Object other$payCode = other.getPayCode();
        if (this$payCode == null ? other$payCode != null : !this$payCode.equals(other$payCode)) return false;
        final Object this$payName = this.getPayName();
        final Object other$payName = other.getPayName();
        if (this$payName == null ? other$payName != null : !this$payName.equals(other$payName)) return false;
        final Object this$payChannel = this.getPayChannel();
        final Object other$payChannel = other.getPayChannel();
        if (this$payChannel == null ? other$payChannel != null : !this$payChannel.equals(other$payChannel))
            return false;
        final Object this$payNo = this.getPayNo();
        final Object other$payNo = other.getPayNo();
        if (this$payNo == null ? other$payNo != null : !this$payNo.equals(other$payNo)) return false;
        final Object this$payAmount = this.getPayAmount();
        final Object other$payAmount = other.getPayAmount();
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN amounts count
        // as equal.
        if (this$payAmount == null ? other$payAmount != null : !this$payAmount.equals(other$payAmount)) return false;
        final Object this$payTime = this.getPayTime();
        final Object other$payTime = other.getPayTime();
        // Date.equals compares millisecond timestamps, so two times that print the same under the
        // JSON format can still differ.
        if (this$payTime == null ? other$payTime != null : !this$payTime.equals(other$payTime)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With six fields the running product passes the int range, and the multiplication wraps
        // around silently.
        final int PRIME = 59;
        int result = 1;
        final Object $payCode = this.getPayCode();
        result = result * PRIME + ($payCode == null ? 43 : $payCode.hashCode());
        final Object $payName = this.getPayName();
        result = result * PRIME + ($payName == null ? 43 : $payName.hashCode());
        final Object $payChannel = this.getPayChannel();
        result = result * PRIME + ($payChannel == null ? 43 : $payChannel.hashCode());
        final Object $payNo = this.getPayNo();
        result = result * PRIME + ($payNo == null ? 43 : $payNo.hashCode());
        final Object $payAmount = this.getPayAmount();
        result = result * PRIME + ($payAmount == null ? 43 : $payAmount.hashCode());
        final Object $payTime = this.getPayTime();
        result = result * PRIME + ($payTime == null ? 43 : $payTime.hashCode());
        return result;
    }


    public VipServicePayInfoVO setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
        return this;
    }

    public VipServicePayInfoVO setPayChannel(String payChannel) {
        this.payChannel = payChannel;
        return this;
    }


    public VipServicePayInfoVO setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public VipServicePayInfoVO setPayName(String payName) {
        this.payName = payName;
        return this;
    }


    public VipServicePayInfoVO setPayNo(String payNo) {
        this.payNo = payNo;
        return this;
    }

    /**
     * Stores the caller's Date reference itself; because Date is mutable, a later setTime on it
     * changes this record's equality and hash.
     */
    public VipServicePayInfoVO setPayTime(Date payTime) {
        this.payTime = payTime;
        return this;
    }

    @Override
    public String toString() {
        return "VipServicePayInfoVO(payCode=" + this.getPayCode() + ", payName=" + this.getPayName() + ", payChannel=" + this.getPayChannel() + ", payNo=" + this.getPayNo() + ", payAmount=" + this.getPayAmount() + ", payTime=" + this.getPayTime() + ")";
    }

    public String getPayCode() {
        return this.payCode;
    }

    public String getPayName() {
        return this.payName;
    }

    public String getPayChannel() {
        return this.payChannel;
    }

    public String getPayNo() {
        return this.payNo;
    }

    public Double getPayAmount() {
        return this.payAmount;
    }

    public Date getPayTime() {
        return this.payTime;
    }
}
