/*
 * Builds SaleOrderPay payment entries, which a caller writes out with fastjson, from two kinds of
 * source. The public fromDB takes JSON array text, parses it into VasOrderPayDB entries and copies
 * a subset of fields. The protected fromDB takes OrderPayDB rows and copies a wider set, including
 * payCard, the pre-fee pair, actualFee and the row's JSON text. Both overloads produce one object
 * per input entry in input order, and both return early when there is nothing to convert. Within
 * this package, a call that passes a bare null literal is ambiguous between the two overloads and
 * does not compile without a cast.
 */
package com.zaldarel.szpos.services.order.req;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.db.VasOrderPayDB;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds one payment entry. Amounts are Strings copied verbatim, so no parsing or rounding of money
 * happens in this class.
 */
public class SaleOrderPay {

    /**
     * Setters return this so that both fromDB overloads can chain their assignments.
     */
    public SaleOrderPay setOrderNo(String orderNo){
        this.orderNo=orderNo;
        return this;
    }

    public SaleOrderPay setPayIdx(Integer payIdx){
        this.payIdx=payIdx;
        return this;
    }

    public SaleOrderPay setPayCode(String payCode){
        this.payCode=payCode;
        return this;
    }

    public SaleOrderPay setPayName(String payName){
        this.payName=payName;
        return this;
    }

    public SaleOrderPay setErpCode(String erpCode){
        this.erpCode=erpCode;
        return this;
    }

    public SaleOrderPay setErpName(String erpName){
        this.erpName=erpName;
        return this;
    }

    public SaleOrderPay setChanCode(String chanCode){
        this.chanCode=chanCode;
        return this;
    }

    public SaleOrderPay setChanName(String chanName){
        this.chanName=chanName;
        return this;
    }

    public SaleOrderPay setPayReq(String payReq){
        this.payReq=payReq;
        return this;
    }

    public SaleOrderPay setPaySeq(String paySeq){
        this.paySeq=paySeq;
        return this;
    }

    public SaleOrderPay setTotalFee(String totalFee){
        this.totalFee=totalFee;
        return this;
    }

    public SaleOrderPay setPayFee(String payFee){
        this.payFee=payFee;
        return this;
    }

    public SaleOrderPay setDiscFee(String discFee){
        this.discFee = discFee;
        return this;
    }

    public SaleOrderPay setChgFee(String chgFee){
        this.chgFee=chgFee;
        return this;
    }

    public SaleOrderPay setActualFee(String actualFee){
        this.actualFee=actualFee;
        return this;
    }

    public SaleOrderPay setPayCard(String payCard){
        this.payCard=payCard;
        return this;
    }

    public SaleOrderPay setOpextInfo(String opextInfo){
        this.opextInfo=opextInfo;
        return this;
    }

    public SaleOrderPay setPrePayFee(String prePayFee){
        this.prePayFee=prePayFee;
        return this;
    }

    public SaleOrderPay setPreActualFee(String preActualFee){
        this.preActualFee=preActualFee;
        return this;
    }

    public SaleOrderPay setPayTime(Date payTime){
        this.payTime=payTime;
        return this;
    }

    public SaleOrderPay setRemark(String remark){
        this.remark=remark;
        return this;
    }

