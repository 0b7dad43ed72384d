/*
 * Binds the input dialog layout to an InputZHDialog and keeps its views in step using a bitmask of
 * dirty flags. setDialog and the seven observable-field callbacks set bits in mDirtyFlags.
 * executeBindings takes a snapshot of that mask, reads only the theme values and dialog fields
 * whose bits are set, and then pushes them into the views and into the two included bindings
 * (dialog background and toast). Binding is two-way for the edit box: each edit in etHost is
 * written back into dialog.inputValue. The constructor ends with invalidateAll, which sets the
 * full-refresh bit 0x100 so that the first pass applies everything.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.InputZHDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogInputZhBindingImpl extends DialogInputZhBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total; the root (index 0) includes the content_dialog_bg and
        // toast_my layouts, whose bindings land in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {6, 7},
            new int[] {com.zaldarel.szpos.R.layout.content_dialog_bg,
                com.zaldarel.szpos.R.layout.toast_my});
        // No views are tracked by id alone; every bound view is reached through the binding slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Slot 0, the root RelativeLayout of the inflated layout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * Slot 3, the text view that shows dialog.tip and is hidden when the tip is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHostandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etHost once executeBindings has installed this listener, and
        // copies the current text into dialog.inputValue. The set fires onChangeDialogInputValue
        // (bit 0x2), so the next pass writes the same string back through
        // TextViewBindingAdapter.setText, which leaves the view untouched when the text is
        // unchanged.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etHost);
            // localize variables for thread safety
            // com.zaldarel.szpos.dialog.InputZHDialog dialog
            com.zaldarel.szpos.dialog.InputZHDialog dialog = mDialog;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;



            // If no dialog is bound, or the dialog has no inputValue field, the edit is dropped
            // and nothing is stored.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {




                    dialogInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The all-ones start value is overwritten almost at once by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public DialogInputZhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the 8-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInputZhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding listens to, matching local ids 0–6
        // used by updateRegistration and onFieldChange; slots 2, 5, 4 and 1 become contentLayout,
        // dialogBtnSure, etHost and tvTitle.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout-time binding tags so these views are not treated as unbound tagged
        // views.
        this.contentLayout.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.etHost.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[6];
        // Registers the included background binding as a child so that rebinding and lifecycle
        // changes reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; without it the views would show no theme colours or
        // dialog values until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x100 alone. Every
                // field mask below (0x181, 0x182 … 0x1c0) includes 0x100, so this one bit forces
                // every value to be read again.
                mDirtyFlags = 0x100L;
        }
        // Included bindings have their own dirty state and must be invalidated separately.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the "dialog" variable
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.InputZHDialog) variable);
        }
        else {
            // Any other variable id is not part of this layout; returning false tells the caller
            // it was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.InputZHDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x80 is in every dialog field mask, so binding a new dialog (or null) makes the next
            // pass re-read and re-register every field of that dialog.
            mDirtyFlags |= 0x80L;
        }
        // Id 10 is the same "dialog" variable id that setVariable checks.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings as well, since they hold their own LiveData
        // or observer registrations.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0
        // tipMsgIco, 1 inputValue, 2 tip, 3 title, 4 bgAlpha, 5 tipMsg, 6 holder; unknown ids
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogHolder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // fieldId 0 means the whole observable's value changed; any other property id returns
        // false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> DialogInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTip(androidx.databinding.ObservableField<java.lang.String> DialogTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHolder(androidx.databinding.ObservableField<java.lang.String> DialogHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputZHDialog dialog = mDialog;
        Drawable themeModeGetDialogTitleBG = null;
        int themeModeTextColor = 0;
        int themeModeGetText = 0;
        int themeModePositiveBtnTxtColor = 0;
        Drawable etHostBackground = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        String dialogInputValueGet = null;
        BindingCommand dialogSureOnClickCommand = null;
        String dialogTipGet = null;
        int dialogTipVisibility = 0;
        String dialogTitleGet = null;
        boolean dialogTitleGetJavaLangObjectNull = false;
        boolean textUtilsIsEmptyDialogTitle = false;
        int dialogTitleVisibility = 0;
        float dialogBgAlphaGet = 0f;
        String dialogTipMsgGet = null;
        String dialogHolderGet = null;
        boolean dialogHolderGetJavaLangObjectNull = false;

        // Theme values are read only on a full refresh; a field change alone never re-reads
        // ThemeMode, so a theme switch needs invalidateAll to show.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ThemeMode.getDialogTitleBG()
                themeModeGetDialogTitleBG = ThemeMode.getDialogTitleBG();
                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
                // read ThemeMode.getText()
                themeModeGetText = ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.darkMode()
                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x100L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read ThemeMode.darkMode() ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light
                etHostBackground = AppCompatResources.getDrawable(etHost.getContext(),
                        ((themeModeDarkMode) ? (R.drawable.bg_edit_dark) : (R.drawable.bg_edit_light)));
        }
        // 0x1ff covers bits 0–8, that is, any dialog field, the dialog itself, or a full refresh.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 = tipMsgIco bit 0x1 + dialog bit 0x80 + full-refresh bit 0x100; each block
            // below follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                // Re-registers slot 0 on the current field, even when it is null, so that
                // onFieldChange case 0 follows the field of the dialog now bound rather than an
                // earlier one.
                updateRegistration(0, dialogTipMsgIco);
                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> dialogInputValue = null;
                if (dialog != null) {
                    // read dialog.inputValue
                    dialogInputValue = dialog.inputValue;
                }
                updateRegistration(1, dialogInputValue);
                if (dialogInputValue != null) {
                    // read dialog.inputValue.get()
                    dialogInputValueGet = dialogInputValue.get();
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> dialogTip = null;
                if (dialog != null) {
                    // read dialog.tip
                    dialogTip = dialog.tip;
                }
                updateRegistration(2, dialogTip);
                if (dialogTip != null) {
                    // read dialog.tip.get()
                    dialogTipGet = dialogTip.get();
                }
                // read TextUtils.isEmpty(dialog.tip.get())
                boolean textUtilsIsEmptyDialogTip = TextUtils.isEmpty(dialogTipGet);
                if((dirtyFlags & 0x184L) != 0) {
                    if(textUtilsIsEmptyDialogTip) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read TextUtils.isEmpty(dialog.tip.get()) ? View.GONE : View.VISIBLE
                dialogTipVisibility = ((textUtilsIsEmptyDialogTip) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<String> dialogTitle = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.title;
                }
                updateRegistration(3, dialogTitle);
                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }
                // read dialog.title.get() == null
                dialogTitleGetJavaLangObjectNull = (dialogTitleGet) == (null);
                // read TextUtils.isEmpty(dialog.title.get())
                textUtilsIsEmptyDialogTitle = TextUtils.isEmpty(dialogTitleGet);
                if((dirtyFlags & 0x188L) != 0) {
                    if(dialogTitleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // These bits pick which content background is fetched below: 0x4000 (round
                // background) when the title is empty, and 0x2000 (plain content background)
                // otherwise.
                if((dirtyFlags & 0x188L) != 0) {
                    if(textUtilsIsEmptyDialogTitle) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
                dialogTitleVisibility = ((textUtilsIsEmptyDialogTitle) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableFloat dialogBgAlpha = null;
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                updateRegistration(4, dialogBgAlpha);
                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> dialogTipMsg = null;
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(5, dialogTipMsg);
                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> dialogHolder = null;
                if (dialog != null) {
                    // read dialog.holder
                    dialogHolder = dialog.holder;
                }
                updateRegistration(6, dialogHolder);
                if (dialogHolder != null) {
                    // read dialog.holder.get()
                    dialogHolderGet = dialogHolder.get();
                }
                // read dialog.holder.get() == null
                dialogHolderGetJavaLangObjectNull = (dialogHolderGet) == (null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(dialogHolderGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        Drawable themeModeDialogRoundContentBG = null;
        GradientDrawable themeModeGetDialogContentBG = null;
        // Only the background actually needed is read. A title such as "Refund" is not empty, so
        // it sets 0x2000 and getDialogContentBG is used; a null or "" title sets 0x4000 and
        // dialogRoundContentBG is used.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read ThemeMode.dialogRoundContentBG()
                themeModeDialogRoundContentBG = ThemeMode.dialogRoundContentBG();
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read ThemeMode.getDialogContentBG()
                themeModeGetDialogContentBG = ThemeMode.getDialogContentBG();
        }
        String dialogHolderHint = null;
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read dialog.holder.get() == null ? @string/tip_input_remark_100 : dialog.holder.get()
                dialogHolderHint = ((dialogHolderGetJavaLangObjectNull) ? (etHost.getResources().getString(R.string.tip_input_remark_100)) : (dialogHolderGet));
        }
        String dialogTitleText = null;
        Drawable contentLayoutBackground = null;
        if ((dirtyFlags & 0x188L) != 0) {

                // read dialog.title.get() == null ? @string/tip : dialog.title.get()
                dialogTitleText = ((dialogTitleGetJavaLangObjectNull) ? (tvTitle.getResources().getString(R.string.tip)) : (dialogTitleGet));
                // read !TextUtils.isEmpty(dialog.title.get()) ? ThemeMode.getDialogContentBG() : ThemeMode.dialogRoundContentBG()
                contentLayoutBackground = ((!textUtilsIsEmptyDialogTitle) ? (themeModeGetDialogContentBG) : (themeModeDialogRoundContentBG));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The click command is rebound only when the dialog changes or on a full refresh,
            // because sureOnClickCommand is a plain field with no change callback.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            this.dialogBtnSure.setTextColor(themeModePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            ViewBindingAdapter.setBackground(this.etHost, etHostBackground);
            this.etHost.setTextColor(themeModeTextColor);
            // The inverse listener is attached only on a full refresh; it stays attached
            // afterwards and reads mDialog each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.etHost, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etHostandroidTextAttrChanged);
            // The toast included in this dialog is always drawn without its own background.
            this.mboundView02.setNoBg(true);
            this.mboundView3.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.tvTitle, themeModeGetDialogTitleBG);
            this.tvTitle.setTextColor(themeModeGetText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.etHost.setHint(dialogHolderHint);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Pushes dialog.inputValue into the edit box; with no dialog or field the value is
            // null.
            TextViewBindingAdapter.setText(this.etHost, dialogInputValueGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // With no dialog or no bgAlpha field, the alpha passed is 0f.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView02.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView02.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dialogTipGet);
            this.mboundView3.setVisibility(dialogTipVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
            TextViewBindingAdapter.setText(this.tvTitle, dialogTitleText);
            this.tvTitle.setVisibility(dialogTitleVisibility);
        }
        // Children run after this binding has set their variables, so they apply the values from
        // this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.tipMsgIco
        flag 1 (0x2L): dialog.inputValue
        flag 2 (0x4L): dialog.tip
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog.bgAlpha
        flag 5 (0x20L): dialog.tipMsg
        flag 6 (0x40L): dialog.holder
        flag 7 (0x80L): dialog
        flag 8 (0x100L): invalidate all (ThemeMode values)
        flag 9 (0x200L): ThemeMode.darkMode() false
        flag 10 (0x400L): ThemeMode.darkMode() true
        flag 11 (0x800L): TextUtils.isEmpty(dialog.title.get()) false
        flag 12 (0x1000L): TextUtils.isEmpty(dialog.title.get()) true
        flag 13 (0x2000L): TextUtils.isEmpty(dialog.title.get()) false, reads ThemeMode.getDialogContentBG()
        flag 14 (0x4000L): TextUtils.isEmpty(dialog.title.get()) true, reads ThemeMode.dialogRoundContentBG()
        flag 15 (0x8000L): TextUtils.isEmpty(dialog.tip.get()) false
        flag 16 (0x10000L): TextUtils.isEmpty(dialog.tip.get()) true
        flag 17 (0x20000L): dialog.holder.get() == null false
        flag 18 (0x40000L): dialog.holder.get() == null true
        flag 19 (0x80000L): dialog.title.get() == null false
        flag 20 (0x100000L): dialog.title.get() == null true
    flag mapping end*/
}
