/*
 * Holds one product record as received in a sync, with every field nullable and filled through
 * chained setters, and turns it into two local rows. toSku builds a PluSkuDB from the department,
 * class, barcode, price-rule, refund-day, supplier and date fields. toSkuBase builds a
 * PluSkuBaseDB from the model, dimension and shelf-life fields and the sku-level prices.
 * Identifying and descriptive fields such as pluCode, grade, spec and unit go to both rows.
 * isDeleted reads status alone and does not change what either conversion produces.
 */
package com.zaldarel.szpos.services.sync.res;

import com.zaldarel.szpos.annotation.db.Id;
import com.zaldarel.szpos.orm.db.PluSkuBaseDB;
import com.zaldarel.szpos.orm.db.PluSkuDB;
import com.zaldarel.szpos.utils.StrKit;

import java.util.Date;

public class PluDO {
    /**
     * Read only by toSkuBase, which passes it on as the base row's active value; isDeleted ignores
     * it and looks at status instead.
     */
    private String active = null;
    private String barCode = null;
    /**
     * bgnDate and endDate go together into toSku through setBgnDate and setEndDate; toSkuBase
     * takes neither.
     */
    private Date bgnDate = null;
    /**
     * Copied by both conversions, as are skuId, pluId, pluType, pluCode, pluName, grade, itemNo,
     * placeOrigin, quality, spec, unit and pluDesc.
     */
    private String brandCode = null;
    /**
     * canGive, canRef and canSale are kept as text, and toSku copies them unchanged; nothing in
     * this class interprets their values.
     */
    private String canGive = null;
    private String canRef = null;
    private String canSale = null;
    /**
     * clsCode and clsId, like the three dep fields below, reach only the sku row built by toSku.
     */
    private String clsCode = null;
    private String clsId = null;
    private String depCode = null;
    private String depId = null;
    private String depName = null;
    /**
     * dotDecimal and promoDecimal are Integer rather than int, so when toSku copies them a missing
     * value stays null instead of turning into 0.
     */
    private Integer dotDecimal = null;
    /**
     * dueDate and dueHintDay both go to toSku; nothing here compares them with the current date.
     */
    private Date dueDate = null;
    private Integer dueHintDay = null; // 提前天数,多少天内到期将提示
    private Date endDate = null;
    private String grade = null;
    private String isKc = null;
    private String itemNo = null;
    private Date lastModified = null; // 最后一次修改时间
    /**
     * Price bounds, like every price field here, are strings; toSku copies them without parsing,
     * so no number format is checked in this class.
     */
    private String maxPrice = null;
    /**
     * minRefDays and maxRefDays are copied to toSku as they are, null included; nothing here keeps
     * the minimum at or below the maximum.
     */
    private Integer maxRefDays = null;
    private String minPrice = null;
    private Integer minRefDays = null;
    private String mulPack = null;
    private String orgCode = null;
    private String placeOrigin = null; // 原产地
    private String pluAlias = null; // 模糊缩写
    private String pluCat = null;
    private String pluCode = null;
    /**
     * Becomes remark in the row from toSku and desc in the row from toSkuBase.
     */
    private String pluDesc = null; // 描述,备注
    private String pluHeight = null;
    private String pluId = null;
    private String pluImg = null;
    private String pluLong = null;
    /**
     * toSku hands this to setPluMngtype, whose lower-case t differs from this field's spelling.
     */
    private String pluMngType = null; // 管理要求
    private String pluModel = null;
    private String pluName = null;
    private String pluSymbo = null;
    private String pluType = null;
    private String pluWeight = null;
    private String pluWidth = null;
    /**
     * price feeds the sku row in toSku, while skuPrice feeds the base row in toSkuBase; the two
     * can differ, and neither one is used when the other is null.
     */
    private String price = null;
    private Integer promoDecimal = null;
    private String quality = null;
    private String shelfLife = null;
    @Id
    private Long skuId = null;
    private String skuPrice = null;
    private String skuVip1Price = null;
    private String skuVip2Price = null;
    private String skuVip3Price = null;
    private String skuVip4Price = null;
    private String skuVip5Price = null;
    private String spec = null;
    private String status = null;
    private String supplierCode = null;
    private String supplierName = null;
    private String unit = null;
    private String vip1Price = null;
    private String vip2Price = null;
    private String vip3Price = null;
    private String vip4Price = null;
    private String vip5Price = null;
    private String weigh = null;
    private String weighPiece = null;

