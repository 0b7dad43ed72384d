/*
 * Binds a scan dialog object to a landscape dialog layout: the title, swipe input field,
 * placeholder hint, tip toast icon and text, background alpha, loading bar and back button
 * command, plus colours and drawables read from ThemeMode. Each observable value or event sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, reads only the values whose bits are set, and pushes them into the views and into
 * the two included bindings. Text typed into the swipe field flows the other way, back into
 * dialog.swipeValue, through an inverse binding listener. A full invalidation also re-reads the
 * theme and installs that listener.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Holds no state of its own beyond the captured views, the dialog reference kept in the parent,
 * and one long of dirty bits that every path reads and writes under a lock on this object.
 */
public class DialogScanBindingLandImpl extends DialogScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all. The layout views fill slots 0 to 7, and the two included
        // layouts take slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {8},
            new int[] {R.layout.content_dialog_bg});
        // The toast layout is included inside the view at slot 2, the RelativeLayout, rather than
        // at the root.
        sIncludes.setIncludes(2, 
            new String[] {"toast_my"},
            new int[] {9},
            new int[] {R.layout.toast_my});
        // With no id table, every slot in the bindings array is filled from tagged views or from
        // the two includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    /**
     * Included background binding; its bgAlpha follows dialog.bgAlpha.
     */
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * Content container. Its background comes from the theme's dialog content drawable, and it
     * holds the toast include.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Included toast binding. It receives the tip icon and tip text, and is always told to draw
     * without its own background.
     */
    @NonNull
    private final ToastMyBinding mboundView21;
    /**
     * Shows the dialog placeholder, or the hint_swipe string resource when the placeholder is
     * null.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Loading indicator, shown as VISIBLE or GONE from dialog.loading.
     */
    @NonNull
    private final MyLoadingProgressBar mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSwipeValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in editSwipeValue, because executeBindings registers it as
        // the after-change watcher. It copies the field's text into dialog.swipeValue. If either
        // the dialog or its swipeValue is null, the typed text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of dialog.swipeValue
            //         is dialog.swipeValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editSwipeValue);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.ScanDialog dialog = mDialog;
            // dialog.swipeValue != null
            boolean dialogSwipeValueJavaLangObjectNull = false;
            // dialog.swipeValue
            androidx.databinding.ObservableField<java.lang.String> dialogSwipeValue = null;



            // One boolean serves both null checks, first for the dialog and then for its
            // swipeValue field.
            dialogSwipeValueJavaLangObjectNull = (dialog) != (null);
            if (dialogSwipeValueJavaLangObjectNull) {



                dialogSwipeValue = dialog.swipeValue;

                dialogSwipeValueJavaLangObjectNull = (dialogSwipeValue) != (null);
                if (dialogSwipeValueJavaLangObjectNull) {




                    // The set notifies swipeValue's observers, so onChangeDialogSwipeValue marks
                    // bit 0x4 and the same text is written back into the field on the next pass.
                    dialogSwipeValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Scans the inflated root once and collects its views into ten slots using the include table
     * above, then passes them to the private constructor.
     */
    public DialogScanBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 given to the parent is the number of observable fields this binding can watch. It
     * matches the local field ids 0 to 6 used by updateRegistration and onFieldChange. Three
     * parent view fields receive null in this landscape layout.
     */
    private DialogScanBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags were needed only to find the views during mapping, so they are cleared
        // once each view is held in a field.
        this.btnBack.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[8];
        // Registers the include as a child binding, so its pending state and lifecycle are tied to
        // this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[9];
        setContainedBinding(this.mboundView21);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        // Associates the root view with this binding so the binding can later be found from the
        // view.
        setRootTag(root);
        // Schedules the first bind. Until it runs, no view holds dialog or theme values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any other pending bits are replaced. This still
                // forces a full pass, because every section mask in executeBindings includes
                // 0x100. For example, 0x100 & 0x184 is nonzero, so the swipe text is re-read even
                // though bit 0x4 is clear.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated as well, so their own bindings are redone in the same
        // frame.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has unapplied changes. Checking
     * the includes matters because executeBindingsOn only runs them as part of this binding's
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.ScanDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.ScanDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeDialogSwipeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to the whole-value change an observable reports as BR._all and then
     * sets the bit 1 << localFieldId. Here that is 0x1, which the 0x181 mask turns into a refresh
     * of mboundView5.
     */
    private boolean onChangeDialogPlaceholder(androidx.databinding.ObservableField<java.lang.String> DialogPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x182 mask uses to re-read the icon and pass it to the toast include.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which the 0x184 mask uses to copy swipeValue into editSwipeValue.
     */
    private boolean onChangeDialogSwipeValue(androidx.databinding.ObservableField<java.lang.String> DialogSwipeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which the 0x188 mask uses to refresh the title text.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which the 0x190 mask uses to pass the new alpha to the background include.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which the 0x1a0 mask uses to show or hide the loading bar.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which the 0x1c0 mask uses to refresh the toast text.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogPlaceholderGet = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        java.lang.String dialogTipMsgGet = null;
        float dialogBgAlphaGet = 0f;
        java.lang.String dialogSwipeValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogPlaceholder = null;
        androidx.databinding.ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        com.zaldarel.szpos.dialog.ScanDialog dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        boolean dialogPlaceholderEmpty = false;
        boolean dialogLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        java.lang.String dialogTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        BindingCommand dialogBackOnClickCommand = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        java.lang.String dialogPlaceholder_EmptyDialogSwipeValue = null;
        androidx.databinding.ObservableField<java.lang.String> dialogSwipeValue = null;
        Drawable themeModeDialogTitleBG = null;
        int themeModeText = 0;
        GradientDrawable themeModeDialogContentBG = null;
        int themeModeNegativeBtnTxtColor = 0;
        Drawable themeModeNegativeBtnBG = null;
        boolean themeModeDarkMode = false;
        float themeModeDarkModeIcoAlpha = 0f;

        // Theme values are read only on a full invalidation and not when the dialog or a field
        // changes. The swipe icon alpha becomes 0.5 in dark mode and 1.0 otherwise.
        if ((dirtyFlags & 0x100L) != 0) {
                themeModeDialogTitleBG = ThemeMode.getDialogTitleBG();
                themeModeText = ThemeMode.getText();
                themeModeDialogContentBG = ThemeMode.getDialogContentBG();
                themeModeNegativeBtnTxtColor = ThemeMode.negativeBtnTxtColor();
                themeModeNegativeBtnBG = ThemeMode.negativeBtnBG();
                themeModeDarkMode = ThemeMode.darkMode();
                if((dirtyFlags & 0x100L) != 0) {
                    if(themeModeDarkMode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                themeModeDarkModeIcoAlpha = ((themeModeDarkMode) ? (0.5f) : (1.0f));
        }
        // 0x1ff covers bits 0 to 8, so any dialog, field or full-invalidation bit enters this
        // block.
        if ((dirtyFlags & 0x1ffL) != 0) {
                        if ((dirtyFlags & 0x181L) != 0) {
                                if (dialog != null) {
                                    // read dialog.placeholder
                                    dialogPlaceholder = dialog.placeholder;
                                }
                                // Moves listener id 0 onto the current placeholder observable.
                                // When the dialog is null it passes null, so a previous dialog's
                                // field stops driving this binding.
                                updateRegistration(0, dialogPlaceholder);


                                if (dialogPlaceholder != null) {
                                    // read dialog.placeholder.get()
                                    dialogPlaceholderGet = dialogPlaceholder.get();
                                }


                                // read dialog.placeholder.get() == null
                                dialogPlaceholderEmpty = (dialogPlaceholderGet) == (null);
                                if((dirtyFlags & 0x181L) != 0) {
                                    if(dialogPlaceholderEmpty) {
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                                }
                        }
                        if ((dirtyFlags & 0x182L) != 0) {
                                if (dialog != null) {
                                    // read dialog.tipMsgIco
                                    dialogTipMsgIco = dialog.tipMsgIco;
                                }
                                updateRegistration(1, dialogTipMsgIco);


                                if (dialogTipMsgIco != null) {
                                    // read dialog.tipMsgIco.get()
                                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                                }
                        }
                        if ((dirtyFlags & 0x184L) != 0) {
                                if (dialog != null) {
                                    // read dialog.swipeValue
                                    dialogSwipeValue = dialog.swipeValue;
                                }
                                updateRegistration(2, dialogSwipeValue);


                                if (dialogSwipeValue != null) {
                                    // read dialog.swipeValue.get()
                                    dialogSwipeValueGet = dialogSwipeValue.get();
                                }
                        }
                        if ((dirtyFlags & 0x188L) != 0) {
                                if (dialog != null) {
                                    // read dialog.title
                                    dialogTitle = dialog.title;
                                }
                                updateRegistration(3, dialogTitle);


                                if (dialogTitle != null) {
                                    // read dialog.title.get()
                                    dialogTitleGet = dialogTitle.get();
                                }
                        }
                        if ((dirtyFlags & 0x190L) != 0) {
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
                        // The back command is not observable and has no bit of its own, so it is
                        // read only when the dialog is replaced or everything is invalidated.
                        if ((dirtyFlags & 0x180L) != 0) {



                                if (dialog != null) {
                                    // read dialog.backOnClickCommand
                                    dialogBackOnClickCommand = dialog.backOnClickCommand;
                                }
                        }
                        // When the dialog or its loading field is null, dialogLoadingGet stays
                        // false and the bar is set to GONE.
                        if ((dirtyFlags & 0x1a0L) != 0) {
                                if (dialog != null) {
                                    // read dialog.loading
                                    dialogLoading = dialog.loading;
                                }
                                updateRegistration(5, dialogLoading);


                                if (dialogLoading != null) {
                                    // read dialog.loading.get()
                                    dialogLoadingGet = dialogLoading.get();
                                }
                                if((dirtyFlags & 0x1a0L) != 0) {
                                    if(dialogLoadingGet) {
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                                }


                                // read dialog.loading.get() ? View.VISIBLE : View.GONE
                                dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        if ((dirtyFlags & 0x1c0L) != 0) {
                                if (dialog != null) {
                                    // read dialog.tipMsg
                                    dialogTipMsg = dialog.tipMsg;
                                }
                                updateRegistration(6, dialogTipMsg);


                                if (dialogTipMsg != null) {
                                    // read dialog.tipMsg.get()
                                    dialogTipMsgGet = dialogTipMsg.get();
                                }
                        }
            // mboundView5's resources supply the hint_swipe text whenever the placeholder value is
            // null, which includes the case where the dialog itself is null.
            if((dirtyFlags & 0x181L) != 0) {
                        // read dialog.placeholder.get() == null ? @string/hint_swipe : dialog.placeholder.get()
                        dialogPlaceholder_EmptyDialogSwipeValue = ((dialogPlaceholderEmpty) ? (mboundView5.getResources().getString(R.string.hint_swipe)) : (dialogPlaceholderGet));
            }
        }
        // Also installs the swipe field's text watcher, with only the after-change hook pointing
        // at the inverse listener. It is done here so that it happens once per full invalidation
        // rather than on every pass.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapter.setBackground(this.btnBack, themeModeNegativeBtnBG);
            this.btnBack.setTextColor(themeModeNegativeBtnTxtColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSwipeValueandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.mboundView2, themeModeDialogContentBG);
            // Always true, so the toast include never shows its own background inside this dialog.
            this.mboundView21.setNoBg(true);
            ViewBindingAdapter.setBackground(this.title, themeModeDialogTitleBG);
            this.title.setTextColor(themeModeText);
            // View.setAlpha exists only from API level 11, so older builds keep the icon at full
            // opacity.
            if(getBuildSdkInt() >= 11) {

                this.icoSwipeHolder.setAlpha(themeModeDarkModeIcoAlpha);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Connects the dialog's back command to btnBack. When the dialog is null, null is
            // passed.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Runs after a field change and also after the user edits, since the inverse
            // listener's set marks bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSwipeValue, dialogSwipeValueGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Passes a float to the include. The value is 0 when the dialog or its bgAlpha is
            // null.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null icon is passed through as is when the dialog or tipMsgIco is null.
            this.mboundView21.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView21.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Shows either the placeholder text or the hint string chosen above. It runs only when
            // the placeholder, the dialog or the full-invalidation bit is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogPlaceholder_EmptyDialogSwipeValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The value is View.VISIBLE or View.GONE, never INVISIBLE, so a hidden bar takes up no
            // space.
            this.mboundView7.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null title, from a null dialog or an empty field, is passed straight to the text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogTitleGet);
        }
        // The includes run after their variables were set above, so the background alpha, toast
        // icon and toast text take effect in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
    }
    /* flag mapping
        flag 0 (0x1L): dialog.placeholder
        flag 1 (0x2L): dialog.tipMsgIco
        flag 2 (0x4L): dialog.swipeValue
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog.bgAlpha
        flag 5 (0x20L): dialog.loading
        flag 6 (0x40L): dialog.tipMsg
        flag 7 (0x80L): dialog
        flag 8 (0x100L): null
        flag 9 (0x200L): ThemeMode.darkMode() ? 0.5f : 1.0f
        flag 10 (0x400L): ThemeMode.darkMode() ? 0.5f : 1.0f
        flag 11 (0x800L): dialog.placeholder.get() == null ? @string/hint_swipe : dialog.placeholder.get()
        flag 12 (0x1000L): dialog.placeholder.get() == null ? @string/hint_swipe : dialog.placeholder.get()
        flag 13 (0x2000L): dialog.loading.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): dialog.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
