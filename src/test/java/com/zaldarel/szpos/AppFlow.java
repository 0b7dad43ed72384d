package com.zaldarel.szpos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.activity.splash.SplashActivity;
import com.zaldarel.szpos.stub.StubServer;
import com.zaldarel.szpos.tool.APPConstance;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: launches an activity, runs the main looper and
 * the app's background threads, follows the activities the app starts by itself, types and
 * clicks, and prints/saves each screen (texts on stdout, PNG under target/screens).
 */
public final class AppFlow {

    public static final File SCREENS = new File("target/screens");
    private static final long STEP_MS = 50;

    private ActivityController<? extends Activity> controller;
    private int shots;
    /** When false, activities the app starts are left for the test to read (nextStarted). */
    public boolean follow = true;
    private final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    static {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** Starts the stand-in POS server on 127.0.0.1 and returns its port. */
    public static int startServer() throws Exception {
        return StubServer.start(0);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants the permissions the app asks for on start-up, as the user would in the system dialog. */
    public static void grantStartPermissions() {
        shadowOf(app()).grantPermissions(APPConstance.DEFAULT.APP_PERMS);
    }

    /** From the launcher to SetUp on a device that is not activated yet. */
    public SetUpActivity toSetUp() {
        grantStartPermissions();
        launch(SplashActivity.class);
        return waitFor(SetUpActivity.class, 20_000);
    }

    /** Types the stand-in's registration code for S001/P01 on SetUp, as a user or a scanner would. */
    public void enterRegistrationCode(String code) {
        ((SetUpActivity) current()).binding.editSiteUrl.setText(code);
        step();
    }

    /** From the launcher through activation and the first full sync to Login. */
    public LoginActivity activate() {
        toSetUp();
        enterRegistrationCode(StubServer.get().registrationCode("S001", "P01"));
        return waitFor(LoginActivity.class, 60_000);
    }

    /** Signs a cashier in on Login (account, PIN, sign-in button). */
    public void signIn(String account, String pin) {
        LoginActivity login = (LoginActivity) current();
        login.binding.lySign.etInputAc.setText(account);
        login.binding.lySign.etInputPin.setText(pin);
        login.binding.lySign.tvSignIn.performClick();
        step();
    }

    /** The services Login starts find the stand-in's newer client and offer it: the user puts it off. */
    public void putOffUpdate() {
        String notNow = app().getString(R.string.not_now);
        until("update offer", 30_000, () -> dialog() != null && shows(notNow));
        clickText(dialog(), notNow);
    }

    /** Activation, then cashier 1001 signs in: Home. */
    public HomeActivity toHome() {
        activate();
        putOffUpdate();
        signIn("1001", "123456");
        HomeActivity home = waitFor(HomeActivity.class, 30_000);
        run(300);
        return home;
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> previous = controller;
            controller = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null && !previous.get().isFinishing()) {
                previous.pause().stop();
            }
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class name of the next activity the app started (not followed), or null. */
    public String nextStarted() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    public Activity current() {
        return controller == null ? null : controller.get();
    }

    /** Runs due main-looper tasks, advancing the looper clock by one step, and lets threads work. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(STEP_MS / 2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        startServices();
        if (!follow) return;
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            launch(next);
        }
    }

    /**
     * Creates (once) and starts each of its own services the app started, as the system would;
     * services it binds are bound for real (robolectric.bindRealServices).
     */
    private void startServices() {
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && app().getPackageName().equals(intent.getComponent().getPackageName())) {
                startService(intent);
            }
        }
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.computeIfAbsent(cls, c -> Robolectric.buildService(c, intent).create()).withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until the condition holds; fails after the timeout. */
    public void until(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen: " + texts());
            }
            step();
        }
    }

    /** Runs the app until it shows the given activity. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls, long timeoutMs) {
        until(cls.getSimpleName(), timeoutMs, () -> cls.isInstance(current()) && !current().isFinishing());
        return (T) current();
    }

    /** Runs the app for a while of looper time and real time. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
    }

    public <V extends View> V view(int id) {
        V v = current().findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + " on " + current());
        }
        return v;
    }

    public void type(int id, String text) {
        TextView v = view(id);
        v.requestFocus();
        v.setText(text);
        step();
    }

    public void click(int id) {
        view(id).performClick();
        step();
    }

    /** Clicks the view of a dialog (or any window root) that shows the given text. */
    public void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + texts());
        v.performClick();
        step();
    }

    /** Clicks the view on the screen that shows the given text. */
    public void clickText(String text) {
        View v = find(current().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no '" + text + "' in " + texts());
        v.performClick();
        step();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The showing fragment dialog of that type on the current screen, or null. */
    public <F extends androidx.fragment.app.Fragment> F fragment(Class<F> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) current())
                .getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
        }
        return null;
    }

    /** The showing dialog, if any. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the visible screen: the activity's views, then a showing dialog's. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    public boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the screen's texts and saves a PNG of it (and of a showing dialog) as target/screens/NN-name.png. */
    public void screen(String name) {
        Activity a = current();
        String file = String.format("%02d-%s", ++shots, name);
        System.out.println("=== screen " + file + " (" + a.getClass().getSimpleName() + ")");
        for (String t : texts()) {
            System.out.println("  | " + t.replace('\n', ' '));
        }
        SCREENS.mkdirs();
        save(a.getWindow().getDecorView(), new File(SCREENS, file + ".png"));
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            save(d.getWindow().getDecorView(), new File(SCREENS, file + "-dialog.png"));
        }
    }

    private static void save(View root, File file) {
        int w = root.getWidth(), h = root.getHeight();
        if (w <= 0 || h <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
