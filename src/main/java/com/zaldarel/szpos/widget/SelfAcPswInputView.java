/*
 * Shows a two-field prompt for an account and a password and hands both values to an
 * ActionListener. A caller first runs isPermsAuthAcPswMode, which resets every field, fills in the
 * texts and sets the listener; show() then focuses the account field. Enter on the account field
 * moves focus to the password field. Enter on the password field, or the keypad's enter key, runs
 * doEnter, which checks that both values are present before calling onDone. Whichever field gains
 * focus becomes the target of numKeypad, and dismiss() resets everything and drops the listener.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewSelfAcPswInputDialogBinding;
import com.zaldarel.szpos.vo.TipVO;

public class SelfAcPswInputView extends BaseView {
    public interface ActionListener {
        void onDone(String authAccount, String acPsw);

        void onClose();

        void onError(TipVO tipVO);

    }
    /**
     * While this is null, doEnter returns at once and a tap on close does nothing.
     */
    public ActionListener actionListener;

    private ViewSelfAcPswInputDialogBinding binding;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> desc = new ObservableField<>();
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> hint2 = new ObservableField<>();
    public ObservableField<String> tipForEmpty = new ObservableField<>();
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> type2 = new ObservableField<>();
    public ObservableField<String> loadingTip = new ObservableField<>();
    public ObservableBoolean loaded = new ObservableBoolean(false);
    public ObservableBoolean descColorful = new ObservableBoolean(false);
    public int decimalLength = 0;

    public SelfAcPswInputView(Context context) {
        this(context, null);
    }

    public SelfAcPswInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfAcPswInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    /**
     * The null check on binding makes repeated calls harmless, so the content view is inflated and
     * added only once.
     */
    public void initView(Context context) {
        if (binding != null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added explicitly, so this view
        // holds exactly one child.
        binding = ViewSelfAcPswInputDialogBinding.inflate(inflater, this,false);
        View contentView = binding.getRoot();
        addView(contentView);
        // Gives the layout access to this view's observable fields and commands.
        binding.setInputView(this);

        disableShowSoftInput(binding.etInputAc);
        disableShowSoftInput(binding.etInputAcPsw);
        initKeyListener();
    }

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        if (actionListener != null) {
            actionListener.onClose();
        }
    });

    /**
     * Returns the account field only while it has focus; in every other case, including when
     * neither field has focus, it returns the password field.
     */
    private EditText getFocusEdit() {
        return binding.etInputAc.hasFocus() ? binding.etInputAc : binding.etInputAcPsw;
    }

    public void clearValueAll() {
        type.set("");
        type2.set("");
    }

    /**
     * Clears the value behind the focused field, or type2 whenever the account field lacks focus,
     * and always returns true.
     */
    public boolean clearValue(View view){
        if (binding.etInputAc.hasFocus()) {
            type.set("");
        } else {
            type2.set("");
        }
        return true;
    }

    /**
     * Writes to type when the account field has focus and to type2 otherwise, and always returns
     * true.
     */
    public boolean setValue(String value) {
        if (binding.etInputAc.hasFocus()) {
            type.set(value);
        } else {
            type2.set(value);
        }
        return true;

    }

    private void initKeyListener() {
        binding.etInputAc.addEnterCallback(() -> {
            this.focusView(binding.etInputAcPsw);
        });

        binding.etInputAcPsw.addEnterCallback(() -> {
            doEnter();
        });

        // Points numKeypad at a field each time that field gains focus, so keypad taps reach the
        // field the user is looking at.
        RxView.focusChanges(binding.etInputAc).subscribe(hasFocus -> {
            if (hasFocus) {
                setEditToQwertyKeyPad(binding.etInputAc);
            }
        });

        RxView.focusChanges(binding.etInputAcPsw).subscribe(hasFocus -> {
            if (hasFocus) {
                setEditToQwertyKeyPad(binding.etInputAcPsw);
            }

        });

        // Masks the characters typed into the password field.
        binding.etInputAcPsw.setTransformationMethod(NoVisiblePswTransMethod.getInstance());

        // The keypad's enter runs the same validation as hardware Enter, back behaves like the
        // close button, and hide does nothing.
        binding.numKeypad.setKeyListener(new QwertyNumKeyPadForSelfView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                doEnter();
            }

            @Override
            public void back() {
                closeOnClickCommand.execute();
            }

            @Override
            public void hide() {
            }
        });

    }

    /**
     * Checks the account first, then the password, and stops at the first empty one. For example,
     * account "1001" with an empty password shows hint2 (or the fixed fallback text) as a warning,
     * and onDone is not called.
     */
    private void doEnter() {
        if (actionListener == null) {
            return;
        }

        if (TextUtils.isEmpty(type.get())) {
            autoTip(whichOne(hint.get(), "请先输入"), APPConstance.NoticeIcon.WARN);
            return;
        }
        if (TextUtils.isEmpty(type2.get())) {
            autoTip(whichOne(hint2.get(),"请先输入"), APPConstance.NoticeIcon.WARN);
            return;
        }

        actionListener.onDone(type.get(), type2.get());
    }

    /**
     * Leaves tipForEmpty unchanged, and sets loaded to true and descColorful to false.
     */
    public void reset() {
        title.set(null);
        hint.set(null);
        loadingTip.set(null);
        type.set("");
        desc.set(null);
        decimalLength = 0;
        type2.set("");
        hint2.set(null);
        loaded.set(true);
        descColorful.set(false);
    }


    /**
     * reset() must run first, because it clears descColorful and the texts that this method sets
     * afterwards.
     */
    public void isPermsAuthAcPswMode(ActionListener actionListener) {
        reset();

        descColorful.set(true);
        title.set(getStr(R.string.auth));
        desc.set(getStr(R.string.hint_scan_auth_code_2));
        hint.set(getStr(R.string.hint_account));
        hint2.set(getStr(R.string.hint_pin));
        loadingTip.set(getStr(R.string.tip_hold_on));
        setActionListener(actionListener);
    }


    /**
     * Only moves focus; the focus listener then binds the keypad to the account field.
     */
    public void show() {
        focusView(binding.etInputAc);
    }

    public void dismiss() {
        reset();
        setActionListener(null);
    }

    /**
     * Returns when binding is not yet set and ignores any exception thrown by the keypad.
     */
    private void setEditToQwertyKeyPad(EditText edit) {
        try {
            if (binding == null) {
                return;
            }
            binding.numKeypad.setEditText(edit);
        } catch (Exception e) {
        }
    }
    /**
     * Returns first unless it is null or empty; for example, whichOne(null, "x") gives "x".
     */
    private String whichOne(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return first;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
