/*
 * Handles Kuaishou vouchers as payment code "38". pay looks the voucher up through the tripartite
 * service and matches its template id against today's type "26" discount rules for platform "KS".
 * It then verifies the voucher and turns it into order payment lines tagged with a channel code
 * and the template id. When the outcome is unknown, pay returns status "W" with a payReq packed as
 * ticketNo@verifyToken@ticketOrderId. payQuery unpacks that value, rereads the voucher status and
 * repeats the matching and verification. originRefund and revoke both send a refund request to the
 * Kuaishou POS API, while refund and refundQuery always fail.
 */
package com.zaldarel.szpos.services.paysvc.kuaishou;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.services.paysvc.AbstractTicketPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.ticket.KuaishouTicketVerify;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.kuaishou.KuaishouPosApi;
import com.zaldarel.szpos.services.tripartite.kuaishou.KuaishouPosProxy;
import com.zaldarel.szpos.services.tripartite.kuaishou.req.KuaishouTicketRefundReq;
import com.zaldarel.szpos.services.tripartite.kuaishou.req.KuaishouTicketStatusReq;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketRefundRes;
import com.zaldarel.szpos.services.tripartite.kuaishou.res.KuaishouTicketStatusRes;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "38")
public class KuaishouTicketPayMode extends AbstractTicketPayMode {

    private static final Logger log = LoggerFactory.getLogger(KuaishouTicketPayMode.class);

    /**
     * Mapper for discount rules, fetched from AppLife once per instance and used by pay and
     * payQuery.
     */
    private DscMainMapper dscMainMapper;

