/*
 * Binds an EscaleView's observable scale state to a layout with two alternating panels, key tips
 * and themed buttons. setView and invalidateAll set bits in a dirty-flag word and request a
 * rebind, and changes to any of the fourteen registered observables reach onFieldChange, which
 * sets one bit per observable. executeBindings later copies and clears the flags under the
 * instance lock and reads only the observables whose bits are set. From them it derives labels,
 * visibilities, colours and indicator drawables, and writes them to the views in the same pass.
 * Theme colours and the root background are applied only when bit 0x8000 is set, and invalidateAll
 * is what sets that bit.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.widget.EscaleView;

/**
 * Views exposed by the superclass (the six buttons and the two id-mapped layouts) are passed to
 * the superclass constructor. Every other bound view is kept here in a private field named after
 * its binding-array index.
 */
public class ViewEscaleBindingImpl extends ViewEscaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two layout ids to binding-array slots 36 and 37. mapBindings fills those slots,
        // and the constructor casts them to the LinearLayout and ConstraintLayout it passes to the
        // superclass. sIncludes is null, so the layout has no included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyWei, 36);
        sViewsWithIds.put(R.id.lyBtnAll, 37);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shown only while addMode is true. mboundView21 always gets the opposite visibility from the
     * same read.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Visible only while overWeightTag is true. It shares one visibility value with mboundView28.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Its background is the overweight circle: red while overWeightTag is true, grey otherwise.
     * mboundView29 follows the same rule.
     */
    @NonNull
    private final View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shown while addMode is false, and also when no view or no addMode observable is available.
     */
    @NonNull
    private final RelativeLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Stabilize circle, green when stabilizeTag is true and grey otherwise, matching mboundView6.
     */
    @NonNull
    private final View mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Zero circle, green when stabilizeZeroTag is true and grey otherwise, matching mboundView8.
     */
    @NonNull
    private final View mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final LinearLayout mboundView28;
    @NonNull
    private final View mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Bound to the same click command and the same visibility as btnAiReadSet.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView34;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Bits 0 to 13 mark observable fields, with bit n for local field id n. 0x4000 marks a new
     * view and 0x8000 marks a full invalidation. Starting at -1 makes hasPendingBindings report
     * true until the constructor's invalidateAll replaces the value with 0x8000.
     */
    private long mDirtyFlags = -1;
    /**
     * Second dirty word. invalidateAll and executeBindings reset it to zero; executeBindings ORs
     * extra bits only into its local copy while it tracks indicator and theme branches during one
     * pass.
     */
    private long mDirtyFlags_1 = -1;

    /**
     * mapBindings walks the inflated root and fills a 38-slot array, one slot per bound view index
     * from 0 to 37, then this constructor delegates to the private one.
     */
    public ViewEscaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    /**
     * 14 is the number of observables this binding can register, matching local field ids 0 to 13
     * in updateRegistration and onFieldChange. Slots 13 to 16, 31, 32, 36 and 37 become the
     * superclass's views. Each cast throws ClassCastException if the layout's view type at that
     * slot differs.
     */
    private ViewEscaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 14
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[36]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag slot
        // is free again once the views are captured.
        this.btnAdd.setTag(null);
        this.btnAiReadSet.setTag(null);
        this.btnReset.setTag(null);
        this.btnReset2.setTag(null);
        this.btnTare.setTag(null);
        this.btnTare2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.RelativeLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (androidx.appcompat.widget.AppCompatTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then schedules the first
        // full bind, which runs only when pending bindings are executed, not inside the
        // constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing discards pending field bits. That is harmless because
            // 0x8000 is part of every mask executeBindings tests, so every section is recomputed,
            // including the theme colours, which depend only on this bit.
            mDirtyFlags = 0x8000L;
            mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while either word has any bit set, including the initial -1 state that exists before
     * the constructor's invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
     * Only BR.view is accepted. Any other id leaves all state unchanged and returns false, which
     * tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.EscaleView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view, marks bit 0x4000 under the lock, and then requests a rebind rather than
     * binding immediately. Every data mask in executeBindings contains 0x4000, so a new view
     * re-reads and re-registers all fourteen observables and rebinds the click commands. Theme
     * colours are not reapplied, because they depend only on 0x8000.
     */
    @Override
    public void setView(@Nullable com.zaldarel.szpos.widget.EscaleView view) {
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Observers of this binding's view property are told first; requestRebind then only
        // schedules executeBindings.
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the id that executeBindings
     * passed to updateRegistration, so case n casts object to the type registered under id n.
     * Returning true makes the superclass request a rebind; any id outside 0 to 13 returns false
     * and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewNetWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewAddMode((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeViewPluName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeViewKeyTareStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeViewAmountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeViewStabilizeTag((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeViewOverWeightTag((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeViewKeyAddStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 8: {
                return onChangeViewKeyResetStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 9: {
                return onChangeViewAiReadEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeViewTareWeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 11: {
                return onChangeViewUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 12: {
                return onChangeViewPriceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 13: {
                return onChangeViewStabilizeZeroTag((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only BR._all, the id reported when the field's value is replaced, counts as a change. It
     * sets 0x1, so the next pass recomputes netWeight and both net-weight labels under mask
     * 0xc801.
     */
    private boolean onChangeViewNetWeight(androidx.databinding.ObservableField<java.lang.String> ViewNetWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls inside mask 0xc002, which recomputes and rewrites both panel visibilities.
     */
    private boolean onChangeViewAddMode(androidx.databinding.ObservableBoolean ViewAddMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls inside mask 0xc004, which refreshes only the text of mboundView20.
     */
    private boolean onChangeViewPluName(androidx.databinding.ObservableField<java.lang.String> ViewPluName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls inside mask 0xc008, which refreshes the text and visibility of tips 19 and 35
     * together.
     */
    private boolean onChangeViewKeyTareStr(androidx.databinding.ObservableField<java.lang.String> ViewKeyTareStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 falls inside mask 0xc010, which rebuilds the HTML amount text in mboundView5.
     */
    private boolean onChangeViewAmountStr(androidx.databinding.ObservableField<java.lang.String> ViewAmountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 falls inside mask 0xc020, which reselects the stabilize circles of mboundView6 and
     * mboundView24.
     */
    private boolean onChangeViewStabilizeTag(androidx.databinding.ObservableBoolean ViewStabilizeTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls inside mask 0xc040, which updates both overweight rows and both overweight
     * circles.
     */
    private boolean onChangeViewOverWeightTag(androidx.databinding.ObservableBoolean ViewOverWeightTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 falls inside mask 0xc080, which updates the text and visibility of tip 17.
     */
    private boolean onChangeViewKeyAddStr(androidx.databinding.ObservableField<java.lang.String> ViewKeyAddStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 falls inside mask 0xc100, which updates tips 18 and 34 from one read.
     */
    private boolean onChangeViewKeyResetStr(androidx.databinding.ObservableField<java.lang.String> ViewKeyResetStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 falls inside mask 0xc200, which changes the visibility of btnAiReadSet and
     * mboundView33.
     */
    private boolean onChangeViewAiReadEnable(androidx.databinding.ObservableBoolean ViewAiReadEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 falls inside masks 0xcc00 and 0xcc01, so unit is read again and both tare labels
     * are rebuilt. The net labels are not rewritten.
     */
    private boolean onChangeViewTareWeight(androidx.databinding.ObservableField<java.lang.String> ViewTareWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 lies inside both 0xc801 and 0xcc00, so a unit change rebuilds the net labels and
     * the tare labels.
     */
    private boolean onChangeViewUnit(androidx.databinding.ObservableField<java.lang.String> ViewUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 falls inside mask 0xd000, which rebuilds the price label in mboundView4.
     */
    private boolean onChangeViewPriceStr(androidx.databinding.ObservableField<java.lang.String> ViewPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 falls inside mask 0xe000, which reselects the zero circles of mboundView8 and
     * mboundView26.
     */
    private boolean onChangeViewStabilizeZeroTag(androidx.databinding.ObservableBoolean ViewStabilizeZeroTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each section below reads an observable only when its mask overlaps the snapshot, and
     * re-registers it under the same local id. The write-out block at the end uses the same masks,
     * so views whose inputs did not change are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Copying and clearing under one lock means a change that arrives during this pass sets
        // fresh bits in the fields and requests another pass instead of being erased. Every later
        // test and OR uses only these local copies.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so every section uses the same view. When it is null, each
        // section passes null to updateRegistration, which drops any listener held under that id,
        // and falls back to null text or false.
        EscaleView view = mView;
        boolean viewOverWeightTagGet;
        boolean viewStabilizeTagGet;
        String priceLabel;
        String pluName;
        Spanned amountHtml;
        String netWeightLabel23;
        String tareWeightLabel22;
        boolean viewStabilizeZeroTagGet;
        String tareWeightLabel2;
        String netWeightLabel3;
        int viewAddPanelVisible;
        int viewNormalPanelVisible;
        int viewKeyAddVisible;
        BindingCommand addPluClickCommand;
        BindingCommand aiReadSetClickCommand;
        BindingCommand restartClickCommand;
        BindingCommand resetClickCommand;
        BindingCommand tareClickCommand;
        int viewAiReadVisible;
        int viewOverWeightVisible;
        String keyAddStr;
        String keyResetStr = null;
        String keyTareStr = null;
        int viewKeyResetVisible;
        int viewKeyTareVisible;

        // 0xffff covers bits 0 to 15: the fourteen field bits, the new-view bit and the
        // full-invalidation bit. Every write at the end is gated by a mask inside these bits, so
        // the defaults set in the else branch are never written to a view.
        if ((dirtyFlags & 0xffffL) != 0) {
            String netWeight;
            // Example: only netWeight changed, so the snapshot is 0x1. Since 0x1 & 0xc801 is
            // non-zero, the field is read and re-registered, and its value goes through
            // Calculate.create, bd(3) and Formatter.bdNoZero. A missing view or field sends null
            // into Calculate.create.
            if ((dirtyFlags & 0xc801L) != 0) {
                ObservableField<String> viewNetWeight = null;
                if (view != null) {
                    // read ViewModel.NetWeight
                    viewNetWeight = view.netWeight;
                }
                // Registering under id 0 routes later changes of this field to onFieldChange case
                // 0 and bit 0x1.
                updateRegistration(0, viewNetWeight);
                // read bdNoZero(Calculate.create(ViewModel.NetWeight.get()).bd(3))
                Calculate netWeightValue = Calculate.create(viewNetWeight != null ? viewNetWeight.get() : null);
                // The null check allows Calculate.create to return null, in which case bdNoZero
                // receives null.
                netWeight = Formatter.bdNoZero(netWeightValue != null ? netWeightValue.bd(3) : null);
            } else {
                netWeight = null;
            }

            // Example: addMode true gives the add panel VISIBLE and the normal panel GONE. false,
            // or a missing view or observable, gives the reverse, so exactly one of the two panels
            // is shown after this section runs.
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableBoolean viewAddMode = null;
                if (view != null) {
                    // read ViewModel.AddMode
                    viewAddMode = view.addMode;
                }
                updateRegistration(1, viewAddMode);
                boolean viewAddModeGet = false;
                if (viewAddMode != null) {
                    // read ViewModel.AddMode.get()
                    viewAddModeGet = viewAddMode.get();
                }
                // The inner test repeats the outer one, so it always holds here. The ORed bits
                // record the chosen branch in the local snapshot only and never reach mDirtyFlags.
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewAddModeGet) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // read ViewModel.AddMode.get() ? View.VISIBLE : View.GONE
                viewAddPanelVisible = viewAddModeGet ? View.VISIBLE : View.GONE;
                // read ViewModel.AddMode.get() ? View.GONE : View.VISIBLE
                viewNormalPanelVisible = viewAddModeGet ? View.GONE : View.VISIBLE;
            } else {
                // 0 equals View.VISIBLE, but these defaults are never applied, because the
                // visibility writes use the same mask 0xc002.
                viewNormalPanelVisible = 0;
                viewAddPanelVisible = 0;
            }

            // pluName is shown without formatting. A missing view or field gives null text in
            // mboundView20.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> viewPluName = null;
                if (view != null) {
                    // read ViewModel.PluName
                    viewPluName = view.pluName;
                }
                updateRegistration(2, viewPluName);
                pluName = viewPluName != null ? viewPluName.get() : null;
            } else {
                pluName = null;
            }

            // keyTareStr is initialised to null at its declaration, so it still has a value when
            // this section is skipped. Its text and visibility drive both tips 19 and 35.
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> viewKeyTareStr = null;
                if (view != null) {
                    // read ViewModel.KeyTareStr
                    viewKeyTareStr = view.keyTareStr;
                }
                updateRegistration(3, viewKeyTareStr);
                // read TextUtils.isEmpty(ViewModel.KeyTareStr.get())
                keyTareStr = viewKeyTareStr != null ? viewKeyTareStr.get() : null;
                // TextUtils.isEmpty treats null and a zero-length string alike, so a missing or
                // empty key string hides both tare tips with GONE.
                boolean keyTareStrEmpty = TextUtils.isEmpty(keyTareStr);
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (keyTareStrEmpty) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                viewKeyTareVisible = keyTareStrEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewKeyTareVisible = 0;
            }

            // Commands are read straight from the view's fields and are never registered.
            // Replacing a command on the same view is therefore picked up only after setView or
            // invalidateAll sets 0x4000 or 0x8000. A null view leaves all five commands null.
            if ((dirtyFlags & 0xc000L) != 0 && view != null) {
                addPluClickCommand = view.addPluClickCommand;
                restartClickCommand = view.restartClickCommand;
                tareClickCommand = view.tareClickCommand;
                resetClickCommand = view.resetClickCommand;
                aiReadSetClickCommand = view.aiReadSetClickCommand;
            } else {
                resetClickCommand = null;
                aiReadSetClickCommand = null;
                tareClickCommand = null;
                restartClickCommand = null;
                addPluClickCommand = null;
            }

            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> viewAmountStr = null;
                if (view != null) {
                    // read ViewModel.AmountStr
                    viewAmountStr = view.amountStr;
                }
                updateRegistration(4, viewAmountStr);
                String amountStr = viewAmountStr != null ? viewAmountStr.get() : null;
                // The amount is inserted into the label_escale_amount resource, and the result is
                // parsed by Html.fromHtml, so markup in that resource is rendered as styled text.
                amountHtml = Html.fromHtml(mboundView5.getResources().getString(R.string.label_escale_amount, amountStr));
            } else {
                amountHtml = null;
            }

            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableBoolean viewStabilizeTag = null;
                if (view != null) {
                    // read ViewModel.StabilizeTag
                    viewStabilizeTag = view.stabilizeTag;
                }
                updateRegistration(5, viewStabilizeTag);
                // A missing view or observable counts as not stable. false ORs 0x10000000 and
                // second-word 0x4, which later load the grey circles for mboundView6 and
                // mboundView24; true ORs 0x20000000 and second-word 0x8.
                viewStabilizeTagGet = viewStabilizeTag != null && viewStabilizeTag.get();
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewStabilizeTagGet) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags_1 |= 0x8L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
            } else {
                viewStabilizeTagGet = false;
            }

            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableBoolean viewOverWeightTag = null;
                if (view != null) {
                    // read ViewModel.OverWeightTag
                    viewOverWeightTag = view.overWeightTag;
                }
                updateRegistration(6, viewOverWeightTag);
                // false ORs 0x1000000 and 0x100000000, which later load the grey circles for
                // mboundView29 and mboundView11. When the tag is true, the red circle is loaded
                // further down.
                viewOverWeightTagGet = viewOverWeightTag != null && viewOverWeightTag.get();
                if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewOverWeightTagGet) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // read ViewModel.OverWeightTag.get() ? View.VISIBLE : View.GONE
                viewOverWeightVisible = viewOverWeightTagGet ? View.VISIBLE : View.GONE;
            } else {
                // viewOverWeightTagGet needs a value on this path too, because the overweight
                // drawable block reads it, although that block only uses it when 0xc040 overlaps
                // the snapshot.
                viewOverWeightVisible = 0;
                viewOverWeightTagGet = false;
            }

            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<String> viewKeyAddStr = null;
                if (view != null) {
                    // read ViewModel.KeyAddStr
                    viewKeyAddStr = view.keyAddStr;
                }
                updateRegistration(7, viewKeyAddStr);
                // keyAddStr is kept because its text goes to key tip 17. Tips 18 and 34 take their
                // text and visibility from keyResetStr, and tips 19 and 35 from keyTareStr.
                keyAddStr = viewKeyAddStr != null ? viewKeyAddStr.get() : null;
                // An empty or null key string hides tip 17. The 0x20000 and 0x10000 bits record
                // the outcome in the local snapshot only.
                boolean keyAddStrEmpty = TextUtils.isEmpty(keyAddStr);
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (keyAddStrEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                viewKeyAddVisible = keyAddStrEmpty ? View.GONE : View.VISIBLE;
            } else {
                // keyAddStr has no initialiser at its declaration, unlike keyResetStr and
                // keyTareStr, so it must be given null on this path.
                keyAddStr = null;
                viewKeyAddVisible = 0;
            }

            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewKeyResetStr = null;
                if (view != null) {
                    // read ViewModel.KeyResetStr
                    viewKeyResetStr = view.keyResetStr;
                }
                updateRegistration(8, viewKeyResetStr);
                keyResetStr = viewKeyResetStr != null ? viewKeyResetStr.get() : null;
                // One reset string drives tips 18 and 34. An empty or null string hides both.
                boolean keyResetStrEmpty = TextUtils.isEmpty(keyResetStr);
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (keyResetStrEmpty) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                viewKeyResetVisible = keyResetStrEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewKeyResetVisible = 0;
            }

            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean viewAiReadEnable = null;
                if (view != null) {
                    // read ViewModel.AiReadEnable
                    viewAiReadEnable = view.aiReadEnable;
                }
                updateRegistration(9, viewAiReadEnable);
                // A missing view or observable counts as disabled and hides both btnAiReadSet and
                // mboundView33.
                boolean viewAiReadEnableGet = viewAiReadEnable != null && viewAiReadEnable.get();
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewAiReadEnableGet) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                viewAiReadVisible = viewAiReadEnableGet ? View.VISIBLE : View.GONE;
            } else {
                viewAiReadVisible = 0;
            }

            String tareWeight;
            // 0xcc00 includes the unit bit 0x800, so a unit change recomputes tareWeight even when
            // the tare field itself is unchanged. Tare values take the same Calculate.create,
            // bd(3) and bdNoZero path as net weight.
            if ((dirtyFlags & 0xcc00L) != 0) {
                ObservableField<String> viewTareWeight = null;
                if (view != null) {
                    // read ViewModel.TareWeight
                    viewTareWeight = view.tareWeight;
                }
                updateRegistration(10, viewTareWeight);
                Calculate tareWeightValue = Calculate.create(viewTareWeight != null ? viewTareWeight.get() : null);
                tareWeight = Formatter.bdNoZero(tareWeightValue != null ? tareWeightValue.bd(3) : null);
            } else {
                tareWeight = null;
            }

            // 0xcc01 is the union of the net mask 0xc801 and the tare mask 0xcc00, so unit is read
            // whenever either label may need it. Example: only tare changed (0x400). Unit is read
            // and the tare labels are built because 0x400 & 0xcc00 is non-zero. The net labels
            // stay null but are not written, because 0x400 & 0xc801 is zero.
            if ((dirtyFlags & 0xcc01L) != 0) {
                ObservableField<String> viewUnit = null;
                if (view != null) {
                    // read ViewModel.Unit
                    viewUnit = view.unit;
                }
                updateRegistration(11, viewUnit);
                String unit = viewUnit != null ? viewUnit.get() : null;
                if ((dirtyFlags & 0xc801L) != 0) {
                    // The same label_escale_net_weight text, formatted with weight and then unit,
                    // goes to views 23 and 3, one in each panel.
                    netWeightLabel23 = mboundView23.getResources().getString(R.string.label_escale_net_weight, netWeight, unit);
                    netWeightLabel3 = mboundView3.getResources().getString(R.string.label_escale_net_weight, netWeight, unit);
                } else {
                    netWeightLabel23 = null;
                    netWeightLabel3 = null;
                }
                if ((dirtyFlags & 0xcc00L) != 0) {
                    // Tare labels use label_escale_tare_weight with the same argument order,
                    // weight then unit, for views 22 and 2.
                    tareWeightLabel22 = mboundView22.getResources().getString(R.string.label_escale_tare_weight, tareWeight, unit);
                    tareWeightLabel2 = mboundView2.getResources().getString(R.string.label_escale_tare_weight, tareWeight, unit);
                } else {
                    tareWeightLabel2 = null;
                    tareWeightLabel22 = null;
                }
            } else {
                tareWeightLabel2 = null;
                netWeightLabel23 = null;
                netWeightLabel3 = null;
                tareWeightLabel22 = null;
            }

            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> viewPriceStr = null;
                if (view != null) {
                    // read ViewModel.PriceStr
                    viewPriceStr = view.priceStr;
                }
                updateRegistration(12, viewPriceStr);
                String priceStr = viewPriceStr != null ? viewPriceStr.get() : null;
                // The price label uses the raw priceStr from the field. No Calculate formatting is
                // applied, unlike the weights.
                priceLabel = mboundView4.getResources().getString(R.string.label_escale_price, priceStr);
            } else {
                priceLabel = null;
            }

            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewStabilizeZeroTag = null;
                if (view != null) {
                    // read ViewModel.StabilizeZeroTag
                    viewStabilizeZeroTag = view.stabilizeZeroTag;
                }
                updateRegistration(13, viewStabilizeZeroTag);
                // A missing view or observable counts as not at zero. false ORs 0x400000000 and
                // 0x100000000000, which pick the grey circles for mboundView26 and mboundView8.
                viewStabilizeZeroTagGet = viewStabilizeZeroTag != null && viewStabilizeZeroTag.get();
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (viewStabilizeZeroTagGet) {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                viewStabilizeZeroTagGet = false;
            }
        } else {
            resetClickCommand = null;
            viewAiReadVisible = 0;
            viewAddPanelVisible = 0;
            keyAddStr = null;
            viewOverWeightVisible = 0;
            aiReadSetClickCommand = null;
            viewKeyTareVisible = 0;
            addPluClickCommand = null;
            viewNormalPanelVisible = 0;
            tareClickCommand = null;
            viewKeyAddVisible = 0;
            restartClickCommand = null;
            viewKeyResetVisible = 0;
            amountHtml = null;
            viewOverWeightTagGet = false;
            viewStabilizeTagGet = false;
            priceLabel = null;
            viewStabilizeZeroTagGet = false;
            netWeightLabel3 = null;
            netWeightLabel23 = null;
            tareWeightLabel22 = null;
            tareWeightLabel2 = null;
            pluName = null;
        }

        int btnResetColor;
        int btnTare2Color;
        int mboundView17Color;
        int mboundView19Color;
        Drawable tipBackground;
        int btnAiReadSetColor;
        int btnTareColor;
        int btnAddColor;
        int mboundView35Color;
        int mboundView18Color;
        int bgKeyTipTxtColor;
        int btnReset2Color;
        int mboundView33Color;
        int mboundView34Color;
        // Theme values are resolved only on a full invalidation. ThemeMode.darkMode() chooses
        // black_111820 or white for button and key-tip text, and the dark or light drawable for
        // the root background. bgKeyTipTxtColor comes directly from ThemeMode and is used for
        // every other label.
        if ((dirtyFlags & 0x8000L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            bgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
            if ((dirtyFlags & 0x8000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x80000L | 0x800000L | 0x8000000L | 0x80000000L | 0x20000000000L
                            | 0x8000000000000L | 0x200000000000000L | 0x800000000000000L | 0x8000000000000000L;
                    dirtyFlags_1 |= 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x400000L | 0x4000000L | 0x40000000L | 0x10000000000L
                            | 0x4000000000000L | 0x100000000000000L | 0x400000000000000L | 0x4000000000000000L;
                    dirtyFlags_1 |= 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= darkMode ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                dirtyFlags |= darkMode ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= darkMode ? 0x2000000000000L : 0x1000000000000L;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                dirtyFlags_1 |= darkMode ? 0x2L : 0x1L;
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags_1 |= darkMode ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                dirtyFlags_1 |= darkMode ? 0x80L : 0x40L;
            }
            // read darkMode ? @color/black_111820 : @color/white
            btnAiReadSetColor = getColorFromResource(btnAiReadSet, darkMode ? R.color.black_111820 : R.color.white);
            // getColorFromResource resolves each colour through the given view. Every button and
            // the key tips 17 to 19 and 33 to 35 use the same pair of resources.
            btnTare2Color = getColorFromResource(btnTare2, darkMode ? R.color.black_111820 : R.color.white);
            mboundView33Color = getColorFromResource(mboundView33, darkMode ? R.color.black_111820 : R.color.white);
            mboundView35Color = getColorFromResource(mboundView35, darkMode ? R.color.black_111820 : R.color.white);
            mboundView18Color = getColorFromResource(mboundView18, darkMode ? R.color.black_111820 : R.color.white);
            btnReset2Color = getColorFromResource(btnReset2, darkMode ? R.color.black_111820 : R.color.white);
            mboundView34Color = getColorFromResource(mboundView34, darkMode ? R.color.black_111820 : R.color.white);
            btnAddColor = getColorFromResource(btnAdd, darkMode ? R.color.black_111820 : R.color.white);
            btnTareColor = getColorFromResource(btnTare, darkMode ? R.color.black_111820 : R.color.white);
            mboundView17Color = getColorFromResource(mboundView17, darkMode ? R.color.black_111820 : R.color.white);
            // read darkMode ? @drawable/bg_white_dark_1d2a_4_5 : @drawable/bg_white_4_5
            tipBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                    darkMode ? R.drawable.bg_white_dark_1d2a_4_5 : R.drawable.bg_white_4_5);
            mboundView19Color = getColorFromResource(mboundView19, darkMode ? R.color.black_111820 : R.color.white);
            btnResetColor = getColorFromResource(btnReset, darkMode ? R.color.black_111820 : R.color.white);
        } else {
            // These zero colours and the null background are placeholders. They reach views only
            // inside the 0x8000 write block, which this branch excludes.
            btnResetColor = 0;
            mboundView19Color = 0;
            mboundView17Color = 0;
            mboundView18Color = 0;
            tipBackground = null;
            btnReset2Color = 0;
            btnTare2Color = 0;
            mboundView33Color = 0;
            btnAddColor = 0;
            bgKeyTipTxtColor = 0;
            mboundView34Color = 0;
            mboundView35Color = 0;
            btnTareColor = 0;
            btnAiReadSetColor = 0;
        }

        Drawable stabilizeCircle24;
        Drawable zeroCircle8;
        Drawable overWeightCircle29;
        Drawable overWeightCircle11;
        Drawable stabilizeCircle6;
        Drawable zeroCircle26;
        // 0x100511000000 is the union of the off bits set above: zero (0x100000000000,
        // 0x400000000), overweight (0x100000000, 0x1000000) and stabilize (0x10000000), together
        // with second-word 0x4 for stabilize. Grey circles are built only when at least one
        // indicator is off; otherwise all six drawables start as null.
        if ((dirtyFlags & 0x100511000000L) == 0 && (dirtyFlags_1 & 0x4L) == 0) {
            zeroCircle26 = null;
            overWeightCircle11 = null;
            stabilizeCircle6 = null;
            stabilizeCircle24 = null;
            overWeightCircle29 = null;
            zeroCircle8 = null;
        } else {
            // darkMode is read again here, separately from the theme block. The grey shade
            // therefore follows the current theme on every pass that reaches this branch, not only
            // on full invalidation: circle_grey_666 in dark mode and circle_grey_ddd otherwise.
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x8000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x80000L | 0x800000L | 0x8000000L | 0x80000000L | 0x20000000000L
                            | 0x8000000000000L | 0x200000000000000L | 0x800000000000000L | 0x8000000000000000L;
                    dirtyFlags_1 |= 0x200L | 0x800L | 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x400000L | 0x4000000L | 0x40000000L | 0x10000000000L
                            | 0x4000000000000L | 0x100000000000000L | 0x400000000000000L | 0x4000000000000000L;
                    dirtyFlags_1 |= 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                dirtyFlags |= darkMode ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                dirtyFlags |= darkMode ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= darkMode ? 0x2000000000000L : 0x1000000000000L;
            }
            // The off bits are pairs taken from one indicator's false branch. overWeightOffFlag,
            // stabilizeOffFlag and zeroOffFlag select the grey circles for mboundView11, 6 and 26,
            // while 0x1000000, second-word 0x4 and 0x100000000000 select them for 29, 24 and 8.
            // Both panels therefore turn grey together.
            long overWeightOffFlag = dirtyFlags & 0x100000000L;
            if (overWeightOffFlag != 0) {
                dirtyFlags_1 |= darkMode ? 0x2L : 0x1L;
            }
            long stabilizeOffFlag = dirtyFlags & 0x10000000L;
            if (stabilizeOffFlag != 0) {
                dirtyFlags_1 |= darkMode ? 0x20L : 0x10L;
            }
            long zeroOffFlag = dirtyFlags & 0x400000000L;
            if (zeroOffFlag != 0) {
                dirtyFlags_1 |= darkMode ? 0x80L : 0x40L;
            }
            // grey circles used when the state indicator is off
            if ((dirtyFlags & 0x100000000000L) != 0) {
                zeroCircle8 = AppCompatResources.getDrawable(mboundView8.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                zeroCircle8 = null;
            }
            if ((dirtyFlags_1 & 0x4L) != 0) {
                stabilizeCircle24 = AppCompatResources.getDrawable(mboundView24.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                stabilizeCircle24 = null;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                overWeightCircle29 = AppCompatResources.getDrawable(mboundView29.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                overWeightCircle29 = null;
            }
            if (overWeightOffFlag != 0) {
                overWeightCircle11 = AppCompatResources.getDrawable(mboundView11.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                overWeightCircle11 = null;
            }
            if (stabilizeOffFlag != 0) {
                stabilizeCircle6 = AppCompatResources.getDrawable(mboundView6.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                stabilizeCircle6 = null;
            }
            if (zeroOffFlag != 0) {
                zeroCircle26 = AppCompatResources.getDrawable(mboundView26.getContext(),
                        darkMode ? R.drawable.circle_grey_666 : R.drawable.circle_grey_ddd);
            } else {
                zeroCircle26 = null;
            }
        }

        // When the tag is true, a red circle replaces the null left by the grey block. When it is
        // false, the grey circles loaded above remain. If 0xc040 is absent both are nulled, and
        // they are then not written, because the final writes test the same overWeightDirty value.
        long overWeightDirty = dirtyFlags & 0xc040L;
        if (overWeightDirty != 0) {
            if (viewOverWeightTagGet) {
                overWeightCircle29 = AppCompatResources.getDrawable(mboundView29.getContext(), R.drawable.circle_red_ff4);
            }
            if (viewOverWeightTagGet) {
                overWeightCircle11 = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.circle_red_ff4);
            }
        } else {
            overWeightCircle29 = null;
            overWeightCircle11 = null;
        }
        // Example: stabilizeTag false sets 0x10000000 and second-word 0x4, so both grey circles
        // were loaded above and both are kept.
        long stabilizeDirty = dirtyFlags & 0xc020L;
        Drawable stabilizeBackground24;
        if (stabilizeDirty != 0) {
            if (viewStabilizeTagGet) {
                stabilizeCircle6 = AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.circle_green_32d);
            }
            // mboundView24 takes either a fresh green circle or the grey one chosen above. Like
            // mboundView6, it ends up green when stable and grey otherwise.
            stabilizeBackground24 = viewStabilizeTagGet
                    ? AppCompatResources.getDrawable(mboundView24.getContext(), R.drawable.circle_green_32d)
                    : stabilizeCircle24;
        } else {
            stabilizeCircle6 = null;
            stabilizeBackground24 = null;
        }
        // 0xe000 contains the stabilizeZeroTag bit 0x2000 as well as 0xc000. The zero circles
        // follow the same green-or-grey choice: mboundView26 is replaced in place and mboundView8
        // is chosen by a ternary.
        long zeroDirty = dirtyFlags & 0xe000L;
        Drawable zeroBackground8;
        if (zeroDirty != 0) {
            if (viewStabilizeZeroTagGet) {
                zeroCircle26 = AppCompatResources.getDrawable(mboundView26.getContext(), R.drawable.circle_green_32d);
            }
            zeroBackground8 = viewStabilizeZeroTagGet
                    ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.circle_green_32d)
                    : zeroCircle8;
        } else {
            zeroCircle26 = null;
            zeroBackground8 = null;
        }

        // Runs only on a full invalidation. The six buttons and tips 17 to 19 and 33 to 35 get the
        // themed text colour, every other label gets bgKeyTipTxtColor, and the root gets the
        // themed background.
        if ((dirtyFlags & 0x8000L) != 0) {
            btnAdd.setTextColor(btnAddColor);
            btnAiReadSet.setTextColor(btnAiReadSetColor);
            btnReset.setTextColor(btnResetColor);
            btnReset2.setTextColor(btnReset2Color);
            btnTare.setTextColor(btnTareColor);
            btnTare2.setTextColor(btnTare2Color);
            ViewBindingAdapter.setBackground(mboundView0, tipBackground);
            mboundView12.setTextColor(bgKeyTipTxtColor);
            mboundView17.setTextColor(mboundView17Color);
            mboundView18.setTextColor(mboundView18Color);
            mboundView19.setTextColor(mboundView19Color);
            mboundView2.setTextColor(bgKeyTipTxtColor);
            mboundView20.setTextColor(bgKeyTipTxtColor);
            mboundView22.setTextColor(bgKeyTipTxtColor);
            mboundView23.setTextColor(bgKeyTipTxtColor);
            mboundView25.setTextColor(bgKeyTipTxtColor);
            mboundView27.setTextColor(bgKeyTipTxtColor);
            mboundView3.setTextColor(bgKeyTipTxtColor);
            mboundView30.setTextColor(bgKeyTipTxtColor);
            mboundView33.setTextColor(mboundView33Color);
            mboundView34.setTextColor(mboundView34Color);
            mboundView35.setTextColor(mboundView35Color);
            mboundView4.setTextColor(bgKeyTipTxtColor);
            mboundView5.setTextColor(bgKeyTipTxtColor);
            mboundView7.setTextColor(bgKeyTipTxtColor);
            mboundView9.setTextColor(bgKeyTipTxtColor);
        }
        // Click bindings are refreshed only for a new view or a full invalidation, because the
        // commands are plain fields. Null commands from a missing view are passed to ViewAdapter
        // as they are.
        if ((dirtyFlags & 0xc000L) != 0) {
            ViewAdapter.onClickCommand(btnAdd, addPluClickCommand, false);
            ViewAdapter.onClickCommand(btnAiReadSet, aiReadSetClickCommand, false);
            // Each reset button is bound to restartClickCommand through onLongClickCommand and to
            // resetClickCommand through onClickCommand.
            ViewAdapter.onLongClickCommand(btnReset, restartClickCommand);
            ViewAdapter.onClickCommand(btnReset, resetClickCommand, false);
            ViewAdapter.onLongClickCommand(btnReset2, restartClickCommand);
            ViewAdapter.onClickCommand(btnReset2, resetClickCommand, false);
            ViewAdapter.onClickCommand(btnTare, tareClickCommand, false);
            ViewAdapter.onClickCommand(btnTare2, tareClickCommand, false);
            ViewAdapter.onClickCommand(mboundView33, aiReadSetClickCommand, false);
        }
        // Both AI-read views share one visibility value, so they appear and disappear together.
        if ((dirtyFlags & 0xc200L) != 0) {
            btnAiReadSet.setVisibility(viewAiReadVisible);
            mboundView33.setVisibility(viewAiReadVisible);
        }
        // Both panels get opposite values from the same addMode read.
        if ((dirtyFlags & 0xc002L) != 0) {
            mboundView1.setVisibility(viewAddPanelVisible);
            mboundView21.setVisibility(viewNormalPanelVisible);
        }
        // overWeightDirty being non-zero means the overweight section ran with the same mask, so
        // viewOverWeightVisible and both circles here are freshly derived.
        if (overWeightDirty != 0) {
            mboundView10.setVisibility(viewOverWeightVisible);
            ViewBindingAdapter.setBackground(mboundView11, overWeightCircle11);
            mboundView28.setVisibility(viewOverWeightVisible);
            ViewBindingAdapter.setBackground(mboundView29, overWeightCircle29);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(mboundView17, keyAddStr);
            mboundView17.setVisibility(viewKeyAddVisible);
        }
        // Text and visibility come from one read, so tips 18 and 34 always match.
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(mboundView18, keyResetStr);
            TextViewBindingAdapter.setText(mboundView34, keyResetStr);
            mboundView18.setVisibility(viewKeyResetVisible);
            mboundView34.setVisibility(viewKeyResetVisible);
        }
        // Tips 19 and 35 match in the same way, both driven by keyTareStr.
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(mboundView19, keyTareStr);
            TextViewBindingAdapter.setText(mboundView35, keyTareStr);
            mboundView19.setVisibility(viewKeyTareVisible);
            mboundView35.setVisibility(viewKeyTareVisible);
        }
        // Written under 0xcc00 only. The net labels below use 0xc801, so a tare-only change leaves
        // views 3 and 23 untouched.
        if ((dirtyFlags & 0xcc00L) != 0) {
            TextViewBindingAdapter.setText(mboundView2, tareWeightLabel2);
            TextViewBindingAdapter.setText(mboundView22, tareWeightLabel22);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(mboundView20, pluName);
        }
        // Net labels are rewritten for a net-weight, unit, new-view or full-invalidation change.
        if ((dirtyFlags & 0xc801L) != 0) {
            TextViewBindingAdapter.setText(mboundView23, netWeightLabel23);
            TextViewBindingAdapter.setText(mboundView3, netWeightLabel3);
        }
        // When stabilizeDirty is non-zero, a green or a grey circle was selected above for both
        // views.
        if (stabilizeDirty != 0) {
            ViewBindingAdapter.setBackground(mboundView24, stabilizeBackground24);
            ViewBindingAdapter.setBackground(mboundView6, stabilizeCircle6);
        }
        // The zero circles are written under the same condition that chose them, zeroDirty.
        if (zeroDirty != 0) {
            ViewBindingAdapter.setBackground(mboundView26, zeroCircle26);
            ViewBindingAdapter.setBackground(mboundView8, zeroBackground8);
        }
        // Price text changes only for a price change, a new view or a full invalidation.
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(mboundView4, priceLabel);
        }
        // Passing the Spanned from Html.fromHtml keeps the styling parsed from the resource.
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(mboundView5, amountHtml);
        }
    }
}
