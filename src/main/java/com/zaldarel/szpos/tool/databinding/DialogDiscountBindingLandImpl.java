/*
 * Keeps the views of a discount dialog layout in step with a DiscountDialog object and an
 * original-price text, and writes user edits back into the dialog. Setting either variable, a
 * change in any of thirteen observed dialog fields, or invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Two included layouts, a dialog background and a toast, are child bindings.
 * They are invalidated, given the lifecycle owner and executed together with this one. Inverse
 * listeners, installed on a full rebind, copy the two radio buttons' checked states and the three
 * input texts back into the dialog's fields.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.dialog.DiscountDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

/**
 * Layout of mDirtyFlags: bits 0x1 to 0x1000 follow local field ids 0 to 12 (0x1 tabRightChecked,
 * 0x2 title, 0x4 isSingleProduct, 0x8 bgAlpha, 0x10 tipMsg, 0x20 inputValue1, 0x40 inputPos, 0x80
 * inputValue2, 0x100 showTab, 0x200 feeTipStr, 0x400 tabLeftChecked, 0x800 keyTips, 0x1000
 * inputValue3). 0x2000 is orgPrice, 0x4000 is dialog, and 0x8000 is a full invalidate. Bits above
 * 0xffff are only set inside executeBindings, to record which branch a condition took during that
 * pass.
 */
public class DialogDiscountBindingLandImpl extends DialogDiscountBinding  {

