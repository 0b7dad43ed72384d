/*
 * Handles payment by a platform ticket registered under pay code "32". pay looks up the scanned
 * code through TripartiteServices and records the ticket on the order. It then matches the ticket
 * template against active discount rules of type "26" to get a discount id, limit fee and channel
 * type, verifies the ticket, and turns the verified ticket into payment lines. refund sends a
 * ticket refund request through MeituanPosApi and, on success, adds a negative payment line and
 * moves the order's need-pay and paid totals by its amount. originRefund builds a RefReq from an
 * existing payment line and delegates to refund, revoke resends the refund request with retries,
 * and both query methods always return a failure result.
 */
package com.zaldarel.szpos.services.paysvc.meituan;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketInfoVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.disc.vo.DiscTermTargetVo;
import com.zaldarel.szpos.services.paysvc.AbstractTicketPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.ticket.MeituanTicketVerify;
import com.zaldarel.szpos.services.ticket.res.TicketVerifyRes;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.meituan.MeituanPosApi;
import com.zaldarel.szpos.services.tripartite.meituan.MeituanPosProxy;
import com.zaldarel.szpos.services.tripartite.meituan.req.MeituanTicketRefundReq;
import com.zaldarel.szpos.services.tripartite.meituan.res.MeituanTicketRefundRes;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 美团券
 */
@Pay(payCode = "32")
public class MeituanTicketPayMode extends AbstractTicketPayMode {
    /**
     * Java serialization is not involved here; this logger and the mapper below are shared by
     * every call on the instance.
     */
    private static final Logger log = LoggerFactory.getLogger(MeituanTicketPayMode.class);
    /**
     * Looked up once from the AppLife singleton when the instance is created; pay uses it to load
     * the discount rules that decide whether a ticket is accepted.
     */
    private DscMainMapper dscMainMapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    /**
     * Nothing is written to the order until the ticket lookup succeeds. After that, the order
     * carries the ticket data even if verification later fails.
     */
    @Override
    public PayResult pay(final PayModeVO payModeVO, final OrderVO orderVO, final PayReq req) {
        // The scanned code is used as the card number for the lookup. It is replaced with the
        // verified ticket number further down, so on success the caller's req holds the ticket
        // number instead.
        final String authCode = req.getAuthCode();
        TripartiteSearchVO searchVO = new TripartiteSearchVO();
        searchVO.setCardNumber(authCode);
        searchVO.setPayCode(payModeVO.getPayCode());
        // A failed lookup returns at once with the service's message, before the order or req is
        // touched.
        CrmRes<TicketVO> crmRes = TripartiteServices.getInstance().ticketQuery(searchVO);
        if (!crmRes.isSuccess()) {
            return payFailResult(orderVO, crmRes.getMsg());
        }
        final TicketVO ticket = crmRes.getData();
        // This replaces any TicketInfoVO already on the order with a new one holding only the
        // ticket number, face fee and sale fee. The rule loop below writes the discount id and
        // limit fee into this same TicketVO.
        orderVO.setTicketInfoVO(new TicketInfoVO().setTicketVO(new com.zaldarel.szpos.data.vo.TicketVO().setTicketNo(ticket.getTicketNo()).setTicketFee(ticket.getTicketFee()).setSaleFee(ticket.getSaleFee())));

        // The template id does two jobs: it is matched against each rule's ticketId, and it later
        // becomes the channel transaction id on every payment line. The rules are fetched for
        // today's date, weekday, day of month and current time of day in seconds.
        String templateId = ticket.getTemplateId();
        // 判断是否支持此张券
        List<DscMainDB> dscByType = dscMainMapper.getDscByType("26", Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds());

        // This stays empty when no rule matches. In that case neither type mapping below applies,
        // the channel code is "", and the channel name falls back to "" whenever getByCode finds
        // nothing.
        String ticketType = "";
        if (Lists.isNotEmpty(dscByType)) {
            for (final DscMainDB dscMain : dscByType) {
                // Each rule's term is JSON text parsed into a DiscTermTargetVo. A rule whose term
                // parses to null is skipped rather than failing the payment.
                final DiscTermTargetVo discTermTargetVo = JSON.parseObject(dscMain.getDscTerm(), DiscTermTargetVo.class);
                if (discTermTargetVo == null) {
                    continue;
                }
                // The first rule whose ticketId equals the template and whose platform is "MT"
                // wins. The break means later matching rules are ignored, so the order the mapper
                // returns rules in decides the result.
                if (StrKit.equals(templateId, discTermTargetVo.getTicketId())
                        && StrKit.equals("MT", discTermTargetVo.getTicketPlatform())) {
                    orderVO.getTicketInfoVO().getTicketVO().setDscId((long) dscMain.getDscId());
                    // useTicketLimitFee is converted through Calculate into a BigDecimal and
                    // stored as the ticket's limit fee.
                    orderVO.getTicketInfoVO().getTicketVO().setLimitFee(Calculate.create(discTermTargetVo.getUseTicketLimitFee()).bd());
                    ticketType = discTermTargetVo.getTicketType();
                    break;
                }
            }
        }
        // 核销美团券
        TicketVerifyRes ticketVerifyRes = MeituanTicketVerify.getInstance().verify(orderVO, payModeVO);
        // On success the lines are built from the TicketVO returned by the verifier, not from the
        // one stored on the order. The sale fee from the lookup, the request id and the use-order
        // id are copied onto it first.
        if (ticketVerifyRes.isOk()) {
            com.zaldarel.szpos.data.vo.TicketVO ticketVO = ticketVerifyRes.getTicketList().get(0); // 由于就一个券，所以列表还是只取第0个
            ticketVO.setSaleFee(crmRes.getData().getSaleFee()); // 券售价保存到对象中
            ticketVO.setPayReq(ticketVerifyRes.getReqId());  // 请求流水
            ticketVO.setPaySeq(ticketVerifyRes.getUseOrderId()); // 核销单号
            // This must run before buildTicketOrderPayVO, which receives this req together with
            // the verified ticket.
            req.setAuthCode(ticketVO.getTicketNo());

            List<OrderPayVO> ticketOrderPayVO = buildTicketOrderPayVO(payModeVO, orderVO, req, ticketVO);

            // This maps the rule's ticket type from TicketTypeEnum codes to TicketType codes: CASH
            // becomes CASHER and PLU becomes PLU. Any other value, including "", passes through
            // unchanged.
            if (StrKit.equals(ticketType, Consts.TicketTypeEnum.CASH.getCode())) {
                ticketType = Consts.TicketType.CASHER.getCode();
            } else if (StrKit.equals(ticketType, Consts.TicketTypeEnum.PLU.getCode())) {
                ticketType = Consts.TicketType.PLU.getCode();
            }

            // ticketType is reassigned above, so it is copied into a final local that the lambda
            // can capture.
            final String chanCode = ticketType;
            ticketOrderPayVO.forEach(orderPayVO -> {
                orderPayVO.setChanCode(chanCode);
                orderPayVO.setChanName(Consts.TicketType.getByCode(chanCode) == null ? "" : Consts.TicketType.getByCode(chanCode).getDescription());
                orderPayVO.setChanTransId(templateId);
            });

            return paySuccessResult(orderVO, ticketOrderPayVO);
        } else {
            return payFailResult(orderVO, ticketVerifyRes.getMsg());
        }
    }

