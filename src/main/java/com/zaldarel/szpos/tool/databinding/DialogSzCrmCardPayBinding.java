/*
 * Holds typed references to the views of the dialog_sz_crm_card_pay layout and to the
 * PayCardBatchVerifyDialog they bind to, while a concrete subclass implements setDialog and the
 * rebind work. The static inflate and bind methods are how an instance is obtained: inflate builds
 * a new view tree from the layout, and bind attaches to a tree already inflated from it. Each form
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

/**
 * Every view field is final and set once by the constructor from what a subclass maps, so the
 * references stay fixed for the binding's life.
 */
public abstract class DialogSzCrmCardPayBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSignBack;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final TextView btnSwipe;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ActionEditTextView editSwipeValue;
    @NonNull
    public final ImageView icoScan;
    @NonNull
    public final ImageView icoSwipeHolder;
    @NonNull
    public final RelativeLayout lyInputNo;
    @NonNull
    public final RelativeLayout lySweepHolder;
    @NonNull
    public final LinearLayout lyTicketVerifyInfo;
    @NonNull
    public final RelativeLayout lyToolBar;
    @NonNull
    public final NumKeyPadEnterView numKeypad;
    @NonNull
    public final MyLoadingProgressBar progressBar;
    @NonNull
    public final ActionEditTextView tvInputNo;
    /**
     * The last dialog given to setDialog, exposed through getDialog; null until one is set.
     */
    @Bindable
    protected PayCardBatchVerifyDialog mDialog;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view arguments are stored as given, in constructor order.
     */
    protected DialogSzCrmCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnSignBack, TextView btnSure, TextView btnSwipe, LinearLayout contentLayout,
        ActionEditTextView editSwipeValue, ImageView icoScan, ImageView icoSwipeHolder,
        RelativeLayout lyInputNo, RelativeLayout lySweepHolder, LinearLayout lyTicketVerifyInfo,
        RelativeLayout lyToolBar, NumKeyPadEnterView numKeypad, MyLoadingProgressBar progressBar,
        ActionEditTextView tvInputNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignBack = btnSignBack;
        this.btnSure = btnSure;
        this.btnSwipe = btnSwipe;
        this.contentLayout = contentLayout;
        this.editSwipeValue = editSwipeValue;
        this.icoScan = icoScan;
        this.icoSwipeHolder = icoSwipeHolder;
        this.lyInputNo = lyInputNo;
        this.lySweepHolder = lySweepHolder;
        this.lyTicketVerifyInfo = lyTicketVerifyInfo;
        this.lyToolBar = lyToolBar;
        this.numKeypad = numKeypad;
        this.progressBar = progressBar;
        this.tvInputNo = tvInputNo;
    }

    /**
     * Abstract; a concrete subclass decides how the dialog's values reach the views.
     */
    public abstract void setDialog(@Nullable PayCardBatchVerifyDialog dialog);

    @Nullable
    public PayCardBatchVerifyDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogSzCrmCardPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSzCrmCardPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, adding it to root only when attachToRoot is true,
        // and returns the binding for the new view tree.
        return ViewDataBinding.<DialogSzCrmCardPayBinding>inflateInternal(inflater, R.layout.dialog_sz_crm_card_pay, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSzCrmCardPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSzCrmCardPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<DialogSzCrmCardPayBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_sz_crm_card_pay, null, false, component);
    }

    @NonNull
    public static DialogSzCrmCardPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSzCrmCardPayBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the base bind call for this layout; the view is expected to be the
        // root of a tree inflated from dialog_sz_crm_card_pay.
        return (DialogSzCrmCardPayBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.dialog_sz_crm_card_pay);
    }
}
