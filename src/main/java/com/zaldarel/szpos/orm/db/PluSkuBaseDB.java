/*
 * Describes one base product record for the plu_sku_base table: its sale id, code, name and type,
 * retail and member prices, brand, and physical attributes such as size, weight, shelf life,
 * origin, material, spec and unit. It is a plain carrier: chained setters fill it, getters read it
 * back, and nothing is computed or checked here. Every measure and price is kept as a string, so
 * its format is whatever the writer supplied.
 */
package com.zaldarel.szpos.orm.db;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.annotation.db.Table;

/******************************************************************************
 * Title:			PluSkuBaseDB
 * Description: 	销售单品基础表 
 ******************************************************************************/

@Table(name = "plu_sku_base")
public class PluSkuBaseDB {

    @Id
    private Long skuId;  		// 商品销售ID

    private String pluId;  		// 销售ID
    private String pluCode;  	// 销售编码
    private String pluName;  	// 销售名称
    /**
     * pluType holds one of the code strings listed in its note; PluSkuDB and PluSkuCatPluDB
     * document the same codes, so values from these classes can be compared directly as strings.
     */
    private String pluType; 	// 销售类型 0商品 1赠券 2储值卡 3券包 4套餐

    /**
     * Both prices are text and must be parsed before comparing retail with member price; as
     * strings "8.5" sorts after "10" because '8' is greater than '1'.
     */
    private String pluPrice; 	// 零售价
    private String pluVipPrice;  //会员价
    private String brandCode;   //品牌
    /**
     * active has no annotation or note; this class only stores and returns it and never interprets
     * its value.
     */
    private String active;
    private String pluModel;   	// 型号
    private String itemNo;   	// 货号

    /**
     * Length, width, height and weight are free text with no unit attached to them here, so
     * readers and writers must agree on the unit outside this class.
     */
    private String pluLong;   	// 长
    private String pluWidth;   // 宽
    private String pluHeight;   // 高
    private String pluWeight;   // 重量
    private String shelfLife;   // 保质期
    private String grade;   // 等级
    private String placeOrigin;   // 产地
    private String quality;   // 材质
    private String spec;   // 规格
    private String unit;   // 单位
    private String desc;   // 描述

    /**
     * Setters assign one field and return this, so values can be chained in any order; calling one
     * twice keeps the last value.
     */
    public PluSkuBaseDB setActive(String active) {
        this.active = active;
        return this;
    }

    public PluSkuBaseDB setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public PluSkuBaseDB setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PluSkuBaseDB setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public PluSkuBaseDB setItemNo(String itemNo) {
        this.itemNo = itemNo;
        return this;
    }

    public PluSkuBaseDB setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
        return this;
    }

    public PluSkuBaseDB setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PluSkuBaseDB setPluHeight(String pluHeight) {
        this.pluHeight = pluHeight;
        return this;
    }

    public PluSkuBaseDB setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public PluSkuBaseDB setPluLong(String pluLong) {
        this.pluLong = pluLong;
        return this;
    }

    public PluSkuBaseDB setPluModel(String pluModel) {
        this.pluModel = pluModel;
        return this;
    }

    public PluSkuBaseDB setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public PluSkuBaseDB setPluPrice(String pluPrice) {
        this.pluPrice = pluPrice;
        return this;
    }

    public PluSkuBaseDB setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public PluSkuBaseDB setPluVipPrice(String pluVipPrice) {
        this.pluVipPrice = pluVipPrice;
        return this;
    }

    public PluSkuBaseDB setPluWeight(String pluWeight) {
        this.pluWeight = pluWeight;
        return this;
    }

    public PluSkuBaseDB setPluWidth(String pluWidth) {
        this.pluWidth = pluWidth;
        return this;
    }

    public PluSkuBaseDB setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public PluSkuBaseDB setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
        return this;
    }

    public PluSkuBaseDB setSkuId(Long skuId) {
        this.skuId = skuId;
        return this;
    }

    public PluSkuBaseDB setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public PluSkuBaseDB setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    /**
     * Getters return the stored value unchanged, or null for a field never set.
     */
    public Long getSkuId() {
        return skuId;
    }

    public String getPluId() {
        return pluId;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluType() {
        return pluType;
    }

    public String getPluPrice() {
        return pluPrice;
    }

    public String getPluVipPrice() {
        return pluVipPrice;
    }
    public String getBrandCode() {
        return brandCode;
    }

    public String getActive() {
        return active;
    }

    public String getPluModel() {
        return pluModel;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getPluLong() {
        return pluLong;
    }

    public String getPluWidth() {
        return pluWidth;
    }

    public String getPluHeight() {
        return pluHeight;
    }

    public String getPluWeight() {
        return pluWeight;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public String getGrade() {
        return grade;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getQuality() {
        return quality;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    public String getDesc() {
        return desc;
    }
}
