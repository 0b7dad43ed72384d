/*
 * Operations the POS uses to drive the dual-screen display. They send configuration, cart, order,
 * payment and member data, show or hide the face-login, paying and face-pay views, show a holding
 * page, and start or stop the display app. The stopTask default gives every implementation one
 * shared way to end an RxJava task.
 */
package com.zaldarel.szpos.secdisplay;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.vo.secdisplay.CartInfoVo;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SecDisplayService {
    /**
     * 发送配置信息至双屏
     */
    void sendConfig();

    void stopAPP();

    void startAPP();

    void sendCart(CartInfoVo cart);

    /**
     * 发送订单详情信息
     *
     * @param order
     */
    void sendOrderInfo(OrderVO order);

    void sendOrderInfoPart(String memo, OrderVO vo, boolean hasCart, boolean ifPay);

    /**
     * 支付信息
     *
     * @param order
     * @param needRefresh 金额是否需要动画变化
     */
    void sendPayInfo(final OrderVO order, boolean needRefresh);

    /**
     * 交易变动
     *
     * @param order
     */
    void orderDealDone(OrderVO order);

    void orderCancel();

    /**
     * 扫码输入密码
     *
     * @param code
     */
    void dispatchCodeInput(String code);

    void sendPswTip();

    void sendVipSign(VipVO loginResVo);

    void sendMsg(String msg);

    void hideFaceLogin();

    void showFaceLogin();

    void showPaying(boolean requireFresh);

    void hidePaying();

    void showFacePay(boolean requireFresh);

    void hideFacePay();

    void holdingPage();

    /**
     * Disposes only a task that exists and is still live, so a null or already-disposed Disposable
     * is a no-op and a field that was never assigned can be passed.
     */
    default void stopTask(Disposable mTaskDispose) {
        if (mTaskDispose != null && !mTaskDispose.isDisposed()) {
            mTaskDispose.dispose();
        }
    }
}
