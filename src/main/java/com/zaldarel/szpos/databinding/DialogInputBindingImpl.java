/*
 * Binds an InputDialog's observable fields and commands to the views of an input dialog and two
 * included child layouts, and copies text typed into etHost back into the dialog. Changes arrive
 * through setDialog, invalidateAll or onFieldChange, and each one sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks match. Bits 0x1 to 0x20 track the six registered observable fields, 0x40 the
 * dialog variable and 0x80 a full pass. Higher bits are set only inside executeBindings, to record
 * which branch was taken. The child bindings receive their values during the pass and are executed
 * at its end.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.InputDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;

public class DialogInputBindingImpl extends DialogInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 0 is the root, slots 1 to 6 hold the views passed to the
        // superclass, and slots 7 and 8 hold the included layouts. The include entry on slot 0
        // maps content_dialog_bg to slot 7 and toast_my to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {7, 8},
            new int[] {com.zaldarel.szpos.R.layout.content_dialog_bg,
                com.zaldarel.szpos.R.layout.toast_my});
        // No extra id lookup is done; every view this binding uses comes out of one of the nine
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * contentDialogBg and toastMyBinding are invalidated, checked for pending work, given the
     * lifecycle owner and executed together with this binding.
     */
    @NonNull
    private final ContentDialogBgBinding contentDialogBg;
    @NonNull
    private final ToastMyBinding toastMyBinding;
    // Inverse Binding Event Handlers
    private InverseBindingListener etHostTextChanged = new InverseBindingListener() {
        // Runs when etHost's text changes; the watcher is attached during a full executeBindings
        // pass. It stores the text into dialog.inputValue and does nothing when no dialog is set
        // or its inputValue is null. The set() fires onChangeDialogInputValue, so the next pass
        // writes the same text back to etHost.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue.get()
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etHost);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
            // dialog
            InputDialog dialog = mDialog;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;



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
    // Stateful
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into the nine slots described by sIncludes, and the private
     * constructor then picks the views out of that array.
     */
    public DialogInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch, matching registration
        // ids 0 to 5 used in executeBindings. Slots 2, 5, 6, 4, 3 and 1 become contentLayout,
        // dialogBtnCancel, dialogBtnSure, dialogTxt, etHost and tvTitle.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found the views through their tags; once each view is held in a field, its
        // tag is cleared.
        this.contentLayout.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.dialogTxt.setTag(null);
        this.etHost.setTag(null);
        this.contentDialogBg = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[7];
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toastMyBinding = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        setContainedBinding(this.toastMyBinding);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the views would stay unbound until a variable
        // or field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask tested in executeBindings includes
                // 0x80, so a full pass refreshes all views anyway and older bits need not be kept.
                mDirtyFlags = 0x80L;
        }
        // Invalidating the children as well makes them redraw when executeBindingsOn runs them at
        // the end of the pass.
        contentDialogBg.invalidateAll();
        toastMyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has bits set or if either child binding has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        if (toastMyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for dialog, the same id setDialog passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller this layout has no such variable.
        if (10 == variableId) {
            setDialog((InputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable InputDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new
            // dialog refreshes every dependent view and moves the field listeners to the new
            // dialog's fields. Theme values, which are guarded by 0x80 alone, are not read again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
        toastMyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 tipMsgIco, 1
        // inputValue, 2 tip, 3 title, 4 bgAlpha, 5 tipMsg. Unknown ids return false, and no rebind
        // follows.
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
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // fieldId 0 is what an observable reports when its whole value changes, as set() does; any
        // other fieldId is ignored. Returning true tells the base class to schedule a rebind. Bit
        // 0x1 feeds mask 0xc1, which refreshes the toast icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> DialogInputValue, int fieldId) {
        // Bit 0x2 feeds mask 0xc2, which rewrites etHost's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTip(androidx.databinding.ObservableField<java.lang.String> DialogTip, int fieldId) {
        // Bit 0x4 feeds mask 0xc4, which refreshes dialogTxt's text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        // Bit 0x8 feeds mask 0xc8, which refreshes the title text, its visibility and the content
        // background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // Bit 0x10 feeds mask 0xd0, which passes the alpha to contentDialogBg.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        // Bit 0x20 feeds mask 0xe0, which sets the toast text.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dialog
        InputDialog dialog = mDialog;
        // com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG()
        Drawable comSpriteSzposToolThemeModeGetDialogTitleBG = null;
        // com.zaldarel.szpos.tool.ThemeMode.textColor()
        int comSpriteSzposToolThemeModeTextColor = 0;
        // com.zaldarel.szpos.tool.ThemeMode.getText()
        int comSpriteSzposToolThemeModeGetText = 0;
        // com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
        int comSpriteSzposToolThemeModePositiveBtnTxtColor = 0;
        // com.zaldarel.szpos.tool.ThemeMode.darkMode()
        boolean comSpriteSzposToolThemeModeDarkMode = false;
        // darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light
        int darkModeRDrawableBgEditDarkRDrawableBgEditLight = 0;
        // AppCompatResources.getDrawable(etHost.getContext(), darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light)
        Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableEtHostGetContextDarkModeRDrawableBgEditDarkRDrawableBgEditLight = null;
        // dialog.tipMsgIco
        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
        // dialog.tipMsgIco.get()
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        // dialog.inputValue
        ObservableField<String> dialogInputValue = null;
        // dialog.inputValue.get()
        String dialogInputValueGet = null;
        // dialog.sureOnClickCommand
        BindingCommand dialogSureOnClickCommand = null;
        // dialog.closeOnClickCommand
        BindingCommand dialogCloseOnClickCommand = null;
        // dialog.tip
        ObservableField<String> dialogTip = null;
        // dialog.tip.get()
        String dialogTipGet = null;
        // TextUtils.isEmpty(dialog.tip.get())
        boolean textUtilsIsEmptyDialogTipGet = false;
        // TextUtils.isEmpty(dialog.tip.get()) ? View.INVISIBLE : View.VISIBLE
        int textUtilsIsEmptyDialogTipGetViewINVISIBLEViewVISIBLE = 0;
        // dialog.title
        ObservableField<String> dialogTitle = null;
        // dialog.title.get()
        String dialogTitleGet = null;
        // dialog.title.get() == null
        boolean dialogTitleGetJavaLangObjectNull = false;
        // TextUtils.isEmpty(dialog.title.get())
        boolean textUtilsIsEmptyDialogTitleGet = false;
        // TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
        int textUtilsIsEmptyDialogTitleGetViewGONEViewVISIBLE = 0;
        // dialog.bgAlpha
        ObservableFloat dialogBgAlpha = null;
        // dialog.bgAlpha != null ? dialog.bgAlpha.get() : 0f
        float dialogBgAlphaFloatZero = 0f;
        // dialog.tipMsg
        ObservableField<String> dialogTipMsg = null;
        // dialog.tipMsg.get()
        String dialogTipMsgGet = null;
        // com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG()
        Drawable comSpriteSzposToolThemeModeDialogRoundContentBG = null;
        // com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG()
        GradientDrawable comSpriteSzposToolThemeModeGetDialogContentBG = null;
        // dialog.title.get() == null ? R.string.tip : dialog.title.get()
        String tvTitleDialogTitleGet = null;
        // TextUtils.isEmpty(dialog.title.get()) ? dialogRoundContentBG : dialogContentBG
        Drawable contentLayoutAndroidDrawableDrawable = null;

        // Theme values are read only on a full pass. A theme switch therefore reaches these views
        // only after invalidateAll is called.
        if ((dirtyFlags & 0x80L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG()
                comSpriteSzposToolThemeModeGetDialogTitleBG = ThemeMode.getDialogTitleBG();
                // read com.zaldarel.szpos.tool.ThemeMode.textColor()
                comSpriteSzposToolThemeModeTextColor = ThemeMode.textColor();
                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                comSpriteSzposToolThemeModeGetText = ThemeMode.getText();
                // read com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
                comSpriteSzposToolThemeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                comSpriteSzposToolThemeModeDarkMode = ThemeMode.darkMode();
                // Records the dark-mode branch in the local flag copy; the same boolean picks
                // bg_edit_dark or bg_edit_light just below.
                if((dirtyFlags & 0x80L) != 0) {
                    if(comSpriteSzposToolThemeModeDarkMode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light
                darkModeRDrawableBgEditDarkRDrawableBgEditLight = ((comSpriteSzposToolThemeModeDarkMode) ? (R.drawable.bg_edit_dark) : (R.drawable.bg_edit_light));
                // read AppCompatResources.getDrawable(etHost.getContext(), darkMode ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light)
                androidxAppcompatContentResAppCompatResourcesGetDrawableEtHostGetContextDarkModeRDrawableBgEditDarkRDrawableBgEditLight = AppCompatResources.getDrawable(etHost.getContext(), darkModeRDrawableBgEditDarkRDrawableBgEditLight);
        }
        // 0xff covers all tracked bits. Each group below tests its own field bit plus 0xc0, so a
        // full pass or a new dialog also refreshes it.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    // Registers this binding as listener on the current tipMsgIco field, or drops
                    // the registration when it is null. Later set() calls on the field then reach
                    // onFieldChange with id 0.
                    updateRegistration(0, dialogTipMsgIco);


                    if ((dialogTipMsgIco) != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue
                        dialogInputValue = dialog.inputValue;
                    }
                    updateRegistration(1, dialogInputValue);


                    if ((dialogInputValue) != null) {
                        // read dialog.inputValue.get()
                        dialogInputValueGet = dialogInputValue.get();
                    }
            }
            // The commands are plain fields, not observables. They are re-read only when the
            // dialog is replaced or on a full pass.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (dialog != null) {
                        // read dialog.tip
                        dialogTip = dialog.tip;
                    }
                    updateRegistration(2, dialogTip);


                    if ((dialogTip) != null) {
                        // read dialog.tip.get()
                        dialogTipGet = dialogTip.get();
                    }


                    // read TextUtils.isEmpty(dialog.tip.get())
                    textUtilsIsEmptyDialogTipGet = TextUtils.isEmpty(dialogTipGet);
                    // Example: a tip of "" or null gives INVISIBLE, which keeps the view's space
                    // in the layout. "Enter amount" gives VISIBLE.
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(textUtilsIsEmptyDialogTipGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read TextUtils.isEmpty(dialog.tip.get()) ? View.INVISIBLE : View.VISIBLE
                    textUtilsIsEmptyDialogTipGetViewINVISIBLEViewVISIBLE = ((textUtilsIsEmptyDialogTipGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);


                    if ((dialogTitle) != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleGetJavaLangObjectNull = (dialogTitleGet) == (null);
                    // read TextUtils.isEmpty(dialog.title.get())
                    textUtilsIsEmptyDialogTitleGet = TextUtils.isEmpty(dialogTitleGet);
                    // Example: a null title is both null and empty, so it shows R.string.tip, but
                    // the view is GONE and the content background is the round one. "" shows "",
                    // GONE, with the round background. "Pay" shows "Pay", VISIBLE, with
                    // getDialogContentBG.
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(dialogTitleGetJavaLangObjectNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0xc8L) != 0) {
                        // Bits 0x2000 and 0x1000 decide which of the two content backgrounds is
                        // fetched after the batch, so only the drawable that will be used is read.
                        if(textUtilsIsEmptyDialogTitleGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyDialogTitleGetViewGONEViewVISIBLE = ((textUtilsIsEmptyDialogTitleGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(4, dialogBgAlpha);


                    // The alpha stays 0f when there is no dialog or no bgAlpha field.
                    if ((dialogBgAlpha) != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaFloatZero = dialogBgAlpha.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(5, dialogTipMsg);


                    if ((dialogTipMsg) != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.dialogRoundContentBG()
                comSpriteSzposToolThemeModeDialogRoundContentBG = ThemeMode.dialogRoundContentBG();
        }
        // Both background reads depend on bits set only in the title block, so they run only when
        // mask 0xc8 matched.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG()
                comSpriteSzposToolThemeModeGetDialogContentBG = ThemeMode.getDialogContentBG();
        }
        // Combines the title null and empty results computed above into the tvTitle text and the
        // contentLayout background.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read dialog.title.get() == null ? R.string.tip : dialog.title.get()
                tvTitleDialogTitleGet = ((dialogTitleGetJavaLangObjectNull) ? (tvTitle.getResources().getString(R.string.tip)) : (dialogTitleGet));
                // read TextUtils.isEmpty(dialog.title.get()) ? dialogRoundContentBG : dialogContentBG
                contentLayoutAndroidDrawableDrawable = ((textUtilsIsEmptyDialogTitleGet) ? (comSpriteSzposToolThemeModeDialogRoundContentBG) : (comSpriteSzposToolThemeModeGetDialogContentBG));
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {

            ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutAndroidDrawableDrawable);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleDialogTitleGet);
            this.tvTitle.setVisibility(textUtilsIsEmptyDialogTitleGetViewGONEViewVISIBLE);
        }
        // Full pass only: applies theme colours, the dark or light edit background, the text
        // watcher and the toast's no-background setting.
        if ((dirtyFlags & 0x80L) != 0) {

            this.dialogBtnCancel.setTextColor(comSpriteSzposToolThemeModeGetText);
            ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(comSpriteSzposToolThemeModePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            this.dialogTxt.setTextColor(comSpriteSzposToolThemeModeTextColor);
            ViewBindingAdapter.setBackground(this.etHost, androidxAppcompatContentResAppCompatResourcesGetDrawableEtHostGetContextDarkModeRDrawableBgEditDarkRDrawableBgEditLight);
            this.etHost.setTextColor(comSpriteSzposToolThemeModeTextColor);
            // Attaches etHostTextChanged as the listener for text changes; this is the only path
            // by which typed text reaches dialog.inputValue.
            TextViewBindingAdapter.setTextWatcher(this.etHost, null, null, null, etHostTextChanged);
            this.toastMyBinding.setNoBg(true);
            ViewBindingAdapter.setBackground(this.tvTitle, comSpriteSzposToolThemeModeGetDialogTitleBG);
            this.tvTitle.setTextColor(comSpriteSzposToolThemeModeGetText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The cancel button runs closeOnClickCommand and the sure button runs
            // sureOnClickCommand. Both are null when no dialog is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.dialogTxt, dialogTipGet);
            this.dialogTxt.setVisibility(textUtilsIsEmptyDialogTipGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // TextViewBindingAdapter.setText does not rewrite text that is unchanged, so the echo
            // produced by etHostTextChanged leaves etHost's text alone.
            TextViewBindingAdapter.setText(this.etHost, dialogInputValueGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.contentDialogBg.setBgAlpha(dialogBgAlphaFloatZero);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.toastMyBinding.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.toastMyBinding.setText(dialogTipMsgGet);
        }
        // The children run after they have received bgAlpha, icon and text, so those values show
        // up in this same pass.
        executeBindingsOn(contentDialogBg);
        executeBindingsOn(toastMyBinding);
    }
}
