/*
 * Takes a valid S001/P01 registration code from the stub server and replaces its leading "A" with
 * "W". It then checks that SetUp shows the wrong-channel message filled with two channel names,
 * and that nothing was activated: no /pos/init call, configStatus still false, the site URL field
 * empty and SetUp still on screen.
 */
package com.zaldarel.szpos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** A malformed registration code (another channel) is refused with the code's own message. */
@RunWith(RobolectricTestRunner.class)
public class MalformedCodeJobTest {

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
    public void codeOfAnotherChannelIsRefusedWithTheCodesOwnMessage() {
        SetUpActivity setUp = flow.toSetUp();
        // replaceFirst with "^A" changes the code only if it starts with A; any other code would
        // be entered unchanged.
        flow.enterRegistrationCode(StubServer.get().registrationCode("S001", "P01").replaceFirst("^A", "W"));
        // Runs 500 ms of pending work so the refusal has time to reach the screen.
        flow.run(500);

        // The message stays on screen after the binding has emptied the field.
        assertTrue(flow.texts().toString(), flow.shows(String.format(
                setUp.getString(R.string.reg_wrong_channel_error), "\u5b89\u5353", "Windows")));
        assertEquals("", setUp.viewModel.siteUrl.get());
        // Zero init calls means the code was refused before any init request reached the server.
        assertEquals(0, StubServer.get().calls("/pos/init"));
        assertFalse(SPUtils.getInstance().getBoolean("configStatus"));
        // With no activation, the flow must not leave SetUp.
        assertTrue(flow.current() instanceof SetUpActivity);
    }
}
