/*
 * Dispatcher for pay code "24": every operation looks up the trdPayType parameter, builds the
 * matching implementation and forwards the same arguments to it. The choice is made on each call,
 * so a changed parameter applies to the next operation, even within one order. An unknown or
 * missing type makes pay and payQuery return a failed pay result, makes refund and refundQuery
 * return a failed refund result, and makes revoke do nothing.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.PayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.BocomPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.ccb.CcbPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.HyshPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.JsnxPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.mkb.MkbPayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yse.YsePayMode;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.yyf.YyfPayMode;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;

/**
 * 三方支付（支付方式 "24"）：按支付方式参数 trdPayType 交给对应的三方实现
 * （HYSH、CCB、BOCOM、JSNX、YSE、YYF、MKB），每次调用新建实现对象。
 */
@Pay(payCode = "24")
public class TrdPayMode extends AbstractPayMode {

    /**
     * Returns null for an unmatched type so that each caller can build its own failure; matching
     * is case-sensitive, so "ccb" finds nothing.
     */
    private static PayMode trdPay(PayModeVO payMode) {
        String trdPayType = payMode.getParam("trdPayType");
        // A switch on a null String throws NullPointerException, so null is turned into the empty
        // string, which falls through to default.
        switch (trdPayType == null ? "" : trdPayType) {
            case "HYSH":
                return new HyshPayMode();
            case "CCB":
                return new CcbPayMode();
            case "BOCOM":
                return new BocomPayMode();
            case "JSNX":
                return new JsnxPayMode();
            case "YSE":
                return new YsePayMode();
            case "YYF":
                return new YyfPayMode();
            case "MKB":
                return new MkbPayMode();
            default:
                return null;
        }
    }

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        PayMode pay = trdPay(payMode);
        // For example, trdPayType "YSE" sends the call to a new YsePayMode, while a missing
        // trdPayType returns the failure without calling any implementation.
        return pay == null ? payFailResult(order, "未配置三方支付类型") : pay.pay(payMode, order, req);
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String paySeq) {
        PayMode pay = trdPay(payMode);
        return pay == null ? payFailResult(order, "未配置三方支付类型") : pay.payQuery(payMode, order, paySeq);
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        PayMode pay = trdPay(payMode);
        return pay == null ? refundFailResult(order, "未配置三方支付类型") : pay.refund(payMode, order, req);
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String paySeq) {
        PayMode pay = trdPay(payMode);
        return pay == null ? refundFailResult(order, "未配置三方支付类型") : pay.refundQuery(payMode, order, paySeq);
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {
        PayMode pay = trdPay(payMode);
        // There is no result to return, so an unmatched type is skipped silently.
        if (pay != null) {
            pay.revoke(payMode, orderPay, order);
        }
    }
}
