/*
 * Shows an account-and-PIN entry dialog, or a PIN-only one when showAcInput is false, that a
 * numeric keypad view and two edit fields both drive. Enter moves from the account field to the
 * PIN field. Enter on the PIN field, the keypad's enter and the confirm command all run
 * onConfirmClick. That method validates and trims the input. It then either checks the PIN through
 * the user service on a background stream (when an OnPswdConfirmListener is set) or passes the raw
 * values to OnConfirmListener. focusPosition records the last focused field so that focus can
 * return to it once the tip message clears.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogAcPinInputBinding;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NoVisiblePswTransMethod;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;

import io.reactivex.rxjava3.core.Observable;

public class AcPinInputDialog extends BaseDialog {
    public DialogAcPinInputBinding b;

    public ObservableField<String> inputValueAc = new ObservableField<>("");
    public ObservableField<String> inputValuePsw = new ObservableField<>("");
    public ObservableField<String> placeholder = new ObservableField<>();
    public ObservableField<String> placeholder2 = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * 0 means the account field and 1 means the PIN field. It is set only when a field gains
     * focus, and getFocusView reads it.
     */
    public ObservableInt focusPosition = new ObservableInt(0);

    /**
     * When true, empty fields pass validation and go on as empty strings, or as null if the
     * observable holds null.
     */
    private boolean canNullable = false;
    /**
     * When false, the account value stays null in onConfirmClick, so the verification path uses
     * the stored cashier's code instead.
     */
    public ObservableBoolean showAcInput = new ObservableBoolean(true);

    private String TIP_PREFIX = "";

    public AcPinInputDialog(Context context) {
        super(context);
        b = DialogAcPinInputBinding.inflate(LayoutInflater.from(context));
        setContentView(b.getRoot());

        b.setDialog(this);
        initListener();
    }

    public void initListener() {

        // Any exception from attaching the keypad listener is swallowed, so the field callbacks
        // below are still wired.
        try {
            b.numKeypad.setKeyListener(new QwertyNumKeyPadSmallView.KeyEnterAndBackListener() {

                @Override
                public void enter() {
                    onConfirmClick();
                }

                @Override
                public void back() {
                    keyBack();
                }
            });
        }catch (Exception e){}


        b.editAc.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                focusView(b.editPsw);
            }

            @Override
            public void back() {
                keyBack();
            }
        });
        b.editPsw.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                onConfirmClick();
            }

            @Override
            public void back() {
                keyBack();
            }
        });
        // The lambda parameter b is the focus flag and shadows the binding field, hence this.b.
        // Gaining focus also retargets the keypad to that field.
        RxView.focusChanges(b.editAc).subscribe(b -> {
            if (b) {
                focusPosition.set(0);
                setEditToKeyPad(this.b.editAc);
            }
        });

        RxView.focusChanges(b.editPsw).subscribe(b -> {
            if (b) {
                focusPosition.set(1);
                setEditToKeyPad(this.b.editPsw);
            }
        });
        b.editPsw.setTransformationMethod(NoVisiblePswTransMethod.getInstance());

        // The keypad starts out writing into the account field until a focus change retargets it.
        setEditToKeyPad(b.editAc);

        watchTipMsg();
    }

    private void setEditToKeyPad(EditText editText){
        try {
            b.numKeypad.setEditText(editText);
        }catch (Exception e){

        }
    }

    public void setCanNullable() {
        this.canNullable = true;
    }

    /**
     * Empty-string and null checks run after trimming only non-empty values. For example, "  "
     * trims to "" and fails unless setCanNullable was called. The account field is checked before
     * the PIN field, so only the first empty one gets focus and the tip.
     */
    private void onConfirmClick() {
        String ac = null;
        String psw = null;
        if (showAcInput.get()) {
            ac = inputValueAc.get();
            if (!TextUtils.isEmpty(ac)) {
                ac = ac.trim();
            }
            if (!canNullable && TextUtils.isEmpty(ac)) {
                focusView(b.editAc);
                showAutoTip("请先输入");
                return;
            }
        }
        psw = inputValuePsw.get();
        if (!TextUtils.isEmpty(psw)) {
            psw = psw.trim();
        }
        if (!canNullable && TextUtils.isEmpty(psw)) {
            focusView(b.editPsw);
            showAutoTip("请先输入");
            return;
        }

        // The verification path takes precedence: when pswdListener is set,
        // OnConfirmListener.doConfirm is not called for this confirm.
        if (pswdListener != null) {
            String finalAc = ac;
            String finalPsw = psw;
            Observable.create(e -> {
                String acCode = finalAc;
                // acCode is null when the account field is hidden (or its value is null). The code
                // then falls back to the stored cashier record, and if that is absent, it raises
                // an error that the error handler turns into the exception tip.
                if (acCode == null) {
                    CasherVO casherVO = SPUtils.getCasherVO(logger);
                    if (casherVO == null) {
                        e.tryOnError(new Throwable(getStr(R.string.vip_sign_exception)));
                        return;
                    }
                    acCode = casherVO.getCasherCode();
                }
                // Emits the service's result once. The subscriber below casts it to boolean, so a
                // true result dismisses the dialog and reports success.
                e.onNext(Services.getInstance().getUserService().verifyPassWord(acCode, finalPsw));
            }).doOnSubscribe(it -> {
                        loading.set(true);
                    }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(it -> {
                        loading.set(false);
                        boolean is_ok = (boolean) it;
                        if (is_ok) {
                            // The dialog is dismissed before the listener is told, so the listener
                            // sees it already closed.
                            dismiss();
                            if (pswdListener != null) {
                                pswdListener.doConfirm(true);
                            }
                        } else
                            showAutoTip(getStr(R.string.tip_pin_error));
                    }, t -> {
                        loading.set(false);
                        showAutoTip(getStr(R.string.tip_pin_exception));
                    });
            return;
        }

        // Reached only without a pswdListener; the unverified account and PIN go to the caller to
        // check.
        doEnter(ac, psw);
    }

    /**
     * Exceptions thrown by the listener are swallowed, so a failing callback leaves the dialog
     * open without a message.
     */
    private void doEnter(String ac, String psw) {
        try {
            if (listener != null) {
                listener.doConfirm(this, ac, psw);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置信息 （值、占位符）
     */
    public void setMsg(String title, String ph1, String v1, String ph2, String v2) {
        // Null title and values become "", while the placeholders are stored as given, null
        // included.
        this.title.set(title == null ? "" : title);
        this.placeholder.set(ph1);
        this.inputValueAc.set(v1 == null ? "" : v1);
        this.placeholder2.set(ph2);
        this.inputValuePsw.set(v2 == null ? "" : v2);
    }

    /**
     * Calls BaseDialog.show directly, so the soft-input suppression and initial focus in this
     * class's show() override do not run on this path.
     */
    public void show(boolean dimAmount) {
        super.show();
        initWindow(dimAmount);
    }

    /**
     * Each time the tip text becomes empty, focus returns to the field recorded in focusPosition.
     */
    private void watchTipMsg() {
        this.tipMsg.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                if (TextUtils.isEmpty(tipMsg.get())) {
                    //刷新后自动聚焦一遍
                    getFocusView().requestFocus();
                }
            }
        });
    }

    private View getFocusView() {
        return focusPosition.get() == 1 ? b.editPsw : b.editAc;
    }

    public AcPinInputDialog setDefValueAc(String defValueAc) {
        inputValueAc.set(defValueAc);
        return this;
    }

    /**
     * Switches mode and resets the title, clears both values to "" and both placeholders to null.
     * Call it before setDefValueAc, or the default is wiped.
     */
    public AcPinInputDialog acAndPswInput(String title) {
        showAcInput.set(true);
        setMsg(title, null, null, null, null);
        return this;
    }

    public AcPinInputDialog justPswInput(String title) {
        showAcInput.set(false);
        setMsg(title, null, null, null, null);
        return this;
    }

    public AcPinInputDialog setInputListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public AcPinInputDialog setCheckPswListener(OnPswdConfirmListener listener) {
        this.pswdListener = listener;
        return this;
    }

    public void showLoading() {
        loading.set(true);
    }

    public AcPinInputDialog showAutoTip(String msg) {
        return showAutoTip(msg, 0);
    }

    /**
     * The focus index goes to selectAll: 0 selects the account text when that field is shown; any
     * other index, or a hidden account field, selects the PIN text.
     */
    public AcPinInputDialog showAutoTip(String msg, int focus) {
        autoTip(msg);
        selectAll(focus);
        return this;
    }

    public void selectAll() {
        selectAll(0);
    }

    public void selectAll(boolean delay) {
        selectAll(0, delay);
    }

    public void selectAll(int position) {
        selectAll(position, false);
    }

    /**
     * A delay posts the selection 500 ms later on the chosen field. Exceptions are swallowed.
     */
    public void selectAll(int position, boolean delay) {
        try {
            if (b != null) {
                if (showAcInput.get() && position == 0) {
                    if (delay) {
                        b.editAc.postDelayed(() -> {
                            selectedAll(b.editAc);
                        }, 500);
                    } else {
                        selectedAll(b.editAc);
                    }
                } else {
                    if (delay) {
                        b.editPsw.postDelayed(() -> {
                            selectedAll(b.editPsw);
                        }, 500);
                    } else {
                        selectedAll(b.editPsw);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void setSelect() {
        if (b != null) {
            setSelect(b.editAc);
        }
    }

    public interface OnConfirmListener {
        void doConfirm(AcPinInputDialog dialog, String account, String pin);

        void doCancel();
    }

    /**
     * Only doConfirm is required. doCancel defaults to nothing and is never called by this class;
     * cancel paths call only OnConfirmListener.doCancel.
     */
    public interface OnPswdConfirmListener {
        void doConfirm(boolean pswdValid);

        default void doCancel() {
        }
    }

    private OnConfirmListener listener;
    private OnPswdConfirmListener pswdListener;

    /**
     * Clears the loading state first, so a validation or error tip never stays under a spinner.
     */
    @Override
    public void autoTip(String msg) {
        loading.set(false);
        super.autoTip(msg);
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        onConfirmClick();
    });


    @Override
    public void keySure() {
        super.keySure();
        sureOnClickCommand.execute();
        return;
    }

    /**
     * Dismisses first, then reports cancel to OnConfirmListener only, the same as keyBack.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    });

    @Override
    public void keyBack() {
        dismiss();
        if (listener != null) {
            listener.doCancel();
        }
    }

    /**
     * With only the PIN field shown, clear empties the PIN. Otherwise it empties the account field
     * if that has focus, else the PIN.
     */
    @Override
    public void keyClear() {
        super.keyClear();
        if (!showAcInput.get()) {
            inputValuePsw.set("");
        } else {
            if (b.editAc.hasFocus()) {
                inputValueAc.set("");
            } else {
                inputValuePsw.set("");
            }

        }
    }

    /**
     * Both keyUp and keyDown send focus to the account field. keyDown does so only while that
     * field is shown; keyUp does so unconditionally.
     */
    @Override
    public void keyUp() {
        super.keyUp();
        focusView(b.editAc);
    }

    @Override
    public void keyDown() {
        super.keyDown();
        if (showAcInput.get()) {
            focusView(b.editAc);
        }
    }

    /**
     * The system soft keyboard is suppressed on both fields unless this is a PDA with the soft
     * keyboard enabled. Focus then goes, after a delay, to the first visible field.
     */
    @Override
    public void show() {
        super.show();
        if (b != null) {
            if (!BaseApp.getInstance().isPda() || !APPConstance.softKeyboardEnable) {
                disableShowSoftInput(b.editAc);
                disableShowSoftInput(b.editPsw);
            }
            focusViewDelay(showAcInput.get() ? b.editAc : b.editPsw);
        }
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }
}
