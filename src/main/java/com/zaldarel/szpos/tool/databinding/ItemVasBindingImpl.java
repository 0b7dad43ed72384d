/*
 * Binds a VasItemViewModel to the item_vas views. The name and image come from item.vasItemVo, a
 * click command goes on the inner RelativeLayout, and a check overlay image is shown or hidden
 * from item.checkStatus. setItem marks bit 0x4, the two observable fields report changes through
 * onFieldChange as bits 0x1 and 0x2, and invalidateAll marks 0x8. executeBindings then reads the
 * model and the ThemeMode helpers and updates only the views whose masks match. Registrations made
 * during executeBindings keep this binding listening to whatever observables the current item
 * holds.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

public class ItemVasBindingImpl extends ItemVasBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemVasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields five views; indexes 2 and 4 go to the base class's public fields, the
        // rest to the private ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching registration slot 0 for checkStatus and slot 1 for vasItemVo
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.itemVasImg.setTag(null);
        this.itemVasText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls within every mask in executeBindings, and it is the only bit that
                // refreshes the background and text color from ThemeMode, so a theme change shows
                // there only after this call.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false without touching state.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.vas.VasItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.vas.VasItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd, 0xc and 0xe, so a new item recomputes visibility, click
            // command, name and image together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is checkStatus, 1 is vasItemVo.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemVasItemVo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.VasItemVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatus(androidx.databinding.ObservableBoolean ItemCheckStatus, int fieldId) {
        // Only BR._all notifications set bit 0x1; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
            return false;
    }
    private boolean onChangeItemVasItemVo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.VasItemVO> ItemVasItemVo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the name and image branch, not visibility or the click
                    // command.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemCheckStatusViewVISIBLEViewGONE12 = 0;
        java.lang.String itemVasItemVoGetVasImg = null;
        com.zaldarel.szpos.data.vo.VasItemVO itemVasItemVoGet = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.VasItemVO> itemVasItemVo = null;
        java.lang.String itemVasItemVoGetName = null;
        android.graphics.drawable.Drawable themeModeItemIcon = null;
        android.graphics.drawable.Drawable themeModeBgPaymentItemFocus = null;
        androidx.databinding.ObservableBoolean itemCheckStatus = null;
        com.zaldarel.szpos.viewmodel.vas.VasItemViewModel item = mItem;
        boolean itemCheckStatusGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemVasItemOnClickCommand = null;

        // 0xf covers all four source bits; the inner masks split the work so each observable is
        // read only when it or the item changed.
        if ((dirtyFlags & 0xfL) != 0) {


            if((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read Item.checkStatus
                        itemCheckStatus = item.checkStatus;
                    }
                    // Called even with a null value, so switching to an item without checkStatus,
                    // or to a null item, drops the listener on the previous observable.
                    updateRegistration(0, itemCheckStatus);

                    if (itemCheckStatus != null) {
                        // read Item.checkStatus.get()
                        itemCheckStatusGet = itemCheckStatus.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemCheckStatusGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Item.checkStatus.get() ? View.VISIBLE : View.GONE
                    itemCheckStatusViewVISIBLEViewGONE12 = ((itemCheckStatusGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read Item.vasItemOnClickCommand
                        itemVasItemOnClickCommand = item.vasItemOnClickCommand;
                    }
            }
            if((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read Item.vasItemVo
                        itemVasItemVo = item.vasItemVo;
                    }
                    updateRegistration(1, itemVasItemVo);

                    if (itemVasItemVo != null) {
                        // read Item.vasItemVo.get()
                        itemVasItemVoGet = itemVasItemVo.get();
                    }


                    // A null vasItemVo value leaves the image string and name null; the text is
                    // then set to null while the image adapter still receives null plus the
                    // ThemeMode default icon.
                    if (itemVasItemVoGet != null) {
                        // read Item.vasItemVo.get().getVasImg()
                        itemVasItemVoGetVasImg = itemVasItemVoGet.getVasImg();
                        // read Item.vasItemVo.get().getName()
                        itemVasItemVoGetName = itemVasItemVoGet.getName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.getVasDefaultIco()
                themeModeItemIcon = com.zaldarel.szpos.tool.ThemeMode.getVasDefaultIco();
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.bgPaymentItemFocus()
                themeModeBgPaymentItemFocus = com.zaldarel.szpos.tool.ThemeMode.bgPaymentItemFocus();
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The default icon is read again for every image update, whenever bit 0x2, 0x4 or 0x8
            // is set.
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setRoundByteRes(this.itemVasImg, itemVasItemVoGetVasImg, themeModeItemIcon, 8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVasText, itemVasItemVoGetName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemVasText.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, themeModeBgPaymentItemFocus);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The command is reapplied when the item changes or on a full invalidate, not when
            // either observable fires.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemVasItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(itemCheckStatusViewVISIBLEViewGONE12);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checkStatus
        flag 1 (0x2L): item.vasItemVo
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): item.checkStatus.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.checkStatus.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
