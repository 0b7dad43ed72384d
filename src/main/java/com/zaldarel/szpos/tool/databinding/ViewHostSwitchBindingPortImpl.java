/*
 * Binds a host-switch panel's views to the HostSwitchView held in the dialog variable and keeps
 * them in step with that object's observable booleans and fields. setDialog and the per-field
 * change handlers only set bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes and clears those bits, works out new values, and updates only the views whose source
 * bits are set. Bits 0x1 to 0x200 stand for the ten observed fields, 0x400 for the dialog variable
 * and 0x800 for a full refresh. Higher bits exist only in executeBindings' local copy, where they
 * record which side of each condition was taken, so that host values are read only when a later
 * condition still depends on them.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Concrete binding for ViewHostSwitchBinding. The typed view fields handed to the super
 * constructor (btnSwitch, hold1, tvTest1 and the rest) belong to the parent; this class adds the
 * four views that have no parent field, plus the dirty-bit bookkeeping that decides what each pass
 * recomputes.
 */
public class ViewHostSwitchBindingPortImpl extends ViewHostSwitchBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to the last four slots of the bindings array; these views take part in no
     * expression but are still passed to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 17 to 20 follow directly after the tagged slots 0 to 16, which is why mapBindings
        // is asked for 21 entries.
        sViewsWithIds.put(R.id.lyContent, 17);
        sViewsWithIds.put(R.id.tvTitle, 18);
        sViewsWithIds.put(R.id.tvHostName1, 19);
        sViewsWithIds.put(R.id.tvHostName2, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Close icon at slot 1; executeBindings attaches the dialog's close command to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Tip line at slot 15; it is VISIBLE only while not loading and at least one host value is
     * null, otherwise GONE.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Slot 16; its text comes from dialog.tipMsgStr.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 21-slot array: slots 0 to 16 from the layout's
     * binding tags and 17 to 20 through sViewsWithIds. The private constructor then casts each
     * slot to its view type.
     */
    public ViewHostSwitchBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewHostSwitchBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local field ids, matching cases 0 to 9 in
        // onFieldChange and the first argument of each updateRegistration call. Each cast assumes
        // the layout puts that view type at that slot; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[14]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views once they
        // are stored in fields.
        this.btnSwitch.setTag(null);
        this.hold1.setTag(null);
        this.hold2.setTag(null);
        this.lyHostMain.setTag(null);
        this.lyHostSecond.setTag(null);
        // Slots 0, 1, 15 and 16 have no field in the parent, so this class keeps them itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvConnResult1.setTag(null);
        this.tvConnResult2.setTag(null);
        this.tvHostAddr1.setTag(null);
        this.tvHostAddr2.setTag(null);
        this.tvTag1.setTag(null);
        this.tvTag2.setTag(null);
        this.tvTest1.setTag(null);
        this.tvTest2.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings reports true from the
        // start. invalidateAll then narrows it to 0x800, a bit contained in every mask
        // executeBindings builds from the twelve stored bits, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than ORed in, because 0x800 alone already satisfies every
        // stored-bit mask. The lock is the same one executeBindings holds while it reads and
        // clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including a bit set by a change that arrived after
            // the last pass had taken its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; any other id returns false, so the caller can tell this
        // binding has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.HostSwitchView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.widget.HostSwitchView Dialog) {
        // Sets 0x400, which every per-field mask includes. Swapping or clearing the dialog
        // therefore re-reads all ten observables and the four click commands and renews each
        // listener registration. notifyPropertyChanged informs listeners on this binding that the
        // dialog property changed.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the listener registered under localFieldId to the handler for that
        // observable. The ids must stay aligned with the first argument of the matching
        // updateRegistration call in executeBindings; an unknown id returns false and schedules
        // nothing.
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
        return false;
    }
    private boolean onChangeDialogHostSecondConnectSuc(androidx.databinding.ObservableBoolean DialogHostSecondConnectSuc, int fieldId) {
        // Each handler marks its bit only when fieldId is BR._all, which ObservableBoolean and
        // ObservableField report when their value is set; any other id returns false and causes no
        // rebind. Example: hostSecondConnectSuc.set(true) sets 0x1, and the next pass runs only
        // the blocks whose mask contains 0x1, changing tvConnResult2's text colour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives hold2 and the enabled state and alpha of tvTest2.
     */
    private boolean onChangeDialogHostSecondConnectLoading(androidx.databinding.ObservableBoolean DialogHostSecondConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the text of mboundView16.
     */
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
     * Bit 0x8 appears in mask 0xd18 as well as 0xc08. A change to the first host therefore also
     * recomputes the switch button and the tip line, not just that host's own views.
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
    /**
     * Bit 0x10 mirrors 0x8 for the second host. It feeds both lyHostSecond, tvHostAddr2 and tvTag2
     * and the 0xd18 group.
     */
    private boolean onChangeDialogHostSecond(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO> DialogHostSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives hold1 and the enabled state and alpha of tvTest1.
     */
    private boolean onChangeDialogHostFirstConnectLoading(androidx.databinding.ObservableBoolean DialogHostFirstConnectLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives only tvConnResult1's text colour.
     */
    private boolean onChangeDialogHostFirstConnectSuc(androidx.databinding.ObservableBoolean DialogHostFirstConnectSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only tvConnResult1's text.
     */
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
     * Bit 0x100 appears only in mask 0xd18, so a loading change touches only btnSwitch and the tip
     * line.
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
    /**
     * Bit 0x200 appears in mask 0xe00 and drives only tvConnResult2's text.
     */
    private boolean onChangeDialogHostSecondConnectResult(androidx.databinding.ObservableField<java.lang.String> DialogHostSecondConnectResult, int fieldId) {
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
        // Works in two phases. First it computes values from the dialog's observables for each set
        // bit; then it pushes those values to views under the same masks. Every read is
        // null-guarded: with no dialog, booleans stay false and strings null, so each host counts
        // as missing.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a change arriving during this
            // pass sets fresh bits and gets a pass of its own, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dialog is read once, so a concurrent setDialog cannot mix fields from two dialogs
        // within one pass.
        com.zaldarel.szpos.widget.HostSwitchView dialog = mDialog;
        androidx.databinding.ObservableBoolean dialogHostSecondConnectSuc = null;
        boolean dialogHostSecondConnectSucGet = false;
        int dialogHostSecondConnectSucColor = 0;
        androidx.databinding.ObservableBoolean dialogHostSecondConnectLoading = null;
        boolean dialogHostSecondConnectLoadingGet = false;
        boolean notDialogHostSecondConnectLoading = false;
        int dialogHostSecondConnectLoadingViewVISIBLEViewGONE = 0;
        float dialogHostSecondConnectLoadingFloat05f10f = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsgStr = null;
        java.lang.String dialogTipMsgStrGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSwitchOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogTestFirstOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogTestSecondOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO> dialogHostFirst = null;
        com.zaldarel.szpos.data.vo.ServerUrlVO dialogHostFirstGetValue = null;
        boolean dialogHostFirstUse = false;
        java.lang.String dialogHostFirstUrl = null;
        boolean dialogHostFirstIsNull = false;
        int dialogHostFirstUseViewVISIBLEViewINVISIBLE = 0;
        int dialogHostFirstIsNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ServerUrlVO> dialogHostSecond = null;
        com.zaldarel.szpos.data.vo.ServerUrlVO dialogHostSecondGetValue = null;
        boolean dialogHostSecondUse = false;
        java.lang.String dialogHostSecondUrl = null;
        boolean dialogHostSecondIsNull = false;
        int dialogHostSecondUseViewVISIBLEViewINVISIBLE = 0;
        int dialogHostSecondIsNullViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean dialogHostFirstConnectLoading = null;
        boolean dialogHostFirstConnectLoadingGet = false;
        boolean notDialogHostFirstConnectLoading = false;
        int dialogHostFirstConnectLoadingViewVISIBLEViewGONE = 0;
        float dialogHostFirstConnectLoadingFloat05f10f = 0;
        androidx.databinding.ObservableBoolean dialogHostFirstConnectSuc = null;
        boolean dialogHostFirstConnectSucGet = false;
        int dialogHostFirstConnectSucColor = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogHostFirstConnectResult = null;
        java.lang.String dialogHostFirstConnectResultGet = null;
        androidx.databinding.ObservableBoolean dialogLoadingObservable = null;
        boolean dialogLoading = false;
        boolean notDialogLoading = false;
        androidx.databinding.ObservableField<java.lang.String> dialogHostSecondConnectResult = null;
        java.lang.String dialogHostSecondConnectResultGet = null;
        boolean dialogLoadingOrHostFirstIsNull = false;
        boolean dialogLoadingOrAnyHostIsNull = false;
        int btnSwitchViewINVISIBLEViewVISIBLE = 0;
        boolean anyHostIsNull = false;
        int mboundView15ViewVISIBLEViewGONE = 0;

        // 0xfff covers all twelve stored bits. Each block below tests its own observable's bit
        // together with 0x400 and 0x800, so it runs when that field changed, the dialog changed,
        // or a full refresh was requested.
        if ((dirtyFlags & 0xfffL) != 0) {


                if ((dirtyFlags & 0xc01L) != 0) {
                        if (dialog != null) {
                            // read dialog.hostSecondConnectSuc
                            dialogHostSecondConnectSuc = dialog.hostSecondConnectSuc;
                        }
                        // Registration is renewed each time this block runs, so a new dialog's
                        // field replaces the listener held under id 0, and a null value removes
                        // it.
                        updateRegistration(0, dialogHostSecondConnectSuc);


                        if (dialogHostSecondConnectSuc != null) {
                            // read dialog.hostSecondConnectSuc.get()
                            dialogHostSecondConnectSucGet = dialogHostSecondConnectSuc.get();
                        }
                    // The branch bits recorded here live only in the local dirtyFlags and are
                    // dropped when the pass ends. The colour is green on success and red
                    // otherwise, and is resolved through tvConnResult2.
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(dialogHostSecondConnectSucGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read dialog.hostSecondConnectSuc.get() ? @color/green_21a : @color/red_ff5
                        dialogHostSecondConnectSucColor = ((dialogHostSecondConnectSucGet) ? (getColorFromResource(tvConnResult2, R.color.green_21a)) : (getColorFromResource(tvConnResult2, R.color.red_ff5)));
                }
                // One boolean yields three view values. hold2 is VISIBLE while loading and GONE
                // otherwise, tvTest2 is enabled only when not loading, and its alpha is 0.5 while
                // loading and 1.0 otherwise. Example: get() returns true, so hold2 shows and
                // tvTest2 is disabled at half opacity.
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


                    // read (!dialog.hostSecondConnectLoading.get())
                    notDialogHostSecondConnectLoading = !dialogHostSecondConnectLoadingGet;
                    // read dialog.hostSecondConnectLoading.get() ? View.VISIBLE : View.GONE
                    dialogHostSecondConnectLoadingViewVISIBLEViewGONE = ((dialogHostSecondConnectLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialog.hostSecondConnectLoading.get() ? 0.5f : 1.0f
                    dialogHostSecondConnectLoadingFloat05f10f = ((dialogHostSecondConnectLoadingGet) ? (0.5f) : (1.0f));
                }
                // If either the observable or its value is null, dialogTipMsgStrGet stays null and
                // mboundView16 receives null text.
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
                // The four commands are plain fields, not observables, so only a dialog swap
                // (0x400) or a full refresh (0x800) re-reads them. Replacing a command field on
                // the same dialog leaves the old command bound until one of those bits is set.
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
                // From the first host value come the address text, the in-use flag and a null
                // check. A null value leaves the url null and isUse false, so tvTag1 and
                // lyHostMain both become INVISIBLE.
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (dialog != null) {
                            // read dialog.hostFirst
                            dialogHostFirst = dialog.hostFirst;
                        }
                        updateRegistration(3, dialogHostFirst);


                        if (dialogHostFirst != null) {
                            // read dialog.hostFirst.get()
                            dialogHostFirstGetValue = dialogHostFirst.get();
                        }


                        if (dialogHostFirstGetValue != null) {
                            // read dialog.hostFirst.get().isUse()
                            dialogHostFirstUse = dialogHostFirstGetValue.isUse();
                            // read dialog.hostFirst.get().getUrl()
                            dialogHostFirstUrl = dialogHostFirstGetValue.getUrl();
                        }
                    // Records which side of isUse was taken; tvTag1 is VISIBLE only when the host
                    // is in use.
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(dialogHostFirstUse) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // read dialog.hostFirst.get()==null
                        dialogHostFirstIsNull = (dialogHostFirstGetValue)==(null);
                    // Records whether the first host is null. The later sections for the switch
                    // button and tip line depend on this answer.
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(dialogHostFirstIsNull) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(dialogHostFirstIsNull) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                    // read dialog.hostFirst.get().isUse() ? View.VISIBLE : View.INVISIBLE
                    dialogHostFirstUseViewVISIBLEViewINVISIBLE = ((dialogHostFirstUse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read dialog.hostFirst.get()==null ? View.INVISIBLE : View.VISIBLE
                    dialogHostFirstIsNullViewINVISIBLEViewVISIBLE = ((dialogHostFirstIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Mirrors the first-host block, except that the null check is taken before the url
                // and isUse are read; the resulting view values are the same.
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (dialog != null) {
                            // read dialog.hostSecond
                            dialogHostSecond = dialog.hostSecond;
                        }
                        updateRegistration(4, dialogHostSecond);


                        if (dialogHostSecond != null) {
                            // read dialog.hostSecond.get()
                            dialogHostSecondGetValue = dialogHostSecond.get();
                        }
                        // read dialog.hostSecond.get()==null
                        dialogHostSecondIsNull = (dialogHostSecondGetValue)==(null);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(dialogHostSecondIsNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        if (dialogHostSecondGetValue != null) {
                            // read dialog.hostSecond.get().getUrl()
                            dialogHostSecondUrl = dialogHostSecondGetValue.getUrl();
                            // read dialog.hostSecond.get().isUse()
                            dialogHostSecondUse = dialogHostSecondGetValue.isUse();
                        }
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(dialogHostSecondUse) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read dialog.hostSecond.get()==null ? View.INVISIBLE : View.VISIBLE
                    dialogHostSecondIsNullViewINVISIBLEViewVISIBLE = ((dialogHostSecondIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read dialog.hostSecond.get().isUse() ? View.VISIBLE : View.INVISIBLE
                    dialogHostSecondUseViewVISIBLEViewINVISIBLE = ((dialogHostSecondUse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Mirrors the second host's loading block for hold1 and tvTest1: VISIBLE/GONE,
                // enabled only when idle, and alpha 0.5 or 1.0.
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
                    dialogHostFirstConnectLoadingViewVISIBLEViewGONE = ((dialogHostFirstConnectLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialog.hostFirstConnectLoading.get() ? 0.5f : 1.0f
                    dialogHostFirstConnectLoadingFloat05f10f = ((dialogHostFirstConnectLoadingGet) ? (0.5f) : (1.0f));
                    // read (!dialog.hostFirstConnectLoading.get())
                    notDialogHostFirstConnectLoading = !dialogHostFirstConnectLoadingGet;
                }
                // The colour is green on success and red otherwise, and is resolved through
                // tvConnResult1.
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


                        // read dialog.hostFirstConnectSuc.get() ? @color/green_21a : @color/red_ff5
                        dialogHostFirstConnectSucColor = ((dialogHostFirstConnectSucGet) ? (getColorFromResource(tvConnResult1, R.color.green_21a)) : (getColorFromResource(tvConnResult1, R.color.red_ff5)));
                }
                // A null observable or value leaves tvConnResult1 with null text.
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
                // Reads overall loading and records two pairs of branch bits: 0x80000/0x40000 for
                // dialogLoading and 0x20000/0x10000 for its negation. When loading is false, both
                // 0x40000 and 0x20000 are set, and the sections below use them to decide whether
                // host values must be read.
                if ((dirtyFlags & 0xd18L) != 0) {
                        if (dialog != null) {
                            // read dialog.loading
                            dialogLoadingObservable = dialog.loading;
                        }
                        updateRegistration(8, dialogLoadingObservable);


                        if (dialogLoadingObservable != null) {
                            // read dialog.loading.get()
                            dialogLoading = dialogLoadingObservable.get();
                        }
                    if((dirtyFlags & 0xd18L) != 0) {
                        if(dialogLoading) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read (!dialogLoading)
                        notDialogLoading = !dialogLoading;
                    if((dirtyFlags & 0xd18L) != 0) {
                        if(notDialogLoading) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                // A null observable or value leaves tvConnResult2 with null text.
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

        // The 0x60000 bits are set only when loading is false. If only bit 0x100 changed, the
        // 0xc08 block was skipped and dialogHostFirstIsNull still holds its default false, so the
        // first host is read here, where the switch-button and tip-line conditions need it.
        if ((dirtyFlags & 0x60000L) != 0) {

                if (dialog != null) {
                    // read dialog.hostFirst
                    dialogHostFirst = dialog.hostFirst;
                }
                // Keeps id 3 registered on the current hostFirst field.
                updateRegistration(3, dialogHostFirst);


                if (dialogHostFirst != null) {
                    // read dialog.hostFirst.get()
                    dialogHostFirstGetValue = dialogHostFirst.get();
                }
                // read dialog.hostFirst.get()==null
                dialogHostFirstIsNull = (dialogHostFirstGetValue)==(null);
            if((dirtyFlags & 0xc08L) != 0) {
                if(dialogHostFirstIsNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // 0x20000 means the tip-line condition will be evaluated. When the first host is
            // present, 0x10000000000 records that the second host still decides the answer.
            if((dirtyFlags & 0x20000L) != 0) {
                if(dialogHostFirstIsNull) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }

        // True when loading or the first host is null. The false branch, bit 0x1000, means the
        // second host still decides the switch button.
        if ((dirtyFlags & 0xd18L) != 0) {

                // read dialogLoading ? true : dialogHostFirstIsNull
                dialogLoadingOrHostFirstIsNull = ((dialogLoading) ? (true) : (dialogHostFirstIsNull));
            if((dirtyFlags & 0xd18L) != 0) {
                if(dialogLoadingOrHostFirstIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Reads the second host only when an earlier result left it deciding: 0x1000 for the
        // switch button, or 0x10000000000 for the tip line. Otherwise dialogHostSecondIsNull may
        // keep its default, and no outcome that depends on it is used.
        if ((dirtyFlags & 0x10000001000L) != 0) {

                if (dialog != null) {
                    // read dialog.hostSecond
                    dialogHostSecond = dialog.hostSecond;
                }
                updateRegistration(4, dialogHostSecond);


                if (dialogHostSecond != null) {
                    // read dialog.hostSecond.get()
                    dialogHostSecondGetValue = dialogHostSecond.get();
                }
                // read dialog.hostSecond.get()==null
                dialogHostSecondIsNull = (dialogHostSecondGetValue)==(null);
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogHostSecondIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // btnSwitch is VISIBLE only when not loading and both hosts are present. Example: not
        // loading, first host set, second null gives 0x1000, so the second host is read, the
        // condition is true and the button becomes INVISIBLE.
        if ((dirtyFlags & 0xd18L) != 0) {

                // read dialogLoadingOrHostFirstIsNull ? true : dialogHostSecondIsNull
                dialogLoadingOrAnyHostIsNull = ((dialogLoadingOrHostFirstIsNull) ? (true) : (dialogHostSecondIsNull));
            if((dirtyFlags & 0xd18L) != 0) {
                if(dialogLoadingOrAnyHostIsNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // read dialogLoadingOrAnyHostIsNull ? View.INVISIBLE : View.VISIBLE
                btnSwitchViewINVISIBLEViewVISIBLE = ((dialogLoadingOrAnyHostIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // Runs only when not loading: true if either host is null, reading the second host only
        // when the first is present.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read dialogHostFirstIsNull ? true : dialogHostSecondIsNull
                anyHostIsNull = ((dialogHostFirstIsNull) ? (true) : (dialogHostSecondIsNull));
        }

        // While loading, the result is forced to false, so the tip line is GONE. With no dialog at
        // all, both hosts count as null and loading as false, so the tip shows and the switch
        // button hides.
        if ((dirtyFlags & 0xd18L) != 0) {

                // read notDialogLoading ? anyHostIsNull : false
                anyHostIsNull = ((notDialogLoading) ? (anyHostIsNull) : (false));
            if((dirtyFlags & 0xd18L) != 0) {
                if(anyHostIsNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read anyHostIsNull ? View.VISIBLE : View.GONE
                mboundView15ViewVISIBLEViewGONE = ((anyHostIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views depend on the same 0xd18 inputs, so they are updated together.
        if ((dirtyFlags & 0xd18L) != 0) {

                this.btnSwitch.setVisibility(btnSwitchViewINVISIBLEViewVISIBLE);
                this.mboundView15.setVisibility(mboundView15ViewVISIBLEViewGONE);
        }
        // Attaches the dialog's commands: switch to btnSwitch, close to the icon, and the two test
        // commands to tvTest1 and tvTest2.
        if ((dirtyFlags & 0xc00L) != 0) {

                ViewAdapter.onClickCommand(this.btnSwitch, dialogSwitchOnClickCommand, false);
                ViewAdapter.onClickCommand(this.mboundView1, dialogCloseOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvTest1, dialogTestFirstOnClickCommand, false);
                ViewAdapter.onClickCommand(this.tvTest2, dialogTestSecondOnClickCommand, false);
        }
        // View.setAlpha exists only from API level 11, hence the check before it is called.
        if ((dirtyFlags & 0xc20L) != 0) {

                this.hold1.setVisibility(dialogHostFirstConnectLoadingViewVISIBLEViewGONE);
                this.tvTest1.setEnabled(notDialogHostFirstConnectLoading);
            if(getBuildSdkInt()>= 11) {

                    this.tvTest1.setAlpha(dialogHostFirstConnectLoadingFloat05f10f);
            }
        }
        // Same pattern for the second host's indicator and test button.
        if ((dirtyFlags & 0xc02L) != 0) {

                this.hold2.setVisibility(dialogHostSecondConnectLoadingViewVISIBLEViewGONE);
                this.tvTest2.setEnabled(notDialogHostSecondConnectLoading);
            if(getBuildSdkInt()>= 11) {

                    this.tvTest2.setAlpha(dialogHostSecondConnectLoadingFloat05f10f);
            }
        }
        // An absent first host hides its whole row with INVISIBLE, which keeps its layout space.
        if ((dirtyFlags & 0xc08L) != 0) {

                this.lyHostMain.setVisibility(dialogHostFirstIsNullViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHostAddr1, dialogHostFirstUrl);
                this.tvTag1.setVisibility(dialogHostFirstUseViewVISIBLEViewINVISIBLE);
        }
        // Same as the first host: an absent second host hides lyHostSecond while keeping its
        // space.
        if ((dirtyFlags & 0xc10L) != 0) {

                this.lyHostSecond.setVisibility(dialogHostSecondIsNullViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHostAddr2, dialogHostSecondUrl);
                this.tvTag2.setVisibility(dialogHostSecondUseViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Applies the tip message text computed under 0xc04.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, dialogTipMsgStrGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Text and colour of tvConnResult1 come from different bits, so each is refreshed on
            // its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnResult1, dialogHostFirstConnectResultGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Applies the green or red colour chosen from hostFirstConnectSuc.
            this.tvConnResult1.setTextColor(dialogHostFirstConnectSucColor);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Applies the second host's result text from hostSecondConnectResult.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnResult2, dialogHostSecondConnectResultGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Applies the green or red colour chosen from hostSecondConnectSuc.
            this.tvConnResult2.setTextColor(dialogHostSecondConnectSucColor);
        }
    }
}
