package com.zaldarel.szpos.services.paysvc.ticket;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmServices;
import com.zaldarel.szpos.services.crm.TicketVO;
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
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Payment mode for code 23 that redeems Douyin vouchers through the CRM service and turns the
 * verified vouchers into one payment line on the order. pay sends a verification under a new
 * random request sequence. If that call throws, it polls payQuery with the same sequence until a
 * final status appears or the retry limit is reached. buildPayResult, shared by pay and payQuery,
 * computes the amounts and updates the order. Direct refunds are refused; reversal goes through
 * originRefund or revoke, and retry count and delay come from the settings of pay mode 03.
 */
@Pay(payCode = "23")
public class DouyinTicketPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(DouyinTicketPayMode.class);

    private int netRetry = 3;

    private long delay = 1500L;

    private int retryTimes = 20;

    /**
     * Construction fails when pay mode 03 is not configured. A setting read as -9999 keeps the
     * default. retry_delay is read in seconds and converted to milliseconds, with 2000 ms when
     * unset, which replaces the 1500 ms field default.
     */
    public DouyinTicketPayMode() throws Exception {
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        if (payMode == null) {
            throw new Exception("暂不支持抖音支付");
        }
        this.netRetry = payMode.getInt("net_retry") != -9999 ? payMode.getInt("net_retry") : this.netRetry;
        this.retryTimes = payMode.getInt("retry_times") != -9999 ? payMode.getInt("retry_times") : this.retryTimes;
        this.delay = payMode.getLong("retry_delay") == -9999 ? TimeUnit.SECONDS.toMillis(2): TimeUnit.SECONDS.toMillis(payMode.getLong("retry_delay"));
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // The sequence is stored on payReq before the call, so that if the response is lost the
        // same verification can still be looked up by it.
        String req = Randoms.getRandomSequence();
        payReq.setRequestSequence(req);
        int retryCount = 0;
        try {
            CrmRes<TicketBatchVO> verifyRes = CrmServices.getInstance().douyinTicketVerify(order, payReq);
            return this.buildPayResult(payMode, order, payReq, verifyRes);
        } catch (Exception e) {
            while (retryCount < this.retryTimes) {
                retryCount++;
                log.debug("第{}次抖音券核销查询", retryCount);
                PayResult payResult = this.payQuery(payMode, order, req);
                // Any status other than W, whether success or failure, ends the polling with that
                // result.
                if (StrKit.notEquals("W", payResult.getStatus())) {
                    return payResult;
                }
                try {
                    Thread.sleep(this.delay);
                } catch (InterruptedException ex) {
                }
            }
            // Once the retries run out, W together with the request sequence lets the cashier ask
            // for the result later through payQuery.
            return PayResult.builder()
                .setPayReq(req)
                .setStatus("W")
                .setMsg("网络异常,请点击查询支付结果!")
                .build();
        }
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String ref) {
        // A new PayReq carrying just the sequence is used, because the original request is not
        // available here.
        PayReq payReq = new PayReq().setRequestSequence(ref);
        try {
            CrmRes<TicketBatchVO> verifyRes = CrmServices.getInstance().douyinTicketVerifyQuery(ref);
            return this.buildPayResult(payMode, order, payReq, verifyRes);
        } catch (Exception e) {
            return PayResult.builder()
                .setPayReq(ref)
                .setStatus("W")
                .setMsg("网络异常,请点击查询支付结果!")
                .build();
        }
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq refReq) {
        // Refused for every input; the voucher can be returned only through originRefund.
        return this.refundFailResult(order, "抖音券仅支持原单原路退款");
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String ref) {
        return null;
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        // The revoke flag true tells this reversal apart from originRefund, which passes false.
        RefReq refReq = new RefReq().setRevoke(true);
        CrmRes<TicketVO> crmRes = Services.getInstance().getCrmService().douyinTicketRevoke(order, refReq);
        if (crmRes.isSuccess()) {
            return;
        }
        // After a failed first attempt, waits delay milliseconds before each further attempt and
        // stops at the first success. A final failure is not reported to the caller.
        for (int i=0; i<this.retryCount; i++) {
            try {
                Thread.sleep(this.delay);
            } catch (InterruptedException e) {
            }
            crmRes = Services.getInstance().getCrmService().douyinTicketRevoke(order, refReq);
            if (crmRes.isSuccess()) {
                break;
            }
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal refundFee) {
        // Returns the whole redemption and ignores refundFee. On success the refund line is built
        // from the original payment.
        CrmRes<TicketVO> crmRes = Services.getInstance().getCrmService().douyinTicketRevoke(order, new RefReq().setRevoke(false));
        if (crmRes.isSuccess()) {
            OrderPayVO revoke = this.buildOriginRefundOrderPayVO(order, orderPay);
            return this.refundSuccessResult(order, revoke);
        }
        return this.refundFailResult(order, crmRes.getMsg());
    }

    /**
     * On success this changes order in place: it adds the new payment line and adjusts the order's
     * discount, paid, outstanding and actual amounts.
     */
    private PayResult buildPayResult(PayModeVO payMode, OrderVO order, PayReq payReq, CrmRes<TicketBatchVO> ticketRes) {
        if (ticketRes.isSuccess()) {
            OrderPayVO orderPayVO = new OrderPayVO();
            orderPayVO.setPayCode(payMode.getPayCode())
                .setPayName(payMode.getPayName());
            orderPayVO.setErpCode(payMode.getErpCode())
                .setErpName(payMode.getErpName());
            orderPayVO.setPayTime(DateTimes.Date.now());
            orderPayVO.setOrderNo(order.getOrderNo());
            orderPayVO.setRemark(payReq.getRemark());
            this.setOrderPayPayIdx(order, orderPayVO);
            orderPayVO.setPayReq(payReq.getRequestSequence());
            if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
                orderPayVO.setSaleRevoke(true);
            }
            TicketBatchVO ticketBatchVO = ticketRes.getData();
            // 优惠总金额
            Calculate calculate = Calculate.create(0);
            // 售价总金额
            Calculate calculate2 = Calculate.create(0);
            // Each voucher counts at the lower of its face value and its usable amount. payCard
            // and paySeq are overwritten on each pass, so with several vouchers the line keeps the
            // last voucher's numbers.
            for (TicketVO ticketVO : ticketBatchVO.getSelectedTicketList()){
                calculate.add(MathUtil.min(ticketVO.getTicketFee(), ticketVO.getUseTicketAmount()));
                calculate2.add(ticketVO.getSaleFee());
                orderPayVO.setPayCard(ticketVO.getTicketNo());
                orderPayVO.setPaySeq(ticketVO.getBillNo());
            }
            orderPayVO.setPrePayFee(calculate.bd());
            // Caps what the vouchers cover at the amount still due.
            orderPayVO.setPreActualFee(MathUtil.min(order.getNeedPay(), calculate.bd()));
            BigDecimal discFee = BigDecimal.ZERO;
            // Y turns the whole covered amount into discount. P turns only the part above the sale
            // price into discount, never more than the amount due minus that price and never below
            // zero. Any other value gives no discount. Example with P: voucher 100, sale price 60
            // and due 80 give b 40 and c 20, so discount 20, actual fee 60 and pay fee 80.
            String turnDisc = payMode.getParam("turnDisc");
            if (StrKit.equals(turnDisc, "Y")) {
                discFee = orderPayVO.getPreActualFee();
            } else if (StrKit.equals(turnDisc, "P")) {
                BigDecimal b = Calculate.create(calculate.bd()).sub(calculate2).bd();
                BigDecimal c = Calculate.create(order.getNeedPay()).sub(calculate2).bd();
                discFee = MathUtil.max(BigDecimal.ZERO, MathUtil.min(b, c));
            }
            orderPayVO.setTotalFee(Calculate.create(order.getNeedPay()).bd());
            orderPayVO.setActualFee(Calculate.create(orderPayVO.getPreActualFee()).sub(discFee).bd());
            orderPayVO.setDiscFee(discFee);
            orderPayVO.setChangeFee(BigDecimal.ZERO);
            // Zero when the discount absorbs the whole covered amount, as with Y; otherwise the
            // voucher value minus the discount.
            orderPayVO.setPayFee(
                MathUtil.eq(orderPayVO.getActualFee(), BigDecimal.ZERO) ?
                    BigDecimal.ZERO : Calculate.create(calculate.bd())
                    .sub(discFee)
                    .bd()
            );
            // 刷新实际支付信息
            order.setDiscFee(Calculate.create(order.getDiscFee()).add(discFee).bd());
            order.setPayFee(Calculate.create(order.getPayFee()).add(orderPayVO.getActualFee()).bd());
            // The amount due falls by both the paid part and the discount; in the example, 80 − 60
            // − 20 leaves 0.
            order.setNeedPay(Calculate.create(order.getNeedPay()).sub(orderPayVO.getActualFee()).sub(discFee).bd());
            order.setActualFee(Calculate.create(order.getActualFee()).sub(discFee).bd());
            order.setChgFee(BigDecimal.ZERO);
            order.getPayList().add(orderPayVO);

            // Collects the line numbers of items that received a voucher discount, as a
            // comma-separated string passed on to the discount split.
            StringJoiner skuLineNumJoin = new StringJoiner(",");
            if (Lists.isNotEmpty(ticketBatchVO.getVerifiedSkuList())) {
                for (SkuVo skuVo : ticketBatchVO.getVerifiedSkuList()) {
                    if (Lists.isNotEmpty(skuVo.getUsedTicketDiscFee())) {
                        skuLineNumJoin.add(String.valueOf(skuVo.getLineNo()));
                    }
                }
            }

            orderPayVO.setUseSkulineNums(skuLineNumJoin.toString());

            // Only a positive discount is spread across the order items.
            if (MathUtil.mt(discFee, BigDecimal.ZERO)) {
                Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, orderPayVO.getDiscFee(), "13", "5", skuLineNumJoin.toString(), orderPayVO);
            }
            return PayResult.builder()
                .setOrder(order)
                .setStatus("S")
                .addPlayVO(orderPayVO)
                .setTotalFee(orderPayVO.getActualFee())
                .setDiscFee(orderPayVO.getDiscFee())
                .build();
        }
        // On failure the order is left untouched, and the request sequence is returned with the
        // CRM message.
        return PayResult.builder()
            .setPayReq(payReq.getRequestSequence())
            .setStatus("F")
            .setMsg(ticketRes.getMsg())
            .build();
    }
}
