/*
 * Binds the reprint-ticket dialog layout to a RePrintTicketDialog and a ReprintTicketViewModel,
 * and keeps its views in step with their observable fields. Setters and observable callbacks only
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and refreshes only the views whose bits are set. The two
 * edit fields are two-way: their text watchers write user input back into inputValue1 and
 * inputValue2, and that change returns through the same dirty-flag path. An included toast_my
 * binding shares this binding's invalidation, pending checks, lifecycle owner and execution pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Subclass of DialogReprintTicketBinding that fills the superclass view fields from the mapped
 * binding array and implements the variable setters, the change callbacks and the update pass.
 */
public class DialogReprintTicketBindingPortImpl extends DialogReprintTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, matching the count given to mapBindings; slot 0 is the root, and
        // its child in slot 9 is an included toast_my layout with its own ToastMyBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {9},
            new int[] {R.layout.toast_my});
        // Views that carry an id but no binding expression still need a slot so the constructor
        // can hand them to the superclass: the toolbar goes in slot 10 and the two plain text
        // views in slots 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 10);
        sViewsWithIds.put(R.id.tvPrtLimit, 11);
        sViewsWithIds.put(R.id.tvTo, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included toast; its text comes from dialog.tipMsg, and its own
     * bindings run at the end of each executeBindings pass.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    /**
     * Back image; its clicks run dialog.backOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows the ticket count and total fee, built from an HTML-formatted string resource.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Reverse half of the two-way binding on edit1: on each text change it copies the current text
     * into viewModel.inputValue1, and the write is dropped when no view model is set or its
     * inputValue1 is null. Setting the field raises flag 0x4, and the rebind calls setText with
     * the same string, which TextViewBindingAdapter ignores when the text is unchanged, so typing
     * does not loop.
     */
    private InverseBindingListener edit1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue1
            //         is viewModel.inputValue1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edit1);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel viewModel = mViewModel;
            // viewModel.inputValue1
            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputValue1 = viewModel.inputValue1;

                boolean viewModelInputValue1JavaLangObjectNull = false;
                viewModelInputValue1JavaLangObjectNull = (viewModelInputValue1) != (null);
                if (viewModelInputValue1JavaLangObjectNull) {




                    viewModelInputValue1.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as edit1's listener, applied to edit2 and viewModel.inputValue2; the set
     * raises flag 0x40.
     */
    private InverseBindingListener edit2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue2
            //         is viewModel.inputValue2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edit2);
            // localize variables for thread safety
            // viewModel.inputValue2 != null
            boolean viewModelInputValue2JavaLangObjectNull = false;
            // viewModel.inputValue2
            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputValue2 = viewModel.inputValue2;

                viewModelInputValue2JavaLangObjectNull = (viewModelInputValue2) != (null);
                if (viewModelInputValue2JavaLangObjectNull) {




                    viewModelInputValue2.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 13-element array
     * using the include and id tables above, and the private constructor then takes views out of
     * that array by slot.
     */
    public DialogReprintTicketBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogReprintTicketBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6 in onFieldChange. The slot
        // numbers here must match the layout's mapping, and the three null arguments leave those
        // superclass view fields null for this layout.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , null
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.dialogBtnSure.setTag(null);
        this.edit1.setTag(null);
        this.edit2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[9];
        // Registers the toast binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.tvOrderNo.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it from
        // the root.
        setRootTag(root);
        // Raises the full-pass bit so the first executeBindings sets every view, including theme
        // colors, backgrounds and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of the field. Bit
                // 0x200 appears in every mask that executeBindings tests, so this single bit
                // forces a complete refresh.
                mDirtyFlags = 0x200L;
        }
        // Cascades to the included toast binding so both bindings rebind fully.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by an observable after the last pass, means some
            // views are stale; the toast binding is checked only when this binding has nothing
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an id that matches neither variable sets nothing and returns
        // false, which tells the caller that this layout has no such variable.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.RePrintTicketDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.RePrintTicketDialog Dialog) {
        // The field is written before the flag is raised, so any pass that sees 0x80 reads the new
        // dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x80 marks a new dialog; executeBindings tests it through masks 0x280 (click
            // commands) and 0x2a0 (tip message).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 marks a new view model; it is part of every view-model mask from 0x301 to
            // 0x340, so every view-model field is reread and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe with one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of updateRegistration in executeBindings, and
        // each id raises one dirty bit: 0 list 0x1, 1 orderNo 0x2, 2 inputValue1 0x4, 3 loading
        // 0x8, 4 totalFeeValue 0x10, 5 tipMsg 0x20, 6 inputValue2 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListTicket((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTotalFeeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelInputValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeViewModelListTicket(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel> ViewModelListTicket, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is what list mutations and
        // ObservableField.set report; any other field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputValue1(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalFeeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalFeeValue, int fieldId) {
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
    private boolean onChangeViewModelInputValue2(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue2, int fieldId) {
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
        // Snapshot and clear under the lock: flags raised while this pass runs stay in mDirtyFlags
        // and trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works on one consistent dialog
        // and view model.
        com.zaldarel.szpos.dialog.RePrintTicketDialog dialog = mDialog;
        com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel viewModel = mViewModel;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogBackOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        java.lang.String dialogTipMsgGet = null;
        int themeModePositiveBtnTxtColor = 0;
        boolean themeModeDarkMode = false;
        android.graphics.drawable.Drawable edit1DarkModeDrawable = null;
        android.graphics.drawable.Drawable edit2DarkModeDrawable = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingListTicket = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel> viewModelListTicket = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalFeeValue = null;
        int viewModelListTicketSize = 0;
        java.lang.String viewModelTotalFeeValueGet = null;
        java.lang.String stringValueOfViewModelListTicketSize = null;
        android.text.Spanned htmlFromHtmlCountTicketValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderNo = null;
        java.lang.String viewModelOrderNoGet = null;
        java.lang.String tipOrderNoTicketViewModelOrderNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue1 = null;
        java.lang.String viewModelInputValue1Get = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputValue2 = null;
        java.lang.String viewModelInputValue2Get = null;

        // 0x2a0 combines the full pass 0x200, a new dialog 0x80 and a tipMsg change 0x20. A tipMsg
        // change on its own skips rereading the click commands, which need a bit from 0x280.
        if ((dirtyFlags & 0x2a0L) != 0) {

            if ((dirtyFlags & 0x280L) != 0) {

                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.backOnClickCommand
                    dialogBackOnClickCommand = dialog.backOnClickCommand;
                }
            }

            if (dialog != null) {
                // read dialog.tipMsg
                dialogTipMsg = dialog.tipMsg;
            }
            // Moves listener id 5 onto the current tipMsg field, or unregisters it when the dialog
            // or its tipMsg is null, so later sets of tipMsg raise 0x20.
            updateRegistration(5, dialogTipMsg);


            if (dialogTipMsg != null) {
                // read dialog.tipMsg.get()
                dialogTipMsgGet = dialogTipMsg.get();
            }
        }
        // Theme values are read only on a full pass, so a later theme change appears only after
        // invalidateAll. Both edits get the same dark or light background, chosen from darkMode.
        if ((dirtyFlags & 0x200L) != 0) {

            // read ThemeMode.positiveBtnTxtColor()
            themeModePositiveBtnTxtColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
            // read ThemeMode.darkMode()
            themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
        if((dirtyFlags & 0x200L) != 0) {
            if(themeModeDarkMode) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
        }


                // read ThemeMode.darkMode() ? R.drawable.bg_edit_dark : R.drawable.bg_edit_light
                edit2DarkModeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(edit2.getContext(), (themeModeDarkMode) ? (R.drawable.bg_edit_dark) : (R.drawable.bg_edit_light));
                edit1DarkModeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(edit1.getContext(), (themeModeDarkMode) ? (R.drawable.bg_edit_dark) : (R.drawable.bg_edit_light));
        }
        // 0x35f covers the full pass, a new view model and every view-model field bit; it leaves
        // out only the dialog bits 0x20 and 0x80.
        if ((dirtyFlags & 0x35fL) != 0) {

            // The RecyclerView adapter needs both the item binding and the list, so it is
            // refreshed on the full pass, on a new view model or on a list change (0x301).
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBindingListTicket
                    viewModelItemBindingListTicket = viewModel.itemBindingListTicket;
                }
            }
            // The count text depends on both the list size and totalFeeValue, hence mask 0x311.
            // For example, 3 tickets and a total of "12.50" format the count_ticket_value resource
            // with "3" and "12.50", and the result is parsed as HTML; with no view model the size
            // stays 0 and the total stays null.
            if ((dirtyFlags & 0x311L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listTicket
                    viewModelListTicket = viewModel.listTicket;
                    // read viewModel.totalFeeValue
                    viewModelTotalFeeValue = viewModel.totalFeeValue;
                }
                // Registering ids 0 and 4 even when the values are null removes the listeners left
                // on the previous view model's list and total.
                updateRegistration(0, viewModelListTicket);
                updateRegistration(4, viewModelTotalFeeValue);


                if (viewModelListTicket != null) {
                    // read viewModel.listTicket.size()
                    viewModelListTicketSize = viewModelListTicket.size();
                }
                if (viewModelTotalFeeValue != null) {
                    // read viewModel.totalFeeValue.get()
                    viewModelTotalFeeValueGet = viewModelTotalFeeValue.get();
                }


                // read String.valueOf(viewModel.listTicket.size())
                stringValueOfViewModelListTicketSize = java.lang.String.valueOf(viewModelListTicketSize);
                // read Html.fromHtml(String.format(mboundView6.getResources().getString(R.string.count_ticket_value), String.valueOf(viewModel.listTicket.size()), viewModel.totalFeeValue.get()))
                htmlFromHtmlCountTicketValue = android.text.Html.fromHtml(java.lang.String.format(mboundView6.getResources().getString(R.string.count_ticket_value), stringValueOfViewModelListTicketSize, viewModelTotalFeeValueGet));
            }
            // The order-number label is the tip_order_no_ticket string with orderNo.get() appended
            // to it.
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderNo
                    viewModelOrderNo = viewModel.orderNo;
                }
                updateRegistration(1, viewModelOrderNo);


                if (viewModelOrderNo != null) {
                    // read viewModel.orderNo.get()
                    viewModelOrderNoGet = viewModelOrderNo.get();
                }


                // read tvOrderNo.getResources().getString(R.string.tip_order_no_ticket) + viewModel.orderNo.get()
                tipOrderNoTicketViewModelOrderNoGet = tvOrderNo.getResources().getString(R.string.tip_order_no_ticket) + viewModelOrderNoGet;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputValue1
                    viewModelInputValue1 = viewModel.inputValue1;
                }
                updateRegistration(2, viewModelInputValue1);


                if (viewModelInputValue1 != null) {
                    // read viewModel.inputValue1.get()
                    viewModelInputValue1Get = viewModelInputValue1.get();
                }
            }
            // Loading maps true to VISIBLE and false to GONE, so a null view model or a null
            // loading field leaves the progress bar hidden.
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateRegistration(3, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputValue2
                    viewModelInputValue2 = viewModel.inputValue2;
                }
                updateRegistration(6, viewModelInputValue2);


                if (viewModelInputValue2 != null) {
                    // read viewModel.inputValue2.get()
                    viewModelInputValue2Get = viewModelInputValue2.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.dialogBtnSure.setTextColor(themeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edit1, edit1DarkModeDrawable);
            // Text watchers are installed only on a full pass; after each edit, every watcher
            // calls its matching inverse listener so the input reaches the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit1, null, null, null, edit1androidTextAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edit2, edit2DarkModeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit2, null, null, null, edit2androidTextAttrChanged);
            this.mboundView01.setNoBg(true);
        }
        // Click commands are rebound when the dialog changes; with a null dialog both commands
        // passed here are null.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, dialogBackOnClickCommand, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit1, viewModelInputValue1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit2, viewModelInputValue2Get);
        }
        // The toast text is applied under the same 0x2a0 mask that it was read under.
        if ((dirtyFlags & 0x2a0L) != 0) {
            // api target 1

            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x311L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, htmlFromHtmlCountTicketValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The item binding and the list are handed to the collection adapter together, on the same
        // 0x301 mask used to read them.
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingListTicket, viewModelListTicket, null, null, null, null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, tipOrderNoTicketViewModelOrderNoGet);
        }
        // Runs the included toast binding's pending bindings now, after setNoBg and setText above
        // have been passed to it.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
