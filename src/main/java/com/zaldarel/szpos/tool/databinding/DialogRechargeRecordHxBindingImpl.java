/*
 * Keeps the views of a recharge-record dialog layout in step with a RechargeRecordHxDialog object
 * and with the current ThemeMode. Setting the dialog, calling invalidateAll, or a change in one of
 * eleven observables on the dialog sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes a snapshot of those bits and clears them. It rereads only the values whose mask
 * overlaps the snapshot and pushes them into the views and into the two included layouts. Text
 * typed into inputCode flows back into dialog.searchKey through an inverse listener, so the search
 * key is bound in both directions.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.RechargeRecordHxDialog;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding for the dialog layout. Bit 0x1000 stands for a full refresh, bit 0x800 for a
 * new dialog variable, and bits 0x1 to 0x400 each stand for one observable on the dialog.
 */
public class DialogRechargeRecordHxBindingImpl extends DialogRechargeRecordHxBinding {

    /**
     * Describes the two included layouts, so that mapBindings can inflate their child bindings
     * into the shared bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped to their slots in the bindings array
     * so the superclass can expose them as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 46 slots, indexes 0 to 45, matching the count passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // The root view at slot 0 includes the toast_my layout, whose binding is stored at slot
        // 41.
        sIncludes.setIncludes(0, new String[]{"toast_my"}, new int[]{41}, new int[]{R.layout.toast_my});
        // The view at slot 20 includes the title layout, whose binding is stored at slot 40.
        sIncludes.setIncludes(20, new String[]{"title_recharge_record_hx"}, new int[]{40}, new int[]{R.layout.title_recharge_record_hx});
        sViewsWithIds = new SparseIntArray();
        // Slots 42 to 45 hold the title bar, bottom bar, filter area and calendar container; none
        // of them has expressions here.
        sViewsWithIds.put(R.id.titleView, 42);
        sViewsWithIds.put(R.id.foot, 43);
        sViewsWithIds.put(R.id.lyFilter, 44);
        sViewsWithIds.put(R.id.ly_calendar, 45);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Child binding of the included toast layout; it receives the tip message text and icon.
     */
    @NonNull
    private final ToastMyBinding mboundView01;
    /**
     * Its background is set from ThemeMode.getPageMainBG() once per full refresh.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Child binding of the included title layout; it receives the dialog itself and gets a
     * theme-dependent background on its root.
     */
    @NonNull
    private final TitleRechargeRecordHxBinding mboundView20;
    /**
     * Text color only; no bound text.
     */
    @NonNull
    private final TextView mboundView24;
    /**
     * Shows dialog.totalSize converted to a string.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * The plain views in slots 26 to 30, 32 and 34 to 37 only get a solid background built from a
     * theme color.
     */
    @NonNull
    private final View mboundView26;
    @NonNull
    private final View mboundView27;
    @NonNull
    private final View mboundView28;
    @NonNull
    private final View mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final View mboundView30;
    /**
     * Shows the summary's recharge amount formatted by Formatter.formatFeeWithRmb.
     */
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final View mboundView32;
    /**
     * Shows the summary's actual fee formatted by Formatter.formatFeeWithRmb.
     */
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final View mboundView34;
    @NonNull
    private final View mboundView35;
    @NonNull
    private final View mboundView36;
    @NonNull
    private final View mboundView37;
    /**
     * Its visibility follows dialog.showHolder and its alpha follows the theme.
     */
    @NonNull
    private final TextView mboundView38;
    /**
     * Shows ThemeMode.icoBackArrowDialog().
     */
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Gets a theme-dependent background and text color.
     */
    @NonNull
    private final TextView mboundView8;
    // listeners
    private androidx.databinding.InverseBindingListener inputCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when inputCode's text changes. It copies the text back into dialog.searchKey, which
        // makes the search field two-way. It does nothing if either the dialog or its searchKey is
        // null.
        @Override
        public void onChange() {
            // Inverse of dialog.searchKey.get()
            //         is dialog.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // dialog.searchKey
            androidx.databinding.ObservableField<java.lang.String> dialogSearchKey = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.RechargeRecordHxDialog dialog = mDialog;
            // dialog.searchKey != null
            boolean dialogSearchKeyJavaLangObjectNull = false;



            // Reads mDialog once into a local, so a concurrent setDialog cannot swap the object
            // between the null check and the use.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                // The field is read each time rather than cached, so a replaced searchKey object
                // on the same dialog is honoured.
                dialogSearchKey = dialog.searchKey;

                dialogSearchKeyJavaLangObjectNull = (dialogSearchKey) != (null);
                if (dialogSearchKeyJavaLangObjectNull) {




                    // Setting the field notifies its listeners. This sets bit 0x10 again and
                    // schedules a rebind that writes the same text back into inputCode.
                    dialogSearchKey.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word. It starts fully set like the first and is zeroed by invalidateAll and
     * executeBindings; no shown code sets bits in it.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Entry point used when the layout is inflated. mapBindings walks the view tree and fills a
     * 46-slot array using the include and id tables above.
     */
    public DialogRechargeRecordHxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array and hands the views that have their own fields in the superclass
     * on to it by slot index.
     */
    private DialogRechargeRecordHxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observables this binding can listen to, local field ids 0 to 10,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 11
                , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.zaldarel.szpos.widget.BottomBar) bindings[43]
                , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[4]
                , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[39]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[21]
                , (com.zaldarel.szpos.widget.TitleBar) bindings[42]
                , (android.widget.TextView) bindings[7]
                );
        // Clears the layout tags that mapBindings used to find bound views, so those tags no
        // longer mark the views.
        this.autoCompleteUser.setTag(null);
        this.btnPrint.setTag(null);
        this.btnSearch.setTag(null);
        this.inputCode.setTag(null);
        this.lyBtm.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyCashier.setTag(null);
        this.lyInputCode.setTag(null);
        this.lyTitleList.setTag(null);
        this.lyTradeBack.setTag(null);
        // Views that only this class touches are kept in private fields and get their tags cleared
        // the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[41];
        // Registers the included binding as a child, so it follows this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.zaldarel.szpos.tool.databinding.TitleRechargeRecordHxBinding) bindings[40];
        setContainedBinding(this.mboundView20);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.view.View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerViewRecord.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would show no theme colors or dialog
        // data until something changed.
        invalidateAll();
    }

    /**
     * Forces every bound value to be recomputed. Bit 0x1000 is part of every mask tested in
     * executeBindings; for example 0x1810 & 0x1000 is nonzero, so the search text is rewritten
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included layouts keep their own flags, so they are invalidated separately before the
        // rebind is requested.
        this.mboundView20.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either flag word of this binding or either child binding has
     * anything left to apply.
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
        // The children are asked outside the lock because their state is guarded by their own
        // locks.
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. Only BR.dialog is accepted; any other id leaves everything
     * unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RechargeRecordHxDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new dialog, possibly null, and sets bit 0x800. Every dialog-backed mask in
     * executeBindings includes 0x800. Example: after setDialog alone the snapshot is 0x800, so
     * 0x1802 matches and the summary is reread, but the theme block at 0x1000 does not run.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RechargeRecordHxDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so that their LiveData-style observers follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView20.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change on a registered observable by its local field id, which is the id passed
     * to updateRegistration in executeBindings. Ids 0 to 10 map to bits 0x1 to 0x400, one bit
     * each.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogCount((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO>) object, fieldId);
            case 2 :
                return onChangeDialogShowHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogTotalSize((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 8 :
                return onChangeDialogListRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel>) object, fieldId);
            case 9 :
                return onChangeDialogTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, marks the value dirty; ObservableField.set reports its
     * change that way. Any other property id is ignored and returns false.
     */
    private boolean onChangeDialogTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> DialogTradeSearchDateStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers the summary object used for the two fee texts.
     */
    private boolean onChangeDialogCount(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordSummaryVO> DialogCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of mboundView38.
     */
    private boolean onChangeDialogShowHolder(androidx.databinding.ObservableBoolean DialogShowHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the progress bar visibility. Example: loading.set(true) gives a snapshot of
     * 0x8, so only the 0x1808 blocks run and the bar becomes VISIBLE.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is raised both by code that sets searchKey and by the inverse listener on
     * inputCode.
     */
    private boolean onChangeDialogSearchKey(androidx.databinding.ObservableField<java.lang.String> DialogSearchKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the toast text.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the count text in mboundView25.
     */
    private boolean onChangeDialogTotalSize(androidx.databinding.ObservableInt DialogTotalSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the toast icon.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers the record list; only a whole-object change sets it, while list item
     * changes are left to the RecyclerView adapter.
     */
    private boolean onChangeDialogListRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel> DialogListRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the end-date text.
     */
    private boolean onChangeDialogTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> DialogTradeSearchDateLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 selects which input area gets the focused background.
     */
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It snapshots and clears the flags under the lock, computes each
     * needed value into a local from the theme and the dialog, and then writes those values to the
     * views, grouped by mask. Work not covered by the snapshot is skipped, and the two included
     * bindings are flushed at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the same lock means a change that arrives during this run sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // One read of mDialog is used for the whole pass, so all values come from the same dialog
        // object.
        RechargeRecordHxDialog dialog = mDialog;
        int textColor = 0;
        int pageMainBG = 0;
        int textHint = 0;
        Drawable roundContentBg = null;
        int text = 0;
        int bgKeyTipTxtColor = 0;
        int positiveBtnTxtColor = 0;
        int colorView26 = 0;
        int colorView27 = 0;
        int colorView28 = 0;
        int colorView29 = 0;
        int colorView30 = 0;
        int colorView32 = 0;
        int colorView34 = 0;
        int colorView35 = 0;
        int colorView36 = 0;
        int colorView37 = 0;
        Drawable lyBtmBackground = null;
        Drawable titleBackground = null;
        Drawable mboundView3Background = null;
        Drawable mboundView11Drawable = null;
        Drawable mboundView14Drawable = null;
        Drawable mboundView8Background = null;
        float holderAlpha = 0f;
        ItemBinding dialogItemBindingRecord = null;
        ObservableList dialogListRecord = null;
        String dialogTradeSearchDateStartGet = null;
        String dialogCountGetRechargeAmountFormatFeeWithRmb = null;
        String dialogCountGetActualFeeFormatFeeWithRmb = null;
        BindingCommand dialogPrintClick = null;
        BindingCommand dialogStartCalendarOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        BindingCommand dialogOnLoadMoreCommand = null;
        BindingCommand dialogInputViewOnClickCommand = null;
        BindingCommand dialogUserOnClickCommand = null;
        BindingCommand dialogSearchClick = null;
        BindingCommand dialogEndCalendarOnClickCommand = null;
        BindingCommand dialogCashierKeypadOnClickCommand = null;
        int dialogShowHolderVisibility = 0;
        int dialogLoadingVisibility = 0;
        String dialogSearchKeyGet = null;
        String dialogTipMsgGet = null;
        String dialogTotalSizeString = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        String dialogTradeSearchDateLimitGet = null;
        Drawable lyCashierBackground = null;
        Drawable lyCalendarStartBackground = null;
        Drawable lyInputCodeBackground = null;
        Drawable lyCalendarLimitBackground = null;

        // Theme values are read only on a full refresh (bit 0x1000). A theme change therefore
        // needs invalidateAll before the new colors appear.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.textColor()
                textColor = ThemeMode.textColor();
                // read com.zaldarel.szpos.tool.ThemeMode.getPageMainBG()
                pageMainBG = ThemeMode.getPageMainBG();
                // read com.zaldarel.szpos.tool.ThemeMode.getTextHint()
                textHint = ThemeMode.getTextHint();
                // read com.zaldarel.szpos.tool.ThemeMode.roundContentBg()
                roundContentBg = ThemeMode.roundContentBg();
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                text = ThemeMode.getText();
                // read com.zaldarel.szpos.tool.ThemeMode.bgKeyTipTxtColor()
                bgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
                // read com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // Records in the local flag copy which theme branch was taken; only the local copy
                // is changed, so the stored flags stay clear.
                if (ThemeMode.darkMode()) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000000L;
                }
                // Still true at this point because bit 0x1000 was just tested; these lines only
                // add branch bits to the local copy.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (ThemeMode.darkMode()) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // Same branch recording for the darkMode value read above.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (darkMode) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                    // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @color/blue_46 : @color/grey_d2
                    colorView29 = ((darkMode) ? getColorFromResource(mboundView29, R.color.blue_46) : getColorFromResource(mboundView29, R.color.grey_d2));
                    // Each of these background colors picks blue_46 in dark mode and grey_d2
                    // otherwise, resolved against the view's own context.
                    colorView30 = ((darkMode) ? getColorFromResource(mboundView30, R.color.blue_46) : getColorFromResource(mboundView30, R.color.grey_d2));
                    colorView34 = ((darkMode) ? getColorFromResource(mboundView34, R.color.blue_46) : getColorFromResource(mboundView34, R.color.grey_d2));
                    // Drawables are resolved through AppCompatResources so vector and tinted
                    // resources load on older platform versions.
                    lyBtmBackground = ((darkMode) ? AppCompatResources.getDrawable(lyBtm.getContext(), R.drawable.bg_round_2_11820) : AppCompatResources.getDrawable(lyBtm.getContext(), R.drawable.base_round_2_f6));
                    // The title background uses the root's context because it is applied to the
                    // root of the included title layout, not to a view in this file.
                    titleBackground = ((darkMode) ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_black_11_top_round) : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.bg_grey_e5_top_round));
                    colorView28 = ((darkMode) ? getColorFromResource(mboundView28, R.color.blue_46) : getColorFromResource(mboundView28, R.color.grey_d2));
                    mboundView3Background = ((darkMode) ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_dark_213) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.shape_white_round));
                    colorView32 = ((darkMode) ? getColorFromResource(mboundView32, R.color.blue_46) : getColorFromResource(mboundView32, R.color.grey_d2));
                    colorView27 = ((darkMode) ? getColorFromResource(mboundView27, R.color.blue_46) : getColorFromResource(mboundView27, R.color.grey_d2));
                    // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? 0.3f : 1f
                    holderAlpha = ((darkMode) ? 0.3f : 1.0f);
                    // In the light theme the holder is fully opaque (1.0); in the dark theme it
                    // drops to 0.3, which is applied later in the SDK-guarded block.
                    colorView26 = ((darkMode) ? getColorFromResource(mboundView26, R.color.blue_46) : getColorFromResource(mboundView26, R.color.grey_d2));
                    // The keyboard icon is inverted against the theme: grey on the dark theme and
                    // dark on the light theme, for contrast.
                    mboundView11Drawable = ((darkMode) ? AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.icon_keyboard_grey) : AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.icon_keyboard_dark));
                    mboundView14Drawable = ((darkMode) ? AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_keyboard_grey) : AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_keyboard_dark));
                    colorView35 = ((darkMode) ? getColorFromResource(mboundView35, R.color.blue_46) : getColorFromResource(mboundView35, R.color.grey_d2));
                    colorView37 = ((darkMode) ? getColorFromResource(mboundView37, R.color.blue_46) : getColorFromResource(mboundView37, R.color.grey_d2));
                    colorView36 = ((darkMode) ? getColorFromResource(mboundView36, R.color.blue_46) : getColorFromResource(mboundView36, R.color.grey_d2));
                    mboundView8Background = ((darkMode) ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_black_2) : AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.bg_ee_2));
        }

        // 0x1fff is bits 0x1 to 0x1000, so this covers any dialog-backed change as well as a full
        // refresh.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1900 = 0x1000 | 0x800 | 0x100: a full refresh, a new dialog or a new list object.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingRecord
                        dialogItemBindingRecord = dialog.itemBindingRecord;
                        // read dialog.listRecord
                        dialogListRecord = dialog.listRecord;
                    }
                    // Registers this binding as a listener on the list under id 8 and drops the
                    // listener on any previous list. When the dialog is null, null is passed and
                    // nothing stays registered.
                    updateRegistration(8, dialogListRecord);
            }
            // 0x1801 adds bit 0x1 for the start-date field to the refresh and dialog bits; the
            // other blocks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read dialog.tradeSearchDateStart
                    ObservableField<String> dialogTradeSearchDateStart = (dialog != null) ? dialog.tradeSearchDateStart : null;
                    updateRegistration(0, dialogTradeSearchDateStart);
                    // read dialog.tradeSearchDateStart.get()
                    dialogTradeSearchDateStartGet = (dialogTradeSearchDateStart != null) ? dialogTradeSearchDateStart.get() : null;
            }
            // The summary is rebuilt whenever the count field changes. A null dialog, field or
            // summary leaves both amounts null before formatting.
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read dialog.count
                    ObservableField<RechargeRecordSummaryVO> dialogCount = (dialog != null) ? dialog.count : null;
                    updateRegistration(1, dialogCount);
                    // read dialog.count.get()
                    RechargeRecordSummaryVO dialogCountGet = (dialogCount != null) ? dialogCount.get() : null;
                    // Kept null until a summary exists, so both format calls below receive null
                    // rather than throwing when nothing is loaded.
                    BigDecimal dialogCountGetActualFee = null;
                    BigDecimal dialogCountGetRechargeAmount = null;
                    if (dialogCountGet != null) {
                        // read dialog.count.get().actualFee
                        dialogCountGetActualFee = dialogCountGet.getActualFee();
                        // read dialog.count.get().rechargeAmount
                        dialogCountGetRechargeAmount = dialogCountGet.getRechargeAmount();
                    }
                    // Formatting is done here so the views receive ready strings and need no
                    // further work in the setters.
                    dialogCountGetActualFeeFormatFeeWithRmb = Formatter.formatFeeWithRmb(dialogCountGetActualFee);
                    dialogCountGetRechargeAmountFormatFeeWithRmb = Formatter.formatFeeWithRmb(dialogCountGetRechargeAmount);
            }
            // The commands are plain fields, not observables, so they are picked up only on a full
            // refresh or when a new dialog is set. Replacing a command on the same dialog has no
            // visible effect until then.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (dialog != null) {
                        dialogPrintClick = dialog.printClick;
                        dialogStartCalendarOnClickCommand = dialog.startCalendarOnClickCommand;
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        dialogOnLoadMoreCommand = dialog.onLoadMoreCommand;
                        dialogInputViewOnClickCommand = dialog.inputViewOnClickCommand;
                        dialogUserOnClickCommand = dialog.userOnClickCommand;
                        dialogSearchClick = dialog.searchClick;
                        dialogEndCalendarOnClickCommand = dialog.endCalendarOnClickCommand;
                        dialogCashierKeypadOnClickCommand = dialog.cashierKeypadOnClickCommand;
                    }
            }
            // Show-holder maps to VISIBLE or GONE. A null dialog or field counts as false, so the
            // holder is hidden.
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read dialog.showHolder
                    ObservableBoolean dialogShowHolder = (dialog != null) ? dialog.showHolder : null;
                    updateRegistration(2, dialogShowHolder);
                    // read dialog.showHolder.get()
                    boolean dialogShowHolderGet = (dialogShowHolder != null) ? dialogShowHolder.get() : false;
                    // Records the chosen branch in the local flag copy; the visibility value below
                    // is what reaches the view.
                    if ((dirtyFlags & 0x1804L) != 0) {
                        if (dialogShowHolderGet) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }
                    // read dialog.showHolder.get() ? View.VISIBLE : View.GONE
                    dialogShowHolderVisibility = ((dialogShowHolderGet) ? View.VISIBLE : View.GONE);
            }
            // Loading maps to VISIBLE or GONE for the progress bar; missing data counts as not
            // loading.
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read dialog.loading
                    ObservableBoolean dialogLoading = (dialog != null) ? dialog.loading : null;
                    updateRegistration(3, dialogLoading);
                    // read dialog.loading.get()
                    boolean dialogLoadingGet = (dialogLoading != null) ? dialogLoading.get() : false;
                    // Records the not-loading branch in the local flag copy only.
                    if ((dirtyFlags & 0x1808L) != 0) {
                        if (!dialogLoadingGet) {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingVisibility = ((dialogLoadingGet) ? View.VISIBLE : View.GONE);
            }
            // The search key is reread for both the dialog bit and the searchKey bit; a null
            // result is handed to setText as is.
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read dialog.searchKey
                    ObservableField<String> dialogSearchKey = (dialog != null) ? dialog.searchKey : null;
                    updateRegistration(4, dialogSearchKey);
                    // read dialog.searchKey.get()
                    dialogSearchKeyGet = (dialogSearchKey != null) ? dialogSearchKey.get() : null;
            }
            // Tip text for the included toast; null when the dialog or field is absent.
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read dialog.tipMsg
                    ObservableField<String> dialogTipMsg = (dialog != null) ? dialog.tipMsg : null;
                    updateRegistration(5, dialogTipMsg);
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = (dialogTipMsg != null) ? dialogTipMsg.get() : null;
            }
            // A missing dialog or field is shown as "0", because the fallback 0 is passed through
            // String.valueOf.
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read dialog.totalSize
                    ObservableInt dialogTotalSize = (dialog != null) ? dialog.totalSize : null;
                    updateRegistration(6, dialogTotalSize);
                    // read String.valueOf(dialog.totalSize.get())
                    dialogTotalSizeString = String.valueOf((dialogTotalSize != null) ? dialogTotalSize.get() : 0);
            }
            // Tip icon for the included toast; null when absent.
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read dialog.tipMsgIco
                    ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = (dialog != null) ? dialog.tipMsgIco : null;
                    updateRegistration(7, dialogTipMsgIco);
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIcoGet = (dialogTipMsgIco != null) ? dialogTipMsgIco.get() : null;
            }
            // End-date text; null when the dialog or field is absent.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read dialog.tradeSearchDateLimit
                    ObservableField<String> dialogTradeSearchDateLimit = (dialog != null) ? dialog.tradeSearchDateLimit : null;
                    updateRegistration(9, dialogTradeSearchDateLimit);
                    // read dialog.tradeSearchDateLimit.get()
                    dialogTradeSearchDateLimitGet = (dialogTradeSearchDateLimit != null) ? dialogTradeSearchDateLimit.get() : null;
            }
            // A missing dialog or field reads as position 0, which highlights the input-code area.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read dialog.focusPosition
                    ObservableInt dialogFocusPosition = (dialog != null) ? dialog.focusPosition : null;
                    updateRegistration(10, dialogFocusPosition);
                    // read dialog.focusPosition.get()
                    int dialogFocusPositionGet = (dialogFocusPosition != null) ? dialogFocusPosition.get() : 0;
                    // Only positions 0, 1 and 5 have a highlighted area. Example: position 5 gives
                    // the end-date area the focus drawable and the other three areas the normal
                    // one; position 2 leaves all four normal.
                    boolean focusPosition1 = dialogFocusPositionGet == 1;
                    boolean focusPosition0 = dialogFocusPositionGet == 0;
                    boolean focusPosition5 = dialogFocusPositionGet == 5;
                    // Records the position branches in the local flag copy; the drawables below
                    // use the booleans directly.
                    if ((dirtyFlags & 0x1c00L) != 0) {
                        if (focusPosition1) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                    if ((dirtyFlags & 0x1c00L) != 0) {
                        if (focusPosition5) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    // focus position 1 highlights the cashier and start date fields,
                    // 0 the input code field, 5 the end date field
                    lyCashierBackground = AppCompatResources.getDrawable(lyCashier.getContext(), (focusPosition1)
                            ? (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus)
                            : (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal));
                    // Shares the position-1 test with the cashier area, so those two areas
                    // highlight together.
                    lyCalendarStartBackground = AppCompatResources.getDrawable(lyCalendarStart.getContext(), (focusPosition1)
                            ? (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus)
                            : (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal));
                    // The theme is read directly here, so these four backgrounds follow the
                    // current theme even when only the focus position changed.
                    lyInputCodeBackground = AppCompatResources.getDrawable(lyInputCode.getContext(), (focusPosition0)
                            ? (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus)
                            : (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal));
                    // Tied to position 5 alone.
                    lyCalendarLimitBackground = AppCompatResources.getDrawable(lyCalendarLimit.getContext(), (focusPosition5)
                            ? (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_focus : R.drawable.bg_edit_light_focus)
                            : (ThemeMode.darkMode() ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.autoCompleteUser.setTextColor(textColor);
            // This block runs only on a full refresh and applies every theme-derived value
            // computed above.
            this.autoCompleteUser.setHintTextColor(textHint);
            this.btnPrint.setTextColor(positiveBtnTxtColor);
            // Both buttons pass false, false to the project's rounding adapter.
            ViewAdapter.setRoundByteRes(this.btnPrint, false, false);
            this.btnSearch.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.btnSearch, false, false);
            this.inputCode.setTextColor(textColor);
            this.inputCode.setHintTextColor(textHint);
            // Attaches the inverse listener as a text watcher so typing updates dialog.searchKey;
            // this happens on a full refresh, not on dialog changes.
            TextViewBindingAdapter.setTextWatcher(this.inputCode, null, null, null, inputCodeandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyBtm, lyBtmBackground);
            this.lyCalendarLimit.setTextColor(textColor);
            this.lyCalendarStart.setTextColor(textColor);
            // The close area's background is picked here from the theme rather than computed in
            // the theme block.
            ViewBindingAdapter.setBackground(this.lyTradeBack, ThemeMode.darkMode()
                    ? AppCompatResources.getDrawable(this.lyTradeBack.getContext(), R.drawable.shape_dark_1d2a_top_left_buttom_right_round)
                    : AppCompatResources.getDrawable(this.lyTradeBack.getContext(), R.drawable.shape_gray_e5e5_top_left_buttom_right_round));
            // The included toast layout is told to draw without its own background.
            this.mboundView01.setNoBg(true);
            // The page color is an int, so it is wrapped into a color drawable before being set as
            // a background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(pageMainBG));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mboundView14Drawable);
            this.mboundView16.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView2, roundContentBg);
            // The title background is applied to the included layout's root from this binding.
            ViewBindingAdapter.setBackground(this.mboundView20.getRoot(), titleBackground);
            this.mboundView24.setTextColor(text);
            this.mboundView25.setTextColor(text);
            ViewBindingAdapter.setBackground(this.mboundView26, Converters.convertColorToDrawable(colorView26));
            ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(colorView27));
            ViewBindingAdapter.setBackground(this.mboundView28, Converters.convertColorToDrawable(colorView28));
            ViewBindingAdapter.setBackground(this.mboundView29, Converters.convertColorToDrawable(colorView29));
            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
            ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(colorView30));
            this.mboundView31.setTextColor(text);
            ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(colorView32));
            this.mboundView33.setTextColor(text);
            ViewBindingAdapter.setBackground(this.mboundView34, Converters.convertColorToDrawable(colorView34));
            ViewBindingAdapter.setBackground(this.mboundView35, Converters.convertColorToDrawable(colorView35));
            ViewBindingAdapter.setBackground(this.mboundView36, Converters.convertColorToDrawable(colorView36));
            ViewBindingAdapter.setBackground(this.mboundView37, Converters.convertColorToDrawable(colorView37));
            // The back-arrow image comes straight from ThemeMode on each full refresh.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, ThemeMode.icoBackArrowDialog());
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView8, mboundView8Background);
                // Text color matching the background picked for mboundView8 above.
                this.mboundView8.setTextColor(bgKeyTipTxtColor);
            this.tvTitle.setTextColor(textColor);
                // View.setAlpha exists from API 11, so on older platforms the holder keeps its
                // default alpha.
                if(getBuildSdkInt() >= 11) {

                        this.mboundView38.setAlpha(holderAlpha);
                }
        }
        // Click handlers are rebound on a full refresh or a new dialog. A null command, as when
        // the dialog is null, is handed to the project's click adapter as is.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.autoCompleteUser, dialogUserOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnPrint, dialogPrintClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSearch, dialogSearchClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, dialogEndCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, dialogStartCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, dialogCloseOnClickCommand, false);
            // The two keyboard icons have separate commands: one for the code input and one for
            // the cashier keypad.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, dialogInputViewOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, dialogCashierKeypadOnClickCommand, false);
            	// The included title layout receives the same dialog, so its own bindings can read
            	// from it.
            	this.mboundView20.setDialog(dialog);
            // Only load-more is wired; the refresh command is null, so pulling down to refresh
            // runs no dialog command.
            com.zaldarel.szpos.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, null, dialogOnLoadMoreCommand);
        }
        // TextViewBindingAdapter.setText skips the write when the text is already equal. This
        // stops the inverse listener from looping through searchKey.
        if ((dirtyFlags & 0x1810L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, dialogSearchKeyGet);
        }
        // All four focus backgrounds are applied together, so exactly the areas chosen by the
        // current position show the focused look.
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.lyCalendarLimit, lyCalendarLimitBackground);
            ViewBindingAdapter.setBackground(this.lyCalendarStart, lyCalendarStartBackground);
            ViewBindingAdapter.setBackground(this.lyCashier, lyCashierBackground);
            ViewBindingAdapter.setBackground(this.lyInputCode, lyInputCodeBackground);
        }
        // End date goes into the limit area's own text.
        if ((dirtyFlags & 0x1a00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarLimit, dialogTradeSearchDateLimitGet);
        }
        // Start date goes into the start area's own text.
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lyCalendarStart, dialogTradeSearchDateStartGet);
        }
        // The icon and the text are set on the toast binding separately, each under its own bit.
        if ((dirtyFlags & 0x1880L) != 0) {
            // api target 1

            this.mboundView01.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            this.mboundView01.setText(dialogTipMsgGet);
        }
        // The count string computed above, "0" when there is no data.
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, dialogTotalSizeString);
        }
        // Both fee texts come from the same summary snapshot, so they update together.
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, dialogCountGetRechargeAmountFormatFeeWithRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, dialogCountGetActualFeeFormatFeeWithRmb);
        }
        // Uses the VISIBLE or GONE value derived from showHolder.
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            this.mboundView38.setVisibility(dialogShowHolderVisibility);
        }
        // Uses the VISIBLE or GONE value derived from loading.
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            this.progressBar.setVisibility(dialogLoadingVisibility);
        }
        // Rebinds the RecyclerView whenever the list object, the dialog or the theme refresh
        // changes. The item binding and the list come from the same dialog read.
        if ((dirtyFlags & 0x1900L) != 0) {
            // api target 1

            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewRecord, dialogItemBindingRecord, dialogListRecord, null, null, null, null);
        }
        // The included bindings are flushed after this layout's values are set, so setDialog,
        // setIco and setText on them take effect in this same pass.
        executeBindingsOn(mboundView20);
        executeBindingsOn(mboundView01);
    }

}
