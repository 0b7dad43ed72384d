/*
 * Binds a VipItemViewModel to the item_card_info card: the root background follows item.onFocus,
 * the root click runs item.itemOnClickCommand, and the text views show the vip's card type, card
 * face number, card name, vip name, mobile and balance, each falling back to value_none.
 * item.onFocus is an ObservableBoolean registered as local field 0, so toggling it sets bit 0x1
 * through onFieldChange and redraws only the background. setItem sets 0x2 and redoes everything
 * that depends on the item. invalidateAll sets 0x4, which also reapplies the ThemeMode text color
 * to every text view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;

import java.math.BigDecimal;

public class ItemCardInfoBindingLandImpl extends ItemCardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; they take slots 10–15 of the bindings
        // array, while slots 0–9 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ico_name, 10);
        sViewsWithIds.put(R.id.ico_card, 11);
        sViewsWithIds.put(R.id.ico_middle_left, 12);
        sViewsWithIds.put(R.id.ico_middle_right, 13);
        sViewsWithIds.put(R.id.ico_btm_left, 14);
        sViewsWithIds.put(R.id.ico_line_3_right, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemCardInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0–9 are the bound views and 10–15 are the id'd image views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCardInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that item.onFocus uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root RelativeLayout; slots 3 and 7 are text views that are bound but not
        // exposed as public fields.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // tvLine1Right, tvLine2Left and tvLine2Right1 are also cleared, even though
        // executeBindings only sets their text color.
        this.tvLine1Left.setTag(null);
        this.tvLine1Right.setTag(null);
        this.tvLine2Left.setTag(null);
        this.tvLine2Left2.setTag(null);
        this.tvLine2Right1.setTag(null);
        this.tvLine3Left.setTag(null);
        this.tvLine3Right.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both the 0x7 and 0x6 masks and is tested directly for text
                // color, so this one bit forces every output.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.vip.VipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.vip.VipItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread the vip fields and click command, and
            // re-register onFocus.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the updateRegistration(0, itemOnFocus) slot, so only the current
                // item's onFocus reaches here.
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // A change to the ObservableBoolean's value is reported with BR._all. Returning true marks
        // bit 0x1 and lets the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so changes during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipItemViewModel item = mItem;
        boolean itemVipMobileNull = false;
        boolean itemVipCardNameNull = false;
        boolean itemVipCardTypeNull = false;
        boolean itemVipCardFaceNoNull = false;
        boolean itemVipVipNameNull = false;
        boolean itemVipBalanceNull = false;
        VipVO itemVip = null;
        BindingCommand itemOnClickCommand = null;
        ObservableBoolean itemOnFocus = null;
        boolean itemOnFocusGet = false;
        GradientDrawable itemOrderItemBG = null;
        String itemVipMobile = null;
        String itemVipCardName = null;
        String itemVipCardType = null;
        String itemVipCardFaceNo = null;
        String itemVipVipName = null;
        BigDecimal itemVipBalance = null;
        int textColor = 0;
        String tvLine2Left2Text = null;
        String mobileText = null;
        String cardTypeText = null;
        String vipNameText = null;
        String mboundView3Text = null;
        String tvLine3RightText = null;
        String tvLine1LeftText = null;
        String tvLine3LeftText = null;
        String itemVipBalanceTipRmb = null;
        String mboundView7Text = null;

        // Mask 0x7 covers a focus change, a new item or a full refresh; all three need the
        // background recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                        // read item.onFocus
                        itemOnFocus = item.onFocus;
                }
                // Moves the watch to the current item's onFocus and drops any earlier one. If item
                // or onFocus is null, nothing is watched and focus reads as false.
                updateRegistration(0, itemOnFocus);

                if (itemOnFocus != null) {
                        // read item.onFocus.get()
                        itemOnFocusGet = itemOnFocus.get();
                }
                // read ThemeMode.getOrderItemBG(item.onFocus.get())
                itemOrderItemBG = ThemeMode.getOrderItemBG(itemOnFocusGet);


                // A focus-only change skips this: with dirty 0x1, 0x1 & 0x6 is 0, so only the
                // background at the end is updated.
                if ((dirtyFlags & 0x6L) != 0) {


                        if (item != null) {
                                // read item.itemOnClickCommand
                                itemOnClickCommand = item.itemOnClickCommand;
                                // read item.vip
                                itemVip = item.getVip();
                        }


                        // A null item or vip leaves every field null, so each text below falls
                        // back to value_none and the balance is not formatted.
                        if (itemVip != null) {
                                // read item.vip.mobile
                                itemVipMobile = itemVip.getMobile();
                                // read item.vip.cardName
                                itemVipCardName = itemVip.getCardName();
                                // read item.vip.cardType
                                itemVipCardType = itemVip.getCardType();
                                // read item.vip.cardFaceNo
                                itemVipCardFaceNo = itemVip.getCardFaceNo();
                                // read item.vip.vipName
                                itemVipVipName = itemVip.getVipName();
                                // read item.vip.balance
                                itemVipBalance = itemVip.getBalance();
                        }


                        // read item.vip.mobile == null
                        itemVipMobileNull = (itemVipMobile) == (null);
                        // read item.vip.cardName == null
                        itemVipCardNameNull = (itemVipCardName) == (null);
                        // read item.vip.cardType == null
                        itemVipCardTypeNull = (itemVipCardType) == (null);
                        // read item.vip.cardFaceNo == null
                        itemVipCardFaceNoNull = (itemVipCardFaceNo) == (null);
                        // read item.vip.vipName == null
                        itemVipVipNameNull = (itemVipVipName) == (null);
                        // read item.vip.balance == null
                        itemVipBalanceNull = (itemVipBalance) == (null);
                    // Sets a null or non-null branch bit per field on the local copy. Of these,
                    // only 0x200 (balance non-null) gates work, at the balance formatting below.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipMobileNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipCardNameNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipCardTypeNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipCardFaceNoNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipVipNameNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (itemVipBalanceNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // Text color is read only on a full refresh, so setItem alone never picks up a new
        // ThemeMode.getText value.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
        }
        // Example: a null mobile gives mobileText value_none, so tvLine3Right shows label_tel
        // followed by value_none. Card face number and card name are shown without a label.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.vip.cardFaceNo == null ? @string/value_none : item.vip.cardFaceNo
                tvLine2Left2Text = itemVipCardFaceNoNull ? tvLine2Left2.getResources().getString(R.string.value_none) : itemVipCardFaceNo;
                // read item.vip.mobile == null ? @string/value_none : item.vip.mobile
                mobileText = itemVipMobileNull ? tvLine3Right.getResources().getString(R.string.value_none) : itemVipMobile;
                // read item.vip.cardType == null ? @string/value_none : item.vip.cardType
                cardTypeText = itemVipCardTypeNull ? tvLine1Left.getResources().getString(R.string.value_none) : itemVipCardType;
                // read item.vip.vipName == null ? @string/value_none : item.vip.vipName
                vipNameText = itemVipVipNameNull ? tvLine3Left.getResources().getString(R.string.value_none) : itemVipVipName;
                // read item.vip.cardName == null ? @string/value_none : item.vip.cardName
                mboundView3Text = itemVipCardNameNull ? mboundView3.getResources().getString(R.string.value_none) : itemVipCardName;
                // read @string/label_tel + mobile
                tvLine3RightText = tvLine3Right.getResources().getString(R.string.label_tel) + mobileText;
                // read @string/label_card_type_code + cardType
                tvLine1LeftText = tvLine1Left.getResources().getString(R.string.label_card_type_code) + cardTypeText;
                // read @string/label_vip_name + vipName
                tvLine3LeftText = tvLine3Left.getResources().getString(R.string.label_vip_name) + vipNameText;
        }
        // Runs only for a non-null balance. formatFee is applied first, then formatMoneyStr, and
        // the result fills the tip_rmb format argument.
        if ((dirtyFlags & 0x200L) != 0) {

                // read @string/tip_rmb(Formatter.formatMoneyStr(Formatter.formatFee(item.vip.balance)))
                itemVipBalanceTipRmb = mboundView7.getResources().getString(R.string.tip_rmb, Formatter.formatMoneyStr(Formatter.formatFee(itemVipBalance)));
        }
        // A null balance shows value_none instead of an empty or formatted amount; this relies on
        // the 0x200 step above having run whenever balance is non-null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read item.vip.balance == null ? @string/value_none : @string/tip_rmb(...)
                mboundView7Text = itemVipBalanceNull ? mboundView7.getResources().getString(R.string.value_none) : itemVipBalanceTipRmb;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // getOrderItemBG supplies a GradientDrawable for the focused or unfocused state, and
            // it replaces the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, itemOrderItemBG);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Rebinds the click command from the current item; when there is no item, the command
            // passed is null.
            ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            // tvLine1Right, tvLine2Left and tvLine2Right1 get no text here, so their text comes
            // from the layout or from other code.
            TextViewBindingAdapter.setText(this.tvLine1Left, tvLine1LeftText);
            TextViewBindingAdapter.setText(this.tvLine2Left2, tvLine2Left2Text);
            TextViewBindingAdapter.setText(this.tvLine3Left, tvLine3LeftText);
            TextViewBindingAdapter.setText(this.tvLine3Right, tvLine3RightText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Applies one theme color to all nine text views, including those whose text is
                // not bound.
                this.mboundView3.setTextColor(textColor);
                this.mboundView7.setTextColor(textColor);
                this.tvLine1Left.setTextColor(textColor);
                this.tvLine1Right.setTextColor(textColor);
                this.tvLine2Left.setTextColor(textColor);
                this.tvLine2Left2.setTextColor(textColor);
                this.tvLine2Right1.setTextColor(textColor);
                this.tvLine3Left.setTextColor(textColor);
                this.tvLine3Right.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.onFocus
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.vip.cardFaceNo != null
        flag 4 (0x10L): item.vip.cardFaceNo == null
        flag 5 (0x20L): item.vip.mobile != null
        flag 6 (0x40L): item.vip.mobile == null
        flag 7 (0x80L): item.vip.cardType != null
        flag 8 (0x100L): item.vip.cardType == null
        flag 9 (0x200L): item.vip.balance != null
        flag 10 (0x400L): item.vip.balance == null
        flag 11 (0x800L): item.vip.vipName != null
        flag 12 (0x1000L): item.vip.vipName == null
        flag 13 (0x2000L): item.vip.cardName != null
        flag 14 (0x4000L): item.vip.cardName == null
    flag mapping end*/
}
