/*
 * Holds one discount entry's type, number, name, item type, amount, price and scope as a
 * serializable value. It declares no constructor, so every field starts null. Each setter returns
 * the same object, so calls can be chained before the getters read the values back.
 */
package com.zaldarel.szpos.data.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PluSkuDiscVO implements Serializable{

	private String discType;
	private String discNo;
	private String discName;
	private String pluType;
	private Integer amount;
	private BigDecimal discPrice;
	private String scope;
	/**
	 * Returning this lets a caller write new PluSkuDiscVO().setDiscNo(no).setAmount(n) in one
	 * expression.
	 */
	public PluSkuDiscVO setAmount(Integer amount) {
		this.amount = amount;
		return this;
	}
	public PluSkuDiscVO setDiscName(String discName) {
		this.discName = discName;
		return this;
	}
	public PluSkuDiscVO setDiscNo(String discNo) {
		this.discNo = discNo;
		return this;
	}
	public PluSkuDiscVO setDiscPrice(BigDecimal discPrice) {
		this.discPrice = discPrice;
		return this;
	}
	public PluSkuDiscVO setDiscType(String discType) {
		this.discType = discType;
		return this;
	}
	public PluSkuDiscVO setPluType(String pluType) {
		this.pluType = pluType;
		return this;
	}
	public PluSkuDiscVO setScope(String scope) {
		this.scope = scope;
		return this;
	}
	public String getDiscType() {
		return discType;
	}
	public String getDiscNo() {
		return discNo;
	}
	public String getDiscName() {
		return discName;
	}
	public String getPluType() {
		return pluType;
	}
	public Integer getAmount() {
		return amount;
	}
	public BigDecimal getDiscPrice() {
		return discPrice;
	}
	public String getScope() {
		return scope;
	}

	
}
