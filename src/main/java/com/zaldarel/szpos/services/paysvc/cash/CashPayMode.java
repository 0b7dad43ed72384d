/*
 * Handles cash payments (pay code "01"): each payment becomes an order pay line and is reported
 * successful. There is one extra path for members who keep their change. calcSaveChgFee works out
 * how much change to keep, and storedChgFee credits it through the CRM. pay then adds it to the
 * paid amount and the member balance and builds a pay line under mode "08". Queries get a fixed
 * "F" status, and refunds succeed locally without a CRM call.
 */
package com.zaldarel.szpos.services.paysvc.cash;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.BigDecimalUtils;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.StrKit;

import java.math.BigDecimal;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "01")
public class CashPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(CashPayMode.class);


    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq req) {
        // All four conditions must hold, including a non-null VIP with a non-empty code, before
        // any CRM call is made; otherwise the cash payment is recorded as is.
        if (req.isSaveChgFlag() && MathUtil.mt(req.getTotalFee(), orderVO.getNeedPay()) && !Objects.isNull(orderVO.getVipVO()) && StrKit.isNotEmpty(orderVO.getVipVO().getVipCode())){
            BigDecimal chgFee = calcSaveChgFee(orderVO, req); //找零金额
            CrmRes<VipVO> chgRes = storedChgFee(orderVO, chgFee);
            // A failed CRM credit fails the whole cash payment with the CRM message, so no pay
            // line is built and payFee is left unchanged.
            if(!chgRes.isSuccess()){
                return payFailResult(orderVO, chgRes.getMsg());
            }else {
                PayModeVO chgMode = PayService.getInstance().getPayMode("08");
                PayReq chgReq = new PayReq();
                // Saved change counts as paid: payFee 50.00 with chgFee 0.45 becomes 50.45, and
                // the member balance below rises by the same 0.45, while the change line carries
                // -0.45.
                orderVO.setPayFee(Calculate.create(orderVO.getPayFee()).add(chgFee).bd());
                chgReq.setTotalFee(chgFee.negate());
                chgReq.setPayCode(chgMode.getPayCode());
                orderVO.getVipVO().setBalance(Calculate.create(chgFee).add(orderVO.getVipVO().getBalance()).bd());
                OrderPayVO chgPayVO = buildOrderPayVO(chgMode, orderVO, chgReq);
                chgPayVO.setPaySeq(orderVO.getVipVO().getVipCode());
                chgPayVO.setPayCard(orderVO.getVipVO().getCardFaceNo());
            }
        }
        return paySuccessResult(orderVO, buildOrderPayVO(payModeVO, orderVO, req));
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String payNo) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支现金交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        return refundSuccessResult(orderVO, refReq, buildRefundOrderPayVO(payModeVO, orderVO, refReq));
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String payNo) {
        return null;
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {
        //此方法不需要实现
    }



    @Override
    public BigDecimal calcSaveChgFee(OrderVO orderVO, PayReq payReq) {
        // Works only when the device setting saveChg equals "Y" and mode "08" has a chg_scope
        // parameter; every other path returns zero.
        if (!StrKit.notEquals(Services.getInstance().getDeviceService().getDevConf().getConf("saveChg"), "Y")){
            String chgScope = Services.getInstance().getPayService().getPayMode("08").getParam("chg_scope");
            if (StrKit.isEmpty(chgScope)){
                return BigDecimal.ZERO;
            }else {
                // Change is measured against the amount due after mode "01" rounds it off, so the
                // rounded-off part is not counted as change.
                BigDecimal mangFee = calcMoLingFee(Services.getInstance().getPayService().getPayMode("01"), orderVO.getNeedPay());
                BigDecimal needPayForCash = Calculate.create(orderVO.getNeedPay()).sub(mangFee).bd();
                if (MathUtil.mt(payReq.getTotalFee(), needPayForCash)){
                    BigDecimal chgMoney;
                    BigDecimal saveChg;     //抹零金额

                    chgMoney = Calculate.create(payReq.getTotalFee()).sub(needPayForCash).bd();
                    // setScale(0, ROUND_DOWN) drops the fraction: with needPayForCash 37.00 and
                    // totalFee 50.45, chgMoney is 13.45 and saveChg is 0.45.
                    saveChg = Calculate.create(chgMoney).sub(chgMoney.setScale(0, BigDecimal.ROUND_DOWN)).bd();
                    // Scope "1" keeps only the fraction (0.45 above), scope "10" adds
                    // getFixedPositionData(chgMoney, 1) to it, and any other scope keeps nothing.
                    switch (chgScope){
                        case "1":return saveChg;
                        case "10":return Calculate.create(BigDecimalUtils.getFixedPositionData(chgMoney, 1)).add(saveChg).bd();
                        default:return BigDecimal.ZERO;
                    }
                }
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * 找零金额存回电子钱包
     */
    private CrmRes<VipVO> storedChgFee(OrderVO orderVO, BigDecimal chgFee){
        return Services.getInstance().getCrmService().chgStoreValue(orderVO, chgFee);
    }
}
