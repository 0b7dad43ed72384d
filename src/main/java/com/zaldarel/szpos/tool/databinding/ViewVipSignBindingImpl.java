/*
 * Binds a VipSignView dialog object to a dialog layout made of a title bar with an icon and text,
 * a content area holding two included sub-layouts, a progress bar and an included toast. Setting
 * the dialog, or a change in one of its observable fields, sets a bit in mDirtyFlags and schedules
 * a rebind. executeBindings then snapshots and clears those bits, re-reads only the fields whose
 * bits are set, and pushes the results into the views and child bindings. Bit 0x200, set by
 * invalidateAll, makes every section run, including the theme colours and backgrounds that no
 * other bit refreshes. The three child bindings receive the same dialog object and are
 * invalidated, checked and executed along with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewVipSignBindingImpl extends ViewVipSignBinding  {

    /**
     * Describes the included layouts by slot: mapBindings uses it to create child bindings for the
     * include tags and store them at the listed indices of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id, so every view in the bindings array is found through
     * its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, matching the size passed to mapBindings: slots 0 to 3 are plain views, 4 and
        // 5 go to the base class, 6 to 8 are included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root view at slot 0 includes the toast layout, whose binding lands in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {8},
            new int[] {R.layout.toast_my});
        // The content layout at slot 4 includes the sign-in and sign-up layouts, whose bindings
        // land in slots 6 and 7; the order of the three arrays must match.
        sIncludes.setIncludes(4, 
            new String[] {"view_content_vip_sign_in", "view_content_vip_sign_up"},
            new int[] {6, 7},
            new int[] {R.layout.view_content_vip_sign_in,R.layout.view_content_vip_sign_up});
        sViewsWithIds = null;
    }
    /**
     * Root of the layout, taken from slot 0; the other view fields come from slots 1 to 3 and are
     * only needed here to clear tags and receive values.
     */
    @NonNull
    private final android.widget.RelativeLayout dialogLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.RelativeLayout titleLayout;
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Included toast at slot 8; it receives the tip message, its icon and the no-background
     * setting.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastBinding;

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills the nine-slot array
     * that the private constructor then reads by index.
     */
    public ViewVipSignBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVipSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids the base class tracks, matching ids 0 to 7
        // handled in onFieldChange; slots 4 to 7 fill the base class's contentLayout, progressBar,
        // signIn and signUp fields.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
            , (com.zaldarel.szpos.tool.databinding.ViewContentVipSignInBinding) bindings[6]
            , (com.zaldarel.szpos.tool.databinding.ViewContentVipSignUpBinding) bindings[7]
            );
        // Clears the binding tag used to find this view, since it now lives in a field; the same
        // applies to each setTag(null) below.
        this.contentLayout.setTag(null);
        this.dialogLayout = (android.widget.RelativeLayout) bindings[0];
        this.dialogLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[2];
        this.titleLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.toastBinding = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        // Links the child binding to this one so it shares lifecycle and rebind handling; signIn
        // and signUp are linked the same way below.
        setContainedBinding(this.toastBinding);
        this.progressBar.setTag(null);
        setContainedBinding(this.signIn);
        setContainedBinding(this.signUp);
        // Marks the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the first bind pass reads all of them.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x200 rather than OR-ing it in. That bit is part of every
     * section mask in executeBindings, so the next pass recomputes everything, including theme
     * values. The children are invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        signIn.invalidateAll();
        signUp.invalidateAll();
        toastBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if any child has pending work, checking
     * them in order and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signIn.hasPendingBindings()) {
            return true;
        }
        if (signUp.hasPendingBindings()) {
            return true;
        }
        if (toastBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id returns false and changes nothing. A value that is
     * not a VipSignView fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.VipSignView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every section mask except the theme-only 0x200 block, so a new dialog
     * re-reads all its fields and re-registers their listeners. It also refreshes the click
     * command and the children's dialog, but it leaves the theme backgrounds and text colour
     * untouched.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.widget.VipSignView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all three children so their lifecycle-aware observations follow the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        signIn.setLifecycleOwner(lifecycleOwner);
        signUp.setLifecycleOwner(lifecycleOwner);
        toastBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local id is the one passed to updateRegistration in executeBindings, such as 2 for
     * dialog.loading and 7 for dialog.title. It selects which handler sets which dirty bit.
     * Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeSignIn((com.zaldarel.szpos.tool.databinding.ViewContentVipSignInBinding) object, fieldId);
            case 2 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSignUp((com.zaldarel.szpos.tool.databinding.ViewContentVipSignUpBinding) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogShowProfileEditPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogSignInMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1 and returns true, which lets the
     * base class schedule a rebind. Any other field id is ignored. The handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignIn(com.zaldarel.szpos.tool.databinding.ViewContentVipSignInBinding SignIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUp(com.zaldarel.szpos.tool.databinding.ViewContentVipSignUpBinding SignUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowProfileEditPage(androidx.databinding.ObservableBoolean DialogShowProfileEditPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSignInMode(androidx.databinding.ObservableBoolean DialogSignInMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change that arrives while binding sets
     * fresh bits for the next pass instead of being lost. Values are computed first and applied to
     * views afterwards, and each block is guarded by the same mask as the matching computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
        boolean dialogLoadingGet = false;
        int dialogLoadingGetViewVISIBLEViewGONE = 0;
        boolean dialogShowProfileEditPageGet = false;
        int dialogShowProfileEditPageGetViewVISIBLEViewGONE = 0;
        int dialogShowProfileEditPageGetViewGONEViewVISIBLE = 0;
        boolean dialogSignInModeGet = false;
        java.lang.String dialogTitleGet = null;
        boolean dialogTitleGetJavaLangObjectNull = false;
        android.graphics.drawable.GradientDrawable dialogContentBG = null;
        int colorText = 0;
        boolean themeModeDarkMode = false;
        android.graphics.drawable.Drawable titleLayoutAndroidDrawableBgDialogTitleDarkTitleLayoutAndroidDrawableBgDialogTitleLight = null;
        java.lang.String dialogSignInModeTitleViewAndroidStringVipSignInTitleViewAndroidStringVipEditProfile = null;
        java.lang.String dialogTitleGetJavaLangObjectNullDialogSignInModeTitleDialogTitleGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogNoneClickCommand = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIco = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIcoJavaLangObjectNull = null;
        androidx.databinding.ObservableBoolean dialogShowProfileEditPage = null;
        java.lang.String dialogTipMsg = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsgJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitleJavaLangObjectNull = null;
        androidx.databinding.ObservableBoolean dialogSignInMode = null;

        // 0x3f5 covers the dialog bit, the full-invalidate bit and every dialog field bit; the
        // signIn and signUp bits 0x2 and 0x8 are excluded, so those alone skip this block.
        if ((dirtyFlags & 0x3f5) != 0) {


            // 0x301 means invalidateAll, a new dialog, or a change to tipMsgIco. With a null
            // dialog the field stays null and the icon becomes null.
            if ((dirtyFlags & 0x301) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIcoJavaLangObjectNull = dialog.tipMsgIco;
                    }
                    // Re-points listener 0 at the current field, so a replaced dialog stops
                    // reporting through its old field and later changes reach
                    // onChangeDialogTipMsgIco.
                    updateRegistration(0, dialogTipMsgIcoJavaLangObjectNull);


                    if (dialogTipMsgIcoJavaLangObjectNull != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIco = dialogTipMsgIcoJavaLangObjectNull.get();
                    }
            }
            // 0x304 covers a change in loading. A null dialog or null field leaves
            // dialogLoadingGet false, so the progress bar becomes GONE.
            if ((dirtyFlags & 0x304) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(2, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                // Records the chosen branch in the local copy only; the visibility itself is
                // computed from dialogLoadingGet just below.
                if((dirtyFlags & 0x304) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read dialogLoading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingGetViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x310 covers a change in tipMsg; the string goes to the toast binding, and a null
            // dialog passes null.
            if ((dirtyFlags & 0x310) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsgJavaLangObjectNull = dialog.tipMsg;
                    }
                    updateRegistration(4, dialogTipMsgJavaLangObjectNull);


                    if (dialogTipMsgJavaLangObjectNull != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsg = dialogTipMsgJavaLangObjectNull.get();
                    }
            }
            // 0x320 covers a change in showProfileEditPage. The two opposite visibilities computed
            // here make exactly one of the sign-in and sign-up layouts visible.
            if ((dirtyFlags & 0x320) != 0) {

                    if (dialog != null) {
                        // read dialog.showProfileEditPage
                        dialogShowProfileEditPage = dialog.showProfileEditPage;
                    }
                    updateRegistration(5, dialogShowProfileEditPage);


                    if (dialogShowProfileEditPage != null) {
                        // read dialog.showProfileEditPage.get()
                        dialogShowProfileEditPageGet = dialogShowProfileEditPage.get();
                    }
                if((dirtyFlags & 0x320) != 0) {
                    if(dialogShowProfileEditPageGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read dialogShowProfileEditPage.get() ? View.VISIBLE : View.GONE
                    dialogShowProfileEditPageGetViewVISIBLEViewGONE = ((dialogShowProfileEditPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialogShowProfileEditPage.get() ? View.GONE : View.VISIBLE
                    dialogShowProfileEditPageGetViewGONEViewVISIBLE = ((dialogShowProfileEditPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // noneClickCommand is a plain field, not observable, so it is re-read only when the
            // dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300) != 0) {

                if (dialog != null) {
                    // read dialog.noneClickCommand
                    dialogNoneClickCommand = dialog.noneClickCommand;
                }
            }
            // 0x3c0 includes bit 0x40 for signInMode, so toggling sign-in mode also re-evaluates
            // the title even when the title field itself did not change.
            if ((dirtyFlags & 0x3c0) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitleJavaLangObjectNull = dialog.title;
                    }
                    updateRegistration(7, dialogTitleJavaLangObjectNull);


                    if (dialogTitleJavaLangObjectNull != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitleJavaLangObjectNull.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleGetJavaLangObjectNull = (dialogTitleGet) == (null);
                // The bit chosen here drives the next block: 0x8000, for a null title, is the only
                // way signInMode gets read and registered.
                if((dirtyFlags & 0x3c0) != 0) {
                    if(dialogTitleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Runs only when the title value is null, because the fallback title depends on sign-in
        // mode; with a non-null title this read and updateRegistration(6) are skipped.
        if ((dirtyFlags & 0x8000) != 0) {

                if (dialog != null) {
                    // read dialog.signInMode
                    dialogSignInMode = dialog.signInMode;
                }
                updateRegistration(6, dialogSignInMode);


                if (dialogSignInMode != null) {
                    // read dialog.signInMode.get()
                    dialogSignInModeGet = dialogSignInMode.get();
                }
            // With a null dialog, signInMode is null and dialogSignInModeGet stays false, so the
            // fallback becomes the vip_edit_profile string.
            if((dirtyFlags & 0x8000) != 0) {
                if(dialogSignInModeGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read dialogSignInMode.get() ? @string/vip_sign_in : @string/vip_edit_profile
                dialogSignInModeTitleViewAndroidStringVipSignInTitleViewAndroidStringVipEditProfile = ((dialogSignInModeGet) ? (titleView.getResources().getString(R.string.vip_sign_in)) : (titleView.getResources().getString(R.string.vip_edit_profile)));
        }
        // Picks the title text. For example, title "Welcome" gives "Welcome", while a null title
        // with signInMode true gives the vip_sign_in string from the resources.
        if ((dirtyFlags & 0x3c0) != 0) {

                // read dialog.title.get() == null ? dialogSignInMode.get() ? @string/vip_sign_in : @string/vip_edit_profile : dialog.title.get()
                dialogTitleGetJavaLangObjectNullDialogSignInModeTitleDialogTitleGet = ((dialogTitleGetJavaLangObjectNull) ? (dialogSignInModeTitleViewAndroidStringVipSignInTitleViewAndroidStringVipEditProfile) : (dialogTitleGet));
        }
        // Theme values come from static ThemeMode calls, which no listener watches, so they
        // refresh only on a pass carrying 0x200: the first bind or an explicit invalidateAll.
        if ((dirtyFlags & 0x200) != 0) {

                // read ThemeMode.getDialogContentBG()
                dialogContentBG = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
                // read ThemeMode.getText()
                colorText = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read ThemeMode.darkMode()
                themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            // Only the light or dark title background chosen below depends on this; the branch bit
            // is recorded in the local copy.
            if((dirtyFlags & 0x200) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read ThemeMode.darkMode() ? @drawable/bg_dialog_title_dark : @drawable/bg_dialog_title_light
                titleLayoutAndroidDrawableBgDialogTitleDarkTitleLayoutAndroidDrawableBgDialogTitleLight = ((themeModeDarkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleLayout.getContext(), R.drawable.bg_dialog_title_dark)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleLayout.getContext(), R.drawable.bg_dialog_title_light)));
        }

        // Applies the icon with the same mask that computed it, so an unchanged icon is not pushed
        // again.
        if ((dirtyFlags & 0x301) != 0) {

            this.toastBinding.setIco(dialogTipMsgIco);
        }
        // Gives both child layouts the same dialog before they are executed at the end of this
        // method, so they bind against the new object in the same pass. The false argument to
        // onClickCommand is passed through unchanged.
        if ((dirtyFlags & 0x300) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.iconView, dialogNoneClickCommand, false);
            this.signIn.setDialog(dialog);
            this.signUp.setDialog(dialog);
        }
        // Theme-dependent views, plus the toast's no-background flag, are set only on a full pass,
        // matching the 0x200 computation block above.
        if ((dirtyFlags & 0x200) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            this.toastBinding.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleLayout, titleLayoutAndroidDrawableBgDialogTitleDarkTitleLayoutAndroidDrawableBgDialogTitleLight);
            this.titleView.setTextColor(colorText);
        }
        // The title text changes whenever dialog.title, signInMode, the dialog or a full
        // invalidate is pending.
        if ((dirtyFlags & 0x3c0) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dialogTitleGetJavaLangObjectNullDialogSignInModeTitleDialogTitleGet);
        }
        if ((dirtyFlags & 0x304) != 0) {

            this.progressBar.setVisibility(dialogLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310) != 0) {

            this.toastBinding.setText(dialogTipMsg);
        }
        // Sign-in shows while showProfileEditPage is false and sign-up shows while it is true, by
        // toggling each included layout's root.
        if ((dirtyFlags & 0x320) != 0) {

            this.signIn.getRoot().setVisibility(dialogShowProfileEditPageGetViewGONEViewVISIBLE);
            this.signUp.getRoot().setVisibility(dialogShowProfileEditPageGetViewVISIBLEViewGONE);
        }
        // Children run after this binding has handed them the dialog and the toast values, so
        // their own passes see this pass's results.
        executeBindingsOn(signIn);
        executeBindingsOn(signUp);
        executeBindingsOn(toastBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.tipMsgIco
        flag 1 (0x2L): signIn
        flag 2 (0x4L): dialog.loading
        flag 3 (0x8L): signUp
        flag 4 (0x10L): dialog.tipMsg
        flag 5 (0x20L): dialog.showProfileEditPage
        flag 6 (0x40L): dialog.signInMode
        flag 7 (0x80L): dialog.title
        flag 8 (0x100L): dialog
        flag 9 (0x200L): null
        flag 10 (0x400L), flag 12 (0x1000L): dialog.showProfileEditPage.get() is false
        flag 11 (0x800L), flag 13 (0x2000L): dialog.showProfileEditPage.get() is true
        flag 14 (0x4000L): dialog.title.get() != null
        flag 15 (0x8000L): dialog.title.get() == null
        flag 16 (0x10000L): dialog.loading.get() is false
        flag 17 (0x20000L): dialog.loading.get() is true
        flag 18 (0x40000L): ThemeMode.darkMode() is false
        flag 19 (0x80000L): ThemeMode.darkMode() is true
        flag 20 (0x100000L): dialog.signInMode.get() is false
        flag 21 (0x200000L): dialog.signInMode.get() is true
    flag mapping end*/
}
