/*
 * Handles code-scan payment, refund and revoke through the UMS gateway. Every request goes through
 * the shared proxy from UmsProxy.newUmsApi, and each parsed response is cast to its matching
 * response type. pay and refund each make a fresh random request number. If the call throws, they
 * poll payQuery or refundQuery with that number, for at most retryTimes rounds, stopping early
 * once netRetry exceptions have been caught. Successful results become OrderPayVO records through
 * the base class builders, and chanMap turns the third-party wallet name into a channel code.
 */
package com.zaldarel.szpos.services.paysvc.umspay;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.paysvc.umspay.consts.UmsConst;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsPayQueryReq;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsPayReq;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsRefundQueryReq;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsRefundReq;
import com.zaldarel.szpos.services.paysvc.umspay.req.UmsRevokeReq;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsPayQueryRes;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsPayRes;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRefundQueryRes;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRefundRes;
import com.zaldarel.szpos.services.paysvc.umspay.res.UmsRevokeRes;
import com.zaldarel.szpos.services.paysvc.umspay.utils.UmsUtil;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "40")
public class UmsPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(UmsPayMode.class);
    /**
     * Static and shared by every instance; each constructor puts the same three entries again. A
     * wallet name not listed here gives a null channel code.
     */
    private static Map<String, String> chanMap = new HashMap<>();
    /**
     * Once this many query rounds have thrown, the compensation loops in pay and refund give up
     * with a waiting result.
     */
    private int netRetry = 3;//网络失败重试次数
    /**
     * Seconds to sleep between compensation queries and revoke retries; the constructor always
     * replaces this value.
     */
    private long delay = 1500;//调用间隔时间
    /**
     * Upper bound on compensation query rounds in pay and refund.
     */
    private int retryTimes = 20;//支付重试次数
    private DscMainMapper dscMainMapper;

    /**
     * Reads retry settings from the configuration of pay mode "24" and throws when that mode is
     * not configured, so the instance cannot be built without it.
     */
    public UmsPayMode() throws Exception {
        dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode("24");
        if (payModeVO == null) {
            throw new Exception("暂不支持银联商务支付");
        }
        // A getter result of -9999 keeps the field default; any other value overrides it, and the
        // next line does the same for retry_times.
        netRetry = payModeVO.getInt("net_retry") != -9999 ? payModeVO.getInt("net_retry") : netRetry;//网络失败重试次数
        retryTimes = payModeVO.getInt("retry_times") != -9999 ? payModeVO.getInt("retry_times") : retryTimes;//支付重试次数
        // Without retry_delay the delay becomes 2; toSeconds on SECONDS leaves the configured
        // number unchanged, so the value is read as seconds.
        delay = payModeVO.getLong("retry_delay") == -9999 ? TimeUnit.SECONDS.toSeconds(2) : TimeUnit.SECONDS.toSeconds(payModeVO.getLong("retry_delay"));//调用间隔时间
        chanMap.put("微信钱包","W");
        chanMap.put("支付宝钱包","A");
        chanMap.put("银联二维码","U");
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payreq) {
        // This merchant order id is reused unchanged by every compensation query below, which is
        // how the gateway finds the same transaction.
        String payReq = Randoms.getRandomSequence();
        try {
            UmsPayReq req = new UmsPayReq();
            // Converts the yuan amount to fen: 12.34 becomes 1234; longValue drops any fraction
            // past two decimals.
            req.setTransactionAmount(Calculate.create(payreq.getTotalFee()).mul(100).bd().longValue());
            req.setTransactionCurrencyCode("156");
            req.setMerchantOrderId(payReq);
            req.setMerchantRemark("商户备注");
            req.setPayMode("CODE_SCAN");
            req.setPayCode(payreq.getAuthCode());
            // Goods come from the order when send_goods is set; otherwise they are sent only while
            // a payment promotion matching today's date, weekday, month day and time is active.
            if (payMode.isTrue("send_goods")) {
                req.setGoods(UmsUtil.fromGoodsDetailList(order));
            } else {
                List<DscMainDB> dscMainDBS = dscMainMapper.getActivePaymentDscMain(Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
                if (Lists.isNotEmpty(dscMainDBS)) {//当前有营销
                    req.setGoods(UmsUtil.fromPaymentDscMain(order, dscMainDBS));
                }
            }
            req.setDeviceType(UmsConst.DeviceType.BARCODE_PAYMENT_AUXILIARY_TERMINAL.getCode());
            UmsApi umsApi = UmsProxy.newUmsApi();
            UmsPayRes umsPayRes = (UmsPayRes) umsApi.execute(req);
            PayResult payResult;
            if (umsPayRes.isSuccess()) {
                OrderPayVO orderPayVO = buildOrderPayVO(payMode,order,payreq);
                orderPayVO.setPayReq(payReq);
                // Success data comes from this response: the gateway order id becomes paySeq, and
                // the wallet name becomes both channel name and mapped channel code.
                orderPayVO.setChanCode(chanMap.get(umsPayRes.getThirdPartyName()));
                orderPayVO.setChanName(umsPayRes.getThirdPartyName());
                orderPayVO.setPaySeq(umsPayRes.getOrderId());
                payResult = paySuccessResult(order,orderPayVO);
            } else {
                payResult = payFailResult(order, umsPayRes.getErrInfo());
            }
            return payResult;
        }  catch (Exception e) {//很可能是网络异常或者其他异常导致，进行补偿机制，使用同一个merchantID进行支付查询，若还处于未支付状态，则继续进行查询直到超时
            log.error("银联商务支付异常：", e);
            int failCount = 0;
            for (int i = 0; i < retryTimes; i++) {
                try {
                    // Checked at the start of a round: with netRetry 3, the round after the third
                    // caught exception returns this waiting result without querying again.
                    if (failCount >= netRetry) {
                        return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq).build();
                    }
                    try {
                        // Sleeps before each query, so the first query also comes one delay after
                        // the failure.
                        TimeUnit.SECONDS.sleep(delay);//每次查询前等待delay秒
                    } catch (InterruptedException e1) {
                    }
                    log.debug("第：{} 次查询支付订单：{}的状态", i + 1, payReq);
                    // payQuery returns success, waiting ("FF") or failure; only waiting continues
                    // the loop, and both success and failure are returned as they are.
                    PayResult pr = payQuery(payMode, order, payReq);
                    if (pr.isSuccess()) {//交易成功
                        return pr;
                    }
                    if (!pr.isWaiting()) {//交易失败
                        return pr;
                    }
                } catch (Exception ex) {//异常继续查询支付订单状态
                    log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                    failCount++;
                }
            }
            // Reached when all retryTimes rounds stay waiting. The status is W and the result
            // carries payReq, so the caller can query later.
            return PayResult.builder().setOrder(order).setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq).build();
        }
    }

    /**
     * Maps the query code: "0" is paid, "FF" is not yet paid (waiting), and anything else is a
     * failure. An exception also yields a waiting result, so the caller keeps polling.
     */
    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO order, String payReq) {
        try {
            UmsPayQueryReq req = new UmsPayQueryReq();
            req.setTerminalCode(order.getPosNo());
            req.setMerchantOrderId(payReq);
            UmsPayQueryRes umsPayQueryRes = (UmsPayQueryRes) UmsProxy.newUmsApi().execute(req);
            PayResult payResult;
            if (umsPayQueryRes.isSuccess() && "0".equals(umsPayQueryRes.getQueryResCode())) {
                // The gateway amount is in fen: 1234 becomes 12.34, which rebuilds the pay record
                // because no original PayReq is at hand.
                BigDecimal total = Calculate.create(umsPayQueryRes.getAmount()).div(100).bd();
                OrderPayVO orderPayVO = buildOrderPayVO(payModeVO,order,new PayReq().setPayCode(payModeVO.getPayCode()).setTotalFee(total));
                orderPayVO.setPayReq(payReq);
                orderPayVO.setChanCode(chanMap.get(umsPayQueryRes.getThirdPartyName()));
                orderPayVO.setChanName(umsPayQueryRes.getThirdPartyName());
                orderPayVO.setPaySeq(umsPayQueryRes.getOrderId());
                payResult = paySuccessResult(order, orderPayVO);
            } else if (umsPayQueryRes.isSuccess() && "FF".equals(umsPayQueryRes.getQueryResCode())) {//还未支付
                PayResult.Builder builder = PayResult.builder();
                builder.setPayReq(payReq);
                builder.setStatus("W").setMsg("还未支付，请查询!");
                builder.setOrder(order);
                payResult = builder.build();
            } else {//支付失败
                String errMsg = umsPayQueryRes.getErrInfo();
                // A closed trade replaces the gateway error text with a fixed message.
                if ("TRADE_CLOSED".equals(umsPayQueryRes.getOrderStatus())) {
                    errMsg = "订单已关闭";
                }
                payResult = payFailResult(order, errMsg);
            }
            return payResult;
        } catch (Exception e) {
            log.error("银联商务查询接口异常：", e);
            PayResult.Builder builder = PayResult.builder();
            builder.setMsg("网络异常请重试!").setStatus("W");
            builder.setOrder(order);
            return builder.build();
        }
    }


    /**
     * Refunds the payment whose merchant order id is req.getPaySeq(). The new random refund number
     * and that id are joined as "payReq@refReq" for later queries.
     */
    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO order, RefReq req) {
        String payReq = req.getPaySeq();
        String refReq = Randoms.getRandomSequence();
        try {
            // In training mode the refund is refused before any gateway call or database lookup.
            if (AppLife.getInstance().getTrainMode()) {
                return RefResult.builder()
                        .setOrderVO(order)
                        .setStatus("F")
                        .setMsg("练习模式下不支持银联商务退款!")
                        .build();
            }

            // Looks up the stored pay record for this order and pay sequence under pay mode "24".
            // The lookup is used only by the refundPayReqValida check below.
            OrderPayDB orderPayDB = Services.getInstance().getOrderService().getOrderPayByOrderNoAndPayReq(order.getOrderNo(), req.getPaySeq(),"24");

            // 开启退款流水号校验时，有原单的退款必须能找到对应的支付记录
            if (StrKit.equals(payModeVO.getParam("refundPayReqValida"), "Y")) {
                // The check applies only when the order has a source order number; a refund
                // without a source order skips it.
                if (StrKit.isNotEmpty(order.getSourceOrderNo()) && Objects.isNull(orderPayDB)) {
                    return RefResult.builder()
                            .setOrderVO(order)
                            .setStatus("F")
                            .setMsg("退款流水号与退款支付单号不匹配!")
                            .build();
                }
            }

            UmsRefundReq umsRefundReq = new UmsRefundReq();
            umsRefundReq.setRefundRequestId(refReq);
            // Refund fee in fen, same scaling as the payment amount: 5.00 becomes 500.
            umsRefundReq.setTransactionAmount(Calculate.create(req.getRefundFee()).mul(100).lv());
            umsRefundReq.setTransactionCurrencyCode("156");
            // The gateway finds the original payment by the merchant order id from pay, not by its
            // own order id.
            umsRefundReq.setOriginalOrderId(payReq);
            UmsRefundRes umsRefundRes = (UmsRefundRes) UmsProxy.newUmsApi().execute(umsRefundReq);
            RefResult refResult;
            if (umsRefundRes.isSuccess()) {
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO,order,req);
                orderPayVO.setChanCode(chanMap.get(umsRefundRes.getThirdPartyName()));
                orderPayVO.setChanName(umsRefundRes.getThirdPartyName());
                orderPayVO.setPayReq(refReq);
                orderPayVO.setPaySeq(umsRefundRes.getOrderId());
                refResult = refundSuccessResult(order,orderPayVO);
            } else {
                refResult = refundFailResult(order, umsRefundRes.getErrInfo());
            }
            return refResult;
        } catch (Exception e) {//很可能是网络异常或者其他异常导致，进行补偿机制，使用同一个退款请求号进行退款查询，若还处于等待状态，则继续进行查询直到超时
            log.error("银联商务退款异常：", e);
            int failCount = 0;
            for (int i = 0; i < retryTimes; i++) {
                try {
                    if (failCount >= netRetry) {
                        // The waiting result keeps the combined "payReq@refReq" key, which is the
                        // format refundQuery expects.
                        return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(payReq + "@" + refReq).build();
                    }
                    log.debug("第：{} 次查询支付订单：{}的状态", i + 1, payReq);
                    // refundQuery splits this key back into the original order id and refund
                    // request id.
                    RefResult rr = refundQuery(payModeVO, order, payReq + "@" + refReq);
                    if (rr.isSuccess()) {//退款成功
                        return rr;
                    }
                    if (!rr.isWaiting()) {//退款失败
                        return rr;
                    }
                } catch (Exception ex) {//异常继续查询支付订单状态
                    log.error("第：{} 次查询支付订单状态发生异常，忽略异常继续查询", i + 1);
                    failCount++;
                }
                try {
                    TimeUnit.SECONDS.sleep(delay);//每次查询后等待delay秒
                } catch (InterruptedException e1) {
                }
            }
            return RefResult.builder().setStatus("W").setMsg("支付失败，网络请求异常，请重试!").setRefReq(payReq + "@" + refReq).build();
        }
    }

    /**
     * refArgs must hold at least one "@"; the split runs before the try, so a value without it
     * throws to the caller instead of giving a waiting result.
     */
    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO order, String refArgs) {
        String[] args = refArgs.split("@");
        String payReq = args[0];
        String refReq = args[1];
        try {
            UmsRefundQueryReq req = new UmsRefundQueryReq();
            req.setRefundRequestId(refReq);
            req.setOriginalOrderId(payReq);
            UmsRefundQueryRes umsRefundQueryRes = (UmsRefundQueryRes) UmsProxy.newUmsApi().execute(req);
            RefResult refResult;
            // Only query code "00" counts as refunded; every other code, including any pending
            // state, goes to the failure branch.
            if (umsRefundQueryRes.isSuccess() && "00".equals(umsRefundQueryRes.getQueryResCode())) {
                // The refunded amount comes back in fen and is turned into yuan for the refund
                // record, e.g. 500 becomes 5.00.
                BigDecimal refundFee = Calculate.create(umsRefundQueryRes.getRefundInvoiceAmount()).div(100).bd();
                OrderPayVO orderPayVO = buildRefundOrderPayVO(payModeVO,order,new RefReq().setPayCode(payModeVO.getPayCode()).setRefundFee(refundFee));
                orderPayVO.setPayReq(refReq);
                orderPayVO.setPaySeq(umsRefundQueryRes.getRefundOrderId());
                orderPayVO.setChanCode(chanMap.get(umsRefundQueryRes.getThirdPartyName()));
                orderPayVO.setChanName(umsRefundQueryRes.getThirdPartyName());
                refResult = refundSuccessResult(order,orderPayVO);
            } else {
                refResult = refundFailResult(order, umsRefundQueryRes.getErrInfo());
            }
            return refResult;
        } catch (Exception e) {
            log.error("银联商务查询接口异常：", e);
            RefResult.Builder builder = RefResult.builder();
            builder.setMsg("网络异常请重试!").setRefReq(refArgs).setStatus("W");
            return builder.build();
        }
    }

    /**
     * Revokes by the gateway order id stored as paySeq when the payment succeeded. Revoke retries
     * up to retryCount times with delay seconds between tries, and all failures are only logged.
     */
    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO pay, OrderVO order) {
        try {
            UmsRevokeReq req = new UmsRevokeReq();
            req.setOriginalOrderId(pay.getPaySeq());
            UmsApi umsApi = UmsProxy.newUmsApi();
            UmsRevokeRes revokeRes = (UmsRevokeRes) umsApi.execute(req);
            if (revokeRes.isSuccess()) {
                return;
            }
            // retryCount comes from the parent class; each round sleeps first, then resends the
            // same request.
            for (int i = 0; i < retryCount; i++) {
                try {
                    TimeUnit.SECONDS.sleep(delay);
                } catch (InterruptedException e) {
                }
                // When a resend throws, revokeRes keeps the previous unsuccessful response, so the
                // loop moves on to the next round.
                try {
                    revokeRes = (UmsRevokeRes) umsApi.execute(req);
                } catch (Exception e) {
                    log.error("银联商务撤单重试异常(异常静默处理)：", e);
                }
                if (revokeRes.isSuccess()) {
                    return;
                }
            }
        } catch (Exception e) {
            log.error("银联商务撤单异常：", e);
        }
    }

    /**
     * Builds a refund request from the stored pay record: paySeq becomes the original order id. It
     * then goes through the same refund and compensation path.
     */
    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO order, OrderPayVO pay, BigDecimal fee) {
        RefReq refReq = new RefReq();
        refReq.setRefundFee(fee).setPaySeq(pay.getPaySeq());
        refReq.setRequestSequence(Randoms.getRequestSequence());
        return refund(payModeVO, order, refReq);
    }
}
