/*
 * Serializable carrier for a bank transaction request, linking an order number, bank vendor,
 * business code, fee, terminal and reference number with the pay or refund request objects. Only
 * the six non-transient fields take part in Java serialization. payReq, refReq, transDate,
 * outTradeNo and orderVO are skipped and come back null after a round trip, unless the receiving
 * side sets them again.
 */
package com.zaldarel.szpos.services.bank.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;

public class BankReq implements Serializable {
    private String orderNo;
    private String bankVendor;
    private String businessCode;
    /**
     * When JSON is parsed into this class, transFee goes through the project's
     * BigDecimalDeserializer instead of fastjson's default conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal transFee;
    private String terminalId;
    private String referNo;
    /**
     * Transient: these references live only in the running process, so a serialized copy of the
     * request carries none of them.
     */
    private transient PayReq payReq;
    private transient RefReq refReq;
    private transient String transDate;
    private transient String outTradeNo;
    private transient OrderVO orderVO;

    public void setBankVendor(String bankVendor) {
        this.bankVendor = bankVendor;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderVO(OrderVO orderVO) {
        this.orderVO = orderVO;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayReq(PayReq payReq) {
        this.payReq = payReq;
    }

    public void setRefReq(RefReq refReq) {
        this.refReq = refReq;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /**
     * The fee is stored as given, with no scale or rounding applied here, so the caller decides
     * the precision.
     */
    public void setTransFee(BigDecimal transFee) {
        this.transFee = transFee;
    }

    public String getBankVendor() {
        return bankVendor;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReferNo() {
        return referNo;
    }

    public BigDecimal getTransFee() {
        return transFee;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public PayReq getPayReq() {
        return payReq;
    }

    public RefReq getRefReq() {
        return refReq;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public OrderVO getOrderVO() {
        return orderVO;
    }
}
