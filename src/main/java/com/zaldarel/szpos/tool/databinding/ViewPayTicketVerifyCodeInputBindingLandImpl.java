/*
 * Binds a PayTicketVerifyCodeDialog to a landscape input layout that has three text fields (ticket
 * code, password and fee), a send-SMS button, a scan icon and three views whose backgrounds show
 * which field has focus. Data flows both ways. executeBindings copies the dialog's observable
 * values into the views, and the three InverseBindingListeners copy typed text back into the
 * dialog's fields. All shared state is the mDirtyFlags bitmask. Bits 0x1 to 0x20 stand for the six
 * observed dialog fields, 0x40 means the dialog was replaced and 0x80 means a full invalidate.
 * Observers and setters set these bits, and executeBindings consumes them on the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class ViewPayTicketVerifyCodeInputBindingLandImpl extends ViewPayTicketVerifyCodeInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // 核销码输入框内容回写到 dialog.tkCodeInputValue
    private InverseBindingListener etTkCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. It is stored only when a dialog with a non-null
            // tkCodeInputValue is bound, so with no dialog the typed text stays only in the view.
            String textString = TextViewBindingAdapter.getTextString(etTkCode);
            // Reads mDialog once into a local, so the null check and the write below refer to the
            // same dialog object.
            PayTicketVerifyCodeDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogTkCodeInputValue = dialog.tkCodeInputValue;
                if (dialogTkCodeInputValue != null) {
                    // Setting the field fires its observer, which marks bit 0x4 and schedules a
                    // rebind. That rebind pushes the same text back through setText, which leaves
                    // the view unchanged when its text already matches, so typing does not loop.
                    dialogTkCodeInputValue.set(textString);
                }
            }
        }
    };
    // 密码输入框内容回写到 dialog.tkPswInputValue
    private InverseBindingListener etTkPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etTkPsw);
            PayTicketVerifyCodeDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogTkPswInputValue = dialog.tkPswInputValue;
                if (dialogTkPswInputValue != null) {
                    // Works like the code-field listener, but marks bit 0x2 through the password
                    // observer before the resulting rebind.
                    dialogTkPswInputValue.set(textString);
                }
            }
        }
    };
    // 费用输入框内容回写到 dialog.feeInputValue
    private InverseBindingListener feeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(feeEdit);
            PayTicketVerifyCodeDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogFeeInputValue = dialog.feeInputValue;
                if (dialogFeeInputValue != null) {
                    // Works like the code-field listener, but marks bit 0x10 through the fee
                    // observer before the resulting rebind.
                    dialogFeeInputValue.set(textString);
                }
            }
        }
    };
    /**
     * Starts as -1 (every bit set). Bits 0x1 to 0x20 follow observable slots 0 to 5, 0x40 follows
     * setDialog and 0x80 follows invalidateAll. Every update block in executeBindings tests a mask
     * that includes 0x80 and 0x40.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gets the ticket-code focus background, which is driven by focusPosition 0.
     */
    private final View mboundView2;
    /**
     * Only ever receives the theme text colour.
     */
    private final TextView mboundView4;
    /**
     * Gets the password focus background, which is driven by focusPosition 3.
     */
    private final View mboundView5;
    /**
     * Gets the dialog's scanClickCommand as its click handler.
     */
    private final android.widget.ImageView mboundView7;
    /**
     * Gets the fee focus background, which is driven by focusPosition 4.
     */
    private final View mboundView8;

    public ViewPayTicketVerifyCodeInputBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 11 tagged views of the layout into an array by index. Index 0 is the root
        // LinearLayout, and the other indices match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private ViewPayTicketVerifyCodeInputBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding uses, matching cases 0 to 5 in
        // onFieldChange and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 6
                , (TextView) bindings[10]
                , (EditText) bindings[6]
                , (ActionEditTextView) bindings[9]
                , (EditText) bindings[3]
                , null
                , (RelativeLayout) bindings[1]
        );  // 绑定控件
        // Clears the layout tags used to locate each view, now that the views are held in fields.
        this.btnSendSms.setTag(null);
        this.etTkCode.setTag(null);
        this.etTkPsw.setTag(null);
        this.feeEdit.setTag(null);
        this.lyFee.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first pass applies the theme
        // colours, attaches the text watchers and reads every dialog value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Leaving only 0x80 is still enough because each block
                // in executeBindings includes 0x80 in its mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the -1 start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is accepted. Any other id returns false so the caller knows
        // this binding does not hold that variable.
        if (BR.dialog == variableId) {
            setDialog((PayTicketVerifyCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable PayTicketVerifyCodeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x40 makes every block re-read from the new dialog. That moves each observable
            // registration onto the new dialog's fields, or drops it when the dialog is null.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to updateRegistration, so
        // each case maps to one dirty bit: slot 0 to 0x1 through slot 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogShowFeeEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogTkPswInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogTkCodeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDialogFeeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogShowSendSmsCode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogShowFeeEdit(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        // Only whole-value changes, which are what set() on the observable reports, mark the bit.
        // Any other field id returns false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTkPswInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTkCodeInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 so the three focus backgrounds are recomputed on the next pass.
     */
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFeeInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which refreshes only the send-SMS button's visibility.
     */
    private boolean onChangeDialogShowSendSmsCode(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while views are being updated sets fresh bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PayTicketVerifyCodeDialog dialog = mDialog;
        int textColor = 0;
        int textHintColor = 0;
        int positiveBtnTxtColor = 0;
        Drawable btnGreenBackground = null;
        // Theme values are read only on a full invalidate. A theme switch is not applied to this
        // layout until invalidateAll runs again.
        if ((dirtyFlags & 0x80L) != 0) {
            // 获取所有颜色数据
            textColor = ThemeMode.getText();  // 控件内的字体颜色
            textHintColor = ThemeMode.getTextHint();  // 填写框提示语颜色
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();  // 按钮字体颜色 (绿色按钮)
            btnGreenBackground = ThemeMode.btnGreen();  // 绿色按钮背景
        }

        int feeEditVisibility = 0;  // 是否显示 费用明细
        java.lang.String dialogTkPswInputValue = null;  // 核销码密码输入框内容
        java.lang.String dialogTkCodeInputValue = null;  // 核销码输入框内容
        java.lang.String dialogFeeInputValue = null;  // 费用明细输入框内容
        Drawable tkCodeFocusBackground = null;
        Drawable tkPswFocusBackground = null;
        Drawable feeFocusBackground = null;
        BindingCommand scanClickCommand = null;
        BindingCommand sendSmsCodeClickCommand = null;
        int sendSmsVisibility = 0;  // 是否显示 发送短信

        // The mask 0xc1 is 0x80 | 0x40 | 0x1. For example, a showFeeEdit change sets 0x1, so only
        // this block and the matching lyFee update run, while a new dialog (0x40) runs all blocks.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableBoolean dialogShowFeeEdit = null;
            if (dialog != null) {
                dialogShowFeeEdit = dialog.showFeeEdit;
            }
            // Moves slot 0's listener onto the current dialog's showFeeEdit. Passing null drops it
            // when there is no dialog or no field.
            updateRegistration(0, dialogShowFeeEdit);
            boolean showFeeEdit = false;
            if (dialogShowFeeEdit != null) {
                showFeeEdit = dialogShowFeeEdit.get();
            }
            dirtyFlags |= showFeeEdit ? 0x200L : 0x100L;
            // When there is no dialog or no showFeeEdit field, showFeeEdit stays false and the fee
            // row is hidden with GONE.
            feeEditVisibility = showFeeEdit ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> tkPswInputValue = null;
            if (dialog != null) {
                tkPswInputValue = dialog.tkPswInputValue;
            }
            // Slot 1 feeds onChangeDialogTkPswInputValue. A missing dialog or field leaves the
            // text null, which the later setText writes into the password box.
            updateRegistration(1, tkPswInputValue);
            if (tkPswInputValue != null) {
                dialogTkPswInputValue = tkPswInputValue.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> tkCodeInputValue = null;
            if (dialog != null) {
                tkCodeInputValue = dialog.tkCodeInputValue;
            }
            updateRegistration(2, tkCodeInputValue);
            if (tkCodeInputValue != null) {
                dialogTkCodeInputValue = tkCodeInputValue.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableInt dialogFocusPosition = null;
            if (dialog != null) {
                dialogFocusPosition = dialog.focusPosition;
            }
            updateRegistration(3, dialogFocusPosition);
            int focusPosition = 0;
            if (dialogFocusPosition != null) {
                focusPosition = dialogFocusPosition.get();
            }
            // 根据当前焦点位置切换各输入框背景
            tkCodeFocusBackground = ThemeMode.getEditBGFocus(focusPosition == 0);
            tkPswFocusBackground = ThemeMode.getEditBGFocus(focusPosition == 3);
            feeFocusBackground = ThemeMode.getEditBGFocus(focusPosition == 4);
        }
        // The click commands are plain fields and are not observed, so replacing them on an
        // already bound dialog has no effect until setDialog or invalidateAll runs.
        if ((dirtyFlags & 0xc0L) != 0 && dialog != null) {
            scanClickCommand = dialog.scanClickCommand;
            sendSmsCodeClickCommand = dialog.sendSmsCodeClickCommand;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> feeInputValue = null;
            if (dialog != null) {
                feeInputValue = dialog.feeInputValue;
            }
            updateRegistration(4, feeInputValue);
            if (feeInputValue != null) {
                dialogFeeInputValue = feeInputValue.get();
            }
        }
        // 0xe0 covers a full invalidate, a new dialog or a showSendSmsCode change (slot 5). With
        // no dialog the button is hidden with GONE.
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableBoolean dialogShowSendSmsCode = null;
            if (dialog != null) {
                dialogShowSendSmsCode = dialog.showSendSmsCode;
            }
            updateRegistration(5, dialogShowSendSmsCode);
            boolean showSendSmsCode = false;
            if (dialogShowSendSmsCode != null) {
                showSendSmsCode = dialogShowSendSmsCode.get();
            }
            dirtyFlags |= showSendSmsCode ? 0x800L : 0x400L;
            sendSmsVisibility = showSendSmsCode ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The text watchers are attached only in a full pass, which means they are attached once
        // and not re-added on each field change.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSendSms, btnGreenBackground);
            this.btnSendSms.setTextColor(positiveBtnTxtColor);
            this.etTkCode.setTextColor(textColor);
            this.etTkCode.setHintTextColor(textHintColor);
            // The InverseBindingListener is the last argument, so each edit of the code box calls
            // etTkCodeandroidTextAttrChanged and writes the text back to the dialog.
            TextViewBindingAdapter.setTextWatcher(this.etTkCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTkCodeandroidTextAttrChanged);
            this.etTkPsw.setTextColor(textColor);
            this.etTkPsw.setHintTextColor(textHintColor);
            TextViewBindingAdapter.setTextWatcher(this.etTkPsw, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etTkPswandroidTextAttrChanged);
            this.feeEdit.setTextColor(textColor);
            this.feeEdit.setHintTextColor(textHintColor);
            TextViewBindingAdapter.setTextWatcher(this.feeEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, feeEditandroidTextAttrChanged);
            this.mboundView4.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.btnSendSms.setVisibility(sendSmsVisibility);
        }
        // Refreshed only when the dialog is replaced or on a full invalidate. A null dialog passes
        // null commands to ViewAdapter.onClickCommand for both the send-SMS button and the scan
        // icon.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand(this.btnSendSms, sendSmsCodeClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, scanClickCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The text is written only when its bit or a full or dialog change is pending. This
            // keeps a rebind caused by the password field from rewriting the code box.
            TextViewBindingAdapter.setText(this.etTkCode, dialogTkCodeInputValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.etTkPsw, dialogTkPswInputValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.feeEdit, dialogFeeInputValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Toggles the whole fee container (lyFee), not just feeEdit, so the fee input and
            // everything inside lyFee appear and disappear together.
            this.lyFee.setVisibility(feeEditVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // All three focus views are updated together because a change of focusPosition can
            // both remove and add a highlight.
            ViewBindingAdapter.setBackground(this.mboundView2, tkCodeFocusBackground);
            ViewBindingAdapter.setBackground(this.mboundView5, tkPswFocusBackground);
            ViewBindingAdapter.setBackground(this.mboundView8, feeFocusBackground);
        }
    }
}
