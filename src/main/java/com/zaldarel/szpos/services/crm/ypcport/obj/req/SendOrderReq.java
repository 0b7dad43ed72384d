/*
 * Describes a sale or return sent to calculatePoint.api, typed on BaseReq with VipPoint. It holds
 * order amounts, sale numbers and times, card or mobile, product lines and payments. Each field
 * has a chained setter and a getter, and nothing here computes or cross-checks the values. The
 * caller must keep amounts, counts and references to the original sale consistent. Amounts are
 * Integer rather than BigDecimal, so any decimal value must be turned into a whole number before
 * it is set.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.VipPoint;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.ProductVo;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.YpcPayVO;

import java.util.List;

@API(type = WarpRes.class,value = "/service/calculatePoint.api")
public class SendOrderReq extends BaseReq<VipPoint> {


    /**
     * 实应收
     */
    private Integer orderFee;

    /**
     * 实付
     */
    private Integer payFee;

    /**
     * 总折扣金额
     */
    private Integer discFee;

    /**
     * 厂家的订单时间
     */
    private String orderTime;

    /**
     * 厂家定义的订单号
     */
    private String saleNo;

    /**
     * 厂家定义的原订单号
     */
    private String oldSaleNo;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 电话号码
     */
    private String mobile;

    /**
     * 商品
     */
    private List<ProductVo> products;


    /**
     * 订单类型  交易类型（P：销货, R: 退货)
     */
    private String orderType = "P";

    /**
     * 退单类型  ZUHEKE ： 组合扣款. ALL : 全额扣款
     */
    private String refundType;

    /**
     * 退单原时间
     */
    private String oldOrderTime;

    /**
     * 扩展字段
     */
    private String transType;

    /**
     * 商品数量
     */
    private Integer prodNum;

    /**
     * Has no default; it stays null unless setRemark is called.
     */
    private String remark;

    /**
     * 支付列表
     */
    private List<YpcPayVO> payList;

    /**
     * Setting the card number does not clear the mobile, or the reverse, so both can go out
     * together.
     */
    public SendOrderReq setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public SendOrderReq setDiscFee(Integer discFee) {
        this.discFee = discFee;
        return this;
    }

    public SendOrderReq setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    /**
     * For a return (orderType "R"), oldOrderTime, oldSaleNo and refundType point at the original
     * sale. Nothing here requires them, so a return sent without them carries nulls.
     */
    public SendOrderReq setOldOrderTime(String oldOrderTime) {
        this.oldOrderTime = oldOrderTime;
        return this;
    }

    public SendOrderReq setOldSaleNo(String oldSaleNo) {
        this.oldSaleNo = oldSaleNo;
        return this;
    }

    public SendOrderReq setOrderFee(Integer orderFee) {
        this.orderFee = orderFee;
        return this;
    }

    public SendOrderReq setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        return this;
    }

    /**
     * Replaces the default "P"; a value other than P or R is not rejected here.
     */
    public SendOrderReq setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public SendOrderReq setPayFee(Integer payFee) {
        this.payFee = payFee;
        return this;
    }

    public SendOrderReq setPayList(List<YpcPayVO> payList) {
        this.payList = payList;
        return this;
    }

    /**
     * prodNum is not derived from products. With two lines of three units each, the caller alone
     * decides whether it is 2 or 6.
     */
    public SendOrderReq setProdNum(Integer prodNum) {
        this.prodNum = prodNum;
        return this;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * request.
     */
    public SendOrderReq setProducts(List<ProductVo> products) {
        this.products = products;
        return this;
    }

    public SendOrderReq setRefundType(String refundType) {
        this.refundType = refundType;
        return this;
    }
    public SendOrderReq setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public SendOrderReq setSaleNo(String saleNo) {
        this.saleNo = saleNo;
        return this;
    }

    public SendOrderReq setTransType(String transType) {
        this.transType = transType;
        return this;
    }

    public Integer getOrderFee() {
        return orderFee;
    }

    public Integer getPayFee() {
        return payFee;
    }

    public Integer getDiscFee() {
        return discFee;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getSaleNo() {
        return saleNo;
    }

    public String getOldSaleNo() {
        return oldSaleNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ProductVo> getProducts() {
        return products;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getOldOrderTime() {
        return oldOrderTime;
    }

    public String getTransType() {
        return transType;
    }

    public String getOrderType() {
        return orderType;
    }

    public Integer getProdNum() {
        return prodNum;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the same list instance passed to setPayList, or null if it was never set.
     */
    public List<YpcPayVO> getPayList() {
        return payList;
    }
}
