/*
 * Binds a HostSwitchView, set as the dialog variable, to a layout that shows two server hosts,
 * their connection test results, a switch button and a tip. setDialog or invalidateAll sets bits
 * in the dirty-flag word and asks for a rebind. A change in one of the dialog's ten observable
 * fields arrives through onFieldChange, which sets that field's bit. executeBindings then takes
 * and clears those bits under the object lock, reads only the dialog values whose bits are set,
 * registers each observable it reads, and pushes the results into the views. Bits above 0x800 are
 * added only to the local copy during that pass; they record which side of each condition was
 * taken, so later steps can tell whether a derived value must be read again.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Holds the views that mapBindings found. Some are passed to the superclass as named fields; four
 * others are kept in private fields here, because they are reached only through their array slots.
 */
public class ViewHostSwitchPdaBindingImpl extends ViewHostSwitchPdaBinding  {

    /**
     * No layouts are included here, so this stays null and mapBindings looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to the array slots after the bound ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 20 follow the bound slots 0 to 16, which is why the public constructor asks
        // mapBindings for an array of 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyContent, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tvHostName1, 19);
        sViewsWithIds.put(R.id.tvHostName2, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Receives the close command; the superclass has no field for this view.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * TextView whose visibility follows the showTip result computed in executeBindings.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * TextView that displays dialog.tipMsgStr.
     */
    @NonNull
    private final TextView mboundView16;

