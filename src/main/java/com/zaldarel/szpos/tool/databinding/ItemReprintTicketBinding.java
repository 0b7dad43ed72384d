/*
 * Declares the binding for the item_reprint_ticket row layout: five TextViews (tvSerial, tvStatus,
 * tvTicketNo, tvTicketUseNo, tvTicketValue) and two bindable variables, the row's
 * ReprintTickerItemViewModel and the oddPos flag. Subclasses implement setItem and setOddPos, and
 * the getters return the stored fields. The static inflate and bind methods create an instance
 * from that layout.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel;

public abstract class ItemReprintTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketNo;

  @NonNull
  public final TextView tvTicketUseNo;

  @NonNull
  public final TextView tvTicketValue;

  @Bindable
  protected ReprintTickerItemViewModel mItem;

  /**
   * A boxed Boolean, so it reads null until setOddPos is called.
   */
  @Bindable
  protected Boolean mOddPos;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the five views are
   * stored as given.
   */
  protected ItemReprintTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSerial, TextView tvStatus, TextView tvTicketNo, TextView tvTicketUseNo,
      TextView tvTicketValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSerial = tvSerial;
    this.tvStatus = tvStatus;
    this.tvTicketNo = tvTicketNo;
    this.tvTicketUseNo = tvTicketUseNo;
    this.tvTicketValue = tvTicketValue;
  }

  public abstract void setItem(@Nullable ReprintTickerItemViewModel item);

  @Nullable
  public ReprintTickerItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated row is added to
   * root.
   */
  @NonNull
  public static ItemReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReprintTicketBinding>inflateInternal(inflater, R.layout.item_reprint_ticket, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * row.
   */
  @NonNull
  public static ItemReprintTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReprintTicketBinding>inflateInternal(inflater, R.layout.item_reprint_ticket, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast holds only for views built from
   * item_reprint_ticket.
   */
  public static ItemReprintTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReprintTicketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReprintTicketBinding)bind(component, view, R.layout.item_reprint_ticket);
  }
}
