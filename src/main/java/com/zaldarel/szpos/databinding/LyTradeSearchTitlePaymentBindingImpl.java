/*
 * Binds a layout of ten clickable column headers to a TradeSearchViewModel and to ThemeMode. Each
 * header has a text label and a sort icon, and thin divider views sit between them. Each
 * observable it listens to (ObservableBoolean, ObservableInt or ObservableField) owns one bit of
 * mDirtyFlags, and its onChange method sets that bit when the value is set. executeBindings later
 * copies and clears the bits, re-reads only the chains those bits cover, re-registers listeners on
 * whatever it read and writes the matching views. Bit 31 stands for a replaced view model and bit
 * 32 for a full invalidate; theme colors are read only under bit 32.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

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

/**
 * Holds one final reference per bound view, taken from the bindings array at the same index as its
 * name, plus two 64-bit dirty words. mViewModel and lyTitlePayment are inherited rather than
 * declared here. Every observable reached from the view model is tracked under a local id from 0
 * to 30, and that id doubles as the bit position in mDirtyFlags. Example: id 11 is bit 0x800.
 */
public class LyTradeSearchTitlePaymentBindingImpl extends LyTradeSearchTitlePaymentBinding  {

    /**
     * Null, so mapBindings is told there are no included layouts to bind and creates no nested
     * bindings inside this one.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no id-to-index table to fill extra slots from.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The AppCompatTextView fields (2, 6, 10, 14, 18, 22, 26, 31, 35 and 39) only ever receive a
     * text color, ThemeMode.textColor(), and only on a pass that carries the full-invalidate bit.
     * Their text itself is never set here.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    /**
     * The ImageView fields (3, 7, 11, 15, 19, 23, 27, 32, 36 and 40) are the sort icons, one per
     * column. Each icon's drawable follows its column's getSelected() flag and its rotation
     * follows getRotation(). mboundView11 belongs to columnSortPayListName.
     */
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * The plain View fields (4, 8, 12, 16, 20, 24, 29, 33 and 37) only get a solid background
     * color: yellow_e8e2cc when ThemeMode.darkMode() is true, gray_99 otherwise.
     */
    @androidx.annotation.NonNull
    private final android.view.View mboundView12;
    /**
     * The LinearLayout fields 1, 5, 9, 13, 17, 21, 25, 30, 34 and 38 receive the ten click
     * commands. mboundView13 gets sortPayListAuthCodeOnClickCommand.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView13;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView15;
    @androidx.annotation.NonNull
    private final android.view.View mboundView16;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView17;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView19;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @androidx.annotation.NonNull
    private final android.view.View mboundView20;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView21;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView22;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView23;
    @androidx.annotation.NonNull
    private final android.view.View mboundView24;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView25;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * mboundView28 is the only view whose visibility is bound. It is VISIBLE when
     * viewModel.showDiscRow holds true, and GONE when it holds false or when the view model or
     * showDiscRow is null.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView28;
    @androidx.annotation.NonNull
    private final android.view.View mboundView29;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView30;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView31;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView32;
    @androidx.annotation.NonNull
    private final android.view.View mboundView33;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView34;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView35;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView36;
    @androidx.annotation.NonNull
    private final android.view.View mboundView37;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView38;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView39;
    @androidx.annotation.NonNull
    private final android.view.View mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView40;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView7;
    @androidx.annotation.NonNull
    private final android.view.View mboundView8;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Used when the layout is inflated. mapBindings walks the tree under root and returns a
     * 41-element array, one slot per bound view (indices 0 to 40), which the private constructor
     * casts into the typed fields. Any index used below must stay under that count or the array
     * access fails.
     */
    public LyTradeSearchTitlePaymentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LyTradeSearchTitlePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 31 passed to the superclass is the number of local observable slots. It must match
        // the cases 0 to 30 in onFieldChange and the ids passed to updateRegistration. bindings[0]
        // is the root LinearLayout exposed as lyTitlePayment.
        super(bindingComponent, root, 31
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once the view has been captured, so the tag mapBindings used
        // to locate it does not stay on the view.
        this.lyTitlePayment.setTag(null);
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
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (androidx.appcompat.widget.AppCompatTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (androidx.appcompat.widget.AppCompatTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.ImageView) bindings[36];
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
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting values of both dirty words
        // are replaced by just bit 32. Every block and every view write in executeBindings tests a
        // mask that includes bit 32, so the first pass computes and applies everything, including
        // the theme.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. It sets bit 32, the one bit that every step of executeBindings
     * tests and the only bit that makes ThemeMode be read again. Call it after the theme changes:
     * nothing here listens to ThemeMode, so a theme switch alone starts no pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any single-field bits already waiting are
                // dropped. Bit 32 covers them anyway. Example: with mDirtyFlags at 0x8 (DiscFee
                // selection), it becomes 0x100000000, and the DiscFee icon is still refreshed
                // because its mask 0x180000808 contains 0x100000000.
                mDirtyFlags = 0x100000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called after the lock is released. It schedules a later executeBindings pass instead of
        // touching views here, so several invalidations in a row end in one pass.
        requestRebind();
    }

    /**
     * Reports pending work while either dirty word has any bit set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both words are read under the same lock that executeBindings holds while copying and
            // zeroing them. A caller therefore sees true until a pass has taken the bits, and
            // false right after.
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
     * Lets generic code set a layout variable by id. Only id 60 is accepted and routed to
     * setViewModel. Any other id leaves the binding unchanged and returns false, so a caller can
     * tell the variable does not belong to this layout. Passing an object of another type under id
     * 60 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the id of the viewModel variable
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model, including with null, sets bit 31, and every view-model mask in
     * executeBindings includes that bit. The next pass therefore re-reads all ten column
     * observables, showDiscRow and the ten commands from the new instance. Theme values are not
     * re-read, because bit 32 is not set.
     */
    public void setViewModel(@androidx.annotation.Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel ViewModel) {
        // Written before the lock is taken. executeBindings copies mViewModel into a local once
        // per pass, so a single pass never mixes two view-model instances.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        // Notifies anything observing this binding that variable 60 changed, and only then
        // schedules the rebind.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Handles a change reported by a registered observable, using the local id it was registered
     * under. That id is the same number used in updateRegistration and the same bit position in
     * mDirtyFlags. Example: the ObservableBoolean from
     * columnSortPayListDiscFee.get().getSelected() is registered as 3, so its change arrives as
     * case 3 and sets 0x8 (1 << 3). A true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the observable to the type it was registered as. Registering a different
        // observable type under one of these ids would fail at the cast here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnSortPayListDiscFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelColumnSortPayListPreActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSortPayListAuthCodeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelColumnSortPayListDiscFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelColumnSortPayListNameSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSortPayListPrePayFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowDiscRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelColumnSortPayListSerialSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelColumnSortPayListPreActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelColumnSortPayListAuthCodeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelColumnSortPayListSerialRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSortPayListDiscFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 12 :
                return onChangeViewModelColumnSortPayListAuthCode((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 13 :
                return onChangeViewModelColumnSortPayListPayFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelColumnSortPayListActualFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelColumnSortPayListTotalFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSortPayListPreActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSortPayListCodeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelColumnSortPayListTotalFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 19 :
                return onChangeViewModelColumnSortPayListCodeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelColumnSortPayListSerial((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 21 :
                return onChangeViewModelColumnSortPayListPrePayFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 22 :
                return onChangeViewModelColumnSortPayListActualFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeViewModelColumnSortPayListPayFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeViewModelColumnSortPayListNameRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeViewModelColumnSortPayListCode((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 26 :
                return onChangeViewModelColumnSortPayListPrePayFeeRotation((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeViewModelColumnSortPayListPayFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 28 :
                return onChangeViewModelColumnSortPayListTotalFeeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewModelColumnSortPayListName((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 30 :
                return onChangeViewModelColumnSortPayListActualFee((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
        }
        // Ids outside 0 to 30 are ignored and start no rebind.
        return false;
    }
    /**
     * Handles the DiscFee rotation (bit 0, 0x1). Only field id 0 counts, which is the id these
     * observables report when their whole value is set; any other id returns false. Bit 0 is in
     * the DiscFee rotation step (0x180000801) but not in the selection step (0x180000808), so only
     * mboundView32's rotation is refreshed and its drawable is not reloaded.
     */
    private boolean onChangeViewModelColumnSortPayListDiscFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListDiscFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PreActualFee selection (bit 1, 0x2). It reaches mboundView40's drawable through
     * mask 0x180010002. Example: a flag change from false to true swaps ico_sort_none for
     * ico_sort_focus.
     */
    private boolean onChangeViewModelColumnSortPayListPreActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListPreActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the AuthCode selection (bit 2, 0x4). It reaches mboundView15's drawable through mask
     * 0x180001004 and leaves that icon's rotation untouched.
     */
    private boolean onChangeViewModelColumnSortPayListAuthCodeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListAuthCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the DiscFee selection (bit 3, 0x8). It reaches mboundView32's drawable through mask
     * 0x180000808. On its own it skips the DiscFee rotation step, because 0x8 & 0x180000801 is 0.
     */
    private boolean onChangeViewModelColumnSortPayListDiscFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListDiscFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Name selection (bit 4, 0x10). It reaches mboundView11's drawable through mask
     * 0x1a0000010; the Name rotation mask 0x1a1000000 does not include it.
     */
    private boolean onChangeViewModelColumnSortPayListNameSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListNameSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PrePayFee selection (bit 5, 0x20). It reaches mboundView36's drawable through
     * mask 0x180200020.
     */
    private boolean onChangeViewModelColumnSortPayListPrePayFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListPrePayFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles showDiscRow (bit 6, 0x40). This field sits directly on the view model rather than
     * inside a ReportFilterVO, so it has no parent bit. Only mboundView28's visibility depends on
     * it, through mask 0x180000040.
     */
    private boolean onChangeViewModelShowDiscRow(androidx.databinding.ObservableBoolean ViewModelShowDiscRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Serial selection (bit 7, 0x80). It reaches mboundView3's drawable through mask
     * 0x180100080.
     */
    private boolean onChangeViewModelColumnSortPayListSerialSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListSerialSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PreActualFee rotation (bit 8, 0x100). It reaches mboundView40's rotation through
     * mask 0x180010100, without reloading the drawable.
     */
    private boolean onChangeViewModelColumnSortPayListPreActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListPreActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the AuthCode rotation (bit 9, 0x200). It reaches mboundView15's rotation through
     * mask 0x180001200.
     */
    private boolean onChangeViewModelColumnSortPayListAuthCodeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListAuthCodeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Serial rotation (bit 10, 0x400). It reaches mboundView3's rotation through mask
     * 0x180100400.
     */
    private boolean onChangeViewModelColumnSortPayListSerialRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListSerialRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced DiscFee ReportFilterVO (bit 11, 0x800). The bit is in both the rotation
     * and the selection sub-masks. The new VO's inner observables are therefore both read and
     * re-registered under ids 0 and 3, and both icon properties are reapplied.
     */
    private boolean onChangeViewModelColumnSortPayListDiscFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListDiscFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced AuthCode ReportFilterVO (bit 12, 0x1000). It is part of masks 0x180001004
     * and 0x180001200, so ids 2 and 9 move to the new VO's selected and rotation observables.
     */
    private boolean onChangeViewModelColumnSortPayListAuthCode(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PayFee rotation (bit 13, 0x2000). It reaches mboundView23's rotation through
     * mask 0x188002000.
     */
    private boolean onChangeViewModelColumnSortPayListPayFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListPayFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the ActualFee selection (bit 14, 0x4000). It reaches mboundView27's drawable through
     * mask 0x1c0004000.
     */
    private boolean onChangeViewModelColumnSortPayListActualFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListActualFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the TotalFee rotation (bit 15, 0x8000). It reaches mboundView19's rotation through
     * mask 0x180048000.
     */
    private boolean onChangeViewModelColumnSortPayListTotalFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListTotalFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced PreActualFee ReportFilterVO (bit 16, 0x10000). It re-registers ids 1 and
     * 8 on the new VO's observables and refreshes both properties of mboundView40.
     */
    private boolean onChangeViewModelColumnSortPayListPreActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListPreActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Code rotation (bit 17, 0x20000). It reaches mboundView7's rotation through mask
     * 0x182020000.
     */
    private boolean onChangeViewModelColumnSortPayListCodeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListCodeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced TotalFee ReportFilterVO (bit 18, 0x40000). It re-registers ids 15 and 28
     * and refreshes both properties of mboundView19.
     */
    private boolean onChangeViewModelColumnSortPayListTotalFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Code selection (bit 19, 0x80000). It reaches mboundView7's drawable through mask
     * 0x182080000.
     */
    private boolean onChangeViewModelColumnSortPayListCodeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListCodeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced Serial ReportFilterVO (bit 20, 0x100000). It re-registers ids 7 and 10
     * and refreshes both properties of mboundView3.
     */
    private boolean onChangeViewModelColumnSortPayListSerial(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListSerial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced PrePayFee ReportFilterVO (bit 21, 0x200000). It re-registers ids 5 and 26
     * and refreshes both properties of mboundView36.
     */
    private boolean onChangeViewModelColumnSortPayListPrePayFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListPrePayFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the ActualFee rotation (bit 22, 0x400000). It reaches mboundView27's rotation
     * through mask 0x1c0400000.
     */
    private boolean onChangeViewModelColumnSortPayListActualFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListActualFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PayFee selection (bit 23, 0x800000). It reaches mboundView23's drawable through
     * mask 0x188800000.
     */
    private boolean onChangeViewModelColumnSortPayListPayFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListPayFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the Name rotation (bit 24, 0x1000000). It reaches mboundView11's rotation through
     * mask 0x1a1000000.
     */
    private boolean onChangeViewModelColumnSortPayListNameRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListNameRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced Code ReportFilterVO (bit 25, 0x2000000). It re-registers ids 17 and 19
     * and refreshes both properties of mboundView7.
     */
    private boolean onChangeViewModelColumnSortPayListCode(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the PrePayFee rotation (bit 26, 0x4000000). It reaches mboundView36's rotation
     * through mask 0x184200000.
     */
    private boolean onChangeViewModelColumnSortPayListPrePayFeeRotation(androidx.databinding.ObservableInt ViewModelColumnSortPayListPrePayFeeRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced PayFee ReportFilterVO (bit 27, 0x8000000). It re-registers ids 13 and 23
     * and refreshes both properties of mboundView23.
     */
    private boolean onChangeViewModelColumnSortPayListPayFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListPayFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the TotalFee selection (bit 28, 0x10000000). It reaches mboundView19's drawable
     * through mask 0x190040000.
     */
    private boolean onChangeViewModelColumnSortPayListTotalFeeSelected(androidx.databinding.ObservableBoolean ViewModelColumnSortPayListTotalFeeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced Name ReportFilterVO (bit 29, 0x20000000). It re-registers ids 4 and 24
     * and refreshes both properties of mboundView11.
     */
    private boolean onChangeViewModelColumnSortPayListName(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles a replaced ActualFee ReportFilterVO (bit 30, 0x40000000), the highest local id. It
     * re-registers ids 14 and 22. Bit 31 belongs to the view model itself and is set by
     * setViewModel, not by any observable.
     */
    private boolean onChangeViewModelColumnSortPayListActualFee(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSortPayListActualFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in three stages. First it copies and clears the dirty bits. Then it
     * computes into locals every value the set bits require, registering listeners on each
     * observable it reaches. Last it writes only the views whose masks match. Every mask test uses
     * the local copy, so bits set by another thread during the pass wait for the next pass and are
     * not half-applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the zeroing happen together under the lock. A change that lands after this
        // block sets a fresh bit in mDirtyFlags and schedules another pass, so it cannot be lost
        // between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // These defaults stand whenever a step is skipped or a link in a chain is null: color 0,
        // null drawables and commands, rotation 0 and selection false. A skipped step's default
        // never reaches a view, because each view write below tests the same mask as the step that
        // computes its value.
        int themeModeTextColor = 0;
        Drawable themeModeLyTitlePaymentBackground = null;
        int themeModeMboundView4Color = 0;
        int themeModeMboundView8Color = 0;
        int themeModeMboundView12Color = 0;
        int themeModeMboundView16Color = 0;
        int themeModeMboundView20Color = 0;
        int themeModeMboundView24Color = 0;
        int themeModeMboundView29Color = 0;
        int themeModeMboundView33Color = 0;
        int themeModeMboundView37Color = 0;

        BindingCommand viewModelSortPayListSerialOnClickCommand = null;
        BindingCommand viewModelSortPayListCodeOnClickCommand = null;
        BindingCommand viewModelSortPayListNameOnClickCommand = null;
        BindingCommand viewModelSortPayListAuthCodeOnClickCommand = null;
        BindingCommand viewModelSortPayListTotalFeeOnClickCommand = null;
        BindingCommand viewModelSortPayListPayFeeOnClickCommand = null;
        BindingCommand viewModelSortPayListActualFeeOnClickCommand = null;
        BindingCommand viewModelSortPayListDiscFeeOnClickCommand = null;
        BindingCommand viewModelSortPayListPrePayFeeOnClickCommand = null;
        BindingCommand viewModelSortPayListPreActualFeeOnClickCommand = null;

        ObservableBoolean viewModelShowDiscRow = null;
        boolean viewModelShowDiscRowGet = false;
        int viewModelShowDiscRowViewVISIBLEViewGONE = 0;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListSerial = null;
        ReportFilterVO viewModelColumnSortPayListSerialGet = null;
        ObservableInt viewModelColumnSortPayListSerialGetRotation = null;
        int viewModelColumnSortPayListSerialGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListSerialGetSelected = null;
        boolean viewModelColumnSortPayListSerialGetSelectedGet = false;
        Drawable viewModelColumnSortPayListSerialGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListCode = null;
        ReportFilterVO viewModelColumnSortPayListCodeGet = null;
        ObservableInt viewModelColumnSortPayListCodeGetRotation = null;
        int viewModelColumnSortPayListCodeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListCodeGetSelected = null;
        boolean viewModelColumnSortPayListCodeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListCodeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListName = null;
        ReportFilterVO viewModelColumnSortPayListNameGet = null;
        ObservableInt viewModelColumnSortPayListNameGetRotation = null;
        int viewModelColumnSortPayListNameGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListNameGetSelected = null;
        boolean viewModelColumnSortPayListNameGetSelectedGet = false;
        Drawable viewModelColumnSortPayListNameGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListAuthCode = null;
        ReportFilterVO viewModelColumnSortPayListAuthCodeGet = null;
        ObservableInt viewModelColumnSortPayListAuthCodeGetRotation = null;
        int viewModelColumnSortPayListAuthCodeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListAuthCodeGetSelected = null;
        boolean viewModelColumnSortPayListAuthCodeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListAuthCodeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListTotalFee = null;
        ReportFilterVO viewModelColumnSortPayListTotalFeeGet = null;
        ObservableInt viewModelColumnSortPayListTotalFeeGetRotation = null;
        int viewModelColumnSortPayListTotalFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListTotalFeeGetSelected = null;
        boolean viewModelColumnSortPayListTotalFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListTotalFeeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListPayFee = null;
        ReportFilterVO viewModelColumnSortPayListPayFeeGet = null;
        ObservableInt viewModelColumnSortPayListPayFeeGetRotation = null;
        int viewModelColumnSortPayListPayFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListPayFeeGetSelected = null;
        boolean viewModelColumnSortPayListPayFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListPayFeeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListActualFee = null;
        ReportFilterVO viewModelColumnSortPayListActualFeeGet = null;
        ObservableInt viewModelColumnSortPayListActualFeeGetRotation = null;
        int viewModelColumnSortPayListActualFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListActualFeeGetSelected = null;
        boolean viewModelColumnSortPayListActualFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListActualFeeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListDiscFee = null;
        ReportFilterVO viewModelColumnSortPayListDiscFeeGet = null;
        ObservableInt viewModelColumnSortPayListDiscFeeGetRotation = null;
        int viewModelColumnSortPayListDiscFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListDiscFeeGetSelected = null;
        boolean viewModelColumnSortPayListDiscFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListDiscFeeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListPrePayFee = null;
        ReportFilterVO viewModelColumnSortPayListPrePayFeeGet = null;
        ObservableInt viewModelColumnSortPayListPrePayFeeGetRotation = null;
        int viewModelColumnSortPayListPrePayFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListPrePayFeeGetSelected = null;
        boolean viewModelColumnSortPayListPrePayFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListPrePayFeeGetSelectedDrawable = null;

        ObservableField<ReportFilterVO> viewModelColumnSortPayListPreActualFee = null;
        ReportFilterVO viewModelColumnSortPayListPreActualFeeGet = null;
        ObservableInt viewModelColumnSortPayListPreActualFeeGetRotation = null;
        int viewModelColumnSortPayListPreActualFeeGetRotationGet = 0;
        ObservableBoolean viewModelColumnSortPayListPreActualFeeGetSelected = null;
        boolean viewModelColumnSortPayListPreActualFeeGetSelectedGet = false;
        Drawable viewModelColumnSortPayListPreActualFeeGetSelectedDrawable = null;

        // Read once, so every block in this pass works on the same view model even if setViewModel
        // is called meanwhile.
        TradeSearchViewModel viewModel = mViewModel;

        // Theme values are read only on a full invalidate (bit 32). A pass started by a single
        // observable or by a new view model leaves text colors, divider colors and the root
        // background untouched.
        if ((dirtyFlags & 0x100000000L) != 0) {
                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
                // read ThemeMode.darkMode()
                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x100000000L) != 0) {
                // The branch bits ORed in here change only the local copy, never mDirtyFlags. The
                // values actually applied come from the dark-mode ternaries just below.
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x100000000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                }
            }

            // dark mode ? @color/yellow_e8e2cc : @color/gray_99
            themeModeMboundView12Color = themeModeDarkMode ? getColorFromResource(this.mboundView12, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView12, R.color.gray_99);
            // dark mode ? @drawable/bg_11_border_e8_0 : @drawable/bg_99_border_e5_0
            themeModeLyTitlePaymentBackground = themeModeDarkMode ? AppCompatResources.getDrawable(this.lyTitlePayment.getContext(), R.drawable.bg_11_border_e8_0) : AppCompatResources.getDrawable(this.lyTitlePayment.getContext(), R.drawable.bg_99_border_e5_0);
            // Each divider color is resolved against its own view, with the same color pair for
            // all nine dividers. Example: in dark mode mboundView33 and mboundView4 both get
            // yellow_e8e2cc, and in light mode both get gray_99.
            themeModeMboundView33Color = themeModeDarkMode ? getColorFromResource(this.mboundView33, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView33, R.color.gray_99);
            themeModeMboundView16Color = themeModeDarkMode ? getColorFromResource(this.mboundView16, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView16, R.color.gray_99);
            themeModeMboundView24Color = themeModeDarkMode ? getColorFromResource(this.mboundView24, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView24, R.color.gray_99);
            themeModeMboundView8Color = themeModeDarkMode ? getColorFromResource(this.mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView8, R.color.gray_99);
            themeModeMboundView29Color = themeModeDarkMode ? getColorFromResource(this.mboundView29, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView29, R.color.gray_99);
            themeModeMboundView37Color = themeModeDarkMode ? getColorFromResource(this.mboundView37, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView37, R.color.gray_99);
            themeModeMboundView4Color = themeModeDarkMode ? getColorFromResource(this.mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView4, R.color.gray_99);
            themeModeMboundView20Color = themeModeDarkMode ? getColorFromResource(this.mboundView20, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView20, R.color.gray_99);
        }
        // 0x1ffffffff covers bits 0 to 32, so any observable change, a new view model or a full
        // invalidate enters the view-model stage. Inside it, each column block tests its own
        // narrower mask.
        if ((dirtyFlags & 0x1ffffffffL) != 0) {
            // The ten commands are plain fields, not observables. They are read only when the view
            // model is replaced or everything is invalidated (bits 31 and 32), so assigning a new
            // command object on the same view model has no effect until one of those happens.
            if ((dirtyFlags & 0x180000000L) != 0) {
                    // With a null view model every command stays null, and those nulls are still
                    // handed to the header layouts in the write stage.
                    if (viewModel != null) {
                        // read viewModel.sortPayListActualFeeOnClickCommand
                        viewModelSortPayListActualFeeOnClickCommand = viewModel.sortPayListActualFeeOnClickCommand;
                        // read viewModel.sortPayListPreActualFeeOnClickCommand
                        viewModelSortPayListPreActualFeeOnClickCommand = viewModel.sortPayListPreActualFeeOnClickCommand;
                        // read viewModel.sortPayListPrePayFeeOnClickCommand
                        viewModelSortPayListPrePayFeeOnClickCommand = viewModel.sortPayListPrePayFeeOnClickCommand;
                        // read viewModel.sortPayListNameOnClickCommand
                        viewModelSortPayListNameOnClickCommand = viewModel.sortPayListNameOnClickCommand;
                        // read viewModel.sortPayListSerialOnClickCommand
                        viewModelSortPayListSerialOnClickCommand = viewModel.sortPayListSerialOnClickCommand;
                        // read viewModel.sortPayListTotalFeeOnClickCommand
                        viewModelSortPayListTotalFeeOnClickCommand = viewModel.sortPayListTotalFeeOnClickCommand;
                        // read viewModel.sortPayListAuthCodeOnClickCommand
                        viewModelSortPayListAuthCodeOnClickCommand = viewModel.sortPayListAuthCodeOnClickCommand;
                        // read viewModel.sortPayListDiscFeeOnClickCommand
                        viewModelSortPayListDiscFeeOnClickCommand = viewModel.sortPayListDiscFeeOnClickCommand;
                        // read viewModel.sortPayListCodeOnClickCommand
                        viewModelSortPayListCodeOnClickCommand = viewModel.sortPayListCodeOnClickCommand;
                        // read viewModel.sortPayListPayFeeOnClickCommand
                        viewModelSortPayListPayFeeOnClickCommand = viewModel.sortPayListPayFeeOnClickCommand;
                    }
            }


                // Entered for bit 6 or for bits 31 and 32. Example: setViewModel(vm) leaves
                // dirtyFlags at 0x80000000, and 0x80000000 & 0x180000040 is nonzero, so
                // vm.showDiscRow is read and registered.
                if ((dirtyFlags & 0x180000040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showDiscRow
                            viewModelShowDiscRow = viewModel.showDiscRow;
                        }
                        // Runs even when the value is null. Registering null under id 6 drops any
                        // listener left on a showDiscRow from an earlier view model, so the old
                        // instance can no longer trigger passes.
                        updateRegistration(6, viewModelShowDiscRow);


                        // A null showDiscRow or a null view model leaves the value false, which
                        // the ternary below turns into GONE.
                        if (viewModelShowDiscRow != null) {
                            // read viewModel.showDiscRow.get()
                            viewModelShowDiscRowGet = viewModelShowDiscRow.get();
                        }
                    if((dirtyFlags & 0x180000040L) != 0) {
                        if(viewModelShowDiscRowGet) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }


                    // read viewModel.showDiscRow.get() ? View.VISIBLE : View.GONE
                    viewModelShowDiscRowViewVISIBLEViewGONE = ((viewModelShowDiscRowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Reads the ReportFilterVO held in columnSortPayListDiscFee and registers its
                // holder as id 11. The outer mask 0x180000809 joins bit 11 (holder), bit 3
                // (selection) and bit 0 (rotation). Even a change to one inner observable
                // therefore fetches the current VO, because the inner observables are reached
                // through it.
                if ((dirtyFlags & 0x180000809L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListDiscFee
                            viewModelColumnSortPayListDiscFee = viewModel.columnSortPayListDiscFee;
                        }
                        updateRegistration(11, viewModelColumnSortPayListDiscFee);


                        if (viewModelColumnSortPayListDiscFee != null) {
                            // read viewModel.columnSortPayListDiscFee.get()
                            viewModelColumnSortPayListDiscFeeGet = viewModelColumnSortPayListDiscFee.get();
                        }


                        // The rotation step's mask 0x180000801 leaves out bit 3, so a
                        // selection-only pass (dirtyFlags 0x8) skips it. When the VO is null, id 0
                        // is registered with null and the rotation stays at its default 0.
                        if ((dirtyFlags & 0x180000801L) != 0) {

                                if (viewModelColumnSortPayListDiscFeeGet != null) {
                                    // read viewModel.columnSortPayListDiscFee.get().getRotation()
                                    viewModelColumnSortPayListDiscFeeGetRotation = viewModelColumnSortPayListDiscFeeGet.getRotation();
                                }
                            // Registering the rotation observable of the current VO under id 0
                            // replaces any earlier registration under that id. After the VO is
                            // swapped, the old VO's rotation no longer triggers passes.
                            updateRegistration(0, viewModelColumnSortPayListDiscFeeGetRotation);


                            if (viewModelColumnSortPayListDiscFeeGetRotation != null) {
                                // read viewModel.columnSortPayListDiscFee.get().getRotation().get()
                                viewModelColumnSortPayListDiscFeeGetRotationGet = viewModelColumnSortPayListDiscFeeGetRotation.get();
                            }
                        }
                        // The selection step's mask 0x180000808 leaves out bit 0. A false flag or
                        // any null link in the chain gives ico_sort_none, and true gives
                        // ico_sort_focus, loaded through AppCompatResources from mboundView32's
                        // context.
                        if ((dirtyFlags & 0x180000808L) != 0) {

                                if (viewModelColumnSortPayListDiscFeeGet != null) {
                                    // read viewModel.columnSortPayListDiscFee.get().getSelected()
                                    viewModelColumnSortPayListDiscFeeGetSelected = viewModelColumnSortPayListDiscFeeGet.getSelected();
                                }
                            updateRegistration(3, viewModelColumnSortPayListDiscFeeGetSelected);


                            if (viewModelColumnSortPayListDiscFeeGetSelected != null) {
                                // read viewModel.columnSortPayListDiscFee.get().getSelected().get()
                                viewModelColumnSortPayListDiscFeeGetSelectedGet = viewModelColumnSortPayListDiscFeeGetSelected.get();
                            }
                            // read viewModel.columnSortPayListDiscFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListDiscFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView32.getContext(), viewModelColumnSortPayListDiscFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                }
                // Has the same shape for the AuthCode column: the holder is id 12, its selection
                // id 2 and its rotation id 9, and the results go to mboundView15. The outer mask
                // 0x180001204 is the union of those three bits with bits 31 and 32.
                if ((dirtyFlags & 0x180001204L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListAuthCode
                            viewModelColumnSortPayListAuthCode = viewModel.columnSortPayListAuthCode;
                        }
                        updateRegistration(12, viewModelColumnSortPayListAuthCode);


                        if (viewModelColumnSortPayListAuthCode != null) {
                            // read viewModel.columnSortPayListAuthCode.get()
                            viewModelColumnSortPayListAuthCodeGet = viewModelColumnSortPayListAuthCode.get();
                        }


                        // AuthCode selection runs under 0x180001004 (bits 12 and 2). Here the
                        // selection step comes before the rotation step; the order does not
                        // matter, because each step writes its own locals.
                        if ((dirtyFlags & 0x180001004L) != 0) {

                                if (viewModelColumnSortPayListAuthCodeGet != null) {
                                    // read viewModel.columnSortPayListAuthCode.get().getSelected()
                                    viewModelColumnSortPayListAuthCodeGetSelected = viewModelColumnSortPayListAuthCodeGet.getSelected();
                                }
                            updateRegistration(2, viewModelColumnSortPayListAuthCodeGetSelected);


                            if (viewModelColumnSortPayListAuthCodeGetSelected != null) {
                                // read viewModel.columnSortPayListAuthCode.get().getSelected().get()
                                viewModelColumnSortPayListAuthCodeGetSelectedGet = viewModelColumnSortPayListAuthCodeGetSelected.get();
                            }
                            // read viewModel.columnSortPayListAuthCode.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListAuthCodeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView15.getContext(), viewModelColumnSortPayListAuthCodeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // AuthCode rotation runs under 0x180001200 (bits 12 and 9). A
                        // rotation-only change, dirtyFlags 0x200, skips the drawable lookup above.
                        if ((dirtyFlags & 0x180001200L) != 0) {

                                if (viewModelColumnSortPayListAuthCodeGet != null) {
                                    // read viewModel.columnSortPayListAuthCode.get().getRotation()
                                    viewModelColumnSortPayListAuthCodeGetRotation = viewModelColumnSortPayListAuthCodeGet.getRotation();
                                }
                            updateRegistration(9, viewModelColumnSortPayListAuthCodeGetRotation);


                            if (viewModelColumnSortPayListAuthCodeGetRotation != null) {
                                // read viewModel.columnSortPayListAuthCode.get().getRotation().get()
                                viewModelColumnSortPayListAuthCodeGetRotationGet = viewModelColumnSortPayListAuthCodeGetRotation.get();
                            }
                        }
                }
                // Has the same shape for the PreActualFee column: holder id 16, selection id 1,
                // rotation id 8, icon mboundView40. The outer mask is 0x180010102.
                if ((dirtyFlags & 0x180010102L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListPreActualFee
                            viewModelColumnSortPayListPreActualFee = viewModel.columnSortPayListPreActualFee;
                        }
                        updateRegistration(16, viewModelColumnSortPayListPreActualFee);


                        if (viewModelColumnSortPayListPreActualFee != null) {
                            // read viewModel.columnSortPayListPreActualFee.get()
                            viewModelColumnSortPayListPreActualFeeGet = viewModelColumnSortPayListPreActualFee.get();
                        }


                        // PreActualFee selection runs under 0x180010002 and picks ico_sort_focus
                        // or ico_sort_none for mboundView40.
                        if ((dirtyFlags & 0x180010002L) != 0) {

                                if (viewModelColumnSortPayListPreActualFeeGet != null) {
                                    // read viewModel.columnSortPayListPreActualFee.get().getSelected()
                                    viewModelColumnSortPayListPreActualFeeGetSelected = viewModelColumnSortPayListPreActualFeeGet.getSelected();
                                }
                            updateRegistration(1, viewModelColumnSortPayListPreActualFeeGetSelected);


                            if (viewModelColumnSortPayListPreActualFeeGetSelected != null) {
                                // read viewModel.columnSortPayListPreActualFee.get().getSelected().get()
                                viewModelColumnSortPayListPreActualFeeGetSelectedGet = viewModelColumnSortPayListPreActualFeeGetSelected.get();
                            }
                            // read viewModel.columnSortPayListPreActualFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListPreActualFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView40.getContext(), viewModelColumnSortPayListPreActualFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // PreActualFee rotation runs under 0x180010100. A null VO or a null
                        // rotation observable leaves the rotation at 0.
                        if ((dirtyFlags & 0x180010100L) != 0) {

                                if (viewModelColumnSortPayListPreActualFeeGet != null) {
                                    // read viewModel.columnSortPayListPreActualFee.get().getRotation()
                                    viewModelColumnSortPayListPreActualFeeGetRotation = viewModelColumnSortPayListPreActualFeeGet.getRotation();
                                }
                            updateRegistration(8, viewModelColumnSortPayListPreActualFeeGetRotation);


                            if (viewModelColumnSortPayListPreActualFeeGetRotation != null) {
                                // read viewModel.columnSortPayListPreActualFee.get().getRotation().get()
                                viewModelColumnSortPayListPreActualFeeGetRotationGet = viewModelColumnSortPayListPreActualFeeGetRotation.get();
                            }
                        }
                }
                // Handles the TotalFee column: holder id 18, rotation id 15, selection id 28, icon
                // mboundView19. Worked example: dirtyFlags 0x10000000 (bit 28) enters, since
                // 0x10000000 & 0x190048000 is nonzero. It skips rotation (0x180048000 & 0x10000000
                // is 0) and reloads only the drawable under 0x190040000.
                if ((dirtyFlags & 0x190048000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListTotalFee
                            viewModelColumnSortPayListTotalFee = viewModel.columnSortPayListTotalFee;
                        }
                        updateRegistration(18, viewModelColumnSortPayListTotalFee);


                        if (viewModelColumnSortPayListTotalFee != null) {
                            // read viewModel.columnSortPayListTotalFee.get()
                            viewModelColumnSortPayListTotalFeeGet = viewModelColumnSortPayListTotalFee.get();
                        }


                        // TotalFee rotation runs under 0x180048000 (bits 18 and 15).
                        if ((dirtyFlags & 0x180048000L) != 0) {

                                if (viewModelColumnSortPayListTotalFeeGet != null) {
                                    // read viewModel.columnSortPayListTotalFee.get().getRotation()
                                    viewModelColumnSortPayListTotalFeeGetRotation = viewModelColumnSortPayListTotalFeeGet.getRotation();
                                }
                            updateRegistration(15, viewModelColumnSortPayListTotalFeeGetRotation);


                            if (viewModelColumnSortPayListTotalFeeGetRotation != null) {
                                // read viewModel.columnSortPayListTotalFee.get().getRotation().get()
                                viewModelColumnSortPayListTotalFeeGetRotationGet = viewModelColumnSortPayListTotalFeeGetRotation.get();
                            }
                        }
                        // TotalFee selection runs under 0x190040000 (bits 28 and 18).
                        if ((dirtyFlags & 0x190040000L) != 0) {

                                if (viewModelColumnSortPayListTotalFeeGet != null) {
                                    // read viewModel.columnSortPayListTotalFee.get().getSelected()
                                    viewModelColumnSortPayListTotalFeeGetSelected = viewModelColumnSortPayListTotalFeeGet.getSelected();
                                }
                            updateRegistration(28, viewModelColumnSortPayListTotalFeeGetSelected);


                            if (viewModelColumnSortPayListTotalFeeGetSelected != null) {
                                // read viewModel.columnSortPayListTotalFee.get().getSelected().get()
                                viewModelColumnSortPayListTotalFeeGetSelectedGet = viewModelColumnSortPayListTotalFeeGetSelected.get();
                            }
                            // read viewModel.columnSortPayListTotalFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListTotalFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView19.getContext(), viewModelColumnSortPayListTotalFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                }
                // Handles the Serial column: holder id 20, selection id 7, rotation id 10, icon
                // mboundView3. The outer mask is 0x180100480.
                if ((dirtyFlags & 0x180100480L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListSerial
                            viewModelColumnSortPayListSerial = viewModel.columnSortPayListSerial;
                        }
                        updateRegistration(20, viewModelColumnSortPayListSerial);


                        if (viewModelColumnSortPayListSerial != null) {
                            // read viewModel.columnSortPayListSerial.get()
                            viewModelColumnSortPayListSerialGet = viewModelColumnSortPayListSerial.get();
                        }


                        // Serial selection runs under 0x180100080. Its drawable is resolved from
                        // mboundView3's context.
                        if ((dirtyFlags & 0x180100080L) != 0) {

                                if (viewModelColumnSortPayListSerialGet != null) {
                                    // read viewModel.columnSortPayListSerial.get().getSelected()
                                    viewModelColumnSortPayListSerialGetSelected = viewModelColumnSortPayListSerialGet.getSelected();
                                }
                            updateRegistration(7, viewModelColumnSortPayListSerialGetSelected);


                            if (viewModelColumnSortPayListSerialGetSelected != null) {
                                // read viewModel.columnSortPayListSerial.get().getSelected().get()
                                viewModelColumnSortPayListSerialGetSelectedGet = viewModelColumnSortPayListSerialGetSelected.get();
                            }
                            // read viewModel.columnSortPayListSerial.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListSerialGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView3.getContext(), viewModelColumnSortPayListSerialGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // Serial rotation runs under 0x180100400. Example: a rotation-only change
                        // sets 0x400, and 0x400 & 0x180100080 is 0, so the drawable lookup above
                        // is skipped.
                        if ((dirtyFlags & 0x180100400L) != 0) {

                                if (viewModelColumnSortPayListSerialGet != null) {
                                    // read viewModel.columnSortPayListSerial.get().getRotation()
                                    viewModelColumnSortPayListSerialGetRotation = viewModelColumnSortPayListSerialGet.getRotation();
                                }
                            updateRegistration(10, viewModelColumnSortPayListSerialGetRotation);


                            if (viewModelColumnSortPayListSerialGetRotation != null) {
                                // read viewModel.columnSortPayListSerial.get().getRotation().get()
                                viewModelColumnSortPayListSerialGetRotationGet = viewModelColumnSortPayListSerialGetRotation.get();
                            }
                        }
                }
                // Handles the PrePayFee column: holder id 21, selection id 5, rotation id 26, icon
                // mboundView36. The outer mask is 0x184200020.
                if ((dirtyFlags & 0x184200020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListPrePayFee
                            viewModelColumnSortPayListPrePayFee = viewModel.columnSortPayListPrePayFee;
                        }
                        updateRegistration(21, viewModelColumnSortPayListPrePayFee);


                        if (viewModelColumnSortPayListPrePayFee != null) {
                            // read viewModel.columnSortPayListPrePayFee.get()
                            viewModelColumnSortPayListPrePayFeeGet = viewModelColumnSortPayListPrePayFee.get();
                        }


                        // PrePayFee selection runs under 0x180200020 (bits 21 and 5).
                        if ((dirtyFlags & 0x180200020L) != 0) {

                                if (viewModelColumnSortPayListPrePayFeeGet != null) {
                                    // read viewModel.columnSortPayListPrePayFee.get().getSelected()
                                    viewModelColumnSortPayListPrePayFeeGetSelected = viewModelColumnSortPayListPrePayFeeGet.getSelected();
                                }
                            updateRegistration(5, viewModelColumnSortPayListPrePayFeeGetSelected);


                            if (viewModelColumnSortPayListPrePayFeeGetSelected != null) {
                                // read viewModel.columnSortPayListPrePayFee.get().getSelected().get()
                                viewModelColumnSortPayListPrePayFeeGetSelectedGet = viewModelColumnSortPayListPrePayFeeGetSelected.get();
                            }
                            // The bits ORed here record which branch was taken in the local copy
                            // only. The drawable choice that reaches the view is the ternary just
                            // below.
                            if((dirtyFlags & 0x180200020L) != 0) {
                                if(viewModelColumnSortPayListPrePayFeeGetSelectedGet) {
                                        dirtyFlags |= 0x40000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000000L;
                                }
                            }
                            // read viewModel.columnSortPayListPrePayFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListPrePayFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView36.getContext(), viewModelColumnSortPayListPrePayFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // PrePayFee rotation runs under 0x184200000 (bits 26 and 21).
                        if ((dirtyFlags & 0x184200000L) != 0) {

                                if (viewModelColumnSortPayListPrePayFeeGet != null) {
                                    // read viewModel.columnSortPayListPrePayFee.get().getRotation()
                                    viewModelColumnSortPayListPrePayFeeGetRotation = viewModelColumnSortPayListPrePayFeeGet.getRotation();
                                }
                            updateRegistration(26, viewModelColumnSortPayListPrePayFeeGetRotation);


                            if (viewModelColumnSortPayListPrePayFeeGetRotation != null) {
                                // read viewModel.columnSortPayListPrePayFee.get().getRotation().get()
                                viewModelColumnSortPayListPrePayFeeGetRotationGet = viewModelColumnSortPayListPrePayFeeGetRotation.get();
                            }
                        }
                }
                // Handles the Code column: holder id 25, selection id 19, rotation id 17, icon
                // mboundView7. The outer mask 0x1820a0000 is 0x2000000 + 0x80000 + 0x20000 with
                // bits 31 and 32 added.
                if ((dirtyFlags & 0x1820a0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListCode
                            viewModelColumnSortPayListCode = viewModel.columnSortPayListCode;
                        }
                        updateRegistration(25, viewModelColumnSortPayListCode);


                        if (viewModelColumnSortPayListCode != null) {
                            // read viewModel.columnSortPayListCode.get()
                            viewModelColumnSortPayListCodeGet = viewModelColumnSortPayListCode.get();
                        }


                        // Code selection runs under 0x182080000 (bits 25 and 19).
                        if ((dirtyFlags & 0x182080000L) != 0) {

                                if (viewModelColumnSortPayListCodeGet != null) {
                                    // read viewModel.columnSortPayListCode.get().getSelected()
                                    viewModelColumnSortPayListCodeGetSelected = viewModelColumnSortPayListCodeGet.getSelected();
                                }
                            updateRegistration(19, viewModelColumnSortPayListCodeGetSelected);


                            if (viewModelColumnSortPayListCodeGetSelected != null) {
                                // read viewModel.columnSortPayListCode.get().getSelected().get()
                                viewModelColumnSortPayListCodeGetSelectedGet = viewModelColumnSortPayListCodeGetSelected.get();
                            }
                            if((dirtyFlags & 0x182080000L) != 0) {
                                if(viewModelColumnSortPayListCodeGetSelectedGet) {
                                        dirtyFlags |= 0x400000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000000000000L;
                                }
                            }
                            // read viewModel.columnSortPayListCode.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListCodeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView7.getContext(), viewModelColumnSortPayListCodeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // Code rotation runs under 0x182020000 (bits 25 and 17).
                        if ((dirtyFlags & 0x182020000L) != 0) {

                                if (viewModelColumnSortPayListCodeGet != null) {
                                    // read viewModel.columnSortPayListCode.get().getRotation()
                                    viewModelColumnSortPayListCodeGetRotation = viewModelColumnSortPayListCodeGet.getRotation();
                                }
                            updateRegistration(17, viewModelColumnSortPayListCodeGetRotation);


                            if (viewModelColumnSortPayListCodeGetRotation != null) {
                                // read viewModel.columnSortPayListCode.get().getRotation().get()
                                viewModelColumnSortPayListCodeGetRotationGet = viewModelColumnSortPayListCodeGetRotation.get();
                            }
                        }
                }
                // Handles the PayFee column: holder id 27, rotation id 13, selection id 23, icon
                // mboundView23. The outer mask is 0x188802000.
                if ((dirtyFlags & 0x188802000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListPayFee
                            viewModelColumnSortPayListPayFee = viewModel.columnSortPayListPayFee;
                        }
                        updateRegistration(27, viewModelColumnSortPayListPayFee);


                        if (viewModelColumnSortPayListPayFee != null) {
                            // read viewModel.columnSortPayListPayFee.get()
                            viewModelColumnSortPayListPayFeeGet = viewModelColumnSortPayListPayFee.get();
                        }


                        // PayFee rotation runs under 0x188002000 (bits 27 and 13).
                        if ((dirtyFlags & 0x188002000L) != 0) {

                                if (viewModelColumnSortPayListPayFeeGet != null) {
                                    // read viewModel.columnSortPayListPayFee.get().getRotation()
                                    viewModelColumnSortPayListPayFeeGetRotation = viewModelColumnSortPayListPayFeeGet.getRotation();
                                }
                            updateRegistration(13, viewModelColumnSortPayListPayFeeGetRotation);


                            if (viewModelColumnSortPayListPayFeeGetRotation != null) {
                                // read viewModel.columnSortPayListPayFee.get().getRotation().get()
                                viewModelColumnSortPayListPayFeeGetRotationGet = viewModelColumnSortPayListPayFeeGetRotation.get();
                            }
                        }
                        // PayFee selection runs under 0x188800000 (bits 27 and 23). It also
                        // records its branch in the local flag copy only.
                        if ((dirtyFlags & 0x188800000L) != 0) {

                                if (viewModelColumnSortPayListPayFeeGet != null) {
                                    // read viewModel.columnSortPayListPayFee.get().getSelected()
                                    viewModelColumnSortPayListPayFeeGetSelected = viewModelColumnSortPayListPayFeeGet.getSelected();
                                }
                            updateRegistration(23, viewModelColumnSortPayListPayFeeGetSelected);


                            if (viewModelColumnSortPayListPayFeeGetSelected != null) {
                                // read viewModel.columnSortPayListPayFee.get().getSelected().get()
                                viewModelColumnSortPayListPayFeeGetSelectedGet = viewModelColumnSortPayListPayFeeGetSelected.get();
                            }
                            if((dirtyFlags & 0x188800000L) != 0) {
                                if(viewModelColumnSortPayListPayFeeGetSelectedGet) {
                                        dirtyFlags |= 0x40000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000L;
                                }
                            }
                            // read viewModel.columnSortPayListPayFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListPayFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView23.getContext(), viewModelColumnSortPayListPayFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                }
                // Handles the Name column: holder id 29, selection id 4, rotation id 24, icon
                // mboundView11. The outer mask 0x1a1000010 is 0x20000000 + 0x1000000 + 0x10 with
                // bits 31 and 32 added.
                if ((dirtyFlags & 0x1a1000010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListName
                            viewModelColumnSortPayListName = viewModel.columnSortPayListName;
                        }
                        updateRegistration(29, viewModelColumnSortPayListName);


                        if (viewModelColumnSortPayListName != null) {
                            // read viewModel.columnSortPayListName.get()
                            viewModelColumnSortPayListNameGet = viewModelColumnSortPayListName.get();
                        }


                        // Name selection runs under 0x1a0000010 (bits 29 and 4).
                        if ((dirtyFlags & 0x1a0000010L) != 0) {

                                if (viewModelColumnSortPayListNameGet != null) {
                                    // read viewModel.columnSortPayListName.get().getSelected()
                                    viewModelColumnSortPayListNameGetSelected = viewModelColumnSortPayListNameGet.getSelected();
                                }
                            updateRegistration(4, viewModelColumnSortPayListNameGetSelected);


                            if (viewModelColumnSortPayListNameGetSelected != null) {
                                // read viewModel.columnSortPayListName.get().getSelected().get()
                                viewModelColumnSortPayListNameGetSelectedGet = viewModelColumnSortPayListNameGetSelected.get();
                            }
                            if((dirtyFlags & 0x1a0000010L) != 0) {
                                if(viewModelColumnSortPayListNameGetSelectedGet) {
                                        dirtyFlags |= 0x1000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000000000L;
                                }
                            }
                            // read viewModel.columnSortPayListName.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListNameGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView11.getContext(), viewModelColumnSortPayListNameGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                        // Name rotation runs under 0x1a1000000 (bits 29 and 24).
                        if ((dirtyFlags & 0x1a1000000L) != 0) {

                                if (viewModelColumnSortPayListNameGet != null) {
                                    // read viewModel.columnSortPayListName.get().getRotation()
                                    viewModelColumnSortPayListNameGetRotation = viewModelColumnSortPayListNameGet.getRotation();
                                }
                            updateRegistration(24, viewModelColumnSortPayListNameGetRotation);


                            if (viewModelColumnSortPayListNameGetRotation != null) {
                                // read viewModel.columnSortPayListName.get().getRotation().get()
                                viewModelColumnSortPayListNameGetRotationGet = viewModelColumnSortPayListNameGetRotation.get();
                            }
                        }
                }
                // Handles the ActualFee column: holder id 30, rotation id 22, selection id 14,
                // icon mboundView27. The outer mask 0x1c0404000 is 0x40000000 + 0x400000 + 0x4000
                // with bits 31 and 32 added.
                if ((dirtyFlags & 0x1c0404000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.columnSortPayListActualFee
                            viewModelColumnSortPayListActualFee = viewModel.columnSortPayListActualFee;
                        }
                        updateRegistration(30, viewModelColumnSortPayListActualFee);


                        if (viewModelColumnSortPayListActualFee != null) {
                            // read viewModel.columnSortPayListActualFee.get()
                            viewModelColumnSortPayListActualFeeGet = viewModelColumnSortPayListActualFee.get();
                        }


                        // ActualFee rotation runs under 0x1c0400000 (bits 30 and 22).
                        if ((dirtyFlags & 0x1c0400000L) != 0) {

                                if (viewModelColumnSortPayListActualFeeGet != null) {
                                    // read viewModel.columnSortPayListActualFee.get().getRotation()
                                    viewModelColumnSortPayListActualFeeGetRotation = viewModelColumnSortPayListActualFeeGet.getRotation();
                                }
                            updateRegistration(22, viewModelColumnSortPayListActualFeeGetRotation);


                            if (viewModelColumnSortPayListActualFeeGetRotation != null) {
                                // read viewModel.columnSortPayListActualFee.get().getRotation().get()
                                viewModelColumnSortPayListActualFeeGetRotationGet = viewModelColumnSortPayListActualFeeGetRotation.get();
                            }
                        }
                        // ActualFee selection runs under 0x1c0004000 (bits 30 and 14).
                        if ((dirtyFlags & 0x1c0004000L) != 0) {

                                if (viewModelColumnSortPayListActualFeeGet != null) {
                                    // read viewModel.columnSortPayListActualFee.get().getSelected()
                                    viewModelColumnSortPayListActualFeeGetSelected = viewModelColumnSortPayListActualFeeGet.getSelected();
                                }
                            updateRegistration(14, viewModelColumnSortPayListActualFeeGetSelected);


                            if (viewModelColumnSortPayListActualFeeGetSelected != null) {
                                // read viewModel.columnSortPayListActualFee.get().getSelected().get()
                                viewModelColumnSortPayListActualFeeGetSelectedGet = viewModelColumnSortPayListActualFeeGetSelected.get();
                            }
                            if((dirtyFlags & 0x1c0004000L) != 0) {
                                if(viewModelColumnSortPayListActualFeeGetSelectedGet) {
                                        dirtyFlags |= 0x1000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000L;
                                }
                            }
                            // read viewModel.columnSortPayListActualFee.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                            viewModelColumnSortPayListActualFeeGetSelectedDrawable = AppCompatResources.getDrawable(this.mboundView27.getContext(), viewModelColumnSortPayListActualFeeGetSelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                        }
                }
        }
        // Click commands are attached under the same bits they were read under, 31 and 32.
        // Header-to-command pairs: 1 Serial, 5 Code, 9 Name, 13 AuthCode, 17 TotalFee, 21 PayFee,
        // 25 ActualFee, 30 DiscFee, 34 PrePayFee, 38 PreActualFee.
        if ((dirtyFlags & 0x180000000L) != 0) {

            ViewAdapter.onClickCommand(this.mboundView1, viewModelSortPayListSerialOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelSortPayListAuthCodeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView17, viewModelSortPayListTotalFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView21, viewModelSortPayListPayFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView25, viewModelSortPayListActualFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView30, viewModelSortPayListDiscFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView34, viewModelSortPayListPrePayFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView38, viewModelSortPayListPreActualFeeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelSortPayListCodeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelSortPayListNameOnClickCommand, false);
        }
        // Applied only on a full invalidate, matching where the theme values were computed.
        // Converters.convertColorToDrawable wraps each divider color int in a ColorDrawable, which
        // is then set as that view's background.
        if ((dirtyFlags & 0x100000000L) != 0) {

            ViewBindingAdapter.setBackground(this.lyTitlePayment, themeModeLyTitlePaymentBackground);
            this.mboundView10.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(themeModeMboundView12Color));
            this.mboundView14.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(themeModeMboundView16Color));
            this.mboundView18.setTextColor(themeModeTextColor);
            this.mboundView2.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(themeModeMboundView20Color));
            this.mboundView22.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(themeModeMboundView24Color));
            this.mboundView26.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView29, Converters.convertColorToDrawable(themeModeMboundView29Color));
            this.mboundView31.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(themeModeMboundView33Color));
            this.mboundView35.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(themeModeMboundView37Color));
            this.mboundView39.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(themeModeMboundView4Color));
            this.mboundView6.setTextColor(themeModeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(themeModeMboundView8Color));
        }
        // Every rotation write is guarded by getBuildSdkInt() >= 11. It passes the int from
        // getRotation().get() to setRotation as degrees, widened to float. Example: a value of 180
        // turns mboundView11 upside down, and a null chain resets it to 0.
        if ((dirtyFlags & 0x1a1000000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView11.setRotation(viewModelColumnSortPayListNameGetRotationGet);
        }
        // Sets mboundView11 to the drawable chosen in the Name selection step. It runs only when
        // that step ran, because both use mask 0x1a0000010.
        if ((dirtyFlags & 0x1a0000010L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelColumnSortPayListNameGetSelectedDrawable);
        }
        if ((dirtyFlags & 0x180001200L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView15.setRotation(viewModelColumnSortPayListAuthCodeGetRotationGet);
        }
        // Sets mboundView15's drawable under the AuthCode selection mask 0x180001004.
        if ((dirtyFlags & 0x180001004L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, viewModelColumnSortPayListAuthCodeGetSelectedDrawable);
        }
        if ((dirtyFlags & 0x180048000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView19.setRotation(viewModelColumnSortPayListTotalFeeGetRotationGet);
        }
        // Sets mboundView19's drawable under the TotalFee selection mask 0x190040000.
        if ((dirtyFlags & 0x190040000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelColumnSortPayListTotalFeeGetSelectedDrawable);
        }
        if ((dirtyFlags & 0x188002000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView23.setRotation(viewModelColumnSortPayListPayFeeGetRotationGet);
        }
        if ((dirtyFlags & 0x188800000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView23, viewModelColumnSortPayListPayFeeGetSelectedDrawable);
        }
        if ((dirtyFlags & 0x1c0400000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView27.setRotation(viewModelColumnSortPayListActualFeeGetRotationGet);
        }
        if ((dirtyFlags & 0x1c0004000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, viewModelColumnSortPayListActualFeeGetSelectedDrawable);
        }
        // Applies VISIBLE or GONE to mboundView28 under the same mask that computed it, so a pass
        // started only by column changes leaves the row's visibility as it was.
        if ((dirtyFlags & 0x180000040L) != 0) {

            this.mboundView28.setVisibility(viewModelShowDiscRowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180100400L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView3.setRotation(viewModelColumnSortPayListSerialGetRotationGet);
        }
        if ((dirtyFlags & 0x180100080L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelColumnSortPayListSerialGetSelectedDrawable);
        }
        // Sets mboundView32's rotation under the DiscFee rotation mask 0x180000801, with the same
        // API-level guard as the other rotations.
        if ((dirtyFlags & 0x180000801L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView32.setRotation(viewModelColumnSortPayListDiscFeeGetRotationGet);
        }
        // Sets mboundView32's drawable under the DiscFee selection mask 0x180000808.
        if ((dirtyFlags & 0x180000808L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView32, viewModelColumnSortPayListDiscFeeGetSelectedDrawable);
        }
        // Sets mboundView36's rotation under 0x184200000. A PrePayFee selection change alone
        // (0x20) does not reach it.
        if ((dirtyFlags & 0x184200000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView36.setRotation(viewModelColumnSortPayListPrePayFeeGetRotationGet);
        }
        if ((dirtyFlags & 0x180200020L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView36, viewModelColumnSortPayListPrePayFeeGetSelectedDrawable);
        }
        // Sets mboundView40's rotation under the PreActualFee rotation mask 0x180010100.
        if ((dirtyFlags & 0x180010100L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView40.setRotation(viewModelColumnSortPayListPreActualFeeGetRotationGet);
        }
        if ((dirtyFlags & 0x180010002L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView40, viewModelColumnSortPayListPreActualFeeGetSelectedDrawable);
        }
        // Sets mboundView7's rotation under 0x182020000. A Code selection change alone (0x80000)
        // skips it.
        if ((dirtyFlags & 0x182020000L) != 0 && getBuildSdkInt() >= 11) {

            this.mboundView7.setRotation(viewModelColumnSortPayListCodeGetRotationGet);
        }
        // Sets mboundView7's drawable under the Code selection mask 0x182080000.
        if ((dirtyFlags & 0x182080000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelColumnSortPayListCodeGetSelectedDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags and mDirtyFlags_1 hold the pending bits. Both start at all ones, but the
     * constructor's invalidateAll replaces that before any pass runs. invalidateAll and
     * executeBindings set mDirtyFlags_1 to zero, and hasPendingBindings reports work while either
     * word is nonzero. All access goes through synchronized(this).
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.columnSortPayListDiscFee.get().getRotation()
        flag 1 (0x2L): viewModel.columnSortPayListPreActualFee.get().getSelected()
        flag 2 (0x4L): viewModel.columnSortPayListAuthCode.get().getSelected()
        flag 3 (0x8L): viewModel.columnSortPayListDiscFee.get().getSelected()
        flag 4 (0x10L): viewModel.columnSortPayListName.get().getSelected()
        flag 5 (0x20L): viewModel.columnSortPayListPrePayFee.get().getSelected()
        flag 6 (0x40L): viewModel.showDiscRow
        flag 7 (0x80L): viewModel.columnSortPayListSerial.get().getSelected()
        flag 8 (0x100L): viewModel.columnSortPayListPreActualFee.get().getRotation()
        flag 9 (0x200L): viewModel.columnSortPayListAuthCode.get().getRotation()
        flag 10 (0x400L): viewModel.columnSortPayListSerial.get().getRotation()
        flag 11 (0x800L): viewModel.columnSortPayListDiscFee.get()
        flag 12 (0x1000L): viewModel.columnSortPayListAuthCode.get()
        flag 13 (0x2000L): viewModel.columnSortPayListPayFee.get().getRotation()
        flag 14 (0x4000L): viewModel.columnSortPayListActualFee.get().getSelected()
        flag 15 (0x8000L): viewModel.columnSortPayListTotalFee.get().getRotation()
        flag 16 (0x10000L): viewModel.columnSortPayListPreActualFee.get()
        flag 17 (0x20000L): viewModel.columnSortPayListCode.get().getRotation()
        flag 18 (0x40000L): viewModel.columnSortPayListTotalFee.get()
        flag 19 (0x80000L): viewModel.columnSortPayListCode.get().getSelected()
        flag 20 (0x100000L): viewModel.columnSortPayListSerial.get()
        flag 21 (0x200000L): viewModel.columnSortPayListPrePayFee.get()
        flag 22 (0x400000L): viewModel.columnSortPayListActualFee.get().getRotation()
        flag 23 (0x800000L): viewModel.columnSortPayListPayFee.get().getSelected()
        flag 24 (0x1000000L): viewModel.columnSortPayListName.get().getRotation()
        flag 25 (0x2000000L): viewModel.columnSortPayListCode.get()
        flag 26 (0x4000000L): viewModel.columnSortPayListPrePayFee.get().getRotation()
        flag 27 (0x8000000L): viewModel.columnSortPayListPayFee.get()
        flag 28 (0x10000000L): viewModel.columnSortPayListTotalFee.get().getSelected()
        flag 29 (0x20000000L): viewModel.columnSortPayListName.get()
        flag 30 (0x40000000L): viewModel.columnSortPayListActualFee.get()
        flag 31 (0x80000000L): viewModel
        flag 32 (0x100000000L): null
    flag mapping end*/
}
