/*
 * Runs a cashier login screen and a change-PIN screen from one shared view model, whose data-bound
 * fields hold the input text, per-field error flags and one hint message. Button commands lead
 * into login or editPin. Each checks its inputs in a fixed order, saves a log record, then runs
 * the user-service call through an RxJava chain with a progress dialog shown. The outcome is
 * reported through hintMsg or through the one-shot events in uc. showSignPage switches between the
 * two forms, and focusIndex tells which field the keypad is editing.
 */
package com.zaldarel.szpos.viewmodel.sign;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

import io.reactivex.rxjava3.core.Observable;

public class LoginViewModel extends BaseViewModel {

    /**
     * True shows the login form and false the change-PIN form; the edit and cancel commands flip
     * it, and a successful PIN change sets it back to true.
     */
    public ObservableBoolean showSignPage = new ObservableBoolean(true);
    // 输入框焦点控制 0-账号，1-密码，2-修改密码账号，3-原密码，4-新密码，5-再次输入新密码
    //键盘区域顺序控制
    public ObservableInt focusIndex = new ObservableInt(0);
    public ObservableField<String> log = new ObservableField<>("");
    public ObservableField<String> tempLeave = new ObservableField<>();
    //登录
    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * login() clears both flags and then sets at most one, so the view never highlights the
     * account and PIN fields together.
     */
    public ObservableBoolean acErr = new ObservableBoolean(false);
    public ObservableBoolean pinErr = new ObservableBoolean(false);
    //修改密码输入
    public ObservableField<String> inputAccount = new ObservableField<>("");
    public ObservableField<String> inputPassword = new ObservableField<>("");
    public ObservableField<String> inputNewPassword = new ObservableField<>("");
    public ObservableField<String> inputAgainNewPassword = new ObservableField<>("");
    /**
     * editPin() clears all four flags and then sets at most one, matching the first check that
     * fails.
     */
    public ObservableBoolean edAcErr = new ObservableBoolean(false);
    public ObservableBoolean edPinErr = new ObservableBoolean(false);
    public ObservableBoolean edNewPinErr = new ObservableBoolean(false);
    public ObservableBoolean edNewPinReErr = new ObservableBoolean(false);

    public ObservableBoolean showBackToHome = new ObservableBoolean(false);

    /**
     * Set to true by showQwertyClickCommand.
     */
    public ObservableBoolean showQwerty = new ObservableBoolean(false);

    /**
     * One message line shared by both forms; login and editPin clear it before they validate.
     */
    public ObservableField<String> hintMsg = new ObservableField<>("");
    public ObservableField<String> slogan = new ObservableField<>();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Events the view observes and acts on; the view model only fires them and holds no view
     * references.
     */
    public static class UIChangeObservable {
        //隐藏输入键盘
        public SingleLiveEvent<Void> hideSoftInput = new SingleLiveEvent<>();
        //登录成功
        public SingleLiveEvent<Void> loginSuc = new SingleLiveEvent<>();
        //点击编辑
        public SingleLiveEvent<Boolean> editPinOnClick = new SingleLiveEvent<>();
        //点击退出
        public SingleLiveEvent<Void> exitClick = new SingleLiveEvent<>();

        /**
         * Carries a code from login: 0 when the device config flag isLeveCheck is true, 1 when the
         * cashier's clearAfkUser permit has auth type "0", and -1 otherwise.
         */
        public SingleLiveEvent<Integer> clearAccount = new SingleLiveEvent<>();
    }

    public LoginViewModel(Application application) {
        super(application);

        //自动登录
        if (SPUtils.getInstance().getBoolean("AUTO_SIGN")){
            // Uses the saved account and PIN. The flag is removed right after login starts its
            // asynchronous request, so it is gone even if that login later fails.
            this.login(SPUtils.getInstance().getString("save_account"),SPUtils.getInstance().getString("SAVE_PIN"));
            SPUtils.getInstance().remove("AUTO_SIGN");
        }
        String title = getDevConfig().getConf("merchTitle");
        // slogan keeps its initial null unless merchTitle has text.
        if (!TextUtils.isEmpty(title)){
            slogan.set(title);
        }
    }

    //显示键盘
    public BindingCommand<Void> showQwertyClickCommand = new BindingCommand<>(() -> {
        showQwerty.set(true);
    });

    //登录
    public BindingCommand<Void> loginOnClickCommand = new BindingCommand<>(() -> {
        login(account.get(), password.get());
    });

