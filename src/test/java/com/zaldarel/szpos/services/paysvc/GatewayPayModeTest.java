/*
 * Tests gateway and bank-terminal pay modes on top of the synced app, reusing the order, pay, paid
 * and refund helpers of TrdPayModeTest. gateway inserts a pay mode row, reloads PayService and
 * then reaches into its private modeMap by reflection to rewrite fields of the live pay mode
 * object. Fakes for the external API, the bank terminal and the DLL-backed bank service are
 * installed through static or private fields with ReflectionHelpers. The external API field and
 * the bank map entry are reset in finally blocks, so a failing assertion still removes them.
 */
package com.zaldarel.szpos.services.paysvc;

import static com.zaldarel.szpos.services.paysvc.allpay.trdpay.TrdPayModeTest.order;
import static com.zaldarel.szpos.services.paysvc.allpay.trdpay.TrdPayModeTest.paid;
import static com.zaldarel.szpos.services.paysvc.allpay.trdpay.TrdPayModeTest.pay;
import static com.zaldarel.szpos.services.paysvc.allpay.trdpay.TrdPayModeTest.refund;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.DevConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.mapper.DevConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.bank.BankService;
import com.zaldarel.szpos.services.bank.BankServiceHolder;
import com.zaldarel.szpos.services.bank.BankServices;
import com.zaldarel.szpos.services.bank.abc.ABCChaseBankImpl;
import com.zaldarel.szpos.services.bank.obj.BankReq;
import com.zaldarel.szpos.services.bank.obj.BankRes;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.tripartite.external.ExternalApi;
import com.zaldarel.szpos.services.tripartite.external.ExternalProxy;
import com.zaldarel.szpos.services.tripartite.external.obj.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.external.obj.req.PayQueryReq;
import com.zaldarel.szpos.services.tripartite.external.obj.res.BaseRes;
import com.zaldarel.szpos.services.tripartite.external.obj.res.RefundRes;
import com.zaldarel.szpos.services.tripartite.external.obj.res.SubmitPayRes;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Pay codes 40 (UMS, at devconf umsUrl), 09 (TQ) and 10 (WP) through PayService of the activated and synced
 * app (a UMS refund asks the back end for the sale's pay line), each to its gateway on the stand-in: a
 * payment, its refund, and one refusal. TQ and WP hold their gateway address and keys in fields
 * of the pay mode class; the test points those at the stand-in and the merchant key pair of its data (pay
 * mode 24's privateKey and publicKey), and adds the pay mode to the shop. Also the ABC bank
 * terminal's settle through BankServices, its DLL answering in the test. Pay code 31's gateway and the
 * cmbc-tl bank terminal of pay code 80 answer in the test too.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayPayModeTest {

    /**
     * Set in setUp after the app is synced; every test goes through this one PayService.
     */
    private PayService pay;

    @Before
    public void setUp() throws Exception {
        ServicesHarness.startSynced();
        pay = Services.getInstance().getPayService();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Adds a scan pay mode to the shop and sets fields of its pay mode object (name, value pairs). */
    private void gateway(String payCode, String... fields) throws Exception {
        // fastjson accepts this single-quoted JSON with unquoted keys; each name field is the pay
        // code itself, with typeCode 03 and refunds allowed.
        PayModeDB mode = JSON.parseObject("{payCode:'" + payCode + "',payName:'" + payCode + "',erpCode:'" + payCode + "',erpName:'" + payCode
                + "',typeCode:'03',priority:20,showUi:'Y',callApi:'Y',canRef:'Y',canChg:'N',canMl:'N'}", PayModeDB.class);
        AppLife.getInstance().getMapper(PayModeMapper.class).insertList(Collections.singletonList(mode));
        // The reload must follow the insert, so modeMap holds the new code before it is read
        // below.
        pay.reload();
        Field modes = PayService.class.getDeclaredField("modeMap");
        modes.setAccessible(true);
        // modeMap maps a pay code to its Payment, and getPay gives the pay mode object whose
        // fields are set.
        Object payMode = ((Payment) ((Map<?, ?>) modes.get(pay)).get(payCode)).getPay();
        // Arguments are read as name, value pairs: an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException, and each named field must be declared on that class
        // itself and accept a String.
        for (int i = 0; i < fields.length; i += 2) {
            Field f = payMode.getClass().getDeclaredField(fields[i]);
            f.setAccessible(true);
            f.set(payMode, fields[i + 1]);
        }
    }

    private String key(String name) {
        // Pay mode 24 holds the merchant key pair in its params.
        return pay.getPayMode("24").getParam(name);
    }

    @Test
    public void umsPaysRefundsAndRefusesAnUnknownCode() {
        // Pays 9.90 with pay code 40; the line must carry chan code A.
        OrderPayVO line = paid(pay, "40", "SZ4001", "284567890123456789", "9.90");
        assertEquals("A", line.getChanCode());
        // The full 9.90 refund goes through.
        assertTrue(refund(pay, "SZ4001", line, "9.90").isSuccess());
        // A code the gateway does not know is refused with its message.
        assertEquals("付款码无效", pay(pay, "40", "SZ4002", "994567890123456789", "9.90").getMsg());
    }

    @Test
    public void tqPaysRefundsAndRefusesMoreThanPaid() throws Exception {
        // Points pay code 09 at the stub's /tq path and gives it mode 24's keys.
        gateway("09", "url", StubServer.get().host() + "/tq", "privateKey", key("privateKey"), "publicKey", key("publicKey"));
        OrderPayVO line = paid(pay, "09", "SZ0901", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ0901", line, "9.90").isSuccess());
        // After the full 9.90 refund nothing is left, so even 0.01 more must be refused.
        assertEquals("退款金额超过可退金额", refund(pay, "SZ0901", line, "0.01").getMsg());
    }

    @Test
    public void wpPaysRefundsAndRefusesAPaymentOverTheBalance() throws Exception {
        // Pay code 10 takes the same key pair under other field names, wp_public_key and
        // merchant_private_key.
        gateway("10", "url", StubServer.get().host() + "/wp", "wp_public_key", key("publicKey"), "merchant_private_key", key("privateKey"));
        OrderPayVO line = paid(pay, "10", "SZ1001", "134567890123456789", "9.90");
        assertTrue(refund(pay, "SZ1001", line, "9.90").isSuccess());
        // 600.00 is more than the balance the stub allows this code.
        assertEquals("余额不足", pay(pay, "10", "SZ1002", "134567890123456780", "600.00").getMsg());
    }

    @Test
    public void externalQueriesWithoutAFeeRecordTheAmountDue() throws Exception {
        // No fields are set: pay code 31 only has to exist in the shop.
        gateway("31");
        // The fake answers success with sequence numbers but no fee, as SubmitPayRes for a
        // PayQueryReq and as RefundRes for any other request.
        ReflectionHelpers.setStaticField(ExternalProxy.class, "externalApi", new ExternalApi() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends BaseRes, R extends BaseReq> T execute(R req) {
                return (T) JSON.parseObject("{status:true,paySeq:'E1',refundSeq:'E2'}", req instanceof PayQueryReq ? SubmitPayRes.class : RefundRes.class);
            }
        });
        try {
            PayResult paid = pay.payQuery(pay.getPayMode("31"), order("SZ3101", "9.90"), "SZ310101");
            assertTrue(paid.getMsg(), paid.isSuccess());
            // With no fee in the answer, the pay line takes the order's 9.90 due; the refund below
            // takes -9.90 the same way.
            assertEquals(0, new BigDecimal("9.90").compareTo(paid.getPayList().get(0).getPayFee()));
            RefResult back = pay.refundQuery(pay.getPayMode("31"), order("SZ3101R", "-9.90"), "SZ3101R01");
            assertTrue(back.getMsg(), back.isSuccess());
            assertEquals(0, new BigDecimal("-9.90").compareTo(back.getPayList().get(0).getPayFee()));
        } finally {
            // Cleared in finally so a failing assertion still removes the fake.
            ReflectionHelpers.setStaticField(ExternalProxy.class, "externalApi", null);
        }
    }

    @Test
    public void cmbcOriginRefundOfAnEarlierDaysPaymentIsAReturnWithItsReferenceNumber() throws Exception {
        gateway("80");
        BankReq[] sent = new BankReq[1];
        BankServiceHolder terminal = new BankServiceHolder();
        // The fake terminal keeps the request it is sent and answers success with its own seq and
        // refer numbers.
        ReflectionHelpers.setField(terminal, "bankService", (BankService) req -> {
            sent[0] = req;
            BankRes res = new BankRes();
            res.setPaySeq("S801");
            res.setReferNo("R801");
            return Result.success(res);
        });
        // Registered under cmbc-tl in the private bankMap of the BankServices singleton and
        // removed again in finally.
        Map<String, BankServiceHolder> banks = ReflectionHelpers.getField(BankServices.getInstance(), "bankMap");
        banks.put("cmbc-tl", terminal);
        try {
            OrderPayVO line = paid(pay, "80", "SZ8001", "", "9.90");
            // Two days back: 2 * 24 * 3600 * 1000 = 172,800,000 ms, making the payment one of an
            // earlier day.
            line.setPayTime(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
            OrderVO back = order("SZ8001R", "-9.90");
            back.setSourceOrderNo("SZ8001");
            assertTrue(pay.originRefund(back, line, new BigDecimal("9.90")).isSuccess());
            // The earlier day's payment must reach the terminal as business code 300100001,
            // carrying the reference number R801 the payment got.
            assertEquals("300100001", sent[0].getBusinessCode());
            assertEquals("R801", sent[0].getReferNo());
        } finally {
            banks.remove("cmbc-tl");
        }
    }

    @Test
    public void abcChaseSettleReturnsTheSettleReceipt() throws Exception {
        // The bank terminal's folder (devconf bankDllPath) with the sale and the settle receipt,
        // and its DLL answering success.
        File dir = Files.createTempDirectory("abc").toFile();
        // Both receipt files are written into the temp folder in GBK.
        Files.write(new File(dir, "print.txt").toPath(), "SALE".getBytes("GBK"));
        Files.write(new File(dir, "Settle.txt").toPath(), "SETTLE".getBytes("GBK"));
        // bankDllPath points at the temp folder, and the device service is reloaded so the setting
        // is read.
        AppLife.getInstance().getMapper(DevConfMapper.class).insertConf(Collections.singletonList(
                new DevConfDB().setConfId(900).setItemId("I900").setItemCode("bankDllPath").setItemValue(dir.getPath())));
        Services.getInstance().getDeviceService().reload();
        // The static instance is replaced by a subclass whose DLL copies a fixed pipe-separated
        // answer into the out buffer and returns 0.
        ReflectionHelpers.setStaticField(ABCChaseBankImpl.class, "instance", new ABCChaseBankImpl() {
            @Override
            public ChaseinterfaceDLL getDll() {
                return (in, out) -> {
                    byte[] res = "00|1|2|3|R1|5|6|7|8|9|T1|S1".getBytes();
                    System.arraycopy(res, 0, out, 0, res.length);
                    return 0;
                };
            }
        });
        BankReq req = new BankReq();
        req.setBankVendor("abc-chase");
        req.setBusinessCode("settle");
        // The settle's receipt must be the Settle.txt content, not the print.txt sale receipt.
        assertEquals("SETTLE", BankServices.getInstance().execute(req).getData().getReceipts());
    }
}
