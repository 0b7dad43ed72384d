/*
 * Keeps the views of the BLE printer settings screen in step with a BlePrinterViewModel in both
 * directions. Five observables of the view model are registered in slots 0 to 4, and a change in
 * any of them sets its own bit in mDirtyFlags through onFieldChange. setViewModel sets 0x20 and
 * invalidateAll sets 0x40, and each of these paths requests a rebind. executeBindings then takes
 * and clears the bits under the lock and refreshes only the views whose masks overlap those bits.
 * In the other direction, the two InverseBindingListener fields copy each switch's checked state
 * back into the matching ObservableBoolean, which marks that field dirty again.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public class ActivityBleSettingBindingImpl extends ActivityBleSettingBinding {

    /**
     * With no included layouts, mapBindings resolves every slot from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag take slots 8 to 11, after the tagged views
        // in slots 0 to 7; the constructor reads them from those indexes, e.g. the toolbar layout
        // from bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 8);
        sViewsWithIds.put(R.id.title_auto, 9);
        sViewsWithIds.put(R.id.line_sq1, 10);
        sViewsWithIds.put(R.id.line_sq2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The status text view, whose text comes from viewModel.bleStatus in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Container whose visibility depends on both viewModel.isOpen and whether viewModel.list has
     * items.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchAutoandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when switchAuto's checked state changes, through the listener installed in
        // executeBindings. It writes isChecked into viewModel.isOpen and does nothing if either
        // the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.isOpen
            //         is viewModel.isOpen.set((boolean) callbackArg_0)
            // viewModel.isOpen
            ObservableBoolean isOpen = null;
            // viewModel
            com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel viewModel = mViewModel;
            // viewModel.isOpen != null
            boolean viewModelIsOpenJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // val callbackArg_0
            boolean callbackArg0 = switchAuto.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                isOpen = viewModel.isOpen;

                viewModelIsOpenJavaLangObjectNull = (isOpen) != (null);
                if (viewModelIsOpenJavaLangObjectNull) {

                    // Setting the observable goes through onFieldChange slot 3 (bit 0x8) and a
                    // rebind, so switchAuto is set to the value the view model now holds.
                    isOpen.set(((boolean) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same pattern for switchBleReconnect and viewModel.isBleAutoReconnectOpen, which is
     * registered in slot 2 (bit 0x4).
     */
    private InverseBindingListener switchBleReconnectandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isBleAutoReconnectOpen
            //         is viewModel.isBleAutoReconnectOpen.set((boolean) callbackArg_0)
            // viewModel.isBleAutoReconnectOpen
            ObservableBoolean isBleAutoReconnectOpen = null;
            // viewModel
            com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel viewModel = mViewModel;
            // viewModel.isBleAutoReconnectOpen != null
            boolean viewModelIsBleAutoReconnectOpenJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // val callbackArg_0
            boolean callbackArg0 = switchBleReconnect.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                isBleAutoReconnectOpen = viewModel.isBleAutoReconnectOpen;

                viewModelIsBleAutoReconnectOpenJavaLangObjectNull = (isBleAutoReconnectOpen) != (null);
                if (viewModelIsBleAutoReconnectOpenJavaLangObjectNull) {

                    isBleAutoReconnectOpen.set(((boolean) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 12-entry array, one entry per slot 0 to 11, from binding tags and the
     * sViewsWithIds table.
     */
    public ActivityBleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches the five registration slots 0 to 4 used by updateRegistration and
        // onFieldChange, and each bindings index here must be the slot mapBindings gave that view.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the view tags now that the views are held in fields; setRootTag then records this
        // binding on the root so bind can find it again.
        this.icoBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.switchAuto.setTag(null);
        this.switchBleReconnect.setTag(null);
        this.tvBtn.setTag(null);
        setRootTag(root);
        // Queues the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone overlaps every mask tested in
                // executeBindings, so all views are refreshed and the switch listeners are
                // installed, which happens only under this bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which covers the initial all-ones value before
            // invalidateAll and any bit set since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing, and a value of another type for id 60 fails the cast.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask in executeBindings (0x60, 0x61, 0x62,
            // 0x64, 0x68, 0x6a, 0x70), so replacing the view model refreshes all of its bindings.
            mDirtyFlags |= 0x20L;
        }
        // Reports the change under the same id 60 that setVariable accepts, to callbacks
        // registered on this binding.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 bleStatus, 1
        // list, 2 isBleAutoReconnectOpen, 3 isOpen, 4 isConnected. Each handler sets the bit 1
        // shifted left by its slot, e.g. slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBleStatus((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelList((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBleAutoReconnectOpen((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsOpen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsConnected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBleStatus(ObservableField<String> ViewModelBleStatus, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; a change reported under any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches both the adapter mask 0x62 and the container mask 0x6a, so
                    // adding or removing items can show or hide the list container.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBleAutoReconnectOpen(ObservableBoolean ViewModelIsBleAutoReconnectOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpen(ObservableBoolean ViewModelIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnected(ObservableBoolean ViewModelIsConnected, int fieldId) {
        if (fieldId == 0) {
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
        // Copies and clears the pending bits under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0. With no view model, the status falls back to the
        // default string, both switches are unchecked, tvBtn and the list container are GONE, and
        // the adapter and click bindings get null.
        androidx.databinding.ObservableBoolean viewModelIsBleAutoReconnectOpen = null;
        boolean bleStatusEmpty = false;
        int viewModelIsConnectedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel> viewModelList = null;
        boolean viewModelListNotEmpty = false;
        androidx.databinding.ObservableBoolean viewModelIsOpen = null;
        androidx.databinding.ObservableBoolean viewModelIsConnected = null;
        boolean viewModelIsConnectedGet = false;
        int viewModelListSize = 0;
        int listContainerVisibility = 0;
        boolean viewModelIsBleAutoReconnectOpenGet = false;
        java.lang.String viewModelBleStatusAndroidStringR002041Rstring = null;
        java.lang.String viewModelBleStatusGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel> viewModelItemBinding = null;
        boolean viewModelIsOpenGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelTestPrintOnClickCommand = null;
        com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel viewModel = mViewModel;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelBackClick = null;
        ObservableField<String> viewModelBleStatus = null;

        // 0x7f covers the seven input bits 0x1 to 0x40. Bits 0x80 and above are set only on the
        // local copy, to record which side of a condition was taken.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means bleStatus (0x1), the view model (0x20) or a full invalidate (0x40); each
            // later mask is built the same way from its own field bit plus 0x60.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bleStatus
                        viewModelBleStatus = viewModel.bleStatus;
                    }
                    // Registering in slot 0 moves the observer to the current bleStatus, or drops
                    // it when that is null, so later status changes reach onFieldChange.
                    updateRegistration(0, viewModelBleStatus);

                    if (viewModelBleStatus != null) {
                        // read viewModel.bleStatus.get()
                        viewModelBleStatusGet = viewModelBleStatus.get();
                    }


                    // read viewModel.bleStatus.get() == null
                    bleStatusEmpty = (viewModelBleStatusGet) == (null);
                if ((dirtyFlags & 0x61L) != 0) {
                    // Only null selects the default title; any non-null string is shown as it is.
                    if(bleStatusEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // fall back to the default title while no status is set
                    viewModelBleStatusAndroidStringR002041Rstring = ((bleStatusEmpty) ? (mboundView2.getResources().getString(R.string.ble_print_set)) : (viewModelBleStatusGet));
            }
            // itemBinding is not observed, so it is read again only when the view model or the
            // list triggers this branch.
            if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.list;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                updateRegistration(1, viewModelList);



            }
            // The click commands are plain fields, so they are refreshed only when the view model
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.testPrintOnClickCommand
                        viewModelTestPrintOnClickCommand = viewModel.testPrintOnClickCommand;
                        // read viewModel.backClick
                        viewModelBackClick = viewModel.backClick;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isBleAutoReconnectOpen
                        viewModelIsBleAutoReconnectOpen = viewModel.isBleAutoReconnectOpen;
                    }
                    updateRegistration(2, viewModelIsBleAutoReconnectOpen);



                    if (viewModelIsBleAutoReconnectOpen != null) {
                        // read viewModel.isBleAutoReconnectOpen.get()
                        viewModelIsBleAutoReconnectOpenGet = viewModelIsBleAutoReconnectOpen.get();
                    }
            }
            // isOpen's own bit is 0x8, but 0x6a also includes the list bit 0x2, so a list change
            // rereads isOpen, which the container visibility below needs.
            if ((dirtyFlags & 0x6aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isOpen
                        viewModelIsOpen = viewModel.isOpen;
                    }
                    updateRegistration(3, viewModelIsOpen);



                    if (viewModelIsOpen != null) {
                        // read viewModel.isOpen.get()
                        viewModelIsOpenGet = viewModelIsOpen.get();
                    }
                if ((dirtyFlags & 0x6aL) != 0) {
                    // Bit 0x400 records that isOpen is true and gates the list size read below.
                    if(viewModelIsOpenGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isConnected
                        viewModelIsConnected = viewModel.isConnected;
                    }
                    updateRegistration(4, viewModelIsConnected);



                    if (viewModelIsConnected != null) {
                        // read viewModel.isConnected.get()
                        viewModelIsConnectedGet = viewModelIsConnected.get();
                    }
                if ((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsConnectedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isConnected.get() ? View.VISIBLE : View.GONE
                    viewModelIsConnectedViewVISIBLEViewGONE = ((viewModelIsConnectedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // the list is only read while viewModel.isOpen is true
        if ((dirtyFlags & 0x400L) != 0) {



                // The list is read again here because a change to isOpen alone (0x8) does not
                // enter the 0x62 branch above.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.list;
                }
                // Re-registers slot 1 so list changes keep arriving even when only isOpen
                // triggered this pass.
                updateRegistration(1, viewModelList);


                if (viewModelList != null) {
                    // read viewModel.list.size()
                    viewModelListSize = viewModelList.size();
                }


                // read viewModel.list.size() > 0
                viewModelListNotEmpty = (viewModelListSize) > (0);
        }
        // Example: isOpen true with 3 items sets 0x400, reads size 3 and shows the container;
        // isOpen false with 3 items leaves the size unread at 0 and hides it.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read viewModel.isOpen.get() && viewModel.list.size() > 0
                boolean listContainerShown = (viewModelIsOpenGet) ? (viewModelListNotEmpty) : (false);
            if ((dirtyFlags & 0x6aL) != 0) {
                if(listContainerShown) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                listContainerVisibility = ((listContainerShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only after every value is computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0x6aL) != 0) {

            this.mboundView4.setVisibility(listContainerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBleStatusAndroidStringR002041Rstring);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.tvBtn.setVisibility(viewModelIsConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both click bindings use the commands read under 0x60, so with no view model each
            // view gets a null command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoBack, viewModelBackClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvBtn, viewModelTestPrintOnClickCommand, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The adapter gets the view model's itemBinding and list together, so a new view model
            // replaces both at once.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelList, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchBleReconnect, viewModelIsBleAutoReconnectOpenGet);
        }
        // switchAuto's checked state uses 0x68, without the list bit, because it depends on isOpen
        // alone.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAuto, viewModelIsOpenGet);
        }
        // Listeners are installed only on the 0x40 pass, which is the first bind and each
        // invalidateAll. The null change listener leaves only the inverse listener to push user
        // toggles into the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAuto, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAutoandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchBleReconnect, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchBleReconnectandroidCheckedAttrChanged);
        }
    }
}
