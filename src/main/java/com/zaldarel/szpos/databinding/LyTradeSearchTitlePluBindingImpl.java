/*
 * Binds a header row of thirteen sortable columns to a TradeSearchViewModel. Each column is a
 * clickable cell wired to one of the model's sort commands, plus a label colored from ThemeMode
 * and a sort icon whose drawable and rotation follow a ReportFilterVO held in an ObservableField.
 * Every observable the row depends on gets a local id from 0 to 39 and the matching bit in
 * mDirtyFlags; bit 40 marks a new view model and bit 41 a full invalidation, which is also the
 * only trigger for re-reading theme colors. Change callbacks only set bits and ask for a rebind;
 * executeBindings later snapshots and clears the bits, recomputes just the values whose masks meet
 * them, re-registers listeners on the observables it walks through, and then writes the results
 * into the views. The constructor has to end with invalidateAll so the first pass sees bit 41 and
 * fills every view.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.ReportFilterVO;

/**
 * Holds the mapped child views as final fields, while the root layout lyTitlePlu lives in the
 * superclass. The two long words of dirty bits declared at the end carry all pending-work state
 * between the change callbacks and executeBindings.
 */
public class LyTradeSearchTitlePluBindingImpl extends LyTradeSearchTitlePluBinding {

    /**
     * Null, so mapBindings is given no included sub-layouts to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: no view is looked up by id alone, and every view this class touches is reached through
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Label of the cell bound to sortPluListBarcodeOnClickCommand. Its only binding is the text
     * color read from ThemeMode on a full invalidation.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Sort icon for columnSortPluListBarcode. The drawable follows its ReportFilterVO's selected
     * flag (id 25) and the rotation follows its rotation value (id 26).
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Divider after the barcode cell. On each full invalidation its background becomes a solid
     * ColorDrawable built from dividerColor12.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Clickable cell that gets sortPluListPluCountOnClickCommand whenever the model is set or
     * everything is invalidated.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Label of the PluCount cell; only its text color is bound.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    /**
     * Icon driven by columnSortPluListPluCount: the field has id 27, its selected flag id 7 and
     * its rotation id 28.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Divider whose color comes from dividerColor16, chosen by the dark-mode flag.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Clickable cell that gets sortPluListPriceOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Label of the Price cell, themed text color only.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    /**
     * Icon for columnSortPluListPrice: field id 38, selected id 12, rotation id 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Label of the cell bound to sortPluListCodeOnClickCommand, the first cell in the row.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Divider with dividerColor20 as its background.
     */
    @NonNull
    private final android.view.View mboundView20;
    /**
     * Clickable cell that gets sortPluListSalePriceOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    /**
     * Label of the SalePrice cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    /**
     * Icon for columnSortPluListSalePrice: field id 21, selected id 13, rotation id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView23;
    /**
     * Divider with dividerColor24 as its background.
     */
    @NonNull
    private final android.view.View mboundView24;
    /**
     * Clickable cell that gets sortPluListTotalFeeOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Label of the TotalFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    /**
     * Icon for columnSortPluListTotalFee: field id 35, selected id 34, rotation id 8.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Divider with dividerColor28 as its background.
     */
    @NonNull
    private final android.view.View mboundView28;
    /**
     * Clickable cell that gets sortPluListActualFeeOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Icon for columnSortPluListCode: field id 36, selected id 0, rotation id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Label of the ActualFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView30;
    /**
     * Icon for columnSortPluListActualFee: field id 20, selected id 9, rotation id 32.
     */
    @NonNull
    private final android.widget.ImageView mboundView31;
    /**
     * Divider with dividerColor32 as its background.
     */
    @NonNull
    private final android.view.View mboundView32;
    /**
     * Clickable cell that gets sortPluListDiscFeeOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    /**
     * Label of the DiscFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView34;
    /**
     * Icon for columnSortPluListDiscFee: field id 29, selected id 14, rotation id 23.
     */
    @NonNull
    private final android.widget.ImageView mboundView35;
    /**
     * The only view whose visibility is bound. It is VISIBLE when viewModel.showDiscRow is true
     * and GONE otherwise, including when the model or that observable is null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    /**
     * Divider with dividerColor37 as its background.
     */
    @NonNull
    private final android.view.View mboundView37;
    /**
     * Clickable cell that gets sortPluListPluDiscFeeOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView38;
    /**
     * Label of the PluDiscFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView39;
    /**
     * Divider after the code cell, with dividerColor4 as its background.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Icon for columnSortPluListPluDiscFee: field id 33, selected id 19, rotation id 37.
     */
    @NonNull
    private final android.widget.ImageView mboundView40;
    /**
     * Divider with dividerColor41 as its background.
     */
    @NonNull
    private final android.view.View mboundView41;
    /**
     * Clickable cell that gets sortPluListPayDiscFeeOnClickCommand, while its icon follows
     * columnSortPayDiscFee.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView42;
    /**
     * Label of the PayDiscFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView43;
    /**
     * Icon for columnSortPayDiscFee: field id 2, selected id 30, rotation id 6.
     */
    @NonNull
    private final android.widget.ImageView mboundView44;
    /**
     * Divider with dividerColor45 as its background.
     */
    @NonNull
    private final android.view.View mboundView45;
    /**
     * Clickable cell that gets sortPluListPluSalePriceOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    /**
     * Label of the PluSalePrice cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView47;
    /**
     * Icon for columnSortPluListPluSalePrice: field id 11, selected id 17, rotation id 39.
     */
    @NonNull
    private final android.widget.ImageView mboundView48;
    /**
     * Divider with dividerColor49 as its background.
     */
    @NonNull
    private final android.view.View mboundView49;
    /**
     * Clickable cell that gets sortPluListPluNameOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Clickable cell that gets sortPluListPluActualFeeOnClickCommand, the last cell in the row.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView50;
    /**
     * Label of the PluActualFee cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView51;
    /**
     * Icon for columnSortPluListPluActualFee: field id 4, selected id 31, rotation id 22.
     */
    @NonNull
    private final android.widget.ImageView mboundView52;
    /**
     * Label of the PluName cell.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Icon for columnSortPluListPluName: field id 16, selected id 10, rotation id 24.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Divider with dividerColor8 as its background.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Clickable cell that gets sortPluListBarcodeOnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Public entry point. mapBindings walks the inflated root and returns an array of 53 views,
     * indexes 0 to 52, which the private constructor casts into the fields.
     */
    public LyTradeSearchTitlePluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Index 0 is the root LinearLayout, which goes to the superclass as lyTitlePlu. The 40 is the
     * number of observable slots and matches ids 0 to 39 in onFieldChange and updateRegistration.
     */
    private LyTradeSearchTitlePluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 40
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tag was only needed for mapBindings to locate each view, so it is cleared once the
        // view is in its field. Each cast throws ClassCastException if the layout's view types
        // change without this class changing too.
        this.lyTitlePlu.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (androidx.appcompat.widget.AppCompatTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.ImageView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.view.View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (androidx.appcompat.widget.AppCompatTextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.view.View) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.LinearLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (androidx.appcompat.widget.AppCompatTextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.ImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.view.View) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.LinearLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (androidx.appcompat.widget.AppCompatTextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.ImageView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to its root view before the first rebind is requested, so the binding
        // is complete when that pass runs.
        setRootTag(root);
        // Schedules the first full pass. Without it nothing is bound until a model is set, and the
        // theme colors are never read, because only bit 41 reaches that block.
        invalidateAll();
    }

    /**
     * Replaces the bits instead of ORing them. Bit 41 alone already opens every compute and apply
     * block, because each mask contains 0x30000000000, so any narrower bits pending at that moment
     * add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000000000 is 1L << 41, the full-invalidation bit.
                mDirtyFlags = 0x20000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before that pass lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60: viewModel variable id
        if (60 == variableId) {
            // A value of the wrong type under id 60 throws ClassCastException here rather than
            // being ignored.
            setViewModel((com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 40 opens every view-model block in executeBindings, since each mask contains
            // 0x10000000000, but not the theme block, so the colors stay as they were.
            mDirtyFlags |= 0x10000000000L;
        }
        // The binding is itself observable, so listeners on it hear that property 60 changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnSortPluListCodeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelColumnSortPluListSalePriceRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                // Ids 2, 4, 11, 15, 16, 20, 21, 27, 29, 33, 35, 36 and 38 hold the ObservableField
                // wrappers themselves. Putting a new ReportFilterVO into one of them arrives here,
                // not through the nested selected or rotation handlers.
                return onChangeViewModelColumnSortPayDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnSortPluListCodeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelColumnSortPluListPluActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSortPluListPriceRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelColumnSortPayDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelColumnSortPluListPluCountSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelColumnSortPluListTotalFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelColumnSortPluListActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelColumnSortPluListPluNameSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSortPluListPluSalePrice((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 12 :
                return onChangeViewModelColumnSortPluListPriceSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelColumnSortPluListSalePriceSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelColumnSortPluListDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelColumnSortPluListBarcode((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSortPluListPluName((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSortPluListPluSalePriceSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                // Id 18 is the one observable read straight off the model rather than through a
                // ReportFilterVO.
                return onChangeViewModelShowDiscRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelColumnSortPluListPluDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelColumnSortPluListActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 21 :
                return onChangeViewModelColumnSortPluListSalePrice((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 22 :
                return onChangeViewModelColumnSortPluListPluActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModelColumnSortPluListDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelColumnSortPluListPluNameRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelColumnSortPluListBarcodeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeViewModelColumnSortPluListBarcodeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeViewModelColumnSortPluListPluCount((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 28 :
                return onChangeViewModelColumnSortPluListPluCountRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeViewModelColumnSortPluListDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 30 :
                return onChangeViewModelColumnSortPayDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewModelColumnSortPluListPluActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 32 :
                return onChangeViewModelColumnSortPluListActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeViewModelColumnSortPluListPluDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 34 :
                return onChangeViewModelColumnSortPluListTotalFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeViewModelColumnSortPluListTotalFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 36 :
                return onChangeViewModelColumnSortPluListCode((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 37 :
                return onChangeViewModelColumnSortPluListPluDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 38 :
                return onChangeViewModelColumnSortPluListPrice((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 39 :
                return onChangeViewModelColumnSortPluListPluSalePriceRotation((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 39 fall through to false, so they never schedule a rebind.
        return false;
    }
    /**
     * Id 0 is the selected flag inside columnSortPluListCode's ReportFilterVO and maps to bit 0x1
     * (1L << 0). Only the code icon's drawable on mboundView3 is recomputed for it, not its
     * rotation.
     */
    private boolean onChangeViewModelColumnSortPluListCodeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListCodeSelected, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends from set(). Any other
        // field id returns false, leaves the bits alone and so schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // true tells the caller the binding is now dirty and should request a rebind.
            return true;
        }
        return false;
    }
    /**
     * Id 1 is the rotation of columnSortPluListSalePrice's ReportFilterVO. Bit 0x2 re-runs the
     * SalePrice walk and re-applies only mboundView23's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListSalePriceRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListSalePriceRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 holds the columnSortPayDiscFee field itself. Bit 0x4 sits in both of that column's
     * inner masks, so a new ReportFilterVO refreshes the drawable and the rotation of mboundView44
     * together.
     */
    private boolean onChangeViewModelColumnSortPayDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 is the rotation of the code ReportFilterVO, bit 0x8. It reaches mboundView3.setRotation
     * only.
     */
    private boolean onChangeViewModelColumnSortPluListCodeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListCodeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 is the columnSortPluListPluActualFee field. Bit 0x10 re-reads the ReportFilterVO and
     * both of its inner observables, so mboundView52 is updated fully.
     */
    private boolean onChangeViewModelColumnSortPluListPluActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPluActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 is the rotation of the price ReportFilterVO. Bit 0x20 reaches the price walk and
     * mboundView19's rotation only.
     */
    private boolean onChangeViewModelColumnSortPluListPriceRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPriceRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is the rotation of the pay-disc ReportFilterVO, bit 0x40. For example 0x40 &
     * 0x30000000044 is non-zero, so mboundView44 turns, while 0x40 & 0x30040000004 is zero, so its
     * drawable is left alone.
     */
    private boolean onChangeViewModelColumnSortPayDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 is the selected flag of the PluCount ReportFilterVO, bit 0x80. mboundView15 swaps
     * between ico_sort_focus and ico_sort_none.
     */
    private boolean onChangeViewModelColumnSortPluListPluCountSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPluCountSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 is the rotation of the TotalFee ReportFilterVO, bit 0x100, re-applied to mboundView27.
     */
    private boolean onChangeViewModelColumnSortPluListTotalFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListTotalFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 is the selected flag of the ActualFee ReportFilterVO, bit 0x200, which reaches
     * mboundView31's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is the selected flag of the PluName ReportFilterVO, bit 0x400, which reaches
     * mboundView7's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListPluNameSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPluNameSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 is the columnSortPluListPluSalePrice field. Bit 0x800 appears in both inner masks for
     * mboundView48.
     */
    private boolean onChangeViewModelColumnSortPluListPluSalePrice(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPluSalePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 is the selected flag of the price ReportFilterVO, bit 0x1000, which reaches
     * mboundView19's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListPriceSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPriceSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the selected flag of the SalePrice ReportFilterVO, bit 0x2000, which reaches
     * mboundView23's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListSalePriceSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListSalePriceSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 is the selected flag of the DiscFee ReportFilterVO, bit 0x4000, which reaches
     * mboundView35's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 15 is the columnSortPluListBarcode field, bit 0x8000. A new ReportFilterVO there moves
     * ids 25 and 26 onto its observables and refreshes mboundView11.
     */
    private boolean onChangeViewModelColumnSortPluListBarcode(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 is the columnSortPluListPluName field, bit 0x10000. It re-registers ids 10 and 24 and
     * refreshes mboundView7.
     */
    private boolean onChangeViewModelColumnSortPluListPluName(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPluName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 is the selected flag of the PluSalePrice ReportFilterVO, bit 0x20000, which reaches
     * mboundView48's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListPluSalePriceSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPluSalePriceSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 is showDiscRow on the model itself, bit 0x40000. The only thing it reaches is
     * mboundView36's visibility.
     */
    private boolean onChangeViewModelShowDiscRow(androidx.databinding.ObservableBoolean ViewModelShowDiscRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 is the selected flag of the PluDiscFee ReportFilterVO, bit 0x80000, which reaches
     * mboundView40's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListPluDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPluDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 20 is the columnSortPluListActualFee field, bit 0x100000. It refreshes ids 9 and 32 and
     * mboundView31.
     */
    private boolean onChangeViewModelColumnSortPluListActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21 is the columnSortPluListSalePrice field, bit 0x200000. It refreshes ids 1 and 13 and
     * mboundView23.
     */
    private boolean onChangeViewModelColumnSortPluListSalePrice(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListSalePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 22 is the rotation of the PluActualFee ReportFilterVO, bit 0x400000 (1L << 22), which
     * reaches mboundView52's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListPluActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPluActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 23 is the rotation of the DiscFee ReportFilterVO, bit 0x800000, which reaches
     * mboundView35's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 24 is the rotation of the PluName ReportFilterVO, bit 0x1000000, which reaches
     * mboundView7's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListPluNameRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPluNameRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 25 is the selected flag of the barcode ReportFilterVO, bit 0x2000000, which reaches
     * mboundView11's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListBarcodeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListBarcodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 26 is the rotation of the barcode ReportFilterVO, bit 0x4000000, which reaches
     * mboundView11's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListBarcodeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListBarcodeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 27 is the columnSortPluListPluCount field, bit 0x8000000. It refreshes ids 7 and 28 and
     * mboundView15.
     */
    private boolean onChangeViewModelColumnSortPluListPluCount(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPluCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 28 is the rotation of the PluCount ReportFilterVO, bit 0x10000000, which reaches
     * mboundView15's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListPluCountRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPluCountRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 29 is the columnSortPluListDiscFee field, bit 0x20000000. It refreshes ids 14 and 23 and
     * mboundView35.
     */
    private boolean onChangeViewModelColumnSortPluListDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 30 is the selected flag of the pay-disc ReportFilterVO, bit 0x40000000, which reaches
     * mboundView44's drawable.
     */
    private boolean onChangeViewModelColumnSortPayDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 31 is the selected flag of the PluActualFee ReportFilterVO. It is written as a long
     * literal, so 0x80000000L stays positive, unlike an int 1 << 31.
     */
    private boolean onChangeViewModelColumnSortPluListPluActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListPluActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 32 takes the first bit beyond 32, 0x100000000 (1L << 32). It is the rotation of the
     * ActualFee ReportFilterVO and reaches mboundView31's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 33 is the columnSortPluListPluDiscFee field, bit 0x200000000. It refreshes ids 19 and 37
     * and mboundView40.
     */
    private boolean onChangeViewModelColumnSortPluListPluDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPluDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 34 is the selected flag of the TotalFee ReportFilterVO, bit 0x400000000, which reaches
     * mboundView27's drawable.
     */
    private boolean onChangeViewModelColumnSortPluListTotalFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPluListTotalFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 35 is the columnSortPluListTotalFee field, bit 0x800000000. It refreshes ids 8 and 34 and
     * mboundView27.
     */
    private boolean onChangeViewModelColumnSortPluListTotalFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 36 is the columnSortPluListCode field, bit 0x1000000000. It refreshes ids 0 and 3 and
     * mboundView3.
     */
    private boolean onChangeViewModelColumnSortPluListCode(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 37 is the rotation of the PluDiscFee ReportFilterVO, bit 0x2000000000, which reaches
     * mboundView40's rotation.
     */
    private boolean onChangeViewModelColumnSortPluListPluDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPluDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 38 is the columnSortPluListPrice field, bit 0x4000000000. It refreshes ids 5 and 12 and
     * mboundView19.
     */
    private boolean onChangeViewModelColumnSortPluListPrice(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPluListPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 39, the last slot, is the rotation of the PluSalePrice ReportFilterVO, bit 0x8000000000.
     * The next bit, 0x10000000000, belongs to the view model.
     */
    private boolean onChangeViewModelColumnSortPluListPluSalePriceRotation(androidx.databinding.ObservableInt ViewModelColumnSortPluListPluSalePriceRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change arriving after this point
        // sets fresh bits and asks for another pass instead of being wiped by this one. Only the
        // first word is copied; mDirtyFlags_1 is cleared alongside it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        TradeSearchViewModel viewModel = mViewModel;
        // theme dependent values
        Drawable backgroundDrawable = null;
        // These defaults are what gets written when a source is missing. Every apply guard below
        // repeats the mask its value was computed under, so a default reaches a view only on
        // passes where its block ran and found null.
        int textColor = 0;
        int dividerColor4 = 0;
        int dividerColor8 = 0;
        int dividerColor12 = 0;
        int dividerColor16 = 0;
        int dividerColor20 = 0;
        int dividerColor24 = 0;
        int dividerColor28 = 0;
        int dividerColor32 = 0;
        int dividerColor37 = 0;
        int dividerColor41 = 0;
        int dividerColor45 = 0;
        int dividerColor49 = 0;
        // click commands
        BindingCommand viewModelSortPluListCodeOnClickCommand = null;
        BindingCommand viewModelSortPluListPluNameOnClickCommand = null;
        BindingCommand viewModelSortPluListBarcodeOnClickCommand = null;
        BindingCommand viewModelSortPluListPluCountOnClickCommand = null;
        BindingCommand viewModelSortPluListPriceOnClickCommand = null;
        BindingCommand viewModelSortPluListSalePriceOnClickCommand = null;
        BindingCommand viewModelSortPluListTotalFeeOnClickCommand = null;
        BindingCommand viewModelSortPluListActualFeeOnClickCommand = null;
        BindingCommand viewModelSortPluListDiscFeeOnClickCommand = null;
        BindingCommand viewModelSortPluListPluDiscFeeOnClickCommand = null;
        BindingCommand viewModelSortPluListPayDiscFeeOnClickCommand = null;
        BindingCommand viewModelSortPluListPluSalePriceOnClickCommand = null;
        BindingCommand viewModelSortPluListPluActualFeeOnClickCommand = null;
        // sort icons
        Drawable viewModelColumnSortPluListCodeImg = null;
        Drawable viewModelColumnSortPluListPluNameImg = null;
        Drawable viewModelColumnSortPluListBarcodeImg = null;
        Drawable viewModelColumnSortPluListPluCountImg = null;
        Drawable viewModelColumnSortPluListPriceImg = null;
        Drawable viewModelColumnSortPluListSalePriceImg = null;
        Drawable viewModelColumnSortPluListTotalFeeImg = null;
        Drawable viewModelColumnSortPluListActualFeeImg = null;
        Drawable viewModelColumnSortPluListDiscFeeImg = null;
        Drawable viewModelColumnSortPluListPluDiscFeeImg = null;
        Drawable viewModelColumnSortPayDiscFeeImg = null;
        Drawable viewModelColumnSortPluListPluSalePriceImg = null;
        Drawable viewModelColumnSortPluListPluActualFeeImg = null;
        // sort icon rotations
        int viewModelColumnSortPluListCodeRotationGet = 0;
        int viewModelColumnSortPluListPluNameRotationGet = 0;
        int viewModelColumnSortPluListBarcodeRotationGet = 0;
        int viewModelColumnSortPluListPluCountRotationGet = 0;
        int viewModelColumnSortPluListPriceRotationGet = 0;
        int viewModelColumnSortPluListSalePriceRotationGet = 0;
        int viewModelColumnSortPluListTotalFeeRotationGet = 0;
        int viewModelColumnSortPluListActualFeeRotationGet = 0;
        int viewModelColumnSortPluListDiscFeeRotationGet = 0;
        int viewModelColumnSortPluListPluDiscFeeRotationGet = 0;
        int viewModelColumnSortPayDiscFeeRotationGet = 0;
        int viewModelColumnSortPluListPluSalePriceRotationGet = 0;
        int viewModelColumnSortPluListPluActualFeeRotationGet = 0;
        // viewModelShowDiscRowVisibility
        int viewModelShowDiscRowVisibility = 0;

        // Only bit 41 opens this block, and only invalidateAll sets that bit. A new view model or
        // any observable change leaves colors alone, so a switch between dark and light mode shows
        // only after invalidateAll.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // read ThemeMode.textColor()
            textColor = ThemeMode.textColor();
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200000000000L | 0x2000000000000L | 0x20000000000000L | 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L | 0x1000000000000L | 0x10000000000000L | 0x4000000000000000L;
                }
            }

            // divider colors follow the theme
            dividerColor28 = darkMode ? getColorFromResource(mboundView28, R.color.yellow_e8e2cc) : getColorFromResource(mboundView28, R.color.gray_99);
            // In dark mode every divider gets yellow_e8e2cc, otherwise gray_99. Each one is
            // resolved through its own view, which only supplies access to resources.
            dividerColor16 = darkMode ? getColorFromResource(mboundView16, R.color.yellow_e8e2cc) : getColorFromResource(mboundView16, R.color.gray_99);
            dividerColor37 = darkMode ? getColorFromResource(mboundView37, R.color.yellow_e8e2cc) : getColorFromResource(mboundView37, R.color.gray_99);
            dividerColor45 = darkMode ? getColorFromResource(mboundView45, R.color.yellow_e8e2cc) : getColorFromResource(mboundView45, R.color.gray_99);
            // The root's background drawable is chosen by the same dark-mode flag and loaded
            // through the root's context.
            backgroundDrawable = AppCompatResources.getDrawable(lyTitlePlu.getContext(),
                    darkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            dividerColor49 = darkMode ? getColorFromResource(mboundView49, R.color.yellow_e8e2cc) : getColorFromResource(mboundView49, R.color.gray_99);
            dividerColor12 = darkMode ? getColorFromResource(mboundView12, R.color.yellow_e8e2cc) : getColorFromResource(mboundView12, R.color.gray_99);
            dividerColor32 = darkMode ? getColorFromResource(mboundView32, R.color.yellow_e8e2cc) : getColorFromResource(mboundView32, R.color.gray_99);
            dividerColor24 = darkMode ? getColorFromResource(mboundView24, R.color.yellow_e8e2cc) : getColorFromResource(mboundView24, R.color.gray_99);
            dividerColor8 = darkMode ? getColorFromResource(mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(mboundView8, R.color.gray_99);
            dividerColor41 = darkMode ? getColorFromResource(mboundView41, R.color.yellow_e8e2cc) : getColorFromResource(mboundView41, R.color.gray_99);
            dividerColor4 = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
            dividerColor20 = darkMode ? getColorFromResource(mboundView20, R.color.yellow_e8e2cc) : getColorFromResource(mboundView20, R.color.gray_99);
        }

        // Gate for every view-model read. 0x3ffffffffff covers bits 0 to 41, so this is entered on
        // any observable change, a new model or a full invalidation.
        if ((dirtyFlags & 0x3ffffffffffL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // model is replaced or everything is invalidated. Assigning a new command to a field
            // of the same model is not picked up until one of those happens.
            if ((dirtyFlags & 0x30000000000L) != 0) {

                    // With no model all thirteen commands stay null, and null is still handed to
                    // each cell in the apply phase.
                    if (viewModel != null) {
                        // read viewModel.sortPluListActualFeeOnClickCommand
                        viewModelSortPluListActualFeeOnClickCommand = viewModel.sortPluListActualFeeOnClickCommand;
                        // read viewModel.sortPluListSalePriceOnClickCommand
                        viewModelSortPluListSalePriceOnClickCommand = viewModel.sortPluListSalePriceOnClickCommand;
                        // read viewModel.sortPluListTotalFeeOnClickCommand
                        viewModelSortPluListTotalFeeOnClickCommand = viewModel.sortPluListTotalFeeOnClickCommand;
                        // read viewModel.sortPluListCodeOnClickCommand
                        viewModelSortPluListCodeOnClickCommand = viewModel.sortPluListCodeOnClickCommand;
                        // read viewModel.sortPluListBarcodeOnClickCommand
                        viewModelSortPluListBarcodeOnClickCommand = viewModel.sortPluListBarcodeOnClickCommand;
                        // read viewModel.sortPluListPriceOnClickCommand
                        viewModelSortPluListPriceOnClickCommand = viewModel.sortPluListPriceOnClickCommand;
                        // read viewModel.sortPluListDiscFeeOnClickCommand
                        viewModelSortPluListDiscFeeOnClickCommand = viewModel.sortPluListDiscFeeOnClickCommand;
                        // read viewModel.sortPluListPluCountOnClickCommand
                        viewModelSortPluListPluCountOnClickCommand = viewModel.sortPluListPluCountOnClickCommand;
                        // read viewModel.sortPluListPluDiscFeeOnClickCommand
                        viewModelSortPluListPluDiscFeeOnClickCommand = viewModel.sortPluListPluDiscFeeOnClickCommand;
                        // read viewModel.sortPluListPluActualFeeOnClickCommand
                        viewModelSortPluListPluActualFeeOnClickCommand = viewModel.sortPluListPluActualFeeOnClickCommand;
                        // read viewModel.sortPluListPluNameOnClickCommand
                        viewModelSortPluListPluNameOnClickCommand = viewModel.sortPluListPluNameOnClickCommand;
                        // read viewModel.sortPluListPayDiscFeeOnClickCommand
                        viewModelSortPluListPayDiscFeeOnClickCommand = viewModel.sortPluListPayDiscFeeOnClickCommand;
                        // read viewModel.sortPluListPluSalePriceOnClickCommand
                        viewModelSortPluListPluSalePriceOnClickCommand = viewModel.sortPluListPluSalePriceOnClickCommand;
                    }
            }
            // Every column repeats the same walk: read the ObservableField from the model,
            // register it, take its ReportFilterVO, then register and read that ReportFilterVO's
            // rotation and selected observables. The outer mask joins all three ids because the
            // ReportFilterVO is needed to reach either inner observable. Here 0x30040000044 means
            // bits 41, 40, 30, 6 and 2.
            if ((dirtyFlags & 0x30040000044L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPayDiscFee = null;
                    ReportFilterVO viewModelColumnSortPayDiscFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPayDiscFee
                        viewModelColumnSortPayDiscFee = viewModel.columnSortPayDiscFee;
                    }
                    // updateRegistration points slot 2 at the field the current model exposes,
                    // replacing any listener on a field from an earlier model. Passing null, when
                    // there is no model, drops the listener.
                    updateRegistration(2, viewModelColumnSortPayDiscFee);


                    // A null field or a null ReportFilterVO leaves both inner observables null, so
                    // the icon falls back to ico_sort_none with rotation 0.
                    if (viewModelColumnSortPayDiscFee != null) {
                        // read viewModel.columnSortPayDiscFee.get()
                        viewModelColumnSortPayDiscFeeGet = viewModelColumnSortPayDiscFee.get();
                    }


                    // Bits 2 and 6 both lead here. A new ReportFilterVO brings its own rotation
                    // observable, so the field bit has to refresh it just as the rotation bit
                    // does.
                    if ((dirtyFlags & 0x30000000044L) != 0) {
                            ObservableInt viewModelColumnSortPayDiscFeeRotation = null;

                            if (viewModelColumnSortPayDiscFeeGet != null) {
                                // read viewModel.columnSortPayDiscFee.get().getRotation()
                                viewModelColumnSortPayDiscFeeRotation = viewModelColumnSortPayDiscFeeGet.getRotation();
                            }
                            // Registered even when null, so that a ReportFilterVO swap moves the
                            // listener from the old rotation observable to the new one. Without it
                            // a later rotation change on the new ReportFilterVO would never set
                            // bit 0x40.
                            updateRegistration(6, viewModelColumnSortPayDiscFeeRotation);


                            if (viewModelColumnSortPayDiscFeeRotation != null) {
                                // read viewModel.columnSortPayDiscFee.get().getRotation().get()
                                viewModelColumnSortPayDiscFeeRotationGet = viewModelColumnSortPayDiscFeeRotation.get();
                            }
                    }
                    // Needs bit 30 or the field bit 2. A rotation-only change does not get here,
                    // so the drawable is not reloaded for it.
                    if ((dirtyFlags & 0x30040000004L) != 0) {
                            ObservableBoolean viewModelColumnSortPayDiscFeeSelected = null;
                            boolean viewModelColumnSortPayDiscFeeSelectedGet = false;

                            if (viewModelColumnSortPayDiscFeeGet != null) {
                                // read viewModel.columnSortPayDiscFee.get().getSelected()
                                viewModelColumnSortPayDiscFeeSelected = viewModelColumnSortPayDiscFeeGet.getSelected();
                            }
                            // Slot 30 follows the selected flag of the current ReportFilterVO,
                            // whichever object that is.
                            updateRegistration(30, viewModelColumnSortPayDiscFeeSelected);


                            if (viewModelColumnSortPayDiscFeeSelected != null) {
                                // read viewModel.columnSortPayDiscFee.get().getSelected().get()
                                viewModelColumnSortPayDiscFeeSelectedGet = viewModelColumnSortPayDiscFeeSelected.get();
                            }

                            // read viewModel.columnSortPayDiscFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayDiscFeeImg = AppCompatResources.getDrawable(mboundView44.getContext(), (viewModelColumnSortPayDiscFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
            }
            // The same walk for columnSortPluListPluActualFee: the field is id 4 (0x10), the
            // rotation id 22 (0x400000) and the selected flag id 31 (0x80000000). 0x30080400010 is
            // their OR with bits 40 and 41.
            if ((dirtyFlags & 0x30080400010L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPluActualFee = null;
                    ReportFilterVO viewModelColumnSortPluListPluActualFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPluActualFee
                        viewModelColumnSortPluListPluActualFee = viewModel.columnSortPluListPluActualFee;
                    }
                    // Slot 4 follows the field of the current model, or is released when there is
                    // none.
                    updateRegistration(4, viewModelColumnSortPluListPluActualFee);


                    if (viewModelColumnSortPluListPluActualFee != null) {
                        // read viewModel.columnSortPluListPluActualFee.get()
                        viewModelColumnSortPluListPluActualFeeGet = viewModelColumnSortPluListPluActualFee.get();
                    }


                    // The field bit 0x10 or the rotation bit 0x400000 re-reads the rotation; the
                    // selected bit does not.
                    if ((dirtyFlags & 0x30000400010L) != 0) {
                            ObservableInt viewModelColumnSortPluListPluActualFeeRotation = null;

                            if (viewModelColumnSortPluListPluActualFeeGet != null) {
                                // read viewModel.columnSortPluListPluActualFee.get().getRotation()
                                viewModelColumnSortPluListPluActualFeeRotation = viewModelColumnSortPluListPluActualFeeGet.getRotation();
                            }
                            // Moves slot 22 to the rotation observable of whichever ReportFilterVO
                            // the field now holds.
                            updateRegistration(22, viewModelColumnSortPluListPluActualFeeRotation);


                            if (viewModelColumnSortPluListPluActualFeeRotation != null) {
                                // read viewModel.columnSortPluListPluActualFee.get().getRotation().get()
                                viewModelColumnSortPluListPluActualFeeRotationGet = viewModelColumnSortPluListPluActualFeeRotation.get();
                            }
                    }
                    // The field bit 0x10 or the selected bit 0x80000000 reloads mboundView52's
                    // drawable.
                    if ((dirtyFlags & 0x30080000010L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPluActualFeeSelected = null;
                            boolean viewModelColumnSortPluListPluActualFeeSelectedGet = false;

                            if (viewModelColumnSortPluListPluActualFeeGet != null) {
                                // read viewModel.columnSortPluListPluActualFee.get().getSelected()
                                viewModelColumnSortPluListPluActualFeeSelected = viewModelColumnSortPluListPluActualFeeGet.getSelected();
                            }
                            // Slot 31 tracks the selected flag; a false or missing value ends up
                            // as ico_sort_none.
                            updateRegistration(31, viewModelColumnSortPluListPluActualFeeSelected);


                            if (viewModelColumnSortPluListPluActualFeeSelected != null) {
                                // read viewModel.columnSortPluListPluActualFee.get().getSelected().get()
                                viewModelColumnSortPluListPluActualFeeSelectedGet = viewModelColumnSortPluListPluActualFeeSelected.get();
                            }

                            // read viewModel.columnSortPluListPluActualFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPluActualFeeImg = AppCompatResources.getDrawable(mboundView52.getContext(), (viewModelColumnSortPluListPluActualFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
            }
            // Walk for columnSortPluListPluSalePrice: 0x38000020800 is bits 41, 40, 39 (rotation),
            // 17 (selected) and 11 (field). Here the selected sub-block runs before the rotation
            // one; they read separate observables, so the order does not matter.
            if ((dirtyFlags & 0x38000020800L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPluSalePrice = null;
                    ReportFilterVO viewModelColumnSortPluListPluSalePriceGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPluSalePrice
                        viewModelColumnSortPluListPluSalePrice = viewModel.columnSortPluListPluSalePrice;
                    }
                    // Slot 11 holds the field wrapper, so a new ReportFilterVO put into it fires
                    // this slot.
                    updateRegistration(11, viewModelColumnSortPluListPluSalePrice);


                    if (viewModelColumnSortPluListPluSalePrice != null) {
                        // read viewModel.columnSortPluListPluSalePrice.get()
                        viewModelColumnSortPluListPluSalePriceGet = viewModelColumnSortPluListPluSalePrice.get();
                    }


                    // Field bit 0x800 or selected bit 0x20000.
                    if ((dirtyFlags & 0x30000020800L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPluSalePriceSelected = null;
                            boolean viewModelColumnSortPluListPluSalePriceSelectedGet = false;

                            if (viewModelColumnSortPluListPluSalePriceGet != null) {
                                // read viewModel.columnSortPluListPluSalePrice.get().getSelected()
                                viewModelColumnSortPluListPluSalePriceSelected = viewModelColumnSortPluListPluSalePriceGet.getSelected();
                            }
                            // Slot 17 moves with the ReportFilterVO, so only the current
                            // ReportFilterVO's selected flag can dirty the row.
                            updateRegistration(17, viewModelColumnSortPluListPluSalePriceSelected);


                            if (viewModelColumnSortPluListPluSalePriceSelected != null) {
                                // read viewModel.columnSortPluListPluSalePrice.get().getSelected().get()
                                viewModelColumnSortPluListPluSalePriceSelectedGet = viewModelColumnSortPluListPluSalePriceSelected.get();
                            }

                            // read viewModel.columnSortPluListPluSalePrice.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPluSalePriceImg = AppCompatResources.getDrawable(mboundView48.getContext(), (viewModelColumnSortPluListPluSalePriceSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x800 or rotation bit 0x8000000000; the selected bit alone skips
                    // this.
                    if ((dirtyFlags & 0x38000000800L) != 0) {
                            ObservableInt viewModelColumnSortPluListPluSalePriceRotation = null;

                            if (viewModelColumnSortPluListPluSalePriceGet != null) {
                                // read viewModel.columnSortPluListPluSalePrice.get().getRotation()
                                viewModelColumnSortPluListPluSalePriceRotation = viewModelColumnSortPluListPluSalePriceGet.getRotation();
                            }
                            // Slot 39 is the highest observable id, sitting just below the model's
                            // bit 40.
                            updateRegistration(39, viewModelColumnSortPluListPluSalePriceRotation);


                            if (viewModelColumnSortPluListPluSalePriceRotation != null) {
                                // read viewModel.columnSortPluListPluSalePrice.get().getRotation().get()
                                viewModelColumnSortPluListPluSalePriceRotationGet = viewModelColumnSortPluListPluSalePriceRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListBarcode: 0x30006008000 is bits 41, 40, 26 (rotation), 25
            // (selected) and 15 (field).
            if ((dirtyFlags & 0x30006008000L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListBarcode = null;
                    ReportFilterVO viewModelColumnSortPluListBarcodeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListBarcode
                        viewModelColumnSortPluListBarcode = viewModel.columnSortPluListBarcode;
                    }
                    // Slot 15 watches the field, so a new ReportFilterVO there re-runs this whole
                    // block.
                    updateRegistration(15, viewModelColumnSortPluListBarcode);


                    if (viewModelColumnSortPluListBarcode != null) {
                        // read viewModel.columnSortPluListBarcode.get()
                        viewModelColumnSortPluListBarcodeGet = viewModelColumnSortPluListBarcode.get();
                    }


                    // Field bit 0x8000 or selected bit 0x2000000 re-reads the selected flag for
                    // mboundView11.
                    if ((dirtyFlags & 0x30002008000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListBarcodeSelected = null;
                            boolean viewModelColumnSortPluListBarcodeSelectedGet = false;

                            if (viewModelColumnSortPluListBarcodeGet != null) {
                                // read viewModel.columnSortPluListBarcode.get().getSelected()
                                viewModelColumnSortPluListBarcodeSelected = viewModelColumnSortPluListBarcodeGet.getSelected();
                            }
                            // Slot 25 is re-pointed on every pass through here, keeping it on the
                            // current ReportFilterVO.
                            updateRegistration(25, viewModelColumnSortPluListBarcodeSelected);


                            if (viewModelColumnSortPluListBarcodeSelected != null) {
                                // read viewModel.columnSortPluListBarcode.get().getSelected().get()
                                viewModelColumnSortPluListBarcodeSelectedGet = viewModelColumnSortPluListBarcodeSelected.get();
                            }
                        if((dirtyFlags & 0x30002008000L) != 0) {
                            if(viewModelColumnSortPluListBarcodeSelectedGet) {
                                    dirtyFlags |= 0x80000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListBarcode.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListBarcodeImg = AppCompatResources.getDrawable(mboundView11.getContext(), (viewModelColumnSortPluListBarcodeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x8000 or rotation bit 0x4000000.
                    if ((dirtyFlags & 0x30004008000L) != 0) {
                            ObservableInt viewModelColumnSortPluListBarcodeRotation = null;

                            if (viewModelColumnSortPluListBarcodeGet != null) {
                                // read viewModel.columnSortPluListBarcode.get().getRotation()
                                viewModelColumnSortPluListBarcodeRotation = viewModelColumnSortPluListBarcodeGet.getRotation();
                            }
                            // Slot 26 follows the barcode rotation observable; null releases it.
                            updateRegistration(26, viewModelColumnSortPluListBarcodeRotation);


                            if (viewModelColumnSortPluListBarcodeRotation != null) {
                                // read viewModel.columnSortPluListBarcode.get().getRotation().get()
                                viewModelColumnSortPluListBarcodeRotationGet = viewModelColumnSortPluListBarcodeRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListPluName: 0x30001010400 is bits 41, 40, 24 (rotation), 16
            // (field) and 10 (selected).
            if ((dirtyFlags & 0x30001010400L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPluName = null;
                    ReportFilterVO viewModelColumnSortPluListPluNameGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPluName
                        viewModelColumnSortPluListPluName = viewModel.columnSortPluListPluName;
                    }
                    // Slot 16 watches the field wrapper for the PluName column.
                    updateRegistration(16, viewModelColumnSortPluListPluName);


                    if (viewModelColumnSortPluListPluName != null) {
                        // read viewModel.columnSortPluListPluName.get()
                        viewModelColumnSortPluListPluNameGet = viewModelColumnSortPluListPluName.get();
                    }


                    // Field bit 0x10000 or selected bit 0x400; the rotation bit 0x1000000 is not
                    // in this mask.
                    if ((dirtyFlags & 0x30000010400L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPluNameSelected = null;
                            boolean viewModelColumnSortPluListPluNameSelectedGet = false;

                            if (viewModelColumnSortPluListPluNameGet != null) {
                                // read viewModel.columnSortPluListPluName.get().getSelected()
                                viewModelColumnSortPluListPluNameSelected = viewModelColumnSortPluListPluNameGet.getSelected();
                            }
                            // Slot 10 tracks the PluName selected flag.
                            updateRegistration(10, viewModelColumnSortPluListPluNameSelected);


                            if (viewModelColumnSortPluListPluNameSelected != null) {
                                // read viewModel.columnSortPluListPluName.get().getSelected().get()
                                viewModelColumnSortPluListPluNameSelectedGet = viewModelColumnSortPluListPluNameSelected.get();
                            }
                        if((dirtyFlags & 0x30000010400L) != 0) {
                            if(viewModelColumnSortPluListPluNameSelectedGet) {
                                    dirtyFlags |= 0x2000000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListPluName.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPluNameImg = AppCompatResources.getDrawable(mboundView7.getContext(), (viewModelColumnSortPluListPluNameSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x10000 or rotation bit 0x1000000.
                    if ((dirtyFlags & 0x30001010000L) != 0) {
                            ObservableInt viewModelColumnSortPluListPluNameRotation = null;

                            if (viewModelColumnSortPluListPluNameGet != null) {
                                // read viewModel.columnSortPluListPluName.get().getRotation()
                                viewModelColumnSortPluListPluNameRotation = viewModelColumnSortPluListPluNameGet.getRotation();
                            }
                            // Slot 24 tracks the PluName rotation; a missing ReportFilterVO leaves
                            // the rotation at 0.
                            updateRegistration(24, viewModelColumnSortPluListPluNameRotation);


                            if (viewModelColumnSortPluListPluNameRotation != null) {
                                // read viewModel.columnSortPluListPluName.get().getRotation().get()
                                viewModelColumnSortPluListPluNameRotationGet = viewModelColumnSortPluListPluNameRotation.get();
                            }
                    }
            }
            // Here the ObservableBoolean sits directly on the model under id 18, with no
            // ReportFilterVO in between. For example showDiscRow.set(true) sets bit 0x40000, this
            // block yields View.VISIBLE, and only mboundView36's visibility is re-applied; with no
            // model the value stays false and the container goes GONE.
            if ((dirtyFlags & 0x30000040000L) != 0) {
                    ObservableBoolean viewModelShowDiscRow = null;
                    boolean viewModelShowDiscRowGet = false;

                    if (viewModel != null) {
                        // read viewModel.showDiscRow
                        viewModelShowDiscRow = viewModel.showDiscRow;
                    }
                    // Slot 18 follows showDiscRow of the current model.
                    updateRegistration(18, viewModelShowDiscRow);


                    if (viewModelShowDiscRow != null) {
                        // read viewModel.showDiscRow.get()
                        viewModelShowDiscRowGet = viewModelShowDiscRow.get();
                    }
                if((dirtyFlags & 0x30000040000L) != 0) {
                    if(viewModelShowDiscRowGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read viewModel.showDiscRow.get() ? View.VISIBLE : View.GONE
                    viewModelShowDiscRowVisibility = ((viewModelShowDiscRowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Walk for columnSortPluListActualFee: 0x30100100200 is bits 41, 40, 32 (rotation), 20
            // (field) and 9 (selected).
            if ((dirtyFlags & 0x30100100200L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListActualFee = null;
                    ReportFilterVO viewModelColumnSortPluListActualFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListActualFee
                        viewModelColumnSortPluListActualFee = viewModel.columnSortPluListActualFee;
                    }
                    // Slot 20 watches the ActualFee field wrapper.
                    updateRegistration(20, viewModelColumnSortPluListActualFee);


                    if (viewModelColumnSortPluListActualFee != null) {
                        // read viewModel.columnSortPluListActualFee.get()
                        viewModelColumnSortPluListActualFeeGet = viewModelColumnSortPluListActualFee.get();
                    }


                    // Field bit 0x100000 or selected bit 0x200.
                    if ((dirtyFlags & 0x30000100200L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListActualFeeSelected = null;
                            boolean viewModelColumnSortPluListActualFeeSelectedGet = false;

                            if (viewModelColumnSortPluListActualFeeGet != null) {
                                // read viewModel.columnSortPluListActualFee.get().getSelected()
                                viewModelColumnSortPluListActualFeeSelected = viewModelColumnSortPluListActualFeeGet.getSelected();
                            }
                            // Slot 9 tracks the ActualFee selected flag.
                            updateRegistration(9, viewModelColumnSortPluListActualFeeSelected);


                            if (viewModelColumnSortPluListActualFeeSelected != null) {
                                // read viewModel.columnSortPluListActualFee.get().getSelected().get()
                                viewModelColumnSortPluListActualFeeSelectedGet = viewModelColumnSortPluListActualFeeSelected.get();
                            }
                        if((dirtyFlags & 0x30000100200L) != 0) {
                            if(viewModelColumnSortPluListActualFeeSelectedGet) {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListActualFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListActualFeeImg = AppCompatResources.getDrawable(mboundView31.getContext(), (viewModelColumnSortPluListActualFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x100000 or rotation bit 0x100000000, the first bit above 32.
                    if ((dirtyFlags & 0x30100100000L) != 0) {
                            ObservableInt viewModelColumnSortPluListActualFeeRotation = null;

                            if (viewModelColumnSortPluListActualFeeGet != null) {
                                // read viewModel.columnSortPluListActualFee.get().getRotation()
                                viewModelColumnSortPluListActualFeeRotation = viewModelColumnSortPluListActualFeeGet.getRotation();
                            }
                            // Slot 32 tracks the ActualFee rotation observable.
                            updateRegistration(32, viewModelColumnSortPluListActualFeeRotation);


                            if (viewModelColumnSortPluListActualFeeRotation != null) {
                                // read viewModel.columnSortPluListActualFee.get().getRotation().get()
                                viewModelColumnSortPluListActualFeeRotationGet = viewModelColumnSortPluListActualFeeRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListSalePrice: 0x30000202002 is bits 41, 40, 21 (field), 13
            // (selected) and 1 (rotation).
            if ((dirtyFlags & 0x30000202002L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListSalePrice = null;
                    ReportFilterVO viewModelColumnSortPluListSalePriceGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListSalePrice
                        viewModelColumnSortPluListSalePrice = viewModel.columnSortPluListSalePrice;
                    }
                    // Slot 21 watches the SalePrice field wrapper.
                    updateRegistration(21, viewModelColumnSortPluListSalePrice);


                    if (viewModelColumnSortPluListSalePrice != null) {
                        // read viewModel.columnSortPluListSalePrice.get()
                        viewModelColumnSortPluListSalePriceGet = viewModelColumnSortPluListSalePrice.get();
                    }


                    // Field bit 0x200000 or rotation bit 0x2.
                    if ((dirtyFlags & 0x30000200002L) != 0) {
                            ObservableInt viewModelColumnSortPluListSalePriceRotation = null;

                            if (viewModelColumnSortPluListSalePriceGet != null) {
                                // read viewModel.columnSortPluListSalePrice.get().getRotation()
                                viewModelColumnSortPluListSalePriceRotation = viewModelColumnSortPluListSalePriceGet.getRotation();
                            }
                            // Slot 1 tracks the SalePrice rotation.
                            updateRegistration(1, viewModelColumnSortPluListSalePriceRotation);


                            if (viewModelColumnSortPluListSalePriceRotation != null) {
                                // read viewModel.columnSortPluListSalePrice.get().getRotation().get()
                                viewModelColumnSortPluListSalePriceRotationGet = viewModelColumnSortPluListSalePriceRotation.get();
                            }
                    }
                    // Field bit 0x200000 or selected bit 0x2000.
                    if ((dirtyFlags & 0x30000202000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListSalePriceSelected = null;
                            boolean viewModelColumnSortPluListSalePriceSelectedGet = false;

                            if (viewModelColumnSortPluListSalePriceGet != null) {
                                // read viewModel.columnSortPluListSalePrice.get().getSelected()
                                viewModelColumnSortPluListSalePriceSelected = viewModelColumnSortPluListSalePriceGet.getSelected();
                            }
                            // Slot 13 tracks the SalePrice selected flag.
                            updateRegistration(13, viewModelColumnSortPluListSalePriceSelected);


                            if (viewModelColumnSortPluListSalePriceSelected != null) {
                                // read viewModel.columnSortPluListSalePrice.get().getSelected().get()
                                viewModelColumnSortPluListSalePriceSelectedGet = viewModelColumnSortPluListSalePriceSelected.get();
                            }
                        if((dirtyFlags & 0x30000202000L) != 0) {
                            if(viewModelColumnSortPluListSalePriceSelectedGet) {
                                    dirtyFlags |= 0x200000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListSalePrice.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListSalePriceImg = AppCompatResources.getDrawable(mboundView23.getContext(), (viewModelColumnSortPluListSalePriceSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
            }
            // Walk for columnSortPluListPluCount: 0x30018000080 is bits 41, 40, 28 (rotation), 27
            // (field) and 7 (selected).
            if ((dirtyFlags & 0x30018000080L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPluCount = null;
                    ReportFilterVO viewModelColumnSortPluListPluCountGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPluCount
                        viewModelColumnSortPluListPluCount = viewModel.columnSortPluListPluCount;
                    }
                    // Slot 27 watches the PluCount field wrapper.
                    updateRegistration(27, viewModelColumnSortPluListPluCount);


                    if (viewModelColumnSortPluListPluCount != null) {
                        // read viewModel.columnSortPluListPluCount.get()
                        viewModelColumnSortPluListPluCountGet = viewModelColumnSortPluListPluCount.get();
                    }


                    // Field bit 0x8000000 or selected bit 0x80.
                    if ((dirtyFlags & 0x30008000080L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPluCountSelected = null;
                            boolean viewModelColumnSortPluListPluCountSelectedGet = false;

                            if (viewModelColumnSortPluListPluCountGet != null) {
                                // read viewModel.columnSortPluListPluCount.get().getSelected()
                                viewModelColumnSortPluListPluCountSelected = viewModelColumnSortPluListPluCountGet.getSelected();
                            }
                            // Slot 7 tracks the PluCount selected flag.
                            updateRegistration(7, viewModelColumnSortPluListPluCountSelected);


                            if (viewModelColumnSortPluListPluCountSelected != null) {
                                // read viewModel.columnSortPluListPluCount.get().getSelected().get()
                                viewModelColumnSortPluListPluCountSelectedGet = viewModelColumnSortPluListPluCountSelected.get();
                            }
                        if((dirtyFlags & 0x30008000080L) != 0) {
                            if(viewModelColumnSortPluListPluCountSelectedGet) {
                                    dirtyFlags |= 0x800000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListPluCount.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPluCountImg = AppCompatResources.getDrawable(mboundView15.getContext(), (viewModelColumnSortPluListPluCountSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x8000000 or rotation bit 0x10000000.
                    if ((dirtyFlags & 0x30018000000L) != 0) {
                            ObservableInt viewModelColumnSortPluListPluCountRotation = null;

                            if (viewModelColumnSortPluListPluCountGet != null) {
                                // read viewModel.columnSortPluListPluCount.get().getRotation()
                                viewModelColumnSortPluListPluCountRotation = viewModelColumnSortPluListPluCountGet.getRotation();
                            }
                            // Slot 28 tracks the PluCount rotation.
                            updateRegistration(28, viewModelColumnSortPluListPluCountRotation);


                            if (viewModelColumnSortPluListPluCountRotation != null) {
                                // read viewModel.columnSortPluListPluCount.get().getRotation().get()
                                viewModelColumnSortPluListPluCountRotationGet = viewModelColumnSortPluListPluCountRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListDiscFee: 0x30020804000 is bits 41, 40, 29 (field), 23
            // (rotation) and 14 (selected).
            if ((dirtyFlags & 0x30020804000L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListDiscFee = null;
                    ReportFilterVO viewModelColumnSortPluListDiscFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListDiscFee
                        viewModelColumnSortPluListDiscFee = viewModel.columnSortPluListDiscFee;
                    }
                    // Slot 29 watches the DiscFee field wrapper.
                    updateRegistration(29, viewModelColumnSortPluListDiscFee);


                    if (viewModelColumnSortPluListDiscFee != null) {
                        // read viewModel.columnSortPluListDiscFee.get()
                        viewModelColumnSortPluListDiscFeeGet = viewModelColumnSortPluListDiscFee.get();
                    }


                    // Field bit 0x20000000 or selected bit 0x4000.
                    if ((dirtyFlags & 0x30020004000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListDiscFeeSelected = null;
                            boolean viewModelColumnSortPluListDiscFeeSelectedGet = false;

                            if (viewModelColumnSortPluListDiscFeeGet != null) {
                                // read viewModel.columnSortPluListDiscFee.get().getSelected()
                                viewModelColumnSortPluListDiscFeeSelected = viewModelColumnSortPluListDiscFeeGet.getSelected();
                            }
                            // Slot 14 tracks the DiscFee selected flag.
                            updateRegistration(14, viewModelColumnSortPluListDiscFeeSelected);


                            if (viewModelColumnSortPluListDiscFeeSelected != null) {
                                // read viewModel.columnSortPluListDiscFee.get().getSelected().get()
                                viewModelColumnSortPluListDiscFeeSelectedGet = viewModelColumnSortPluListDiscFeeSelected.get();
                            }

                            // read viewModel.columnSortPluListDiscFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListDiscFeeImg = AppCompatResources.getDrawable(mboundView35.getContext(), (viewModelColumnSortPluListDiscFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x20000000 or rotation bit 0x800000.
                    if ((dirtyFlags & 0x30020800000L) != 0) {
                            ObservableInt viewModelColumnSortPluListDiscFeeRotation = null;

                            if (viewModelColumnSortPluListDiscFeeGet != null) {
                                // read viewModel.columnSortPluListDiscFee.get().getRotation()
                                viewModelColumnSortPluListDiscFeeRotation = viewModelColumnSortPluListDiscFeeGet.getRotation();
                            }
                            // Slot 23 tracks the DiscFee rotation.
                            updateRegistration(23, viewModelColumnSortPluListDiscFeeRotation);


                            if (viewModelColumnSortPluListDiscFeeRotation != null) {
                                // read viewModel.columnSortPluListDiscFee.get().getRotation().get()
                                viewModelColumnSortPluListDiscFeeRotationGet = viewModelColumnSortPluListDiscFeeRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListPluDiscFee: 0x32200080000 is bits 41, 40, 37 (rotation),
            // 33 (field) and 19 (selected).
            if ((dirtyFlags & 0x32200080000L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPluDiscFee = null;
                    ReportFilterVO viewModelColumnSortPluListPluDiscFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPluDiscFee
                        viewModelColumnSortPluListPluDiscFee = viewModel.columnSortPluListPluDiscFee;
                    }
                    // Slot 33 watches the PluDiscFee field wrapper.
                    updateRegistration(33, viewModelColumnSortPluListPluDiscFee);


                    if (viewModelColumnSortPluListPluDiscFee != null) {
                        // read viewModel.columnSortPluListPluDiscFee.get()
                        viewModelColumnSortPluListPluDiscFeeGet = viewModelColumnSortPluListPluDiscFee.get();
                    }


                    // Field bit 0x200000000 or selected bit 0x80000.
                    if ((dirtyFlags & 0x30200080000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPluDiscFeeSelected = null;
                            boolean viewModelColumnSortPluListPluDiscFeeSelectedGet = false;

                            if (viewModelColumnSortPluListPluDiscFeeGet != null) {
                                // read viewModel.columnSortPluListPluDiscFee.get().getSelected()
                                viewModelColumnSortPluListPluDiscFeeSelected = viewModelColumnSortPluListPluDiscFeeGet.getSelected();
                            }
                            // Slot 19 tracks the PluDiscFee selected flag.
                            updateRegistration(19, viewModelColumnSortPluListPluDiscFeeSelected);


                            if (viewModelColumnSortPluListPluDiscFeeSelected != null) {
                                // read viewModel.columnSortPluListPluDiscFee.get().getSelected().get()
                                viewModelColumnSortPluListPluDiscFeeSelectedGet = viewModelColumnSortPluListPluDiscFeeSelected.get();
                            }
                        if((dirtyFlags & 0x30200080000L) != 0) {
                            if(viewModelColumnSortPluListPluDiscFeeSelectedGet) {
                                    dirtyFlags |= 0x80000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000L;
                            }
                        }

                            // read viewModel.columnSortPluListPluDiscFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPluDiscFeeImg = AppCompatResources.getDrawable(mboundView40.getContext(), (viewModelColumnSortPluListPluDiscFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x200000000 or rotation bit 0x2000000000.
                    if ((dirtyFlags & 0x32200000000L) != 0) {
                            ObservableInt viewModelColumnSortPluListPluDiscFeeRotation = null;

                            if (viewModelColumnSortPluListPluDiscFeeGet != null) {
                                // read viewModel.columnSortPluListPluDiscFee.get().getRotation()
                                viewModelColumnSortPluListPluDiscFeeRotation = viewModelColumnSortPluListPluDiscFeeGet.getRotation();
                            }
                            // Slot 37 tracks the PluDiscFee rotation.
                            updateRegistration(37, viewModelColumnSortPluListPluDiscFeeRotation);


                            if (viewModelColumnSortPluListPluDiscFeeRotation != null) {
                                // read viewModel.columnSortPluListPluDiscFee.get().getRotation().get()
                                viewModelColumnSortPluListPluDiscFeeRotationGet = viewModelColumnSortPluListPluDiscFeeRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListTotalFee: 0x30c00000100 is bits 41, 40, 35 (field), 34
            // (selected) and 8 (rotation).
            if ((dirtyFlags & 0x30c00000100L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListTotalFee = null;
                    ReportFilterVO viewModelColumnSortPluListTotalFeeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListTotalFee
                        viewModelColumnSortPluListTotalFee = viewModel.columnSortPluListTotalFee;
                    }
                    // Slot 35 watches the TotalFee field wrapper.
                    updateRegistration(35, viewModelColumnSortPluListTotalFee);


                    if (viewModelColumnSortPluListTotalFee != null) {
                        // read viewModel.columnSortPluListTotalFee.get()
                        viewModelColumnSortPluListTotalFeeGet = viewModelColumnSortPluListTotalFee.get();
                    }


                    // Field bit 0x800000000 or rotation bit 0x100.
                    if ((dirtyFlags & 0x30800000100L) != 0) {
                            ObservableInt viewModelColumnSortPluListTotalFeeRotation = null;

                            if (viewModelColumnSortPluListTotalFeeGet != null) {
                                // read viewModel.columnSortPluListTotalFee.get().getRotation()
                                viewModelColumnSortPluListTotalFeeRotation = viewModelColumnSortPluListTotalFeeGet.getRotation();
                            }
                            // Slot 8 tracks the TotalFee rotation.
                            updateRegistration(8, viewModelColumnSortPluListTotalFeeRotation);


                            if (viewModelColumnSortPluListTotalFeeRotation != null) {
                                // read viewModel.columnSortPluListTotalFee.get().getRotation().get()
                                viewModelColumnSortPluListTotalFeeRotationGet = viewModelColumnSortPluListTotalFeeRotation.get();
                            }
                    }
                    // Field bit 0x800000000 or selected bit 0x400000000.
                    if ((dirtyFlags & 0x30c00000000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListTotalFeeSelected = null;
                            boolean viewModelColumnSortPluListTotalFeeSelectedGet = false;

                            if (viewModelColumnSortPluListTotalFeeGet != null) {
                                // read viewModel.columnSortPluListTotalFee.get().getSelected()
                                viewModelColumnSortPluListTotalFeeSelected = viewModelColumnSortPluListTotalFeeGet.getSelected();
                            }
                            // Slot 34 tracks the TotalFee selected flag.
                            updateRegistration(34, viewModelColumnSortPluListTotalFeeSelected);


                            if (viewModelColumnSortPluListTotalFeeSelected != null) {
                                // read viewModel.columnSortPluListTotalFee.get().getSelected().get()
                                viewModelColumnSortPluListTotalFeeSelectedGet = viewModelColumnSortPluListTotalFeeSelected.get();
                            }

                            // read viewModel.columnSortPluListTotalFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListTotalFeeImg = AppCompatResources.getDrawable(mboundView27.getContext(), (viewModelColumnSortPluListTotalFeeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
            }
            // Walk for columnSortPluListCode: 0x31000000009 is bits 41, 40, 36 (field), 3
            // (rotation) and 0 (selected).
            if ((dirtyFlags & 0x31000000009L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListCode = null;
                    ReportFilterVO viewModelColumnSortPluListCodeGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListCode
                        viewModelColumnSortPluListCode = viewModel.columnSortPluListCode;
                    }
                    // Slot 36 watches the code field wrapper.
                    updateRegistration(36, viewModelColumnSortPluListCode);


                    if (viewModelColumnSortPluListCode != null) {
                        // read viewModel.columnSortPluListCode.get()
                        viewModelColumnSortPluListCodeGet = viewModelColumnSortPluListCode.get();
                    }


                    // Field bit 0x1000000000 or selected bit 0x1.
                    if ((dirtyFlags & 0x31000000001L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListCodeSelected = null;
                            boolean viewModelColumnSortPluListCodeSelectedGet = false;

                            if (viewModelColumnSortPluListCodeGet != null) {
                                // read viewModel.columnSortPluListCode.get().getSelected()
                                viewModelColumnSortPluListCodeSelected = viewModelColumnSortPluListCodeGet.getSelected();
                            }
                            // Slot 0 tracks the code selected flag.
                            updateRegistration(0, viewModelColumnSortPluListCodeSelected);


                            if (viewModelColumnSortPluListCodeSelected != null) {
                                // read viewModel.columnSortPluListCode.get().getSelected().get()
                                viewModelColumnSortPluListCodeSelectedGet = viewModelColumnSortPluListCodeSelected.get();
                            }


                            // read viewModel.columnSortPluListCode.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListCodeImg = AppCompatResources.getDrawable(mboundView3.getContext(), (viewModelColumnSortPluListCodeSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
                    // Field bit 0x1000000000 or rotation bit 0x8.
                    if ((dirtyFlags & 0x31000000008L) != 0) {
                            ObservableInt viewModelColumnSortPluListCodeRotation = null;

                            if (viewModelColumnSortPluListCodeGet != null) {
                                // read viewModel.columnSortPluListCode.get().getRotation()
                                viewModelColumnSortPluListCodeRotation = viewModelColumnSortPluListCodeGet.getRotation();
                            }
                            // Slot 3 tracks the code rotation.
                            updateRegistration(3, viewModelColumnSortPluListCodeRotation);


                            if (viewModelColumnSortPluListCodeRotation != null) {
                                // read viewModel.columnSortPluListCode.get().getRotation().get()
                                viewModelColumnSortPluListCodeRotationGet = viewModelColumnSortPluListCodeRotation.get();
                            }
                    }
            }
            // Walk for columnSortPluListPrice: 0x34000001020 is bits 41, 40, 38 (field), 12
            // (selected) and 5 (rotation).
            if ((dirtyFlags & 0x34000001020L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSortPluListPrice = null;
                    ReportFilterVO viewModelColumnSortPluListPriceGet = null;

                    if (viewModel != null) {
                        // read viewModel.columnSortPluListPrice
                        viewModelColumnSortPluListPrice = viewModel.columnSortPluListPrice;
                    }
                    // Slot 38 watches the price field wrapper.
                    updateRegistration(38, viewModelColumnSortPluListPrice);


                    if (viewModelColumnSortPluListPrice != null) {
                        // read viewModel.columnSortPluListPrice.get()
                        viewModelColumnSortPluListPriceGet = viewModelColumnSortPluListPrice.get();
                    }


                    // Field bit 0x4000000000 or rotation bit 0x20.
                    if ((dirtyFlags & 0x34000000020L) != 0) {
                            ObservableInt viewModelColumnSortPluListPriceRotation = null;

                            if (viewModelColumnSortPluListPriceGet != null) {
                                // read viewModel.columnSortPluListPrice.get().getRotation()
                                viewModelColumnSortPluListPriceRotation = viewModelColumnSortPluListPriceGet.getRotation();
                            }
                            // Slot 5 tracks the price rotation.
                            updateRegistration(5, viewModelColumnSortPluListPriceRotation);


                            if (viewModelColumnSortPluListPriceRotation != null) {
                                // read viewModel.columnSortPluListPrice.get().getRotation().get()
                                viewModelColumnSortPluListPriceRotationGet = viewModelColumnSortPluListPriceRotation.get();
                            }
                    }
                    // Field bit 0x4000000000 or selected bit 0x1000.
                    if ((dirtyFlags & 0x34000001000L) != 0) {
                            ObservableBoolean viewModelColumnSortPluListPriceSelected = null;
                            boolean viewModelColumnSortPluListPriceSelectedGet = false;

                            if (viewModelColumnSortPluListPriceGet != null) {
                                // read viewModel.columnSortPluListPrice.get().getSelected()
                                viewModelColumnSortPluListPriceSelected = viewModelColumnSortPluListPriceGet.getSelected();
                            }
                            // Slot 12 tracks the price selected flag.
                            updateRegistration(12, viewModelColumnSortPluListPriceSelected);


                            if (viewModelColumnSortPluListPriceSelected != null) {
                                // read viewModel.columnSortPluListPrice.get().getSelected().get()
                                viewModelColumnSortPluListPriceSelectedGet = viewModelColumnSortPluListPriceSelected.get();
                            }


                            // read viewModel.columnSortPluListPrice.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPluListPriceImg = AppCompatResources.getDrawable(mboundView19.getContext(), (viewModelColumnSortPluListPriceSelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                    }
            }
        }
        // Apply phase. Each guard from here on matches the mask its value was computed under, and
        // the theme values come first, under bit 41 alone.
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // The root's background is replaced outright by the dark- or light-mode drawable.
            ViewBindingAdapter.setBackground(this.lyTitlePlu, backgroundDrawable);
            // All thirteen labels take the same textColor int from ThemeMode.textColor().
            this.mboundView10.setTextColor(textColor);
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, which
            // ViewBindingAdapter.setBackground then sets as a solid divider.
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(dividerColor12));
            this.mboundView14.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(dividerColor16));
            this.mboundView18.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(dividerColor20));
            this.mboundView22.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(dividerColor24));
            this.mboundView26.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView28, Converters.convertColorToDrawable(dividerColor28));
            this.mboundView30.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(dividerColor32));
            this.mboundView34.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(dividerColor37));
            this.mboundView39.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor4));
            ViewBindingAdapter.setBackground(this.mboundView41, Converters.convertColorToDrawable(dividerColor41));
            this.mboundView43.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView45, Converters.convertColorToDrawable(dividerColor45));
            this.mboundView47.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView49, Converters.convertColorToDrawable(dividerColor49));
            this.mboundView51.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(dividerColor8));
        }
        // On bit 40 or 41 every cell gets its command again, null ones included when there is no
        // model, each with the same false third argument.
        if ((dirtyFlags & 0x30000000000L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSortPluListCodeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelSortPluListPluCountOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelSortPluListPriceOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelSortPluListSalePriceOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelSortPluListTotalFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModelSortPluListActualFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView33, viewModelSortPluListDiscFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView38, viewModelSortPluListPluDiscFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView42, viewModelSortPluListPayDiscFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView46, viewModelSortPluListPluSalePriceOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSortPluListPluNameOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView50, viewModelSortPluListPluActualFeeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSortPluListBarcodeOnClickCommand, false);
        }
        // Barcode rotation guard 0x30004008000: the rotation bit 26, the field bit 15, the model
        // or a full pass.
        if ((dirtyFlags & 0x30004008000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                // setRotation takes degrees as a float, so the int is widened unchanged; for
                // example 180 shows the icon upside down and 0 puts it back.
                this.mboundView11.setRotation(viewModelColumnSortPluListBarcodeRotationGet);
            }
        }
        // Barcode drawable guard 0x30002008000: the selected bit 25 or the field bit 15, plus bits
        // 40 and 41. A rotation-only change skips reloading the drawable.
        if ((dirtyFlags & 0x30002008000L) != 0) {

            // Sets the drawable that was loaded earlier through mboundView11's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelColumnSortPluListBarcodeImg);
        }
        // PluCount rotation on mboundView15: the field bit 27 or the rotation bit 28.
        if ((dirtyFlags & 0x30018000000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView15.setRotation(viewModelColumnSortPluListPluCountRotationGet);
            }
        }
        // PluCount drawable: the field bit 27 or the selected bit 7.
        if ((dirtyFlags & 0x30008000080L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, viewModelColumnSortPluListPluCountImg);
        }
        // Price rotation on mboundView19: the field bit 38 or the rotation bit 5.
        if ((dirtyFlags & 0x34000000020L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView19.setRotation(viewModelColumnSortPluListPriceRotationGet);
            }
        }
        // Price drawable: the field bit 38 or the selected bit 12.
        if ((dirtyFlags & 0x34000001000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelColumnSortPluListPriceImg);
        }
        // SalePrice rotation on mboundView23: the field bit 21 or the rotation bit 1.
        if ((dirtyFlags & 0x30000200002L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView23.setRotation(viewModelColumnSortPluListSalePriceRotationGet);
            }
        }
        // SalePrice drawable: the field bit 21 or the selected bit 13.
        if ((dirtyFlags & 0x30000202000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView23, viewModelColumnSortPluListSalePriceImg);
        }
        // TotalFee rotation on mboundView27: the field bit 35 or the rotation bit 8.
        if ((dirtyFlags & 0x30800000100L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView27.setRotation(viewModelColumnSortPluListTotalFeeRotationGet);
            }
        }
        // TotalFee drawable: 0x30c00000000 is the field bit 35 plus the selected bit 34, both
        // above bit 31.
        if ((dirtyFlags & 0x30c00000000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView27, viewModelColumnSortPluListTotalFeeImg);
        }
        // Code rotation on mboundView3: the field bit 36 or the rotation bit 3.
        if ((dirtyFlags & 0x31000000008L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setRotation(viewModelColumnSortPluListCodeRotationGet);
            }
        }
        // Code drawable: the field bit 36 or the selected bit 0.
        if ((dirtyFlags & 0x31000000001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelColumnSortPluListCodeImg);
        }
        // ActualFee rotation on mboundView31: the field bit 20 or the rotation bit 32.
        if ((dirtyFlags & 0x30100100000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView31.setRotation(viewModelColumnSortPluListActualFeeRotationGet);
            }
        }
        // ActualFee drawable: the field bit 20 or the selected bit 9.
        if ((dirtyFlags & 0x30000100200L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView31, viewModelColumnSortPluListActualFeeImg);
        }
        // DiscFee rotation on mboundView35: the field bit 29 or the rotation bit 23.
        if ((dirtyFlags & 0x30020800000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView35.setRotation(viewModelColumnSortPluListDiscFeeRotationGet);
            }
        }
        // DiscFee drawable: the field bit 29 or the selected bit 14.
        if ((dirtyFlags & 0x30020004000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView35, viewModelColumnSortPluListDiscFeeImg);
        }
        // Visibility is written only on passes with bit 0x40000, 40 or 41, so a visibility set on
        // mboundView36 elsewhere stays until one of those comes.
        if ((dirtyFlags & 0x30000040000L) != 0) {

            this.mboundView36.setVisibility(viewModelShowDiscRowVisibility);
        }
        // PluDiscFee rotation on mboundView40: the field bit 33 or the rotation bit 37.
        if ((dirtyFlags & 0x32200000000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView40.setRotation(viewModelColumnSortPluListPluDiscFeeRotationGet);
            }
        }
        // PluDiscFee drawable: the field bit 33 or the selected bit 19.
        if ((dirtyFlags & 0x30200080000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView40, viewModelColumnSortPluListPluDiscFeeImg);
        }
        // PayDiscFee rotation on mboundView44: the field bit 2 or the rotation bit 6.
        if ((dirtyFlags & 0x30000000044L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView44.setRotation(viewModelColumnSortPayDiscFeeRotationGet);
            }
        }
        // PayDiscFee drawable: the field bit 2 or the selected bit 30.
        if ((dirtyFlags & 0x30040000004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView44, viewModelColumnSortPayDiscFeeImg);
        }
        // PluSalePrice rotation on mboundView48: the field bit 11 or the rotation bit 39.
        if ((dirtyFlags & 0x38000000800L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView48.setRotation(viewModelColumnSortPluListPluSalePriceRotationGet);
            }
        }
        // PluSalePrice drawable: the field bit 11 or the selected bit 17.
        if ((dirtyFlags & 0x30000020800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView48, viewModelColumnSortPluListPluSalePriceImg);
        }
        // PluActualFee rotation on mboundView52: the field bit 4 or the rotation bit 22.
        if ((dirtyFlags & 0x30000400010L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView52.setRotation(viewModelColumnSortPluListPluActualFeeRotationGet);
            }
        }
        // PluActualFee drawable: the field bit 4 or the selected bit 31.
        if ((dirtyFlags & 0x30080000010L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView52, viewModelColumnSortPluListPluActualFeeImg);
        }
        // PluName rotation on mboundView7: the field bit 16 or the rotation bit 24.
        if ((dirtyFlags & 0x30001010000L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {
                this.mboundView7.setRotation(viewModelColumnSortPluListPluNameRotationGet);
            }
        }
        // PluName drawable: the field bit 16 or the selected bit 10, the last write of the pass.
        if ((dirtyFlags & 0x30000010400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelColumnSortPluListPluNameImg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but the constructor's invalidateAll overwrites them
     * with bit 41 alone and zero. mDirtyFlags holds ids 0 to 39 in bits 0 to 39, the model in bit
     * 40 and full invalidation in bit 41, while this second word is only zeroed and tested by
     * hasPendingBindings.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
