/*
 * Binds one payment-method row: it reads the keyName and entity observable fields of a
 * PaymentItemViewModel and pushes them into an icon, a name label, a key label, and the row's
 * click handler and themed background. setItem, invalidateAll and listeners on the two fields each
 * record a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs they cover. Bit 0x1 stands for keyName, 0x2 for
 * entity, 0x4 for a new item and 0x8 for a full refresh. The masks 0xd, 0xe and 0xc therefore each
 * mean that this input, the item or a full refresh changed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel;

public class ItemViewPaymentBindingPortImpl extends ItemViewPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Pending-change bits, read and written only inside synchronized(this); the all-ones starting
     * value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemViewPaymentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 view slots because the private constructor below casts
        // bindings[0] through bindings[4], so this count must match those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemViewPaymentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.lyPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.paymentName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until some input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask executeBindings tests (0xf, 0xd, 0xe, 0xc,
                // 0x8) contains 0x8, so earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits added while a rebind is already
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; other ids return false with no state change, and a
        // non-null value that is not a PaymentItemViewModel fails the cast.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel Item) {
        // mItem is stored outside the lock and only the flag update is synchronized, so
        // executeBindings uses whichever item was stored last when it runs.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd, 0xe and 0xc, so a new item refreshes the key label, the
            // entity views and the click command, but not the themed background, which waits for
            // 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for keyName
        // and 1 for entity. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemKeyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemKeyName(androidx.databinding.ObservableField<java.lang.String> ItemKeyName, int fieldId) {
        // Only a whole-field notification (BR._all) marks bit 0x1 and returns true so a rebind
        // follows; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> ItemEntity, int fieldId) {
        // Same rule as onChangeItemKeyName, but it sets bit 0x2, so only the entity-driven views
        // are redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that lands while bindings
            // run sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentItemViewModel item = mItem;
        String itemKeyNameGet = null;
        int itemKeyNameIsEmptyViewGONEViewVISIBLE = 0;
        boolean itemEntityPayNameIsNull = false;
        String itemEntityIconBase64Str = null;
        String itemEntityPayName = null;
        BindingCommand itemItemOnClickCommand = null;
        int itemEntityIconBase64StrIsEmptyViewVISIBLEViewGONE = 0;
        int itemEntityIconBase64StrIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    // read item.keyName
                    ObservableField<String> itemKeyName = null;
                    // A null item leaves itemKeyName null, so the key label gets null text and,
                    // because TextUtils.isEmpty(null) is true, is set to GONE.
                    if (item != null) {
                        itemKeyName = item.keyName;
                    }
                    // Re-points slot 0 at the current item's keyName field, so replacing the item
                    // moves the listener to the new field.
                    updateRegistration(0, itemKeyName);

                    if (itemKeyName != null) {
                        // read item.keyName.get()
                        itemKeyNameGet = itemKeyName.get();
                    }

                    // read TextUtils.isEmpty(item.keyName.get())
                    boolean itemKeyNameIsEmpty = TextUtils.isEmpty(itemKeyNameGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(itemKeyNameIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read TextUtils.isEmpty(item.keyName.get()) ? View.GONE : View.VISIBLE
                    itemKeyNameIsEmptyViewGONEViewVISIBLE = (itemKeyNameIsEmpty) ? (View.GONE) : (View.VISIBLE);
                }

                // Example: an entity with an empty iconBase64Str and a null payName gives icon
                // GONE, paymentName VISIBLE and the R.string.payment text; a non-empty icon flips
                // both visibilities, so the icon and the name never show together.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read item.entity
                    ObservableField<PayModeVO> itemEntity = null;
                    if (item != null) {
                        itemEntity = item.entity;
                    }
                    // Slot 1 follows the entity field the same way slot 0 follows keyName.
                    updateRegistration(1, itemEntity);

                    PayModeVO itemEntityGet = null;
                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }

                    // With no entity value both strings stay null: the icon is hidden and the name
                    // falls back to the payment string resource.
                    if (itemEntityGet != null) {
                        // read item.entity.get().iconBase64Str
                        itemEntityIconBase64Str = itemEntityGet.getIconBase64Str();
                        // read item.entity.get().payName
                        itemEntityPayName = itemEntityGet.getPayName();
                    }

                    // read TextUtils.isEmpty(item.entity.get().iconBase64Str)
                    boolean itemEntityIconBase64StrIsEmpty = TextUtils.isEmpty(itemEntityIconBase64Str);
                    // read item.entity.get().payName == null
                    itemEntityPayNameIsNull = itemEntityPayName == null;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(itemEntityIconBase64StrIsEmpty) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(itemEntityPayNameIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read TextUtils.isEmpty(item.entity.get().iconBase64Str) ? View.GONE : View.VISIBLE
                    itemEntityIconBase64StrIsEmptyViewGONEViewVISIBLE = (itemEntityIconBase64StrIsEmpty) ? (View.GONE) : (View.VISIBLE);
                    // read TextUtils.isEmpty(item.entity.get().iconBase64Str) ? View.VISIBLE : View.GONE
                    itemEntityIconBase64StrIsEmptyViewVISIBLEViewGONE = (itemEntityIconBase64StrIsEmpty) ? (View.VISIBLE) : (View.GONE);
                }

                // The click command is read only when the item bit or a full refresh is set; a
                // null item leaves it null, and that null is still passed to onClickCommand.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
        }

        Drawable themeModeBgPaymentItemFocus = null;
        // ThemeMode is read only on a full refresh, so a theme switch reaches this row only after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                themeModeBgPaymentItemFocus = ThemeMode.bgPaymentItemFocus();
        }
        String paymentNameText = null;
        // Only a null payName uses the string resource; an empty but non-null payName is shown as
        // it is.
        if ((dirtyFlags & 0xeL) != 0) {
                // read item.entity.get().payName == null ? @string/payment : item.entity.get().payName
                paymentNameText = (itemEntityPayNameIsNull) ? (paymentName.getResources().getString(R.string.payment)) : (itemEntityPayName);
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {
                ViewBindingAdapter.setBackground(this.lyPayment, themeModeBgPaymentItemFocus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                ViewAdapter.onClickCommand(this.lyPayment, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.mboundView2.setVisibility(itemEntityIconBase64StrIsEmptyViewGONEViewVISIBLE);
                // The icon string, a drawable built from the white_c8c8 colour resource and the
                // value 9 go to setRoundByteRes; the visibility set just before already hides the
                // view when the string is empty.
                com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.mboundView2, itemEntityIconBase64Str,
                        Converters.convertColorToDrawable(getColorFromResource(this.mboundView2, R.color.white_c8c8)), 9);
                TextViewBindingAdapter.setText(this.paymentName, paymentNameText);
                this.paymentName.setVisibility(itemEntityIconBase64StrIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Text and visibility change together under mask 0xd, so an empty keyName both
                // blanks and hides mboundView4.
                TextViewBindingAdapter.setText(this.mboundView4, itemKeyNameGet);
                this.mboundView4.setVisibility(itemKeyNameIsEmptyViewGONEViewVISIBLE);
        }
    }
}
