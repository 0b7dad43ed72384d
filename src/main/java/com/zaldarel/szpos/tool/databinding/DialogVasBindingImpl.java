/*
 * Binds the dialog_vas layout to a VasDialog and a PayAndRefundViewModel, plus three included
 * bindings: one background binding and two toast bindings. Each of the seven observable fields
 * owns a dirty bit from 0x1 to 0x40, the two variables own 0x80 and 0x100, and full refresh owns
 * 0x200. executeBindings tests combined masks of these bits so each view is updated only when one
 * of its inputs changed. The dialog drives the background alpha and the first toast. The view
 * model drives the second toast, the item list, and the tip view's visibility and click. The
 * included bindings are invalidated, given the lifecycle owner and executed through this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.VasDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.vas.VasItemViewModel;
import com.zaldarel.szpos.widget.FocusedRecyclerView;
import com.zaldarel.szpos.widget.pay.PaymentListView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DialogVasBindingImpl extends DialogVasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at index 0 includes content_dialog_bg into slot 7, and
        // dialogContent at index 1 includes toast_my twice, into slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {7},
            new int[] {R.layout.content_dialog_bg});
        sIncludes.setIncludes(1, 
            new String[] {"toast_my", "toast_my"},
            new int[] {8, 9},
            new int[] {R.layout.toast_my,
                R.layout.toast_my});
        // The payment list and the button row carry no bindings and are found by id into slots 10
        // and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentListView, 10);
        sViewsWithIds.put(R.id.ly_btn, 11);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding dialogBg;
    @NonNull
    private final RelativeLayout dialogRoot;
    @NonNull
    private final RelativeLayout dialogContent;
    /**
     * mboundView1 shows the dialog's tip message and icon, and mboundView2 shows the view model's.
     */
    @NonNull
    private final ToastMyBinding mboundView1;
    @NonNull
    private final ToastMyBinding mboundView2;
    @NonNull
    private final TextView tipView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogVasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all twelve slots; the included layouts arrive in slots 7 to 9 as their
        // own binding objects rather than as views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogVasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable fields registered in executeBindings as local ids 0 to
        // 6.
        super(bindingComponent, root, 7
            , (LinearLayout) bindings[11]
            , (PaymentListView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (FocusedRecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.dialogBg = (ContentDialogBgBinding) bindings[7];
        // Registering each included binding as contained ties it to this binding, whose
        // executeBindings then runs its pending work at the end of every pass.
        setContainedBinding(this.dialogBg);
        this.dialogRoot = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view.
        this.dialogRoot.setTag(null);
        this.dialogContent = (RelativeLayout) bindings[1];
        this.dialogContent.setTag(null);
        this.mboundView1 = (ToastMyBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ToastMyBinding) bindings[9];
        setContainedBinding(this.mboundView2);
        this.tipView = (TextView) bindings[6];
        this.tipView.setTag(null);
        this.reprintReceipt.setTag(null);
        this.vasClose.setTag(null);
        this.vasItem.setTag(null);
        this.vasTitle.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit; every mask tested in executeBindings includes it,
                // so setting it alone refreshes every view.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, which this reset does not touch, so they are
        // invalidated separately.
        dialogBg.invalidateAll();
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only an included binding is dirty, for example after
        // mboundView1.setText has been called but not yet executed.
        if (dialogBg.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the dialog and viewModel variables; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((VasDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PayAndRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable VasDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x80 makes the next pass reread every dialog input: tip icon, background alpha
            // and tip message.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PayAndRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 makes the next pass reread every view model input: tip icon, tip message,
            // item list with its item binding, back-click command and selected payment group.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        dialogBg.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 dialog icon, 1 view
        // model icon, 2 item list, 3 background alpha, 4 view model message, 5 dialog message, 6
        // selected payment group.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 1 :
                return onChangeViewModelTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 2 :
                return onChangeViewModelListVasItem((ObservableList<VasItemViewModel>) object, fieldId);
            case 3 :
                return onChangeDialogBgAlpha((ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelTipMsg((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPaymentGroup((ObservableField<PayModeVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTipMsgIco(ObservableField<APPConstance.NoticeIcon> Dialog, int fieldId) {
        // Each handler reacts only to BR._all, the id ObservableField.set reports, and sets the
        // single bit that owns its field, here 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(ObservableField<APPConstance.NoticeIcon> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass rerun setAdapter on the recycler with the current list and item
     * binding.
     */
    private boolean onChangeViewModelListVasItem(ObservableList<VasItemViewModel> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(ObservableFloat Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(ObservableField<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPaymentGroup(ObservableField<PayModeVO> ViewModel, int fieldId) {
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
        // Flags are copied and cleared under the lock so changes arriving mid-pass set new bits
        // and trigger another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VasDialog Dialog = mDialog;
        PayAndRefundViewModel viewModel = mViewModel;
        Drawable getDialogTitleBGGetDialogTitleBG = null;
        int textColor = 0;
        boolean darkMode = false;
        Drawable tipViewBg = null;
        float dialogBgAlphaGet = 0.0F;
        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
        APPConstance.NoticeIcon dialogTipMsgIcoGet = null;
        ObservableFloat dialogBgAlpha = null;
        ObservableField<String> dialogTipMsg = null;
        String dialogTipMsgGet = null;
        ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        ObservableList listVasItem = null;
        ItemBinding itemBindingVas = null;
        BindingCommand paymentGroupBackClick = null;
        ObservableField<String> viewModelTipMsg = null;
        String viewModelTipMsgGet = null;
        ObservableField<PayModeVO> selectedPaymentGroup = null;
        PayModeVO selectedPaymentGroupGet = null;
        boolean selectedPaymentGroupIsNotNull = false;
        int selectedPaymentGroupIsNotNullTextVisGONE = 0;

        // Theme values and the dark-mode choice are read only here on full refresh, so a later
        // theme change reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

                // read theme resources
                getDialogTitleBGGetDialogTitleBG = ThemeMode.getDialogTitleBG();
                textColor = ThemeMode.textColor();
                // darkMode selects which of the two rounded drawables becomes the tip view's
                // background.
                darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x200L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // tip background depends on the dark mode setting
                tipViewBg = AppCompatResources.getDrawable(tipView.getContext(), ((darkMode) ? (R.drawable.bg_round_2_1d) : (R.drawable.base_round_13_white_f2_3)));
        }
        // 0x2a9 joins the three dialog field bits 0x1, 0x8 and 0x20 with 0x80 and 0x200, and each
        // inner mask narrows to one field. For example, Dialog.tipMsg.set("Done") sets only 0x20,
        // so the tip message is the only dialog field reread and mboundView1.setText is the only
        // dialog setter that runs below.
        if ((dirtyFlags & 0x2a9L) != 0) {
                if ((dirtyFlags & 0x281L) != 0) {

                        if (Dialog != null) {
                            // read Dialog.tipMsgIco
                            dialogTipMsgIco = Dialog.tipMsgIco;
                        }
                        // Moves the listener to the current field, or drops it when the dialog or
                        // field is null, so fields of a previous dialog stop triggering rebinds.
                        updateRegistration(0, dialogTipMsgIco);
                        if (dialogTipMsgIco != null) {
                            // read Dialog.tipMsgIco.get()
                            dialogTipMsgIcoGet = dialogTipMsgIco.get();
                        }
                }
                if ((dirtyFlags & 0x288L) != 0) {

                        if (Dialog != null) {
                            // read Dialog.bgAlpha
                            dialogBgAlpha = Dialog.bgAlpha;
                        }
                        // With a null dialog or bgAlpha, dialogBgAlphaGet keeps 0.0F and that
                        // value is pushed to the background binding.
                        updateRegistration(3, dialogBgAlpha);
                        if (dialogBgAlpha != null) {
                            // read Dialog.bgAlpha.get()
                            dialogBgAlphaGet = dialogBgAlpha.get();
                        }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {

                        if (Dialog != null) {
                            // read Dialog.tipMsg
                            dialogTipMsg = Dialog.tipMsg;
                        }
                        updateRegistration(5, dialogTipMsg);
                        if (dialogTipMsg != null) {
                            // read Dialog.tipMsg.get()
                            dialogTipMsgGet = dialogTipMsg.get();
                        }
                }
        }
        // 0x356 joins the four view model field bits 0x2, 0x4, 0x10 and 0x40 with 0x100 and 0x200.
        if ((dirtyFlags & 0x356L) != 0) {


            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(1, viewModelTipMsgIco);
                    if (viewModelTipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listVasItem
                        listVasItem = viewModel.listVasItem;
                        // read viewModel.itemBindingVas
                        itemBindingVas = viewModel.itemBindingVas;
                    }
                    // Only the list is observed; itemBindingVas is not, so a replaced item binding
                    // is picked up only when 0x4, 0x100 or 0x200 is set.
                    updateRegistration(2, listVasItem);
            }
            // The back-click command is a plain field, reread only when the view model changes or
            // on full refresh.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentGroupBackClick
                        paymentGroupBackClick = viewModel.paymentGroupBackClick;
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(4, viewModelTipMsg);
                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
            // The tip view is shown only while the selected payment group holds a value; a null
            // view model, a null field or an empty field all give View.GONE.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPaymentGroup
                        selectedPaymentGroup = viewModel.selectedPaymentGroup;
                    }
                    updateRegistration(6, selectedPaymentGroup);


                    if (selectedPaymentGroup != null) {
                        // read viewModel.selectedPaymentGroup.get()
                        selectedPaymentGroupGet = selectedPaymentGroup.get();
                    }


                    // read selectedPaymentGroup != null
                    selectedPaymentGroupIsNotNull = (selectedPaymentGroupGet) != (null);
                if((dirtyFlags & 0x340L) != 0) {
                    if(selectedPaymentGroupIsNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read selectedPaymentGroup != null ? View.VISIBLE : View.GONE
                    selectedPaymentGroupIsNotNullTextVisGONE = ((selectedPaymentGroupIsNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x288L) != 0) {

            // Sets the alpha on the included background binding, which applies it when
            // executeBindingsOn(dialogBg) runs at the end of this pass.
            this.dialogBg.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapter.setBackground(this.dialogContent, ThemeMode.getCartActionBtnBg());
            // Both toasts are told to draw without their own background; this runs only on full
            // refresh.
            this.mboundView1.setNoBg(true);
            this.mboundView2.setNoBg(true);
            ViewBindingAdapter.setBackground(this.tipView, tipViewBg);
            this.tipView.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.reprintReceipt, ThemeMode.btnNegativeBgID());
            TextViewBindingAdapter.setText(this.reprintReceipt, this.reprintReceipt.getResources().getString(R.string.reprint_receipt));
            this.reprintReceipt.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.vasClose, ThemeMode.btnNegativeBgID());
            TextViewBindingAdapter.setText(this.vasClose, this.vasClose.getResources().getString(R.string.back));
            this.vasClose.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.vasTitle, getDialogTitleBGGetDialogTitleBG);
            this.vasTitle.setTextColor(textColor);
        }
        // mboundView1 follows the dialog's tip icon and message, each setter running only when its
        // own field bit, 0x80 or 0x200 is set.
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView1.setIco(dialogTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.mboundView1.setText(dialogTipMsgGet);
        }
        // mboundView2 mirrors this for the view model, gated by 0x100 instead of 0x80.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView2.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView2.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.tipView.setVisibility(selectedPaymentGroupIsNotNullTextVisGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Binds the tip view's click to the view model's back command; with a null view model
            // the command passed is null.
            ViewAdapter.onClickCommand(this.tipView, paymentGroupBackClick, false);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Runs on a list change, a new view model or full refresh, handing the recycler the
            // current item binding and list.
            BindingRecyclerViewAdapters.setAdapter(this.vasItem, itemBindingVas, listVasItem, null, null, null, null);
        }
        // The included bindings run last so the values set on them in this pass, such as alpha,
        // icons, texts and the no-background flag, are rendered in this same pass.
        executeBindingsOn(dialogBg);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
}
