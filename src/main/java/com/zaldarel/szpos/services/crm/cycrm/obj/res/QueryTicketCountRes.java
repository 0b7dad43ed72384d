/*
 * Maps the XML reply to a coupon count query into one number.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.res;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "bfcrm_resp", strict = false)
public class QueryTicketCountRes extends BaseRes {

    /**
     * Required by default: a reply without code_coupon_count fails deserialization instead of
     * yielding null.
     */
    @Element(name = "code_coupon_count")
    private Integer codeCouponCount;

    public void setCodeCouponCount(Integer codeCouponCount) {
        this.codeCouponCount = codeCouponCount;
    }

    public Integer getCodeCouponCount() {
        return codeCouponCount;
    }
}
