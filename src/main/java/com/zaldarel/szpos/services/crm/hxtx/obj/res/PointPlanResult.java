/*
 * Describes one points plan; QueryVipCardRes reads a list of these from its JfDataSet element, one
 * for each JfRecord entry. The class has no Root annotation, so its element name comes from the
 * entry name of that list. All six fields are optional Strings, so quotas and balances arrive as
 * text that callers must parse and that may be null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import org.simpleframework.xml.Element;

public class PointPlanResult{
    //项目编号
    @Element(name = "PrjCode",required = false)
    private String prjCode;
    //项目名称
    @Element(name = "PrjName",required = false)
    private String prjName;
    //项目可使用积分额度
    @Element(name = "JfTotal",required = false)
    private String jTotal;
    //项目已使用积分额度
    @Element(name = "BalanceJfTotal",required = false)
    private String balanceJfTotal;
    //项目积分余额
    @Element(name = "JfBalance",required = false)
    private String jfBalance;
    //项目累计积分
    @Element(name = "AddJfTotal",required = false)
    private String addJfTotal;

    public void setAddJfTotal(String addJfTotal) {
        this.addJfTotal = addJfTotal;
    }

    public void setBalanceJfTotal(String balanceJfTotal) {
        this.balanceJfTotal = balanceJfTotal;
    }

    public void setJTotal(String jTotal) {
        this.jTotal = jTotal;
    }

    public void setJfBalance(String jfBalance) {
        this.jfBalance = jfBalance;
    }

    public void setPrjCode(String prjCode) {
        this.prjCode = prjCode;
    }

    public void setPrjName(String prjName) {
        this.prjName = prjName;
    }

    public String getPrjCode() {
        return prjCode;
    }

    public String getPrjName() {
        return prjName;
    }

    public String getJTotal() {
        return jTotal;
    }

    public String getBalanceJfTotal() {
        return balanceJfTotal;
    }

    public String getJfBalance() {
        return jfBalance;
    }

    public String getAddJfTotal() {
        return addJfTotal;
    }
}
