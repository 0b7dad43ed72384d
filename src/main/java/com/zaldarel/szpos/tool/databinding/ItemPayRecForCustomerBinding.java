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
import com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel;

/**
 * The type Item pay rec for customer binding.
 */
public abstract class ItemPayRecForCustomerBinding extends ViewDataBinding {
  /**
     * The M item.
     */
    @Bindable
  protected PayRecForCusViewModel mItem;

  /**
     * The Name.
     */
    @NonNull
  public final TextView name;

  /**
     * The Price.
     */
    @NonNull
  public final TextView price;

  /**
     * Instantiates a new Item pay rec for customer binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param name              the name
     * @param price             the price
     */
    protected ItemPayRecForCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView price) {
    // The subclass passes in the number of observables it listens to, along with the two text
    // views it found in the layout.
    super(_bindingComponent, _root, _localFieldCount);
    // name and price are public and final, so holders can reach the text views directly for the
    // life of the binding.
    this.name = name;
    this.price = price;
  }

  /**
     * Gets item.
     *
     * @return the item
     */
    public PayRecForCusViewModel getItem() {
    // Returns the last item set, possibly null. Reading it does not trigger a rebind.
    return mItem;
  }

  /**
     * Sets item.
     *
     * @param item the item
     */
    public abstract void setItem(@Nullable PayRecForCusViewModel item);

  /**
     * Inflate item pay rec for customer binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item pay rec for customer binding
     */
    @NonNull
  public static ItemPayRecForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. The overload below takes one explicitly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
     * Inflate item pay rec for customer binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the item pay rec for customer binding
     */
    @NonNull
  @Deprecated
  public static ItemPayRecForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies the layout params for the root even when attachToParent is false.
    return ViewDataBinding.<ItemPayRecForCustomerBinding>inflateInternal(inflater, R.layout.item_pay_rec_for_customer, parent, attachToParent, component);
  }

  /**
     * Inflate item pay rec for customer binding.
     *
     * @param inflater the inflater
     * @return the item pay rec for customer binding
     */
    @NonNull
  public static ItemPayRecForCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
     * Inflate item pay rec for customer binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the item pay rec for customer binding
     */
    @NonNull
  @Deprecated
  public static ItemPayRecForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return ViewDataBinding.<ItemPayRecForCustomerBinding>inflateInternal(inflater, R.layout.item_pay_rec_for_customer, null, false, component);
  }

  /**
     * Bind item pay rec for customer binding.
     *
     * @param view the view
     * @return the item pay rec for customer binding
     */
    @NonNull
  public static ItemPayRecForCustomerBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
     * Bind item pay rec for customer binding.
     *
     * @param view      the view
     * @param component the component
     * @return the item pay rec for customer binding
     */
    @NonNull
  @Deprecated
  public static ItemPayRecForCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view. The cast assumes the view
    // came from item_pay_rec_for_customer.
    return (ItemPayRecForCustomerBinding)bind(component, view, R.layout.item_pay_rec_for_customer);
  }
}