    public BindingCommand<Void> backToHomeOnClickCommand = new BindingCommand<>(() -> {
        finish();
    });

    //编辑
    public BindingCommand<Void> editPinOnClickCommand = new BindingCommand<>(() -> {
        hintMsg.set("");
        showSignPage.set(false);
    });

    //编辑取消
    public BindingCommand editCancelOnClickCommand = new BindingCommand<>(() -> {
        hintMsg.set("");
        showSignPage.set(true);
    });

    //编辑pin
    public BindingCommand doEditPinOnClickCommand = new BindingCommand<>(() -> {
        editPin();
    });

    //点击退出事件
    public BindingCommand<Void> exitClick = new BindingCommand<>(() -> {
        uc.exitClick.call();
    });

    /**
     * Clears only the field that focusIndex points to, using the numbering in the comment above
     * focusIndex; any other value changes nothing.
     */
    public BindingCommand<Void> resetEditClick = new BindingCommand<>(() -> {
        switch (focusIndex.get()) {
            case 0:
                account.set("");
                break;
            case 1:
                password.set("");
                break;
            case 2:
                inputAccount.set("");
                break;
            case 3:
                inputPassword.set("");
                break;
            case 4:
                inputNewPassword.set("");
                break;
            case 5:
                inputAgainNewPassword.set("");
                break;
        }
    });

