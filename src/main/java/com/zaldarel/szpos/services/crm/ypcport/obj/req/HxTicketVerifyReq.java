/*
 * Builds the hxTicket.api request that checks a ticket against an order. buildReq reads an OrderVO
 * and a TicketVO, takes the org and cashier from the AppLife singleton and a pay mode from
 * PayService, and fills the fields from them. It copies each order line into a nested VerifyPlu
 * held in pluList. The chained setters let callers set fields by hand. buildReq overwrites every
 * field except vipType, and it leaves cardFaceNo and mobile untouched unless the order has a
 * member with a non-empty mobile.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.HxTicketVerifyRes;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.experimental.Accessors;

@API(type = WarpRes.class,value = "/service/hxTicket.api")
public class HxTicketVerifyReq extends BaseReq<HxTicketVerifyRes> {

    private String cardFaceNo;
    private String erpPayCode;

    private String mobile;
    /**
     * Defaults to "1"; buildReq never changes it, so only setVipType gives it another value.
     */
    private String vipType = "1";

    private String orderNo;

    /**
     * The custom deserializer is used only when this object is parsed from JSON; it does not
     * change how the request is written out.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal payFee;

    /**
     * 机构编号
     */
    private String orgCode;
    /**
     * 用户代码
     */
    private String userCode;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 用户姓名
     */
    private String userName;

    private String ticketNo;

    private List<VerifyPlu> pluList;

    public HxTicketVerifyReq setCardFaceNo(String cardFaceNo) {
        this.cardFaceNo = cardFaceNo;
        return this;
    }

    public HxTicketVerifyReq setErpPayCode(String erpPayCode) {
        this.erpPayCode = erpPayCode;
        return this;
    }

    public HxTicketVerifyReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public HxTicketVerifyReq setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public HxTicketVerifyReq setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public HxTicketVerifyReq setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
        return this;
    }

    public HxTicketVerifyReq setPluList(List<VerifyPlu> pluList) {
        this.pluList = pluList;
        return this;
    }

    public HxTicketVerifyReq setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
        return this;
    }

    public HxTicketVerifyReq setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public HxTicketVerifyReq setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public HxTicketVerifyReq setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public HxTicketVerifyReq setVipType(String vipType) {
        this.vipType = vipType;
        return this;
    }

    public String getCardFaceNo() {
        return cardFaceNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVipType() {
        return vipType;
    }

    public String getErpPayCode() {
        return erpPayCode;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<VerifyPlu> getPluList() {
        return pluList;
    }

    /**
     * orderVO, ticketVO, the order's product list and AppLife's cashier must all be non-null, or
     * the chained calls throw NullPointerException.
     */
    public void buildReq(OrderVO orderVO, TicketVO ticketVO) {

        // The card and mobile are copied only when the order has a VIP with a non-empty mobile. A
        // member with a card face number but no mobile leaves both fields as they were.
        if (Objects.nonNull(orderVO.getVipVO()) && StrKit.isNotEmpty(orderVO.getVipVO().getMobile())) {
            this.setCardFaceNo(orderVO.getVipVO().getCardFaceNo());
            this.setMobile(orderVO.getVipVO().getMobile());

        }

        this.orderNo = orderVO.getOrderNo();
        this.ticketNo = ticketVO.getTicketNo();

        //花卷核销支付方式编码固定为 06
        this.setErpPayCode(PayService.getInstance().getPayMode("06").getErpCode());
        // The amount sent is the ticket's fee, not any order total.
        this.setPayFee(ticketVO.getTicketFee());
        this.setOrgCode(AppLife.getInstance().getOrgCode());

        this.setUserCode(AppLife.getInstance().getCasherVO().getCasherCode());
        this.setUserId(AppLife.getInstance().getCasherVO().getCasherId());
        this.setUserName(AppLife.getInstance().getCasherVO().getCasherName());

        // A new list replaces any earlier one, so a second buildReq call rebuilds the list rather
        // than appending to it. For example, an order with three lines yields three VerifyPlu
        // entries in the same order.
        this.pluList = new ArrayList<>(orderVO.getProductList().size());

        // Each order line maps field by field to one VerifyPlu. Page and line numbers are copied
        // as they are, which keeps each entry's position in the order.
        for (OrderPluSkuVO orderPlu : orderVO.getProductList()) {

            VerifyPlu plu = new VerifyPlu();
            plu.setPluId(orderPlu.getPluId());
            plu.setPluCode(orderPlu.getPluCode());
            plu.setBrandCode(orderPlu.getBrandCode());
            plu.setDepId(orderPlu.getDepId());
            plu.setDepCode(orderPlu.getDepCode());
            plu.setClsId(orderPlu.getClsId());

            plu.setClsCode(orderPlu.getClsCode());
            plu.setSupplierCode(orderPlu.getSupplierCode());
            plu.setActualFee(orderPlu.getActualFee());
            plu.setPageNum(orderPlu.getPageNum());

            plu.setLineNum(orderPlu.getLineNum());
            plu.setPluCnt(orderPlu.getPluCnt());
            this.pluList.add(plu);
        }

    }

    @Data
    @Accessors(chain = true)
    public static class VerifyPlu {

        private String pluId;

        private String pluCode;

        /**
         * 品牌编码
         */
        private String brandCode;

        private String depId;

        private String depCode;

        private String clsId;

        private String clsCode;

        private String supplierCode;

        /**
         * Like payFee, actualFee and pluCnt go through the custom BigDecimal deserializer when
         * read from JSON.
         */
        @JSONField(deserializeUsing = BigDecimalDeserializer.class)
        private BigDecimal actualFee;

        private Integer pageNum;

        private Integer lineNum;

        @JSONField(deserializeUsing = BigDecimalDeserializer.class)
        private BigDecimal pluCnt;
    }

}
