/*
 * Declares the typed view references and the bindable OrderNoInputDialog for the
 * dialog_order_no_input layout, together with static factories that inflate that layout or bind an
 * existing view to it. Subclasses must supply setDialog; the constructor here only stores the view
 * handles it is given, and all view fields are final, so they cannot change afterwards. Callers
 * get an instance through inflate or bind rather than the protected constructor, and the overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

public abstract class DialogOrderNoInputBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup bankRadioGroup;
    @NonNull
    public final TextView btnBankConfirm;
    @NonNull
    public final View btnLess;
    @NonNull
    public final View btnMore;
    @NonNull
    public final TextView btnPrint;
    @NonNull
    public final TextView channelStr;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView icoScan;
    @NonNull
    public final TextView labelAC;
    @NonNull
    public final TextView labelBankNo;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final View lineBank;
    @NonNull
    public final View lineSz;
    @NonNull
    public final RelativeLayout lyInput;
    @NonNull
    public final ConstraintLayout lySzOrder;
    @NonNull
    public final RelativeLayout lyToolBar;
    @NonNull
    public final NumKeyPadEnterView numKeypad;
    @NonNull
    public final MyLoadingProgressBar progressBar;
    @NonNull
    public final TextView tipBankOrder;
    @NonNull
    public final TextView tipSzOrder;
    @NonNull
    public final ActionEditTextView tvInput1;
    @NonNull
    public final ActionEditTextView tvInput2;
    @NonNull
    public final ActionEditTextView tvInputBankNo;
    @NonNull
    public final ActionEditTextView tvInputSingle;
    /**
     * Holds the dialog last passed to the subclass's setDialog; getDialog returns null until that
     * happens.
     */
    @Bindable
    protected OrderNoInputDialog mDialog;

    /**
     * Each view argument is stored unchanged in the field of the same name; the caller is
     * responsible for passing views of the matching layout.
     */
    protected DialogOrderNoInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioGroup bankRadioGroup, TextView btnBankConfirm, View btnLess, View btnMore,
        TextView btnPrint, TextView channelStr, RelativeLayout contentLayout, ImageView icoScan,
        TextView labelAC, TextView labelBankNo, View line, View line2, View lineBank, View lineSz,
        RelativeLayout lyInput, ConstraintLayout lySzOrder, RelativeLayout lyToolBar,
        NumKeyPadEnterView numKeypad, MyLoadingProgressBar progressBar, TextView tipBankOrder,
        TextView tipSzOrder, ActionEditTextView tvInput1, ActionEditTextView tvInput2,
        ActionEditTextView tvInputBankNo, ActionEditTextView tvInputSingle) {
        // _localFieldCount tells ViewDataBinding how many observable registration slots to reserve
        // for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankRadioGroup = bankRadioGroup;
        this.btnBankConfirm = btnBankConfirm;
        this.btnLess = btnLess;
        this.btnMore = btnMore;
        this.btnPrint = btnPrint;
        this.channelStr = channelStr;
        this.contentLayout = contentLayout;
        this.icoScan = icoScan;
        this.labelAC = labelAC;
        this.labelBankNo = labelBankNo;
        this.line = line;
        this.line2 = line2;
        this.lineBank = lineBank;
        this.lineSz = lineSz;
        this.lyInput = lyInput;
        this.lySzOrder = lySzOrder;
        this.lyToolBar = lyToolBar;
        this.numKeypad = numKeypad;
        this.progressBar = progressBar;
        this.tipBankOrder = tipBankOrder;
        this.tipSzOrder = tipSzOrder;
        this.tvInput1 = tvInput1;
        this.tvInput2 = tvInput2;
        this.tvInputBankNo = tvInputBankNo;
        this.tvInputSingle = tvInputSingle;
    }

    /**
     * Subclasses store the dialog in mDialog and schedule a rebind so the layout reflects it.
     */
    public abstract void setDialog(@Nullable OrderNoInputDialog Dialog);

    @Nullable
    public OrderNoInputDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogOrderNoInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOrderNoInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null, in
        // which case attachToRoot has no parent to attach to.
        return ViewDataBinding.<DialogOrderNoInputBinding>inflateInternal(inflater, R.layout.dialog_order_no_input, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOrderNoInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOrderNoInputBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is detached
        // and the caller must add it to a container.
        return ViewDataBinding.<DialogOrderNoInputBinding>inflateInternal(inflater, R.layout.dialog_order_no_input, null, false, component);
    }
    public static DialogOrderNoInputBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOrderNoInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding; the layout id ties
        // the lookup to dialog_order_no_input.
        return (DialogOrderNoInputBinding)bind(component, view, R.layout.dialog_order_no_input);
    }
}
