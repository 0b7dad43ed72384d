/*
 * Payment mode for code 05 that records payments and refunds as successful at once, with no
 * outside call and no checks of its own. Pay queries report F, refund queries return null and
 * revoke does nothing.
 */
package com.zaldarel.szpos.services.paysvc.repair;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "05")
public class RepairPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(RepairPayMode.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq payReq) {
        // No code or amount is checked here; whatever payReq holds becomes a successful payment
        // line.
        OrderPayVO orderPayVO = this.buildOrderPayVO(payMode, order, payReq);
        return this.paySuccessResult(order, orderPayVO);
    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String ref) {
        PayResult.Builder builder = PayResult.builder();
        builder.setStatus("F");
        builder.setMsg("暂不支持移动支付补录交易查询");
        return builder.build();
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq payReq) {
        OrderPayVO orderPayVO = this.buildRefundOrderPayVO(payMode, order, payReq);
        return this.refundSuccessResult(order, payReq, orderPayVO);
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String ref) {
        // Returns null rather than a RefResult, so callers get no status object.
        return null;
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPayVO, OrderVO order) {

    }
}
