/*
 * Records one logged operation: a type, a remark, a card number, an order number, prices and
 * quantities kept as strings, the cashier, one product or a list of products, the order payments
 * and the time. It is a plain bean with setters and getters and no logic, so any parsing or
 * arithmetic on the string amounts is left to callers.
 */
package com.zaldarel.szpos.data.vo;

import java.util.Date;
import java.util.List;

public class LogVO {

	private String      type;
	private String      remark;
	private String      authCardNo;
	private String      orderNo;
	private String      oprPrice;    // 操作金额，非现金支付类型使用
	private String      oriPrice;    // 原价，商品金额
	private String      oprQty;      // 操作数量
	private String      pluQty;      // 商品总量
	/**
	 * transient marks the cashier code and name to be skipped by serializers that honour the
	 * modifier. The values remain readable in memory through their getters.
	 */
	private transient String casherCode;
	private transient String casherName;
	/**
	 * A single product and a product list can each be set or left null independently. Nothing here
	 * requires one or forbids having both.
	 */
	private CartProductVO productVO;
	private List<CartProductVO> productList;
	private List<OrderPayVO> orderPayList;
	private Date        oprTime;

	public void setAuthCardNo(String authCardNo) {
		this.authCardNo = authCardNo;
	}

	public void setCasherCode(String casherCode) {
		this.casherCode = casherCode;
	}


	public void setCasherName(String casherName) {
		this.casherName = casherName;
	}

	public void setOprPrice(String oprPrice) {
		this.oprPrice = oprPrice;
	}

	public void setOprQty(String oprQty) {
		this.oprQty = oprQty;
	}

	/**
	 * The Date is stored by reference, so changing the passed object afterwards also changes the
	 * logged time.
	 */
	public void setOprTime(Date oprTime) {
		this.oprTime = oprTime;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderPayList(List<OrderPayVO> orderPayList) {
		this.orderPayList = orderPayList;
	}

	public void setOriPrice(String oriPrice) {
		this.oriPrice = oriPrice;
	}

	public void setPluQty(String pluQty) {
		this.pluQty = pluQty;
	}

	public void setProductList(List<CartProductVO> productList) {
		this.productList = productList;
	}

	public void setProductVO(CartProductVO productVO) {
		this.productVO = productVO;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String getRemark() {
		return remark;
	}

	public String getAuthCardNo() {
		return authCardNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOprPrice() {
		return oprPrice;
	}

	public String getOriPrice() {
		return oriPrice;
	}

	public String getOprQty() {
		return oprQty;
	}

	public String getPluQty() {
		return pluQty;
	}

	public String getCasherCode() {
		return casherCode;
	}

	public String getCasherName() {
		return casherName;
	}

	public CartProductVO getProductVO() {
		return productVO;
	}

	public Date getOprTime() {
		return oprTime;
	}

	public List<CartProductVO> getProductList() {
		return productList;
	}

	public List<OrderPayVO> getOrderPayList() {
		return orderPayList;
	}
}
