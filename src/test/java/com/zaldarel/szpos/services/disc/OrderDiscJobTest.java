/*
 * Runs the promotion engine on orders built from barcode and quantity pairs, after ServicesHarness
 * has synced the StubServer's promotions into the till. settle prices an order through
 * doOrderDisc, and disc adds up the discount rows one promotion bill left on its lines, so each
 * test can check one promotion's share and the order totals. Two tests add promotions of their
 * own: one puts a discount code straight into DiscCache, and the other adds rows to the server's
 * tables and syncs them before settling.
 */
package com.zaldarel.szpos.services.disc;

import static com.zaldarel.szpos.services.ServicesHarness.order;
import static com.zaldarel.szpos.services.ServicesHarness.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.data.vo.OrderPluSkuDiscVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DscMainDB;
import com.zaldarel.szpos.orm.db.DscPluDB;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.services.disc.vo.DiscPluSkuVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/** Promotions on an order, on the stand-in's promotions as synced. */
@RunWith(RobolectricTestRunner.class)
public class OrderDiscJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Arguments alternate barcode and quantity, e.g. ("6900000000011", 30); the order is changed
     * in place and returned once doOrderDisc succeeds.
     */
    private static OrderVO settle(Object... codeQty) {
        OrderVO o = order(codeQty);
        // The second argument of doOrderDisc is null here.
        Result<Void> r = Services.getInstance().getDiscServices().doOrderDisc(o, null);
        assertTrue(r.getMsg(), r.isSuccess());
        return o;
    }

    /** Sum of the discount rows of one promotion bill over the order's lines. */
    private static BigDecimal disc(OrderVO o, String billNo) {
        // A bill that left no rows sums to zero.
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderPluSkuVO p : o.getProductList()) {
            for (OrderPluSkuDiscVO d : p.getProductDiscList()) {
                if (billNo.equals(d.getDiscBillNo())) {
                    sum = sum.add(d.getDiscFee());
                }
            }
        }
        return sum;
    }

    @Test
    public void singleItemRateAndSpecialPrice() {
        OrderVO o = settle("6900000000028", 1, "6900000000301", 1);
        // 可乐 3.50 at 80%; 洗衣液 39.90 at the special price 29.90.
        assertEquals(0, new BigDecimal("0.70").compareTo(disc(o, "DSC0001")));
        assertEquals(0, new BigDecimal("10.00").compareTo(disc(o, "DSC0002")));
        assertEquals(0, new BigDecimal("32.70").compareTo(o.getActualFee()));
        // Nothing is paid yet, so the amount due equals the actual fee.
        assertEquals(0, o.getActualFee().compareTo(o.getNeedPay()));
    }

    @Test
    public void spendAndReduceOverFifty() {
        // 30 bottles of water, 60.00: one step of 50.
        OrderVO o = settle("6900000000011", 30);
        // 60.00 holds one step of 50, which gives 5 off.
        assertEquals(0, new BigDecimal("5").compareTo(disc(o, "DSC0003")));
        // Actual fee is total minus the whole discount.
        assertEquals(0, o.getTotalFee().subtract(o.getDiscFee()).compareTo(o.getActualFee()));
    }

    @Test
    public void quantityPromotionOnTheSecondBag() {
        OrderVO o = settle("6900000000035", 2);
        assertTrue(disc(o, "DSC0004").signum() > 0);
        // Taking only this bill's discount from the total gives the actual fee, so no other
        // promotion applies to two bags.
        assertEquals(0, o.getTotalFee().subtract(disc(o, "DSC0004")).compareTo(o.getActualFee()));
    }

    @Test
    public void giveTicketOverHundred() {
        // 60 waters come to 120.00, above the 100 that gives a ticket.
        OrderVO o = settle("6900000000011", 60);
        assertTrue(o.isGiveTicket());
    }

    @Test
    public void smallOrderGetsNoPromotion() {
        // 2 waters come to 4.00, below every threshold above.
        OrderVO o = settle("6900000000011", 2);
        assertEquals(0, BigDecimal.ZERO.compareTo(o.getDiscFee()));
        assertEquals(0, new BigDecimal("4.00").compareTo(o.getActualFee()));
        assertFalse(o.isGiveTicket());
    }

    @Test
    public void discountCodeAtAFixedPriceCarriesThePrice() {
        // A scanned discount code (type 20) selling 洗衣液 at 29.90 (mode 00).
        DiscCache.getInstance().putDscMain("20", new DscMainDB().setDscType("20").setDscBillno("DSC0020")
                .setDscPluList(Collections.singletonList(new DscPluDB().setPluCode("300001").setDscMode("00").setDscPrice("29.90"))));
        // The detergent's barcode resolves to plu 300001, which the code sells at 29.90.
        Result<List<DiscPluSkuVO>> r = Services.getInstance().getPluSkuService().getDiscCodePluSku("6900000000301", null);
        assertTrue(r.getMsg(), r.isSuccess());
        // discAmount carries the fixed price 29.90 and discFee the 10.00 taken off the 39.90
        // price.
        assertEquals(0, new BigDecimal("29.90").compareTo(r.getData().get(0).getDiscItemList().get(0).getDiscAmount()));
        assertEquals(0, new BigDecimal("10.00").compareTo(r.getData().get(0).getDiscItemList().get(0).getDiscFee()));
    }

    @Test
    public void fixedSetIsGrantedWhenItsFirstLineTakesTheWholeDiscount() {
        // A fixed set (combination, type 07) of 3 waters at 2.00 and a bag at 0.30 for 6.20: the
        // waters' share of the 0.10 off rounds up to all of it, and the bag still completes the set.
        JSONObject main = (JSONObject) row("dscMain", "dscId", 1).clone();
        main.put("dscId", 7);
        main.put("dscBillno", "DSC0007");
        main.put("dscName", "三瓶水加购物袋6.2");
        main.put("dscType", "07");
        StubServer.get().data().put("dscMain", "dscId", main);
        JSONObject set = new JSONObject();
        set.put("dscPluId", 7);
        set.put("dscId", 7);
        set.put("planCode", "1");
        set.put("pluType", "00");
        set.put("pluCode", "TC0007");
        set.put("dscMode", "00");
        set.put("dscPrice", "6.20");
        set.put("amount", "1");
        StubServer.get().data().put("dscPlu", "dscPluId", set);
        // Each entry is pondPluId, pluId, pluCode and amount: 3 of plu 100001 and 1 of plu 900100
        // make up the set.
        Object[][] pond = {{1, 1001, "100001", "3"}, {2, 9100, "900100", "1"}};
        for (Object[] p : pond) {
            JSONObject r = new JSONObject();
            r.put("pondPluId", p[0]);
            r.put("dscId", 7);
            r.put("dscPluId", 7);
            r.put("pluId", p[1]);
            r.put("pluCode", p[2]);
            r.put("amount", p[3]);
            StubServer.get().data().put("dscPondPlu", "pondPluId", r);
        }
        // A forced SYNC_DSC pulls the new rows into the till before the order is settled.
        assertTrue(Services.getInstance().getDataSyncService().doSync("SYNC_DSC", true, null).isSuccess());

        OrderVO o = settle("6900000000011", 3, "6900000009100", 1);
        // Worked numbers: 3 × 2.00 + 0.30 = 6.30, and the set price of 6.20 takes 0.10 off.
        assertEquals(0, new BigDecimal("0.10").compareTo(disc(o, "DSC0007")));
        assertEquals(0, new BigDecimal("6.20").compareTo(o.getActualFee()));
    }
}
