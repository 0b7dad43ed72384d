/*
 * Binds one landscape row of a refund's original payments. From a RefundOriginalItemViewModel it
 * fills the payment code and name, the negated actual and pre-pay fees, the status text, a result
 * icon, a status icon and a status background, and it applies theme colors. setItem and changes to
 * the item's observable entity set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and writes only the views those bits cover. Theme
 * values are read only after invalidateAll has set bit 0x4.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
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

public class ItemRefundOriginalPayRecordBindingLandImpl extends ItemRefundOriginalPayRecordBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression are found by id and put at slots 9 and 10 of
     * the bindings array, while slots 0 to 8 come from tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgTitle, 9);
        sViewsWithIds.put(R.id.lyFee, 10);
    }
    /**
     * Bit 0x1 means item.entity changed, 0x2 means the item variable was replaced, and 0x4 means a
     * full rebind including theme. The value starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x4, while the higher bits exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings walks the root and fills 11 slots, indices 0 to 10, which the private
     * constructor casts to views.
     */
    public ItemRefundOriginalPayRecordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemRefundOriginalPayRecordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single registration of
        // item.entity at slot 0. lyStatus and tvPaymentName are passed as null, so in this variant
        // those fields stay null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // Storing this binding on the root lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // Schedules the first full binding, so the views get their theme colors and empty values
        // even before setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, and 0x4 is enough because executeBindings
                // treats it like any other bit in its 0x7 checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted, and any other id leaves the binding unchanged and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the click command as well as the entity.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn of the new item first, and only then is executeBindings
        // scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings for item.entity.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.RefundOriginalVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.RefundOriginalVo> ItemEntity, int fieldId) {
        // ObservableField.set notifies with BR._all, so replacing the entity sets 0x1, while other
        // field ids return false and request no rebind.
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
        // Copying and clearing under the lock means a setItem or entity change arriving during
        // binding sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundOriginalItemViewModel item = mItem;
        BindingCommand itemStatusClickCommand = null;
        RefundOriginalVo itemEntity = null;
        String itemEntityStatusStr = null;
        boolean itemEntityWaiting = false;
        boolean itemEntitySuc = false;
        boolean itemEntityErr = false;
        boolean itemEntityManual = false;
        Drawable statusIconDrawable = null;
        Drawable resultIconDrawable = null;
        String itemEntityNameAndCode = null;
        int prePayFeeVisibility = 0;
        String actualFeeStr = null;
        String prePayFeeStr = null;
        int textColor = 0;
        float dividerAlpha = 0.0f;
        Drawable statusBackground = null;
        Drawable errBackground = null;
        Drawable pendingBackground = null;
        int statusIconVisibility = 0;
        int resultIconVisibility = 0;

        // Mask 0x7 means any source bit recomputes every entity-driven value. The local bits set
        // below, from 0x8 upward, record which branch each boolean took, so later blocks build
        // only the drawables they need.
        if ((dirtyFlags & 0x7L) != 0) {
            // The click command comes from the item, not the entity, and is applied only for 0x2
            // or 0x4, so an entity-only change leaves the click listener as it was.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read item.statusClickCommand
                itemStatusClickCommand = item.statusClickCommand;
            }
            // read item.entity
            ObservableField<RefundOriginalVo> itemEntityField = (item != null) ? item.entity : null;
            // Registering slot 0 moves observation to the current ObservableField, so a later set
            // on it reaches onFieldChange.
            updateRegistration(0, itemEntityField);
            itemEntity = (itemEntityField != null) ? itemEntityField.get() : null;
            OrderPayVO itemEntityPayVo = null;
            // With no item or no entity the flags stay false and the status text null, which gives
            // the not-waiting, not-successful branches.
            if (itemEntity != null) {
                itemEntityStatusStr = itemEntity.statusStr();
                itemEntityWaiting = itemEntity.waiting();
                itemEntitySuc = itemEntity.suc();
                itemEntityPayVo = itemEntity.getPayVo();
            }
            // Waiting sets 0x40, otherwise 0x20, and only 0x20 later causes manual() to be read.
            if (itemEntityWaiting) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
            }
            // Success sets 0x10, which selects the green background. Failure sets 0x8, which makes
            // err() be read to choose between the error and pending backgrounds.
            if (itemEntitySuc) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x8000000L;
            }
            // read item.entity.waiting() ? ico_refund_wait : ico_refund_manual
            statusIconDrawable = itemEntityWaiting ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ico_refund_wait)
                    : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ico_refund_manual);
            // read item.entity.suc() ? ico_refund_suc : ico_refund_err
            resultIconDrawable = AppCompatResources.getDrawable(mboundView5.getContext(),
                    itemEntitySuc ? R.drawable.ico_refund_suc : R.drawable.ico_refund_err);

            String payCode = null;
            BigDecimal actualFee = null;
            BigDecimal payFee = null;
            BigDecimal prePayFee = null;
            String payName = null;
            // Without a pay record every amount, the code and the name stay null.
            if (itemEntityPayVo != null) {
                payCode = itemEntityPayVo.getPayCode();
                actualFee = itemEntityPayVo.getActualFee();
                prePayFee = itemEntityPayVo.getPrePayFee();
                payName = itemEntityPayVo.getPayName();
                payFee = itemEntityPayVo.getPayFee();
            }
            // read payCode + @string/value_none
            itemEntityNameAndCode = payCode + mboundView1.getResources().getString(R.string.value_none);
            // read MathUtil.eq(payFee, prePayFee)
            boolean feeEqual = MathUtil.eq(payFee, prePayFee);
            if (feeEqual) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            // Fees are shown as refunds, so an actual fee of 12.50 reaches Formatter as -12.50,
            // while a null fee stays null.
            BigDecimal negateActualFee = actualFee != null ? actualFee.negate() : null;
            BigDecimal negatePrePayFee = prePayFee != null ? prePayFee.negate() : null;
            // read payCode + @string/value_none + payName
            itemEntityNameAndCode = itemEntityNameAndCode + payName;
            // When MathUtil.eq reports payFee equal to prePayFee the pre-pay line is hidden,
            // otherwise both amounts are shown.
            prePayFeeVisibility = feeEqual ? View.GONE : View.VISIBLE;
            actualFeeStr = Formatter.formatFee(negateActualFee);
            prePayFeeStr = Formatter.configFeeStr(negatePrePayFee);
        }
        // Theme values are read only on a full rebind, so a ThemeMode change reaches these views
        // only after invalidateAll. The divider alpha is 0.3 in dark mode and 1 otherwise.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ThemeMode.textColor()
            textColor = ThemeMode.textColor();
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x4L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read ThemeMode.darkMode() ? 0.3f : 1f
            dividerAlpha = darkMode ? 0.3f : 1f;
        }
        // This block runs for a failed entry (0x8), and err() then sets 0x40000 for the error
        // background or 0x20000 for the pending one.
        if ((dirtyFlags & 0x8000008L) != 0) {
            // read item.entity.err()
            itemEntityErr = (itemEntity != null) ? itemEntity.err() : false;
            if ((dirtyFlags & 0x8L) != 0) {
                if (itemEntityErr) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // manual() is read only for entries that are not waiting, because waiting already forces
        // the status icon on.
        if ((dirtyFlags & 0x20L) != 0 && itemEntity != null) {
            // read item.entity.manual()
            itemEntityManual = itemEntity.manual();
        }
        // Successful entries (0x10) get the green round background, with its shade chosen by
        // darkMode.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x4L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read ThemeMode.darkMode() ? bg_round_green_245 : bg_round_green_d6f6df
            statusBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                    darkMode ? R.drawable.bg_round_green_245 : R.drawable.bg_round_green_d6f6df);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // a waiting entry shows the status icon as well
            if (itemEntityWaiting) {
                itemEntityManual = true;
            }
            // The result icon shows for success or error. For example, waiting=true, suc=false and
            // err=false shows only ico_refund_wait and hides the result icon.
            boolean showResultIcon = itemEntitySuc || itemEntityErr;
            if (itemEntityManual) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            if (showResultIcon) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            statusIconVisibility = itemEntityManual ? View.VISIBLE : View.GONE;
            resultIconVisibility = showResultIcon ? View.VISIBLE : View.GONE;
        }
        // This block builds drawables only for failed entries, where exactly one of 0x40000 and
        // 0x20000 was set above.
        if ((dirtyFlags & 0x60000L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x4L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // read ThemeMode.darkMode() ? bg_round_pink_4f3 : bg_round_red_ffdbdb
                errBackground = AppCompatResources.getDrawable(mboundView4.getContext(),
                        darkMode ? R.drawable.bg_round_pink_4f3 : R.drawable.bg_round_red_ffdbdb);
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // read ThemeMode.darkMode() ? bg_round_green_4d4 : bg_round_ylw_ffefdd
                if (darkMode) {
                    pendingBackground = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_round_green_4d4);
                }
                else {
                    pendingBackground = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.bg_round_ylw_ffefdd);
                }
            }
        }
        // For a failed entry with err() true, the error drawable replaces the pending one, and
        // when 0x8 is clear no pending drawable is used.
        if ((dirtyFlags & 0x8L) != 0) {
            if (itemEntityErr) {
                pendingBackground = errBackground;
            }
        }
        else {
            pendingBackground = null;
        }
        // Successful entries keep the green drawable, and others take the pending or error one.
        // For example, suc=false and err=true in light theme puts bg_round_red_ffdbdb on
        // mboundView4.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!itemEntitySuc) {
                statusBackground = pendingBackground;
            }
        }
        else {
            statusBackground = null;
        }
        // Every entity-driven view is rewritten whenever any source bit is set, including values
        // that did not change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, itemEntityNameAndCode);
            TextViewBindingAdapter.setText(mboundView2, actualFeeStr);
            TextViewBindingAdapter.setText(mboundView3, prePayFeeStr);
            mboundView3.setVisibility(prePayFeeVisibility);
            ViewBindingAdapter.setBackground(mboundView4, statusBackground);
            ImageViewBindingAdapter.setImageDrawable(mboundView5, resultIconDrawable);
            mboundView5.setVisibility(resultIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(mboundView6, statusIconDrawable);
            mboundView6.setVisibility(statusIconVisibility);
            TextViewBindingAdapter.setText(mboundView7, itemEntityStatusStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView1.setTextColor(textColor);
            mboundView2.setTextColor(textColor);
            // The rounding adapter on the pre-pay text is applied only on a full rebind, always
            // with the same arguments.
            ViewAdapter.setRoundByteRes(mboundView3, true, null);
            mboundView7.setTextColor(textColor);
            // View.setAlpha exists from API level 11, so the divider alpha is set only on such
            // devices.
            if (getBuildSdkInt() >= 11) {
                mboundView8.setAlpha(dividerAlpha);
            }
        }
        // The command is bound to mboundView4 only when the item was replaced or on a full rebind,
        // matching when itemStatusClickCommand was read.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView4, itemStatusClickCommand, false);
        }
    }

}
