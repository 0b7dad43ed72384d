/*
 * Pays from a member's change wallet (pay code "08") by sending a pay transaction to the CRM
 * proxy. pay rejects orders without a member, and devices whose crmVendor setting is not
 * "hxtxcrm". It then fills a PayTransReq from the order, device settings, app state and cashier.
 * On success it builds a pay line tied to the member and takes the new balance from the CRM reply.
 * Query, refund and refund query each return a fixed "F" status with a message.
 */
package com.zaldarel.szpos.services.paysvc.chg;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.hxtx.CrmProxy;
import com.zaldarel.szpos.services.crm.hxtx.obj.Result;
import com.zaldarel.szpos.services.crm.hxtx.obj.req.PayTransReq;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PayTransRes;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "08")
public class ChgPayMode extends AbstractPayMode {
    private static final Logger log = LoggerFactory.getLogger(ChgPayMode.class);
    /**
     * Compared with the device's crmVendor setting; any other vendor makes pay fail before any
     * request is built.
     */
    private static final String CHG_CRM = "hxtxcrm";


    @Override
    public PayResult pay(PayModeVO payModeVO, OrderVO orderVO, PayReq payReq) {
        if (Objects.isNull(orderVO.getVipVO())){
            return payFailResult(orderVO, "零钱包支付必须登录会员");
        }
        if(StrKit.notEquals(CHG_CRM, Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"))){
            return payFailResult(orderVO, "当前接入的CRM系统, 暂不支持零钱包支付！");
        }
        PayTransReq payTransReq = new PayTransReq();
        payTransReq.setRandomNo(Randoms.getRandomNum(2));
        payTransReq.setUserCode(Services.getInstance().getDeviceService().getDevConf().getConf("hxtxUserCode"));
        payTransReq.setOrgCode(AppLife.getInstance().getOrgCode());
        payTransReq.setSaleNo(orderVO.getOrderNo());
        payTransReq.setXsDate(DateTimes.String.now());
        payTransReq.setTranType("1"); //零钱包支付
        // The serial number is the position this payment will take in the order's pay list: 1 when
        // Lists.isEmpty reports it empty, otherwise size plus one, so 2 earlier payments give "3".
        payTransReq.setSerialNo(Integer.valueOf(Lists.isEmpty(orderVO.getPayList()) ? 1 : orderVO.getPayList().size() + 1).toString());
        payTransReq.setPosNo(AppLife.getInstance().getPosNo());
        payTransReq.setCardNoType("0");
        payTransReq.setCardNo(orderVO.getVipVO().getCardFaceNo());
        payTransReq.setAccType("0");
        // toPlainString keeps the amount out of exponent notation, so 1E+2 is sent as "100".
        payTransReq.setZfTotal(payReq.getTotalFee().toPlainString());
        payTransReq.setCshCode(AppLife.getInstance().getCasherVO().getCasherCode());
        payTransReq.setCshname(AppLife.getInstance().getCasherVO().getCasherName());
        payTransReq.setRemark("电子零钱包支付");

        // Only the result's success flag decides the outcome; on failure its message goes back to
        // the caller.
        Result res = CrmProxy.newCrmApi().execute(payTransReq);

        if( res.isSuccess() ){
            // The pay line records the member code as its sequence and the card face number as its
            // card, the same pair CashPayMode sets on its change line.
            OrderPayVO orderPayVO = buildOrderPayVO(payModeVO, orderVO, payReq);
            orderPayVO.setPaySeq(orderVO.getVipVO().getVipCode());
            orderPayVO.setPayCard(orderVO.getVipVO().getCardFaceNo());
            // The balance is replaced by the CRM's balanceTotal rather than computed locally, so
            // it follows the CRM after each payment; the cast requires the success data to be a
            // PayTransRes.
            orderVO.getVipVO().setBalance(Calculate.create(((PayTransRes) res.getData()).getBalanceTotal()).bd());
            return paySuccessResult(orderVO, orderPayVO);
        }else {
            return payFailResult(orderVO, res.getMessage());
        }
    }

    @Override
    public PayResult payQuery(PayModeVO payModeVO, OrderVO orderVO, String payNo) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payModeVO, OrderVO orderVO, RefReq refReq) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持退款");
        return builder.build();
    }

    @Override
    public RefResult refundQuery(PayModeVO payModeVO, OrderVO orderVO, String payNo) {
        RefResult.Builder builder = RefResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持退款查询");
        return builder.build();
    }

    @Override
    public void revoke(PayModeVO payModeVO, OrderPayVO orderPayVO, OrderVO orderVO) {
        //不需要实现
    }
}
