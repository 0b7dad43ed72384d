/*
 * Drives the login screen through three phases against StubServer. First, a sign-in with PIN
 * 654321 must be refused. Then cashier 1001's PIN is changed from 123456 to 112233. Finally, a
 * sign-in with the new PIN must reach Home. The phases share one LoginActivity and its viewModel,
 * and a phase starts only once the previous one's observable outcome (hintMsg, showSignPage, the
 * current activity) has appeared.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.AppFlow;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.databinding.ContentEditPinBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cashier of the stand-in's data signs in; a wrong PIN is refused; PIN change. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own AppFlow.
     */
    private final AppFlow flow = new AppFlow();

    @Before
    public void startServer() throws Exception {
        AppFlow.startServer();
    }

    @After
    public void stopServer() {
        // Runs in @After, so the server is stopped even when an assertion fails.
        StubServer.stop();
    }

    @Test
    public void wrongPinIsRefusedPinChangesAndTheCashierSignsIn() {
        LoginActivity login = flow.activate();
        flow.signIn("1001", "654321");
        // A refusal is recognised only by hintMsg becoming non-empty.
        flow.until("refusal", 10_000, () -> !login.viewModel.hintMsg.get().isEmpty());
        // The extra 300 ms lets any delayed navigation happen before the check that the screen is
        // still Login.
        flow.run(300);
        assertTrue(flow.current() instanceof LoginActivity);
        // The on-screen texts are the failure message, so a missing hint shows what was displayed
        // instead.
        assertTrue(flow.texts().toString(), flow.shows(login.viewModel.hintMsg.get()));
        // A refused PIN must not be stored under SAVE_PIN.
        assertNotEquals("654321", SPUtils.getInstance().getString("SAVE_PIN"));

        login.binding.lySign.tvPinEdit.performClick();
        flow.step();
        // Opening the PIN editor flips showSignPage to false, which is what the wait after the
        // change looks for.
        assertFalse(login.viewModel.showSignPage.get());
        ContentEditPinBinding edit = login.binding.lyEdit;
        edit.lyInputAccount.setText("1001");
        edit.lyInputPassword.setText("123456");
        edit.lyInputNewPassword.setText("112233");
        edit.lyInputNewPasswordAgain.setText("112233");
        // Runs the view-model command directly rather than through a view click.
        login.viewModel.doEditPinOnClickCommand.execute();
        flow.until("back to sign-in", 10_000, () -> login.viewModel.showSignPage.get());
        // Exactly one modifyPassword request is expected; a double submit would make the count 2.
        assertEquals(1, StubServer.get().calls("/pos/biz/modifyPassword"));

        flow.signIn("1001", "112233");
        flow.waitFor(HomeActivity.class, 30_000);
        assertEquals("1001", AppLife.getInstance().getCasherVO().getCasherCode());
        assertEquals("112233", SPUtils.getInstance().getString("SAVE_PIN"));
    }
}
