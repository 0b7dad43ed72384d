/*
 * Keeps a five-column sortable header row in step with a RechargeRecordHxDialog. Each column's
 * container gets a click command, and its sort icon's image, rotation and visibility follow the
 * observable selected, rotation and show values of that column's ReportFilterVO; text colors and
 * plain-view backgrounds follow ThemeMode. Changes are recorded as bits in one long dirty mask,
 * set by setDialog, invalidateAll and the per-observable handlers that onFieldChange dispatches
 * to. requestRebind then leads to executeBindings, which snapshots and clears the mask, re-reads
 * only the values whose bits are set, re-registers listeners on the observables it finds, and
 * writes the results to the views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Binds exactly one variable, the dialog. Observable listeners live in twenty local slots, ids 0
 * to 19; onFieldChange switches over these ids and updateRegistration fills them during
 * executeBindings.
 */
public class TitleRechargeRecordHxBindingImpl extends TitleRechargeRecordHxBinding  {

    /**
     * Null, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is captured by id alone; every bound view comes from the tagged slots 0 to
     * 25 that mapBindings collects.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Plain View whose only binding is a background color picked by theme on a full refresh. Views
     * 2, 4, 8, 12, 14, 18 and 22 are handled the same way.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Text view whose only binding is the theme text color from ThemeMode.getText(). Views 3, 6,
     * 13, 16, 20 and 24 receive the same value in the same pass.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Sort icon driven by dialog.columnSort2. Its drawable, rotation and visibility are written
     * separately, each under its own dirty mask, so a change to one of the three leaves the other
     * two untouched.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Click target for dialog.sort3OnClickCommand. Views 5, 9, 19 and 23 take sort1, sort2, sort4
     * and sort5 in the same way, and all five are rebound only on dialog change or full refresh.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Sort icon driven by dialog.columnSort3; views 7, 21 and 25 play the same role for
     * columnSort1, columnSort4 and columnSort5.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and gathers the 26 tagged views into an array indexed 0 to 25,
     * which the private constructor casts field by field. A view whose type differs from its cast
     * fails with ClassCastException here, before any binding runs.
     */
    public TitleRechargeRecordHxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to the superclass sizes the listener table for local observable ids 0 to 19.
     * It must agree with the cases in onFieldChange and the slot numbers given to
     * updateRegistration.
     */
    private TitleRechargeRecordHxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag carried the marker that mapBindings matched on; once the view is captured, the
        // tag is reset to null. Every bound view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 21 so the first executeBindings pass reads every value and applies the theme.
        // Until this call mDirtyFlags starts at -1, with all bits set, so hasPendingBindings
        // already reports true during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the mask. Every mask tested in executeBindings contains
        // 0x200000, so bit 21 alone selects every branch, and any older bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings instead of running it here; the lock above guards only the
        // mask, not the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero value means a rebind is owed,
        // including the initial -1 and the 0x200000 left by invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is recognised, and any other id returns false with nothing changed. A
        // value of the wrong type for BR.dialog throws ClassCastException from the cast below.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RechargeRecordHxDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RechargeRecordHxDialog Dialog) {
        // Null is accepted. executeBindings then finds no column data, which gives INVISIBLE
        // icons, rotation 0, the ico_sort_none drawable and null click commands for all five
        // columns.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 20 is part of every column mask and of the command mask 0x300000, so a new
            // dialog re-reads all five columns and rebinds all five click targets. It does not
            // reach the theme colors, which are read only under bit 21.
            mDirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that its dialog property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case must cast to the
        // observable type registered in that slot; for example, slot 4 holds dialog.columnSort3
        // and slot 7 its show flag. An unknown slot returns false, so no rebind is requested for
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogColumnSort1Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogColumnSort2Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogColumnSort4Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogColumnSort1Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDialogColumnSort3((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 5 :
                return onChangeDialogColumnSort2Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDialogColumnSort5Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogColumnSort3Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogColumnSort4Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogColumnSort5Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogColumnSort2((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 11 :
                return onChangeDialogColumnSort4Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeDialogColumnSort3Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeDialogColumnSort1Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeDialogColumnSort5((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 15 :
                return onChangeDialogColumnSort3Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeDialogColumnSort1((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 17 :
                return onChangeDialogColumnSort2Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeDialogColumnSort5Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeDialogColumnSort4((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. Only a whole-object notification (fieldId BR._all),
     * which ObservableBoolean, ObservableInt and ObservableField send from set(), counts as a
     * change. The handler ORs in its own bit and returns true so the base class schedules a
     * rebind; any other fieldId returns false and sets nothing.
     */
    private boolean onChangeDialogColumnSort1Selected(androidx.databinding.ObservableBoolean DialogColumnSort1Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 falls only in the column-2 outer mask 0x320422 and the visibility mask 0x300402, so
     * only mboundView11's visibility is recomputed and rewritten.
     */
    private boolean onChangeDialogColumnSort2Show(androidx.databinding.ObservableBoolean DialogColumnSort2Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 reaches masks 0x380904 and 0x380004, so only the drawable of mboundView21 is
     * re-resolved, while its rotation and visibility keep their values.
     */
    private boolean onChangeDialogColumnSort4Selected(androidx.databinding.ObservableBoolean DialogColumnSort4Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 reaches masks 0x312009 and 0x310008, so the new int becomes mboundView7's rotation and
     * nothing else of column 1 is written.
     */
    private boolean onChangeDialogColumnSort1Rotation(androidx.databinding.ObservableInt DialogColumnSort1Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing the ReportFilterVO held by columnSort3 sets bit 4, which is in all three column-3
     * masks. Show, rotation and selected are all read from the new object and re-registered, and
     * all three are rewritten on mboundView17.
     */
    private boolean onChangeDialogColumnSort3(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> DialogColumnSort3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 reaches mask 0x300420, so only mboundView11's rotation is refreshed.
     */
    private boolean onChangeDialogColumnSort2Rotation(androidx.databinding.ObservableInt DialogColumnSort2Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 reaches mask 0x304040, so only the drawable of mboundView25 switches between
     * ico_sort_focus and ico_sort_none.
     */
    private boolean onChangeDialogColumnSort5Selected(androidx.databinding.ObservableBoolean DialogColumnSort5Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 is in 0x309090 and 0x300090 only. Example: toggling show sets 0x80, and 0x80 &
     * 0x301010 and 0x80 & 0x308010 are both zero, so rotation and drawable are skipped and only
     * visibility changes.
     */
    private boolean onChangeDialogColumnSort3Show(androidx.databinding.ObservableBoolean DialogColumnSort3Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 reaches mask 0x380100, so only mboundView21's visibility is recomputed.
     */
    private boolean onChangeDialogColumnSort4Show(androidx.databinding.ObservableBoolean DialogColumnSort4Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 reaches mask 0x304200, so only mboundView25's visibility is recomputed.
     */
    private boolean onChangeDialogColumnSort5Show(androidx.databinding.ObservableBoolean DialogColumnSort5Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 belongs to all three column-2 inner masks, so swapping the ReportFilterVO refreshes
     * the drawable, rotation and visibility of mboundView11 from the new object.
     */
    private boolean onChangeDialogColumnSort2(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> DialogColumnSort2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 reaches mask 0x380800, so only mboundView21's rotation is refreshed.
     */
    private boolean onChangeDialogColumnSort4Rotation(androidx.databinding.ObservableInt DialogColumnSort4Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 reaches mask 0x301010, so only mboundView17's rotation is refreshed.
     */
    private boolean onChangeDialogColumnSort3Rotation(androidx.databinding.ObservableInt DialogColumnSort3Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 reaches mask 0x312000, so only mboundView7's visibility is recomputed.
     */
    private boolean onChangeDialogColumnSort1Show(androidx.databinding.ObservableBoolean DialogColumnSort1Show, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 belongs to all three column-5 inner masks, so a new ReportFilterVO refreshes every
     * binding of mboundView25.
     */
    private boolean onChangeDialogColumnSort5(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> DialogColumnSort5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 reaches mask 0x308010, so only the drawable of mboundView17 is re-resolved.
     */
    private boolean onChangeDialogColumnSort3Selected(androidx.databinding.ObservableBoolean DialogColumnSort3Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 belongs to masks 0x310001, 0x310008 and 0x312000, so a new ReportFilterVO refreshes
     * the drawable, rotation and visibility of mboundView7.
     */
    private boolean onChangeDialogColumnSort1(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> DialogColumnSort1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 reaches mask 0x320400, so only the drawable of mboundView11 is re-resolved.
     */
    private boolean onChangeDialogColumnSort2Selected(androidx.databinding.ObservableBoolean DialogColumnSort2Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 reaches mask 0x344000, so only mboundView25's rotation is refreshed.
     */
    private boolean onChangeDialogColumnSort5Rotation(androidx.databinding.ObservableInt DialogColumnSort5Rotation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 belongs to masks 0x380004, 0x380100 and 0x380800, so a new ReportFilterVO refreshes
     * every binding of mboundView21.
     */
    private boolean onChangeDialogColumnSort4(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> DialogColumnSort4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, and the rest of the pass works on the
        // copy. A change that arrives mid-pass sets a fresh bit in mDirtyFlags and causes another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against a single dialog reference.
        com.zaldarel.szpos.dialog.RechargeRecordHxDialog dialog = mDialog;
        // Every value starts at a neutral default of null, false or 0, and a skipped branch leaves
        // its default in place. Each view write further down is guarded by the same mask as the
        // branch that computes its value, so a default from a skipped branch never reaches a view.
        com.zaldarel.szpos.tool.command.BindingCommand dialogSort1OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSort2OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSort3OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSort4OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSort5OnClickCommand = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> dialogColumnSort1 = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> dialogColumnSort2 = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> dialogColumnSort3 = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> dialogColumnSort4 = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> dialogColumnSort5 = null;
        com.zaldarel.szpos.vo.ReportFilterVO dialogColumnSort1Get = null;
        com.zaldarel.szpos.vo.ReportFilterVO dialogColumnSort2Get = null;
        com.zaldarel.szpos.vo.ReportFilterVO dialogColumnSort3Get = null;
        com.zaldarel.szpos.vo.ReportFilterVO dialogColumnSort4Get = null;
        com.zaldarel.szpos.vo.ReportFilterVO dialogColumnSort5Get = null;
        androidx.databinding.ObservableBoolean dialogColumnSort1Show = null;
        androidx.databinding.ObservableBoolean dialogColumnSort2Show = null;
        androidx.databinding.ObservableBoolean dialogColumnSort3Show = null;
        androidx.databinding.ObservableBoolean dialogColumnSort4Show = null;
        androidx.databinding.ObservableBoolean dialogColumnSort5Show = null;
        androidx.databinding.ObservableBoolean dialogColumnSort1Selected = null;
        androidx.databinding.ObservableBoolean dialogColumnSort2Selected = null;
        androidx.databinding.ObservableBoolean dialogColumnSort3Selected = null;
        androidx.databinding.ObservableBoolean dialogColumnSort4Selected = null;
        androidx.databinding.ObservableBoolean dialogColumnSort5Selected = null;
        androidx.databinding.ObservableInt dialogColumnSort1Rotation = null;
        androidx.databinding.ObservableInt dialogColumnSort2Rotation = null;
        androidx.databinding.ObservableInt dialogColumnSort3Rotation = null;
        androidx.databinding.ObservableInt dialogColumnSort4Rotation = null;
        androidx.databinding.ObservableInt dialogColumnSort5Rotation = null;
        boolean dialogColumnSort1ShowGet = false;
        boolean dialogColumnSort2ShowGet = false;
        boolean dialogColumnSort3ShowGet = false;
        boolean dialogColumnSort4ShowGet = false;
        boolean dialogColumnSort5ShowGet = false;
        boolean dialogColumnSort1SelectedGet = false;
        boolean dialogColumnSort2SelectedGet = false;
        boolean dialogColumnSort3SelectedGet = false;
        boolean dialogColumnSort4SelectedGet = false;
        boolean dialogColumnSort5SelectedGet = false;
        int dialogColumnSort1RotationGet = 0;
        int dialogColumnSort2RotationGet = 0;
        int dialogColumnSort3RotationGet = 0;
        int dialogColumnSort4RotationGet = 0;
        int dialogColumnSort5RotationGet = 0;
        int dialogColumnSort1ShowVisibility = 0;
        int dialogColumnSort2ShowVisibility = 0;
        int dialogColumnSort3ShowVisibility = 0;
        int dialogColumnSort4ShowVisibility = 0;
        int dialogColumnSort5ShowVisibility = 0;
        android.graphics.drawable.Drawable dialogColumnSort1SelectedDrawable = null;
        android.graphics.drawable.Drawable dialogColumnSort2SelectedDrawable = null;
        android.graphics.drawable.Drawable dialogColumnSort3SelectedDrawable = null;
        android.graphics.drawable.Drawable dialogColumnSort4SelectedDrawable = null;
        android.graphics.drawable.Drawable dialogColumnSort5SelectedDrawable = null;
        boolean darkMode = false;
        int textColor = 0;
        int backgroundColor1 = 0;
        int backgroundColor2 = 0;
        int backgroundColor4 = 0;
        int backgroundColor8 = 0;
        int backgroundColor12 = 0;
        int backgroundColor14 = 0;
        int backgroundColor18 = 0;
        int backgroundColor22 = 0;

        // 0x3fffff covers bits 0 to 21, the full set of bits the handlers, setDialog and
        // invalidateAll can set. If none of them is set, no dialog data is read at all.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // The commands are plain dialog fields, not observables, so they are re-read only on
            // dialog change (bit 20) or full refresh (bit 21). With a null dialog all five stay
            // null.
            if ((dirtyFlags & 0x300000L) != 0) {

                    if (dialog != null) {
                        // read dialog.sort2OnClickCommand
                        dialogSort2OnClickCommand = dialog.sort2OnClickCommand;
                        // read dialog.sort5OnClickCommand
                        dialogSort5OnClickCommand = dialog.sort5OnClickCommand;
                        // read dialog.sort3OnClickCommand
                        dialogSort3OnClickCommand = dialog.sort3OnClickCommand;
                        // read dialog.sort4OnClickCommand
                        dialogSort4OnClickCommand = dialog.sort4OnClickCommand;
                        // read dialog.sort1OnClickCommand
                        dialogSort1OnClickCommand = dialog.sort1OnClickCommand;
                    }
            }
            // 0x309090 is the union of the three column-3 masks below: bits 20 and 21 plus
            // columnSort3 (4), show (7), rotation (12) and selected (15). Any one of them forces
            // columnSort3 and its current ReportFilterVO to be read again, because each inner
            // branch needs that object.
            if ((dirtyFlags & 0x309090L) != 0) {


                    // read dialog.columnSort3
                    dialogColumnSort3 = dialog != null ? dialog.columnSort3 : null;
                    // Slot 4 now listens to the current columnSort3. A different object, or null,
                    // replaces the earlier registration, so changes on a field that was swapped
                    // out no longer reach onFieldChange.
                    updateRegistration(4, dialogColumnSort3);


                    // read dialog.columnSort3.get()
                    dialogColumnSort3Get = dialogColumnSort3 != null ? dialogColumnSort3.get() : null;

                    // Entered on dialog change, full refresh, columnSort3 replacement or a show
                    // toggle; a change that touches only rotation or selected skips it.
                    if ((dirtyFlags & 0x300090L) != 0) {
                        if (dialogColumnSort3Get != null) {
                            // read dialog.columnSort3.get().show
                            dialogColumnSort3Show = dialogColumnSort3Get.getShow();
                        }
                        // Registered even when null, so a ReportFilterVO without a show observable
                        // drops the listener left in slot 7 by the previous object.
                        updateRegistration(7, dialogColumnSort3Show);


                        // read dialog.columnSort3.get().show.get()
                        dialogColumnSort3ShowGet = dialogColumnSort3Show != null ? dialogColumnSort3Show.get() : false;
                        if((dirtyFlags & 0x300090L) != 0) {
                            if(dialogColumnSort3ShowGet) {
                                    dirtyFlags |= 0x200000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000L;
                            }
                        }


                        // read dialog.columnSort3.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        dialogColumnSort3ShowVisibility = dialogColumnSort3ShowGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }
                    else {
                        // Placeholder only: this icon's setVisibility call uses the same 0x300090
                        // mask, so this 0, which equals View.VISIBLE, is never written to the
                        // view.
                        dialogColumnSort3ShowVisibility = 0;
                    }

                    // Mask 0x301010 is bits 20, 21, 4 and 12. A missing rotation observable yields
                    // 0, so the icon is shown unrotated.
                    if ((dirtyFlags & 0x301010L) != 0) {
                        if (dialogColumnSort3Get != null) {
                            // read dialog.columnSort3.get().rotation
                            dialogColumnSort3Rotation = dialogColumnSort3Get.getRotation();
                        }
                        updateRegistration(12, dialogColumnSort3Rotation);


                        // read dialog.columnSort3.get().rotation.get()
                        dialogColumnSort3RotationGet = dialogColumnSort3Rotation != null ? dialogColumnSort3Rotation.get() : 0;
                    }

                    // Mask 0x308010 is bits 20, 21, 4 and 15. The drawable is resolved through
                    // mboundView17's context each time the selected flag is re-read, and a missing
                    // flag counts as false, giving ico_sort_none.
                    if ((dirtyFlags & 0x308010L) != 0) {
                        if (dialogColumnSort3Get != null) {
                            // read dialog.columnSort3.get().selected
                            dialogColumnSort3Selected = dialogColumnSort3Get.getSelected();
                        }
                        updateRegistration(15, dialogColumnSort3Selected);


                        // read dialog.columnSort3.get().selected.get()
                        dialogColumnSort3SelectedGet = dialogColumnSort3Selected != null ? dialogColumnSort3Selected.get() : false;
                        if((dirtyFlags & 0x308010L) != 0) {
                            if(dialogColumnSort3SelectedGet) {
                                    dirtyFlags |= 0x80000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000000000000L;
                            }
                        }


                        // read dialog.columnSort3.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        dialogColumnSort3SelectedDrawable = dialogColumnSort3SelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.ico_sort_focus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView17.getContext(), R.drawable.ico_sort_none);
                    }
            }
            // Column-2 counterpart of the block above. 0x320422 unions bits 20 and 21 with
            // columnSort2 (10), show (1), rotation (5) and selected (17); the inner masks
            // 0x300402, 0x300420 and 0x320400 each add one of the last three to bits 20, 21 and
            // 10.
            if ((dirtyFlags & 0x320422L) != 0) {


                    // read dialog.columnSort2
                    dialogColumnSort2 = dialog != null ? dialog.columnSort2 : null;
                    // Slot 10 follows the current columnSort2, replacing any listener on an
                    // earlier or null field.
                    updateRegistration(10, dialogColumnSort2);


                    // read dialog.columnSort2.get()
                    dialogColumnSort2Get = dialogColumnSort2 != null ? dialogColumnSort2.get() : null;

                    if ((dirtyFlags & 0x300402L) != 0) {
                        if (dialogColumnSort2Get != null) {
                            // read dialog.columnSort2.get().show
                            dialogColumnSort2Show = dialogColumnSort2Get.getShow();
                        }
                        updateRegistration(1, dialogColumnSort2Show);


                        // read dialog.columnSort2.get().show.get()
                        dialogColumnSort2ShowGet = dialogColumnSort2Show != null ? dialogColumnSort2Show.get() : false;
                        if((dirtyFlags & 0x300402L) != 0) {
                            if(dialogColumnSort2ShowGet) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }


                        // read dialog.columnSort2.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        dialogColumnSort2ShowVisibility = dialogColumnSort2ShowGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }
                    else {
                        // Never written: the matching setVisibility for mboundView11 is guarded by
                        // the same 0x300402 mask.
                        dialogColumnSort2ShowVisibility = 0;
                    }

                    if ((dirtyFlags & 0x300420L) != 0) {
                        if (dialogColumnSort2Get != null) {
                            // read dialog.columnSort2.get().rotation
                            dialogColumnSort2Rotation = dialogColumnSort2Get.getRotation();
                        }
                        updateRegistration(5, dialogColumnSort2Rotation);


                        // read dialog.columnSort2.get().rotation.get()
                        dialogColumnSort2RotationGet = dialogColumnSort2Rotation != null ? dialogColumnSort2Rotation.get() : 0;
                    }

                    if ((dirtyFlags & 0x320400L) != 0) {
                        if (dialogColumnSort2Get != null) {
                            // read dialog.columnSort2.get().selected
                            dialogColumnSort2Selected = dialogColumnSort2Get.getSelected();
                        }
                        updateRegistration(17, dialogColumnSort2Selected);


                        // read dialog.columnSort2.get().selected.get()
                        dialogColumnSort2SelectedGet = dialogColumnSort2Selected != null ? dialogColumnSort2Selected.get() : false;
                        if((dirtyFlags & 0x320400L) != 0) {
                            if(dialogColumnSort2SelectedGet) {
                                    dirtyFlags |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000L;
                            }
                        }


                        // read dialog.columnSort2.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        dialogColumnSort2SelectedDrawable = dialogColumnSort2SelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ico_sort_focus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ico_sort_none);
                    }
            }
            // 0x344240 unions bits 20 and 21 with columnSort5 (14), selected (6), show (9) and
            // rotation (18). Here selected is evaluated before show and rotation; the order has no
            // effect, since the three branches read different observables and write different
            // locals.
            if ((dirtyFlags & 0x344240L) != 0) {


                    // read dialog.columnSort5
                    dialogColumnSort5 = dialog != null ? dialog.columnSort5 : null;
                    updateRegistration(14, dialogColumnSort5);


                    // read dialog.columnSort5.get()
                    dialogColumnSort5Get = dialogColumnSort5 != null ? dialogColumnSort5.get() : null;

                    if ((dirtyFlags & 0x304040L) != 0) {
                        if (dialogColumnSort5Get != null) {
                            // read dialog.columnSort5.get().selected
                            dialogColumnSort5Selected = dialogColumnSort5Get.getSelected();
                        }
                        updateRegistration(6, dialogColumnSort5Selected);


                        // read dialog.columnSort5.get().selected.get()
                        dialogColumnSort5SelectedGet = dialogColumnSort5Selected != null ? dialogColumnSort5Selected.get() : false;
                        if((dirtyFlags & 0x304040L) != 0) {
                            if(dialogColumnSort5SelectedGet) {
                                    dirtyFlags |= 0x200000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000000000000L;
                            }
                        }


                        // read dialog.columnSort5.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        dialogColumnSort5SelectedDrawable = dialogColumnSort5SelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.ico_sort_focus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.ico_sort_none);
                    }

                    if ((dirtyFlags & 0x304200L) != 0) {
                        if (dialogColumnSort5Get != null) {
                            // read dialog.columnSort5.get().show
                            dialogColumnSort5Show = dialogColumnSort5Get.getShow();
                        }
                        updateRegistration(9, dialogColumnSort5Show);


                        // read dialog.columnSort5.get().show.get()
                        dialogColumnSort5ShowGet = dialogColumnSort5Show != null ? dialogColumnSort5Show.get() : false;
                        if((dirtyFlags & 0x304200L) != 0) {
                            if(dialogColumnSort5ShowGet) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }


                        // read dialog.columnSort5.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        dialogColumnSort5ShowVisibility = dialogColumnSort5ShowGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }
                    else {
                        // Never written: the setVisibility for mboundView25 uses the same 0x304200
                        // mask.
                        dialogColumnSort5ShowVisibility = 0;
                    }

                    // Mask 0x344000 is bits 20, 21, 14 and 18. A missing rotation observable gives
                    // 0.
                    if ((dirtyFlags & 0x344000L) != 0) {
                        if (dialogColumnSort5Get != null) {
                            // read dialog.columnSort5.get().rotation
                            dialogColumnSort5Rotation = dialogColumnSort5Get.getRotation();
                        }
                        updateRegistration(18, dialogColumnSort5Rotation);


                        // read dialog.columnSort5.get().rotation.get()
                        dialogColumnSort5RotationGet = dialogColumnSort5Rotation != null ? dialogColumnSort5Rotation.get() : 0;
                    }
            }
            // 0x312009 unions bits 20 and 21 with columnSort1 (16), show (13), rotation (3) and
            // selected (0). The inner masks are 0x310001 for selected, 0x310008 for rotation and
            // 0x312000 for show.
            if ((dirtyFlags & 0x312009L) != 0) {


                    // read dialog.columnSort1
                    dialogColumnSort1 = dialog != null ? dialog.columnSort1 : null;
                    updateRegistration(16, dialogColumnSort1);


                    // read dialog.columnSort1.get()
                    dialogColumnSort1Get = dialogColumnSort1 != null ? dialogColumnSort1.get() : null;

                    // The drawable here is chosen the same way as in the other columns, but the
                    // resource id is picked first and resolved with one getDrawable call against
                    // mboundView7's context.
                    if ((dirtyFlags & 0x310001L) != 0) {
                        if (dialogColumnSort1Get != null) {
                            // read dialog.columnSort1.get().selected
                            dialogColumnSort1Selected = dialogColumnSort1Get.getSelected();
                        }
                        updateRegistration(0, dialogColumnSort1Selected);


                        // read dialog.columnSort1.get().selected.get()
                        dialogColumnSort1SelectedGet = dialogColumnSort1Selected != null ? dialogColumnSort1Selected.get() : false;
                        if((dirtyFlags & 0x310001L) != 0) {
                            if(dialogColumnSort1SelectedGet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }


                        // read dialog.columnSort1.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        dialogColumnSort1SelectedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), dialogColumnSort1SelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                    }

                    if ((dirtyFlags & 0x310008L) != 0) {
                        if (dialogColumnSort1Get != null) {
                            // read dialog.columnSort1.get().rotation
                            dialogColumnSort1Rotation = dialogColumnSort1Get.getRotation();
                        }
                        updateRegistration(3, dialogColumnSort1Rotation);


                        // read dialog.columnSort1.get().rotation.get()
                        dialogColumnSort1RotationGet = dialogColumnSort1Rotation != null ? dialogColumnSort1Rotation.get() : 0;
                    }

                    if ((dirtyFlags & 0x312000L) != 0) {
                        if (dialogColumnSort1Get != null) {
                            // read dialog.columnSort1.get().show
                            dialogColumnSort1Show = dialogColumnSort1Get.getShow();
                        }
                        updateRegistration(13, dialogColumnSort1Show);


                        // read dialog.columnSort1.get().show.get()
                        dialogColumnSort1ShowGet = dialogColumnSort1Show != null ? dialogColumnSort1Show.get() : false;
                        if((dirtyFlags & 0x312000L) != 0) {
                            if(dialogColumnSort1ShowGet) {
                                    dirtyFlags |= 0x8000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000000000L;
                            }
                        }


                        // read dialog.columnSort1.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        dialogColumnSort1ShowVisibility = dialogColumnSort1ShowGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }
                    else {
                        // Never written: the setVisibility for mboundView7 uses the same 0x312000
                        // mask.
                        dialogColumnSort1ShowVisibility = 0;
                    }
            }
            // 0x380904 unions bits 20 and 21 with columnSort4 (19), rotation (11), show (8) and
            // selected (2). The inner masks are 0x380004 for selected, 0x380100 for show and
            // 0x380800 for rotation.
            if ((dirtyFlags & 0x380904L) != 0) {


                    // read dialog.columnSort4
                    dialogColumnSort4 = dialog != null ? dialog.columnSort4 : null;
                    updateRegistration(19, dialogColumnSort4);


                    // read dialog.columnSort4.get()
                    dialogColumnSort4Get = dialogColumnSort4 != null ? dialogColumnSort4.get() : null;

                    if ((dirtyFlags & 0x380004L) != 0) {
                        if (dialogColumnSort4Get != null) {
                            // read dialog.columnSort4.get().selected
                            dialogColumnSort4Selected = dialogColumnSort4Get.getSelected();
                        }
                        updateRegistration(2, dialogColumnSort4Selected);


                        // read dialog.columnSort4.get().selected.get()
                        dialogColumnSort4SelectedGet = dialogColumnSort4Selected != null ? dialogColumnSort4Selected.get() : false;
                        if((dirtyFlags & 0x380004L) != 0) {
                            if(dialogColumnSort4SelectedGet) {
                                    dirtyFlags |= 0x20000000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000000000L;
                            }
                        }


                        // read dialog.columnSort4.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        dialogColumnSort4SelectedDrawable = dialogColumnSort4SelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView21.getContext(), R.drawable.ico_sort_focus) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView21.getContext(), R.drawable.ico_sort_none);
                    }

                    if ((dirtyFlags & 0x380100L) != 0) {
                        if (dialogColumnSort4Get != null) {
                            // read dialog.columnSort4.get().show
                            dialogColumnSort4Show = dialogColumnSort4Get.getShow();
                        }
                        updateRegistration(8, dialogColumnSort4Show);


                        // read dialog.columnSort4.get().show.get()
                        dialogColumnSort4ShowGet = dialogColumnSort4Show != null ? dialogColumnSort4Show.get() : false;
                        if((dirtyFlags & 0x380100L) != 0) {
                            if(dialogColumnSort4ShowGet) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }


                        // read dialog.columnSort4.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        dialogColumnSort4ShowVisibility = dialogColumnSort4ShowGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    }
                    else {
                        // Never written: the setVisibility for mboundView21 uses the same 0x380100
                        // mask.
                        dialogColumnSort4ShowVisibility = 0;
                    }

                    if ((dirtyFlags & 0x380800L) != 0) {
                        if (dialogColumnSort4Get != null) {
                            // read dialog.columnSort4.get().rotation
                            dialogColumnSort4Rotation = dialogColumnSort4Get.getRotation();
                        }
                        updateRegistration(11, dialogColumnSort4Rotation);


                        // read dialog.columnSort4.get().rotation.get()
                        dialogColumnSort4RotationGet = dialogColumnSort4Rotation != null ? dialogColumnSort4Rotation.get() : 0;
                    }
            }
        }

        // Theme values are read only when bit 21 is set, that is after invalidateAll. setDialog
        // and observable changes never re-read ThemeMode, so a theme switch reaches these views
        // only through invalidateAll.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            // read ThemeMode.Text
            textColor = ThemeMode.getText();
                // Each of the eight background colors below chooses between two color resources by
                // darkMode. Each is resolved with getColorFromResource against the view that will
                // receive it.
                if((dirtyFlags & 0x200000L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor12 = (darkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView12, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor2 = (darkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor8 = (darkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor18 = (darkMode) ? (getColorFromResource(mboundView18, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView18, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor22 = (darkMode) ? (getColorFromResource(mboundView22, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView22, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor1 = (darkMode) ? (getColorFromResource(mboundView1, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView1, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor4 = (darkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99));
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                backgroundColor14 = (darkMode) ? (getColorFromResource(mboundView14, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView14, R.color.gray_99));
        }

        // Uses the same mask as the theme read block, so textColor and the eight background colors
        // are freshly computed whenever they are written. Each color is wrapped by
        // convertColorToDrawable before being set as a background.
        if ((dirtyFlags & 0x200000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor1));
            this.mboundView10.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor12));
            this.mboundView13.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor14));
            this.mboundView16.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor18));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor2));
            this.mboundView20.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor22));
            this.mboundView24.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor4));
            this.mboundView6.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor8));
        }
        // Rotation is set only when the build SDK is 11 or higher, where View.setRotation exists.
        // The int taken from the observable is widened to the float that method takes.
        if ((dirtyFlags & 0x300420L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView11.setRotation(dialogColumnSort2RotationGet);
            }
        }
        // Swaps mboundView11's image between ico_sort_focus and ico_sort_none under the same mask
        // as the selected branch that resolved it.
        if ((dirtyFlags & 0x320400L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, dialogColumnSort2SelectedDrawable);
        }
        // Applies VISIBLE or INVISIBLE, so a hidden icon keeps its space in the row.
        if ((dirtyFlags & 0x300402L) != 0) {

            this.mboundView11.setVisibility(dialogColumnSort2ShowVisibility);
        }
        // All five click targets are rebound together from the values read in the command branch,
        // and a null command is handed to ViewAdapter.onClickCommand as it is.
        if ((dirtyFlags & 0x300000L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, dialogSort3OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, dialogSort4OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, dialogSort5OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, dialogSort1OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, dialogSort2OnClickCommand, false);
        }
        // Column-3 writes start here: rotation, drawable and visibility of mboundView17, each
        // under the mask of the branch that computed it.
        if ((dirtyFlags & 0x301010L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView17.setRotation(dialogColumnSort3RotationGet);
            }
        }
        if ((dirtyFlags & 0x308010L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView17, dialogColumnSort3SelectedDrawable);
        }
        if ((dirtyFlags & 0x300090L) != 0) {

            this.mboundView17.setVisibility(dialogColumnSort3ShowVisibility);
        }
        // Column-4 writes for mboundView21 follow the same pattern, with masks 0x380800, 0x380004
        // and 0x380100.
        if ((dirtyFlags & 0x380800L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView21.setRotation(dialogColumnSort4RotationGet);
            }
        }
        if ((dirtyFlags & 0x380004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView21, dialogColumnSort4SelectedDrawable);
        }
        if ((dirtyFlags & 0x380100L) != 0) {

            this.mboundView21.setVisibility(dialogColumnSort4ShowVisibility);
        }
        // Column-5 writes for mboundView25 use masks 0x344000, 0x304040 and 0x304200.
        if ((dirtyFlags & 0x344000L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView25.setRotation(dialogColumnSort5RotationGet);
            }
        }
        if ((dirtyFlags & 0x304040L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView25, dialogColumnSort5SelectedDrawable);
        }
        if ((dirtyFlags & 0x304200L) != 0) {

            this.mboundView25.setVisibility(dialogColumnSort5ShowVisibility);
        }
        // Column-1 writes for mboundView7 use masks 0x310008, 0x310001 and 0x312000.
        if ((dirtyFlags & 0x310008L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView7.setRotation(dialogColumnSort1RotationGet);
            }
        }
        if ((dirtyFlags & 0x310001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, dialogColumnSort1SelectedDrawable);
        }
        if ((dirtyFlags & 0x312000L) != 0) {

            this.mboundView7.setVisibility(dialogColumnSort1ShowVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.columnSort1.selected
        flag 1 (0x2L): dialog.columnSort2.show
        flag 2 (0x4L): dialog.columnSort4.selected
        flag 3 (0x8L): dialog.columnSort1.rotation
        flag 4 (0x10L): dialog.columnSort3
        flag 5 (0x20L): dialog.columnSort2.rotation
        flag 6 (0x40L): dialog.columnSort5.selected
        flag 7 (0x80L): dialog.columnSort3.show
        flag 8 (0x100L): dialog.columnSort4.show
        flag 9 (0x200L): dialog.columnSort5.show
        flag 10 (0x400L): dialog.columnSort2
        flag 11 (0x800L): dialog.columnSort4.rotation
        flag 12 (0x1000L): dialog.columnSort3.rotation
        flag 13 (0x2000L): dialog.columnSort1.show
        flag 14 (0x4000L): dialog.columnSort5
        flag 15 (0x8000L): dialog.columnSort3.selected
        flag 16 (0x10000L): dialog.columnSort1
        flag 17 (0x20000L): dialog.columnSort2.selected
        flag 18 (0x40000L): dialog.columnSort5.rotation
        flag 19 (0x80000L): dialog.columnSort4
        flag 20 (0x100000L): dialog
        flag 21 (0x200000L): null
    flag mapping end*/
}