    /**
     * Collects the inflated views into a 21-slot array, which the private constructor then casts
     * slot by slot.
     */
    public ViewHostSwitchPdaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewHostSwitchPdaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching local field ids 0 to 9 in
        // updateRegistration and onFieldChange. Each cast relies on the layout placing that view
        // type at that slot, and a mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, 10
            , (TextView) bindings[14]
            , (MyLoadingProgressBar) bindings[7]
            , (MyLoadingProgressBar) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            );
        // Clears the tag each bound view carried so mapBindings could locate it; the id-only views
        // at slots 17 to 20 keep their tags.
        this.btnSwitch.setTag(null);
        this.hold1.setTag(null);
        this.hold2.setTag(null);
        this.lyHostMain.setTag(null);
        this.lyHostSecond.setTag(null);
        // The root, the close icon and the two tip views have no superclass field, so they are
        // taken from their slots here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvConnResult1.setTag(null);
        this.tvConnResult2.setTag(null);
        this.tvHostAddr1.setTag(null);
        this.tvHostAddr2.setTag(null);
        this.tvTag1.setTag(null);
        this.tvTag2.setTag(null);
        this.tvTest1.setTag(null);
        this.tvTest2.setTag(null);
        // Runs after every setTag(null) call, so if root is the view at slot 0, the binding tag
        // set here is not wiped by them.
        setRootTag(root);
        // Forces a full first pass, so every view is filled even before any dialog is set.
        invalidateAll();
    }

    /**
     * Requests a pass that refreshes every view and re-reads every dialog field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 alone is enough, because every group mask in
                // executeBindings contains it, from 0xc01 through 0xd18 to 0xe00.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized(this) {
            // Any nonzero value, even a lone 0x400 from setDialog, means executeBindings has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the dialog variable; any other id is left unapplied and reported by returning
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            // A null variable is allowed and clears the dialog; an object of another type throws
            // ClassCastException at this cast.
            setDialog((HostSwitchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable HostSwitchView Dialog) {
        // Written before the lock is taken. executeBindings takes the same lock before reading
        // mDialog, so it sees this object.
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x400 is in every group mask, so a new dialog refreshes all views and moves each of
            // the ten registrations to this object's fields.
            mDirtyFlags |= 0x400L;
        }
        // Lets listeners on this binding know the dialog property changed.
        notifyPropertyChanged(BR.dialog);
        // Only schedules the pass; views update later in executeBindings.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave updateRegistration, and slot n
     * sets bit 1 << n. Returning true tells the caller a rebind is needed; an unknown slot returns
     * false. The unchecked casts hold only while each slot is registered with the type read here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogHostSecondConnectSuc((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogHostSecondConnectLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTipMsgStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogHostFirst((ObservableField<ServerUrlVO>) object, fieldId);
            case 4 :
                return onChangeDialogHostSecond((ObservableField<ServerUrlVO>) object, fieldId);
            case 5 :
                return onChangeDialogHostFirstConnectLoading((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogHostFirstConnectSuc((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogHostFirstConnectResult((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogHostSecondConnectResult((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below acts only on BR._all, the id reported when an ObservableBoolean or
     * ObservableField is set. Any other field id leaves the flags alone and returns false. Bit 0x1
     * drives only the text color of tvConnResult2.
     */
    private boolean onChangeDialogHostSecondConnectSuc(ObservableBoolean Dialog_hostSecondConnectSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0xc02, which covers hold2 visibility and the enabled state and alpha of
     * tvTest2.
     */
    private boolean onChangeDialogHostSecondConnectLoading(ObservableBoolean Dialog_hostSecondConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in mask 0xc04, which only sets the text of mboundView16.
     */
    private boolean onChangeDialogTipMsgStr(ObservableField<String> Dialog_tipMsgStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both 0xc08 and 0xd18. A new first host therefore refreshes its panel and also
     * the switch and tip visibility.
     */
    private boolean onChangeDialogHostFirst(ObservableField<ServerUrlVO> Dialog_hostFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in both 0xc10 and 0xd18, just as the first host's bit is.
     */
    private boolean onChangeDialogHostSecond(ObservableField<ServerUrlVO> Dialog_hostSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in mask 0xc20: hold1 visibility and the state of tvTest1.
     */
    private boolean onChangeDialogHostFirstConnectLoading(ObservableBoolean Dialog_hostFirstConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only the text color of tvConnResult1.
     */
    private boolean onChangeDialogHostFirstConnectSuc(ObservableBoolean Dialog_hostFirstConnectSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only the text of tvConnResult1.
     */
    private boolean onChangeDialogHostFirstConnectResult(ObservableField<String> Dialog_hostFirstConnectResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is only in 0xd18, so loading affects nothing but the switch button and tip
     * visibility.
     */
    private boolean onChangeDialogLoading(ObservableBoolean Dialog_loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in mask 0xe00, which sets the text of tvConnResult2.
     */
    private boolean onChangeDialogHostSecondConnectResult(ObservableField<String> Dialog_hostSecondConnectResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives while views
        // are updating sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once; every null check below uses this local, so one pass works on a
        // single dialog.
        HostSwitchView dialog = mDialog;
        // These defaults stand in whenever dialog or an observable is null: false, 0, null and
        // alpha 0.0f.
        ObservableBoolean dialogHostSecondConnectSuc = null;
        boolean dialogHostSecondConnectSucGet = false;
        int dialogHostSecondConnectSucColor = 0;
        ObservableBoolean dialogHostSecondConnectLoading = null;
        boolean dialogHostSecondConnectLoadingGet = false;
        int hold2Visibility = 0;
        boolean tvTest2Enabled = false;
        float tvTest2Alpha = 0.0f;
        ObservableField<String> dialogTipMsgStr = null;
        String dialogTipMsgStrGet = null;
        BindingCommand dialogSwitchOnClickCommand = null;
        BindingCommand dialogTestFirstOnClickCommand = null;
        BindingCommand dialogTestSecondOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        ObservableField<ServerUrlVO> dialogHostFirst = null;
        ServerUrlVO dialogHostFirstGet = null;
        boolean dialogHostFirstGetIsUse = false;
        String dialogHostFirstGetUrl = null;
        boolean dialogHostFirstGetNull = false;
        int lyHostMainVisibility = 0;
        int tvTag1Visibility = 0;
        ObservableField<ServerUrlVO> dialogHostSecond = null;
        ServerUrlVO dialogHostSecondGet = null;
        boolean dialogHostSecondGetIsUse = false;
        String dialogHostSecondGetUrl = null;
        boolean dialogHostSecondGetNull = false;
        int lyHostSecondVisibility = 0;
        int tvTag2Visibility = 0;
        ObservableBoolean dialogHostFirstConnectLoading = null;
        boolean dialogHostFirstConnectLoadingGet = false;
        int hold1Visibility = 0;
        boolean tvTest1Enabled = false;
        float tvTest1Alpha = 0.0f;
        ObservableBoolean dialogHostFirstConnectSuc = null;
        boolean dialogHostFirstConnectSucGet = false;
        int dialogHostFirstConnectSucColor = 0;
        ObservableField<String> dialogHostFirstConnectResult = null;
        String dialogHostFirstConnectResultGet = null;
        ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        boolean notDialogLoading = false;
        ObservableField<String> dialogHostSecondConnectResult = null;
        String dialogHostSecondConnectResultGet = null;

        // 0xfff covers bits 0 to 11. The reads are skipped when no input changed.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The same 0xc01 mask guards the color update at the end of the method.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostSecondConnectSuc
                        dialogHostSecondConnectSuc = dialog.hostSecondConnectSuc;
                    }
                    // Runs each time this group runs, so slot 0 follows the current dialog's
                    // field; with a null argument the slot has no listener.
                    updateRegistration(0, dialogHostSecondConnectSuc);


                    if (dialogHostSecondConnectSuc != null) {
                        // read dialog.hostSecondConnectSuc.get()
                        dialogHostSecondConnectSucGet = dialogHostSecondConnectSuc.get();
                    }
                // Records the branch in the local flags only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(dialogHostSecondConnectSucGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // green on success, red on failure
                if (dialogHostSecondConnectSucGet) {
                    // The color is resolved through the view's resources. When the dialog or its
                    // observable is null, the value stays false and red is used.
                    dialogHostSecondConnectSucColor = getColorFromResource(tvConnResult2, R.color.green_21a);
                }
                else {
                    dialogHostSecondConnectSucColor = getColorFromResource(tvConnResult2, R.color.red_ff5);
                }
            }
            // Reads the loading state of the second host's test.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostSecondConnectLoading
                        dialogHostSecondConnectLoading = dialog.hostSecondConnectLoading;
                    }
                    updateRegistration(1, dialogHostSecondConnectLoading);


                    if (dialogHostSecondConnectLoading != null) {
                        // read dialog.hostSecondConnectLoading.get()
                        dialogHostSecondConnectLoadingGet = dialogHostSecondConnectLoading.get();
                    }
                // While loading: hold2 is shown, tvTest2 is disabled and drawn at 0.5 alpha. When
                // not loading or null: hold2 is GONE and tvTest2 is enabled at 1.0.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(dialogHostSecondConnectLoadingGet) {
                            dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x40000000000L;
                    }
                }


                // read !dialog.hostSecondConnectLoading.get()
                tvTest2Enabled = !dialogHostSecondConnectLoadingGet;
                // read dialog.hostSecondConnectLoading.get() ? View.VISIBLE : View.GONE
                hold2Visibility = dialogHostSecondConnectLoadingGet ? View.VISIBLE : View.GONE;
                // read dialog.hostSecondConnectLoading.get() ? 0.5f : 1.0f
                tvTest2Alpha = dialogHostSecondConnectLoadingGet ? 0.5f : 1.0f;
            }
            // Tip text; it stays null when dialog or tipMsgStr is null.
            if ((dirtyFlags & 0xc04L) != 0) {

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
            // The four commands are plain fields, not observables. They are read only when the
            // dialog is set or everything is invalidated, so replacing a command on the same
            // dialog shows up only then.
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
            // First host group: url text, in-use tag and panel visibility.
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


                    // With no ServerUrlVO, the url stays null and isUse stays false, so tvTag1
                    // becomes INVISIBLE.
                    if (dialogHostFirstGet != null) {
                        // read dialog.hostFirst.get().isUse()
                        dialogHostFirstGetIsUse = dialogHostFirstGet.isUse();
                        // read dialog.hostFirst.get().getUrl()
                        dialogHostFirstGetUrl = dialogHostFirstGet.getUrl();
                    }
                if((dirtyFlags & 0xc08L) != 0) {
                    if(dialogHostFirstGetIsUse) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read dialog.hostFirst.get() == null
                dialogHostFirstGetNull = dialogHostFirstGet == null;
                // A null host makes lyHostMain INVISIBLE rather than GONE, so the panel keeps its
                // place in the layout.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(dialogHostFirstGetNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(dialogHostFirstGetNull) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                // read dialog.hostFirst.get().isUse() ? View.VISIBLE : View.INVISIBLE
                tvTag1Visibility = ((dialogHostFirstGetIsUse) ? (View.VISIBLE) : (View.INVISIBLE));
                // read dialog.hostFirst.get() == null ? View.INVISIBLE : View.VISIBLE
                lyHostMainVisibility = ((dialogHostFirstGetNull) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Second host group; it mirrors the first but tests for null before reading the value.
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
                // Records whether the second host is missing; the switch-button step depends on
                // this result.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(dialogHostSecondGetNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // Without a value, the url stays null and isUse stays false, so tvTag2 becomes
                    // INVISIBLE.
                    if (dialogHostSecondGet != null) {
                        // read dialog.hostSecond.get().getUrl()
                        dialogHostSecondGetUrl = dialogHostSecondGet.getUrl();
                        // read dialog.hostSecond.get().isUse()
                        dialogHostSecondGetIsUse = dialogHostSecondGet.isUse();
                    }
                if((dirtyFlags & 0xc10L) != 0) {
                    if(dialogHostSecondGetIsUse) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read dialog.hostSecond.get() == null ? View.INVISIBLE : View.VISIBLE
                lyHostSecondVisibility = ((dialogHostSecondGetNull) ? (View.INVISIBLE) : (View.VISIBLE));
                // read dialog.hostSecond.get().isUse() ? View.VISIBLE : View.INVISIBLE
                tvTag2Visibility = ((dialogHostSecondGetIsUse) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Loading state of the first host's test, applied to hold1 and tvTest1.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostFirstConnectLoading
                        dialogHostFirstConnectLoading = dialog.hostFirstConnectLoading;
                    }
                    updateRegistration(5, dialogHostFirstConnectLoading);


                    if (dialogHostFirstConnectLoading != null) {
                        // read dialog.hostFirstConnectLoading.get()
                        dialogHostFirstConnectLoadingGet = dialogHostFirstConnectLoading.get();
                    }
                if((dirtyFlags & 0xc20L) != 0) {
                    // Loading true gives hold1 VISIBLE and tvTest1 disabled at 0.5 alpha; false
                    // gives GONE, enabled, 1.0.
                    if(dialogHostFirstConnectLoadingGet) {
                            dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x400000000L;
                    }
                }


                // read dialog.hostFirstConnectLoading.get() ? View.VISIBLE : View.GONE
                hold1Visibility = (dialogHostFirstConnectLoadingGet) ? (View.VISIBLE) : (View.GONE);
                // read dialog.hostFirstConnectLoading.get() ? 0.5f : 1.0f
                tvTest1Alpha = dialogHostFirstConnectLoadingGet ? 0.5f : 1.0f;
                // read !dialog.hostFirstConnectLoading.get()
                tvTest1Enabled = !dialogHostFirstConnectLoadingGet;
            }
            // Success state of the first host's test, used only for the color of tvConnResult1.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (dialog != null) {
                        // read dialog.hostFirstConnectSuc
                        dialogHostFirstConnectSuc = dialog.hostFirstConnectSuc;
                    }
                    updateRegistration(6, dialogHostFirstConnectSuc);


                    if (dialogHostFirstConnectSuc != null) {
                        // read dialog.hostFirstConnectSuc.get()
                        dialogHostFirstConnectSucGet = dialogHostFirstConnectSuc.get();
                    }
                if((dirtyFlags & 0xc40L) != 0) {
                    if(dialogHostFirstConnectSucGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // green on success, red on failure
                if (dialogHostFirstConnectSucGet) {
                    dialogHostFirstConnectSucColor = getColorFromResource(tvConnResult1, R.color.green_21a);
                }
                else {
                    dialogHostFirstConnectSucColor = getColorFromResource(tvConnResult1, R.color.red_ff5);
                }
            }
            // Result text for the first host; it stays null when not available.
            if ((dirtyFlags & 0xc80L) != 0) {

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
            // 0xd18 joins loading, both hosts, the dialog and invalidateAll: the inputs of the
            // switch and tip visibility below.
            if ((dirtyFlags & 0xd18L) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(8, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                if((dirtyFlags & 0xd18L) != 0) {
                    // When not loading, 0x40000 and then 0x20000 are set, and they select the host
                    // re-reads and the showTip step below. While loading, 0x80000 and 0x10000 are
                    // set instead.
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read !dialog.loading.get()
                notDialogLoading = !dialogLoadingGet;
                if((dirtyFlags & 0xd18L) != 0) {
                    if(notDialogLoading) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0xe00 is bit 9 plus the dialog and invalidateAll bits.
            if ((dirtyFlags & 0xe00L) != 0) {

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
        // batch finished

        if ((dirtyFlags & 0x60000L) != 0) {

                // Reached when loading is false. If only loading changed (bit 0x100), the
                // hostFirst group was skipped and dialogHostFirstGetNull still held false, so the
                // host is read again here. With a null dialog, the fallback is also null and the
                // host counts as missing.
                if (dialog != null) {
                    // read dialog.hostFirst
                    dialogHostFirst = dialog.hostFirst;
                }
                // Uses slot 3 again, so the registration stays tied to this dialog's hostFirst.
                updateRegistration(3, dialogHostFirst);


                // read dialog.hostFirst.get() == null
                dialogHostFirstGetNull = (((dialogHostFirst) != null) ? (dialogHostFirst.get()) : (dialogHostFirstGet)) == null;
            if((dirtyFlags & 0xc08L) != 0) {
                if(dialogHostFirstGetNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // 0x20000 is set by now when not loading, so a present first host sets 0x10000000000,
            // which requests the hostSecond check below.
            if((dirtyFlags & 0x20000L) != 0) {
                if(dialogHostFirstGetNull) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }

        // read dialog.loading.get() ? true : dialog.hostFirst.get() == null
        boolean dialogLoadingOrHostFirstNull = false;
        // Example: loading false and the first host present gives false and sets 0x1000. Loading
        // true gives true without looking at either host.
        if ((dirtyFlags & 0xd18L) != 0) {
            dialogLoadingOrHostFirstNull = dialogLoadingGet ? true : dialogHostFirstGetNull;
            if((dirtyFlags & 0xd18L) != 0) {
                if(dialogLoadingOrHostFirstNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The second host is read again only when the outcome is still open: not loading and the
        // first host present. If the first host is missing, the switch is hidden and the tip shown
        // whatever the second host is.
        if ((dirtyFlags & 0x10000001000L) != 0) {

                if (dialog != null) {
                    // read dialog.hostSecond
                    dialogHostSecond = dialog.hostSecond;
                }
                updateRegistration(4, dialogHostSecond);


                // read dialog.hostSecond.get() == null
                dialogHostSecondGetNull = (((dialogHostSecond) != null) ? (dialogHostSecond.get()) : (dialogHostSecondGet)) == null;
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogHostSecondGetNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // the switch button is hidden while loading or while a host is missing
        int btnSwitchVisibility = 0;
        if ((dirtyFlags & 0xd18L) != 0) {
            // Trace: not loading, first host present, second null gives hideSwitch true and
            // INVISIBLE. With both hosts present the result is VISIBLE.
            boolean hideSwitch = dialogLoadingOrHostFirstNull ? true : dialogHostSecondGetNull;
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
        // the tip is shown when not loading and a host is missing
        boolean showTip = false;
        // Computed only when not loading. With a null dialog both hosts count as missing, so
        // showTip is true and mboundView15 shows.
        if ((dirtyFlags & 0x20000L) != 0) {
            showTip = dialogHostFirstGetNull ? true : dialogHostSecondGetNull;
        }
        int mboundView15Visibility = 0;
        if ((dirtyFlags & 0xd18L) != 0) {
            // While loading, the tip is forced off whatever the hosts are. GONE then removes it
            // from the layout, unlike the switch button's INVISIBLE.
            if (!notDialogLoading) {
                showTip = false;
            }
            if((dirtyFlags & 0xd18L) != 0) {
                if(showTip) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            mboundView15Visibility = ((showTip) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xd18L) != 0) {
            // api target 1

            btnSwitch.setVisibility(btnSwitchVisibility);
            // Both visibility updates share mask 0xd18 because they depend on the same three
            // observables.
            mboundView15.setVisibility(mboundView15Visibility);
        }
        // Wires each command to a view's click through ViewAdapter; when dialog is null, null
        // commands are passed.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(btnSwitch, dialogSwitchOnClickCommand, false);
            ViewAdapter.onClickCommand(mboundView1, dialogCloseOnClickCommand, false);
            ViewAdapter.onClickCommand(tvTest1, dialogTestFirstOnClickCommand, false);
            ViewAdapter.onClickCommand(tvTest2, dialogTestSecondOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            hold1.setVisibility(hold1Visibility);
            tvTest1.setEnabled(tvTest1Enabled);
            // setAlpha exists only from API level 11. Below that the dimming is skipped, but the
            // enabled state still changes.
            if(getBuildSdkInt() >= 11) {
                tvTest1.setAlpha(tvTest1Alpha);
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            hold2.setVisibility(hold2Visibility);
            tvTest2.setEnabled(tvTest2Enabled);
            // Same API level 11 check as for tvTest1.
            if(getBuildSdkInt() >= 11) {
                tvTest2.setAlpha(tvTest2Alpha);
            }
        }
        // Applies the first host panel; tvHostAddr1 gets null text when no host is set.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            lyHostMain.setVisibility(lyHostMainVisibility);
            TextViewBindingAdapter.setText(tvHostAddr1, dialogHostFirstGetUrl);
            tvTag1.setVisibility(tvTag1Visibility);
        }
        // Applies the second host panel, computed in the 0xc10 group.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            lyHostSecond.setVisibility(lyHostSecondVisibility);
            TextViewBindingAdapter.setText(tvHostAddr2, dialogHostSecondGetUrl);
            tvTag2.setVisibility(tvTag2Visibility);
        }
        // Tip text, guarded by bit 0x4 plus the dialog and invalidateAll bits.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(mboundView16, dialogTipMsgStrGet);
        }
        // Result texts and colors use separate masks, so a changed color does not reset the text.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(tvConnResult1, dialogHostFirstConnectResultGet);
        }
        // Color chosen from hostFirstConnectSuc: green on true, red on false or null.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            tvConnResult1.setTextColor(dialogHostFirstConnectSucColor);
        }
        // Second result text, from the 0xe00 group.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(tvConnResult2, dialogHostSecondConnectResultGet);
        }
        // Same green and red rule as for tvConnResult1, driven by bit 0x1.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            tvConnResult2.setTextColor(dialogHostSecondConnectSucColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.hostSecondConnectSuc
        flag 1 (0x2L): dialog.hostSecondConnectLoading
        flag 2 (0x4L): dialog.tipMsgStr
        flag 3 (0x8L): dialog.hostFirst
        flag 4 (0x10L): dialog.hostSecond
        flag 5 (0x20L): dialog.hostFirstConnectLoading
        flag 6 (0x40L): dialog.hostFirstConnectSuc
        flag 7 (0x80L): dialog.hostFirstConnectResult
        flag 8 (0x100L): dialog.loading
        flag 9 (0x200L): dialog.hostSecondConnectResult
        flag 10 (0x400L): dialog
        flag 11 (0x800L): null
    */
}
