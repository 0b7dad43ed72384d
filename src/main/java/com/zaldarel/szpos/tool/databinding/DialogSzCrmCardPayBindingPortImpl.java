/*
 * Binds a card-payment verification dialog's observable state to the views of its layout, and
 * writes typed card and input numbers back to the dialog. The dialog set through setDialog
 * supplies observable booleans and fields. executeBindings registers each of them under a local id
 * from 0 to 12, and onFieldChange turns a change on that id into one bit of mDirtyFlags. Bits
 * 0x2000 (new dialog) and 0x4000 (full invalidate) are in every mask, so either one refreshes
 * every view. Each pass takes and clears the flags under the object lock, reads only the values
 * whose bits are set, pushes them to the views, and last runs the included toast binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.TicketPayCounterVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import java.math.BigDecimal;

public class DialogSzCrmCardPayBindingPortImpl extends DialogSzCrmCardPayBinding {
    /**
     * Describes the one included layout: the root at slot 0 holds the toast_my layout, bound at
     * slot 20.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding slots for views that have an id but no bound expression (slots
     * 21 to 25), so mapBindings can still hand them to the parent constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast_my layout. Invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it, so it stays in step with this binding.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView20;
    @NonNull
    private final android.widget.TextView swipeOrHint;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat scanLayout;
    @NonNull
    private final android.widget.TextView qtyView;
    @NonNull
    private final android.widget.TextView paidFeeView;
    @NonNull
    private final android.widget.TextView feeLabelView;
    @NonNull
    private final android.widget.TextView needPayView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.RelativeLayout swipeContainer;
    @NonNull
    private final android.widget.RelativeLayout inputContainer;
    @NonNull
    private final android.widget.RelativeLayout sweepAreaView;
    @NonNull
    private final android.widget.ImageView closeIcon;
    /**
     * One bit per observable (0x1 to 0x1000), plus 0x2000 for a new dialog and 0x4000 for a full
     * invalidate. It starts at -1L, with every bit set, until the constructor's invalidateAll
     * narrows it to 0x4000. Guarded by synchronized (this) wherever it is read or written.
     */
    private long mDirtyFlags = -1L;

    static {
        // 26 is the total number of binding slots, 0 to 25; it must match the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"toast_my"}, new int[]{20}, new int[]{R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        // Slots 21 to 25 are only located, never bound to an expression; the constructor passes
        // them to the parent as plain view references.
        sViewsWithIds.put(R.id.ly_tool_bar, 21);
        sViewsWithIds.put(R.id.ly_input_no, 22);
        sViewsWithIds.put(R.id.lySweepHolder, 23);
        sViewsWithIds.put(R.id.lyTicketVerifyInfo, 24);
        sViewsWithIds.put(R.id.num_keypad, 25);
    }

    /**
     * Entry point: mapBindings walks the inflated tree and fills a 26-slot array, using sIncludes
     * and sViewsWithIds, before the private constructor casts each slot to its view type.
     */
    public DialogSzCrmCardPayBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private DialogSzCrmCardPayBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids (0 to 12) that onFieldChange and
        // updateRegistration use. The slot indices cast here must match the layout's slot
        // numbering, or the casts fail at runtime.
        super(bindingComponent, root, 13,
                null,
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                null,
                (com.zaldarel.szpos.widget.ActionEditTextView) bindings[14],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[10],
                (android.widget.RelativeLayout) bindings[22],
                (android.widget.RelativeLayout) bindings[23],
                (android.widget.LinearLayout) bindings[24],
                (android.widget.RelativeLayout) bindings[21],
                (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[25],
                (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[11],
                (com.zaldarel.szpos.widget.ActionEditTextView) bindings[4]);
        // Clearing each view's tag removes the marker that mapBindings used to find the view, so
        // the tag is free for other uses.
        this.btnSure.setTag(null);
        this.btnSwipe.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoScan.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 20 holds the child binding, not a view; setContainedBinding links it to this
        // binding as its parent.
        this.mboundView20 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.swipeOrHint = (android.widget.TextView) bindings[12];
        this.swipeOrHint.setTag(null);
        this.scanLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.scanLayout.setTag(null);
        this.qtyView = (android.widget.TextView) bindings[15];
        this.qtyView.setTag(null);
        this.paidFeeView = (android.widget.TextView) bindings[16];
        this.paidFeeView.setTag(null);
        this.feeLabelView = (android.widget.TextView) bindings[17];
        this.feeLabelView.setTag(null);
        this.needPayView = (android.widget.TextView) bindings[18];
        this.needPayView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[19];
        this.statusView.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[2];
        this.closeIcon.setTag(null);
        this.swipeContainer = (android.widget.RelativeLayout) bindings[3];
        this.swipeContainer.setTag(null);
        this.inputContainer = (android.widget.RelativeLayout) bindings[8];
        this.inputContainer.setTag(null);
        this.sweepAreaView = (android.widget.RelativeLayout) bindings[9];
        this.sweepAreaView.setTag(null);
        this.progressBar.setTag(null);
        this.tvInputNo.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from the
        // view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view would show the dialog's state until
        // some field changed.
        invalidateAll();
    }

    /**
     * Setting only 0x4000 is enough for a full refresh, because every mask tested in
     * executeBindings includes 0x4000. That bit also runs the one-time steps: text watchers, the
     * toast's background flag, the swipe-or hint text and the dark-mode alpha.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        mboundView20.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit, or when the included toast binding has pending
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        return mboundView20.hasPendingBindings();
    }

    /**
     * Only BR.dialog is accepted. Any other id returns false and the value is ignored, and a value
     * of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bindingSet = false;
        if (BR.dialog == variableId) {
            setDialog((PayCardBatchVerifyDialog) variable);
            bindingSet = true;
        }
        return bindingSet;
    }

    /**
     * Marks bit 0x2000, which is in every mask, so the next pass re-reads every field from the new
     * dialog and re-registers each observable against it. A null dialog is allowed; the views then
     * fall back to defaults and the resource fallback texts.
     */
    @Override
    public void setDialog(@Nullable PayCardBatchVerifyDialog dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The included toast binding needs the same lifecycle owner, so it is forwarded here.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration for that
     * observable, so the case numbers and the registration ids must stay equal. Returning true
     * asks the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogSwipeMode((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDialogSwipeValue((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDialogViewModelIsPay((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDialogHint((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDialogInputValue1((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeDialogTipMsgIco((ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 9:
                return onChangeDialogTicketVerifyInfo((ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO>) object, fieldId);
            case 10:
                return onChangeDialogBtnSwipeTxt((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeDialogBtnSureEnable((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeDialogInForceSwipeMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler like this one reacts only to BR._all, which marks a whole-value change of the
     * observable, and sets that observable's own dirty bit. Any other fieldId returns false, so no
     * rebind follows.
     */
    private boolean onChangeDialogSwipeMode(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogSwipeValue(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogViewModelIsPay(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTipMsg(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogHint(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogInputValue1(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTipMsgIco(ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogTicketVerifyInfo(ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogBtnSwipeTxt(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogBtnSureEnable(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogInForceSwipeMode(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // InverseBindingListeners: write edited text back to the dialog's observable fields
    private InverseBindingListener swipeValueInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editSwipeValue);
            PayCardBatchVerifyDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> swipeValue = dialog.swipeValue;
                if (swipeValue != null) {
                    swipeValue.set(text);
                }
            }
        }
    };

    /**
     * Same pattern for tvInputNo: user edits are copied into dialog.inputValue1, which
     * executeBindings also pushes back into the same view under bit 0x80.
     */
    private InverseBindingListener inputNoInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tvInputNo);
            PayCardBatchVerifyDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> inputValue1 = dialog.inputValue1;
                if (inputValue1 != null) {
                    inputValue1.set(text);
                }
            }
        }
    };

    /**
     * Runs one pass. Each block reads an observable only when its bit, the dialog bit or the
     * invalidate bit is set, then the second half writes only to the views those same masks cover.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one dialog even if setDialog runs in the meantime.
        final PayCardBatchVerifyDialog dialog = mDialog;
        // declarations
        boolean loading = false;
        String inputValue1Text = null;
        boolean needPayFeeIsNull = false;
        boolean qtyIsNull = false;
        boolean paidFeeIsNull = false;
        String needPayFeeStr = null;
        boolean btnSwipeTxtIsNull = false;
        BindingCommand scanClickCommand = null;
        BindingCommand swipeOnClickCommand = null;
        int forceSwipeVisibility = 0;
        BindingCommand closeOnClickCommand = null;
        String titleText = null;
        int progressBarVisibility = 0;
        BindingCommand sweepAreaOnClickCommand = null;
        int swipeOrHintVisibility = 0;
        int inputContainerVisibility = 0;
        BindingCommand sureOnClickCommand = null;
        String btnSureText = null;
        boolean inputEnabled = false;
        String feeLabelText = null;
        boolean hintIsNull = false;
        String statusText = null;
        String tipMsgText = null;
        APPConstance.NoticeIcon tipMsgIcon = null;
        String hintText = null;
        String paidFeeStr = null;
        String qtyStr = null;
        String btnSwipeText = null;
        ObservableBoolean btnSureEnableObservable = null;
        boolean btnSureEnable = false;
        String swipeValueText = null;

        // 0x7FFF covers the 15 base bits; if none is set, no observable is read at all.
        if ((dirtyFlags & 0x7FFFL) != 0) {
            // dialog.swipeMode
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean swipeMode = null;
                if (dialog != null) {
                    swipeMode = dialog.swipeMode;
                }
                // Registration moves the listener to the current observable, or drops it when the
                // observable is null, so later changes reach onFieldChange as local id 0.
                updateRegistration(0, swipeMode);
                boolean swipeModeValue = false;
                if (swipeMode != null) {
                    swipeModeValue = swipeMode.get();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    dirtyFlags |= swipeModeValue ? 0x100000L : 0x80000L;
                }
                // Swipe mode shows the input container and disables tvInputNo. For example,
                // swipeMode true gives VISIBLE and disabled, and false gives GONE and enabled. A
                // null dialog counts as false.
                inputContainerVisibility = swipeModeValue ? View.VISIBLE : View.GONE;
                inputEnabled = !swipeModeValue;
            }
            // dialog.swipeValue
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> swipeValue = null;
                if (dialog != null) {
                    swipeValue = dialog.swipeValue;
                }
                updateRegistration(1, swipeValue);
                if (swipeValue != null) {
                    swipeValueText = swipeValue.get();
                }
            }
            // dialog commands
            if ((dirtyFlags & 0x6000L) != 0 && dialog != null) {
                sureOnClickCommand = dialog.sureOnClickCommand;
                closeOnClickCommand = dialog.closeOnClickCommand;
                swipeOnClickCommand = dialog.swipeOnClickCommand;
                sweepAreaOnClickCommand = dialog.sweepAreaOnClickCommand;
                scanClickCommand = dialog.scanClickCommand;
            }
            // dialog.title
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField<String> title = null;
                if (dialog != null) {
                    title = dialog.title;
                }
                updateRegistration(2, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
            // dialog.loading
            if ((dirtyFlags & 0x6810L) != 0) {
                ObservableBoolean loadingObservable = null;
                if (dialog != null) {
                    loadingObservable = dialog.loading;
                }
                updateRegistration(4, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                }
                if ((dirtyFlags & 0x6810L) != 0) {
                    // Bit 0x80000000 records that loading is false. Later it triggers a second
                    // read of btnSureEnable, for passes where the 0x6800 block did not run.
                    dirtyFlags |= loading ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x4000000000L | 0x10000000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 0x8000000000L | 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    // While loading, the progress bar shows, the sure button reads tip_hold_on,
                    // and the swipe hint and scan row become INVISIBLE, which keeps the space they
                    // take. When idle it is the reverse, and the button reads sure.
                    progressBarVisibility = loading ? View.VISIBLE : View.INVISIBLE;
                    btnSureText = loading
                            ? btnSure.getResources().getString(R.string.tip_hold_on)
                            : btnSure.getResources().getString(R.string.sure);
                    swipeOrHintVisibility = loading ? View.INVISIBLE : View.VISIBLE;
                }
            }
            // dialog.tipMsg
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> tipMsg = null;
                if (dialog != null) {
                    tipMsg = dialog.tipMsg;
                }
                updateRegistration(5, tipMsg);
                if (tipMsg != null) {
                    tipMsgText = tipMsg.get();
                }
            }
            // dialog.hint
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> hint = null;
                if (dialog != null) {
                    hint = dialog.hint;
                }
                updateRegistration(6, hint);
                if (hint != null) {
                    hintText = hint.get();
                }
                // Remembered so the write phase can swap in the hint_sign resource when the dialog
                // gives no hint.
                hintIsNull = hintText == null;
                if ((dirtyFlags & 0x6040L) != 0) {
                    dirtyFlags |= hintIsNull ? 0x10000L : 0x8000L;
                }
            }
            // dialog.inputValue1
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> inputValue1 = null;
                if (dialog != null) {
                    inputValue1 = dialog.inputValue1;
                }
                updateRegistration(7, inputValue1);
                if (inputValue1 != null) {
                    inputValue1Text = inputValue1.get();
                }
            }
            // dialog.tipMsgIco
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<APPConstance.NoticeIcon> tipMsgIco = null;
                if (dialog != null) {
                    tipMsgIco = dialog.tipMsgIco;
                }
                updateRegistration(8, tipMsgIco);
                if (tipMsgIco != null) {
                    tipMsgIcon = tipMsgIco.get();
                }
            }
            // dialog.ticketVerifyInfo
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField<TicketPayCounterVO> ticketVerifyInfo = null;
                if (dialog != null) {
                    ticketVerifyInfo = dialog.ticketVerifyInfo;
                }
                updateRegistration(9, ticketVerifyInfo);
                TicketPayCounterVO ticketVerifyInfoValue = null;
                if (ticketVerifyInfo != null) {
                    ticketVerifyInfoValue = ticketVerifyInfo.get();
                }
                // With no ticket info, the fees stay null and qty stays 0, so the quantity view
                // shows "0" and the fee texts come from Formatter.configFeeStrZero given null.
                BigDecimal needPayFee = null;
                int qty = 0;
                BigDecimal paidFee = null;
                if (ticketVerifyInfoValue != null) {
                    needPayFee = ticketVerifyInfoValue.getNeedPayFee();
                    qty = ticketVerifyInfoValue.getQty();
                    paidFee = ticketVerifyInfoValue.getPaidFee();
                }
                needPayFeeStr = Formatter.configFeeStrZero(needPayFee);
                qtyStr = String.valueOf(qty);
                paidFeeStr = Formatter.configFeeStrZero(paidFee);
                // The null checks pick, for each of the three texts, between the formatted value
                // and the value_none resource in the write phase.
                needPayFeeIsNull = needPayFeeStr == null;
                qtyIsNull = qtyStr == null;
                paidFeeIsNull = paidFeeStr == null;
                if ((dirtyFlags & 0x6200L) != 0) {
                    dirtyFlags |= needPayFeeIsNull ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    dirtyFlags |= qtyIsNull ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    dirtyFlags |= paidFeeIsNull ? 0x40000L : 0x20000L;
                }
            }
            // dialog.btnSwipeTxt
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField<String> btnSwipeTxt = null;
                if (dialog != null) {
                    btnSwipeTxt = dialog.btnSwipeTxt;
                }
                updateRegistration(10, btnSwipeTxt);
                if (btnSwipeTxt != null) {
                    btnSwipeText = btnSwipeTxt.get();
                }
                btnSwipeTxtIsNull = btnSwipeText == null;
                if ((dirtyFlags & 0x6400L) != 0) {
                    dirtyFlags |= btnSwipeTxtIsNull ? 0x10000000L : 0x8000000L;
                }
            }
            // dialog.btnSureEnable
            if ((dirtyFlags & 0x6800L) != 0) {
                // btnSureEnableObservable is declared outside this block so the later
                // loading-false branch can reuse or refresh it under the same id 11.
                if (dialog != null) {
                    btnSureEnableObservable = dialog.btnSureEnable;
                }
                updateRegistration(11, btnSureEnableObservable);
                if (btnSureEnableObservable != null) {
                    btnSureEnable = btnSureEnableObservable.get();
                }
            }
            // dialog.inForceSwipeMode
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean inForceSwipeMode = null;
                if (dialog != null) {
                    inForceSwipeMode = dialog.inForceSwipeMode;
                }
                updateRegistration(12, inForceSwipeMode);
                boolean inForceSwipeModeValue = false;
                if (inForceSwipeMode != null) {
                    inForceSwipeModeValue = inForceSwipeMode.get();
                }
                if ((dirtyFlags & 0x7000L) != 0) {
                    dirtyFlags |= inForceSwipeModeValue ? 0x40000000L : 0x20000000L;
                }
                // Forced swipe mode hides the whole swipe container with GONE; otherwise it is
                // VISIBLE.
                forceSwipeVisibility = inForceSwipeModeValue ? View.GONE : View.VISIBLE;
            }
            // dialog.viewModel.isPay
            if ((dirtyFlags & 0x6008L) != 0) {
                // Reached through two nullable hops, dialog then viewModel. If either is null,
                // isPay stays false and the refund strings are shown.
                PayAndRefundViewModel viewModel = null;
                if (dialog != null) {
                    viewModel = dialog.viewModel;
                }
                ObservableBoolean dialogViewModelIsPay = null;
                if (viewModel != null) {
                    dialogViewModelIsPay = viewModel.isPay;
                }
                updateRegistration(3, dialogViewModelIsPay);
                boolean isPay = false;
                if (dialogViewModelIsPay != null) {
                    isPay = dialogViewModelIsPay.get();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (isPay) {
                        dirtyFlags |= 0x400000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x200000000L;
                    }
                }
                // Pay mode shows pay_waiting and the paid_fee label; refund mode shows
                // refund_waiting and refunded_fee.
                if (isPay) {
                    statusText = statusView.getResources().getString(R.string.pay_waiting);
                } else {
                    statusText = statusView.getResources().getString(R.string.refund_waiting);
                }
                feeLabelText = feeLabelView.getResources().getString(isPay ? R.string.paid_fee : R.string.refunded_fee);
            }
        }

        // 0.5 is the alpha used for a dimmed sure button.
        float disabledAlpha = 0.5f;
        float swipeHolderAlpha = 0.0f;
        // Dark mode is checked only on a full invalidate, not when the dialog changes. The swipe
        // holder icon gets 0.5 alpha in dark mode and 1.0 otherwise.
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= darkMode ? 0x1000000000L : 0x800000000L;
            }
            swipeHolderAlpha = darkMode ? 0.5f : 1.0f;
        }
        // When the hint is not dirty, hintText is reset, but the value goes unused, because
        // setHint runs only under the same mask.
        if ((dirtyFlags & 0x6040L) != 0) {
            if (hintIsNull) {
                hintText = tvInputNo.getResources().getString(R.string.hint_sign);
            }
        } else {
            hintText = null;
        }
        String needPayText = null;
        // The value_none resource replaces any formatted text that came back null. needPayText is
        // built here, while the other two reuse their own variables.
        if ((dirtyFlags & 0x6200L) != 0) {
            if (paidFeeIsNull) {
                paidFeeStr = paidFeeView.getResources().getString(R.string.value_none);
            }
            if (qtyIsNull) {
                qtyStr = qtyView.getResources().getString(R.string.value_none);
            }
            needPayText = needPayFeeIsNull ? needPayView.getResources().getString(R.string.value_none) : needPayFeeStr;
        } else {
            paidFeeStr = null;
            qtyStr = null;
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            if (btnSwipeTxtIsNull) {
                btnSwipeText = btnSwipe.getResources().getString(R.string.swipe_card);
            }
        } else {
            btnSwipeText = null;
        }
        // the sure button is dimmed while loading or when it is disabled
        boolean btnSureDimmed = false;
        // Runs only when loading is false. If just loading changed, the 0x6800 block skipped
        // btnSureEnable, so it is read again here before deciding the dim state.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (dialog != null) {
                btnSureEnableObservable = dialog.btnSureEnable;
            }
            updateRegistration(11, btnSureEnableObservable);
            if (btnSureEnableObservable != null) {
                btnSureEnable = btnSureEnableObservable.get();
            }
            btnSureDimmed = !btnSureEnable;
        }
        float btnSureAlpha = 0.0f;
        // Loading always dims the button. Otherwise it is dimmed when btnSureEnable is false. For
        // example, loading false with enable false gives alpha 0.5, and with enable true gives
        // 1.0.
        if ((dirtyFlags & 0x6810L) != 0) {
            if (loading) {
                btnSureDimmed = true;
            }
            if ((dirtyFlags & 0x6810L) != 0) {
                dirtyFlags |= btnSureDimmed ? 0x4000000L : 0x2000000L;
            }
            btnSureAlpha = !btnSureDimmed ? 1.0f : disabledAlpha;
        }

        // View.setAlpha exists from API 11, so the call is skipped on older platform levels.
        if ((dirtyFlags & 0x6810L) != 0 && getBuildSdkInt() >= 11) {
            btnSure.setAlpha(btnSureAlpha);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // Clickability follows btnSureEnable alone. While loading, the button is dimmed but
            // stays clickable if enabled.
            btnSure.setClickable(btnSureEnable);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(btnSure, btnSureText);
            swipeOrHint.setVisibility(swipeOrHintVisibility);
            scanLayout.setVisibility(swipeOrHintVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // scanClickCommand is bound to both the scan icon and the scan row, so tapping either
            // one runs the same command.
            ViewAdapter.onClickCommand(btnSure, sureOnClickCommand, false);
            ViewAdapter.onClickCommand(btnSwipe, swipeOnClickCommand, false);
            ViewAdapter.onClickCommand(icoScan, scanClickCommand, false);
            ViewAdapter.onClickCommand(scanLayout, scanClickCommand, false);
            ViewAdapter.onClickCommand(closeIcon, closeOnClickCommand, false);
            ViewAdapter.onClickCommand(sweepAreaView, sweepAreaOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(btnSwipe, btnSwipeText);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(editSwipeValue, swipeValueText);
        }
        // Text watchers and the one-off view settings run only on a full invalidate; setting the
        // watchers again on every dialog change is not needed for them to keep working.
        if ((dirtyFlags & 0x4000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editSwipeValue, null, null, null, swipeValueInverseListener);
            mboundView20.setNoBg(true);
            TextViewBindingAdapter.setText(swipeOrHint,
                    Html.fromHtml(swipeOrHint.getResources().getString(R.string.hint_swipe_or)));
            TextViewBindingAdapter.setTextWatcher(tvInputNo, null, null, null, inputNoInverseListener);
            if (getBuildSdkInt() >= 11) {
                icoSwipeHolder.setAlpha(swipeHolderAlpha);
            }
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Toast icon and text go through the included binding's setters, which do their own
            // view updates when executeBindingsOn runs below.
            mboundView20.setIco(tipMsgIcon);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            mboundView20.setText(tipMsgText);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(qtyView, qtyStr);
            TextViewBindingAdapter.setText(paidFeeView, paidFeeStr);
            TextViewBindingAdapter.setText(needPayView, needPayText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(feeLabelView, feeLabelText);
            TextViewBindingAdapter.setText(statusView, statusText);
        }
        // 0x7000 is the force-swipe bit plus the dialog and invalidate bits; here the extra 0x1000
        // in the mask is that same force-swipe bit.
        if ((dirtyFlags & 0x7000L) != 0) {
            swipeContainer.setVisibility(forceSwipeVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            inputContainer.setVisibility(inputContainerVisibility);
            tvInputNo.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            tvInputNo.setHint(hintText);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Setting the text can fire inputNoInverseListener, which writes the same value back
            // into inputValue1.
            TextViewBindingAdapter.setText(tvInputNo, inputValue1Text);
        }
        // Runs the toast binding last, so the icon and text set above are applied in the same
        // frame.
        executeBindingsOn(mboundView20);
    }
}
