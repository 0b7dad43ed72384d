/*
 * Holds one row of plu_mulbar, one bar code for a product, with chained setters, plain getters and
 * isDeleted as the only method that derives a value. Rows have no @Id field. The table index makes
 * the pair plu_id and bar_code unique, so one product may carry several bar codes but each code
 * only once per product. Separate indexes are declared on bar code and on product code.
 */
package com.zaldarel.szpos.orm.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.utils.StrKit;

@Table(name = "plu_mulbar", indexs = {
        @Table.Index(name = "index_mulbar_pluid_code", value = "plu_id ,  bar_code ", unique = true)
})
public class MulbarDB {

    @Index(name = "index_plu_mulbar_barCode")
    private String barCode;//bar_code
    private String pluAlias;//plu_alias
    @Index(name = "index_plu_mulbar_pluCode")
    private String pluCode;//plu_code
    private String pluId;//plu_id
    private String pluName;//plu_name
    private String pluSymbo;//plu_symbo
    // With fastjson this field is read from and written to JSON under the key barType, while the
    // Java name stays pluType and the column plu_type.
    @JSONField(name = "barType")
    private String pluType;//plu_type
    private String spec;//spec
    private String status;//status
    private String unit;//unit


    public MulbarDB setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public MulbarDB setPluAlias(String pluAlias) {
        this.pluAlias = pluAlias;
        return this;
    }

    public MulbarDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public MulbarDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public MulbarDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public MulbarDB setPluSymbo(String pluSymbo) {
        this.pluSymbo = pluSymbo;
        return this;
    }

    public MulbarDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public MulbarDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public MulbarDB setStatus(String status) {
        this.status = status;
        return this;
    }

    public MulbarDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }


    public String getPluId() {
        return pluId;
    }

    public String getPluType() {
        return pluType;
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

    public String getPluAlias() {
        return pluAlias;
    }

    public String getPluSymbo() {
        return pluSymbo;
    }

    public String getStatus() {
        return status;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    // Returns true only when status is the string "D", as compared by StrKit.equals; any other
    // status, such as "A", gives false.
    public boolean isDeleted() {
        return StrKit.equals("D", status);
    }
}
