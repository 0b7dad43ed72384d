/*
 * Takes a scanned ticket code through a third-party lookup, discount matching and
 * DouyinTicketVerify to turn it into order payment rows, and sends refund and revoke requests
 * through DouyinPosApi. pay attaches the looked-up ticket info to the order before verify, because
 * verify receives only the order and the pay mode. When verification can't conclude, pay returns a
 * W result whose payReq joins the request sequence and the verify token with '@'. payQuery splits
 * that value, checks the ticket status, then repeats discount matching and verification.
 * originRefund refuses repeats by payReq, refund and refundQuery always fail, and revoke resends
 * the refund request with retries.
 */
package com.zaldarel.szpos.services.paysvc.douyin;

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
import com.zaldarel.szpos.services.ticket.DouyinTicketVerify;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.douyin.DouyinPosApi;
import com.zaldarel.szpos.services.tripartite.douyin.DouyinPosProxy;
import com.zaldarel.szpos.services.tripartite.douyin.req.DouyinTicketRefundReq;
import com.zaldarel.szpos.services.tripartite.douyin.req.DouyinTicketStatusReq;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketRefundRes;
import com.zaldarel.szpos.services.tripartite.douyin.res.DouyinTicketStatusRes;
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

@Pay(payCode = "34")
public class DouyinTicketPayMode extends AbstractTicketPayMode {

    private final static Logger log = LoggerFactory.getLogger(DouyinTicketPayMode.class);

