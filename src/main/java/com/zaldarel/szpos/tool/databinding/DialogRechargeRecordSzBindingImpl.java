/*
 * Binds a RechargeRecordSzDialog to the recharge record and report dialog layout. It copies the
 * dialog's observable fields into the views and writes text the user types back into
 * dialog.searchKey. The work is driven by pending-change bits: 0x2000 for a new dialog, 0x4000 for
 * a full refresh set by invalidateAll, and one bit per observable member (0x1 to 0x1000) set by
 * the onChange handlers. executeBindings takes a snapshot of these bits and clears them, re-reads
 * only the dialog members whose bits are set, registers observers on them through
 * updateRegistration, writes the results to the views, and then runs the three included bindings.
 * Theme colors and drawables are recomputed only in the 0x4000 pass, so a theme switch needs
 * invalidateAll, not setDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.RechargeRecordSzDialog;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;
import com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Holds the dialog layout's remaining views as fields and keeps them in step with the bound
 * RechargeRecordSzDialog. The id-bearing views such as inputCode, lyBtm and the two RecyclerViews
 * are handed to the base class through the super call.
 */
@SuppressWarnings("all")
public class DialogRechargeRecordSzBindingImpl extends DialogRechargeRecordSzBinding  {

    /**
     * Describes the included layouts: which view slot hosts each include and which slot its
     * binding object takes in the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings can still place them
     * in the slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 56 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor. Slots 0 to 46 are bound views, 47 to 49 included bindings, and 50 to 55
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The root in slot 0 includes the toast_my layout; its binding lands in slot 49 and
        // becomes mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {49},
            new int[] {R.layout.toast_my});
        // The view in slot 25 includes both title layouts. The record title binding goes to slot
        // 47 and the report title to slot 48, and isRecord later shows one and hides the other.
        sIncludes.setIncludes(25, 
            new String[] {"title_recharge_record_sz", "title_recharge_report_sz"},
            new int[] {47, 48},
            new int[] {R.layout.title_recharge_record_sz,
                R.layout.title_recharge_report_sz});
        // Slots 50 to 55 belong to views that this class hands to the base class and never touches
        // again.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 50);
        sViewsWithIds.put(R.id.foot, 51);
        sViewsWithIds.put(R.id.line_title, 52);
        sViewsWithIds.put(R.id.tabLayout, 53);
        sViewsWithIds.put(R.id.lyFilter, 54);
        sViewsWithIds.put(R.id.ly_calendar, 55);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast layout. executeBindings feeds it setNoBg(true), the tip icon
     * and the tip text, and its own bindings run at the end of each pass.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Binding of the included record title. Its root is visible only while dialog.isRecord is
     * true, and it shares the titleBg drawable with mboundView251.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.TitleRechargeRecordSzBinding mboundView25;
    /**
     * Binding of the included report title, shown exactly when mboundView25 is hidden.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.TitleRechargeReportSzBinding mboundView251;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * This view and views 33, 34, 35, 37, 39, 41, 42, 43 and 44 receive only a solid background
     * color: yellow_e8e2cc in dark mode and gray_99 otherwise. View 43 is also hidden outside
     * record mode.
     */
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.view.View mboundView33;
    @NonNull
    private final android.view.View mboundView34;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.view.View mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.view.View mboundView39;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.view.View mboundView41;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final android.view.View mboundView43;
    @NonNull
    private final android.view.View mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    /**
     * Receives the icon from ThemeMode.icoBackArrowDialog() on each full refresh.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private InverseBindingListener inputCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits inputCode. It copies the current text into dialog.searchKey,
        // which fires onChangeDialogSearchKey and schedules a rebind. That rebind's setText on
        // inputCode finds the text already matching and leaves the view alone, so the loop ends
        // there.
        @Override
        public void onChange() {
            // Inverse of dialog.searchKey
            //         is dialog.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // dialog.searchKey.set((java.lang.String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> dialogSearchKey = null;
            // dialog
            com.zaldarel.szpos.dialog.RechargeRecordSzDialog dialog = mDialog;
            // dialog.searchKey != null
            boolean dialogSearchKeyJavaLangObjectNull = false;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            // With no dialog bound, or with a dialog whose searchKey is null, the typed text is
            // dropped and nothing is written.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogSearchKey = dialog.searchKey;

                dialogSearchKeyJavaLangObjectNull = (dialogSearchKey) != (null);
                if (dialogSearchKeyJavaLangObjectNull) {




                    // mDialog is read when the callback runs, not when the watcher was attached,
                    // so the text always goes to whichever dialog is bound at that moment.
                    dialogSearchKey.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-change bits: 0x1 to 0x1000 for the thirteen observable members, 0x2000 for a new
     * dialog and 0x4000 for a full refresh. The starting value of -1 marks everything dirty until
     * invalidateAll in the constructor replaces it with 0x4000. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * A second flag word. In this class it is only zeroed by invalidateAll and executeBindings and
     * tested by hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Entry point for an already inflated root view. mapBindings walks the view hierarchy into 56
     * slots using sIncludes and sViewsWithIds, and then the private constructor wires up the
     * fields.
     */
    public DialogRechargeRecordSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private DialogRechargeRecordSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable members this binding can register on, matching local
        // field ids 0 to 12 in onFieldChange. The cast slots hand the id-bearing views to the base
        // class fields in the order it expects.
        super(bindingComponent, root, 13
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[51]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[10]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[53]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[50]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate each view, leaving each view's
        // tag free.
        this.btnPrint.setTag(null);
        this.btnRefund.setTag(null);
        this.btnSearch.setTag(null);
        this.inputCode.setTag(null);
        this.lyBtm.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyInputCode.setTag(null);
        this.lyReportInfo.setTag(null);
        this.lyTitleList.setTag(null);
        this.lyTradeBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding makes the included binding a child of this one, so rebind requests
        // from the included binding are routed through this binding.
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[49];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.zaldarel.szpos.tool.databinding.TitleRechargeRecordSzBinding) bindings[47];
        setContainedBinding(this.mboundView25);
        this.mboundView251 = (com.zaldarel.szpos.tool.databinding.TitleRechargeReportSzBinding) bindings[48];
        setContainedBinding(this.mboundView251);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.view.View) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.view.View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.view.View) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewRecord.setTag(null);
        this.recyclerViewReport.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the whole layout dirty and schedules the first pass. Until that pass runs, the
        // views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the 0x4000 bit is enough to redo everything, because every section
                // mask in executeBindings (0x6001, 0x6002 through 0x7000, and 0x4000 itself)
                // includes it.
                mDirtyFlags = 0x4000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included bindings are invalidated too, because their dirty flags are kept separately
        // from this binding's.
        mboundView25.invalidateAll();
        mboundView251.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules the pass rather than running it now, so several invalidations before the next
        // frame collapse into one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each included binding in turn, and returns
        // true on the first pending one it finds.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView251.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.dialog. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RechargeRecordSzDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable RechargeRecordSzDialog Dialog) {
        // Storing the dialog does not yet register observers on its fields. That happens inside
        // executeBindings through updateRegistration, which also drops the observers on the
        // previous dialog's fields.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2000 makes every dialog-reading section run on the next pass, because each of
            // their masks includes it.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that its dialog property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one, so any lifecycle-aware
        // data inside them follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView251.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given to updateRegistration to the member that changed. Ids 0 to
        // 12 match the updateRegistration calls in executeBindings, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogCount((androidx.databinding.ObservableField<RechargeRecordSummaryVO>) object, fieldId);
            case 2 :
                return onChangeDialogIsRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTotalSize((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDialogTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeDialogShowHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 11 :
                return onChangeDialogListRecord((androidx.databinding.ObservableList<RechargeRecordItemViewModel>) object, fieldId);
            case 12 :
                return onChangeDialogListReport((androidx.databinding.ObservableList<RechargeReportItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> DialogTradeSearchDateStart, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField.set reports) sets this
        // member's bit and returns true. Any other field id is ignored. The handlers below follow
        // the same pattern with bits 0x2 through 0x1000.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCount(androidx.databinding.ObservableField<RechargeRecordSummaryVO> DialogCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsRecord(androidx.databinding.ObservableBoolean DialogIsRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSearchKey(androidx.databinding.ObservableField<java.lang.String> DialogSearchKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTotalSize(androidx.databinding.ObservableInt DialogTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> DialogTradeSearchDateLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowHolder(androidx.databinding.ObservableBoolean DialogShowHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * List change callbacks arrive with field id BR._all and set 0x800, so the next pass calls
     * setAdapter on recyclerViewRecord again.
     */
    private boolean onChangeDialogListRecord(androidx.databinding.ObservableList<RechargeRecordItemViewModel> DialogListRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListReport(androidx.databinding.ObservableList<RechargeReportItemViewModel> DialogListReport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Updates the views in three phases. It takes a snapshot of the flags, computes new values
        // for each dirty group into locals, applies those locals to the views, and finally runs
        // the included bindings.
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local so that a concurrent setDialog cannot swap the dialog halfway
        // through this pass.
        RechargeRecordSzDialog dialog = mDialog;

        // theme values
        int themeTextColor = 0;
        int themePageMainBg = 0;
        int themeTextHint = 0;
        int themeText = 0;
        int themeBgKeyTipTxtColor = 0;
        int themePositiveBtnTxtColor = 0;
        Drawable themeRoundContentBg = null;
        Drawable titleBg = null;
        Drawable contentBg = null;
        Drawable btmBg = null;
        Drawable keyboardIco = null;
        Drawable keyTipBg = null;
        int mboundView32Color = 0;
        int mboundView33Color = 0;
        int mboundView34Color = 0;
        int mboundView35Color = 0;
        int mboundView37Color = 0;
        int mboundView39Color = 0;
        int mboundView41Color = 0;
        int mboundView42Color = 0;
        int mboundView43Color = 0;
        int mboundView44Color = 0;
        float holderAlpha = 0.0F;

        // dialog values
        String dialogTradeSearchDateStartGet = null;
        String dialogTradeSearchDateLimitGet = null;
        String dialogSearchKeyGet = null;
        String dialogTipMsgGet = null;
        String dialogTotalSizeString = null;
        String dialogCountActualFeeString = null;
        String dialogCountRechargeAmountString = null;
        String dialogCountPresentAmountString = null;
        Integer dialogCountRechargeCount = null;
        Integer dialogCountRefundCount = null;
        boolean dialogCountActualFeeStringNull = false;
        boolean dialogCountRechargeCountNull = false;
        boolean dialogCountRefundCountNull = false;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        int isRecordVisibleInvisible = 0;
        int isRecordVisibleGone = 0;
        int isRecordGoneVisible = 0;
        int showHolderVisibility = 0;
        int loadingVisibility = 0;
        Drawable focusStartBg = null;
        Drawable focusInputBg = null;
        Drawable focusLimitBg = null;
        BindingCommand dialogStartCalendarOnClickCommand = null;
        BindingCommand dialogEndCalendarOnClickCommand = null;
        BindingCommand dialogSearchClick = null;
        BindingCommand dialogRefundClick = null;
        BindingCommand dialogPrintClick = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogOnLoadMoreCommand = null;
        BindingCommand dialogInputViewOnClickCommand = null;
        ItemBinding<RechargeRecordItemViewModel> dialogItemBindingRecord = null;
        ObservableList<RechargeRecordItemViewModel> dialogListRecord = null;
        ItemBinding<RechargeReportItemViewModel> dialogItemBindingReport = null;
        ObservableList<RechargeReportItemViewModel> dialogListReport = null;

        // Theme work runs only for the 0x4000 full refresh, never for a plain setDialog or field
        // change. Colors and drawables therefore follow ThemeMode only after invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            themeTextColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            themePageMainBg = ThemeMode.getPageMainBG();
            themeTextHint = ThemeMode.getTextHint();
            themeRoundContentBg = ThemeMode.roundContentBg();
            themeText = ThemeMode.getText();
            themeBgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
            themePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            if (darkMode) {
                dirtyFlags |= 0x100000L | 0x1000000L | 0x40000000L | 0x400000000L | 0x1000000000L
                        | 0x10000000000L | 0x40000000000L | 0x100000000000L | 0x400000000000L | 0x4000000000000L
                        | 0x40000000000000L | 0x100000000000000L;
            }
            else {
                dirtyFlags |= 0x80000L | 0x800000L | 0x20000000L | 0x200000000L | 0x800000000L | 0x8000000000L
                        | 0x20000000000L | 0x80000000000L | 0x200000000000L | 0x2000000000000L
                        | 0x20000000000000L | 0x80000000000000L;
            }
            if (ThemeMode.darkMode()) {
                dirtyFlags |= 0x400000L | 0x10000000L | 0x100000000L | 0x4000000000L;
            }
            else {
                dirtyFlags |= 0x200000L | 0x8000000L | 0x80000000L | 0x2000000000L | 0x8000000000000000L;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= ThemeMode.darkMode() ? 0x4000000000000000L : 0x2000000000000000L;
            }

            // Each drawable is loaded from the Context of the view that will show it. titleBg goes
            // to both included title roots.
            titleBg = darkMode
                    ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_black_11_top_round)
                    : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_grey_e5_top_round);
            // Example: in dark mode every divider color resolves to yellow_e8e2cc, and in light
            // mode to gray_99. getColorFromResource resolves each color against that view's own
            // Context.
            mboundView39Color = getColorFromResource(mboundView39, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView37Color = getColorFromResource(mboundView37, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView44Color = getColorFromResource(mboundView44, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView34Color = getColorFromResource(mboundView34, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView43Color = getColorFromResource(mboundView43, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView32Color = getColorFromResource(mboundView32, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView33Color = getColorFromResource(mboundView33, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            contentBg = AppCompatResources.getDrawable(mboundView3.getContext(),
                    darkMode ? R.drawable.shape_dark_213 : R.drawable.shape_white_round);
            mboundView41Color = getColorFromResource(mboundView41, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            mboundView35Color = getColorFromResource(mboundView35, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            btmBg = AppCompatResources.getDrawable(lyBtm.getContext(),
                    darkMode ? R.drawable.bg_11_border_e8_0 : R.drawable.bg_99_border_e5_0);
            // Example: holderAlpha is 0.3 in dark mode and 1.0 otherwise. It is applied to
            // mboundView45 only on SDK 11 and above.
            holderAlpha = darkMode ? 0.3F : 1.0F;
            keyboardIco = AppCompatResources.getDrawable(mboundView11.getContext(),
                    darkMode ? R.drawable.icon_keyboard_grey : R.drawable.icon_keyboard_dark);
            mboundView42Color = getColorFromResource(mboundView42, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            keyTipBg = AppCompatResources.getDrawable(mboundView8.getContext(),
                    darkMode ? R.drawable.bg_black_2 : R.drawable.bg_ee_2);
        }

        // 0x7fff covers bits 0x1 to 0x4000. When none of them is set, no dialog member is read,
        // and every later view update is skipped too, since all their masks lie within 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each section mask combines its member bit with 0x2000 and 0x4000, so the section
            // reruns when that member changes, when a new dialog is set, or on a full refresh.
            // Example: 0x6001 catches a change to tradeSearchDateStart through its 0x0001 bit.
            if ((dirtyFlags & 0x6001L) != 0) {
                    ObservableField<String> dialogTradeSearchDateStart = null;

                    if (dialog != null) {
                        // read dialog.tradeSearchDateStart
                        dialogTradeSearchDateStart = dialog.tradeSearchDateStart;
                    }
                    // Registers an observer for local field 0 on the current ObservableField.
                    // Passing null, which happens when there is no dialog, removes any earlier
                    // registration, so a replaced dialog stops driving this binding.
                    updateRegistration(0, dialogTradeSearchDateStart);


                    if (dialogTradeSearchDateStart != null) {
                        // read dialog.tradeSearchDateStart.get()
                        dialogTradeSearchDateStartGet = dialogTradeSearchDateStart.get();
                    }
            }
            // Reads the summary object and formats its three money amounts with formatFeeWithRmb.
            // When count or its value is null, the amounts are passed to the formatter as null and
            // the two counts stay null.
            if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableField<RechargeRecordSummaryVO> dialogCount = null;
                    RechargeRecordSummaryVO dialogCountGet = null;
                    BigDecimal dialogCountActualFee = null;
                    BigDecimal dialogCountRechargeAmount = null;
                    BigDecimal dialogCountPresentAmount = null;

                    if (dialog != null) {
                        // read dialog.count
                        dialogCount = dialog.count;
                    }
                    updateRegistration(1, dialogCount);


                    if (dialogCount != null) {
                        // read dialog.count.get()
                        dialogCountGet = dialogCount.get();
                    }


                    if (dialogCountGet != null) {
                        dialogCountActualFee = dialogCountGet.getActualFee();
                        dialogCountRechargeAmount = dialogCountGet.getRechargeAmount();
                        dialogCountRefundCount = dialogCountGet.getRefundCount();
                        dialogCountPresentAmount = dialogCountGet.getPresentAmount();
                        dialogCountRechargeCount = dialogCountGet.getRechargeCount();
                    }
                    // Formatting runs even for null amounts, and whatever the formatter returns
                    // for null is what the amount labels show.
                    dialogCountActualFeeString = Formatter.formatFeeWithRmb(dialogCountActualFee);
                    dialogCountRechargeAmountString = Formatter.formatFeeWithRmb(dialogCountRechargeAmount);
                    dialogCountRefundCountNull = dialogCountRefundCount == null;
                    dialogCountPresentAmountString = Formatter.formatFeeWithRmb(dialogCountPresentAmount);
                    dialogCountRechargeCountNull = dialogCountRechargeCount == null;
                    dirtyFlags |= dialogCountRefundCountNull ? 0x40000L : 0x20000L;
                    if ((dirtyFlags & 0x6002L) != 0) {
                        dirtyFlags |= dialogCountRechargeCountNull ? 0x1000000000000000L : 0x800000000000000L;
                    }
                    // A null actual-fee string later switches mboundView20 to the value_none text.
                    // mboundView40 receives the raw string either way.
                    dialogCountActualFeeStringNull = dialogCountActualFeeString == null;
                    if ((dirtyFlags & 0x6002L) != 0) {
                        dirtyFlags |= dialogCountActualFeeStringNull ? 0x10000L : 0x8000L;
                    }
            }
            // The click and load-more commands are plain fields, not observables. They are picked
            // up only when a new dialog is set or on a full refresh, so replacing a command on the
            // same dialog is not seen.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (dialog != null) {
                        // read dialog.startCalendarOnClickCommand
                        dialogStartCalendarOnClickCommand = dialog.startCalendarOnClickCommand;
                        // read dialog.searchClick
                        dialogSearchClick = dialog.searchClick;
                        // read dialog.refundClick
                        dialogRefundClick = dialog.refundClick;
                        // read dialog.printClick
                        dialogPrintClick = dialog.printClick;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.onLoadMoreCommand
                        dialogOnLoadMoreCommand = dialog.onLoadMoreCommand;
                        // read dialog.inputViewOnClickCommand
                        dialogInputViewOnClickCommand = dialog.inputViewOnClickCommand;
                        // read dialog.endCalendarOnClickCommand
                        dialogEndCalendarOnClickCommand = dialog.endCalendarOnClickCommand;
                    }
            }
            // Example: isRecord true gives VISIBLE, VISIBLE, GONE for the three visibility values
            // below, and false gives INVISIBLE, GONE, VISIBLE. A missing dialog or isRecord field
            // counts as false, which shows the report layout.
            if ((dirtyFlags & 0x6004L) != 0) {
                    ObservableBoolean dialogIsRecord = null;
                    boolean dialogIsRecordGet = false;

                    if (dialog != null) {
                        // read dialog.isRecord
                        dialogIsRecord = dialog.isRecord;
                    }
                    updateRegistration(2, dialogIsRecord);


                    if (dialogIsRecord != null) {
                        // read dialog.isRecord.get()
                        dialogIsRecordGet = dialogIsRecord.get();
                    }
                    if (dialogIsRecordGet) {
                            dirtyFlags |= 0x4000000L | 0x400000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L | 0x200000000000000L;
                    }


                    // read dialog.isRecord.get() ? View.VISIBLE : View.INVISIBLE
                    isRecordVisibleInvisible = dialogIsRecordGet ? View.VISIBLE : View.INVISIBLE;
                    // read dialog.isRecord.get() ? View.VISIBLE : View.GONE
                    isRecordVisibleGone = dialogIsRecordGet ? View.VISIBLE : View.GONE;
                    // read dialog.isRecord.get() ? View.GONE : View.VISIBLE
                    isRecordGoneVisible = dialogIsRecordGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableField<String> dialogSearchKey = null;

                    if (dialog != null) {
                        // read dialog.searchKey
                        dialogSearchKey = dialog.searchKey;
                    }
                    updateRegistration(3, dialogSearchKey);


                    if (dialogSearchKey != null) {
                        // read dialog.searchKey.get()
                        dialogSearchKeyGet = dialogSearchKey.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    ObservableField<String> dialogTipMsg = null;

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(4, dialogTipMsg);


                    if (dialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
            // With no dialog or no totalSize field, the label shows "0", because the fallback is 0
            // before String.valueOf.
            if ((dirtyFlags & 0x6020L) != 0) {
                    ObservableInt dialogTotalSize = null;

                    if (dialog != null) {
                        // read dialog.totalSize
                        dialogTotalSize = dialog.totalSize;
                    }
                    updateRegistration(5, dialogTotalSize);


                    // read String.valueOf(dialog.totalSize.get())
                    dialogTotalSizeString = String.valueOf(dialogTotalSize != null ? dialogTotalSize.get() : 0);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    ObservableField<String> dialogTradeSearchDateLimit = null;

                    if (dialog != null) {
                        // read dialog.tradeSearchDateLimit
                        dialogTradeSearchDateLimit = dialog.tradeSearchDateLimit;
                    }
                    updateRegistration(6, dialogTradeSearchDateLimit);


                    if (dialogTradeSearchDateLimit != null) {
                        // read dialog.tradeSearchDateLimit.get()
                        dialogTradeSearchDateLimitGet = dialogTradeSearchDateLimit.get();
                    }
            }
            // focusPosition selects which of three input boxes gets the focus background: 1 the
            // start date, 0 the search code, 5 the end date. Any other value leaves all three
            // normal. Example: 5 gives lyCalendarLimit the focus drawable and the other two the
            // normal one. A missing field reads as 0, so the search code box then looks focused.
            if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableInt dialogFocusPosition = null;
                    int dialogFocusPositionGet = 0;

                    if (dialog != null) {
                        // read dialog.focusPosition
                        dialogFocusPosition = dialog.focusPosition;
                    }
                    updateRegistration(7, dialogFocusPosition);


                    if (dialogFocusPosition != null) {
                        // read dialog.focusPosition.get()
                        dialogFocusPositionGet = dialogFocusPosition.get();
                    }


                    // read dialog.focusPosition.get() == 1
                    boolean focusStart = dialogFocusPositionGet == 1;
                    // read dialog.focusPosition.get() == 0
                    boolean focusInput = dialogFocusPositionGet == 0;
                    // read dialog.focusPosition.get() == 5
                    boolean focusLimit = dialogFocusPositionGet == 5;
                    dirtyFlags |= focusStart ? 0x1000000000000L : 0x800000000000L;
                    if ((dirtyFlags & 0x6080L) != 0) {
                        dirtyFlags |= focusLimit ? 0x10000000000000L : 0x8000000000000L;
                    }

                    // Each box chooses among four drawables by focus and dark mode. darkMode is
                    // read from ThemeMode again here because this section can run without the
                    // theme section.
                    boolean startDarkMode = ThemeMode.darkMode();
                    Context startContext = lyCalendarStart.getContext();
                    int startBgRes;
                    if (focusStart) {
                        startBgRes = startDarkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus;
                    }
                    else {
                        startBgRes = startDarkMode ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal;
                    }
                    focusStartBg = AppCompatResources.getDrawable(startContext, startBgRes);

                    boolean inputDarkMode = ThemeMode.darkMode();
                    Context inputContext = lyInputCode.getContext();
                    int inputBgRes;
                    if (focusInput) {
                        inputBgRes = inputDarkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus;
                    }
                    else {
                        inputBgRes = inputDarkMode ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal;
                    }
                    focusInputBg = AppCompatResources.getDrawable(inputContext, inputBgRes);

                    boolean limitDarkMode = ThemeMode.darkMode();
                    Context limitContext = lyCalendarLimit.getContext();
                    int limitBgRes;
                    if (focusLimit) {
                        limitBgRes = limitDarkMode ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus;
                    }
                    else {
                        limitBgRes = limitDarkMode ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal;
                    }
                    focusLimitBg = AppCompatResources.getDrawable(limitContext, limitBgRes);
            }
            // The item binding and the list are read together, so setAdapter receives them as a
            // pair. Only the list is observed (field 11), so a new itemBindingRecord on the same
            // dialog is not picked up until the dialog is set again or fully refreshed.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingRecord
                        dialogItemBindingRecord = dialog.itemBindingRecord;
                        // read dialog.listRecord
                        dialogListRecord = dialog.listRecord;
                    }
                    // Registering the ObservableList makes additions, removals and replacements in
                    // it reach onChangeDialogListRecord.
                    updateRegistration(11, dialogListRecord);
            }
            // Same as the record list, but for the report list, with bit 0x1000 and local field id
            // 12.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingReport
                        dialogItemBindingReport = dialog.itemBindingReport;
                        // read dialog.listReport
                        dialogListReport = dialog.listReport;
                    }
                    updateRegistration(12, dialogListReport);
            }
            // showHolder controls mboundView45: VISIBLE when true, GONE otherwise, including when
            // the field is missing.
            if ((dirtyFlags & 0x6100L) != 0) {
                    ObservableBoolean dialogShowHolder = null;
                    boolean dialogShowHolderGet = false;

                    if (dialog != null) {
                        // read dialog.showHolder
                        dialogShowHolder = dialog.showHolder;
                    }
                    updateRegistration(8, dialogShowHolder);


                    if (dialogShowHolder != null) {
                        // read dialog.showHolder.get()
                        dialogShowHolderGet = dialogShowHolder.get();
                    }
                    // read dialog.showHolder.get() ? View.VISIBLE : View.GONE
                    showHolderVisibility = dialogShowHolderGet ? View.VISIBLE : View.GONE;
            }
            // loading drives progressBar visibility the same way: VISIBLE when true, GONE
            // otherwise.
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableBoolean dialogLoading = null;
                    boolean dialogLoadingGet = false;

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(9, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    loadingVisibility = dialogLoadingGet ? View.VISIBLE : View.GONE;
            }
            // The tip icon is only read here; it is handed to the toast binding's setIco in the
            // apply phase.
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;

                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    updateRegistration(10, dialogTipMsgIco);


                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
        }

        // missing summary values are shown as "none"
        String actualFeeText = null;
        String rechargeCountText = null;
        String refundCountText = null;
        // Resolves the display text for the summary labels. Example: a null refundCount gives the
        // value_none string, and a refundCount of 3 gives "3". String.valueOf accepts either kind
        // through Object.
        if ((dirtyFlags & 0x6002L) != 0) {
            actualFeeText = dialogCountActualFeeStringNull
                    ? mboundView20.getResources().getString(R.string.value_none) : dialogCountActualFeeString;
            Object refundCountValue = dialogCountRefundCountNull
                    ? mboundView24.getResources().getString(R.string.value_none) : dialogCountRefundCount;
            Object rechargeCountValue = dialogCountRechargeCountNull
                    ? mboundView22.getResources().getString(R.string.value_none) : dialogCountRechargeCount;
            refundCountText = String.valueOf(refundCountValue);
            rechargeCountText = String.valueOf(rechargeCountValue);
        }

        // Apply phase for the theme: the text colors, backgrounds and icons computed above are
        // written to the views. Nothing in this block depends on the dialog.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnPrint.setTextColor(themePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnPrint, false, false);
            ViewAdapter.setRoundByteRes(this.btnRefund, false, true);
            this.btnSearch.setTextColor(themePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSearch, false, false);
            this.inputCode.setTextColor(themeTextColor);
            this.inputCode.setHintTextColor(themeTextHint);
            // Installs the inverse listener as inputCode's text watcher so that typing reaches
            // dialog.searchKey. Because it sits inside the 0x4000 block, it is attached once per
            // full refresh, not once per dialog change.
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, inputCodeandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyBtm, btmBg);
            this.lyCalendarLimit.setTextColor(themeTextColor);
            this.lyCalendarStart.setTextColor(themeTextColor);
            // lyTradeBack picks its shape directly from ThemeMode.darkMode() at this point instead
            // of from the darkMode local.
            ViewBindingAdapter.setBackground(this.lyTradeBack, AppCompatResources.getDrawable(this.lyTradeBack.getContext(),
                    ThemeMode.darkMode() ? R.drawable.shape_dark_1d2a_top_left_buttom_right_round
                            : R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
            // setNoBg(true) is passed to the toast binding on each full refresh; its effect lives
            // in that binding.
            this.mboundView01.setNoBg(true);
            // The page background color from getPageMainBG() becomes a drawable through
            // Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themePageMainBg));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, keyboardIco);
            this.mboundView13.setTextColor(ThemeMode.getText());
            this.mboundView19.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView2, themeRoundContentBg);
            this.mboundView21.setTextColor(themeText);
            this.mboundView23.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView25.getRoot(), titleBg);
            ViewBindingAdapter.setBackground(this.mboundView251.getRoot(), titleBg);
            ViewBindingAdapter.setBackground(this.mboundView3, contentBg);
            this.mboundView30.setTextColor(themeText);
            this.mboundView31.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(mboundView32Color));
            ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(mboundView33Color));
            ViewBindingAdapter.setBackground(this.mboundView34, Converters.convertColorToDrawable(mboundView34Color));
            ViewBindingAdapter.setBackground(this.mboundView35, Converters.convertColorToDrawable(mboundView35Color));
            this.mboundView36.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(mboundView37Color));
            this.mboundView38.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView39, Converters.convertColorToDrawable(mboundView39Color));
            this.mboundView40.setTextColor(themeText);
            ViewBindingAdapter.setBackground(this.mboundView41, Converters.convertColorToDrawable(mboundView41Color));
            ViewBindingAdapter.setBackground(this.mboundView42, Converters.convertColorToDrawable(mboundView42Color));
            ViewBindingAdapter.setBackground(this.mboundView43, Converters.convertColorToDrawable(mboundView43Color));
            ViewBindingAdapter.setBackground(this.mboundView44, Converters.convertColorToDrawable(mboundView44Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, ThemeMode.icoBackArrowDialog());
            this.mboundView6.setTextColor(themeTextColor);
            ViewBindingAdapter.setBackground(this.mboundView8, keyTipBg);
            this.mboundView8.setTextColor(themeBgKeyTipTxtColor);
            this.tvTitle.setTextColor(themeTextColor);
            // The SDK check guards setAlpha, which View provides from API 11.
            if (getBuildSdkInt() >= 11) {
                this.mboundView45.setAlpha(holderAlpha);
            }
        }
        // Click commands are rebound whenever the dialog or full-refresh bit is set. With no
        // dialog, every command is null, and that null is what each adapter receives.
        if ((dirtyFlags & 0x6000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnPrint, dialogPrintClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnRefund, dialogRefundClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, dialogSearchClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, dialogEndCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, dialogStartCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, dialogInputViewOnClickCommand, false);
            // Only the load-more command is bound on the refresh layout; the refresh command is
            // passed as null.
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, null, dialogOnLoadMoreCommand);
        }
        // Switches between record mode and report mode. In record mode the refund button, search
        // box, key tip, record title, record list and mboundView43 are shown, while the report
        // info, report title and report list are GONE. Report mode reverses this.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.btnRefund.setVisibility(isRecordVisibleGone);
            // In report mode lyBtm becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            this.lyBtm.setVisibility(isRecordVisibleInvisible);
            this.lyInputCode.setVisibility(isRecordVisibleGone);
            this.lyReportInfo.setVisibility(isRecordGoneVisible);
            this.mboundView25.getRoot().setVisibility(isRecordVisibleGone);
            this.mboundView251.getRoot().setVisibility(isRecordGoneVisible);
            this.mboundView43.setVisibility(isRecordVisibleGone);
            this.mboundView8.setVisibility(isRecordVisibleGone);
            this.recyclerViewRecord.setVisibility(isRecordVisibleGone);
            this.recyclerViewReport.setVisibility(isRecordGoneVisible);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // Pushes searchKey into inputCode. When the text already matches, as after the inverse
            // listener wrote it, the adapter leaves the view unchanged.
            TextViewBindingAdapter.setText(this.inputCode, dialogSearchKeyGet);
        }
        // The three focus backgrounds are applied together, because one focusPosition value
        // decides all of them.
        if ((dirtyFlags & 0x6080L) != 0) {
            ViewBindingAdapter.setBackground(this.lyCalendarLimit, focusLimitBg);
            ViewBindingAdapter.setBackground(this.lyCalendarStart, focusStartBg);
            ViewBindingAdapter.setBackground(this.lyInputCode, focusInputBg);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.lyCalendarLimit, dialogTradeSearchDateLimitGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.lyCalendarStart, dialogTradeSearchDateStartGet);
        }
        // The toast binding receives the icon and the message under separate bits, so a change to
        // one does not resend the other.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.mboundView01.setText(dialogTipMsgGet);
        }
        // mboundView20, 22 and 24 show the texts with the value_none fallback, while 36, 38 and 40
        // show the formatted strings as returned. The actual fee therefore appears in two labels
        // with different handling of null.
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView22, rechargeCountText);
            TextViewBindingAdapter.setText(this.mboundView24, refundCountText);
            TextViewBindingAdapter.setText(this.mboundView36, dialogCountRechargeAmountString);
            TextViewBindingAdapter.setText(this.mboundView38, dialogCountPresentAmountString);
            TextViewBindingAdapter.setText(this.mboundView40, dialogCountActualFeeString);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView31, dialogTotalSizeString);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.mboundView45.setVisibility(showHolderVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        // Rebinds the adapter for recyclerViewRecord whenever the list reports a change or the
        // dialog is replaced. The four trailing nulls leave the remaining adapter options unset.
        if ((dirtyFlags & 0x6800L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewRecord, dialogItemBindingRecord, dialogListRecord, null, null, null, null);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewReport, dialogItemBindingReport, dialogListReport, null, null, null, null);
        }
        // The included bindings run last, so they see the values set on them earlier in this same
        // pass, such as setNoBg, setIco and setText.
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView251);
        executeBindingsOn(mboundView01);
    }
}
