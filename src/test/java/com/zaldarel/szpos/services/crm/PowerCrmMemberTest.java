/*
 * Runs the member jobs of the CRM service against the StubServer. Each test gets a fresh server
 * and service from setUp, calls one or more CrmService methods, and checks both the returned
 * CrmRes and the rows the server holds afterwards, read through row and member. Pay and refund
 * tests chain their calls: the referenceNo a payment returns is passed as the paySeq of its
 * refund, and the refund order carries negative fees. Some tests also use local state, such as the
 * cashier code "C01" that StubEnv logs in or a SKU inserted into the till's database.
 */
package com.zaldarel.szpos.services.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.orm.TestDatabase;
import com.zaldarel.szpos.orm.mapper.PluSkuMapper;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PointPlanVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeQueryReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordResultVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRes;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Member jobs with the default vendor (devconf crmVendor "powercrm"), through
 * Services.getCrmService() (CrmServices picks szcrm.CrmServiceImpl) and its encrypted CrmProxy to
 * the stand-in's CRM route.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerCrmMemberTest {

    /**
     * Built again in each setUp, after StubEnv has cleared the service singletons, so it always
     * talks to the server started for the current test.
     */
    private CrmService crm;

    @Before
    public void setUp() throws Exception {
        // A null settings map keeps the server's device settings unchanged, with no extra dev_conf
        // items.
        StubEnv.start(null);
        crm = StubEnv.services().getCrmService();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Looks the member up by vipCode on the server side, so a test can check what a CRM call
     * changed, such as points or deposit, rather than what the call returned.
     */
    private static JSONObject member(String vipCode) {
        return row("member", "vipCode", vipCode);
    }

    /**
     * Returns the first row of the table whose key matches the value, or null when none does; a
     * row without the key gives null from getString and so never matches.
     */
    private static JSONObject row(String table, String key, String value) {
        for (JSONObject r : StubServer.get().data().table(table)) {
            if (value.equals(r.getString(key))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Sets total, actual and need-pay to the same fee and the paid, discount and change fees to
     * zero, and gives empty product and pay lists rather than nulls. Refund orders pass a negative
     * fee such as "-30.00".
     */
    private static OrderVO order(String orderNo, String fee) {
        OrderVO order = new OrderVO();
        order.setOrderNo(orderNo);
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

    @Test
    public void queryByCardAndByPhoneFindsTheMemberAndAFrozenOneIsRefused() {
        // The same query call takes either a card code or a mobile number as its first argument;
        // both lookups below go through "0" and a null third argument.
        CrmRes<List<VipVO>> byCard = crm.query("M0001", "0", null);
        assertTrue(byCard.getMsg(), byCard.isSuccess());
        VipVO vip = byCard.getData().get(0);
        assertEquals("陈会员", vip.getVipName());
        assertEquals("13900001111", vip.getMobile());
        // compareTo is used because BigDecimal.equals also compares scale, so 200 and 200.00 would
        // not be equal.
        assertEquals(0, new BigDecimal("200").compareTo(vip.getBalance()));

        CrmRes<List<VipVO>> byPhone = crm.query("13900001111", "0", null);
        assertTrue(byPhone.getMsg(), byPhone.isSuccess());
        // The phone lookup must reach the same member as the card lookup, shown by the matching
        // vipCode.
        assertEquals(vip.getVipCode(), byPhone.getData().get(0).getVipCode());

        // M0002 exists but is frozen, so the call fails with the server's message instead of
        // returning the member.
        CrmRes<List<VipVO>> frozen = crm.query("M0002", "0", null);
        assertFalse(frozen.isSuccess());
        assertEquals("会员已冻结", frozen.getMsg());
        // A number with no member behind it also fails.
        assertFalse(crm.query("19999999999", "0", null).isSuccess());
    }

    @Test
    public void signUpCreatesTheMemberOnTheCrm() {
        VipVO vip = new VipVO();
        vip.setMobile("13700007777");
        vip.setVipName("新会员");
        vip.setGender("0");
        // new Date(0) is the epoch, so the birthday is a fixed value rather than the current time.
        vip.setBirthDay(new Date(0));
        CrmRes<VipVO> res = crm.registerVip(vip);
        assertTrue(res.getMsg(), res.isSuccess());
        assertNotNull(res.getData().getVipCode());
        // The member is found by mobile because its vipCode is only known from the response; the
        // row's code must match the one returned.
        JSONObject made = row("member", "mobile", "13700007777");
        assertNotNull(made);
        assertEquals(res.getData().getVipCode(), made.getString("vipCode"));
        // the local code "0" (male) goes to the CRM as "1"
        assertEquals("1", made.getString("gender"));
        // The new member can be queried at once by its mobile number.
        assertTrue(crm.query("13700007777", "0", null).isSuccess());
    }

    @Test
    public void cardBindTiesTheStoredCardToTheMember() {
        CrmRes<VipVO> res = crm.cardBind("V100001", "8800000001", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("8800000001", res.getData().getCardFaceNo());
        // The balance of 100 comes from the stored card being bound, not from the member's own
        // balance of 200 seen in the query test.
        assertEquals(0, new BigDecimal("100").compareTo(res.getData().getBalance()));
        // Repeating the bind of the same card with "1" and an empty last argument is refused.
        assertFalse(crm.cardBind("V100001", "8800000001", "1", "").isSuccess());
    }

    @Test
    public void pointsAreQueriedPaidAndRefunded() {
        CrmRes<List<PointPlanVO>> plans = crm.queryPointPlan("V100001");
        assertTrue(plans.getMsg(), plans.isSuccess());
        // At least one point plan must exist before points can pay.
        assertFalse(plans.getData().isEmpty());

        OrderVO order = order("SZ0001", "30.00");
        PayReq pay = new PayReq().setAuthCode("V100001").setRequestSequence("PS0001").setTotalFee(new BigDecimal("10.00"));
        CrmRes<VipVO> paid = crm.pointTrans(order, pay);
        assertTrue(paid.getMsg(), paid.isSuccess());
        // pointTrans leaves the requested amount on the PayReq at 10.00.
        assertEquals(0, new BigDecimal("10.00").compareTo(pay.getTotalFee()));
        // The server's member row shows the points taken by the payment.
        assertEquals(4000, member("V100001").getIntValue("pointCurrent"));

        // The refund points at the payment through its referenceNo, with a negative refund fee on
        // a negative order.
        RefReq ref = new RefReq().setRequestSequence("PR0001").setOriRefund(true).setPaySeq(paid.getData().getReferenceNo())
                .setRefundFee(new BigDecimal("-10.00"));
        CrmRes<VipVO> back = crm.pointRefund(ref, order("SZ0002", "-30.00"));
        assertTrue(back.getMsg(), back.isSuccess());
        // The refund adds 1000 points back, from 4000 to 5000.
        assertEquals(5000, member("V100001").getIntValue("pointCurrent"));
    }

    @Test
    public void storedValueIsPaidAndRefunded() {
        OrderVO order = order("SZ0011", "50.00");
        PayReq pay = new PayReq().setAuthCode("M0001").setRequestSequence("DS0001").setTotalFee(new BigDecimal("50.00"));
        CrmRes<VipVO> paid = crm.storedCardTrans(order, pay);
        assertTrue(paid.getMsg(), paid.isSuccess());
        // Worked numbers: balance 200 minus the 50.00 paid leaves 150.
        assertEquals(0, new BigDecimal("150").compareTo(paid.getData().getBalance()));

        RefReq ref = new RefReq().setRequestSequence("DR0001").setOriRefund(true).setPaySeq(paid.getData().getReferenceNo())
                .setRefundFee(new BigDecimal("-50.00"));
        CrmRes<VipVO> back = crm.storedCardRefund(ref, order("SZ0012", "-50.00"));
        assertTrue(back.getMsg(), back.isSuccess());
        // The original-route refund of 50.00 brings the balance back to 200.
        assertEquals(0, new BigDecimal("200").compareTo(back.getData().getBalance()));

        PayReq tooMuch = new PayReq().setAuthCode("M0001").setRequestSequence("DS0002").setTotalFee(new BigDecimal("500.00"));
        // 500.00 is more than the 200 the card holds, so the payment fails.
        assertFalse(crm.storedCardTrans(order("SZ0013", "500.00"), tooMuch).isSuccess());
    }

    @Test
    public void rechargeAddsToTheBalanceAndShowsInTheRecords() {
        VipVO vip = crm.query("M0001", "0", null).getData().get(0);
        // The recharge schemes are fetched for the member before recharging.
        assertTrue(crm.queryRechargeSchemeList(vip).isSuccess());

        OrderPayVO pay = new OrderPayVO();
        pay.setPaySeq("RP0001");
        pay.setActualFee(new BigDecimal("100.00"));
        pay.setPayCode("01");
        pay.setErpCode("01");
        pay.setErpName("现金");
        // One cash pay line of 100.00; "C01" is the cashier that StubEnv logs in.
        CrmRes<RechargeRes> res = crm.vipRecharge(vip, Collections.singletonList(pay), "C01");
        assertTrue(res.getMsg(), res.isSuccess());
        // the scheme "充100送10" gives 10 more
        assertEquals(0, new BigDecimal("310").compareTo(member("V100001").getBigDecimal("depositCurrent")));

        // A window from one hour before to one hour after now catches the recharge just made; page
        // 1 of size 10 is enough for it.
        RechargeQueryReq q = new RechargeQueryReq();
        q.setStartTime(new Date(System.currentTimeMillis() - 3600_000L));
        q.setEndTime(new Date(System.currentTimeMillis() + 3600_000L));
        q.setCurrent(1);
        q.setSize(10);
        CrmRes<RechargeRecordResultVO> records = crm.queryRechargeRecordList(q);
        assertTrue(records.getMsg(), records.isSuccess());
        // Exactly one record: the single recharge of this test.
        assertEquals(1, records.getData().getRecordList().size());
    }

    @Test
    public void couponsAreListedChosenAndUsed() {
        OrderVO order = order("SZ0021", "40.00");
        CrmRes<TicketBatchVO> usable = crm.queryAvailableTicket(order, "V100001");
        assertTrue(usable.getMsg(), usable.isSuccess());
        // Two coupons are selectable on a 40.00 order for this member.
        assertEquals(2, usable.getData().getSelectableTicketList().size());
        assertTrue(usable.getData().getSelectableTicketList().get(0).isUsable());

        // The selector adds a coupon with chooseType 0 (and takes one off with 1).
        CrmRes<TicketBatchVO> chosen = crm.chooseTicket(usable.getData().getFlowId(), 0, "CT0001");
        // Choosing CT0001 moves it from the selectable list to the selected list: 2 selectable
        // become 1 selectable and 1 selected.
        assertTrue(chosen.getMsg(), chosen.isSuccess());
        assertEquals(1, chosen.getData().getSelectedTicketList().size());
        assertEquals(1, chosen.getData().getSelectableTicketList().size());

        // The chosen batch returned by chooseTicket is what gets verified, not the first listing.
        CrmRes<TicketBatchVO> used = crm.batchTicketVerify(order, "V100001", chosen.getData());
        assertTrue(used.getMsg(), used.isSuccess());
        // The server marks the used coupon with status "U".
        assertEquals("U", row("crmTicket", "ticketNo", "CT0001").getString("status"));
        // A new order for the same member now sees only the remaining coupon.
        assertEquals(1, crm.queryAvailableTicket(order("SZ0022", "40.00"), "V100001").getData().getSelectableTicketList().size());
    }

    @Test
    public void setMealsAreListedBoughtAndUsed() {
        // only set meals whose goods the till sells are offered
        AppLife.getInstance().getMapper(PluSkuMapper.class).insert(TestDatabase.sku("S0001").setPrice("300"));
        // The SKU inserted above is priced 300 and sits in the till's local database.
        CrmRes<List<VipServiceProjectVO>> projects = crm.querySaleServiceProjectList();
        assertTrue(projects.getMsg(), projects.isSuccess());
        assertEquals(2, projects.getData().size());
        assertEquals(1, projects.getData().get(0).getServiceList().size());
        // Two projects come back; the first offers one service and the second offers none.
        assertTrue(projects.getData().get(1).getServiceList().isEmpty());
        VipServiceVO wash = projects.getData().get(0).getServiceList().get(0);

        VipVO vip = crm.query("M0001", "0", null).getData().get(0);
        OrderVO order = order("SZ0031", "300.00");
        // The order carries the member, and its one product line is the S0001 SKU at 300.00.
        order.setVipVO(vip);
        OrderPluSkuVO line = new OrderPluSkuVO();
        line.setPluCode("S0001");
        line.setPluCnt(BigDecimal.ONE);
        line.setActualFee(new BigDecimal("300.00"));
        order.getProductList().add(line);
        CrmRes bought = crm.buyVipService(order, wash);
        assertTrue(bought.getMsg(), bought.isSuccess());

        // After the purchase the member holds one service when listed with "1".
        CrmRes<List<VipServiceVO>> mine = crm.queryVipServiceVOList(vip, "1");
        assertTrue(mine.getMsg(), mine.isSuccess());
        assertEquals(1, mine.getData().size());
    }
}
