package com.zaldarel.szpos.activity.counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.activity.splash.SplashActivity;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.APPConstance;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

/**
 * The program's own start path up to the counter: Splash -> SetUp (registration code of the
 * stand-in server, as the scan result hands it to the screen) -> Login (cashier 1001) -> Home ->
 * CashierActivity through the "shouyin" action of HomeMainView.
 */
final class CounterFlow {

    private CounterFlow() {
    }

    /** Runs the main looper (and lets io threads work) until cond holds. */
    static void idleUntil(String what, long timeoutMs, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                throw new AssertionError("timed out waiting for " + what + "; latest dialog: "
                        + (d == null ? "none" : d.getClass().getName() + " showing=" + d.isShowing() + " " + texts(d.getWindow().getDecorView())));
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until from starts an activity of type cls, then creates and resumes it. */
    static <T extends Activity> T next(Class<T> cls, long timeoutMs) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        idleUntil(cls.getSimpleName() + " started", timeoutMs, () -> {
            Intent i;
            while ((i = app.getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> c = Robolectric.buildActivity(cls, found[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    static CashierActivity openCashier() throws Exception {
        // One stand-in server per JVM: the app keeps the server's signing key it met first in
        // static state, which outlives a Robolectric test, so a second server would be refused.
        if (StubServer.get() == null) {
            StubServer.start(0);
        }
        String code = StubServer.get().registrationCode("S001", "P01");

        // A fresh install: the stand-in MMKV keeps its stores in memory across tests of one JVM.
        for (java.lang.reflect.Method m : com.zaldarel.szpos.tool.SPUtils.class.getMethods()) {
            if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0
                    && m.getName().endsWith("Instance") && m.getReturnType() == com.zaldarel.szpos.tool.SPUtils.class) {
                ((com.zaldarel.szpos.tool.SPUtils) m.invoke(null)).clear();
            }
        }
        // The manifest has no androidx.startup provider for WorkManager: initialise it as that provider would.
        try {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialised) {
            // an earlier test of this JVM did it
        }
        // The shop owner grants the permissions the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(APPConstance.DEFAULT.APP_PERMS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SetUpActivity setUp = next(SetUpActivity.class, 30000);
        setUp.viewModel.checkRegCode(code);

        LoginActivity login = next(LoginActivity.class, 60000);
        login.viewModel.account.set("1001");
        login.viewModel.password.set("123456");
        login.viewModel.loginOnClickCommand.execute();

        HomeActivity home = next(HomeActivity.class, 30000);
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = next(CashierActivity.class, 30000);
        idleUntil("counter views ready", 15000, () -> cashier.binding.product.viewModel != null);
        idle(1500);
        return cashier;
    }
}
