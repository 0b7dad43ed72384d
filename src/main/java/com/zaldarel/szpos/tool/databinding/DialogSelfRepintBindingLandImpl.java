/*
 * Binds a reprint dialog layout to a ReprintView. It maps the layout's views into numbered slots,
 * watches six observable fields on that view, and pushes their values into two text inputs, their
 * hints, a description line, the step button icons, two plain views whose background follows
 * inputPos, and the done button's alpha. Changes are tracked as bits in mDirtyFlags: the per-field
 * handlers, setInputView and invalidateAll set bits, and executeBindings takes and clears them
 * under the object lock, then refreshes only the views whose bits are set. Digit, delete and done
 * clicks reach the view's numOnClickCommand through numbered callbacks, and typing in either input
 * flows back into its observable field through inverse listeners. An included background binding
 * is kept in step for invalidation, pending checks, lifecycle owner and execution.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.generated.callback.OnClickListener;
import com.zaldarel.szpos.tool.generated.callback.OnLongClickListener;

/**
 * Implements both listener interfaces so each wired button can hand its source id back to this
 * object; the ids given in the constructor decide which switch branch runs.
 */
public class DialogSelfRepintBindingLandImpl extends DialogSelfRepintBinding implements com.zaldarel.szpos.tool.generated.callback.OnClickListener.Listener, com.zaldarel.szpos.tool.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the slot count passed to mapBindings; the include entry says the root
        // at slot 0 holds the content_dialog_bg layout, whose binding lands in slot 22, where the
        // constructor casts it to ContentDialogBgBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {22},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // These two views carry ids but take no bound values; the title and the input container
        // are only located, at slots 23 and 24, and handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tv_title, 23);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_input, 24);
    }
    // views
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Root layout from slot 0 and the constraint layout from slot 1; both are given
     * noneClickCommand in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Views from slots 8 and 9, whose backgrounds are switched by inputPos.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // listeners
    private OnClickListener mCallback55;
    /**
     * Each callback field holds one listener created in the constructor with a fixed source id;
     * the number in the field name is not that id, for example this one carries id 13 and is set
     * on btnDone.
     */
    private OnClickListener mCallback56;
    private OnClickListener mCallback44;
    private OnClickListener mCallback49;
    private OnClickListener mCallback52;
    private OnLongClickListener mCallback54;
    private OnClickListener mCallback53;
    private OnClickListener mCallback47;
    private OnClickListener mCallback50;
    private OnClickListener mCallback48;
    private OnClickListener mCallback51;
    private OnClickListener mCallback45;
    private OnClickListener mCallback46;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvInput1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvInput1's text changes and writes the current text into inputValue1, so
        // typing updates the model without waiting for executeBindings; the watcher is attached
        // only on a full pass.
        @Override
        public void onChange() {
            // Inverse of inputView.inputValue1
            //         is inputView.inputValue1.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput1);
            // localize variables for thread safety
            // inputView
            com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
            // inputView.inputValue1 != null
            boolean inputViewInputValue1JavaLangObjectNull = false;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView.inputValue1
            androidx.databinding.ObservableField<java.lang.String> inputViewInputValue1 = null;



            // With no ReprintView set, or with its inputValue1 field null, the typed text is
            // dropped and nothing else happens.
            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewInputValue1 = inputView.inputValue1;

                inputViewInputValue1JavaLangObjectNull = (inputViewInputValue1) != (null);
                if (inputViewInputValue1JavaLangObjectNull) {




                    // Setting the field notifies its observers with BR._all, which reaches
                    // onChangeInputViewInputValue1 and marks bit 0x20; the next pass sets the same
                    // text back, which TextViewBindingAdapter.setText skips because the text is
                    // unchanged.
                    inputViewInputValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for tvInput2: its text is written into inputValue2 only when both the
     * ReprintView and that field are non-null, and the write marks bit 0x4, which also re-derives
     * the step icons and the done alpha.
     */
    private androidx.databinding.InverseBindingListener tvInput2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputView.inputValue2
            //         is inputView.inputValue2.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput2);
            // localize variables for thread safety
            // inputView.inputValue2 != null
            boolean inputViewInputValue2JavaLangObjectNull = false;
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView.inputValue2
            androidx.databinding.ObservableField<java.lang.String> inputViewInputValue2 = null;
            // inputView
            com.zaldarel.szpos.widget.ReprintView inputView = mInputView;



            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewInputValue2 = inputView.inputValue2;

                inputViewInputValue2JavaLangObjectNull = (inputViewInputValue2) != (null);
                if (inputViewInputValue2JavaLangObjectNull) {




                    inputViewInputValue2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 25-slot array, using sIncludes and sViewsWithIds to place
     * the included binding and the id-only views; the private constructor then takes that array.
     */
    public DialogSelfRepintBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogSelfRepintBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register, matching local ids 0
        // to 5 in onFieldChange; the cast slots fill the superclass's view fields in its parameter
        // order, so a slot index change in the layout must be mirrored here.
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
        // Each bound view's tag is reset to null because the tags were only needed by mapBindings
        // to locate the views.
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
        // Slot 22 holds the included background binding; setContainedBinding links it as a child
        // of this binding.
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
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 12);
        mCallback56 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 13);
        mCallback44 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 1);
        mCallback49 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 9);
        mCallback54 = new com.zaldarel.szpos.tool.generated.callback.OnLongClickListener(this, 11);
        mCallback53 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 10);
        mCallback47 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 5);
        mCallback51 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 8);
        mCallback45 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 3);
        // Starts with a full pass pending: invalidateAll replaces the all-ones starting mask with
        // 0x80 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it. Every mask tested in executeBindings contains 0x80, so
     * this one bit refreshes every view and also attaches the listeners, theme colours and text
     * watchers, which only the 0x80 branch does. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if the included background binding still has
     * work, so callers see the pair as one unit.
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
        return false;
    }

    /**
     * Only BR.inputView is accepted; any other id returns false and leaves state unchanged. A
     * value of the wrong type fails the cast with ClassCastException.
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
     * Stores the new view before raising bit 0x40. Every mask in executeBindings contains 0x40, so
     * replacing the view re-reads all six fields, re-registers their observers and rebinds every
     * dependent view. Passing null makes each read fall back to null or 0, so the hints become
     * empty and tvDesc is hidden.
     */
    @Override
    public void setInputView(@Nullable com.zaldarel.szpos.widget.ReprintView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    /**
     * The included binding gets the same owner so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids match the updateRegistration calls in executeBindings: 0 hint1, 1 inputPos, 2
     * inputValue2, 3 reprintTimeLimit, 4 hint2, 5 inputValue1. Each handler ORs its own bit, 0x1
     * up to 0x20, and returns true only for BR._all, the id a whole-field set is reported with; a
     * true result lets the base class schedule a rebind, while an unknown local id returns false.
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
        return false;
    }
    /**
     * Bit 0x1 refreshes tvInput1's hint; any other fieldId is ignored.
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
    /**
     * Bit 0x2 drives the background colours of the views at slots 8 and 9.
     */
    private boolean onChangeInputViewInputPos(androidx.databinding.ObservableInt InputViewInputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 affects more than tvInput2's text: masks 0xc4 and 0xe4 both contain it, so the step
     * icons and the done alpha are recomputed.
     */
    private boolean onChangeInputViewInputValue2(androidx.databinding.ObservableField<java.lang.String> InputViewInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-derives tvDesc's text and visibility.
     */
    private boolean onChangeInputViewReprintTimeLimit(androidx.databinding.ObservableInt InputViewReprintTimeLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes tvInput2's hint.
     */
    private boolean onChangeInputViewHint2(androidx.databinding.ObservableField<java.lang.String> InputViewHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in masks 0xe4 and 0xe0, so it updates tvInput1's text and the done button's
     * alpha.
     */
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
     * Each view group is guarded by a mask of the bits it depends on, always including 0x40 for a
     * new inputView and 0x80 for a full pass; for example 0xc8 means reprintTimeLimit, inputView
     * or a full pass. Values are first computed into locals, then applied to the views in a second
     * phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a field change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view even if setInputView
        // runs at the same time.
        com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
        // upper bound of the reprint quantity
        java.math.BigDecimal maxValueBd = null;
        int theme_TextHint = 0;
        int theme_Text = 0;
        java.lang.String inputViewHint1 = null;
        boolean inputViewHint1Null = false;
        java.lang.String inputViewHint2 = null;
        boolean inputViewHint2Null = false;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewNoneClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewQtySubOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewQtyAddOnClickCommand = null;
        int mboundView8BackgroundColor = 0;
        int mboundView9BackgroundColor = 0;
        androidx.databinding.ObservableField<java.lang.String> inputViewInputValue2Field = null;
        java.lang.String inputViewInputValue2 = null;
        android.graphics.drawable.Drawable btnLessDrawable = null;
        android.graphics.drawable.Drawable btnMoreDrawable = null;
        java.lang.String tvDescText = null;
        int tvDescVisibility = 0;
        java.lang.String inputViewInputValue1 = null;
        boolean inputViewInputValue1Empty = false;
        boolean inputViewInputValue2Empty = false;
        java.lang.String inputViewHint1Text = null;
        java.lang.String inputViewHint2Text = null;
        float btnDoneAlpha = 0.0f;

        if ((dirtyFlags & 0xc4L) != 0) {
            // Built only when inputValue2 may be re-evaluated, since the more-button comparison is
            // its only use.
            maxValueBd = com.zaldarel.szpos.utils.Calculate.create(9999).bd();
        }
        // Theme colours are fetched only on a full pass, which is the only branch that applies
        // them.
        if ((dirtyFlags & 0x80L) != 0) {
            theme_TextHint = com.zaldarel.szpos.tool.ThemeMode.getTextHint();
            theme_Text = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        // 0xff covers all eight source bits, so this block runs on any change.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inputViewHint1Field = null;
                if (inputView != null) {
                    // read inputView.hint1
                    inputViewHint1Field = inputView.hint1;
                }
                // Registration runs even with a null field, which drops the observer from any
                // previously watched hint1 object; the same holds for the other five
                // updateRegistration calls.
                updateRegistration(0, inputViewHint1Field);
                if (inputViewHint1Field != null) {
                    inputViewHint1 = inputViewHint1Field.get();
                }
                // A null hint1 is later shown as an empty string rather than null.
                inputViewHint1Null = (inputViewHint1) == (null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (inputViewHint1Null) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The four commands are plain references, not observable, so they are refreshed only
            // when the view is replaced or on a full pass.
            if (((dirtyFlags & 0xc0L) != 0) && (inputView != null)) {
                inputViewNoneClickCommand = inputView.noneClickCommand;
                inputViewQtySubOnClickCommand = inputView.qtySubOnClickCommand;
                inputViewQtyAddOnClickCommand = inputView.qtyAddOnClickCommand;
                inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableInt inputViewInputPosField = null;
                int inputViewInputPos = 0;
                if (inputView != null) {
                    // read inputView.inputPos
                    inputViewInputPosField = inputView.inputPos;
                }
                updateRegistration(1, inputViewInputPosField);
                if (inputViewInputPosField != null) {
                    inputViewInputPos = inputViewInputPosField.get();
                }
                // inputPos picks which of the two slot views gets the theme colour: 0 colours slot
                // 8 and greys slot 9, 1 does the reverse, and any other value, such as 2, greys
                // both.
                boolean inputViewInputPos0 = (inputViewInputPos) == (0);
                boolean inputViewInputPos1 = (inputViewInputPos) == (1);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (inputViewInputPos0) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (inputViewInputPos1) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (inputViewInputPos0) {
                    mboundView8BackgroundColor = getColorFromResource(mboundView8, R.color.theme_color_self);
                }
                else {
                    mboundView8BackgroundColor = getColorFromResource(mboundView8, R.color.gray_ee);
                }
                if (inputViewInputPos1) {
                    mboundView9BackgroundColor = getColorFromResource(mboundView9, R.color.theme_color_self);
                }
                else {
                    mboundView9BackgroundColor = getColorFromResource(mboundView9, R.color.gray_ee);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (inputView != null) {
                    // read inputView.inputValue2
                    inputViewInputValue2Field = inputView.inputValue2;
                }
                updateRegistration(2, inputViewInputValue2Field);
                if (inputViewInputValue2Field != null) {
                    inputViewInputValue2 = inputViewInputValue2Field.get();
                }
                // Calculate.create may return null here, in which case inputValue2Bd stays null
                // and is passed to both comparisons as is.
                com.zaldarel.szpos.utils.Calculate inputValue2Co = com.zaldarel.szpos.utils.Calculate.create(inputViewInputValue2);
                java.math.BigDecimal inputValue2Bd = null;
                if (inputValue2Co != null) {
                    inputValue2Bd = inputValue2Co.bd();
                }
                // The two booleans pick enable or disable icons: mt against ONE selects btnLess's
                // icon, and lt against maxValueBd selects btnMore's.
                boolean inputValue2MoreThanOne = com.zaldarel.szpos.utils.MathUtil.mt(inputValue2Bd, java.math.BigDecimal.ONE);
                boolean inputValue2LessThanMax = com.zaldarel.szpos.utils.MathUtil.lt(inputValue2Bd, maxValueBd);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (inputValue2MoreThanOne) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (inputValue2LessThanMax) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (inputValue2MoreThanOne) {
                    btnLessDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLess.getContext(), R.drawable.ico_self_sub_enable);
                }
                else {
                    btnLessDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnLess.getContext(), R.drawable.ico_self_sub_disable);
                }
                if (inputValue2LessThanMax) {
                    btnMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMore.getContext(), R.drawable.ico_self_add_enable);
                }
                else {
                    btnMoreDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnMore.getContext(), R.drawable.ico_self_add_disable);
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableInt inputViewReprintTimeLimitField = null;
                int inputViewReprintTimeLimit = 0;
                if (inputView != null) {
                    // read inputView.reprintTimeLimit
                    inputViewReprintTimeLimitField = inputView.reprintTimeLimit;
                }
                updateRegistration(3, inputViewReprintTimeLimitField);
                if (inputViewReprintTimeLimitField != null) {
                    inputViewReprintTimeLimit = inputViewReprintTimeLimitField.get();
                }
                boolean inputViewReprintTimeLimit0 = (inputViewReprintTimeLimit) == (0);
                // The limit is passed as the format argument of tip_desc_reprint_time even when it
                // is 0, though the text is then hidden.
                tvDescText = tvDesc.getResources().getString(R.string.tip_desc_reprint_time, inputViewReprintTimeLimit);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (inputViewReprintTimeLimit0) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // A limit of 0 hides tvDesc with GONE so it takes no space; a limit of 3 shows it
                // with the formatted text.
                if (inputViewReprintTimeLimit0) {
                    tvDescVisibility = View.GONE;
                }
                else {
                    tvDescVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inputViewHint2Field = null;
                if (inputView != null) {
                    // read inputView.hint2
                    inputViewHint2Field = inputView.hint2;
                }
                updateRegistration(4, inputViewHint2Field);
                if (inputViewHint2Field != null) {
                    inputViewHint2 = inputViewHint2Field.get();
                }
                inputViewHint2Null = (inputViewHint2) == (null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (inputViewHint2Null) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0xe4 contains inputValue2's bit 0x4 as well as 0x20 because the done alpha
            // depends on both inputs.
            if ((dirtyFlags & 0xe4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> inputViewInputValue1Field = null;
                if (inputView != null) {
                    // read inputView.inputValue1
                    inputViewInputValue1Field = inputView.inputValue1;
                }
                updateRegistration(5, inputViewInputValue1Field);
                if (inputViewInputValue1Field != null) {
                    inputViewInputValue1 = inputViewInputValue1Field.get();
                }
                // TextUtils.isEmpty treats null and the empty string alike.
                inputViewInputValue1Empty = android.text.TextUtils.isEmpty(inputViewInputValue1);
                if ((dirtyFlags & 0xe4L) != 0) {
                    // 0x4000 marks that inputValue2 still has to be checked below
                    if (inputViewInputValue1Empty) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // A null hint2 shows as an empty hint.
            inputViewHint2Text = ((inputViewHint2Null) ? ("") : (inputViewHint2));
        }
        // Reached only when inputValue1 is non-empty, so inputValue2 is read and tested only in
        // that case; registration for id 2 is repeated so the observer stays on the current field.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (inputView != null) {
                // read inputView.inputValue2
                inputViewInputValue2Field = inputView.inputValue2;
            }
            updateRegistration(2, inputViewInputValue2Field);
            if (inputViewInputValue2Field != null) {
                inputViewInputValue2 = inputViewInputValue2Field.get();
            }
            inputViewInputValue2Empty = android.text.TextUtils.isEmpty(inputViewInputValue2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            inputViewHint1Text = ((inputViewHint1Null) ? ("") : (inputViewHint1));
        }
        // An empty inputValue1 forces the empty state whatever inputValue2 holds: value1 "12" with
        // value2 "3" gives alpha 1.0, value1 "12" with value2 "" gives 0.7, and value1 "" gives
        // 0.7 without reading value2 here.
        if ((dirtyFlags & 0xe4L) != 0) {
            if (inputViewInputValue1Empty) {
                inputViewInputValue2Empty = true;
            }
            if ((dirtyFlags & 0xe4L) != 0) {
                if (inputViewInputValue2Empty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // the done button is dimmed while either input is empty
            btnDoneAlpha = ((inputViewInputValue2Empty) ? (0.7f) : (1.0f));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners, theme colours and text watchers are attached only on a full pass; none
            // depends on inputView, so later passes leave them in place. btnDel gets both a click
            // with id 10 and a long click with id 11.
            this.btn0.setOnClickListener(mCallback55);
            this.btn1.setOnClickListener(mCallback44);
            this.btn2.setOnClickListener(mCallback45);
            this.btn3.setOnClickListener(mCallback46);
            this.btn4.setOnClickListener(mCallback47);
            this.btn5.setOnClickListener(mCallback48);
            this.btn6.setOnClickListener(mCallback49);
            this.btn7.setOnClickListener(mCallback50);
            this.btn8.setOnClickListener(mCallback51);
            this.btn9.setOnClickListener(mCallback52);
            this.btnDel.setOnClickListener(mCallback53);
            this.btnDel.setOnLongClickListener(mCallback54);
            this.btnDone.setOnClickListener(mCallback56);
            this.tvInput1.setTextColor(theme_Text);
            this.tvInput1.setHintTextColor(theme_TextHint);
            // The watcher's last argument is the inverse listener, which copies typed text back
            // into inputValue1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInput1, null, null, null, tvInput1androidTextAttrChanged);
            this.tvInput2.setTextColor(theme_Text);
            this.tvInput2.setHintTextColor(theme_TextHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInput2, null, null, null, tvInput2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each command is applied through ViewAdapter.onClickCommand; the two step buttons
            // pass true as the third argument and the other three views pass false. The root and
            // slot 1 layouts share noneClickCommand.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnClose, inputViewCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLess, inputViewQtySubOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnMore, inputViewQtyAddOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, inputViewNoneClickCommand, false);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            // View.setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.btnDone.setAlpha(btnDoneAlpha);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // tvInput2's text is set in this group because it and both icons depend on bit 0x4.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnLess, btnLessDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnMore, btnMoreDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInput2, inputViewInputValue2);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Colours from getColorFromResource are wrapped as drawables because setBackground
            // takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView8BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView9BackgroundColor));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
            this.tvDesc.setVisibility(tvDescVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tvInput1.setHint(inputViewHint1Text);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Uses mask 0xe0, without 0x4, so a change only to inputValue2 does not rewrite
            // tvInput1; setText also skips unchanged text, which keeps the inverse watcher from
            // looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInput1, inputViewInputValue1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvInput2.setHint(inputViewHint2Text);
        }
        // Runs the included background binding's pending work after this binding's views are set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Digit buttons pass their own digit, btn0 passes 0, btnDel passes -1 and btnDone passes
        // 10, each through numOnClickCommand with the clicked view; nothing happens while no
        // ReprintView is set.
        switch(sourceId) {
            case 1: {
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
            case 6: {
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
            case 9: {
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
            case 12: {
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // Source id 12 belongs to btn0, so the digit sent is 0, not the id.
                    inputView.numOnClickCommand(callbackArg_0, 0);
                }
                break;
            }
            case 13: {
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // btnDone, id 13, sends 10 through the same digit entry point.
                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            case 5: {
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
            case 7: {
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
            case 8: {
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
            case 4: {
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
            case 10: {
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // A btnDel click, id 10, sends -1.
                    inputView.numOnClickCommand(callbackArg_0, -1);
                }
                break;
            }
            case 3: {
                // inputView
                com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 3);
                }
                break;
            }
            case 2: {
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
        }
    }
    /**
     * Only btnDel registers a long click, so sourceId is not checked. The result of clearValue is
     * returned, and false is returned while no ReprintView is set, which leaves the long click
     * unconsumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // inputView != null
        boolean inputViewJavaLangObjectNull = false;
        // inputView
        com.zaldarel.szpos.widget.ReprintView inputView = mInputView;
        // inputView.clearValue((android.view.View) callbackArg_0)
        boolean inputViewClearValueCallbackArg_0 = false;
        inputViewJavaLangObjectNull = (inputView) != (null);
        if (inputViewJavaLangObjectNull) {


            inputViewClearValueCallbackArg_0 = inputView.clearValue(callbackArg_0);
        }
        return inputViewClearValueCallbackArg_0;
    }
}
