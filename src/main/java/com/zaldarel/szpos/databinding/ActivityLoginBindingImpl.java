/*
 * Binds the login screen's layout to a LoginViewModel. The views and three included layouts are
 * located once, when the object is built, and executeBindings later copies view-model values into
 * them. The view model's observable fields are registered in numbered slots. When one fires,
 * onFieldChange sets its bit in mDirtyFlags, and the next executeBindings pass refreshes only the
 * views whose masks share a set bit. setViewModel, invalidateAll and setLifecycleOwner also reach
 * the included bindings, which are bound after the parent has pushed the view model into them.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Bits of mDirtyFlags: 0x1 lySign, 0x2 showQwerty, 0x4 tipMsgIco, 0x8 showSignPage, 0x10 tipMsg,
 * 0x20 log, 0x40 lyEdit, 0x80 the view model reference itself, 0x100 full refresh.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the bindings array built by mapBindings. Slot 0, the root, includes
        // toast_my at array index 8, and slot 1 includes content_sign at 6 and content_edit_pin at
        // 7; the constructor casts those entries to their binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"toast_my"}, new int[] {8}, new int[] {com.zaldarel.szpos.R.layout.toast_my});
        sIncludes.setIncludes(1, new String[] {"content_sign", "content_edit_pin"},
                new int[] {6, 7},
                new int[] {com.zaldarel.szpos.R.layout.content_sign,
                        com.zaldarel.szpos.R.layout.content_edit_pin});
        // Views carrying these ids are placed in array slots 9, 10 and 11 by id rather than by
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.keypad, 9);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.logo, 10);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.bottom_bar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 12-entry array that the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (com.zaldarel.szpos.widget.BottomBar) bindings[11]
                , (com.zaldarel.szpos.widget.NumKeyPadView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (com.zaldarel.szpos.tool.databinding.ContentEditPinBinding) bindings[7]
                , (com.zaldarel.szpos.tool.databinding.ContentSignBinding) bindings[6]
                , (com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                );
        this.lyContent.setTag(null);
        // Registers the two included bindings as children of this one.
        setContainedBinding(this.lyEdit);
        setContainedBinding(this.lySign);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.qwerty.setTag(null);
        this.shut.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass fills every view even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 replaces the all-ones initial value. 0x100 is part of every mask
                // tested in executeBindings, so this one bit forces each block to run.
                mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated too, since their views are filled by their own
        // executeBindings.
        lySign.invalidateAll();
        lyEdit.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit, or pending work in one of the three included bindings, counts as
            // pending. The children are only asked when this object has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lySign.hasPendingBindings()) {
            return true;
        }
        if (lyEdit.hasPendingBindings()) {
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
        // 60 is the variable id this layout binds as its view model. Any other id returns false,
        // so the caller learns the variable is not part of this layout.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.sign.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.sign.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view-model mask, so the next pass re-reads each field of the
            // new view model and moves each slot's registration to its observables.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells listeners of this binding about the swap, and requestRebind
        // schedules the pass that applies it.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every included binding so they observe lifecycle-aware data under
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        lySign.setLifecycleOwner(lifecycleOwner);
        lyEdit.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 1 showQwerty, 2
        // tipMsgIco, 3 showSignPage, 4 tipMsg, 5 log. Slots 0 and 6 belong to the sign and PIN
        // includes. Returning true tells the caller a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLySign((com.zaldarel.szpos.tool.databinding.ContentSignBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowQwerty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSignPage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLog((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLyEdit((com.zaldarel.szpos.tool.databinding.ContentEditPinBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeLySign(com.zaldarel.szpos.tool.databinding.ContentSignBinding LySign, int fieldId) {
        // Only field id 0 is handled. A change to a single property returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQwerty(androidx.databinding.ObservableBoolean ViewModelShowQwerty, int fieldId) {
        // Example: showQwerty fires with field id 0, so bit 0x2 is set, and executeBindings enters
        // only the blocks whose masks contain 0x2 (0x1be, then 0x182).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSignPage(androidx.databinding.ObservableBoolean ViewModelShowSignPage, int fieldId) {
        // Bit 0x8 drives the visibility swap between the sign and PIN layouts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLog(androidx.databinding.ObservableField<java.lang.String> ViewModelLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLyEdit(com.zaldarel.szpos.tool.databinding.ContentEditPinBinding LyEdit, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads go through this local copy, so one pass never mixes two view models. With a
        // null view model every value keeps its default of false or null: qwerty hidden, PIN
        // layout shown, sign layout hidden and texts null.
        com.zaldarel.szpos.viewmodel.sign.LoginViewModel viewModel = mViewModel;
        boolean viewModelShowQwertyGet = false;
        java.lang.String viewModelTipMsgGet = null;
        int viewModelShowSignPageViewGoneViewVISIBLE = 0;
        int viewModelShowQwertyViewVISIBLEViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelShowQwerty = null;
        int viewModelShowSignPageViewVISIBLEViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelShowSignPage = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelShowQwertyClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand<java.lang.Void> viewModelExitClick = null;
        java.lang.String viewModelLogGet = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        boolean viewModelShowSignPageGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLog = null;

        // 0x1be covers every view-model bit plus the full-refresh bit, so only the include bits
        // 0x1 and 0x40 skip the reading phase. Example: tipMsg fires, dirty is 0x10, only the
        // 0x190 block runs, and only the toast text is rewritten.
        if ((dirtyFlags & 0x1beL) != 0) {


                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showQwertyClickCommand
                            viewModelShowQwertyClickCommand = viewModel.showQwertyClickCommand;
                            // read viewModel.exitClick
                            viewModelExitClick = viewModel.exitClick;
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showQwerty
                            viewModelShowQwerty = viewModel.showQwerty;
                        }
                        // Registration runs even when the view model is null, so slot 1 follows
                        // the observable of the current view model, or holds none.
                        updateRegistration(1, viewModelShowQwerty);


                        if (viewModelShowQwerty != null) {
                            // read viewModel.showQwerty.get()
                            viewModelShowQwertyGet = viewModelShowQwerty.get();
                        }
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelShowQwertyGet) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.showQwerty.get() ? View.VISIBLE : View.GONE
                        viewModelShowQwertyViewVISIBLEViewGone = ((viewModelShowQwertyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipMsgIco
                            viewModelTipMsgIco = viewModel.tipMsgIco;
                        }
                        // Slot 2 tracks the icon field, which reaches onChangeViewModelTipMsgIco
                        // and sets bit 0x4 when it changes.
                        updateRegistration(2, viewModelTipMsgIco);


                        if (viewModelTipMsgIco != null) {
                            // read viewModel.tipMsgIco.get()
                            viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showSignPage
                            viewModelShowSignPage = viewModel.showSignPage;
                        }
                        // Slot 3 tracks showSignPage, which decides which of the two included
                        // layouts is visible.
                        updateRegistration(3, viewModelShowSignPage);


                        if (viewModelShowSignPage != null) {
                            // read viewModel.showSignPage.get()
                            viewModelShowSignPageGet = viewModelShowSignPage.get();
                        }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelShowSignPageGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.showSignPage.get() ? View.GONE : View.VISIBLE
                        viewModelShowSignPageViewGoneViewVISIBLE = ((viewModelShowSignPageGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.showSignPage.get() ? View.VISIBLE : View.GONE
                        viewModelShowSignPageViewVISIBLEViewGone = ((viewModelShowSignPageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipMsg
                            viewModelTipMsg = viewModel.tipMsg;
                        }
                        // Slot 4 tracks the toast message text.
                        updateRegistration(4, viewModelTipMsg);


                        if (viewModelTipMsg != null) {
                            // read viewModel.tipMsg.get()
                            viewModelTipMsgGet = viewModelTipMsg.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.log
                            viewModelLog = viewModel.log;
                        }
                        // Slot 5 tracks the log string shown in mboundView5.
                        updateRegistration(5, viewModelLog);


                        if (viewModelLog != null) {
                            // read viewModel.log.get()
                            viewModelLogGet = viewModelLog.get();
                        }
                }
        }
        // showSignPage drives the two includes in opposite ways: true shows the sign layout and
        // hides the PIN layout, and false does the reverse.
        if ((dirtyFlags & 0x188L) != 0) {

            this.lyEdit.getRoot().setVisibility(viewModelShowSignPageViewGoneViewVISIBLE);
            this.lySign.getRoot().setVisibility(viewModelShowSignPageViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Both includes receive the same view model under the 0x180 mask. They are rebound
            // only when the view model is replaced or a full refresh is forced.
            this.lyEdit.setViewModel(viewModel);
            this.lySign.setViewModel(viewModel);
            // Tapping mboundView2 goes to showQwertyClickCommand and tapping shut goes to
            // exitClick; both commands are null when no view model is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelShowQwertyClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shut, viewModelExitClick, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The toast's no-background setting is a constant, so it is applied only on a full
            // refresh.
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writes the log string to mboundView5; it is null when there is no view model or the
            // field holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLogGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // qwerty is visible only while showQwerty is true; otherwise it is GONE and takes no
            // space.
            this.qwerty.setVisibility(viewModelShowQwertyViewVISIBLEViewGone);
        }
        // Children run last, after this pass has handed them the view model, so they bind against
        // the new one.
        executeBindingsOn(lySign);
        executeBindingsOn(lyEdit);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
