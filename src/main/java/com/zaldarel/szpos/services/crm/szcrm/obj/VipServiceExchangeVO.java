/*
 * Describes one exchangeable service by id, title, code and two integer rates, one for transfer
 * out and one for transfer in. Equality, hashing and toString cover all five fields, in
 * declaration order. The setters return void and do no checking, so any field may be left null.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class VipServiceExchangeVO {
	private Integer serviceId;// 服务id
	private String title;// 服务名称
	private String serviceCode;// 服务代码
	/**
	 * No method here applies the two rates, so their scale is whatever the code filling them uses;
	 * a null rate simply stays null.
	 */
	private Integer outRate;// 转出兑换率
	private Integer enterRate;// 转入兑换率

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceExchangeVO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceExchangeVO)) return false;
        final VipServiceExchangeVO other = (VipServiceExchangeVO) o;
        // The other object's canEqual must accept this one, so a subclass that narrows canEqual
        // never matches a base instance in either direction.
        if (!other.canEqual(this)) return false;
        final Object this$serviceId = this.getServiceId();
        final Object other$serviceId = other.getServiceId();
        // Fields are checked in declaration order and the method returns at the first mismatch;
        // null matches only null, and Integer.equals compares values, so two separately boxed 5s
        // still match.
        if (this$serviceId == null ? other$serviceId != null : !this$serviceId.equals(other$serviceId)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$serviceCode = this.getServiceCode();
        final Object other$serviceCode = other.getServiceCode();
        if (this$serviceCode == null ? other$serviceCode != null : !this$serviceCode.equals(other$serviceCode))
            return false;
        final Object this$outRate = this.getOutRate();
        final Object other$outRate = other.getOutRate();
        if (this$outRate == null ? other$outRate != null : !this$outRate.equals(other$outRate)) return false;
        final Object this$enterRate = this.getEnterRate();
        final Object other$enterRate = other.getEnterRate();
        if (this$enterRate == null ? other$enterRate != null : !this$enterRate.equals(other$enterRate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 43 after the running total is multiplied by 59; with all five null
        // the result is 1244954382, and with non-null fields int arithmetic may wrap around
        // silently.
        final int PRIME = 59;
        int result = 1;
        final Object $serviceId = this.getServiceId();
        result = result * PRIME + ($serviceId == null ? 43 : $serviceId.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $serviceCode = this.getServiceCode();
        result = result * PRIME + ($serviceCode == null ? 43 : $serviceCode.hashCode());
        final Object $outRate = this.getOutRate();
        result = result * PRIME + ($outRate == null ? 43 : $outRate.hashCode());
        final Object $enterRate = this.getEnterRate();
        result = result * PRIME + ($enterRate == null ? 43 : $enterRate.hashCode());
        return result;
    }

    /**
     * Every setter changes a field that feeds hashCode, so changing an instance already held in a
     * HashSet, or used as a HashMap key, leaves it filed under its old hash and it can no longer
     * be found there.
     */
    public void setEnterRate(Integer enterRate) {
        this.enterRate = enterRate;
    }

    public void setOutRate(Integer outRate) {
        this.outRate = outRate;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so an unset rate shows as
        // outRate=null.
        return "VipServiceExchangeVO(serviceId=" + this.getServiceId() + ", title=" + this.getTitle() + ", serviceCode=" + this.getServiceCode() + ", outRate=" + this.getOutRate() + ", enterRate=" + this.getEnterRate() + ")";
    }

    public Integer getServiceId() {
        return this.serviceId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    public Integer getOutRate() {
        return this.outRate;
    }

    public Integer getEnterRate() {
        return this.enterRate;
    }
}
