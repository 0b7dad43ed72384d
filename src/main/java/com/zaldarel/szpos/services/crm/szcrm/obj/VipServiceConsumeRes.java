/*
 * Holds three reply values (a bill number, a request sequence and a remaining count) on top of
 * whatever BaseRes carries. Equality, hashing and toString are all built from the three getters.
 * The setters are plain assignments with no checks, so any field may be null, and every method
 * here handles null without throwing.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

public class VipServiceConsumeRes extends BaseRes {
	private String billNo;
	private String reqSeq;
	/**
	 * Boxed Integer, so an absent count (null) stays distinct from 0 in equals, hashCode and
	 * toString.
	 */
	private Integer residueCount;

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceConsumeRes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceConsumeRes)) return false;
        final VipServiceConsumeRes other = (VipServiceConsumeRes) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual to demand its own type refuses to match a plain instance from either side.
        if (!other.canEqual(this)) return false;
        // Only the three fields declared in this class are compared; nothing inherited from
        // BaseRes takes part.
        final Object this$billNo = this.getBillNo();
        final Object other$billNo = other.getBillNo();
        if (this$billNo == null ? other$billNo != null : !this$billNo.equals(other$billNo)) return false;
        final Object this$reqSeq = this.getReqSeq();
        final Object other$reqSeq = other.getReqSeq();
        if (this$reqSeq == null ? other$reqSeq != null : !this$reqSeq.equals(other$reqSeq)) return false;
        final Object this$residueCount = this.getResidueCount();
        final Object other$residueCount = other.getResidueCount();
        if (this$residueCount == null ? other$residueCount != null : !this$residueCount.equals(other$residueCount)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 43, so with all three fields null the hash is
        // ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        final Object $billNo = this.getBillNo();
        result = result * PRIME + ($billNo == null ? 43 : $billNo.hashCode());
        final Object $reqSeq = this.getReqSeq();
        result = result * PRIME + ($reqSeq == null ? 43 : $reqSeq.hashCode());
        final Object $residueCount = this.getResidueCount();
        result = result * PRIME + ($residueCount == null ? 43 : $residueCount.hashCode());
        return result;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setResidueCount(Integer residueCount) {
        this.residueCount = residueCount;
    }

    @Override
    public String toString() {
        return "VipServiceConsumeRes(billNo=" + this.getBillNo() + ", reqSeq=" + this.getReqSeq() + ", residueCount=" + this.getResidueCount() + ")";
    }

    public String getBillNo() {
        return this.billNo;
    }

    public String getReqSeq() {
        return this.reqSeq;
    }

    public Integer getResidueCount() {
        return this.residueCount;
    }
}
