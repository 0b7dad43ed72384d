/*
 * Turns a verified ticket into one or more payment records on an order, choosing by the pay mode's
 * turnDisc parameter between a plain payment, a payment whose surplus becomes discount, or a split
 * payment. buildTicketOrderPayVO is the entry point: it picks the branch, tags the resulting pays
 * with the ticket's verified line numbers and appends them to the order's pay list. The builders
 * mutate the shared OrderVO as they go, reducing needPay and growing payFee and, on the discount
 * path, discFee and actualFee, so each ticket sees the balance left by the one before it.
 */
package com.zaldarel.szpos.services.paysvc;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.ticket.vo.UseTicketPluSkuVO;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public abstract class AbstractTicketPayMode extends AbstractPayMode {
  protected List<OrderPayVO> buildTicketOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket) {

    String param = payMode.getParam("turnDisc");
    List<OrderPayVO> list = new ArrayList<>();
    // "Y" converts with no fee check; "P" and "T" apply only when MathUtil.mt holds for their
    // fees, and otherwise fall through to a plain payment like any other value.
    if (StrKit.equals(param, "Y")) {
      list.add(this.turnAllDisc(payMode, order, req, ticket));
    } else if (StrKit.equals(param, "P") && MathUtil.mt(ticket.getUseFee(), ticket.getSaleFee())) {
      list.add(this.turnPartDisc(payMode, order, req, ticket));
    } else if (StrKit.equals(param, "T") && MathUtil.mt(ticket.getTicketFee(), ticket.getSaleFee())) {
      OrderPayVO orderPay = this.buildNormalOrderPayVO(payMode, order, req, ticket);
      // splitFee is the face value above the sale price, floored at zero; e.g. ticketFee 50 and
      // saleFee 30 give 20, passed with 30 to splitDiscOrderPayVO.
      BigDecimal splitFee = MathUtil.max(Calculate.create(ticket.getTicketFee()).sub(ticket.getSaleFee()).bd(), BigDecimal.ZERO);
      list.addAll(this.splitDiscOrderPayVO(orderPay, payMode, ticket.getSaleFee(), splitFee));
    } else {
      list.add(this.buildNormalOrderPayVO(payMode, order, req, ticket));
    }

    if (Lists.isNotEmpty(ticket.getVerifiedSkuList())) {
      StringJoiner joiner = new StringJoiner(",");

      for (UseTicketPluSkuVO useTicketPluSkuVO : ticket.getVerifiedSkuList()) {
        joiner.add(String.valueOf(useTicketPluSkuVO.getLineNum()));
      }

      for (OrderPayVO orderPay : list) {
        orderPay.setUseSkulineNums(joiner.toString());
      }
    }
    // The pays are already on the order's pay list after this, so adding the returned list to it
    // again would duplicate them.
    order.getPayList().addAll(list);
    return list;
  }

  /**
   * Runs the single-ticket builder per ticket in order; each call already appends to the order and
   * lowers its balance, so this only gathers the results and then forces change to zero.
   */
  protected List<OrderPayVO> buildTicketOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, List<TicketVO> tickets) {
    List<OrderPayVO> allPays = new ArrayList<>();
    for(TicketVO ticket : tickets){
      List<OrderPayVO> pays = buildTicketOrderPayVO(payMode,order,req,ticket);
      if(Lists.isEmpty(pays)){
        continue;
      }
      allPays.addAll(pays);
    }
    order.setChgFee(BigDecimal.ZERO);
    return allPays;
  }

    /**
     * Books the ticket as an ordinary payment: payFee is the face value, actualFee is useFee
     * capped by what is still owed. Example: needPay 30, useFee 50 gives actualFee 30 and leaves
     * needPay at 0, not -20.
     */
    private OrderPayVO buildNormalOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket) {
        OrderPayVO orderPay = new OrderPayVO();
        orderPay.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
        orderPay.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
        orderPay.setPayFee((Calculate.create(ticket.getTicketFee()).bd()));
        // actualFee and totalFee read needPay before it is reduced at the end, so they must stay
        // above that update.
        orderPay.setActualFee(MathUtil.min(ticket.getUseFee(), order.getNeedPay()));
        orderPay.setPrePayFee(Calculate.create(ticket.getTicketFee()).bd());
        orderPay.setPreActualFee(Calculate.create(ticket.getUseFee()).bd());
        orderPay.setTotalFee(Calculate.create(order.getNeedPay()).bd());
        orderPay.setChangeFee(BigDecimal.ZERO);
        orderPay.setPayTime(DateTimes.Date.now());
        orderPay.setOrderNo(order.getOrderNo());
        orderPay.setRemark(req.getRemark());
        this.setOrderPayPayIdx(order, orderPay);
        orderPay.setPayCard(ticket.getTicketNo());
        orderPay.setPayReq(ticket.getPayReq());
        orderPay.setPaySeq(ticket.getPaySeq());
        orderPay.setAuthCode(req.getAuthCode());
        orderPay.setVerifyToken(ticket.getVerifyToken());
        // The pay is marked revocable unless the pay mode's pay_not_return parameter is exactly
        // "Y".
        if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
            orderPay.setSaleRevoke(true);
        }
        // An empty auth code from the request falls back to the ticket number.
        if (StrKit.isEmpty(orderPay.getAuthCode())) {
            orderPay.setAuthCode(ticket.getTicketNo());
        }

        order.setNeedPay(MathUtil.max(BigDecimal.ZERO, Calculate.create(order.getNeedPay()).sub(ticket.getUseFee()).bd()));
        order.setPayFee(Calculate.create(order.getPayFee()).add(orderPay.getActualFee()).bd());
        order.setChgFee(BigDecimal.ZERO);
        return orderPay;
    }

    /**
     * Splits useFee into a paid part discFee and a discount part useFee minus discFee. Example:
     * useFee 50, discFee 30, ticketFee 50, needPay 100 give discount 20, actualFee min(30, 80) =
     * 30, payFee 30, and needPay falls to 50. With discFee 0 the whole 50 is discount and
     * actualFee and payFee are 0.
     */
    protected OrderPayVO buildTicketDiscOrderPayVO(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket, BigDecimal discFee) {
        OrderPayVO orderPay = new OrderPayVO();
        orderPay.setPayCode(payMode.getPayCode()).setPayName(payMode.getPayName());
        orderPay.setErpCode(payMode.getErpCode()).setErpName(payMode.getErpName());
        orderPay.setPayTime(DateTimes.Date.now());
        orderPay.setOrderNo(order.getOrderNo());
        orderPay.setRemark(req.getRemark());
        this.setOrderPayPayIdx(order, orderPay);
        orderPay.setPayCard(ticket.getTicketNo());
        orderPay.setAuthCode(ticket.getTicketNo());
        orderPay.setPayReq(ticket.getPayReq());
        orderPay.setPaySeq(ticket.getPaySeq());
        orderPay.setVerifyToken(ticket.getVerifyToken());
        if (StrKit.notEquals(payMode.getParam("pay_not_return"), "Y")) {
            orderPay.setSaleRevoke(true);
        }

        orderPay.setPrePayFee(Calculate.create(ticket.getTicketFee()).bd());
        orderPay.setPreActualFee(Calculate.create(ticket.getUseFee()).bd());
        BigDecimal payDiscFee = Calculate.create(ticket.getUseFee()).sub(discFee).bd();
        orderPay.setTotalFee(Calculate.create(order.getNeedPay()).bd());
        // The paid part is capped at what is owed once the discount has been taken out.
        orderPay.setActualFee(MathUtil.min(discFee, Calculate.create(order.getNeedPay()).sub(payDiscFee).bd()));
        orderPay.setDiscFee(payDiscFee);
        orderPay.setChangeFee(BigDecimal.ZERO);
        // A zero paid part records payFee as zero rather than the face value minus the discount.
        orderPay.setPayFee(MathUtil.eq(discFee, BigDecimal.ZERO) ? BigDecimal.ZERO : Calculate.create(ticket.getTicketFee()).sub(payDiscFee).bd());
        order.setDiscFee(Calculate.create(order.getDiscFee()).add(orderPay.getDiscFee()).bd());
        order.setPayFee(Calculate.create(order.getPayFee()).add(orderPay.getActualFee()).bd());
        // needPay drops by both the paid and the discount part; totalFee and actualFee read it
        // above, before this change, so those lines must stay first.
        order.setNeedPay(Calculate.create(order.getNeedPay()).sub(orderPay.getActualFee()).sub(orderPay.getDiscFee()).bd());
        // The order's actual amount shrinks by the discount share only.
        order.setActualFee(Calculate.create(order.getActualFee()).sub(payDiscFee).bd());
        order.setChgFee(BigDecimal.ZERO);
        return orderPay;
    }

  /**
   * Keeps saleFee as the paid amount, so only useFee above saleFee becomes discount.
   */
  protected OrderPayVO turnPartDisc(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket) {
    return this.turnDisc(payMode, order, req, ticket, ticket.getSaleFee());
  }

  /**
   * Passes zero, so the ticket's whole useFee becomes discount and nothing is booked as paid.
   */
  protected OrderPayVO turnAllDisc(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket) {
    return this.turnDisc(payMode, order, req, ticket, BigDecimal.ZERO);
  }

  /**
   * Shares the discount over order lines under promotion type "13". With no verified SKUs it
   * spreads the line's discount fee over the whole order. Otherwise it spreads the line's discount
   * fee only over the verified line numbers.
   */
  protected OrderPayVO turnDisc(PayModeVO payMode, OrderVO order, PayReq req, TicketVO ticket, BigDecimal discFee) {
    // The pay must be built first: its discFee, already added to the order, is the amount handed
    // to the promotion service to share.
    OrderPayVO orderPay = this.buildTicketDiscOrderPayVO(payMode, order, req, ticket, discFee);
    if (Lists.isEmpty(ticket.getVerifiedSkuList())) {
      Services.getInstance().getPromotionService().discFeeShareByPromotionType(order, orderPay.getDiscFee(), "13", "0", null, orderPay);
    } else {
      // Line numbers are joined as in buildTicketOrderPayVO; this call also receives the ticket
      // number, unlike the whole-order call above.
      StringJoiner joiner = new StringJoiner(",");

      for (UseTicketPluSkuVO useTicketPluSkuVO : ticket.getVerifiedSkuList()) {
        joiner.add(String.valueOf(useTicketPluSkuVO.getLineNum()));
      }

      Services.getInstance().getPromotionService().discFeeShareByPromotionTypeAndDiscBill(order, orderPay.getDiscFee(), ticket.getTicketNo(), "13", "5", joiner.toString(), orderPay);
    }

    return orderPay;
  }
}
