/*
 * Turns stored discount rows of type OrderDiscDB into SaleOrderDisc objects that a caller writes
 * out with fastjson. fromDB walks the rows in order, creates one fresh object per row and copies
 * the row's values through chained setters, so the output matches the input in size and order.
 * Values are copied as they are, with no parsing or arithmetic, and the getters are what fastjson
 * reads when it writes the object.
 */
package com.zaldarel.szpos.services.order.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.orm.db.OrderDiscDB;
import com.zaldarel.szpos.utils.collections.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mutable holder with one private field per copied value. Nothing is validated, so any field is
 * null when the matching row value is null.
 */
public class SaleOrderDisc {

    /**
     * Each setter stores its value and returns this, which lets fromDB chain several assignments
     * in one statement.
     */
    public SaleOrderDisc setOrderNo(String orderNo){
        this.orderNo=orderNo;
        return this;
    }

    public SaleOrderDisc setPageNum(Integer pageNum){
        this.pageNum=pageNum;
        return this;
    }

    public SaleOrderDisc setLineNum(Integer lineNum){
        this.lineNum=lineNum;
        return this;
    }

    public SaleOrderDisc setDiscIdx(Integer discIdx){
        this.discIdx=discIdx;
        return this;
    }

    public SaleOrderDisc setDiscType(String discType){
        this.discType=discType;
        return this;
    }

    public SaleOrderDisc setDiscFee(String discFee){
        this.discFee=discFee;
        return this;
    }

    public SaleOrderDisc setSaleTime(Date saleTime){
        this.saleTime=saleTime;
        return this;
    }

    public SaleOrderDisc setPluId(String pluId){
        this.pluId=pluId;
        return this;
    }

    public SaleOrderDisc setPluCode(String pluCode){
        this.pluCode=pluCode;
        return this;
    }

    public SaleOrderDisc setBarCode(String barCode){
        this.barCode=barCode;
        return this;
    }

    public SaleOrderDisc setPluName(String pluName){
        this.pluName=pluName;
        return this;
    }

    public SaleOrderDisc setPluType(String pluType){
        this.pluType=pluType;
        return this;
    }

    public SaleOrderDisc setDscBillNo(String dscBillNo){
        this.dscBillNo=dscBillNo;
        return this;
    }

    public SaleOrderDisc setDiscQty(String discQty){
        this.discQty=discQty;
        return this;
    }

    public SaleOrderDisc setRemark(String remark){
        this.remark=remark;
        return this;
    }

    public SaleOrderDisc setPdextInfo(String pdextInfo){
        this.pdextInfo=pdextInfo;
        return this;
    }

    private String orderNo;
    private Integer pageNum;
    private Integer lineNum;
    private Integer discIdx;
    private String discType;
    /**
     * Amounts and quantities such as discFee and discQty are Strings, so the row's text passes
     * through unchanged rather than being parsed or rounded.
     */
    private String discFee;
    /**
     * fastjson writes this Date as text in this pattern instead of its default numeric timestamp.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date saleTime;
    private String pluId;
    private String pluCode;
    private String barCode;
    private String pluName;
    private String pluType;
    private String dscBillNo;
    private String discQty;
    private String remark;
    private String pdextInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    public Integer getDiscIdx() {
        return discIdx;
    }

    public String getDiscType() {
        return discType;
    }

    public Date getSaleTime() {
        return saleTime;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluType() {
        return pluType;
    }

    public String getDscBillNo() {
        return dscBillNo;
    }

    public String getDiscQty() {
        return discQty;
    }

    public String getDiscFee() {
        return discFee;
    }

    public String getRemark() {
        return remark;
    }

    public String getPdextInfo() {
        return pdextInfo;
    }

    /**
     * 将优惠明细记录转换为上送格式，无记录时返回空列表
     */
    protected static List<SaleOrderDisc> fromDB(
            final List<OrderDiscDB> dbs){

        // Null input and empty input take the same early return, before any list is allocated.
        if (dbs == null || dbs.isEmpty()){
            return Lists.newEmptyList();
        }

        // The list is presized to the row count because the loop adds exactly one element per row.
        List<SaleOrderDisc> orderDiscs =
                new ArrayList<SaleOrderDisc>(dbs.size());

        // Elements are not checked, so a null element in dbs throws NullPointerException at its
        // first getter call.
        for (OrderDiscDB db : dbs){
            SaleOrderDisc orderDisc =
                    new SaleOrderDisc();
            orderDisc.setOrderNo(db.getOrderNo());

            orderDisc.setPageNum(db.getPageNum())
                    .setLineNum(db.getLineNum());

            orderDisc.setDiscIdx(db.getDiscIdx())
                    .setDiscType(db.getDiscType())
                    .setDiscFee(db.getDiscFee());

            // The row's time value becomes saleTime, the field formatted by the JSONField pattern.
            orderDisc.setSaleTime(db.getTime());

            orderDisc.setPluId(db.getPluId())
                    .setPluCode(db.getPluCode())
                    .setBarCode(db.getBarCode())
                    .setPluName(db.getPluName())
                    .setPluType(db.getPluType());

            orderDisc.setRemark(db.getRemark());

            orderDisc.setDiscFee(db.getDiscFee());
            // The names differ here: the row's discBillNo is stored as dscBillNo, and fastjson
            // writes it under the key dscBillNo.
            orderDisc.setDscBillNo(db.getDiscBillNo());
            orderDisc.setDiscQty(db.getDiscQty());
            orderDisc.setPdextInfo(db.getPdextInfo());

            orderDiscs.add(orderDisc);
        }

        // Result order follows the input order, so element i comes from dbs element i.
        return orderDiscs;
    }
}
