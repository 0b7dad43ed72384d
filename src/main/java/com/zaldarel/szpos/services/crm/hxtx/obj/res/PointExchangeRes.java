/*
 * Carries the result of a point exchange, read by Simple XML from a DES-marked OutputParameter
 * reply and also shaped for fastjson through the JSONField annotations. The point amounts are
 * BigDecimal, so Simple XML converts their text on reading, and a value that is not a valid
 * decimal makes the read fail. Every element is optional, so an absent one leaves its field null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.res;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.DecryType;
import com.zaldarel.szpos.posbiz.annotation.Decryption;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "OutputParameter",strict = false)
@Decryption(decry = DecryType.DES)
public class PointExchangeRes implements Serializable{
    //兑换出的cbill单号
    @Element(name = "BillNo",required = false)
    private String billNo;
    //小票
    @JSONField(serialize = false)
    @Element(required = false)
    private List<String>receiptLines;
    //兑换消耗的积分
    @Element(name = "FlJf",required = false)
    private BigDecimal reducePoint;
    @Element(name = "ReturnBillNo",required = false)
    private String returnBillNo;
    /**
     * This JSONField applies to totalPoint below and makes fastjson parse it with
     * BigDecimalDeserializer; reducePoint has no such setting and gets fastjson's default
     * handling.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    //返回兑换后的总分
    @Element(name = "JFTotal",required = false)
    private BigDecimal totalPoint;

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setReceiptLines(List<String> receiptLines) {
        this.receiptLines = receiptLines;
    }

    public void setReducePoint(BigDecimal reducePoint) {
        this.reducePoint = reducePoint;
    }

    public void setReturnBillNo(String returnBillNo) {
        this.returnBillNo = returnBillNo;
    }

    public void setTotalPoint(BigDecimal totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getReturnBillNo() {
        return returnBillNo;
    }

    public BigDecimal getReducePoint() {
        return reducePoint;
    }

    public BigDecimal getTotalPoint() {
        return totalPoint;
    }

    public List<String> getReceiptLines() {
        return receiptLines;
    }
}
