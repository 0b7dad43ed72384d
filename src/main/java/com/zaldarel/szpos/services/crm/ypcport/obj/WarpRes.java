/*
 * Generic response wrapper holding a message, code, error text, typed payload and two status
 * signals. Chained setters return this, and isSuccess combines the two signals into one answer.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj;

import com.zaldarel.szpos.utils.StrKit;

/**
 * 自定义返回类型（对BigTent返回类型的再一次封装）
 */
public class WarpRes<T> {

	//返回消息
	private String msg;
	
	//具体返回数据
	private T  data;
	
	//异常信息
	private String throwable;
	
	//返回编码
	private String code;

	private boolean success;

	//BigTents封装成data（原code转换为result字段，用来判断状态）
	protected String result;

	public WarpRes<T> setCode(String code) {
		this.code = code;
		return this;
	}
	
	public WarpRes<T> setData(T data) {
		this.data = data;
		return this;
	}
	
	public WarpRes<T> setMsg(String msg) {
		this.msg = msg;
		return this;
	}
	
	/**
	 * result has no getter and only feeds isSuccess; being protected, it is also reachable from
	 * subclasses and same-package code.
	 */
	public WarpRes<T> setResult(String result) {
		this.result = result;
		return this;
	}
	
	public WarpRes<T> setSuccess(boolean success) {
		this.success = success;
		return this;
	}
	
	public WarpRes<T> setThrowable(String throwable) {
		this.throwable = throwable;
		return this;
	}
	
	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
	
	public String getThrowable() {
		return throwable;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Reports success if result matches "SUCCESS" by StrKit.equals or if the success flag was set.
	 * For example, result "FAIL" with success true still gives true, because the flag alone is
	 * enough.
	 */
	public boolean isSuccess() {
		return StrKit.equals(result, "SUCCESS") || success;
	}
	
}
