/*
 * No-op implementation of the secondary-display operations. Every overridden method has an empty
 * body, so a call returns at once and changes nothing on any screen. stopTask keeps the interface
 * default. It fits where the rest of the code needs a SecDisplayService object but nothing should
 * be shown.
 */
package com.zaldarel.szpos.secdisplay;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecDisplayServiceDefault implements SecDisplayService {
    /**
     * The logger is named by this tag, not by the class, so any output appears under
     * SecDisplayServiceImpl.
     */
    private final static String TAG = "SecDisplayServiceImpl";
    private final Logger logger = LoggerFactory.getLogger(TAG);
    private boolean init;


    @Override
    public void sendConfig() {

    }

    @Override
    public void stopAPP() {

    }

    @Override
    public void startAPP() {

    }

    @Override
    public void sendCart(CartInfoVo cart) {
    }

    @Override
    public void sendOrderInfo(OrderVO order) {
    }

    @Override
    public void sendOrderInfoPart(String memo, OrderVO vo, boolean hasCart, boolean ifPay) {
    }



    @Override
    public void sendPayInfo(OrderVO order, boolean needRefresh) {
    }

    @Override
    public void orderDealDone(OrderVO order) {
    }

    @Override
    public void orderCancel() {
    }

    @Override
    public void dispatchCodeInput(String code) {
    }

    @Override
    public void sendPswTip() {
    }

    @Override
    public void sendVipSign(VipVO vip) {
    }

    @Override
    public void sendMsg(String msg) {
    }

    @Override
    public void hideFaceLogin() {
    }

    @Override
    public void showFaceLogin() {
    }

    /**
     * The parameter name differs from the interface's requireFresh, but overriding goes by
     * signature, so this is still the same method.
     */
    @Override
    public void showPaying(boolean check) {
    }

    @Override
    public void hidePaying() {
    }

    @Override
    public void holdingPage() {
    }

    /**
     * The same holds here: check takes the place of requireFresh in the interface.
     */
    @Override
    public void showFacePay(boolean check) {
    }

    @Override
    public void hideFacePay() {
    }

}
