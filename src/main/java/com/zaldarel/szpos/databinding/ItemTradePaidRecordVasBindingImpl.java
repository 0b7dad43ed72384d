/*
 * Binds one row of the paid-record list for value-added services. A TradePaidRecordItemViewModel
 * supplies the row number, an auth code and an OrderPayVO with fees and names, and its view
 * model's showDiscRow flag shows or hides one row of views; ThemeMode supplies the text and
 * divider colors. setItem and the four observables each set a bit in mDirtyFlags; the observables
 * are watched by slot through updateRegistration and report back through onFieldChange.
 * requestRebind later runs executeBindings, which takes and clears the bits and rewrites only the
 * sections whose bits are set. Only invalidateAll sets the theme bit, so colors change only after
 * that call.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;

import java.math.BigDecimal;

public class ItemTradePaidRecordVasBindingImpl extends ItemTradePaidRecordVasBinding {

    /**
     * With no included layouts and no id lookup table, each of the 22 views below is reached only
     * by its slot in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The number in each field name is the view's slot in the bindings array. The plain View
     * fields take a theme background color, the TextView fields take the theme text color and the
     * row's values, and mboundView15 takes only a visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public ItemTradePaidRecordVasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, one more than the highest index read below (21); a new view needs
        // a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemTradePaidRecordVasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots. It must match the indexes 0 to 3 passed to
        // updateRegistration in executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag is cleared once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Queues the first bind, so the views get colors and values before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the theme bit 0x20 is set, yet every section of executeBindings reruns,
                // because each section mask includes 0x20: for example 0x20 & 0x32 = 0x20, which
                // is not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit at all, including a theme bit, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id that setItem passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false, telling the caller the variable was not taken.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel Item) {
        // mItem is written outside the lock; executeBindings reads it once into a local, so one
        // pass sees a single item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 belongs to the masks 0x32, 0x34, 0x38 and 0x31, so every value section
            // recomputes against the new item. It is not in 0x20, so the theme colors are not read
            // again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 showDiscRow, 1
        // payAuthCode, 2 pos, 3 entity. An unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelShowDiscRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPayAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemPos((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelShowDiscRow(androidx.databinding.ObservableBoolean ItemViewModelShowDiscRow, int fieldId) {
        // fieldId 0 is what an ObservableBoolean, ObservableInt or ObservableField sends when its
        // value is set. Only then is the bit marked and true returned so that a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPayAuthCode(androidx.databinding.ObservableField<java.lang.String> ItemPayAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPos(androidx.databinding.ObservableInt ItemPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO> ItemEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives while
            // this pass runs sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradePaidRecordItemViewModel item = mItem;
        java.lang.String payAuthCode = null;
        java.lang.String itemPosJavaLangString = null;
        OrderPayVO itemEntity = null;
        java.lang.String itemEntityPayCode = null;
        java.lang.String itemEntityPayName = null;
        boolean itemEntityPayNameNull = false;
        java.lang.String bdNoZeroItemEntityDiscFee = null;
        java.lang.String bdNoZeroItemEntityPrePayFee = null;
        java.lang.String bdNoZeroItemEntityActualFee = null;
        java.lang.String bdNoZeroItemEntityPayFee = null;
        java.lang.String bdNoZeroItemEntityPreActualFee = null;
        java.lang.String bdNoZeroItemEntityTotalFee = null;
        int itemViewModelShowDiscRowGetBooleanViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0 to 5, so this block runs when any input or the theme has changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> itemPayAuthCode = null;
                if (item != null) {
                    // read item.payAuthCode
                    itemPayAuthCode = item.payAuthCode;
                }
                // Points slot 1 at the current observable. When item is null, the slot watches
                // nothing, so an old item's auth code no longer triggers rebinds.
                updateRegistration(1, itemPayAuthCode);

                if (itemPayAuthCode != null) {
                    // read item.payAuthCode.get()
                    payAuthCode = itemPayAuthCode.get();
                }
            }
            // With item or item.pos null, get() is skipped and the row number text becomes "0".
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt itemPos = null;
                if (item != null) {
                    // read item.pos
                    itemPos = item.pos;
                }
                updateRegistration(2, itemPos);

                // read String.valueOf(item.pos.get())
                itemPosJavaLangString = java.lang.String.valueOf(itemPos != null ? itemPos.get() : 0);
            }
            // Recomputes every entity-based text together, because one OrderPayVO supplies all
            // eight of them.
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<OrderPayVO> itemEntityField = null;
                if (item != null) {
                    // read item.entity
                    itemEntityField = item.entity;
                }
                updateRegistration(3, itemEntityField);

                if (itemEntityField != null) {
                    // read item.entity.get()
                    itemEntity = itemEntityField.get();
                }

                BigDecimal itemEntityDiscFee = null;
                BigDecimal itemEntityPrePayFee = null;
                BigDecimal itemEntityActualFee = null;
                BigDecimal itemEntityPayFee = null;
                BigDecimal itemEntityPreActualFee = null;
                BigDecimal itemEntityTotalFee = null;
                // A null entity leaves all six fees, the pay code and the pay name null. The views
                // then get whatever Formatter.bdNoZero returns for null, and null text for the
                // code and name.
                if (itemEntity != null) {
                    itemEntityDiscFee = itemEntity.getDiscFee();
                    itemEntityPrePayFee = itemEntity.getPrePayFee();
                    itemEntityPayCode = itemEntity.getPayCode();
                    itemEntityActualFee = itemEntity.getActualFee();
                    itemEntityPayFee = itemEntity.getPayFee();
                    itemEntityPayName = itemEntity.getPayName();
                    itemEntityPreActualFee = itemEntity.getPreActualFee();
                    itemEntityTotalFee = itemEntity.getTotalFee();
                }

                // Each fee goes through Formatter.bdNoZero, including a null one.
                bdNoZeroItemEntityDiscFee = Formatter.bdNoZero(itemEntityDiscFee);
                bdNoZeroItemEntityPrePayFee = Formatter.bdNoZero(itemEntityPrePayFee);
                bdNoZeroItemEntityActualFee = Formatter.bdNoZero(itemEntityActualFee);
                bdNoZeroItemEntityPayFee = Formatter.bdNoZero(itemEntityPayFee);
                // read item.entity.get().getPayName() == null
                itemEntityPayNameNull = itemEntityPayName == null;
                bdNoZeroItemEntityPreActualFee = Formatter.bdNoZero(itemEntityPreActualFee);
                bdNoZeroItemEntityTotalFee = Formatter.bdNoZero(itemEntityTotalFee);
                // These bits live only in the local copy and decide whether getErpName is read
                // below. For example, a null pay name sets 0x80000, so the ERP name is read and
                // shown in mboundView6; a pay name present sets 0x40000, and the ERP name is never
                // read.
                if(itemEntityPayNameNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // The chain is item, then getViewModel(), then showDiscRow. A null at any step leaves
            // the flag false, which gives View.GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                TradeSearchViewModel itemViewModel = null;
                if (item != null) {
                    // read item.viewModel
                    itemViewModel = item.getViewModel();
                }

                ObservableBoolean itemViewModelShowDiscRow = null;
                if (itemViewModel != null) {
                    // read item.viewModel.showDiscRow
                    itemViewModelShowDiscRow = itemViewModel.showDiscRow;
                }
                // Slot 0 watches the showDiscRow of the current view model, so toggling it reruns
                // only this section and the visibility write.
                updateRegistration(0, itemViewModelShowDiscRow);

                boolean itemViewModelShowDiscRowGetBoolean = false;
                if (itemViewModelShowDiscRow != null) {
                    // read item.viewModel.showDiscRow.get()
                    itemViewModelShowDiscRowGetBoolean = itemViewModelShowDiscRow.get();
                }
                if(itemViewModelShowDiscRowGetBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read item.viewModel.showDiscRow.get() ? View.VISIBLE : View.GONE
                itemViewModelShowDiscRowGetBooleanViewVISIBLEViewGONE = itemViewModelShowDiscRowGetBoolean ? View.VISIBLE : View.GONE;
            }
        }

        // These stay 0 unless bit 0x20 is set, and they are written to views only under that same
        // check, so a 0 never reaches a view.
        int textColor = 0;
        int mboundView1Color = 0;
        int mboundView3Color = 0;
        int mboundView5Color = 0;
        int mboundView7Color = 0;
        int mboundView9Color = 0;
        int mboundView11Color = 0;
        int mboundView13Color = 0;
        int mboundView16Color = 0;
        int mboundView18Color = 0;
        int mboundView20Color = 0;
        // ThemeMode is read only on this path, so changing the theme has no visible effect until
        // invalidateAll is called.
        if ((dirtyFlags & 0x20L) != 0) {
                textColor = ThemeMode.textColor();
                boolean darkMode = ThemeMode.darkMode();
                if (darkMode) {
                        dirtyFlags |= 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x800000L
                                | 0x2000000L | 0x8000000L | 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x400000L
                                | 0x1000000L | 0x4000000L | 0x10000000L;
                }

                // divider colors follow the theme
                mboundView20Color = darkMode ? getColorFromResource(mboundView20, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView20, R.color.gray_99);
                // Each divider resolves its color through its own view, so dark mode gives
                // yellow_e8e2cc and light mode gives gray_99 for all ten dividers alike.
                mboundView3Color = darkMode ? getColorFromResource(mboundView3, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView3, R.color.gray_99);
                mboundView13Color = darkMode ? getColorFromResource(mboundView13, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView13, R.color.gray_99);
                mboundView16Color = darkMode ? getColorFromResource(mboundView16, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView16, R.color.gray_99);
                mboundView7Color = darkMode ? getColorFromResource(mboundView7, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView7, R.color.gray_99);
                mboundView11Color = darkMode ? getColorFromResource(mboundView11, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView11, R.color.gray_99);
                mboundView18Color = darkMode ? getColorFromResource(mboundView18, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView18, R.color.gray_99);
                mboundView9Color = darkMode ? getColorFromResource(mboundView9, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView9, R.color.gray_99);
                mboundView5Color = darkMode ? getColorFromResource(mboundView5, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView5, R.color.gray_99);
                mboundView1Color = darkMode ? getColorFromResource(mboundView1, R.color.yellow_e8e2cc)
                        : getColorFromResource(mboundView1, R.color.gray_99);
        }

        // read item.entity.get().getErpName()
        java.lang.String itemEntityErpName = ((dirtyFlags & 0x80000L) != 0) && (itemEntity != null) ? itemEntity.getErpName() : null;
        // without a pay name the ERP name is shown instead
        java.lang.String itemEntityPayNameNullItemEntityErpNameItemEntityPayName = ((dirtyFlags & 0x38L) != 0)
                ? (itemEntityPayNameNull ? itemEntityErpName : itemEntityPayName) : null;

        // The divider Views get the color as a background drawable and the TextViews get the text
        // color. mboundView0 and mboundView15 are not themed.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            this.mboundView10.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(mboundView11Color));
            this.mboundView12.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13Color));
            this.mboundView14.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16Color));
            this.mboundView17.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(mboundView18Color));
            this.mboundView19.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(mboundView20Color));
            this.mboundView21.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3Color));
            this.mboundView4.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Color));
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7Color));
            this.mboundView8.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9Color));
        }
        // The texts go to these views: total fee 10, pay fee 12, actual fee 14, discount fee 17,
        // prepaid fee 19, pre-actual fee 21, pay code 4, and the pay name (or ERP name) 6.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, bdNoZeroItemEntityTotalFee);
            TextViewBindingAdapter.setText(this.mboundView12, bdNoZeroItemEntityPayFee);
            TextViewBindingAdapter.setText(this.mboundView14, bdNoZeroItemEntityActualFee);
            TextViewBindingAdapter.setText(this.mboundView17, bdNoZeroItemEntityDiscFee);
            TextViewBindingAdapter.setText(this.mboundView19, bdNoZeroItemEntityPrePayFee);
            TextViewBindingAdapter.setText(this.mboundView21, bdNoZeroItemEntityPreActualFee);
            TextViewBindingAdapter.setText(this.mboundView4, itemEntityPayCode);
            TextViewBindingAdapter.setText(this.mboundView6, itemEntityPayNameNullItemEntityErpNameItemEntityPayName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // GONE also frees the layout space of mboundView15. It is VISIBLE only when
            // showDiscRow is true.
            this.mboundView15.setVisibility(itemViewModelShowDiscRowGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The row number is rewritten only when pos, the item or the theme bit changes.
            TextViewBindingAdapter.setText(this.mboundView2, itemPosJavaLangString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null item or a null auth code sets null text.
            TextViewBindingAdapter.setText(this.mboundView8, payAuthCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.viewModel.showDiscRow
        flag 1 (0x2L): item.payAuthCode
        flag 2 (0x4L): item.pos
        flag 3 (0x8L): item.entity
        flag 4 (0x10L): item
        flag 5 (0x20L): theme colors
    flag mapping end*/
}
