/*
 * Runs a point-of-sale member dialog that takes a member or card number by typing, scanning, NFC
 * reading or a swipe field. It looks the number up through the CRM service or a tripartite service
 * and hands the result to an OnConfirmListener; the same dialog also hosts a member registration
 * and profile-edit form. Builder-style methods called after construction pick the mode by setting
 * observable flags, and those flags decide titles, the lookup code and where results go. A query
 * flows checkInputAndSign → checkNetAndSignIn → sign → startSign, which runs an Rx lookup with a
 * 20 second timeout and then returns the first record, opens a VipCardListDialog, or verifies the
 * card face number before opening the profile form. show() starts the NFC reader and swipe-field
 * listeners, and dismiss() disposes pending requests and stops the reader.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogVipSignBinding;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * VIP签到、查询
 */
public class VipSignDialog extends BaseDialog {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> inputLabel = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> btnSwipeTxt = new ObservableField<>();
    /**
     * Typed member or card number; checkInputAndSign reads it whenever swipeMode is false, and
     * setDefaultValue, inputAndSign and cardBindSuc write it.
     */
    public ObservableField<String> inputValue1 = new ObservableField<>("");//输入
    /**
     * Value from the swipe field, NFC reader or a scan while swipeMode is true. startSign and
     * autoSelectEdit clear it unless showSwipeInput is set, so the typed swipe text stays visible
     * in that case.
     */
    public ObservableField<String> swipeValue = new ObservableField<>("");
    public ObservableField<String> swipeHint = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * True while the swipe page is shown. Every change runs the callback registered in
     * initWatcher, which moves focus, re-arms the NFC reader and forces the flag back to true in
     * force-swipe mode.
     */
    public ObservableBoolean swipeMode = new ObservableBoolean(false);
    /**
     * Member being registered or edited on the profile page; null while the input page is shown.
     * signUp reads it and signUpMode seeds it with an empty VipVO.
     */
    public ObservableField<VipVO> signUpVo = new ObservableField<>();
    /**
     * Birthday text for the profile form. A callback in initWatcher rewrites eight plain digits
     * into dashed form, and signUp rejects any non-empty value whose length is not 10.
     */
    public ObservableField<String> upDate = new ObservableField<>("");
    /**
     * Index of the focused profile field: 0 phone, 1 name, 2 male, 3 female, 4 birthday, as set by
     * the focus listeners in initWatcher.
     */
    public ObservableInt upInputPos = new ObservableInt(0);
    /**
     * The two gender flags are kept mutually exclusive by callbacks in initWatcher. signUp maps
     * male to "0", female to "1", and neither to "2" for new members only.
     */
    public ObservableBoolean upGenderMale = new ObservableBoolean(false);
    public ObservableBoolean upGenderFemale = new ObservableBoolean(false);
    /**
     * Switches between the number input page and the registration/edit form. Each change rebuilds
     * the up/down focus order through switchFocusView.
     */
    public ObservableBoolean showProfileEditPage = new ObservableBoolean(false);
    /**
     * Set from the constructor's showHistory argument. When true, found records go to the listener
     * or list dialog; when false, a found record must pass card-face verification and opens the
     * profile form. The sign-up field listeners are registered only when it is false.
     */
    public ObservableBoolean signInMode = new ObservableBoolean();
    /**
     * Passed unchanged into VipCardListDialog when several records are listed.
     */
    public ObservableBoolean forCustomer = new ObservableBoolean();
    /**
     * The mode flags below are set only by the builder methods. startSign maps them to a lookup
     * code: payMode wins first, then balance or recharge "02", points "19", store-card query or
     * bind "20", otherwise "0".
     */
    public ObservableBoolean queryBalanceMode = new ObservableBoolean(false);
    public ObservableBoolean rechargeMode = new ObservableBoolean(false);
    public ObservableBoolean storeCardQueryMode = new ObservableBoolean(false);
    public ObservableBoolean storeCardBindModeSign = new ObservableBoolean(false);
    public ObservableBoolean storeCardBindModeBindCard = new ObservableBoolean(false);

    /**
     * Number of cards bound in this dialog session; cardBindSuc increments it by one after each
     * successful bind.
     */
    public ObservableInt storeCardBindQty = new ObservableInt(0);

    public ObservableBoolean queryPointMode = new ObservableBoolean(false);
    public ObservableBoolean editProfileMode = new ObservableBoolean(false);
    public ObservableBoolean signUpMode = new ObservableBoolean(false);
    /**
     * Receives results and cancels. Every call site checks it for null, so the dialog works
     * without one.
     */
    private OnConfirmListener listener;
    // 强制刷卡模式
    public ObservableBoolean inForceSwipeMode = new ObservableBoolean(false);

    // 刷卡界面是否展示输入框
    public ObservableBoolean showSwipeInput = new ObservableBoolean(false);

    /**
     * Last value passed to startSign. It is stored before the store-card manual-bind early return,
     * so a listener can read the typed card number through getQueryValue even when doConfirm gets
     * a null member.
     */
    private String queryValue;
    /**
     * Current up/down focus order returned by focusableViewsUpDown; switchFocusView rebuilds it
     * for the profile page, the swipe page or the input page.
     */
    private View[] signUpEditView;
    /**
     * Pending registration/update request, disposed in dismiss so a late response does not act on
     * a closed dialog.
     */
    private Disposable signUp;
    /**
     * Pending member lookup, also disposed in dismiss.
     */
    private Disposable signIn;
    /**
     * Member list dialog from the last multi-record result. onSignResult dismisses the previous
     * one before creating a new one, so at most one is open from here.
     */
    private VipCardListDialog vipListDialog;
    private OrderVO orderVO;
    private PayModeVO payMode;
    /**
     * When true, a sign-in lookup sends the first record straight to the listener instead of
     * opening the list dialog; payForOrder and vipVerifyMode set it.
     */
    private boolean autoSelect;