    /**
     * fastjson takes the output keys from the getters below; for example, getChgFee is written as
     * chgFee. Renaming a getter therefore changes the key that is written.
     */
    private String orderNo;
    private Integer payIdx;
    private String payCode;
    private String payName;
    private String erpCode;
    private String erpName;
    private String chanCode;
    private String chanName;
    private String payReq;
    private String paySeq;
    private String totalFee;
    private String payFee;
    private String discFee;
    private String chgFee;
    private String actualFee;
    private String payCard;
    private String opextInfo;
    private String prePayFee;
    private String preActualFee;
    /**
     * payTime is written in this date-time pattern rather than as fastjson's default numeric
     * timestamp.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date payTime;
    private String remark;


    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPayIdx() {
        return payIdx;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getChanCode() {
        return chanCode;
    }

    public String getChanName() {
        return chanName;
    }

    public String getErpCode() {
        return erpCode;
    }

    public String getErpName() {
        return erpName;
    }

    public String getPayReq() {
        return payReq;
    }

    public String getPaySeq() {
        return paySeq;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getPayFee() {
        return payFee;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getChgFee() {
        return chgFee;
    }

    public String getActualFee() {
        return actualFee;
    }

    public String getPayCard() {
        return payCard;
    }

    public String getOpextInfo() {
        return opextInfo;
    }

    public String getPrePayFee() {
        return prePayFee;
    }

    public String getPreActualFee() {
        return preActualFee;
    }

    public Date getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 将支付记录的JSON数组转换为上送格式，无记录时返回空列表
     */
    public static List<SaleOrderPay> fromDB(
            final String orderPayJson){

        // Text that StrKit.isBlank rejects returns here, so parseArray is never handed that text.
        if (StrKit.isBlank(orderPayJson)){
            return Lists.newEmptyList();
        }

        // fastjson maps each array element onto a VasOrderPayDB. Malformed JSON raises a parse
        // exception, which is not caught here and reaches the caller.
        List<VasOrderPayDB> dbs =
                JSONArray.parseArray(orderPayJson, VasOrderPayDB.class);

        // The negated isNotEmpty check returns an empty list when parsing yields no entries; for
        // example, the text [] gives an empty list here.
        if (!Lists.isNotEmpty(dbs)) {
            return Lists.newEmptyList();
        }

        // The list is presized to the entry count because each entry yields exactly one
        // SaleOrderPay.
        List<SaleOrderPay> orderPays =
                new ArrayList<SaleOrderPay>(dbs.size());

        // This overload copies only the fields set below. payCard, actualFee, prePayFee,
        // preActualFee and opextInfo stay null on every result it returns.
        for (VasOrderPayDB db : dbs){
            SaleOrderPay orderPay =
                    new SaleOrderPay();
            orderPay.setOrderNo(db.getOrderNo())
                    .setPayIdx(db.getPayIdx());

            orderPay.setPayCode(db.getPayCode())
                    .setPayName(db.getPayName());

            orderPay.setErpCode(db.getErpCode())
                    .setErpName(db.getErpName());

            orderPay.setChanCode(db.getChanCode())
                    .setChanName(db.getChanName());

            orderPay.setPayReq(db.getPayReq())
                    .setPaySeq(db.getPaySeq());

            orderPay.setTotalFee(db.getTotalFee())
                    .setPayFee(db.getPayFee())
                    .setDiscFee(db.getDiscFee())
                    .setChgFee(db.getChgFee());

            orderPay.setPayTime(db.getPayTime());

            orderPay.setRemark(db.getRemark());

            orderPays.add(orderPay);
        }

        return orderPays;
    }

    /**
     * 将支付记录转换为上送格式，无记录时返回空列表
     */
    protected static List<SaleOrderPay> fromDB(
            final List<OrderPayDB> dbs){

        // Null and empty lists share one early return. Unlike the JSON overload, this one has no
        // parsing step that could throw.
        if (dbs == null || dbs.isEmpty()){
            return Lists.newEmptyList();
        }

        List<SaleOrderPay> orderPays =
                new ArrayList<SaleOrderPay>(dbs.size());

        // Rows are copied in list order, so result i comes from row i. A null row throws at its
        // first getter call.
        for (OrderPayDB db : dbs){
            SaleOrderPay orderPay =
                    new SaleOrderPay();
            orderPay.setOrderNo(db.getOrderNo())
                    .setPayIdx(db.getPayIdx());

            orderPay.setPayCode(db.getPayCode())
                    .setPayName(db.getPayName());

            orderPay.setErpCode(db.getErpCode())
                    .setErpName(db.getErpName());

            orderPay.setChanCode(db.getChanCode())
                    .setChanName(db.getChanName());

            // payCard is filled only in this overload.
            orderPay.setPayCard(db.getPayCard());

            orderPay.setPayReq(db.getPayReq())
                    .setPaySeq(db.getPaySeq());

            orderPay.setTotalFee(db.getTotalFee())
                    .setPayFee(db.getPayFee())
                    .setDiscFee(db.getDiscFee())
                    .setChgFee(db.getChgFee());


            // The pre-fee pair and actualFee come straight from the row; they are not recomputed
            // from payFee, discFee or chgFee.
            orderPay.setPrePayFee(db.getPrePayFee())
                    .setPreActualFee(db.getPreActualFee());
            orderPay.setActualFee(db.getActualFee());

            orderPay.setPayTime(db.getPayTime());

            orderPay.setRemark(db.getRemark());

            // opextInfo receives the row's getJson text unchanged; this method builds nothing
            // inside it.
            orderPay.setOpextInfo(db.getJson());

            orderPays.add(orderPay);
        }

        // Returns the presized list, which holds one entry per row.
        return orderPays;
    }
}
