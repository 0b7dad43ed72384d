/*
 * Describes one item as a POS terminal receives it: identity, department, class and brand, codes,
 * several BigDecimal price and fee amounts, refund-day limits, validity dates, and a set of flags
 * stored as strings. Every setter returns the same object, so a caller can fill an instance in one
 * chained expression. When fastjson parses JSON into this class, it routes each BigDecimal amount
 * through BigDecimalDeserializer. The boolean helpers at the end turn the string flags into
 * decisions by comparing them with "Y" through StrKit, and isExists() reads status the same way
 * against "NOT_FOUND".
 */
package com.zaldarel.szpos.data.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * POS机商品详情
 *
 */
public class PluSkuVO implements Serializable {

	/**
	 * Identity and grouping fields are plain strings; nothing in this class checks that the ids,
	 * codes and names agree with each other.
	 */
	private String pluId;
	private String pluType;
	private String depId;
	private String depCode;
	private String depName;
	private String clsId;
	private String clsCode;
	private String clsName;
	private String brandCode;
	private String brandName;
	private String pluCode;
	private String barCode;
	private String pluName;
	private String pluAlias;
	private String pluSymbo;
	private String scanCode;
	/**
	 * Each BigDecimal amount below carries this annotation, so fastjson hands its JSON value to
	 * BigDecimalDeserializer; values passed to the setters directly skip that step.
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal price;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal salePrice;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal vipPrice;
	/**
	 * minPrice and maxPrice are not compared with price or with each other anywhere in this class.
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal minPrice;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal maxPrice;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal weighPrice;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal fixeFee;
	/**
	 * qty, actualFee, totalFee and discFee are stored independently; this class never computes one
	 * from the others, so a caller that changes qty must update the fees itself.
	 */
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal qty;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal actualFee;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal totalFee;
	@JSONField(deserializeUsing = BigDecimalDeserializer.class)
	private BigDecimal discFee;
	/**
	 * Integer rather than int, so an absent value stays null and any caller that unboxes it must
	 * check first.
	 */
	private Integer minRefDays;
	private Integer maxRefDays;
	private String spec;
	private String unit;
	private String pluImg;
	/**
	 * Stored as java.util.Date, which is mutable; the getters and setters hand over the same
	 * object, not a copy.
	 */
	private Date bgnDate;
	private Date endDate;
	/**
	 * weigh and weighPiece keep the raw string; isWeight() and isWeightPiece() are the readers
	 * that interpret it.
	 */
	private String weigh;
	private String weighPiece;
	/**
	 * Plain Integer values with no range check here; null stays null.
	 */
	private Integer dotDecimal;
	private Integer promoDecimal;
	/**
	 * Each can* flag is a string with two readers: a getter that returns the raw text, and a
	 * boolean method of the same name that reports whether the text matches "Y", as with
	 * getCanSale() and canSale().
	 */
	private String canSale;
	private String canRef;
	private String canGive;
	private String canComProm;
	/**
	 * Inside this class, only the value "NOT_FOUND" has meaning, through isExists(); any other
	 * text is passed through unchanged.
	 */
	private String status;
	private String grade;
	private String itemNo;
	private String placeOrigin;
	private String quality;
	private String isKc;
	/**
	 * Starts as "Y" rather than null, so refreshVipPrice() gives the same answer as for an
	 * explicit "Y" until a caller sets another value.
	 */
	private String refreshVipPrice = "Y";
	private String supplierCode;
	private String supplierName;
	private Integer dueHintDay;
	private String msg;
	private String pluMngtype;

	/**
	 * Independent of weigh: setting this boolean does not change isWeight(), and setting weigh
	 * does not change isElectronicScale().
	 */
	private boolean electronicScale = false;// 是否为称

	public String getPluId() {
		return pluId;
	}

	/**
	 * Returns this instead of void so setters chain, as in new
	 * PluSkuVO().setPluId(id).setPluCode(code).
	 */
	public PluSkuVO setPluId(String pluId) {
		this.pluId = pluId;
		return this;
	}

	public String getPluType() {
		return pluType;
	}

	public PluSkuVO setPluType(String pluType) {
		this.pluType = pluType;
		return this;
	}

	public String getDepId() {
		return depId;
	}

	public PluSkuVO setDepId(String depId) {
		this.depId = depId;
		return this;
	}

	public String getDepCode() {
		return depCode;
	}

	public PluSkuVO setDepCode(String depCode) {
		this.depCode = depCode;
		return this;
	}

	public String getDepName() {
		return depName;
	}

	public PluSkuVO setDepName(String depName) {
		this.depName = depName;
		return this;
	}

	public String getClsId() {
		return clsId;
	}

	public PluSkuVO setClsId(String clsId) {
		this.clsId = clsId;
		return this;
	}

	public String getClsCode() {
		return clsCode;
	}

