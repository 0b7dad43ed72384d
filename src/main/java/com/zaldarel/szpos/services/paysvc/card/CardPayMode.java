/*
 * Handles stored-value card payments, registered under pay code "20", by calling the CRM card
 * services and then recording each outcome on the order in place. Payment and payment query both
 * pass through buildPayResult. That method lowers needPay, adds to payFee, works out the discount
 * and appends the pay records to the order's pay list. Refund and refund query both pass through
 * buildRefundResult, which calls CRM only when no response is passed in. Revoke and original-route
 * refund talk to CRM directly. The "turnDisc" parameter of the pay mode chooses how a CRM discount
 * is booked: Y, P, T, or no discount.
 */
package com.zaldarel.szpos.services.paysvc.card;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.szcrm.obj.SkuVo;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Pay annotation links this mode to pay code "20".
 */
@Pay(payCode = "20")
public class CardPayMode extends AbstractPayMode {
	private static final Logger log = LoggerFactory.getLogger(CardPayMode.class);
	private OrderPayMapper orderPayMapper;

	public CardPayMode() {
		this.orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
	}

	@Override
	public PayResult pay(PayModeVO paymentEntity, OrderVO order, PayReq req) {
		// Training mode is turned away before any CRM call, so no card is charged in practice
		// sales.
		if (AppLife.getInstance().getTrainMode()) {
			return this.payFailResult(order, "练习模式下不支持储值卡支付");
		} else {
			// The entered password is copied into the encrypted-password field of the request; an
			// empty password leaves that field unset.
			if (StrKit.isNotEmpty(req.getPassWord())) {
				req.setEncrypPassWord(req.getPassWord());
			}

			try {
				// 每次支付前重新生成requestSequence
				req.setRequestSequence(Randoms.getRandomSequence());
				CrmRes<VipVO> res = CrmServices.getInstance().cardTrans(order, req);
				// A failed CRM reply ends with the CRM message, and neither the order nor its pay
				// list is changed.
				return res.isSuccess() ? this.buildPayResult(paymentEntity, order, req, res) : this.payFailResult(order, res.getMsg());
			} catch (Exception e) {
				log.error("卡支付异常：", e);
				// Status "W" marks the result as unknown, not failed. It carries the request
				// sequence, which payQuery later takes as its payReq argument to look up the same
				// transaction.
				return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setPayReq(req.getRequestSequence()).build();
			}
		}
	}