    public KuaishouTicketPayMode() {
        dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        // The voucher number arrives as the request's auth code.
        String authCode = req.getAuthCode();
        // 1.查询券状态
        TripartiteSearchVO searchVO = new TripartiteSearchVO();
        searchVO.setCardNumber(authCode);
        searchVO.setPayCode(payMode.getPayCode());
        CrmRes crmRes = TripartiteServices.getInstance().ticketQuery(searchVO);
        // If the voucher query fails, pay returns a fail result before anything is written to the
        // order.
        if (!crmRes.isSuccess()) {
            return payFailResult(order, crmRes.getMsg());
        }

        // CRM验券返回结果赋值权益标记
        TicketInfoVO ticketInfoVO = new TicketInfoVO().setTicketVO(new com.zaldarel.szpos.data.vo.TicketVO()
                .setTicketNo(authCode)
                .setTicketFee(((TicketVO) crmRes.getData()).getTicketFee())
                .setSaleFee(((TicketVO) crmRes.getData()).getSaleFee())
                .setVerifyToken(((TicketVO) crmRes.getData()).getVerifyToken())
                .setTicketOrderId(((TicketVO) crmRes.getData()).getTicketOrderId())
                .setTicketNoList(((TicketVO) crmRes.getData()).getTicketNoList()));
        // The ticket info is stored on the order before verification, because verify is handed the
        // order rather than the ticket.
        order.setTicketInfoVO(ticketInfoVO);

        // The voucher template id serves two purposes: it selects the discount rule below, and it
        // becomes the channel transaction id on every payment line.
        String chanTransId = ((TicketVO) crmRes.getData()).getTemplateId();
        String chanCode = "";
        // 需查询出指定的券折扣设置
        List<DscMainDB> dscMains = dscMainMapper.getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
        if (Lists.isNotEmpty(dscMains)) {
            for (DscMainDB dscMain : dscMains) {
                DiscTermTargetVo dscTerm = JSON.parseObject(dscMain.getDscTerm(), DiscTermTargetVo.class);
                if (dscTerm != null && StrKit.equals(chanTransId, dscTerm.getTicketId()) && StrKit.equals("KS", dscTerm.getTicketPlatform())) {
                    order.getTicketInfoVO().getTicketVO().setDscId((long) dscMain.getDscId());
                    order.getTicketInfoVO().getTicketVO().setLimitFee(Calculate.create(dscTerm.getUseTicketLimitFee()).bd());
                    chanCode = dscTerm.getTicketType();
                    break;
                }
            }
        }

        try {
            // The first voucher number from the CRM list becomes the request sequence. That
            // sequence is also the first segment of the packed payReq returned for pending
            // results.
            req.setRequestSequence(((TicketVO) crmRes.getData()).getTicketNoList().get(0));
            TicketVerifyRes vryRes = KuaishouTicketVerify.getInstance().verify(order, payMode);
            if (vryRes.isOk()) {
                // Only the first verified ticket is used to build payment lines.
                com.zaldarel.szpos.data.vo.TicketVO ticketVO = vryRes.getTicketList().get(0);
                // 使用CRM返回的销售价
                ticketVO.setSaleFee(((TicketVO) crmRes.getData()).getSaleFee());
                ticketVO.setPayReq(vryRes.getReqId());
                ticketVO.setPaySeq(vryRes.getUseOrderId());
                // The auth code is swapped for the verified ticket number, so the payment lines
                // built next carry that number.
                req.setAuthCode(ticketVO.getTicketNo());

                List<OrderPayVO> orderPays = buildTicketOrderPayVO(payMode, order, req, ticketVO);

                // Rule ticket types are translated into channel codes: CASH becomes CASHER and PLU
                // becomes PLU. Any other value, including "" when no rule matched, passes through
                // unchanged. An unknown code gets an empty channel name.
                if (chanCode.equals(Consts.TicketTypeEnum.CASH.getCode())) {
                    chanCode = Consts.TicketType.CASHER.getCode();
                } else if (chanCode.equals(Consts.TicketTypeEnum.PLU.getCode())) {
                    chanCode = Consts.TicketType.PLU.getCode();
                }
                // The lambda needs an effectively final copy of the reassigned chanCode.
                String finalChanCode = chanCode;
                orderPays.forEach(orderPay -> {
                    orderPay.setChanCode(finalChanCode);
                    orderPay.setChanName(Consts.TicketType.getByCode(finalChanCode) == null ? "" : Consts.TicketType.getByCode(finalChanCode).getDescription());
                    orderPay.setChanTransId(chanTransId);
                });

                return paySuccessResult(order, orderPays);
            } else {
                // Status "W" means the verification outcome is unknown. The packed payReq lets
                // payQuery rebuild the ticket; for example, sequence T1, token k and order O9 give
                // "T1@k@O9".
                if (vryRes.getStatus().equals("W")) {
                    return PayResult.builder()
                            .setOrder(order)
                            .setStatus("W")
                            .setCode("F")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(req.getRequestSequence() + "@" + ticketInfoVO.getTicketVO().getVerifyToken() + "@" + ((TicketVO) crmRes.getData()).getTicketOrderId())
                            .build();
                }
                return payFailResult(order, vryRes.getMsg());
            }
        } catch (Exception e) {
            log.error("快手券支付异常：", e);
            return PayResult.builder()
                    .setOrder(order)
                    .setStatus("W")
                    .setCode("F")
                    .setMsg("支付失败，网络请求异常，请重试!")
                    .setPayReq(req.getRequestSequence() + "@" + ticketInfoVO.getTicketVO().getVerifyToken() + "@" + ((TicketVO) crmRes.getData()).getTicketOrderId())
                    .build();
        }
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String payReq) {
        // Splitting happens outside the try block, so a payReq with fewer than three "@" parts
        // throws to the caller instead of returning a result.
        String[] parts = payReq.split("@");
        String ticketNo = parts[0];
        String verifyToken = parts[1];
        String ticketOrderId = parts[2];

        try {
            PayReq req = new PayReq();
            // The request sequence keeps the whole packed string, so pending results here hand it
            // back unchanged for another query.
            req.setRequestSequence(payReq);
            req.setPayCode(payMode.getPayCode());
            KuaishouTicketStatusReq posReq = new KuaishouTicketStatusReq();
            posReq.setTicketNo(ticketNo);
            // Voucher status is read straight from the Kuaishou POS API by voucher number, not
            // through the CRM query that pay uses.
            KuaishouTicketStatusRes orderRes = (KuaishouTicketStatusRes) KuaishouPosProxy.newBizApi().execute(posReq);
            if (orderRes.isOk()) {
                // Ticket info is rebuilt from the status response plus the token and order id
                // unpacked from payReq, and its ticket list holds only this voucher.
                order.setTicketInfoVO(new TicketInfoVO().setTicketVO(new com.zaldarel.szpos.data.vo.TicketVO()
                        .setTicketNo(ticketNo)
                        .setTicketFee(orderRes.getTicketVO().getTicketFee())
                        .setSaleFee(orderRes.getTicketVO().getSaleFee())
                        .setTicketOrderId(ticketOrderId)
                        .setVerifyToken(verifyToken)
                        .setTicketNoList(Lists.newList(ticketNo))));

                String chanTransId = orderRes.getTicketVO().getTemplateId();
                // 需查询出指定的券折扣设置
                String chanCode = "";
                // Same rule matching as in pay, keyed by the template id from the status response.
                List<DscMainDB> dscMains = dscMainMapper.getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
                if (Lists.isNotEmpty(dscMains)) {
                    for (DscMainDB dscMain : dscMains) {
                        DiscTermTargetVo dscTerm = JSON.parseObject(dscMain.getDscTerm(), DiscTermTargetVo.class);
                        if (dscTerm != null && StrKit.equals(chanTransId, dscTerm.getTicketId()) && StrKit.equals("KS", dscTerm.getTicketPlatform())) {
                            order.getTicketInfoVO().getTicketVO().setDscId((long) dscMain.getDscId());
                            order.getTicketInfoVO().getTicketVO().setLimitFee(Calculate.create(dscTerm.getUseTicketLimitFee()).bd());
                            chanCode = dscTerm.getTicketType();
                            break;
                        }
                    }
                }

                TicketVerifyRes vryRes = KuaishouTicketVerify.getInstance().verify(order, payMode);
                if (vryRes.isOk()) {
                    com.zaldarel.szpos.data.vo.TicketVO ticketVO = vryRes.getTicketList().get(0);
                    // The used amount is capped at what the order still owes; for example, a
                    // ticket fee of 50 with 30 outstanding gives 30.
                    ticketVO.setUseFee(MathUtil.min(ticketVO.getTicketFee(), order.getNeedPay()));
                    ticketVO.setSaleFee(orderRes.getTicketVO().getSaleFee());
                    ticketVO.setPayReq(vryRes.getReqId());
                    ticketVO.setPaySeq(vryRes.getUseOrderId());
                    req.setAuthCode(ticketVO.getTicketNo());

                    List<OrderPayVO> orderPays = buildTicketOrderPayVO(payMode, order, req, ticketVO);
                    if (chanCode.equals(Consts.TicketTypeEnum.CASH.getCode())) {
                        chanCode = Consts.TicketType.CASHER.getCode();
                    } else if (chanCode.equals(Consts.TicketTypeEnum.PLU.getCode())) {
                        chanCode = Consts.TicketType.PLU.getCode();
                    }
                    String finalChanCode = chanCode;
                    orderPays.forEach(orderPay -> {
                        orderPay.setChanCode(finalChanCode);
                        orderPay.setChanName(Consts.TicketTypeEnum.getByCode(finalChanCode) == null ? "" : Consts.TicketTypeEnum.getByCode(finalChanCode).getDescription());
                        orderPay.setChanTransId(chanTransId);
                    });

                    return paySuccessResult(order, orderPays);
                } else {
                    if (vryRes.getStatus().equals("W")) {
                        return PayResult.builder()
                                .setOrder(order)
                                .setStatus("W")
                                .setCode("F")
                                .setMsg("支付失败，网络请求异常，请重试!")
                                .setPayReq(req.getRequestSequence())
                                .build();
                    }
                    return payFailResult(order, vryRes.getMsg());
                }
            } else {
                // A status query that reports "W" stays pending and keeps the packed payReq; any
                // other failure ends the payment.
                if (orderRes.getStatus().equals("W")) {
                    return PayResult.builder()
                            .setOrder(order)
                            .setStatus("W")
                            .setCode("F")
                            .setMsg("支付失败，网络请求异常，请重试!")
                            .setPayReq(req.getRequestSequence())
                            .build();
                }
                return payFailResult(order, orderRes.getMsg());
            }
        } catch (Exception e) {
            // The exception result carries only the original payReq, status "W" and a message. It
            // has no order and no code.
            log.error("快手券支付查询异常：{}", e.getMessage());
            return PayResult.builder()
                    .setPayReq(payReq)
                    .setStatus("W")
                    .setMsg("网络异常,请点击查询支付结果!")
                    .build();
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO orderPay, BigDecimal refundFee) {
        // A partial refund overwrites the payment's actual fee and pay fee with the refund amount.
        // This changes the caller's OrderPayVO.
        if (!MathUtil.eq(orderPay.getActualFee(), refundFee)) {
            orderPay.setActualFee(refundFee);
            orderPay.setPayFee(refundFee);
        }

        RefReq req = new RefReq();
        // The payment's auth code, which holds the verified ticket number, becomes the refund's
        // paySeq. Its payReq is sent as the usage reference.
        req.setPaySeq(orderPay.getAuthCode())
                .setPayReq(orderPay.getPayReq())
                .setPayCode(payMode.getPayCode())
                .setRefundFee(refundFee)
                .setPayCard(orderPay.getPayCard())
                .setOriRefund(true)
                .setRevoke(true)
                .setRemark("原路退款");

        String ticketNo = req.getPayReq();
        // The response is created up front, so both the exception path and the fall-through
        // failure can read its message at the end.
        KuaishouTicketRefundRes posRes = new KuaishouTicketRefundRes();
        if (StrKit.isEmpty(ticketNo)) {
            return refundFailResult(order, "快手券编号不能为空");
        }
        // If a refund payment with the same payReq already exists, the request is refused, so one
        // voucher use cannot be refunded twice.
        if (Objects.nonNull(Services.getInstance().getOrderService().getRefundOrderPayByPayReq(ticketNo))) {
            return refundFailResult(order, "该支付已退款");
        }

        try {
            KuaishouPosApi posApi = KuaishouPosProxy.newBizApi();
            KuaishouTicketRefundReq posReq = new KuaishouTicketRefundReq();
            posReq.setUseReq(ticketNo);
            posReq.setTicketNo(req.getPaySeq());
            posReq.setOrderNo(order.getOrderNo());
            posReq.setCasherCode(order.getCasherCode());
            posReq.setCasherName(order.getCasherName());
            posRes = (KuaishouTicketRefundRes) posApi.execute(posReq);
            if (posRes.isOk()) {
                com.zaldarel.szpos.data.vo.TicketVO refundTicket = posRes.getSourceTicket();

                // Splitting applies only when the mode's turnDisc parameter is "T" and the order's
                // actual fee is negative. In that case the refund is divided into a sale-fee part
                // and a discount part.
                if (StrKit.equals(payMode.getParam("turnDisc"), "T") && MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
                    OrderPayVO refOrderPay = buildOriginRefundOrderPayVO(order, orderPay, false);
                    refOrderPay.setPayCard(refundTicket.getTicketNo());
                    refOrderPay.setPayReq(ticketNo);
                    refOrderPay.setAuthCode(req.getPaySeq());

                    // The discount part is the negated gap between face value and sale price; for
                    // example, a ticket fee of 100 and a sale fee of 80 give -20.
                    BigDecimal splitDiff = Calculate.create(refundTicket.getTicketFee()).sub(refundTicket.getSaleFee()).mul(-1).bd();
                    List<OrderPayVO> splitPays = splitDiscOrderPayVO(refOrderPay, payMode, refundTicket.getSaleFee(), splitDiff);
                    // The split lines are appended to the order's pay list and then tagged with
                    // the original channel. Both steps act on the same objects.
                    order.getPayList().addAll(splitPays);
                    splitPays.forEach(splitPay -> {
                        splitPay.setChanCode(orderPay.getChanCode());
                        splitPay.setChanName(orderPay.getChanName());
                    });

                    return refundSuccessResult(order, splitPays);
                } else {
                    // Without splitting, a single refund line mirrors the original payment and
                    // keeps its channel code and name.
                    OrderPayVO refOrderPay = buildOriginRefundOrderPayVO(order, orderPay);
                    refOrderPay.setPayCard(refundTicket.getTicketNo());
                    refOrderPay.setPayReq(ticketNo);
                    refOrderPay.setAuthCode(req.getPaySeq());
                    refOrderPay.setChanCode(orderPay.getChanCode());
                    refOrderPay.setChanName(orderPay.getChanName());
                    return refundSuccessResult(order, refOrderPay);
                }
            }
        } catch (Exception e) {
            log.error("退款POS券异常：", e);
            // Exceptions become a plain failure with a retry message. A non-OK response falls
            // through with the API's own message.
            posRes.setMsg("网络异常,请稍后重试！");
            posRes.setStatus("F");
        }
        return refundFailResult(order, posRes.getMsg());
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        // Only originRefund can refund this mode, so a free-standing refund request always fails.
        return refundFailResult(order, "快手券仅支持原单原路退款");
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String payReq) {
        // There is no refund status lookup; refunds either succeed or fail synchronously in
        // originRefund.
        return refundFailResult(order, "快手券不支持退款查询");
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        // Revoke uses the voucher number saved as the payment card and the payment's payReq as the
        // usage reference.
        String ticketNo = orderPay.getPayCard();
        // An empty voucher number is only logged, and the refund request is still sent.
        if (StrKit.isEmpty(ticketNo)) {
            log.error("撤销时快手券编号不能为空！");
        }

        KuaishouPosApi posApi = KuaishouPosProxy.newBizApi();
        KuaishouTicketRefundReq posReq = new KuaishouTicketRefundReq();
        posReq.setTicketNo(ticketNo);
        posReq.setCasherCode(order.getCasherCode());
        posReq.setCasherName(order.getCasherName());
        posReq.setUseReq(orderPay.getPayReq());
        KuaishouTicketRefundRes posRes = (KuaishouTicketRefundRes) posApi.execute(posReq);
        if (!posRes.isOk()) {
            // After a failed first attempt, the request is retried up to retryCount times, waiting
            // delay before each try and stopping at the first OK response. The final outcome is
            // not returned.
            for (int i = 0; i < retryCount; i++) {
                try {
                    // An interrupted sleep is swallowed, and the next attempt runs at once.
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                }
                posRes = (KuaishouTicketRefundRes) posApi.execute(posReq);
                if (posRes.isOk()) {
                    break;
                }
            }
        }
    }
}
