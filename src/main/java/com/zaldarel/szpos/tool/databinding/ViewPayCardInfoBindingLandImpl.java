/*
 * Binds the variant of the pay-card info layout in which cardImg and tvAc are absent; private
 * fields hold the icon and card-text views instead. Each setter stores its value, raises one dirty
 * bit and requests a rebind. executeBindings later consumes those bits and updates only the views
 * whose inputs changed. The dialog's isJfPay observable is registered in local field slot 0, so
 * toggling it raises bit 0x1 through onFieldChange and forces a new pass without setDialog being
 * called again.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewPayCardInfoBindingLandImpl extends ViewPayCardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only price_img is located by resource id, landing at bindings index 5. The other indices
        // are filled by mapBindings from the views it finds in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_img, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewPayCardInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPayCardInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot used for dialog.isJfPay.
        // cardImg and tvAc are passed as null here, while mboundView2 and mboundView3 show the
        // card icon and card text.
        super(bindingComponent, root, 1
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.price.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil lookup on that
        // root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because it is part of every mask
                // executeBindings tests (0x10, 0x12, 0x15, 0x18), so every bound view is
                // refreshed.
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
        // Unknown ids return false so the caller knows this layout has no such variable. A value
        // of the wrong type fails the cast.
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
            // Bit 0x2 feeds only mask 0x12, so the next pass rewrites just the card text in
            // mboundView3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayCardDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x15. The next pass re-reads isJfPay from the new dialog,
            // re-registers it in slot 0 and re-picks the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x18, which rewrites only the price text.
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
        // Only whole-object notifications (BR._all) raise bit 0x1. Returning true tells the base
        // class a rebind is needed; any other field id is ignored.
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
        // Copies and clears the flags under the lock, so a setter called while views are being
        // updated raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String card = mCard;
        com.zaldarel.szpos.dialog.pay.PayCardDialog dialog = mDialog;
        java.lang.String strPrice1 = null;
        java.lang.String strPrice = mPrice;
        android.graphics.drawable.Drawable payLeftCardDiv3RightTop5BgColor2 = null;
        androidx.databinding.ObservableBoolean dialogIsJfPay = null;
        android.graphics.drawable.Drawable payLeftCardDiv3IdPayJf7 = null;
        boolean dialogIsJfPayGet = false;

        // Bit 0x10 is only set by invalidateAll, so the theme background and text colours are
        // recomputed on a full refresh, not when card, price or dialog change.
        if ((dirtyFlags & 0x10L) != 0) {
                payLeftCardDiv3RightTop5BgColor2 = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (dialog != null) {
                    // read dialog.isJfPay
                    dialogIsJfPay = dialog.isJfPay;
                }
                // With a null dialog this registers null, which drops the observer on any earlier
                // dialog's flag so its changes no longer reach this binding.
                updateRegistration(0, dialogIsJfPay);


                // With no dialog or no observable the flag stays false, so the vip_card_number
                // drawable is picked.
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
                payLeftCardDiv3IdPayJf7 = dialogIsJfPayGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.vip_points) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.vip_card_number);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    strPrice1 = strPrice;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, payLeftCardDiv3RightTop5BgColor2);

                    this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                    this.price.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: setDialog with a dialog whose isJfPay holds true raises 0x4, the 0x15 test
            // passes, and mboundView2 gets vip_points. A later change of the flag to false arrives
            // as bit 0x1 and swaps in vip_card_number.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, payLeftCardDiv3IdPayJf7);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, card);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null price leaves the view with empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, strPrice1);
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
