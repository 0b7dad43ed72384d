package com.zaldarel.szpos.activity.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.activity.splash.SplashActivity;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.viewmodel.sign.LoginViewModel;
import com.zaldarel.szpos.viewmodel.setup.SetUpViewModel;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The program's own start path for the back-office screen tests: stand-in server on 127.0.0.1,
 * Splash -> SetUp (the stand-in's registration code typed on the screen) -> Login (cashier
 * 1001/123456) -> Home, then the screen Home opens.
 */
public final class BackOfficeFlow {

    private static final List<Intent> started = new ArrayList<>();
    /** The schema steps the app clears after its first database start in a process. */
    private static java.util.TreeMap<Object, Object> versions;

    private BackOfficeFlow() {
    }

    public static HomeActivity toHome() throws Exception {
        if (versions == null) {
            versions = new java.util.TreeMap<>(versionMap());
        }
        restoreVersions();
        StubServer.start(0);
        resetSingletons();
        started.clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(APPConstance.DEFAULT.APP_PERMS);
        // What androidx.startup's InitializationProvider does on a device; the manifest lacks it.
        nullStatic("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance");
        nullStatic("androidx.work.impl.WorkManagerImpl", "sDefaultInstance");
        androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toSetup = awaitStarted(SetUpActivity.class, 60_000);
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class, toSetup).setup().get();
        ((SetUpViewModel) setup.viewModel).checkRegCode(StubServer.get().registrationCode("S001", "P01"));
        Intent toLogin = awaitStarted(LoginActivity.class, 180_000);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        LoginViewModel lvm = (LoginViewModel) login.viewModel;
        lvm.account.set("1001");
        lvm.password.set("123456");
        lvm.loginOnClickCommand.execute();
        Intent toHome = awaitStarted(HomeActivity.class, 60_000);
        return Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
    }

    /** Stops the stand-in and gives the next test of this process the schema steps a new process has. */
    public static void finish() {
        StubServer.stop();
        restoreVersions();
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<Object, Object> versionMap() {
        try {
            Field f = Class.forName("com.zaldarel.szpos.services.dbsvc.DatabaseVersion").getDeclaredField("map");
            f.setAccessible(true);
            return (java.util.Map<Object, Object>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void restoreVersions() {
        if (versions != null) {
            versionMap().clear();
            versionMap().putAll(versions);
        }
    }

    /** Starts the activity that the last started intent of the given class names. */
    public static <T extends Activity> T open(Class<T> cls, long timeoutMs) throws Exception {
        Intent i = awaitStarted(cls, timeoutMs);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** Runs the main looper and waits (real time, for the Rx worker threads) until the activity is started. */
    public static Intent awaitStarted(Class<?> cls, long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Intent i;
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                started.add(i);
            }
            for (Intent s : started) {
                if (s.getComponent() != null && cls.getName().equals(s.getComponent().getClassName())) {
                    started.remove(s);
                    return s;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not started: " + cls.getSimpleName() + "; started: " + started);
            }
            idle(50);
        }
    }

    /** Waits until the condition holds, running the main looper. */
    public static void await(String what, BooleanSupplier cond, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + what);
            }
            idle(50);
        }
    }

    /** Like await, but moves the main looper's clock on too, so posted-delayed work (debounce, delays) runs. */
    public static void awaitTicking(String what, BooleanSupplier cond, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                throw new AssertionError("timed out: " + what + "; latest dialog: " + (d == null ? "none"
                        : d.getClass().getSimpleName() + " showing=" + d.isShowing() + " " + texts(d.getWindow().getDecorView()))
                        + "; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            pass(100);
        }
    }

    private static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Lets ms pass on the main looper's clock and in real time (for the Rx worker threads). */
    public static void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle(long sleepMs) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(sleepMs);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Process-wide singletons that hold the previous test's database and key. */
    static void resetSingletons() throws Exception {
        nullStatic("com.zaldarel.szpos.services.Services", "instance");
        nullStatic("com.zaldarel.szpos.services.sync.DataSyncService", "instance");
        nullStatic("com.zaldarel.szpos.services.paysvc.PayService", "instance");
        nullStatic("com.zaldarel.szpos.services.disc.DiscServices", "INSTANCE");
        nullStatic("com.zaldarel.szpos.services.disc.DiscCache", "instance");
        nullStatic("com.zaldarel.szpos.services.crm.CrmServices", "instance");
        nullStatic("com.zaldarel.szpos.services.tripartite.TripartiteServices", "instance");
        com.zaldarel.szpos.posbiz.SignUtils.clearKey();
        AppLife.getInstance().setCasherVO(null);
        AppLife.getInstance().setNetConnect(true);
        AppLife.getInstance().setTrainMode(false);
        // Stored settings opened by an earlier test's application (a new process on a device).
        clearStaticMap("com.zaldarel.szpos.tool.SPUtils", "sSPMap");
        clearStaticMap("com.tencent.mmkv.MMKV", "OPEN");
    }

    private static void clearStaticMap(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
    }

    private static void nullStatic(String cls, String name) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
