/*
 * Product line item carrying identifiers, name, prices and fees as Integer amounts, quantity, a
 * weight flag and weigh type, stock, and a map of extra fields. Setters return this for chaining.
 * putField creates the map on first use, so callers need not set it beforehand.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable lets instances go through Java serialization; a fields map holding a value that is
 * not serializable would make that fail.
 */
public class ProductVo implements Serializable, Cloneable{
	
	//实际费用
	private Integer actualFee;
	
	//条码
	private String barCode;
	
	//整单折扣金额
	private Integer discFee;
	
	//折扣后价格
	private Integer discPrice;
	
	//商品字段集合
	private Map<String, Object> fields;
	
	//判断该商品数量单位是否为重量
	private boolean isWeight;
	
	//原价
	private Integer originalFee;
	
	//商品单价（标准售价）
	private Integer price;
	
	//商品编码
	private String prodCode;
	
	//商品编号（条码和prodCode 需要一个。server 两个都提供了）
	private String prodID;
	
	//商品名称
	private String prodName;
	
	//商品数量
	private Double quantity;
	
	//规格
	private String spec;
	
	//商品状态
	private String status;
	
	//库存
	private double stock;
	
	//单位
	private String unit;
	
	//会员价
	private Integer vipPrice;
	
	//称重类型
	private int weighType;
	
	public ProductVo setActualFee(Integer actualFee) {
		this.actualFee = actualFee;
		return this;
	}
	
	public ProductVo setBarCode(String barCode) {
		this.barCode = barCode;
		return this;
	}
	
	public ProductVo setDiscFee(Integer discFee) {
		this.discFee = discFee;
		return this;
	}
	
	public ProductVo setDiscPrice(Integer discPrice) {
		this.discPrice = discPrice;
		return this;
	}
	
	public ProductVo setFields(Map<String, Object> fields) {
		this.fields = fields;
		return this;
	}
	
	public ProductVo setOriginalFee(Integer originalFee) {
		this.originalFee = originalFee;
		return this;
	}
	
	/**
	 * Price and fee fields are boxed Integer, so each stays null until set, and a caller that
	 * unboxes one into int arithmetic gets a NullPointerException; stock and weighType are
	 * primitives and default to 0.
	 */
	public ProductVo setPrice(Integer price) {
		this.price = price;
		return this;
	}
	
	public ProductVo setProdCode(String prodCode) {
		this.prodCode = prodCode;
		return this;
	}
	
	public ProductVo setProdID(String prodID) {
		this.prodID = prodID;
		return this;
	}
	
	public ProductVo setProdName(String prodName) {
		this.prodName = prodName;
		return this;
	}
	
	public ProductVo setQuantity(Double quantity) {
		this.quantity = quantity;
		return this;
	}
	
	public ProductVo setSpec(String spec) {
		this.spec = spec;
		return this;
	}
	
	public ProductVo setStatus(String status) {
		this.status = status;
		return this;
	}
	
	public ProductVo setStock(double stock) {
		this.stock = stock;
		return this;
	}
	
	public ProductVo setUnit(String unit) {
		this.unit = unit;
		return this;
	}
	
	public ProductVo setVipPrice(Integer vipPrice) {
		this.vipPrice = vipPrice;
		return this;
	}
	
	public ProductVo setWeighType(int weighType) {
		this.weighType = weighType;
		return this;
	}
	
	/**
	 * Writes the isWeight flag read by isWeight(), not the Double weight returned by getWeight; no
	 * method in this class assigns weight, so it stays null when only these setters are used.
	 */
	public ProductVo setWeight(boolean weight) {
		isWeight = weight;
		return this;
	}
	
	public String getProdID() {
		return prodID;
	}

	public String getProdCode() {
		return prodCode;
	}

	public String getBarCode() {
		return barCode;
	}

	public String getProdName() {
		return prodName;
	}

	public Integer getPrice() {
		return price;
	}

	public Integer getDiscPrice() {
		return discPrice;
	}

	public Integer getVipPrice() {
		return vipPrice;
	}

	public Integer getActualFee() {
		return actualFee;
	}

	public Integer getDiscFee() {
		return discFee;
	}

	public Integer getOriginalFee() {
		return originalFee;
	}

	public Double getQuantity() {
		return quantity;
	}

	public boolean isWeight() {
		return isWeight;
	}

	public int getWeighType() {
		return weighType;
	}

	public String getStatus() {
		return status;
	}

	public double getStock() {
		return stock;
	}

	public String getUnit() {
		return unit;
	}

	public String getSpec() {
		return spec;
	}

	private Double weight;//重量

	public Double getWeight() {
		return weight;
	}

	/**
	 * Returns the map itself, which is null if neither setFields nor putField has run.
	 */
	public Map<String, Object> getFields() {
		return fields;
	}

	/**
	 * On the first call with fields null, a new HashMap is created, then the entry is put; a
	 * duplicate key replaces its earlier value. If a map came in through setFields, the entry goes
	 * into the caller's map, and an unmodifiable map there would make put throw.
	 */
	public ProductVo putField(String key ,Object value){
		if(fields == null){
			fields = new HashMap<String, Object>();
		}
		fields.put(key, value);
		return this;
	}
	

	
}
