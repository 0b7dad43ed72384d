/*
 * Holds one row of the dsc_pond_plu table as a bean whose setters return the object itself for
 * chaining and whose getters return stored values unchanged. Each row carries both dscId and
 * dscPluId, with the same Integer types as DscPluDB's dscId and key, and DscPluDB keeps a list of
 * this type in its pondPluList. Amount, price and rate are Strings and must be parsed before any
 * calculation.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

@Table(name = "dsc_pond_plu")
public class DscPondPluDB {

    @Id
    private Integer pondPluId;//pond_plu_id
    private Integer dscId;//dsc_id
    /**
     * Same name and Integer type as the key field of DscPluDB.
     */
    private Integer dscPluId;//dsc_plu_id
    /**
     * Long here but String in DscPluDB and MulbarDB, so copying a value across needs a conversion,
     * and Long.valueOf on non-numeric text throws NumberFormatException.
     */
    private Long pluId;//plu_id
    private String pluCode;//plu_code
    private String pluName;//plu_name
    private String amount;//amount
    private String price;//price
    private String spec;//spec
    private String unit;//unit
    /**
     * dscMode and dscRate repeat the discount fields of DscPluDB, also as Strings, so each pond
     * item carries its own mode and rate.
     */
    private String dscMode;//dsc_mode
    private String dscRate;//dsc_rate

    public DscPondPluDB setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public DscPondPluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscPondPluDB setDscMode(String dscMode) {
        this.dscMode = dscMode;
        return this;
    }

    public DscPondPluDB setDscPluId(Integer dscPluId) {
        this.dscPluId = dscPluId;
        return this;
    }

    public DscPondPluDB setDscRate(String dscRate) {
        this.dscRate = dscRate;
        return this;
    }

    public DscPondPluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public DscPondPluDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public DscPondPluDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public DscPondPluDB setPondPluId(Integer pondPluId) {
        this.pondPluId = pondPluId;
        return this;
    }

    public DscPondPluDB setPrice(String price) {
        this.price = price;
        return this;
    }

    public DscPondPluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public DscPondPluDB setUnit(String unit) {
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

    public String getDscMode() {
        return dscMode;
    }

    public String getDscRate() {
        return dscRate;
    }
}
