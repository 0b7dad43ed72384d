/*
 * Binds one landscape pay-record row to an OriPaidItemViewModel and an odd-position flag. The row
 * shows the row number, the pay code and name, and the actual, pre-paid and refunded fees, and the
 * item's refundable, refLoading and refundErr observables drive a refund area, a loading bar and a
 * message icon. Setters and observable callbacks only set bits in mDirtyFlags under a lock and
 * then request a rebind. executeBindings later takes and clears those bits, recomputes only the
 * value groups whose bits are set, and writes them to the views. Each observable is re-registered
 * through updateRegistration whenever its group is recomputed, so the listeners follow whichever
 * item is currently set.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

public class ItemViewOriRefCheckboxPayRecordBindingLandImpl extends ItemViewOriRefCheckboxPayRecordBinding  {

    /**
     * Both stay null, so mapBindings collects no included layouts and no extra views by id for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Loading bar for the refund action. It is shown while item.refLoading is true, and tvRef is
     * hidden at the same time.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView10;
    /**
     * Row-number text: the R.string.none resource followed by item.position.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Pay code, the R.string.value_none resource and the pay name, joined into one string.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Negated pre-pay fee. It is shown only when the actual fee and the pre-pay fee differ by
     * MathUtil.eq.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Refund area. It is visible when refundable or refundErr is true, clickable only when
     * refundable is true, and runs item.refundOnClickCommand when clicked.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Message icon. It is visible only when the item is not loading and has refundErr, and runs
     * item.msgOnClickCommand when clicked.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root and fills an 11-slot array. Index 1 becomes lyOriTitle, index 8
     * becomes tvRef, and the other indices become the matching mboundView fields.
     */
    public ItemViewOriRefCheckboxPayRecordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemViewOriRefCheckboxPayRecordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, and matches local field ids 0 to 4 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on each bound view once mapBindings has found it through that tag.
        this.lyOriTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRef.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it in, because every mask tested in executeBindings includes
     * 0x80. The next pass therefore recomputes everything, including the ThemeMode text colour,
     * which no other bit refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit, from a setter, an observable or invalidation, has not yet
     * been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id other than item or oddPos. A value of the wrong type fails
     * at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every item-derived mask, so replacing the item re-reads all its fields
     * and commands and re-registers its observables on the next pass.
     */
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only feeds the lyOriTitle background (mask 0xc0), so changing oddPos leaves all
     * item-derived views untouched.
     */
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Returning true
     * makes the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemRefundable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemRefLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 3 :
                return onChangeItemRefundErr((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id sent when an observable's whole value changes.
     * Any other field id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeItemRefundable(androidx.databinding.ObservableBoolean ItemRefundable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefLoading(androidx.databinding.ObservableBoolean ItemRefLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefundErr(androidx.databinding.ObservableBoolean ItemRefundErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableInt ItemPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads and derives values, recording extra branch bits in the
     * local dirtyFlags copy. The second writes to the views only in blocks whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item and oddPos are copied once, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        BindingCommand itemRefundOnClickCommand = null;
        BindingCommand itemMsgOnClickCommand = null;
        ObservableBoolean itemRefundable = null;
        boolean itemRefundableGetBoolean = false;
        ObservableBoolean itemRefLoading = null;
        boolean itemRefLoadingGetBoolean = false;
        boolean itemRefLoadingGetBooleanNot = false;
        int itemRefLoadingViewVISIBLEViewINVISIBLE = 0;
        int itemRefLoadingViewINVISIBLEViewVISIBLE = 0;
        ObservableField<PayInfoVo> itemEntity = null;
        PayInfoVo itemEntityGet = null;
        BigDecimal itemEntityPrePayFee = null;
        java.lang.String itemEntityPayCode = null;
        BigDecimal itemEntityActualFee = null;
        java.lang.String itemEntityPayName = null;
        BigDecimal itemEntityRefundedFee = null;
        BigDecimal itemEntityPrePayFeeNegate = null;
        java.lang.String itemEntityPayCodeValueNone = null;
        java.lang.String itemEntityPayCodeValueNoneItemEntityPayName = null;
        boolean mathUtilEqItemEntityActualFeeItemEntityPrePayFee = false;
        int mathUtilEqItemEntityActualFeeItemEntityPrePayFeeViewGONEViewVISIBLE = 0;
        java.lang.String formatterFormatFeeItemEntityGetActualFee = null;
        java.lang.String formatterFormatFeeItemEntityGetRefundedFee = null;
        java.lang.String formatterConfigFeeStrItemEntityPrePayFeeNegate = null;
        ObservableInt itemPosition = null;
        int itemPositionGet = 0;
        java.lang.String stringNoneItemPosition = null;
        int themeModeTextColor = 0;
        boolean oddPosSafeUnbox = false;
        ObservableBoolean itemRefundErr = null;
        boolean itemRefundErrGetBoolean = false;
        boolean themeModeDarkMode = false;
        int themeModeDarkModeColor = 0;
        int oddPosColor = 0;
        boolean itemRefundableOrItemRefundErr = false;
        int itemRefundableOrItemRefundErrViewVISIBLEViewINVISIBLE = 0;
        boolean itemRefLoadingNotAndItemRefundErr = false;
        int itemRefLoadingNotAndItemRefundErrViewVISIBLEViewGONE = 0;

        // 0xbf covers bits 0x1 to 0x20 plus 0x80. A change to oddPos alone (0x40) therefore skips
        // every item read.
        if ((dirtyFlags & 0xbfL) != 0) {

            // Commands are re-read only when the item is replaced or everything is invalidated,
            // not when one of its observables fires.
            if ((dirtyFlags & 0xa0L) != 0) {

                if (item != null) {
                    // read item.refundOnClickCommand
                    itemRefundOnClickCommand = item.refundOnClickCommand;
                    // read item.msgOnClickCommand
                    itemMsgOnClickCommand = item.msgOnClickCommand;
                }
            }
            // Mask 0xa9 includes the refundErr bit 0x8, so refundable is re-read when refundErr
            // changes. The refundable || refundErr result further down needs both current values.
            if ((dirtyFlags & 0xa9L) != 0) {

                        if (item != null) {
                            // read item.refundable
                            itemRefundable = item.refundable;
                        }
                        updateRegistration(0, itemRefundable);

                        if (itemRefundable != null) {
                            // read item.refundable.get()
                            itemRefundableGetBoolean = itemRefundable.get();
                        }
                // Records which branch refundable took. Bit 0x400 (not refundable) is tested
                // further down to decide whether refundErr must be read.
                if((dirtyFlags & 0xa9L) != 0) {
                    if(itemRefundableGetBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Mask 0xaa also includes 0x8, because !refLoading && refundErr further down needs the
            // current loading value when only refundErr changed.
            if ((dirtyFlags & 0xaaL) != 0) {

                        if (item != null) {
                            // read item.refLoading
                            itemRefLoading = item.refLoading;
                        }
                        updateRegistration(1, itemRefLoading);

                        if (itemRefLoading != null) {
                            // read item.refLoading.get()
                            itemRefLoadingGetBoolean = itemRefLoading.get();
                        }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(itemRefLoadingGetBoolean) {
                            dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The two values are always opposite. For example, refLoading true gives the
                // loading bar VISIBLE and tvRef INVISIBLE. INVISIBLE rather than GONE keeps each
                // view's space in the layout.
                if((dirtyFlags & 0xa2L) != 0) {
                        // read item.refLoading.get() ? View.INVISIBLE : View.VISIBLE
                        itemRefLoadingViewINVISIBLEViewVISIBLE = ((itemRefLoadingGetBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read item.refLoading.get() ? View.VISIBLE : View.INVISIBLE
                        itemRefLoadingViewVISIBLEViewINVISIBLE = ((itemRefLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                        // read !item.refLoading.get()
                        itemRefLoadingGetBooleanNot = !itemRefLoadingGetBoolean;
                // Bit 0x200000 (not loading) is tested further down, together with 0x400, to
                // decide whether refundErr must be read.
                if((dirtyFlags & 0xaaL) != 0) {
                    if(itemRefLoadingGetBooleanNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // When the entity field or its value is null, every fee and text stays null and is
            // passed as null to MathUtil.eq and the Formatter calls.
            if ((dirtyFlags & 0xa4L) != 0) {

                        if (item != null) {
                            // read item.entity
                            itemEntity = item.entity;
                        }
                        updateRegistration(2, itemEntity);

                        if (itemEntity != null) {
                            // read item.entity.get()
                            itemEntityGet = itemEntity.get();
                        }
                        if (itemEntityGet != null) {
                            // read item.entity.get().getPrePayFee()
                            itemEntityPrePayFee = itemEntityGet.getPrePayFee();
                            // read item.entity.get().getPayCode()
                            itemEntityPayCode = itemEntityGet.getPayCode();
                            // read item.entity.get().getActualFee()
                            itemEntityActualFee = itemEntityGet.getActualFee();
                            // read item.entity.get().getPayName()
                            itemEntityPayName = itemEntityGet.getPayName();
                            // read item.entity.get().getRefundedFee()
                            itemEntityRefundedFee = itemEntityGet.getRefundedFee();
                        }
                        // Negates only a present pre-pay fee, so configFeeStr receives null when
                        // the pre-pay fee is missing. For example, a pre-pay fee of 10.00 is
                        // passed as -10.00.
                        if (itemEntityPrePayFee != null) {
                            // read item.entity.prePayFee.negate()
                            itemEntityPrePayFeeNegate = itemEntityPrePayFee.negate();
                        }
                        // read item.entity.payCode + @string/value_none
                        itemEntityPayCodeValueNone = itemEntityPayCode + (mboundView3.getResources().getString(R.string.value_none));
                        // read MathUtil.eq(item.entity.actualFee, item.entity.prePayFee)
                        mathUtilEqItemEntityActualFeeItemEntityPrePayFee = MathUtil.eq(itemEntityActualFee, itemEntityPrePayFee);
                        // read Formatter.formatFee(item.entity.actualFee)
                        formatterFormatFeeItemEntityGetActualFee = Formatter.formatFee(itemEntityActualFee);
                        // read Formatter.formatFee(item.entity.refundedFee)
                        formatterFormatFeeItemEntityGetRefundedFee = Formatter.formatFee(itemEntityRefundedFee);
                // MathUtil.eq selects mboundView5's visibility. Equal fees give GONE, so the
                // negated pre-pay fee appears only when the amounts differ.
                if((dirtyFlags & 0xa4L) != 0) {
                    if(mathUtilEqItemEntityActualFeeItemEntityPrePayFee) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                        // read Formatter.configFeeStr(item.entity.prePayFee.negate())
                        formatterConfigFeeStrItemEntityPrePayFeeNegate = Formatter.configFeeStr(itemEntityPrePayFeeNegate);
                        // read item.entity.payCode + @string/value_none + item.entity.payName
                        itemEntityPayCodeValueNoneItemEntityPayName = itemEntityPayCodeValueNone + itemEntityPayName;
                        // read MathUtil.eq(item.entity.actualFee, item.entity.prePayFee) ? View.GONE : View.VISIBLE
                        mathUtilEqItemEntityActualFeeItemEntityPrePayFeeViewGONEViewVISIBLE = ((mathUtilEqItemEntityActualFeeItemEntityPrePayFee) ? (View.GONE) : (View.VISIBLE));
            }
            // Example: position.get() == 3 gives the R.string.none text followed by "3". A null
            // position field reads as 0.
            if ((dirtyFlags & 0xb0L) != 0) {

                        if (item != null) {
                            // read item.position
                            itemPosition = item.position;
                        }
                        updateRegistration(4, itemPosition);

                        if (itemPosition != null) {
                            // read item.position.get()
                            itemPositionGet = itemPosition.get();
                        }
                        // read @string/none + item.position.get()
                        stringNoneItemPosition = mboundView2.getResources().getString(R.string.none) + itemPositionGet;
            }
        }
        // ThemeMode.textColor() is read only on full invalidation. A theme change therefore
        // reaches these text colours only through invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
        }
        // safeUnbox turns a null oddPos into false, so an unset flag gets the theme-dependent
        // background.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read oddPos
                oddPosSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(oddPos);
            if((dirtyFlags & 0xc0L) != 0) {
                if(oddPosSafeUnbox) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // refundErr is read only when refundable is false or the row is not loading. When
        // refundable is true and loading is true, both of its uses short-circuit without it.
        if ((dirtyFlags & 0x200400L) != 0) {

                        if (item != null) {
                            // read item.refundErr
                            itemRefundErr = item.refundErr;
                        }
                        updateRegistration(3, itemRefundErr);

                        if (itemRefundErr != null) {
                            // read item.refundErr.get()
                            itemRefundErrGetBoolean = itemRefundErr.get();
                        }
        }
        // Bit 0x4000 is set only when oddPos is false, so the dark-mode colour is looked up only
        // when the background actually uses it.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read ThemeMode.darkMode()
                themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x4000L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read ThemeMode.darkMode() ? @color/blue_1d2a3b : @color/white_f6
                themeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(lyOriTitle, R.color.blue_1d2a3b)) : (getColorFromResource(lyOriTitle, R.color.white_f6)));
        }
        // Example: refundable false and refundErr true give VISIBLE, which keeps the refund area
        // shown for a failed refund. Both false give INVISIBLE.
        if ((dirtyFlags & 0xa9L) != 0) {

                // read item.refundable.get() || item.refundErr.get()
                itemRefundableOrItemRefundErr = ((itemRefundableGetBoolean) ? (true) : (itemRefundErrGetBoolean));
            if((dirtyFlags & 0xa9L) != 0) {
                if(itemRefundableOrItemRefundErr) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read (item.refundable.get() || item.refundErr.get()) ? View.VISIBLE : View.INVISIBLE
                itemRefundableOrItemRefundErrViewVISIBLEViewINVISIBLE = ((itemRefundableOrItemRefundErr) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // oddPos true gives R.color.none. Otherwise the colour comes from the dark-mode branch:
        // blue_1d2a3b in dark mode, white_f6 in light mode.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read oddPos ? @color/none : (ThemeMode.darkMode() ? @color/blue_1d2a3b : @color/white_f6)
                oddPosColor = ((oddPosSafeUnbox) ? (getColorFromResource(lyOriTitle, R.color.none)) : (themeModeDarkModeColor));
        }
        // Example: not loading and refundErr true give the message icon VISIBLE. Loading, or no
        // error, gives GONE, which removes the icon from the layout.
        if ((dirtyFlags & 0xaaL) != 0) {

                // read !item.refLoading.get() && item.refundErr.get()
                itemRefLoadingNotAndItemRefundErr = ((itemRefLoadingGetBooleanNot) ? (itemRefundErrGetBoolean) : (false));
            if((dirtyFlags & 0xaaL) != 0) {
                if(itemRefLoadingNotAndItemRefundErr) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (!item.refLoading.get() && item.refundErr.get()) ? View.VISIBLE : View.GONE
                itemRefLoadingNotAndItemRefundErrViewVISIBLEViewGONE = ((itemRefLoadingNotAndItemRefundErr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here on, values computed above are written only to views whose mask bits are set in
        // the local copy.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapter.setBackground(this.lyOriTitle, Converters.convertColorToDrawable(oddPosColor));
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView10.setVisibility(itemRefLoadingViewVISIBLEViewINVISIBLE);
            this.tvRef.setVisibility(itemRefLoadingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, stringNoneItemPosition);
        }
        // The text colours and the setRoundByteRes call on mboundView5 are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setTextColor(themeModeTextColor);
            this.mboundView3.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView5, true, null);
            this.mboundView6.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, itemEntityPayCodeValueNoneItemEntityPayName);
            TextViewBindingAdapter.setText(this.mboundView4, formatterFormatFeeItemEntityGetActualFee);
            TextViewBindingAdapter.setText(this.mboundView5, formatterConfigFeeStrItemEntityPrePayFeeNegate);
            this.mboundView5.setVisibility(mathUtilEqItemEntityActualFeeItemEntityPrePayFeeViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView6, formatterFormatFeeItemEntityGetRefundedFee);
        }
        // Clickability follows refundable alone. A row shown only because of refundErr is visible
        // but not clickable.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView7.setClickable(itemRefundableGetBoolean);
        }
        if ((dirtyFlags & 0xa9L) != 0) {

            this.mboundView7.setVisibility(itemRefundableOrItemRefundErrViewVISIBLEViewINVISIBLE);
        }
        // Both click commands are rebound only when the item is replaced or everything is
        // invalidated, matching the mask under which they were read.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, itemRefundOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, itemMsgOnClickCommand, false);
        }
        // Uses mask 0xaa, the same bits that recomputed !refLoading && refundErr, so the icon
        // updates when loading or the error state changes.
        if ((dirtyFlags & 0xaaL) != 0) {

            this.mboundView9.setVisibility(itemRefLoadingNotAndItemRefundErrViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
