/*
 * Keeps the dialog_print_price_tag views in step with a PriceTagDialog through a bitmask of dirty
 * flags. Setting the dialog, a change in one of its seven registered observables, or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the dialog members whose masks match, and pushes the values into
 * the views. Edits in the two text inputs and the checkbox flow back into the dialog through the
 * three inverse listeners. The two included bindings are invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds a PriceTagDialog to dialog_print_price_tag: the code and print count inputs (two-way), the
 * promotional price switch and its limit, the price date, the product list, the buttons' commands, the
 * included title row and the tip of the included toast_my.
 */
public class DialogPrintPriceTagBindingImpl extends DialogPrintPriceTagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The layout has 24 binding slots; the root in slot 0 holds title_price_tag_plu in slot 16
        // and toast_my in slot 17.
        sIncludes.setIncludes(0, 
            new String[] {"title_price_tag_plu", "toast_my"},
            new int[] {16, 17},
            new int[] {com.zaldarel.szpos.R.layout.title_price_tag_plu, com.zaldarel.szpos.R.layout.toast_my});
        // Views that have ids but no binding expressions go to slots 18 to 23, so the base
        // constructor can still receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.foot, 18);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.htmlPrinterView, 19);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.labelLimited, 20);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.labelPriceDate, 21);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.labelPrtCount, 22);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.titleView, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast_my, kept in this class rather than passed to the base
     * constructor; executeBindings feeds it dialog.tipMsg and dialog.tipMsgIco.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the inputCode text changes, once executeBindings has installed it under flag
        // 0x100, and copies the text into dialog.searchKey. Setting searchKey raises flag 0x1, and
        // the rebind writes the same text back; TextViewBindingAdapter.setText leaves the view
        // alone when the text is unchanged, so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of dialog.searchKey.get()
            //         is dialog.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;
            // dialog.searchKey
            androidx.databinding.ObservableField<java.lang.String> dialogSearchKey = null;
            // With no dialog or no searchKey field the edit is dropped and only the view keeps it.
            if ((dialog) != (null)) {
                dialogSearchKey = dialog.searchKey;
                if ((dialogSearchKey) != (null)) {
                    dialogSearchKey.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputCountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for inputCount into dialog.prtTimes, which holds a String, so the typed text
        // is stored as it is, with no numeric check here.
        @Override
        public void onChange() {
            // Inverse of dialog.prtTimes.get()
            //         is dialog.prtTimes.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCount);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;
            // dialog.prtTimes
            androidx.databinding.ObservableField<java.lang.String> dialogPrtTimes = null;
            if ((dialog) != (null)) {
                dialogPrtTimes = dialog.prtTimes;
                if ((dialogPrtTimes) != (null)) {
                    dialogPrtTimes.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener ckPmnandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checked state of ckPmn into dialog.showPrmnPrice; that change raises flag
        // 0x4, which both re-sets the checkbox and shows or hides lyPromotional.
        @Override
        public void onChange() {
            // Inverse of dialog.showPrmnPrice.get()
            //         is dialog.showPrmnPrice.set((boolean) callbackArg_0)
            boolean callbackArg_0 = ckPmn.isChecked();
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;
            // dialog.showPrmnPrice
            androidx.databinding.ObservableBoolean dialogShowPrmnPrice = null;
            if ((dialog) != (null)) {
                dialogShowPrmnPrice = dialog.showPrmnPrice;
                if ((dialogShowPrmnPrice) != (null)) {
                    dialogShowPrmnPrice.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 24-slot array, using sIncludes and
     * sViewsWithIds, and the private constructor below unpacks that array.
     */
    public DialogPrintPriceTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogPrintPriceTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots, ids 0 to 6, that updateRegistration and
        // onFieldChange use; each cast takes a view or the included title binding from its slot.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[18]
            , (com.zaldarel.szpos.widget.HtmPrinterView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[1]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.zaldarel.szpos.databinding.TitlePriceTagPluBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; setRootTag then tags the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.inputCode.setTag(null);
        this.inputCount.setTag(null);
        this.tvPriceDate.setTag(null);
        this.lyPromotional.setTag(null);
        this.lyInputCode.setTag(null);
        this.icoCalendar.setTag(null);
        this.tvLimited.setTag(null);
        this.tvPrtCount.setTag(null);
        this.btnList.setTag(null);
        this.btnAdd.setTag(null);
        this.btnDel.setTag(null);
        this.btnPrt.setTag(null);
        this.lyTradeBack.setTag(null);
        this.recyclerView.setTag(null);
        this.ckPmn.setTag(null);
        // Makes this binding the container of the include, so a rebind the include requests is
        // routed through this binding.
        setContainedBinding(this.lyTitleList);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[17];
        setContainedBinding(this.toastMy);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Marks only flag 8 (0x100) dirty, yet that bit is in every mask executeBindings tests, so the
     * next pass re-reads every dialog member, sets every view and installs the three inverse
     * listeners; the includes are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        lyTitleList.invalidateAll();
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, because observable callbacks set flags
        // outside executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending while either include has unbound changes, even when
        // its own flags are clear.
        if (lyTitleList.hasPendingBindings()) {
            return true;
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; any other id returns false, telling the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PriceTagDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 7 (0x80), which every mask except the lone 0x100 contains, so a new or null dialog
     * rebinds all views, and updateRegistration moves the observable listeners to the new dialog's
     * fields; the inverse listeners are not reinstalled.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PriceTagDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the includes observe LiveData with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lyTitleList.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change from a registered observable, by its local slot, to a flag bit: slot 0
        // searchKey gives 0x1 and so on, up to slot 6 tipMsgIco giving 0x40; a true result asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogPrtTimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogShowPrmnPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogPrmnLimit((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSearchKey(androidx.databinding.ObservableField<java.lang.String> DialogSearchKey, int fieldId) {
        // Only BR._all counts, the id that ObservableField.set and ObservableBoolean.set notify
        // with; a change reported for a single property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPrtTimes(androidx.databinding.ObservableField<java.lang.String> DialogPrtTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowPrmnPrice(androidx.databinding.ObservableBoolean DialogShowPrmnPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDate(androidx.databinding.ObservableField<java.lang.String> DialogDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPrmnLimit(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO> DialogPrmnLimit, int fieldId) {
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
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // the views are being set raises new bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views only when the dialog or a field is null, because each
        // setter below runs under the same mask as the read that fills its value; with a null
        // dialog the texts clear, the checkbox unchecks and lyPromotional hides.
        java.lang.String dialogSearchKeyGet = null;
        java.lang.String dialogPrtTimesGet = null;
        boolean dialogShowPrmnPriceGet = false;
        java.lang.String dialogDateGet = null;
        com.zaldarel.szpos.vo.OptsItemVO dialogPrmnLimitGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogInputViewOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCalendarOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogPrmnLimitOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogPrtTimesOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDiscListOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogAddPluOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogDelOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogPrintClick = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel> dialogItemBindingPlu = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel> dialogListPlu = null;
        java.lang.String dialogTipMsgGet = null;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        com.zaldarel.szpos.dialog.PriceTagDialog dialog = mDialog;

        // 0x1ff is flags 0 to 8 together, so this read block runs whenever any bit is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is the searchKey bit 0x1 plus dialog 0x80 plus invalidate 0x100. After
            // searchKey.set only 0x1 is dirty, so this read and the inputCode setter run, while
            // every 0x180 section is skipped because 0x1 & 0x180 is 0.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogSearchKey = null;
                    if (dialog != null) {
                        // read dialog.searchKey
                        dialogSearchKey = dialog.searchKey;
                    }
                    // Points local slot 0 at the current searchKey and drops the listener on the
                    // previous one when the dialog changed; passing null just clears the slot.
                    updateRegistration(0, dialogSearchKey);

                    if (dialogSearchKey != null) {
                        // read dialog.searchKey.get()
                        dialogSearchKeyGet = dialogSearchKey.get();
                    }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogPrtTimes = null;
                    if (dialog != null) {
                        // read dialog.prtTimes
                        dialogPrtTimes = dialog.prtTimes;
                    }
                    updateRegistration(1, dialogPrtTimes);

                    if (dialogPrtTimes != null) {
                        // read dialog.prtTimes.get()
                        dialogPrtTimesGet = dialogPrtTimes.get();
                    }
            }

            // showPrmnPrice drives both the checkbox and the visibility of lyPromotional, so both
            // of those setters use mask 0x184.
            if ((dirtyFlags & 0x184L) != 0) {
                    androidx.databinding.ObservableBoolean dialogShowPrmnPrice = null;
                    if (dialog != null) {
                        // read dialog.showPrmnPrice
                        dialogShowPrmnPrice = dialog.showPrmnPrice;
                    }
                    updateRegistration(2, dialogShowPrmnPrice);

                    if (dialogShowPrmnPrice != null) {
                        // read dialog.showPrmnPrice.get()
                        dialogShowPrmnPriceGet = dialogShowPrmnPrice.get();
                    }
            }

            // The date text goes to tvPriceDate one way only; no inverse listener writes it back
            // to the dialog.
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogDate = null;
                    if (dialog != null) {
                        // read dialog.date
                        dialogDate = dialog.date;
                    }
                    updateRegistration(3, dialogDate);

                    if (dialogDate != null) {
                        // read dialog.date.get()
                        dialogDateGet = dialogDate.get();
                    }
            }

            // prmnLimit holds a whole OptsItemVO; only its name is shown, under mask 0x190.
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO> dialogPrmnLimit = null;
                    if (dialog != null) {
                        // read dialog.prmnLimit
                        dialogPrmnLimit = dialog.prmnLimit;
                    }
                    updateRegistration(4, dialogPrmnLimit);

                    if (dialogPrmnLimit != null) {
                        // read dialog.prmnLimit.get()
                        dialogPrmnLimitGet = dialogPrmnLimit.get();
                    }
            }

            // The commands, the item binding and the list are plain fields rather than registered
            // observables, so they are re-read only under 0x180, when the dialog is set or
            // everything is invalidated; assigning a new command on the dialog later does not
            // reach the view by itself.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputViewOnClickCommand
                        dialogInputViewOnClickCommand = dialog.inputViewOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.calendarOnClickCommand
                        dialogCalendarOnClickCommand = dialog.calendarOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.prmnLimitOnClickCommand
                        dialogPrmnLimitOnClickCommand = dialog.prmnLimitOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.prtTimesOnClickCommand
                        dialogPrtTimesOnClickCommand = dialog.prtTimesOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.discListOnClickCommand
                        dialogDiscListOnClickCommand = dialog.discListOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.addPluOnClickCommand
                        dialogAddPluOnClickCommand = dialog.addPluOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.delOnClickCommand
                        dialogDelOnClickCommand = dialog.delOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.printClick
                        dialogPrintClick = dialog.printClick;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.itemBindingPlu
                        dialogItemBindingPlu = dialog.itemBindingPlu;
                    }
            }

            if ((dirtyFlags & 0x180L) != 0) {

                    if (dialog != null) {
                        // read dialog.listPlu
                        dialogListPlu = dialog.listPlu;
                    }
            }

            // tipMsg and tipMsgIco use separate bits, 0x20 and 0x40, so the toast's text and icon
            // update independently.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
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

            if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> dialogTipMsgIco = null;
                    if (dialog != null) {
                        // read dialog.tipMsgIco
                        dialogTipMsgIco = dialog.tipMsgIco;
                    }
                    updateRegistration(6, dialogTipMsgIco);

                    if (dialogTipMsgIco != null) {
                        // read dialog.tipMsgIco.get()
                        dialogTipMsgIcoGet = dialogTipMsgIco.get();
                    }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, dialogSearchKeyGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCount, dialogPrtTimesGet);
        }
        // Sets the box from the model; the inverse listener installed under 0x100 carries user
        // taps the other way.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckPmn, dialogShowPrmnPriceGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceDate, dialogDateGet);
        }
        // Unchecked hides the promotional row with GONE, so it takes no space in the layout.
        if ((dirtyFlags & 0x184L) != 0) {
            // api target 1

            this.lyPromotional.setVisibility(dialogShowPrmnPriceGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // A null prmnLimit clears tvLimited; otherwise the item's name is shown.
        if ((dirtyFlags & 0x190L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimited, (dialogPrmnLimitGet == null) ? null : dialogPrmnLimitGet.getName());
        }
        // false turns off throttling, so every tap on these views runs its command.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyInputCode, dialogInputViewOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPriceDate, dialogCalendarOnClickCommand, false);
        }
        // The calendar command is bound to both the date text and the icon, so tapping either runs
        // the same command.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoCalendar, dialogCalendarOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLimited, dialogPrmnLimitOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrtCount, dialogPrtTimesOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnList, dialogDiscListOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnAdd, dialogAddPluOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnDel, dialogDelOnClickCommand, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnPrt, dialogPrintClick, false);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, dialogCloseOnClickCommand, false);
        }
        // Hands the item binding and the PLU list to the bindingcollectionadapter2 RecyclerView
        // adapter; the four nulls leave its other options unset.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingPlu, dialogListPlu, null, null, null, null);
        }
        // The included title row receives the same dialog as its own variable.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            this.lyTitleList.setDialog(dialog);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // api target 1

            this.toastMy.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // api target 1

            this.toastMy.setIco(dialogTipMsgIcoGet);
        }
        // The listeners for the two-way views are installed only under 0x100, that is from
        // invalidateAll, so setDialog does not reinstall them; they read mDialog when they fire,
        // so they still follow a later dialog.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ckPmn, (android.widget.CompoundButton.OnCheckedChangeListener)null, ckPmnandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputCountandroidTextAttrChanged);
        }
        // The includes are bound after this binding's own views have been set.
        executeBindingsOn(lyTitleList);
        executeBindingsOn(toastMy);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogSearchKey
        flag 1 (0x2L): dialogPrtTimes
        flag 2 (0x4L): dialogShowPrmnPrice
        flag 3 (0x8L): dialogDate
        flag 4 (0x10L): dialogPrmnLimit
        flag 5 (0x20L): dialogTipMsg
        flag 6 (0x40L): dialogTipMsgIco
        flag 7 (0x80L): dialog
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
