/*
 * Holds one discount line of the sal_order_disc_train table, with the same shape as OrderDiscDB
 * except in two ways. It has no discQty field, and its discBillNo has no fastjson @JSONField, so
 * the alternate key OrderDiscDB accepts is not declared here. Records link to an order through the
 * indexed, @NotNull orderNo, setters return this for chaining, and getters hand values back
 * unchanged.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

@Table(name = "sal_order_disc_train")
public class OrderDiscTrainDB {
    @Id(autoincrement=true)
    private Long discId;
    @Index(name = "index_order_disc_train_orderNo")
    @NotNull
    private String orderNo;
    /**
     * Page, line and index numbers are boxed Integers with no bounds check, so null or negative
     * values are stored as given.
     */
    private Integer pageNum; //小票页数
    private Integer lineNum; //小票行数
    private Integer discIdx; //折扣的序号
    private String pluId;
    private String pluCode;
    private String barCode;
    private String pluName; //促销的名称
    private Date time;
    private String pluType;
    private String discType;
    private String discBillNo;//促销单编号
    /**
     * With no quantity field, this discount line holds only a fee, as text, and no arithmetic or
     * format check is applied to it.
     */
    private String discFee; //折扣价格
    private String remark;
    private String pdextInfo;

    public OrderDiscTrainDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public OrderDiscTrainDB setDiscBillNo(String discBillNo) {
        this.discBillNo = discBillNo;
        return this;
    }

    public OrderDiscTrainDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderDiscTrainDB setDiscId(Long discId) {
        this.discId = discId;
        return this;
    }

    public OrderDiscTrainDB setDiscIdx(Integer discIdx) {
        this.discIdx = discIdx;
        return this;
    }

    public OrderDiscTrainDB setDiscType(String discType) {
        this.discType = discType;
        return this;
    }

    public OrderDiscTrainDB setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
        return this;
    }

    public OrderDiscTrainDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderDiscTrainDB setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public OrderDiscTrainDB setPdextInfo(String pdextInfo) {
        this.pdextInfo = pdextInfo;
        return this;
    }

    public OrderDiscTrainDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public OrderDiscTrainDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public OrderDiscTrainDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public OrderDiscTrainDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public OrderDiscTrainDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that Date show through getTime.
     */
    public OrderDiscTrainDB setTime(Date time) {
        this.time = time;
        return this;
    }

    public Long getDiscId() {
        return discId;
    }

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

    public Date getTime() {
        return time;
    }

    public String getPluType() {
        return pluType;
    }

    public String getDiscType() {
        return discType;
    }

    public String getDiscBillNo() {
        return discBillNo;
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
}
