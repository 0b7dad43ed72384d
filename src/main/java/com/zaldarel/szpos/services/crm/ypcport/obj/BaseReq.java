/*
 * Carries per-request connect and read timeouts plus the store, POS and device identifiers as a
 * mutable bean. Each setter returns this, so a caller can set several values in one chained
 * expression and read them back through the getters.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

/**
 * 基类
 */
public class BaseReq<T> {
	
	/**
	 * 连接超时时间
	 */
	private int connectTimeout = -1;
	/**
	 * 读取超时时间
	 */
	private int readTimeout = -1;
	
	/**
	 * 会员 的storeCode
	 */
	private String storeCode;
	
	/**
	 * Display name paired with storeCode; like the other String fields it stays null until its
	 * setter is called.
	 */
	private String storeName;
	
	private String posNo;
	
	private String devSn;
	
	/**
	 * Both timeouts start at -1 until set; no range check is made here, so any int, including zero
	 * or a negative value, is stored as given.
	 */
	public BaseReq<T> setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}
	
	public BaseReq<T> setDevSn(String devSn) {
		this.devSn = devSn;
		return this;
	}
	
	public BaseReq<T> setPosNo(String posNo) {
		this.posNo = posNo;
		return this;
	}
	
	public BaseReq<T> setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
		return this;
	}
	
	public BaseReq<T> setStoreCode(String storeCode) {
		this.storeCode = storeCode;
		return this;
	}
	
	public BaseReq<T> setStoreName(String storeName) {
		this.storeName = storeName;
		return this;
	}
	
	public String getStoreName() {
		return storeName;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public String getPosNo() {
		return posNo;
	}

	public String getDevSn() {
		return devSn;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}
	
	public int getReadTimeout() {
		return readTimeout;
	}
}
