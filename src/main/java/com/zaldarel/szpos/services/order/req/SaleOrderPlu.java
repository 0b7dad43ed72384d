/*
 * Converts OrderPluSkuDB rows into SaleOrderPlu item lines that a caller writes out with fastjson,
 * producing one line per row in input order. fromDB copies the row's values, from orderNo and the
 * dep and cls values through the fee, saler, vip, spec, unit and reason values, using chained
 * setters. It parses and recomputes nothing. The only value it builds itself is opextInfo, a small
 * JSON object holding the row's oriLineNo that is stored as text. The getters supply the keys and
 * values that fastjson writes.
 */
package com.zaldarel.szpos.services.order.req;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.orm.db.OrderPluSkuDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Apart from pageNum and lineNum (Integer) and saleTime (Date), every field is a String. Figures
 * such as price, totalFee and discFee therefore pass through as text without parsing.
 */
public class SaleOrderPlu {

    /**
     * Each setter assigns its value and returns this, which allows the chained groups in fromDB.
     */
    public SaleOrderPlu setOrderNo(String orderNo){
        this.orderNo=orderNo;
        return this;
    }

    public SaleOrderPlu setDepId(String depId){
        this.depId=depId;
        return this;
    }

    public SaleOrderPlu setDepCode(String depCode){
        this.depCode=depCode;
        return this;
    }

    public SaleOrderPlu setDepName(String depName){
        this.depName=depName;
        return this;
    }

    public SaleOrderPlu setClsId(String clsId){
        this.clsId=clsId;
        return this;
    }

    public SaleOrderPlu setClsCode(String clsCode){
        this.clsCode=clsCode;
        return this;
    }

    public SaleOrderPlu setPageNum(Integer pageNum){
        this.pageNum=pageNum;
        return this;
    }

    public SaleOrderPlu setLineNum(Integer lineNum){
        this.lineNum=lineNum;
        return this;
    }

    public SaleOrderPlu setSaleTime(Date saleTime){
        this.saleTime=saleTime;
        return this;
    }

    public SaleOrderPlu setSaleType(String saleType){
        this.saleType=saleType;
        return this;
    }

    public SaleOrderPlu setPluId(String pluId){
        this.pluId=pluId;
        return this;
    }

    public SaleOrderPlu setScanCode(String scanCode){
        this.scanCode=scanCode;
        return this;
    }

    public SaleOrderPlu setBarCode(String barCode){
        this.barCode=barCode;
        return this;
    }

    public SaleOrderPlu setPluCode(String pluCode){
        this.pluCode=pluCode;
        return this;
    }

    public SaleOrderPlu setPluName(String pluName){
        this.pluName=pluName;
        return this;
    }

    public SaleOrderPlu setPluType(String pluType){
        this.pluType=pluType;
        return this;
    }

    public SaleOrderPlu setPluCnt(String pluCnt){
        this.pluCnt=pluCnt;
        return this;
    }

    public SaleOrderPlu setWeigh(String weigh){
        this.weigh=weigh;
        return this;
    }

    public SaleOrderPlu setWeighPiece(String weighPiece){
        this.weighPiece=weighPiece;
        return this;
    }

    public SaleOrderPlu setPrice(String price){
        this.price=price;
        return this;
    }

    public SaleOrderPlu setSalePrice(String salePrice){
        this.salePrice=salePrice;
        return this;
    }

    public SaleOrderPlu setTotalFee(String totalFee){
        this.totalFee=totalFee;
        return this;
    }

    public SaleOrderPlu setActualFee(String actualFee){
        this.actualFee=actualFee;
        return this;
    }

    public SaleOrderPlu setDiscFee(String discFee){
        this.discFee=discFee;
        return this;
    }

    public SaleOrderPlu setRoundFee(String roundFee){
        this.roundFee=roundFee;
        return this;
    }

    public SaleOrderPlu setPluDiscFee(String pluDiscFee){
        this.pluDiscFee=pluDiscFee;
        return this;
    }

    public SaleOrderPlu setPayDiscFee(String payDiscFee){
        this.payDiscFee=payDiscFee;
        return this;
    }

