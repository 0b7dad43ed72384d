/*
 * Connects a VIP sign dialog object to a layout with a title, close and back buttons, a progress
 * bar, sign-in and sign-up sub-layouts and a toast. The public constructor locates every view from
 * the root into a ten-slot array, keeps the ones it updates itself and links the three included
 * bindings. setDialog and the observable fields of the dialog both set bits in mDirtyFlags,
 * guarded by synchronized(this), and then ask for a rebind. executeBindings takes and clears those
 * bits and re-reads only the dialog fields whose bits are set. It then pushes the new values into
 * the views and the included bindings.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogVipSignBindingPortImpl extends DialogVipSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten slots match the size of the bindings array: the root (index 0) includes the
        // toast layout at slot 8, and the view at index 4 includes the sign-in and sign-up layouts
        // at slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {8},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_my});
        sIncludes.setIncludes(4, 
            new String[] {"content_vip_sign_in", "content_vip_sign_up"},
            new int[] {6, 7},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_vip_sign_in,
                com.zaldarel.szpos.tool.R.layout.content_vip_sign_up});
        // The tool bar has no binding expression, so it gets slot 9 only to be found by id and
        // handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_tool_bar, 9);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the toast layout included in the root, fed the tip message, its icon and a fixed
     * no-background flag.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @Nullable
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings walks the root view and fills a ten-entry array using the include and id tables
     * above, which the private constructor then unpacks by slot.
     */
    public DialogVipSignBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogVipSignBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 9 is the count of observable fields this binding watches, matching local field ids 0
        // to 8 handled in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
            , (com.zaldarel.szpos.tool.databinding.ContentVipSignInBinding) bindings[6]
            , (com.zaldarel.szpos.tool.databinding.ContentVipSignUpBinding) bindings[7]
            );
        // The data binding library finds views by tags during mapBindings; once a view is stored,
        // its tag is cleared.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        // Registering the include as contained lets the parent forward invalidation and lifecycle
        // changes to it.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.signIn);
        setContainedBinding(this.signUp);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance.
        setRootTag(root);
        // Forces a complete first bind, because no dirty bits describe the initial state yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask tested in executeBindings
                // includes 0x400, so this single bit makes every block run.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated on its
        // own.
        signIn.invalidateAll();
        signUp.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three included bindings still has
        // unapplied changes, checked in that order and stopping at the first hit.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.dialog is the only variable this layout declares; any other id returns false so the
        // caller knows it was ignored.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipSignDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipSignDialog dialog) {
        // Bit 0x200 is part of every dialog-dependent mask (for example 0x601 and 0x640), so a new
        // dialog makes every field be re-read and re-registered.
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so any lifecycle-aware values they observe
        // follow the dialog's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        signIn.setLifecycleOwner(lifecycleOwner);
        signUp.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, and each case sets dirty bit 1 <<
        // id; for example id 5, tipMsg, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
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
     * Observable fields report a changed value with BR._all, so only that id marks the field
     * dirty; returning true makes the base class schedule a rebind.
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
    private boolean onChangeDialogSwipeMode(androidx.databinding.ObservableBoolean DialogSwipeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes in the included sign-in binding set bit 0x4.
     */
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
    /**
     * Changes in the included sign-up binding set bit 0x10.
     */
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

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits inside the lock means a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        boolean dialogTitleJavaLangStringEmpty = false;
        int dialogLoadingBooleanVisibilityViewGoneViewVisible = 0;
        boolean dialogLoadingBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleJavaLangStringEmptyDialogSignInModeInItemSignIn = null;
        java.lang.String dialogTitleJavaLangStringText = null;
        boolean dialogSignInModeBoolean = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        int dialogSwipeModeBooleanBackVisibilityViewGoneViewVisible = 0;
        java.lang.String dialogTipMsgJavaLangStringText = null;
        androidx.databinding.ObservableBoolean dialogSwipeMode = null;
        boolean dialogSwipeModeBoolean = false;
        java.lang.String dialogTitleJavaLangStringEmptyDialogSignInModeInItemTextViewAndroidStringVipSignInMT = null;
        int dialogShowProfileEditPageItemSignInItemSignUpItemSignInInVisibleGoneInVisibleGone = 0;
        int dialogShowProfileEditPageItemSignInItemSignInInVisibleGone = 0;
        androidx.databinding.ObservableBoolean dialogShowProfileEditPage = null;
        boolean dialogShowProfileEditPageBoolean = false;
        androidx.databinding.ObservableBoolean dialogSignInMode = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogBackOnClickCommand = null;
        com.zaldarel.szpos.dialog.VipSignDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;

        // 0x7eb is the union of the masks of the blocks below, so when none of those bits is set,
        // no dialog field is read.
        if ((dirtyFlags & 0x7ebL) != 0) {
            // Runs when the icon field changed (0x1), the dialog was replaced (0x200) or all was
            // invalidated (0x400).
            if ((dirtyFlags & 0x601L) != 0) {
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                // Re-registering moves the observer to the field now held by the dialog, or drops
                // it when the dialog or field is null, so later changes arrive as local field 0.
                updateRegistration(0, dialogTipMsgIco);
                if (dialogTipMsgIco != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = dialogTipMsgIco.get();
                }
            }
            // When the dialog is null, swipeMode stays false, so the back button is hidden.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (dialog != null) {
                        // read dialog.swipeMode
                        dialogSwipeMode = dialog.swipeMode;
                    }
                updateRegistration(1, dialogSwipeMode);
                if (dialogSwipeMode != null) {
                    // read dialog.swipeMode.get()
                    dialogSwipeModeBoolean = dialogSwipeMode.get();
                }
                // The branch bits 0x4000 and 0x2000 record which side of the swipe-mode condition
                // was taken, as listed in the flag mapping.
                if((dirtyFlags & 0x602L) != 0) {
                    if(dialogSwipeModeBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read dialog.swipeMode.get() ? View.VISIBLE : View.GONE
                    dialogSwipeModeBooleanBackVisibilityViewGoneViewVisible = ((dialogSwipeModeBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The two click commands are plain fields with no observer, so they are re-read only
            // when the dialog is replaced or all is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {
                if (dialog != null) {
                    // read dialog.backOnClickCommand
                    dialogBackOnClickCommand = dialog.backOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
            }
            // The progress bar shows only while loading is true; a null dialog or field counts as
            // not loading.
            if ((dirtyFlags & 0x608L) != 0) {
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
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingBooleanVisibilityViewGoneViewVisible = ((dialogLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The tip text is read as is, including null, and later handed to the toast binding.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                updateRegistration(5, dialogTipMsg);
                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgJavaLangStringText = dialogTipMsg.get();
                }
            }
            // One flag drives two opposite visibilities: true shows the sign-up page and hides
            // sign-in, and false does the reverse, so exactly one page is visible.
            if ((dirtyFlags & 0x640L) != 0) {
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
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read dialog.showProfileEditPage.get() ? View.VISIBLE : View.GONE
                    dialogShowProfileEditPageItemSignInItemSignUpItemSignInInVisibleGoneInVisibleGone = ((dialogShowProfileEditPageBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read dialog.showProfileEditPage.get() ? View.GONE : View.VISIBLE
                    dialogShowProfileEditPageItemSignInItemSignInInVisibleGone = ((dialogShowProfileEditPageBoolean) ? (View.GONE) : (View.VISIBLE));
            }
            // The title mask includes the sign-in-mode bit 0x80, because the shown title depends
            // on that mode whenever the dialog title is null.
            if ((dirtyFlags & 0x780L) != 0) {
                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                updateRegistration(8, dialogTitle);
                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleJavaLangStringText = dialogTitle.get();
                }


                    // read (dialog.title.get()) == (null)
                    dialogTitleJavaLangStringEmpty = ((dialogTitleJavaLangStringText) == (null));
                // Bit 0x10000 is set only when the title is null, and it alone gates the
                // sign-in-mode block below.
                if((dirtyFlags & 0x780L) != 0) {
                    if(dialogTitleJavaLangStringEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // Runs only for a null title, so while a title is present the sign-in mode is neither read
        // nor observed.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (dialog != null) {
                    // read dialog.signInMode
                    dialogSignInMode = dialog.signInMode;
                }
            // Registration 7 is refreshed here, so a later change to the sign-in mode reaches
            // onFieldChange case 7.
            updateRegistration(7, dialogSignInMode);
            if (dialogSignInMode != null) {
                // read dialog.signInMode.get()
                dialogSignInModeBoolean = dialogSignInMode.get();
            }
            if((dirtyFlags & 0x10000L) != 0) {
                // Bits 0x400000 and 0x200000 record the sign-in-mode branch; the chosen string
                // below is what the view uses.
                if(dialogSignInModeBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }



            // read dialog.signInMode.get() ? @string/vip_sign_in : @string/vip_edit_profile
            dialogTitleJavaLangStringEmptyDialogSignInModeInItemTextViewAndroidStringVipSignInMT = ((dialogSignInModeBoolean) ? (mboundView1.getResources().getString(R.string.vip_sign_in)) : (mboundView1.getResources().getString(R.string.vip_edit_profile)));
        }

        // A title of "Member" is shown as "Member"; a null title becomes the vip_sign_in string in
        // sign-in mode and the vip_edit_profile string otherwise.
        if ((dirtyFlags & 0x780L) != 0) {

            // read (dialog.title.get()) == (null) ? (sign-in mode string) : (dialog.title.get())
            dialogTitleJavaLangStringEmptyDialogSignInModeInItemSignIn = ((dialogTitleJavaLangStringEmpty) ? (dialogTitleJavaLangStringEmptyDialogSignInModeInItemTextViewAndroidStringVipSignInMT) : (dialogTitleJavaLangStringText));
        }
        // The icon goes to the toast binding, which applies it when executeBindingsOn runs for it
        // at the end.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        // The no-background flag never changes, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView01.setText(dialogTipMsgJavaLangStringText);
        }
        // Covers changes to the title, the sign-in mode, the dialog or a full invalidation, which
        // are all the inputs of the chosen text.
        if ((dirtyFlags & 0x780L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleJavaLangStringEmptyDialogSignInModeInItemSignIn);
        }
        // The close command goes to the first image view and the back command to the second; both
        // includes get the same dialog so their own expressions read from it.
        if ((dirtyFlags & 0x600L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, dialogBackOnClickCommand, false);
            this.signIn.setDialog(dialog);
            this.signUp.setDialog(dialog);
        }
        // The back button is visible only in swipe mode and is removed from layout otherwise.
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView3.setVisibility(dialogSwipeModeBooleanBackVisibilityViewGoneViewVisible);
        }
        // The progress bar appears only while the dialog reports loading.
        if ((dirtyFlags & 0x608L) != 0) {

            this.progressBar.setVisibility(dialogLoadingBooleanVisibilityViewGoneViewVisible);
        }
        // The visibility is set on each include's root view, which hides the whole page.
        if ((dirtyFlags & 0x640L) != 0) {

            this.signIn.getRoot().setVisibility(dialogShowProfileEditPageItemSignInItemSignInInVisibleGone);
            this.signUp.getRoot().setVisibility(dialogShowProfileEditPageItemSignInItemSignUpItemSignInInVisibleGoneInVisibleGone);
        }
        // Runs after the dialog has been pushed into the includes, so they bind against it in the
        // same pass instead of waiting for a later frame.
        executeBindingsOn(signIn);
        executeBindingsOn(signUp);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.tipMsgIco
        flag 1 (0x2L): dialog.swipeMode
        flag 2 (0x4L): signIn
        flag 3 (0x8L): dialog.loading
        flag 4 (0x10L): signUp
        flag 5 (0x20L): dialog.tipMsg
        flag 6 (0x40L): dialog.showProfileEditPage
        flag 7 (0x80L): dialog.signInMode
        flag 8 (0x100L): dialog.title
        flag 9 (0x200L): dialog
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): dialog.showProfileEditPage.get() == false
        flag 12 (0x1000L): dialog.showProfileEditPage.get() == true
        flag 13 (0x2000L): dialog.swipeMode.get() == false
        flag 14 (0x4000L): dialog.swipeMode.get() == true
        flag 15 (0x8000L): (dialog.title.get()) != (null)
        flag 16 (0x10000L): (dialog.title.get()) == (null)
        flag 17 (0x20000L): dialog.showProfileEditPage.get() == false
        flag 18 (0x40000L): dialog.showProfileEditPage.get() == true
        flag 19 (0x80000L): dialog.loading.get() == false
        flag 20 (0x100000L): dialog.loading.get() == true
        flag 21 (0x200000L): dialog.signInMode.get() == false
        flag 22 (0x400000L): dialog.signInMode.get() == true
    flag mapping end*/
}
