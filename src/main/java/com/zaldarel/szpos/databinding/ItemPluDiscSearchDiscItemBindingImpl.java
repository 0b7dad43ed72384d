/*
 * Binds one discount row of the discount search list: it reads a PluDiscItemViewModel and writes
 * the disc type, number, name, formatted price and scope from its observable disc value, plus the
 * item's quantity, into six TextViews, and wires the item's click command onto the root layout.
 * Changes arrive through setItem, through the ObservableField registered for item.disc, or through
 * invalidateAll. Each one sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views whose inputs are marked. Any null
 * value is shown as the R.string.value_none text instead.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * The abstract parent holds mItem and mOddPos and receives the LinearLayout found by
 * R.id.ly_title_tab. This class owns the other bound views and all the change tracking.
 */
public class ItemPluDiscSearchDiscItemBindingImpl extends ItemPluDiscSearchDiscItemBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. ly_title_tab goes into
        // slot 7 of the bindings array, after the tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_title_tab, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 6 show, in order, disc type, disc number, disc name, quantity, price and scope,
     * as executeBindings writes them.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public ItemPluDiscSearchDiscItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the inflated tree once into an 8-slot array (tagged views in 0 to 6, the
        // ly_title_tab view in 7) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPluDiscSearchDiscItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings fills
        // with item.disc through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate the view, so the
        // view's tag is free again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view can return
        // this object.
        setRootTag(root);
        // Schedules the first pass. Without it nothing is bound until setItem is called, and the
        // theme text colour, which only flag 3 refreshes, would never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8). The masks 0xb, 0xa and 0x8 in executeBindings all
                // contain it, so every view is rewritten. Assigning instead of OR-ing drops other
                // pending bits, but flag 3 already covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 goes to setItem and id 30 to setOddPos. Any other id returns false,
        // telling the caller the variable isn't part of this layout. A value of the wrong type
        // fails at the cast with ClassCastException.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks flag 1 (0x2) under the lock, notifies property 26 and requests a
     * rebind. The next pass re-reads item.disc, moves the observer to it, and refreshes every text
     * and the click command.
     */
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDisc((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuDiscVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDisc(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuDiscVO> ItemDisc, int fieldId) {
        // Only a change reported with field id 0, meaning the whole value, sets flag 0 (0x1).
        // Returning true tells the base class to schedule a rebind.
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
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A change that arrives during the pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQty = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNo = null;
        boolean itemQtyItemIsNull = false;
        java.lang.String itemDiscScope = null;
        com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNoJavaLangStringEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNameJavaLangStringEmpty = false;
        com.zaldarel.szpos.data.vo.PluSkuDiscVO itemDiscGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscTypeJavaLangStringEmpty = false;
        java.lang.String itemDiscDiscType = null;
        java.lang.String itemDiscDiscName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDiscPriceJavaLangStringEmpty = false;
        java.lang.String itemDiscDiscNo = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuDiscVO> itemDisc = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDiscScopeJavaLangStringEmpty = false;
        java.math.BigDecimal itemDiscPrice = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDiscScope = null;

        // Flag 0, 1 or 3 means the disc values must be read again.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.disc
                    itemDisc = item.disc;
                }
            // Moves observable slot 0 to the current item.disc field, or clears the slot when item
            // or disc is null. Later set() calls on that field then come back through
            // onFieldChange.
            updateRegistration(0, itemDisc);


                // A null item, a null disc field, or a field holding null leaves all five values
                // null. Each disc text then shows the value_none string.
                if (itemDisc != null) {
                    // read item.disc.get()
                    itemDiscGetValue = itemDisc.get();
                }


                // The price is formatted with Formatter.formatFeeConfig right after these reads. A
                // null result from it is handled the same as a null field.
                if (itemDiscGetValue != null) {
                    // read item.disc.get().discType
                    itemDiscDiscType = itemDiscGetValue.getDiscType();
                    // read item.disc.get().discPrice
                    itemDiscPrice = itemDiscGetValue.getDiscPrice();
                    // read item.disc.get().discNo
                    itemDiscDiscNo = itemDiscGetValue.getDiscNo();
                    // read item.disc.get().discName
                    itemDiscDiscName = itemDiscGetValue.getDiscName();
                    // read item.disc.get().scope
                    itemDiscScope = itemDiscGetValue.getScope();
                }
                // read item.disc.get().discType == null
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscTypeJavaLangStringEmpty = (itemDiscDiscType) == (null);

                // read Formatter.formatFeeConfig(item.disc.get().discPrice)
                androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice = Formatter.formatFeeConfig(itemDiscPrice);
                // read Formatter.formatFeeConfig(item.disc.get().discPrice) == null
                androidxDatabindingViewDataBindingSafeUnboxItemDiscPriceJavaLangStringEmpty = (androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice) == (null);
                // read item.disc.get().discNo == null
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNoJavaLangStringEmpty = (itemDiscDiscNo) == (null);
                // read item.disc.get().discName == null
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNameJavaLangStringEmpty = (itemDiscDiscName) == (null);
                // read item.disc.get().scope == null
                androidxDatabindingViewDataBindingSafeUnboxItemDiscScopeJavaLangStringEmpty = (itemDiscScope) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscTypeJavaLangStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNoJavaLangStringEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNameJavaLangStringEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDiscScopeJavaLangStringEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemDiscPriceJavaLangStringEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Flag 1 or 3 only. Quantity and click command depend on the item itself, so a disc change
        // alone skips this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item both stay null, so the quantity shows value_none and the click
                // adapter receives a null command.
                if (item != null) {
                    // read item.qty
                    itemQty = item.getQty();
                    // read item.itemOnClickCommand
                    itemOnClickCommand = item.itemOnClickCommand;
                }
                // read (item.qty) != (null)
                itemQtyItemIsNull = (itemQty) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(itemQtyItemIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Only flag 3 decides whether the theme text colour is fetched and applied.
        long dirtyFlags_0 = dirtyFlags & 0x8L;
        int mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary = 0;
        // ThemeMode.textColor() is read only on a full refresh, so a theme change reaches this row
        // only through invalidateAll.
        if (dirtyFlags_0 != 0) {
            // read ThemeMode.textColor()
            mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary = ThemeMode.textColor();
        }
        // Each null value is replaced by the value_none string from the resources of the view that
        // shows it. For example, discNo "A01" is shown as is, while a null discNo puts the
        // value_none text into the number view.
        if ((dirtyFlags & 0xbL) != 0) {

                // read item.disc.get().discType == null ? mboundView1.getResources().getString(R.string.value_none) : item.disc.get().discType
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscType = ((androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscTypeJavaLangStringEmpty) ? (mboundView1.getResources().getString(R.string.value_none)) : (itemDiscDiscType));

                // read Formatter.formatFeeConfig(item.disc.get().discPrice) == null ? mboundView5.getResources().getString(R.string.value_none) : Formatter.formatFeeConfig(item.disc.get().discPrice)
                androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice = ((androidxDatabindingViewDataBindingSafeUnboxItemDiscPriceJavaLangStringEmpty) ? (mboundView5.getResources().getString(R.string.value_none)) : (androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice));
                // read item.disc.get().discName == null ? mboundView3.getResources().getString(R.string.value_none) : item.disc.get().discName
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscName = ((androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNameJavaLangStringEmpty) ? (mboundView3.getResources().getString(R.string.value_none)) : (itemDiscDiscName));
                // read item.disc.get().discNo == null ? mboundView2.getResources().getString(R.string.value_none) : item.disc.get().discNo
                androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNo = ((androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNoJavaLangStringEmpty) ? (mboundView2.getResources().getString(R.string.value_none)) : (itemDiscDiscNo));
                // read item.disc.get().scope == null ? mboundView6.getResources().getString(R.string.value_none) : item.disc.get().scope
                androidxDatabindingViewDataBindingSafeUnboxItemDiscScope = ((androidxDatabindingViewDataBindingSafeUnboxItemDiscScopeJavaLangStringEmpty) ? (mboundView6.getResources().getString(R.string.value_none)) : (itemDiscScope));
        }
        // This check is inverted compared with the others (true means present), but the effect is
        // the same: a quantity is shown as is, and a null one becomes value_none.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (item.qty) != (null) ? itemQty : mboundView4.getResources().getString(R.string.value_none)
                itemQty = (itemQtyItemIsNull) ? (itemQty) : (mboundView4.getResources().getString(R.string.value_none));
        }
        // The root's click command and the quantity are written together, so both change only with
        // the item or on a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemQty);
        }
        // The five disc texts are rewritten whenever the disc, the item or a full refresh is
        // marked.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxItemDiscDiscName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxItemDiscPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxItemDiscScope);
        }
        // All six text views get the same theme colour value.
        if (dirtyFlags_0 != 0) {

            this.mboundView1.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
            this.mboundView2.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
            this.mboundView3.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
            this.mboundView4.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
            this.mboundView5.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
            this.mboundView6.setTextColor(mboundView1AndroidComColorPrimaryMboundView2AndroidComColorPrimaryMboundView3AndroidComColorPrimaryMboundView4AndroidComColorPrimaryMboundView5AndroidComColorPrimaryMboundView6AndroidComColorPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.disc
        flag 1 (0x2L): item
        flag 2 (0x4L): oddPos
        flag 3 (0x8L): null
        flag 4 (0x10L): item.disc.get().discType == null ? mboundView1.getResources().getString(R.string.value_none) : item.disc.get().discType
        flag 5 (0x20L): item.disc.get().discType == null ? mboundView1.getResources().getString(R.string.value_none) : item.disc.get().discType
        flag 6 (0x40L): Formatter.formatFeeConfig(item.disc.get().discPrice) == null ? mboundView5.getResources().getString(R.string.value_none) : Formatter.formatFeeConfig(item.disc.get().discPrice)
        flag 7 (0x80L): Formatter.formatFeeConfig(item.disc.get().discPrice) == null ? mboundView5.getResources().getString(R.string.value_none) : Formatter.formatFeeConfig(item.disc.get().discPrice)
        flag 8 (0x100L): item.disc.get().discName == null ? mboundView3.getResources().getString(R.string.value_none) : item.disc.get().discName
        flag 9 (0x200L): item.disc.get().discName == null ? mboundView3.getResources().getString(R.string.value_none) : item.disc.get().discName
        flag 10 (0x400L): item.qty != null ? itemQty : mboundView4.getResources().getString(R.string.value_none)
        flag 11 (0x800L): item.qty != null ? itemQty : mboundView4.getResources().getString(R.string.value_none)
        flag 12 (0x1000L): item.disc.get().discNo == null ? mboundView2.getResources().getString(R.string.value_none) : item.disc.get().discNo
        flag 13 (0x2000L): item.disc.get().discNo == null ? mboundView2.getResources().getString(R.string.value_none) : item.disc.get().discNo
        flag 14 (0x4000L): item.disc.get().scope == null ? mboundView6.getResources().getString(R.string.value_none) : item.disc.get().scope
        flag 15 (0x8000L): item.disc.get().scope == null ? mboundView6.getResources().getString(R.string.value_none) : item.disc.get().scope
    flag mapping end*/
}
