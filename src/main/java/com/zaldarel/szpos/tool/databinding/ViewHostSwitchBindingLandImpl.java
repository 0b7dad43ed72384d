/*
 * Keeps the views of a two-host switch dialog in step with the state held by a HostSwitchView. The
 * dialog arrives through setDialog or setVariable, and each bind registers listeners on its ten
 * observable fields. A change to one of them sets its own bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the object lock, re-reads only
 * the inputs whose bits are set, and derives visibility, enabled state, alpha, text and colour.
 * The switch button and split line depend on several inputs at once, so they are recomputed when
 * loading, either host, the dialog or a full invalidation is pending.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.ServerUrlVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.HostSwitchView;

/**
 * Landscape binding for the host switch layout: holds direct references to the views that bind no
 * expression and hands the rest to the ViewHostSwitchBinding base.
 */
public class ViewHostSwitchBindingLandImpl extends ViewHostSwitchBinding  {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to fixed slots in the bindings array, so
     * mapBindings can still find them by id; tags cover slots 0 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 17 to 20 follow the tagged views, which is why mapBindings is asked for 21
        // entries.
        sViewsWithIds.put(R.id.lyContent, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tvHostName1, 19);
        sViewsWithIds.put(R.id.tvHostName2, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvClose;
    @NonNull
    private final android.widget.TextView tvSplitLine;
    @NonNull
    private final android.widget.TextView tvTipMsg;

    // bits 0x1-0x200: observable fields of the dialog, 0x400: dialog, 0x800: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 21-slot array,
     * which the private constructor then casts slot by slot.
     */
    public ViewHostSwitchBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must match the tags and the sViewsWithIds entries; a mismatched index
     * would cast the wrong view and fail with a ClassCastException.
     */
    private ViewHostSwitchBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base class how many observable fields can be registered, matching local
        // field ids 0 to 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[13]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[6]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            );
        // Tags on bound views were only needed for mapBindings to locate them; clearing them
        // leaves setTag free for other code.
        this.btnSwitch.setTag(null);
        this.hold1.setTag(null);
        this.hold2.setTag(null);
        this.lyHostMain.setTag(null);
        this.lyHostSecond.setTag(null);
        // The root, close button, split line and tip text are held here rather than in the base
        // because only this layout binds them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClose = (android.widget.TextView) bindings[14];
        this.tvClose.setTag(null);
        this.tvSplitLine = (android.widget.TextView) bindings[15];
        this.tvSplitLine.setTag(null);
        this.tvTipMsg = (android.widget.TextView) bindings[16];
        this.tvTipMsg.setTag(null);
        this.tvConnResult1.setTag(null);
        this.tvConnResult2.setTag(null);
        this.tvHostAddr1.setTag(null);
        this.tvHostAddr2.setTag(null);
        this.tvTag1.setTag(null);
        this.tvTag2.setTag(null);
        this.tvTest1.setTag(null);
        this.tvTest2.setTag(null);
        // Stores this binding on the root view, so the binding can later be fetched from the view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some input changed.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x800, the bit that every block mask in executeBindings
     * includes, so the next bind recomputes all views.
     */
    @Override
    public void invalidateAll() {
        // Flags are touched under the same lock as executeBindings, so a change from another
        // thread is not lost between the snapshot and the clear.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The rebind is scheduled outside the lock; the actual view updates happen later in
        // executeBindings.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id returns false so the caller knows this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            // A value that is not a HostSwitchView fails the cast here.
            setDialog((com.zaldarel.szpos.widget.HostSwitchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new dialog, or null, sets bit 0x400, which every block mask includes, so all views and all
     * field registrations are refreshed.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.widget.HostSwitchView Dialog) {
        // The field is assigned before the bit is raised, so a bind triggered by the flag sees the
        // new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding know the dialog variable changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Called by the registered listeners; localFieldId is the index passed to updateRegistration,
     * so the case numbers must stay in step with that index in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a set on dialog.hostFirst arrives as localFieldId 3 and marks bit 0x8,
        // which reruns only the blocks whose masks contain 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogHostSecondConnectSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogHostSecondConnectLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTipMsgStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogHostFirst((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO>) object, fieldId);
            case 4 :
                return onChangeDialogHostSecond((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO>) object, fieldId);
            case 5 :
                return onChangeDialogHostFirstConnectLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogHostFirstConnectSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogHostFirstConnectResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogHostSecondConnectResult((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id returns false and schedules nothing.
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report set() as a change with BR._all; any other
     * property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeDialogHostSecondConnectSuc(androidx.databinding.ObservableBoolean DialogHostSecondConnectSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostSecondConnectLoading(androidx.databinding.ObservableBoolean DialogHostSecondConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsgStr(androidx.databinding.ObservableField<java.lang.String> DialogTipMsgStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * hostFirst changes affect the first host row and also the switch button and split line, whose
     * mask 0xd18 contains 0x8.
     */
    private boolean onChangeDialogHostFirst(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO> DialogHostFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostSecond(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO> DialogHostSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostFirstConnectLoading(androidx.databinding.ObservableBoolean DialogHostFirstConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostFirstConnectSuc(androidx.databinding.ObservableBoolean DialogHostFirstConnectSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostFirstConnectResult(androidx.databinding.ObservableField<java.lang.String> DialogHostFirstConnectResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Loading only feeds the switch button and split line; bit 0x100 appears in the mask 0xd18 and
     * in no single-view mask.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHostSecondConnectResult(androidx.databinding.ObservableField<java.lang.String> DialogHostSecondConnectResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's scheduled pass, reads the dialog state selected by the dirty bits, and
     * writes the results to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock; a change that arrives while views are
        // being updated sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one dialog even if setDialog runs
        // meanwhile.
        HostSwitchView dialog = mDialog;
        BindingCommand dialogSwitchOnClickCommand = null;
        BindingCommand dialogTestFirstOnClickCommand = null;
        BindingCommand dialogTestSecondOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        ObservableField<ServerUrlVO> dialogHostFirst = null;
        ObservableField<ServerUrlVO> dialogHostSecond = null;
        ServerUrlVO dialogHostFirstGet = null;
        ServerUrlVO dialogHostSecondGet = null;
        java.lang.String dialogHostFirstGetUrl = null;
        java.lang.String dialogHostSecondGetUrl = null;
        java.lang.String dialogTipMsgStrGet = null;
        java.lang.String dialogHostFirstConnectResultGet = null;
        java.lang.String dialogHostSecondConnectResultGet = null;
        boolean dialogLoadingGetValue = false;
        boolean notDialogLoading = false;
        boolean dialogHostFirstGetNull = false;
        boolean dialogHostSecondGetNull = false;
        boolean tvTest1Enabled = false;
        boolean tvTest2Enabled = false;
        float tvTest1Alpha = 0.0F;
        float tvTest2Alpha = 0.0F;
        int hold1Visibility = 0;
        int hold2Visibility = 0;
        int tvTag1Visibility = 0;
        int tvTag2Visibility = 0;
        int lyHostMainVisibility = 0;
        int lyHostSecondVisibility = 0;
        int dialogHostFirstConnectSucColor = 0;
        int dialogHostSecondConnectSucColor = 0;

        // 0xfff covers every input bit plus the dialog and full-invalidate bits; with none of them
        // set all reads are skipped.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block mask is its own field bit plus 0x400 and 0x800; here 0xc01 reruns when
            // hostSecondConnectSuc changes, the dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableBoolean dialogHostSecondConnectSuc = null;
                    if (dialog != null) {
                        // read dialog.hostSecondConnectSuc
                        dialogHostSecondConnectSuc = dialog.hostSecondConnectSuc;
                    }
                    // Re-registers the listener on the field now held by the dialog, so a replaced
                    // ObservableBoolean is watched instead of the old one; null removes the
                    // listener.
                    updateRegistration(0, dialogHostSecondConnectSuc);

                    boolean dialogHostSecondConnectSucGetValue = false;
                    if (dialogHostSecondConnectSuc != null) {
                        // read dialog.hostSecondConnectSuc.get()
                        dialogHostSecondConnectSucGetValue = dialogHostSecondConnectSuc.get();
                    }
                // Records the branch taken in bits above 0xfff; these bits live only in the local
                // copy and are cleared with it at the end of the pass.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(dialogHostSecondConnectSucGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read dialog.hostSecondConnectSuc.get() ? @color/green_1eb : @color/red_ff5
                    dialogHostSecondConnectSucColor = ((dialogHostSecondConnectSucGetValue) ? (getColorFromResource(tvConnResult2, R.color.green_1eb)) : (getColorFromResource(tvConnResult2, R.color.red_ff5)));
            }
            // First test control: while loading is true, hold2 is VISIBLE, tvTest2 is disabled and
            // drawn at alpha 0.5; when false, GONE, enabled and 1.0.
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableBoolean dialogHostSecondConnectLoading = null;
                    if (dialog != null) {
                        // read dialog.hostSecondConnectLoading
                        dialogHostSecondConnectLoading = dialog.hostSecondConnectLoading;
                    }
                    updateRegistration(1, dialogHostSecondConnectLoading);

                    boolean dialogHostSecondConnectLoadingGetValue = false;
                    if (dialogHostSecondConnectLoading != null) {
                        // read dialog.hostSecondConnectLoading.get()
                        dialogHostSecondConnectLoadingGetValue = dialogHostSecondConnectLoading.get();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(dialogHostSecondConnectLoadingGetValue) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    tvTest2Enabled = !dialogHostSecondConnectLoadingGetValue;
                    hold2Visibility = ((dialogHostSecondConnectLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                    tvTest2Alpha = ((dialogHostSecondConnectLoadingGetValue) ? (0.5F) : (1.0F));
                }
            // A null dialog or null field leaves the tip text null, which clears the view's text.
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<java.lang.String> dialogTipMsgStr = null;
                    if (dialog != null) {
                        // read dialog.tipMsgStr
                        dialogTipMsgStr = dialog.tipMsgStr;
                    }
                    updateRegistration(2, dialogTipMsgStr);


                    if (dialogTipMsgStr != null) {
                        // read dialog.tipMsgStr.get()
                        dialogTipMsgStrGet = dialogTipMsgStr.get();
                    }
            }
            // Click commands are plain fields, not observables, so they are read only when the
            // dialog is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {


                    if (dialog != null) {
                        // read dialog.switchOnClickCommand
                        dialogSwitchOnClickCommand = dialog.switchOnClickCommand;
                        // read dialog.testFirstOnClickCommand
                        dialogTestFirstOnClickCommand = dialog.testFirstOnClickCommand;
                        // read dialog.testSecondOnClickCommand
                        dialogTestSecondOnClickCommand = dialog.testSecondOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // First host row: a null ServerUrlVO hides the row with INVISIBLE, and isUse() shows
            // the tag; the url feeds tvHostAddr1.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostFirst
                        dialogHostFirst = dialog.hostFirst;
                    }
                    updateRegistration(3, dialogHostFirst);


                    if (dialogHostFirst != null) {
                        // read dialog.hostFirst.get()
                        dialogHostFirstGet = dialogHostFirst.get();
                    }

                    // Stays false when the host value is null, so the tag is INVISIBLE rather than
                    // failing on a null host.
                    boolean dialogHostFirstGetUse = false;
                    if (dialogHostFirstGet != null) {
                        // read dialog.hostFirst.get().isUse()
                        dialogHostFirstGetUse = dialogHostFirstGet.isUse();
                        // read dialog.hostFirst.get().getUrl()
                        dialogHostFirstGetUrl = dialogHostFirstGet.getUrl();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(dialogHostFirstGetUse) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read dialog.hostFirst.get() == null
                    dialogHostFirstGetNull = dialogHostFirstGet == null;
                if((dirtyFlags & 0xc08L) != 0) {
                    if(dialogHostFirstGetNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // 0x80000 marks the not-loading case; it is only set later in the 0xd18 block, so
                // within this block it holds only when bits remain from a repeat evaluation.
                if((dirtyFlags & 0x80000L) != 0) {
                    if(dialogHostFirstGetNull) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // read dialog.hostFirst.get().isUse() ? View.VISIBLE : View.INVISIBLE
                    tvTag1Visibility = ((dialogHostFirstGetUse) ? (View.VISIBLE) : (View.INVISIBLE));
                    // read dialog.hostFirst.get() == null ? View.INVISIBLE : View.VISIBLE
                    lyHostMainVisibility = ((dialogHostFirstGetNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Second host row, the same rules as the first: null hides the row, isUse() shows
            // tvTag2.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostSecond
                        dialogHostSecond = dialog.hostSecond;
                    }
                    updateRegistration(4, dialogHostSecond);


                    if (dialogHostSecond != null) {
                        // read dialog.hostSecond.get()
                        dialogHostSecondGet = dialogHostSecond.get();
                    }
                    // read dialog.hostSecond.get() == null
                    dialogHostSecondGetNull = dialogHostSecondGet == null;
                if((dirtyFlags & 0xc10L) != 0) {
                    if(dialogHostSecondGetNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    boolean dialogHostSecondGetUse = false;
                    if (dialogHostSecondGet != null) {
                        // read dialog.hostSecond.get().getUrl()
                        dialogHostSecondGetUrl = dialogHostSecondGet.getUrl();
                        // read dialog.hostSecond.get().isUse()
                        dialogHostSecondGetUse = dialogHostSecondGet.isUse();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(dialogHostSecondGetUse) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read dialog.hostSecond.get() == null ? View.INVISIBLE : View.VISIBLE
                    lyHostSecondVisibility = ((dialogHostSecondGetNull) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read dialog.hostSecond.get().isUse() ? View.VISIBLE : View.INVISIBLE
                    tvTag2Visibility = ((dialogHostSecondGetUse) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mirrors the second host's loading handling for tvTest1 and hold1.
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableBoolean dialogHostFirstConnectLoading = null;
                    if (dialog != null) {
                        // read dialog.hostFirstConnectLoading
                        dialogHostFirstConnectLoading = dialog.hostFirstConnectLoading;
                    }
                    updateRegistration(5, dialogHostFirstConnectLoading);

                    boolean dialogHostFirstConnectLoadingGetValue = false;
                    if (dialogHostFirstConnectLoading != null) {
                        // read dialog.hostFirstConnectLoading.get()
                        dialogHostFirstConnectLoadingGetValue = dialogHostFirstConnectLoading.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(dialogHostFirstConnectLoadingGetValue) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    hold1Visibility = ((dialogHostFirstConnectLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                    tvTest1Alpha = ((dialogHostFirstConnectLoadingGetValue) ? (0.5F) : (1.0F));
                    tvTest1Enabled = !dialogHostFirstConnectLoadingGetValue;
            }
            // Connection result colour: true picks green_1eb, false or missing picks red_ff5,
            // resolved through the view's resources.
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableBoolean dialogHostFirstConnectSuc = null;
                    if (dialog != null) {
                        // read dialog.hostFirstConnectSuc
                        dialogHostFirstConnectSuc = dialog.hostFirstConnectSuc;
                    }
                    updateRegistration(6, dialogHostFirstConnectSuc);

                    boolean dialogHostFirstConnectSucGetValue = false;
                    if (dialogHostFirstConnectSuc != null) {
                        // read dialog.hostFirstConnectSuc.get()
                        dialogHostFirstConnectSucGetValue = dialogHostFirstConnectSuc.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(dialogHostFirstConnectSucGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read dialog.hostFirstConnectSuc.get() ? @color/green_1eb : @color/red_ff5
                    dialogHostFirstConnectSucColor = ((dialogHostFirstConnectSucGetValue) ? (getColorFromResource(tvConnResult1, R.color.green_1eb)) : (getColorFromResource(tvConnResult1, R.color.red_ff5)));
            }
            // Result text for the first host; a null field or value clears the text.
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<java.lang.String> dialogHostFirstConnectResult = null;
                    if (dialog != null) {
                        // read dialog.hostFirstConnectResult
                        dialogHostFirstConnectResult = dialog.hostFirstConnectResult;
                    }
                    updateRegistration(7, dialogHostFirstConnectResult);


                    if (dialogHostFirstConnectResult != null) {
                        // read dialog.hostFirstConnectResult.get()
                        dialogHostFirstConnectResultGet = dialogHostFirstConnectResult.get();
                    }
            }
            // 0xd18 is loading, hostSecond, hostFirst, dialog and invalidate, the inputs of the
            // switch button and split line; loading is read here whenever any of them changed.
            if ((dirtyFlags & 0xd18L) != 0) {
                    ObservableBoolean dialogLoading = null;
                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(8, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGetValue = dialogLoading.get();
                    }
                // Loading true sets 0x200000 and false sets 0x100000; the false case later decides
                // whether the first host must be checked again.
                if((dirtyFlags & 0xd18L) != 0) {
                    if(dialogLoadingGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read !dialog.loading.get()
                    notDialogLoading = !dialogLoadingGetValue;
                // 0x80000 marks not loading, which gates the host-missing check for the split
                // line.
                if((dirtyFlags & 0xd18L) != 0) {
                    if(notDialogLoading) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Mask 0xe00 is bit 0x200 with the dialog and invalidate bits; second host result
            // text.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableField<java.lang.String> dialogHostSecondConnectResult = null;
                    if (dialog != null) {
                        // read dialog.hostSecondConnectResult
                        dialogHostSecondConnectResult = dialog.hostSecondConnectResult;
                    }
                    updateRegistration(9, dialogHostSecondConnectResult);


                    if (dialogHostSecondConnectResult != null) {
                        // read dialog.hostSecondConnectResult.get()
                        dialogHostSecondConnectResultGet = dialogHostSecondConnectResult.get();
                    }
            }
        }
        // 0x180000 is reached when loading is false; the hostFirst null test is needed then even
        // if only loading changed and the hostFirst block above did not run.
        if ((dirtyFlags & 0x180000L) != 0) {

                if (dialog != null) {
                    // read dialog.hostFirst
                    dialogHostFirst = dialog.hostFirst;
                }
                // Registers index 3 again on the current field so its changes keep arriving.
                updateRegistration(3, dialogHostFirst);

                // read dialog.hostFirst.get() == null
                dialogHostFirstGetNull = (dialogHostFirst != null ? dialogHostFirst.get() : dialogHostFirstGet) == null;
            // Repeats the branch bookkeeping for the fresh null test so later checks see
            // consistent bits.
            if((dirtyFlags & 0xc08L) != 0) {
                if(dialogHostFirstGetNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // When not loading, records whether the first host is null; 0x10000000000 then means
            // present, which drives the second host check below.
            if((dirtyFlags & 0x80000L) != 0) {
                if(dialogHostFirstGetNull) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // True when loading or the first host is missing; example: loading false and hostFirst
        // null gives true.
        boolean dialogLoadingOrHostFirstNull = false;
        if ((dirtyFlags & 0xd18L) != 0) {

                // read dialog.loading.get() ? true : dialog.hostFirst.get() == null
                dialogLoadingOrHostFirstNull = ((dialogLoadingGetValue) ? (true) : (dialogHostFirstGetNull));
            // 0x1000 means the result was false, so the second host value is still needed to
            // decide the switch button.
            if((dirtyFlags & 0xd18L) != 0) {
                if(dialogLoadingOrHostFirstNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Reads hostSecond only when the switch decision (0x1000) or the host-missing check
        // (0x10000000000) depends on it and the block above may not have run.
        if ((dirtyFlags & 0x10000001000L) != 0) {

                if (dialog != null) {
                    // read dialog.hostSecond
                    dialogHostSecond = dialog.hostSecond;
                }
                updateRegistration(4, dialogHostSecond);

                // read dialog.hostSecond.get() == null
                dialogHostSecondGetNull = (dialogHostSecond != null ? dialogHostSecond.get() : dialogHostSecondGet) == null;
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogHostSecondGetNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Switch button: loading false with both hosts present gives VISIBLE; loading true or
        // either host null gives INVISIBLE.
        int btnSwitchVisibility = 0;
        if ((dirtyFlags & 0xd18L) != 0) {

                // read dialog.loading.get() || dialog.hostFirst.get() == null ? true : dialog.hostSecond.get() == null
                boolean hideSwitch = ((dialogLoadingOrHostFirstNull) ? (true) : (dialogHostSecondGetNull));
            // 0x2000000000 marks the hidden case and 0x1000000000 the shown case.
            if((dirtyFlags & 0xd18L) != 0) {
                if(hideSwitch) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                btnSwitchVisibility = ((hideSwitch) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // a host is missing; only evaluated while not loading
        boolean dialogHostMissing = false;
        // Missing means either host null; example: hostFirst present and hostSecond null gives
        // true.
        if ((dirtyFlags & 0x80000L) != 0) {
                dialogHostMissing = ((dialogHostFirstGetNull) ? (true) : (dialogHostSecondGetNull));
        }
        int tvSplitLineVisibility = 0;
        if ((dirtyFlags & 0xd18L) != 0) {

                // While loading, the split line stays hidden regardless of the hosts.
                if (!notDialogLoading) {
                    dialogHostMissing = false;
                }
            if((dirtyFlags & 0xd18L) != 0) {
                if(dialogHostMissing) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // Example: loading false with hostFirst null gives VISIBLE; loading true gives
                // GONE.
                tvSplitLineVisibility = ((dialogHostMissing) ? (View.VISIBLE) : (View.GONE));
        }
        // Both views depend on the combined inputs, so they are written under the same 0xd18 mask
        // that computed them.
        if ((dirtyFlags & 0xd18L) != 0) {

                this.btnSwitch.setVisibility(btnSwitchVisibility);
                this.tvSplitLine.setVisibility(tvSplitLineVisibility);
        }
        // Commands are rebound only when the dialog changes; a null dialog passes null commands to
        // the adapter.
        if ((dirtyFlags & 0xc00L) != 0) {

                ViewAdapter.onClickCommand(this.btnSwitch, dialogSwitchOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvClose, dialogCloseOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvTest1, dialogTestFirstOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvTest2, dialogTestSecondOnClickCommand, false);
        }
        // Written only when the first host's loading state, the dialog or a full invalidate is
        // pending.
        if ((dirtyFlags & 0xc20L) != 0) {

                this.hold1.setVisibility(hold1Visibility);
                this.tvTest1.setEnabled(tvTest1Enabled);

            // setAlpha exists only from API level 11, so older platforms keep full opacity.
            if(getBuildSdkInt() >= 11) {

                this.tvTest1.setAlpha(tvTest1Alpha);
            }
        }
        // Same writes for the second test control, driven by hostSecondConnectLoading.
        if ((dirtyFlags & 0xc02L) != 0) {

                this.hold2.setVisibility(hold2Visibility);
                this.tvTest2.setEnabled(tvTest2Enabled);

            if(getBuildSdkInt() >= 11) {

                this.tvTest2.setAlpha(tvTest2Alpha);
            }
        }
        // Row visibility, address text and tag are written together because all three come from
        // the same hostFirst value.
        if ((dirtyFlags & 0xc08L) != 0) {

                this.lyHostMain.setVisibility(lyHostMainVisibility);
                TextViewBindingAdapter.setText(this.tvHostAddr1, dialogHostFirstGetUrl);
                this.tvTag1.setVisibility(tvTag1Visibility);
        }
        // Second row mirrors the first, driven by the hostSecond value.
        if ((dirtyFlags & 0xc10L) != 0) {

                this.lyHostSecond.setVisibility(lyHostSecondVisibility);
                TextViewBindingAdapter.setText(this.tvHostAddr2, dialogHostSecondGetUrl);
                this.tvTag2.setVisibility(tvTag2Visibility);
        }
        // Tip text follows tipMsgStr; a null value leaves tvTipMsg empty.
        if ((dirtyFlags & 0xc04L) != 0) {

                TextViewBindingAdapter.setText(this.tvTipMsg, dialogTipMsgStrGet);
        }
        // Result text and result colour of the first host are separate fields, so each is written
        // only under its own mask.
        if ((dirtyFlags & 0xc80L) != 0) {

                TextViewBindingAdapter.setText(this.tvConnResult1, dialogHostFirstConnectResultGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                this.tvConnResult1.setTextColor(dialogHostFirstConnectSucColor);
        }
        // Second host result text, written only when its own field, the dialog or everything
        // changed.
        if ((dirtyFlags & 0xe00L) != 0) {

                TextViewBindingAdapter.setText(this.tvConnResult2, dialogHostSecondConnectResultGet);
        }
        // Second host result colour, green when hostSecondConnectSuc is true and red otherwise.
        if ((dirtyFlags & 0xc01L) != 0) {

                this.tvConnResult2.setTextColor(dialogHostSecondConnectSucColor);
        }
    }
}
