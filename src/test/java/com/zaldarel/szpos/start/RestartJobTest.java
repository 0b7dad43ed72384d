package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.activity.splash.SplashActivity;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On an activated device, starting again runs the heartbeat, the device-config sync and the
 * update check against the stand-in, keeps the settings of the activation, and opens Login.
 */
@RunWith(RobolectricTestRunner.class)
public class RestartJobTest {

    /** DatabaseVersion.DATABASE_VERSION (package-private there). */
    private static final int DATABASE_VERSION = 46;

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
    public void activatedDeviceChecksHeartbeatConfigAndUpdatesThenOpensLogin() {
        flow.activate();
        // The services Login starts download the stand-in's newer client and offer it; Install
        // hands the package to the system installer through the app's FileProvider.
        String install = flow.current().getString(R.string.install);
        flow.until("update offer", 30_000, () -> AppFlow.dialog() != null && flow.shows(install));
        flow.follow = false;
        flow.clickText(AppFlow.dialog(), install);
        assertEquals("com.zaldarel.szpos.fileprovider", shadowOf(AppFlow.app()).getNextStartedActivity().getData().getAuthority());
        flow.follow = true;
        flow.current().finish();
        long configSyncs = StubServer.get().calls("/data/syncDevConf");
        long heartbeats = StubServer.get().calls("/pos/health");
        long updateChecks = StubServer.get().calls("/pos/biz/checkUpdate");

        // Start again from the launcher: settings written by the activation are read back, and
        // the downloaded update is offered again.
        flow.launch(SplashActivity.class);
        flow.putOffUpdate();
        flow.waitFor(LoginActivity.class, 30_000);

        assertTrue(SPUtils.getInstance().getBoolean("configStatus"));
        assertTrue(StubServer.get().calls("/pos/health") > heartbeats);
        assertTrue(StubServer.get().calls("/data/syncDevConf") > configSyncs);
        assertTrue(StubServer.get().calls("/pos/biz/checkUpdate") > updateChecks);
        // Second start upgrades (here: keeps) the database instead of creating it.
        assertEquals(Integer.valueOf(DATABASE_VERSION),
                AppLife.getInstance().getMapper(SystemMapper.class).getDatabaseVersion());
    }
}
