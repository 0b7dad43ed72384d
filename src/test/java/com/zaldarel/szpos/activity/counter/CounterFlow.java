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
                        + (d == null ? "none" : d.getClass().getName() + " showing=" + d.isShowing()));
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
                System.out.println("[flow] started " + i);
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

    static void dump(String sql) {
        try {
            com.zaldarel.mybatis.executor.result.AdapterResultSet rs = com.zaldarel.szpos.AppLife.getInstance().getSqlSession().rawQuery(sql);
            int n = rs.getColumnCount();
            while (rs.next()) {
                StringBuilder b = new StringBuilder("[db] ");
                for (int i = 0; i < n; i++) b.append(rs.getColumnName(i)).append('=').append(rs.getString(i)).append(' ');
                System.out.println(b);
            }
        } catch (Exception e) {
            System.out.println("[db] " + e);
        }
    }

    static CashierActivity openCashier() throws Exception {
        StubServer.start(0);
        String code = StubServer.get().registrationCode("S001", "P01");

        // The manifest has no androidx.startup provider for WorkManager: initialise it as that provider would.
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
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
        dump("select * from sys_casher_role_map");
        dump("select * from sys_casher_role");
        dump("select * from sys_casher_role_permit where permit_id=10");
        dump("select permit_id, code from sys_casher_permit where permit_id>=10");
        System.out.println("[flow] casher " + com.zaldarel.szpos.AppLife.getInstance().getCasherVO().getCasherId());
        home.showAuthorizeDialog("shouyin");
        CashierActivity cashier = next(CashierActivity.class, 30000);
        idleUntil("counter views ready", 15000, () -> cashier.binding.product.viewModel != null);
        idle(1500);
        return cashier;
    }
}