    /**
     * Each setter stores its argument unchanged and returns this, so a record can be filled in one
     * chained expression; no setter validates, trims or converts.
     */
    public PluDO setActive(String active) {
        this.active = active;
        return this;
    }

    public PluDO setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public PluDO setBgnDate(Date bgnDate) {
        this.bgnDate = bgnDate;
        return this;
    }

    public PluDO setBrandCode(String brandCode) {
        this.brandCode = brandCode;
        return this;
    }

    public PluDO setCanGive(String canGive) {
        this.canGive = canGive;
        return this;
    }

    public PluDO setCanRef(String canRef) {
        this.canRef = canRef;
        return this;
    }

    public PluDO setCanSale(String canSale) {
        this.canSale = canSale;
        return this;
    }

    public PluDO setClsCode(String clsCode) {
        this.clsCode = clsCode;
        return this;
    }

    public PluDO setClsId(String clsId) {
        this.clsId = clsId;
        return this;
    }

    public PluDO setDepCode(String depCode) {
        this.depCode = depCode;
        return this;
    }

    public PluDO setDepId(String depId) {
        this.depId = depId;
        return this;
    }

    public PluDO setDepName(String depName) {
        this.depName = depName;
        return this;
    }

    public PluDO setDotDecimal(Integer dotDecimal) {
        this.dotDecimal = dotDecimal;
        return this;
    }

    public PluDO setDueDate(Date dueDate) {
        this.dueDate = dueDate;
        return this;
    }

    public PluDO setDueHintDay(Integer dueHintDay) {
        this.dueHintDay = dueHintDay;
        return this;
    }

    public PluDO setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public PluDO setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public PluDO setIsKc(String isKc) {
        this.isKc = isKc;
        return this;
    }

    public PluDO setItemNo(String itemNo) {
        this.itemNo = itemNo;
        return this;
    }

    public PluDO setLastModified(Date lastModified) {
        this.lastModified = lastModified;
        return this;
    }

