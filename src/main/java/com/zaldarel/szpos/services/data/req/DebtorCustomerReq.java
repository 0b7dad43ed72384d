/*
 * Signed request to the debtorCustomer endpoint holding a customer code and type. The API
 * annotation maps the reply to DebtorCustomerRes, which WholesalerServiceImpl unwraps into a
 * customer list.
 */
package com.zaldarel.szpos.services.data.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.SignRequired;
import com.zaldarel.szpos.posbiz.req.BaseReq;
import com.zaldarel.szpos.services.data.res.DebtorCustomerRes;

@API(type = DebtorCustomerRes.class, value = "/pos/biz/debtorCustomer")
@SignRequired
public class DebtorCustomerReq extends BaseReq{
    /**
     * 客户编号
     */
    private String customerCode;
    /**
     * 客户类型
     */
    private String customerType;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Setters return this so a request can be built in one chained expression.
     */
    public DebtorCustomerReq setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
        return this;
    }

    public DebtorCustomerReq setCustomerType(String customerType) {
        this.customerType = customerType;
        return this;
    }
}
