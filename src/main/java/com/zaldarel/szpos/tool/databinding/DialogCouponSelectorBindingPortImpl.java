/*
 * Binds a coupon-selector dialog object to a layout with two coupon lists, a confirm button,
 * hints, an error area, a loading bar and an included toast layout. The constructor maps the
 * inflated views from a 21-slot array and requests a full rebind. setDialog or setVariable stores
 * the dialog, and changes to any of its seven observables reach onFieldChange, which sets one
 * dirty bit. executeBindings later takes and clears those bits under the object lock, re-reads
 * only the dialog fields the bits cover, and works out visibility, enablement and text. It then
 * pushes the results into the views and into the included toast binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps its own references to the views addressed by slot index and to the included toast binding,
 * so executeBindings can update them directly without searching the view tree.
 */
public class DialogCouponSelectorBindingPortImpl extends DialogCouponSelectorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout; it includes the toast_my layout, whose binding is placed in
        // slot 17 of the 21-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {17},
            new int[] {R.layout.toast_my});
        // Views that have ids but no bound expressions take the last slots, 18 to 20, so
        // mapBindings can still hand them to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 18);
        sViewsWithIds.put(R.id.ly_btm, 19);
        sViewsWithIds.put(R.id.line_centre, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    @NonNull
    private final android.widget.ImageView closeIcon;
    @NonNull
    private final android.widget.LinearLayout layoutSltHint;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // dirty flag bits: 0x1-0x40 dialog observables, 0x80 dialog, 0x100 full rebind,
    // higher bits mark which branches of the binding expressions were taken
    private long mDirtyFlags = -1L;

    public DialogCouponSelectorBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 21-slot array, then the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogCouponSelectorBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves observable registrations for local field ids 0 to 6. Parent fields whose
        // views this layout does not contain are passed null, so those fields stay null on this
        // binding.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) null
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) null
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, which frees the
        // tag for other code.
        this.btnAdd.setTag(null);
        this.btnSure.setTag(null);
        this.labelOpt.setTag(null);
        this.labelSlt.setTag(null);
        this.leftRecyclerView.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[17];
        // Registers the included toast binding as a child of this one; invalidateAll and
        // executeBindingsOn below drive its rebinds.
        setContainedBinding(this.toastMy);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.closeIcon.setTag(null);
        this.layoutSltHint = (android.widget.LinearLayout) bindings[11];
        this.layoutSltHint.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rightRecyclerView.setTag(null);
        this.tvAmount.setTag(null);
        // Tags the root with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // Forces the first executeBindings to run every block, because the full-rebind bit 0x100
        // is part of every mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x100 alone already satisfies every mask in
                // executeBindings, so older bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // The included toast layout keeps its own dirty flags, so it has to be invalidated
        // separately.
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags first, then the included binding; pending work in either
            // one means the layout is not yet up to date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable belongs to this layout. Any other id returns false, which tells
        // the caller the value was not applied.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.CouponSelectorDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.CouponSelectorDialog Dialog) {
        // The reference is stored outside the lock; only the dirty bit is synchronized. Bit 0x80
        // appears in every mask except the dark-mode one, so a new dialog makes all seven
        // observables be re-read and re-registered.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that the dialog property changed. It then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toast binding so that both bindings follow one
        // lifecycle.
        this.toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration in executeBindings: 0
        // tipMsgIco, 1 listSlt, 2 errMsg, 3 selectedFeeStr, 4 loading, 5 tipMsg, 6 listOpt. Each
        // handler sets the matching bit, 1 shifted left by the id.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeDialogListSlt((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel>) object, fieldId);
            case 2 :
                return onChangeDialogErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogSelectedFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogListOpt((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel>) object, fieldId);
        }
        // An unknown slot sets no bit and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        // Only a whole-object change (BR._all) marks the icon dirty. Any other field id returns
        // false and leaves the bound views unchanged; the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListSlt(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel> DialogListSlt, int fieldId) {
        // Bit 0x2 later makes the selected list be re-read for the confirm button, the right
        // recycler view and the hint and error areas.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogErrMsg(androidx.databinding.ObservableField<java.lang.String> DialogErrMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSelectedFeeStr(androidx.databinding.ObservableField<java.lang.String> DialogSelectedFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListOpt(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel> DialogListOpt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them in one locked step. A change that arrives while the
        // views are updated therefore sets fresh bits and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. With a null dialog every block keeps the defaults declared
        // below. For example, the selected list is null and its emptiness stays false, so the
        // confirm button ends up enabled at alpha 1.0.
        com.zaldarel.szpos.dialog.CouponSelectorDialog dialog = mDialog;
        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        BindingCommand inputOnClickCommand = null;
        BindingCommand sureOnClickCommand = null;
        BindingCommand closeOnClickCommand = null;
        ItemBinding dialogItemBindingCoupon = null;
        ObservableList<CouponItemViewModel> dialogListSlt = null;
        boolean dialogListSltIsEmpty = false;
        boolean btnSureEnabled = false;
        float btnSureAlpha = 0f;
        ObservableField<String> dialogErrMsg = null;
        String dialogErrMsgGet = null;
        boolean dialogErrMsgIsNull = false;
        boolean dialogErrMsgNotNull = false;
        int labelVisibility = 0;
        ObservableField<String> dialogSelectedFeeStr = null;
        String dialogSelectedFeeStrGet = null;
        boolean dialogSelectedFeeStrIsNull = false;
        ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        boolean notLoading = false;
        int loadingVisibility = 0;
        ObservableField<String> dialogTipMsg = null;
        String dialogTipMsgGet = null;
        ObservableList<CouponItemViewModel> dialogListOpt = null;
        boolean dialogListOptIsEmpty = false;
        boolean sltHintCandidate = false;
        boolean optHintCandidate = false;
        boolean optHintShown = false;
        int sltHintVisibility = 0;
        int optHintVisibility = 0;
        int errLayoutVisibility = 0;
        boolean darkMode = false;
        float iconAlpha = 0f;
        Spanned amountText = null;

        // 0x1ff covers the seven observable bits, the dialog bit and the full-rebind bit; the
        // higher branch bits are set only inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Both recycler views share this item binding, so it is read when either list or the
            // dialog changes.
            if ((dirtyFlags & 0x1c2L) != 0) {
                    if (dialog != null) {
                        // read dialog.itemBindingCoupon
                        dialogItemBindingCoupon = dialog.itemBindingCoupon;
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                        if (dialog != null) {
                            // read dialog.tipMsgIco
                            dialogTipMsgIco = dialog.tipMsgIco;
                        }
                        // Moves the slot-0 listener to the current icon field; registering null
                        // when there is no dialog drops the old listener.
                        updateRegistration(0, dialogTipMsgIco);


                        if (dialogTipMsgIco != null) {
                            // read dialog.tipMsgIco.get()
                            dialogTipMsgIcoGet = dialogTipMsgIco.get();
                        }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                    if (dialog != null) {
                        // read dialog.inputOnClickCommand
                        inputOnClickCommand = dialog.inputOnClickCommand;
                        // read dialog.sureOnClickCommand
                        sureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        closeOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                        if (dialog != null) {
                            // read dialog.listSlt
                            dialogListSlt = dialog.listSlt;
                        }
                        // Slot 1 tracks the selected list, so changes the list reports mark bit
                        // 0x2.
                        updateRegistration(1, dialogListSlt);


                        if (dialogListSlt != null) {
                            // read dialog.listSlt.isEmpty()
                            dialogListSltIsEmpty = dialogListSlt.isEmpty();
                        }
                        if((dirtyFlags & 0x182L) != 0) {
                            if(dialogListSltIsEmpty) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }

                        // read !dialog.listSlt.isEmpty()
                        btnSureEnabled = !dialogListSltIsEmpty;
                        // read dialog.listSlt.isEmpty() ? 0.5f : 1.0f
                        btnSureAlpha = (dialogListSltIsEmpty) ? 0.5f : 1.0f;
            }
            // An error message hides both list labels with INVISIBLE, which keeps their space. For
            // example, a null errMsg gives VISIBLE, and any non-null text, even an empty one,
            // gives INVISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {

                        if (dialog != null) {
                            // read dialog.errMsg
                            dialogErrMsg = dialog.errMsg;
                        }
                        updateRegistration(2, dialogErrMsg);


                        if (dialogErrMsg != null) {
                            // read dialog.errMsg.get()
                            dialogErrMsgGet = dialogErrMsg.get();
                        }


                        // read dialog.errMsg.get() == null
                        dialogErrMsgIsNull = (dialogErrMsgGet == null);
                        if((dirtyFlags & 0x184L) != 0) {
                            if(dialogErrMsgIsNull) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }

                        // read dialog.errMsg.get() == null ? VISIBLE : INVISIBLE
                        labelVisibility = (dialogErrMsgIsNull) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Only notes here whether the fee string is null. The fallback text needs resources
            // and is built after this batch.
            if ((dirtyFlags & 0x188L) != 0) {

                        if (dialog != null) {
                            // read dialog.selectedFeeStr
                            dialogSelectedFeeStr = dialog.selectedFeeStr;
                        }
                        updateRegistration(3, dialogSelectedFeeStr);


                        if (dialogSelectedFeeStr != null) {
                            // read dialog.selectedFeeStr.get()
                            dialogSelectedFeeStrGet = dialogSelectedFeeStr.get();
                        }


                        // read dialog.selectedFeeStr.get() == null
                        dialogSelectedFeeStrIsNull = (dialogSelectedFeeStrGet == null);
                        if((dirtyFlags & 0x188L) != 0) {
                            if(dialogSelectedFeeStrIsNull) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
            }
            // Loading feeds the hint, error and loading-bar visibilities, so its mask also holds
            // the list and error bits: 0x1d6 is 0x100, 0x80, 0x40, 0x10, 0x4 and 0x2.
            if ((dirtyFlags & 0x1d6L) != 0) {

                        if (dialog != null) {
                            // read dialog.loading
                            dialogLoading = dialog.loading;
                        }
                        updateRegistration(4, dialogLoading);


                        if (dialogLoading != null) {
                            // read dialog.loading.get()
                            dialogLoadingGet = dialogLoading.get();
                        }
                        if((dirtyFlags & 0x190L) != 0) {
                            if(dialogLoadingGet) {
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000000L;
                            }
                        }

                        // read !dialog.loading.get()
                        notLoading = !dialogLoadingGet;
                        // Branch bits for !loading: when true, 0x10000, 0x40000 and 0x4000000
                        // later trigger reads of listSlt, errMsg and listOpt. The short-circuit
                        // expressions need those values even when their fields were not dirty.
                        if((dirtyFlags & 0x196L) != 0) {
                            if(notLoading) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x1d6L) != 0) {
                            if(notLoading) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x1d4L) != 0) {
                            if(notLoading) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }

                        // read dialog.loading.get() ? VISIBLE : GONE
                        loadingVisibility = ((dirtyFlags & 0x190L) != 0 && !dialogLoadingGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (dialog != null) {
                            // read dialog.tipMsg
                            dialogTipMsg = dialog.tipMsg;
                        }
                        updateRegistration(5, dialogTipMsg);


                        if (dialogTipMsg != null) {
                            // read dialog.tipMsg.get()
                            dialogTipMsgGet = dialogTipMsg.get();
                        }
            }
            // Only registers the option list here. Its emptiness is read later, and only when a
            // !loading or error branch needs it.
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (dialog != null) {
                            // read dialog.listOpt
                            dialogListOpt = dialog.listOpt;
                        }
                        updateRegistration(6, dialogListOpt);
            }
        }
        // Dark mode is read only on a full rebind; neither setDialog nor any observable bit
        // re-reads it, so a theme change needs invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
                if((dirtyFlags & 0x100L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Dims the three icons to half opacity in dark mode and leaves them fully opaque
                // otherwise.
                iconAlpha = (darkMode) ? 0.5f : 1.0f;
        }
        // A null fee string falls back to the value_none resource. The result fills the
        // coupon_deduction_amount format and is parsed as HTML, so markup in either string is
        // rendered as styled text.
        if ((dirtyFlags & 0x188L) != 0) {

                // read dialog.selectedFeeStr.get() == null ? value_none : dialog.selectedFeeStr.get()
                if (dialogSelectedFeeStrIsNull) {
                    dialogSelectedFeeStrGet = tvAmount.getResources().getString(R.string.value_none);
                }
                // read Html.fromHtml(tvAmount.getResources().getString(R.string.coupon_deduction_amount, ...))
                amountText = Html.fromHtml(tvAmount.getResources().getString(R.string.coupon_deduction_amount, dialogSelectedFeeStrGet));
        }
        // Example: only loading changed, to false (flags 0x10). The 0x182 block was skipped, but
        // notLoading set 0x10000, so listSlt is read here to decide the selected-list hint.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (dialog != null) {
                // read dialog.listSlt
                dialogListSlt = dialog.listSlt;
            }
            updateRegistration(1, dialogListSlt);


                if (dialogListSlt != null) {
                    // read dialog.listSlt.isEmpty()
                    dialogListSltIsEmpty = dialogListSlt.isEmpty();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(dialogListSltIsEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Reads errMsg only on the !loading branch; while loading, dialogErrMsgNotNull stays false
        // without the field being touched.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (dialog != null) {
                // read dialog.errMsg
                dialogErrMsg = dialog.errMsg;
            }
            updateRegistration(2, dialogErrMsg);


                if (dialogErrMsg != null) {
                    // read dialog.errMsg.get()
                    dialogErrMsgGet = dialogErrMsg.get();
                }


                // read dialog.errMsg.get() != null
                dialogErrMsgNotNull = (dialogErrMsgGet != null);
        }
        // The option list's emptiness is needed only when not loading, for the options hint.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (dialog != null) {
                // read dialog.listOpt
                dialogListOpt = dialog.listOpt;
            }
            updateRegistration(6, dialogListOpt);


                if (dialogListOpt != null) {
                    // read dialog.listOpt.isEmpty()
                    dialogListOptIsEmpty = dialogListOpt.isEmpty();
                }
        }
        // sltHintCandidate is true only when not loading and the selected list is empty.
        if ((dirtyFlags & 0x196L) != 0) {

                // read !dialog.loading.get() ? dialog.listSlt.isEmpty() : false
                sltHintCandidate = (notLoading) ? dialogListSltIsEmpty : false;
            if((dirtyFlags & 0x196L) != 0) {
                if(sltHintCandidate) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        // Turns dialogErrMsgNotNull into !loading && errMsg != null; outside the mask it is forced
        // to false.
        if ((dirtyFlags & 0x1d6L) != 0) {

                // read !dialog.loading.get() ? dialog.errMsg.get() != null : false
                if (!notLoading) {
                    dialogErrMsgNotNull = false;
                }
            if((dirtyFlags & 0x1d6L) != 0) {
                if(dialogErrMsgNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
                dialogErrMsgNotNull = false;
        }
        // optHintCandidate is true only when not loading and the option list is empty.
        if ((dirtyFlags & 0x1d4L) != 0) {

                // read !dialog.loading.get() ? dialog.listOpt.isEmpty() : false
                optHintCandidate = (notLoading) ? dialogListOptIsEmpty : false;
            if((dirtyFlags & 0x1d4L) != 0) {
                if(optHintCandidate) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // 0x5000000000 combines the true-branch bits of the two hint candidates, 0x4000000000 for
        // the selected list and 0x1000000000 for the options. errMsg is read again because either
        // hint also requires that no error is set.
        if ((dirtyFlags & 0x5000000000L) != 0) {
            if (dialog != null) {
                // read dialog.errMsg
                dialogErrMsg = dialog.errMsg;
            }
            updateRegistration(2, dialogErrMsg);


                if (dialogErrMsg != null) {
                    // read dialog.errMsg.get()
                    dialogErrMsgGet = dialogErrMsg.get();
                }


                // read dialog.errMsg.get() == null
                dialogErrMsgIsNull = (dialogErrMsgGet == null);
            if((dirtyFlags & 0x184L) != 0) {
                if(dialogErrMsgIsNull) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // When not loading and an error is set, the option list's emptiness is needed for the
        // error-area test.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (dialog != null) {
                // read dialog.listOpt
                dialogListOpt = dialog.listOpt;
            }
            updateRegistration(6, dialogListOpt);


                if (dialogListOpt != null) {
                    // read dialog.listOpt.isEmpty()
                    dialogListOptIsEmpty = dialogListOpt.isEmpty();
                }
        }
        // Reuses dialogListOptIsEmpty to mean !loading && errMsg != null && listOpt empty;
        // optHintCandidate already holds the earlier value.
        if ((dirtyFlags & 0x1d6L) != 0) {

                // read (!dialog.loading.get() && dialog.errMsg.get() != null) ? dialog.listOpt.isEmpty() : false
                if (!dialogErrMsgNotNull) {
                    dialogListOptIsEmpty = false;
                }
            if((dirtyFlags & 0x1d6L) != 0) {
                if(dialogListOptIsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
                dialogListOptIsEmpty = false;
        }
        // Must run before the next block, which overwrites dialogErrMsgIsNull with the
        // selected-hint result. Swapping the two would make the options hint depend on the
        // selected list.
        if ((dirtyFlags & 0x1d4L) != 0) {

                optHintShown = (optHintCandidate) ? dialogErrMsgIsNull : false;
            if((dirtyFlags & 0x1d4L) != 0) {
                if(optHintShown) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // Example: not loading, option list empty and errMsg null gives VISIBLE; a set
                // error or a load in progress gives GONE.
                optHintVisibility = (optHintShown) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x196L) != 0) {

                // Reuses dialogErrMsgIsNull to mean !loading && listSlt empty && errMsg null,
                // which is the condition for showing layoutSltHint.
                if (!sltHintCandidate) {
                    dialogErrMsgIsNull = false;
                }
            if((dirtyFlags & 0x196L) != 0) {
                if(dialogErrMsgIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                sltHintVisibility = (dialogErrMsgIsNull) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The error area also needs the selected list to be empty, so listSlt is read once the
        // error and empty-options branch holds.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (dialog != null) {
                // read dialog.listSlt
                dialogListSlt = dialog.listSlt;
            }
            updateRegistration(1, dialogListSlt);


                if (dialogListSlt != null) {
                    // read dialog.listSlt.isEmpty()
                    dialogListSltIsEmpty = dialogListSlt.isEmpty();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(dialogListSltIsEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Final error-area condition: not loading, an error set, and both lists empty. For
        // example, errMsg set with both lists empty shows it, while one coupon in either list
        // hides it.
        if ((dirtyFlags & 0x1d6L) != 0) {

                if (!dialogListOptIsEmpty) {
                    dialogListSltIsEmpty = false;
                }
            if((dirtyFlags & 0x1d6L) != 0) {
                if(dialogListSltIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                errLayoutVisibility = (dialogListSltIsEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
                // api target 1

                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnAdd, inputOnClickCommand, false);
                // Click commands are rebound only when the dialog changes or on a full rebind.
                // With no dialog the null commands are passed to ViewAdapter as they are.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(btnSure, sureOnClickCommand, false);
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.closeIcon, closeOnClickCommand, false);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                // View.setAlpha exists only from API 11, hence the guard. Enabled and focusable
                // follow the same emptiness test, so an empty selection leaves the confirm button
                // dimmed to 0.5 and unable to take input.
                if (getBuildSdkInt() >= 11) {
                    btnSure.setAlpha(btnSureAlpha);
                }
                btnSure.setEnabled(btnSureEnabled);
                btnSure.setFocusable(btnSureEnabled);
                // The right recycler view shows the selected list with the shared item binding;
                // the left one, below, shows the option list.
                BindingRecyclerViewAdapters.setAdapter(rightRecyclerView, dialogItemBindingCoupon, dialogListSlt, null, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                labelOpt.setVisibility(labelVisibility);
                labelSlt.setVisibility(labelVisibility);
                // The error text is set in the same pass as the labels, so it is shown only while
                // the labels are INVISIBLE.
                TextViewBindingAdapter.setText(this.mboundView15, dialogErrMsgGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // api target 1

                BindingRecyclerViewAdapters.setAdapter(leftRecyclerView, dialogItemBindingCoupon, dialogListOpt, null, null, null, null);
        }
        // The toast icon and toast text update independently, through bits 0x1 and 0x20.
        if ((dirtyFlags & 0x181L) != 0) {
                // api target 1

                toastMy.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // The toast is drawn without a background; this is set on full rebinds only.
                toastMy.setNoBg(true);
                if (getBuildSdkInt() >= 11) {
                    this.mboundView12.setAlpha(iconAlpha);
                    this.mboundView14.setAlpha(iconAlpha);
                    this.mboundView8.setAlpha(iconAlpha);
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // api target 1

                toastMy.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x196L) != 0) {
                // Shows the selected-list hint only when not loading, the selected list is empty
                // and no error is set.
                this.layoutSltHint.setVisibility(sltHintVisibility);
        }
        if ((dirtyFlags & 0x1d6L) != 0) {
                // Shows the error area only under the condition worked out above: not loading, an
                // error set and both lists empty.
                this.mboundView13.setVisibility(errLayoutVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                // The loading bar is VISIBLE only while loading is true; for example, loading
                // false with bit 0x10 dirty yields GONE.
                this.mboundView16.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1d4L) != 0) {
                // Shows the options hint only when not loading, the option list is empty and no
                // error is set.
                this.mboundView7.setVisibility(optHintVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // Applies the HTML-formatted deduction text built above, which already includes
                // the value_none fallback.
                TextViewBindingAdapter.setText(tvAmount, amountText);
        }
        // Runs the included toast binding's pending work after the setters above, so the icon and
        // text reach its views in this same pass.
        executeBindingsOn(toastMy);
    }
}