    @Override
    public PayResult payQuery(final PayModeVO payModeVO, final OrderVO orderVO, final String paySeq) {
        // This always returns a failure, so callers cannot confirm a ticket payment through a
        // status query.
        return payFailResult(orderVO, "美团券不支持交易查询");
    }

    @Override
    public RefResult originRefund(final PayModeVO payModeVO, final OrderVO orderVO, final OrderPayVO orderPayVO, final BigDecimal refundFee) {
        // The ticket number is read from the line's authCode, the same field refund fills on the
        // lines it creates. It is passed as paySeq because refund reads the ticket number from
        // there. The oriRefund and revoke flags are set, but refund itself does not read them.
        RefReq refReq = new RefReq();
        refReq.setPaySeq(orderPayVO.getAuthCode()).setPayCode(payModeVO.getPayCode()).setRefundFee(refundFee).setPayCard(orderPayVO.getPayCard()).setOriRefund(true).setRevoke(true).setRemark("原路退款");

        return refund(payModeVO, orderVO, refReq);
    }

    @Override
    public RefResult refund(final PayModeVO payModeVO, final OrderVO orderVO, final RefReq req) {
        // paySeq must hold the ticket number. An empty value fails immediately without any remote
        // call.
        String paySeq = req.getPaySeq();

        MeituanTicketRefundRes res = new MeituanTicketRefundRes();
        if (StrKit.isEmpty(paySeq)) {
            res.setMsg("美团券编号不能为空！");
            res.setStatus("F");
            return refundFailResult(orderVO, "美团券编号不能为空");
        } else {


            try {
                // A new API client is created for each refund. The request carries only the ticket
                // number and the cashier code and name from the order.
                MeituanPosApi api = MeituanPosProxy.newBizApi();
                MeituanTicketRefundReq request = new MeituanTicketRefundReq();
                request.setTicketNo(paySeq);
                request.setCasherCode(orderVO.getCasherCode());
                request.setCasherName(orderVO.getCasherName());

                // The cast relies on execute returning a MeituanTicketRefundRes for this request
                // type. Any exception, including a failed cast, is logged and turned into a
                // failure with a retry-later message. A response that is not ok falls through to
                // refundFailResult with the response's own message.
                res = (MeituanTicketRefundRes) api.execute(request);
                if (res.isOk()) {
                    com.zaldarel.szpos.data.vo.TicketVO sourceTicket = res.getSourceTicket();

                    // This creates a new payment line for the refund; the original line is left as
                    // it was.
                    final OrderPayVO orderPayVO = new OrderPayVO();
                    orderPayVO.setOrderNo(orderVO.getOrderNo());
                    // 设置id
                    setOrderPayPayIdx(orderVO, orderPayVO);

                    orderPayVO.setPayCode(payModeVO.getPayCode()).setPayName(payModeVO.getPayName());
                    orderPayVO.setErpCode(payModeVO.getErpCode()).setErpName(payModeVO.getErpName());
                    orderPayVO.setPayTime(DateTimes.Date.now());
                    orderPayVO.setRemark(req.getRemark());
                    // The card number comes from the ticket returned by the refund service, and
                    // totalFee records the order's need-pay before it is adjusted below.
                    orderPayVO.setPayCard(sourceTicket.getTicketNo());
                    orderPayVO.setTotalFee(orderVO.getNeedPay());
                    orderPayVO.setChangeFee(BigDecimal.ZERO);

                    // 需要退款的金额(负)
                    orderPayVO.setPayFee(Calculate.create(sourceTicket.getTicketFee()).bd().negate());
                    // The refunded amount is the smallest of the ticket's face fee, the absolute
                    // need-pay and refundFee, made negative. For example, a ticket fee of 50,
                    // need-pay of -30 and refund fee of 40 give min(50, 30) = 30, then min(30, 40)
                    // = 30, so actualFee is -30 while payFee stays -50.
                    orderPayVO.setActualFee(MathUtil.min(MathUtil.min(sourceTicket.getTicketFee().abs(), orderVO.getNeedPay().abs()), req.getRefundFee()).abs().negate());
                    // The pre-fields start as copies of the fee and actual fee, with no discount.
                    orderPayVO.setPrePayFee(orderPayVO.getPayFee());
                    orderPayVO.setPreActualFee(orderPayVO.getActualFee());
                    orderPayVO.setDiscFee(BigDecimal.ZERO);
                    // The ticket number is kept in authCode, which originRefund later reads as
                    // paySeq.
                    orderPayVO.setAuthCode(paySeq);

                    // Both branches move the totals the same way: need-pay rises and payFee falls
                    // by the refunded amount, rounded by getAmountCot. For example, need-pay 0,
                    // payFee 30 and actualFee -30 give need-pay 30 and payFee 0. Only the branch
                    // taken when MathUtil.mt reports the order's actual fee above zero leaves the
                    // new line out of the order's pay list.
                    if (MathUtil.mt(orderVO.getActualFee(), BigDecimal.ZERO)) {
                        // 先减实收金额，在将应收加上
                        orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).add(orderPayVO.getActualFee().abs()).bd(AppLife.getInstance().getAmountCot()));
                        orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).sub(orderPayVO.getActualFee().abs()).bd(AppLife.getInstance().getAmountCot()));

                    } else {
                        orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).sub(orderPayVO.getActualFee()).bd(AppLife.getInstance().getAmountCot()));
                        orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).add(orderPayVO.getActualFee()).bd(AppLife.getInstance().getAmountCot()));
                        orderVO.getPayList().add(orderPayVO);
                    }
                    return refundSuccessResult(orderVO, req, orderPayVO);
                }
            } catch (Exception e) {
                log.error("退款POS券异常：", e);
                res.setMsg("网络异常,请稍后重试！");
                res.setStatus("F");
            }

            return refundFailResult(orderVO, res.getMsg());
        }
    }

    @Override
    public RefResult refundQuery(final PayModeVO payModeVO, final OrderVO orderVO, final String paySeq) {
        // This always fails, so the outcome of a refund is known only from the refund call's own
        // result.
        return refundFailResult(orderVO, "美团券不支持退款查询");
    }

    @Override
    public void revoke(final PayModeVO payModeVO, final OrderPayVO orderPayVO, final OrderVO orderVO) {
        // The ticket number comes from the original payment line's card number. When it is empty,
        // an error is logged and the request is still sent.
        String payCard = orderPayVO.getPayCard();
        if (StrKit.isEmpty(payCard)) {
            log.error("撤销时美团券编号不能为空！");
        }

        MeituanPosApi api = MeituanPosProxy.newBizApi();
        MeituanTicketRefundReq req = new MeituanTicketRefundReq();
        req.setTicketNo(payCard);
        req.setCasherCode(orderVO.getCasherCode());
        req.setCasherName(orderVO.getCasherName());

        // The first attempt is made once. On failure, up to retryCount further attempts follow,
        // each after sleeping delay milliseconds, and the loop stops at the first success. An
        // interrupted sleep moves straight on to the next attempt, and the method returns nothing
        // to the caller whatever the outcome.
        MeituanTicketRefundRes res = (MeituanTicketRefundRes) api.execute(req);
        if (!res.isOk()) {
            // 失败重试一定次数
            for (int i = 0; i < retryCount; i++) {
                // 延迟一定时间再次撤销
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                }
                res = (MeituanTicketRefundRes) api.execute(req);

                // 是否成功，成功就退出
                if (res.isOk()) {
                    return;
                }
            }
        }
    }
}
