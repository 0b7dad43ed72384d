/*
 * Maps the XML reply to a coupon use into the CRM bill id; the id is optional, so a reply without
 * it leaves null.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class TicketUseRes extends BaseRes {

    @Element(name = "crm_bill_id", required = false)
    private String crmBillId;

    public void setCrmBillId(String crmBillId) {
        this.crmBillId = crmBillId;
    }

    public String getCrmBillId() {
        return crmBillId;
    }
}
