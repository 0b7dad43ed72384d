/*
 * Connects a SelfInputView model to the views of a keypad input dialog. It pushes the model's
 * observable titles, hints, descriptions, flags and entered text into the views, and routes keypad
 * presses back into the model. Each observable change, and each new model, sets a bit in a shared
 * dirty mask while holding the instance lock. executeBindings takes and clears that mask, then
 * refreshes only the views whose bits are set. Keypad presses reach the model through numbered
 * click stubs resolved in _internalCallbackOnClick, and text typed into the two edit fields is
 * written back to the model's type and type2 fields by text-change listeners. An included
 * background layout binding is invalidated, rebound and given the lifecycle owner together with
 * this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.generated.callback.OnClickListener;
import com.zaldarel.szpos.tool.generated.callback.OnLongClickListener;
import com.zaldarel.szpos.widget.SelfInputView;

/**
 * Implements both listener interfaces so each click stub built in the constructor calls back into
 * this instance. Each stub passes its own source id, and the shared callback methods switch on
 * that id.
 */
public class ViewSelfInputDialogBindingPortImpl extends ViewSelfInputDialogBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

    /**
     * Describes the layout's 32 binding slots to mapBindings. The root view, slot 0, hosts one
     * included layout, content_dialog_bg, whose binding object is placed in slot 29.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {29},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // Lists views that have an id but no binding expression. line and line_2 go into slots 30
        // and 31 so the constructor can hand them to the base class with the other named views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line, 30);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line_2, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Container shown only when loaded is true and forceSwipe is false. Its visibility is computed
     * in executeBindings from the negated expression !loaded || forceSwipe.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Image that runs the model's closeOnClickCommand when clicked. mboundView24 is wired to the
     * same command.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Container shown only when loaded and forceSwipe are both true. While loaded is true it is
     * the complement of mboundView1; when loaded is false both are GONE.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    /**
     * Second image bound to closeOnClickCommand, so either image runs the same close command.
     */
    @NonNull
    private final android.widget.ImageView mboundView24;
    /**
     * Text view that shows sweepHint, falling back to the hint_scan_prefix string resource when
     * sweepHint is null.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Binding of the included background layout. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all pass their work on to it, so it stays in step with
     * this binding.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Group whose visibility follows showEditSec. In a ConstraintLayout a Group applies its
     * visibility to every view it references, so one call shows or hides a whole set of views.
     */
    @Nullable
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Long-click stub for the delete key. Its source id 11 is never examined, because
     * _internalCallbackOnLongClick handles only this one stub and always calls clearValue.
     */
    @NonNull
    private final android.view.View.OnLongClickListener mCallback39;
    /**
     * Click stub for btnDoneLarge, source id 15, which sends 10 to numOnClickCommand just like
     * btnDone.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Click stub for btn2, source id 2, which sends the digit 2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Click stub for btn0, source id 12. The callback translates that id to the digit 0.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Click stub for the short press of btnDel, source id 10, which sends -1 to the model.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Click stub for btnPoint, source id 13, which sends 11 to numOnClickCommand.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers

    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in etInput; it is attached by setTextWatcher on the first full
        // binding pass. It copies the field's current text into inputView.type, so the model holds
        // whatever the user has typed or pasted.
        @Override
        public void onChange() {
            // Inverse of inputView.type.get().toString()
            //         is inputView.type.set(((java.lang.String) callbackArg_0))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // inputView
            SelfInputView inputView = mInputView;

            // Neither the model nor its type field is guaranteed to be set. If either is null, the
            // typed text is dropped and the model is not touched.
            boolean inputViewJavaLangObjectNull = false;
            boolean inputViewTypeJavaLangObjectNull = false;

            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewTypeJavaLangObjectNull = (inputView.type) != (null);
                if (inputViewTypeJavaLangObjectNull) {




                    // Setting type notifies this binding, which marks bit 0x400 and later writes
                    // the same text back into etInput. The library's setText adapter leaves the
                    // field alone when the text is unchanged, so this round trip does not reset
                    // what the user is editing.
                    inputView.type.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path for the second edit field: etInput2 text goes into inputView.type2.
     * That field's change sets bit 0x1, which triggers the matching setText on etInput2 in
     * executeBindings.
     */
    private InverseBindingListener etInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputView.type2.get().toString()
            //         is inputView.type2.set(((java.lang.String) callbackArg_0))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput2);
            // localize variables for thread safety
            // inputView
            SelfInputView inputView = mInputView;

            boolean inputViewJavaLangObjectNull = false;
            boolean inputViewType2JavaLangObjectNull = false;

            // A null model or a null type2 field makes the change a no-op.
            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewType2JavaLangObjectNull = (inputView.type2) != (null);
                if (inputViewType2JavaLangObjectNull) {




                    inputView.type2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the inflated tree and fills a 32-element array. It uses view tags for
     * bound views, the id table for line and line_2, and the include description for the
     * background binding in slot 29.
     */
    public ViewSelfInputDialogBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ViewSelfInputDialogBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 15 as the count of observable fields this binding tracks; these are the local ids
        // 0 to 14 handled in onFieldChange. It also passes each named view cast from its slot.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[5]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            );
        // Once mapBindings has located a view through its tag, the tag is cleared. This keeps the
        // lookup tags from staying on the views and clashing with other uses of setTag.
        this.bgVipSignScan.setTag(null);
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
        this.btnDel.setTag(null);
        this.btnDone.setTag(null);
        this.btnDoneLarge.setTag(null);
        this.btnPoint.setTag(null);
        this.etInput.setTag(null);
        this.etInput2.setTag(null);
        this.lyFace.setTag(null);
        // The included layout's binding is registered as contained, so the base class treats it as
        // a child of this binding.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[29];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDescSwipe.setTag(null);
        this.tvSwipeTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root view with this binding object so the binding can be found again later from
        // the view alone.
        setRootTag(root);
        // listeners
        mCallback39 = new OnLongClickListener(this, 11);
        mCallback43 = new OnClickListener(this, 15);
        mCallback30 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 14);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        mCallback37 = new OnClickListener(this, 9);
        mCallback40 = new OnClickListener(this, 12);
        mCallback38 = new OnClickListener(this, 10);
        mCallback41 = new OnClickListener(this, 13);
        mCallback35 = new OnClickListener(this, 7);
        mCallback36 = new OnClickListener(this, 8);
        mCallback33 = new OnClickListener(this, 5);
        mCallback29 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 6);
        // Schedules the first full pass. It must run after all stubs are created, because that
        // pass attaches them to the buttons and installs the text watchers.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x10000, the full-refresh bit, rather than OR-ing into it.
     * During construction this overwrites the all-ones initial value of mDirtyFlags. Every section
     * mask in executeBindings includes this bit, so the next pass rewrites every view and
     * reattaches listeners and watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included binding is invalidated too, so its views are also rebuilt on the next pass.
        mboundView0.invalidateAll();
        // Only requests a rebind; the views change later, when executeBindings runs with the mask
        // set above.
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or when the included binding has work of
     * its own. The lock guards only the read of the mask; the child is checked outside it.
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
     * Recognizes only BR.inputView and returns false for any other variable id, so the caller can
     * tell the variable was not taken. A null value is accepted and simply clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.inputView == variableId) {
            setInputView((com.zaldarel.szpos.widget.SelfInputView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then marks bit 0x8000. Every section mask includes that bit, so the
     * next pass re-reads all fields of the new model. It also moves each observable registration
     * from the old model's fields to the new ones.
     */
    public void setInputView(@Nullable SelfInputView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding itself that inputView was replaced, separately from the
        // view refresh requested next.
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the included binding as well, so both follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id, the slot under which each observable was registered with
     * updateRegistration in executeBindings, to a handler that sets one dirty bit. The boolean
     * result tells the base class whether the change needs a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputViewType2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputViewShowEditSec((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInputViewFaceSignEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInputViewSweepIcoCard((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeInputViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInputViewHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInputViewDescColorful((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeInputViewLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeInputViewPointEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeInputViewForceSwipe((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeInputViewType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeInputViewSweepHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeInputViewHint2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeInputViewDescSwipe((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeInputViewDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, it reacts only to BR._all, which ObservableField and
     * ObservableBoolean report when set. Local id n maps to bit 1 shifted left by n, so type2 at
     * id 0 sets 0x1 and desc at id 14 sets 0x4000.
     */
    private boolean onChangeInputViewType2(androidx.databinding.ObservableField<java.lang.String> InputViewType2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * showEditSec is local id 1, bit 0x2. That bit drives the visibility of the Group mboundView7.
     */
    private boolean onChangeInputViewShowEditSec(androidx.databinding.ObservableBoolean InputViewShowEditSec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * faceSignEnable is local id 2, bit 0x4. That bit drives the visibility of lyFace.
     */
    private boolean onChangeInputViewFaceSignEnable(androidx.databinding.ObservableBoolean InputViewFaceSignEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * sweepIcoCard is local id 3, bit 0x8. That bit chooses the drawable shown in bgVipSignScan.
     */
    private boolean onChangeInputViewSweepIcoCard(androidx.databinding.ObservableBoolean InputViewSweepIcoCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * title is local id 4, bit 0x10. One title value feeds both tvTitle and tvSwipeTitle.
     */
    private boolean onChangeInputViewTitle(androidx.databinding.ObservableField<java.lang.String> InputViewTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewHint(androidx.databinding.ObservableField<java.lang.String> InputViewHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewDescColorful(androidx.databinding.ObservableBoolean InputViewDescColorful, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * loaded is local id 7, bit 0x80. Its section mask, 0x18280, also includes forceSwipe's bit
     * 0x200, because both values feed the two container visibilities.
     */
    private boolean onChangeInputViewLoaded(androidx.databinding.ObservableBoolean InputViewLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewPointEnable(androidx.databinding.ObservableBoolean InputViewPointEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * forceSwipe is local id 9, bit 0x200. No section tests this bit alone; it reaches
     * executeBindings only through the combined 0x18280 mask, which re-reads loaded first.
     */
    private boolean onChangeInputViewForceSwipe(androidx.databinding.ObservableBoolean InputViewForceSwipe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * type is local id 10, bit 0x400. That bit refreshes etInput's text and the alpha of btnDone
     * and btnPoint.
     */
    private boolean onChangeInputViewType(androidx.databinding.ObservableField<java.lang.String> InputViewType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewSweepHint(androidx.databinding.ObservableField<java.lang.String> InputViewSweepHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewHint2(androidx.databinding.ObservableField<java.lang.String> InputViewHint2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewDescSwipe(androidx.databinding.ObservableField<java.lang.String> InputViewDescSwipe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewDesc(androidx.databinding.ObservableField<java.lang.String> InputViewDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty mask and clears it under the lock. A change that arrives while views are
     * being updated then sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its null, false or zero default. With a null model or field the
        // views get exactly these values: texts are cleared and every flag-driven view takes its
        // false branch.
        java.lang.String inputViewType2 = null;
        boolean inputViewShowEditSec = false;
        int inputViewShowEditSecViewVISIBLEViewGONE = 0;
        boolean inputViewFaceSignEnable = false;
        boolean inputViewSweepIcoCard = false;
        int inputViewFaceSignEnableViewVISIBLEViewGONE = 0;
        java.lang.String inputViewTitle = null;
        java.lang.String inputViewHint = null;
        int inputViewDescColorfulColorBlue327bColorGray80 = 0;
        int inputViewDescColorfulColorBlue327bColorGray802 = 0;
        Drawable inputViewSweepIcoCardDrawableSwiping_cardDrawableScan_qr_sz = null;
        boolean inputViewDescColorful = false;
        boolean inputViewPointEnable = false;
        boolean inputViewLoaded = false;
        boolean inputViewLoadedNotInputViewLoaded = false;
        boolean inputViewForceSwipe = false;
        java.lang.String inputViewType = null;
        com.zaldarel.szpos.tool.command.BindingCommand noneClickCommand = null;
        int inputViewPointEnableViewVISIBLEViewGONE = 0;
        int inputViewPointEnableViewGONEViewVISIBLE = 0;
        java.lang.String inputViewSweepHint = null;
        java.lang.String inputViewHint2 = null;
        com.zaldarel.szpos.tool.command.BindingCommand closeOnClickCommand = null;
        java.lang.String inputViewDescSwipe = null;
        boolean inputViewLoadedNotInputViewLoadedForceSwipe = false;
        boolean inputViewLoadedForceSwipe = false;
        int inputViewLoadedNotInputViewLoadedForceSwipeViewGONEViewVISIBLE = 0;
        int inputViewLoadedForceSwipeViewVISIBLEViewGONE = 0;
        boolean inputViewTypeJavaLangStringIsEmpty = false;
        float inputViewTypeJavaLangStringIsEmptyFloat07FloatDpt = 0;
        java.lang.String inputViewDesc = null;
        androidx.databinding.ObservableBoolean inputViewDescColorful1 = null;
        androidx.databinding.ObservableBoolean inputViewLoaded1 = null;
        androidx.databinding.ObservableBoolean inputViewForceSwipe1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewSweepHint1 = null;
        boolean inputViewSweepHintNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand faceSignOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewType21 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewTitle1 = null;
        androidx.databinding.ObservableBoolean inputViewFaceSignEnable1 = null;
        androidx.databinding.ObservableBoolean inputViewPointEnable1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint1 = null;
        androidx.databinding.ObservableBoolean inputViewSweepIcoCard1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewDescSwipe1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint21 = null;
        androidx.databinding.ObservableBoolean inputViewShowEditSec1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewType1 = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewDesc1 = null;
        // Reads the model into a local once, so all sections of this pass use the same object even
        // if setInputView runs in between.
        SelfInputView inputView = mInputView;

        // 0x1ffff covers the fifteen field bits, the model bit 0x8000 and the full-refresh bit
        // 0x10000. Each section tests its own field bit plus 0x18000. For example, a title change
        // sets 0x10, and 0x10 AND 0x18010 is nonzero, so the title section runs but sections for
        // unchanged fields do not.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            if ((dirtyFlags & 0x18001L) != 0) {

                    if (inputView != null) {
                        // read inputView.type2
                        inputViewType21 = inputView.type2;
                    }
                    // Registers the current type2 observable under local id 0, replacing the
                    // previous one, or drops the registration when it is null. Later sets on it
                    // then reach onFieldChange.
                    updateRegistration(0, inputViewType21);


                    if (inputViewType21 != null) {
                        // read inputView.type2.get()
                        inputViewType2 = inputViewType21.get();
                    }
            }
            // The three click commands are plain fields with no observable of their own. They are
            // re-read only for a new model or a full refresh, so reassigning them on an existing
            // model is not picked up by itself.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (inputView != null) {
                        // read inputView.noneClickCommand
                        noneClickCommand = inputView.noneClickCommand;
                        // read inputView.closeOnClickCommand
                        closeOnClickCommand = inputView.closeOnClickCommand;
                        // read inputView.faceSignOnClickCommand
                        faceSignOnClickCommand = inputView.faceSignOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (inputView != null) {
                        // read inputView.showEditSec
                        inputViewShowEditSec1 = inputView.showEditSec;
                    }
                    updateRegistration(1, inputViewShowEditSec1);


                    if (inputViewShowEditSec1 != null) {
                        // read inputView.showEditSec.get()
                        inputViewShowEditSec = inputViewShowEditSec1.get();
                    }
                // Bits above 0x10000 record which side of a conditional was taken. In this pass
                // only the bits recorded for loaded are read back, to decide whether forceSwipe
                // must be read.
                if((dirtyFlags & 0x18002L) != 0) {
                    if(inputViewShowEditSec) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read inputView.showEditSec ? View.VISIBLE : View.GONE
                    inputViewShowEditSecViewVISIBLEViewGONE = ((inputViewShowEditSec) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // faceSignEnable true shows lyFace; false, or a missing model or field, hides it with
            // GONE.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (inputView != null) {
                        // read inputView.faceSignEnable
                        inputViewFaceSignEnable1 = inputView.faceSignEnable;
                    }
                    updateRegistration(2, inputViewFaceSignEnable1);


                    if (inputViewFaceSignEnable1 != null) {
                        // read inputView.faceSignEnable.get()
                        inputViewFaceSignEnable = inputViewFaceSignEnable1.get();
                    }
                if((dirtyFlags & 0x18004L) != 0) {
                    if(inputViewFaceSignEnable) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read inputView.faceSignEnable ? View.VISIBLE : View.GONE
                    inputViewFaceSignEnableViewVISIBLEViewGONE = ((inputViewFaceSignEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // sweepIcoCard true loads swiping_card and false loads scan_qr_sz, so a missing model
            // shows the scan image. The drawable is resolved with bgVipSignScan's own context.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (inputView != null) {
                        // read inputView.sweepIcoCard
                        inputViewSweepIcoCard1 = inputView.sweepIcoCard;
                    }
                    updateRegistration(3, inputViewSweepIcoCard1);


                    if (inputViewSweepIcoCard1 != null) {
                        // read inputView.sweepIcoCard.get()
                        inputViewSweepIcoCard = inputViewSweepIcoCard1.get();
                    }
                if((dirtyFlags & 0x18008L) != 0) {
                    if(inputViewSweepIcoCard) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read inputView.sweepIcoCard ? @drawable/swiping_card : @drawable/scan_qr_sz
                    inputViewSweepIcoCardDrawableSwiping_cardDrawableScan_qr_sz = AppCompatResources.getDrawable(bgVipSignScan.getContext(), ((inputViewSweepIcoCard) ? (R.drawable.swiping_card) : (R.drawable.scan_qr_sz)));
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (inputView != null) {
                        // read inputView.title
                        inputViewTitle1 = inputView.title;
                    }
                    updateRegistration(4, inputViewTitle1);


                    if (inputViewTitle1 != null) {
                        // read inputView.title.get()
                        inputViewTitle = inputViewTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint
                        inputViewHint1 = inputView.hint;
                    }
                    updateRegistration(5, inputViewHint1);


                    if (inputViewHint1 != null) {
                        // read inputView.hint.get()
                        inputViewHint = inputViewHint1.get();
                    }
            }
            // The two colors are resolved separately, through tvDescSwipe and through tvDesc, each
            // using its own view's resources. True gives blue_327b and false gives gray_80, which
            // applies to both description texts together.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (inputView != null) {
                        // read inputView.descColorful
                        inputViewDescColorful1 = inputView.descColorful;
                    }
                    updateRegistration(6, inputViewDescColorful1);


                    if (inputViewDescColorful1 != null) {
                        // read inputView.descColorful.get()
                        inputViewDescColorful = inputViewDescColorful1.get();
                    }
                if((dirtyFlags & 0x18040L) != 0) {
                    if(inputViewDescColorful) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read inputView.descColorful ? @color/blue_327b : @color/gray_80
                    inputViewDescColorfulColorBlue327bColorGray802 = inputViewDescColorful?getColorFromResource(tvDescSwipe, R.color.blue_327b):getColorFromResource(tvDescSwipe, R.color.gray_80);
                    // read inputView.descColorful ? @color/blue_327b : @color/gray_80
                    inputViewDescColorfulColorBlue327bColorGray80 = inputViewDescColorful?getColorFromResource(tvDesc, R.color.blue_327b):getColorFromResource(tvDesc, R.color.gray_80);
            }
            // Runs when loaded or forceSwipe changes. Only loaded is read here; forceSwipe is read
            // after this block, because whether it is needed depends on the value of loaded.
            if ((dirtyFlags & 0x18280L) != 0) {

                    if (inputView != null) {
                        // read inputView.loaded
                        inputViewLoaded1 = inputView.loaded;
                    }
                    updateRegistration(7, inputViewLoaded1);


                    if (inputViewLoaded1 != null) {
                        // read inputView.loaded.get()
                        inputViewLoaded = inputViewLoaded1.get();
                    }
                if((dirtyFlags & 0x18280L) != 0) {
                    if(inputViewLoaded) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read !inputView.loaded
                    inputViewLoadedNotInputViewLoaded = !inputViewLoaded;
                // 0x10000000 means !loaded is true and 0x8000000 means it is false. The later
                // forceSwipe read tests 0x8000000 together with 0x40000000, and both of those mean
                // loaded is true.
                if((dirtyFlags & 0x18280L) != 0) {
                    if(inputViewLoadedNotInputViewLoaded) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // pointEnable true shows btnPoint and btnDoneLarge and hides btnDone; false does the
            // opposite. Either way exactly one of the two done keys is visible.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (inputView != null) {
                        // read inputView.pointEnable
                        inputViewPointEnable1 = inputView.pointEnable;
                    }
                    updateRegistration(8, inputViewPointEnable1);


                    if (inputViewPointEnable1 != null) {
                        // read inputView.pointEnable.get()
                        inputViewPointEnable = inputViewPointEnable1.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(inputViewPointEnable) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read inputView.pointEnable ? View.VISIBLE : View.GONE
                    inputViewPointEnableViewVISIBLEViewGONE = ((inputViewPointEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read inputView.pointEnable ? View.GONE : View.VISIBLE
                    inputViewPointEnableViewGONEViewVISIBLE = ((inputViewPointEnable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // TextUtils.isEmpty also treats a null type as empty. An empty field or a null model
            // therefore gives alpha 0.7, and any text gives 1; typing a first digit moves btnDone
            // and btnPoint from 0.7 to 1.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (inputView != null) {
                        // read inputView.type
                        inputViewType1 = inputView.type;
                    }
                    updateRegistration(10, inputViewType1);


                    if (inputViewType1 != null) {
                        // read inputView.type.get()
                        inputViewType = inputViewType1.get();
                    }


                    // read inputView.type.get().isEmpty()
                    inputViewTypeJavaLangStringIsEmpty = android.text.TextUtils.isEmpty((inputViewType));
                if((dirtyFlags & 0x18400L) != 0) {
                    if(inputViewTypeJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read inputView.type.get().isEmpty() ? 0.7f : 1f
                    inputViewTypeJavaLangStringIsEmptyFloat07FloatDpt = ((inputViewTypeJavaLangStringIsEmpty) ? (0.7f) : (1f));
            }
            // Only the null test is made here. The fallback string replaces a null hint after the
            // main block, using the recorded result.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (inputView != null) {
                        // read inputView.sweepHint
                        inputViewSweepHint1 = inputView.sweepHint;
                    }
                    updateRegistration(11, inputViewSweepHint1);


                    if (inputViewSweepHint1 != null) {
                        // read inputView.sweepHint.get()
                        inputViewSweepHint = inputViewSweepHint1.get();
                    }


                    // read inputView.sweepHint.get() == null
                    inputViewSweepHintNull = (inputViewSweepHint) == (null);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(inputViewSweepHintNull) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // hint2 feeds only etInput2's hint, so it does not affect the first field.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint2
                        inputViewHint21 = inputView.hint2;
                    }
                    updateRegistration(12, inputViewHint21);


                    if (inputViewHint21 != null) {
                        // read inputView.hint2.get()
                        inputViewHint2 = inputViewHint21.get();
                    }
            }
            // descSwipe text goes to tvDescSwipe. Its color comes separately from descColorful.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (inputView != null) {
                        // read inputView.descSwipe
                        inputViewDescSwipe1 = inputView.descSwipe;
                    }
                    updateRegistration(13, inputViewDescSwipe1);


                    if (inputViewDescSwipe1 != null) {
                        // read inputView.descSwipe.get()
                        inputViewDescSwipe = inputViewDescSwipe1.get();
                    }
            }
            // desc text goes to tvDesc. Its color also comes from descColorful.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (inputView != null) {
                        // read inputView.desc
                        inputViewDesc1 = inputView.desc;
                    }
                    updateRegistration(14, inputViewDesc1);


                    if (inputViewDesc1 != null) {
                        // read inputView.desc.get()
                        inputViewDesc = inputViewDesc1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48000000L) != 0) {

                // Reached only when loaded is true in this pass, as with short-circuit evaluation
                // of !loaded || forceSwipe and loaded && forceSwipe. When loaded is false,
                // forceSwipe is neither read nor re-registered under local id 9, and it stays
                // false.
                if (inputView != null) {
                    // read inputView.forceSwipe
                    inputViewForceSwipe1 = inputView.forceSwipe;
                }
                updateRegistration(9, inputViewForceSwipe1);


                if (inputViewForceSwipe1 != null) {
                    // read inputView.forceSwipe.get()
                    inputViewForceSwipe = inputViewForceSwipe1.get();
                }
        }
        // A null sweepHint is replaced by the hint_scan_prefix string, read from mboundView28's
        // resources. Any non-null hint is shown unchanged.
        if ((dirtyFlags & 0x18800L) != 0) {

                // read inputView.sweepHint.get() == null ? @string/hint_scan_prefix : inputView.sweepHint.get()
                inputViewSweepHint = (inputViewSweepHintNull) ? (this.mboundView28.getResources().getString(R.string.hint_scan_prefix)) : (inputViewSweepHint);
        }
        // Worked cases: loaded false hides both containers; loaded true with forceSwipe false
        // shows only mboundView1; both true show only mboundView23.
        if ((dirtyFlags & 0x18280L) != 0) {

                // read !inputView.loaded || inputView.forceSwipe
                inputViewLoadedNotInputViewLoadedForceSwipe = inputViewLoadedNotInputViewLoaded || inputViewForceSwipe;
                // read inputView.loaded && inputView.forceSwipe
                inputViewLoadedForceSwipe = inputViewLoaded && inputViewForceSwipe;
            if((dirtyFlags & 0x18280L) != 0) {
                if(inputViewLoadedNotInputViewLoadedForceSwipe) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x18280L) != 0) {
                if(inputViewLoadedForceSwipe) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
                // read (!inputView.loaded || inputView.forceSwipe) ? View.GONE : View.VISIBLE
                inputViewLoadedNotInputViewLoadedForceSwipeViewGONEViewVISIBLE = ((inputViewLoadedNotInputViewLoadedForceSwipe) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (inputView.loaded && inputView.forceSwipe) ? View.VISIBLE : View.GONE
                inputViewLoadedForceSwipeViewVISIBLEViewGONE = ((inputViewLoadedForceSwipe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // batch finished
        }

        // Both container visibilities are written together, so they always reflect the same pair
        // of loaded and forceSwipe values.
        if ((dirtyFlags & 0x18280L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(inputViewLoadedNotInputViewLoadedForceSwipeViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(inputViewLoadedForceSwipeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. The stubs read mInputView at click time,
        // so they keep working after the model is replaced. The text watchers installed here carry
        // the inverse listeners that copy typed text back into the model.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.btn0.setOnClickListener(mCallback40);
            this.btn1.setOnClickListener(mCallback29);
            this.btn2.setOnClickListener(mCallback30);
            this.btn3.setOnClickListener(mCallback31);
            this.btn4.setOnClickListener(mCallback32);
            this.btn5.setOnClickListener(mCallback33);
            this.btn6.setOnClickListener(mCallback34);
            this.btn7.setOnClickListener(mCallback35);
            this.btn8.setOnClickListener(mCallback36);
            this.btn9.setOnClickListener(mCallback37);
            this.btnDel.setOnClickListener(mCallback38);
            this.btnDel.setOnLongClickListener(mCallback39);
            this.btnDone.setOnClickListener(mCallback42);
            this.btnDoneLarge.setOnClickListener(mCallback43);
            this.btnPoint.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInput2androidTextAttrChanged);
        }
        // setAlpha is called only when the build SDK is 11 or higher, the level where
        // View.setAlpha exists. etInput's text is written in either case.
        if ((dirtyFlags & 0x18400L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {

                this.btnDone.setAlpha(inputViewTypeJavaLangStringIsEmptyFloat07FloatDpt);
                this.btnPoint.setAlpha(inputViewTypeJavaLangStringIsEmptyFloat07FloatDpt);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, inputViewType);
        }
        // Applies the pointEnable choice computed earlier to btnDone, btnDoneLarge and btnPoint.
        if ((dirtyFlags & 0x18100L) != 0) {
            // api target 1

            this.btnDone.setVisibility(inputViewPointEnableViewGONEViewVISIBLE);
            this.btnDoneLarge.setVisibility(inputViewPointEnableViewVISIBLEViewGONE);
            this.btnPoint.setVisibility(inputViewPointEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // api target 1

            this.etInput.setHint(inputViewHint);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // api target 1

            this.etInput2.setHint(inputViewHint2);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput2, inputViewType2);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // api target 1

            this.lyFace.setVisibility(inputViewFaceSignEnableViewVISIBLEViewGONE);
        }
        // Click commands are bound for a new model or a full refresh. Both mboundView2 and
        // mboundView24 run closeOnClickCommand, and the root container runs noneClickCommand.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyFace, faceSignOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, noneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, closeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, inputViewSweepHint);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(inputViewShowEditSecViewVISIBLEViewGONE);
        }
        // Shows desc, or clears tvDesc when desc or the model is null.
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, inputViewDesc);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // api target 1

            this.tvDesc.setTextColor(inputViewDescColorfulColorBlue327bColorGray80);
            this.tvDescSwipe.setTextColor(inputViewDescColorfulColorBlue327bColorGray802);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescSwipe, inputViewDescSwipe);
        }
        // The same title value is written to both tvSwipeTitle and tvTitle, so the two always
        // match.
        if ((dirtyFlags & 0x18010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwipeTitle, inputViewTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, inputViewTitle);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.bgVipSignScan, inputViewSweepIcoCardDrawableSwiping_cardDrawableScan_qr_sz);
        }
        // Runs the included layout's pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inputView
        SelfInputView inputView = mInputView;
        // inputView != null
        boolean inputViewJavaLangObjectNull = false;



        // The long-click path ignores sourceId because the delete key owns the only long-click
        // stub. It returns clearValue's result as the consumed flag, or false with no model so the
        // press is not consumed.
        inputViewJavaLangObjectNull = (inputView) != (null);
        if (inputViewJavaLangObjectNull) {


            return inputView.clearValue(callbackArg_0);
        }
        return false;
    }
    /**
     * Maps each source id to the value passed to numOnClickCommand: ids 1 to 9 pass the same
     * digit, 12 passes 0, 10 passes -1, 13 passes 11, and both 14 and 15 pass 10. Any other id, or
     * a null model, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inputView
        SelfInputView inputView = mInputView;
        // inputView != null
        boolean inputViewJavaLangObjectNull = false;


        switch(sourceId) {
            case 2: {
                // inputView.numOnClickCommand(callbackArg_0, 2)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 2);
                }
                break;
            }
            case 4: {
                // inputView.numOnClickCommand(callbackArg_0, 4)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 4);
                }
                break;
            }
            case 6: {
                // inputView.numOnClickCommand(callbackArg_0, 6)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 6);
                }
                break;
            }
            case 8: {
                // inputView.numOnClickCommand(callbackArg_0, 8)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 8);
                }
                break;
            }
            // Source 13 belongs to btnPoint, which sends 11 rather than its source id.
            case 13: {
                // inputView.numOnClickCommand(callbackArg_0, 11)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 11);
                }
                break;
            }
            // Source 10 is the short press of btnDel and sends -1; the long press on the same key
            // calls clearValue instead.
            case 10: {
                // inputView.numOnClickCommand(callbackArg_0, -1)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, -1);
                }
                break;
            }
            case 1: {
                // inputView.numOnClickCommand(callbackArg_0, 1)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                // inputView.numOnClickCommand(callbackArg_0, 3)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // inputView.numOnClickCommand(callbackArg_0, 5)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 5);
                }
                break;
            }
            case 7: {
                // inputView.numOnClickCommand(callbackArg_0, 7)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 7);
                }
                break;
            }
            case 9: {
                // inputView.numOnClickCommand(callbackArg_0, 9)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 9);
                }
                break;
            }
            // btnDone and btnDoneLarge both send 10. Whichever of the two pointEnable makes
            // visible therefore behaves the same.
            case 14: {
                // inputView.numOnClickCommand(callbackArg_0, 10)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            case 15: {
                // inputView.numOnClickCommand(callbackArg_0, 10)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            // Source 12 belongs to btn0. The digit 0 cannot serve as a source id here, so the id
            // is translated back to 0 at this point.
            case 12: {
                // inputView.numOnClickCommand(callbackArg_0, 0)
                // inputView != null
                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {

                    inputView.numOnClickCommand(callbackArg_0, 0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
