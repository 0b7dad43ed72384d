/*
 * Takes a new device to SetUp through flow.toSetUp and then checks what the first start left
 * behind. The firstStart flag must be cleared and the schema version must be recorded. StubServer
 * must have counted no requests on two endpoints.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** First start on a new device: the database is created, Splash opens SetUp (not activated). */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobTest {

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
    public void firstStartCreatesTheDatabaseAndOpensSetUpWhenNotActivated() {
        flow.toSetUp();

        // Reading with default true means the check passes only if the app actually wrote false; a
        // missing key would read true.
        assertFalse(SPUtils.getInstance().getBoolean("firstStart", true));
        // The expected version is this class's copy of the app's constant, so it must be changed
        // whenever that constant changes.
        assertEquals(Integer.valueOf(DATABASE_VERSION),
                AppLife.getInstance().getMapper(SystemMapper.class).getDatabaseVersion());
        // Not activated: no heartbeat, no config sync.
        assertEquals(0, StubServer.get().calls("/pos/health"));
        // StubServer counts requests per path, so zero means the endpoint was never hit.
        assertEquals(0, StubServer.get().calls("/data/syncDevConf"));
    }
}