    public PluDO setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
        return this;
    }

    public PluDO setMaxRefDays(Integer maxRefDays) {
        this.maxRefDays = maxRefDays;
        return this;
    }

    public PluDO setMinPrice(String minPrice) {
        this.minPrice = minPrice;
        return this;
    }

    public PluDO setMinRefDays(Integer minRefDays) {
        this.minRefDays = minRefDays;
        return this;
    }

    public PluDO setMulPack(String mulPack) {
        this.mulPack = mulPack;
        return this;
    }

    public PluDO setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public PluDO setPlaceOrigin(String placeOrigin) {
        this.placeOrigin = placeOrigin;
        return this;
    }

    public PluDO setPluAlias(String pluAlias) {
        this.pluAlias = pluAlias;
        return this;
    }

    public PluDO setPluCat(String pluCat) {
        this.pluCat = pluCat;
        return this;
    }

    public PluDO setPluCode(String pluCode) {
        this.pluCode = pluCode;
        return this;
    }

    public PluDO setPluDesc(String pluDesc) {
        this.pluDesc = pluDesc;
        return this;
    }

    public PluDO setPluHeight(String pluHeight) {
        this.pluHeight = pluHeight;
        return this;
    }

    public PluDO setPluId(String pluId) {
        this.pluId = pluId;
        return this;
    }

    public PluDO setPluImg(String pluImg) {
        this.pluImg = pluImg;
        return this;
    }

    public PluDO setPluLong(String pluLong) {
        this.pluLong = pluLong;
        return this;
    }

    public PluDO setPluMngType(String pluMngType) {
        this.pluMngType = pluMngType;
        return this;
    }

    public PluDO setPluModel(String pluModel) {
        this.pluModel = pluModel;
        return this;
    }

    public PluDO setPluName(String pluName) {
        this.pluName = pluName;
        return this;
    }

    public PluDO setPluSymbo(String pluSymbo) {
        this.pluSymbo = pluSymbo;
        return this;
    }

    public PluDO setPluType(String pluType) {
        this.pluType = pluType;
        return this;
    }

    public PluDO setPluWeight(String pluWeight) {
        this.pluWeight = pluWeight;
        return this;
    }

    public PluDO setPluWidth(String pluWidth) {
        this.pluWidth = pluWidth;
        return this;
    }

    public PluDO setPrice(String price) {
        this.price = price;
        return this;
    }

    public PluDO setPromoDecimal(Integer promoDecimal) {
        this.promoDecimal = promoDecimal;
        return this;
    }

    public PluDO setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public PluDO setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
        return this;
    }

    public PluDO setSkuId(Long skuId) {
        this.skuId = skuId;
        return this;
    }

    public PluDO setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
        return this;
    }

    public PluDO setSkuVip1Price(String skuVip1Price) {
        this.skuVip1Price = skuVip1Price;
        return this;
    }

    public PluDO setSkuVip2Price(String skuVip2Price) {
        this.skuVip2Price = skuVip2Price;
        return this;
    }

    public PluDO setSkuVip3Price(String skuVip3Price) {
        this.skuVip3Price = skuVip3Price;
        return this;
    }

    public PluDO setSkuVip4Price(String skuVip4Price) {
        this.skuVip4Price = skuVip4Price;
        return this;
    }

    public PluDO setSkuVip5Price(String skuVip5Price) {
        this.skuVip5Price = skuVip5Price;
        return this;
    }

    public PluDO setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public PluDO setStatus(String status) {
        this.status = status;
        return this;
    }

    public PluDO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PluDO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PluDO setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public PluDO setVip1Price(String vip1Price) {
        this.vip1Price = vip1Price;
        return this;
    }

    public PluDO setVip2Price(String vip2Price) {
        this.vip2Price = vip2Price;
        return this;
    }

    public PluDO setVip3Price(String vip3Price) {
        this.vip3Price = vip3Price;
        return this;
    }

    public PluDO setVip4Price(String vip4Price) {
        this.vip4Price = vip4Price;
        return this;
    }

    public PluDO setVip5Price(String vip5Price) {
        this.vip5Price = vip5Price;
        return this;
    }

    public PluDO setWeigh(String weigh) {
        this.weigh = weigh;
        return this;
    }

    public PluDO setWeighPiece(String weighPiece) {
        this.weighPiece = weighPiece;
        return this;
    }

    /**
     * Getters return the stored values as they are, which is null for any field whose setter was
     * never called.
     */
    public Long getSkuId() {
        return skuId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getClsId() {
        return clsId;
    }

    public String getClsCode() {
        return clsCode;
    }

    public String getPluId() {
        return pluId;
    }
    public String getPluCat() {
        return pluCat;
    }
    public String getPluAlias() {
        return pluAlias;
    }

    public String getPluName() {
        return pluName;
    }

    public String getPluCode() {
        return pluCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getPluSymbo() {
        return pluSymbo;
    }

    public String getPluType() {
        return pluType;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public String getSkuVip1Price() {
        return skuVip1Price;
    }

    public String getSkuVip2Price() {
        return skuVip2Price;
    }

    public String getSkuVip3Price() {
        return skuVip3Price;
    }

    public String getSkuVip4Price() {
        return skuVip4Price;
    }

    public String getSkuVip5Price() {
        return skuVip5Price;
    }

    public String getActive() {
        return active;
    }

    public Date getBgnDate() {
        return bgnDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }

    public String getWeigh() {
        return weigh;
    }

    public String getWeighPiece() {
        return weighPiece;
    }

    public Integer getDotDecimal() {
        return dotDecimal;
    }

    public Integer getPromoDecimal() {
        return promoDecimal;
    }

    public String getMulPack() {
        return mulPack;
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

    public String getPluDesc() {
        return pluDesc;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepCode() {
        return depCode;
    }

    public String getDepName() {
        return depName;
    }

    public String getPrice() {
        return price;
    }

    public String getVip1Price() {
        return vip1Price;
    }

    public String getVip2Price() {
        return vip2Price;
    }

    public String getVip3Price() {
        return vip3Price;
    }

    public String getVip4Price() {
        return vip4Price;
    }

    public String getVip5Price() {
        return vip5Price;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getCanSale() {
        return canSale;
    }

    public String getCanRef() {
        return canRef;
    }

    public String getCanGive() {
        return canGive;
    }

    public Integer getMinRefDays() {
        return minRefDays;
    }

    public Integer getMaxRefDays() {
        return maxRefDays;
    }

    public String getPluImg() {
        return pluImg;
    }

    public String getIsKc() {
        return isKc;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public Integer getDueHintDay() {
        return dueHintDay;
    }

    public String getPluMngType() {
        return pluMngType;
    }

    /**
     * Builds a new PluSkuDB on each call. Most names match one to one, except that pluDesc goes to
     * remark, vip1Price to vipPrice and pluMngType to setPluMngtype. Null fields are passed on as
     * null.
     */
    public PluSkuDB toSku() {
        PluSkuDB db = new PluSkuDB();
        db.setSkuId(skuId);
        db.setPluId(pluId).setPluType(pluType)
                .setPluAlias(pluAlias)
                .setPluCode(pluCode)
                .setPluName(pluName)
                .setPluImg(pluImg)
                .setPluSymbo(pluSymbo);
        db.setDepId(depId).setDepCode(depCode).setDepName(depName);
        db.setClsId(clsId).setClsCode(clsCode);
        db.setBrandCode(brandCode);
        db.setBarCode(barCode);
        // Of the five VIP tiers, only vip1Price is passed on, as the sku row's single VIP price.
        db.setPrice(price).setVipPrice(vip1Price).setMinPrice(minPrice).setMaxPrice(maxPrice);
        db.setCanGive(canGive).setCanRef(canRef).setCanSale(canSale);
        db.setMinRefDays(minRefDays).setMaxRefDays(maxRefDays);
        db.setBgnDate(bgnDate).setEndDate(endDate);
        db.setWeigh(weigh).setWeighPiece(weighPiece);
        db.setDotDecimal(dotDecimal).setPromoDecimal(promoDecimal);
        db.setSpec(spec).setUnit(unit);
        db.setStatus(status);
        db.setRemark(pluDesc);
        db.setGrade(grade);
        db.setItemNo(itemNo);
        db.setQuality(quality);
        db.setPlaceOrigin(placeOrigin);

        // isKc and the supplier, due-date and lastModified values below reach only the sku row;
        // toSkuBase takes none of them.
        db.setIsKc(isKc);
        db.setSupplierCode(supplierCode);
        db.setSupplierName(supplierName);
        db.setDueDate(dueDate);
        db.setDueHintDay(dueHintDay);
        db.setLastModified(lastModified);

        db.setPluMngtype(pluMngType);

        return db;
    }
    /**
     * Builds a new PluSkuBaseDB on each call. For example, with price "10.00" and skuPrice "9.50",
     * the row from toSku carries 10.00 while this row carries 9.50; likewise vip1Price goes to
     * toSku and skuVip1Price comes here.
     */
    public PluSkuBaseDB toSkuBase() {
        PluSkuBaseDB db = new PluSkuBaseDB();
        // If pluId is null, the toString call throws NullPointerException, so pluId must be set
        // before toSkuBase is called; toSku has no such need because it passes pluId without
        // dereferencing it.
        db.setSkuId(skuId)
                .setPluId(pluId.toString())
                .setPluType(pluType)
                .setPluCode(pluCode)
                .setPluName(pluName);
        // The base row's price is skuPrice, while toSku uses price. Likewise the base row's VIP
        // price is skuVip1Price, while toSku uses vip1Price.
        db.setPluPrice(skuPrice);
        db.setPluVipPrice(skuVip1Price);
        db.setBrandCode(brandCode);
        db.setActive(active);

        // From here through setPluWeight, plus shelfLife, these fields reach only the base row;
        // toSku copies none of them.
        db.setPluModel(pluModel);
        db.setItemNo(itemNo);
        db.setPluLong(pluLong);
        db.setPluWidth(pluWidth);
        db.setPluHeight(pluHeight);
        db.setPluWeight(pluWeight);
        db.setShelfLife(shelfLife);
        db.setGrade(grade);
        db.setPlaceOrigin(placeOrigin);
        db.setQuality(quality);
        db.setSpec(spec);
        db.setUnit(unit);
        db.setDesc(pluDesc);
        return db;
    }

    /**
     * Only the exact code "D" in status counts as deleted. active is not consulted, and toSku and
     * toSkuBase convert a deleted record like any other.
     */
    public boolean isDeleted(){
        return StrKit.equals("D", status);
    }

}
