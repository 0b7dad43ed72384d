/*
 * Holds one discount-plan item row of the dsc_plu table as a mutable bean. Each setter returns the
 * same object, so a row can be built in one chain, such as new
 * DscPluDB().setDscId(5).setPluCode("A1").setAmount("2"), and read back through plain getters.
 * Amounts, rates and prices are kept as String, so any arithmetic needs the caller to parse them
 * first. Two fields, count and pondPluList, carry @Transient and sit beside the column fields.
 * pondPluList holds DscPondPluDB rows, which have their own dscPluId field of the same Integer
 * type as this class's key.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.util.List;

@Table(name = "dsc_plu")
public class DscPluDB {

    /**
     * dscPluId is the row key; nothing in this class fills it, so it stays null until setDscPluId
     * is called.
     */
    @Id
    private Integer dscPluId;//dsc_plu_id
    private Integer dscId;//dsc_id
    private String planCode;//plan_code
    private String pluType;//plu_type
    /**
     * pluId is a String here, while DscPondPluDB and DscRelatePluDB hold it as Long, so copying a
     * value between them needs a conversion.
     */
    private String pluId;//plu_id
    private String payCode;//pay_code
    /**
     * pluCode is the only field of this class with a single-column index, named index_plu_code.
     */
    @Index(name = "index_plu_code")
    private String pluCode;//plu_code
    private String dscMode;//dsc_mode
    private String amount;//amount
    private String totalAmount;//total_amount
    private String dscRate;//dsc_rate
    private String dscPrice;//dsc_price
    private String spec;//spec
    private String unit;//unit

    // 本地使用
    @Transient
    private Integer count;
    /**
     * Starts null like every other field, and getPondPluList returns the stored reference as is,
     * so callers must check for null before iterating.
     */
    @Transient
    private List<DscPondPluDB> pondPluList;

    public DscPluDB setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public DscPluDB setCount(Integer count) {
        this.count = count;
        return this;
    }

    public DscPluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscPluDB setDscMode(String dscMode) {
        this.dscMode = dscMode;
        return this;
    }

    public DscPluDB setDscPluId(Integer dscPluId) {
        this.dscPluId = dscPluId;
        return this;
    }

    public DscPluDB setDscPrice(String dscPrice) {
        this.dscPrice = dscPrice;
        return this;
    }

    public DscPluDB setDscRate(String dscRate) {
        this.dscRate = dscRate;
        return this;
    }

    public DscPluDB setPayCode(String payCode) {
        this.payCode = payCode;
        return this;
    }

    public DscPluDB setPlanCode(String planCode) {
        this.planCode = planCode;
        return this;
    }

    public DscPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public DscPluDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public DscPluDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    /**
     * Stores the given list reference rather than a copy, so later changes to that list are seen
     * through getPondPluList.
     */
    public DscPluDB setPondPluList(List<DscPondPluDB> pondPluList) {
        this.pondPluList = pondPluList;
        return this;
    }

    public DscPluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public DscPluDB setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public DscPluDB setUnit(String unit) {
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

    public String getPayCode() {
        return payCode;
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDscPrice() {
        return dscPrice;
    }

    public String getDscRate() {
        return dscRate;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public List<DscPondPluDB> getPondPluList() {
        return pondPluList;
    }

    public Integer getCount() {
        return count;
    }
}