	public PluSkuVO setClsCode(String clsCode) {
		this.clsCode = clsCode;
		return this;
	}

	public String getClsName() {
		return clsName;
	}

	public PluSkuVO setClsName(String clsName) {
		this.clsName = clsName;
		return this;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public PluSkuVO setBrandCode(String brandCode) {
		this.brandCode = brandCode;
		return this;
	}

	public String getBrandName() {
		return brandName;
	}

	public PluSkuVO setBrandName(String brandName) {
		this.brandName = brandName;
		return this;
	}

	public String getPluCode() {
		return pluCode;
	}

	public PluSkuVO setPluCode(String pluCode) {
		this.pluCode = pluCode;
		return this;
	}

	public String getBarCode() {
		return barCode;
	}

	public PluSkuVO setBarCode(String barCode) {
		this.barCode = barCode;
		return this;
	}

	public String getPluName() {
		return pluName;
	}

	public PluSkuVO setPluName(String pluName) {
		this.pluName = pluName;
		return this;
	}

	public String getPluAlias() {
		return pluAlias;
	}

	public PluSkuVO setPluAlias(String pluAlias) {
		this.pluAlias = pluAlias;
		return this;
	}

	public String getPluSymbo() {
		return pluSymbo;
	}

	public PluSkuVO setPluSymbo(String pluSymbo) {
		this.pluSymbo = pluSymbo;
		return this;
	}

	public String getScanCode() {
		return scanCode;
	}

	public PluSkuVO setScanCode(String scanCode) {
		this.scanCode = scanCode;
		return this;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public PluSkuVO setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	public BigDecimal getSalePrice() {
		return salePrice;
	}

	public PluSkuVO setSalePrice(BigDecimal salePrice) {
		this.salePrice = salePrice;
		return this;
	}

	public BigDecimal getVipPrice() {
		return vipPrice;
	}

	public PluSkuVO setVipPrice(BigDecimal vipPrice) {
		this.vipPrice = vipPrice;
		return this;
	}

	public BigDecimal getMinPrice() {
		return minPrice;
	}

	public PluSkuVO setMinPrice(BigDecimal minPrice) {
		this.minPrice = minPrice;
		return this;
	}

	public BigDecimal getMaxPrice() {
		return maxPrice;
	}

	public PluSkuVO setMaxPrice(BigDecimal maxPrice) {
		this.maxPrice = maxPrice;
		return this;
	}

	public BigDecimal getWeighPrice() {
		return weighPrice;
	}

	public PluSkuVO setWeighPrice(BigDecimal weighPrice) {
		this.weighPrice = weighPrice;
		return this;
	}

	public BigDecimal getFixeFee() {
		return fixeFee;
	}

	public PluSkuVO setFixeFee(BigDecimal fixeFee) {
		this.fixeFee = fixeFee;
		return this;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public PluSkuVO setQty(BigDecimal qty) {
		this.qty = qty;
		return this;
	}

	public BigDecimal getActualFee() {
		return actualFee;
	}

	public PluSkuVO setActualFee(BigDecimal actualFee) {
		this.actualFee = actualFee;
		return this;
	}

	public BigDecimal getTotalFee() {
		return totalFee;
	}

	public PluSkuVO setTotalFee(BigDecimal totalFee) {
		this.totalFee = totalFee;
		return this;
	}

	public BigDecimal getDiscFee() {
		return discFee;
	}

	public PluSkuVO setDiscFee(BigDecimal discFee) {
		this.discFee = discFee;
		return this;
	}

	public Integer getMinRefDays() {
		return minRefDays;
	}

	/**
	 * No check ties minRefDays to maxRefDays; either can be set alone or left null.
	 */
	public PluSkuVO setMinRefDays(Integer minRefDays) {
		this.minRefDays = minRefDays;
		return this;
	}

	public Integer getMaxRefDays() {
		return maxRefDays;
	}

	public PluSkuVO setMaxRefDays(Integer maxRefDays) {
		this.maxRefDays = maxRefDays;
		return this;
	}

	public String getSpec() {
		return spec;
	}

	public PluSkuVO setSpec(String spec) {
		this.spec = spec;
		return this;
	}

	public String getUnit() {
		return unit;
	}

	public PluSkuVO setUnit(String unit) {
		this.unit = unit;
		return this;
	}

	public String getPluImg() {
		return pluImg;
	}

	public PluSkuVO setPluImg(String pluImg) {
		this.pluImg = pluImg;
		return this;
	}

	public Date getBgnDate() {
		return bgnDate;
	}

	public PluSkuVO setBgnDate(Date bgnDate) {
		this.bgnDate = bgnDate;
		return this;
	}

	public Date getEndDate() {
		return endDate;
	}

	public PluSkuVO setEndDate(Date endDate) {
		this.endDate = endDate;
		return this;
	}

	public String getWeigh() {
		return weigh;
	}

	public PluSkuVO setWeigh(String weigh) {
		this.weigh = weigh;
		return this;
	}

	public String getWeighPiece() {
		return weighPiece;
	}

	public PluSkuVO setWeighPiece(String weighPiece) {
		this.weighPiece = weighPiece;
		return this;
	}

	public Integer getDotDecimal() {
		return dotDecimal;
	}

	public PluSkuVO setDotDecimal(Integer dotDecimal) {
		this.dotDecimal = dotDecimal;
		return this;
	}

	public Integer getPromoDecimal() {
		return promoDecimal;
	}

	public PluSkuVO setPromoDecimal(Integer promoDecimal) {
		this.promoDecimal = promoDecimal;
		return this;
	}

	/**
	 * Returns the stored text exactly as set, including null; canSale() gives the interpreted
	 * flag.
	 */
	public String getCanSale() {
		return canSale;
	}

	public PluSkuVO setCanSale(String canSale) {
		this.canSale = canSale;
		return this;
	}

	public String getCanRef() {
		return canRef;
	}

	public PluSkuVO setCanRef(String canRef) {
		this.canRef = canRef;
		return this;
	}

	public String getCanGive() {
		return canGive;
	}

	public PluSkuVO setCanGive(String canGive) {
		this.canGive = canGive;
		return this;
	}

	public String getCanComProm() {
		return canComProm;
	}

	public PluSkuVO setCanComProm(String canComProm) {
		this.canComProm = canComProm;
		return this;
	}

	public String getStatus() {
		return status;
	}

	public PluSkuVO setStatus(String status) {
		this.status = status;
		return this;
	}

	public String getGrade() {
		return grade;
	}

	public PluSkuVO setGrade(String grade) {
		this.grade = grade;
		return this;
	}

	public String getItemNo() {
		return itemNo;
	}

	public PluSkuVO setItemNo(String itemNo) {
		this.itemNo = itemNo;
		return this;
	}

	public String getPlaceOrigin() {
		return placeOrigin;
	}

	public PluSkuVO setPlaceOrigin(String placeOrigin) {
		this.placeOrigin = placeOrigin;
		return this;
	}

	public String getQuality() {
		return quality;
	}

	public PluSkuVO setQuality(String quality) {
		this.quality = quality;
		return this;
	}

	public String getIsKc() {
		return isKc;
	}

	public PluSkuVO setIsKc(String isKc) {
		this.isKc = isKc;
		return this;
	}

	public String getRefreshVipPrice() {
		return refreshVipPrice;
	}

	public PluSkuVO setRefreshVipPrice(String refreshVipPrice) {
		this.refreshVipPrice = refreshVipPrice;
		return this;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public PluSkuVO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public PluSkuVO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public Integer getDueHintDay() {
		return dueHintDay;
	}

	public PluSkuVO setDueHintDay(Integer dueHintDay) {
		this.dueHintDay = dueHintDay;
		return this;
	}

	public String getMsg() {
		return msg;
	}

	public PluSkuVO setMsg(String msg) {
		this.msg = msg;
		return this;
	}

	public String getPluMngtype() {
		return pluMngtype;
	}

	public PluSkuVO setPluMngtype(String pluMngtype) {
		this.pluMngtype = pluMngtype;
		return this;
	}

	public boolean isElectronicScale() {
		return electronicScale;
	}

	public PluSkuVO setElectronicScale(boolean electronicScale) {
		this.electronicScale = electronicScale;
		return this;
	}

	/**
	 * True when StrKit.equalsIgnoreCase matches the stored canSale text with "Y". The other can*
	 * methods, isWeight(), isWeightPiece() and refreshVipPrice() follow the same pattern on their
	 * own fields.
	 */
	public boolean canSale() {
		return StrKit.equalsIgnoreCase("Y", canSale);
	}

	public boolean canRef() {
		return StrKit.equalsIgnoreCase("Y", canRef);
	}

	public boolean canGive() {
		return StrKit.equalsIgnoreCase("Y", canGive);
	}

	public boolean canComProm() {
		return StrKit.equalsIgnoreCase("Y", canComProm);
	}

	/**
	 * Reads the weigh string, not the electronicScale boolean, so the two can disagree if only one
	 * is set.
	 */
	public boolean isWeight() {
		return StrKit.equalsIgnoreCase("Y", weigh);
	}

	/**
	 * Because the field starts as "Y", a fresh instance reports that default here.
	 */
	public boolean refreshVipPrice() {
		return StrKit.equalsIgnoreCase("Y", refreshVipPrice);
	}

	public boolean isWeightPiece() {
		return StrKit.equalsIgnoreCase("Y", weighPiece);
	}

	/**
	 * Inverted comparison: the item counts as existing unless StrKit matches status with
	 * "NOT_FOUND", so every other status value returns true.
	 */
	public boolean isExists() {
		return !StrKit.equalsIgnoreCase("NOT_FOUND", status);
	}

}
