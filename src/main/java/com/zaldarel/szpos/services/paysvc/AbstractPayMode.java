/*
 * Builds the payment and refund lines of a POS order and keeps the order's running totals
 * (needPay, payFee, actualFee, discFee, chgFee) in step with each line. It also packages those
 * lines into pay and refund results with status S, F or W. calcPayDisc and smallChargeShare work
 * out the amount to charge: the small rounding remainder set by the pay mode's moling parameters
 * is removed, and for qualifying return orders a pay-mode promotion discount is first applied to a
 * JSON copy of the order. Refund helpers rebuild negated lines from an original line and, for a
 * sale order, strip the product discounts tied to it and to its split child lines. Most builders
 * read the order's current needPay, then mutate the order and append to its payList, so each
 * payIdx comes from the last line appended before it.
 */
package com.zaldarel.szpos.services.paysvc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.orm.db.DscRelatePluDB;
import com.zaldarel.szpos.orm.mapper.DscMainMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.data.PromotionService;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.utils.time.Dates;
import com.zaldarel.szpos.utils.time.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-order state: every helper takes the order and payment line it works on and changes
 * them in place, so the caller's sequence of calls decides the totals each later call sees.
 */
public abstract class AbstractPayMode implements PayMode {

    private static final Logger log = LoggerFactory.getLogger(AbstractPayMode.class);

    /**
     * Field initializer, so each instance fetches the mapper once; it is read only by calcPayDisc
     * to look up active pay-mode promotions.
     */
    DscMainMapper mapper = AppLife.getInstance().getMapper(DscMainMapper.class);

    protected int retryCount = 5;

    protected long delay = 5000;

    /**
     * Returns the amount to charge after the rounding remainder is removed, keeping the request's
     * sign; payReq.getTotalFee() must be non-null because it is negated and passed on directly.
     */
    @Override
    public BigDecimal smallChargeShare(OrderVO orderVO, PayReq payReq) {
        PayModeVO payModeVO = Services.getInstance().getPayService().getPayMode(payReq.getPayCode());

        BigDecimal payFee = payReq.getTotalFee();
        int flag = 0;

        // A negative total marks a refund; the remainder is worked out on the magnitude so
        // round-down and round-up act the same way for both directions.
        if(MathUtil.lt(Calculate.create(payReq.getTotalFee()).bd(), BigDecimal.ZERO)) {
            flag = 1;
            payFee = payReq.getTotalFee().negate();
        }

        // Example: totalFee -12.37 with default one-place round-down gives payFee 12.37, rounded
        // 12.3, remainder 0.07, realPayFee 12.30 and a returned -12.30.
        BigDecimal moLingFeeFloat = calcMoLingFee(payModeVO, payFee);
        BigDecimal realPayFee = Calculate.create(payFee).sub(moLingFeeFloat).bd();
        if (flag == 1) {
            realPayFee = realPayFee.negate();
        }

        return realPayFee;
    }

    /**
     * Returns payFee minus payFee rounded, or zero when share_enabled is anything but Y or
     * moling_type is blank; a positive result is removed from the charge, and a negative one
     * (round-up) adds to it.
     */
    protected BigDecimal calcMoLingFee (PayModeVO payModeVO, BigDecimal payFee) {
        boolean enabledShare = StrKit.notEquals("Y", payModeVO.getParam("share_enabled"));
        String mlType = payModeVO.getParam("moling_type");
        String mlUnit = payModeVO.getParam("moling_unit");
        // moling_unit 2 selects ROUND_UP; any other value, including null, selects ROUND_DOWN.
        boolean roundUp = StrKit.equals(mlUnit, "2");
        if (enabledShare) return BigDecimal.ZERO;
        if (StrKit.isBlank(mlType)) return BigDecimal.ZERO;
        // BigDecimal ROUND_UP and ROUND_DOWN go away from and toward zero, which is why callers
        // pass a non-negative payFee.
        int roundMode = roundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN;

        // Places kept after rounding: type 1 removes nothing, 3 keeps four places, 4 keeps none,
        // and any other non-blank type keeps the default of one.
        int point = 1;

        switch (mlType) {
            case "1":
                return BigDecimal.ZERO;
            case "3":
                point = 4;
                break;
            case "4":
                point = 0;
                break;
        }

        // Example with type 4: 12.37 rounded down gives 12 and a remainder of 0.37; rounded up it
        // gives 13 and a remainder of -0.63.
        BigDecimal wholePayFee = Calculate.create(payFee).bd(roundMode,  point);
        BigDecimal realFee = Calculate.create(payFee).sub(wholePayFee).bd();

        // A zero remainder of any scale is returned as BigDecimal.ZERO.
        if (MathUtil.eq(realFee, BigDecimal.ZERO)) {
            return BigDecimal.ZERO;
        }
        return realFee;
    }

