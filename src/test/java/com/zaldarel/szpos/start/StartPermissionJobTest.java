/*
 * Checks that launching Splash without the start permissions first shows a dialog carrying the
 * tip_auth_desc text and stays on Splash. Only after the permissions are granted and the
 * start_auth text in that dialog is clicked does the app go on to SetUp. The server is started
 * before and stopped after the test.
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

/** Start-up permission check: without the permissions Splash asks for them before anything else. */
@RunWith(RobolectricTestRunner.class)
public class StartPermissionJobTest {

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
    public void missingPermissionsAreAskedForBeforeAnythingElse() {
        flow.launch(SplashActivity.class);
        // A non-null AppFlow.dialog() is taken as the sign that the permission prompt is up.
        flow.until("permission dialog", 10_000, () -> AppFlow.dialog() != null);
        assertTrue(flow.texts().toString(), flow.shows(flow.current().getString(R.string.tip_auth_desc)));
        // After 500 ms more, Splash must still be current: nothing moves on while the prompt is
        // open.
        flow.run(500);
        assertTrue(flow.current() instanceof SplashActivity);

        // The user grants them in the system dialog.
        AppFlow.grantStartPermissions();
        // Permissions are granted before the click, so whatever the click triggers finds them in
        // place.
        Dialog dialog = AppFlow.dialog();
        flow.clickText(dialog, flow.current().getString(R.string.start_auth));
        // On this fresh device the next screen is SetUp, the same end point as in the first-start
        // test.
        flow.waitFor(SetUpActivity.class, 20_000);
    }
}
