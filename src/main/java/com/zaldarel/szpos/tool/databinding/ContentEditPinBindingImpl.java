/*
 * Keeps a LoginViewModel and a PIN-change form in step in both directions: four ActionEditTextView
 * inputs, an error tip, and two clickable text views. When one of the model's observable fields
 * changes, onFieldChange sets a bit in mDirtyFlags and a rebind is requested. executeBindings
 * later takes a snapshot of those bits, clears them, re-reads only the affected fields and pushes
 * text, backgrounds and click commands onto the views. Text typed by the user flows back through
 * four InverseBindingListener fields, which write it into the matching ObservableField.
 * setViewModel marks the whole model dirty, so the next pass re-reads and re-registers every
 * field.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ContentEditPinBindingImpl extends ContentEditPinBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array
     * built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 must match the indexes the private constructor reads; a wrong slot would
        // cast the wrong view or leave a field null.
        sViewsWithIds.put(R.id.tv_edit_account, 8);
        sViewsWithIds.put(R.id.tv_edit_password, 9);
        sViewsWithIds.put(R.id.tv_edit_new_password, 10);
        sViewsWithIds.put(R.id.tv_edit_new_password_again, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 7 of the bindings array; executeBindings attaches doEditPinOnClickCommand to it.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener lyInputAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputAccount.get()
            //         is viewModel.inputAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lyInputAccount);
            // localize variables for thread safety
            // viewModel.inputAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelInputAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;
            // viewModel.inputAccount.set((java.lang.String) callbackArg_0)
            boolean viewModelInputAccountJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a setViewModel call on another thread
            // cannot swap the model between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelInputAccount = viewModel.inputAccount;

                viewModelInputAccountJavaLangObjectNull = (viewModelInputAccount) != (null);
                if (viewModelInputAccountJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches
                    // onChangeViewModelInputAccount and sets flag 0x100, so the next pass writes
                    // this text back to the same view.
                    viewModelInputAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as the account listener, but reads lyInputNewPassword and writes
     * viewModel.inputNewPassword, which leads back to flag 0x2.
     */
    private InverseBindingListener lyInputNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputNewPassword.get()
            //         is viewModel.inputNewPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lyInputNewPassword);
            // localize variables for thread safety
            // viewModel.inputNewPassword.set((java.lang.String) callbackArg_0)
            boolean viewModelInputNewPasswordJavaLangObjectNull = false;
            // viewModel.inputNewPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelInputNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputNewPassword = viewModel.inputNewPassword;

                viewModelInputNewPasswordJavaLangObjectNull = (viewModelInputNewPassword) != (null);
                if (viewModelInputNewPasswordJavaLangObjectNull) {




                    viewModelInputNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads lyInputNewPasswordAgain and writes viewModel.inputAgainNewPassword, which leads back
     * to flag 0x1; a null model or field drops the text.
     */
    private InverseBindingListener lyInputNewPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputAgainNewPassword.get()
            //         is viewModel.inputAgainNewPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lyInputNewPasswordAgain);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputAgainNewPassword.set((java.lang.String) callbackArg_0)
            boolean viewModelInputAgainNewPasswordJavaLangObjectNull = false;
            // viewModel.inputAgainNewPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelInputAgainNewPassword = null;
            // viewModel
            com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputAgainNewPassword = viewModel.inputAgainNewPassword;

                viewModelInputAgainNewPasswordJavaLangObjectNull = (viewModelInputAgainNewPassword) != (null);
                if (viewModelInputAgainNewPasswordJavaLangObjectNull) {




                    viewModelInputAgainNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads lyInputPassword and writes viewModel.inputPassword, which leads back to flag 0x8; a
     * null model or field drops the text.
     */
    private InverseBindingListener lyInputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputPassword.get()
            //         is viewModel.inputPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lyInputPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelInputPassword = null;
            // viewModel
            com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;
            // viewModel.inputPassword.set((java.lang.String) callbackArg_0)
            boolean viewModelInputPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputPassword = viewModel.inputPassword;

                viewModelInputPasswordJavaLangObjectNull = (viewModelInputPassword) != (null);
                if (viewModelInputPasswordJavaLangObjectNull) {




                    viewModelInputPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 12-slot array (indexes 0 to 11), using
     * view tags for bound views and sViewsWithIds for id-only views.
     */
    public ContentEditPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentEditPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding tracks, the local field ids 0 to 8
        // handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 9
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[1]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no
        // leftover tag once the binding owns them.
        this.lyInputAccount.setTag(null);
        this.lyInputNewPassword.setTag(null);
        this.lyInputNewPasswordAgain.setTag(null);
        this.lyInputPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tipError.setTag(null);
        this.tvCancelEdit.setTag(null);
        // Stores this binding on the root view so a later lookup from the root can find it.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules the first
        // executeBindings, which touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 (flag 10) is enough on its own. Every mask tested
                // in executeBindings includes that bit; for example 0x601 & 0x400 = 0x400, which
                // is nonzero, so each branch runs and the text watchers are attached.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before invalidateAll has run, because the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.sign.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.sign.LoginViewModel ViewModel) {
        // Flag 0x200 (flag 9) is part of every model mask (0x601 through 0x700), so the next pass
        // re-reads all nine fields and the two commands from the new model. It does not set 0x400,
        // so the text watchers are not attached again; they read mViewModel each time they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of the bindable viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and slot n
        // maps to dirty flag 1 << n; for example, slot 5 (hintMsg) maps to 0x20. Unknown slots
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputAgainNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEdNewPinErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelInputPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEdNewPinReErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelHintMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEdPinErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEdAcErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelInputAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputAgainNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelInputAgainNewPassword, int fieldId) {
        // Only BR._all, the id sent when the whole observable value is set, marks the field dirty.
        // Any other id returns false and is ignored. Returning true is what leads to a rebind
        // being scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelInputNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdNewPinErr(androidx.databinding.ObservableBoolean ViewModelEdNewPinErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelInputPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdNewPinReErr(androidx.databinding.ObservableBoolean ViewModelEdNewPinReErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelHintMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdPinErr(androidx.databinding.ObservableBoolean ViewModelEdPinErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdAcErr(androidx.databinding.ObservableBoolean ViewModelEdAcErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelInputAccount, int fieldId) {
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
        // The flags are copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single snapshot of the model is used for the whole pass, so every value applied below
        // comes from the same model.
        com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelInputAgainNewPasswordGet = null;
        java.lang.String viewModelInputNewPasswordGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand doEditPinOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand editCancelOnClickCommand = null;
        android.graphics.drawable.Drawable lyInputNewPasswordBackground = null;
        java.lang.String viewModelInputPasswordGet = null;
        android.graphics.drawable.Drawable lyInputNewPasswordAgainBackground = null;
        java.lang.String viewModelHintMsgGet = null;
        android.graphics.drawable.Drawable lyInputPasswordBackground = null;
        android.graphics.drawable.Drawable lyInputAccountBackground = null;
        java.lang.String viewModelInputAccountGet = null;

        // 0x7ff covers flags 0 to 10, which are all the bits that any branch below depends on.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is flag 0 (inputAgainNewPassword), flag 9 (the model was replaced) and flag 10
            // (full invalidate); any one of them forces a fresh read.
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputAgainNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.inputAgainNewPassword
                    viewModelInputAgainNewPassword = viewModel.inputAgainNewPassword;
                }
                // Moves the slot-0 listener to the current observable, or drops it when null, so
                // later changes to that field reach onFieldChange case 0; a replaced model stops
                // notifying this binding.
                updateRegistration(0, viewModelInputAgainNewPassword);
                if (viewModelInputAgainNewPassword != null) {
                    // read viewModel.inputAgainNewPassword.get()
                    viewModelInputAgainNewPasswordGet = viewModelInputAgainNewPassword.get();
                }
            }
            // 0x602 is flag 1 (inputNewPassword) plus flags 9 and 10.
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputNewPassword = null;
                if (viewModel != null) {
                    // read viewModel.inputNewPassword
                    viewModelInputNewPassword = viewModel.inputNewPassword;
                }
                updateRegistration(1, viewModelInputNewPassword);
                if (viewModelInputNewPassword != null) {
                    // read viewModel.inputNewPassword.get()
                    viewModelInputNewPasswordGet = viewModelInputNewPassword.get();
                }
            }
            // The two commands are plain fields and are not observed, so they are re-read only
            // when the model is replaced or on a full invalidate (0x600).
            if ((dirtyFlags & 0x600L) != 0) {
                if(viewModel != null) {
                    // read viewModel.doEditPinOnClickCommand
                    doEditPinOnClickCommand = viewModel.doEditPinOnClickCommand;
                    // read viewModel.editCancelOnClickCommand
                    editCancelOnClickCommand = viewModel.editCancelOnClickCommand;
                }
            }
            // A null model or null edNewPinErr leaves the flag false, so the field gets
            // bg_et_blue; true gives bg_et_red_err.
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEdNewPinErr = null;
                boolean viewModelEdNewPinErrGet = false;
                if (viewModel != null) {
                    // read viewModel.edNewPinErr
                    viewModelEdNewPinErr = viewModel.edNewPinErr;
                }
                updateRegistration(2, viewModelEdNewPinErr);
                if (viewModelEdNewPinErr != null) {
                    // read viewModel.edNewPinErr.get()
                    viewModelEdNewPinErrGet = viewModelEdNewPinErr.get();
                }
                if(viewModelEdNewPinErrGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read viewModel.edNewPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                lyInputNewPasswordBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyInputNewPassword.getContext(), viewModelEdNewPinErrGet ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue);
            }
            // 0x608 is flag 3 (inputPassword) plus flags 9 and 10; the field is registered in slot
            // 3.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputPassword = null;
                if (viewModel != null) {
                    // read viewModel.inputPassword
                    viewModelInputPassword = viewModel.inputPassword;
                }
                updateRegistration(3, viewModelInputPassword);
                if (viewModelInputPassword != null) {
                    // read viewModel.inputPassword.get()
                    viewModelInputPasswordGet = viewModelInputPassword.get();
                }
            }
            // 0x610 is flag 4 (edNewPinReErr) plus flags 9 and 10; it picks the background for the
            // repeat-PIN field in the same way, defaulting to blue when null.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEdNewPinReErr = null;
                boolean viewModelEdNewPinReErrGet = false;
                if (viewModel != null) {
                    // read viewModel.edNewPinReErr
                    viewModelEdNewPinReErr = viewModel.edNewPinReErr;
                }
                updateRegistration(4, viewModelEdNewPinReErr);
                if (viewModelEdNewPinReErr != null) {
                    // read viewModel.edNewPinReErr.get()
                    viewModelEdNewPinReErrGet = viewModelEdNewPinReErr.get();
                }
                if(viewModelEdNewPinReErrGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // read viewModel.edNewPinReErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                lyInputNewPasswordAgainBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyInputNewPasswordAgain.getContext(), viewModelEdNewPinReErrGet ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue);
            }
            // 0x620 is flag 5 (hintMsg) plus flags 9 and 10; a null model leaves the tip text
            // null.
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelHintMsg = null;
                if (viewModel != null) {
                    // read viewModel.hintMsg
                    viewModelHintMsg = viewModel.hintMsg;
                }
                updateRegistration(5, viewModelHintMsg);
                if (viewModelHintMsg != null) {
                    // read viewModel.hintMsg.get()
                    viewModelHintMsgGet = viewModelHintMsg.get();
                }
            }
            // 0x640 is flag 6 (edPinErr) plus flags 9 and 10; it picks the background of
            // lyInputPassword.
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEdPinErr = null;
                boolean viewModelEdPinErrGet = false;
                if (viewModel != null) {
                    // read viewModel.edPinErr
                    viewModelEdPinErr = viewModel.edPinErr;
                }
                updateRegistration(6, viewModelEdPinErr);
                if (viewModelEdPinErr != null) {
                    // read viewModel.edPinErr.get()
                    viewModelEdPinErrGet = viewModelEdPinErr.get();
                }
                if(viewModelEdPinErrGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // read viewModel.edPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                lyInputPasswordBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyInputPassword.getContext(), viewModelEdPinErrGet ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue);
            }
            // 0x680 is flag 7 (edAcErr) plus flags 9 and 10; it picks the background of
            // lyInputAccount.
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEdAcErr = null;
                boolean viewModelEdAcErrGet = false;
                if (viewModel != null) {
                    // read viewModel.edAcErr
                    viewModelEdAcErr = viewModel.edAcErr;
                }
                updateRegistration(7, viewModelEdAcErr);
                if (viewModelEdAcErr != null) {
                    // read viewModel.edAcErr.get()
                    viewModelEdAcErrGet = viewModelEdAcErr.get();
                }
                if(viewModelEdAcErrGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read viewModel.edAcErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
                lyInputAccountBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyInputAccount.getContext(), viewModelEdAcErrGet ? R.drawable.bg_et_red_err : R.drawable.bg_et_blue);
            }
            // 0x700 is flag 8 (inputAccount) plus flags 9 and 10; the field is registered in slot
            // 8.
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelInputAccount = null;
                if (viewModel != null) {
                    // read viewModel.inputAccount
                    viewModelInputAccount = viewModel.inputAccount;
                }
                updateRegistration(8, viewModelInputAccount);
                if (viewModelInputAccount != null) {
                    // read viewModel.inputAccount.get()
                    viewModelInputAccountGet = viewModelInputAccount.get();
                }
            }
        }
            // batch finished
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyInputAccount, lyInputAccountBackground);
        }
        // Each view update below is guarded by the same mask as the read above, so a local is
        // applied only on a pass that computed it. Otherwise a null left from its initial value
        // would overwrite the view.
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyInputAccount, viewModelInputAccountGet);
        }
        // The watchers are attached only on a full invalidate (flag 10), not on model changes,
        // because each listener looks up mViewModel when it fires.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lyInputAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lyInputAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lyInputNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lyInputNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lyInputNewPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lyInputNewPasswordAgainandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lyInputPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lyInputPasswordandroidTextAttrChanged);
        }
        // The background of lyInputNewPassword follows edNewPinErr.
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyInputNewPassword, lyInputNewPasswordBackground);
        }
        // Writes inputNewPassword into lyInputNewPassword.
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyInputNewPassword, viewModelInputNewPasswordGet);
        }
        // The background of lyInputNewPasswordAgain follows edNewPinReErr.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyInputNewPasswordAgain, lyInputNewPasswordAgainBackground);
        }
        // Writes inputAgainNewPassword into lyInputNewPasswordAgain.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyInputNewPasswordAgain, viewModelInputAgainNewPasswordGet);
        }
        // The background of lyInputPassword follows edPinErr.
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyInputPassword, lyInputPasswordBackground);
        }
        // Writes inputPassword into lyInputPassword.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyInputPassword, viewModelInputPasswordGet);
        }
        // mboundView7 gets doEditPinOnClickCommand and tvCancelEdit gets editCancelOnClickCommand.
        // Both are null while the model is null.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, doEditPinOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCancelEdit, editCancelOnClickCommand, false);
        }
        // Shows the model's hintMsg in tipError; a null model or null field passes null text.
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipError, viewModelHintMsgGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inputAgainNewPassword
        flag 1 (0x2L): viewModel.inputNewPassword
        flag 2 (0x4L): viewModel.edNewPinErr
        flag 3 (0x8L): viewModel.inputPassword
        flag 4 (0x10L): viewModel.edNewPinReErr
        flag 5 (0x20L): viewModel.hintMsg
        flag 6 (0x40L): viewModel.edPinErr
        flag 7 (0x80L): viewModel.edAcErr
        flag 8 (0x100L): viewModel.inputAccount
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.edNewPinReErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 12 (0x1000L): viewModel.edNewPinReErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 13 (0x2000L): viewModel.edNewPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 14 (0x4000L): viewModel.edNewPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 15 (0x8000L): viewModel.edAcErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 16 (0x10000L): viewModel.edAcErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 17 (0x20000L): viewModel.edPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
        flag 18 (0x40000L): viewModel.edPinErr.get() ? @drawable/bg_et_red_err : @drawable/bg_et_blue
    flag mapping end*/
}