    //登录
    protected void login(String account, String psw) {
        hintMsg.set("");
        acErr.set(false);
        pinErr.set(false);
        // The account is checked before the PIN, so with both empty only acErr is set and the hint
        // asks for the account.
        if (TextUtils.isEmpty(account)) {
            acErr.set(true);
            pinErr.set(false);
            hintMsg.set("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            pinErr.set(true);
            acErr.set(false);
            hintMsg.set("请输入密码");
            return;
        }
        uc.hideSoftInput.call();

        // The "LO" record, with the account stored as its order number, is saved once validation
        // passes, before the result is known.
        LogVO vo = new LogVO();
        vo.setType("LO");
        vo.setOrderNo(account);
        saveLog(vo);

        // The service call runs inside the emitter, so it runs only on subscription, after
        // doOnSubscribe has shown the dialog; addSubscribe receives the subscription.
        addSubscribe(Observable.create(emitter -> {
            emitter.onNext(Services.getInstance().getUserService().getCasher(account, psw));
            emitter.onComplete();
        }).doOnSubscribe(disposable -> {
            showDialog();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(vo2 -> {
                    dismissDialog();
                    CasherVO cas = (CasherVO) vo2;

                    // An empty cashier code is treated as user not found; the server message is
                    // shown if present, otherwise a default text.
                    if (TextUtils.isEmpty(cas.getCasherCode())) {
                        hintMsg.set(TextUtils.isEmpty(cas.getMsg()) ? "用户不存在" : cas.getMsg());
                    } else if(cas.isActive()){
                        // For an active cashier, the PIN, AppLife and the stored cashier are all
                        // updated before the code decides which event to fire.
                        SPUtils.getInstance().put("SAVE_PIN",psw);
                        AppLife.getInstance().setCasherVO(cas);
                        SPUtils.setCashier(cas);
                        String lastAccount = SPUtils.getInstance().getString("save_account");
                        CasherPermitVO permit = cas.getPermit("clearAfkUser");
                        //如果这次登录的账号和最后一次登录的账号一致， 登录成功
                        if (account.equals(lastAccount)) {
                            uc.loginSuc.call();
                        } else {
                            //不一样的话先判断是不是临时离岗
                            if (SPUtils.getInstance().getBoolean("temporarily_leave")) {
                                if (getDevConfig().isTrue("isLeveCheck")) {
                                    uc.clearAccount.setValue(0);
                                } else {
                                    if (permit != null && "0".equals(permit.getAuthType())) {
                                        uc.clearAccount.setValue(1);
                                    } else {
                                        uc.clearAccount.setValue(-1);
                                    }
                                }
                            } else {
                                uc.loginSuc.call();
                            }
                        }
                    }else {
                        hintMsg.set(TextUtils.isEmpty(cas.getMsg()) ? "用户无法登录" : cas.getMsg());
                    }
                }, throwable -> {
                    dismissDialog();
                }));

    }


    //修改pin
    protected void editPin() {
        // Checks run in a fixed order: account, old PIN, new PIN, repeated new PIN, then whether
        // the two new PINs match. Example: with the account and old PIN filled, new "1234" and
        // repeat "1243", only edNewPinReErr is set and the hint reports that the new PINs differ.
        hintMsg.set("");
        edAcErr.set(false);
        edPinErr.set(false);
        edNewPinErr.set(false);
        edNewPinReErr.set(false);
        if (TextUtils.isEmpty(inputAccount.get())) {
            edAcErr.set(true);
            edPinErr.set(false);
            edNewPinErr.set(false);
            edNewPinReErr.set(false);
            hintMsg.set("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(inputPassword.get())) {
            edAcErr.set(false);
            edPinErr.set(true);
            edNewPinErr.set(false);
            edNewPinReErr.set(false);
            hintMsg.set("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(inputNewPassword.get())) {
            edAcErr.set(false);
            edPinErr.set(false);
            edNewPinErr.set(true);
            edNewPinReErr.set(false);
            hintMsg.set("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(inputAgainNewPassword.get())) {
            edAcErr.set(false);
            edPinErr.set(false);
            edNewPinErr.set(false);
            edNewPinReErr.set(true);
            hintMsg.set("请再次输入新密码");
            return;
        }
        // This runs only after both new PIN fields passed the empty checks, so both get() calls
        // return text.
        if (!(inputAgainNewPassword.get().equals(inputNewPassword.get()))) {
            edAcErr.set(false);
            edPinErr.set(false);
            edNewPinErr.set(false);
            edNewPinReErr.set(true);
            hintMsg.set("新密码不一致");
            return;
        }
        uc.hideSoftInput.call();

        LogVO vo = new LogVO();
        // The "MP" record uses the account being changed as its order number.
        vo.setType("MP");
        vo.setOrderNo(inputAccount.get());
        saveLog(vo);

        addSubscribe(Observable.create(emitter -> {
            // The field values are read inside the emitter when the chain is subscribed, not when
            // the button was pressed.
            emitter.onNext(Services.getInstance().getUserService().modifyPassWord(inputAccount.get(), inputPassword.get(), inputNewPassword.get()));
            emitter.onComplete();
        }).doOnSubscribe(disposable -> {
            showDialog();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(vo2 -> {
                    dismissDialog();
                    CasherVO bvo = (CasherVO) vo2;
                    // Status "S" returns to the login form and shows the message as a tip; any
                    // other status keeps the edit form and puts the message in hintMsg.
                    if (bvo.getStatus().equals("S")) {
                        showSignPage.set(true);
                        autoTipForView(TextUtils.isEmpty(bvo.getMsg()) ? "修改成功" : bvo.getMsg());
                    } else {
                        hintMsg.set(TextUtils.isEmpty(bvo.getMsg()) ? "修改失败，请检查" : bvo.getMsg());
                    }
                }, throwable -> {
                    dismissDialog();
                }));

    }

    /**
     * Clears the whole order preference store, removes the listed cart keys and sets the cart's
     * paying flag to false.
     */
    public void removeOrderSp() {
        SPUtils.getOrderInstance().clear();
        SPUtils.getCartInstance().remove("refundType");
        SPUtils.getCartInstance().remove("exchangeMode");
        SPUtils.getCartInstance().remove("PRE_ORDER_MODE");
        //大团订单模式标识
        SPUtils.getCartInstance().remove("GROUP_ORDER_MODE");
        SPUtils.getCartInstance().remove("cartInfo");
        SPUtils.getCartInstance().remove("refundListInfo");
        SPUtils.getCartInstance().remove("refundRelationshipVO");
        SPUtils.getCartInstance().remove("vipInfo");
        SPUtils.getCartInstance().remove("sellerInfo");
        SPUtils.getCartInstance().put("paying", false);
    }

    /**
     * Clears the login error flags and the hint but keeps the typed account and password.
     */
    public void resetInputValue() {
        acErr.set(false);
        pinErr.set(false);
        hintMsg.set(null);
    }

    public void resetEditPinValue() {
        edAcErr.set(false);
        edPinErr.set(false);
        edNewPinErr.set(false);
        edNewPinReErr.set(false);
        // Setting the fields to null is fine for editPin, because TextUtils.isEmpty treats null as
        // empty and reports the field as missing.
        inputAccount.set(null);
        inputPassword.set(null);
        inputNewPassword.set(null);
        inputAgainNewPassword.set(null);
        hintMsg.set(null);

    }
}
