/*
 * Checks refunds through PayService and OrderService on a synced setup. Sales are paid, saved and
 * awaited until the StubServer lists them among its SAL uploads, since the refund path reads the
 * original sale from the server. Refund orders are built as negative-quantity carts with transType
 * "R", the source order number and the original line number. The last two tests stay local: one
 * merges an order's pay lines, and one undoes a payment before the order is saved.
 */
package com.zaldarel.szpos.services.order;

import static com.zaldarel.szpos.services.ServicesHarness.await;
import static com.zaldarel.szpos.services.ServicesHarness.order;
import static com.zaldarel.szpos.services.ServicesHarness.payReq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.SaveOrderResultVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.utils.Consts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

/** Refunds and original-route refund of a payment. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Scans the server's SAL uploads for the order number; await polls it until the upload shows
     * up.
     */
    private static boolean uploaded(String orderNo) {
        for (JSONObject o : StubServer.get().data().uploads("SAL")) {
            if (orderNo.equals(o.getString("orderNo"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void refundWithReceiptIsSavedUploadedAndEndsFurtherRefunds() throws Exception {
        // 2 waters at 2.00 come to 4.00, paid in cash ("01").
        OrderVO sale = order("6900000000011", 2);
        PayResult paid = Services.getInstance().getPayService().pay(sale, payReq("01", "4"));
        assertTrue(paid.getMsg(), paid.isSuccess());
        assertTrue(Services.getInstance().getOrderService().saveOrder(sale).isResult());
        assertTrue(await(() -> uploaded(sale.getOrderNo())));

        // The refund cart as CartViewModel builds it in refund mode with the original order.
        OrderVO ref = order("6900000000011", -2);
        ref.setTransType("R");
        ref.setSourceOrderNo(sale.getOrderNo());
        // oriLineNo 1 ties the refund line to the sale's first line, and the amount due is the
        // negative actual fee.
        ref.getProductList().get(0).setOriLineNo(1);
        ref.setNeedPay(ref.getActualFee());
        RefReq req = new RefReq();
        req.setPayCode("01");
        // The refund fee is passed as a positive 4.
        req.setRefundFee(new BigDecimal("4"));
        req.setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode());
        RefResult refunded = Services.getInstance().getPayService().refund(ref, req);
        assertTrue(refunded.getMsg(), refunded.isSuccess());

        SaveOrderResultVO saved = Services.getInstance().getOrderService().saveOrder(ref);
        assertTrue(saved.getMsg(), saved.isResult());
        String receipt = String.join("\n", saved.getReceiptList());
        assertTrue(receipt, receipt.contains("退货小票"));
        // The return receipt names the original sale's order number.
        assertTrue(receipt, receipt.contains(sale.getOrderNo()));
        assertTrue(await(() -> uploaded(ref.getOrderNo())));

        // With refundHistoryLimit on, the server's record of refunded lines ends further refunds.
        JSONObject conf = new JSONObject();
        conf.put("confId", 900);
        conf.put("itemCode", "refundHistoryLimit");
        conf.put("itemValue", "Y");
        conf.put("itemType", "STRING");
        // The item is keyed by itemCode, and a forced SYNC_DEV_CONF brings it to the till before
        // the check.
        StubServer.get().data().put("devConf", "itemCode", conf);
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_DEV_CONF", true, null).isSuccess());
        Result<List<OrderPluSkuVO>> again = Services.getInstance().getOrderService()
                .checkOrderRefund(sale.getOrderNo(), Consts.RefundTypeEnum.REFUND, null);
        assertFalse(again.isSuccess());
        // Both lines of the sale were refunded above, so the check refuses with the message that
        // all goods were returned.
        assertEquals("该订单商品已全部退完", again.getMsg());
    }

    @Test
    public void fullRefundOfADiscountedStoredValueLineReturnsTheWholeChargeToTheCard() throws Exception {
        // 5 waters come to 10.00, paid on card "02" for member M0001.
        OrderVO sale = order("6900000000011", 5);
        PayReq card = payReq("02", "10");
        card.setAuthCode("M0001");
        PayResult paid = Services.getInstance().getPayService().pay(sale, card);
        assertTrue(paid.getMsg(), paid.isSuccess());
        // The card (balance 200) was charged 10.00. As ValueCardPayMode books a CRM discount of
        // 1.00 (turnDisc P), the pay line keeps 9.00 paid and 1.00 as discount.
        OrderPayVO line = sale.getPayList().get(0);
        line.setPayFee(new BigDecimal("9"));
        line.setDiscFee(BigDecimal.ONE);
        assertTrue(Services.getInstance().getOrderService().saveOrder(sale).isResult());
        // The refund reads the sale's pay lines from the store (server), so it waits for the upload.
        assertTrue(await(() -> uploaded(sale.getOrderNo())));

        OrderVO ref = order("6900000000011", -5);
        ref.setTransType("R");
        ref.setSourceOrderNo(sale.getOrderNo());
        ref.getProductList().get(0).setOriLineNo(1);
        ref.setNeedPay(ref.getActualFee());
        RefReq req = new RefReq();
        req.setPayCode("02");
        // The refund goes back by the original route, pointing at the card payment's paySeq with
        // the 9.00 actually paid.
        req.setPaySeq(line.getPaySeq());
        req.setOriRefund(true);
        req.setRefundFee(new BigDecimal("9"));
        req.setCasherCode(AppLife.getInstance().getCasherVO().getCasherCode());
        RefResult refunded = Services.getInstance().getPayService().refund(ref, req);

        assertTrue(refunded.getMsg(), refunded.isSuccess());
        // The whole 10.00 goes back to the card, discount included.
        assertEquals(0, new BigDecimal("200").compareTo(refunded.getPayList().get(0).getCardBalance()));
    }

    @Test
    public void originalRefundListKeepsTheStoredValueCardPayment() {
        OrderVO sale = order("6900000000011", 2);
        // 1.00 of the 4.00 order is paid in cash.
        assertTrue(Services.getInstance().getPayService().pay(sale, payReq("01", "1")).isSuccess());
        // The rest went on the stored-value card (02), whose pay mode has no payModeScenes.
        sale.getPayList().add(new OrderPayVO().setPayCode("02").setPayName("储值卡").setPayIdx(2)
                .setPayFee(new BigDecimal("3")).setActualFee(new BigDecimal("3")));

        List<OrderPayVO> merged = Services.getInstance().getOrderService().mergeSameOrderPayVO(sale);

        // Lines with different pay codes stay separate, with the card line kept second.
        assertEquals(2, merged.size());
        assertEquals("02", merged.get(1).getPayCode());
    }

    @Test
    public void originRouteRefundOfAPaymentReopensTheAmountDue() {
        // 10 waters come to 20.00; 5.00 in cash leaves 15 due.
        OrderVO o = order("6900000000011", 10);
        PayResult paid = Services.getInstance().getPayService().pay(o, payReq("01", "5"));
        assertTrue(paid.isSuccess());
        assertEquals(0, new BigDecimal("15").compareTo(o.getNeedPay()));

        // originRefund undoes the first pay line before the order is saved.
        RefResult r = Services.getInstance().getPayService().originRefund(o, o.getPayList().get(0));

        assertTrue(r.getMsg(), r.isSuccess());
        assertTrue(o.getPayList().isEmpty());
        // The pay line is removed and the full 20.00 is due again.
        assertEquals(0, new BigDecimal("20").compareTo(o.getNeedPay()));
    }
}
