package com.zaldarel.szpos;

import static org.junit.Assert.assertTrue;

import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.activity.splash.SplashActivity;
import com.zaldarel.szpos.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the stand-in POS server on 127.0.0.1, then the app from its launcher
 * SplashActivity (landscape), following the screens it opens: Splash, SetUp (not activated yet),
 * the registration code typed in, activation and first full sync, Login, cashier 1001 signs in,
 * Home. Each screen's texts go to stdout and its picture to app/target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTourTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void startsActivatesSignsInAndReachesHome() throws Exception {
        AppFlow.startServer();
        AppFlow.grantStartPermissions();
        AppFlow flow = new AppFlow();

        flow.launch(SplashActivity.class);
        flow.screen("splash");

        SetUpActivity setUp = flow.waitFor(SetUpActivity.class, 20_000);
        flow.screen("setup");
        setUp.binding.editSiteUrl.setText(StubServer.get().registrationCode("S001", "P01"));
        flow.step();
        flow.screen("setup-activating");

        LoginActivity login = flow.waitFor(LoginActivity.class, 60_000);
        flow.screen("login");
        login.binding.lySign.etInputAc.setText("1001");
        login.binding.lySign.etInputPin.setText("123456");
        login.binding.lySign.tvSignIn.performClick();

        flow.waitFor(HomeActivity.class, 30_000);
        flow.run(500);
        flow.screen("home");
        assertTrue(flow.texts().toString(), flow.shows("张收银"));
    }
}
