/*
 * Keeps a sign-in screen in step with a LoginViewModel in both directions. A new view model, or a
 * change to any of six observable fields on it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits and refreshes only the views whose masks
 * they hit: account and password text, hint text, red or blue edit backgrounds, the cancel
 * button's visibility and three click commands. The two inverse listeners carry typed text back
 * into account and password. invalidateAll in the constructor sets only bit 0x80, so the first
 * pass is the one that installs those text watchers.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.sign.LoginViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class ContentSignBindingImpl extends ContentSignBinding {

    /**
     * The null tells mapBindings that no included sub-layouts need resolving.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get fixed slots 7, 8 and 9 of the bindings array.
        // Slots 0 to 6 hold the views that carry expressions, which makes 10 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_title, 7);
        sViewsWithIds.put(R.id.tv_sign_ac, 8);
        sViewsWithIds.put(R.id.tv_sign_pin, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shows viewModel.hintMsg. It is held here by its bindings slot, 4, because the base type has
     * no field for it.
     */
    @NonNull
    private final TextView mboundView4;
    // listeners
    private InverseBindingListener etInputAcandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etInputAc's text changes, through the watcher installed under flag 0x80. It
        // reads the text at that moment and writes it into viewModel.account. If there is no view
        // model or no account field, the typed text is dropped. Writing account sets flag 0x2 and
        // triggers a rebind. That rebind's setText finds the same text and leaves the view alone,
        // which stops the loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputAc);
            // localize variables for thread safety
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.account
            ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccount = viewModel.account;

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    viewModelAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the account listener for etInputPin and viewModel.password. Its write sets flag 0x20
     * instead.
     */
    private InverseBindingListener etInputPinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInputPin);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ContentSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 10-slot view array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observables may be registered, matching ids 0 to 5
        // in updateRegistration and onFieldChange. The casts fix which slot holds which view type,
        // so a layout whose slots differ fails here with ClassCastException.
        super(bindingComponent, root, 6
            , (ActionEditTextView) bindings[1]
            , (ActionEditTextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Bound views lose the tags that mapBindings used to locate them. setRootTag then ties the
        // root view to this binding.
        this.etInputAc.setTag(null);
        this.etInputPin.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCancelEdit.setTag(null);
        this.tvPinEdit.setTag(null);
        this.tvSignIn.setTag(null);
        setRootTag(root);
        // Queues the first pass. Bit 0x80 falls inside every mask in executeBindings, so that pass
        // sets every bound view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by 0x80
                // alone. That is enough, because 0x80 already reaches every mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits set by onFieldChange whose pass
            // has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-null object that is not a LoginViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Bit 0x40 is inside every mask except the watcher-only 0x80 check. A new view model, or
        // null, therefore re-reads and re-registers all six observables and rebinds the three
        // commands. The watchers need no reinstall because the inverse listeners read mViewModel
        // each time they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. Cases 0 to 5 map
        // showBackToHome, account, pinErr, hintMsg, acErr and password to bits 0x1 through 0x20.
        // Returning true asks the base class to rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBackToHome((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPinErr((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHintMsg((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAcErr((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a plain set() on an observable reports, marks bit 0x1. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangeViewModelShowBackToHome(ObservableBoolean ViewModelShowBackToHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives setText on etInputAc.
     */
    private boolean onChangeViewModelAccount(ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the pin background section.
     */
    private boolean onChangeViewModelPinErr(ObservableBoolean ViewModelPinErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of mboundView4.
     */
    private boolean onChangeViewModelHintMsg(ObservableField<java.lang.String> ViewModelHintMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the account background section.
     */
    private boolean onChangeViewModelAcErr(ObservableBoolean ViewModelAcErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives setText on etInputPin.
     */
    private boolean onChangeViewModelPassword(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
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
        // Bits are copied and zeroed under the lock. A change that lands while views are being set
        // therefore marks mDirtyFlags afresh and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.pinErr
        ObservableBoolean viewModelPinErr = null;
        // viewModel.acErr
        ObservableBoolean viewModelAcErr = null;
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.editPinOnClickCommand
        BindingCommand<Void> viewModelEditPinOnClickCommand = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.loginOnClickCommand
        BindingCommand<Void> viewModelLoginOnClickCommand = null;
        // viewModel.acErr.get()
        boolean viewModelAcErrGet = false;
        // viewModel.showBackToHome.get()
        boolean viewModelShowBackToHomeGet = false;
        // viewModel.showBackToHome
        ObservableBoolean viewModelShowBackToHome = null;
        // viewModel.acErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        int viewModelAcErrViewModelAcErrBgEtRedErrViewModelAcErrDrawableBgEtBlue = 0;
        // viewModel.backToHomeOnClickCommand
        BindingCommand<Void> viewModelBackToHomeOnClickCommand = null;
        // viewModel.account
        ObservableField<java.lang.String> viewModelAccount = null;
        // viewModel.pinErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
        int viewModelPinErrViewModelPinErrBgEtRedErrViewModelPinErrDrawableBgEtBlue = 0;
        // viewModel.pinErr.get()
        boolean viewModelPinErrGet = false;
        // viewModel.password
        ObservableField<java.lang.String> viewModelPassword = null;
        // background drawable of etInputPin
        Drawable etInputPinBackground = null;
        // viewModel.account.get()
        java.lang.String viewModelAccountGet = null;
        // background drawable of etInputAc
        Drawable etInputAcBackground = null;
        // viewModel.hintMsg
        ObservableField<java.lang.String> viewModelHintMsg = null;
        // viewModel.hintMsg.get()
        java.lang.String viewModelHintMsgGet = null;

        // Its 0 is never applied on its own. The value is used only under the same 0xc1 mask that
        // computes it.
        int viewModelShowBackToHomeViewVISIBLEViewGONE = 0;

        // 0xff covers bits 0 to 7, every bit that can reach mDirtyFlags. Each inner mask pairs one
        // observable's bit with 0x40 (new view model) and 0x80 (full refresh).
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBackToHome
                        viewModelShowBackToHome = viewModel.showBackToHome;
                    }
                    // Registering id 0 moves the listener from any previous showBackToHome to the
                    // current one. With a null view model it registers null, which drops the old
                    // listener, and the value stays false, so the cancel view becomes GONE.
                    updateRegistration(0, viewModelShowBackToHome);


                    if (viewModelShowBackToHome != null) {
                        // read viewModel.showBackToHome.get()
                        viewModelShowBackToHomeGet = viewModelShowBackToHome.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowBackToHomeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showBackToHome.get() ? View.VISIBLE : View.GONE
                    viewModelShowBackToHomeViewVISIBLEViewGONE = ((viewModelShowBackToHomeGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: typing in etInputAc sets account and so bit 0x2. Since 0x2 & 0xc2 is
            // nonzero, only this section and the setText on etInputAc run.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.account;
                    }
                    updateRegistration(1, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.get()
                        viewModelAccountGet = viewModelAccount.get();
                    }
            }
            // The three commands have no observable of their own, so they are re-read only on 0x40
            // or 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editPinOnClickCommand
                        viewModelEditPinOnClickCommand = viewModel.editPinOnClickCommand;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                        // read viewModel.backToHomeOnClickCommand
                        viewModelBackToHomeOnClickCommand = viewModel.backToHomeOnClickCommand;
                    }
            }
            // Worked case: pinErr flips to true and sets bit 0x4. Since 0x4 & 0xc4 is nonzero,
            // get() returns true, the ternary picks R.drawable.bg_et_red_err, and etInputPin gets
            // that drawable below. With no view model the value is false and the blue drawable is
            // used.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinErr
                        viewModelPinErr = viewModel.pinErr;
                    }
                    updateRegistration(2, viewModelPinErr);


                    if (viewModelPinErr != null) {
                        // read viewModel.pinErr.get()
                        viewModelPinErrGet = viewModelPinErr.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelPinErrGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.pinErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                    viewModelPinErrViewModelPinErrBgEtRedErrViewModelPinErrDrawableBgEtBlue = ((viewModelPinErrGet) ? (R.drawable.bg_et_red_err) : (R.drawable.bg_et_blue));
                    // read AppCompatResources.getDrawable(etInputPin.getContext(), viewModel.pinErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue)
                    etInputPinBackground = AppCompatResources.getDrawable(etInputPin.getContext(), viewModelPinErrViewModelPinErrBgEtRedErrViewModelPinErrDrawableBgEtBlue);
            }
            // A null view model or null hintMsg leaves viewModelHintMsgGet null, so the text view
            // is given null text.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintMsg
                        viewModelHintMsg = viewModel.hintMsg;
                    }
                    updateRegistration(3, viewModelHintMsg);


                    if (viewModelHintMsg != null) {
                        // read viewModel.hintMsg.get()
                        viewModelHintMsgGet = viewModelHintMsg.get();
                    }
            }
            // Mask 0xd0 is bit 0x10 (acErr) plus 0x40 and 0x80. The drawable is resolved through
            // etInputAc's own context.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acErr
                        viewModelAcErr = viewModel.acErr;
                    }
                    updateRegistration(4, viewModelAcErr);


                    if (viewModelAcErr != null) {
                        // read viewModel.acErr.get()
                        viewModelAcErrGet = viewModelAcErr.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelAcErrGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.acErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue
                    viewModelAcErrViewModelAcErrBgEtRedErrViewModelAcErrDrawableBgEtBlue = ((viewModelAcErrGet) ? (R.drawable.bg_et_red_err) : (R.drawable.bg_et_blue));
                    // read AppCompatResources.getDrawable(etInputAc.getContext(), viewModel.acErr.get() ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue)
                    etInputAcBackground = AppCompatResources.getDrawable(etInputAc.getContext(), viewModelAcErrViewModelAcErrBgEtRedErrViewModelAcErrDrawableBgEtBlue);
            }
            // Mask 0xe0 is bit 0x20 (password) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // Apply phase: each view is written only under the same mask that computed its value.
        // Locals left at their defaults by a skipped section therefore never reach a view.
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapter.setBackground(this.etInputAc, etInputAcBackground);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.etInputAc, viewModelAccountGet);
        }
        // Only bit 0x80, set by invalidateAll, installs the watchers. The listener fields stay the
        // same objects, so nothing is replaced when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etInputAc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputAcandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etInputPin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputPinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapter.setBackground(this.etInputPin, etInputPinBackground);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.etInputPin, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelHintMsgGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvCancelEdit.setVisibility(viewModelShowBackToHomeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // When there is no view model, all three commands are passed as null.
            ViewAdapter.onClickCommand(this.tvCancelEdit, viewModelBackToHomeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvPinEdit, viewModelEditPinOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvSignIn, viewModelLoginOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showBackToHome
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.pinErr
        flag 3 (0x8L): viewModel.hintMsg
        flag 4 (0x10L): viewModel.acErr
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.acErr.get() is false
        flag 9 (0x200L): viewModel.acErr.get() is true
        flag 10 (0x400L): viewModel.showBackToHome.get() is false
        flag 11 (0x800L): viewModel.showBackToHome.get() is true
        flag 12 (0x1000L): viewModel.pinErr.get() is false
        flag 13 (0x2000L): viewModel.pinErr.get() is true
    flag mapping end*/
}
