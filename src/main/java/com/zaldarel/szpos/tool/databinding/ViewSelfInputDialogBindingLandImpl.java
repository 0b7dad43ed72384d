/*
 * Binds a SelfInputView model to a numeric keypad dialog layout. It copies the model's observable
 * fields into view text, hints, colors, drawables, alpha and visibility, and sends key presses
 * back to the model. Setting the model, or a change in any registered observable, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks match. Text typed into the two edit fields flows
 * back into the model's type and type2 fields through inverse listeners, while each key's listener
 * carries a fixed source id that _internalCallbackOnClick turns into a code for numOnClickCommand.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Implements both callback listener interfaces so that the OnClickListener and OnLongClickListener
 * wrappers built in the constructor can call back into _internalCallbackOnClick and
 * _internalCallbackOnLongClick, each passing the numeric source id it was created with.
 */
public class ViewSelfInputDialogBindingLandImpl extends ViewSelfInputDialogBinding implements com.zaldarel.szpos.tool.generated.callback.OnClickListener.Listener, com.zaldarel.szpos.tool.generated.callback.OnLongClickListener.Listener {

    /**
     * Describes the layouts included into this one; mapBindings uses it to inflate the included
     * layout's binding and store it in the bindings array alongside the plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 32 to match the array length passed to mapBindings in the public constructor, so
        // every slot index used below, from 0 to 31, falls inside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The root at slot 0 includes content_dialog_bg, and that layout's binding object is
        // stored at slot 29, which the private constructor later casts to ContentDialogBgBinding.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {29},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        // Lists views that carry an id but no binding expression, so mapBindings still places them
        // in the array and the superclass can receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.line goes to slot 30 and R.id.line_2 to slot 31; the private constructor passes
        // those two slots to the superclass typed only as View.
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line, 30);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line_2, 31);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Views held only by this class are named after their slot, but not always exactly:
     * mboundView0 holds the included binding from slot 29, while mboundView01 holds the root
     * RelativeLayout from slot 0.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * A ConstraintLayout Group, so the single visibility value written from showEditSec applies to
     * every view the group references in the layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in etInput changes, registered through setTextWatcher in the first
        // full pass. It reads the current text and writes it into inputView.type. If there is no
        // model, or the model's type field is null, the edit is dropped and the model keeps its
        // old value.
        @Override
        public void onChange() {
            // Inverse of inputView.type.get()
            //         is inputView.type.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView
            com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;
            // inputView.type != null
            boolean inputViewTypeJavaLangObjectNull = false;



            // Writing type fires that observable, which marks bit 0x400 and rebinds etInput with
            // the same value; TextViewBindingAdapter.setText leaves a view alone when its text
            // already matches, so the round trip does not loop.
            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewTypeJavaLangObjectNull = (inputView.type) != (null);
                if (inputViewTypeJavaLangObjectNull) {




                    inputView.type.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the etInput listener for the second edit field: text typed into etInput2 is copied
     * into inputView.type2, whose change then marks bit 0x1 and rebinds etInput2 with the same
     * text.
     */
    private androidx.databinding.InverseBindingListener etInput2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputView.type2.get()
            //         is inputView.type2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput2);
            // localize variables for thread safety
            // inputView != null
            boolean inputViewJavaLangObjectNull = false;
            // inputView
            com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;
            // inputView.type2 != null
            boolean inputViewType2JavaLangObjectNull = false;



