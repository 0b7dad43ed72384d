/*
 * Coupon lookup by one code: a bfcrm_req with app code "code_coupon_info", reply
 * QueryTicketByCodeRes, and the code as an optional element.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryTicketByCodeRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(value = "code_coupon_info", type = QueryTicketByCodeRes.class)
@Root(name = "bfcrm_req", strict = false)
public class QueryTicketByCodeReq extends BaseReq {

    @Element(name = "code", required = false)
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
