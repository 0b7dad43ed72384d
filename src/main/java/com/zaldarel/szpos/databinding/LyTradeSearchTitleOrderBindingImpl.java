/*
 * Binds a sortable header of thirteen clickable column cells to a TradeSearchViewModel. Each cell
 * gets a click command and a sort icon: the icon's drawable follows a selected flag and its angle
 * follows an int, both held inside a ReportFilterVO. Two layouts are shown or hidden by boolean
 * flags, and theme colors go to the text views, the plain color views and the root background.
 * Every change becomes one bit in mDirtyFlags: the change handlers set bits 0 to 40, setViewModel
 * sets bit 41 and invalidateAll sets bit 42. executeBindings takes and clears those bits under the
 * lock, re-reads only the values whose masks match, re-registers the observables it walked through
 * and then pushes the results to the views.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.ReportFilterVO;

public class LyTradeSearchTitleOrderBindingImpl extends LyTradeSearchTitleOrderBinding  {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings finds the 53 views only through their binding tags and not through a
     * table of view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are fixed when the class loads, and every instance passes the same values to
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Clickable cell for the sortOrderNo column; executeBindings attaches
     * sortOrderNoOnClickCommand to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Text view whose color is set from ThemeMode.textColor() when bit 42 is set. The thirteen
     * text views 2, 6, 10 … 51 are all handled this way.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * Sort icon for the cashier column: its drawable follows columnSortCashier's selected flag and
     * its angle follows the rotation int.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Plain View whose background becomes a ColorDrawable, yellow_e8e2cc in dark mode and gray_99
     * otherwise. The twelve views 4, 8, 12, 17, 20, 24, 28, 32, 36, 41, 45 and 49 follow the same
     * rule.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Cell with two roles: it carries sortTelOnClickCommand, and its visibility follows
     * viewModel.showPhoneRow, so the whole tel cell disappears when that flag is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Sort icon for the order-number column, driven by columnSortOrderNo through registration
     * slots 3 (rotation) and 19 (selected).
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView34;
    @NonNull
    private final android.widget.ImageView mboundView35;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView38;
    @NonNull
    private final android.widget.ImageView mboundView39;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * LinearLayout whose only binding is its visibility, which follows viewModel.showDiscRow
     * (VISIBLE when true, GONE when false or missing).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView40;
    @NonNull
    private final android.view.View mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView42;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView43;
    @NonNull
    private final android.widget.ImageView mboundView44;
    @NonNull
    private final android.view.View mboundView45;
    @NonNull
    private final android.widget.LinearLayout mboundView46;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView47;
    @NonNull
    private final android.widget.ImageView mboundView48;
    @NonNull
    private final android.view.View mboundView49;
    /**
     * Clickable cell for the sale-time column; its icon is mboundView7, driven by registration
     * slots 22 (selected) and 31 (rotation).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView50;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView52;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Pending-change bits. Bits 0 to 40 match the local observable ids used by updateRegistration
     * and onFieldChange, bit 41 means the view model was replaced, and bit 42 means a full rebind.
     * Starting at -1 marks everything pending before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Second dirty word, checked by hasPendingBindings. invalidateAll and executeBindings reset it
     * to zero together with mDirtyFlags.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 53-slot array, one slot
     * per tagged view, indexed the same way as the mboundViewN fields.
     */
    public LyTradeSearchTitleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private LyTradeSearchTitleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 41 passed up is the number of observable listener slots the base class allocates; it
        // must cover local ids 0 to 40, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 41
            );
        // Each view's tag is cleared right after it is looked up, so the binding tags that
        // mapBindings relied on are not left on the views for other code to read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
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
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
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
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Starts the first pass: bit 42 is part of every read mask, so the first executeBindings
        // reads the theme and every view-model value.
        invalidateAll();
    }

    /**
     * Sets only bit 42, not bits 0 to 41. That is still enough to refresh everything, because each
     * read and apply mask in executeBindings includes 0x40000000000. It is also the only shown
     * path that sets bit 42, so ThemeMode is re-read only after this call.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any narrower bits already pending are covered by the
        // full-refresh bit, so they can be dropped.
        synchronized(this) {
                mDirtyFlags = 0x40000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings; the flags set above are read there.
        requestRebind();
    }

    /**
     * Reports true while any bit in either dirty word waits for executeBindings. The check runs
     * under the same lock that the change handlers use to set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 60 is accepted and routed to setViewModel. For any other id the binding
     * stays unchanged and false is returned, so the caller can tell the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets only bit 41. Every view-model read mask contains that bit, so the
     * next pass re-reads all fields and moves every listener to the new model's observables. The
     * theme block is not re-run, because it tests bit 42 alone.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000000L;
        }
        // Lets observers of this binding know that variable 60 changed, before the rebind is
        // queued.
        notifyPropertyChanged(60);
        // Queues a pass rather than binding at once, so several setters called in a row are merged
        // into one executeBindings.
        super.requestRebind();
    }

    /**
     * The listener slot id chosen at each updateRegistration call in executeBindings decides which
     * handler runs. For example, slot 29 is the rotation of columnSortOrderFee's current
     * ReportFilterVO, and slot 40 is the columnSortVip field itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnSortOrderFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 1 :
                return onChangeViewModelColumnDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSortPayFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnSortOrderNoRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelColumnSortCashierRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSortActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelColumnPluActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelColumnPayDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelColumnDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelColumnSortCashier((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 10 :
                return onChangeViewModelColumnChangeFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSortPayFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelShowPhoneRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelColumnSortVipSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelColumnSortVipRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelColumnChangeFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSortCashierSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSortActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 18 :
                return onChangeViewModelColumnPayDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 19 :
                return onChangeViewModelColumnSortOrderNoSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelColumnSortTelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelColumnSortSaleTime((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 22 :
                return onChangeViewModelColumnSortSaleTimeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelColumnSortTel((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 24 :
                return onChangeViewModelShowDiscRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelColumnPluActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 26 :
                return onChangeViewModelColumnPluDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 27 :
                return onChangeViewModelColumnPluDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 28 :
                return onChangeViewModelColumnSortTelRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeViewModelColumnSortOrderFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onChangeViewModelColumnChangeFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewModelColumnSortSaleTimeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onChangeViewModelColumnSortPayFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 33 :
                return onChangeViewModelColumnDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 34 :
                return onChangeViewModelColumnSortActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeViewModelColumnPluActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onChangeViewModelColumnPayDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeViewModelColumnSortOrderNo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 38 :
                return onChangeViewModelColumnPluDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 39 :
                return onChangeViewModelColumnSortOrderFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeViewModelColumnSortVip((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
        }
        // No slot above 40 is ever registered, so an unknown id reports no change and no rebind is
        // requested.
        return false;
    }
    /**
     * Each handler follows one pattern: for field id 0 it sets the single bit equal to 1 <<
     * localFieldId and returns true so a rebind is queued. ObservableField, ObservableInt and
     * ObservableBoolean report their value changes with field id 0.
     */
    private boolean onChangeViewModelColumnSortOrderFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortOrderFee, int fieldId) {
        // Any other field id leaves the bits untouched and returns false, so no pass is scheduled
        // for it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortPayFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the rotation int inside columnSortOrderNo's current ReportFilterVO. Its bit 0x8
     * appears only in the rotation masks 0x62000000008 and the outer 0x62000080008, so a new angle
     * redraws the angle but not the icon.
     */
    private boolean onChangeViewModelColumnSortOrderNoRotation(androidx.databinding.ObservableInt ViewModelColumnSortOrderNoRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortCashierRotation(androidx.databinding.ObservableInt ViewModelColumnSortCashierRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnPluActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPayDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnPayDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the selected flag inside columnDiscFee's current ReportFilterVO. Its bit 0x100 is
     * in the icon mask 0x60000000102 but not in the rotation mask 0x60200000002.
     */
    private boolean onChangeViewModelColumnDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortCashier(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortCashier, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnChangeFeeRotation(androidx.databinding.ObservableInt ViewModelColumnChangeFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortPayFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 watches viewModel.showPhoneRow directly, with no ReportFilterVO in between; bit
     * 0x1000 re-runs only the visibility step for mboundView16.
     */
    private boolean onChangeViewModelShowPhoneRow(androidx.databinding.ObservableBoolean ViewModelShowPhoneRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortVipSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortVipSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortVipRotation(androidx.databinding.ObservableInt ViewModelColumnSortVipRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnChangeFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnChangeFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortCashierSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortCashierSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPayDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnPayDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortOrderNoSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortOrderNoSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortTelSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortTelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortSaleTime(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortSaleTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortSaleTimeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortSaleTimeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortTel(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortTel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 watches viewModel.showDiscRow; bit 0x1000000 re-runs only the visibility step for
     * mboundView40.
     */
    private boolean onChangeViewModelShowDiscRow(androidx.databinding.ObservableBoolean ViewModelShowDiscRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnPluActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnPluDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnPluDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortTelRotation(androidx.databinding.ObservableInt ViewModelColumnSortTelRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortOrderFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortOrderFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnChangeFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnChangeFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortSaleTimeRotation(androidx.databinding.ObservableInt ViewModelColumnSortSaleTimeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortPayFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnPluActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPayDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnPayDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortOrderNo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortOrderNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnPluDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnPluDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSortOrderFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortOrderFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40 is the last listener slot, which is why the constructor passes 41. Its bit
     * 0x10000000000 shares the top of the 0x7ffffffffff range with bits 41 and 42.
     */
    private boolean onChangeViewModelColumnSortVip(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases. First it takes and clears the dirty bits, then it reads the values
     * whose masks match and re-registers listeners, and last it writes the views. For example,
     * setting columnSortCashier's rotation to 180 sets bit 0x10: the cashier read block runs its
     * rotation part only, and mboundView11 is turned to 180 degrees while its drawable is left as
     * it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under one lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so that a setViewModel on another thread cannot swap the model
        // halfway through the pass.
        TradeSearchViewModel viewModel = mViewModel;
        // These defaults are what the views get when a source is null: angle 0, no drawable for
        // the unselected case, visibility 0 (VISIBLE) until a flag is read, and null click
        // commands.
        int colorTextColor = 0;
        Drawable mboundView0Background = null;
        int colorView4 = 0;
        int colorView8 = 0;
        int colorView12 = 0;
        int colorView17 = 0;
        int colorView20 = 0;
        int colorView24 = 0;
        int colorView28 = 0;
        int colorView32 = 0;
        int colorView36 = 0;
        int colorView41 = 0;
        int colorView45 = 0;
        int colorView49 = 0;
        BindingCommand sortOrderNoOnClickCommand = null;
        BindingCommand sortSaleTimeOnClickCommand = null;
        BindingCommand sortCashierOnClickCommand = null;
        BindingCommand sortVipOnClickCommand = null;
        BindingCommand sortTelOnClickCommand = null;
        BindingCommand sortOrderFeeOnClickCommand = null;
        BindingCommand sortActualFeeOnClickCommand = null;
        BindingCommand sortPayFeeOnClickCommand = null;
        BindingCommand sortChangeFeeOnClickCommand = null;
        BindingCommand sortDiscFeeOnClickCommand = null;
        BindingCommand sortPluDiscFeeOnClickCommand = null;
        BindingCommand sortPayDiscFeeOnClickCommand = null;
        BindingCommand sortPluActualOnClickCommand = null;
        int columnSortOrderFeeRotation = 0;
        Drawable columnSortOrderFeeIcon = null;
        int columnDiscFeeRotation = 0;
        Drawable columnDiscFeeIcon = null;
        int columnSortPayFeeRotation = 0;
        Drawable columnSortPayFeeIcon = null;
        int columnSortCashierRotation = 0;
        Drawable columnSortCashierIcon = null;
        int showPhoneRowVisibility = 0;
        int columnChangeFeeRotation = 0;
        Drawable columnChangeFeeIcon = null;
        int columnSortActualFeeRotation = 0;
        Drawable columnSortActualFeeIcon = null;
        int columnPayDiscFeeRotation = 0;
        Drawable columnPayDiscFeeIcon = null;
        int columnSortSaleTimeRotation = 0;
        Drawable columnSortSaleTimeIcon = null;
        int columnSortTelRotation = 0;
        Drawable columnSortTelIcon = null;
        int showDiscRowVisibility = 0;
        int columnPluActualFeeRotation = 0;
        Drawable columnPluActualFeeIcon = null;
        int columnPluDiscFeeRotation = 0;
        Drawable columnPluDiscFeeIcon = null;
        int columnSortOrderNoRotation = 0;
        Drawable columnSortOrderNoIcon = null;
        int columnSortVipRotation = 0;
        Drawable columnSortVipIcon = null;

        // Theme values are read only on a full refresh (bit 42). Toggling dark mode therefore has
        // no effect on this binding until invalidateAll is called again.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // read ThemeMode.textColor()
            colorTextColor = ThemeMode.textColor();
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x100000000000L;
                dirtyFlags |= 0x4000000000000000L;
            }
            else {
                dirtyFlags |= 0x80000000000L;
                dirtyFlags |= 0x2000000000000000L;
                dirtyFlags |= 0x8000000000000000L;
            }
            // Each color view gets yellow_e8e2cc when darkMode is true and gray_99 otherwise. The
            // color is resolved through that view's own resources, so it follows that view's
            // context.
            colorView28 = darkMode ? getColorFromResource(mboundView28, R.color.yellow_e8e2cc) : getColorFromResource(mboundView28, R.color.gray_99);
            colorView45 = darkMode ? getColorFromResource(mboundView45, R.color.yellow_e8e2cc) : getColorFromResource(mboundView45, R.color.gray_99);
            colorView17 = darkMode ? getColorFromResource(mboundView17, R.color.yellow_e8e2cc) : getColorFromResource(mboundView17, R.color.gray_99);
            colorView49 = darkMode ? getColorFromResource(mboundView49, R.color.yellow_e8e2cc) : getColorFromResource(mboundView49, R.color.gray_99);
            colorView12 = darkMode ? getColorFromResource(mboundView12, R.color.yellow_e8e2cc) : getColorFromResource(mboundView12, R.color.gray_99);
            // The root background is a drawable resource rather than a plain color, loaded through
            // AppCompatResources so that the root's context resolves it.
            mboundView0Background = darkMode ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_11_border_e8_0) : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_99_border_e5_0);
            colorView32 = darkMode ? getColorFromResource(mboundView32, R.color.yellow_e8e2cc) : getColorFromResource(mboundView32, R.color.gray_99);
            colorView24 = darkMode ? getColorFromResource(mboundView24, R.color.yellow_e8e2cc) : getColorFromResource(mboundView24, R.color.gray_99);
            colorView8 = darkMode ? getColorFromResource(mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(mboundView8, R.color.gray_99);
            colorView41 = darkMode ? getColorFromResource(mboundView41, R.color.yellow_e8e2cc) : getColorFromResource(mboundView41, R.color.gray_99);
            colorView4 = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
            colorView20 = darkMode ? getColorFromResource(mboundView20, R.color.yellow_e8e2cc) : getColorFromResource(mboundView20, R.color.gray_99);
            colorView36 = darkMode ? getColorFromResource(mboundView36, R.color.yellow_e8e2cc) : getColorFromResource(mboundView36, R.color.gray_99);
        }

        // 0x7ffffffffff is bits 0 to 42: any watched observable, a new view model or a full
        // refresh enters the view-model section. A pass that somehow carried only higher bits
        // would skip it.
        if ((dirtyFlags & 0x7ffffffffffL) != 0) {

            // 0x68020000001 is bit 0 (the field), 29 (its rotation), 39 (its selected flag), 41
            // and 42. The field must be read again whenever either nested value changes, because
            // the nested observables are reached through it.
            if ((dirtyFlags & 0x68020000001L) != 0) {
                // read viewModel.columnSortOrderFee
                ObservableField<ReportFilterVO> columnSortOrderFee = null;
                if (viewModel != null) {
                    columnSortOrderFee = viewModel.columnSortOrderFee;
                }
                // Registering slot 0 on the current field (or unregistering it when the model or
                // field is null) is what makes a later set() on this ObservableField reach
                // onChangeViewModelColumnSortOrderFee.
                updateRegistration(0, columnSortOrderFee);

                // A null ReportFilterVO falls through to the nested reads below with null, which
                // leaves the angle at 0 and the icon at ico_sort_none.
                ReportFilterVO columnSortOrderFeeGet = null;
                if (columnSortOrderFee != null) {
                    columnSortOrderFeeGet = columnSortOrderFee.get();
                }

                // 0x60020000001 is bits 0, 29, 41 and 42: a new ReportFilterVO (bit 0) re-reads
                // the angle too, because the slot-29 listener must move from the old VO's int to
                // the new one's.
                if ((dirtyFlags & 0x60020000001L) != 0) {
                    // read viewModel.columnSortOrderFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortOrderFeeGet != null) {
                        rotation = columnSortOrderFeeGet.getRotation();
                    }
                    // updateRegistration moves slot 29 to this ObservableInt. If the VO was
                    // replaced, the old VO's int stops reporting here.
                    updateRegistration(29, rotation);
                    // With no rotation observable the angle stays 0, so a missing VO resets the
                    // icon to upright instead of keeping its last angle.
                    if (rotation != null) {
                        columnSortOrderFeeRotation = rotation.get();
                    }
                }

                // 0x68000000001 is bits 0, 39, 41 and 42, so the icon is re-picked when the field
                // or its selected flag changes, but not when only the angle changes.
                if ((dirtyFlags & 0x68000000001L) != 0) {
                    // read viewModel.columnSortOrderFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortOrderFeeGet != null) {
                        selected = columnSortOrderFeeGet.getSelected();
                    }
                    updateRegistration(39, selected);
                    // A missing flag counts as not selected, so the column shows ico_sort_none.
                    boolean isSelected = selected != null ? selected.get() : false;
                    // Only the two drawables are used: ico_sort_focus when selected, ico_sort_none
                    // otherwise. The drawable is loaded through mboundView23's context, which is
                    // the view it is later set on.
                    columnSortOrderFeeIcon = AppCompatResources.getDrawable(mboundView23.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // Click commands are plain fields, not observables, so they are read only when the
            // view model is replaced or on a full refresh. Assigning a new command to the model
            // afterwards does not reach the views until one of those happens.
            if ((dirtyFlags & 0x60000000000L) != 0) {
                if (viewModel != null) {
                    sortActualFeeOnClickCommand = viewModel.sortActualFeeOnClickCommand;
                    sortCashierOnClickCommand = viewModel.sortCashierOnClickCommand;
                    sortPayFeeOnClickCommand = viewModel.sortPayFeeOnClickCommand;
                    sortOrderFeeOnClickCommand = viewModel.sortOrderFeeOnClickCommand;
                    sortOrderNoOnClickCommand = viewModel.sortOrderNoOnClickCommand;
                    sortSaleTimeOnClickCommand = viewModel.sortSaleTimeOnClickCommand;
                    sortPayDiscFeeOnClickCommand = viewModel.sortPayDiscFeeOnClickCommand;
                    sortPluActualOnClickCommand = viewModel.sortPluActualOnClickCommand;
                    sortPluDiscFeeOnClickCommand = viewModel.sortPluDiscFeeOnClickCommand;
                    sortDiscFeeOnClickCommand = viewModel.sortDiscFeeOnClickCommand;
                    sortVipOnClickCommand = viewModel.sortVipOnClickCommand;
                    sortChangeFeeOnClickCommand = viewModel.sortChangeFeeOnClickCommand;
                    sortTelOnClickCommand = viewModel.sortTelOnClickCommand;
                }
            }
            // 0x60200000102 is bits 1 (the field), 8 (its selected flag), 33 (its rotation), 41
            // and 42; it drives icon mboundView39.
            if ((dirtyFlags & 0x60200000102L) != 0) {
                // read viewModel.columnDiscFee
                ObservableField<ReportFilterVO> columnDiscFee = null;
                if (viewModel != null) {
                    columnDiscFee = viewModel.columnDiscFee;
                }
                updateRegistration(1, columnDiscFee);

                ReportFilterVO columnDiscFeeGet = null;
                if (columnDiscFee != null) {
                    columnDiscFeeGet = columnDiscFee.get();
                }

                // 0x60000000102 leaves out bit 33, so a rotation-only change skips reloading this
                // drawable.
                if ((dirtyFlags & 0x60000000102L) != 0) {
                    // read viewModel.columnDiscFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnDiscFeeGet != null) {
                        selected = columnDiscFeeGet.getSelected();
                    }
                    updateRegistration(8, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                    columnDiscFeeIcon = AppCompatResources.getDrawable(mboundView39.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }

                // 0x60200000002 leaves out bit 8, so a selected-only change keeps the current
                // angle.
                if ((dirtyFlags & 0x60200000002L) != 0) {
                    // read viewModel.columnDiscFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnDiscFeeGet != null) {
                        rotation = columnDiscFeeGet.getRotation();
                    }
                    updateRegistration(33, rotation);
                    if (rotation != null) {
                        columnDiscFeeRotation = rotation.get();
                    }
                }
            }
            // 0x60100000804 is bits 2 (the field), 11 (its selected flag), 32 (its rotation), 41
            // and 42; it drives icon mboundView31.
            if ((dirtyFlags & 0x60100000804L) != 0) {
                // read viewModel.columnSortPayFee
                ObservableField<ReportFilterVO> columnSortPayFee = null;
                if (viewModel != null) {
                    columnSortPayFee = viewModel.columnSortPayFee;
                }
                updateRegistration(2, columnSortPayFee);

                ReportFilterVO columnSortPayFeeGet = null;
                if (columnSortPayFee != null) {
                    columnSortPayFeeGet = columnSortPayFee.get();
                }

                if ((dirtyFlags & 0x60000000804L) != 0) {
                    // read viewModel.columnSortPayFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortPayFeeGet != null) {
                        selected = columnSortPayFeeGet.getSelected();
                    }
                    updateRegistration(11, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnSortPayFeeIcon = AppCompatResources.getDrawable(mboundView31.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }

                if ((dirtyFlags & 0x60100000004L) != 0) {
                    // read viewModel.columnSortPayFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortPayFeeGet != null) {
                        rotation = columnSortPayFeeGet.getRotation();
                    }
                    updateRegistration(32, rotation);
                    if (rotation != null) {
                        columnSortPayFeeRotation = rotation.get();
                    }
                }
            }
            // 0x60000010210 is bits 4 (rotation), 9 (the field), 16 (selected flag), 41 and 42. A
            // rotation change sets 0x10, which passes this test and the rotation test
            // 0x60000000210 but fails the icon test 0x60000010200.
            if ((dirtyFlags & 0x60000010210L) != 0) {
                // read viewModel.columnSortCashier
                ObservableField<ReportFilterVO> columnSortCashier = null;
                if (viewModel != null) {
                    columnSortCashier = viewModel.columnSortCashier;
                }
                // Slot 9 watches the field, while slots 4 and 16 below watch the values inside the
                // ReportFilterVO it currently holds.
                updateRegistration(9, columnSortCashier);

                ReportFilterVO columnSortCashierGet = null;
                if (columnSortCashier != null) {
                    columnSortCashierGet = columnSortCashier.get();
                }

                if ((dirtyFlags & 0x60000000210L) != 0) {
                    // read viewModel.columnSortCashier.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortCashierGet != null) {
                        rotation = columnSortCashierGet.getRotation();
                    }
                    updateRegistration(4, rotation);
                    if (rotation != null) {
                        columnSortCashierRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x60000010200L) != 0) {
                    // read viewModel.columnSortCashier.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortCashierGet != null) {
                        selected = columnSortCashierGet.getSelected();
                    }
                    updateRegistration(16, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnSortCashierIcon = AppCompatResources.getDrawable(mboundView11.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x60000001000 is bit 12 plus the model and refresh bits; no nested object lies
            // between the model and this flag.
            if ((dirtyFlags & 0x60000001000L) != 0) {
                // read viewModel.showPhoneRow
                ObservableBoolean showPhoneRow = null;
                if (viewModel != null) {
                    showPhoneRow = viewModel.showPhoneRow;
                }
                updateRegistration(12, showPhoneRow);
                // A missing flag counts as false, so the tel cell is GONE rather than VISIBLE when
                // the model or flag is null.
                boolean showPhoneRowGet = showPhoneRow != null ? showPhoneRow.get() : false;
                if (showPhoneRowGet) {
                    dirtyFlags |= 0x10000000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000000L;
                }
                // GONE, not INVISIBLE, so the hidden cell also gives up its space in the layout.
                showPhoneRowVisibility = showPhoneRowGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x60040008400 is bits 10 (rotation), 15 (the field), 30 (selected flag), 41 and 42;
            // it drives icon mboundView35.
            if ((dirtyFlags & 0x60040008400L) != 0) {
                // read viewModel.columnChangeFee
                ObservableField<ReportFilterVO> columnChangeFee = null;
                if (viewModel != null) {
                    columnChangeFee = viewModel.columnChangeFee;
                }
                updateRegistration(15, columnChangeFee);

                ReportFilterVO columnChangeFeeGet = null;
                if (columnChangeFee != null) {
                    columnChangeFeeGet = columnChangeFee.get();
                }

                if ((dirtyFlags & 0x60000008400L) != 0) {
                    // read viewModel.columnChangeFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnChangeFeeGet != null) {
                        rotation = columnChangeFeeGet.getRotation();
                    }
                    updateRegistration(10, rotation);
                    if (rotation != null) {
                        columnChangeFeeRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x60040008000L) != 0) {
                    // read viewModel.columnChangeFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnChangeFeeGet != null) {
                        selected = columnChangeFeeGet.getSelected();
                    }
                    updateRegistration(30, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x400000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000L;
                    }
                    columnChangeFeeIcon = AppCompatResources.getDrawable(mboundView35.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x60400020020 is bits 5 (rotation), 17 (the field), 34 (selected flag), 41 and 42;
            // it drives icon mboundView27.
            if ((dirtyFlags & 0x60400020020L) != 0) {
                // read viewModel.columnSortActualFee
                ObservableField<ReportFilterVO> columnSortActualFee = null;
                if (viewModel != null) {
                    columnSortActualFee = viewModel.columnSortActualFee;
                }
                updateRegistration(17, columnSortActualFee);

                ReportFilterVO columnSortActualFeeGet = null;
                if (columnSortActualFee != null) {
                    columnSortActualFeeGet = columnSortActualFee.get();
                }

                if ((dirtyFlags & 0x60000020020L) != 0) {
                    // read viewModel.columnSortActualFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortActualFeeGet != null) {
                        rotation = columnSortActualFeeGet.getRotation();
                    }
                    updateRegistration(5, rotation);
                    if (rotation != null) {
                        columnSortActualFeeRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x60400020000L) != 0) {
                    // read viewModel.columnSortActualFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortActualFeeGet != null) {
                        selected = columnSortActualFeeGet.getSelected();
                    }
                    updateRegistration(34, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnSortActualFeeIcon = AppCompatResources.getDrawable(mboundView27.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x61000040080 is bits 7 (rotation), 18 (the field), 36 (selected flag), 41 and 42;
            // it drives icon mboundView48.
            if ((dirtyFlags & 0x61000040080L) != 0) {
                // read viewModel.columnPayDiscFee
                ObservableField<ReportFilterVO> columnPayDiscFee = null;
                if (viewModel != null) {
                    columnPayDiscFee = viewModel.columnPayDiscFee;
                }
                updateRegistration(18, columnPayDiscFee);

                ReportFilterVO columnPayDiscFeeGet = null;
                if (columnPayDiscFee != null) {
                    columnPayDiscFeeGet = columnPayDiscFee.get();
                }

                if ((dirtyFlags & 0x60000040080L) != 0) {
                    // read viewModel.columnPayDiscFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnPayDiscFeeGet != null) {
                        rotation = columnPayDiscFeeGet.getRotation();
                    }
                    updateRegistration(7, rotation);
                    if (rotation != null) {
                        columnPayDiscFeeRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x61000040000L) != 0) {
                    // read viewModel.columnPayDiscFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnPayDiscFeeGet != null) {
                        selected = columnPayDiscFeeGet.getSelected();
                    }
                    updateRegistration(36, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                    columnPayDiscFeeIcon = AppCompatResources.getDrawable(mboundView48.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x60080600000 is bits 21 (the field), 22 (selected flag), 31 (rotation), 41 and 42;
            // it drives icon mboundView7.
            if ((dirtyFlags & 0x60080600000L) != 0) {
                // read viewModel.columnSortSaleTime
                ObservableField<ReportFilterVO> columnSortSaleTime = null;
                if (viewModel != null) {
                    columnSortSaleTime = viewModel.columnSortSaleTime;
                }
                updateRegistration(21, columnSortSaleTime);

                ReportFilterVO columnSortSaleTimeGet = null;
                if (columnSortSaleTime != null) {
                    columnSortSaleTimeGet = columnSortSaleTime.get();
                }

                if ((dirtyFlags & 0x60000600000L) != 0) {
                    // read viewModel.columnSortSaleTime.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortSaleTimeGet != null) {
                        selected = columnSortSaleTimeGet.getSelected();
                    }
                    updateRegistration(22, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                    columnSortSaleTimeIcon = AppCompatResources.getDrawable(mboundView7.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }

                if ((dirtyFlags & 0x60080200000L) != 0) {
                    // read viewModel.columnSortSaleTime.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortSaleTimeGet != null) {
                        rotation = columnSortSaleTimeGet.getRotation();
                    }
                    updateRegistration(31, rotation);
                    if (rotation != null) {
                        columnSortSaleTimeRotation = rotation.get();
                    }
                }
            }
            // 0x60010900000 is bits 20 (selected flag), 23 (the field), 28 (rotation), 41 and 42;
            // it drives icon mboundView19.
            if ((dirtyFlags & 0x60010900000L) != 0) {
                // read viewModel.columnSortTel
                ObservableField<ReportFilterVO> columnSortTel = null;
                if (viewModel != null) {
                    columnSortTel = viewModel.columnSortTel;
                }
                updateRegistration(23, columnSortTel);

                ReportFilterVO columnSortTelGet = null;
                if (columnSortTel != null) {
                    columnSortTelGet = columnSortTel.get();
                }

                if ((dirtyFlags & 0x60000900000L) != 0) {
                    // read viewModel.columnSortTel.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortTelGet != null) {
                        selected = columnSortTelGet.getSelected();
                    }
                    updateRegistration(20, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                    columnSortTelIcon = AppCompatResources.getDrawable(mboundView19.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }

                if ((dirtyFlags & 0x60010800000L) != 0) {
                    // read viewModel.columnSortTel.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortTelGet != null) {
                        rotation = columnSortTelGet.getRotation();
                    }
                    updateRegistration(28, rotation);
                    if (rotation != null) {
                        columnSortTelRotation = rotation.get();
                    }
                }
            }
            // 0x60001000000 is bit 24 plus the model and refresh bits; the result goes to
            // mboundView40.
            if ((dirtyFlags & 0x60001000000L) != 0) {
                // read viewModel.showDiscRow
                ObservableBoolean showDiscRow = null;
                if (viewModel != null) {
                    showDiscRow = viewModel.showDiscRow;
                }
                updateRegistration(24, showDiscRow);
                // As with the phone flag, null counts as false and hides mboundView40 with GONE.
                boolean showDiscRowGet = showDiscRow != null ? showDiscRow.get() : false;
                if (showDiscRowGet) {
                    dirtyFlags |= 0x1000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000L;
                }
                showDiscRowVisibility = showDiscRowGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x60802000040 is bits 6 (rotation), 25 (the field), 35 (selected flag), 41 and 42;
            // it drives icon mboundView52, the cell clicked through sortPluActualOnClickCommand.
            if ((dirtyFlags & 0x60802000040L) != 0) {
                // read viewModel.columnPluActualFee
                ObservableField<ReportFilterVO> columnPluActualFee = null;
                if (viewModel != null) {
                    columnPluActualFee = viewModel.columnPluActualFee;
                }
                updateRegistration(25, columnPluActualFee);

                ReportFilterVO columnPluActualFeeGet = null;
                if (columnPluActualFee != null) {
                    columnPluActualFeeGet = columnPluActualFee.get();
                }

                if ((dirtyFlags & 0x60002000040L) != 0) {
                    // read viewModel.columnPluActualFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnPluActualFeeGet != null) {
                        rotation = columnPluActualFeeGet.getRotation();
                    }
                    updateRegistration(6, rotation);
                    if (rotation != null) {
                        columnPluActualFeeRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x60802000000L) != 0) {
                    // read viewModel.columnPluActualFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnPluActualFeeGet != null) {
                        selected = columnPluActualFeeGet.getSelected();
                    }
                    updateRegistration(35, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnPluActualFeeIcon = AppCompatResources.getDrawable(mboundView52.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x6400c000000 is bits 26 (the field), 27 (rotation), 38 (selected flag), 41 and 42;
            // it drives icon mboundView44.
            if ((dirtyFlags & 0x6400c000000L) != 0) {
                // read viewModel.columnPluDiscFee
                ObservableField<ReportFilterVO> columnPluDiscFee = null;
                if (viewModel != null) {
                    columnPluDiscFee = viewModel.columnPluDiscFee;
                }
                updateRegistration(26, columnPluDiscFee);

                ReportFilterVO columnPluDiscFeeGet = null;
                if (columnPluDiscFee != null) {
                    columnPluDiscFeeGet = columnPluDiscFee.get();
                }

                if ((dirtyFlags & 0x6000c000000L) != 0) {
                    // read viewModel.columnPluDiscFee.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnPluDiscFeeGet != null) {
                        rotation = columnPluDiscFeeGet.getRotation();
                    }
                    updateRegistration(27, rotation);
                    if (rotation != null) {
                        columnPluDiscFeeRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x64004000000L) != 0) {
                    // read viewModel.columnPluDiscFee.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnPluDiscFeeGet != null) {
                        selected = columnPluDiscFeeGet.getSelected();
                    }
                    updateRegistration(38, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    if (isSelected) {
                        dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    columnPluDiscFeeIcon = AppCompatResources.getDrawable(mboundView44.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x62000080008 is bits 3 (rotation), 19 (selected flag), 37 (the field), 41 and 42;
            // it drives icon mboundView3.
            if ((dirtyFlags & 0x62000080008L) != 0) {
                // read viewModel.columnSortOrderNo
                ObservableField<ReportFilterVO> columnSortOrderNo = null;
                if (viewModel != null) {
                    columnSortOrderNo = viewModel.columnSortOrderNo;
                }
                updateRegistration(37, columnSortOrderNo);

                ReportFilterVO columnSortOrderNoGet = null;
                if (columnSortOrderNo != null) {
                    columnSortOrderNoGet = columnSortOrderNo.get();
                }

                if ((dirtyFlags & 0x62000000008L) != 0) {
                    // read viewModel.columnSortOrderNo.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortOrderNoGet != null) {
                        rotation = columnSortOrderNoGet.getRotation();
                    }
                    updateRegistration(3, rotation);
                    if (rotation != null) {
                        columnSortOrderNoRotation = rotation.get();
                    }
                }

                if ((dirtyFlags & 0x62000080000L) != 0) {
                    // read viewModel.columnSortOrderNo.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortOrderNoGet != null) {
                        selected = columnSortOrderNoGet.getSelected();
                    }
                    updateRegistration(19, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnSortOrderNoIcon = AppCompatResources.getDrawable(mboundView3.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
            }
            // 0x70000006000 is bits 13 (selected flag), 14 (rotation), 40 (the field), 41 and 42.
            // Slot 40 is the highest registered, which is why its masks start with 7 rather than
            // 6.
            if ((dirtyFlags & 0x70000006000L) != 0) {
                // read viewModel.columnSortVip
                ObservableField<ReportFilterVO> columnSortVip = null;
                if (viewModel != null) {
                    columnSortVip = viewModel.columnSortVip;
                }
                updateRegistration(40, columnSortVip);

                ReportFilterVO columnSortVipGet = null;
                if (columnSortVip != null) {
                    columnSortVipGet = columnSortVip.get();
                }

                if ((dirtyFlags & 0x70000002000L) != 0) {
                    // read viewModel.columnSortVip.get().getSelected()
                    ObservableBoolean selected = null;
                    if (columnSortVipGet != null) {
                        selected = columnSortVipGet.getSelected();
                    }
                    updateRegistration(13, selected);
                    boolean isSelected = selected != null ? selected.get() : false;
                    columnSortVipIcon = AppCompatResources.getDrawable(mboundView15.getContext(), isSelected ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }

                if ((dirtyFlags & 0x70000004000L) != 0) {
                    // read viewModel.columnSortVip.get().getRotation()
                    ObservableInt rotation = null;
                    if (columnSortVipGet != null) {
                        rotation = columnSortVipGet.getRotation();
                    }
                    updateRegistration(14, rotation);
                    if (rotation != null) {
                        columnSortVipRotation = rotation.get();
                    }
                }
            }
        }
        // The same bit that guarded the theme reads guards these writes, so the colors computed
        // above are never written without having been read in this pass.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // The root background switches between the two border drawables picked by darkMode.
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            this.mboundView10.setTextColor(colorTextColor);
            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable, so each of
            // these plain views is filled with a solid theme color.
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(colorView12));
            this.mboundView14.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(colorView17));
            this.mboundView18.setTextColor(colorTextColor);
            this.mboundView2.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(colorView20));
            this.mboundView22.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(colorView24));
            this.mboundView26.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView28, Converters.convertColorToDrawable(colorView28));
            this.mboundView30.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(colorView32));
            this.mboundView34.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView36, Converters.convertColorToDrawable(colorView36));
            this.mboundView38.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(colorView4));
            ViewBindingAdapter.setBackground(this.mboundView41, Converters.convertColorToDrawable(colorView41));
            this.mboundView43.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView45, Converters.convertColorToDrawable(colorView45));
            this.mboundView47.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView49, Converters.convertColorToDrawable(colorView49));
            this.mboundView51.setTextColor(colorTextColor);
            this.mboundView6.setTextColor(colorTextColor);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(colorView8));
        }
        // All thirteen cells are rebound together because the commands are read together. With no
        // view model each cell receives a null command.
        if ((dirtyFlags & 0x60000000000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView1, sortOrderNoOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, sortVipOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView16, sortTelOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView21, sortOrderFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView25, sortActualFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView29, sortPayFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView33, sortChangeFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView37, sortDiscFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView42, sortPluDiscFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView46, sortPayDiscFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, sortSaleTimeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView50, sortPluActualOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, sortCashierOnClickCommand, false);
        }
        // The angle write uses the rotation-only mask, so it runs on its own without reloading the
        // icon drawable.
        if ((dirtyFlags & 0x60000000210L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // View.setRotation takes degrees about the pivot, so a stored value of 180 turns
                // the sort arrow upside down and 0 restores it.
                this.mboundView11.setRotation((float) columnSortCashierRotation);
            }
        }
        // The icon write uses the selected-only mask, so it leaves the angle alone; the two
        // properties of mboundView11 are updated independently.
        if ((dirtyFlags & 0x60000010200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, columnSortCashierIcon);
        }
        if ((dirtyFlags & 0x70000004000L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView15.setRotation((float) columnSortVipRotation);
            }
        }
        if ((dirtyFlags & 0x70000002000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, columnSortVipIcon);
        }
        // Hiding mboundView16 also hides its click target, since the same view carries
        // sortTelOnClickCommand.
        if ((dirtyFlags & 0x60000001000L) != 0) {
            this.mboundView16.setVisibility(showPhoneRowVisibility);
        }
        if ((dirtyFlags & 0x60010800000L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView19.setRotation((float) columnSortTelRotation);
            }
        }
        if ((dirtyFlags & 0x60000900000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, columnSortTelIcon);
        }
        // This rotation mask includes bit 0, so swapping columnSortOrderFee's ReportFilterVO
        // rewrites the angle of mboundView23 as well as its drawable.
        if ((dirtyFlags & 0x60020000001L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView23.setRotation((float) columnSortOrderFeeRotation);
            }
        }
        if ((dirtyFlags & 0x68000000001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView23, columnSortOrderFeeIcon);
        }
        if ((dirtyFlags & 0x60000020020L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView27.setRotation((float) columnSortActualFeeRotation);
            }
        }
        if ((dirtyFlags & 0x60400020000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, columnSortActualFeeIcon);
        }
        if ((dirtyFlags & 0x62000000008L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView3.setRotation((float) columnSortOrderNoRotation);
            }
        }
        if ((dirtyFlags & 0x62000080000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, columnSortOrderNoIcon);
        }
        if ((dirtyFlags & 0x60100000004L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView31.setRotation((float) columnSortPayFeeRotation);
            }
        }
        if ((dirtyFlags & 0x60000000804L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView31, columnSortPayFeeIcon);
        }
        if ((dirtyFlags & 0x60000008400L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView35.setRotation((float) columnChangeFeeRotation);
            }
        }
        if ((dirtyFlags & 0x60040008000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView35, columnChangeFeeIcon);
        }
        if ((dirtyFlags & 0x60200000002L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView39.setRotation((float) columnDiscFeeRotation);
            }
        }
        if ((dirtyFlags & 0x60000000102L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView39, columnDiscFeeIcon);
        }
        // mboundView40 appears nowhere else in this method, so the disc flag is its only binding.
        if ((dirtyFlags & 0x60001000000L) != 0) {
            this.mboundView40.setVisibility(showDiscRowVisibility);
        }
        // This rotation mask (bits 26 and 27) and the icon mask below (bits 26 and 38) share only
        // the field bit, so they run together only when columnPluDiscFee itself changes.
        if ((dirtyFlags & 0x6000c000000L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView44.setRotation((float) columnPluDiscFeeRotation);
            }
        }
        if ((dirtyFlags & 0x64004000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView44, columnPluDiscFeeIcon);
        }
        if ((dirtyFlags & 0x60000040080L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView48.setRotation((float) columnPayDiscFeeRotation);
            }
        }
        if ((dirtyFlags & 0x61000040000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView48, columnPayDiscFeeIcon);
        }
        // Angle of mboundView52, applied only when its rotation int (bit 6) or the field holding
        // it (bit 25) changed, or on a model change or full refresh.
        if ((dirtyFlags & 0x60002000040L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView52.setRotation((float) columnPluActualFeeRotation);
            }
        }
        if ((dirtyFlags & 0x60802000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView52, columnPluActualFeeIcon);
        }
        // The sale-time angle and icon are written last, but order does not matter here: each
        // write touches a separate property of mboundView7.
        if ((dirtyFlags & 0x60080200000L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.mboundView7.setRotation((float) columnSortSaleTimeRotation);
            }
        }
        if ((dirtyFlags & 0x60000600000L) != 0) {
            // The pass ends with no bits set back, so mDirtyFlags stays clear until a handler,
            // setViewModel or invalidateAll sets a bit again.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, columnSortSaleTimeIcon);
        }
    }
}
