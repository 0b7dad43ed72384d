/*
 * Builds a request to verify a ticket code against a sale, carrying the code, amounts, use count,
 * scene and SKU list along with a request sequence and bill number. Lombok @Getter supplies the
 * getters. Each setter assigns one field and returns this, so a request is built in one chain,
 * e.g. new DouyinTicketVerifyReq().setReqSeq(seq).setUnitiveCode(code).setUseCount(1).
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Getter;

import java.util.List;

@Getter
@API(type=DouyinTicketVerifyRes.class, value="douyin_ticket_verify")
public class DouyinTicketVerifyReq extends BaseReq {
    /**
     * 请求流水值
     */
    private String reqSeq;
    /**
     * 卡券码（可干扰码、二维码、验证码）
     */
    private String unitiveCode;
    /**
     * 当前商品可以抵扣的钱
     */
    private Double payFee;
    /**
     * 商品总价支付前状态的价格
     */
    private Double totalFee;
    /**
     * 当前交易的流水，后续撤销核销需要用到
     */
    private String outBillNo;
    /**
     * 抖音用户唯一标识
     */
    private String dyCode;
    /**
     * 卡券验证请求标识ID
     */
    private String flowId;
    /**
     * 核销次数
     */
    private Integer useCount;
    /**
     * 核销场景
     */
    private String scene;
    /**
     * 核销确认的字段
     */
    private String remark;
    /**
     * 核销的商品信息
     */
    private List<SkuVo> skuList;

    public DouyinTicketVerifyReq setDyCode(String dyCode) {
        this.dyCode = dyCode;
        return this;
    }

    public DouyinTicketVerifyReq setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public DouyinTicketVerifyReq setOutBillNo(String outBillNo) {
        this.outBillNo = outBillNo;
        return this;
    }

    /**
     * Stores the amount as given, with no range or scale check. It is kept apart from totalFee, so
     * neither setter changes the other.
     */
    public DouyinTicketVerifyReq setPayFee(Double payFee) {
        this.payFee = payFee;
        return this;
    }

    public DouyinTicketVerifyReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public DouyinTicketVerifyReq setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
        return this;
    }

    public DouyinTicketVerifyReq setScene(String scene) {
        this.scene = scene;
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen by this request.
     */
    public DouyinTicketVerifyReq setSkuList(List<SkuVo> skuList) {
        this.skuList = skuList;
        return this;
    }

    public DouyinTicketVerifyReq setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
        return this;
    }

    public DouyinTicketVerifyReq setUnitiveCode(String unitiveCode) {
        this.unitiveCode = unitiveCode;
        return this;
    }

    public DouyinTicketVerifyReq setUseCount(Integer useCount) {
        this.useCount = useCount;
        return this;
    }
}