            inputViewJavaLangObjectNull = (inputView) != (null);
            if (inputViewJavaLangObjectNull) {


                inputViewType2JavaLangObjectNull = (inputView.type2) != (null);
                if (inputViewType2JavaLangObjectNull) {




                    inputView.type2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callback
    @Nullable
    private final android.view.View.OnLongClickListener mCallback11;
    /**
     * One listener per clickable key, each built once in the constructor. The digit in each name
     * is the source id it reports, not the key it serves. For example, mCallback12 is attached to
     * btn0 and mCallback1 to btn1. mCallback11 just above is the only long-click listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 32-slot array using
     * sIncludes and sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ViewSelfInputDialogBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters here. The superclass receives the id'd views first, then the tags
     * are cleared and the included binding is attached. invalidateAll runs only after every
     * listener field exists, because the first pass attaches those listeners to the keys.
     */
    private ViewSelfInputDialogBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable slots this binding can register, matching the local ids 0
        // to 14 used by updateRegistration in executeBindings and switched on in onFieldChange.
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
        // Clearing each tag removes the value mapBindings used to find the bound view, so the view
        // carries no leftover tag once binding is set up.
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
        // Marks the included layout's binding as owned by this one; setLifecycleOwner,
        // invalidateAll, hasPendingBindings and executeBindings below also forward to it
        // explicitly.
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
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.zaldarel.szpos.tool.generated.callback.OnLongClickListener(this, 11);
        // Each wrapper holds this binding and a fixed source id, and on click calls
        // _internalCallbackOnClick with that id. The ids run from 1 to 15, and id 11 belongs to
        // the long-click wrapper above.
        mCallback15 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 15);
        mCallback9 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 13);
        mCallback3 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 12);
        mCallback1 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 14);
        mCallback10 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 10);
        mCallback5 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 8);
        mCallback2 = new com.zaldarel.szpos.tool.generated.callback.OnClickListener(this, 2);
        // Called last, so the first pass sees every listener field already set. It replaces the
        // all-ones starting value of mDirtyFlags with the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Bit 0x10000 is part of every mask tested in executeBindings, so this bit alone forces a full
     * pass, including the one-time listener and text-watcher setup. Assigning the bit rather than
     * OR-ing it drops any pending field bits, which the full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The included binding is invalidated as well, so its own full pass runs when
        // executeBindingsOn reaches it at the end of executeBindings.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local dirty bit is pending or the included binding still has pending
     * work of its own. The flags are read under the same lock used when writing them.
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
     * Accepts only the inputView variable id. Any other id returns false, so the caller knows the
     * value was not applied. A value of the wrong type throws ClassCastException from the cast.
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
     * Replacing the model marks bit 0x8000, which every mask includes, so each view is rebound
     * from the new model and each observable is registered again against it. Passing null clears
     * the model: the next pass binds defaults such as null text and hints, and the
     * loaded-dependent panels become GONE.
     */
    @Override
    public void setInputView(@Nullable com.zaldarel.szpos.widget.SelfInputView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged lets anything observing this binding learn that inputView was
        // replaced, separately from the rebind requested next.
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included binding, so both bindings update under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local id given to updateRegistration in executeBindings. For example,
     * title is registered as 4, so a change arrives as case 4 and sets bit 0x10. A true result
     * tells the base class a rebind is needed; unknown ids return false.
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
     * Each onChange method below sets the one dirty bit for its slot, which is 1 shifted left by
     * the local id: id 0 gives 0x1, id 10 gives 0x400 and id 14 gives 0x4000. Only BR._all counts,
     * the id ObservableField and ObservableBoolean report when set; any other id is ignored.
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
    private boolean onChangeInputViewShowEditSec(androidx.databinding.ObservableBoolean InputViewShowEditSec, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewFaceSignEnable(androidx.databinding.ObservableBoolean InputViewFaceSignEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputViewSweepIcoCard(androidx.databinding.ObservableBoolean InputViewSweepIcoCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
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
     * The loaded bit 0x80 sits in mask 0x18280 together with forceSwipe's 0x200, so a change in
     * either one recomputes both panel visibilities.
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
     * forceSwipe's bit 0x200 is never tested on its own; it reaches the views only through mask
     * 0x18280, which reruns the loaded block and then reads forceSwipe again.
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
     * Runs in two phases. It first reads each dirty model value, registering every observable
     * under its local id. It then writes only the views whose masks match. Every mask is one field
     * bit plus 0x8000 and 0x10000, so a new model or invalidateAll reruns every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block in this pass works against the same
        // object even if setInputView runs during the pass.
        com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;
        androidx.databinding.ObservableField<java.lang.String> inputViewType2 = null;
        java.lang.String inputViewType2Get = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewNoneClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand inputViewFaceSignOnClickCommand = null;
        androidx.databinding.ObservableBoolean inputViewShowEditSec = null;
        boolean inputViewShowEditSecGet = false;
        int inputViewShowEditSecViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean inputViewFaceSignEnable = null;
        boolean inputViewFaceSignEnableGet = false;
        int inputViewFaceSignEnableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean inputViewSweepIcoCard = null;
        boolean inputViewSweepIcoCardGet = false;
        android.graphics.drawable.Drawable inputViewSweepIcoCardBgVipSignScanAndroidDrawableSwipingCardBgVipSignScanAndroidDrawableScanQrSz = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewTitle = null;
        java.lang.String inputViewTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint = null;
        java.lang.String inputViewHintGet = null;
        androidx.databinding.ObservableBoolean inputViewDescColorful = null;
        boolean inputViewDescColorfulGet = false;
        int inputViewDescColorfulTvDescSwipeAndroidColorBlue327bTvDescSwipeAndroidColorGray80 = 0;
        int inputViewDescColorfulTvDescAndroidColorBlue327bTvDescAndroidColorGray80 = 0;
        androidx.databinding.ObservableBoolean inputViewLoaded = null;
        boolean inputViewLoadedGet = false;
        boolean notInputViewLoadedGet = false;
        androidx.databinding.ObservableBoolean inputViewPointEnable = null;
        boolean inputViewPointEnableGet = false;
        int inputViewPointEnableViewVISIBLEViewGONE = 0;
        int inputViewPointEnableViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> inputViewType = null;
        java.lang.String inputViewTypeGet = null;
        boolean inputViewTypeInputViewTypeEmpty = false;
        float inputViewTypeInputViewTypeEmpty07f1f = 0;
        androidx.databinding.ObservableField<java.lang.String> inputViewSweepHint = null;
        java.lang.String inputViewSweepHintGet = null;
        boolean inputViewSweepHintGetJavaLangObjectNull = false;
        java.lang.String inputViewSweepHintGetJavaLangObjectNullMboundView28AndroidStringHintScanPrefixInputViewSweepHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewHint2 = null;
        java.lang.String inputViewHint2Get = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewDescSwipe = null;
        java.lang.String inputViewDescSwipeGet = null;
        androidx.databinding.ObservableField<java.lang.String> inputViewDesc = null;
        java.lang.String inputViewDescGet = null;
        androidx.databinding.ObservableBoolean inputViewForceSwipe = null;
        boolean inputViewForceSwipeGet = false;
        boolean notInputViewLoadedGetBooleanTrueInputViewForceSwipeGet = false;
        boolean inputViewLoadedGetInputViewForceSwipeGetBooleanFalse = false;
        int notInputViewLoadedGetBooleanTrueInputViewForceSwipeGetViewGONEViewVISIBLE = 0;
        int inputViewLoadedGetInputViewForceSwipeGetBooleanFalseViewVISIBLEViewGONE = 0;

        // 0x1ffff covers bits 0 to 16: the fifteen field bits, 0x8000 and 0x10000. Higher bits are
        // only ever set on the local copy, to record which branch each condition took.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Example: 0x18001 is 0x10000 plus 0x8000 plus 0x1, so this block runs on
            // invalidateAll, on a new model, or when type2 changes. updateRegistration is called
            // even with null, so the previous observable stops being watched when the model goes
            // away.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (inputView != null) {
                        // read inputView.type2
                        inputViewType2 = inputView.type2;
                    }
                    updateRegistration(0, inputViewType2);


                    if (inputViewType2 != null) {
                        // read inputView.type2.get()
                        inputViewType2Get = inputViewType2.get();
                    }
            }
            // These three command fields are not observable, so they are read only when the model
            // is replaced or everything is invalidated; reassigning them on the same model has no
            // effect until one of those happens.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (inputView != null) {
                        // read inputView.noneClickCommand
                        inputViewNoneClickCommand = inputView.noneClickCommand;
                        // read inputView.closeOnClickCommand
                        inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
                        // read inputView.faceSignOnClickCommand
                        inputViewFaceSignOnClickCommand = inputView.faceSignOnClickCommand;
                    }
            }
            // showEditSec shows or removes every view in the Group mboundView7. GONE rather than
            // INVISIBLE, so hidden views take no space; with no model the group is GONE.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (inputView != null) {
                        // read inputView.showEditSec
                        inputViewShowEditSec = inputView.showEditSec;
                    }
                    updateRegistration(1, inputViewShowEditSec);


                    if (inputViewShowEditSec != null) {
                        // read inputView.showEditSec.get()
                        inputViewShowEditSecGet = inputViewShowEditSec.get();
                    }
                // Branch bits like these are added only to the local copy, because mDirtyFlags was
                // cleared at the start of the pass.
                if((dirtyFlags & 0x18002L) != 0) {
                    if(inputViewShowEditSecGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read inputView.showEditSec.get() ? View.VISIBLE : View.GONE
                    inputViewShowEditSecViewVISIBLEViewGONE = ((inputViewShowEditSecGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // faceSignEnable shows or removes lyFace, which also receives faceSignOnClickCommand;
            // with no model, lyFace is GONE.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (inputView != null) {
                        // read inputView.faceSignEnable
                        inputViewFaceSignEnable = inputView.faceSignEnable;
                    }
                    updateRegistration(2, inputViewFaceSignEnable);


                    if (inputViewFaceSignEnable != null) {
                        // read inputView.faceSignEnable.get()
                        inputViewFaceSignEnableGet = inputViewFaceSignEnable.get();
                    }
                if((dirtyFlags & 0x18004L) != 0) {
                    if(inputViewFaceSignEnableGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read inputView.faceSignEnable.get() ? View.VISIBLE : View.GONE
                    inputViewFaceSignEnableViewVISIBLEViewGONE = ((inputViewFaceSignEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // sweepIcoCard chooses between the swiping_card and scan_qr_sz drawables for
            // bgVipSignScan. Each is loaded through AppCompatResources using the image view's own
            // context; false, including no model, gives scan_qr_sz.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (inputView != null) {
                        // read inputView.sweepIcoCard
                        inputViewSweepIcoCard = inputView.sweepIcoCard;
                    }
                    updateRegistration(3, inputViewSweepIcoCard);


                    if (inputViewSweepIcoCard != null) {
                        // read inputView.sweepIcoCard.get()
                        inputViewSweepIcoCardGet = inputViewSweepIcoCard.get();
                    }
                if((dirtyFlags & 0x18008L) != 0) {
                    if(inputViewSweepIcoCardGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read inputView.sweepIcoCard.get() ? @drawable/swiping_card : @drawable/scan_qr_sz
                    inputViewSweepIcoCardBgVipSignScanAndroidDrawableSwipingCardBgVipSignScanAndroidDrawableScanQrSz = ((inputViewSweepIcoCardGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(bgVipSignScan.getContext(), com.zaldarel.szpos.tool.R.drawable.swiping_card)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(bgVipSignScan.getContext(), com.zaldarel.szpos.tool.R.drawable.scan_qr_sz)));
            }
            // The title value is written to two views later in the pass, so one change in this
            // block updates both.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (inputView != null) {
                        // read inputView.title
                        inputViewTitle = inputView.title;
                    }
                    updateRegistration(4, inputViewTitle);


                    if (inputViewTitle != null) {
                        // read inputView.title.get()
                        inputViewTitleGet = inputViewTitle.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint
                        inputViewHint = inputView.hint;
                    }
                    updateRegistration(5, inputViewHint);


                    if (inputViewHint != null) {
                        // read inputView.hint.get()
                        inputViewHintGet = inputViewHint.get();
                    }
            }
            // descColorful picks one color for both tvDesc and tvDescSwipe, either blue_327b when
            // true or gray_80 otherwise. Each color is resolved against its own view.
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (inputView != null) {
                        // read inputView.descColorful
                        inputViewDescColorful = inputView.descColorful;
                    }
                    updateRegistration(6, inputViewDescColorful);


                    if (inputViewDescColorful != null) {
                        // read inputView.descColorful.get()
                        inputViewDescColorfulGet = inputViewDescColorful.get();
                    }
                if((dirtyFlags & 0x18040L) != 0) {
                    if(inputViewDescColorfulGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read inputView.descColorful.get() ? @color/blue_327b : @color/gray_80
                    inputViewDescColorfulTvDescSwipeAndroidColorBlue327bTvDescSwipeAndroidColorGray80 = ((inputViewDescColorfulGet) ? (getColorFromResource(tvDescSwipe, com.zaldarel.szpos.tool.R.color.blue_327b)) : (getColorFromResource(tvDescSwipe, com.zaldarel.szpos.tool.R.color.gray_80)));
                    // read inputView.descColorful.get() ? @color/blue_327b : @color/gray_80
                    inputViewDescColorfulTvDescAndroidColorBlue327bTvDescAndroidColorGray80 = ((inputViewDescColorfulGet) ? (getColorFromResource(tvDesc, com.zaldarel.szpos.tool.R.color.blue_327b)) : (getColorFromResource(tvDesc, com.zaldarel.szpos.tool.R.color.gray_80)));
            }
            // Branch bits from this block decide whether forceSwipe is read below. 0x40000000
            // means loaded is true and 0x8000000 means its negation is false, and both fall inside
            // the 0x48000000 test, so forceSwipe is read only in that case.
            if ((dirtyFlags & 0x18280L) != 0) {

                    if (inputView != null) {
                        // read inputView.loaded
                        inputViewLoaded = inputView.loaded;
                    }
                    updateRegistration(7, inputViewLoaded);


                    if (inputViewLoaded != null) {
                        // read inputView.loaded.get()
                        inputViewLoadedGet = inputViewLoaded.get();
                    }
                if((dirtyFlags & 0x18280L) != 0) {
                    if(inputViewLoadedGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read !inputView.loaded.get()
                    notInputViewLoadedGet = !inputViewLoadedGet;
                if((dirtyFlags & 0x18280L) != 0) {
                    if(notInputViewLoadedGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // pointEnable drives two opposite visibilities. True hides btnDone and shows
            // btnDoneLarge and btnPoint; false, including no model, does the reverse.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (inputView != null) {
                        // read inputView.pointEnable
                        inputViewPointEnable = inputView.pointEnable;
                    }
                    updateRegistration(8, inputViewPointEnable);


                    if (inputViewPointEnable != null) {
                        // read inputView.pointEnable.get()
                        inputViewPointEnableGet = inputViewPointEnable.get();
                    }
                if((dirtyFlags & 0x18100L) != 0) {
                    if(inputViewPointEnableGet) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read inputView.pointEnable.get() ? View.VISIBLE : View.GONE
                    inputViewPointEnableViewVISIBLEViewGONE = ((inputViewPointEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read inputView.pointEnable.get() ? View.GONE : View.VISIBLE
                    inputViewPointEnableViewGONEViewVISIBLE = ((inputViewPointEnableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // An empty or null type makes btnDone and btnPoint 0.7 opaque instead of 1.0. For
            // example, type "" gives 0.7 and "12" gives 1.0. The same value is also written into
            // etInput.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (inputView != null) {
                        // read inputView.type
                        inputViewType = inputView.type;
                    }
                    updateRegistration(10, inputViewType);


                    if (inputViewType != null) {
                        // read inputView.type.get()
                        inputViewTypeGet = inputViewType.get();
                    }


                    // read TextUtils.isEmpty(inputView.type.get())
                    inputViewTypeInputViewTypeEmpty = android.text.TextUtils.isEmpty(inputViewTypeGet);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(inputViewTypeInputViewTypeEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(inputView.type.get()) ? 0.7f : 1.0f
                    inputViewTypeInputViewTypeEmpty07f1f = ((inputViewTypeInputViewTypeEmpty) ? (0.7f) : (1.0f));
            }
            // Only the null check is done here. The shown text is chosen after the forceSwipe
            // step, under the same mask 0x18800.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (inputView != null) {
                        // read inputView.sweepHint
                        inputViewSweepHint = inputView.sweepHint;
                    }
                    updateRegistration(11, inputViewSweepHint);


                    if (inputViewSweepHint != null) {
                        // read inputView.sweepHint.get()
                        inputViewSweepHintGet = inputViewSweepHint.get();
                    }


                    // read (inputView.sweepHint.get()) == (null)
                    inputViewSweepHintGetJavaLangObjectNull = (inputViewSweepHintGet) == (null);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(inputViewSweepHintGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (inputView != null) {
                        // read inputView.hint2
                        inputViewHint2 = inputView.hint2;
                    }
                    updateRegistration(12, inputViewHint2);


                    if (inputViewHint2 != null) {
                        // read inputView.hint2.get()
                        inputViewHint2Get = inputViewHint2.get();
                    }
            }
            // Mask 0x1a000 is 0x10000 plus 0x8000 plus descSwipe's 0x2000. Likewise, 0x1c000 below
            // adds desc's 0x4000, and 0x19000 above adds hint2's 0x1000.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (inputView != null) {
                        // read inputView.descSwipe
                        inputViewDescSwipe = inputView.descSwipe;
                    }
                    updateRegistration(13, inputViewDescSwipe);


                    if (inputViewDescSwipe != null) {
                        // read inputView.descSwipe.get()
                        inputViewDescSwipeGet = inputViewDescSwipe.get();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (inputView != null) {
                        // read inputView.desc
                        inputViewDesc = inputView.desc;
                    }
                    updateRegistration(14, inputViewDesc);


                    if (inputViewDesc != null) {
                        // read inputView.desc.get()
                        inputViewDescGet = inputViewDesc.get();
                    }
            }
        }
        // forceSwipe is only read while inputView.loaded.get() is true
        if ((dirtyFlags & 0x48000000L) != 0) {

                if (inputView != null) {
                    // read inputView.forceSwipe
                    inputViewForceSwipe = inputView.forceSwipe;
                }
                // When loaded is false this block is skipped and forceSwipeGet stays false. That
                // does no harm, because neither visibility formula below reads forceSwipe in that
                // case.
                updateRegistration(9, inputViewForceSwipe);


                if (inputViewForceSwipe != null) {
                    // read inputView.forceSwipe.get()
                    inputViewForceSwipeGet = inputViewForceSwipe.get();
                }
        }

        // A null sweepHint shows the hint_scan_prefix string on mboundView28. An empty string is
        // not null and is shown as it is, so the label goes blank.
        if ((dirtyFlags & 0x18800L) != 0) {

                // read (inputView.sweepHint.get()) == (null) ? @string/hint_scan_prefix : inputView.sweepHint.get()
                inputViewSweepHintGetJavaLangObjectNullMboundView28AndroidStringHintScanPrefixInputViewSweepHintGet = ((inputViewSweepHintGetJavaLangObjectNull) ? (mboundView28.getResources().getString(com.zaldarel.szpos.tool.R.string.hint_scan_prefix)) : (inputViewSweepHintGet));
        }
        // Worked cases. With loaded false, mboundView1 and mboundView23 are both GONE. With loaded
        // true and forceSwipe true, mboundView1 is GONE and mboundView23 is VISIBLE. With loaded
        // true and forceSwipe false, mboundView1 is VISIBLE and mboundView23 is GONE. At most one
        // of the two is ever visible.
        if ((dirtyFlags & 0x18280L) != 0) {

                // read !inputView.loaded.get() ? true : inputView.forceSwipe.get()
                notInputViewLoadedGetBooleanTrueInputViewForceSwipeGet = ((notInputViewLoadedGet) ? (true) : (inputViewForceSwipeGet));
                // read inputView.loaded.get() ? inputView.forceSwipe.get() : false
                inputViewLoadedGetInputViewForceSwipeGetBooleanFalse = ((inputViewLoadedGet) ? (inputViewForceSwipeGet) : (false));
            if((dirtyFlags & 0x18280L) != 0) {
                if(notInputViewLoadedGetBooleanTrueInputViewForceSwipeGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x18280L) != 0) {
                if(inputViewLoadedGetInputViewForceSwipeGetBooleanFalse) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }


                // read (!inputView.loaded.get() ? true : inputView.forceSwipe.get()) ? View.GONE : View.VISIBLE
                notInputViewLoadedGetBooleanTrueInputViewForceSwipeGetViewGONEViewVISIBLE = ((notInputViewLoadedGetBooleanTrueInputViewForceSwipeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (inputView.loaded.get() ? inputView.forceSwipe.get() : false) ? View.VISIBLE : View.GONE
                inputViewLoadedGetInputViewForceSwipeGetBooleanFalseViewVISIBLEViewGONE = ((inputViewLoadedGetInputViewForceSwipeGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x18280L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(notInputViewLoadedGetBooleanTrueInputViewForceSwipeGetViewGONEViewVISIBLE);
            this.mboundView23.setVisibility(inputViewLoadedGetInputViewForceSwipeGetBooleanFalseViewVISIBLEViewGONE);
        }
        // setAlpha exists only from API 11, hence the build check; the text of etInput is set on
        // every SDK level.
        if ((dirtyFlags & 0x18400L) != 0) {
            // api target 1

            if(getBuildSdkInt() >= 11) {

                this.btnDone.setAlpha(inputViewTypeInputViewTypeEmpty07f1f);
                this.btnPoint.setAlpha(inputViewTypeInputViewTypeEmpty07f1f);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, inputViewTypeGet);
        }
        // btnDone and btnDoneLarge are given opposite visibilities here, so exactly one done
        // button shows at any time.
        if ((dirtyFlags & 0x18100L) != 0) {
            // api target 1

            this.btnDone.setVisibility(inputViewPointEnableViewGONEViewVISIBLE);
            this.btnDoneLarge.setVisibility(inputViewPointEnableViewVISIBLEViewGONE);
            this.btnPoint.setVisibility(inputViewPointEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // api target 1

            this.tvDesc.setTextColor(inputViewDescColorfulTvDescAndroidColorBlue327bTvDescAndroidColorGray80);
            this.tvDescSwipe.setTextColor(inputViewDescColorfulTvDescSwipeAndroidColorBlue327bTvDescSwipeAndroidColorGray80);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // api target 1

            this.mboundView7.setVisibility(inputViewShowEditSecViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // api target 1

            this.lyFace.setVisibility(inputViewFaceSignEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgVipSignScan, inputViewSweepIcoCardBgVipSignScanAndroidDrawableSwipingCardBgVipSignScanAndroidDrawableScanQrSz);
        }
        // The same title string is shown in both tvSwipeTitle and tvTitle; a null title clears
        // both.
        if ((dirtyFlags & 0x18010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwipeTitle, inputViewTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, inputViewTitleGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescSwipe, inputViewDescSwipeGet);
        }
        // hint feeds etInput, and hint2 below feeds etInput2; with no model both hints are
        // cleared.
        if ((dirtyFlags & 0x18020L) != 0) {
            // api target 1

            this.etInput.setHint(inputViewHintGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // api target 1

            this.etInput2.setHint(inputViewHint2Get);
        }
        // Commands are attached only when the model is replaced or on invalidateAll.
        // closeOnClickCommand is bound to both mboundView2 and mboundView24, and noneClickCommand
        // to the root RelativeLayout.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyFace, inputViewFaceSignOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, inputViewCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, inputViewCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, inputViewDescGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, inputViewSweepHintGetJavaLangObjectNullMboundView28AndroidStringHintScanPrefixInputViewSweepHintGet);
        }
        // Key listeners and text watchers are attached only on the invalidate-all bit, normally
        // once after construction. They hold this binding rather than the model and read
        // mInputView at click time, so a new model needs no re-attach.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            this.btn0.setOnClickListener(mCallback12);
            this.btn1.setOnClickListener(mCallback1);
            this.btn2.setOnClickListener(mCallback2);
            this.btn3.setOnClickListener(mCallback3);
            this.btn4.setOnClickListener(mCallback4);
            this.btn5.setOnClickListener(mCallback5);
            this.btn6.setOnClickListener(mCallback6);
            this.btn7.setOnClickListener(mCallback7);
            this.btn8.setOnClickListener(mCallback8);
            this.btn9.setOnClickListener(mCallback9);
            this.btnDel.setOnClickListener(mCallback10);
            this.btnDel.setOnLongClickListener(mCallback11);
            this.btnDone.setOnClickListener(mCallback14);
            this.btnDoneLarge.setOnClickListener(mCallback15);
            this.btnPoint.setOnClickListener(mCallback13);
            // Only the change listener is passed; the three null hooks add no other behavior. This
            // watcher is what carries text typed in etInput back into inputView.type.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInput2androidTextAttrChanged);
        }
        // type2 is written into etInput2 whenever it changes or the model is replaced, which also
        // completes the round trip started by etInput2's inverse listener.
        if ((dirtyFlags & 0x18001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput2, inputViewType2Get);
        }
        // batch finished
        executeBindingsOn(mboundView0);
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // inputView != null
        boolean inputViewJavaLangObjectNull = false;
        // inputView
        com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;
        // inputView.clearValue(callbackArg_0)
        boolean inputViewClearValueCallbackArg_0 = false;



        // Only btnDel has a long-click listener, so sourceId is not checked. The result of
        // clearValue is returned as the consumed flag. With no model the method returns false,
        // reporting the long press as not consumed.
        inputViewJavaLangObjectNull = (inputView) != (null);
        if (inputViewJavaLangObjectNull) {

            inputViewClearValueCallbackArg_0 = inputView.clearValue(callbackArg_0);
        }
        return inputViewClearValueCallbackArg_0;
    }
    /**
     * Maps each source id to a key code for numOnClickCommand. Ids 1 to 9 pass the same digit, id
     * 12 (btn0) passes 0, id 13 passes 11, ids 14 and 15 both pass 10, and id 10 passes -1. The
     * model is read at click time, and with no model a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reached from btnDoneLarge. The large and small done buttons share code 10, and
            // pointEnable decides which one is visible.
            case 15: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // btnDoneLarge sends the same code as btnDone
                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            // Reached from btn9 through mCallback9; for digit keys 1 to 9 the key code matches the
            // source id.
            case 9: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 9);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 6);
                }
                break;
            }
            // btnPoint is visible only while pointEnable is true, and its alpha drops to 0.7 while
            // type is empty; a tap still reaches the model either way.
            case 13: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // btnPoint
                    inputView.numOnClickCommand(callbackArg_0, 11);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 7);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 4);
                }
                break;
            }
            // btn0's source id is 12, not 0, so its code 0 is written here rather than following
            // the id as the other digits do.
            case 12: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 1);
                }
                break;
            }
            // Reached from btnDone, which is visible only while pointEnable is false; it sends the
            // same code as btnDoneLarge.
            case 14: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // btnDone
                    inputView.numOnClickCommand(callbackArg_0, 10);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    // btnDel
                    inputView.numOnClickCommand(callbackArg_0, -1);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 5);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 8);
                }
                break;
            }
            // Reached from btn2 through mCallback2; as with the other digit keys, the code passed
            // equals the source id.
            case 2: {
                // localize variables for thread safety
                // inputView != null
                boolean inputViewJavaLangObjectNull = false;
                // inputView
                com.zaldarel.szpos.widget.SelfInputView inputView = mInputView;



                inputViewJavaLangObjectNull = (inputView) != (null);
                if (inputViewJavaLangObjectNull) {


                    inputView.numOnClickCommand(callbackArg_0, 2);
                }
                break;
            }
        }
    }

    /* Flags */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* End of flags */
}
