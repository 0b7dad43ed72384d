/*
 * Runs whole payments through the app's pay service against a stub server that the harness starts
 * and syncs before each test and stops after it. Each test builds an order from a bar code and a
 * quantity, then pays it with a request made of a pay code and an amount. It checks success,
 * change and the amount still due on the order the result carries. Tests that need other pay-mode
 * settings write them to the stub data first, and then sync them into the app before paying.
 */
package com.zaldarel.szpos.services.paysvc;

import static com.zaldarel.szpos.services.ServicesHarness.order;
import static com.zaldarel.szpos.services.ServicesHarness.payReq;
import static com.zaldarel.szpos.services.ServicesHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Paying an order with the pay modes the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static PayService pay() {
        return Services.getInstance().getPayService();
    }

    /** Sets settings of a pay mode on the stand-in and syncs pay modes again. */
    private static void payModeConf(String payCode, String... kv) {
        // Settings come in pairs of item code then value, so kv must have an even length; each
        // pair becomes one confList entry of that pay-mode row.
        JSONObject mode = row("payMode", "payCode", payCode);
        JSONArray conf = mode.getJSONArray("confList");
        for (int i = 0; i < kv.length; i += 2) {
            JSONObject c = new JSONObject();
            c.put("payCode", payCode);
            c.put("itemCode", kv[i]);
            c.put("itemName", kv[i]);
            c.put("itemValue", kv[i + 1]);
            conf.add(c);
        }
        // The row goes back to the stub data, is synced into the app and then reloaded, in that
        // order, so the next pay call sees the new settings.
        StubServer.get().data().touch(mode);
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_PAY_MODE", true, null).isSuccess());
        pay().reload();
    }

    @Test
    public void cashOverTheAmountGivesChange() {
        OrderVO o = order("6900000000011", 2);
        // Two units and 10 in cash: the expected change of 6 implies a total of 4, with nothing
        // left due and a single pay line.
        PayResult r = pay().pay(o, payReq("01", "10"));
        assertTrue(r.getMsg(), r.isSuccess());
        assertEquals(0, new BigDecimal("6").compareTo(r.getChgFee()));
        assertEquals(0, BigDecimal.ZERO.compareTo(r.getOrder().getNeedPay()));
        assertEquals(1, r.getOrder().getPayList().size());
    }

    @Test
    public void cashRoundingSharesTheOddCentsOverTheLines() throws Exception {
        // A product at 12.34 and cash rounding down to 0.1 on the stand-in.
        JSONObject plu = (JSONObject) row("plu", "pluCode", "100001").clone();
        // A shallow copy of row 100001, so that row stays as it is while the copy gets new ids,
        // codes and a price of 12.34.
        plu.put("skuId", 1234);
        plu.put("pluId", "1234");
        plu.put("pluCode", "101234");
        plu.put("barCode", "6900000012345");
        plu.put("pluName", "零头商品");
        plu.put("price", "12.34");
        plu.put("skuPrice", "12.34");
        StubServer.get().data().put("plu", "pluCode", plu);
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_PLU", true, null).isSuccess());
        // The order below is built from the new bar code, which exists in the app only after the
        // product sync above succeeded.
        payModeConf("01", "share_enabled", "Y", "moling_type", "2", "moling_unit", "1");

        OrderVO o = order("6900000012345", 1);
        // Paying 12.30 for 12.34 must settle the order with no change, so the 0.04 left over is
        // written off rather than left due.
        PayResult r = pay().pay(o, payReq("01", "12.30"));

        assertTrue(r.getMsg(), r.isSuccess());
        assertEquals(0, BigDecimal.ZERO.compareTo(r.getOrder().getNeedPay()));
        assertEquals(0, BigDecimal.ZERO.compareTo(r.getChgFee()));
    }

    @Test
    public void shortCashLeavesTheRestDue() {
        OrderVO o = order("6900000000011", 10);
        PayResult r = pay().pay(o, payReq("01", "5"));
        assertTrue(r.getMsg(), r.isSuccess());
        // Ten units at the same price total 20; 5 in cash leaves 15 due and gives no change.
        assertEquals(0, new BigDecimal("15").compareTo(r.getOrder().getNeedPay()));
        assertEquals(0, BigDecimal.ZERO.compareTo(r.getChgFee()));
    }

    @Test
    public void payModeUseCountLimitRefusesAnotherPayment() {
        payModeConf("01", "useCount", "1");
        OrderVO o = order("6900000000011", 10);
        assertTrue(pay().usePayLimit(o, payReq("01", "5")).isSuccess());
        assertTrue(pay().pay(o, payReq("01", "5")).isSuccess());
        // With useCount 1, the check passes before the first payment and is refused once one
        // payment with this mode is on the order.
        assertFalse(pay().usePayLimit(o, payReq("01", "15")).isSuccess());
    }

    @Test
    public void payModeNeedingMemberIsRefusedWithoutOne() {
        payModeConf("01", "need_vip_login", "Y");
        OrderVO o = order("6900000000011", 1);
        // No member is attached to the order, so with need_vip_login set to Y the check refuses
        // the mode.
        assertFalse(pay().usePayLimit(o, payReq("01", "2")).isSuccess());
    }

    @Test
    public void posTicketPaysForTheProductsInItsPromotionsScope() {
        // Ticket T70010001 (10 off from 50) of promotion 5, whose ticket scope holds the detergent 300001.
        PayResult r = pay().pay(order("6900000000301", 2), payReq("07", "10").setAuthCode("T70010001"));
        assertTrue(r.getMsg(), r.isSuccess());
    }

    @Test
    public void unknownPayCodeFails() {
        OrderVO o = order("6900000000011", 1);
        // XX matches no synced pay mode, so a failed result comes back.
        assertFalse(pay().pay(o, payReq("XX", "2")).isSuccess());
    }
}
