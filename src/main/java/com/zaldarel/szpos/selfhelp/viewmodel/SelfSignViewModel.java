/*
 * Runs the cashier sign-in and sign-out screen. The constructor reads the cashier held in AppLife,
 * and forSignIn chooses the mode: sign-in when no cashier is held, sign-out otherwise. Sign-in
 * checks the account and password fields, then looks up the cashier through the user service.
 * Sign-out checks only the password against the current cashier's code. Each request sets loading
 * to true first, and both its result branch and its error branch set it back to false. A
 * successful sign-in stores the cashier globally and fires openHome; a successful sign-out clears
 * the cashier and returns the screen to sign-in mode.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SelfSignViewModel extends BaseViewModel {
    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();
    /**
     * Index of the field that resetEditClick clears: 0 is the account, and 1 or 2 is the password.
     */
    public ObservableInt focusIndex = new ObservableInt(0);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean showKeypad = new ObservableBoolean(false);
    public ObservableBoolean forSignIn = new ObservableBoolean(true);
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * acErr and pinErr flag an empty account or password; sign and signOut reset them before
     * checking again.
     */
    public ObservableBoolean acErr = new ObservableBoolean(false);
    public ObservableBoolean pinErr = new ObservableBoolean(false);
    public ObservableField<CasherVO> userNow = new ObservableField<>();

    public SelfSignViewModel(Application app) {
        super(app);
        // The cashier is read once here, so userNow only changes later through signOut.
        userNow.set(AppLife.getInstance().getCasherVO());
        forSignIn.set(userNow.get() == null);
    }

    /**
     * Any focus index other than 0, 1 or 2 falls through the switch, so nothing is cleared.
     */
    public BindingCommand<Void> resetEditClick = new BindingCommand<>(() -> {
        int index = focusIndex.get();

        switch (index) {
            case 0:
                account.set("");
                break;
            case 2:
            case 1:
                password.set("");
                break;
        }
    });

    public BindingCommand<Void> signClick = new BindingCommand<>(() -> {
        // Logs the "LO" action through saveLog before the sign-in attempt starts.
        saveLog("LO");
        sign();
    });

    public BindingCommand<Void> exitClick = new BindingCommand<>(() -> {
        // Only raises the askExit event; the observing view decides what exiting means.
        this.uc.askExit.call();
    });

    public BindingCommand<Void> signOutClick = new BindingCommand<>(() -> {
        signOut();
    });

    /**
     * Both error flags are cleared first so an earlier error does not stay visible. The account is
     * checked before the password, so at most one flag is set per call.
     */
    public void sign() {
        acErr.set(false);
        pinErr.set(false);

        if (TextUtils.isEmpty(account.get())) {
            acErr.set(true);
            return;
        }

        if (TextUtils.isEmpty(password.get())) {
            pinErr.set(true);
            return;
        }

        // The keypad is hidden and loading is shown before the request, so the form cannot be used
        // while it runs.
        showKeypad.set(false);
        loading.set(true);
        logger.info("收银员:{}开始登录自助机", account.get());

        addSubscribe(
                Observable.<CasherVO>create(emitter -> {
                            // Account and password are read inside the emitter, when the stream is
                            // subscribed. The result is then held back two seconds by delay.
                            emitter.onNext(Services.getInstance().getUserService().getCasher(account.get(), password.get()));
                            emitter.onComplete();
                        })
                        .delay(2, TimeUnit.SECONDS)
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe((Consumer<CasherVO>) vo -> {
                            loading.set(false);
                            // An empty cashier code means no cashier matched, so the service
                            // message is shown. A found but inactive cashier also shows its
                            // message, and only an active one opens the home screen.
                            if (TextUtils.isEmpty(vo.getCasherCode())) {
                                logger.info("收银员不存在");
                                autoTipForView(vo.getMsg());
                            } else if (vo.isActive()) {
                                openHomeWithCashier(vo);
                            } else {
                                logger.info("收银员状态异常:{}", vo.getMsg());
                                autoTipForView(vo.getMsg());
                            }
                        }, e -> {
                            // Any failure in the lookup shows a generic retry tip instead of the
                            // service message.
                            autoTipForView(getStr(R.string.tip_sign_retry));
                            loading.set(false);
                            logger.error("收银员登录时异常", e);
                        })
        );
    }

    /**
     * Without a current cashier, sign-out cannot verify anything, so it shows a failure tip and
     * stops.
     */
    public void signOut() {
        if (userNow.get() == null) {
            autoTipForView(getStr(R.string.got_failed_retry));
            logger.error("自助机退出收银员时异常，当前收银员为空");
            return;
        }
        pinErr.set(false);

        if (TextUtils.isEmpty(password.get())) {
            pinErr.set(true);
            return;
        }

        showKeypad.set(false);
        loading.set(true);
        logger.info("自助机退出收银员:{}，开始退出自助机前的校验", userNow.get().getCashierCodeName());

        addSubscribe(
                Observable.<Boolean>create(emitter -> {
                            // The password is verified against the code of the cashier held in
                            // userNow, not against the account field.
                            emitter.onNext(Services.getInstance().getUserService().verifyPassWord(userNow.get().getCasherCode(), password.get()));
                            emitter.onComplete();
                        })
                        .delay(2, TimeUnit.SECONDS)
                        .compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .subscribe((Consumer<Boolean>) b -> {
                            loading.set(false);
                            if (b) {
                                logger.info("自助机退出收银员：退出成功");
                                // Clears the global cashier first, then the local one, and
                                // switches to sign-in mode. Both fields are set to null, which
                                // sign() treats as empty through TextUtils.isEmpty.
                                AppLife.getInstance().setCasherVO(null);
                                userNow.set(null);
                                forSignIn.set(true);
                                account.set(null);
                                password.set(null);
                            } else {
                                // A false result keeps the cashier signed in and shows the
                                // wrong-PIN tip.
                                autoTipForView(getStr(R.string.tip_pin_error));
                                logger.info("自助机退出收银员：密码验证失败");
                            }
                        }, e -> {
                            autoTipForView(getStr(R.string.tip_pin_exception));
                            loading.set(false);
                            logger.error("自助机退出收银员时校验账号异常", e);
                        })
        );
    }

    /**
     * The cashier is stored in AppLife before openHome fires, so the screen that opens can already
     * read it.
     */
    private void openHomeWithCashier(CasherVO vo) {
        logger.info("自助机收银员{}已登录，准备打开首页", vo.getCashierCodeName());
        AppLife.getInstance().setCasherVO(vo);
        uc.openHome.call();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events that the view observes: askExit asks to leave, and openHome follows a
     * successful sign-in.
     */
    public class UIChangeObservable {
        public SingleLiveEvent askExit = new SingleLiveEvent();
        public SingleLiveEvent openHome = new SingleLiveEvent();
    }

}
