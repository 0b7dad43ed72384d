/*
 * Balance query request: a bfcrm_req with app code "balance_query" and reply QueryBalanceRes. It
 * finds the member by a condition type and value, and may send the member's password.
 */
package com.zaldarel.szpos.services.crm.cycrm.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.QueryBalanceRes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@API(value = "balance_query", type = QueryBalanceRes.class)
@Root(name = "bfcrm_req", strict = false)
public class QueryBalanceReq extends BaseReq {

    @Element(name = "cond_type", required = false)
    private String condType;

    @Element(name = "cond_value", required = false)
    private String condValue;

    /**
     * Optional, so a query without a password simply omits the element.
     */
    @Element(name = "member_password", required = false)
    private String memberPassword;

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public String getCondType() {
        return condType;
    }

    public void setCondValue(String condValue) {
        this.condValue = condValue;
    }

    public String getCondValue() {
        return condValue;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public String getMemberPassword() {
        return memberPassword;
    }
}