    /**
     * Obtained from the AppLife singleton when the instance is built; pay and payQuery use it to
     * load the type 26 discount rules for the current date, weekday, day of month and time.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO order, PayReq payReq) {
        // The scanned code is the lookup key and is also stored as the ticket number in the ticket
        // info built below.
        String authCode = payReq.getAuthCode();
        TripartiteSearchVO searchVo = new TripartiteSearchVO();
        searchVo.setCardNumber(authCode);
        searchVo.setPayCode(payModeVO.getPayCode());
        // A failed lookup ends the payment at once with its message; nothing has been attached to
        // the order yet.
        CrmRes res = TripartiteServices.getInstance().ticketQuery(searchVo);
        if (!res.isSuccess()) {
            return payFailResult(order, res.getMsg());
        }
        TicketVO ticketVO = (TicketVO) res.getData();
        // Copies fee, sale fee, verify token and ticket number list from the lookup into the
        // order-side TicketVO; this verify token is what a W result later appends after '@'.
        TicketInfoVO ticketInfoVO = new TicketInfoVO().setTicketVO(new com.zaldarel.szpos.data.vo.TicketVO().setTicketNo(authCode).setTicketFee(ticketVO.getTicketFee()).setSaleFee(ticketVO.getSaleFee()).setVerifyToken(((TicketVO) res.getData()).getVerifyToken()).setTicketNoList(((TicketVO) res.getData()).getTicketNoList()));
        order.setTicketInfoVO(ticketInfoVO);
        String templateId = ticketVO.getTemplateId();
        // Scans the returned rules in order; the first whose dscTerm JSON parses and names the
        // same template id with platform DY sets discount id, limit fee and ticket type. With no
        // match ticketType stays empty, so the channel code written later is an empty string.
        List<DscMainDB> dscList = dscMainMapper.getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
        String ticketType = "";
        if (Lists.isNotEmpty(dscList)) {
            for (DscMainDB dscMainDB : dscList) {
                DiscTermTargetVo discTermTargetVo = JSON.parseObject(dscMainDB.getDscTerm(), DiscTermTargetVo.class);
                if (discTermTargetVo != null && StrKit.equals(templateId, discTermTargetVo.getTicketId()) && StrKit.equals("DY", discTermTargetVo.getTicketPlatform())) {
                    order.getTicketInfoVO().getTicketVO().setDscId((long) dscMainDB.getDscId());
                    order.getTicketInfoVO().getTicketVO().setLimitFee(Calculate.create(discTermTargetVo.getUseTicketLimitFee()).bd());
                    ticketType = discTermTargetVo.getTicketType();
                    break;
                }
            }
        }
        try {
            // Uses the first ticket number from the lookup as request sequence; an empty list
            // throws here, is logged, and ends in the W result at the bottom.
            payReq.setRequestSequence(((TicketVO) res.getData()).getTicketNoList().get(0));
            TicketVerifyRes verifyRes = DouyinTicketVerify.getInstance().verify(order, payModeVO);
            if (verifyRes.isOk()) {
                // Only the first verified ticket becomes payment rows, and its sale fee is taken
                // from the lookup rather than from verify.
                com.zaldarel.szpos.data.vo.TicketVO ticket = verifyRes.getTicketList().get(0);
                ticket.setSaleFee(((TicketVO) res.getData()).getSaleFee());

                ticket.setPayReq(verifyRes.getReqId());
                ticket.setPaySeq(verifyRes.getUseOrderId());
                // The auth code is switched from the scanned code to the verified ticket number
                // before the rows are built.
                payReq.setAuthCode(ticket.getTicketNo());
                List<OrderPayVO> orderPayList = buildTicketOrderPayVO(payModeVO, order, payReq, ticket);
                // Maps the rule's TicketTypeEnum code to the TicketType code used on payment rows:
                // CASH becomes CASHER, PLU becomes PLU, and any other value passes through
                // unchanged.
                if (ticketType.equals(Consts.TicketTypeEnum.CASH.getCode())) {
                    ticketType = Consts.TicketType.CASHER.getCode();
                } else if (ticketType.equals(Consts.TicketTypeEnum.PLU.getCode())) {
                    ticketType = Consts.TicketType.PLU.getCode();
                }

                // 赋值渠道相关细节
                final String chanCode = ticketType;
                // Every row gets the same channel code, its description or an empty name when the
                // code is unknown, and the template id as channel transaction id.
                orderPayList.forEach(orderPay -> {
                    orderPay.setChanCode(chanCode);
                    orderPay.setChanName(Objects.isNull(Consts.TicketType.getByCode(chanCode)) ? "" : Consts.TicketType.getByCode(chanCode).getDescription());
                    orderPay.setChanTransId(templateId);
                });
                return paySuccessResult(order, orderPayList);
            } else {
                // A W status keeps the payment open: payReq becomes request sequence and verify
                // token joined by '@', e.g. T1 and k9 give T1@k9, which payQuery later splits
                // back.
                if (verifyRes.getStatus().equals("W")) {
                    return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq.getRequestSequence() + "@" + ticketInfoVO.getTicketVO().getVerifyToken()).build();
                } else {
                    return payFailResult(order, verifyRes.getMsg());
                }
            }
        } catch (Exception e) {
            log.error("抖音券支付异常：", e);
        }
        // Reached only after an exception; it returns the same W result as above so the payment
        // can be queried again.
        return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq.getRequestSequence() + "@" + ticketInfoVO.getTicketVO().getVerifyToken()).build();

    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO order, String ticketNo) {
        // The value must contain an '@', as written by pay's W result; without one, split[1]
        // throws before the try and the exception leaves this method.
        String[] split = ticketNo.split("@");
        String douyinTicketNo = split[0];
        String verifyToken = split[1];
        try {
            PayReq payReq = new PayReq();
            // The request sequence keeps the whole joined string, so a W result from this method
            // hands it back unchanged for another query.
            payReq.setRequestSequence(ticketNo);
            payReq.setPayCode(payModeVO.getPayCode());
            DouyinTicketStatusReq thirdQueryReq = new DouyinTicketStatusReq();
            thirdQueryReq.setTicketNo(douyinTicketNo);
            DouyinPosApi newApi = DouyinPosProxy.newBizApi();
            // Only an ok status from this query leads to rebuilding the ticket info and verifying
            // again.
            DouyinTicketStatusRes verifyRes = newApi.execute(thirdQueryReq);
            if (verifyRes.isOk()) {
                // The ticket number and the ticket number list hold only the Douyin number sent to
                // the status query.
                order.setTicketInfoVO(new TicketInfoVO().setTicketVO(new com.zaldarel.szpos.data.vo.TicketVO().setTicketNo(douyinTicketNo).setTicketFee(verifyRes.getTicketVO().getTicketFee()).setSaleFee(verifyRes.getTicketVO().getSaleFee()).setVerifyToken(verifyToken).setTicketNoList(Lists.newList(douyinTicketNo))));
                // 匹配折扣
                String ticketType = "";
                String templateId = verifyRes.getTicketVO().getTemplateId();
                // Same first-match discount scan as in pay, keyed on the template id from the
                // status result.
                List<DscMainDB> dscList = dscMainMapper.getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());
                if (Lists.isNotEmpty(dscList)) {
                    for (DscMainDB dscMainDB : dscList) {
                        DiscTermTargetVo discTermTargetVo = JSON.parseObject(dscMainDB.getDscTerm(), DiscTermTargetVo.class);
                        if (discTermTargetVo != null && StrKit.equals(templateId, discTermTargetVo.getTicketId()) && StrKit.equals("DY", discTermTargetVo.getTicketPlatform())) {
                            order.getTicketInfoVO().getTicketVO().setDscId((long) dscMainDB.getDscId());
                            order.getTicketInfoVO().getTicketVO().setLimitFee(Calculate.create(discTermTargetVo.getUseTicketLimitFee()).bd());
                            ticketType = discTermTargetVo.getTicketType();
                            break;
                        }
                    }
                }
                // Verification runs again against the ticket info just rebuilt on the order.
                TicketVerifyRes riVerifyRes = DouyinTicketVerify.getInstance().verify(order, payModeVO);
                if (riVerifyRes.isOk()) {
                    com.zaldarel.szpos.data.vo.TicketVO ticket = riVerifyRes.getTicketList().get(0);
                    // Use fee is capped at what the order still needs, e.g. ticket fee 50 with 30
                    // still due gives 30.
                    ticket.setUseFee(MathUtil.min(ticket.getTicketFee(), order.getNeedPay()));
                    ticket.setSaleFee(verifyRes.getTicketVO().getSaleFee());
                    ticket.setPayReq(riVerifyRes.getReqId());
                    ticket.setPaySeq(riVerifyRes.getUseOrderId());
                    payReq.setAuthCode(ticket.getTicketNo());
                    List<OrderPayVO> orderPayList = buildTicketOrderPayVO(payModeVO, order, payReq, ticket);
                    if (ticketType.equals(Consts.TicketTypeEnum.CASH.getCode())) {
                        ticketType = Consts.TicketType.CASHER.getCode();
                    } else if (ticketType.equals(Consts.TicketTypeEnum.PLU.getCode())) {
                        ticketType = Consts.TicketType.PLU.getCode();
                    }

                    // 赋值渠道相关细节
                    final String chanCode = ticketType;
                    orderPayList.forEach(orderPay -> {
                        orderPay.setChanCode(chanCode);
                        orderPay.setChanName(Objects.isNull(Consts.TicketTypeEnum.getByCode(chanCode)) ? "" : Consts.TicketTypeEnum.getByCode(chanCode).getDescription());
                        orderPay.setChanTransId(templateId);
                    });
                    return paySuccessResult(order, orderPayList);
                } else {
                    // A W status from either verify or the status query returns the joined string
                    // as payReq so the query can be repeated; other failures end with the service
                    // message.
                    if (riVerifyRes.getStatus().equals("W")) {
                        return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq.getRequestSequence()).build();
                    }
                    return payFailResult(order, riVerifyRes.getMsg());
                }
            } else {
                if (verifyRes.getStatus().equals("W")) {
                    return PayResult.builder().setOrder(order).setStatus("W").setCode("F").setMsg("支付失败，网络请求异常，请重试!").setPayReq(payReq.getRequestSequence()).build();
                }
                return payFailResult(order, verifyRes.getMsg());
            }
        } catch (Exception e) {
            log.error("抖音券支付查询异常：{}", e.getMessage());
            // Any exception inside the try returns a W result carrying the original joined string,
            // without the order attached.
            return PayResult.builder().setPayReq(ticketNo).setStatus("W").setMsg("网络异常,请点击查询支付结果!").build();
        }
    }

    @Override
    public RefResult originRefund(PayModeVO payModeVO, OrderVO order, OrderPayVO orderPay, BigDecimal refundFee) {

        // When the refund amount differs from the recorded actual fee, both actual fee and pay fee
        // on the passed row are overwritten with it before the request is built.
        if (!MathUtil.eq(orderPay.getActualFee(), refundFee)) {
            orderPay.setActualFee(refundFee);
            orderPay.setPayFee(refundFee);
        }
        RefReq refReq = new RefReq();
        refReq.setPaySeq(orderPay.getAuthCode()).setPayReq(orderPay.getPayReq()).setPayCode(payModeVO.getPayCode()).setRefundFee(refundFee).setPayCard(orderPay.getPayCard()).setOriRefund(true).setRevoke(true).setRemark("原路退款");
        // The payReq recorded at payment is the key for the duplicate check and the useReq of the
        // refund request; an empty one stops the refund.
        String ticketNo = refReq.getPayReq();
        // Created before the call so the catch block can put a message on it for the final failure
        // result.
        DouyinTicketRefundRes riReicketRefundRes = new DouyinTicketRefundRes();
        if (StrKit.isEmpty(ticketNo)) {
            return refundFailResult(order, "抖音券编号不能为空");
        }
        // An existing refund row with the same payReq means this payment was already refunded, so
        // a second refund is refused.
        com.zaldarel.szpos.orm.db.OrderPayDB byPayReq = Services.getInstance().getOrderService().getRefundOrderPayByPayReq(ticketNo);
        if (Objects.nonNull(byPayReq)) {
            return refundFailResult(order, "该支付已退款");
        }
        try {
            DouyinPosApi newApi = DouyinPosProxy.newBizApi();
            DouyinTicketRefundReq douyinTicketRefundReq = new DouyinTicketRefundReq();
            douyinTicketRefundReq.setUseReq(ticketNo);
            // The ticket number sent is the paid row's auth code, passed through refReq's paySeq.
            douyinTicketRefundReq.setTicketNo(refReq.getPaySeq());
            douyinTicketRefundReq.setOrderNo(order.getOrderNo());
            douyinTicketRefundReq.setCasherCode(order.getCasherCode());
            douyinTicketRefundReq.setCasherName(order.getCasherName());
            riReicketRefundRes = newApi.execute(douyinTicketRefundReq);
            if (riReicketRefundRes.isOk()) {
                com.zaldarel.szpos.data.vo.TicketVO sourceTicket = riReicketRefundRes.getSourceTicket();
                // With pay mode param turnDisc set to T and a negative order actual fee, the
                // refund is split into sale and discount parts; e.g. ticket fee 50 and sale fee 40
                // give (50 - 40) * -1 = -10, passed with 40 to splitDiscOrderPayVO.
                if (StrKit.equals(payModeVO.getParam("turnDisc"), "T") && MathUtil.lt(order.getActualFee(), BigDecimal.ZERO)) {
                    OrderPayVO riRefundOrder = buildOriginRefundOrderPayVO(order, orderPay, false);
                    riRefundOrder.setPayCard(sourceTicket.getTicketNo());
                    riRefundOrder.setPayReq(ticketNo);
                    riRefundOrder.setAuthCode(refReq.getPaySeq());
                    Calculate bd = Calculate.create(sourceTicket.getTicketFee());
                    BigDecimal saleFee = bd.sub(sourceTicket.getSaleFee()).mul(-1).bd();
                    List<OrderPayVO> orderPayVOS = splitDiscOrderPayVO(riRefundOrder, payModeVO, sourceTicket.getSaleFee(), saleFee);
                    // The split rows are added to the order's pay list here, before they are
                    // returned.
                    order.getPayList().addAll(orderPayVOS);
                    // 赋值渠道相关细节
                    orderPayVOS.forEach(orderPayVOItem -> {
                        // Split rows take channel code and name from the original payment row.
                        orderPayVOItem.setChanCode(orderPay.getChanCode());
                        orderPayVOItem.setChanName(orderPay.getChanName());
                    });
                    return refundSuccessResult(order, orderPayVOS);
                } else {
                    // Otherwise a single refund row is built, carrying the source ticket number,
                    // payReq, auth code and the original channel fields.
                    OrderPayVO refOrderPayVO = buildOriginRefundOrderPayVO(order, orderPay);
                    refOrderPayVO.setPayCard(sourceTicket.getTicketNo());
                    refOrderPayVO.setPayReq(ticketNo);
                    refOrderPayVO.setAuthCode(refReq.getPaySeq());

                    // 赋值渠道相关细节
                    refOrderPayVO.setChanCode(orderPay.getChanCode());
                    refOrderPayVO.setChanName(orderPay.getChanName());
                    return refundSuccessResult(order, refOrderPayVO);
                }
            }
        } catch (Exception e) {
            log.error("退款POS券异常：", e);
            riReicketRefundRes.setMsg("网络异常,请稍后重试！");
            riReicketRefundRes.setStatus("F");
        }
        // Reached when the service answers not ok or after an exception; the message comes from
        // the response object.
        return refundFailResult(order, riReicketRefundRes.getMsg());
    }

    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO order, RefReq refReq) {
        // Always fails; refunds go only through originRefund.
        return refundFailResult(order, "抖音券仅支持原单原路退款");
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO order, String refSeq) {
        // Always fails; no refund status query is offered for this pay mode.
        return refundFailResult(order, "抖音券不支持退款查询");
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO order) {
        // An empty pay card is logged, but the refund request is still built and sent with it.
        String payCard = orderPayVO.getPayCard();
        if (StrKit.isEmpty(payCard)) {
            log.error("撤销时抖音券编号不能为空！");
        }
        DouyinPosApi newApi = DouyinPosProxy.newBizApi();
        DouyinTicketRefundReq douyinTicketRefundReq = new DouyinTicketRefundReq();
        douyinTicketRefundReq.setTicketNo(payCard);
        douyinTicketRefundReq.setCasherCode(order.getCasherCode());
        douyinTicketRefundReq.setCasherName(order.getCasherName());
        // useReq carries the payReq stored on the payment row, as in originRefund.
        douyinTicketRefundReq.setUseReq(orderPayVO.getPayReq());
        DouyinTicketRefundRes response = newApi.execute(douyinTicketRefundReq);
        if (response.isOk()) {
            return;
        }
        // retryCount and delay are inherited fields; after the first attempt up to retryCount more
        // follow, each after sleeping delay, so at most retryCount + 1 requests. An interrupt
        // during the sleep is ignored, and when every attempt fails the method simply returns.
        for (int i = 0; i < retryCount; i++) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            response = newApi.execute(douyinTicketRefundReq);
            if (response.isOk()) {
                return;
            }
        }
    }
}
