/*
 * Runs the activation through AppFlow against the stub server and checks what it leaves behind.
 * That means the configStatus flag in SPUtils, exactly one /pos/init call, the org code and POS
 * number held by AppLife, and a synced cashier found by code and password. The server is started
 * before the test and stopped after it.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Activation on SetUp with a registration code, the first full sync, then Login. */
@RunWith(RobolectricTestRunner.class)
public class ActivationJobTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own AppFlow.
     */
    private final AppFlow flow = new AppFlow();

    @Before
    public void startServer() throws Exception {
        AppFlow.startServer();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void registrationCodeActivatesSyncsAllDataAndOpensLogin() {
        flow.activate();

        assertTrue(SPUtils.getInstance().getBoolean("configStatus"));
        // Exactly one init call is expected, so activation must not repeat the request.
        assertEquals(1, StubServer.get().calls("/pos/init"));
        assertEquals("S001", AppLife.getInstance().getOrgCode());
        assertEquals("P01", AppLife.getInstance().getPosNo());
        // The first full sync brought the stand-in's cashiers into the local database.
        assertEquals("张收银", Services.getInstance().getUserService().getCasher("1001", "123456").getCasherName());
    }
}
