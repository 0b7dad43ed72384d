package com.zaldarel.szpos.services.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import static com.zaldarel.szpos.services.ServicesHarness.count;
import static com.zaldarel.szpos.services.ServicesHarness.value;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base-data sync: each syncer stores what the stand-in serves; incremental sync asks for changes only. */
@RunWith(RobolectricTestRunner.class)
public class DataSyncJobTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void fullSyncStoresWhatTheStandInServes() throws Exception {
        ServicesHarness.syncAll();

        assertEquals(rows("plu", "S001"), count("plu_sku"));
        assertEquals(rows("casher", null), count("sys_casher"));
        // Only active promotions are kept (one of the stand-in's is stopped).
        assertEquals(rows("dscMain", "S001") - 1, count("dsc_main"));
        assertEquals(rows("dscPlu", null), count("dsc_plu"));
        assertEquals(rows("payMode", null), count("sys_pay_mode"));
        assertEquals(rows("dept", null), count("bas_dept"));
        assertEquals(rows("saler", null), count("bas_saler"));
        assertEquals(rows("vasItem", null), count("vas_item"));
        assertEquals(rows("mulbar", null), count("plu_mulbar"));
        assertEquals(rows("customType", null), count("sys_custom_type"));
        // Notices addressed to another POS (P02) are not sent to P01.
        assertEquals(1, count("sys_notice"));
        assertEquals("powercrm", Services.getInstance().getDeviceService().getDevConf().getConf("crmVendor"));
        // Receipt templates become SYSTEM rows under their type.
        String st = StubServer.get().data().table("receipt").get(0).getString("pattern");
        assertEquals(st, AppLife.getInstance().getSaleReceipt());
        assertNotNull(AppLife.getInstance().getRefundReceipt());
    }

    @Test
    public void incrementalSyncAsksOnlyForWhatChanged() throws Exception {
        // Sync times are whole seconds: rows loaded in the second of the last sync count as changed.
        Thread.sleep(1100);
        ServicesHarness.syncAll();
        int before = count("plu_sku");
        // A row removed locally that the server did not change must not come back on an
        // incremental sync; a row the server changed must.
        AppLife.getInstance().getSqlSession().execute("DELETE FROM plu_sku WHERE plu_code = '100001'");
        JSONObject changed = ServicesHarness.row("plu", "pluCode", "100002");
        changed.put("pluName", "可乐330ml新包装");
        Thread.sleep(1100);
        StubServer.get().data().touch(changed);

        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_PLU", false, null);

        assertTrue(r.getMsg(), r.isSuccess());
        assertEquals(before - 1, count("plu_sku"));
        assertEquals("可乐330ml新包装", value("SELECT plu_name FROM plu_sku WHERE plu_code = '100002'"));
        assertNull(value("SELECT plu_name FROM plu_sku WHERE plu_code = '100001'"));
    }

    @Test
    public void fullCasherSyncDropsRolePermitsTheServerNoLongerHas() throws Exception {
        ServicesHarness.syncAll();
        int before = count("sys_casher_role_permit");
        // The server takes permit 3 from role 1; a full sync does not send the removed row at all.
        for (JSONObject rp : StubServer.get().data().table("casherRolePermit")) {
            if (rp.getIntValue("roleId") == 1 && rp.getIntValue("permitId") == 3) {
                rp.put("status", "D");
            }
        }

        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_CASHER", true, null);

        assertTrue(r.getMsg(), r.isSuccess());
        assertEquals(before - 1, count("sys_casher_role_permit"));
        assertNull(value("SELECT permit_id FROM sys_casher_role_permit WHERE role_id = 1 AND permit_id = 3"));
    }

    @Test
    public void syncFailsWithoutNetworkAndStoresNothing() throws Exception {
        AppLife.getInstance().setNetConnect(false);
        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_PLU", true, null);
        assertFalse(r.isSuccess());
        assertEquals(0, count("plu_sku"));
    }

    @Test
    public void unknownSyncerCodeIsRefused() {
        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_NOPE", true, null);
        assertFalse(r.isSuccess());
    }

    static int rows(String table, String org) {
        int n = 0;
        for (JSONObject row : StubServer.get().data().table(table)) {
            if (org == null || row.getString("orgCode") == null || org.equals(row.getString("orgCode"))) {
                n++;
            }
        }
        return n;
    }

}
