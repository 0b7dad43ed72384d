/*
 * Binds a SelfPayViewModel's observable fields to the views of a payment dialog: button and layout
 * visibility, whether the swipe input is enabled, one image and two texts. Observable slots 0–6,
 * the view model and a full refresh each own one bit in mDirtyFlags. Setters and change callbacks
 * set bits, and executeBindings takes and clears them, re-reads only the sources whose bits are
 * set, then writes to the matching views. The included content_dialog_bg binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;

/**
 * The view fields it clears tags on, such as btnInput, title and payHint, are declared in
 * ViewPayModelImageBinding.
 */
public class ViewPayModelImageBindingImpl extends ViewPayModelImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, matching the count given to mapBindings; slot 0, the root, includes
        // content_dialog_bg, whose binding ends up in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {9},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // Views with ids but no bound expression, given slots 10–13 so the constructor can pass
        // them on to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lin_scan, 10);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.cancel, 11);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line_ac, 12);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.qwertykeypad, 13);
    }
    /**
     * Root layout from slot 0; it is GONE when paySuc is true and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Shown only while showSwipeInput is false or unavailable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shown only while showSwipeInput is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Included content_dialog_bg binding; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all forward to it.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;

    public ViewPayModelImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a 14-slot array before the private constructor picks
        // views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewPayModelImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching the localFieldId cases 0–6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views carry tags only so mapBindings can find them; once they are placed the tags
        // are cleared.
        this.btnInput.setTag(null);
        this.btnSwipe.setTag(null);
        this.editSwipeValue.setTag(null);
        this.linImg.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[9];
        // Registers the included binding as part of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.payHint.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x100 and schedules the first pass, so every
        // block in executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x100 alone passes every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or the included binding still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false with nothing changed. A value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model makes all seven observables be
            // re-read and their listeners re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear of the change before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // showSwipeInput, 1 paySuc, 2 payName, 3 showSwipeBtn, 4 paymentIcon, 5 showKeyPadBtn, 6
        // isShowPayHint. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSwipeInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPaySuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSwipeBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPaymentIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelShowKeyPadBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowPayHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which set() on ObservableBoolean and ObservableField
     * reports) marks the slot's bit and returns true so a rebind follows; other field ids are
     * ignored. The handlers below repeat this with bits 0x2 through 0x40.
     */
    private boolean onChangeViewModelShowSwipeInput(androidx.databinding.ObservableBoolean ViewModelShowSwipeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the root layout's visibility.
     */
    private boolean onChangeViewModelPaySuc(androidx.databinding.ObservableBoolean ViewModelPaySuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the title text.
     */
    private boolean onChangeViewModelPayName(androidx.databinding.ObservableField<java.lang.String> ViewModelPayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSwipeBtn(androidx.databinding.ObservableBoolean ViewModelShowSwipeBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelPaymentIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeyPadBtn(androidx.databinding.ObservableBoolean ViewModelShowKeyPadBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPayHint(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShowPayHint, int fieldId) {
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
        // Take and clear the flags under the lock, so a change that arrives mid-pass sets new bits
        // and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or a null observable these defaults stand: false for booleans and
        // null for text and drawable; the visibility ints are always computed inside their blocks
        // before use.
        boolean viewModelShowSwipeInputGet = false;
        android.graphics.drawable.Drawable viewModelPaymentIconGet = null;
        int viewModelShowKeyPadBtnViewVISIBLEViewGONE = 0;
        boolean viewModelShowSwipeBtnGet = false;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelPaymentIcon = null;
        androidx.databinding.ObservableBoolean viewModelShowKeyPadBtn = null;
        boolean viewModelShowKeyPadBtnGet = false;
        java.lang.String viewModelIsShowPayHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShowPayHint = null;
        int viewModelPaySucViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowSwipeInput = null;
        androidx.databinding.ObservableBoolean viewModelPaySuc = null;
        java.lang.String viewModelPayNameGet = null;
        int viewModelShowSwipeInputViewVISIBLEViewGONE = 0;
        int viewModelShowSwipeInputViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowSwipeBtn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayName = null;
        boolean viewModelPaySucGet = false;
        int viewModelShowSwipeBtnViewVISIBLEViewGONE = 0;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0–8: the seven observables, the view model and a full refresh.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1: runs on a full refresh, a new view model or a
            // showSwipeInput change. For example, a change to only paySuc gives dirty 0x2, so this
            // block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showSwipeInput
                        viewModelShowSwipeInput = viewModel.showSwipeInput;
                    }
                    // Points listener slot 0 at the current observable and drops the earlier one;
                    // with no view model it passes null and the slot is cleared.
                    updateRegistration(0, viewModelShowSwipeInput);


                    if (viewModelShowSwipeInput != null) {
                        // read ViewModel.showSwipeInput.get()
                        viewModelShowSwipeInputGet = viewModelShowSwipeInput.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelShowSwipeInputGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewModel.showSwipeInput.get() ? View.VISIBLE : View.GONE
                    viewModelShowSwipeInputViewVISIBLEViewGONE = ((viewModelShowSwipeInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.showSwipeInput.get() ? View.GONE : View.VISIBLE
                    viewModelShowSwipeInputViewGONEViewVISIBLE = ((viewModelShowSwipeInputGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x182: paySuc true makes the root GONE; false or null keeps it VISIBLE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.paySuc
                        viewModelPaySuc = viewModel.paySuc;
                    }
                    updateRegistration(1, viewModelPaySuc);


                    if (viewModelPaySuc != null) {
                        // read ViewModel.paySuc.get()
                        viewModelPaySucGet = viewModelPaySuc.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPaySucGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModel.paySuc.get() ? View.GONE : View.VISIBLE
                    viewModelPaySucViewGONEViewVISIBLE = ((viewModelPaySucGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x184: payName's value becomes the title text, null when there is no view model.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.payName
                        viewModelPayName = viewModel.payName;
                    }
                    updateRegistration(2, viewModelPayName);


                    if (viewModelPayName != null) {
                        // read ViewModel.payName.get()
                        viewModelPayNameGet = viewModelPayName.get();
                    }
            }

            // 0x188: showSwipeBtn decides btnSwipe's visibility, GONE unless true.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showSwipeBtn
                        viewModelShowSwipeBtn = viewModel.showSwipeBtn;
                    }
                    updateRegistration(3, viewModelShowSwipeBtn);


                    if (viewModelShowSwipeBtn != null) {
                        // read ViewModel.showSwipeBtn.get()
                        viewModelShowSwipeBtnGet = viewModelShowSwipeBtn.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelShowSwipeBtnGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewModel.showSwipeBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowSwipeBtnViewVISIBLEViewGONE = ((viewModelShowSwipeBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x190: paymentIcon's drawable goes to linImg; a null drawable clears the image.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.paymentIcon
                        viewModelPaymentIcon = viewModel.paymentIcon;
                    }
                    updateRegistration(4, viewModelPaymentIcon);


                    if (viewModelPaymentIcon != null) {
                        // read ViewModel.paymentIcon.get()
                        viewModelPaymentIconGet = viewModelPaymentIcon.get();
                    }
            }

            // 0x1a0: showKeyPadBtn decides btnInput's visibility, GONE unless true.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showKeyPadBtn
                        viewModelShowKeyPadBtn = viewModel.showKeyPadBtn;
                    }
                    updateRegistration(5, viewModelShowKeyPadBtn);


                    if (viewModelShowKeyPadBtn != null) {
                        // read ViewModel.showKeyPadBtn.get()
                        viewModelShowKeyPadBtnGet = viewModelShowKeyPadBtn.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelShowKeyPadBtnGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.showKeyPadBtn.get() ? View.VISIBLE : View.GONE
                    viewModelShowKeyPadBtnViewVISIBLEViewGONE = ((viewModelShowKeyPadBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1c0: isShowPayHint holds a String, and its value becomes payHint's text.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowPayHint
                        viewModelIsShowPayHint = viewModel.isShowPayHint;
                    }
                    updateRegistration(6, viewModelIsShowPayHint);


                    if (viewModelIsShowPayHint != null) {
                        // read ViewModel.isShowPayHint.get()
                        viewModelIsShowPayHintGet = viewModelIsShowPayHint.get();
                    }
            }
        }
        // View writes reuse the same masks, so a view is only touched when its source, the view
        // model or a full refresh is dirty.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.btnInput.setVisibility(viewModelShowKeyPadBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnSwipe.setVisibility(viewModelShowSwipeBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // With showSwipeInput true, editSwipeValue is enabled and focusable, mboundView7 is
            // VISIBLE and mboundView2 is GONE; false or null gives the reverse.
            this.editSwipeValue.setEnabled(viewModelShowSwipeInputGet);
            this.editSwipeValue.setFocusable(viewModelShowSwipeInputGet);
            this.mboundView2.setVisibility(viewModelShowSwipeInputViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelShowSwipeInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.linImg, viewModelPaymentIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView01.setVisibility(viewModelPaySucViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payHint, viewModelIsShowPayHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelPayNameGet);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(mboundView0);
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces that with 0x100 before any
     * pass. Bits 0–8 follow the mapping below and are guarded by synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSwipeInput
        flag 1 (0x2L): viewModel.paySuc
        flag 2 (0x4L): viewModel.payName
        flag 3 (0x8L): viewModel.showSwipeBtn
        flag 4 (0x10L): viewModel.paymentIcon
        flag 5 (0x20L): viewModel.showKeyPadBtn
        flag 6 (0x40L): viewModel.isShowPayHint
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.showKeyPadBtn ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showKeyPadBtn ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.paySuc.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.paySuc.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.showSwipeInput.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showSwipeInput.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.showSwipeBtn.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.showSwipeBtn.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.showSwipeInput.get() ? View.GONE : View.VISIBLE
        flag 18 (0x40000L): viewModel.showSwipeInput.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
