/*
 * Maps the DES-marked OutputParameter reply of an account transaction to five String fields
 * through Simple XML. No element sets required = false, so a reply that lacks any of BalanceTotal,
 * IsuOrgCode, ReferenceNo, SaleNo or XsDate fails to deserialize. strict = false lets extra
 * elements pass unread.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**描述：产生账户交易
*/
@Decryption(decry= DecryType.DES)
@Root(name = "OutputParameter",strict = false)
public class PayTransRes {
    // 账户余额
    @Element(name = "BalanceTotal")
    private String balanceTotal;
    // 发卡单位
    @Element(name = "IsuOrgCode")
    private String isuOrgCode;
    // 流水号
    @Element(name = "ReferenceNo")
    private String referenceNo;
    // 交易单号
    @Element(name = "SaleNo")
    private String saleNo;
    // 交易日期
    @Element(name = "XsDate")
    private String xsDate;

    /**
     * The setters let the object be built by hand; the XML reader writes the annotated fields
     * directly and does not use them.
     */
    public void setBalanceTotal(String balanceTotal) {
        this.balanceTotal = balanceTotal;
    }

    public void setIsuOrgCode(String isuOrgCode) {
        this.isuOrgCode = isuOrgCode;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setSaleNo(String saleNo) {
        this.saleNo = saleNo;
    }

    public void setXsDate(String xsDate) {
        this.xsDate = xsDate;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getBalanceTotal() {
        return balanceTotal;
    }

    public String getXsDate() {
        return xsDate;
    }

    public String getIsuOrgCode() {
        return isuOrgCode;
    }
}
