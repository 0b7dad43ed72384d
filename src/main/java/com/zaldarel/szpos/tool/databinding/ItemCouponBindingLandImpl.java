/*
 * Binds a CouponItemViewModel to a coupon list item: eleven observable fields of the item drive
 * text, visibility, backgrounds, a tint and two click commands on the item's views. Changes reach
 * the views in two steps. setItem, invalidateAll and the onChange handlers only set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The updateRegistration calls inside
 * executeBindings attach this binding to each observable in slots 0 to 10, which is how
 * onFieldChange learns which slot changed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel;

/**
 * Holds the views that carry bindings but have no field in the parent, plus the mDirtyFlags word
 * that every method below reads or writes.
 */
public class ItemCouponBindingLandImpl extends ItemCouponBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id instead of by tag. Only the guideline is
     * listed, at slot 16, the last of the 17 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Root layout; executeBindings passes the item click command to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its background switches between the focus drawables and the none drawable, chosen from
     * item.onFocus and item.enable.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Visibility follows whether item.tagStr is empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView14;
    /**
     * Shown when item.showClose is true, and given item.closeOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Visibility follows whether item.feeStr is empty.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;

    static {
        // The slot numbers here must match the indices read from the bindings array in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 16);
    }

    /**
     * Collects the layout's views into a 17-slot array (indices 0 to 16) in one pass over root,
     * then hands it to the private constructor.
     */
    public ItemCouponBindingLandImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemCouponBindingLandImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the registration ids 0 to 10 used in
        // executeBindings and onFieldChange. The casts must line up with the parent constructor's
        // parameter order; a wrong index gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 11,
                (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
        );
        // The tags on bound views were only needed to locate them during mapBindings; clearing
        // them leaves setTag empty for other code.
        this.bg.setTag(null);
        this.bgFee.setTag(null);
        this.desc.setTag(null);
        this.icoTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.Group) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.tipFee.setTag(null);
        this.tipSuffix.setTag(null);
        this.tvFee.setTag(null);
        this.tvNo.setTag(null);
        this.tvTag.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before
        // setItem is called. With no item, the views take the null defaults: null text, hidden
        // groups and grey drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x1000 alone is in every section mask of executeBindings,
            // so it already forces a full pass that covers any pending bits.
            mDirtyFlags = 0x1000L;
        }
        // The view updates themselves run later in executeBindings; this only schedules them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x1000 after invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. Other ids return false so the caller can tell the variable is
        // not part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel Item) {
        // mItem is written before the flag is raised, so the next executeBindings reads the new
        // item. A null item is allowed and resets every bound view to its default.
        this.mItem = Item;
        synchronized (this) {
            // 0x800 is in every section mask, so the next pass re-reads every field of the new
            // item, and updateRegistration moves each slot's listener from the old item's
            // observables to the new ones.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding's own item property that it changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case casts to the type
        // registered in that slot, so the slot numbers here and in executeBindings must stay in
        // step. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemShowRmb((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeItemOverFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeItemSuffixStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeItemShowClose((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeItemEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeItemFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.TicketVO>) object, fieldId);
            case 8:
                return onChangeItemExpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeItemTagStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only whole-value notifications (BR._all) mark the field dirty; any other field id
        // returns false. Example: an onFocus change sets 0x1, which matches only the 0x1821 masks,
        // so only mboundView1's background is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShowRmb(androidx.databinding.ObservableBoolean ItemShowRmb, int fieldId) {
        // 0x2 matches only the 0x1802 masks, so a showRmb change touches just tipFee's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemOverFeeStr(androidx.databinding.ObservableField<java.lang.String> ItemOverFeeStr, int fieldId) {
        // 0x4 reruns the 0x1804 sections, which set desc's text and hide desc when that text is
        // empty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSuffixStr(androidx.databinding.ObservableField<java.lang.String> ItemSuffixStr, int fieldId) {
        // 0x8 updates only tipSuffix's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemShowClose(androidx.databinding.ObservableBoolean ItemShowClose, int fieldId) {
        // 0x10 toggles mboundView15 between VISIBLE and GONE.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemEnable(androidx.databinding.ObservableBoolean ItemEnable, int fieldId) {
        // 0x20 is in both the 0x1820 and 0x1821 masks. An enable change therefore redraws bg,
        // bgFee and icoTag, and also recomputes mboundView1's focused background.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFeeStr(androidx.databinding.ObservableField<java.lang.String> ItemFeeStr, int fieldId) {
        // 0x40 reruns the 0x1840 sections: tvFee's text and mboundView8's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.TicketVO> ItemEntity, int fieldId) {
        // Only the ObservableField holding the TicketVO is registered. tvNo refreshes when a new
        // TicketVO is set, not when data inside the current one changes.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemExpTime(androidx.databinding.ObservableField<java.lang.String> ItemExpTime, int fieldId) {
        // 0x100 updates tvTime only.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // 0x200 updates tvTitle only.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTagStr(androidx.databinding.ObservableField<java.lang.String> ItemTagStr, int fieldId) {
        // 0x400 reruns the 0x1c00 sections: tvTag's text and mboundView14's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of these locals is applied only when its own section has also computed it. So the
        // defaults matter only for values read from a null item or a null observable: false and
        // null, which give GONE views and grey or none drawables.
        int itemShowRmbViewVISIBLEViewGONE = 0;
        String itemOverFeeStr = null;
        Drawable itemOnFocusMboundView1Drawable = null;
        Drawable itemEnableBgCouponGreenBgCouponGrey = null;
        Drawable itemEnableIcoCouponGreenIcoCouponGrey = null;
        Drawable mboundView1DrawableItemEnableBgBlueBg3Gray = null;
        String itemExpTime = null;
        int itemShowCloseViewVISIBLEViewGONE = 0;
        String itemTagStr = null;
        String itemFeeStr = null;
        int itemEnableColorGreen58aColorGray = 0;
        String itemName = null;
        BindingCommand itemCloseOnClickCommand = null;
        String itemSuffixStr = null;
        boolean itemOnFocus = false;
        BindingCommand itemItemOnClickCommand = null;
        boolean itemEnable = false;
        int itemTagStrViewGONEViewVISIBLE = 0;
        CouponItemViewModel item = mItem;
        int itemFeeStrViewGONEViewVISIBLE = 0;
        boolean itemShowClose = false;
        String entityTicketNo = null;
        ObservableBoolean itemOnFocus1 = null;
        boolean itemShowRmb = false;
        TicketVO entity = null;
        ObservableBoolean itemEnable1 = null;
        int itemOverFeeStrViewGONEViewVISIBLE = 0;
        ObservableBoolean itemShowRmb1 = null;

        // 0x1fff covers flags 0 to 12. The higher bits set below only record which branch of a
        // condition this pass took.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The mask includes the enable bit because the focused background depends on
            // item.enable as well as item.onFocus.
            if ((dirtyFlags & 0x1821L) != 0) {
                // read item.onFocus
                itemOnFocus1 = (item != null) ? item.onFocus : null;
                // Points slot 0 at the current onFocus observable so its later changes reach
                // onChangeItemOnFocus. With a null item, null is passed and the slot holds no
                // listener.
                updateRegistration(0, itemOnFocus1);

                if (itemOnFocus1 != null) {
                    // read item.onFocus.get()
                    itemOnFocus = itemOnFocus1.get();
                }
                if ((dirtyFlags & 0x1821L) != 0) {
                    if (itemOnFocus) {
                        // 0x1000000 marks onFocus as true; it gates the block after these sections
                        // that picks bg_blue or bg_3_gray.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read item.showRmb
                itemShowRmb1 = (item != null) ? item.showRmb : null;
                updateRegistration(1, itemShowRmb1);

                if (itemShowRmb1 != null) {
                    // read item.showRmb.get()
                    itemShowRmb = itemShowRmb1.get();
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (itemShowRmb) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // read item.showRmb ? View.VISIBLE : View.GONE
                itemShowRmbViewVISIBLEViewGONE = ((itemShowRmb) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                // read item.overFeeStr
                ObservableField<String> itemOverFeeStr1 = (item != null) ? item.overFeeStr : null;
                updateRegistration(2, itemOverFeeStr1);

                if (itemOverFeeStr1 != null) {
                    // read item.overFeeStr.get()
                    itemOverFeeStr = itemOverFeeStr1.get();
                }
                // TextUtils.isEmpty treats null and the empty string alike, so a missing item or
                // an unset field hides desc.
                boolean textUtilsIsEmptyItemOverFeeStr = TextUtils.isEmpty(itemOverFeeStr);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (textUtilsIsEmptyItemOverFeeStr) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // read TextUtils.isEmpty(item.overFeeStr.get()) ? View.GONE : View.VISIBLE
                itemOverFeeStrViewGONEViewVISIBLE = ((textUtilsIsEmptyItemOverFeeStr) ? View.GONE : View.VISIBLE);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read item.suffixStr
                ObservableField<String> itemSuffixStr1 = (item != null) ? item.suffixStr : null;
                updateRegistration(3, itemSuffixStr1);

                if (itemSuffixStr1 != null) {
                    // read item.suffixStr.get()
                    itemSuffixStr = itemSuffixStr1.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read item.showClose
                ObservableBoolean itemShowClose1 = (item != null) ? item.showClose : null;
                updateRegistration(4, itemShowClose1);

                if (itemShowClose1 != null) {
                    // read item.showClose.get()
                    itemShowClose = itemShowClose1.get();
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (itemShowClose) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // read item.showClose ? View.VISIBLE : View.GONE
                itemShowCloseViewVISIBLEViewGONE = ((itemShowClose) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                // read item.enable
                itemEnable1 = (item != null) ? item.enable : null;
                updateRegistration(5, itemEnable1);

                if (itemEnable1 != null) {
                    // read item.enable.get()
                    itemEnable = itemEnable1.get();
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (itemEnable) {
                        // Branch bits for the drawable and color choices made just below.
                        dirtyFlags |= 0x10000L | 0x40000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x8000L | 0x20000000L | 0x80000000L;
                    }
                }
                // When onFocus was true in this pass, this also records which focused drawable
                // enable selects.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (itemEnable) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read item.enable ? @drawable/bg_coupon_green : @drawable/bg_coupon_grey
                itemEnableBgCouponGreenBgCouponGrey = (itemEnable) ? AppCompatResources.getDrawable(bg.getContext(), R.drawable.bg_coupon_green) : AppCompatResources.getDrawable(bg.getContext(), R.drawable.bg_coupon_grey);
                // read item.enable ? @color/green_58a : @color/gray_bc
                itemEnableColorGreen58aColorGray = ((itemEnable) ? getColorFromResource(icoTag, R.color.green_58a) : getColorFromResource(icoTag, R.color.gray_bc));
                // read item.enable ? @drawable/ico_coupon_green : @drawable/ico_coupon_grey
                itemEnableIcoCouponGreenIcoCouponGrey = AppCompatResources.getDrawable(bgFee.getContext(), (itemEnable) ? R.drawable.ico_coupon_green : R.drawable.ico_coupon_grey);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                // read item.feeStr
                ObservableField<String> itemFeeStr1 = (item != null) ? item.feeStr : null;
                updateRegistration(6, itemFeeStr1);

                if (itemFeeStr1 != null) {
                    // read item.feeStr.get()
                    itemFeeStr = itemFeeStr1.get();
                }
                boolean textUtilsIsEmptyItemFeeStr = TextUtils.isEmpty(itemFeeStr);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (textUtilsIsEmptyItemFeeStr) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // read TextUtils.isEmpty(item.feeStr.get()) ? View.GONE : View.VISIBLE
                itemFeeStrViewGONEViewVISIBLE = ((textUtilsIsEmptyItemFeeStr) ? View.GONE : View.VISIBLE);
            }
            // The click commands are plain fields, not observables, so they are re-read only when
            // the item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (item != null) {
                    // read item.closeOnClickCommand
                    itemCloseOnClickCommand = item.closeOnClickCommand;
                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                // read item.entity
                ObservableField<TicketVO> itemEntity = (item != null) ? item.entity : null;
                updateRegistration(7, itemEntity);

                // read item.entity.get()
                entity = (itemEntity != null) ? itemEntity.get() : null;
                // read item.entity.get().getTicketNo()
                entityTicketNo = (entity != null) ? entity.getTicketNo() : null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // read item.expTime
                ObservableField<String> itemExpTime1 = (item != null) ? item.expTime : null;
                updateRegistration(8, itemExpTime1);

                if (itemExpTime1 != null) {
                    // read item.expTime.get()
                    itemExpTime = itemExpTime1.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                // read item.name
                ObservableField<String> itemName1 = (item != null) ? item.name : null;
                updateRegistration(9, itemName1);

                if (itemName1 != null) {
                    // read item.name.get()
                    itemName = itemName1.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                // read item.tagStr
                ObservableField<String> itemTagStr1 = (item != null) ? item.tagStr : null;
                updateRegistration(10, itemTagStr1);

                if (itemTagStr1 != null) {
                    // read item.tagStr.get()
                    itemTagStr = itemTagStr1.get();
                }
                boolean textUtilsIsEmptyItemTagStr = TextUtils.isEmpty(itemTagStr);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (textUtilsIsEmptyItemTagStr) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // read TextUtils.isEmpty(item.tagStr.get()) ? View.GONE : View.VISIBLE
                itemTagStrViewGONEViewVISIBLE = ((textUtilsIsEmptyItemTagStr) ? View.GONE : View.VISIBLE);
            }
        }
        // the focused background depends on item.enable, read it when item.onFocus is true
        if ((dirtyFlags & 0x1000000L) != 0) {
            // If only onFocus changed, the enable section was skipped and itemEnable1 is still
            // null here, so enable is read again. Registering slot 5 again keeps that single slot
            // pointing at item.enable.
            if (item != null) {
                // read item.enable
                itemEnable1 = item.enable;
            }
            updateRegistration(5, itemEnable1);

            if (itemEnable1 != null) {
                // read item.enable.get()
                itemEnable = itemEnable1.get();
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (itemEnable) {
                    dirtyFlags |= 0x10000L | 0x40000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (itemEnable) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // read item.enable ? @drawable/bg_blue : @drawable/bg_3_gray
            mboundView1DrawableItemEnableBgBlueBg3Gray = AppCompatResources.getDrawable(mboundView1.getContext(), (itemEnable) ? R.drawable.bg_blue : R.drawable.bg_3_gray);
        }
        if ((dirtyFlags & 0x1821L) != 0) {
            // read item.onFocus ? (item.enable ? @drawable/bg_blue : @drawable/bg_3_gray) : @drawable/none
            itemOnFocusMboundView1Drawable = (itemOnFocus) ? mboundView1DrawableItemEnableBgBlueBg3Gray : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.none);
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            ViewBindingAdapter.setBackground(this.bg, itemEnableBgCouponGreenBgCouponGrey);
            // View.setBackground exists from API 16 and setImageTintList from API 21. On older
            // devices, bgFee and icoTag keep their current look.
            if (getBuildSdkInt() >= 16) {
                // api target 16

                this.bgFee.setBackground(itemEnableIcoCouponGreenIcoCouponGrey);
            }
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.icoTag.setImageTintList(Converters.convertColorToColorStateList(itemEnableColorGreen58aColorGray));
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.desc, itemOverFeeStr);
            this.desc.setVisibility(itemOverFeeStrViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The root takes the item command and mboundView15 the close command; both are null
            // when item is null.
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView15, itemCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1821L) != 0) {
            // Applies the focus drawable chosen above. With a null item, onFocus reads false, so
            // the none drawable is set.
            ViewBindingAdapter.setBackground(this.mboundView1, itemOnFocusMboundView1Drawable);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The Group's visibility follows whether tagStr is empty; tvTag's text is set in
            // either case.
            this.mboundView14.setVisibility(itemTagStrViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvTag, itemTagStr);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.mboundView15.setVisibility(itemShowCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Same pattern for the fee: mboundView8 hides when feeStr is empty, and tvFee still
            // receives the text.
            this.mboundView8.setVisibility(itemFeeStrViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvFee, itemFeeStr);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.tipFee.setVisibility(itemShowRmbViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // A null suffix clears tipSuffix's text.
            TextViewBindingAdapter.setText(this.tipSuffix, itemSuffixStr);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Runs when the item, the whole binding or the entity field is marked dirty.
            TextViewBindingAdapter.setText(this.tvNo, entityTicketNo);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, itemExpTime);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.onFocus
        flag 1 (0x2L): item.showRmb
        flag 2 (0x4L): item.overFeeStr
        flag 3 (0x8L): item.suffixStr
        flag 4 (0x10L): item.showClose
        flag 5 (0x20L): item.enable
        flag 6 (0x40L): item.feeStr
        flag 7 (0x80L): item.entity
        flag 8 (0x100L): item.expTime
        flag 9 (0x200L): item.name
        flag 10 (0x400L): item.tagStr
        flag 11 (0x800L): item
    flag mapping end*/
}
