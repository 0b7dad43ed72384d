package com.zaldarel.szpos.services.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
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

    private static CrmService crm(String vendor) throws Exception {
        StubEnv.start(Collections.singletonMap("crmVendor", vendor));
        return StubEnv.services().getCrmService();
    }

    @Test
    public void ypcportFindsTheMemberByMobile() throws Exception {
        CrmRes<List<VipVO>> res = crm("ypcport").query("13900001111", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("陈会员", res.getData().get(0).getVipName());
        assertFalse(crm("ypcport").query("13900009999", "0", null).isSuccess());
    }

    @Test
    public void hxtxSignsInAndFindsTheMemberByCard() throws Exception {
        CrmRes<List<VipVO>> res = crm("hxtxcrm").query("M0001", "0", null);
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("陈会员", res.getData().get(0).getVipName());
        assertEquals("13900001111", res.getData().get(0).getMobile());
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
        Map<String, String> conf = new HashMap<>();
        conf.put("FaceCrmVendor", "vzcrm");
        StubEnv.start(conf);
        CrmService crm = StubEnv.services().getCrmService();
        CrmRes<VipVO> res = crm.queryFaceVip("WX", "UNIONID0001", "OPENID0001");
        assertTrue(res.getMsg(), res.isSuccess());
        assertEquals("13900001111", res.getData().getMobile());
        CrmRes<VipVO> stranger = crm.queryFaceVip("WX", "UNIONID9999", "OPENID9999");
        assertEquals("未注册刷脸会员", stranger.getMsg());
    }
}
