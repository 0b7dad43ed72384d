/*
 * Holds a member's point and growth totals together with the related bill number, member code,
 * invoice link and a list of point plans, to be filled either from JSON or in code. Four numeric
 * fields are bound to differently named JSON keys and read through a custom BigDecimal
 * deserializer. Values can be set through the all-fields constructor or through setters that
 * return this for chaining. The member code and invoice link are transient, so they are left out
 * of Java serialization.
 */
package com.zaldarel.szpos.services.crm;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class VipPoint implements Serializable
{

    /**
     * The JSON key pointCurrent fills point, and growthCurrent below fills growth; pointTotal and
     * growthTotal keep their own names.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class, name = "pointCurrent")
    private BigDecimal point;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class, name = "pointTotal")
    private BigDecimal pointTotal;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class, name = "growthCurrent")
    private BigDecimal growth;

    @JSONField(deserializeUsing = BigDecimalDeserializer.class, name = "growthTotal")
    private BigDecimal growthTotal;

    private String billNo;

    /**
     * Left out of Java serialization along with invoiceUrl, so both are null in a deserialized
     * copy.
     */
    private transient String vipCode;

    private transient String invoiceUrl;

    private List<PointPlanVO> accountList;

    /**
     * Setters return this so several fields can be set in one chained expression.
     */
    public VipPoint setAccountList(List<PointPlanVO> accountList){
        this.accountList = accountList;
        return this;
    }

    public VipPoint setBillNo(String billNo)
    {
        this.billNo = billNo;
        return this;
    }

    public VipPoint setGrowth(BigDecimal growth)
    {
        this.growth = growth;
        return this;
    }

    public VipPoint setGrowthTotal(BigDecimal growthTotal)
    {
        this.growthTotal = growthTotal;
        return this;
    }

    public VipPoint setInvoiceUrl(String invoiceUrl)
    {
        this.invoiceUrl = invoiceUrl;
        return this;
    }

    public VipPoint setPoint(BigDecimal point)
    {
        this.point = point;
        return this;
    }

    public VipPoint setPointTotal(BigDecimal pointTotal)
    {
        this.pointTotal = pointTotal;
        return this;
    }

    public VipPoint setVipCode(String vipCode)
    {
        this.vipCode = vipCode;
        return this;
    }

    /**
     * Assigns all eight fields in one call, with no checks or copies; the list passed in is kept
     * as the same reference.
     */
    public VipPoint(BigDecimal point,
                    BigDecimal pointTotal,
                    BigDecimal growth,
                    BigDecimal growthTotal,
                    String billNo,
                    String vipCode,
                    String invoiceUrl,
                    List<PointPlanVO> accountList) {
        this.point = point;
        this.pointTotal = pointTotal;
        this.growth = growth;
        this.growthTotal = growthTotal;
        this.billNo = billNo;
        this.vipCode = vipCode;
        this.invoiceUrl = invoiceUrl;
        this.accountList = accountList;
    }

    /**
     * Lets reflective deserializers such as fastjson create an empty instance before filling its
     * fields.
     */
    public VipPoint()  {}

    public BigDecimal getPoint()
    {
        return point;
    }

    public BigDecimal getPointTotal()
    {
        return pointTotal;
    }

    public BigDecimal getGrowth()
    {
        return growth;
    }

    public BigDecimal getGrowthTotal()
    {
        return growthTotal;
    }

    public String getBillNo()
    {
        return billNo;
    }

    public String getVipCode()
    {
        return vipCode;
    }

    public String getInvoiceUrl()
    {
        return invoiceUrl;
    }

    public List<PointPlanVO> getAccountList()
    {
        return accountList;
    }
}
