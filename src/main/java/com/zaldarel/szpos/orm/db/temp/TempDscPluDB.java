/*
 * Holds one row of temp_dsc_plu, a goods line under a plan that links to the plan header both by
 * dscId and by planCode. Setters store their argument unchanged and return this for chaining, and
 * getters return the field. Nothing keeps dscId and planCode in step with each other or with
 * temp_dsc_main.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 优惠商品明细表
 */
@Table(name = "temp_dsc_plu")
public class TempDscPluDB {

    /**
     * 优惠商品id
     */
    @Id
    private Integer dscPluId;

    /**
     * 方案id
     */
    private Integer dscId;

    /**
     * 方案编号
     */
    private String planCode;

    /**
     * 商品类型
     */
    private String pluType;

    /**
     * 商品id
     */
    private String pluId;

    /**
     * 商品编码
     */
    private String pluCode;

    /**
     * 优惠模式
     */
    private String dscMode;

    /**
     * 起点金额
     */
    private String amount;

    /**
     * 优惠价
     */
    private String dscPrice;

    /**
     * 折扣率
     */
    private Integer dscRate;

    /**
     * 规格
     */
    private String spec;

    /**
     * 单位
     */
    private String unit;

    /**
     * amount and dscPrice are kept as String, while dscRate is an Integer. No parsing or range
     * check happens here, so any text, including null, is stored and returned exactly as given.
     */
    public TempDscPluDB setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Unlike temp_dsc_relate_plu, dscId here carries no Index annotation, so looking up a plan's
     * goods by dscId has no declared index behind it.
     */
    public TempDscPluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public TempDscPluDB setDscMode(String dscMode) {
        this.dscMode = dscMode;
        return this;
    }

    /**
     * dscPluId is the Id key of this table, and TempDscPondPluDB holds a field of the same name.
     */
    public TempDscPluDB setDscPluId(Integer dscPluId) {
        this.dscPluId = dscPluId;
        return this;
    }

    public TempDscPluDB setDscPrice(String dscPrice) {
        this.dscPrice = dscPrice;
        return this;
    }

    public TempDscPluDB setDscRate(Integer dscRate) {
        this.dscRate = dscRate;
        return this;
    }

    public TempDscPluDB setPlanCode(String planCode) {
        this.planCode = planCode;
        return this;
    }

    public TempDscPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    /**
     * pluId is a String here, while the gift, relate and ticket-scope tables hold pluId as Long,
     * so matching goods across them needs a conversion.
     */
    public TempDscPluDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public TempDscPluDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public TempDscPluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public TempDscPluDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public Integer getDscPluId() {
        return dscPluId;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPluType() {
        return pluType;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getDscMode() {
        return dscMode;
    }

    public String getAmount() {
        return amount;
    }

    public String getDscPrice() {
        return dscPrice;
    }

    public Integer getDscRate() {
        return dscRate;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }
}
