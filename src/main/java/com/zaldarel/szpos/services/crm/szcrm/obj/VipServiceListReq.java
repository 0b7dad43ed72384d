/*
 * Request that carries one sale channel type. The API annotation names VipServiceListRes as its
 * type and carries the name query_service_list. Equality, hashing and toString depend on that
 * single field alone.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

@API(type = VipServiceListRes.class, value = "query_service_list")
public class VipServiceListReq extends BaseReq {
	/**
	 * The only state compared or hashed here; anything inherited from BaseReq is left out of
	 * equals and hashCode.
	 */
	private String saleChannelType;

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceListReq;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceListReq)) return false;
        final VipServiceListReq other = (VipServiceListReq) o;
        if (!other.canEqual(this)) return false;
        final Object this$saleChannelType = this.getSaleChannelType();
        final Object other$saleChannelType = other.getSaleChannelType();
        if (this$saleChannelType == null ? other$saleChannelType != null : !this$saleChannelType.equals(other$saleChannelType))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $saleChannelType = this.getSaleChannelType();
        // A null channel gives 59 + 43 = 102; otherwise the hash is 59 plus the string's own
        // hashCode.
        result = result * PRIME + ($saleChannelType == null ? 43 : $saleChannelType.hashCode());
        return result;
    }

    public void setSaleChannelType(String saleChannelType) {
        this.saleChannelType = saleChannelType;
    }

    @Override
    public String toString() {
        return "VipServiceListReq(saleChannelType=" + this.getSaleChannelType() + ")";
    }

    public String getSaleChannelType() {
        return this.saleChannelType;
    }
}
