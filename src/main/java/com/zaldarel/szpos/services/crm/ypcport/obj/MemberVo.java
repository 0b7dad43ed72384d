/*
 * Member record holding card number, mobile, name, points, store code and an open map of extra
 * fields, filled through chained setters that each return this.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

import java.util.Map;

/**
 * 会员模型。
 *
 */
public class MemberVo {
	
	private static final long serialVersionUID = 1L;
	
	//用户卡号
	private String cardNo;
	
	//扩张字段
	private Map<String, Object> fields;
	
	//手机号
	private String mobile;
	
	//会员名称
	private String name;
	
	//会员积分
	private Double point;
	
	private String storeCode;
	
	/**
	 * 卡号
	 */
	public MemberVo setCardNo(String cardNo) {
		this.cardNo = cardNo;
		return this;
	}
	
	/**
	 * The map is stored by reference, so later changes the caller makes through its own reference
	 * show up in getFields and getField.
	 */
	public MemberVo setFields(Map<String, Object> fields) {
		this.fields = fields;
		return this;
	}
	
	public MemberVo setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}
	
	public MemberVo setName(String name) {
		this.name = name;
		return this;
	}
	
	public MemberVo setPoint(Double point) {
		this.point = point;
		return this;
	}
	public MemberVo setStoreCode(String storeCode) {
		this.storeCode = storeCode;
		return this;
	}
	
	public String getStoreCode() {
		return storeCode;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public Double getPoint() {
		return point;
	}

	public Map<String, Object> getFields() {
		return fields;
	}
	
	/**
	 * The value is cast without a check to whatever type the caller assigns it to, so a wrong
	 * target type fails with ClassCastException at the caller. If setFields was never called,
	 * fields is null and this throws NullPointerException.
	 */
	public <T> T getField(String key){
		return (T)fields.get(key);
 	}	
	
	
}
