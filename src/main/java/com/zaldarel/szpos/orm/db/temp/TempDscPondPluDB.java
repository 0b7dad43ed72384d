/*
 * Holds one row of temp_dsc_pond_plu, a gift goods line that records both its plan through dscId
 * and a value named like the goods-line key through dscPluId. Setters store their argument
 * unchanged and return this so calls can be chained, and getters return the field as stored.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 优惠赠品商品明细表
 */
@Table(name = "temp_dsc_pond_plu")
public class TempDscPondPluDB {

    /**
     * 赠品商品id
     */
    @Id
    private Integer pondPluId;

    /**
     * 方案id
     */
    private Integer dscId;

    /**
     * 优惠商品id
     */
    private Integer dscPluId;

    /**
     * 商品id
     */
    private Long pluId;

    /**
     * 商品编号
     */
    private String pluCode;

    /**
     * 商品名称
     */
    private String pluName;

    /**
     * 金额
     */
    private String amount;

    /**
     * 价格
     */
    private String price;

    /**
     * 规格
     */
    private String spec;

    /**
     * 单位
     */
    private String unit;

    /**
     * amount and price are free text with no parsing or range check, so a caller that needs
     * numbers must parse them and handle null itself.
     */
    public TempDscPondPluDB setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public TempDscPondPluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    /**
     * dscPluId is named like the TempDscPluDB key. Nothing here checks that a matching row exists
     * or that it belongs to the same dscId.
     */
    public TempDscPondPluDB setDscPluId(Integer dscPluId) {
        this.dscPluId = dscPluId;
        return this;
    }

    public TempDscPondPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    /**
     * pluId is a Long here but a String in TempDscPluDB, so the same goods id has two types across
     * these tables.
     */
    public TempDscPondPluDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public TempDscPondPluDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public TempDscPondPluDB setPondPluId(Integer pondPluId) {
        this.pondPluId = pondPluId;
        return this;
    }

    public TempDscPondPluDB setPrice(String price) {
        this.price = price;
        return this;
    }

    public TempDscPondPluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public TempDscPondPluDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public Integer getPondPluId() {
        return pondPluId;
    }

    public Integer getDscId() {
        return dscId;
    }

    public Integer getDscPluId() {
        return dscPluId;
    }

    public Long getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }
}
