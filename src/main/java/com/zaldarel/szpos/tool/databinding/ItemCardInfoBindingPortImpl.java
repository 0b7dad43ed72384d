/*
 * Binds a VipItemViewModel to a member-card row. It fills the card name, balance, card type, card
 * face number, member name and phone text views, and sets the row background and click handler.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later snapshots those bits and recomputes only the affected views. Bit 0x1 marks
 * a change of the item's onFocus flag, 0x2 a new item and 0x4 a full invalidation, so a focus
 * change alone repaints just the background while a new item rewrites every text. The constructor
 * ends with invalidateAll so that the first pass binds everything.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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

public class ItemCardInfoBindingPortImpl extends ItemCardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 7 to 15 in the
     * bindings array; slots 0 to 6 hold the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ico_name, 7);
        sViewsWithIds.put(R.id.ico_card, 8);
        sViewsWithIds.put(R.id.tv_line_1_right, 9);
        sViewsWithIds.put(R.id.ico_middle_left, 10);
        sViewsWithIds.put(R.id.tv_line_2_left, 11);
        sViewsWithIds.put(R.id.ico_middle_right, 12);
        sViewsWithIds.put(R.id.tv_line_2_right_1, 13);
        sViewsWithIds.put(R.id.ico_btm_left, 14);
        sViewsWithIds.put(R.id.ico_line_3_right, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView cardNameView;
    @NonNull
    private final TextView balanceView;

    public ItemCardInfoBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 passed to mapBindings is the size of the bindings array, one slot for each view
        // index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCardInfoBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots: only item.onFocus is watched, in slot 0, which
        // is why onFieldChange handles only case 0; the views in slots 1 to 15 go to the base
        // class fields in the order its constructor expects.
        super(bindingComponent, root, 1
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once the views are mapped, and setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.cardNameView = (TextView) bindings[2];
        this.cardNameView.setTag(null);
        this.balanceView = (TextView) bindings[4];
        this.balanceView.setTag(null);
        this.tvLine1Left.setTag(null);
        this.tvLine2Left2.setTag(null);
        this.tvLine3Left.setTag(null);
        this.tvLine3Right.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag value with 0x4, which matches every
        // mask in executeBindings and so forces a complete first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; assigning instead of OR-ing drops any finer
                // bits still pending, since a full pass covers them anyway.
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

    /**
     * Returns false for any variable id other than item, so the caller learns the value was not
     * taken; a value of another type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass re-reads the vip data and click command; since 0x2 also falls
     * within mask 0x7, the onFocus registration and background are refreshed in the same pass.
     */
    public void setItem(@Nullable VipItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (the _all id) marks bit 0x1; returning true asks for a
     * rebind, while false means the change is ignored.
     */
    private boolean onChangeItemOnFocus(ObservableBoolean ItemOnFocus, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving while the views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipItemViewModel item = mItem;
        GradientDrawable orderItemBG = null;
        BindingCommand itemItemOnClickCommand = null;
        ObservableBoolean itemOnFocus = null;
        VipVO itemVip = null;
        String itemMobile = null;
        String itemCardName = null;
        String itemCardType = null;
        String itemCardFaceNo = null;
        String itemVipName = null;
        BigDecimal itemVipBalance = null;
        boolean itemMobileIsNull = false;
        boolean itemCardNameIsNull = false;
        boolean itemCardTypeIsNull = false;
        boolean itemCardFaceNoIsNull = false;
        boolean itemVipNameIsNull = false;
        boolean itemVipBalanceIsNull = false;
        String telText = null;
        String cardTypeText = null;
        String vipNameText = null;
        String cardNameText = null;
        String cardFaceNoText = null;
        String balanceFeeText = null;
        String balanceText = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.onFocus
                itemOnFocus = item.onFocus;
            }
            // Re-registers slot 0 on every pass so the binding follows whichever onFocus object
            // the current item holds.
            updateRegistration(0, itemOnFocus);

            // A null item or null onFocus counts as not focused, so the unfocused background is
            // chosen.
            orderItemBG = ThemeMode.getOrderItemBG(itemOnFocus != null ? itemOnFocus.get() : false);

            // Texts and the click command are recomputed only for a new item or a full
            // invalidation (bits 0x2 or 0x4); a focus change alone (0x1) skips this block.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemItemOnClickCommand = item.itemOnClickCommand;
                    // read item.vip
                    itemVip = item.getVip();
                }

                if (itemVip != null) {
                    itemMobile = itemVip.getMobile();
                    itemCardName = itemVip.getCardName();
                    itemCardType = itemVip.getCardType();
                    itemCardFaceNo = itemVip.getCardFaceNo();
                    itemVipName = itemVip.getVipName();
                    itemVipBalance = itemVip.getBalance();
                }

                // Each null check also records its branch in a high bit of the local flags, for
                // example a null mobile sets 0x40 and a present one 0x20; of these bits only the
                // balance pair (0x80 present, 0x100 null) is read later.
                itemMobileIsNull = itemMobile == null;
                itemCardNameIsNull = itemCardName == null;
                itemCardTypeIsNull = itemCardType == null;
                itemCardFaceNoIsNull = itemCardFaceNo == null;
                itemVipNameIsNull = itemVipName == null;
                itemVipBalanceIsNull = itemVipBalance == null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemMobileIsNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemCardNameIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemCardTypeIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemCardFaceNoIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemVipNameIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemVipBalanceIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // missing values are shown as the "none" placeholder
            cardFaceNoText = itemCardFaceNoIsNull ? tvLine2Left2.getResources().getString(R.string.value_none) : itemCardFaceNo;
            String mobileValue = itemMobileIsNull ? tvLine3Right.getResources().getString(R.string.value_none) : itemMobile;
            String cardTypeValue = itemCardTypeIsNull ? tvLine1Left.getResources().getString(R.string.value_none) : itemCardType;
            String vipNameValue = itemVipNameIsNull ? tvLine3Left.getResources().getString(R.string.value_none) : itemVipName;
            cardNameText = itemCardNameIsNull ? cardNameView.getResources().getString(R.string.value_none) : itemCardName;
            // Labels are joined in front of the value, so a null mobile yields the label_tel text
            // followed by the value_none text rather than an empty field.
            telText = tvLine3Right.getResources().getString(R.string.label_tel) + mobileValue;
            cardTypeText = tvLine1Left.getResources().getString(R.string.label_card_type_code) + cardTypeValue;
            vipNameText = tvLine3Left.getResources().getString(R.string.label_vip_name) + vipNameValue;
        }
        // balance is present
        if ((dirtyFlags & 0x80L) != 0) {
            // Formatting runs only when bit 0x80 was set, meaning the balance was non-null, so the
            // formatters get no null from this path; the result fills the tip_rmb template as its
            // format argument.
            String balanceStr = Formatter.formatMoneyStr(Formatter.formatFee(itemVipBalance));
            balanceFeeText = balanceView.getResources().getString(R.string.tip_rmb, balanceStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null balance, balanceFeeText stays null and the value_none text is shown
            // instead.
            balanceText = itemVipBalanceIsNull ? balanceView.getResources().getString(R.string.value_none) : balanceFeeText;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The background is applied for any dirty bit, which is how a focus change alone
            // reaches the screen.
            ViewBindingAdapter.setBackground(this.rootLayout, orderItemBG);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the command passed here is null.
            ViewAdapter.onClickCommand(this.rootLayout, itemItemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.cardNameView, cardNameText);
            TextViewBindingAdapter.setText(this.balanceView, balanceText);
            TextViewBindingAdapter.setText(this.tvLine1Left, cardTypeText);
            TextViewBindingAdapter.setText(this.tvLine2Left2, cardFaceNoText);
            TextViewBindingAdapter.setText(this.tvLine3Left, vipNameText);
            TextViewBindingAdapter.setText(this.tvLine3Right, telText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
