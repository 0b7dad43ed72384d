/*
 * Settles payments against a member's points through CrmServices and turns each CRM reply into the
 * app's pay and refund results. pay and refund send a freshly generated request sequence and, on
 * success, copy the CRM sale number and balance into an OrderPayVO; payQuery and refundQuery
 * repeat the lookup for a known sequence. A thrown exception yields status W, while a CRM failure
 * yields a failed result. revoke resends a points refund with retries, and originRefund refunds
 * against an earlier payment record, splitting fees by the pay mode's turnDisc parameter.
 */
package com.zaldarel.szpos.services.paysvc.card;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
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

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 会员积分支付
 */
@Pay(payCode = "19")
public class PointPayMode extends AbstractPayMode {

    private final static Logger log = LoggerFactory.getLogger(PointPayMode.class);

    private OrderPayMapper orderPayMapper;

    public PointPayMode() {
        orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {

        // Training mode returns before any CRM call, so no points move; refund and originRefund
        // open with the same guard.
        if (AppLife.getInstance().getTrainMode()) {
            return payFailResult(order, "\u7ec3\u4e60\u6a21\u5f0f\u4e0b\u4e0d\u652f\u6301\u50a8\u503c\u5361\u652f\u4ed8");
        }

        String passWord = null;
        // The password is copied to the encrypted field only when non-empty; otherwise that field
        // stays null.
        if (StrKit.isNotEmpty(req.getPassWord())) {
            passWord = req.getPassWord();
            req.setEncrypPassWord(passWord);
        }
        // A null or blank auth code becomes an empty string, and surrounding spaces are trimmed
        // before it reaches the CRM request.
        String authCode = StrKit.defaultIfBlank(req.getAuthCode(), "").trim();

        // 设置支付请求的数据
        req.setEncrypPassWord(passWord);
        req.setAuthCode(authCode);

        CrmRes<VipVO> res;
        try {
            // The sequence is set on req before the call so that even the exception result below
            // can report it; payQuery takes that same value to ask the CRM about this transaction.
            req.setRequestSequence(Randoms.getRandomSequence());
            res = CrmServices.getInstance().pointTrans(order, req);

            // On success the record's card comes from the request's openId, while the sale number,
            // reference number and remaining balance come from the CRM reply.
            if (res.isSuccess()) {
                OrderPayVO payRecord = buildOrderPayVO(payMode, order, req);
                payRecord.setPayCard(req.getOpenId());
                payRecord.setPayReq(res.getData().getSaleNo());
                payRecord.setPaySeq(res.getData().getReferenceNo());
                payRecord.setAuthCode(req.getAuthCode());
                payRecord.setCardBalance(res.getData().getBalance());
                return paySuccessResult(order, payRecord);
            }
        } catch (Exception e) {
            log.error("\u79ef\u5206\u652f\u4ed8\u5f02\u5e38\uff1a", e);
            // An exception leaves the outcome unknown, so the result is W rather than a plain
            // failure, and it carries the request sequence for a later query.
            return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("\u652f\u4ed8\u5931\u8d25\uff0c\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5!").setPayReq(req.getRequestSequence()).build();
        }
        // res is always assigned here, because the only path that skips the assignment is the
        // catch, which returns.
        return payFailResult(order, res.getMsg());
    }


    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String sequence) {
        try {
            PayReq req = new PayReq();
            req.setRequestSequence(sequence);
            req.setPayCode(payMode.getPayCode());
            // The query reuses the caller's sequence instead of generating one, so it addresses
            // the transaction that pay started.
            CrmRes<VipVO> res = CrmServices.getInstance().pointTransQuery(req, order);
            if (res.isSuccess()) {
                OrderPayVO payRecord = buildOrderPayVO(payMode, order, req);
                payRecord.setPayCard(req.getOpenId());
                payRecord.setPayReq(res.getData().getSaleNo());
                payRecord.setPaySeq(res.getData().getReferenceNo());
                payRecord.setAuthCode(req.getAuthCode());
                payRecord.setCardBalance(res.getData().getBalance());
                return paySuccessResult(order, payRecord);
            } else {
                // A definite CRM answer that is not success is reported as F with the CRM message
                // and the queried sequence.
                return PayResult.builder().setPayReq(sequence).setStatus("F").setMsg(res.getMsg()).build();
            }
        } catch (Exception e) {
            log.error("\u79ef\u5206\u652f\u4ed8\u67e5\u8be2\u5f02\u5e38\uff1a{}", e.getMessage());
        }
        // Reached only after an exception: the state is still unknown, so the result stays W and
        // keeps the sequence for another query.
        return PayResult.builder().setPayReq(sequence).setStatus("W").setMsg("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u70b9\u51fb\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c!").build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        if (AppLife.getInstance().getTrainMode()) {
            return refundFailResult(order, "\u7ec3\u4e60\u6a21\u5f0f\u4e0b\u4e0d\u652f\u6301\u79ef\u5206\u9000\u6b3e");
        }
        CrmRes<VipVO> res;
        try {
            // A new sequence is generated for each refund call and is returned in the W result if
            // the call throws.
            req.setRequestSequence(Randoms.getRandomSequence());
            res = CrmServices.getInstance().pointRefund(req, order);
            if (res.isSuccess()) {
                // The card comes from the refund request rather than the CRM reply, and unlike pay
                // no reference number is copied.
                OrderPayVO payRecord = buildRefundOrderPayVO(payMode, order, req);
                payRecord.setPayCard(req.getPayCard());
                payRecord.setPayReq(res.getData().getSaleNo());
                payRecord.setCardBalance(res.getData().getBalance());
                return refundSuccessResult(order, req, payRecord);
            }
        } catch (Exception e) {
            log.error("\u79ef\u5206\u9000\u6b3e\u5f02\u5e38\uff1a", e);
            return RefResult.builder().setStatus("W").setCode("F").setMsg("\u652f\u4ed8\u5931\u8d25\uff0c\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5!").setRefReq(req.getRequestSequence()).build();
        }
        return refundFailResult(order, res.getMsg());
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String sequence) {
        try {
            RefReq req = new RefReq();
            req.setRequestSequence(sequence);
            req.setPayCode(payMode.getPayCode());
            // The request is flagged as an original-route refund whenever the order has a
            // non-empty source order number.
            req.setOriRefund(StrKit.isNotEmpty(order.getSourceOrderNo()));

            CrmRes<VipVO> res = CrmServices.getInstance().pointRefundQuery(req, order);
            if (res.isSuccess()) {
                OrderPayVO payRecord = buildRefundOrderPayVO(payMode, order, req);
                payRecord.setPayCard(req.getPayCard());
                payRecord.setPayReq(res.getData().getSaleNo());
                payRecord.setCardBalance(res.getData().getBalance());
                return refundSuccessResult(order, req, payRecord);
            } else {
                return RefResult.builder().setRefReq(sequence).setStatus("F").setMsg(res.getMsg()).build();
            }
        } catch (Exception e) {
            log.error("\u79ef\u5206\u9000\u6b3e\u67e5\u8be2\u5f02\u5e38\uff1a{}", e.getMessage());
        }
        return RefResult.builder().setRefReq(sequence).setStatus("W").setMsg("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u70b9\u51fb\u67e5\u8be2\u652f\u4ed8\u7ed3\u679c!").build();
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO payRecord, OrderVO order) {
        RefReq req = new RefReq();
        // The refund request is rebuilt from the stored payment record: its pay fee becomes the
        // refund fee, its chanCode is sent as the password, and oriRefund and revoke are both set.
        req.setPayCard(payRecord.getPayCard()).setRefundFee(payRecord.getPayFee()).setAutCode(payRecord.getAuthCode()).setPassWord(payRecord.getChanCode())
                .setPaySeq(payRecord.getPaySeq()).setRequestSequence(Randoms.getRandomSequence()).setPayReq(payRecord.getPayReq()).setOriRefund(true).setRevoke(true);

        // 撤销失败时重试，最多 retryCount 次
        if (!CrmServices.getInstance().pointRefund(req, order).isSuccess()) {
            // The same request, with the same sequence, is resent after sleeping delay each time;
            // retryCount and delay are inherited. With retryCount 3 the CRM is called at most four
            // times, and after the last failure the method simply returns.
            for (int i = 0; i < retryCount; i++) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {

                }
                if (CrmServices.getInstance().pointRefund(req, order).isSuccess()) {
                    return;
                }
            }
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO origPay, BigDecimal fee) {
        if (AppLife.getInstance().getTrainMode()) {
            return refundFailResult(order, "\u7ec3\u4e60\u6a21\u5f0f\u4e0b\u4e0d\u652f\u6301\u50a8\u503c\u5361\u652f\u4ed8");
        }

        // The copy is the base for the new refund record; its fee fields are overwritten below
        // once the refund amount is known.
        OrderPayVO copyPay = copyOrderPayVO(order, origPay);

        // The refund amount is derived from the order, the original payment and the requested fee,
        // and feeds both the request and every fee field of the copy.
        BigDecimal refundFee = calcRefundFee(order, origPay, fee);

        RefReq req = new RefReq();
        req.setPayCard(origPay.getPayCard()).setRefundFee(refundFee).setAutCode(origPay.getAuthCode()).setPassWord(origPay.getChanCode()).setPaySeq(origPay.getPaySeq())
                .setRequestSequence(Randoms.getRandomSequence()).setPayReq(origPay.getPayReq()).setOriRefund(true).setRevoke(true);

        // Default split: the whole refund counts as paid and actual fee with no discount; this
        // stays when turnDisc is not Y, P or T.
        copyPay.setPrePayFee(refundFee);
        copyPay.setPreActualFee(refundFee);
        copyPay.setPayFee(refundFee);
        copyPay.setActualFee(refundFee);
        copyPay.setDiscFee(BigDecimal.ZERO);

        CrmRes<VipVO> res;
        try {

            res = CrmServices.getInstance().pointRefund(req, order);
            if (res.isSuccess()) {
                VipVO data = res.getData();

                String param = payMode.getParam("turnDisc");
                // Y turns the whole refund into discount: for a refund of 10 the pay and actual
                // fees become 0 and the discount 10, while both pre fees keep 10.
                if (StrKit.equals(param, "Y")) {
                    copyPay.setPayFee(BigDecimal.ZERO);
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setActualFee(BigDecimal.ZERO);
                    copyPay.setDiscFee(refundFee);
                } else if (StrKit.equals(param, "P")) {
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setPayFee(Calculate.create(refundFee).sub(data.getDiscFee()).bd());
                    copyPay.setActualFee(copyPay.getPayFee());
                    copyPay.setDiscFee(data.getDiscFee());
                } else if (StrKit.equals(param, "T")) {
                    copyPay.setPayFee(refundFee);
                    copyPay.setPrePayFee(refundFee);
                    copyPay.setPreActualFee(refundFee);
                    copyPay.setActualFee(refundFee);

                    // This branch calls the three-argument builder with false, while the other
                    // branches use the two-argument form further down.
                    OrderPayVO splitPay = buildOriginRefundOrderPayVO(order, copyPay, false);
                    splitPay.setPayCard(req.getPayCard());
                    splitPay.setPayReq(res.getData().getSaleNo());
                    splitPay.setPaySeq(res.getData().getReferenceNo());
                    splitPay.setCardBalance(res.getData().getBalance());

                    // Only when the order's actual fee is below zero is the CRM discount negated
                    // and split off, so a discFee of 3 is passed as -3; the resulting records are
                    // added to the order's pay list before being returned.
                    if (MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {

                        List<OrderPayVO> list = splitDiscOrderPayVO(splitPay, payMode, Calculate.create(data.getDiscFee()).mul(-1).bd());
                        order.getPayList().addAll(list);

                        return refundSuccessResult(order, list);
                    } else {
                        return refundSuccessResult(order, splitPay);
                    }
                }
                // Y, P and the default case all arrive here with their adjusted copy.
                OrderPayVO refundPay = buildOriginRefundOrderPayVO(order, copyPay);
                refundPay.setPayCard(req.getPayCard());
                refundPay.setPayReq(res.getData().getSaleNo());
                refundPay.setPaySeq(res.getData().getReferenceNo());
                refundPay.setCardBalance(res.getData().getBalance());
                return refundSuccessResult(order, refundPay);
            }
        } catch (Exception e) {
            log.error("\u79ef\u5206\u652f\u4ed8\u6574\u5355\u539f\u8def\u9000\u6b3e\u5f02\u5e38\uff1a", e);
            // As in pay, an exception gives W with the request sequence, which was generated when
            // req was built above.
            return RefResult.builder().setStatus("W").setCode("F").setMsg("\u652f\u4ed8\u5931\u8d25\uff0c\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5!").setRefReq(req.getRequestSequence()).build();
        }
        // Reached when the CRM answers with failure; res is assigned because the catch returns.
        return refundFailResult(order, res.getMsg());
    }
}
