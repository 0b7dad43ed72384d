/*
 * Renders a VipSignDialog into one variant of the dialog_vip_sign layout. It maps the inflated
 * views and four included layouts, then keeps them in step with the dialog's observable fields.
 * Calling setDialog, or a change in a registered observable, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * values and writes them to the views. It then passes the dialog to the nested sign-in and sign-up
 * bindings and runs their pending work. invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to all four includes, so the whole view tree is refreshed and observed as one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class DialogVipSignBindingLandImpl extends DialogVipSignBinding {

    /**
     * Describes the included layouts, over nine binding slots in total. The root (slot 0) includes
     * content_dialog_bg in slot 5 and toast_my in slot 8. contentLayout (slot 3) includes the
     * sign-in layout in slot 6 and the sign-up layout in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view in this variant is looked up by id alone, so the map is null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {5, 8},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg,
                com.zaldarel.szpos.tool.R.layout.toast_my});
        sIncludes.setIncludes(3, 
            new String[] {"content_vip_sign_in", "content_vip_sign_up"},
            new int[] {6, 7},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_vip_sign_in,
                com.zaldarel.szpos.tool.R.layout.content_vip_sign_up});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Root RelativeLayout of the layout, binding slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * The toast_my include. It receives the tip text and icon, and on a full refresh it is told to
     * draw without its own background.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * Title bar container. Its background drawable depends on ThemeMode.darkMode().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Title text view. It shows dialog.title, or a string chosen by signInMode when the title is
     * null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root once and fills a nine-element array, indexed by the slot numbers
     * described above.
     */
    public DialogVipSignBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogVipSignBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes contentLayout. null is passed for lyToolBar, so that inherited field
        // stays null in this variant.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[3]
            , null
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[4]
            , (com.zaldarel.szpos.tool.databinding.ContentVipSignInBinding) bindings[6]
            , (com.zaldarel.szpos.tool.databinding.ContentVipSignUpBinding) bindings[7]
            );
        // Clears the tag that identified this view to mapBindings.
        this.contentLayout.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[5];
        // Makes this binding the container of the include, so a rebind requested by the include
        // goes through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.signIn);
        setContainedBinding(this.signUp);
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // The first invalidation sets the full-refresh bit, so the first executeBindings pass
        // writes every view.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in. Every mask tested in executeBindings contains 0x400,
     * so any pending bits it replaces are still covered. Each include is invalidated too, before a
     * single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        mboundView0.invalidateAll();
        signIn.invalidateAll();
        signUp.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four includes still has unwritten changes. The
     * own flags are read under the same lock the writers use.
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
        if (signIn.hasPendingBindings()) {
            return true;
        }
        if (signUp.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted. Any other id returns false, so the caller can tell the layout
     * has no such variable. A value of another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipSignDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every mask for values derived from the dialog. Swapping the dialog therefore
     * re-reads all its fields and re-points every listener. notifyPropertyChanged informs
     * observers of this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipSignDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the owner down, so the includes observe under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        signIn.setLifecycleOwner(lifecycleOwner);
        signUp.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration for an observable, and each handler maps
     * it to one dirty bit. The mapping is: 0 tipMsgIco to 0x1, 1 bgAlpha to 0x2, 3 loading to 0x8,
     * 5 tipMsg to 0x20, 6 showProfileEditPage to 0x40, 7 signInMode to 0x80 and 8 title to 0x100.
     * Ids 2 and 4 set 0x4 and 0x10 for the nested bindings. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeSignIn((com.zaldarel.szpos.tool.databinding.ContentVipSignInBinding) object, fieldId);
            case 3 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSignUp((com.zaldarel.szpos.tool.databinding.ContentVipSignUpBinding) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogShowProfileEditPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogSignInMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableField and the primitive observables report
     * when set. Returning true tells the base class that a rebind is needed. The handlers below
     * follow the same pattern, each with its own bit.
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
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignIn(com.zaldarel.szpos.tool.databinding.ContentVipSignInBinding SignIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUp(com.zaldarel.szpos.tool.databinding.ContentVipSignUpBinding SignUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowProfileEditPage(androidx.databinding.ObservableBoolean DialogShowProfileEditPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSignInMode(androidx.databinding.ObservableBoolean DialogSignInMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A change that arrives during this pass then
     * sets fresh bits and causes another pass, instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one dialog even if setDialog runs in the
        // meantime.
        VipSignDialog dialog = mDialog;
        GradientDrawable dialogContentBG = null;
        int textColor = 0;
        Drawable titleBackground = null;
        float dialogBgAlphaFloat = 0f;
        APPConstance.NoticeIcon ico = null;
        int progressBarVisibility = 0;
        java.lang.String dialogTipMsgGet = null;
        int signUpVisibility = 0;
        int signInVisibility = 0;
        java.lang.String dialogTitleGet = null;
        boolean dialogTitleIsNull = false;
        java.lang.String signInModeText = null;
        java.lang.String titleText = null;

        // Theme values are read only on a full refresh (0x400), so a ThemeMode switch shows up
        // only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
                // read ThemeMode.getDialogContentBG()
                dialogContentBG = ThemeMode.getDialogContentBG();
                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
                // read ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x400L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read ThemeMode.darkMode() ? @drawable/bg_dialog_title_dark : @drawable/bg_dialog_title_light
                titleBackground = AppCompatResources.getDrawable(mboundView1.getContext(), ((darkMode) ? (R.drawable.bg_dialog_title_dark) : (R.drawable.bg_dialog_title_light)));
        }
        // 0x7eb is the union of the masks tested inside this block, which is every bit except the
        // nested-binding bits 0x4 and 0x10. So the block is skipped when only a nested binding
        // changed.
        if ((dirtyFlags & 0x7ebL) != 0) {
            // 0x601 covers a full refresh, a new dialog, or a tipMsgIco change.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    // Re-points listener 0 at the current field. With a null dialog the field is
                    // null, and the icon passed on stays null.
                    updateRegistration(0, dialogTipMsgIco);

                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        ico = dialogTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableFloat dialogBgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(1, dialogBgAlpha);

                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaFloat = dialogBgAlpha.get();
                    }
            }
            // For example, loading true gives VISIBLE, while false, a null field or a null dialog
            // gives GONE.
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableBoolean dialogLoading = null;
                    boolean dialogLoadingBoolean = false;
                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(3, dialogLoading);

                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingBoolean = dialogLoading.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(dialogLoadingBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read dialog.loading ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((dialogLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<java.lang.String> dialogTipMsg = null;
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
            // The two panels are exclusive. showProfileEditPage true shows sign-up and hides
            // sign-in; false, a null field or a null dialog does the reverse.
            if ((dirtyFlags & 0x640L) != 0) {
                    ObservableBoolean dialogShowProfileEditPage = null;
                    boolean dialogShowProfileEditPageBoolean = false;
                    if (dialog != null) {
                        // read dialog.showProfileEditPage
                        dialogShowProfileEditPage = dialog.showProfileEditPage;
                    }
                    updateRegistration(6, dialogShowProfileEditPage);

                    if (dialogShowProfileEditPage != null) {
                        // read dialog.showProfileEditPage.get()
                        dialogShowProfileEditPageBoolean = dialogShowProfileEditPage.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(dialogShowProfileEditPageBoolean) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read dialog.showProfileEditPage ? View.VISIBLE : View.GONE
                    signUpVisibility = ((dialogShowProfileEditPageBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read dialog.showProfileEditPage ? View.GONE : View.VISIBLE
                    signInVisibility = ((dialogShowProfileEditPageBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x780 includes the signInMode bit 0x80 because the title text falls back to a string
            // chosen by signInMode.
            if ((dirtyFlags & 0x780L) != 0) {
                    ObservableField<java.lang.String> dialogTitle = null;
                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(8, dialogTitle);

                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
                    // read dialog.title.get() == null
                    dialogTitleIsNull = dialogTitleGet == null;
                // A null title is recorded as bit 0x100000. That makes the signInMode block below
                // run only when the title has no value.
                if((dirtyFlags & 0x780L) != 0) {
                    if(dialogTitleIsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // signInMode is read, and listener 7 re-pointed, only in a pass where the title is null.
        if ((dirtyFlags & 0x100000L) != 0) {
                ObservableBoolean dialogSignInMode = null;
                boolean dialogSignInModeBoolean = false;
                if (dialog != null) {
                    // read dialog.signInMode
                    dialogSignInMode = dialog.signInMode;
                }
                updateRegistration(7, dialogSignInMode);

                if (dialogSignInMode != null) {
                    // read dialog.signInMode.get()
                    dialogSignInModeBoolean = dialogSignInMode.get();
                }
            // For example, true yields the vip_sign_in string, while false, a null field or a null
            // dialog yields vip_edit_profile.
            if((dirtyFlags & 0x100000L) != 0) {
                if(dialogSignInModeBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // read dialog.signInMode ? @string/vip_sign_in : @string/vip_edit_profile
                signInModeText = mboundView2.getResources().getString(((dialogSignInModeBoolean) ? (R.string.vip_sign_in) : (R.string.vip_edit_profile)));
        }
        // For example, a title of "Member" is shown as it is. A null title with signInMode true
        // shows the vip_sign_in string.
        if ((dirtyFlags & 0x780L) != 0) {
                // the title falls back to the sign-in mode text when it is null
                titleText = ((dialogTitleIsNull) ? (signInModeText) : (dialogTitleGet));
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {
                // Theme-dependent writes happen only on a full refresh, together with the toast's
                // no-background switch.
                ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
                this.mboundView02.setNoBg(true);
                ViewBindingAdapter.setBackground(this.mboundView1, titleBackground);
                this.mboundView2.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                // Forwards the dialog's bgAlpha to the background include, and 0 when the dialog
                // or field is null.
                this.mboundView0.setBgAlpha(dialogBgAlphaFloat);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                this.mboundView02.setIco(ico);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                this.mboundView02.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x780L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Uses the visibility worked out above, which is GONE when the dialog is null.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.signIn.getRoot().setVisibility(signInVisibility);
            this.signUp.getRoot().setVisibility(signUpVisibility);
        }
        // With mask 0x600, the nested bindings get the dialog only on a full refresh or when a new
        // dialog is set, not when one of its fields changes.
        if ((dirtyFlags & 0x600L) != 0) {
                this.signIn.setDialog(dialog);
                this.signUp.setDialog(dialog);
        }
        // Runs each include's pending bindings now, after their variables were set above, so the
        // whole tree is current when this method returns.
        executeBindingsOn(mboundView0);
        executeBindingsOn(signIn);
        executeBindingsOn(signUp);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
