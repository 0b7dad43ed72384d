/*
 * Binding for one voucher row of the original-order reference list. It holds the voucher number
 * text view, the title container and two bindable variables: the row's view model and an
 * odd-position flag. The static inflate and bind methods create or attach an instance for the
 * item_view_ori_ref_checkbox_pay_record layout. The variable setters are abstract, so the concrete
 * subclass decides how setting them updates the views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel;

/**
 * 原单参考列表的单个凭证item
 */
public abstract class ItemViewOriRefCheckboxPayRecordBinding extends ViewDataBinding {

//  凭证编号
    public final TextView tvRef;

    public final LinearLayout lyOriTitle;

    @Bindable
    protected OriPaidItemViewModel mItem;

    /**
     * A boxed Boolean, so it can be null when no position parity has been set.
     */
    @Bindable
    protected Boolean mOddPos;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass registers.
     */
    protected ItemViewOriRefCheckboxPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout lyOriTitle, TextView tvRef    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyOriTitle=lyOriTitle;
        this.tvRef=tvRef;
    }

    public abstract void setItem(@Nullable OriPaidItemViewModel Item);

    @Nullable
    public OriPaidItemViewModel getItem() {
        return mItem;
    }

    public abstract void setOddPos(@Nullable Boolean OddPos);

    @Nullable
    public Boolean getOddPos() {
        return mOddPos;
    }

    @NonNull
    public static ItemViewOriRefCheckboxPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewOriRefCheckboxPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemViewOriRefCheckboxPayRecordBinding>inflateInternal(inflater, R.layout.item_view_ori_ref_checkbox_pay_record, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViewOriRefCheckboxPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemViewOriRefCheckboxPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not attached to any view
        // group.
        return ViewDataBinding.<ItemViewOriRefCheckboxPayRecordBinding>inflateInternal(inflater, R.layout.item_view_ori_ref_checkbox_pay_record, null, false, component);
    }
    public static ItemViewOriRefCheckboxPayRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViewOriRefCheckboxPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the framework which binding to create for the view, and the result
        // is cast to this type.
        return (ItemViewOriRefCheckboxPayRecordBinding)bind(component, view, R.layout.item_view_ori_ref_checkbox_pay_record);
    }
}
