/*
 * Pays and refunds bank-card transactions through the shared bank service under the "icbc-jw"
 * vendor key, with one bank call per operation and no polling. A successful pay stores the bank's
 * request id, reference number and terminal id on the payment record and attaches the bank's
 * receipts to the result. refund first looks up the local payment record and accepts only a refund
 * of its full actual amount, passing the original pay date to the bank. Pay and refund queries
 * return status "F" without contacting the bank, and revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.bank.sdk;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description:工行支付方式
 */
@Pay(payCode = "90")
public class ICBCJwPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ICBCJwPayMode.class);

    /**
     * The mapper is fetched once, when the pay mode is constructed.
     */
    private OrderPayMapper orderPayMapper = AppLife.getInstance().getMapper(OrderPayMapper.class);

    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq) {
        BankReq bankReq = new BankReq();
        bankReq.setBankVendor("icbc-jw");
        bankReq.setBusinessCode("pay");
        bankReq.setPayReq(payReq);
        try {
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, payReq);
                // The bank reference number is stored as paySeq, and refund later sends that
                // paySeq back to the bank as the reference number.
                orderPayVO.setPayReq(result.getData().getPayReq());
                orderPayVO.setPaySeq(result.getData().getReferNo());
                orderPayVO.setPayCard(result.getData().getTerminalId());
                PayResult result1 = paySuccessResult(orderVO, orderPayVO);
                result1.setReceipts(result.getData().getReceipts());//支付信息
                return result1;
            }
            // Any non-success answer is final here, since this pay mode has no waiting or query
            // path.
            return payFailResult(orderVO, result.getMsg());
        } catch (Exception e) {
            log.error("工号支付异常：", e);
        }
        // Reached only when the bank call or the result mapping threw.
        return payFailResult(orderVO, "支付异常请联系管理员!");
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String requestSequence) {
        // Status queries are not supported, so every call reports "F" with a fixed message.
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        try {
            BankReq bankReq = new BankReq();
            bankReq.setBankVendor("icbc-jw");
            bankReq.setBusinessCode("refund");
            bankReq.setRefReq(refReq);
            bankReq.setReferNo(refReq.getPaySeq());
            // Looks up the original payment by source order number, the paySeq that holds the bank
            // reference, and pay code "90"; a payment not recorded on this device is rejected.
            OrderPayDB byOrderNoAndPayReq = orderPayMapper.getByOrderNoAndPayReq(orderVO.getSourceOrderNo(), refReq.getPaySeq(), "90");
            if (Objects.isNull(byOrderNoAndPayReq)) {
                return refundFailResult(orderVO, "该笔订单不在本机消费,银行卡退款业务只能在消费终端进行退款!");
            }
            // Only a full refund passes: with actualFee 50.00 and a requested refundFee of 30.00,
            // MathUtil.eq is false and the message names 50.00 as the only amount allowed.
            if (!MathUtil.eq(Calculate.create(byOrderNoAndPayReq.getActualFee()).bd(), refReq.getRefundFee())) {
                return refundFailResult(orderVO, "银行卡退款业务只支持全额退款,本地订单只能退" + byOrderNoAndPayReq.getActualFee() + "元!");
            }
            // The bank receives the original payment's date in eight-digit yyyyMMdd form.
            bankReq.setTransDate(DateTimes.String.from(byOrderNoAndPayReq.getPayTime(), "yyyyMMdd"));
            Result<BankRes> result = BankServices.getInstance().execute(bankReq);
            if (result.isSuccess()) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO, orderVO, refReq);
                orderPayVO.setPayReq(result.getData().getPayReq());
                orderPayVO.setPaySeq(result.getData().getReferNo());
                orderPayVO.setPayCard(result.getData().getTerminalId());
                // Unlike the other result builders, this overload also receives the refund
                // request.
                RefResult result1 = refundSuccessResult(orderVO, refReq, orderPayVO);
                result1.setReceipts(result.getData().getReceipts());//支付信息
                return result1;
            }
            return refundFailResult(orderVO, result.getMsg());
        } catch (Exception e) {
            log.error("工行退款支付异常：", e);
        }
        return refundFailResult(orderVO, "退款异常请联系管理员!");
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String requestSequence) {
        // Refund queries are likewise unsupported and return "F" without calling the bank.
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持退款交易查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {

    }
}
