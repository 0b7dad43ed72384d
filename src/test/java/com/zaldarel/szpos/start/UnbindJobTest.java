/*
 * Each test starts at Home, reached in @Before after the server is up. The test points the
 * business host at StubServer with a trailing slash and calls devUnbind. It waits out the confirm
 * dialog's countdown and confirms, then waits for a second TestConfirmDialog holding the result.
 * It checks that unbind reached the server once and that configStatus is false. Confirming the
 * result dialog must then lead to SetUp.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.home.HomeViewModel;
import com.zaldarel.szpos.activity.report.ReportActivity;
import com.zaldarel.szpos.activity.setting.general.SettingWebActivity;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.data.vo.ServerUrlVO;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.databinding.ActivityHomeBinding;
import com.zaldarel.szpos.widget.HostSwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unbind: Home releases the device at the stand-in and goes back to SetUp. */
@RunWith(RobolectricTestRunner.class)
public class UnbindJobTest {

    private final AppFlow flow = new AppFlow();
    private HomeActivity home;
    private ActivityHomeBinding binding;

    @Before
    public void toHome() throws Exception {
        AppFlow.startServer();
        home = flow.toHome();
        binding = home.binding;
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void unbindReleasesTheDeviceAndGoesBackToSetUp() {
        // At a standby address typed with a trailing "/" the app's paths start with "//".
        String standby = StubServer.get().host() + "/";
        // Both checks must hold so that every later request goes to a host ending in "/".
        assertTrue(Services.getInstance().getDeviceService().changeServerUrl(new ServerUrlVO().setUrl(standby)).isSuccess());
        assertEquals(standby, AppLife.getInstance().getBizHost());
        // The unbind action as HomeActivity.doAction runs it once the cashier's permit allows.
        home.devUnbind();
        flow.step();
        // The confirm dialog is kept as ask so the result dialog can later be told apart by
        // identity.
        TestConfirmDialog ask = flow.fragment(TestConfirmDialog.class);
        assertNotNull(ask);
        // The confirm key is taken only after the 5 second countdown.
        flow.run(12_000);
        ask.keySure();
        // The wait ends only when a TestConfirmDialog other than ask is shown; ask itself may
        // still be found at first.
        flow.until("unbind result", 10_000, () -> {
            TestConfirmDialog d = flow.fragment(TestConfirmDialog.class);
            return d != null && d != ask;
        });
        // The request went out with a leading "//" yet must be counted under the single-slash
        // path.
        assertEquals(1, StubServer.get().calls("/pos/biz/unbind"));
        // A successful unbind leaves configStatus false.
        assertFalse(SPUtils.getInstance().getBoolean("configStatus"));

        // Confirming the result dialog is the step that leads on to SetUp.
        flow.fragment(TestConfirmDialog.class).keySure();
        flow.waitFor(SetUpActivity.class, 10_000);
    }
}
