/*
 * Maps the XML reply to a coupon lookup by code into a single coupon record.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class QueryTicketByCodeRes extends BaseRes {

    /**
     * Reuses the list reply's coupon type, so all of its required child elements must be present
     * inside code_coupon_info.
     */
    @Element(name = "code_coupon_info", required = false)
    private QueryTicketRes.CyTicket codeCouponInfo;

    public void setCodeCouponInfo(QueryTicketRes.CyTicket codeCouponInfo) {
        this.codeCouponInfo = codeCouponInfo;
    }

    public QueryTicketRes.CyTicket getCodeCouponInfo() {
        return codeCouponInfo;
    }
}
