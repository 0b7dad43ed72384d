/*
 * Each test starts the environment with a device config map naming a CRM vendor, takes the
 * CrmService from it and checks queries, point awards and sign-ups against the server, which is
 * stopped after each test. The crm helper starts the environment anew on every call, so a second
 * call within a test works on a newly started one. The face test sets FaceCrmVendor instead of
 * crmVendor and so starts the environment itself.
 */
package com.zaldarel.szpos.services.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member query through each of the other four vendors' own clients, chosen by devconf
 * crmVendor (FaceCrmVendor for the face-only vzcrm), to the stand-in answering in that vendor's
 * format.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherCrmVendorsTest {

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The vendor code becomes the crmVendor entry of the device config before the services are
     * read.
     */
    private static CrmService crm(String vendor) throws Exception {
        StubEnv.start(Collections.singletonMap("crmVendor", vendor));
        return StubEnv.services().getCrmService();
    }

    @Test
    public void ypcportFindsTheMemberByMobile() throws Exception {
        CrmRes<List<VipVO>> res = crm("ypcport").query("13900001111", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("陈会员", res.getData().get(0).getVipName());
        // A mobile number the server does not know gives a failed result rather than an empty
        // list.
        assertFalse(crm("ypcport").query("13900009999", "0", null).isSuccess());
    }

    @Test
    public void ypcportAwardsPointsOnceForTheMembersSale() throws Exception {
        CrmService crm = crm("ypcport");
        OrderVO order = new OrderVO();
        order.setOrderNo("SZ9001");
        order.setTransType("T");
        order.setSaleTime(new Date());
        // The same fee is used for total, actual and paid, with no discount or change and no lines
        // or payments, so the points depend only on this order.
        BigDecimal fee = new BigDecimal("12.00");
        order.setTotalFee(fee);
        order.setActualFee(fee);
        order.setPayFee(fee);
        order.setDiscFee(BigDecimal.ZERO);
        order.setChgFee(BigDecimal.ZERO);
        order.setProductList(new ArrayList<>());
        order.setPayList(new ArrayList<>());
        order.setVipVO(crm.query("13900001111", "0", null).getData().get(0));
        CrmRes<VipPoint> res = crm.sendOrder(order);
        assertTrue(res.getMsg(), res.isSuccess());
        // The award equals the 12.00 fee here. compareTo ignores scale, so 12 matches 12.00.
        assertEquals(0, new BigDecimal("12").compareTo(res.getData().getPoint()));
        // The same order is sent a second time and still succeeds.
        assertTrue(crm.sendOrder(order).isSuccess());
        // 5012 is the balance expected once the 12 points are counted a single time, even though
        // the order was sent twice.
        assertEquals(0, new BigDecimal("5012").compareTo(StubServer.get().data().table("member").get(0).getBigDecimal("pointCurrent")));
    }

    @Test
    public void hxtxSignsInFindsTheMemberByCardAndSignsUpANewOne() throws Exception {
        CrmService crm = crm("hxtxcrm");
        CrmRes<List<VipVO>> res = crm.query("M0001", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("陈会员", res.getData().get(0).getVipName());
        assertEquals("13900001111", res.getData().get(0).getMobile());

        // A new member is signed up with a mobile, then looked up by the vip code the sign-up
        // returns.
        CrmRes<VipVO> up = crm.registerVip(new VipVO().setMobile("13700008302").setVipName("海信会员").setGender("1"));
        assertTrue(up.getMsg(), up.isSuccess());
        assertEquals("海信会员", crm.query(up.getData().getVipCode(), "0", null).getData().get(0).getVipName());
        // A second sign-up with the same mobile fails.
        assertFalse(crm.registerVip(new VipVO().setMobile("13700008302").setVipName("海信会员").setGender("1")).isSuccess());
    }

    @Test
    public void cycrmFindsTheMemberByCard() throws Exception {
        CrmRes<List<VipVO>> res = crm("cycrm").query("M0001", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("陈会员", res.getData().get(0).getVipName());
        assertFalse(crm("cycrm").query("M0002", "0", null).isSuccess());
    }

    @Test
    public void vzcrmTellsAFaceMemberAndTheMainCrmLoadsIt() throws Exception {
        // Only FaceCrmVendor is set, so face queries go through that vendor's client.
        Map<String, String> conf = new HashMap<>();
        conf.put("FaceCrmVendor", "vzcrm");
        StubEnv.start(conf);
        CrmService crm = StubEnv.services().getCrmService();
        CrmRes<VipVO> res = crm.queryFaceVip("WX", "UNIONID0001", "OPENID0001");
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("13900001111", res.getData().getMobile());
        CrmRes<VipVO> stranger = crm.queryFaceVip("WX", "UNIONID9999", "OPENID9999");
        // Unknown face ids yield a failure whose message is compared as literal text.
        assertEquals("未注册刷脸会员", stranger.getMsg());

        // The stranger signs up by face with a mobile: the new member is loaded, and found by face next time.
        com.alibaba.fastjson.JSONObject face = new com.alibaba.fastjson.JSONObject();
        face.put("userId", "UNIONID9999");
        face.put("openId", "OPENID9999");
        com.alibaba.fastjson.JSONObject user = new com.alibaba.fastjson.JSONObject();
        user.put("mobile", "13700008303");
        user.put("nickName", "刷脸会员");
        // The face ids match the ones that were just unknown, so the final query shows the sign-up
        // is found by face afterwards.
        CrmRes<VipVO> up = crm.createFaceVip("WX", face, user);
        assertTrue(up.getMsg(), up.isSuccess());
        assertEquals("13700008303", up.getData().getMobile());
        assertEquals("13700008303", crm.queryFaceVip("WX", "UNIONID9999", "OPENID9999").getData().getMobile());
    }
}
