/*
 * Binds a discount dialog layout to a DiscountDialog object and an original-price text, and keeps
 * the views and the dialog's observable fields in step in both directions. Setters and observable
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, then recomputes and applies only the view properties whose bits are set. Each
 * pass re-subscribes the dialog's observables through updateRegistration, so the slot number used
 * there must match the case number in onFieldChange. Edits in the three inputs and the two radio
 * buttons flow back into the dialog through inverse listeners, and an included toast layout is
 * invalidated, given the lifecycle owner and executed along with this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.dialog.DiscountDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Dirty bits 0x1 to 0x800 are the twelve dialog observables, in the order of the onFieldChange
 * cases. 0x1000 is orgPrice, 0x2000 is dialog and 0x4000 means everything. Each section in
 * executeBindings tests its own bit ORed with 0x2000 and 0x4000 (0x5000 for orgPrice), so
 * replacing the dialog or invalidating refreshes every view the dialog drives.
 */
public class DialogDiscountBindingPortImpl extends DialogDiscountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirty binding slots. Indices 0 to 22 are tagged views of the layout, 23 holds
        // the toast_pda binding included under the root view (group 0), and 24 to 29 are views
        // found by id. The constructor casts bindings[i] by exactly these indices, so the layout
        // and these numbers must change together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {23},
            new int[] {com.zaldarel.szpos.tool.R.layout.toast_pda});
        // These id-only views carry no binding expression; the constructor passes them to the
        // superclass as plain view references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_tool_bar, 24);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.lyPluInfo, 25);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.line, 26);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tip1, 27);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tip2, 28);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tip3, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastPdaBinding mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatRadioButton mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x4000; every read and write of it in this class happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // listeners
    private androidx.databinding.InverseBindingListener mInput1TextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1.get()
            //         is dialog.inputValue1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput1);
            // localize variables for thread safety
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;
            // dialog.inputValue1
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue1 = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.DiscountDialog dialog = mDialog;



            // mDialog is read into a local once, so a setDialog call from another thread cannot
            // swap the object between this null check and the write below.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {




                    dialogInputValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the tvInput1 listener, from tvInput2 into dialog.inputValue2, with the same
     * silent drop when the dialog or field is null.
     */
    private androidx.databinding.InverseBindingListener mInput2TextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue2.get()
            //         is dialog.inputValue2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput2);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.DiscountDialog dialog = mDialog;
            // dialog.inputValue2 != null
            boolean dialogInputValue2JavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue2
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue2 = null;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue2 = dialog.inputValue2;

                dialogInputValue2JavaLangObjectNull = (dialogInputValue2) != (null);
                if (dialogInputValue2JavaLangObjectNull) {




                    dialogInputValue2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path again, from tvInput3 into dialog.inputValue3.
     */
    private androidx.databinding.InverseBindingListener mInput3TextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue3.get()
            //         is dialog.inputValue3.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInput3);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.DiscountDialog dialog = mDialog;
            // dialog.inputValue3 != null
            boolean dialogInputValue3JavaLangObjectNull = false;
            // dialog.inputValue3
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue3 = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue3 = dialog.inputValue3;

                dialogInputValue3JavaLangObjectNull = (dialogInputValue3) != (null);
                if (dialogInputValue3JavaLangObjectNull) {




                    dialogInputValue3.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Runs when the left radio button's checked state changes and writes it into
     * dialog.tabLeftChecked. The rebind that follows recomputes the left tab's background, text
     * colour and tvLabel text. CompoundButtonBindingAdapter.setChecked leaves the button alone
     * when the state already matches, so the round trip ends there.
     */
    private androidx.databinding.InverseBindingListener mLeftTabCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.tabLeftChecked
            //         is dialog.tabLeftChecked = callbackArg_0
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.DiscountDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.tabLeftChecked != null
            boolean dialogTabLeftCheckedJavaLangObjectNull = false;
            // dialog.tabLeftChecked
            androidx.databinding.ObservableBoolean dialogTabLeftChecked = null;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogTabLeftChecked = dialog.tabLeftChecked;

                dialogTabLeftCheckedJavaLangObjectNull = (dialogTabLeftChecked) != (null);
                if (dialogTabLeftCheckedJavaLangObjectNull) {




                    dialogTabLeftChecked.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirror of the left-tab listener for mboundView5 and dialog.tabRightChecked; its rebind also
     * toggles mboundView15's visibility.
     */
    private androidx.databinding.InverseBindingListener mRightTabCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.tabRightChecked
            //         is dialog.tabRightChecked = callbackArg_0
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.DiscountDialog dialog = mDialog;
            // dialog.tabRightChecked
            androidx.databinding.ObservableBoolean dialogTabRightChecked = null;
            // dialog.tabRightChecked != null
            boolean dialogTabRightCheckedJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogTabRightChecked = dialog.tabRightChecked;

                dialogTabRightCheckedJavaLangObjectNull = (dialogTabRightChecked) != (null);
                if (dialogTabRightCheckedJavaLangObjectNull) {




                    dialogTabRightChecked.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 30-slot array guided by sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by index.
     */
    public DialogDiscountBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private DialogDiscountBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching updateRegistration indices 0 to 11 and
        // the onFieldChange cases. The null arguments leave those superclass view fields empty for
        // this layout.
        super(bindingComponent, root, 12
            , null
            , (android.view.View) bindings[26]
            , null
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RadioGroup) bindings[3]
            , null
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[16]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[18]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // setTag(null) clears the binding tag that mapBindings matched on each view.
        this.lyTypeTab.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (com.zaldarel.szpos.tool.databinding.ToastPdaBinding) bindings[23];
        // Makes the included toast binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView23);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFeeStr.setTag(null);
        this.tvInput1.setTag(null);
        this.tvInput2.setTag(null);
        this.tvInput3.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLine1.setTag(null);
        // Links the root view back to this binding; invalidateAll then queues the first full pass,
        // which attaches the listeners and fills every view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4000 instead of OR-ing is enough, because every section mask includes
        // 0x4000. It is also the only bit that enables the listener setup in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included toast binding keeps its own flags, so it has to be invalidated separately.
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding still has dirty bits or the included toast binding
        // has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a framework-supplied value by BR id. It returns false for any id other than
        // orgPrice or dialog, so callers can tell the variable does not belong to this layout. A
        // value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.orgPrice == variableId) {
            setOrgPrice((java.lang.CharSequence) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.DiscountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrgPrice(@Nullable java.lang.CharSequence OrgPrice) {
        // Only stores the value; the null-to-empty conversion happens later in executeBindings.
        // notifyPropertyChanged informs observers of this binding itself, and requestRebind
        // schedules the pass.
        this.mOrgPrice = OrgPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.orgPrice);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.DiscountDialog Dialog) {
        // A new dialog, or null, sets 0x2000, which is in every dialog section mask, so all twelve
        // observables are re-read and re-registered. With null every slot is unregistered and the
        // views fall back to the defaults in executeBindings, such as false, 0 and null.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toast binding does not inherit the owner, so it is forwarded here.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case casts back to the type registered in that slot, so both places must be renumbered
        // together. Any other id returns false, and the framework then requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTabRightChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogIsSingleProduct((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogInputPos((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDialogInputValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogShowTab((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogFeeTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogPluVO((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
            case 10 :
                return onChangeDialogTabLeftChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDialogInputValue3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report a new value with BR._all, so only that id sets bit 0x1. Returning
     * true makes the framework request a rebind.
     */
    private boolean onChangeDialogTabRightChecked(androidx.databinding.ObservableBoolean Dialog_tabRightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads dialog.title for mboundView1.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialog_title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-runs the section that swaps the visibility of mboundView6 and mboundView9.
     */
    private boolean onChangeDialogIsSingleProduct(androidx.databinding.ObservableBoolean Dialog_isSingleProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text passed to the included toast binding.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_tipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites tvInput1. It also fires right after the view's own edit has gone through
     * mInput1TextListener.
     */
    private boolean onChangeDialogInputValue1(androidx.databinding.ObservableField<java.lang.String> Dialog_inputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recolours all three underline views together, since one inputPos value decides all
     * of them.
     */
    private boolean onChangeDialogInputPos(androidx.databinding.ObservableInt Dialog_inputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rewrites tvInput2.
     */
    private boolean onChangeDialogInputValue2(androidx.databinding.ObservableField<java.lang.String> Dialog_inputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-evaluates lyTypeTab's visibility.
     */
    private boolean onChangeDialogShowTab(androidx.databinding.ObservableBoolean Dialog_showTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes mboundView8's text, including its fallback string.
     */
    private boolean onChangeDialogFeeTipStr(androidx.databinding.ObservableField<java.lang.String> Dialog_feeTipStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 fires only when the pluVO field is set, since only the ObservableField is
     * registered. Changes inside the same PluSkuVO object do not reach this binding.
     */
    private boolean onChangeDialogPluVO(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> Dialog_pluVO, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes the left tab's look and tvLabel's text.
     */
    private boolean onChangeDialogTabLeftChecked(androidx.databinding.ObservableBoolean Dialog_tabLeftChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 rewrites tvInput3.
     */
    private boolean onChangeDialogInputValue3(androidx.databinding.ObservableField<java.lang.String> Dialog_inputValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared in one locked step, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost. The
        // locals below stay at their defaults when the dialog or a field is null; for example,
        // dialogTabRightChecked stays false, so mboundView15 is shown.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field orgPrice
        java.lang.CharSequence orgPrice = mOrgPrice;
        // field dialog
        DiscountDialog dialog = mDialog;
        // field orgPrice == null
        boolean orgPriceNull = false;
        // field dialog.tabRightChecked.get()
        boolean dialogTabRightChecked = false;
        int tabRightCheckedVisibility = 0;
        Drawable tabRightBackground = null;
        int tabRightTextColor = 0;
        BindingCommand sureOnClickCommand = null;
        BindingCommand closeOnClickCommand = null;
        // field dialog.title.get()
        String dialogTitle = null;
        int multiProductVisibility = 0;
        int singleProductVisibility = 0;
        // field dialog.tipMsg.get()
        String dialogTipMsg = null;
        // field dialog.inputValue1.get()
        String dialogInputValue1 = null;
        int inputPos0Color = 0;
        int inputPos1Color = 0;
        int inputPos2Color = 0;
        // field dialog.inputValue2.get()
        String dialogInputValue2 = null;
        int showTabVisibility = 0;
        // field dialog.feeTipStr.get()
        String dialogFeeTipStr = null;
        boolean dialogFeeTipStrNull = false;
        String pluCode = null;
        String pluName = null;
        String barCode = null;
        boolean pluCodeNull = false;
        boolean pluNameNull = false;
        boolean barCodeNull = false;
        // field dialog.tabLeftChecked.get()
        boolean dialogTabLeftChecked = false;
        Drawable tabLeftBackground = null;
        int tabLeftTextColor = 0;
        String tvLabelText = null;
        // field dialog.inputValue3.get()
        String dialogInputValue3 = null;

        // orgPrice is its own variable, so it is handled outside the dialog block under mask
        // 0x5000, which is its bit plus the full-invalidation bit.
        if ((dirtyFlags & 0x5000L) != 0) {
                // read orgPrice == null
                orgPriceNull = (orgPrice) == (null);
            if ((dirtyFlags & 0x5000L) != 0) {
                if (orgPriceNull) {
                        // The high bits ORed in here and in the later branches are written only to
                        // the local copy and record which branch of a conditional was taken.
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // 0x6fff is the union of all dialog-related bits, so the whole block is skipped when only
        // orgPrice changed.
        if ((dirtyFlags & 0x6fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {
                    ObservableBoolean tabRightChecked = null;
                    if (dialog != null) {
                        // read dialog.tabRightChecked
                        tabRightChecked = dialog.tabRightChecked;
                    }
                    // Registers, or moves, the slot-0 listener onto the current object. A null
                    // object removes it, so a null tabRightChecked receives no further updates
                    // until the next registration.
                    updateRegistration(0, tabRightChecked);

                    if (tabRightChecked != null) {
                        // read dialog.tabRightChecked.get()
                        dialogTabRightChecked = tabRightChecked.get();
                    }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (dialogTabRightChecked) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // read dialog.tabRightChecked.get() ? View.GONE : View.VISIBLE
                    tabRightCheckedVisibility = ((dialogTabRightChecked) ? (View.GONE) : (View.VISIBLE));
                    // read dialog.tabRightChecked.get() ? @drawable/bg_gender_right_selected : @drawable/bg_gender_right
                    tabRightBackground = ((dialogTabRightChecked) ? (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.bg_gender_right_selected))
                        : (AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.bg_gender_right)));
                    // read dialog.tabRightChecked.get() ? @color/white : @color/gray_66
                    tabRightTextColor = getColorFromResource(mboundView5, (dialogTabRightChecked) ? (R.color.white) : (R.color.gray_66));
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // dialog is replaced or on a full invalidation. Assigning a new command on the same
            // dialog takes effect only after setDialog or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        sureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        closeOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableField<String> title = null;
                    if (dialog != null) {
                        // read dialog.title
                        title = dialog.title;
                    }
                    updateRegistration(1, title);

                    if (title != null) {
                        // read dialog.title.get()
                        dialogTitle = title.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    ObservableBoolean isSingleProduct = null;
                    boolean dialogIsSingleProduct = false;
                    if (dialog != null) {
                        // read dialog.isSingleProduct
                        isSingleProduct = dialog.isSingleProduct;
                    }
                    updateRegistration(2, isSingleProduct);

                    if (isSingleProduct != null) {
                        // read dialog.isSingleProduct.get()
                        dialogIsSingleProduct = isSingleProduct.get();
                    }
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (dialogIsSingleProduct) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }

                    // read dialog.isSingleProduct.get() ? View.GONE : View.VISIBLE
                    multiProductVisibility = ((dialogIsSingleProduct) ? (View.GONE) : (View.VISIBLE));
                    // read dialog.isSingleProduct.get() ? View.VISIBLE : View.GONE
                    singleProductVisibility = ((dialogIsSingleProduct) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableField<String> tipMsg = null;
                    if (dialog != null) {
                        // read dialog.tipMsg
                        tipMsg = dialog.tipMsg;
                    }
                    updateRegistration(3, tipMsg);

                    if (tipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsg = tipMsg.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    ObservableField<String> inputValue1 = null;
                    if (dialog != null) {
                        // read dialog.inputValue1
                        inputValue1 = dialog.inputValue1;
                    }
                    updateRegistration(4, inputValue1);

                    if (inputValue1 != null) {
                        // read dialog.inputValue1.get()
                        dialogInputValue1 = inputValue1.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    ObservableInt inputPos = null;
                    int dialogInputPos = 0;
                    if (dialog != null) {
                        // read dialog.inputPos
                        inputPos = dialog.inputPos;
                    }
                    updateRegistration(5, inputPos);

                    if (inputPos != null) {
                        // read dialog.inputPos.get()
                        dialogInputPos = inputPos.get();
                    }

                    // Each underline lights up for its own index. inputPos 1 gives green_2bb to
                    // mboundView19 and gray_cc to mboundView17 and mboundView21. A value outside 0
                    // to 2 leaves all three gray, and a null dialog yields 0, which lights
                    // mboundView17.
                    boolean inputPosIs2 = (dialogInputPos) == (2);
                    boolean inputPosIs1 = (dialogInputPos) == (1);
                    boolean inputPosIs0 = (dialogInputPos) == (0);
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (inputPosIs2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (inputPosIs1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6020L) != 0) {
                    if (inputPosIs0) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                    // the underline of the focused input is highlighted
                    inputPos2Color = getColorFromResource(mboundView21, (inputPosIs2) ? (R.color.green_2bb) : (R.color.gray_cc));
                    inputPos1Color = getColorFromResource(mboundView19, (inputPosIs1) ? (R.color.green_2bb) : (R.color.gray_cc));
                    inputPos0Color = getColorFromResource(mboundView17, (inputPosIs0) ? (R.color.green_2bb) : (R.color.gray_cc));
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    ObservableField<String> inputValue2 = null;
                    if (dialog != null) {
                        // read dialog.inputValue2
                        inputValue2 = dialog.inputValue2;
                    }
                    updateRegistration(6, inputValue2);

                    if (inputValue2 != null) {
                        // read dialog.inputValue2.get()
                        dialogInputValue2 = inputValue2.get();
                    }
            }
            // showTab false hides lyTypeTab with GONE, so the tab row takes no space; a null
            // dialog gives the same result.
            if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableBoolean showTab = null;
                    boolean dialogShowTab = false;
                    if (dialog != null) {
                        // read dialog.showTab
                        showTab = dialog.showTab;
                    }
                    updateRegistration(7, showTab);

                    if (showTab != null) {
                        // read dialog.showTab.get()
                        dialogShowTab = showTab.get();
                    }
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (dialogShowTab) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                    // read dialog.showTab.get() ? View.VISIBLE : View.GONE
                    showTabVisibility = ((dialogShowTab) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    ObservableField<String> feeTipStr = null;
                    if (dialog != null) {
                        // read dialog.feeTipStr
                        feeTipStr = dialog.feeTipStr;
                    }
                    updateRegistration(8, feeTipStr);

                    if (feeTipStr != null) {
                        // read dialog.feeTipStr.get()
                        dialogFeeTipStr = feeTipStr.get();
                    }

                    // read dialog.feeTipStr.get() == null
                    dialogFeeTipStrNull = (dialogFeeTipStr) == (null);
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (dialogFeeTipStrNull) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableField<PluSkuVO> dialogPluVO = null;
                    PluSkuVO pluVO = null;
                    if (dialog != null) {
                        // read dialog.pluVO
                        dialogPluVO = dialog.pluVO;
                    }
                    updateRegistration(9, dialogPluVO);

                    if (dialogPluVO != null) {
                        // read dialog.pluVO.get()
                        pluVO = dialogPluVO.get();
                    }

                    // A null pluVO leaves all three strings null, and each null later becomes the
                    // value_none text.
                    if (pluVO != null) {
                        pluCode = pluVO.getPluCode();
                        pluName = pluVO.getPluName();
                        barCode = pluVO.getBarCode();
                    }

                    pluCodeNull = (pluCode) == (null);
                    pluNameNull = (pluName) == (null);
                    barCodeNull = (barCode) == (null);
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (pluCodeNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (pluNameNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (barCodeNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableBoolean tabLeftChecked = null;
                    if (dialog != null) {
                        // read dialog.tabLeftChecked
                        tabLeftChecked = dialog.tabLeftChecked;
                    }
                    updateRegistration(10, tabLeftChecked);

                    if (tabLeftChecked != null) {
                        // read dialog.tabLeftChecked.get()
                        dialogTabLeftChecked = tabLeftChecked.get();
                    }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (dialogTabLeftChecked) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                    // read dialog.tabLeftChecked.get() ? @drawable/bg_gender_left_selected : @drawable/bg_gender_left
                    tabLeftBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                        (dialogTabLeftChecked) ? (R.drawable.bg_gender_left_selected) : (R.drawable.bg_gender_left));
                    // read dialog.tabLeftChecked.get() ? @string/price : @string/subAmount
                    tvLabelText = ((dialogTabLeftChecked) ? (tvLabel.getResources().getString(R.string.price))
                        : (tvLabel.getResources().getString(R.string.subAmount)));
                    // read dialog.tabLeftChecked.get() ? @color/white : @color/gray_66
                    tabLeftTextColor = getColorFromResource(mboundView4, (dialogTabLeftChecked) ? (R.color.white) : (R.color.gray_66));
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    ObservableField<String> inputValue3 = null;
                    if (dialog != null) {
                        // read dialog.inputValue3
                        inputValue3 = dialog.inputValue3;
                    }
                    // Slot 11 is the last registration, matching the highest onFieldChange case.
                    updateRegistration(11, inputValue3);

                    if (inputValue3 != null) {
                        // read dialog.inputValue3.get()
                        dialogInputValue3 = inputValue3.get();
                    }
            }
        }
        // These combined texts are built after the block because they depend on the null flags set
        // inside it.
        String tvLine1Text = null;
        String mboundView13Text = null;
        String mboundView14Text = null;
        // Example: a pluVO whose name is null but whose code and barcode are set gives tvLine1 the
        // cart_tip_plu prefix plus value_none, while the other two lines show their prefix plus
        // the real values.
        if ((dirtyFlags & 0x6200L) != 0) {
            // missing product values are shown as @string/value_none
            if (pluNameNull) {
                pluName = tvLine1.getResources().getString(R.string.value_none);
            }
            if (pluCodeNull) {
                pluCode = mboundView13.getResources().getString(R.string.value_none);
            }
            if (barCodeNull) {
                barCode = mboundView14.getResources().getString(R.string.value_none);
            }
            tvLine1Text = tvLine1.getResources().getString(R.string.cart_tip_plu) + pluName;
            mboundView13Text = mboundView13.getResources().getString(R.string.cart_tip_code) + pluCode;
            mboundView14Text = mboundView14.getResources().getString(R.string.cart_tip_barcode) + barCode;
        }
        java.lang.CharSequence orgPriceText = null;
        // A null orgPrice becomes an empty string, so mboundView7 and tvFeeStr are cleared instead
        // of keeping stale text.
        if ((dirtyFlags & 0x5000L) != 0) {
            // read orgPrice == null ? "" : orgPrice
            orgPriceText = ((orgPriceNull) ? ("") : (orgPrice));
        }
        String feeTipText = null;
        // When feeTipStr is null, mboundView8 falls back to the receivable_amount string; an empty
        // feeTipStr is shown as it is.
        if ((dirtyFlags & 0x6100L) != 0) {
            // read dialog.feeTipStr.get() == null ? @string/receivable_amount : dialog.feeTipStr.get()
            feeTipText = ((dialogFeeTipStrNull) ? (mboundView8.getResources().getString(R.string.receivable_amount)) : (dialogFeeTipStr));
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.lyTypeTab.setVisibility(showTabVisibility);
        }
        // Only a full invalidation carries 0x4000, so the toast flag and the five inverse
        // listeners are set up in the first pass rather than on every change. setDialog does not
        // reattach them, and they read mDialog each time they run.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView23.setNoBg(true);
            CompoundButtonBindingAdapter.setListeners(this.mboundView4, null, mLeftTabCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, mRightTabCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.tvInput1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mInput1TextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvInput2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mInput2TextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvInput3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mInput3TextListener);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Passes tipMsg to the included toast binding; that binding's own pass runs at the end
            // through executeBindingsOn.
            this.mboundView23.setText(dialogTipMsg);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dialogTitle);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, mboundView13Text);
            TextViewBindingAdapter.setText(this.mboundView14, mboundView14Text);
            TextViewBindingAdapter.setText(this.tvLine1, tvLine1Text);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.mboundView15.setVisibility(tabRightCheckedVisibility);
            ViewBindingAdapter.setBackground(this.mboundView5, tabRightBackground);
            // setChecked changes the button only when the state differs, so rebinding the same
            // state does not refire mRightTabCheckedListener.
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, dialogTabRightChecked);
            this.mboundView5.setTextColor(tabRightTextColor);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Converters.convertColorToDrawable wraps each colour int in a ColorDrawable, which
            // becomes the underline view's background.
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(inputPos0Color));
            ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(inputPos1Color));
            ViewBindingAdapter.setBackground(this.mboundView21, Converters.convertColorToDrawable(inputPos2Color));
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The close command goes to the image mboundView2 and the sure command to
            // mboundView22; both are null when no dialog is bound.
            ViewAdapter.onClickCommand(this.mboundView2, closeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView22, sureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, tabLeftBackground);
            // The left tab's state is applied here, after its drawable, with the same
            // skip-if-equal rule as the right tab.
            CompoundButtonBindingAdapter.setChecked(this.mboundView4, dialogTabLeftChecked);
            this.mboundView4.setTextColor(tabLeftTextColor);
            TextViewBindingAdapter.setText(this.tvLabel, tvLabelText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.mboundView6.setVisibility(multiProductVisibility);
            this.mboundView9.setVisibility(singleProductVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // The same original-price text feeds both mboundView7 and tvFeeStr.
            TextViewBindingAdapter.setText(this.mboundView7, orgPriceText);
            TextViewBindingAdapter.setText(this.tvFeeStr, orgPriceText);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, feeTipText);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // After the inverse listener has stored the typed text, this write finds it unchanged
            // and skips it, so the view's text is not replaced while the user types.
            TextViewBindingAdapter.setText(this.tvInput1, dialogInputValue1);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.tvInput2, dialogInputValue2);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.tvInput3, dialogInputValue3);
        }
        // Runs the included toast binding's pending work after its inputs above were set, so its
        // views reflect them in this same pass.
        executeBindingsOn(mboundView23);
    }
}
