/*
 * Each test starts a fresh server, database and activated device, and the server is stopped after
 * each test. The first test stores a newly generated RSA public key under sign.public.key, reloads
 * the system settings and clears the signing key. A product sync must then fail and write no
 * product rows. The second test keeps the key from activation and expects the same sync to
 * succeed.
 */
package com.zaldarel.szpos.posbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.ServicesHarness;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;
import java.util.Base64;

/** The app refuses a reply whose signature does not verify (BizProxy). */
@RunWith(RobolectricTestRunner.class)
public class BizProxySignatureTest {

    @Before
    public void setUp() throws Exception {
        ServicesHarness.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void replySignedWithAnotherKeyIsRefused() throws Exception {
        // The device now verifies with a key the server did not sign with.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        String otherKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        // The key is X.509-encoded, Base64 text from a fresh 2048-bit pair, so no reply from the
        // server can verify against it.
        AppLife.getInstance().getMapper(SystemMapper.class).saveOrUpdate(new SystemDB("sign.public.key", otherKey, ""));
        Services.getInstance().getSystemService().reload();
        SignUtils.clearKey();

        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_PLU", true, null);

        assertFalse(r.isSuccess());
        // No rows in plu_sku shows that the refused reply was not applied.
        assertEquals(0, ServicesHarness.count("plu_sku"));
    }

    @Test
    public void replyWithTheServersKeyIsAccepted() throws Exception {
        DataSyncService.SyncResult r = Services.getInstance().getDataSyncService().doSync("SYNC_PLU", true, null);
        assertTrue(r.getMsg(), r.isSuccess());
    }
}
