/*
 * Keeps the views of a coupon list item in step with a CouponItemViewModel. setItem, invalidateAll
 * or a change event from one of ten observed fields sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the object lock and re-reads only
 * the fields whose bits are set. It re-registers observers on those fields and writes text,
 * visibility, alpha, tint, backgrounds and click commands to the views. Bits 0x1 to 0x200 stand
 * for single observable fields, 0x400 for the item itself and 0x800 for a full invalidate. The
 * constructor assigns every view before calling invalidateAll, so the first pass can reach them
 * all.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * The public view fields used below (bg, bgFee, desc, icoTag, tvTitle and others) and mItem are
 * inherited from ItemCouponBinding. This class declares only the four views with no public field.
 */
public class ItemCouponBindingPortImpl extends ItemCouponBinding {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots for views that are found by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction on. invalidateAll
     * in the constructor then narrows it to 0x800.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding expression, so it is found by its id and stored in slot 15,
        // the last of the 16 slots.
        sViewsWithIds.put(R.id.guideline, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows whether item.tagStr is empty; it is shown together with
     * tvTag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView13;
    /**
     * Close icon; item.showClose sets its visibility and a click runs item.closeOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Group that is hidden when item.feeStr is null or empty, together with tvFee's text.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;

    public ItemCouponBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into a 16-slot array (indexes 0 to 15). The private
        // constructor reads those same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of observable fields this binding can observe, matching the
        // updateRegistration ids 0 to 9 used in executeBindings. The slot indexes cast here must
        // agree with the layout's mapping or the casts fail.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears each view's tag, which mapBindings used to find the view, so the tag is free once
        // the views are in fields.
        this.bg.setTag(null);
        this.bgFee.setTag(null);
        this.desc.setTag(null);
        this.icoTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.Group) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.tipFee.setTag(null);
        this.tipSuffix.setTag(null);
        this.tvFee.setTag(null);
        this.tvNo.setTag(null);
        this.tvTag.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every field assignment, because the pass it schedules touches all of the
        // views.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing them in. Every mask in executeBindings (0xc01, 0xc00,
     * 0xd00, 0xe00, 0xfff and the rest) contains 0x800, so this single bit forces every section to
     * rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when any dirty bit is set. This binding has no child bindings whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false so the caller knows this layout has
        // no such variable. A value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel Item) {
        // The field is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x400 is part of every section mask, so a new item, or null, refreshes all views and
            // moves every observer registration to the new item's fields.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case n must
        // handle the same field that was registered as n. A true return marks the binding dirty.
        // Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemShowRmb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemOverFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSuffixStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeItemFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.TicketVO>) object, fieldId);
            case 7 :
                return onChangeItemExpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemTagStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemShowRmb(androidx.databinding.ObservableBoolean ItemShowRmb, int fieldId) {
        // Only BR._all, the id an Observable field reports when its value is set, sets the bit.
        // For example, toggling showRmb sets 0x1, and the next pass reruns only the sections whose
        // mask includes 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOverFeeStr(androidx.databinding.ObservableField<java.lang.String> ItemOverFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the 0xc02 sections: desc's text and its visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSuffixStr(androidx.databinding.ObservableField<java.lang.String> ItemSuffixStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives only tipSuffix's text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowClose(androidx.databinding.ObservableBoolean ItemShowClose, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives the close icon's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnable(androidx.databinding.ObservableBoolean ItemEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives every enable-dependent value: alpha, background, icon and
                    // tint.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFeeStr(androidx.databinding.ObservableField<java.lang.String> ItemFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 drives the fee group's visibility and tvFee's text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.TicketVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 is set only when the entity reference itself changes. A change made
                    // inside the entity object does not set it.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpTime(androidx.databinding.ObservableField<java.lang.String> ItemExpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 drives tvTime's text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 drives tvTitle through mask 0xd00.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTagStr(androidx.databinding.ObservableField<java.lang.String> ItemTagStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 drives the tag group and tvTag through mask 0xe00.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null item or null field produces. For example, a null item
        // leaves itemShowRmbGet false, so tipFee gets visibility 8.
        androidx.databinding.ObservableBoolean itemShowRmb = null;
        boolean itemShowRmbGet = false;
        int itemShowRmbVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemOverFeeStr = null;
        java.lang.String itemOverFeeStrGet = null;
        boolean itemOverFeeStrIsEmpty = false;
        int itemOverFeeStrVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemSuffixStr = null;
        java.lang.String itemSuffixStrGet = null;
        androidx.databinding.ObservableBoolean itemShowClose = null;
        boolean itemShowCloseGet = false;
        int itemShowCloseVisibility = 0;
        androidx.databinding.ObservableBoolean itemEnable = null;
        boolean itemEnableGet = false;
        float itemEnableAlpha = 0.0f;
        android.graphics.drawable.Drawable itemEnableBgDrawable = null;
        int itemEnableTagColor = 0;
        android.graphics.drawable.Drawable itemEnableIconDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> itemFeeStr = null;
        java.lang.String itemFeeStrGet = null;
        boolean itemFeeStrIsEmpty = false;
        int itemFeeStrVisibility = 0;
        com.zaldarel.szpos.tool.command.BindingCommand itemCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.TicketVO> itemEntity = null;
        com.zaldarel.szpos.services.crm.TicketVO entity = null;
        java.lang.String entityTicketNo = null;
        androidx.databinding.ObservableField<java.lang.String> itemExpTime = null;
        java.lang.String itemExpTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemTagStr = null;
        java.lang.String itemTagStrGet = null;
        boolean itemTagStrIsEmpty = false;
        int itemTagStrVisibility = 0;
        com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel item = mItem;

        // the extra dirty flags record which branch of each conditional expression was taken
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is showRmb's bit 0x1 together with the item bit 0x400 and the invalidate bit
            // 0x800.
            if ((dirtyFlags & 0xc01L) != 0) {

                if (item != null) {
                    // read item.showRmb
                    itemShowRmb = item.showRmb;
                }
                // Moves observer id 0 to the current field, or removes it when the field is null,
                // so later changes reach onFieldChange case 0.
                updateRegistration(0, itemShowRmb);
                if (itemShowRmb != null) {
                    itemShowRmbGet = itemShowRmb.get();
                }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(itemShowRmbGet) {
                            dirtyFlags |= 0x20000L;
                        // 0 is View.VISIBLE and 8 is View.GONE; a GONE view also takes no layout
                        // space.
                        itemShowRmbVisibility = 0;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                        itemShowRmbVisibility = 8;
                    }
                }
            }


            if ((dirtyFlags & 0xc02L) != 0) {

                if (item != null) {
                    // read item.overFeeStr
                    itemOverFeeStr = item.overFeeStr;
                }
                // Observer id 1, matching case 1 in onFieldChange.
                updateRegistration(1, itemOverFeeStr);
                if (itemOverFeeStr != null) {
                    itemOverFeeStrGet = itemOverFeeStr.get();
                }


                // read TextUtils.isEmpty(item.overFeeStr)
                itemOverFeeStrIsEmpty = android.text.TextUtils.isEmpty(itemOverFeeStrGet);
                // TextUtils.isEmpty treats both null and "" as empty, so either hides desc; for
                // example, "" gives visibility 8.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(itemOverFeeStrIsEmpty) {
                            dirtyFlags |= 0x8000L;
                        itemOverFeeStrVisibility = 8;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                        itemOverFeeStrVisibility = 0;
                    }
                }
            }


            if ((dirtyFlags & 0xc04L) != 0) {

                if (item != null) {
                    // read item.suffixStr
                    itemSuffixStr = item.suffixStr;
                }
                // suffixStr only supplies text, so unlike its neighbours it has no visibility
                // branch.
                updateRegistration(2, itemSuffixStr);
                if (itemSuffixStr != null) {
                    itemSuffixStrGet = itemSuffixStr.get();
                }
            }


            if ((dirtyFlags & 0xc08L) != 0) {

                if (item != null) {
                    // read item.showClose
                    itemShowClose = item.showClose;
                }
                // Observer id 3; the visibility derived from it is applied only to the close icon.
                updateRegistration(3, itemShowClose);
                if (itemShowClose != null) {
                    itemShowCloseGet = itemShowClose.get();
                }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(itemShowCloseGet) {
                            dirtyFlags |= 0x2000L;
                        itemShowCloseVisibility = 0;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                        itemShowCloseVisibility = 8;
                    }
                }
            }


            if ((dirtyFlags & 0xc10L) != 0) {

                if (item != null) {
                    // read item.enable
                    itemEnable = item.enable;
                }
                // Observer id 4; itemEnableGet stays false when the item or field is null, so that
                // case takes the greyed branch.
                updateRegistration(4, itemEnable);
                if (itemEnable != null) {
                    itemEnableGet = itemEnable.get();
                }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(itemEnableGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                        // Enabled: full alpha with green background, icon and tag tint. The
                        // drawables are resolved from the contexts of the views that will show
                        // them.
                        itemEnableAlpha = 1.0f;
                        itemEnableBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bg.getContext(), R.drawable.bg_coupon_green_pda);
                        itemEnableTagColor = getColorFromResource(icoTag, R.color.green_58a);
                        itemEnableIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bgFee.getContext(), R.drawable.ico_coupon_green);
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                        // Disabled: half alpha and grey resources, with the same views and setters
                        // as the enabled branch.
                        itemEnableAlpha = 0.5f;
                        itemEnableBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bg.getContext(), R.drawable.bg_coupon_grey_pda);
                        itemEnableTagColor = getColorFromResource(icoTag, R.color.gray_bc);
                        itemEnableIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bgFee.getContext(), R.drawable.ico_coupon_grey);
                    }
                }
            }


            if ((dirtyFlags & 0xc20L) != 0) {

                if (item != null) {
                    // read item.feeStr
                    itemFeeStr = item.feeStr;
                }
                // Observer id 5; an empty fee string hides the whole fee group, not only tvFee.
                updateRegistration(5, itemFeeStr);
                if (itemFeeStr != null) {
                    itemFeeStrGet = itemFeeStr.get();
                }


                // read TextUtils.isEmpty(item.feeStr)
                itemFeeStrIsEmpty = android.text.TextUtils.isEmpty(itemFeeStrGet);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(itemFeeStrIsEmpty) {
                            dirtyFlags |= 0x800000L;
                        itemFeeStrVisibility = 8;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                        itemFeeStrVisibility = 0;
                    }
                }
            }
        }

        // The two commands are plain fields, not observables, so a command replaced inside the
        // item is seen only after setItem or invalidateAll.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (item != null) {
                    // read item.closeOnClickCommand
                    itemCloseOnClickCommand = item.closeOnClickCommand;


                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
        }

        if ((dirtyFlags & 0xc40L) != 0) {


                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                // Only the ObservableField holding the entity is observed. ticketNo is read once
                // per pass and is never observed.
                updateRegistration(6, itemEntity);
                if (itemEntity != null) {
                    entity = itemEntity.get();
                }


                // A null entity leaves entityTicketNo null, which clears tvNo's text.
                if (entity != null) {
                    // read item.entity.ticketNo
                    entityTicketNo = entity.getTicketNo();
                }
        }

        if ((dirtyFlags & 0xc80L) != 0) {

                if (item != null) {
                    // read item.expTime
                    itemExpTime = item.expTime;
                }
                // Observer id 7; the value goes straight to tvTime with no formatting here.
                updateRegistration(7, itemExpTime);
                if (itemExpTime != null) {
                    itemExpTimeGet = itemExpTime.get();
                }
        }

        // 0xd00 is the name bit 0x100 plus 0xc00, so a title change reruns only this section and
        // tvTitle's setter.
        if ((dirtyFlags & 0xd00L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(8, itemName);
                if (itemName != null) {
                    itemNameGet = itemName.get();
                }
        }

        // 0xe00 is the tagStr bit 0x200 plus 0xc00. This section and the ones above sit outside
        // the 0xfff block but use the same masks.
        if ((dirtyFlags & 0xe00L) != 0) {

                if (item != null) {
                    // read item.tagStr
                    itemTagStr = item.tagStr;
                }
                updateRegistration(9, itemTagStr);
                if (itemTagStr != null) {
                    itemTagStrGet = itemTagStr.get();
                }


                // read TextUtils.isEmpty(item.tagStr)
                itemTagStrIsEmpty = android.text.TextUtils.isEmpty(itemTagStrGet);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(itemTagStrIsEmpty) {
                            dirtyFlags |= 0x80000L;
                        itemTagStrVisibility = 8;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                        itemTagStrVisibility = 0;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc10L) != 0) {

            // Applies the enable-derived values. Each setter is guarded by an API level:
            // setBackground needs 16, setImageTintList 21 and setAlpha 11, so below 21 icoTag
            // keeps its tint.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((androidx.appcompat.widget.AppCompatImageView) this.bg, itemEnableBgDrawable);
            if(getBuildSdkInt() >= 16) {
            bgFee.setBackground(itemEnableIconDrawable);
            }
            if(getBuildSdkInt() >= 21) {
            icoTag.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemEnableTagColor));
            }
            if(getBuildSdkInt() >= 11) {
            tvNo.setAlpha(itemEnableAlpha);
            tvTime.setAlpha(itemEnableAlpha);
            tvTitle.setAlpha(itemEnableAlpha);
        }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // desc shows overFeeStr and is hidden whenever that text is null or empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemOverFeeStrGet);
            this.desc.setVisibility(itemOverFeeStrVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The root view runs itemOnClickCommand and the close icon runs closeOnClickCommand.
            // Both are rebound only when the item changes or on a full invalidate.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, itemCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The tag group and tvTag are set from the same tagStr value in the same pass.
            this.mboundView13.setVisibility(itemTagStrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, itemTagStrGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mboundView14.setVisibility(itemShowCloseVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The fee group hides on an empty feeStr while tvFee still receives the value.
            this.mboundView7.setVisibility(itemFeeStrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, itemFeeStrGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // tipFee is only shown or hidden; no text is set on it.
            this.tipFee.setVisibility(itemShowRmbVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // tipSuffix receives suffixStr unchanged, and a null value clears its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipSuffix, itemSuffixStrGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // tvNo receives the ticket number, or null when the item, field or entity is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNo, entityTicketNo);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // tvTime receives expTime unchanged; null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemExpTimeGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // tvTitle receives the name value, re-read whenever bit 0x100, 0x400 or 0x800 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemNameGet);
        }
    }
}
