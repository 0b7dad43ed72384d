/*
 * Connects one ReprintView model to a dialog layout with a digit keypad, two input text fields, a
 * quantity stepper and a description line, and keeps the views in step with the model. Setting the
 * model or any of its six observable fields sets bits in mDirtyFlags and requests a rebind;
 * executeBindings then reads the bits once, recomputes only the values whose masks overlap, and
 * pushes them to the views. Keypad clicks and the long click come back through numeric source ids
 * and are passed to the model. Edits typed into the two input fields are written back into
 * inputValue1 and inputValue2 by text-change listeners. The included background layout is
 * invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Binds a ReprintView to the dialog layout and receives the click and long-click callbacks that
 * its listener objects raise with their source ids.
 */
public class DialogSelfRepintBindingPortImpl extends DialogSelfRepintBinding implements com.zaldarel.szpos.tool.generated.callback.OnClickListener.Listener, com.zaldarel.szpos.tool.generated.callback.OnLongClickListener.Listener {

    /**
     * Describes the one included layout, content_dialog_bg, which is nested inside the view at
     * binding index 0 and is stored at index 22.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two id-bearing views that take no bound values to their slots in the bindings
     * array: the title at 23 and the input row at 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the size of the bindings array; indices 0 to 24 cover every view, the include and
        // the two id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {22},
            new int[] {R.layout.content_dialog_bg});
        // Views listed here get a slot even though no expression uses them, so the base binding
        // can still expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.ly_input, 24);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Root RelativeLayout at index 0; a click on it goes to the model's noneClickCommand.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Views at indices 8 and 9, whose background colour shows whether input position 0 or 1 is
     * active.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on; the field's
     * number and its source id differ, e.g. mCallback27 carries id 12 and is set on btn0.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnLongClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry point: mapBindings walks the inflated view tree once and fills a 25-slot array,
     * which the private constructor then unpacks.
     */
    public DialogSelfRepintBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into typed fields, clears the tags that the view-tree walk used
     * for lookup, and builds the listener objects before the first rebind is requested.
     */
    private DialogSelfRepintBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of observable fields this binding can register, matching
        // local field ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            );
        // Tags are cleared here because they were only needed while mapBindings located each view;
        // leaving them would collide with other uses of the tag.
        this.btn0.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.btn4.setTag(null);
        this.btn5.setTag(null);
        this.btn6.setTag(null);
        this.btn7.setTag(null);
        this.btn8.setTag(null);
        this.btn9.setTag(null);
        this.btnClose.setTag(null);
        this.btnDel.setTag(null);
        this.btnDone.setTag(null);
        this.btnLess.setTag(null);
        this.btnMore.setTag(null);
        // The included layout's binding is stored at slot 22 and registered as a child, so its own
        // bindings run from this one's executeBindings.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[22];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDesc.setTag(null);
        this.tvInput1.setTag(null);
        this.tvInput2.setTag(null);
        // Tags the root with this binding so the binding can later be looked up again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 12);
        // Source ids 1 to 9 go to btn1 to btn9 and id 12 to btn0; id 10 is btnDel's click, 11 its
        // long click and 13 btnDone's click.
        mCallback16 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 13);
        mCallback25 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 10);
        // The only long-click listener, so _internalCallbackOnLongClick needs no switch on its
        // source id.
        mCallback26 = new com.zaldarel.szpos.tool.generated.callback.OnLongClickListener(this, 11);
        mCallback23 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 8);
        mCallback19 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 9);
        mCallback17 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 7);
        mCallback18 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x80 so the first executeBindings also attaches the listeners and text
        // watchers, which only happens when that bit is set.
        invalidateAll();
    }

    /**
     * Resets the dirty bits to 0x80 alone; because every value mask used in executeBindings
     * includes 0x80, that one bit forces all values to be recomputed and the listeners to be
     * attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The child binding is invalidated too so that it fully rebinds alongside this one.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included binding has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the child keeps its own dirty state.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.inputView; any other variable id is ignored and reported as not
     * set, so the caller can try other bindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.inputView == variableId) {
            setInputView((com.zaldarel.szpos.widget.ReprintView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and marks flag 0x40; every value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe4,
     * 0xe0, 0xc0) contains 0x40, so a new model refreshes every bound value but does not reattach
     * listeners, which is gated on 0x80 alone.
     */
    public void setInputView(@Nullable com.zaldarel.szpos.widget.ReprintView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            // The dirty field is written under the lock because executeBindings reads and clears
            // it under the same lock, possibly on another thread.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its inputView property changed, for two-way or
        // nested bindings that watch it.
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to the included binding so that any LiveData it binds
     * follows the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the index given to
     * updateRegistration in executeBindings, 0 hint1 through 5 inputValue1, and each handler sets
     * the matching bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputViewHint1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputViewInputPos((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeInputViewInputValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInputViewReprintTimeLimit((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeInputViewHint2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInputViewInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids change nothing and report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * ObservableField and ObservableInt report their changes with BR._all, so only that id marks
     * bit 0x1; the other five handlers follow the same pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeInputViewHint1(androidx.databinding.ObservableField<java.lang.String> InputViewHint1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewInputPos(androidx.databinding.ObservableInt InputViewInputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewInputValue2(androidx.databinding.ObservableField<java.lang.String> InputViewInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewReprintTimeLimit(androidx.databinding.ObservableInt InputViewReprintTimeLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewHint2(androidx.databinding.ObservableField<java.lang.String> InputViewHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewInputValue1(androidx.databinding.ObservableField<java.lang.String> InputViewInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, recomputes each derived value whose mask overlaps them,
     * then writes those values to views in a second pass; local bits above 0xff only record which
     * branch of a condition was taken within this run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping to zero under the lock means changes that arrive during this run set fresh bits
        // and trigger another rebind, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses the same object even if
        // setInputView runs meanwhile.
        com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
        java.math.BigDecimal maxQty = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint1 = null;
        java.lang.String inputViewHint1Get = null;
        boolean inputViewHint1Null = false;
        java.lang.String inputViewHint1Text = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewNoneClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewQtySubOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewQtyAddOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewCloseOnClickCommand = null;
        androidx.databinding.ObservableInt inputViewInputPos = null;
        int inputViewInputPosGet = 0;
        boolean inputViewInputPosInt0 = false;
        boolean inputViewInputPosInt1 = false;
        int inputViewInputPosInt0Color = 0;
        int inputViewInputPosInt1Color = 0;
        androidx.databinding.ObservableField<java.lang.String> inputViewInputValue2 = null;
        java.lang.String inputViewInputValue2Get = null;
        com.zaldarel.szpos.utils.Calculate inputViewInputValue2Calculate = null;
        java.math.BigDecimal inputViewInputValue2Bd = null;
        boolean inputViewInputValue2MoreThanOne = false;
        boolean inputViewInputValue2LessThanMax = false;
        android.graphics.drawable.Drawable btnLessDrawable = null;
        android.graphics.drawable.Drawable btnMoreDrawable = null;
        androidx.databinding.ObservableInt inputViewReprintTimeLimit = null;
        int inputViewReprintTimeLimitGet = 0;
        boolean inputViewReprintTimeLimitInt0 = false;
        java.lang.String tvDescText = null;
        int tvDescVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint2 = null;
        java.lang.String inputViewHint2Get = null;
        boolean inputViewHint2Null = false;
        java.lang.String inputViewHint2Text = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewInputValue1 = null;
        java.lang.String inputViewInputValue1Get = null;
        boolean inputViewInputValue1Empty = false;
        boolean inputViewInputValue2Empty = false;
        boolean inputViewInputValuesEmpty = false;
        float btnDoneAlpha = 0.0f;

        // maxQty is built only when inputValue2 (0x4), the model (0x40) or a full refresh (0x80)
        // is dirty, the only cases in which the stepper icons are recomputed.
        if ((dirtyFlags & 0xc4L) != 0) {
            // read Calculate.create(9999).bd()
            maxQty = com.zaldarel.szpos.utils.Calculate.create(java.lang.Integer.valueOf(9999)).bd();
        }

        // 0xff covers all eight flags in the mapping; with none set nothing is read from the
        // model.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 means hint1, the model or a full refresh; e.g. a hint1 change sets 0x1,
            // which hits 0xc1 but not 0xc2 or 0xc4, so only tvInput1's hint is redone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint1
                        inputViewHint1 = inputView.hint1;
                    }
                    // Registers hint1 under local id 0, or drops the old registration when it is
                    // null, so later changes reach onChangeInputViewHint1.
                    updateRegistration(0, inputViewHint1);


                    if (inputViewHint1 != null) {
                        // read inputView.hint1.get()
                        inputViewHint1Get = inputViewHint1.get();
                    }


                    // read inputView.hint1.get() == null
                    inputViewHint1Null = (inputViewHint1Get) == (null);
                // These branch bits are never tested later; the hint text is chosen directly from
                // inputViewHint1Null below.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(inputViewHint1Null) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The four commands are not observable, so they are refreshed only when the model
            // itself changes or on a full refresh (0xc0); with a null model they stay null.
            if (((dirtyFlags & 0xc0L) != 0) && (inputView != null)) {
                // read inputView.noneClickCommand
                inputViewNoneClickCommand = inputView.noneClickCommand;
                // read inputView.qtySubOnClickCommand
                inputViewQtySubOnClickCommand = inputView.qtySubOnClickCommand;
                // read inputView.qtyAddOnClickCommand
                inputViewQtyAddOnClickCommand = inputView.qtyAddOnClickCommand;
                // read inputView.closeOnClickCommand
                inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
            }

            // Reads the active input position; a null model or null field leaves it at 0, which
            // marks the first position as active.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (inputView != null) {
                        // read inputView.inputPos
                        inputViewInputPos = inputView.inputPos;
                    }
                    updateRegistration(1, inputViewInputPos);




                    if (inputViewInputPos != null) {
                        // read inputView.inputPos.get()
                        inputViewInputPosGet = inputViewInputPos.get();
                    }


                    // read inputView.inputPos.get() == 0
                    inputViewInputPosInt0 = (inputViewInputPosGet) == (0);
                    // read inputView.inputPos.get() == 1
                    inputViewInputPosInt1 = (inputViewInputPosGet) == (1);
                // Branch bits recorded for this pass only; the colour choice below uses the
                // booleans directly.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(inputViewInputPosInt0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(inputViewInputPosInt1) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // Position 0 gives view 8 the theme colour and view 9 gray, position 1 the
                    // reverse, and any other value, e.g. 2, leaves both gray.
                    if(inputViewInputPosInt0) {
                            inputViewInputPosInt0Color = getColorFromResource(mboundView8, R.color.theme_color_self);
                    }
                    else {
                            inputViewInputPosInt0Color = getColorFromResource(mboundView8, R.color.gray_ee);
                    }
                    if(inputViewInputPosInt1) {
                            inputViewInputPosInt1Color = getColorFromResource(mboundView9, R.color.theme_color_self);
                    }
                    else {
                            inputViewInputPosInt1Color = getColorFromResource(mboundView9, R.color.gray_ee);
                    }
            }

            // Stepper recomputation: inputValue2's text is wrapped with Calculate.create and
            // passed to MathUtil.mt against BigDecimal.ONE and MathUtil.lt against maxQty.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (inputView != null) {
                        // read inputView.inputValue2
                        inputViewInputValue2 = inputView.inputValue2;
                    }
                    // Local id 2 is registered here and again in the 0x4000 block below; both
                    // register the same field, so either path keeps it watched.
                    updateRegistration(2, inputViewInputValue2);




                    if (inputViewInputValue2 != null) {
                        // read inputView.inputValue2.get()
                        inputViewInputValue2Get = inputViewInputValue2.get();
                    }


                    // read Calculate.create(inputView.inputValue2.get())
                    inputViewInputValue2Calculate = com.zaldarel.szpos.utils.Calculate.create(inputViewInputValue2Get);
                    // A null from Calculate.create leaves inputViewInputValue2Bd null, and that
                    // null is what the two MathUtil calls then receive.
                    if (inputViewInputValue2Calculate != null) {
                        // read Calculate.create(inputView.inputValue2.get()).bd()
                        inputViewInputValue2Bd = inputViewInputValue2Calculate.bd();
                    }
                    // read MathUtil.mt(Calculate.create(inputView.inputValue2.get()).bd(), BigDecimal.ONE)
                    inputViewInputValue2MoreThanOne = com.zaldarel.szpos.utils.MathUtil.mt(inputViewInputValue2Bd, java.math.BigDecimal.ONE);
                    // read MathUtil.lt(Calculate.create(inputView.inputValue2.get()).bd(), maxQty)
                    inputViewInputValue2LessThanMax = com.zaldarel.szpos.utils.MathUtil.lt(inputViewInputValue2Bd, maxQty);
                // Branch bits for this pass only; the drawables below are chosen from the
                // booleans.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(inputViewInputValue2MoreThanOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(inputViewInputValue2LessThanMax) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // The mt result picks the enabled or disabled sub icon for btnLess, and below
                    // the lt result picks the add icon for btnMore; the icons change but the click
                    // commands are still bound either way.
                    if(inputViewInputValue2MoreThanOne) {
                            btnLessDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLess.getContext(), R.drawable.ico_self_sub_enable);
                    }
                    else {
                            btnLessDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLess.getContext(), R.drawable.ico_self_sub_disable);
                    }
                    if(inputViewInputValue2LessThanMax) {
                            btnMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMore.getContext(), R.drawable.ico_self_add_enable);
                    }
                    else {
                            btnMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMore.getContext(), R.drawable.ico_self_add_disable);
                    }
            }

            // With a null model or field the limit reads as 0, which hides the description.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (inputView != null) {
                        // read inputView.reprintTimeLimit
                        inputViewReprintTimeLimit = inputView.reprintTimeLimit;
                    }
                    updateRegistration(3, inputViewReprintTimeLimit);


                    if (inputViewReprintTimeLimit != null) {
                        // read inputView.reprintTimeLimit.get()
                        inputViewReprintTimeLimitGet = inputViewReprintTimeLimit.get();
                    }


                    // read inputView.reprintTimeLimit.get() == 0
                    inputViewReprintTimeLimitInt0 = (inputViewReprintTimeLimitGet) == (0);
                    // The description is always formatted, even when the limit is 0 and the view
                    // will be hidden; e.g. a limit of 3 fills tip_desc_reprint_time with 3 and the
                    // line is shown.
                    tvDescText = tvDesc.getResources().getString(R.string.tip_desc_reprint_time, java.lang.Integer.valueOf(inputViewReprintTimeLimitGet));
                if((dirtyFlags & 0xc8L) != 0) {
                    if(inputViewReprintTimeLimitInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // A limit of exactly 0 removes the description from layout with GONE, so it
                    // takes no space; any other value, negative included, shows it.
                    tvDescVisibility = inputViewReprintTimeLimitInt0 ? View.GONE : View.VISIBLE;
            }

            // Mask 0xd0 covers hint2, the model and a full refresh; only tvInput2's hint depends
            // on it.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint2
                        inputViewHint2 = inputView.hint2;
                    }
                    updateRegistration(4, inputViewHint2);


                    if (inputViewHint2 != null) {
                        // read inputView.hint2.get()
                        inputViewHint2Get = inputViewHint2.get();
                    }


                    // read inputView.hint2.get() == null
                    inputViewHint2Null = (inputViewHint2Get) == (null);
                // Local branch bits; the fallback to an empty hint is applied after this block.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(inputViewHint2Null) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Mask 0xe4 includes inputValue2 (0x4) even though only inputValue1 is read here,
            // because the done-button state below depends on both values.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (inputView != null) {
                        // read inputView.inputValue1
                        inputViewInputValue1 = inputView.inputValue1;
                    }
                    // Registers inputValue1 as local id 5 so that edits typed into tvInput1 also
                    // come back as a rebind.
                    updateRegistration(5, inputViewInputValue1);




                    if (inputViewInputValue1 != null) {
                        // read inputView.inputValue1.get()
                        inputViewInputValue1Get = inputViewInputValue1.get();
                    }


                    // read TextUtils.isEmpty(inputView.inputValue1.get())
                    inputViewInputValue1Empty = TextUtils.isEmpty(inputViewInputValue1Get);
                // Bit 0x4000 means inputValue1 is non-empty, which is the only case that needs
                // inputValue2's emptiness checked below.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(inputViewInputValue1Empty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        // A null hint2 becomes an empty string so setHint clears any earlier hint instead of
        // keeping it.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            inputViewHint2Text = (inputViewHint2Null) ? ("") : (inputViewHint2Get);
        }
        // inputValue2 is only checked when inputValue1 is not empty
        if ((dirtyFlags & 0x4000L) != 0) {

                // Reached only when inputValue1 is non-empty; if inputValue1 is empty,
                // inputViewInputValue2Empty keeps its default false and is not used.
                if (inputView != null) {
                    // read inputView.inputValue2
                    inputViewInputValue2 = inputView.inputValue2;
                }
                // Same registration id as in the 0xc4 block, so a change to inputValue2 marks bit
                // 0x4 whichever path registered it.
                updateRegistration(2, inputViewInputValue2);


                if (inputViewInputValue2 != null) {
                    // read inputView.inputValue2.get()
                    inputViewInputValue2Get = inputViewInputValue2.get();
                }


                // read TextUtils.isEmpty(inputView.inputValue2.get())
                inputViewInputValue2Empty = TextUtils.isEmpty(inputViewInputValue2Get);
        }
        // Same null-to-empty fallback as hint2, for tvInput1's hint.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            inputViewHint1Text = (inputViewHint1Null) ? ("") : (inputViewHint1Get);
        }
        // Both input values must be non-empty to count as filled; e.g. inputValue1 "12" with
        // inputValue2 "" counts as empty, as does inputValue1 "" whatever inputValue2 holds.
        if ((dirtyFlags & 0xe4L) != 0) {

                // When inputValue1 is empty the result is true without reading inputValue2,
                // matching the skipped 0x4000 block.
                inputViewInputValuesEmpty = (inputViewInputValue1Empty) ? (true) : (inputViewInputValue2Empty);
            if((dirtyFlags & 0xe4L) != 0) {
                if(inputViewInputValuesEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // btnDone is dimmed to 0.7 alpha until both values are filled, then shown at 1.0;
                // its click listener is attached either way.
                btnDoneAlpha = (inputViewInputValuesEmpty) ? (0.7f) : (1.0f);
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.btn0.setOnClickListener(mCallback27);
            // Listeners and watchers are attached only on a full refresh (0x80); they call back
            // into this binding and read mInputView at click time, so a later model change needs
            // no reattachment.
            this.btn1.setOnClickListener(mCallback16);
            this.btn2.setOnClickListener(mCallback17);
            this.btn3.setOnClickListener(mCallback18);
            this.btn4.setOnClickListener(mCallback19);
            this.btn5.setOnClickListener(mCallback20);
            this.btn6.setOnClickListener(mCallback21);
            this.btn7.setOnClickListener(mCallback22);
            this.btn8.setOnClickListener(mCallback23);
            this.btn9.setOnClickListener(mCallback24);
            this.btnDel.setOnClickListener(mCallback25);
            this.btnDel.setOnLongClickListener(mCallback26);
            this.btnDone.setOnClickListener(mCallback28);
            // Text colours come from ThemeMode at each full refresh, not from the model, so a
            // theme change shows only after invalidateAll.
            this.tvInput1.setTextColor(ThemeMode.getText());
            this.tvInput1.setHintTextColor(ThemeMode.getTextHint());
            // Attaching the watcher with only the after-change inverse listener makes typed text
            // flow back into inputValue1, which closes the two-way loop with setText below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvInput1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInput1androidTextAttrChanged);
            this.tvInput2.setTextColor(ThemeMode.getText());
            this.tvInput2.setHintTextColor(ThemeMode.getTextHint());
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(tvInput2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInput2androidTextAttrChanged);
        }
        // Hint writes use the text with the null-to-empty fallback already applied.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.tvInput1.setHint(inputViewHint1Text);
        }
        // The position colours are turned into ColorDrawables and set as backgrounds on the two
        // views.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(inputViewInputPosInt0Color));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(inputViewInputPosInt1Color));
        }
        // Commands are bound on model change or full refresh; a null model passes null commands to
        // ViewAdapter.onClickCommand for every view.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnClose, inputViewCloseOnClickCommand, false);
            // btnLess and btnMore pass true as the last argument while the close button and the
            // two containers pass false; the stepper is the only place true is used.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLess, inputViewQtySubOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(true));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnMore, inputViewQtyAddOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(true));
            // noneClickCommand is bound to both the root and the inner ConstraintLayout, so a
            // click on either reaches the same command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, inputViewNoneClickCommand, false);
        }
        // Icons and tvInput2's text change together whenever inputValue2, the model or a full
        // refresh is dirty.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnLess, btnLessDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnMore, btnMoreDrawable);
            // Sets the text from the model; a later edit in tvInput2 writes back through
            // tvInput2androidTextAttrChanged, and that write sets bit 0x4 for another rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInput2, inputViewInputValue2Get);
        }
        // Text and visibility of the description are always updated together from the same limit
        // value.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
            this.tvDesc.setVisibility(tvDescVisibility);
        }
        // tvInput2's hint is only redone on hint2, model or full-refresh changes, not when the
        // input values change.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            this.tvInput2.setHint(inputViewHint2Text);
        }
        // Mask 0xe0 leaves out 0x4, so a change to inputValue2 alone does not rewrite tvInput1's
        // text.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInput1, inputViewInputValue1Get);
        }
        // setAlpha is skipped on builds below SDK 11, where btnDone keeps its default alpha.
        if (((dirtyFlags & 0xe4L) != 0) && (getBuildSdkInt() >= 11)) {
            // api target 11

            this.btnDone.setAlpha(btnDoneAlpha);
        }
        // Runs the included background binding last, after this binding's own views are updated.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listener objects built in the constructor; each case reads
        // mInputView once and does nothing if it is null.
        switch(sourceId) {
            // Id 3 is btn3 and passes 3; ids 1 to 9 all pass their own digit.
            case 3: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                // A click with no model set is silently ignored.
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 3);
                }
                break;
            }
            // btn8, passing 8 as for the other digit keys.
            case 8: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 8);
                }
                break;
            }
            // Id 12 belongs to btn0 and passes 0, so the zero key does not share a source id with
            // its digit.
            case 12: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    // The click view is passed along as well, for the model to use.
                    inputView.numOnClickCommand(callbackArg_0, 0);
                }
                break;
            }
            // btn1, passing 1.
            case 1: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 5);
                }
                break;
            }
            // Id 10 is btnDel's click, which passes -1 to the same numOnClickCommand used by the
            // digit keys.
            case 10: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    // -1 sits outside the 0 to 9 range used by the digit keys, so the model can
                    // tell this click apart from a digit.
                    inputView.numOnClickCommand(callbackArg_0, -1);
                }
                break;
            }
            // Id 13 is btnDone's click, which passes 10 to numOnClickCommand.
            case 13: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    // 10 is passed for the done button; the digit keys pass 0 to 9 and btnDel
                    // passes -1.
                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 9);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 4);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {



                    inputView.numOnClickCommand(callbackArg_0, 7);
                }
                break;
            }
        }
    }
    /**
     * Handles btnDel's long click, the only long-click listener; the source id is not checked.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inputView
        com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
        // inputView != null
        boolean inputViewJavaLangObjectNull = false;


        // inputView.clearValue(callbackArg_0)
        boolean inputViewClearValueCallbackArg_0 = false;

        // Without a model the long click is reported as not handled, so the view falls back to its
        // default behaviour.
        inputViewJavaLangObjectNull = (inputView) != (null);
        if (inputViewJavaLangObjectNull) {


            // inputView != null ? inputView.clearValue(callbackArg_0) : false

            inputViewClearValueCallbackArg_0 = inputView.clearValue(callbackArg_0);
        }
        // The model's clearValue result decides whether the long click counts as handled.
        return inputViewClearValueCallbackArg_0;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInput1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after tvInput1's text changes and copies the current text into inputValue1; with a
        // null model or null field the edit stays in the view only.
        @Override
        public void onChange() {
            // Inverse of inputView.inputValue1
            //         is inputView.inputValue1 = (java.lang.String) callbackArg_0
            // localize variables for thread safety
            // inputView.inputValue1 != null
            boolean inputViewInputValue1JavaLangObjectNull = false;
            // inputView.inputValue1
            androidx.databinding.ObservableField<java.lang.String> inputViewInputValue1 = null;
            // inputView
            com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // (java.lang.String) callbackArg_0
            java.lang.String callbackArg0 = null;



            // getTextString returns the text as a String, or null when the view has none.
            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput1);
            inputViewJavaLangObjectNull = (inputView) != (null);
            // The model is read once into a local, so a concurrent setInputView cannot swap it
            // between the null check and the write.
            if (inputViewJavaLangObjectNull) {



                inputViewInputValue1 = inputView.inputValue1;

                inputViewInputValue1JavaLangObjectNull = (inputViewInputValue1) != (null);
                if (inputViewInputValue1JavaLangObjectNull) {




                    // Setting the field notifies its registration (local id 5), which marks bit
                    // 0x20 and schedules a rebind of tvInput1's text and btnDone's alpha.
                    inputViewInputValue1.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvInput2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the tvInput1 listener for tvInput2 and inputValue2.
        @Override
        public void onChange() {
            // Inverse of inputView.inputValue2
            //         is inputView.inputValue2 = (java.lang.String) callbackArg_0
            // localize variables for thread safety
            // inputView
            com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
            // inputView.inputValue2 != null
            boolean inputViewInputValue2JavaLangObjectNull = false;
            // inputView.inputValue2
            androidx.databinding.ObservableField<java.lang.String> inputViewInputValue2 = null;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // (java.lang.String) callbackArg_0
            java.lang.String callbackArg0 = null;



            // Reads the view's current text as a String, null when there is none.
            callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput2);
            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {



                inputViewInputValue2 = inputView.inputValue2;

                inputViewInputValue2JavaLangObjectNull = (inputViewInputValue2) != (null);
                if (inputViewInputValue2JavaLangObjectNull) {




                    // Setting inputValue2 marks bit 0x4, which refreshes the stepper icons,
                    // tvInput2's text and btnDone's alpha.
                    inputViewInputValue2.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputView.hint1
        flag 1 (0x2L): inputView.inputPos
        flag 2 (0x4L): inputView.inputValue2
        flag 3 (0x8L): inputView.reprintTimeLimit
        flag 4 (0x10L): inputView.hint2
        flag 5 (0x20L): inputView.inputValue1
        flag 6 (0x40L): inputView
        flag 7 (0x80L): null
    flag mapping end*/
}