    public SaleOrderPlu setPluSalePrice(String pluSalePrice){
        this.pluSalePrice=pluSalePrice;
        return this;
    }

    public SaleOrderPlu setPluActualFee(String pluActualFee){
        this.pluActualFee=pluActualFee;
        return this;
    }

    public SaleOrderPlu setCxBillNo(String cxBillNo){
        this.cxBillNo=cxBillNo;
        return this;
    }

    public SaleOrderPlu setSalerId(String salerId){
        this.salerId=salerId;
        return this;
    }

    public SaleOrderPlu setSalerCode(String salerCode){
        this.salerCode=salerCode;
        return this;
    }

    public SaleOrderPlu setSalerBillNo(String salerBillNo){
        this.salerBillNo=salerBillNo;
        return this;
    }

    public SaleOrderPlu setVipBillNo(String vipBillNo){
        this.vipBillNo=vipBillNo;
        return this;
    }

    public SaleOrderPlu setVipPrice(String vipPrice){
        this.vipPrice=vipPrice;
        return this;
    }

    public SaleOrderPlu setAuthNo(String authNo){
        this.authNo=authNo;
        return this;
    }

    public SaleOrderPlu setSpec(String spec){
        this.spec=spec;
        return this;
    }

    public SaleOrderPlu setUnit(String unit){
        this.unit=unit;
        return this;
    }

    public SaleOrderPlu setReason(String reason){
        this.reason=reason;
        return this;
    }

    public SaleOrderPlu setReasonMsg(String reasonMsg){
        this.reasonMsg=reasonMsg;
        return this;
    }

    public SaleOrderPlu setRemark(String remark){
        this.remark=remark;
        return this;
    }

    public SaleOrderPlu setOpextInfo(String opextInfo){
        this.opextInfo=opextInfo;
        return this;
    }

