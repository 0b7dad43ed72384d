/*
 * Carries the outcome of a refund request: a status read through isSuccess, isFailed and
 * isWaiting, plus code, message, amount, request and refund numbers, the returned order and the
 * refund payment lines. Instances come only from Builder, because the constructor is private and
 * most fields have no setter. Receipts is the one field set after building.
 */
package com.zaldarel.szpos.services.paysvc.obj;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class RefResult implements Serializable {

	/**
	 * Set only by Builder and never exposed directly. Any value other than S, F or W makes all
	 * three status checks return false.
	 */
	private String status;

	private RefResult(String status, String msg, BigDecimal refundFee, List<OrderPayVO> payList) {
		this.status = status;
		this.msg = msg;
		this.refundFee = refundFee;
		this.payList = payList;
	}

	/**
	 * 原因代码
	 */
	private String code;

	/**
	 * 描述
	 */
	private String msg;

	/**
	 * 退款金额
	 */
	private BigDecimal refundFee;

	/**
	 * 退款请求号
	 */
	private String refReq;

	/**
	 * 退款单号
	 */
	private String refSeq;

	/**
	 * 返回订单
	 */
	private OrderVO orderVO;

	/**
	 * 付款列表
	 */
	private List<OrderPayVO> payList;

	/**
	 * 小票打印数据
	 */
	private String receipts;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public BigDecimal getRefundFee() {
		return refundFee;
	}

	public String getRefReq() {
		return refReq;
	}

	public String getRefSeq() {
		return refSeq;
	}

	public OrderVO getOrderVO() {
		return orderVO;
	}

	public String getReceipts() {
		return receipts;
	}

	public void setReceipts(String receipts) {
		this.receipts = receipts;
	}

	/**
	 * Creates an empty list on the first call when none was built in, so callers can add to it
	 * without a null check. That list is then kept.
	 */
	public List<OrderPayVO> getPayList() {
		if (Objects.isNull(payList)) {
			payList = Lists.newList();
		}
		return payList;
	}

	public boolean isSuccess() {
		return StrKit.equals("S", status);
	}

	public boolean isFailed() {
		return StrKit.equals("F", status);
	}

	public boolean isWaiting() {
		return StrKit.equals("W", status);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects values through chained setters. Anything never set stays null in the result.
	 */
	public static class Builder {

		private String status;
		/**
		 * 原因代码
		 */
		private String code;

		/**
		 * 描述
		 */
		private String msg;

		/**
		 * 退款金额
		 */
		private BigDecimal refundFee;

		/**
		 * 退款请求号
		 */
		private String refReq;

		/**
		 * 退款单号
		 */
		private String refSeq;

		/**
		 * 返回订单
		 */
		private OrderVO orderVO;

		/**
		 * 付款列表
		 */
		private List<OrderPayVO> payList;

		public Builder setStatus(String status) {
			this.status = status;
			return this;
		}

		public Builder setCode(String code) {
			this.code = code;
			return this;
		}

		public Builder setMsg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder setRefundFee(BigDecimal refundFee) {
			this.refundFee = refundFee;
			return this;
		}


		/**
		 * 退款请求号
		 */
		public Builder setRefReq(String refReq) {
			this.refReq = refReq;
			return this;
		}

		public Builder setRefSeq(String refSeq) {
			this.refSeq = refSeq;
			return this;
		}

		public Builder setOrderVO(OrderVO orderVO) {
			this.orderVO = orderVO;
			return this;
		}

		/**
		 * The list is created on the first added payment, so a builder with no payments passes
		 * null and getPayList later supplies an empty list.
		 */
		public Builder addPlayVO(OrderPayVO payVO) {
			if (Objects.isNull(payList)) {
				this.payList = Lists.newList(4);
			}
			this.payList.add(payVO);
			return this;
		}

		/**
		 * The result gets this builder's list itself, not a copy, so payments added to the builder
		 * after build also show up in the result. Receipts is not carried over and must be set on
		 * the result.
		 */
		public RefResult build() {
			RefResult refResult = new RefResult(status, msg, refundFee, payList);
			refResult.refReq = this.refReq;
			refResult.code = this.code;
			refResult.refSeq = this.refSeq;
			refResult.orderVO = this.orderVO;
			return refResult;
		}
	}
}
