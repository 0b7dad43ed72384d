/*
 * Gathers a member (VipVO), the chosen service, a count, an original bill number and an order type
 * into one serializable value. Each setter returns this, so an order can be filled in a single
 * chained expression. Equality, hashing and toString cover all five fields and delegate to the
 * nested objects for the first two.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.data.crmvo.VipVO;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the VipVO and VipServiceVO it refers to are
 * serializable as well.
 */
public class VipServiceOrderVO implements Serializable {
	private VipVO vip;
	private VipServiceVO vipService;
	private Integer serviceCount;
	private String oriBillNo;
	private String orderType;

    protected boolean canEqual(Object other) {
        return other instanceof VipServiceOrderVO;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VipServiceOrderVO)) return false;
        final VipServiceOrderVO other = (VipServiceOrderVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$vip = this.getVip();
        final Object other$vip = other.getVip();
        // Member and service are compared through their own equals, so what counts as the same
        // member or service is decided by those classes.
        if (this$vip == null ? other$vip != null : !this$vip.equals(other$vip)) return false;
        final Object this$vipService = this.getVipService();
        final Object other$vipService = other.getVipService();
        if (this$vipService == null ? other$vipService != null : !this$vipService.equals(other$vipService))
            return false;
        final Object this$serviceCount = this.getServiceCount();
        final Object other$serviceCount = other.getServiceCount();
        if (this$serviceCount == null ? other$serviceCount != null : !this$serviceCount.equals(other$serviceCount))
            return false;
        final Object this$oriBillNo = this.getOriBillNo();
        final Object other$oriBillNo = other.getOriBillNo();
        if (this$oriBillNo == null ? other$oriBillNo != null : !this$oriBillNo.equals(other$oriBillNo)) return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Its result depends on the nested objects' hashCode, which must agree with their equals
        // for two equal orders to hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $vip = this.getVip();
        result = result * PRIME + ($vip == null ? 43 : $vip.hashCode());
        final Object $vipService = this.getVipService();
        result = result * PRIME + ($vipService == null ? 43 : $vipService.hashCode());
        final Object $serviceCount = this.getServiceCount();
        result = result * PRIME + ($serviceCount == null ? 43 : $serviceCount.hashCode());
        final Object $oriBillNo = this.getOriBillNo();
        result = result * PRIME + ($oriBillNo == null ? 43 : $oriBillNo.hashCode());
        final Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        return result;
    }

    /**
     * Returns the same instance, so for example new
     * VipServiceOrderVO().setVip(v).setServiceCount(1) yields one object with both fields set.
     */
    public VipServiceOrderVO setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public VipServiceOrderVO setOriBillNo(String oriBillNo) {
        this.oriBillNo = oriBillNo;
        return this;
    }

    public VipServiceOrderVO setServiceCount(Integer serviceCount) {
        this.serviceCount = serviceCount;
        return this;
    }

    public VipServiceOrderVO setVip(VipVO vip) {
        this.vip = vip;
        return this;
    }

    public VipServiceOrderVO setVipService(VipServiceVO vipService) {
        this.vipService = vipService;
        return this;
    }

    @Override
    public String toString() {
        // Embeds the nested objects' own toString output, so what this prints for the member and
        // service follows those classes.
        return "VipServiceOrderVO(vip=" + this.getVip() + ", vipService=" + this.getVipService() + ", serviceCount=" + this.getServiceCount() + ", oriBillNo=" + this.getOriBillNo() + ", orderType=" + this.getOrderType() + ")";
    }

    public VipVO getVip() {
        return this.vip;
    }

    public VipServiceVO getVipService() {
        return this.vipService;
    }

    public Integer getServiceCount() {
        return this.serviceCount;
    }

    public String getOriBillNo() {
        return this.oriBillNo;
    }

    public String getOrderType() {
        return this.orderType;
    }
}