    /**
     * The layout maps into 24 slots. The root at slot 0 hosts the content_dialog_bg include, whose
     * binding lands in slot 20. The view at slot 4 hosts the toast_my include, whose binding lands
     * in slot 21.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {20},
            new int[] {R.layout.content_dialog_bg});
        sIncludes.setIncludes(4, 
            new String[] {"toast_my"},
            new int[] {21},
            new int[] {R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by binding tag and fill slots 22 and 23,
        // which go straight to the superclass constructor.
        sViewsWithIds.put(R.id.ly_keypad, 22);
        sViewsWithIds.put(R.id.num_keypad, 23);
    }
    // views
    private final ContentDialogBgBinding mboundView0;
    /**
     * Each field's numeric suffix is its slot in the bindings array. mboundView01 is the root at
     * slot 0. mboundView0 and mboundView4 instead hold the child bindings from slots 20 and 21.
     */
    private final RelativeLayout mboundView01;
    private final RelativeLayout mboundView1;
    /**
     * Hidden while tabRightChecked is true and shown otherwise.
     */
    private final RelativeLayout mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView17;
    private final TextView mboundView18;
    /**
     * mboundView2 shows dialog.title and mboundView3 shows dialog.keyTips; both take the theme
     * text color on a full rebind.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * Child binding of the toast include; it receives dialog.tipMsg as its text and is told to
     * draw no background.
     */
    private final ToastMyBinding mboundView4;
    /**
     * mboundView6 is the left tab bound two-way to tabLeftChecked; mboundView7 is the right tab
     * bound two-way to tabRightChecked.
     */
    private final AppCompatRadioButton mboundView6;
    private final AppCompatRadioButton mboundView7;
    /**
     * Shows the orgPrice variable, with null turned into an empty string.
     */
    private final TextView mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The view tree is walked once here to fill all 24 slots, and the private constructor then
     * casts each slot into a field.
     */
    public DialogDiscountBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogDiscountBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots this binding can watch, matching localFieldId 0 to
        // 12 in onFieldChange. Superclass view fields given null here stay null in this binding.
        super(bindingComponent, root, 13
            , (RelativeLayout) bindings[4]
            , null
            , (RelativeLayout) bindings[22]
            , null
            , null
            , (RadioGroup) bindings[5]
            , (NumKeyPadEnterView) bindings[23]
            , null
            , null
            , null
            , null
            , (ActionEditTextView) bindings[13]
            , (ActionEditTextView) bindings[19]
            , (ActionEditTextView) bindings[16]
            , null
            , (TextView) bindings[8]
            );
        // The tag each bound view carried for the mapping step is cleared once the view is held in
        // a field.
        this.contentLayout.setTag(null);
        this.lyTypeTab.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[20];
        // Registers the included background binding as a child so it shares this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ToastMyBinding) bindings[21];
        setContainedBinding(this.mboundView4);
        this.mboundView6 = (AppCompatRadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatRadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvInput1.setTag(null);
        this.tvInput2.setTag(null);
        this.tvInput3.setTag(null);
        this.tvLine1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because invalidateAll touches mboundView0 and mboundView4, which must already
        // be assigned. This schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8000 rather than OR-ing it loses nothing. Every update mask in
        // executeBindings (0xa000, 0xdfff, 0xc001, 0xd000 and the rest) contains 0x8000, so a full
        // invalidate reruns every block.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The children are invalidated as well, so their views are refreshed when
        // executeBindingsOn runs them at the end of this binding's pass.
        mboundView0.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.orgPrice == variableId) {
            setOrgPrice((CharSequence) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((DiscountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrgPrice(CharSequence orgPrice) {
        // The value is stored before the flag is set so the next executeBindings reads it. Bit
        // 0x2000 only reaches the mboundView9 text, through mask 0xa000.
        this.mOrgPrice = orgPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.orgPrice);
        super.requestRebind();
    }
    @Override
    public void setDialog(DiscountDialog dialog) {
        // Bit 0x4000 is in every dialog mask, so all dialog-derived blocks rerun. Each
        // updateRegistration call then moves its watch to the new dialog's field objects. With a
        // null dialog every read falls back to false, null or 0.
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTabRightChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogIsSingleProduct((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDialogInputValue1((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogInputPos((ObservableInt) object, fieldId);
            case 7 :
                return onChangeDialogInputValue2((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialogShowTab((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogFeeTipStr((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeDialogTabLeftChecked((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDialogKeyTips((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeDialogInputValue3((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is accepted; any other fieldId returns false and schedules nothing. The bit set
     * is 1 shifted left by the local field id, here 0x1. Returning true lets the caller request a
     * rebind.
     */
    private boolean onChangeDialogTabRightChecked(ObservableBoolean dialogTabRightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(ObservableField<String> dialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of mask 0xc604, so a change here recomputes the tvLine1 text rather than any
     * view of its own.
     */
    private boolean onChangeDialogIsSingleProduct(ObservableBoolean dialogIsSingleProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(ObservableFloat dialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> dialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue1(ObservableField<String> dialogInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the backgrounds of all three inputs together, because focus moves between
     * them.
     */
    private boolean onChangeDialogInputPos(ObservableInt dialogInputPos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue2(ObservableField<String> dialogInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTab(ObservableBoolean dialogShowTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in mask 0xc604, which decides both whether feeTipStr itself is shown and
     * whether the fallback label is needed.
     */
    private boolean onChangeDialogFeeTipStr(ObservableField<String> dialogFeeTipStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the left tab block and, through mask 0xc604, also the tvLine1 text, which
     * can depend on this flag.
     */
    private boolean onChangeDialogTabLeftChecked(ObservableBoolean dialogTabLeftChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogKeyTips(ObservableField<String> dialogKeyTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue3(ObservableField<String> dialogInputValue3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        CharSequence orgPrice = mOrgPrice;
        DiscountDialog dialog = mDialog;
        // These locals keep their defaults when their block is skipped. Each view write below is
        // guarded by the same mask as the block that computes its value.
        int textColor = 0;
        GradientDrawable dialogContentBG = null;
        int textHint = 0;
        Drawable dialogTitleBG = null;
        boolean orgPriceIsNull = false;
        boolean dialogTabRightChecked = false;
        int mboundView10Visibility = 0;
        Drawable mboundView7Background = null;
        String dialogTitle = null;
        float dialogBgAlpha = 0;
        String dialogTipMsg = null;
        String dialogInputValue1 = null;
        Drawable tvInput1Background = null;
        Drawable tvInput2Background = null;
        Drawable tvInput3Background = null;
        String dialogInputValue2 = null;
        int lyTypeTabVisibility = 0;
        String dialogFeeTipStr = null;
        boolean dialogFeeTipStrIsNull = false;
        ObservableBoolean dialogTabLeftCheckedField = null;
        boolean dialogTabLeftChecked = false;
        Drawable mboundView6Background = null;
        String dialogKeyTips = null;
        String dialogInputValue3 = null;
        boolean dialogIsSingleProduct = false;
        int positiveBtnTxtColor = 0;
        int mboundView7TextColor = 0;
        String tvLine1Text = null;
        String tvLine1Value = null;

        // Theme values are read only on a full invalidate. A later theme switch reaches these
        // views only after invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read theme colors and backgrounds
            textColor = ThemeMode.textColor();
            dialogContentBG = ThemeMode.getDialogContentBG();
            textHint = ThemeMode.getTextHint();
            dialogTitleBG = ThemeMode.getDialogTitleBG();
        }
        // Mask 0xa000 means orgPrice changed or a full invalidate. The branch bits set below are
        // not read again in this method.
        if ((dirtyFlags & 0xa000L) != 0) {
            // read orgPrice == null
            orgPriceIsNull = orgPrice == null;
            dirtyFlags |= orgPriceIsNull ? 0x200000000L : 0x100000000L;
        }
        // Mask 0xdfff covers every dialog field, the dialog variable and a full invalidate: every
        // low bit except orgPrice alone.
        if ((dirtyFlags & 0xdfffL) != 0) {

            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean dialogTabRightCheckedField = null;
                if (dialog != null) {
                    // read dialog.tabRightChecked
                    dialogTabRightCheckedField = dialog.tabRightChecked;
                }
                // Keeps slot 0 watching whichever object dialog.tabRightChecked currently is;
                // passing null leaves the slot watching nothing.
                updateRegistration(0, dialogTabRightCheckedField);
                if (dialogTabRightCheckedField != null) {
                    dialogTabRightChecked = dialogTabRightCheckedField.get();
                }
                // Of these branch bits, only 0x80000000 is used later, to read the positive button
                // color at the point where the right tab is checked.
                if (dialogTabRightChecked) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x8000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L | 0x40000000L;
                }
                // read dialog.tabRightChecked ? View.GONE : View.VISIBLE
                mboundView10Visibility = dialogTabRightChecked ? View.GONE : View.VISIBLE;
                // read dialog.tabRightChecked ? @drawable/bg_gender_right_selected : @drawable/bg_gender_right
                mboundView7Background = AppCompatResources.getDrawable(mboundView7.getContext(),
                        dialogTabRightChecked ? R.drawable.bg_gender_right_selected : R.drawable.bg_gender_right);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<String> dialogTitleField = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitleField = dialog.title;
                }
                updateRegistration(1, dialogTitleField);
                if (dialogTitleField != null) {
                    dialogTitle = dialogTitleField.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableFloat dialogBgAlphaField = null;
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlphaField = dialog.bgAlpha;
                }
                updateRegistration(3, dialogBgAlphaField);
                if (dialogBgAlphaField != null) {
                    dialogBgAlpha = dialogBgAlphaField.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> dialogTipMsgField = null;
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsgField = dialog.tipMsg;
                }
                updateRegistration(4, dialogTipMsgField);
                if (dialogTipMsgField != null) {
                    dialogTipMsg = dialogTipMsgField.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> dialogInputValue1Field = null;
                if (dialog != null) {
                    // read dialog.inputValue1
                    dialogInputValue1Field = dialog.inputValue1;
                }
                updateRegistration(5, dialogInputValue1Field);
                if (dialogInputValue1Field != null) {
                    dialogInputValue1 = dialogInputValue1Field.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableInt dialogInputPosField = null;
                if (dialog != null) {
                    // read dialog.inputPos
                    dialogInputPosField = dialog.inputPos;
                }
                // A null dialog or field leaves the position at 0, which marks the first input as
                // focused.
                updateRegistration(6, dialogInputPosField);
                int dialogInputPos = 0;
                if (dialogInputPosField != null) {
                    dialogInputPos = dialogInputPosField.get();
                }
                // read ThemeMode.getEditBGFocus(dialog.inputPos == n)
                tvInput3Background = ThemeMode.getEditBGFocus(dialogInputPos == 2);
                tvInput2Background = ThemeMode.getEditBGFocus(dialogInputPos == 1);
                tvInput1Background = ThemeMode.getEditBGFocus(dialogInputPos == 0);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> dialogInputValue2Field = null;
                if (dialog != null) {
                    // read dialog.inputValue2
                    dialogInputValue2Field = dialog.inputValue2;
                }
                updateRegistration(7, dialogInputValue2Field);
                if (dialogInputValue2Field != null) {
                    dialogInputValue2 = dialogInputValue2Field.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableBoolean dialogShowTabField = null;
                if (dialog != null) {
                    // read dialog.showTab
                    dialogShowTabField = dialog.showTab;
                }
                updateRegistration(8, dialogShowTabField);
                boolean dialogShowTab = false;
                if (dialogShowTabField != null) {
                    dialogShowTab = dialogShowTabField.get();
                }
                // These branch bits are not read again; only the visibility value matters.
                dirtyFlags |= dialogShowTab ? 0x2000000L : 0x1000000L;
                // read dialog.showTab ? View.VISIBLE : View.GONE
                lyTypeTabVisibility = dialogShowTab ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc604 joins feeTipStr (0x200), isSingleProduct (0x4) and tabLeftChecked
            // (0x400), since the tvLine1 text can depend on all three.
            if ((dirtyFlags & 0xc604L) != 0) {
                ObservableField<String> dialogFeeTipStrField = null;
                if (dialog != null) {
                    // read dialog.feeTipStr
                    dialogFeeTipStrField = dialog.feeTipStr;
                }
                updateRegistration(9, dialogFeeTipStrField);
                if (dialogFeeTipStrField != null) {
                    dialogFeeTipStr = dialogFeeTipStrField.get();
                }
                // A null feeTipStr sets 0x800000, which pulls in isSingleProduct to choose a
                // fallback label. The 0x400000 bit for the non-null case is not read later.
                dialogFeeTipStrIsNull = dialogFeeTipStr == null;
                if (dialogFeeTipStrIsNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // dialogTabLeftCheckedField is declared outside this block because the single-product
            // path below may need to read the same field again.
            if ((dirtyFlags & 0xc400L) != 0) {
                if (dialog != null) {
                    // read dialog.tabLeftChecked
                    dialogTabLeftCheckedField = dialog.tabLeftChecked;
                }
                updateRegistration(10, dialogTabLeftCheckedField);
                if (dialogTabLeftCheckedField != null) {
                    dialogTabLeftChecked = dialogTabLeftCheckedField.get();
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= dialogTabLeftChecked ? 0x20000L : 0x10000L;
                }
                // Only 0x800000000 is used later, to read the positive color for a checked left
                // tab; the other bits set here are not read again.
                if (dialogTabLeftChecked) {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L;
                }
                // read dialog.tabLeftChecked ? @drawable/bg_gender_left_selected : @drawable/bg_gender_left
                mboundView6Background = AppCompatResources.getDrawable(mboundView6.getContext(),
                        dialogTabLeftChecked ? R.drawable.bg_gender_left_selected : R.drawable.bg_gender_left);
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> dialogKeyTipsField = null;
                if (dialog != null) {
                    // read dialog.keyTips
                    dialogKeyTipsField = dialog.keyTips;
                }
                updateRegistration(11, dialogKeyTipsField);
                if (dialogKeyTipsField != null) {
                    dialogKeyTips = dialogKeyTipsField.get();
                }
            }
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> dialogInputValue3Field = null;
                if (dialog != null) {
                    // read dialog.inputValue3
                    dialogInputValue3Field = dialog.inputValue3;
                }
                updateRegistration(12, dialogInputValue3Field);
                if (dialogInputValue3Field != null) {
                    dialogInputValue3 = dialogInputValue3Field.get();
                }
            }
        }
        // isSingleProduct is only needed when feeTipStr is null
        if ((dirtyFlags & 0x800000L) != 0) {
            // Reached only when feeTipStr is null, so isSingleProduct is read just when the
            // fallback label is needed.
            ObservableBoolean dialogIsSingleProductField = null;
            if (dialog != null) {
                // read dialog.isSingleProduct
                dialogIsSingleProductField = dialog.isSingleProduct;
            }
            updateRegistration(2, dialogIsSingleProductField);
            if (dialogIsSingleProductField != null) {
                dialogIsSingleProduct = dialogIsSingleProductField.get();
            }
            // 0x80000 marks the single-product case, whose label also depends on the left tab.
            // 0x40000 is not read later.
            if (dialogIsSingleProduct) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }
        // A null orgPrice is shown as an empty string. When orgPrice is not being bound this pass,
        // the value is dropped, because mboundView9 is only written under 0xa000.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (orgPriceIsNull) {
                orgPrice = "";
            }
        } else {
            orgPrice = null;
        }
        // The positive color is fetched only when the right tab is checked, since the unchecked
        // case uses gray_99.
        if ((dirtyFlags & 0x80000000L) != 0) {
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // read dialog.tabRightChecked ? positiveBtnTxtColor : @color/gray_99
            mboundView7TextColor = dialogTabRightChecked ? positiveBtnTxtColor : getColorFromResource(mboundView7, R.color.gray_99);
        }
        // tabLeftChecked is read again here because the 0xc400 block may not have run. If only
        // isSingleProduct changed, flags hold 0x4. The 0xc604 block runs, a null feeTipStr sets
        // 0x800000, and a true isSingleProduct sets 0x80000, while 0xc400 was never matched.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (dialog != null) {
                // read dialog.tabLeftChecked
                dialogTabLeftCheckedField = dialog.tabLeftChecked;
            }
            updateRegistration(10, dialogTabLeftCheckedField);
            if (dialogTabLeftCheckedField != null) {
                dialogTabLeftChecked = dialogTabLeftCheckedField.get();
            }
            dirtyFlags |= dialogTabLeftChecked ? 0x20000L : 0x10000L;
            // Branch bits are set again here so a left-tab pass whose read happened only in this
            // block still fetches the positive color at 635.
            if ((dirtyFlags & 0xc400L) != 0) {
                if (dialogTabLeftChecked) {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x800000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x400000000L;
                }
            }
            // read dialog.tabLeftChecked ? @string/tip_now_price : @string/plu_sub_total
            tvLine1Text = tvLine1.getResources().getString(dialogTabLeftChecked ? R.string.tip_now_price : R.string.plu_sub_total);
        }
        // In the multi-product case the label becomes receivable_amount. When feeTipStr is
        // non-null, no label is needed and it is cleared.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (!dialogIsSingleProduct) {
                tvLine1Text = tvLine1.getResources().getString(R.string.receivable_amount);
            }
        } else {
            tvLine1Text = null;
        }
        // For example, feeTipStr "x" shows "x". A null feeTipStr with a single product and the
        // left tab unchecked shows the plu_sub_total string.
        if ((dirtyFlags & 0xc604L) != 0) {
            // read dialog.feeTipStr == null ? tvLine1Text : dialog.feeTipStr
            tvLine1Value = dialogFeeTipStrIsNull ? tvLine1Text : dialogFeeTipStr;
        }
        // Set only when the left tab is checked, so the left button can use the positive color;
        // this may overwrite a value already read for the right tab.
        if ((dirtyFlags & 0x800000000L) != 0) {
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // positiveBtnTxtColor doubles as the left tab's final text color. An unchecked left tab
        // replaces it with gray_99, and a pass without the left tab block leaves it 0 and unused.
        if ((dirtyFlags & 0xc400L) != 0) {
            // read dialog.tabLeftChecked ? positiveBtnTxtColor : @color/gray_99
            if (!dialogTabLeftChecked) {
                positiveBtnTxtColor = getColorFromResource(mboundView6, R.color.gray_99);
            }
        } else {
            positiveBtnTxtColor = 0;
        }
        // Only a full invalidate applies theme colors and backgrounds and installs the inverse
        // listeners that carry user input back into the dialog.
        if ((dirtyFlags & 0x8000L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBG);
            this.mboundView11.setTextColor(textColor);
            this.mboundView12.setTextColor(textColor);
            this.mboundView14.setTextColor(textColor);
            this.mboundView15.setTextColor(textColor);
            this.mboundView17.setTextColor(textColor);
            this.mboundView18.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            // The toast child is always told to draw without a background in this layout.
            this.mboundView4.setNoBg(true);
            // No plain checked listener is attached, only the inverse listener that writes back
            // into the dialog's tab flags.
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, null, mboundView6androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, null, mboundView7androidCheckedAttrChanged);
            this.mboundView9.setTextColor(textColor);
            this.tvInput1.setTextColor(textColor);
            this.tvInput1.setHintTextColor(textHint);
            // Only the after-change inverse listener is supplied, so every text edit in tvInput1
            // is copied into dialog.inputValue1.
            TextViewBindingAdapter.setTextWatcher(this.tvInput1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInput1androidTextAttrChanged);
            this.tvInput2.setTextColor(textColor);
            this.tvInput2.setHintTextColor(textHint);
            TextViewBindingAdapter.setTextWatcher(this.tvInput2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInput2androidTextAttrChanged);
            this.tvInput3.setTextColor(textColor);
            this.tvInput3.setHintTextColor(textHint);
            TextViewBindingAdapter.setTextWatcher(this.tvInput3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInput3androidTextAttrChanged);
            this.tvLine1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.lyTypeTab.setVisibility(lyTypeTabVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // The background alpha goes to the included background binding rather than to a view
            // of this layout.
            this.mboundView0.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.mboundView10.setVisibility(mboundView10Visibility);
            ViewBindingAdapter.setBackground(this.mboundView7, mboundView7Background);
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, dialogTabRightChecked);
            this.mboundView7.setTextColor(mboundView7TextColor);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, dialogTitle);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dialogKeyTips);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The tip message is handed to the toast child, which applies it when
            // executeBindingsOn runs it below.
            this.mboundView4.setText(dialogTipMsg);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Background);
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, dialogTabLeftChecked);
            this.mboundView6.setTextColor(positiveBtnTxtColor);
        }
        // mboundView9 is written only when orgPrice changed or on a full invalidate, matching the
        // block that prepared orgPrice.
        if ((dirtyFlags & 0xa000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, orgPrice);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            ViewBindingAdapter.setBackground(this.tvInput1, tvInput1Background);
            ViewBindingAdapter.setBackground(this.tvInput2, tvInput2Background);
            ViewBindingAdapter.setBackground(this.tvInput3, tvInput3Background);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.tvInput1, dialogInputValue1);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.tvInput2, dialogInputValue2);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            TextViewBindingAdapter.setText(this.tvInput3, dialogInputValue3);
        }
        if ((dirtyFlags & 0xc604L) != 0) {

            // tvLine1 is written whenever any of the three inputs behind its text changed.
            TextViewBindingAdapter.setText(this.tvLine1, tvLine1Value);
        }
        // The children run after this binding's own writes, so values just passed to them
        // (bgAlpha, tipMsg, setNoBg) are applied in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView4);
    }
    // callback impls
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        // When the user toggles the left tab, its checked state is written into
        // dialog.tabLeftChecked. That field's change calls onFieldChange with slot 10 and triggers
        // a rebind of the left tab and tvLine1. Nothing happens if the dialog or its field is
        // null.
        @Override
        public void onChange() {
            // Inverse of Dialog.tabLeftChecked
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            DiscountDialog dialog = mDialog;
            // dialog.tabLeftChecked
            ObservableBoolean dialogTabLeftChecked = null;
            // dialog.tabLeftChecked != null
            boolean dialogTabLeftCheckedJavaLangObjectNull = false;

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
     * Mirrors the left tab for the right one: the checked state goes into dialog.tabRightChecked,
     * which is watched in slot 0. A null dialog or field is skipped.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Dialog.tabRightChecked
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // dialog.tabRightChecked
            ObservableBoolean dialogTabRightChecked = null;
            // dialog.tabRightChecked != null
            boolean dialogTabRightCheckedJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            DiscountDialog dialog = mDialog;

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
     * Copies the current text of tvInput1, as a String, into dialog.inputValue1. The resulting
     * change comes back through slot 5 and rebinds the text.
     */
    private InverseBindingListener tvInput1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Dialog.inputValue1
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput1);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            DiscountDialog dialog = mDialog;
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;
            // dialog.inputValue1
            ObservableField<String> dialogInputValue1 = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {

                    dialogInputValue1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for tvInput2 into dialog.inputValue2, watched in slot 7.
     */
    private InverseBindingListener tvInput2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Dialog.inputValue2
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput2);
            // localize variables for thread safety
            // dialog
            DiscountDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue2 != null
            boolean dialogInputValue2JavaLangObjectNull = false;
            // dialog.inputValue2
            ObservableField<String> dialogInputValue2 = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue2 = dialog.inputValue2;

                dialogInputValue2JavaLangObjectNull = (dialogInputValue2) != (null);
                if (dialogInputValue2JavaLangObjectNull) {

                    dialogInputValue2.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for tvInput3 into dialog.inputValue3, watched in slot 12 and rebound under
     * mask 0xd000.
     */
    private InverseBindingListener tvInput3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Dialog.inputValue3
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvInput3);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue3
            ObservableField<String> dialogInputValue3 = null;
            // dialog
            DiscountDialog dialog = mDialog;
            // dialog.inputValue3 != null
            boolean dialogInputValue3JavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogInputValue3 = dialog.inputValue3;

                dialogInputValue3JavaLangObjectNull = (dialogInputValue3) != (null);
                if (dialogInputValue3JavaLangObjectNull) {

                    dialogInputValue3.set(callbackArg_0);
                }
            }
        }
    };
}
