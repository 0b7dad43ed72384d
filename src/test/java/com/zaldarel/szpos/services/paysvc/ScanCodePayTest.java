/*
 * Drives scan-code payments, queries and refunds through the pay service for pay codes 03, 33 and
 * 39 against a stub environment started before each test with no extra settings. Orders are built
 * in memory. After a payment, keep writes its pay rows to the order-pay table, because refunds
 * check the pay sequence against those rows and read-back goes through them. Each step feeds the
 * next: the pay line's payReq and paySeq drive the query and the refunds. A refund is an order
 * with a negative fee whose source order number points to the sale, plus a RefReq naming the paid
 * line's sequence.
 */
package com.zaldarel.szpos.services.paysvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.DataConvert;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.orm.db.OrderPayDB;
import com.zaldarel.szpos.orm.mapper.OrderPayMapper;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.crm.StubEnv;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan-code pay, query and refund through PayService as the app selects the pay mode by its code:
 * the YST aggregator (03, encrypted and signed XML) and the HMQ HTTP API (39, MD5-signed), each to
 * its stand-in at the address from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodePayTest {

    /**
     * Pay service of the environment started in setUp, so each test gets a new one.
     */
    private PayService pay;

    @Before
    public void setUp() throws Exception {
        StubEnv.start(null);
        pay = StubEnv.services().getPayService();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * An order with no products or payments yet: total, actual and due all equal fee, while paid,
     * discount and change are zero.
     */
    private static OrderVO order(String orderNo, String fee) {
        OrderVO order = new OrderVO();
        order.setOrderNo(orderNo);
        order.setPosNo("P01");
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

    /** The sale's pay rows as the saved order keeps them, which a refund checks its pay sequence against. */
    private static void keep(String orderNo, PayResult paid) {
        // Each converted row is stamped with the given order number so lookups by that order find
        // it.
        List<OrderPayDB> rows = DataConvert.convertPayVOList(paid.getPayList());
        for (OrderPayDB row : rows) {
            row.setOrderNo(orderNo);
        }
        AppLife.getInstance().getMapper(OrderPayMapper.class).insertList(rows);
    }

    private static OrderVO refundOf(String sourceOrderNo, String orderNo, String fee) {
        // The fee is passed negative, for example -12.34 for a full refund of 12.34, and
        // sourceOrderNo links back to the sale.
        OrderVO order = order(orderNo, fee);
        order.setSourceOrderNo(sourceOrderNo);
        return order;
    }

    private static PayReq payReq(String payCode, String authCode, String seq, String fee) {
        // Cashier C01 and POS P01 are fixed; seq becomes the request sequence, which each test
        // keeps distinct.
        return new PayReq().setPayCode(payCode).setAuthCode(authCode).setRequestSequence(seq)
                .setTotalFee(new BigDecimal(fee)).setCasherCode("C01").setPosNo("P01");
    }

    @Test
    public void ystPaysQueriesAndRefunds() {
        OrderVO order = order("SZ1001", "12.34");
        // The authorization code has 18 digits; a 7-digit one is refused further down.
        PayResult paid = pay.pay(order, payReq("03", "134567890123456789", "YS0001", "12.34"));
        assertTrue(paid.getMsg(), paid.isSuccess());
        OrderPayVO line = paid.getPayList().get(0);
        assertEquals(0, new BigDecimal("12.34").compareTo(line.getPayFee()));
        assertNotNull(line.getPaySeq());
        // pay updates the order passed in, so its amount due is zero after a full payment.
        assertEquals(0, BigDecimal.ZERO.compareTo(order.getNeedPay()));

        keep("SZ1001", paid);
        PayModeVO yst = pay.getPayMode("03");
        // A new order object is enough here; the query goes by the line's payReq and must give
        // back the same pay sequence.
        PayResult queried = pay.payQuery(yst, order("SZ1001", "12.34"), line.getPayReq());
        assertTrue(queried.getMsg(), queried.isSuccess());
        assertEquals(line.getPaySeq(), queried.getPayList().get(0).getPaySeq());

        RefReq ref = new RefReq().setPayCode("03").setPayReq(line.getPayReq()).setPaySeq(line.getPaySeq())
                .setRefundFee(new BigDecimal("12.34")).setReason("退货");
        RefResult back = pay.refund(refundOf("SZ1001", "SZ1002", "-12.34"), ref);
        assertTrue(back.getMsg(), back.isSuccess());

        // After the full 12.34 has been refunded, a further 1.00 against the same pay sequence has
        // to fail.
        RefReq again = new RefReq().setPayCode("03").setPayReq(line.getPayReq()).setPaySeq(line.getPaySeq())
                .setRefundFee(new BigDecimal("1.00")).setReason("退货");
        assertFalse(pay.refund(refundOf("SZ1001", "SZ1003", "-1.00"), again).isSuccess());
    }

    @Test
    public void ystPaymentReadBackFromTheSavedOrderKeepsItsChannelTradeId() {
        PayResult paid = pay.pay(order("SZ1031", "3.00"), payReq("03", "284567890123456731", "YS0031", "3.00"));
        assertTrue(paid.getMsg(), paid.isSuccess());
        keep("SZ1031", paid);
        String chanTransId = paid.getPayList().get(0).getChanTransId();
        assertNotNull(chanTransId);
        // The channel trade id must survive the trip through the saved rows that keep wrote.
        assertEquals(chanTransId, StubEnv.services().getOrderService().getOrderPayList("SZ1031").get(0).getChanTransId());
    }

    @Test
    public void ystPaymentIsReportedToAlipaySignedWithTheConfiguredKey() throws Exception {
        PayReq req = payReq("03", "284567890123456789", "YS0021", "6.00").setAbcpAppId("2021000100001")
                .setAlipayBizTId("BIZT0001").setOpenId("2088000000000001");
        PayResult paid = pay.pay(order("SZ1021", "6.00"), req);
        assertTrue(paid.isSuccess());
        assertEquals("A", paid.getPayList().get(0).getChanCode());
        List<JSONObject> receipts = StubServer.get().data().records("alipayReceipt");
        // The receipt record appears asynchronously, so this polls every 100 ms up to 100 times,
        // about 10 seconds, before requiring exactly one.
        for (int i = 0; i < 100 && receipts.isEmpty(); i++) {
            Thread.sleep(100);
            receipts = StubServer.get().data().records("alipayReceipt");
        }
        assertEquals(1, receipts.size());
        JSONObject receipt = receipts.get(0);
        assertEquals("2021000100001", receipt.getString("_appId"));
        assertEquals("BIZT0001", receipt.getString("biztid"));
        // The amount is in cents: 6.00 becomes 600.
        assertEquals("600", receipt.getJSONObject("biz_data").getString("actual_pay_amount"));
        assertEquals("alipay", receipt.getString("pay_channel"));
        // trade_id is the pay sequence prefixed with C.
        assertEquals("C" + paid.getPayList().get(0).getPaySeq(), receipt.getJSONObject("biz_data").getString("trade_id"));
    }

    @Test
    public void ystDeclinedCodeFailsAndShortCodeIsRefused() {
        // This 18-character code starting with F must be declined; the 7-digit code below is
        // refused with the exact message asserted.
        assertFalse(pay.pay(order("SZ1011", "5.00"), payReq("03", "F34567890123456789", "YS0011", "5.00")).isSuccess());
        PayResult shortCode = pay.pay(order("SZ1012", "5.00"), payReq("03", "1345678", "YS0012", "5.00"));
        assertEquals("付款码小于18位!", shortCode.getMsg());
    }

    @Test
    public void airlinePaymentIsQueriedByItsMerchantOrderNumber() {
        PayResult paid = pay.pay(order("SZ3301", "7.50"), payReq("33", "284567890123456789", "AL0001", "7.50"));
        assertTrue(paid.getMsg(), paid.isSuccess());
        OrderPayVO line = paid.getPayList().get(0);
        // Pay code 33 is queried the same way, through the pay mode looked up by its code and the
        // line's payReq.
        PayResult queried = pay.payQuery(pay.getPayMode("33"), order("SZ3301", "7.50"), line.getPayReq());
        assertTrue(queried.getMsg(), queried.isSuccess());
        assertEquals(line.getPaySeq(), queried.getPayList().get(0).getPaySeq());
    }

    @Test
    public void hmqPaysQueriesAndRefundsWithSignedRequests() {
        OrderVO order = order("SZ2001", "8.80");
        PayResult paid = pay.pay(order, payReq("39", "284567890123456789", "HM0001", "8.80"));
        assertTrue(paid.getMsg(), paid.isSuccess());
        OrderPayVO line = paid.getPayList().get(0);
        assertEquals("A", line.getChanCode());
        assertEquals(0, new BigDecimal("8.80").compareTo(line.getPayFee()));

        keep("SZ2001", paid);
        PayResult queried = pay.payQuery(pay.getPayMode("39"), order("SZ2001", "8.80"), line.getPayReq());
        assertTrue(queried.getMsg(), queried.isSuccess());
        assertEquals(line.getPaySeq(), queried.getPayList().get(0).getPaySeq());

        // Unlike the 03 refund, this RefReq names only the pay sequence and carries no payReq.
        RefReq ref = new RefReq().setPayCode("39").setPaySeq(line.getPaySeq()).setRefundFee(new BigDecimal("8.80"));
        RefResult back = pay.refund(refundOf("SZ2001", "SZ2002", "-8.80"), ref);
        assertTrue(back.getMsg(), back.isSuccess());
        RefReq again = new RefReq().setPayCode("39").setPaySeq(line.getPaySeq()).setRefundFee(new BigDecimal("1.00"));
        // After the full 8.80 refund, a second refund of 1.00 fails with this exact message.
        assertEquals("退款金额超过可退金额", pay.refund(refundOf("SZ2001", "SZ2003", "-1.00"), again).getMsg());
    }
}
