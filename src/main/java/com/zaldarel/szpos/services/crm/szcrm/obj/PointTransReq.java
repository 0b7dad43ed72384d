/*
 * Holds the inputs of a request whose @API annotation names point_pay and declares PointTransRes
 * as its reply, a type shared with PointTransQueryReq. Callers chain the setters, each storing its
 * argument and returning this. Only deductionAll starts with a value; every other field is null
 * until set. Nothing here checks the required or either-or notes on the fields.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;

import java.util.List;

/**
 * 积分抵扣Req
 */
@API(value = "point_pay", type = PointTransRes.class)
public class PointTransReq extends BaseReq {
    /**
     * reqSeq shares its name with PointTransRes.reqSeq and with the only field of
     * PointTransQueryReq.
     */
    private String reqSeq; //交易流水号  必选
    private String outBillNo; //外部交易单号  必选
    private String unitiveCode; //会员统一代码 与swipingCard二选一
    private String swipingCard; //银联会员卡 与unitiveCode二选一
    /**
     * Because of the initializer, a fresh request holds "1" even if setDeductionAll is never
     * called. To send the other case a caller must set "0", and passing null clears the default.
     */
    private String deductionAll = "1"; //积分可抵是否做为全部抵扣： 0 不是  可用积分全部抵扣则0为不传，不传默认为1
    /**
     * payFee, consumePoint and maxDeductionFee are stored independently. No field here is computed
     * from another or compared against it.
     */
    private Double payFee; //抵扣金额  非全额抵扣必传
    private String schemeCode; //抵扣方案编码  必传
    private Double consumePoint; //抵扣积分  必传
    private Double maxDeductionFee;
    private String orderSrc;
    private String remark;

    /**
     * password is held as a plain String field and is readable through getPassword like any other
     * field.
     */
    private String password;
    private String posNo;
    private String cashUserCode;
    private String cashUserName;
    /**
     * The list is stored by reference, not copied, so edits to the caller's list after setSkuList
     * show up here.
     */
    private List<SkuVo> skuList;


    public PointTransReq setCashUserCode(String cashUserCode) {
        this.cashUserCode = cashUserCode;
        return this;
    }

    public PointTransReq setCashUserName(String cashUserName) {
        this.cashUserName = cashUserName;
        return this;
    }

    public PointTransReq setConsumePoint(Double consumePoint) {
        this.consumePoint = consumePoint;
        return this;
    }

    /**
     * Accepts any string, not only "0" or "1".
     */
    public PointTransReq setDeductionAll(String deductionAll) {
        this.deductionAll = deductionAll;
        return this;
    }

    public PointTransReq setMaxDeductionFee(Double maxDeductionFee) {
        this.maxDeductionFee = maxDeductionFee;
        return this;
    }

    public PointTransReq setOrderSrc(String orderSrc) {
        this.orderSrc = orderSrc;
        return this;
    }

    public PointTransReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    public PointTransReq setPassword(String password) {
        this.password = password;
        return this;
    }

    public PointTransReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public PointTransReq setPosNo(String posNo) {
        this.posNo = posNo;
        return this;
    }

    public PointTransReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PointTransReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    public PointTransReq setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
        return this;
    }

    public PointTransReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public PointTransReq setSwipingCard(String swipingCard) {
        this.swipingCard = swipingCard;
        return this;
    }

    public PointTransReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getOutBillNo() {
        return outBillNo;
    }

    public String getUnitiveCode() {
        return unitiveCode;
    }

    public String getSwipingCard() {
        return swipingCard;
    }

    public String getPassword() {
        return password;
    }

    public String getDeductionAll() {
        return deductionAll;
    }

    public Double getPayFee() {
        return payFee;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public Double getConsumePoint() {
        return consumePoint;
    }

    public Double getMaxDeductionFee() {
        return maxDeductionFee;
    }

    public String getOrderSrc() {
        return orderSrc;
    }

    public String getRemark() {
        return remark;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getCashUserCode() {
        return cashUserCode;
    }

    public String getCashUserName() {
        return cashUserName;
    }

    public List<SkuVo> getSkuList() {
        return skuList;
    }
}
