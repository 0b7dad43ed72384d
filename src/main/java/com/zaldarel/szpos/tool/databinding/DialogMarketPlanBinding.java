/*
 * Declares the abstract binding for the dialog_market_plan layout. It holds final references to
 * the layout's views, which the constructor sets once, and a bindable MarketPlanDialog that a
 * subclass stores through setDialog. The static inflate and bind methods create or attach the
 * layout's binding through ViewDataBinding and cast the result to this type. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zaldarel.szpos.dialog.MarketPlanDialog;

/**
 * The public view fields are fixed for the binding's lifetime. Adding or removing one means
 * changing the constructor parameters to match.
 */
public  abstract class DialogMarketPlanBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView editGuider;
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView editRefundFee;
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView editSerialNo;
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView editSpendTimes;
    @NonNull
    public final com.zaldarel.szpos.widget.BottomBar foot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView leftTab;
    @NonNull
    public final android.widget.RelativeLayout lyEditSerialNo;
    @NonNull
    public final android.widget.RelativeLayout lyRight;
    @NonNull
    public final android.widget.LinearLayout lyTradeBack;
    @NonNull
    public final com.zaldarel.szpos.widget.VipInfoDisplayView lyVipInfo;
    @NonNull
    public final com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad;
    @NonNull
    public final com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerSerialNo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewHistory;
    @NonNull
    public final android.widget.TextView spendTimes;
    @NonNull
    public final com.zaldarel.szpos.widget.TitleBar titleView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topCenter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topTab;
    @NonNull
    public final android.widget.TextView tvSerialNo;
    @NonNull
    public final android.widget.TextView tvTabTitle;
    @NonNull
    public final android.widget.TextView useTime;
  /**
   * The dialog the layout reads. Subclasses write it through setDialog, and getDialog reads it
   * back; it is null until set.
   */
  @Bindable
    protected MarketPlanDialog mDialog;
    /**
     * Takes the views found during mapping in a fixed parameter order that callers must match
     * exactly. _localFieldCount is the number of observable fields the base class tracks.
     */
    protected DialogMarketPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.zaldarel.szpos.widget.ActionEditTextView editGuider
    , com.zaldarel.szpos.widget.ActionEditTextView editRefundFee
    , com.zaldarel.szpos.widget.ActionEditTextView editSerialNo
    , com.zaldarel.szpos.widget.ActionEditTextView editSpendTimes
    , com.zaldarel.szpos.widget.BottomBar foot
    , androidx.recyclerview.widget.RecyclerView leftTab
    , android.widget.RelativeLayout lyEditSerialNo
    , android.widget.RelativeLayout lyRight
    , android.widget.LinearLayout lyTradeBack
    , com.zaldarel.szpos.widget.VipInfoDisplayView lyVipInfo
    , com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad
    , com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar
    , androidx.recyclerview.widget.RecyclerView recyclerSerialNo
    , androidx.recyclerview.widget.RecyclerView recyclerViewHistory
    , android.widget.TextView spendTimes
    , com.zaldarel.szpos.widget.TitleBar titleView
    , androidx.recyclerview.widget.RecyclerView topCenter
    , androidx.recyclerview.widget.RecyclerView topTab
    , android.widget.TextView tvSerialNo
    , android.widget.TextView tvTabTitle
    , android.widget.TextView useTime
    ) {
		// The base class must be set up before any view field is assigned.
		super(_bindingComponent, _root, _localFieldCount);
        this.editGuider = editGuider;
        this.editRefundFee = editRefundFee;
        this.editSerialNo = editSerialNo;
        this.editSpendTimes = editSpendTimes;
        this.foot = foot;
        this.leftTab = leftTab;
        this.lyEditSerialNo = lyEditSerialNo;
        this.lyRight = lyRight;
        this.lyTradeBack = lyTradeBack;
        this.lyVipInfo = lyVipInfo;
        this.numKeypad = numKeypad;
        this.progressBar = progressBar;
        this.recyclerSerialNo = recyclerSerialNo;
        this.recyclerViewHistory = recyclerViewHistory;
        this.spendTimes = spendTimes;
        this.titleView = titleView;
        this.topCenter = topCenter;
        this.topTab = topTab;
        this.tvSerialNo = tvSerialNo;
        this.tvTabTitle = tvTabTitle;
        this.useTime = useTime;
    }
    /**
     * Accepts null; the subclass decides how the new dialog is stored and rebound.
     */
    public abstract void setDialog(@Nullable MarketPlanDialog Dialog);

    @Nullable
    public  MarketPlanDialog getDialog(){
        // Returns null until setDialog has stored a value.
        return mDialog;
    }
    @NonNull
    public static DialogMarketPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as calling the component overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMarketPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters. The cast fails if the layout yields a different binding
        // type.
        return (DialogMarketPlanBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_market_plan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogMarketPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMarketPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (DialogMarketPlanBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_market_plan, null, false, bindingComponent);
    }
    public static DialogMarketPlanBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMarketPlanBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the dialog_market_plan layout id so the base class picks that layout's binding
        // class; the cast then narrows it to this type.
        return (DialogMarketPlanBinding)bind(bindingComponent, view, com.zaldarel.szpos.tool.R.layout.dialog_market_plan);
    }

}
