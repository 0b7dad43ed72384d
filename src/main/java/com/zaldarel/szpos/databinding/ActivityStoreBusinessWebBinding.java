/*
 * Exposes typed references to the views of the activity_store_business_web layout and a bindable
 * StoreBusinessWebModel. The static inflate and bind methods pass the activity_store_business_web
 * layout id to the data binding library, which returns an implementing subclass. That subclass
 * fills the final view fields through the protected constructor and implements setViewModel, while
 * getViewModel reads the protected field it writes.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.storebusiness.StoreBusinessWebModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivityStoreBusinessWebBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar foot;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RelativeLayout titleInfo;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final WebView webView;

  /**
   * Holds whatever model the subclass last stored; null before any set.
   */
  @Bindable
  protected StoreBusinessWebModel mViewModel;

  /**
   * Stores the views found by the subclass; _localFieldCount sets how many observable slots
   * ViewDataBinding reserves for it.
   */
  protected ActivityStoreBusinessWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomBar foot, LinearLayout lyTradeBack,
      ContentLoadingProgressBar progress, RelativeLayout titleInfo, TitleBar titleView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foot = foot;
    this.lyTradeBack = lyTradeBack;
    this.progress = progress;
    this.titleInfo = titleInfo;
    this.titleView = titleView;
    this.webView = webView;
  }

  /**
   * A null model is permitted; the subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable StoreBusinessWebModel viewModel);

  @Nullable
  public StoreBusinessWebModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreBusinessWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreBusinessWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_store_business_web under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityStoreBusinessWebBinding>inflateInternal(inflater, R.layout.activity_store_business_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreBusinessWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreBusinessWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and false, the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityStoreBusinessWebBinding>inflateInternal(inflater, R.layout.activity_store_business_web, null, false, component);
  }

  @NonNull
  public static ActivityStoreBusinessWebBinding bind(@NonNull View view) {
    // Binds to an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityStoreBusinessWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_store_business_web; another layout
    // makes it fail.
    return (ActivityStoreBusinessWebBinding)bind(component, view, R.layout.activity_store_business_web);
  }
}