    /**
     * 构建支付行对象， 同时修改订单的支付金额信息
     * @param payModeVO
     * @param orderVO
     * @param payReq
     * @return
     */
    public OrderPayVO buildOrderPayVO(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq, BigDecimal prePayDisc, String discBillNo) {
        // The new line takes its codes and names from the pay mode; payFee is the tendered amount
        // and totalFee is the order's outstanding needPay before this payment.
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(payModeVO.getPayCode()).setPayName(payModeVO.getPayName());
        orderPayVO.setErpCode(payModeVO.getErpCode()).setErpName(payModeVO.getErpName());
        orderPayVO.setPayFee(Calculate.create(payReq.getTotalFee()).bd());
        orderPayVO.setTotalFee(Calculate.create(orderVO.getNeedPay()).bd());
        orderPayVO.setChangeFee(BigDecimal.ZERO);
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(orderVO.getOrderNo());
        orderPayVO.setRemark(payReq.getRemark());
        // 设置支付行索引号
        this.setOrderPayPayIdx(orderVO, orderPayVO);
        // Overpayment check. Example: needPay 95 and tender 100 give chgFee 5 and add 100 to the
        // order's paid total; a tender of 60 gives chgFee -35.
        BigDecimal chgFee = Calculate.create(payReq.getTotalFee()).sub(orderVO.getNeedPay()).bd();
        BigDecimal payFee = Calculate.create(orderVO.getPayFee()).add(payReq.getTotalFee()).bd();
        boolean needChange = MathUtil.mt(chgFee, BigDecimal.ZERO);
        boolean ignoreChange = StrKit.equals("01", payModeVO.getTypeCode());

        // 判断是否需要找零
        orderPayVO.setChangeFee(needChange && ignoreChange ? chgFee : BigDecimal.ZERO);

        // 预付折扣
        // 1. 根据prePayDisc 处理预付折扣
        orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getPayFee()).bd());
        // The counted amount cannot exceed what was outstanding. With needPay 95 and tender 100 it
        // is min(95, 100-5) for type 01, or min(95, 100) for other types; both give 95.
        orderPayVO.setPreActualFee(MathUtil.min(orderPayVO.getTotalFee(), Calculate.create(orderPayVO.getPayFee()).sub(orderPayVO.getChangeFee()).bd()));
        // saleRevoke is set unless the pay mode has pay_not_return = Y.
        if(StrKit.notEquals(payModeVO.getParam("pay_not_return"),"Y")){
            orderPayVO.setSaleRevoke(true);
        }

        // 计算 扣减实收 剩余应收
        orderVO.setChgFee(needChange && ignoreChange ? chgFee : BigDecimal.ZERO);

        // Remaining balance is never negative. Example: needPay 95 and tender 60 leave 35; tender
        // 100 leaves 0.
        orderVO.setNeedPay(MathUtil.max(BigDecimal.ZERO,chgFee.negate()));
        // Type 01 adds the full tender to the order's payFee; other types stop at the order's
        // actualFee.
        orderVO.setPayFee(ignoreChange ? payFee : MathUtil.min(orderVO.getActualFee(),payFee));

        // turnDisc = Y turns the whole counted amount of this payment into an order discount.
        // turnDisc = P with a positive prePayDisc adds that discount on top of the payment. Any
        // other value leaves the line as plain money.
        String payOrderTurnDisc = payModeVO.getParam("turnDisc");
        if (StrKit.equals(payOrderTurnDisc, "Y")){
            // Zeroing payFee after setting discFee means the actualFee worked out at the end no
            // longer counts the tendered money as paid.
            orderPayVO.setDiscFee(MathUtil.min(orderPayVO.getTotalFee(), Calculate.create(orderPayVO.getPayFee()).sub(orderPayVO.getChangeFee()).bd()));
            orderPayVO.setPayFee(BigDecimal.ZERO);

            // 将折扣费用按照比例进行分摊
            if (StrKit.isNotEmpty(discBillNo)) {
                // The discount is spread over the products with type code 13: by promotion bill
                // when discBillNo is present, otherwise by type alone, and the line is passed
                // along with it.
                Services.getInstance().getPromotionService().discFeeShareByPromotionType(orderVO, orderPayVO.getDiscFee(),
                        "13", "5", discBillNo, orderPayVO);
            } else {
                Services.getInstance().getPromotionService().discFeeShareOnType(orderVO, orderPayVO.getDiscFee(), "13", orderPayVO);
            }
            // The converted amount moves from paid money to discount: order discFee rises while
            // payFee and actualFee fall by the same amount.
            orderVO.setDiscFee(Calculate.create(orderVO.getDiscFee()).add(orderPayVO.getDiscFee()).bd());
            orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).sub(orderPayVO.getDiscFee()).bd());
            orderVO.setActualFee(Calculate.create(orderVO.getActualFee()).sub(orderPayVO.getDiscFee()).bd());
        } else if (StrKit.equals(payOrderTurnDisc, "P") && MathUtil.mt(prePayDisc, BigDecimal.ZERO)) {
            // Example: tender 90 with prePayDisc 10 gives prePayFee 100, and preActualFee is that
            // value capped at the line's totalFee.
            orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getPayFee()).add(prePayDisc).bd());
            orderPayVO.setPreActualFee(MathUtil.min(orderPayVO.getTotalFee(), orderPayVO.getPrePayFee()));
            orderPayVO.setTotalFee(Calculate.create(orderVO.getNeedPay()).bd());
            orderPayVO.setDiscFee(prePayDisc);
            orderPayVO.setChangeFee(BigDecimal.ZERO);
            // 将折扣费用按照比例进行分摊
            if (StrKit.isNotEmpty(discBillNo)) {
                Services.getInstance().getPromotionService().discFeeShareByPromotionType(orderVO, orderPayVO.getDiscFee(),
                        "13", "5", discBillNo, orderPayVO);
            } else {
                Services.getInstance().getPromotionService().discFeeShareOnType(orderVO, orderPayVO.getDiscFee(), "13", orderPayVO);
            }
            orderVO.setDiscFee(Calculate.create(orderVO.getDiscFee()).add(orderPayVO.getDiscFee()).bd());
            orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).add(orderPayVO.getActualFee()).bd());
            orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).sub(orderPayVO.getActualFee()).sub(orderPayVO.getDiscFee()).bd());
            // The order's actualFee drops by the prepaid discount, which is also spread over the
            // products above.
            orderVO.setActualFee(Calculate.create(orderVO.getActualFee()).sub(prePayDisc).bd());
            orderVO.setChgFee(BigDecimal.ZERO);
        }
        // Computed after both branches, so it reflects payFee being zeroed under Y and totalFee
        // being reset under P.
        orderPayVO.setActualFee(MathUtil.min(orderPayVO.getTotalFee(), Calculate.create(orderPayVO.getPayFee()).sub(orderPayVO.getChangeFee()).bd()));

        // Appending is needed before the next payment line is built, because setOrderPayPayIdx
        // numbers from the last entry of payList.
        orderVO.getPayList().add(orderPayVO);
        return orderPayVO;
    }

    /**
     * 构建支付行对象，选用方法
     * @param payModeVO
     * @param orderVO
     * @param payReq
     * @return
     */
    public OrderPayVO buildOrderPayVO(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq) {
        // Passing a zero prePayDisc means the P branch can never apply; a Y turnDisc still
        // converts the payment, shared by type only since discBillNo is null.
        return buildOrderPayVO(payModeVO,orderVO,payReq,BigDecimal.ZERO,null);
    }

    /**
     * 支付成功结果
     * @param order
     * @param orderPayVO
     * @return
     */
    public PayResult paySuccessResult(OrderVO order, OrderPayVO orderPayVO) {
        // Single-line success: the reported total is the line's actualFee, not the tendered
        // payFee, and change and discount come from the same line.
        PayResult.Builder result = PayResult.builder();
        result.setChgFee(orderPayVO.getChangeFee());
        result.setDiscFee(orderPayVO.getDiscFee());
        result.setMsg("支付成功").setStatus("S");
        result.setOrder(order);
        result.addPlayVO(orderPayVO);
        result.setTotalFee(orderPayVO.getActualFee());
        return result.build();
    }

    /**
     * 批量支付成功
     * @param order
     * @param payList
     * @return
     */
    public PayResult paySuccessResult(OrderVO order, List<OrderPayVO> payList) {
        // The Calculate instances are used as running sums through add; an empty payList yields
        // zero for all three totals.
        PayResult.Builder result = PayResult.builder();
        Calculate chgFee = Calculate.create(0);
        Calculate discFee = Calculate.create(0);
        Calculate totalFee = Calculate.create(0);
        for (OrderPayVO orderPayVO : payList) {
            chgFee.add(orderPayVO.getChangeFee());
            discFee.add(orderPayVO.getDiscFee());
            totalFee.add(orderPayVO.getActualFee());
            result.addPlayVO(orderPayVO);
        }
        result.setChgFee(chgFee.bd());
        result.setDiscFee(discFee.bd());
        result.setTotalFee(totalFee.bd());
        result.setMsg("支付成功").setStatus("S");
        result.setOrder(order);
        return result.build();
    }

    /**
     * 支付失败结果
     * @param order
     * @param msg
     * @return
     */
    public PayResult payFailResult(OrderVO order, String msg) {
        // A failure result carries only the message, status F and the order, with no amounts or
        // lines.
        PayResult.Builder result = PayResult.builder();
        result.setMsg(msg).setStatus("F");
        result.setOrder(order);
        return result.build();
    }

    /**
     * 支付等待结果
     * @param order
     * @param msg
     * @param payReq
     * @param discFee
     * @return
     */
    public PayResult payWaitResult(OrderVO order, String msg, String payReq, BigDecimal discFee) {
        // The wait result reports the order's current needPay as its total and carries payReq as a
        // string for the caller to continue the payment.
        PayResult.Builder result = PayResult.builder();
        result.setMsg(msg).setStatus("W").setPayReq(payReq).setDiscFee(discFee).setTotalFee(order.getNeedPay());
        result.setOrder(order);
        return result.build();
    }

    /**
     * 支付失败结果
     * @param order
     * @return
     */
    public PayResult payFailResult(OrderVO order) {
        // Delegates with a fixed failure message.
        return payFailResult(order, "支付失败");
    }

    /**
     * 组织退款行对象 组织之后需要将修改之后的订单信息返回
     * @param payModeVO
     * @param orderVO
     * @param refReq 必填字段： 退款平台流水，退款金额，退款支付代码
     * @return
     */
    public OrderPayVO buildRefundOrderPayVO(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        // A refund line stores the refund as a negative payFee; totalFee is the order's needPay
        // before the refund is applied.
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(payModeVO.getPayCode()).setPayName(payModeVO.getPayName());
        orderPayVO.setErpCode(payModeVO.getErpCode()).setErpName(payModeVO.getErpName());
        orderPayVO.setPayFee(refReq.getRefundFee().negate());
        orderPayVO.setTotalFee(orderVO.getNeedPay());
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(orderVO.getOrderNo());
        orderPayVO.setRemark(refReq.getRemark());

        // 设置支付行索引号
        this.setOrderPayPayIdx(orderVO, orderPayVO);

        // Sale order (actualFee above zero): the refund reopens the balance. Example: needPay 0,
        // payFee 100 and refund 30 give needPay 30 and payFee 70. In this branch the line is
        // returned without being added to payList.
        if (MathUtil.mt(orderVO.getActualFee(), BigDecimal.ZERO)) {
            orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).add(refReq.getRefundFee()).bd());
            orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).sub(refReq.getRefundFee()).bd());
            orderPayVO.setActualFee(refReq.getRefundFee());

            // The pre-discount fields are the line's discFee plus payFee and plus actualFee
            // respectively.
            orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getDiscFee()).add(orderPayVO.getPayFee()).bd());
            orderPayVO.setPreActualFee(Calculate.create(orderPayVO.getDiscFee()).add(orderPayVO.getActualFee()).bd());
            return orderPayVO;
        }

        // Return order: chgFee below zero means more was refunded than owed. Example: needPay -50
        // and refund 60 give chgFee -10 and needPay 0; refund 30 gives chgFee 20 and needPay -20.
        BigDecimal chgFee = Calculate.create(refReq.getRefundFee().negate()).sub(orderVO.getNeedPay()).bd();
        BigDecimal payFee = Calculate.create(orderVO.getPayFee()).add(refReq.getRefundFee().negate()).bd();
        boolean needChange = MathUtil.lt(chgFee, BigDecimal.ZERO);
        boolean ignoreChange = StrKit.equals("01", payModeVO.getTypeCode());

        // 判断是否需要退款找零
        orderPayVO.setChangeFee(needChange && ignoreChange ? chgFee : BigDecimal.ZERO);

        orderVO.setChgFee(needChange && ignoreChange ? chgFee : BigDecimal.ZERO);
        orderVO.setNeedPay(MathUtil.min(BigDecimal.ZERO, chgFee.negate()));
        // The amounts are negative here, so max keeps non-01 types from refunding past the order's
        // actualFee, mirroring the min used when paying.
        orderVO.setPayFee(ignoreChange ? payFee : MathUtil.max(orderVO.getActualFee(),payFee));
        // Example: totalFee -50, payFee -60 and change -10 give max(-50, -50) = -50.
        orderPayVO.setActualFee(MathUtil.max(orderPayVO.getTotalFee(), Calculate.create(orderPayVO.getPayFee()).sub(orderPayVO.getChangeFee()).bd()));

        orderPayVO.setPrePayFee(Calculate.create(orderPayVO.getDiscFee()).add(orderPayVO.getPayFee()).bd());
        orderPayVO.setPreActualFee(Calculate.create(orderPayVO.getDiscFee()).add(orderPayVO.getActualFee()).bd());

        // Only the return-order path records the refund line on the order.
        orderVO.getPayList().add(orderPayVO);
        return orderPayVO;
    }

    /**
     * 退款成功结果
     * @param order
     * @param req
     * @param orderPayVO
     * @return
     */
    public RefResult refundSuccessResult(OrderVO order, RefReq req, OrderPayVO orderPayVO) {
        // The second setRefundFee call supplies the line's actualFee after the request's amount.
        RefResult.Builder result = RefResult.builder();
        result.setOrderVO(order);
        result.setRefundFee(req.getRefundFee());
        result.setRefundFee(orderPayVO.getActualFee());
        result.setMsg("退款成功").setStatus("S").addPlayVO(orderPayVO);
        return result.build();
    }

    /**
     * 批量退款成功结果
     * @param order  订单数据
     * @param payList 退款的支付行集合
     * @return
     */
    public RefResult refundSuccessResult(OrderVO order, List<OrderPayVO> payList) {
        // Reports the sum of the lines' actualFee, which is zero for an empty list.
        Calculate refFee = Calculate.create(0);
        RefResult.Builder result = RefResult.builder();
        result.setMsg("退款成功").setStatus("S");
        result.setOrderVO(order);
        for (OrderPayVO orderPayVO : payList) {
            refFee.add(orderPayVO.getActualFee());
            result.addPlayVO(orderPayVO);
        }
        result.setRefundFee(refFee.bd());
        return result.build();
    }

    /**
     * 退款成功结果
     * @param order
     * @param orderPayVO
     * @return
     */
    public RefResult refundSuccessResult(OrderVO order, OrderPayVO orderPayVO) {
        // Same as the request-based overload, but takes the refund amount only from the line.
        RefResult.Builder result = RefResult.builder();
        result.setOrderVO(order);
        result.setRefundFee(orderPayVO.getActualFee());
        result.setMsg("退款成功").setStatus("S").addPlayVO(orderPayVO);
        return result.build();
    }

    /**
     * 退款失败结果
     * @param order
     * @param msg
     * @return
     */
    public RefResult refundFailResult(OrderVO order, String msg) {
        // The order is attached even on failure so the caller keeps the state it had.
        RefResult.Builder result = RefResult.builder();
        result.setOrderVO(order);
        result.setMsg(msg).setStatus("F");
        if (StrKit.isNotBlank(msg)) {
            result.setMsg(msg);
        }
        return result.build();
    }

    /**
     * 退款失败结果
     * @param order
     * @return
     */
    public RefResult refundFailResult(OrderVO order) {
        // Delegates with a fixed failure message.
        return refundFailResult(order,"退款失败");
    }

    /**
     * Returns the amount to charge, the rounding remainder, any pay-mode promotion discount and
     * the order those figures apply to. The promotion path runs only when enabledPayModePromotion
     * is Y, no payment has been made yet, the order's transType is T, and the pay code is neither
     * 06 nor 19 under a powercrm or szcrm CRM vendor. In every other case only the rounding
     * remainder is removed.
     */
    @Override
    public PayDiscVO calcPayDisc(OrderVO orderVO, PayReq payReq) {
        PayDiscVO result = new PayDiscVO();
        DevConfVO devConfVO = Services.getInstance().getDeviceService().getDevConf();

        boolean enabledPayModePromotion = "Y".equals(devConfVO.getConf("enabledPayModePromotion"));

        boolean payListEmpty = Lists.isEmpty(orderVO.getPayList());

        boolean crmFlag = StrKit.equals("powercrm", devConfVO.getConf("crmVendor")) ||
                StrKit.equals("szcrm", devConfVO.getConf("crmVendor"));

        boolean payCodeFlag = StrKit.equals(payReq.getPayCode(), "06") || StrKit.equals(payReq.getPayCode(), "19");

        boolean returnOrder = StrKit.equals(orderVO.getTransType(), "T");

        result.setDiscFee(BigDecimal.ZERO);
        // Before any payment the base is the order's actualFee; afterwards it is the remaining
        // needPay. The early return below replaces this with the rounded request amount.
        result.setPayFee(payListEmpty ? orderVO.getActualFee() : orderVO.getNeedPay());
        result.setMoLingFee(BigDecimal.ZERO);
        result.setOrderVO(orderVO);
        if (!enabledPayModePromotion || !payListEmpty
                || ((crmFlag && (payCodeFlag)))
                || !returnOrder
        ) {
            result.setPayFee(smallChargeShare(orderVO, payReq));
            // Example: needPay 12.37 and a rounded charge of 12.30 give moLingFee 0.07.
            result.setMoLingFee(Calculate.create(orderVO.getNeedPay()).sub(result.getPayFee()).bd());
            return result;
        }
        try {
            Calculate discFee = Calculate.create(0);
            // The codes of every product line, with duplicates kept, become the filters for the
            // promotion query.
            List<String> pluCodes = orderVO.getProductList().stream().map(OrderPluSkuVO::getPluCode).collect(Collectors.toList());
            List<String> clsCodes = orderVO.getProductList().stream().map(OrderPluSkuVO::getClsCode).collect(Collectors.toList());
            List<String> brandCodes = orderVO.getProductList().stream().map(OrderPluSkuVO::getBrandCode).collect(Collectors.toList());
            List<String> supplierCodes = orderVO.getProductList().stream().map(OrderPluSkuVO::getSupplierCode).collect(Collectors.toList());

            // Active promotions are matched by pay code, product, class, brand and supplier codes,
            // together with today's date, weekday, day of month and the current time.
            List<DscMainDB> payModeDscMainList = mapper.getActivePayModeDscMain
                    (
                            payReq.getPayCode(), pluCodes, clsCodes, brandCodes, supplierCodes,
                            Dates.Date.today().getTime(), Dates.weekday(), Dates.monthday(), Times.nowToSeconds()
                    );

            if (Lists.isEmpty(payModeDscMainList)) {
                result.setPayFee(smallChargeShare(orderVO, payReq));
                result.setMoLingFee(Calculate.create(orderVO.getNeedPay()).sub(result.getPayFee()).bd());
                return result;
            }
            // A JSON round trip gives a deep copy, so the discounts below change only copyOrder
            // and its products, never the caller's orderVO; the copy is returned in the result.
            OrderVO copyOrder = JSON.parseObject(JSON.toJSONString(orderVO), OrderVO.class);

            PromotionService promotionService = Services.getInstance().getPromotionService();
            boolean returnSaleOrder = StrKit.isNotEmpty(orderVO.getSourceOrderNo());
            for (OrderPluSkuVO pluSkuVO : copyOrder.getProductList()) {
                // True when the line's quantity is negative, that is zero is more than pluCnt.
                boolean productAmtFlag = MathUtil.mt(BigDecimal.ZERO, pluSkuVO.getPluCnt());
                // A line is skipped only when the order is not type T, it has a source order
                // number and the line's quantity is negative.
                if (!(returnOrder || (!returnSaleOrder || !productAmtFlag)))
                    continue;

                // These hold the first matching promotion for this product line; the loop over
                // promotions stops as soon as one matches.
                String discBillNo = "";
                boolean additionalDiscount = false;
                DscPluDB discPluDB = null;
                for (DscMainDB dscMain : payModeDscMainList) {
                    List<String> relatePluList = new ArrayList<>();
                    if (Lists.isNotEmpty(dscMain.getDscRelatePluList()))
                        relatePluList = dscMain.getDscRelatePluList().stream().map(DscRelatePluDB::getPluId).map(Object::toString).collect(Collectors.toList());
                    // Related product ids are compared as strings against the line's pluId, and a
                    // listed product is excluded from that promotion.
                    if (relatePluList.contains(pluSkuVO.getPluId())) continue;
                    if (!checkCustomAvailable(dscMain, orderVO.getVipVO())) continue;

                    List<DscPluDB> dscPluList = dscMain.getDscPluList();
                    // 促销单没有商品范围时停止匹配
                    if (Lists.isEmpty(dscPluList)) break;

                    // Range types: 01 matches on product code, 03 on class, 05 on brand, 06 on
                    // supplier, and 07 matches any product. The loop does not break, so the last
                    // matching entry in the range is used.
                    for (DscPluDB dscPluDB : dscPluList) {
                        if ((StrKit.equals(pluSkuVO.getPluCode(), dscPluDB.getPluCode()) && StrKit.equals("01", dscPluDB.getPluType())) ||
                                (StrKit.equals(pluSkuVO.getClsCode(), dscPluDB.getPluCode()) && StrKit.equals("03", dscPluDB.getPluType())) ||
                                (StrKit.equals(pluSkuVO.getBrandCode(), dscPluDB.getPluCode()) && StrKit.equals("05", dscPluDB.getPluType())) ||
                                (StrKit.equals(pluSkuVO.getSupplierCode(), dscPluDB.getPluCode()) && StrKit.equals("06", dscPluDB.getPluType())) ||
                                StrKit.equals("07", dscPluDB.getPluType())) {
                            discPluDB = dscPluDB;
                        }
                    }
                    if (discPluDB != null) {
                        additionalDiscount = isAdditionalDiscount(dscMain);
                        discBillNo = dscMain.getDscBillno();
                        break;
                    }
                }
                // A dscMode of 00 gives a fixed price rounded to amount precision. Any other mode
                // applies dscRate as a percent to salePrice for an additional discount, or to the
                // list price otherwise. Example: price 20 and rate 85 give 17.
                if (discPluDB != null) {
                    BigDecimal disPrice = null;
                    if (StrKit.equals(discPluDB.getDscMode(), "00")) {
                        disPrice = Calculate.create(discPluDB.getDscPrice()).bd(AppLife.getInstance().getAmountCot());
                    } else {
                        if (additionalDiscount) {
                            disPrice = Calculate.create(pluSkuVO.getSalePrice()).mul(discPluDB.getDscRate()).div(100, 8).bd();
                        } else {
                            disPrice = Calculate.create(pluSkuVO.getPrice()).mul(discPluDB.getDscRate()).div(100, 8).bd();
                        }
                    }

                    List<OrderPluSkuDiscVO> discVOS = pluSkuVO.getProductDiscList();
                    // A promotion price is applied when the line has no earlier discounts, or when
                    // its current sale price is still above the promotion price in magnitude.
                    boolean useNormalCondition = Lists.isEmpty(discVOS) && disPrice != null;
                    boolean useKuQuanCondition = disPrice != null && Lists.isNotEmpty(discVOS) && MathUtil.mt(Calculate.create(pluSkuVO.getSalePrice()).abs().bd(), Calculate.create(disPrice).abs().bd());
                    if (useNormalCondition || useKuQuanCondition) {
                        // Example: quantity -2 and discounted price 17 give disFee -34; with
                        // actualFee -40 the discount payDisFee is -6.
                        BigDecimal disFee = Calculate.create(disPrice).mul(pluSkuVO.getPluCnt()).bd(AppLife.getInstance().getAmountCot());
                        BigDecimal payDisFee = Calculate.create(pluSkuVO.getActualFee()).sub(disFee).bd(AppLife.getInstance().getAmountCot());

                        discFee.add(payDisFee);
                        // The copy's discFee grows by the discount while its needPay and actualFee
                        // shrink by the same amount, each rounded to amount precision.
                        copyOrder.setDiscFee(Calculate.create(copyOrder.getDiscFee()).add(payDisFee).bd(AppLife.getInstance().getAmountCot()));
                        copyOrder.setNeedPay(Calculate.create(copyOrder.getNeedPay()).sub(payDisFee).bd(AppLife.getInstance().getAmountCot()));
                        copyOrder.setActualFee(Calculate.create(copyOrder.getActualFee()).sub(payDisFee).bd(AppLife.getInstance().getAmountCot()));

                        // A negative-quantity line gets a type 18 discount record of its own, and
                        // its discFee, actualFee and salePrice are updated directly. Example:
                        // actualFee -40 becomes -34, so salePrice becomes -34 / -2 = 17.
                        if (productAmtFlag) {
                            OrderPluSkuDiscVO orderPluSkuDiscVO = OrderPluSkuDiscVO.builder()
                                    .orderNo(orderVO.getOrderNo())
                                    .pageNum(1)
                                    .lineNum(pluSkuVO.getLineNum())
                                    .pluId(pluSkuVO.getPluId())
                                    .pluCode(pluSkuVO.getPluCode())
                                    .barCode(pluSkuVO.getBarCode())
                                    .pluName(pluSkuVO.getPluName())
                                    .time(pluSkuVO.getSaleTime())
                                    .pluType(pluSkuVO.getPluType())
                                    .time(pluSkuVO.getSaleTime())
                                    .discType("18")
                                    .discBillNo(discBillNo)
                                    .time(DateTimes.Date.now())
                                    .discFee(payDisFee).build();
                            pluSkuVO.setDiscFee(Calculate.create(pluSkuVO.getDiscFee()).add(payDisFee).bd());
                            pluSkuVO.setActualFee(Calculate.create(pluSkuVO.getActualFee()).sub(payDisFee).bd());
                            pluSkuVO.setSalePrice(Calculate.create(pluSkuVO.getActualFee()).div(pluSkuVO.getPluCnt(), 8).bd(AppLife.getInstance().getPriceCot()));
                            pluSkuVO.addPluDisc(orderPluSkuDiscVO);
                        } else {
                            // For other lines the discount is spread through the promotion service
                            // on the copy, by bill number with type 18 and the line number.
                            promotionService.discFeeShareByPromotionTypeAndDiscBill(copyOrder, payDisFee, discBillNo, "18", "4", String.valueOf(pluSkuVO.getLineNum()), null);
                        }
                    }
                }
            }
            // This changes the caller's payReq: its totalFee becomes the discounted needPay before
            // rounding is applied.
            payReq.setTotalFee(copyOrder.getNeedPay());
            BigDecimal payFee = smallChargeShare(copyOrder, payReq);
            result.setPayFee(payFee);
            result.setMoLingFee(Calculate.create(copyOrder.getNeedPay()).sub(result.getPayFee()).bd());
            result.setDiscFee(discFee.bd(AppLife.getInstance().getAmountCot()));
            result.setOrderVO(copyOrder);
        } catch (Exception e) {
            log.error("计算支付方式促销折扣异常", e);
            result.setPayFee(smallChargeShare(orderVO, payReq));
            result.setMoLingFee(Calculate.create(orderVO.getNeedPay()).sub(result.getPayFee()).bd());
        }
        return result;
    }

    /**
     * Reads the additionalDiscount flag from the promotion's JSON dscTerm; a missing or unreadable
     * term, or any exception while reading it, yields false.
     */
    private boolean isAdditionalDiscount(DscMainDB dscMain) {
        boolean result = false;
        String dscTerm = dscMain.getDscTerm();
        try {
            JSONObject jsonObject = JSONObject.parseObject(dscTerm);
            result = StrKit.equals("Y", jsonObject.getString("additionalDiscount"));
        } catch (Exception e) {
            result = false;
        }
        return result;
    }


    /**
     * Flips the sign of the line's total, actual and discount amounts and its quantity. Example:
     * quantity 2 and total 40 become -2 and -40.
     */
    private void transformPrice(OrderPluSkuVO orderPluSkuVO) {
        orderPluSkuVO.setTotalFee(Calculate.create(orderPluSkuVO.getTotalFee()).mul(-1).bd());
        orderPluSkuVO.setActualFee(Calculate.create(orderPluSkuVO.getActualFee()).mul(-1).bd());
        orderPluSkuVO.setDiscFee(Calculate.create(orderPluSkuVO.getDiscFee()).mul(-1).bd());
        orderPluSkuVO.setPluCnt(Calculate.create(orderPluSkuVO.getPluCnt()).mul(-1).bd());
    }

    /**
     * 使用支付方式限制
     *
     * @param payMode
     * @param order
     * @param payReq
     * @return
     */
    @Override
    public Result usePayLimit(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // Each rule returns its own error as soon as it fails; a pay mode with need_vip_login = Y
        // requires a logged-in member with a mobile number.
        if (StrKit.equals("Y", payMode.getParam("need_vip_login"))) {
            if (Objects.isNull(order.getVipVO()) || StrKit.isEmpty(order.getVipVO().getMobile())) {
                return Result.error("该支付方式必须登录会员后才能使用!");
            }
        }
        // With no earlier payments none of the combination rules below can apply.
        if (Lists.isEmpty(order.getPayList())) {
            return Result.success();
        }
        if (Lists.isNotEmpty(order.getExcludePayCodeList()) && order.getExcludePayCodeList().contains(payMode.getPayCode())) {
            return Result.error("使用券后不能使用该支付方式!");
        }
        // useCount limits how many lines of this pay code one order may hold. Example: useCount 2
        // with two such lines already present is refused; 0 means no limit.
        Integer useCount = payMode.getInt("useCount", 0);
        if (useCount > 0 && order.getPayList().stream().filter(p -> StrKit.equals(p.getPayCode(), payMode.getPayCode())).count() >= useCount) {
            return Result.error("已达使用次数上限(" + useCount + "次)，请使用其他支付方式支付!");
        }
        // Starts at 1 when the requested mode is a debtor-customer mode and adds one for each
        // existing debtor line, so two or more in total are refused at the end.
        int containsCustomerFlag = StrKit.isNotEmpty(payMode.getParam("debtorCustomerType")) ? 1 : 0;
        for (OrderPayVO orderPayVO : order.getPayList()) {
            PayModeVO payModeVO = PayService.getInstance().getPayMode(orderPayVO.getPayCode());
            String ineligiblePayRange = payModeVO.getParam("ineligiblePayRange");
            // The exclusion rules of earlier pay modes apply only to sale orders with a positive
            // actualFee.
            if(MathUtil.mt(order.getActualFee(), BigDecimal.ZERO)){
                // Range 1 blocks only the codes found in the earlier mode's ineligiblePayCode
                // string (a substring test); range 0 blocks every further payment after that mode.
                if (StrKit.equals(ineligiblePayRange, "1")) {
                    if (payModeVO.getParam("ineligiblePayCode").contains(payMode.getPayCode())) {
                        log.info("当前订单已经使用了{}, 当前支付方式{}不可用。", payModeVO.getPayName(), payMode.getPayName());
                        return Result.error("使用了"+payModeVO.getPayName()+", 当前支付方式不能使用!");
                    }
                } else if (StrKit.equals(ineligiblePayRange, "0")) {
                    log.info("当前订单已经使用了{}, 其他支付方式不可用。", payModeVO.getPayName());
                    return Result.error("使用了"+payModeVO.getPayName()+", 其他支付方式不可用!");
                }
            }
            if (Objects.nonNull(payModeVO) && StrKit.isNotEmpty(payModeVO.getParam("debtorCustomerType"))) {
                containsCustomerFlag++;
            }
        }
        if(containsCustomerFlag > 1) return Result.error("一笔订单只能使用一笔欠款客户支付方式");
        return Result.success();
    }

    /**
     * 原路退款
     *
     * @param payMode
     * @param order
     * @param originPay 原支付行数据
     * @param refund 原路退款金额(不包含金额)
     * @return
     */
    @Override
    public RefResult originRefund(PayModeVO payMode, OrderVO order, OrderPayVO originPay, BigDecimal refund) {
        // Works out the real refund amount, then fills the request from the original line's
        // sequence, request, card, auth code and chanCode, flags it as an original-route revoke,
        // and hands it to this pay mode's refund.
        BigDecimal realRefund = calcRefundFee(order, originPay, refund);

        RefReq refReq = new RefReq();
        refReq.setPaySeq(originPay.getPaySeq()).setPayCode(payMode.getPayCode()).setPayReq(originPay.getPayReq()).setRefundFee(realRefund).setPayCard(originPay.getPayCard())
                .setAutCode(originPay.getAuthCode()).setPassWord(originPay.getChanCode())
                .setOriRefund(true)
                .setRevoke(true)
                .setOriginOrderPayVO(originPay)
                .setRemark("原路退款");


        return this.refund(payMode, order, refReq);
    }

    /** <h2>原路退款时收银员已经手动退款部分金额时原路退款计算</h2>
     * Description: 如果手动退款部分就用退款金额。否则用全部
     * @return
     */
    public BigDecimal calcRefundFee(OrderVO order, OrderPayVO originPay, BigDecimal refund){
        // Only a refund that, added to refundPayFee, equals the original actualFee (the final
        // refund of that line) is enlarged; a partial refund is returned unchanged. Example:
        // actualFee 100, already refunded 40 and refund 60 complete the line, so 60 plus the
        // line's extra is returned.
        BigDecimal fullRefundFee = refund;
        if (MathUtil.eq(originPay.getActualFee(), Calculate.create(refund).add(originPay.getRefundPayFee()).bd())) {
            // The line's giveFee is added back when positive; on a return order the discount is
            // used net of its already refunded part; otherwise the full discFee is added.
            if (MathUtil.mt(originPay.getGiveFee(), BigDecimal.ZERO)) {
                fullRefundFee = Calculate.create(refund).add(originPay.getGiveFee()).bd();
            } else if (MathUtil.lt(order.getActualFee(),BigDecimal.ZERO)){
                BigDecimal count = BigDecimal.ZERO;
                // Sums the discount magnitudes of this order's lines that point back to originPay
                // through refPayIdx, and writes zero into any of those lines with a null discFee.
                for (OrderPayVO orderPayVO : order.getPayList()) {
                    if (Objects.nonNull(orderPayVO.getRefPayIdx())) {
                        if (orderPayVO.getRefPayIdx().intValue() == originPay.getPayIdx().intValue()) {
                            if (Objects.isNull(orderPayVO.getDiscFee())) {
                                orderPayVO.setDiscFee(BigDecimal.ZERO);
                            }
                            count = Calculate.create(count).add(orderPayVO.getDiscFee().abs()).bd();
                        }
                    }
                }
                fullRefundFee = Calculate.create(refund).add(originPay.getDiscFee()).sub(originPay.getRefundDiscFee()).sub(count).bd();
            } else {
                fullRefundFee = Calculate.create(refund).add(originPay.getDiscFee()).bd();
            }
        }
        return fullRefundFee;
    }

    public OrderPayVO buildOriginRefundOrderPayVO(OrderVO orderVO, OrderPayVO originPay){
        // Delegates with recording enabled, so the refund line is added on the return-order path.
        return this.buildOriginRefundOrderPayVO(orderVO,originPay,true);
    }

    public OrderPayVO buildOriginRefundOrderPayVO(OrderVO orderVO, OrderPayVO originPay,boolean recordOrderPayFlag){
        // The refund line copies the original's codes and negates its pay, actual, pre-discount
        // and discount amounts; change is zero and totalFee is the order's needPay before the
        // refund.
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(originPay.getPayCode()).setPayName(originPay.getPayName());
        orderPayVO.setErpCode(originPay.getErpCode()).setErpName(originPay.getErpName());

        // 用订单行反向关联的 支付行信息 退款
        orderPayVO.setPayFee(Calculate.create(originPay.getPayFee()).mul(-1).bd());
        orderPayVO.setActualFee(Calculate.create(originPay.getActualFee()).mul(-1).bd());
        orderPayVO.setPrePayFee(Calculate.create(originPay.getPrePayFee()).mul(-1).bd());
        orderPayVO.setPreActualFee(Calculate.create(originPay.getPreActualFee()).mul(-1).bd());
        orderPayVO.setDiscFee(Calculate.create(originPay.getDiscFee()).mul(-1).bd());
        orderPayVO.setChangeFee(BigDecimal.ZERO);
        orderPayVO.setTotalFee(orderVO.getNeedPay());
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(orderVO.getOrderNo());
        orderPayVO.setRemark("原路退款");
        // 设置支付行索引号
        this.setOrderPayPayIdx(orderVO, orderPayVO);

        // On a sale order, the discount records tied to the original line or to its split children
        // are removed from every product, and each product's discFee and actualFee are restored.
        if(MathUtil.mt(orderVO.getActualFee(),BigDecimal.ZERO)){
            if(!MathUtil.eq(orderPayVO.getDiscFee(),BigDecimal.ZERO)) {
                List<Integer> removePayIdx = new ArrayList<>();
                removePayIdx.add(originPay.getPayIdx());
                if(Lists.isNotEmpty(originPay.getChildPayIdx())) {
                    removePayIdx.addAll(originPay.getChildPayIdx());
                }

                for (OrderPluSkuVO orderPluSkuVO : orderVO.getProductList()) {
                    List<OrderPluSkuDiscVO> removeList = orderPluSkuVO.getProductDiscList().stream().filter(o -> removePayIdx.contains(o.getPayIdx())).collect(Collectors.toList());

                    for (OrderPluSkuDiscVO orderPluSkuDiscVO : removeList) {
                        orderPluSkuVO.setDiscFee(Calculate.create(orderPluSkuVO.getDiscFee()).sub(orderPluSkuDiscVO.getDiscFee()).bd());
                        orderPluSkuVO.setActualFee(Calculate.create(orderPluSkuVO.getActualFee()).add(orderPluSkuDiscVO.getDiscFee()).bd());
                    }
                    // salePrice is recomputed for every product as actualFee / pluCnt, which
                    // requires a non-zero pluCnt on each line.
                    orderPluSkuVO.setSalePrice(Calculate.create(orderPluSkuVO.getActualFee()).div(orderPluSkuVO.getPluCnt(),8).bd(AppLife.getInstance().getPriceCot()));
                    orderPluSkuVO.setProductDiscList(orderPluSkuVO.getProductDiscList().stream().filter(o -> !removePayIdx.contains(o.getPayIdx())).collect(Collectors.toList()));
                }
            }

            // Example: original actual 80 and discount 20 take payFee 80→0, needPay 0→100, discFee
            // 20→0 and actualFee 80→100; this path never appends the line to payList.
            orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).sub(orderPayVO.getActualFee().abs()).bd());
            orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).add(orderPayVO.getActualFee().abs()).add(orderPayVO.getDiscFee().abs()).bd());
            orderVO.setDiscFee(Calculate.create(orderVO.getDiscFee()).sub(orderPayVO.getDiscFee().abs()).bd());
            orderVO.setActualFee(Calculate.create(orderVO.getActualFee()).add(orderPayVO.getDiscFee().abs()).bd());
            return orderPayVO;
        }
        // On a return order the negated amount is added to payFee and subtracted from needPay.
        // Example: needPay -100 and an original actual of 100 give needPay 0 and payFee -100.
        orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).add(orderPayVO.getActualFee()).bd());
        orderVO.setNeedPay(Calculate.create(orderVO.getNeedPay()).sub(orderPayVO.getActualFee()).bd());
        if(recordOrderPayFlag){
            orderVO.getPayList().add(orderPayVO);
        }
        return orderPayVO;
    }

    /**
     * 复制支付行对象
     *
     * @param orderVO
     * @param originPay
     * @return
     */
    public OrderPayVO copyOrderPayVO(OrderVO orderVO, OrderPayVO originPay) {
        // The copy keeps the original's signs, giveFee and payIdx rather than taking a new index,
        // and it is not added to the order.
        OrderPayVO orderPayVO = new OrderPayVO();
        orderPayVO.setPayCode(originPay.getPayCode()).setPayName(originPay.getPayName());
        orderPayVO.setErpCode(originPay.getErpCode()).setErpName(originPay.getErpName());

        orderPayVO.setPayFee(originPay.getPayFee());
        orderPayVO.setActualFee(originPay.getActualFee());
        orderPayVO.setPrePayFee(originPay.getPrePayFee());
        orderPayVO.setPreActualFee(originPay.getPreActualFee());
        orderPayVO.setGiveFee(originPay.getGiveFee());
        orderPayVO.setDiscFee(originPay.getDiscFee());
        orderPayVO.setChangeFee(BigDecimal.ZERO);
        orderPayVO.setTotalFee(orderVO.getNeedPay());
        orderPayVO.setPayTime(DateTimes.Date.now());
        orderPayVO.setOrderNo(orderVO.getOrderNo());
        orderPayVO.setRemark("原路退款");
        orderPayVO.setPayIdx(originPay.getPayIdx());
        return orderPayVO;
    }
    /**
     * 查询原支付行数据
     * @param orderNo 源订单号
     * @param predicate 鉴定条件
     * @return com.zaldarel.szpos.data.vo.OrderPayVO
     */
    public OrderPayVO findSourceOrderPayVO(String orderNo, Predicate<OrderPayVO> predicate){
        // Loads the source order and returns its first line that passes the predicate, or null
        // when none does or the order has no lines.
        List<OrderPayVO> orderPayVOS = Services.getInstance().getOrderService().getOrder(orderNo, "").getPayList();
        if(Lists.isNotEmpty(orderPayVOS)){
            for (OrderPayVO orderPayVO : orderPayVOS) {
                if (predicate.test(orderPayVO)) {
                    return orderPayVO;
                }
            }
        }
        return null;
    }

    private boolean checkCustomAvailable(DscMainDB dscMain, VipVO vipVO) {
        // Scope 1 needs a member with a code, can-discount Y and a level found in vipType. Scope 2
        // needs a plus member with can-discount Y and a plus level found in plusVipType. Any other
        // scope refuses only a member with a code whose joinFullDscStatus is N, and a missing
        // member passes.
        boolean result = true;
        if (StrKit.equals(dscMain.getVipScope(), "1")) {
            if (Objects.isNull(vipVO) || StrKit.isAllBlank(vipVO.getVipCode()) || StrKit.isBlank(dscMain.getVipType())) {
                return false;
            }

            // The level code is searched with its quotes, and a match at position 0 counts as
            // absent. Example: level B in ["A","B"] is found at index 5 and passes.
            if (dscMain.getVipType().indexOf("\"" + vipVO.getVipLevelCode() + "\"") <= 0 || !StrKit.equals(vipVO.getCanDisc(), "Y")) {
                return false;
            }
        } else if (StrKit.equals(dscMain.getVipScope(), "2")) {
            if (Objects.isNull(vipVO) || StrKit.isAllBlank(vipVO.getVipCode()) || StrKit.isBlank(dscMain.getPlusVipType())) {
                return false;
            }

            if (!vipVO.isPlusVip() || !StrKit.equals(vipVO.getCanDisc(), "Y")) {
                return false;
            }

            boolean flag = false;
            for (VipLevelVO vipLevelVO : vipVO.getPlusLevelList()) {
                // One plus level found at an index above 0 is enough to pass.
                if (dscMain.getPlusVipType().indexOf("\"" + vipLevelVO.getVipLevelCode() + "\"") > 0) {
                    flag = true;
                }
            }

            if (!flag) {
                return false;
            }
        } else {
            if (!Objects.isNull(vipVO) && StrKit.isNotBlank(vipVO.getVipCode()) && StrKit.isNotBlank(vipVO.getJoinFullDscStatus())){
                if (StrKit.equals(vipVO.getJoinFullDscStatus(), "N")){
                    return false;
                }
            }
        }
        return result;
    }


    /**
     * 分离 折扣部分金额 当折扣部分金额不为零时生成两笔支付行
     * @param source 源支付行
     * @param payModeVO 主支付方式 取分离金额支付方式 走支付行优惠规则
     * @param payFloat 分离部分金额 正负方向保持不变
     * @return both OrderPayVO
     */
    protected List<OrderPayVO> splitDiscOrderPayVO(OrderPayVO source, PayModeVO payModeVO,BigDecimal payFloat){
        // Defaults the minimum to zero and returns both lines.
        return splitDiscOrderPayVO(source, payModeVO, payFloat, false);
    }

    /**
     * 分离 折扣部分金额 当折扣部分金额不为零时生成两笔支付行
     * @param source 源支付行
     * @param payModeVO 主支付方式 取分离金额支付方式 走支付行优惠规则
     * @param min 原支付行最少的应收金额
     * @param payFloat 可分离部分金额 正负保持一致
     * @return both OrderPayVO
     */
    protected List<OrderPayVO> splitDiscOrderPayVO(OrderPayVO source, PayModeVO payModeVO, BigDecimal min, BigDecimal payFloat){
        // Returns both lines, keeping the given minimum.
        return this.splitDiscOrderPayVO(source, payModeVO, min, payFloat, false);
    }

    /**
     * 分离 折扣部分金额 当折扣部分金额不为零时生成两笔支付行
     * @param source 源支付行
     * @param payModeVO 主支付方式 取分离金额支付方式 走支付行优惠规则
     * @param payFloat 可分离部分金额 正负保持一致
     * @param onlyNew 只返回新生成的支付行
     * @return both OrderPayVO
     */
    protected List<OrderPayVO> splitDiscOrderPayVO(OrderPayVO source, PayModeVO payModeVO,BigDecimal payFloat, boolean onlyNew){
        // Defaults the minimum to zero.
        return this.splitDiscOrderPayVO(source, payModeVO, BigDecimal.ZERO, payFloat, onlyNew);
    }
    /**
     * 分离 折扣部分金额 当折扣部分金额不为零时生成两笔支付行
     * @param source 源支付行
     * @param payModeVO 主支付方式 取分离金额支付方式 走支付行优惠规则
     * @param min 原支付行最少的应收金额
     * @param payFloat 可分离部分金额 正负保持一致
     * @param onlyNew 只返回新生成的支付行
     * @return both OrderPayVO
     */
    protected List<OrderPayVO> splitDiscOrderPayVO(OrderPayVO source, PayModeVO payModeVO, BigDecimal min, BigDecimal payFloat, boolean onlyNew){
        // A zero payFloat returns the unchanged source line, even when onlyNew is set.
        if(MathUtil.eq(payFloat,BigDecimal.ZERO)){
            // 可分离的金额为正好0
            return Lists.newList(source);
        }

        // The separated amount goes to the pay mode named by disc_pay_mode; without one no split
        // is made, and onlyNew then yields an empty list.
        String discPayCode = payModeVO.getParam("disc_pay_mode");
        if(StrKit.isEmpty(discPayCode)){
            // 没有折扣支付方式编码 返回空
            return onlyNew ? Lists.newList() : Lists.newList(source);
        }

        PayModeVO discPayModeVO = Services.getInstance().getPayService().getPayMode(discPayCode);
        if(Objects.isNull(discPayModeVO)){
            // 没有折扣支付方式  返回空
            return onlyNew ? Lists.newList() : Lists.newList(source);
        }
        // 正负号保持一致
        BigDecimal payFee = source.getPayFee();
        BigDecimal actualFee = source.getActualFee();
        BigDecimal prePayFee = source.getPrePayFee();
        BigDecimal preActualFee = source.getPreActualFee();
        // 判断是退款还是收款  正负表示资金往来方向
        if(MathUtil.mtEq(actualFee,BigDecimal.ZERO)){
            // 如果应收为正
            source.setPayFee(MathUtil.max(Calculate.create(payFee).sub(payFloat).bd(), min));
            source.setActualFee(MathUtil.max(Calculate.create(actualFee).sub(payFloat).bd(), min));
            source.setPrePayFee(MathUtil.max(Calculate.create(prePayFee).sub(payFloat).bd(), min));
            source.setPreActualFee(MathUtil.max(Calculate.create(preActualFee).sub(payFloat).bd(), min));
            source.setGiveFee(payFloat);
        }else{
            // 如果应收为负
            source.setPayFee(MathUtil.min(Calculate.create(payFee).sub(payFloat).bd(), Calculate.create(min).bd().negate()));
            source.setActualFee(MathUtil.min(Calculate.create(actualFee).sub(payFloat).bd(), Calculate.create(min).bd().negate()));
            source.setPrePayFee(MathUtil.min(Calculate.create(prePayFee).sub(payFloat).bd(), Calculate.create(min).bd().negate()));
            source.setPreActualFee(MathUtil.min(Calculate.create(preActualFee).sub(payFloat).bd(), Calculate.create(min).bd().negate()));
            source.setGiveFee(payFloat);
        }
        source.setChangeFee(BigDecimal.ZERO);

        OrderPayVO newOrderPay = new OrderPayVO();
        newOrderPay.setPayCode(discPayModeVO.getPayCode()).setPayName(discPayModeVO.getPayName());
        newOrderPay.setErpCode(discPayModeVO.getErpCode()).setErpName(discPayModeVO.getErpName());
        newOrderPay.setPayTime(DateTimes.Date.now());
        newOrderPay.setOrderNo(source.getOrderNo());
        newOrderPay.setRemark(source.getRemark());
        // The new line takes the index right after the source and is registered as its child,
        // which buildOriginRefundOrderPayVO later uses to strip the discounts tied to both lines.
        newOrderPay.setPayIdx(source.getPayIdx() + 1);
        newOrderPay.setPayCard(source.getPayCard());
        newOrderPay.setPayReq(source.getPayReq());
        newOrderPay.setPaySeq(source.getPaySeq());
        // Each new amount is what was taken off the source, so the two lines together still add up
        // to the source's original figures.
        newOrderPay.setPayFee(Calculate.create(payFee).sub(source.getPayFee()).bd());
        newOrderPay.setActualFee(Calculate.create(actualFee).sub(source.getActualFee()).bd());
        newOrderPay.setPrePayFee(Calculate.create(prePayFee).sub(source.getPrePayFee()).bd());
        newOrderPay.setPreActualFee(Calculate.create(preActualFee).sub(source.getPreActualFee()).bd());
        newOrderPay.setChangeFee(BigDecimal.ZERO);
        // totalFee is what remained after the source's reduced actualFee.
        newOrderPay.setTotalFee(Calculate.create(source.getTotalFee()).sub(source.getActualFee()).bd());

        // 设置父子索引号
        source.addChildPayIdx(newOrderPay.getPayIdx());


        // The source is changed in place, and neither line is added to an order's payList here.
        return onlyNew ? Lists.newList(newOrderPay) :  Lists.newList(source, newOrderPay);
    }

    /**
     * The next index is the last appended line's payIdx plus one, whatever order earlier indices
     * have, or 1 for an empty list. Example: indices 1, 2, 4 give 5.
     */
    public void setOrderPayPayIdx(OrderVO orderVO, OrderPayVO orderPayVO){
        if(Lists.isNotEmpty(orderVO.getPayList())){
            orderPayVO.setPayIdx(orderVO.getPayList().get(orderVO.getPayList().size()-1).getPayIdx() + 1);
        }else{
            orderPayVO.setPayIdx(1);
        }
    }
}
