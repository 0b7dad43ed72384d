/*
 * Fills the title bar from five plain, non-observable values. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and
 * rebuilds only the label or icon tied to each set bit. The theme text colour is applied only on a
 * full refresh. Because nothing is observed, on-screen values change only through the setters or
 * invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewTitleBarBindingImpl extends ViewTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit meanings are 0x1 for machineCode, 0x2 for userName, 0x4 for printerEnable, 0x8 for
     * netStatus, 0x10 for storeName and 0x20 for a full refresh. Bits 0x40 to 0x200 only appear on
     * the local copy in executeBindings. The field starts as all ones until invalidateAll sets
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven views are: 0 root, 1 posCode, 2 storeName, 3 cashier, 4 net, 5 print and 6
        // logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so no field is ever registered for change callbacks.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                );
        // Clears the tags used to locate the bound views. The logo is skipped because it was found
        // by id.
        this.cashier.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.net.setTag(null);
        this.posCode.setTag(null);
        this.print.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id routes to its setter. An unknown id returns false, and a value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.machineCode == variableId) {
            setMachineCode((String) variable);
        }
        else if (BR.userName == variableId) {
            setUserName((String) variable);
        }
        else if (BR.printerEnable == variableId) {
            setPrinterEnable((Boolean) variable);
        }
        else if (BR.netStatus == variableId) {
            setNetStatus((Boolean) variable);
        }
        else if (BR.storeName == variableId) {
            setStoreName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMachineCode(@Nullable String MachineCode) {
        // All five setters follow the same order: store the value, set their own bit under the
        // lock, notify property listeners, then request a rebind.
        this.mMachineCode = MachineCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.machineCode);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }
    @Override
    public void setPrinterEnable(@Nullable Boolean PrinterEnable) {
        this.mPrinterEnable = PrinterEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.printerEnable);
        super.requestRebind();
    }
    @Override
    public void setNetStatus(@Nullable Boolean NetStatus) {
        this.mNetStatus = NetStatus;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.netStatus);
        super.requestRebind();
    }
    @Override
    public void setStoreName(@Nullable String StoreName) {
        this.mStoreName = StoreName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.storeName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // sets new bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean printerEnableSafeUnboxPrinterEnable = false;
        String machineCode = mMachineCode;
        String cashierResourcesGetStringRIdResGetTagCashierJavaLangStringUserName = null;
        String storeNameResourcesGetStringRIdResGetStoreCodeJavaLangStringStoreName = null;
        String userName = mUserName;
        String posCodeResourcesGetStringRIdResGetPosNumJavaLangStringMachineCode = null;
        Drawable printerEnableDrawableAppCompatResourcesGetDrawableForkedPrintContextPrintPrinterEnableDrawableIconPrinterEnableIconPrinterDisable = null;
        Boolean printerEnable = mPrinterEnable;
        boolean netStatusSafeUnboxNetStatus = false;
        Boolean netStatus = mNetStatus;
        Drawable netStatusSafeUnboxNetStatusDrawableAppCompatResourcesGetDrawableForkedNetContextNetNetStatusDrawableIconNetConnectedIconNetDisconnected = null;
        String storeName = mStoreName;

        // Java string concatenation turns a null machineCode into the text "null" after the
        // pos_num prefix. For "A01", the label is the prefix followed by A01. The same rule
        // applies to userName and storeName below.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read ("" ) + (MachineCode)
                    posCodeResourcesGetStringRIdResGetPosNumJavaLangStringMachineCode = ((posCode.getResources().getString(R.string.pos_num)) + (machineCode));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                    // read ("" ) + (UserName)
                    cashierResourcesGetStringRIdResGetTagCashierJavaLangStringUserName = ((cashier.getResources().getString(R.string.tag_cashier)) + (userName));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null Boolean leaves the flag false, so an unset printer flag picks
                // icon_printer_disable. The same holds for netStatus and icon_net_disconnected.
                if(printerEnable != null) {
                    // read PrinterEnable.safeUnbox()
                    printerEnableSafeUnboxPrinterEnable = ViewDataBinding.safeUnbox(printerEnable);
                }
            // Bits 0x200 and 0x100 record the chosen branch on the local copy only.
            if(printerEnableSafeUnboxPrinterEnable) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            // read PrinterEnable.safeUnbox() ? @drawable/icon_printer_enable : @drawable/icon_printer_disable
            printerEnableDrawableAppCompatResourcesGetDrawableForkedPrintContextPrintPrinterEnableDrawableIconPrinterEnableIconPrinterDisable = AppCompatResources.getDrawable(print.getContext(), (printerEnableSafeUnboxPrinterEnable) ? (R.drawable.icon_printer_enable) : (R.drawable.icon_printer_disable));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                if(netStatus != null) {
                    // read NetStatus.safeUnbox()
                    netStatusSafeUnboxNetStatus = ViewDataBinding.safeUnbox(netStatus);
                }
            if(netStatusSafeUnboxNetStatus) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // read NetStatus.safeUnbox() ? @drawable/icon_net_connected : @drawable/icon_net_disconnected
            netStatusSafeUnboxNetStatusDrawableAppCompatResourcesGetDrawableForkedNetContextNetNetStatusDrawableIconNetConnectedIconNetDisconnected = AppCompatResources.getDrawable(net.getContext(), (netStatusSafeUnboxNetStatus) ? (R.drawable.icon_net_connected) : (R.drawable.icon_net_disconnected));
        }
        // this.storeName is needed because the local String storeName shadows the TextView field.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read ("" ) + (StoreName)
                    storeNameResourcesGetStringRIdResGetStoreCodeJavaLangStringStoreName = ((this.storeName.getResources().getString(R.string.store_code)) + (storeName));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.cashier, cashierResourcesGetStringRIdResGetTagCashierJavaLangStringUserName);
        }
        // ThemeMode colours are set only on a full refresh, so they reach these three views only
        // on the first pass or after invalidateAll, not after a setter.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cashier.setTextColor(ThemeMode.getTitleText());
            this.posCode.setTextColor(ThemeMode.getTitleText());
            this.storeName.setTextColor(ThemeMode.getTitleText());
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.net, netStatusSafeUnboxNetStatusDrawableAppCompatResourcesGetDrawableForkedNetContextNetNetStatusDrawableIconNetConnectedIconNetDisconnected);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.posCode, posCodeResourcesGetStringRIdResGetPosNumJavaLangStringMachineCode);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.print, printerEnableDrawableAppCompatResourcesGetDrawableForkedPrintContextPrintPrinterEnableDrawableIconPrinterEnableIconPrinterDisable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.storeName, storeNameResourcesGetStringRIdResGetStoreCodeJavaLangStringStoreName);
        }
    }
}
