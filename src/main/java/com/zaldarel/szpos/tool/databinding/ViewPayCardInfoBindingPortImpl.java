/*
 * Binds the variant of the pay-card info layout that fills all four public views. cardImg shows an
 * icon chosen from the dialog's isJfPay flag, tvAc shows the card string and price shows the price
 * string, over a themed background on the inner RelativeLayout. Each setter stores its value,
 * raises one dirty bit and requests a rebind. executeBindings then applies only the updates whose
 * bits are present. The dialog's observable flag occupies local slot 0, so flipping it raises bit
 * 0x1 through onFieldChange and repaints the icon.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewPayCardInfoBindingPortImpl extends ViewPayCardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // price_img is found by id and placed at bindings index 5. It is handed to the superclass
        // but this class never updates it.
        sViewsWithIds.put(R.id.price_img, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * All bits are set at first, but invalidateAll in the constructor narrows this to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPayCardInfoBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPayCardInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings indices 3, 4, 5 and 2 become cardImg, price, priceImg and tvAc. The count 1 is
        // the number of observable slots, used only for dialog.isJfPay.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.cardImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.price.setTag(null);
        this.tvAc.setTag(null);
        // Ties this binding to the root so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in the masks 0x10, 0x12, 0x15 and 0x18, so this one value
                // makes the next pass touch every bound view.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this layout does not declare; a wrongly typed value fails the
        // cast.
        if (BR.card == variableId) {
            setCard((String) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.pay.PayCardDialog) variable);
        }
        else if (BR.price == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable String Card) {
        this.mCard = Card;
        synchronized(this) {
            // Only mask 0x12 contains 0x2, so the next pass updates tvAc alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayCardDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Mask 0x15 contains 0x4, so the next pass reads the new dialog's flag, moves the slot
            // 0 registration to it and re-picks cardImg's drawable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Only mask 0x18 contains 0x8, so just the price text is redone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogIsJfPay((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogIsJfPay(androidx.databinding.ObservableBoolean DialogIsJfPay, int fieldId) {
        // Whole-object notifications (BR._all) mark bit 0x1 and return true so the base class
        // schedules a rebind; other ids change nothing.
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
        // Taking and zeroing the flags under the lock lets setters that run during this pass raise
        // bits for the next pass rather than have them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String card = mCard;
        com.zaldarel.szpos.dialog.pay.PayCardDialog dialog = mDialog;
        java.lang.String strPrice = null;
        java.lang.String strPrice1 = mPrice;
        android.graphics.drawable.Drawable payLeftCardDiv3PriceColor2 = null;
        androidx.databinding.ObservableBoolean dialogIsJfPay = null;
        android.graphics.drawable.Drawable payLeftCardDiv3IdPayJf7 = null;
        boolean dialogIsJfPayGet = false;

        // Theme values are read only on a full refresh (bit 0x10), never on ordinary variable
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
                payLeftCardDiv3PriceColor2 = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (dialog != null) {
                    // read dialog.isJfPay
                    dialogIsJfPay = dialog.isJfPay;
                }
                // Passing null when there is no dialog removes the observer from a previous
                // dialog's flag.
                updateRegistration(0, dialogIsJfPay);


                // A missing dialog or observable leaves the flag false, which selects
                // vip_card_number.
                if (dialogIsJfPay != null) {
                    // read dialog.isJfPay.get()
                    dialogIsJfPayGet = dialogIsJfPay.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(dialogIsJfPayGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read dialogIsJfPay ? @drawable/vip_points : @drawable/vip_card_number
                payLeftCardDiv3IdPayJf7 = dialogIsJfPayGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cardImg.getContext(), R.drawable.vip_points) : androidx.appcompat.content.res.AppCompatResources.getDrawable(cardImg.getContext(), R.drawable.vip_card_number);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    strPrice = strPrice1;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a dialog whose isJfPay is false gives cardImg vip_card_number. Setting that
            // observable to true raises 0x1, the 0x15 test passes again and vip_points is shown.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cardImg, payLeftCardDiv3IdPayJf7);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, payLeftCardDiv3PriceColor2);

                    this.price.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                    this.tvAc.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null price or card string leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, strPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAc, card);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.isJfPay
        flag 1 (0x2L): card
        flag 2 (0x4L): dialog
        flag 3 (0x8L): price
        flag 4 (0x10L): null
        flag 5 (0x20L): dialog.isJfPay.get() is false
        flag 6 (0x40L): dialog.isJfPay.get() is true
    flag mapping end*/
}
