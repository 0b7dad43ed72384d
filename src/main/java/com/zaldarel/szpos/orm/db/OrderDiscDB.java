/*
 * Holds one discount line of the sal_order_disc table. It is tied to its order by the indexed,
 * @NotNull orderNo and placed on the receipt by page, line and index numbers. Setters return this
 * so calls can chain, and getters return the fields as stored. The discount bill number also
 * carries fastjson @JSONField naming, so it maps to JSON under a fixed name plus one alternate.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.NotNull;
import com.zaldarel.szpos.annotation.db.Table;

import java.util.Date;

@Table(name = "sal_order_disc")
public class OrderDiscDB {
    @Id(autoincrement=true)
    private Long discId;
    @Index(name = "index_order_disc_orderNo")
    @NotNull
    private String orderNo;
    /**
     * The receipt position is held in boxed Integers, so any of the three may be null, and no
     * range or order among them is checked.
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
    /**
     * fastjson writes this field under the name discBillNo and, when parsing, also accepts the key
     * dscBillNo, so JSON using either spelling lands here.
     */
    @JSONField(alternateNames = "dscBillNo", name = "discBillNo")
    private String discBillNo;//促销单编号
    /**
     * Fee and quantity are text, so nothing here multiplies discFee by discQty or checks sign or
     * format.
     */
    private String discFee; //折扣价格
    private String discQty; //折扣数量
    private String remark;
    private String pdextInfo;

    public OrderDiscDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public OrderDiscDB setDiscBillNo(String discBillNo) {
        this.discBillNo = discBillNo;
        return this;
    }

    public OrderDiscDB setDiscFee(String discFee) {
        this.discFee = discFee;
        return this;
    }

    public OrderDiscDB setDiscId(Long discId) {
        this.discId = discId;
        return this;
    }

    public OrderDiscDB setDiscIdx(Integer discIdx) {
        this.discIdx = discIdx;
        return this;
    }

    public OrderDiscDB setDiscQty(String discQty) {
        this.discQty = discQty;
        return this;
    }

    public OrderDiscDB setDiscType(String discType) {
        this.discType = discType;
        return this;
    }

    public OrderDiscDB setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
        return this;
    }

    public OrderDiscDB setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public OrderDiscDB setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public OrderDiscDB setPdextInfo(String pdextInfo) {
        this.pdextInfo = pdextInfo;
        return this;
    }

    public OrderDiscDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public OrderDiscDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public OrderDiscDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public OrderDiscDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public OrderDiscDB setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy.
     */
    public OrderDiscDB setTime(Date time) {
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

    public String getDiscQty() {
        return discQty;
    }

    public String getRemark() {
        return remark;
    }

    public String getPdextInfo() {
        return pdextInfo;
    }
}
