/*
 * Holds one row of temp_dsc_relate_plu, a goods entry in a plan's buy-and-gift goods list that is
 * placed in a group by groupNo and tagged by relation. Setters store their argument unchanged and
 * return this for chaining, and getters return fields as stored. dscId is the only field besides
 * the key that has a declared index.
 */
package com.zaldarel.szpos.orm.db.temp;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Index;
import com.zaldarel.szpos.annotation.db.Table;

/**
 * 优惠买赠商品明细表
 */
@Table(name = "temp_dsc_relate_plu")
public class TempDscRelatePluDB {

    /**
     * 关联商品id
     */
    @Id
    private Integer relateId;

    /**
     * 方案id
     */
    @Index(name = "index_temp_relateplu_dsc_id")
    private Integer dscId;

    /**
     * 方案编号
     */
    private String planCode;

    /**
     * 分组
     */
    private String groupNo;

    /**
     * 与附属关系
     */
    private String relation;

    /**
     * 商品id
     */
    private Long pluId;


    /**
     * 商品编码
     */
    private String pluCode;


    /**
     * 商品名称
     */
    private String pluName;

    /**
     * 数量
     */
    private Integer amount;

    /**
     * 规格
     */
    private String spec;

    /**
     * 单位
     */
    private String unit;

    /**
     * amount is an Integer quantity here, unlike the String amount fields of the goods and gift
     * tables. An unset value stays null.
     */
    public TempDscRelatePluDB setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    /**
     * dscId is indexed by index_temp_relateplu_dsc_id, which serves lookups of all rows belonging to
     * one plan. The value is not checked against temp_dsc_main.
     */
    public TempDscRelatePluDB setDscId(Integer dscId) {
        this.dscId = dscId;
        return this;
    }

    /**
     * groupNo and relation are stored as given, and no set of allowed values is enforced here.
     */
    public TempDscRelatePluDB setGroupNo(String groupNo) {
        this.groupNo = groupNo;
        return this;
    }

    /**
     * planCode repeats the plan link that dscId already gives, and nothing here keeps the two
     * consistent.
     */
    public TempDscRelatePluDB setPlanCode(String planCode) {
        this.planCode = planCode;
        return this;
    }

    public TempDscRelatePluDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public TempDscRelatePluDB setPluId(Long pluId) {
        this.pluId = pluId;
        return this;
    }

    public TempDscRelatePluDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    /**
     * relateId is the Id key, and its annotation has no autoincrement flag, unlike the ticket
     * tables.
     */
    public TempDscRelatePluDB setRelateId(Integer relateId) {
        this.relateId = relateId;
        return this;
    }

    public TempDscRelatePluDB setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public TempDscRelatePluDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public TempDscRelatePluDB setUnit(String unit) {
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

    /**
     * Returns the boxed quantity, so unboxing it to int when it was never set throws
     * NullPointerException.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }
}
