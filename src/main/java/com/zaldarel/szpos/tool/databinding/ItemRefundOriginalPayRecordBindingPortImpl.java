/*
 * Binds one refund payment-record row to a RefundOriginalItemViewModel. The item's entity supplies
 * the status text, the result and waiting/manual icons, a status background chosen by result and
 * dark mode, the payment code and name, and the negated actual and prepay fees. Setting the item,
 * a whole-value change of the observed entity field, or a full invalidation each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views those bits cover. It also registers the entity field
 * again as local field 0 on each pass, so a later replacement of its value reaches onFieldChange.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel;
import com.zaldarel.szpos.vo.RefundOriginalVo;

import java.math.BigDecimal;

/**
 * Layout binding for one row: lyFee, lyStatus and tvPaymentName are held by the superclass, and
 * the remaining bound views are kept here as mboundView fields.
 */
public class ItemRefundOriginalPayRecordBindingPortImpl extends ItemRefundOriginalPayRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyFee, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;

    // long-field to notify changed variable in view.
    private long mDirtyFlags = -1L;

    /**
     * Collects the ten views under root, at indices 0 to 9, into one array and hands it to the
     * private constructor.
     */
    public ItemRefundOriginalPayRecordBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRefundOriginalPayRecordBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable local fields, matching the single entity field
        // registered in executeBindings; index 9 is lyFee, 1 is lyStatus and 5 is tvPaymentName.
        super(bindingComponent, root, 1
            , null
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            );
        // The tags were only needed to locate views during mapBindings, so each is cleared once
        // its view is stored.
        this.lyStatus.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvPaymentName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is filled, with nulls and defaults, even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone satisfies every input mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so other pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is recognised; for any other id the binding is left untouched and false
        // tells the caller the variable was not set.
        if (BR.item == variableId) {
            setItem((RefundOriginalItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RefundOriginalItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item itself as changed, which refreshes the click command (mask
            // 0x6) as well as all entity-derived views (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the item's entity ObservableField, registered through
            // updateRegistration in executeBindings.
            case 0 :
                return onChangeItemEntity((ObservableField<RefundOriginalVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<RefundOriginalVo> ItemEntity, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and asks for a rebind; any other field
        // id returns false and changes nothing.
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
            // Taking and clearing the bits under the lock means a change that arrives while the
            // views are updating sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundOriginalItemViewModel item = mItem;
        BindingCommand itemStatusClickCommand = null;
        RefundOriginalVo itemEntityValue = null;
        String itemEntityStatusStr = null;
        boolean itemEntityWaiting = false;
        boolean itemEntitySuc = false;
        Drawable itemEntityWaitingDrawable = null;
        Drawable itemEntitySucDrawable = null;
        String paymentNameText = null;
        int prePayFeeVisibility = 0;
        String actualFeeText = null;
        String prePayFeeText = null;
        int moderateIntegerTextColor = 0;
        boolean itemEntityErr = false;
        boolean itemEntityManual = false;
        Drawable sucBackground = null;
        int manualVisibility = 0;
        int resultVisibility = 0;
        Drawable errBackground = null;
        Drawable otherBackground = null;
        Drawable statusBackground = null;

        // Entity-derived values are computed when the entity, the item or everything is dirty;
        // with a null item, entity or payVo they stay null or false.
        if ((dirtyFlags & 0x7L) != 0) {

            // The click command depends only on the item, so a bare entity change (0x1) leaves it
            // as it was.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.statusClickCommand
                    itemStatusClickCommand = item.statusClickCommand;
                }
            }

            ObservableField<RefundOriginalVo> itemEntity = null;
            if (item != null) {
                // read item.entity
                itemEntity = item.entity;
            }
            // Moves the listener to the current entity field, or drops it when that field is null,
            // so the next replacement of its value arrives as local field 0.
            updateRegistration(0, itemEntity);

            if (itemEntity != null) {
                itemEntityValue = itemEntity.get();
            }

            OrderPayVO itemEntityValuePayVo = null;
            if (itemEntityValue != null) {
                itemEntityStatusStr = itemEntityValue.statusStr();
                itemEntityWaiting = itemEntityValue.waiting();
                itemEntitySuc = itemEntityValue.suc();
                itemEntityValuePayVo = itemEntityValue.getPayVo();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Bits set from here on only live in this pass and record which branch each
                // condition took, gating later reads; 0x8 (not waiting) allows manual() to be
                // read.
                if(itemEntityWaiting) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Not successful sets 0x8000 and 0x800000, which trigger the err() read;
                // successful sets 0x10000, which selects the success background.
                if(itemEntitySuc) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }

            // read item.entity.waiting() ? @drawable/ico_refund_wait : @drawable/ico_refund_manual
            itemEntityWaitingDrawable = itemEntityWaiting
                ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_refund_wait)
                : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_refund_manual);
            // read item.entity.suc() ? @drawable/ico_refund_suc : @drawable/ico_refund_err
            itemEntitySucDrawable = itemEntitySuc
                ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_refund_suc)
                : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_refund_err);

            String itemEntityValuePayVoPayCode = null;
            BigDecimal itemEntityValuePayVoActualFee = null;
            BigDecimal itemEntityValuePayVoPayFee = null;
            BigDecimal itemEntityValuePayVoPrePayFee = null;
            String itemEntityValuePayVoPayName = null;
            if (itemEntityValuePayVo != null) {
                    itemEntityValuePayVoPayCode = itemEntityValuePayVo.getPayCode();
                    itemEntityValuePayVoActualFee = itemEntityValuePayVo.getActualFee();
                    itemEntityValuePayVoPrePayFee = itemEntityValuePayVo.getPrePayFee();
                    itemEntityValuePayVoPayName = itemEntityValuePayVo.getPayName();
                    itemEntityValuePayVoPayFee = itemEntityValuePayVo.getPayFee();
            }

            // read item.entity.getPayVo().getPayCode() + tvPaymentName.getResources().getString(R.string.value_none)
            String payCodeWithSeparator = itemEntityValuePayVoPayCode + tvPaymentName.getResources().getString(R.string.value_none);
            // read MathUtil.eq(itemEntityValuePayVoPayFee, itemEntityValuePayVoPrePayFee)
            boolean payFeeEqPrePayFee = MathUtil.eq(itemEntityValuePayVoPayFee, itemEntityValuePayVoPrePayFee);
            if ((dirtyFlags & 0x7L) != 0) {
                if(payFeeEqPrePayFee) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // Fees are shown negated; for example an actual fee of 12.50 is formatted from -12.50.
            // A null fee stays null and is passed to the formatter as it is.
            BigDecimal itemEntityValuePayVoActualFeeNegate = null;
            if (itemEntityValuePayVoActualFee != null) {
                itemEntityValuePayVoActualFeeNegate = itemEntityValuePayVoActualFee.negate();
            }
            BigDecimal itemEntityValuePayVoPrePayFeeNegate = null;
            if (itemEntityValuePayVoPrePayFee != null) {
                itemEntityValuePayVoPrePayFeeNegate = itemEntityValuePayVoPrePayFee.negate();
            }

            // The payment label is the pay code, then the value_none string resource, then the pay
            // name.
            paymentNameText = payCodeWithSeparator + itemEntityValuePayVoPayName;
            // When MathUtil.eq reports payFee equal to prePayFee, the prepay text view mboundView8
            // is hidden; otherwise it stays visible.
            prePayFeeVisibility = payFeeEqPrePayFee ? View.GONE : View.VISIBLE;
            actualFeeText = Formatter.formatFee(itemEntityValuePayVoActualFeeNegate);
            prePayFeeText = Formatter.configFeeStr(itemEntityValuePayVoPrePayFeeNegate);
        }
        // The theme text color and the static label are applied only on full invalidation, so a
        // theme switch shows only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                // read ThemeMode.textColor()
                moderateIntegerTextColor = ThemeMode.textColor();
        }
        // err() is read only when the entry is not successful; on success it stays false because
        // the success background takes precedence anyway.
        if ((dirtyFlags & 0x808000L) != 0) {
                if (itemEntityValue != null) {
                    // read item.entity.err()
                    itemEntityErr = itemEntityValue.err();
                }
            if((dirtyFlags & 0x8000L) != 0) {
                if(itemEntityErr) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // manual() is read only when the entry is not waiting; a waiting entry forces manual to
        // true further below.
        if ((dirtyFlags & 0x8L) != 0) {
                if (itemEntityValue != null) {
                    // read item.entity.manual()
                    itemEntityManual = itemEntityValue.manual();
                }
        }
        // Success path: chooses the dark or light green background from ThemeMode.darkMode().
        if ((dirtyFlags & 0x10000L) != 0) {
                // read ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x100L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read darkMode ? @drawable/bg_round_green_245 : @drawable/bg_round_green_d6f6df
                sucBackground = AppCompatResources.getDrawable(lyStatus.getContext(),
                    darkMode ? R.drawable.bg_round_green_245 : R.drawable.bg_round_green_d6f6df);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A waiting entry always shows mboundView3, with the wait drawable chosen above; a
            // non-waiting entry shows it only when manual() is true, with the manual drawable.
            if(itemEntityWaiting) {
                        itemEntityManual = true;
            }
            // read item.entity.suc() ? true : item.entity.err()
            boolean itemEntitySucOrErr = itemEntitySuc ? true : itemEntityErr;
            if ((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityManual) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if(itemEntitySucOrErr) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }

                // Example: waiting=false and manual=false hide mboundView3. The result icon
                // mboundView2 is visible when the entry is either successful or in error, and gone
                // otherwise.
                manualVisibility = itemEntityManual ? View.VISIBLE : View.GONE;
                resultVisibility = itemEntitySucOrErr ? View.VISIBLE : View.GONE;
        }
        // Failure path (0x100 for an error, 0x80 otherwise): reads dark mode and builds only the
        // background that the branch needs.
        if ((dirtyFlags & 0x180L) != 0) {
                // read ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x100L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                // read darkMode ? @drawable/bg_round_pink_4f3 : @drawable/bg_round_red_ffdbdb
                errBackground = AppCompatResources.getDrawable(lyStatus.getContext(),
                    darkMode ? R.drawable.bg_round_pink_4f3 : R.drawable.bg_round_red_ffdbdb);
            }
            if((dirtyFlags & 0x80L) != 0) {
                // read darkMode ? @drawable/bg_round_green_4d4 : @drawable/bg_round_ylw_ffefdd
                otherBackground = AppCompatResources.getDrawable(lyStatus.getContext(),
                    darkMode ? R.drawable.bg_round_green_4d4 : R.drawable.bg_round_ylw_ffefdd);
            }
        }
        // When not successful, err picks errBackground over otherBackground; for example suc=false
        // and err=true in light mode gives bg_round_red_ffdbdb.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read item.entity.err() ? errBackground : otherBackground
                statusBackground = itemEntityErr ? errBackground : otherBackground;
        }
        // Success overrides the earlier choice with sucBackground.
        if ((dirtyFlags & 0x7L) != 0) {
                if(itemEntitySuc) {
                        statusBackground = sucBackground;
                }
        }
        else {
                statusBackground = null;
        }
        // Applies every entity-derived value in one step, so the status area, icons, texts and
        // visibilities always come from the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.lyStatus, statusBackground);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemEntitySucDrawable);
            this.mboundView2.setVisibility(resultVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, itemEntityWaitingDrawable);
            this.mboundView3.setVisibility(manualVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, itemEntityStatusStr);
            TextViewBindingAdapter.setText(this.mboundView7, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView8, prePayFeeText);
            this.mboundView8.setVisibility(prePayFeeVisibility);
            TextViewBindingAdapter.setText(this.tvPaymentName, paymentNameText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The status area's click handler is rebound whenever the item changes or on full
            // invalidation.
            ViewAdapter.onClickCommand(this.lyStatus, itemStatusClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setTextColor(moderateIntegerTextColor);
            // The static label is the refundable_amount resource followed by colon_cn.
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6.getResources().getString(R.string.refundable_amount) + mboundView6.getResources().getString(R.string.colon_cn));
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView8, true, null);
        }
    }
}
