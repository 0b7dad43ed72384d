/*
 * Binds one OriPaidItemViewModel row to its views: a position label, pay name and code, actual
 * fee, negated pre-paid fee, refunded fee, a refund area with a loading spinner, an error icon,
 * and a title background chosen by oddPos. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the inputs whose bits are set, and pushes the results to views. Bits 0x1 to 0x10 belong to
 * the item's refundable, refLoading, entity, refundErr and position fields, 0x20 to a new item,
 * 0x40 to oddPos and 0x80 to invalidateAll.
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

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

/**
 * Concrete binding for the row layout; the superclass supplies lyOriTitle (binding index 1) and
 * tvRef (binding index 8).
 */
public class ItemViewOriRefCheckboxPayRecordBindingPortImpl extends ItemViewOriRefCheckboxPayRecordBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone; every view comes from the binding index
     * array.
     */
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
     * Spinner shown in place of tvRef while refLoading is true.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView10;
    /**
     * Shows the position label text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the pay code, a fixed string and the pay name joined together.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the formatted actual fee.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the negated pre-paid fee; hidden when it equals the actual fee.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Shows the formatted refunded fee.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Refund tap area; its visibility, clickability and click command are bound separately.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Error icon; tapping it runs the item's msgOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and returns 11 views in binding-index order, which the
     * private constructor then casts by index.
     */
    public ItemViewOriRefCheckboxPayRecordBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemViewOriRefCheckboxPayRecordBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can watch, matching local ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Each view's tag is cleared after mapping, so later tag lookups on these views do not
        // match the mapping tags.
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
        setRootTag(root);
        // Schedules the first full bind, so views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so older bits are dropped; 0x80 is in every group mask
                // below, so every view still updates, and only this bit reads the theme text
                // color.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit set means executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and changes nothing for any id other than item and oddPos.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((OriPaidItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OriPaidItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x20 appears in every item mask, so a new item forces all of its fields, including
            // the non-observable click commands, to be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            // oddPos only drives the title background, so its bit 0x40 is in the 0xc0 mask alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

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
    private boolean onChangeItemRefundable(androidx.databinding.ObservableBoolean Item_refundable, int fieldId) {
        // Only a change reported with BR._all, meaning the whole value, marks the field dirty; any
        // other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefLoading(androidx.databinding.ObservableBoolean Item_refLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> Item_entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefundErr(androidx.databinding.ObservableBoolean Item_refundErr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableInt Item_position, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OriPaidItemViewModel Item = mItem;
        java.lang.Boolean OddPos = mOddPos;
        boolean itemRefundableGet = false;
        boolean itemRefLoadingGetNot = false;
        java.lang.String prePayFeeNegateStr = null;
        java.lang.String actualFeeStr = null;
        int tvRefVisibility = 0;
        int mboundView10Visibility = 0;
        BindingCommand ItemMsgOnClickCommand = null;
        int mboundView5Visibility = 0;
        java.lang.String payNameText = null;
        java.lang.String positionText = null;
        BindingCommand ItemRefundOnClickCommand = null;
        java.lang.String refundedFeeStr = null;
        // 0xbf covers every item bit and 0x80 but not oddPos, so a call that sets only oddPos
        // skips all item reads.
        if ((dirtyFlags & 0xbfL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only for a new
            // item or a full invalidation.
            if ((dirtyFlags & 0xa0L) != 0) {
                    if (Item != null) {
                        // read item.refundOnClickCommand
                        ItemRefundOnClickCommand = Item.refundOnClickCommand;
                        // read item.msgOnClickCommand
                        ItemMsgOnClickCommand = Item.msgOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xa9L) != 0) {
                    ObservableBoolean ItemRefundable = null;
                    if (Item != null) {
                        // read item.refundable
                        ItemRefundable = Item.refundable;
                    }
                    // Moves listener slot 0 to the current item's observable, dropping the
                    // listener on the previous item's field; passing null leaves the slot empty.
                    updateRegistration(0, ItemRefundable);

                    if (ItemRefundable != null) {
                        // read item.refundable.get()
                        itemRefundableGet = ItemRefundable.get();
                    }
                // 0x800 or 0x400 records the refundable result for this pass; 0x400, meaning not
                // refundable, later decides whether refundErr must be read.
                if((dirtyFlags & 0xa9L) != 0) {
                    if(itemRefundableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xaa also includes refundErr's 0x8 because the not-loading value computed here feeds
            // the error icon condition.
            if ((dirtyFlags & 0xaaL) != 0) {
                    ObservableBoolean ItemRefLoading = null;
                    boolean itemRefLoadingGet = false;
                    if (Item != null) {
                        // read item.refLoading
                        ItemRefLoading = Item.refLoading;
                    }
                    updateRegistration(1, ItemRefLoading);

                    if (ItemRefLoading != null) {
                        // read item.refLoading.get()
                        itemRefLoadingGet = ItemRefLoading.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(itemRefLoadingGet) {
                            dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                    }
                }
                // Example: refLoading true gives tvRef INVISIBLE and the spinner VISIBLE;
                // INVISIBLE keeps tvRef's layout space, so the row does not shift.
                if((dirtyFlags & 0xa2L) != 0) {
                    // read item.refLoading.get() ? View.INVISIBLE : View.VISIBLE
                    tvRefVisibility = (itemRefLoadingGet) ? View.INVISIBLE : View.VISIBLE;
                    // read item.refLoading.get() ? View.VISIBLE : View.INVISIBLE
                    mboundView10Visibility = (itemRefLoadingGet) ? View.VISIBLE : View.INVISIBLE;
                }
                // read !item.refLoading.get()
                itemRefLoadingGetNot = !itemRefLoadingGet;
                // 0x200000, meaning not loading, is the second case in which refundErr is read.
                if((dirtyFlags & 0xaaL) != 0) {
                    if(itemRefLoadingGetNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    ObservableField<PayInfoVo> ItemEntity = null;
                    PayInfoVo itemEntityGet = null;
                    BigDecimal entityPrePayFee = null;
                    java.lang.String entityPayCode = null;
                    BigDecimal entityRefundedFee = null;
                    BigDecimal entityActualFee = null;
                    java.lang.String entityPayName = null;

                    if (Item != null) {
                        // read item.entity
                        ItemEntity = Item.entity;
                    }
                    // Listener slot 2 watches the entity holder, so replacing the PayInfoVo inside
                    // it triggers a rebind with bit 0x4.
                    updateRegistration(2, ItemEntity);

                    if (ItemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = ItemEntity.get();
                    }

                    // With no entity every value stays null; the string concatenation below then
                    // puts the text null in place of the pay code and pay name.
                    if (itemEntityGet != null) {
                        entityPrePayFee = itemEntityGet.getPrePayFee();
                        entityPayCode = itemEntityGet.getPayCode();
                        entityActualFee = itemEntityGet.getActualFee();
                        entityPayName = itemEntityGet.getPayName();
                        entityRefundedFee = itemEntityGet.getRefundedFee();
                    }

                    // read item.entity.get().prePayFee.negate()
                    BigDecimal entityPrePayFeeNegate = (entityPrePayFee != null) ? entityPrePayFee.negate() : null;
                // read item.entity.get().payCode + mboundView3.getResources().getString(R.string.value_none)
                java.lang.String payCodeText = entityPayCode + mboundView3.getResources().getString(R.string.value_none);
                // read MathUtil.eq(item.entity.get().actualFee, item.entity.get().prePayFee)
                boolean actualFeeEqPrePayFee = MathUtil.eq(entityActualFee, entityPrePayFee);
                // Formatting runs even when the fees are null; Formatter decides what text such
                // values produce.
                actualFeeStr = Formatter.formatFee(entityActualFee);
                refundedFeeStr = Formatter.formatFee(entityRefundedFee);
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(actualFeeEqPrePayFee) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                // The pre-paid fee goes through configFeeStr after negation, unlike the other two
                // fees, which go through formatFee.
                prePayFeeNegateStr = Formatter.configFeeStr(entityPrePayFeeNegate);
                payNameText = payCodeText + entityPayName;
                // the pre-paid fee is hidden when it equals the actual fee
                mboundView5Visibility = (actualFeeEqPrePayFee) ? View.GONE : View.VISIBLE;
            }
            // 0xb0 is the position bit 0x10 plus the item and full-invalidation bits.
            if ((dirtyFlags & 0xb0L) != 0) {
                    ObservableInt ItemPosition = null;
                    int itemPosition = 0;

                    if (Item != null) {
                        // read item.position
                        ItemPosition = Item.position;
                    }
                    updateRegistration(4, ItemPosition);

                    if (ItemPosition != null) {
                        // read item.position.get()
                        itemPosition = ItemPosition.get();
                    }
                // read mboundView2.getResources().getString(R.string.none) + itemPosition
                positionText = mboundView2.getResources().getString(R.string.none) + itemPosition;
            }
        }

        int themeModeTextColor = 0;
        if ((dirtyFlags & 0x80L) != 0) {
                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
        }

        boolean oddPosUnbox = false;
        // safeUnbox turns a null oddPos into false.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read safeUnbox(oddPos)
                oddPosUnbox = ViewDataBinding.safeUnbox(OddPos);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(oddPosUnbox) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }

        boolean itemRefundErrGet = false;
        // refundErr is read only when this pass found the item not refundable (0x400) or not
        // loading (0x200000), the only cases in which its value is used below.
        if ((dirtyFlags & 0x200400L) != 0) {
                ObservableBoolean ItemRefundErr = null;
                if (Item != null) {
                    // read item.refundErr
                    ItemRefundErr = Item.refundErr;
                }
                updateRegistration(3, ItemRefundErr);

                if (ItemRefundErr != null) {
                    // read item.refundErr.get()
                    itemRefundErrGet = ItemRefundErr.get();
                }
        }

        int lyOriTitleBackgroundColor = 0;
        // 0x4000 is set earlier in this pass only when oddPos is false, so even rows get a dark or
        // light title color from the theme.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read ThemeMode.darkMode()
                boolean themeModeDarkMode = ThemeMode.darkMode();
                if((dirtyFlags & 0x4000L) != 0) {
                    if(themeModeDarkMode) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if (themeModeDarkMode) {
                    lyOriTitleBackgroundColor = getColorFromResource(lyOriTitle, R.color.blue_1d2a3b);
                }
                else {
                    lyOriTitleBackgroundColor = getColorFromResource(lyOriTitle, R.color.white_f6);
                }
        }

        int mboundView7Visibility = 0;
        // Example: refundable false and refundErr true gives VISIBLE; both false gives INVISIBLE,
        // which keeps the area's space in the layout.
        if ((dirtyFlags & 0xa9L) != 0) {
                // read item.refundable.get() || item.refundErr.get()
                boolean refundableOrRefundErr = (itemRefundableGet) ? true : itemRefundErrGet;
                if((dirtyFlags & 0xa9L) != 0) {
                    if(refundableOrRefundErr) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                mboundView7Visibility = (refundableOrRefundErr) ? View.VISIBLE : View.INVISIBLE;
        }

        // Odd rows replace the theme color with R.color.none; when oddPos is not dirty, the color
        // is reset to 0 but the background is not applied below.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (oddPosUnbox) {
                    lyOriTitleBackgroundColor = getColorFromResource(lyOriTitle, R.color.none);
                }
        }
        else {
                lyOriTitleBackgroundColor = 0;
        }

        int mboundView9Visibility = 0;
        if ((dirtyFlags & 0xaaL) != 0) {
                // read !item.refLoading.get() && item.refundErr.get()
                boolean showRefundErrMsg = (itemRefLoadingGetNot) ? itemRefundErrGet : false;
                if((dirtyFlags & 0xaaL) != 0) {
                    if(showRefundErrMsg) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                mboundView9Visibility = (showRefundErrMsg) ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // The color becomes a drawable before it is set as the title background.
            ViewBindingAdapter.setBackground(this.lyOriTitle, Converters.convertColorToDrawable(lyOriTitleBackgroundColor));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.tvRef.setVisibility(tvRefVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, positionText);
        }
        // Text colors and the rounded background of mboundView5 are applied only on full
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView2.setTextColor(themeModeTextColor);
            this.mboundView3.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeTextColor);
            ViewAdapter.setRoundByteRes(this.mboundView5, true, null);
            this.mboundView6.setTextColor(themeModeTextColor);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, payNameText);
            TextViewBindingAdapter.setText(this.mboundView4, actualFeeStr);
            TextViewBindingAdapter.setText(this.mboundView5, prePayFeeNegateStr);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.mboundView6, refundedFeeStr);
        }
        // Clickability follows refundable alone, so when only refundErr is true the area is
        // visible but not clickable.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.mboundView7.setClickable(itemRefundableGet);
        }
        if ((dirtyFlags & 0xa9L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Both click handlers are bound together because both commands are read from the item
            // in the same step.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, ItemRefundOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, ItemMsgOnClickCommand, false);
        }
        if ((dirtyFlags & 0xaaL) != 0) {
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
    }
}
