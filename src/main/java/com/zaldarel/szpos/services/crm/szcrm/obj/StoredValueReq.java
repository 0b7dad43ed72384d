/*
 * Holds a request to add to or take from a stored-value card balance. The @API annotation tags it
 * with the name deposit_change and names StoredValueRes as its reply type. It carries four fields,
 * set through void setters and read back by getters, with no checks on any value.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

/**
 * 储值卡加/减储值金额 请求
 */
@API(type = StoredValueRes.class, value = "deposit_change")
public class StoredValueReq extends BaseReq {
    private String businessType;//交易类型
    private Double changeAmount;//储值卡增减金额
    private String outBillNo;//前端交易流水号
    private String unitiveCode;//会员卡号

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChangeAmount(Double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
    }

    public void setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public Double getChangeAmount() {
        return changeAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getOutBillNo() {
        return outBillNo;
    }
}
