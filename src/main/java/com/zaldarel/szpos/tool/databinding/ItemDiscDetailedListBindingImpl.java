/*
 * Binds one discount row's view model to a row layout of a checkbox and seven text views, and
 * writes checkbox toggles back into the model. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then
 * refreshes only the views whose inputs changed. item.vipScope and item.selected are watched as
 * observable slots 0 and 1, while the entity's bill number, name and dates are re-read whenever
 * the item changes. Theme text colour and the checkbox listener are applied only on a full
 * invalidation.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemDiscDetailedListBindingImpl extends ItemDiscDetailedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title tab container gets an id entry. Index 8 places it after the eight bound
        // views 0 to 7 in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_title_tab, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This checkbox is driven by item.selected, and user toggles flow back through the inverse
     * listener below.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows item.vipScope. Unlike the other text views, it is refreshed only when bit 0x1 or 0x10
     * is set.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into item.selected so the
        // model follows the view. The new state is dropped without effect when the item or its
        // selected field is null.
        @Override
        public void onChange() {
            // Inverse of item.selected.get()
            //         is item.selected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables
            // item
            com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selected
            androidx.databinding.ObservableBoolean itemSelected = null;
            // item.selected != null
            boolean itemSelectedJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelected = item.selected;

                itemSelectedJavaLangObjectNull = (itemSelected) != (null);
                if (itemSelectedJavaLangObjectNull) {




                    // Setting the observable notifies onChangeItemSelected, which marks bit 0x2,
                    // so the next pass re-applies the same state.
                    // CompoundButtonBindingAdapter.setChecked skips an unchanged value, which
                    // keeps this round trip from looping.
                    itemSelected.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits are 0x1 vipScope, 0x2 selected, 0x4 item and 0x10 full invalidation. Bits 0x20 to 0x400
     * are set only on the local copy in executeBindings to record which date branch was taken. The
     * -1 start value is replaced by 0x10 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscDetailedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots from the root: indices 0 to 7 are the bound views and index 8
        // is the id-mapped title tab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDiscDetailedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching the ids used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag is cleared once its view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 passes every mask in executeBindings, so any
                // bits it overwrites are covered by the full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the -1 start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids make this return false so the caller can tell the variable does not belong
        // to this layout.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x14, 0x15, 0x16 and 0x17. A new item therefore re-reads
            // vipScope, the entity fields, the click command and selected.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mOddPos.
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for item.vipScope and 1 for
        // item.selected. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVipScope((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVipScope(androidx.databinding.ObservableField<java.lang.String> ItemVipScope, int fieldId) {
        // Only a BR._all notification, which ObservableField sends on set, marks the bit and
        // returns true to schedule a rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that arrive during the pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVipScopeGet = null;
        int textColor = 0;
        com.zaldarel.szpos.data.vo.DscMainVO itemEntity = null;
        androidx.databinding.ObservableField<java.lang.String> itemVipScope = null;
        boolean itemSelectedGet = false;
        java.util.Date itemEntityBgnDate = null;
        java.util.Date itemEntityActiveDate = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        java.lang.String itemEntityDscName = null;
        java.lang.String itemEntityDscBillno = null;
        com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel item = mItem;
        java.util.Date itemEntityEndDate = null;
        androidx.databinding.ObservableBoolean itemSelected = null;
        java.lang.String myDateDateToStringItemEntityBgnDate = null;
        java.lang.String myDateDatetimeToStringItemEntityActiveDate = null;
        java.lang.String myDateDateToStringItemEntityEndDate = null;
        boolean myDateDateToStringItemEntityBgnDateJavaLangObjectNull = false;
        boolean myDateDatetimeToStringItemEntityActiveDateJavaLangObjectNull = false;
        boolean myDateDateToStringItemEntityEndDateJavaLangObjectNull = false;
        java.lang.String bgnDateText = null;
        java.lang.String activeDateText = null;
        java.lang.String endDateText = null;
        boolean itemSelectedGetJavaLangObjectTrueItemSelectedGet = false;

        // 0x17 joins every input bit, and each inner block then tests its own subset.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {


                        if (item != null) {
                            // read item.vipScope
                            itemVipScope = item.vipScope;
                        }
                        // Called even when itemVipScope is null, so the previous item's observable
                        // is unregistered from slot 0.
                        updateRegistration(0, itemVipScope);


                        if (itemVipScope != null) {
                            // read item.vipScope.get()
                            itemVipScopeGet = itemVipScope.get();
                        }
                }

                if ((dirtyFlags & 0x14L) != 0) {



                        if (item != null) {
                            // read item.entity
                            itemEntity = item.entity;
                            // read item.itemOnClickCommand
                            itemItemOnClickCommand = item.itemOnClickCommand;
                        }


                        // With a null item or entity, the bill number and name stay null, and the
                        // null dates are still passed to MyDate.
                        if (itemEntity != null) {
                            // read item.entity.bgnDate
                            itemEntityBgnDate = itemEntity.getBgnDate();
                            // read item.entity.dscName
                            itemEntityDscName = itemEntity.getDscName();
                            // read item.entity.activeDate
                            itemEntityActiveDate = itemEntity.getActiveDate();
                            // read item.entity.endDate
                            itemEntityEndDate = itemEntity.getEndDate();
                            // read item.entity.dscBillno
                            itemEntityDscBillno = itemEntity.getDscBillno();
                        }


                        // read MyDate.dateToString(item.entity.bgnDate)
                        myDateDateToStringItemEntityBgnDate = MyDate.dateToString(itemEntityBgnDate);
                        // read MyDate.datetimeToString(item.entity.activeDate)
                        myDateDatetimeToStringItemEntityActiveDate = MyDate.datetimeToString(itemEntityActiveDate);
                        // read MyDate.dateToString(item.entity.endDate)
                        myDateDateToStringItemEntityEndDate = MyDate.dateToString(itemEntityEndDate);

                        // read MyDate.dateToString(item.entity.bgnDate) == null
                        myDateDateToStringItemEntityBgnDateJavaLangObjectNull = (myDateDateToStringItemEntityBgnDate) == (null);
                        // read MyDate.datetimeToString(item.entity.activeDate) == null
                        myDateDatetimeToStringItemEntityActiveDateJavaLangObjectNull = (myDateDatetimeToStringItemEntityActiveDate) == (null);
                        // read MyDate.dateToString(item.entity.endDate) == null
                        myDateDateToStringItemEntityEndDateJavaLangObjectNull = (myDateDateToStringItemEntityEndDate) == (null);

                        // These three blocks only record, on the local flags, which branch each
                        // date took: 0x80/0x100 for begin, 0x200/0x400 for active and 0x20/0x40
                        // for end. The text itself is chosen below from the boolean results.
                        if((dirtyFlags & 0x14L) != 0) {
                            if(myDateDateToStringItemEntityBgnDateJavaLangObjectNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(myDateDatetimeToStringItemEntityActiveDateJavaLangObjectNull) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(myDateDateToStringItemEntityEndDateJavaLangObjectNull) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }

                if ((dirtyFlags & 0x16L) != 0) {


                        if (item != null) {
                            // read item.selected
                            itemSelected = item.selected;
                        }
                        // Registering even a null value releases slot 1 from the previous item's
                        // selected field.
                        updateRegistration(1, itemSelected);


                        if (itemSelected != null) {
                            // read item.selected.get()
                            itemSelectedGet = itemSelected.get();
                        }


                        // read (item.selected.get()) == (true)
                        itemSelectedGetJavaLangObjectTrueItemSelectedGet = (itemSelectedGet) == (true);
                }
        }
        // The theme colour is read only on full invalidation, so a theme switch reaches these rows
        // only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // read ThemeMode.textColor()
            textColor = ThemeMode.textColor();
        }

        // For example, an end date whose formatted string is null shows the value_none string
        // resource in view 6, while a non-null string is shown as is. The begin and active dates
        // are handled the same way in views 5 and 7.
        if ((dirtyFlags & 0x14L) != 0) {
            // read MyDate.dateToString(item.entity.endDate) == null ? @string/value_none : MyDate.dateToString(item.entity.endDate)
            endDateText = myDateDateToStringItemEntityEndDateJavaLangObjectNull ? mboundView6.getResources().getString(R.string.value_none) : myDateDateToStringItemEntityEndDate;
            // read MyDate.dateToString(item.entity.bgnDate) == null ? @string/value_none : MyDate.dateToString(item.entity.bgnDate)
            bgnDateText = myDateDateToStringItemEntityBgnDateJavaLangObjectNull ? mboundView5.getResources().getString(R.string.value_none) : myDateDateToStringItemEntityBgnDate;
            // read MyDate.datetimeToString(item.entity.activeDate) == null ? @string/value_none : MyDate.datetimeToString(item.entity.activeDate)
            activeDateText = myDateDatetimeToStringItemEntityActiveDateJavaLangObjectNull ? mboundView7.getResources().getString(R.string.value_none) : myDateDatetimeToStringItemEntityActiveDate;
        }
        // The root view takes the current item's click command on every item change, replacing the
        // command bound for the previous item.
        if ((dirtyFlags & 0x14L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityDscBillno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityDscName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, bgnDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, endDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, activeDateText);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemSelectedGetJavaLangObjectTrueItemSelectedGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setTextColor(textColor);
            // The inverse listener is installed only on full invalidation. Item changes keep using
            // it because it reads mItem at toggle time.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Only mask 0x15 reaches this line, so view 4 follows vipScope changes even when the
            // entity is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemVipScopeGet);
        }
    }
}
