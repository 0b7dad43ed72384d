/*
 * Holds one row of dsc_relate_plu, linking a product to a discount record through dscId, with
 * groupNo and relation as further String columns. Setters return the object for chaining, and
 * getters hand back stored values unchanged. Unlike the other discount item beans, amount is an
 * Integer and price a BigDecimal, so callers can count and compute without parsing strings.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;
import com.zaldarel.szpos.annotation.db.Transient;

import java.math.BigDecimal;

/**
 * 关联商品实体
 */
@Table(name = "dsc_relate_plu")
public class DscRelatePluDB {

    /** id */
    @Id
    private Integer relateId;//relate_id

    /** 活动档案关键字 */
    @Index(name = "index_relateplu_dsc_id")
    private Integer dscId;//dsc_id

    private String planCode;//plan_code

    private String groupNo;//group_no

    /**
     * relation is a free String; the class checks no allowed values.
     */
    private String relation;//relation

    /** 商品关键字 */
    private Long pluId;//plu_id

    /** 商品code */
    private String pluCode;

    /**商品名称*/
    private String pluName;

    /**最大组合个数*/
    private Integer amount;

    @Transient
    private BigDecimal price;

    private String spec;//spec

    /** 商品单位 */
    private String unit;//unit

    /**
     * Takes an Integer, so null is accepted, and unboxing getAmount into an int would then throw
     * NullPointerException.
     */
    public DscRelatePluDB setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    public DscRelatePluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    public DscRelatePluDB setGroupNo(String groupNo) {
        this.groupNo = groupNo;
        return this;
    }

    public DscRelatePluDB setPlanCode(String planCode) {
        this.planCode = planCode;
        return this;
    }

    public DscRelatePluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    /**
     * pluId is Long here, as in DscPondPluDB, but String in DscPluDB.
     */
    public DscRelatePluDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public DscRelatePluDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public DscRelatePluDB setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public DscRelatePluDB setRelateId(Integer relateId) {
        this.relateId = relateId;
        return this;
    }

    public DscRelatePluDB setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public DscRelatePluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public DscRelatePluDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public Integer getRelateId() {
        return relateId;
    }

    public Integer getDscId() {
        return dscId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getRelation() {
        return relation;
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

    public Integer getAmount() {
        return amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }
}
