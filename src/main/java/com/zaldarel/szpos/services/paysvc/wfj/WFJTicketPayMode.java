/*
 * Pays with a ticket code by sending one card request through the WFJProxy API and mapping its
 * success flag to a payment result. pay fills a CardPayReq with the requested amount, fixed values
 * for sqfh and comCode, and a time-based sequence number. When a store mapping of type "WFJ"
 * exists, its business org code is added as the store number. It then attaches one PayCardVO
 * holding the auth code and the amount. Revoke does nothing, and query, refund and refund query
 * always return failures.
 */
package com.zaldarel.szpos.services.paysvc.wfj;

import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.StoreMapVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.AbstractPayMode;
import com.zaldarel.szpos.services.paysvc.Pay;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.tripartite.wfj.WFJProxy;
import com.zaldarel.szpos.services.tripartite.wfj.req.CardPayReq;
import com.zaldarel.szpos.services.tripartite.wfj.req.vo.PayCardVO;
import com.zaldarel.szpos.services.tripartite.wfj.res.WFJResult;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Pay(payCode = "26")
public class WFJTicketPayMode extends AbstractPayMode {

    private static final Logger log = LoggerFactory.getLogger(WFJTicketPayMode.class);

    @Override
    public PayResult pay(PayModeVO payMode, OrderVO order, PayReq req) {
        CardPayReq payReq = new CardPayReq();
        payReq.setYsje(req.getTotalFee());
        payReq.setSqfh("W");
        payReq.setComCode("0352250");//商城编号
        // The sequence number is the current time in milliseconds as a string, not a value taken
        // from the order.
        payReq.setSeqNo(String.valueOf(System.currentTimeMillis()));
        StoreMapVO wfj = Services.getInstance().getStoreService().getStoreMapByType("WFJ");
        // Without a mapping the store number stays unset and the request is still sent.
        if (Objects.nonNull(wfj)) payReq.setStoreNo(wfj.getBusinessOrgCode());
        PayCardVO card = new PayCardVO().setHdkh(req.getAuthCode()).setXfe(req.getTotalFee());
        payReq.addPayCard(card);
        WFJResult result = WFJProxy.newWFJApi().execute(payReq);

        // On success one OrderPayVO is built from the original request. Otherwise the API message
        // becomes the failure reason.
        if (result.isSuccess()) {
            OrderPayVO payVO = this.buildOrderPayVO(payMode, order, req);
            return this.paySuccessResult(order, payVO);
        }
        return payFailResult(order, result.getMessage());
    }

    @Override
    public void revoke(PayModeVO payMode, OrderPayVO orderPay, OrderVO order) {

    }

    @Override
    public PayResult payQuery(PayModeVO payMode, OrderVO order, String tradeNo) {
        return this.payFailResult(order, "王府井券不支持交易查询");
    }

    @Override
    public RefResult refund(PayModeVO payMode, OrderVO order, RefReq req) {
        return this.refundFailResult(order, "王府井券不支持退款");
    }

    @Override
    public RefResult refundQuery(PayModeVO payMode, OrderVO order, String tradeNo) {
        return this.refundFailResult(order, "王府井券不支持退款查询");
    }
}
