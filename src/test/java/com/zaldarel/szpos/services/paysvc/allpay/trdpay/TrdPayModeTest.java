/*
 * Tests pay code 24 against each bank SDK by writing two pay-mode settings for it, reloading
 * PayService, then sending payments and refunds through the static helpers. Every test must call
 * use() first, because use() starts the stub environment and sets the pay field. order() builds
 * the OrderVO that pay(), paid() and refund() hand to PayService. paid() returns the first pay
 * line, and refund() copies its pay code, request number, gateway sequence and auth code into the
 * RefReq. The stub server is stopped after each test, so the next use() starts it again.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.mapper.PayModeConfMapper;
import com.zaldarel.szpos.services.crm.StubEnv;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Pay code "24" (TrdPayMode) hands the payment to the bank SDK named by the pay-mode parameter
 * trdPayType; each signs its request as its gateway checks it and sends it to the pay-mode "gateWay"
 * (the stand-in's /trdpay/type, with the settings and keys of the stand-in's data). Per SDK: a payment,
 * its refund, and one refusal. The order and refund helpers serve the other gateway pay modes' tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class TrdPayModeTest {

    /**
     * Set only by use(), so it stays null in a test that never calls use().
     */
    private PayService pay;

    @After
    public void tearDown() {
        // Stops the stub server whose host use() wrote into the gateWay setting.
        StubServer.stop();
    }

    /** The shop's pay mode 24 switched to one SDK, its gateWay on the stand-in. */
    private void use(String trdPayType) throws Exception {
        // Must run first: the next line reads StubServer.get().host(), and the pay service is
        // taken from StubEnv after it.
        StubEnv.start(null);
        List<PayModeConfDB> conf = new ArrayList<>();
        // Keys and values alternate in the array. For "CCB" the gateWay becomes the host plus
        // "/trdpay/ccb", with the SDK code lower-cased.
        String[] kv = {"trdPayType", trdPayType, "gateWay", StubServer.get().host() + "/trdpay/" + trdPayType.toLowerCase()};
        // i steps by 2, so kv[i] is a key and kv[i + 1] its value; the array length must stay
        // even.
        for (int i = 0; i < kv.length; i += 2) {
            PayModeConfDB c = new PayModeConfDB();
            c.setPayCode("24");
            c.setItemCode(kv[i]);
            c.setItemName(kv[i]);
            c.setItemValue(kv[i + 1]);
            conf.add(c);
        }
        // Both rows go in with one insertList call, before pay.reload() is called below.
        AppLife.getInstance().getMapper(PayModeConfMapper.class).insertList(conf);
        pay = StubEnv.services().getPayService();
        // Called after the insert, so whatever PayService reads on reload includes both rows.
        pay.reload();
    }

    /** A sale (or, with a negative fee, a refund) order as the counter hands it to PayService. */
    public static OrderVO order(String orderNo, String fee) {
        // Total, actual and needed fee all equal fee, while paid, discount and change start at
        // zero. For example, order("SZ2401", "9.90") needs 9.90, and a refund order made with
        // "-9.90" needs -9.90.
        OrderVO order = new OrderVO();
        order.setOrderNo(orderNo);
        order.setOrgCode("S001");
        order.setPosNo("P01");
        order.setCasherCode("C01");
        order.setTotalFee(new BigDecimal(fee));
        order.setActualFee(new BigDecimal(fee));
        order.setNeedPay(new BigDecimal(fee));
        order.setPayFee(BigDecimal.ZERO);
        order.setDiscFee(BigDecimal.ZERO);
        order.setChgFee(BigDecimal.ZERO);
        order.setProductList(new ArrayList<>());
        order.setPayList(new ArrayList<>());
        return order;
    }

    /**
     * The request sequence is the order number plus "01", so SZ2401 pays under SZ240101. The
     * result comes back unchecked, so a test can assert a refusal's exact message.
     */
    public static PayResult pay(PayService pay, String payCode, String orderNo, String code, String fee) {
        return pay.pay(order(orderNo, fee), new PayReq().setPayCode(payCode).setAuthCode(code).setRequestSequence(orderNo + "01")
                .setTotalFee(new BigDecimal(fee)).setCasherCode("C01").setPosNo("P01"));
    }

    /** Pays and checks the pay line: the amount asked and the gateway's number. */
    public static OrderPayVO paid(PayService pay, String payCode, String orderNo, String code, String fee) {
        PayResult r = pay(pay, payCode, orderNo, code, fee);
        // On failure the result's own message is what the assertion shows.
        assertTrue(r.getMsg(), r.isSuccess());
        // Only the first pay line is checked, since one payment is expected to add one line.
        OrderPayVO line = r.getPayList().get(0);
        // Uses compareTo rather than equals, so 9.90 and 9.9 count as the same amount despite
        // their different scale.
        assertEquals(0, new BigDecimal(fee).compareTo(line.getPayFee()));
        // The gateway's sequence must be non-empty, because refund() sends it back as PaySeq.
        assertFalse(line.getPaySeq().isEmpty());
        return line;
    }

    /** Refunds part of a pay line from a refund order of the sale. */
    public static RefResult refund(PayService pay, String sourceOrderNo, OrderPayVO line, String fee) {
        // The refund order number is the sale's number plus "R", with a negative fee: refunding
        // SZ2401 by 9.90 gives SZ2401R at -9.90.
        OrderVO order = order(sourceOrderNo + "R", "-" + fee);
        order.setSourceOrderNo(sourceOrderNo);
        // The request sequence drops the fee's decimal point. Refunding 9.90 of SZ2411 gives
        // SZ2411R990, and refunding 0.01 gives SZ2411R001.
        return pay.refund(order, new RefReq().setPayCode(line.getPayCode()).setPayReq(line.getPayReq()).setPaySeq(line.getPaySeq())
                .setAutCode(line.getAuthCode()).setRequestSequence(sourceOrderNo + "R" + fee.replace(".", ""))
                .setRefundFee(new BigDecimal(fee)));
    }

    @Test
    public void hyshPaysWithTheMembersVouchersAndRefunds() throws Exception {
        use("HYSH");
        OrderPayVO line = paid(pay, "24", "SZ2401", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ2401", line, "9.90").isSuccess());
        // The refused payment uses another code and order number, and its message must match
        // exactly.
        assertEquals("会员查询失败:会员不存在", pay(pay, "24", "SZ2402", "994567890123456789", "9.90").getMsg());
    }

    @Test
    public void ccbPaymentIsLookedUpAndRefundedOnTheRefundPlatform() throws Exception {
        use("CCB");
        OrderPayVO line = paid(pay, "24", "SZ2411", "284567890123456789", "9.90");
        OrderVO sale = order("SZ2411", "9.90");
        // The sale's source order number is the pay line's request number, which is also the
        // number passed to payQuery.
        sale.setSourceOrderNo(line.getPayReq());
        // Looks the payment up by its request number. The line found must carry the same gateway
        // sequence as the original payment.
        PayResult found = pay.payQuery(pay.getPayMode("24"), sale, line.getPayReq());
        assertTrue(found.getMsg(), found.isSuccess());
        assertEquals(line.getPaySeq(), found.getPayList().get(0).getPaySeq());
        assertTrue(refund(pay, "SZ2411", line, "9.90").isSuccess());
        // The full 9.90 was already refunded above, so even 0.01 more is refused with this
        // message.
        assertEquals("退款失败：退款金额超过可退金额", refund(pay, "SZ2411", line, "0.01").getMsg());
    }

    @Test
    public void bocomPaysRefundsAndRefusesAPaymentOverTheBalance() throws Exception {
        use("BOCOM");
        OrderPayVO line = paid(pay, "24", "SZ2421", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ2421", line, "9.90").isSuccess());
        // A different payment code at 600.00 is refused, and the message is compared exactly.
        assertEquals("余额不足", pay(pay, "24", "SZ2422", "134567890123456780", "600.00").getMsg());
    }

    @Test
    public void bocomDigitalYuanRefundRecordsTheAmountRefunded() throws Exception {
        use("BOCOM");
        // This payment code starts with 0, unlike the codes in the other tests.
        OrderPayVO line = paid(pay, "24", "SZ2423", "013456789012345678", "9.90");
        RefResult back = refund(pay, "SZ2423", line, "9.90");
        assertTrue(back.getMsg(), back.isSuccess());
        // The refund line's pay fee must come back negative, -9.90, matching the sign of the
        // refund order.
        assertEquals(0, new BigDecimal("-9.90").compareTo(back.getPayList().get(0).getPayFee()));
    }

    @Test
    public void ysePaysAndRefusesAnUnknownCode() throws Exception {
        use("YSE");
        // This payment is not refunded; paid() has already checked its amount and sequence.
        paid(pay, "24", "SZ2431", "134567890123456789", "9.90");
        assertEquals("付款码无效", pay(pay, "24", "SZ2432", "994567890123456789", "9.90").getMsg());
    }

    @Test
    public void yyfPaysRefundsByTheChannelTagAndRefusesAPaymentOverTheBalance() throws Exception {
        use("YYF");
        OrderPayVO line = paid(pay, "24", "SZ2441", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ2441", line, "9.90").isSuccess());
        assertEquals("余额不足", pay(pay, "24", "SZ2442", "134567890123456780", "600.00").getMsg());
    }

    @Test
    public void mkbPaysRefundsAndRefusesMoreThanPaid() throws Exception {
        use("MKB");
        OrderPayVO line = paid(pay, "24", "SZ2451", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ2451", line, "9.90").isSuccess());
        // After a full refund, 0.01 more is refused. The expected text is shorter than the one in
        // the CCB test.
        assertEquals("退款金额超过可退金额", refund(pay, "SZ2451", line, "0.01").getMsg());
    }
}