	/**
	 * Turns a successful CRM card transaction into an OrderPayVO and updates the order's needPay,
	 * chgFee, payFee, discFee and actualFee; both pay and payQuery rely on it.
	 */
	private PayResult buildPayResult(PayModeVO paymentEntity, OrderVO order, PayReq req, CrmRes<VipVO> res) {
		// When CRM reports a charged amount, it replaces the requested total, so every later step
		// works on what the card was actually charged.
		BigDecimal payFee = res.getData().getPayFee();
		if (Objects.nonNull(payFee)) {
			req.setTotalFee(payFee);
		}

		OrderPayVO order_ = new OrderPayVO();
		order_.setPayCode(paymentEntity.getPayCode()).setPayName(paymentEntity.getPayName());
		order_.setErpCode(paymentEntity.getErpCode()).setErpName(paymentEntity.getErpName());
		order_.setOpenId(res.getData().getCardType());
		order_.setPayFee(Calculate.create(req.getTotalFee()).bd());
		order_.setTotalFee(Calculate.create(order.getNeedPay()).bd());
		order_.setChangeFee(Calculate.create("0").bd());
		order_.setPayTime(DateTimes.Date.now());
		order_.setOrderNo(order.getOrderNo());
		order_.setRemark(req.getRemark());
		// The record is marked for sale revoke unless the pay mode parameter pay_not_return is
		// "Y".
		if (StrKit.notEquals(paymentEntity.getParam("pay_not_return"), "Y")) {
			order_.setSaleRevoke(true);
		}

		this.setOrderPayPayIdx(order, order_);
		this.checkAndSetErpPayCode(order_, paymentEntity, res.getData().getPayCode());
		// One branch books the surplus over needPay as change. For example, needPay 80 and charged
		// 100 gives change 20 and needPay 0. The other branch lowers needPay by the charge:
		// needPay 100 and charged 60 leaves needPay 40 with change 0.
		if (MathUtil.mt(req.getTotalFee(), order.getNeedPay())) {
			order_.setChangeFee(Calculate.create(req.getTotalFee()).sub(order.getNeedPay()).bd());
			order.setChgFee(order_.getChangeFee());
			order.setNeedPay(BigDecimal.ZERO);
		} else {
			order.setNeedPay(Calculate.create(order.getNeedPay()).sub(req.getTotalFee()).bd());
			order_.setChangeFee(Calculate.create("0").bd());
		}

		// The order's payFee is a running total over all payments. It is null before the first
		// payment, so the first charge is stored as it is.
		if (order.getPayFee() == null) {
			order.setPayFee(req.getTotalFee());
		} else {
			order.setPayFee(Calculate.create(order.getPayFee()).add(req.getTotalFee()).bd());
		}

		// Y books the whole card payment, capped at the record's total fee, as a discount. P and T
		// use the discount that CRM returned when it passes the zero check. Every other value, and
		// a P or T reply without that discount, gives zero.
		String turnDisc = paymentEntity.getParam("turnDisc");
		BigDecimal discFee1;
		if (StrKit.equals(turnDisc, "Y")) {
			discFee1 = MathUtil.min(order_.getTotalFee(), order_.getPayFee());
		} else if (StrKit.equals(turnDisc, "P") && MathUtil.mt(res.getData().getDiscFee(), BigDecimal.ZERO)) {
			discFee1 = res.getData().getDiscFee();
		} else if (StrKit.equals(turnDisc, "T") && MathUtil.mt(res.getData().getDiscFee(), BigDecimal.ZERO)) {
			discFee1 = res.getData().getDiscFee();
		} else {
			discFee1 = BigDecimal.ZERO;
		}

		// The pre-fields keep the amounts from before the discount is taken off. actualFee is
		// capped at the total fee; for example, total 80 with pay 100 and change 20 gives min(80,
		// 80) = 80.
		order_.setPrePayFee(Calculate.create(order_.getPayFee()).bd());
		order_.setPreActualFee(MathUtil.min(order_.getTotalFee(), Calculate.create(order_.getPayFee()).sub(order_.getChangeFee()).bd()));
		order_.setActualFee(MathUtil.min(order_.getTotalFee(), Calculate.create(order_.getPayFee()).sub(order_.getChangeFee()).bd()));
		order_.setPayCard(req.getOpenId());
		// The card number comes from the request, or from the CRM card face number when the
		// request has none.
		if (StrKit.isEmpty(req.getOpenId()) && Objects.nonNull(res.getData()) && StrKit.isNotEmpty(res.getData().getCardFaceNo())) {
			order_.setPayCard(res.getData().getCardFaceNo());
		}

		order_.setPayReq(res.getData().getSaleNo());
		order_.setPaySeq(res.getData().getReferenceNo());
		order_.setAuthCode(req.getAuthCode());
		order_.setCardBalance(res.getData().getBalance());
		// In T mode a discount splits the record into several pay records through
		// splitDiscOrderPayVO. In this branch the order's discFee, payFee and actualFee are not
		// lowered by the discount.
		if (MathUtil.mt(discFee1, BigDecimal.ZERO) && StrKit.equals(turnDisc, "T")) {
			List<OrderPayVO> splitPayList = this.splitDiscOrderPayVO(order_, paymentEntity, discFee1);
			order.getPayList().addAll(splitPayList);
			return this.paySuccessResult(order, splitPayList);
		} else {
			if (MathUtil.mt(discFee1, BigDecimal.ZERO)) {
				// In the other modes the discount comes off the order totals and the record's
				// payFee. For example, payFee 100 with discount 10 gives a record payFee of 90,
				// while prePayFee stays 100.
				order.setDiscFee(order.getDiscFee() == null ? discFee1 : Calculate.create(order.getDiscFee()).add(discFee1).bd());
				order.setPayFee(Calculate.create(order.getPayFee()).sub(discFee1).bd());
				order.setActualFee(Calculate.create(order.getActualFee()).sub(discFee1).bd());
				order_.setDiscFee(discFee1);
				order_.setPayFee(Calculate.create(order_.getPayFee()).sub(discFee1).bd());
				StringJoiner lineNos = new StringJoiner(",");
				// Reads the CRM sku list with no null check, so a discounted reply has to include
				// the list.
				Iterator<SkuVo> skuIterator = res.getData().getSkuList().iterator();

				// 收集使用了卡金额的商品行号
				while (skuIterator.hasNext()) {
					SkuVo sku = skuIterator.next();
					if (MathUtil.mt(sku.getUseCardFee(), BigDecimal.ZERO)) {
						lineNos.add(String.valueOf(sku.getLineNo()));
					}
				}

				// If no line used card money, the discount is shared by type "13". Otherwise
				// sharing is limited to the collected line numbers, using "13" and "5".
				if (StrKit.isEmpty(lineNos.toString())) {
					Services.getInstance().getPromotionService().discFeeShareOnType(order, order_.getDiscFee(), "13", order_);
				} else {
					Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, order_.getDiscFee(), "13", "5", lineNos.toString(), order_);
				}
			}

			// actualFee is worked out again because payFee has just dropped by the discount. For
			// example, total 100, pay 100 and discount 10 moves actualFee from 100 to 90.
			order_.setActualFee(MathUtil.min(order_.getTotalFee(), Calculate.create(order_.getPayFee()).sub(order_.getChangeFee()).bd()));
			order.getPayList().add(order_);
			return this.paySuccessResult(order, order_);
		}
	}

	@Override
	public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
		try {
			PayReq req = new PayReq();
			req.setRequestSequence(payReq);
			req.setPayCode(payMode.getPayCode());
			CrmRes<VipVO> res = CrmServices.getInstance().cardTransQuery(req, order);
			if (res.isSuccess()) {
				req.setTotalFee(res.getData().getPayFee());

				// 查询成功后存储CRM返回的卡号
				req.setOpenId(res.getData().getCardFaceNo());
				return this.buildPayResult(payMode, order, req, res);
			} else {
				return PayResult.builder().setPayReq(payReq).setStatus("F").setMsg(res.getMsg()).build();
			}
		} catch (Exception e) {
			log.error("CRM储值支付查询异常：{}", e.getMessage());
			return PayResult.builder().setPayReq(payReq).setStatus("W").setMsg("网络异常,请点击查询支付结果!").build();
		}
	}

	@Override
	public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
		if (AppLife.getInstance().getTrainMode()) {
			return this.refundFailResult(order, "练习模式下不支持卡支付");
		} else {
			try {
				// 每次退款前重新生成requestSequence
				req.setRequestSequence(Randoms.getRandomSequence());
				// The CRM refund call is made inside buildRefundResult, after the source-order
				// amount and POS number are applied.
				return this.buildRefundResult(payMode, order, req, null);
			} catch (Exception e) {
				log.error("卡支付退款异常：", e);
				return RefResult.builder().setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setRefReq(req.getRequestSequence()).build();
			}
		}
	}

	/**
	 * When CRM accepts the refund, builds the refund pay record. The refund fee in the request may
	 * be raised to include the original discount before CRM is called. It is put back to the
	 * original amount afterwards, so the record shows the amount the customer gets back.
	 */
	private RefResult buildRefundResult(PayModeVO payMode, OrderVO order, RefReq req, CrmRes<VipVO> res) {
		String turnDisc = payMode.getParam("turnDisc");
		if (AppLife.getInstance().getTrainMode()) {
			return this.refundFailResult(order, "练习模式下不支持卡支付");
		} else {
			BigDecimal _refundFee = Calculate.create(req.getRefundFee()).bd();
			BigDecimal discFee = BigDecimal.ZERO;
			// The source-order lookup runs only when the order has a source order number and the
			// device setting displayPreFee is off.
			boolean enablePreFee = Services.getInstance().getDeviceService().getDevConf().isTrue("displayPreFee", false);
			if (StrKit.isNotEmpty(order.getSourceOrderNo()) && !enablePreFee) {
				OrderVO sourceOrder = Services.getInstance().getOrderService().getOrder(order.getSourceOrderNo(), "STORE");
				if (sourceOrder != null && Lists.isNotEmpty(sourceOrder.getPayList())) {
					req.setErpPosNo(sourceOrder.getErpPosNo());
					Iterator<OrderPayVO> payIterator = sourceOrder.getPayList().iterator();

					// 在原单中查找对应的支付记录，取其优惠金额
					while (payIterator.hasNext()) {
						OrderPayVO orderPay = payIterator.next();
						// Both checks are double negatives, so the record must match the pay code
						// and the pay sequence. Its payFee must also equal the requested refund.
						// For example, a 90 payment that had a discount of 10 sends 100 to CRM.
						if (!StrKit.notEquals(orderPay.getPayCode(), payMode.getPayCode()) && !StrKit.notEquals(orderPay.getPaySeq(), req.getPaySeq())) {
							BigDecimal tempPayFee = Calculate.create(orderPay.getPayFee()).bd();
							if (MathUtil.eq(tempPayFee, req.getRefundFee())) {
								discFee = orderPay.getDiscFee();
								req.setRefundFee(Calculate.create(discFee).add(tempPayFee).bd());
								break;
							}
						}
					}
				}
			}

			// refund passes a null response, so the refund is made here. refundQuery passes in its
			// CRM response, so the card is not refunded a second time.
			if (res == null) {
				res = CrmServices.getInstance().cardRefund(req, order);
			}
			if (res.isSuccess()) {
				VipVO data = res.getData();
				req.setRefundFee(_refundFee);
				OrderPayVO order_ = this.buildRefundOrderPayVO(payMode, order, req);
				// The original discount is stored negated on the refund record and added into both
				// pre-fields.
				order_.setDiscFee(Calculate.create(discFee).mul(-1).bd());
				order_.setPrePayFee(Calculate.create(order_.getDiscFee()).add(order_.getPayFee()).bd());
				order_.setPreActualFee(Calculate.create(order_.getDiscFee()).add(order_.getActualFee()).bd());
				order_.setPayCard(req.getPayCard());
				order_.setPayReq(res.getData().getSaleNo());
				order_.setCardBalance(res.getData().getBalance());
				order_.setPaySeq(res.getData().getReferenceNo());
				this.checkAndSetErpPayCode(order_, payMode, res.getData().getPayCode());
				if (StrKit.equals(turnDisc, "T")) {
					List<OrderPayVO> splitPayList = this.splitDiscOrderPayVO(order_, payMode, Calculate.create(data.getDiscFee()).mul(-1).bd());
					// In T mode the last entry of the pay list is replaced by the split records,
					// which are built from the CRM discount negated.
					order.getPayList().remove(order.getPayList().size() - 1);
					order.getPayList().addAll(splitPayList);
					return this.refundSuccessResult(order, splitPayList);
				} else {
					return this.refundSuccessResult(order, req, order_);
				}
			} else {
				return this.refundFailResult(order, res.getMsg());
			}
		}
	}

	@Override
	public RefResult refundQuery(PayModeVO payMode, OrderVO order, String refReq) {
		try {
			RefReq req = new RefReq();
			req.setRequestSequence(refReq);
			req.setPayCode(payMode.getPayCode());
			req.setOriRefund(StrKit.isNotEmpty(order.getSourceOrderNo()));
			CrmRes<VipVO> res = CrmServices.getInstance().cardRefundQuery(req, order);
			if (res.isSuccess()) {
				req.setRefundFee(res.getData().getPayFee());
				req.setPayCard(res.getData().getCardFaceNo());
				return this.buildRefundResult(payMode, order, req, res);
			} else {
				return RefResult.builder().setRefReq(refReq).setStatus("F").setMsg(res.getMsg()).build();
			}
		} catch (Exception e) {
			log.error("CRM储值退款查询异常：{}", e.getMessage());
			return RefResult.builder().setRefReq(refReq).setStatus("W").setMsg("网络异常,请点击查询支付结果!").build();
		}
	}

	@Override
	public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
		RefReq req = new RefReq();
		BigDecimal refundFee = Calculate.create(orderPay.getPayFee()).add(orderPay.getDiscFee()).bd();
		req.setPayCard(orderPay.getPayCard()).setRefundFee(refundFee).setAutCode(orderPay.getAuthCode()).setPassWord(orderPay.getChanCode()).setPaySeq(orderPay.getPaySeq()).setRequestSequence(Randoms.getRandomSequence()).setPayReq(orderPay.getPayReq()).setOriRefund(true).setRevoke(true);
		// 撤销失败时按配置的次数和间隔重试
		if (!CrmServices.getInstance().cardRefund(req, order).isSuccess()) {
			for (int i = 0; i < retryCount; ++i) {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException ignore) {
				}

				if (CrmServices.getInstance().cardRefund(req, order).isSuccess()) {
					break;
				}
			}
		}

	}

	@Override
	public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO lastPayMode, BigDecimal refundFee) {
		if (AppLife.getInstance().getTrainMode()) {
			return this.refundFailResult(order, "练习模式下不支持卡支付");
		} else {
			OrderPayVO lastPayModeCopy = this.copyOrderPayVO(order, lastPayMode);
			BigDecimal _refundFee = this.calcRefundFee(order, lastPayMode, refundFee);
			RefReq req = new RefReq();
			req.setPayCard(lastPayMode.getPayCard()).setRefundFee(_refundFee).setAutCode(lastPayMode.getAuthCode()).setPassWord(lastPayMode.getChanCode()).setPayReq(lastPayMode.getPayReq()).setPaySeq(lastPayMode.getPaySeq()).setRequestSequence(Randoms.getRandomSequence()).setOriRefund(true);
			// Only when the device's crmVendor is "cycrm" is the ERP POS number of the source
			// order sent along.
			if (StrKit.equals(Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"), "cycrm")) {
				OrderVO sourceOrder = Services.getInstance().getOrderService().getOrder(lastPayMode.getOrderNo(), "STORE");
				if (Objects.nonNull(sourceOrder)) {
					req.setErpPosNo(sourceOrder.getErpPosNo());
				}
			}

			try {
				CrmRes<VipVO> res = CrmServices.getInstance().cardRefund(req, order);
				if (res.isSuccess()) {
					VipVO data = res.getData();
					String turnDisc = payMode.getParam("turnDisc");
					// Y books the whole refund as a discount and sets payFee and actualFee to
					// zero. P takes the CRM discount off the refund; for example, a refund of 100
					// with discount 10 gives payFee 90. Any other value books no discount at all.
					if (StrKit.equals(turnDisc, "Y")) {
						lastPayModeCopy.setPayFee(BigDecimal.ZERO);
						lastPayModeCopy.setPrePayFee(_refundFee);
						lastPayModeCopy.setPreActualFee(_refundFee);
						lastPayModeCopy.setActualFee(BigDecimal.ZERO);
						lastPayModeCopy.setDiscFee(_refundFee);
					} else if (StrKit.equals(turnDisc, "P")) {
						lastPayModeCopy.setPrePayFee(_refundFee);
						lastPayModeCopy.setPreActualFee(_refundFee);
						lastPayModeCopy.setPayFee(Calculate.create(_refundFee).sub(data.getDiscFee()).bd());
						lastPayModeCopy.setActualFee(lastPayModeCopy.getPayFee());
						lastPayModeCopy.setDiscFee(data.getDiscFee());
					} else if (StrKit.equals(turnDisc, "T")) {
						// T keeps the full refund amounts and builds the record with the extra
						// false argument. The record is split by the negated CRM discount only
						// when the order's actualFee passes the zero check, and the result is
						// returned here without reaching the shared step below.
						lastPayModeCopy.setPayFee(_refundFee);
						lastPayModeCopy.setPrePayFee(_refundFee);
						lastPayModeCopy.setPreActualFee(_refundFee);
						lastPayModeCopy.setActualFee(_refundFee);
						OrderPayVO order_ = this.buildOriginRefundOrderPayVO(order, lastPayModeCopy, false);
						order_.setPayCard(req.getPayCard());
						order_.setPayReq(res.getData().getSaleNo());
						order_.setPaySeq(res.getData().getReferenceNo());
						order_.setCardBalance(res.getData().getBalance());
						this.checkAndSetErpPayCode(order_, payMode, res.getData().getPayCode());
						if (MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
							List<OrderPayVO> splitPayList = this.splitDiscOrderPayVO(order_, payMode, Calculate.create(data.getDiscFee()).mul(-1).bd());
							order.getPayList().addAll(splitPayList);
							return this.refundSuccessResult(order, splitPayList);
						}

						return this.refundSuccessResult(order, order_);
					} else {
						lastPayModeCopy.setPrePayFee(_refundFee);
						lastPayModeCopy.setPreActualFee(_refundFee);
						lastPayModeCopy.setPayFee(_refundFee);
						lastPayModeCopy.setActualFee(_refundFee);
						lastPayModeCopy.setDiscFee(BigDecimal.ZERO);
					}

					OrderPayVO order_ = this.buildOriginRefundOrderPayVO(order, lastPayModeCopy);
					order_.setPayCard(req.getPayCard());
					order_.setPayReq(res.getData().getSaleNo());
					order_.setPaySeq(res.getData().getReferenceNo());
					order_.setCardBalance(res.getData().getBalance());
					this.checkAndSetErpPayCode(order_, payMode, res.getData().getPayCode());
					return this.refundSuccessResult(order, order_);
				}else{
					return this.refundFailResult(order, res.getMsg());
				}
			} catch (Exception e) {
				log.error("卡支付整单原路退款异常：", e);
				return RefResult.builder().setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setRefReq(req.getRequestSequence()).build();
			}
		}
	}

	/**
	 * Replaces the record's ERP code with the pay code from CRM only when CRM sent one and the pay
	 * mode enables enabledCrmErpPayCode; otherwise the configured ERP code stays.
	 */
	private void checkAndSetErpPayCode(OrderPayVO orderPay, PayModeVO payMode, String payCode) {
		if (StrKit.isNotEmpty(payCode) && payMode.isTrue("enabledCrmErpPayCode")) {
			orderPay.setErpCode(payCode);
		}

	}
}
