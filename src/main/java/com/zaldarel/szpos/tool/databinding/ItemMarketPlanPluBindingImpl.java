/*
 * Binds one market-plan service row to a MarketPlanPluItemViewModel. The view model's VipServiceVO
 * supplies the name, description, price and top picture, while the view model's own observable
 * fields supply expiry, count, title, subtitle, type and the radio icon. setItem and the
 * observable callbacks record what changed as bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits under the lock and refreshes only the
 * views whose mask matches. Bits 0x1 to 0x40 track the seven observed fields, 0x80 the item
 * variable and 0x100 a full invalidation, while higher bits are set locally inside executeBindings
 * to record which branch of a conditional was taken.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;

public class ItemMarketPlanPluBindingImpl extends ItemMarketPlanPluBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bgBtm has an id but no binding expression, so mapBindings is told to store it at index
        // 11 of the bindings array.
        sViewsWithIds.put(R.id.bgBtm, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Radio-style icon whose drawable follows item.selected.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the currency-prefixed, formatted service price.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemMarketPlanPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array mapBindings fills, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMarketPlanPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching onFieldChange cases 0 to 6; bindings[11],
        // [1] and [2] become the bgBtm view, bgTop and tvName in the parent.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find this view, so later lookups do not mistake it
        // for an unbound view.
        this.bgTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        // Links this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests, so the next pass rewrites all
                // views, including the theme colors that nothing else refreshes.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row cost
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set; executeBindings zeroes the flags when it consumes
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout; any other id returns false so the caller knows it
        // was not applied.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel Item) {
        // Stored before the flag is set so the scheduled pass reads the new view model.
        this.mItem = Item;
        synchronized(this) {
            // 0x80 is included in every per-field mask, so a new view model re-registers all seven
            // listeners and refreshes every item-derived view, but leaves the 0x100-only theme
            // block untouched.
            mDirtyFlags |= 0x80L;
        }
        // Lets listeners on this binding observe that item was replaced.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemExpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemTotalTimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications (BR._all) mark the row dirty; a notification carrying a
     * specific property id returns false and changes nothing.
     */
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO> ItemItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 feeds mask 0x181: top picture, description, price and tvName.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 feeds mask 0x182, the title text in mboundView5 only.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 feeds mask 0x184, the radio icon only.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExpTime(androidx.databinding.ObservableField<java.lang.String> ItemExpTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 feeds mask 0x188, the expiry text in mboundView3.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemType(androidx.databinding.ObservableField<java.lang.String> ItemType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 feeds mask 0x190, the type text in mboundView8.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTotalTimes(androidx.databinding.ObservableField<java.lang.String> ItemTotalTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 feeds mask 0x1a0, the total-times text in mboundView4.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubTitle(androidx.databinding.ObservableField<java.lang.String> ItemSubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x40 feeds mask 0x1c0, the subtitle text and its visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once so the whole pass works on one view model even if setItem runs
        // meanwhile.
        com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel itemItemItem = mItem;
        java.lang.String itemServicePicUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemPresentDesc = null;
        java.lang.String rmbItemServicePriceFormatFee = null;
        int itemPresentDescEmptyItemPresentDescJavaLangStringNullViewGONEViewVISIBLE = 0;
        java.lang.String itemTitleJavaLangStringNull9 = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        android.graphics.drawable.Drawable itemSelectedIcoRadioCheckedGreenIcoRadioUncheckGreen9 = null;
        java.lang.String itemExpTimeJavaLangStringNull9 = null;
        java.lang.String itemTypeJavaLangStringNull9 = null;
        java.lang.String itemTotalTimesJavaLangStringNull13 = null;
        java.lang.String itemSubTitleJavaLangStringNull = null;
        int itemSubTitleEmptyViewGONEViewVISIBLE3 = 0;
        int viewModeTextColorInt = 0;
        boolean viewModeDarkMode = false;

        // 0x1ff covers bits 0x1 to 0x100; when none is set every item-derived local keeps its null
        // or 0 default.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: only item.title changed, so dirtyFlags is 0x2; 0x2 & 0x181 is 0, this block
            // is skipped, and only the 0x182 block below runs.
            if ((dirtyFlags & 0x181L) != 0) {
                // read item.item
                androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO> itemItem1 = (itemItemItem != null) ? itemItemItem.item : null;
                // Points listener slot 0 at the current view model's item field, or at nothing
                // when there is no view model, so later changes arrive as onFieldChange(0, ...).
                updateRegistration(0, itemItem1);
                // read item.item.get()
                com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceVO itemItem = (itemItem1 != null) ? itemItem1.get() : null;
                java.math.BigDecimal itemItemServicePrice = null;

                // With no view model or no VipServiceVO, title, description, price and url all
                // stay null.
                if (itemItem != null) {
                    itemTitle = itemItem.getTitle();
                    itemPresentDesc = itemItem.getPresentDesc();
                    itemItemServicePrice = itemItem.getServicePrice();
                    itemServicePicUrl = itemItem.getServicePicUrl();
                }

                // read TextUtils.isEmpty(item.item.presentDesc)
                boolean itemPresentDescEmpty = TextUtils.isEmpty(itemPresentDesc);
                // read Formatter.formatFee(item.item.servicePrice)
                java.lang.String itemServicePriceFormatFee = Formatter.formatFee(itemItemServicePrice);
                if(itemPresentDescEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // A null or empty description hides mboundView7 with GONE, so it keeps no space in
                // the row.
                itemPresentDescEmptyItemPresentDescJavaLangStringNullViewGONEViewVISIBLE = itemPresentDescEmpty ? View.GONE : View.VISIBLE;
                // currency symbol followed by the formatted service price
                rmbItemServicePriceFormatFee = mboundView9.getResources().getString(R.string.rmb) + itemServicePriceFormatFee;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read item.title.get()
                androidx.databinding.ObservableField<java.lang.String> itemTitle1 = (itemItemItem != null) ? itemItemItem.title : null;
                updateRegistration(1, itemTitle1);
                itemTitleJavaLangStringNull9 = (itemTitle1 != null) ? itemTitle1.get() : null;
            }
            // No listener is registered for the command, so it is re-read only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0 && itemItemItem != null) {
                // read item.itemOnClickCommand
                itemItemOnClickCommand = itemItemItem.itemOnClickCommand;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read item.selected.get()
                androidx.databinding.ObservableBoolean itemSelected1 = (itemItemItem != null) ? itemItemItem.selected : null;
                updateRegistration(2, itemSelected1);
                boolean itemSelected = false;
                if (itemSelected1 != null) {
                    itemSelected = itemSelected1.get();
                }
                // A missing selected field counts as unselected, giving the unchecked icon.
                if(itemSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // Resolved through AppCompatResources with the icon view's context.
                itemSelectedIcoRadioCheckedGreenIcoRadioUncheckGreen9 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(),
                        itemSelected ? R.drawable.ico_radio_checked_green : R.drawable.ico_radio_uncheck_green);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read item.expTime.get()
                androidx.databinding.ObservableField<java.lang.String> itemExpTime1 = (itemItemItem != null) ? itemItemItem.expTime : null;
                updateRegistration(3, itemExpTime1);
                itemExpTimeJavaLangStringNull9 = (itemExpTime1 != null) ? itemExpTime1.get() : null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read item.type.get()
                androidx.databinding.ObservableField<java.lang.String> itemType1 = (itemItemItem != null) ? itemItemItem.type : null;
                updateRegistration(4, itemType1);
                itemTypeJavaLangStringNull9 = (itemType1 != null) ? itemType1.get() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read item.totalTimes.get()
                androidx.databinding.ObservableField<java.lang.String> itemTotalTimes1 = (itemItemItem != null) ? itemItemItem.totalTimes : null;
                updateRegistration(5, itemTotalTimes1);
                itemTotalTimesJavaLangStringNull13 = (itemTotalTimes1 != null) ? itemTotalTimes1.get() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read item.subTitle.get()
                androidx.databinding.ObservableField<java.lang.String> itemSubTitle1 = (itemItemItem != null) ? itemItemItem.subTitle : null;
                updateRegistration(6, itemSubTitle1);
                // The same read drives both the subtitle text and whether mboundView6 is shown.
                itemSubTitleJavaLangStringNull = (itemSubTitle1 != null) ? itemSubTitle1.get() : null;

                // read TextUtils.isEmpty(item.subTitle.get())
                boolean itemSubTitleEmpty = TextUtils.isEmpty(itemSubTitleJavaLangStringNull);
                if(itemSubTitleEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                itemSubTitleEmptyViewGONEViewVISIBLE3 = itemSubTitleEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // The text color is read only on a full invalidation; replacing the view model or changing
        // a field never re-reads it.
        if ((dirtyFlags & 0x100L) != 0) {
                viewModeTextColorInt = com.zaldarel.szpos.tool.ThemeMode.textColor();
        }
        // Dark mode is re-read whenever the top picture is rebound, so the drawable passed with it
        // follows the current theme.
        if ((dirtyFlags & 0x181L) != 0) {
                viewModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
                // The chosen branch is recorded in 0x10000 or 0x8000 so the lines below resolve
                // only the drawable id that will be used.
                if(viewModeDarkMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
        }
        int viewModeDarkModeGreyRoundFullGreyTop5 = (dirtyFlags & 0x10000L) != 0 ? R.drawable.base_round_full_grey_top_5 : 0;
        int viewModeDarkModeYlwRoundFullYlwTop5 = (dirtyFlags & 0x8000L) != 0 ? R.drawable.base_round_full_ylw_top_5 : 0;
        int viewModeDarkModeGreyRoundFullGreyTop5ViewModeDarkModeYlwRoundFullYlwTop5113 = 0;
        if ((dirtyFlags & 0x181L) != 0) {
                // Example: dark mode sets 0x10000, the grey id is taken and the yellow one stays
                // 0; when 0x181 is not dirty this stays 0 and the block below that uses it is
                // skipped too.
                viewModeDarkModeGreyRoundFullGreyTop5ViewModeDarkModeYlwRoundFullYlwTop5113 = viewModeDarkMode ? viewModeDarkModeGreyRoundFullGreyTop5 : viewModeDarkModeYlwRoundFullYlwTop5;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // Hands the picture url and the theme-chosen drawable id to the project's image
            // adapter for bgTop.
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.bgTop, itemServicePicUrl, null, viewModeDarkModeGreyRoundFullGreyTop5ViewModeDarkModeYlwRoundFullYlwTop5113, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemPresentDesc);
            this.mboundView7.setVisibility(itemPresentDescEmptyItemPresentDescJavaLangStringNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, rmbItemServicePriceFormatFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemTitle);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // Root background and five text colors refresh only on a full invalidation;
                // mboundView3, mboundView8 and mboundView9 keep their layout colors.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.zaldarel.szpos.tool.ThemeMode.roundContentBg());
                this.mboundView4.setTextColor(viewModeTextColorInt);
                this.mboundView5.setTextColor(viewModeTextColorInt);
                this.mboundView6.setTextColor(viewModeTextColorInt);
                this.mboundView7.setTextColor(viewModeTextColorInt);
                this.tvName.setTextColor(viewModeTextColorInt);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The root's click handler is rebound whenever the view model is replaced.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Icon drawable from the selected branch above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, itemSelectedIcoRadioCheckedGreenIcoRadioUncheckGreen9);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemExpTimeJavaLangStringNull9);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTotalTimesJavaLangStringNull13);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // mboundView5 shows the observable title, while tvName above shows the VipServiceVO
            // title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemTitleJavaLangStringNull9);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSubTitleJavaLangStringNull);
            // Visibility is set together with the text so an empty subtitle leaves no gap.
            this.mboundView6.setVisibility(itemSubTitleEmptyViewGONEViewVISIBLE3);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemTypeJavaLangStringNull9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
