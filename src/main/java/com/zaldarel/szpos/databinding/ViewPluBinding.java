/*
 * Gives typed access to the views of the view_plu layout and to two bindable values, a hint string
 * and a PluViewModel. The static inflate and bind methods are the entry points, and each one
 * reaches ViewDataBinding with R.layout.view_plu. That produces the concrete subclass, which fills
 * the final view fields through the protected constructor. Getters read the protected m-fields
 * directly, while the setters are abstract, so the subclass stores the value and updates the bound
 * views.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.viewmodel.plu.PluViewModel;
import com.zaldarel.szpos.widget.FullKeyboardView;
import com.zaldarel.szpos.widget.MulLineEditTextView;
import com.zaldarel.szpos.widget.PluNumPadView;

public abstract class ViewPluBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the reference never changes
   * for the life of this binding; the NonNull marks let callers use it without a null check.
   */
  @NonNull
  public final ImageView btnKeypad;

  @NonNull
  public final ImageView btnPluScrollDown;

  @NonNull
  public final ImageView btnPluScrollUp;

  @NonNull
  public final MulLineEditTextView edit;

  @NonNull
  public final FullKeyboardView fullKeyboard;

  @NonNull
  public final ImageView icoScan;

  @NonNull
  public final LinearLayout lyClzScroll;

  @NonNull
  public final RelativeLayout lyEdit;

  @NonNull
  public final LinearLayout lyEditKeyboard;

  @NonNull
  public final RelativeLayout lyInput;

  @NonNull
  public final LinearLayout lyPluScroll;

  @NonNull
  public final RelativeLayout lyPluScrollContainer;

  @NonNull
  public final PluNumPadView numKeypad;

  @NonNull
  public final RecyclerView recyclerClass;

  @NonNull
  public final RecyclerView recyclerPlu;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Starts as null by Java default and is written by the subclass implementation of setHint;
   * getHint returns it as is.
   */
  @Bindable
  protected String mHint;

  @Bindable
  protected PluViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and every other
   * argument is stored one to one in its matching field, so a subclass must pass the views in this
   * parameter order.
   */
  protected ViewPluBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnKeypad, ImageView btnPluScrollDown, ImageView btnPluScrollUp,
      MulLineEditTextView edit, FullKeyboardView fullKeyboard, ImageView icoScan,
      LinearLayout lyClzScroll, RelativeLayout lyEdit, LinearLayout lyEditKeyboard,
      RelativeLayout lyInput, LinearLayout lyPluScroll, RelativeLayout lyPluScrollContainer,
      PluNumPadView numKeypad, RecyclerView recyclerClass, RecyclerView recyclerPlu,
      TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeypad = btnKeypad;
    this.btnPluScrollDown = btnPluScrollDown;
    this.btnPluScrollUp = btnPluScrollUp;
    this.edit = edit;
    this.fullKeyboard = fullKeyboard;
    this.icoScan = icoScan;
    this.lyClzScroll = lyClzScroll;
    this.lyEdit = lyEdit;
    this.lyEditKeyboard = lyEditKeyboard;
    this.lyInput = lyInput;
    this.lyPluScroll = lyPluScroll;
    this.lyPluScrollContainer = lyPluScrollContainer;
    this.numKeypad = numKeypad;
    this.recyclerClass = recyclerClass;
    this.recyclerPlu = recyclerPlu;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setViewModel(@Nullable PluViewModel viewModel);

  @Nullable
  public PluViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and hands off to the four-argument overload, which
    // does the real inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_plu against root; when attachToRoot is true the inflated tree is also
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ViewPluBinding>inflateInternal(inflater, R.layout.view_plu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPluBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the binding's root view to
    // a container itself.
    return ViewDataBinding.<ViewPluBinding>inflateInternal(inflater, R.layout.view_plu, null, false, component);
  }

  public static ViewPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPluBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from R.layout.view_plu and narrows the base ViewDataBinding
    // result to this type.
    return (ViewPluBinding)bind(component, view, R.layout.view_plu);
  }
}