    /**
     * Taken from the pay mode's "tripartiteInterface" flag. It routes queries and swipes to
     * TripartiteServices instead of the CRM service.
     */
    private boolean otherApi;
    /**
     * PIN entered in showPinDialog. startSign copies it into the tripartite search object and then
     * sets it to null, so each PIN is used for one request only.
     */
    private String userPsw;
    private DialogVipSignBinding binding;

    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> checkInputAndSign());

    public BindingCommand signUpOnClickCommand = new BindingCommand<>(() -> signUp());

    /**
     * Closes the dialog and reports a cancel; doBack and the numeric keypad's back key also lead
     * here when the input page is showing.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });

    /**
     * Resets the inputs, clears any form member and enters swipe mode. Focus is also moved here
     * explicitly because ObservableBoolean notifies only on a change, so when swipeMode is already
     * true the swipe callback does not run.
     */
    public BindingCommand swipeOnClickCommand = new BindingCommand(() -> {
        inputValue1.set("");
        swipeValue.set("");
        hideLoading();
        showProfileEditPage.set(false);
        signUpVo.set(null);
        swipeMode.set(true);
        focusView(binding.signIn.editSwipeValue);
    });

    public BindingCommand backOnClickCommand = new BindingCommand(() -> {
        // On the profile page, edit mode returns to whichever input page was active, while sign-up
        // mode has no input page behind it and closes the dialog. Both checks run, but the two
        // flags are set by separate builders.
        if (showProfileEditPage.get()) {
            // 编辑会员信息时返回输入界面，添加会员时直接关闭弹窗
            if (editProfileMode.get()) {
                hideLoading();
                showProfileEditPage.set(false);
                signUpVo.set(null);
                focusView(swipeMode.get() ? binding.signIn.editSwipeValue : binding.signIn.tvInputNo);
            }
            if (signUpMode.get()) {
                dismiss();
            }
            return;
        }

        // Outside the profile page, force-swipe mode has no typed-entry page to fall back to, so
        // back closes the dialog. Otherwise swipeModeExit leaves swipe mode and focus returns to
        // the typed number field.
        if (inForceSwipeMode.get()) {
            //强制刷卡模式，点返回，直接关闭页面
            closeOnClickCommand.execute();
        } else {
            hideLoading();
            showProfileEditPage.set(false);
            swipeModeExit();
            focusView(binding.signIn.tvInputNo);
            swipeValue.set("");
        }
    });

    public BindingCommand datePickerOnClickCommand = new BindingCommand(() -> {
        // Birthday picker limited to 1900 through today. The picked date goes into upDate, whose
        // callback adds dashes when the date arrives as eight plain digits.
        DatePickerPop pop = new DatePickerPop(getContext());
        pop.defaultConfig();
        pop.setMinYear(1900);
        pop.maxDayIsToday();
        pop.init();
        pop.setOnDateSetListener(new DatePickerPop.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerPop pop, String date, String time) {
                upDate.set(date);
            }
        });
        pop.showAsDropDown(binding.signUp.tvPhone);
    });
    public BindingCommand scanClickCommand = new BindingCommand(() -> {
        // Scan requests are ignored while a lookup is running. The message sent tells the camera
        // scanner which flow started it: bind, store-card query or plain sign-in. Each result
        // comes back through the matching Messenger token registered in initWatcher.
        if (!loading.get()) {
            if (storeCardBindModeSign.get() || storeCardBindModeBindCard.get()) {
                Messenger.getDefault().sendNoMsg("SCAN_CAMERA_FOR_CARD_BIND");
            } else if (storeCardQueryMode.get()) {
                Messenger.getDefault().sendNoMsg("SCAN_CAMERA_FOR_CARD_QUERY");
            } else {
                Messenger.getDefault().sendNoMsg("SCAN_CAMERA_FOR_CARD_SIGN");
            }
        }
    });
    public BindingCommand sweepAreaOnClickCommand = new BindingCommand(() -> {
        // A tap on the swipe area refocuses the swipe field unless a lookup is running.
        if (!loading.get()) {
            focusView(binding.signIn.editSwipeValue);
        }
    });

    public VipSignDialog(Context context, boolean showHistory, boolean forCustomer, OnConfirmListener listener) {
        // Order matters here: the binding must exist before initWatcher touches its views, and
        // signInMode must be set before initWatcher, because the sign-up field listeners are
        // registered only when it is false.
        super(context, BaseApp.getInstance().themeId());
        binding = DialogVipSignBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        signInMode.set(showHistory);
        this.forCustomer.set(forCustomer);
        initWatcher();
        initView();
        setListener(listener);
    }

    /**
     * Requests one card read and re-arms itself in every branch, so reading continues until
     * dismiss stops the reader. A read that arrives while loading is dropped and only re-armed. A
     * good read switches to swipe mode; the query starts here, after 250 ms, only when
     * showSwipeInput is set. A failed read shows its message.
     */
    private void readNfcReader() {
        CardReader.getReader().read(null, (aBoolean, s) -> {
            if (loading.get()) {
                readNfcReader();
                return;
            }
            if (aBoolean) {
                swipeMode.set(true);
                swipeValue.set(s);
                if (showSwipeInput.get()) {
                    Single.just(1).delay(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(integer -> checkNetAndSignIn(s));
                }

            } else {
                autoTip(s);
            }
            readNfcReader();
        });
    }

    private void initView() {
        // Adds the hardware key bound to the "home" action to the swipe button label, for example
        // a key named F2 gives "刷卡 (F2-主页)". With no bound key the label is left unset.
        String curKey = KeypadAction.getActionBindKeyName("home");
        if (curKey != null) {
            btnSwipeTxt.set("刷卡 (" + curKey + "-主页)");
        }
    }

    /**
     * 支付时查询会员，支付对接第三方
     */
    public VipSignDialog payForOrder(OrderVO orderVO, PayModeVO payMode) {
        // autoSelect makes a found record return directly to the listener. The pay mode's flags
        // choose the tripartite API and whether the swipe page shows an input box that runs
        // queries itself.
        this.orderVO = orderVO;
        this.payMode = payMode;
        autoSelect = true;
        otherApi = payMode.isTrue("tripartiteInterface");
        showSwipeInput.set(payMode.isTrue("swipeCardInput"));
        return this;
    }

    public VipSignDialog vipVerifyMode() {
        // Sets autoSelect like payForOrder, so the first record found goes straight to the
        // listener instead of the list dialog.
        setTitle(getStr(R.string.vip_verify));
        setHint(getStr(R.string.hint_vip_no_qr));
        autoSelect = true;
        return this;
    }

    public VipSignDialog setPaymentHint() {
        // Does nothing unless payForOrder ran first. Codes "02" and "19" get the member-number/QR
        // hint, "20" gets the card-number/QR hint, and any other code leaves the hint unchanged.
        if (payMode != null) {
            String payCode = payMode.getPayCode();
            switch (payCode) {
                case "02":
                case "19":
                    hint.set(getStr(R.string.hint_vip_no_qr));
                    break;
                case "20":
                    hint.set(getStr(R.string.hint_card_no_qr));
                    break;
            }
        }
        return this;
    }

    public VipSignDialog forceSwipeMode() {
        // Sets both flags. The swipeMode callback and swipeModeExit then keep swipe mode on, and
        // backOnClickCommand closes the dialog instead of returning to typed entry.
        inForceSwipeMode.set(true);
        swipeMode.set(true);
        return this;
    }

    public VipSignDialog editProfileMode(AuthCardVO authCardVO) {
        // Logs the auth card under "VR". The form opens only after a lookup and card-face
        // verification, because this mode leaves signInMode as given to the constructor.
        BaseApp.getInstance().saveLog("VR", authCardVO);
        setTitle(getStr(R.string.vip_edit_profile));
        editProfileMode.set(true);
        return this;
    }

    public VipSignDialog signUpMode(AuthCardVO authCardVO) {
        // Opens the profile form immediately with an empty member, so no lookup happens. back then
        // closes the dialog and signUp calls registerVip.
        BaseApp.getInstance().saveLog("VA", authCardVO);
        setTitle(getStr(R.string.vip_sign_add));
        signUpVo.set(new VipVO());
        signUpMode.set(true);
        showProfileEditPage.set(true);
        return this;
    }

    public VipSignDialog queryBalanceMode(AuthCardVO authCardVO) {
        BaseApp.getInstance().saveLog("QO", authCardVO);
        queryBalanceMode.set(true);
        return this;
    }

    public VipSignDialog rechargeMode(AuthCardVO authCardVO) {
        BaseApp.getInstance().saveLog("VV", authCardVO);
        setTitle(getStr(R.string.vip_recharge));
        rechargeMode.set(true);
        return this;
    }

    public VipSignDialog storeCardQueryMode() {
        setTitle(getStr(R.string.vip_business_query));
        inputLabel.set(getStr(R.string.vip_stored_card));
        hint.set(getStr(R.string.hint_card_no));
        storeCardQueryMode.set(true);
        return this;
    }

    /**
     * 储值卡绑定：先查询会员，再绑定卡。
     */
    public VipSignDialog storeCardBindModeSign() {
        // The debug title applies only when the app reports debug data; the member chosen in the
        // list dialog then goes to the listener for the binding step.
        setTitle(getStr(BaseApp.getInstance().debugData() ? R.string.vip_business_bind2_debug_title : R.string.vip_business_bind2));
        storeCardBindModeSign.set(true);
        return this;
    }

    public VipSignDialog storeCardBindMode(VipVO vipVO) {
        // Typed card numbers in this mode skip the lookup in startSign and return to the listener
        // with a null member; only swiped cards are queried, with code "20".
        setTitle(getStr(R.string.vip_business_bind2));
        hint.set(getStr(R.string.hint_card_no));
        inputLabel.set(getStr(R.string.vip_stored_card));
        storeCardBindModeBindCard.set(true);
        return this;
    }

    public VipSignDialog queryPointMode(AuthCardVO authCardVO) {
        BaseApp.getInstance().saveLog("QI", authCardVO);
        queryPointMode.set(true);
        return this;
    }


    public VipSignDialog setTitle(String title) {
        this.title.set(title);
        return this;
    }

    public VipSignDialog setHint(String hint) {
        this.hint.set(hint);
        return this;
    }

    public VipSignDialog setDefaultValue(String defValue) {
        // Prefills the typed number field. It does not start a query; the operator still confirms
        // it.
        this.inputValue1.set(defValue);
        return this;
    }

    public VipSignDialog setSwipeHint(String hint) {
        this.swipeHint.set(hint);
        return this;
    }

    private void gotScanValue(String s) {
        // Shared handler for device and camera scan results. In swipe mode the value fills the
        // swipe field, and the query starts after 250 ms only when showSwipeInput is set.
        // Otherwise inputAndSign types the value into the number field and presses enter.
        if (swipeMode.get()) {
            swipeValue.set(s);
            if (showSwipeInput.get()) {
                Single.just(1).delay(250, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(integer -> checkNetAndSignIn(s));
            }
        } else {
            inputAndSign(s);
        }
    }

    private void initWatcher() {
        // All four tokens route to gotScanValue; the dialog itself is the registration owner.
        Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class, this::gotScanValue);

        Messenger.getDefault().register(this, "SCAN_CODE_VIP_CODE", String.class, this::gotScanValue);

        Messenger.getDefault().register(this, "SCAN_CODE_VIP_CODE_FOR_QUERY", String.class, this::gotScanValue);

        Messenger.getDefault().register(this, "SCAN_CODE_VIP_CODE_FOR_BIND", String.class, this::gotScanValue);

        showProfileEditPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                switchFocusView();
            }
        });
        // The typed number field gets initial focus. Its back key goes through doBack, its enter
        // key queries, and a "home" shortcut enters swipe mode unless it is already on.
        focusView(binding.signIn.tvInputNo);
        binding.signIn.tvInputNo.justInput();
        binding.signIn.tvInputNo.careKeyShortWhenChanged(true);
        binding.signIn.tvInputNo.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void back() {
                doBack();
            }

            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }

            @Override
            public void doAction(String action) {
                if ("home".equals(action)) {
                    if (!swipeMode.get()) {
                        swipeOnClickCommand.execute();
                    }
                }
            }
        });
        // Soft keyboards are suppressed when disabled app-wide. On a cashier device only the two
        // lookup fields are suppressed, and the form fields still allow one.
        if (!APPConstance.softKeyboardEnable) {
            disableShowSoftInput(binding.signIn.tvInputNo);
            disableShowSoftInput(binding.signIn.editSwipeValue);
            disableShowSoftInput(binding.signUp.tvInputTel);
            disableShowSoftInput(binding.signUp.tvInputName);
        }
        if (BaseApp.getInstance().isCashier()) {
            disableShowSoftInput(binding.signIn.tvInputNo);
            disableShowSoftInput(binding.signIn.editSwipeValue);
        }
        // The on-screen numeric keypad types into the number field; its enter queries and its back
        // closes the dialog.
        binding.signIn.numKeypad.setEditText(binding.signIn.tvInputNo);
        binding.signIn.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }

            @Override
            public void back() {
                closeOnClickCommand.execute();
            }
        });
        // Runs on every swipeMode change: focus the swipe field when entering, hide the soft
        // keyboard, request another card read and rebuild the focus order.
        swipeMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (VipSignDialog.this.swipeMode.get()) {
                    focusView(binding.signIn.editSwipeValue);
                }
                hideSoftInput();
                readNfcReader();
                switchFocusView();
                // 强制刷卡模式
                if (inForceSwipeMode.get() && !swipeMode.get()) {
                    swipeMode.set(true);
                }
            }
        });
        // The profile form listeners exist only for dialogs not opened in sign-in mode.
        if (!signInMode.get()) {
            // Each focus listener records which form field has focus, using the 0 to 4 indices
            // described on upInputPos.
            binding.signUp.tvInputTel.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    upInputPos.set(0);
                }
            });
            binding.signUp.tvInputName.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    upInputPos.set(1);
                }
            });
            binding.signUp.tvMale.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    upInputPos.set(2);
                }
            });
            binding.signUp.tvFemale.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    upInputPos.set(3);
                }
            });
            binding.signUp.tvInputBirth.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    upInputPos.set(4);
                }
            });
            // The two gender callbacks make the flags mutually exclusive: setting one true clears
            // the other, which notifies the second callback, and that callback does nothing
            // because its flag is now false.
            upGenderFemale.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (upGenderFemale.get()) {
                        upGenderMale.set(false);
                    }
                }
            });
            upGenderMale.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (upGenderMale.get()) {
                        upGenderFemale.set(false);
                    }
                }
            });
            // On the phone and name fields, enter selects the text instead of submitting; keySure
            // submits the form when the name field does not have focus.
            binding.signUp.tvInputTel.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    selectedAll(binding.signUp.tvInputTel);
                }

                @Override
                public void back() {
                    doBack();
                }

            });
            binding.signUp.tvInputName.justInput();
            binding.signUp.tvInputName.addCallback(new ActionEditTextView.EventCallback() {
                @Override
                public void enter() {
                    selectedAll(binding.signUp.tvInputName);
                }

                @Override
                public void back() {
                    logger.debug("姓名框接收到返回快捷键");
                    doBack();
                }
            });

            upDate.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Reformats an eight-digit date without dashes, for example "19900512" →
                    // "1990-05-12". The set fires this callback again, but the new value has
                    // length 10, so it stops there.
                    String date = upDate.get();
                    if (!TextUtils.isEmpty(date) && date.length() == 8 && !date.contains("-")) {
                        date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
                        upDate.set(date);
                    }
                }
            });
        }
    }

    private void careSwipeEvent() {
        // Runs from show. With showSwipeInput the swipe field is a visible input that keeps focus
        // while swiping, queries on enter, and gets a QWERTY keypad. Without it, the field queries
        // by itself after 400 ms with no further text change.
        if (binding != null) {
            binding.signIn.editSwipeValue.justInput();
            if (showSwipeInput.get()) {
                // Whenever the swipe field loses focus during swipe mode, focus is pulled back to
                // it so reader or keyboard input keeps landing there.
                RxView.focusChanges(binding.signIn.editSwipeValue)
                        .subscribe(hasFocus -> {
                            if (!hasFocus) {
                                if (swipeMode.get()) {
                                    focusView(binding.signIn.editSwipeValue);
                                }
                            }
                        });

                binding.signIn.editSwipeValue.addCallback(new ActionEditTextView.EventCallback() {
                    @Override
                    public void enter() {
                        selectedAll(binding.signIn.editSwipeValue);
                        checkInputAndSign();
                    }

                    @Override
                    public void back() {
                        swipeValue.set(null);
                        doBack();
                    }
                });

                binding.signIn.swipeQwertyKeypad.setKeyListener(new QwertyNumKeyPadSmallView.KeyEnterAndBackListener() {
                    @Override
                    public void enter() {
                        checkInputAndSign();
                    }

                    @Override
                    public void back() {
                        backOnClickCommand.execute();
                    }
                });
                binding.signIn.swipeQwertyKeypad.setEditText(binding.signIn.editSwipeValue);
            } else {
                binding.signIn.editSwipeValue.careKeyShortWhenChanged(true);
                binding.signIn.editSwipeValue.addCallback(new ActionEditTextView.EventCallback() {
                    @Override
                    public void enter() {
                        selectedAll(binding.signIn.editSwipeValue);
                    }

                    @Override
                    public void back() {
                        swipeValue.set(null);
                        doBack();
                    }
                });

                // Keyboard-wedge input arrives character by character, so the query waits for 400
                // ms of quiet, and empty text (for example after startSign clears the field) does
                // not trigger one. checkInputAndSign's loading check drops text that changes
                // during a lookup.
                RxTextView.textChanges(binding.signIn.editSwipeValue)
                        .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter(text -> !TextUtils.isEmpty(text))
                        .subscribe(charSequence -> checkInputAndSign());
            }
        }
    }

    private void switchFocusView() {
        // The first view in the new order gets delayed focus. Any exception while reading the
        // binding views is swallowed, leaving the previous order.
        try {
            if (showProfileEditPage.get()) {
                signUpEditView = new View[]{binding.signUp.tvInputTel, binding.signUp.tvInputName, binding.signUp.tvMale, binding.signUp.tvFemale, binding.signUp.tvInputBirth, binding.signUp.btnBack, binding.signUp.btnSure};
            } else if (swipeMode.get()) {
                signUpEditView = new View[]{binding.signIn.editSwipeValue};
            } else {
                signUpEditView = new View[]{binding.signIn.tvInputNo, binding.signIn.btnSwipe};
            }
            if (signUpEditView != null && signUpEditView.length > 0) {
                focusViewDelay(signUpEditView[0]);
            }
        } catch (Exception e) {
        }
    }

    private void inputAndSign(String value) {
        // After one second the number field's text is selected and enter is simulated. The field's
        // enter callback runs sureOnClickCommand, so a scan follows the same checks as a typed
        // number.
        inputValue1.set(value);
        binding.signIn.tvInputNo.postDelayed(() -> {
            selectedAll(binding.signIn.tvInputNo);
            binding.signIn.tvInputNo.pressEnter();
        }, 1000);
    }

    @Override
    public void autoTip(String msg) {
        // Every message tip also clears loading, which lets the validation and error paths in
        // signUp and startSign end a busy state without a separate hideLoading call.
        hideLoading();
        super.autoTip(msg);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 校验输入内容后查询会员
     */
    private void checkInputAndSign() {
        // A second request while one is loading is ignored, which also absorbs repeated enter keys
        // and debounced text changes.
        if (loading.get()) {
            return;
        }

        // The source depends on the page: swipe value in swipe mode, typed number otherwise. An
        // empty value after trimming shows a page-specific tip and refocuses that field instead of
        // querying.
        String input = (swipeMode.get() ? swipeValue : inputValue1).get().trim();
        if (TextUtils.isEmpty(input)) {
            if (swipeMode.get()) {
                autoTip(whichOne(binding.signIn.editSwipeValue.getHint().toString(), getStr(R.string.hint_swipe)));
                focusView(binding.signIn.editSwipeValue);
            } else {
                autoTip(
                        getStr(signInMode.get() ? R.string.hint_sign_in : R.string.hint_sign_up));
                focusView(binding.signIn.tvInputNo);
            }
            return;
        }
        checkNetAndSignIn(input);
    }

    private void checkNetAndSignIn(String input) {
        // The delayed scan and NFC paths call this directly, skipping the loading check in
        // checkInputAndSign.
        if (TextUtils.isEmpty(input)) {
            return;
        }

        autoSelectEdit();
        if (AppLife.getInstance().isNetConnected()) {
            sign(input);
        } else {
            // Offline lookups run only when "isOffLlineMemberPrice" is enabled, and even then
            // balance, recharge, store-card query and point queries are refused with a network
            // prompt.
            if (isConfTrue("isOffLlineMemberPrice")) {
                // 不开放脱网查余额，充值，查储值卡等功能
                if (rechargeMode.get() || storeCardQueryMode.get() || queryBalanceMode.get() || queryPointMode.get()) {
                    new ConfirmDialog(getContext(), null, getStr(R.string.net_check_plz), getStr(R.string.confirm), null, null).show();
                } else {
                    sign(input);
                }
            } else {
                new ConfirmDialog(getContext(), null, getStr(R.string.net_check_plz), getStr(R.string.confirm), null, null).show();
            }
        }
    }

    private void sign(String queryValue) {
        // Outside payment mode a value shorter than four characters is rejected, for example
        // "123". In payment mode any non-empty length passes.
        if (queryValue == null) {
            autoTip(getStr(R.string.tip_sign_retry));
            return;
        }
        if (payMode == null) {
            if (queryValue.length() < 4) {
                autoTip(getStr(R.string.tip_vip_sign_less_4));
                return;
            }
        }

        // 第三方接口需要密码时，先输入密码再查询
        if (payMode != null && otherApi && payMode.isTrue("requiredPassWord")) {
            // The lookup runs only after the PIN is confirmed; cancelling the PIN dialog does
            // nothing, so no query starts.
            showPinDialog(payMode.getPayName(), (because, userPsw) -> {
                this.userPsw = userPsw;
                startSign(queryValue);
            });
        } else {

            // Clears any PIN kept from an earlier request so a non-PIN lookup sends none.
            userPsw = null;

            startSign(queryValue);
        }
    }

    private void startSign(String queryValue) {
        logger.info("开始查询卡{}", swipeMode.get() ? "(刷卡)" : "(非刷卡)");

        // loading blocks new queries and scans until hideLoading, which the success handler or any
        // autoTip call performs.
        loading.set(true);
        this.queryValue = queryValue;
        tipMsg.set(null);
        // The swipe field is emptied before the request unless the visible swipe input is used, so
        // the next card starts from an empty field.
        if (!showSwipeInput.get()) {
            swipeValue.set("");
        }
        // # 储值卡绑定手输
        if (storeCardBindModeBindCard.get() && !swipeMode.get()) {
            hideLoading();
            logger.info("储值卡绑定，手输，直接返回：{}", queryValue);
            if (listener != null) {
                listener.doConfirm(this, null, false);
            }
            return;
        }

        signIn = io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<List<VipVO>> emitter) -> {
                    // The lookup code follows the precedence noted on the mode flags; it goes
                    // either into the tripartite search object or directly into the CRM call.
                    String code;
                    if (payMode != null) {
                        code = payMode.getPayCode();
                        logger.info("支付时查询卡：{}", queryValue);
                    } else if (queryBalanceMode.get() || rechargeMode.get()) {
                        code = "02";
                        logger.info("查询余额或查询储值卡：{}", queryValue);
                    } else if (queryPointMode.get()) {
                        code = "19";
                        logger.info("查询积分：{}", queryValue);
                    } else if (storeCardQueryMode.get()) {
                        code = "20";
                        logger.info("储值卡查询：{}", queryValue);
                    } else if (storeCardBindModeBindCard.get()) {
                        code = "20";
                        logger.info("储值卡绑定：{}", queryValue);
                    } else {
                        code = "0";
                        logger.info("查询会员：{}", queryValue);
                    }

                    TripartiteSearchVO vipSearchVO = null;
                    // The tripartite request carries the number, code, order and one-time PIN;
                    // userPsw is cleared right after it is copied in.
                    if (otherApi) {
                        vipSearchVO = new TripartiteSearchVO();
                        vipSearchVO.setCardNumber(queryValue);
                        vipSearchVO.setPayCode(code);
                        vipSearchVO.setOrderVO(orderVO);
                        vipSearchVO.setPassWord(userPsw);
                        userPsw = null;
                    }

                    CrmService crmService = Services.getInstance().getCrmService();
                    CrmRes<? extends List<VipVO>> res;
                    List<VipVO> list = new ArrayList<>();

                    // A swipe returns a single record, which is wrapped in the list; a typed query
                    // may return several. Failure or empty data shows the service message, or a
                    // generic not-found tip when the message is empty, and emits an empty list.
                    if (swipeMode.get()) {
                        CrmRes<VipVO> tmpRes;
                        if (otherApi) {
                            tmpRes = TripartiteServices.getInstance().swipe(vipSearchVO);
                        } else {
                            tmpRes = crmService.swipe(queryValue, code, orderVO);
                        }
                        if (tmpRes.isSuccess() && tmpRes.getData() != null) {
                            list.add(tmpRes.getData());
                        } else {
                            autoTip(TextUtils.isEmpty(tmpRes.getMsg()) ? getStr(R.string.tip_vip_none) : tmpRes.getMsg());
                            autoSelectEdit();
                            // In force-swipe mode a failed swipe keeps swipe mode on so the next
                            // card can be read.
                            if (inForceSwipeMode.get()) {
                                swipeMode.set(true);
                            }
                        }
                    } else {
                        if (otherApi) {
                            res = TripartiteServices.getInstance().query(vipSearchVO);
                        } else {
                            res = crmService.query(queryValue, code, orderVO);
                        }

                        if (res.isSuccess() && res.getData() != null) {
                            list.addAll(res.getData());
                        } else {
                            autoTip(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_vip_none) : res.getMsg());
                            autoSelectEdit();
                        }
                    }
                    // An empty list is emitted on failure too, so the subscriber sees every
                    // finished request and simply does nothing besides resetting the field.
                    emitter.onNext(list);
                    emitter.onComplete();

                }).timeout(20L, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<List<VipVO>>() {
                    @Override
                    protected void subscribeActual(Observer<? super List<VipVO>> observer) {
                        logger.info("提示为登录超时");
                        autoSelectEdit();
                        autoTip(getStr(R.string.tip_sign_timeout));
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(list -> {
                    logger.info("获取到登录结果");
                    // In sign-in mode the first record goes straight to the listener when
                    // autoSelect is on, otherwise to onSignResult. Outside sign-in mode the first
                    // record is verified, passing the typed value only when it was not swiped.
                    if (!list.isEmpty()) {
                        if (signInMode.get()) {
                            if (autoSelect) {
                                if (listener != null) {
                                    listener.doConfirm(this, list.get(0), swipeMode.get());
                                }
                            } else {
                                onSignResult(list);
                            }
                        } else {
                            verifyCardFaceNo(list.get(0), swipeMode.get() ? null : queryValue);
                        }
                    }
                    hideLoading();
                    autoSelectEdit();
                }, e -> {
                    // Errors that reach here show the handled exception message; autoTip clears
                    // loading.
                    autoTip("登录失败，" + ExceptionHandle.handleException(e).message);
                    autoSelectEdit();
                });
    }

    private void swipeModeExit() {
        // Force-swipe mode never leaves swipe mode; every other caller gets typed entry back.
        if (inForceSwipeMode.get()) {
            swipeMode.set(true);
        } else {
            swipeMode.set(false);
        }
    }

    /**
     * 展示密码输入框。
     */
    private void showPinDialog(String typeName, SimpleCallback callback) {
        // Confirm closes the PIN dialog and passes true plus the entered PIN to the callback;
        // cancel calls nothing.
        NumInputDialog inputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String input) {
                dialog.dismiss();
                callback.call(true, input);
            }

            @Override
            public void doCancel() {
            }
        });
        inputDialog.cardPwdInput(typeName, getStr(R.string.hint_input_pwd_auth));
        inputDialog.show();
    }

    private void autoSelectEdit() {
        // Prepares the active field for the next entry by selecting its text. The swipe value is
        // emptied first unless the visible swipe input is used.
        if (swipeMode.get()) {
            if (!showSwipeInput.get()) {
                swipeValue.set("");
            }
            selectedAll(binding.signIn.editSwipeValue);
        } else {
            selectedAll(binding.signIn.tvInputNo);
        }
    }

    /**
     * 使用手机号，卡面号验证会员身份
     */
    private void verifyCardFaceNo(VipVO vipVO, String handInputStr) {
        // A found member opens the profile form only after the operator enters the matching card
        // face number and, when the member has a mobile number, the matching phone. Comparisons
        // ignore case.
        NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.OnConfirmListener() {
            @Override
            public void doConfirm(NumInputDialog dialog, String input) {
                if (TextUtils.isEmpty(input)) {
                    dialog.autoTip("请先输入");
                } else
                    // 判断手机号
                    if (dialog.isPhoneNoMode()) {
                        if (input.equalsIgnoreCase(vipVO.getMobile())) {
                            dialog.dismiss();
                            showSignUpPage(vipVO);
                        } else {
                            dialog.autoTip(getStr(R.string.err_phone_no));
                        }
                    } else {
                        if (input.equalsIgnoreCase(vipVO.getCardFaceNo())) {
                            // A member with no mobile number needs only the card face number. A
                            // typed lookup value equal to the mobile number counts as the phone
                            // check already passed.
                            if (TextUtils.isEmpty(vipVO.getMobile())) {
                                dialog.dismiss();
                                showSignUpPage(vipVO);
                            } else {
                                if (!vipVO.getMobile().equalsIgnoreCase(handInputStr)) {
                                    dialog.inputPhoneNo();
                                } else {
                                    //输入框手输的卡号，和会员手机号相同，不用再单独输入手机号了。
                                    dialog.dismiss();
                                    showSignUpPage(vipVO);
                                }
                            }
                        } else {
                            dialog.autoTip(getStr(R.string.err_card_face_no));
                        }
                    }
            }


            @Override
            public void doCancel() {
                // Cancelling from swipe mode resets the swipe page for another card.
                if (swipeMode.get()) {
                    swipeOnClickCommand.execute();
                }
            }

            @Override
            public void doConfirm(String str) {
            }

        });
        dialog.inputCardNo();
        // If the typed lookup value already equals the card face number, that step is skipped: a
        // member without a mobile goes straight to the form without showing the dialog, otherwise
        // the dialog opens in phone-number mode.
        if (!TextUtils.isEmpty(handInputStr) && (handInputStr.equalsIgnoreCase(vipVO.getCardFaceNo()))) {
            if (TextUtils.isEmpty(vipVO.getMobile())) {
                showSignUpPage(vipVO);
                return;
            } else {
                dialog.inputPhoneNo();
            }
        }
        dialog.show();
    }

    private void showSignUpPage(VipVO vipVO) {
        // A member whose name equals this literal has it blanked, so the empty-name check in
        // signUp forces a name to be entered.
        if (vipVO != null && "临时会员".equals(vipVO.getVipName())) {
            vipVO.setVipName("");
        }
        signUpVo.set(vipVO);
        showProfileEditPage.set(true);
        // The form always opens on the phone field with its text selected.
        upInputPos.set(0);
        focusView(binding.signUp.tvInputTel);
        selectedAll(binding.signUp.tvInputTel);
    }

    /**
     * 会员登记/更新
     */
    private void signUp() {
        // With no form member, sign-up mode creates an empty one and retries once; edit mode
        // returns without doing anything.
        tipMsg.set(null);
        VipVO vipVO = signUpVo.get();
        if (vipVO == null) {
            if (signUpMode.get()) {
                signUpVo.set(new VipVO());
                signUp();
                return;
            } else if (editProfileMode.get()) {
                return;
            }
        }

        // loading is set before validation. Each failed check goes through autoTip, which clears
        // loading again, and refocuses the field at fault.
        loading.set(true);

        if (editProfileMode.get()) {
            // Profile edits require the member to carry a VIP code; the check comes before the
            // phone and name checks.
            if (TextUtils.isEmpty(vipVO.getVipCode())) {
                autoTip(getStr(R.string.tip_physical_card_no_first));
                return;
            }
        }

        if (TextUtils.isEmpty(vipVO.getMobile())) {
            autoTip(getStr(R.string.tip_input_tel));
            focusView(binding.signUp.tvInputTel);
            return;
        }

        if (!Formatter.isPhoneNum(vipVO.getMobile())) {
            autoTip(getStr(R.string.tip_input_tel_err));
            focusView(binding.signUp.tvInputTel);
            return;
        }

        if (TextUtils.isEmpty(vipVO.getVipName())) {
            autoTip(getStr(R.string.tip_input_name));
            focusView(binding.signUp.tvInputName);
            return;
        }

        String birth = upDate.get();
        // An empty birthday is allowed; otherwise only the 10-character dashed form passes, for
        // example "1990-05-12". A partial date such as "1990-5-1" is rejected.
        if (!TextUtils.isEmpty(birth) && birth.length() != 10) {
            autoTip(getStr(R.string.tip_birth_error));
            focusView(binding.signUp.tvInputBirth);
            return;
        }

        signUp = io.reactivex.rxjava3.core.Observable.create((ObservableEmitter<CrmRes<VipVO>> emitter) -> {
                    CrmService service = Services.getInstance().getCrmService();
                    if (!TextUtils.isEmpty(birth)) {
                        vipVO.setBirthDay(MyDate.stringToDate(birth));
                    } else if (!editProfileMode.get()) {
                        // With no birthday, a new member gets a fixed date 1000 ms after the epoch
                        // instead of null; an edited member keeps the stored birthday.
                        vipVO.setBirthDay(new Date(1000));
                    }

                    // Gender codes are "0" for male and "1" for female. When neither box is set,
                    // a new member gets "2"; an edited member keeps the stored gender.
                    if (upGenderMale.get()) {
                        vipVO.setGender("0");
                    } else if (upGenderFemale.get()) {
                        vipVO.setGender("1");
                    } else if (!editProfileMode.get()) {
                        vipVO.setGender("2");
                    }

                    CrmRes<VipVO> res = null;
                    // Edit mode sends the member through vipCardBind and sign-up mode through
                    // registerVip. With neither mode set, the failure response below is emitted.
                    if (editProfileMode.get()) {
                        res = service.vipCardBind(vipVO);
                    } else if (signUpMode.get()) {
                        res = service.registerVip(vipVO);
                    }

                    // A null service response becomes a failed CrmRes with a retry message, so the
                    // subscriber never receives null.
                    emitter.onNext(res == null ? CrmRes.failed(getStr(R.string.tip_sign_up_error_retry)) : res);
                    emitter.onComplete();
                }).timeout(20L, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<CrmRes<VipVO>>() {
                    @Override
                    protected void subscribeActual(Observer<? super CrmRes<VipVO>> observer) {
                        hideLoading();
                        autoTip(getStr(R.string.tip_sign_up_timeout_retry));
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(res -> {
                    hideLoading();

                    // Success needs both the success flag and returned data. Any other result
                    // shows an error dialog, using the service message or a generic one when it is
                    // empty.
                    if (res.isSuccess() && res.getData() != null) {
                        showSignUpSuc(res.getData());
                    } else {
                        showSignUpError(TextUtils.isEmpty(res.getMsg()) ? getStr(R.string.tip_sign_up_error) : res.getMsg());
                    }

                }, e -> {
                    hideLoading();
                    autoTip("注册失败，" + ExceptionHandle.handleException(e).message);
                });
    }

    /**
     * 显示注册/更新成功
     */
    private void showSignUpSuc(VipVO vipVO) {
        // This dialog is dismissed before the success dialog is shown, which also disposes the
        // finished request and stops the card reader.
        dismiss();
        new VipSignUpSucDialog(getContext(), vipVO, new VipSignUpSucDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                dismiss();
            }

            @Override
            public void doCancel() {
                dismiss();
            }
        }).show();
    }

    private void showSignUpError(String msg) {
        // Shows the sign-up error title with the given message and a single confirm button.
        new ConfirmDialog(getContext(), false, getStr(R.string.tip_sign_up_error), msg,
                getStr(R.string.confirm), null, null).show();
    }

    /**
     * 登录/注册业务处理
     */
    private void onSignResult(List<VipVO> vipVOList) {
        // With no records the listener gets a null member. Store-card query and bind modes hand
        // the first record straight to the listener; every other mode opens a list dialog.
        if (vipVOList.isEmpty()) {
            if (swipeMode.get()) {
                selectedAll(binding.signIn.editSwipeValue);
            } else {
                selectedAll(binding.signIn.tvInputNo);
            }
            if (listener != null) {
                listener.doConfirm(this, null, swipeMode.get());
            }
        } else {
            if (storeCardQueryMode.get() || storeCardBindModeBindCard.get()) {
                if (listener != null) {
                    listener.doConfirm(this, vipVOList.get(0), swipeMode.get());
                }
            } else {
                // Only one list dialog stays open from this dialog; a member picked there goes to
                // the listener with the current swipe flag, and cancel reselects the input field.
                dismissDialog(vipListDialog);//先关闭已有的列表弹窗
                vipListDialog = new VipCardListDialog(getContext(), vipVOList, forCustomer.get(),
                        new VipCardListDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm(VipVO vipVO) {
                                if (listener != null) {
                                    listener.doConfirm(VipSignDialog.this, vipVO, swipeMode.get());
                                }
                            }

                            @Override
                            public void doCancel() {
                                autoSelectEdit();
                            }
                        });
                // Balance and point queries drop the list dialog's back button and set its title;
                // store-card bind-sign mode changes its title and button text, with different
                // button text for cashier devices.
                if (queryBalanceMode.get()) {
                    vipListDialog.hideBackBtn();
                    vipListDialog.setTitle(getStr(R.string.query_balance));
                }
                if (queryPointMode.get()) {
                    vipListDialog.hideBackBtn();
                    vipListDialog.setTitle(getStr(R.string.query_point));
                }
                if (storeCardBindModeSign.get()) {
                    vipListDialog.setTitle(getStr(R.string.vip_business_bind2));
                    vipListDialog.setBtn(getStr(BaseApp.getInstance().isCashier() ? R.string.bind_card : R.string.bind_card_pda));
                }
                vipListDialog.show();
            }
        }
    }

    public void cardBindSuc() {
        // Called after each successful bind: the count goes up by one and the input is cleared so
        // the next card can be entered in the same dialog.
        logger.debug("绑定成功，数量+1");
        storeCardBindQty.set(storeCardBindQty.get() + 1);
        inputValue1.set("");
        hideLoading();
    }

    public void selectAll() {
        // Selects the typed number text so the next entry replaces it; does nothing when no
        // binding exists.
        if (binding != null) {
            selectedAll(binding.signIn.tvInputNo);
        }
    }

    @Override
    public void keyLeft() {
        super.keyLeft();
        actionLeftRight(true);
    }

    @Override
    public void keyRight() {
        super.keyRight();
        actionLeftRight(false);
    }

    private void actionLeftRight(boolean isLeft) {
        // Only acts on the profile page. Left or right toggles between the back and sure buttons
        // in either direction, and between the gender boxes only toward the box on that side.
        // Exceptions are swallowed.
        try {
            if (showProfileEditPage.get()) {
                if (binding.signUp.btnBack.hasFocus() || binding.signUp.btnSure.hasFocus()) {
                    if (binding.signUp.btnSure.hasFocus()) {
                        focusView(binding.signUp.btnBack);
                    } else {
                        focusView(binding.signUp.btnSure);
                    }
                } else if (binding.signUp.tvMale.hasFocus() || binding.signUp.tvFemale.hasFocus()) {
                    if (isLeft && binding.signUp.tvFemale.hasFocus()) {
                        focusView(binding.signUp.tvMale);
                    } else if (!isLeft && binding.signUp.tvMale.hasFocus()) {
                        focusView(binding.signUp.tvFemale);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same path as the back shortcut keys.
        doBack();
    }

    @Override
    public void keyBack() {
        logger.debug("弹窗接收到返回快捷键");
        // The number and name fields already call doBack from their own back callbacks, so
        // handling the key here too would run doBack twice.
        if (!(binding.signUp.tvInputName.hasFocus() || binding.signIn.tvInputNo.hasFocus())) {
            doBack();
        }
    }

    private void doBack() {
        // On the plain input page back closes the dialog and reports a cancel; on the swipe or
        // profile page it runs backOnClickCommand, which steps back one page.
        if (!swipeMode.get() && !showProfileEditPage.get()) {
            dismiss();
            if (listener != null) {
                listener.doCancel();
            }
        } else {
            backOnClickCommand.execute();
        }
    }

    @Override
    public void keyClear() {
        // Unless the swipe field has focus, the clear key goes to the name field through
        // clearFocusIfEdit. Exceptions are swallowed.
        try {
            if (!binding.signIn.editSwipeValue.hasFocus()) {
                clearFocusIfEdit(binding.signUp.tvInputName);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void keySure() {
        super.keySure();
        // In the form the sure key submits, except when the name field has focus.
        if (!signInMode.get() && !binding.signUp.tvInputName.hasFocus()) {
            signUpOnClickCommand.execute();
        }
    }

    public void showLoading() {
        loading.set(true);
    }

    public void hideLoading() {
        loading.set(false);
    }

    public String getQueryValue() {
        // Last value sent to startSign; it is null until the first lookup.
        return queryValue;
    }


    @Override
    public boolean alwaysHideKeypad() {
        return false;
    }

    @Override
    public View[] focusableViewsUpDown() {
        // May be null until switchFocusView runs, which happens when shown and on page changes.
        return signUpEditView;
    }

    /**
     * 收集键盘输入。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The profile page handles keys normally. Otherwise focus is forced onto the swipe field
        // or the number field before the key is processed, so hardware typing always lands in the
        // active lookup field.
        if (showProfileEditPage.get()) {
            return super.onKeyDown(keyCode, event);
        }
        try {
            if (swipeMode.get()) {
                if (!binding.signIn.editSwipeValue.hasFocus()) {
                    binding.signIn.editSwipeValue.requestFocus();
                }
            } else {
                if (!binding.signIn.tvInputNo.hasFocus()) {
                    binding.signIn.tvInputNo.requestFocus();
                }
            }
        } catch (Exception e) {
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 收集键盘输入。
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (showProfileEditPage.get()) {
            return super.onKeyUp(keyCode, event);
        }
        try {
            /* 接收键盘的按键事件 */
            if ("home".equals(KeypadAction.getKeyBindAction(keyCode))) {
                if (!showProfileEditPage.get() && !swipeMode.get()) {
                    swipeOnClickCommand.execute();
                    return true;
                }
            }

            if (swipeMode.get()) {
                if (!binding.signIn.editSwipeValue.hasFocus()) {
                    binding.signIn.editSwipeValue.requestFocus();
                }
            } else {
                if (!binding.signIn.tvInputNo.hasFocus()) {
                    binding.signIn.tvInputNo.requestFocus();
                }
            }

        } catch (Exception e) {
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void dismiss() {
        logger.info("登录会员弹窗关闭");

        // Pending lookup and registration requests are disposed first so their callbacks do not
        // run after closing. Sign-in mode also sends the stop token to end the face sign-in, and
        // the card reader is stopped.
        dispose(signUp);
        dispose(signIn);
        if (signInMode.get()) {
            Messenger.getDefault().sendNoMsg(MiniAppCons.TOKEN_STOP_IOT_FACE_SIGN);
        }
        CardReader.getReader().stopRead();
        super.dismiss();
    }

    @Override
    public void show() {
        // The window is shown first, then the focus order is built, a card read is requested and
        // the swipe field listeners are attached.
        super.show();
        switchFocusView();
        readNfcReader();
        careSwipeEvent();
    }

    /**
     * doConfirm gets this dialog, the chosen member or null, and whether the value came from swipe
     * mode. doCancel is optional and runs when the dialog is closed from the input page.
     */
    public interface OnConfirmListener {
        void doConfirm(VipSignDialog dialog, VipVO vipVO, boolean fromSwipe);

        default void doCancel() {
        }
    }
}
