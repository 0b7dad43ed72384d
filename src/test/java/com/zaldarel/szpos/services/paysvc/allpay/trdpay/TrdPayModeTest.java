package com.zaldarel.szpos.services.paysvc.allpay.trdpay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.orm.db.PayModeConfDB;
import com.zaldarel.szpos.orm.db.PayModeDB;
import com.zaldarel.szpos.orm.mapper.PayModeConfMapper;
import com.zaldarel.szpos.orm.mapper.PayModeMapper;
import com.zaldarel.szpos.services.crm.StubEnv;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pay code "24" (TrdPayMode) hands the payment to the bank SDK named by the pay-mode parameter
 * trdPayType; each one builds and signs its request, sends it to the pay-mode "gateWay" address
 * (the stand-in) and turns the stand-in's refusal into a failed payment.
 */
@RunWith(RobolectricTestRunner.class)
public class TrdPayModeTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static PayResult payThrough(String trdPayType, Map<String, String> settings) throws Exception {
        StubEnv.start(settings);
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair keys = g.generateKeyPair();
        String host = "http://127.0.0.1:" + StubServer.get().port();
        List<PayModeConfDB> conf = new ArrayList<>();
        conf.add(conf("trdPayType", trdPayType));
        conf.add(conf("gateWay", host + "/trdpay/" + trdPayType.toLowerCase()));
        conf.add(conf("privateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded())));
        conf.add(conf("publicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded())));
        conf.add(conf("retry_times", "1"));
        conf.add(conf("retry_delay", "0"));
        AppLife.getInstance().getMapper(PayModeConfMapper.class).insertList(conf);
        PayModeDB mode = new PayModeDB();
        mode.setPayCode("24");
        mode.setPayName("三方支付");
        mode.setErpCode("24");
        mode.setErpName("三方支付");
        mode.setTypeCode("24");
        mode.setPriority(9);
        mode.setShowUi("Y");
        mode.setCallApi("Y");
        mode.setCanRef("Y");
        mode.setCanChg("N");
        mode.setCanMl("N");
        List<PayModeDB> modes = new ArrayList<>();
        modes.add(mode);
        AppLife.getInstance().getMapper(PayModeMapper.class).insertList(modes);
        PayService pay = StubEnv.services().getPayService();
        pay.reload();

        OrderVO order = new OrderVO();
        order.setOrderNo("SZ3001");
        order.setOrgCode("S001");
        order.setPosNo("P01");
        order.setTotalFee(new BigDecimal("9.90"));
        order.setActualFee(new BigDecimal("9.90"));
        order.setNeedPay(new BigDecimal("9.90"));
        order.setPayFee(BigDecimal.ZERO);
        order.setDiscFee(BigDecimal.ZERO);
        order.setChgFee(BigDecimal.ZERO);
        order.setProductList(new ArrayList<>());
        order.setPayList(new ArrayList<>());
        PayReq req = new PayReq().setPayCode("24").setAuthCode("134567890123456789").setRequestSequence("TP0001")
                .setTotalFee(new BigDecimal("9.90")).setCasherCode("C01").setPosNo("P01");
        return pay.pay(order, req);
    }

    private static PayModeConfDB conf(String code, String value) {
        PayModeConfDB c = new PayModeConfDB();
        c.setPayCode("24");
        c.setItemCode(code);
        c.setItemName(code);
        c.setItemValue(value);
        return c;
    }

    private static Map<String, String> settings(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void assertSentAndRefused(String trdPayType, PayResult result) {
        assertFalse(result.isSuccess());
        List<JSONObject> seen = StubServer.get().data().records("trdpayRequest");
        assertFalse(trdPayType + " sent nothing: " + result.getMsg(), seen.isEmpty());
        JSONObject first = seen.get(0);
        assertTrue(first.getString("path"), first.getString("path").startsWith("/trdpay/" + trdPayType.toLowerCase()));
        assertTrue(first.getString("body").length() + first.getJSONObject("query").size() > 0);
    }

    @Test
    public void hyshSignsAndSendsItsMemberLogin() throws Exception {
        assertSentAndRefused("HYSH", payThrough("HYSH", settings("hysh_appid", "HYAPP01")));
    }

    @Test
    public void ccbEncryptsAndSendsThePayment() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        String pub = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        assertSentAndRefused("CCB", payThrough("CCB", settings("ccb_mchid", "105000000000001", "ccb_branchid", "110000000",
                "ccb_posid", "000000001", "ccb_pubkey", pub)));
    }

    @Test
    public void bocomSignsAndSendsThePayment() throws Exception {
        assertSentAndRefused("BOCOM", payThrough("BOCOM", settings("bocom_appid", "BCAPP01", "bocom_merptcid", "301000000000001",
                "bocom_terminal", "T0000001")));
    }

    @Test
    public void yseSignsAndSendsThePayment() throws Exception {
        assertSentAndRefused("YSE", payThrough("YSE", settings("yse_partnerid", "YSEP01", "yse_sellerid", "YSES01",
                "yse_businesscode", "01000010")));
    }

    @Test
    public void yyfEncryptsAndSendsThePayment() throws Exception {
        assertSentAndRefused("YYF", payThrough("YYF", settings("yyf_custid", "YYFC01", "yyf_agetid", "YYFA01", "yyf_subject", "测试")));
    }

    @Test
    public void mkbSignsAndSendsThePayment() throws Exception {
        assertSentAndRefused("MKB", payThrough("MKB", settings("mkb_supplierCode", "MKB01", "mkb_deviceCode", "SN0001")));
    }
}
