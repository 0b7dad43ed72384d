/*
 * Binds one Bluetooth device entry to a row: the root layout gets the item's click command, the
 * first text shows the device name or the MAC when the name is null, and the second text shows a
 * connection label and a color. Both follow the observable connected flag. Pending work is a bit
 * mask: setItem sets 0x2, invalidateAll sets 0x4, and a change to the observed connected value
 * sets 0x1. executeBindings takes and clears the mask under the lock, then writes only the views
 * those bits affect. The connected observable is watched as local field 0, so its changes arrive
 * through onFieldChange.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class ItemBluetoothDeviceBindingImpl extends ItemBluetoothDeviceBinding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings collects only the bound views.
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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * The count 3 sizes the bindings array: index 0 is the root RelativeLayout and indices 1 and 2
     * are the two TextViews read by the private constructor.
     */
    public ItemBluetoothDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBluetoothDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for item.connected, which executeBindings
        // registers and onFieldChange handles.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's tag is cleared after mapping, and setRootTag then tags the root so the view
        // can later be found as bound to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first rebind then fills every view even before any item is set, using the null
        // defaults in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value; 0x4
                // still lies inside both the 0x7 and 0x6 masks, so every view block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; a nonzero value means a rebind is still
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
        // Id 26 is the same id setItem notifies with; any other id is reported back as not
        // handled.
        if (26 == variableId) {
            setItem((BleDeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BleDeviceItemViewModel Item) {
        // The new item is stored first, then bit 0x2 marks the name, click and connection blocks
        // for refresh before a rebind is requested.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the connected observable registered in executeBindings; returning true
        // tells the caller the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemConnected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemConnected(ObservableBoolean ItemConnected, int fieldId) {
        // Only field id 0, a change to the whole observable value, sets bit 0x1 so the label and
        // color are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a change that arrives during the view
        // writes sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemDeviceMac = null;
        int itemConnectedGray33Gray99 = 0;
        ObservableBoolean ItemConnected = null;
        BindingCommand itemItemOnClickCommand = null;
        BleDeviceItemViewModel Item = mItem;
        String itemDeviceName = null;
        boolean itemConnected = false;
        boolean Item_deviceNameNull = false;

        // Any of the three source bits means the connected-based values must be read again.
        if ((dirtyFlags & 0x7L) != 0) {


            // The name and click command depend only on the item reference, so they are read only
            // for 0x2 or 0x4 and not for a plain connected change.
            if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                    // read Item.deviceName
                    itemDeviceName = Item.deviceName;
                    // read Item.itemOnClickCommand
                    itemItemOnClickCommand = Item.itemOnClickCommand;
                }
                // read Item.deviceName == null
                Item_deviceNameNull = (itemDeviceName) == (null);
                // A null name adds 0x100, which is the only thing that makes the MAC be read
                // further down.
                if(Item_deviceNameNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Connected is read again even when only 0x1 is set, because the ObservableBoolean
                // held by the item may now hold a different value.
                if (Item != null) {
                    // read Item.connected
                    ItemConnected = Item.connected;
                }
            // Registration moves the listener to the current connected observable; with a null
            // item, null is passed and nothing is watched.
            updateRegistration(0, ItemConnected);


                // With no item or no observable, connected stays false, which selects the
                // not-connected label and the gray_99 color.
                if (ItemConnected != null) {
                    // read Item.connected.get()
                    itemConnected = ItemConnected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemConnected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read Item.connected.get() ? @color/gray_33 : @color/gray_99
                    itemConnectedGray33Gray99 = ((itemConnected) ? (getColorFromResource(mboundView2, R.color.gray_33)) : (getColorFromResource(mboundView2, R.color.gray_99)));
        }
        String itemDeviceNameNullItemDeviceMacItemDeviceName = null;
        String itemConnectedConnectedDisconnected = null;

        // The MAC is fetched only in the null-name case that set 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                    if (Item != null) {
                        // read Item.deviceMac
                        itemDeviceMac = Item.deviceMac;
                    }
        }
        // Example: with deviceName null and deviceMac set, 0x100 was added, so the first text
        // shows the MAC; with deviceName "Printer" it shows "Printer".
        if ((dirtyFlags & 0x6L) != 0) {

                // read Item.deviceName == null ? Item.deviceMac : Item.deviceName
                itemDeviceNameNullItemDeviceMacItemDeviceName = (Item_deviceNameNull ? itemDeviceMac : itemDeviceName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read Item.connected.get() ? "已连接" : "未连接"
                itemConnectedConnectedDisconnected = ((itemConnected) ? "已连接" : "未连接");
        }
        // The click command and the name text are rewritten only when the item or the whole
        // binding changed.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView1, itemDeviceNameNullItemDeviceMacItemDeviceName);
        }
        // The label and color are written together on any of the three bits, so a connected toggle
        // updates both in one pass.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemConnectedConnectedDisconnected);
            this.mboundView2.setTextColor(itemConnectedGray33Gray99);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.connected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.connected.get() false (@color/gray_99)
        flag 4 (0x10L): item.connected.get() true (@color/gray_33)
        flag 5 (0x20L): item.connected.get() false ("未连接")
        flag 6 (0x40L): item.connected.get() true ("已连接")
        flag 7 (0x80L): item.deviceName != null
        flag 8 (0x100L): item.deviceName == null (item.deviceMac)
    flag mapping end*/
}