    /**
     * fastjson writes each field under the name of its getter below, so renaming a getter changes
     * the output key.
     */
    private String orderNo;
    private String depId;
    private String depCode;
    private String depName;
    private String clsId;
    private String clsCode;
    private Integer pageNum;
    private Integer lineNum;
    /**
     * saleTime is written in this date-time pattern, not as fastjson's default numeric timestamp.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    private String saleType;
    /** PLU信息 */
    private String pluId;
    private String scanCode;
    private String barCode;
    private String pluCode;
    private String pluName;
    private String pluType;
    private String pluCnt;
    /** 重量 */
    private String weigh;
    private String weighPiece;
    private String price;
    private String salePrice;
    private String totalFee;
    private String actualFee;
    private String discFee;
    private String roundFee;
    private String pluSalePrice;
    private String pluDiscFee;
    private String payDiscFee;
    private String pluActualFee;
    private String vipPrice;
    private String authNo;
    private String cxBillNo;
    private String salerId;
    private String salerCode;
    private String salerBillNo;
    private String vipBillNo;
    private String spec;
    private String unit;
    private String reason;
    private String reasonMsg;
    private String remark;
    private String opextInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public String getPluId() {
        return pluId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluType() {
        return pluType;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getPluCnt() {
        return pluCnt;
    }

    public String getWeigh() {
        return weigh;
    }

    public String getWeighPiece() {
        return weighPiece;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getActualFee() {
        return actualFee;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getPluDiscFee() {
        return pluDiscFee;
    }

    public String getPayDiscFee() {
        return payDiscFee;
    }

    public String getPluSalePrice() {
        return pluSalePrice;
    }

    public String getPluActualFee() {
        return pluActualFee;
    }

    public String getRoundFee() {
        return roundFee;
    }

    public String getCxBillNo() {
        return cxBillNo;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getSalerCode() {
        return salerCode;
    }

    public String getSalerBillNo() {
        return salerBillNo;
    }

    public String getVipBillNo() {
        return vipBillNo;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public String getRemark() {
        return remark;
    }

    public String getOpextInfo() {
        return opextInfo;
    }

    /**
     * 将商品明细记录转换为上送格式，原行号放入opextInfo，无记录时返回空列表
     */
    protected static List<SaleOrderPlu> fromDB(
            final List<OrderPluSkuDB> dbs){

        // Null and empty input return Collections.emptyList(), which is immutable. A caller that
        // adds to this result gets UnsupportedOperationException, unlike with the ArrayList
        // returned for non-empty input.
        if (dbs == null || dbs.isEmpty()){
            return Collections.emptyList();
        }

        // The list is presized to the row count because the loop adds exactly one element per row.
        List<SaleOrderPlu> orderPlus =
                new ArrayList<SaleOrderPlu>(dbs.size());

        // Rows are visited in list order. A null element is not skipped and throws
        // NullPointerException at its first getter call.
        for (OrderPluSkuDB db : dbs){
            SaleOrderPlu orderPlu =
                    new SaleOrderPlu();

            orderPlu.setOrderNo(db.getOrderNo());

            // The three dep values are set in separate statements, and each is copied as it is,
            // null included.
            orderPlu.setDepId(db.getDepId());
            orderPlu.setDepCode(db.getDepCode());
            orderPlu.setDepName(db.getDepName());

            orderPlu.setClsId(db.getClsId())
                    .setClsCode(db.getClsCode());

            // pageNum and lineNum are copied from the row, while the row's oriLineNo is carried
            // separately inside opextInfo further down.
            orderPlu.setPageNum(db.getPageNum())
                    .setLineNum(db.getLineNum());

            orderPlu.setSaleTime(db.getSaleTime())
                    .setSaleType(db.getSaleType());

            // scanCode, barCode and pluCode are copied side by side without choosing between them,
            // so each may be null independently of the others.
            orderPlu.setPluId(db.getPluId())
                    .setScanCode(db.getScanCode())
                    .setBarCode(db.getBarCode())
                    .setPluCode(db.getPluCode())
                    .setPluName(db.getPluName())
                    .setPluType(db.getPluType());

            // pluCnt, weigh and weighPiece are copied as text together. Nothing here checks that
            // they agree with each other or with totalFee.
            orderPlu.setPluCnt(db.getPluCnt())
                    .setWeigh(db.getWeigh())
                    .setWeighPiece(db.getWeighPiece());

            orderPlu.setVipPrice(db.getVipPrice())
                    .setAuthNo(db.getAuthNo());

            // Prices and fees are taken as stored. totalFee, actualFee, discFee and roundFee are
            // not recomputed from price or pluCnt, so any rounding comes from the row.
            orderPlu.setPrice(db.getPrice())
                    .setSalePrice(db.getSalePrice())
                    .setTotalFee(db.getTotalFee())
                    .setActualFee(db.getActualFee())
                    .setDiscFee(db.getDiscFee())
                    .setRoundFee(db.getRoundFee());

            // The plu-prefixed values and payDiscFee are a second set of figures copied next to
            // the ones above. The order of setters in this chain has no effect on the result.
            orderPlu.setPluDiscFee(db.getPluDiscFee())
                    .setPayDiscFee(db.getPayDiscFee())
                    .setPluActualFee(db.getPluActualFee())
                    .setPluSalePrice(db.getPluSalePrice());

            orderPlu.setCxBillNo(db.getCxBillNo());

            orderPlu.setSalerId(db.getSalerId())
                    .setSalerCode(db.getSalerCode())
                    .setSalerBillNo(db.getSalerBillNo());

            orderPlu.setVipBillNo(db.getVipBillNo());

            orderPlu.setSpec(db.getSpec())
                    .setUnit(db.getUnit());

            orderPlu.setReason(db.getReason())
                    .setReasonMsg(db.getReasonMsg());

            orderPlu.setRemark(db.getRemark());

            orderPlu.setSaleType(db.getSaleType());

            // A fresh JSONObject for each row keeps rows from sharing state. It holds only the key
            // oriLineNo, so an integer 3 from the row yields the text {"oriLineNo":3}.
            JSONObject object = new JSONObject();
            object.put("oriLineNo", db.getOriLineNo());
            // With fastjson's default features a null map value is left out, so a row whose
            // oriLineNo is null gets the text {}.
            orderPlu.setOpextInfo(object.toJSONString());

            orderPlus.add(orderPlu);
        }

        // The returned list is a mutable ArrayList, in contrast to the empty-input branch.
        return orderPlus;
    }
}
