/*
 * Maps the XML reply to a points change into a bill id and a points available figure; unknown
 * elements in the reply are skipped because the root is not strict.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import java.math.BigDecimal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class PoinitChangeRes extends BaseRes {

    @Element(name = "crm_bill_id", required = false)
    private String crmBillId;

    /**
     * Kept as BigDecimal so the points figure stays exact; null when the element is absent.
     */
    @Element(name = "points_available", required = false)
    private BigDecimal pointsAvailable;

    public void setCrmBillId(String crmBillId) {
        this.crmBillId = crmBillId;
    }

    public void setPointsAvailable(BigDecimal pointsAvailable) {
        this.pointsAvailable = pointsAvailable;
    }

    public String getCrmBillId() {
        return crmBillId;
    }

    public BigDecimal getPointsAvailable() {
        return pointsAvailable;
    }
}
