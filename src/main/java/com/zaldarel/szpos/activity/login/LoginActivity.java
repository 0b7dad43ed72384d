/*
 * Login screen of the POS app. Setup starts three foreground services and a periodic device job,
 * loads a custom logo and may start the customer display, while observers react to view-model
 * events for login success, shutdown, account clearing and field errors. The login page and the
 * change-password page share a numeric keypad and a qwerty keyboard, which are rebound to
 * whichever edit field gains focus. lastFocusView records that field so touches, dialogs and error
 * hints can put focus back. On login success a saved cart decides whether a keep-or-delete dialog
 * appears before HomeActivity opens and this screen finishes.
 */
package com.zaldarel.szpos.activity.login;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.databinding.ActivityLoginBinding;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.selfhelp.SecDisplayManager;
import com.zaldarel.szpos.service.NetworkDetectingService;
import com.zaldarel.szpos.service.SysSyncService;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ScreenShotTool;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.uniservice.DeviceWork;
import com.zaldarel.szpos.uniservice.SzPrtService;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.utils.anim.MyAnimListener;
import com.zaldarel.szpos.viewmodel.sign.LoginViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.GlideApp;
import com.zaldarel.szpos.widget.NoVisiblePswTransMethod;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Last view focused through focusView or setFocusedView. It is restored after a touch on empty
     * screen area, after the shutdown popup closes, and after a hint change when no error flag is
     * set. It is null until something has been focused.
     */
    private View lastFocusView;

    @Override
    protected void initParam() {
        super.initParam();
        ThemeMode.darkStatus = 1;
        BaseApp.getInstance().initIotService();
    }

    @Override
    protected void initData() {
        startDeviceService();
        startSyncService();
        KeypadAction.loadKeyBind();
        // getBoolean returns false when the key is absent, so the cart preferences are wiped only
        // when INTENT_OFF_DUTY is explicitly true and no cartInfo is stored.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            boolean boo = extras.getBoolean("INTENT_OFF_DUTY");
            if (boo && TextUtils.isEmpty(SPUtils.getCartInstance().getString("cartInfo")))
                SPUtils.getCartInstance().clear();
        }
        loadDiyLogo();
        showCusDisplay();
        hideForRecent();
    }

    /**
     * 将当前任务连同桌面一起移到前台
     */
    private void hideForRecent() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService may return null, and then the task is simply left where it is.
        if (mActivityManager == null) return;
        mActivityManager.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
    }


    private void loadDiyLogo() {
        // Emits the logo file only when the device service gives a non-empty path that resolves to
        // an existing file. Any other case, including an exception from getPosFile (printed and
        // then treated as no file), ends in an error. The error handler shows the bundled
        // R.drawable.logo instead.
        viewModel.addSubscribe(Observable.create(observableEmitter -> {
            String logoPath = Services.getInstance().getDeviceService().getDefaultLogo();
            if (!TextUtils.isEmpty(logoPath)) {
                File file = null;
                try {
                    file = FileUtils.getPosFile(logoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != file && file.exists()) {
                    observableEmitter.onNext(file);
                    observableEmitter.onComplete();
                    return;
                }
            }
            // Once tryOnError has delivered the terminal error, the following onComplete is
            // ignored by the emitter.
            observableEmitter.tryOnError(new Throwable("加载默认logo"));
            observableEmitter.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                            // Glide's error drawable covers a file that exists but cannot be
                            // loaded.
                            GlideApp.with(Utils.getContext())
                                    .load(o)
                                    .error(R.drawable.logo)
                                    .into(binding.logo);
                        }
                        , throwable -> {
                            binding.logo.setImageResource(R.drawable.logo);
                        }));
    }

    @Override
    protected void initViewObservable() {
        super.initViewObservable();
        upgradeInstaller();
        // With no saved cartInfo, "paying" is reset and login proceeds at once. Otherwise the
        // stored cashierCode is compared, ignoring case, with the logged-in cashier's code. A
        // match shows the "own paused order" text; anything else, including a missing code, shows
        // the other-cashier text with that code.
        viewModel.uc.loginSuc.observe(this, v -> {
            if (TextUtils.isEmpty(SPUtils.getCartInstance().getString("cartInfo", null))) {
                SPUtils.getCartInstance().put("paying", false);
                signSuc();
            } else {
                final String code = SPUtils.getCartInstance().getString("cashierCode", null);
                if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(SPUtils.getCasherVO(logger).getCasherCode())) {
                    askClearCart(true, code);
                } else {
                    askClearCart(false, code);
                }
            }
        });
        // Toggles the shutdown popup. Its dismiss callback hides the menu and returns focus to
        // lastFocusView.
        viewModel.uc.exitClick.observe(this, v -> {
            if (null != shutdownMenu)
                hideShutdownMenu();
            else
                showPopupWindow(binding.shut, () -> {
                    hideShutdownMenu();
                    focusView(lastFocusView);
                });
        });
        // type 0 logs "CA" and continues as a normal login. type 1 asks for confirmation with a
        // back button, and confirming logs, clears the bottom-bar user status and continues. type
        // -1 shows a login failure with no cancel button, and confirming does nothing more.
        viewModel.uc.clearAccount.observe(this, type -> {
            if (type == 0) {
                viewModel.saveLog("CA");
                viewModel.uc.loginSuc.call();
            } else {
                String title = null, str = null, cancel = null;
                if (type == 1) {
                    title = getResStr(R.string.title_clear_account);
                    str = getResStr(R.string.hint_clear_account);
                    cancel = getResStr(R.string.back);
                } else if (type == -1) {
                    title = getResStr(R.string.title_login_fail);
                    str = getResStr(R.string.hint_no_temporarily_leave_permission);
                }
                // The message string is a format pattern that receives the saved account code.
                str = String.format(str, SPUtils.getInstance().getString("save_account"));
                new ConfirmDialog(LoginActivity.this, title, str, getString(R.string.sure), cancel,
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                if (type == 1) {
                                    viewModel.saveLog("CA");
                                    binding.bottomBar.clearUserStatus();
                                    viewModel.uc.loginSuc.call();
                                }
                            }
                        }
                ).show();
            }
        });
        viewModel.uc.editPinOnClick.observe(this, v -> {
        });

        // Focuses the first field whose error flag is set, checked in a fixed order: sign-in
        // account, sign-in PIN, edit account, old password, new password, repeated password. With
        // no flag set, focus returns to lastFocusView. The 50 ms delayed focus path is used in
        // every case.
        viewModel.hintMsg.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (viewModel.acErr.get()) {
                    setFocusedView(binding.lySign.etInputAc, true);
                } else if (viewModel.pinErr.get()) {
                    setFocusedView(binding.lySign.etInputPin, true);
                } else if (viewModel.edAcErr.get()) {
                    setFocusedView(binding.lyEdit.lyInputAccount, true);
                } else if (viewModel.edPinErr.get()) {
                    setFocusedView(binding.lyEdit.lyInputPassword, true);
                } else if (viewModel.edNewPinErr.get()) {
                    setFocusedView(binding.lyEdit.lyInputNewPassword, true);
                } else if (viewModel.edNewPinReErr.get()) {
                    setFocusedView(binding.lyEdit.lyInputNewPasswordAgain, true);
                } else {
                    setFocusedView(lastFocusView, true);
                }
            }
        });

        // Switching pages resets that page's inputs and focuses its first field.
        viewModel.showSignPage.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (viewModel.showSignPage.get())
                    initLogin();
                else
                    initChangePassword();
            }
        });

        // Posted so lyContent has been laid out before the reveal. The reveal grows from the
        // top-left corner, radius 0 to 1500 px, over 1000 ms, and the view becomes visible when
        // the animation starts.
        binding.lyContent.post(() -> {
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.lyContent,
                    0, 0, 0, 1500);
            anim.addListener(new MyAnimListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.lyContent.setVisibility(View.VISIBLE);
                }
            });
            anim.setDuration(1000).start();
        });
        // A key event from the qwerty keyboard hides it through the view model.
        binding.qwerty.setKeyListener(() -> viewModel.showQwerty.set(false));

        setEditViewToKeypad(binding.lySign.etInputAc);
        setEditViewToKeypad(binding.lySign.etInputPin);
        noVisiblePsw(binding.lySign.etInputPin);
        // Enter moves along a chain: account to PIN, then PIN submits the login command.
        watchEditBackActionCall(binding.lySign.etInputAc, (flag, str) -> {
            setFocusedView(binding.lySign.etInputPin);
        });
        watchEditBackActionCall(binding.lySign.etInputPin, (flag, str) -> {
            logger.debug("密码框执行回车键");
            viewModel.loginOnClickCommand.execute();
        });

        setEditViewToKeypad(binding.lyEdit.lyInputAccount);
        setEditViewToKeypad(binding.lyEdit.lyInputPassword);
        setEditViewToKeypad(binding.lyEdit.lyInputNewPassword);
        setEditViewToKeypad(binding.lyEdit.lyInputNewPasswordAgain);
        noVisiblePsw(binding.lyEdit.lyInputPassword);
        noVisiblePsw(binding.lyEdit.lyInputNewPassword);
        noVisiblePsw(binding.lyEdit.lyInputNewPasswordAgain);
        // Change-password chain: account, old password, new password, repeat, then submit.
        watchEditBackActionCall(binding.lyEdit.lyInputAccount, (flag, str) -> {
            setFocusedView(binding.lyEdit.lyInputPassword);
        });
        watchEditBackActionCall(binding.lyEdit.lyInputPassword, (flag, str) -> {
            setFocusedView(binding.lyEdit.lyInputNewPassword);
        });
        watchEditBackActionCall(binding.lyEdit.lyInputNewPassword, (flag, str) -> {
            setFocusedView(binding.lyEdit.lyInputNewPasswordAgain);
        });
        watchEditBackActionCall(binding.lyEdit.lyInputNewPasswordAgain, (flag, str) -> {
            viewModel.doEditPinOnClickCommand.execute();
        });
    }

    private void noVisiblePsw(ActionEditTextView view) {
        view.setTransformationMethod(NoVisiblePswTransMethod.getInstance());
    }

    /**
     * Only Enter is forwarded to the callback, always as (true, null); Back is ignored here.
     */
    private void watchEditBackActionCall(ActionEditTextView view, SimpleCallback call) {
        view.careShortKeyWhenPress();
        view.careShortKeyWhenQuickPress();
        view.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                call.call(true, null);
            }

            @Override
            public void back() {
            }
        });
    }

    /**
     * Focus is requested, with a 100 ms delay, only when the account field does not already hold
     * it.
     */
    private void initLogin() {
        viewModel.resetInputValue();
        if (!binding.lySign.etInputAc.hasFocus())
            focusViewDelay(binding.lySign.etInputAc, 100);
    }

    private void initChangePassword() {
        viewModel.resetEditPinValue();
        if (!binding.lyEdit.lyInputAccount.hasFocus())
            focusViewDelay(binding.lyEdit.lyInputAccount, 50);
    }

    /**
     * System soft input is disabled, so text comes only from the two on-screen keyboards. Each
     * time the field gains focus, both keyboards are bound to it.
     */
    private void setEditViewToKeypad(ActionEditTextView view) {
        if (view == null) return;
        disableShowSoftInput(view);
        RxView.focusChanges(view).subscribe(hasFocus -> {
            if (hasFocus) {
                binding.keypad.setEditText(view);
                binding.qwerty.setEditText(view);
            }
            return;
        });
        RxTextView.textChanges(view).subscribe(str -> {
            // ObservableField notifies only when the value actually changes. Typing after an error
            // therefore clears the hint once, which fires the hintMsg callback and refocuses.
            viewModel.hintMsg.set(null);
        });
        // The touch is consumed and focus is moved through focusView, so lastFocusView follows
        // every field the user taps.
        view.setOnTouchListener((v, event) -> {
            focusView(view);
            return true;
        });
    }


    /**
     * Stores the logged-in cashier's code and name. save_account is later read back in onResume
     * and shown in the clear-account message.
     */
    private void signSuc() {
        SPUtils.getInstance().put("save_account", SPUtils.getCasherVO(logger).getCasherCode());
        SPUtils.getInstance().put("cashier_name", SPUtils.getCasherVO(logger).getCasherName());
        SPUtils.getInstance().put("temporarily_leave", true);
        startActivity(HomeActivity.class);
        finish();
    }

    /**
     * ContextCompat uses startForegroundService on API 26 and later, and plain startService before
     * that.
     */
    private void startSyncService() {
        final Intent html_monitor_service = new Intent(getApplicationContext(), NetworkDetectingService.class);
        Intent sync_service = new Intent(getApplicationContext(), SysSyncService.class);
        Intent prtService = new Intent(getApplicationContext(), SzPrtService.class);
        ContextCompat.startForegroundService(this, html_monitor_service);
        ContextCompat.startForegroundService(this, sync_service);
        ContextCompat.startForegroundService(this, prtService);

    }

    /**
     * cancelAllWork cancels every WorkManager job of the app, not only DeviceWork. The job is
     * enqueued as plain, non-unique work, so this cancel is what keeps repeated calls from
     * stacking several 4-hour periodic requests.
     */
    private void startDeviceService() {
        WorkManager worker = WorkManager.getInstance(getApplicationContext());
        worker.cancelAllWork();
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(DeviceWork.class, 4, TimeUnit.HOURS)
                        .build();
        worker.enqueue(request);
    }

    private void showCusDisplay() {
        if (APPConstance.isCusDisplay)
            SecDisplayManager.init(this).start(this, false);
    }


    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected int initVariableId() {
        return 60;
    }


    /**
     * A null code, or the literal text "null", becomes empty so the message never prints "null".
     * Keep (confirm) logs in with the cart untouched. Delete (cancel) first removes the stored
     * order through the view model, then logs in.
     */
    private void askClearCart(boolean bool, String code) {
        if (code == null || "null".equalsIgnoreCase(code)) {
            code = "";
        }
        ConfirmDialog dialog = new ConfirmDialog(LoginActivity.this,
                null,
                bool ? getString(R.string.tip_order_pause_self)
                        : String.format(getString(R.string.tip_order_pause_others), code),
                getString(R.string.keep),
                getString(R.string.delete),
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doCancel() {
                        viewModel.removeOrderSp();
                        signSuc();
                    }
                    @Override
                    public void doConfirm() {
                        signSuc();
                    }

                });
        // Centres the dialog's message text both ways.
        dialog.b.dialogTxt.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishOther();
        // Each return to this screen marks the device status as "sign", refills the account from
        // save_account and resets the login page inputs.
        AppLife.getInstance().setDevStatus("sign");
        viewModel.account.set(SPUtils.getInstance().getString("save_account"));
        binding.bottomBar.checkUserStatus();
        initLogin();
    }


    @Override
    public void doAction(String step) {
        super.doAction(step);
        // An external "shutdown" step behaves like pressing the shutdown button.
        if ("shutdown".equals(step))
            viewModel.exitClick.execute();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only when no view consumed the touch, so tapping empty space
        // puts focus back on the last field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            focusView(lastFocusView);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            int action = event.getAction();
            int keyID = event.getKeyCode();
            switch (action) {
                // While the shutdown menu is open, 0, 1 and 2 (top row or numpad) pick exit, power
                // off or reopen app. Every other key-down is swallowed too.
                case KeyEvent.ACTION_DOWN:
                    if (null != shutdownMenu) {
                        if ((keyID == KeyEvent.KEYCODE_0 || keyID == KeyEvent.KEYCODE_NUMPAD_0))
                            showShutdownDialog(APPConstance.DevMenu.EXIT);
                        if ((keyID == KeyEvent.KEYCODE_1 || keyID == KeyEvent.KEYCODE_NUMPAD_1))
                            showShutdownDialog(APPConstance.DevMenu.POWER_OFF);
                        if ((keyID == KeyEvent.KEYCODE_2 || keyID == KeyEvent.KEYCODE_NUMPAD_2))
                            showShutdownDialog(APPConstance.DevMenu.REOPEN_APP);
                        return true;
                    }
                    break;
                case KeyEvent.ACTION_UP:
                    // Back is handled on key-up only, and the event is consumed. Any exception
                    // here is ignored and the event falls through to the default dispatch.
                    if (KeyEvent.KEYCODE_BACK == keyID) {
                        keyBack();
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return super.dispatchKeyEvent(event);
    }

    private void setFocusedView(View view) {
        setFocusedView(view, false);
    }

    /**
     * With f true, focus is requested 50 ms later, but lastFocusView and the keyboard bindings
     * change at once. Binding only happens for EditText views.
     */
    private void setFocusedView(View view, boolean f) {
        if (view != null) {
            if (!f)
                focusView(view);
            else
                focusViewDelay(view, 50);
            lastFocusView = view;
            try {
                if (view instanceof EditText) {
                    binding.keypad.setEditText((EditText) view);
                    binding.qwerty.setEditText((EditText) view);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void focusView(View view) {
        // Keeps lastFocusView in sync even when view is null, as it can be when called from
        // onTouchEvent before any field was focused.
        super.focusView(view);
        lastFocusView = view;
    }

    @Override
    public void keyClear() {
        clearFocusIfEdit();
    }

    @Override
    public void keyBack() {
        // On the change-password page, Back returns to login. Setting hintMsg to "" notifies the
        // hint callback, which refocuses a field. On the login page, Back closes an open shutdown
        // menu or else asks to exit.
        if (!viewModel.showSignPage.get()) {
            viewModel.showSignPage.set(true);
            viewModel.hintMsg.set("");
        } else {
            if (null != shutdownMenu)
                hideShutdownMenu();
            else
                showShutdownDialog(APPConstance.DevMenu.EXIT);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extras are not read, and getIntent still returns the first intent.
        super.onNewIntent(intent);
        logger.debug("----> onNewIntent");
    }

    @Override
    protected void onDestroy() {
        ScreenShotTool.getIns().clear();
        super.onDestroy();
    }
}
