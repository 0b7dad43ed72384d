/*
 * Declares a typed binding for a keypad layout: it exposes each key as a final TxtBtn, holds four
 * nullable Boolean states, and offers static factories that inflate the layout or attach to an
 * existing view. The factories without a component argument pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout id to ViewDataBinding. The
 * state setters are abstract and left to a subclass, while the getters here return whatever that
 * subclass stored. The key fields are filled once in the constructor and never change.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.TxtBtn;

/**
 * Abstract so that the concrete subclass can define how each state setter marks the binding dirty.
 * The constructor is protected, so code outside the package gets instances through inflate or
 * bind.
 */
public abstract class ViewQwertyNumKeypadSmallBinding extends ViewDataBinding {
  /**
   * Every key field below is final and annotated non-null, and each is assigned exactly once by
   * the constructor.
   */
  @NonNull
  public final TxtBtn tv0;

  @NonNull
  public final TxtBtn tv1;

  @NonNull
  public final TxtBtn tv2;

  @NonNull
  public final TxtBtn tv3;

  @NonNull
  public final TxtBtn tv4;

  @NonNull
  public final TxtBtn tv5;

  @NonNull
  public final TxtBtn tv6;

  @NonNull
  public final TxtBtn tv7;

  @NonNull
  public final TxtBtn tv8;

  @NonNull
  public final TxtBtn tv9;

  @NonNull
  public final TxtBtn tvA;

  @NonNull
  public final TxtBtn tvB;

  @NonNull
  public final TxtBtn tvC;

  @NonNull
  public final TxtBtn tvD;

  @NonNull
  public final TxtBtn tvDelete;

  @NonNull
  public final TxtBtn tvE;

  @NonNull
  public final TxtBtn tvF;

  @NonNull
  public final TxtBtn tvG;

  @NonNull
  public final TxtBtn tvH;

  @NonNull
  public final TxtBtn tvI;

  @NonNull
  public final TxtBtn tvJ;

  @NonNull
  public final TxtBtn tvK;

  @NonNull
  public final TxtBtn tvL;

  @NonNull
  public final TxtBtn tvM;

  @NonNull
  public final TxtBtn tvN;

  /**
   * The tvNum fields are separate views from tv0 to tv9, and both sets are bound from the same
   * layout.
   */
  @NonNull
  public final TxtBtn tvNum0;

  @NonNull
  public final TxtBtn tvNum1;

  @NonNull
  public final TxtBtn tvNum2;

  @NonNull
  public final TxtBtn tvNum3;

  @NonNull
  public final TxtBtn tvNum4;

  @NonNull
  public final TxtBtn tvNum5;

  @NonNull
  public final TxtBtn tvNum6;

  @NonNull
  public final TxtBtn tvNum7;

  @NonNull
  public final TxtBtn tvNum8;

  @NonNull
  public final TxtBtn tvNum9;

  @NonNull
  public final TxtBtn tvNumBack;

  @NonNull
  public final TxtBtn tvNumClear;

  /**
   * The concrete binding gives this key the positive-button text colour, while every other key
   * gets the common theme text colour.
   */
  @NonNull
  public final TxtBtn tvNumConfirm;

  @NonNull
  public final TxtBtn tvNumDelete;

  @NonNull
  public final TxtBtn tvNumPoint;

  @NonNull
  public final TxtBtn tvO;

  @NonNull
  public final TxtBtn tvP;

  @NonNull
  public final TxtBtn tvQ;

  @NonNull
  public final TxtBtn tvR;

  @NonNull
  public final TxtBtn tvS;

  @NonNull
  public final TxtBtn tvShift;

  @NonNull
  public final TxtBtn tvSure;

  @NonNull
  public final TxtBtn tvSwitch;

  @NonNull
  public final TxtBtn tvT;

  @NonNull
  public final TxtBtn tvU;

  @NonNull
  public final TxtBtn tvV;

  @NonNull
  public final TxtBtn tvW;

  @NonNull
  public final TxtBtn tvX;

  @NonNull
  public final TxtBtn tvY;

  @NonNull
  public final TxtBtn tvZ;

  /**
   * The four bindable states start as null until a setter runs, and the concrete binding unboxes
   * null as false when it draws.
   */
  @Bindable
  protected Boolean mHideBg;

  @Bindable
  protected Boolean mIsShiftOn;

  @Bindable
  protected Boolean mShowQwerty;

  @Bindable
  protected Boolean mColorBlue;

  /**
   * The parameters are positional and all of type TxtBtn, so a subclass that passes two of them in
   * the wrong order still compiles but wires the wrong view to a field.
   */
  protected ViewQwertyNumKeypadSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TxtBtn tv0, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3, TxtBtn tv4,
      TxtBtn tv5, TxtBtn tv6, TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvA, TxtBtn tvB,
      TxtBtn tvC, TxtBtn tvD, TxtBtn tvDelete, TxtBtn tvE, TxtBtn tvF, TxtBtn tvG, TxtBtn tvH,
      TxtBtn tvI, TxtBtn tvJ, TxtBtn tvK, TxtBtn tvL, TxtBtn tvM, TxtBtn tvN, TxtBtn tvNum0,
      TxtBtn tvNum1, TxtBtn tvNum2, TxtBtn tvNum3, TxtBtn tvNum4, TxtBtn tvNum5, TxtBtn tvNum6,
      TxtBtn tvNum7, TxtBtn tvNum8, TxtBtn tvNum9, TxtBtn tvNumBack, TxtBtn tvNumClear,
      TxtBtn tvNumConfirm, TxtBtn tvNumDelete, TxtBtn tvNumPoint, TxtBtn tvO, TxtBtn tvP,
      TxtBtn tvQ, TxtBtn tvR, TxtBtn tvS, TxtBtn tvShift, TxtBtn tvSure, TxtBtn tvSwitch,
      TxtBtn tvT, TxtBtn tvU, TxtBtn tvV, TxtBtn tvW, TxtBtn tvX, TxtBtn tvY, TxtBtn tvZ) {
    // This must run before the field assignments. A count of zero from the subclass means no
    // observable fields are tracked for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvDelete = tvDelete;
    this.tvE = tvE;
    this.tvF = tvF;
    this.tvG = tvG;
    this.tvH = tvH;
    this.tvI = tvI;
    this.tvJ = tvJ;
    this.tvK = tvK;
    this.tvL = tvL;
    this.tvM = tvM;
    this.tvN = tvN;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvNumBack = tvNumBack;
    this.tvNumClear = tvNumClear;
    this.tvNumConfirm = tvNumConfirm;
    this.tvNumDelete = tvNumDelete;
    this.tvNumPoint = tvNumPoint;
    this.tvO = tvO;
    this.tvP = tvP;
    this.tvQ = tvQ;
    this.tvR = tvR;
    this.tvS = tvS;
    this.tvShift = tvShift;
    this.tvSure = tvSure;
    this.tvSwitch = tvSwitch;
    this.tvT = tvT;
    this.tvU = tvU;
    this.tvV = tvV;
    this.tvW = tvW;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
  }

  /**
   * In the concrete class this stores the value, flags hideBg as dirty and schedules a rebind; the
   * view updates only after that pass runs.
   */
  public abstract void setHideBg(@Nullable Boolean hideBg);

  /**
   * Returns the raw stored value, which may be null, rather than the false that is used for
   * drawing.
   */
  @Nullable
  public Boolean getHideBg() {
    return mHideBg;
  }

  public abstract void setIsShiftOn(@Nullable Boolean isShiftOn);

  @Nullable
  public Boolean getIsShiftOn() {
    return mIsShiftOn;
  }

  public abstract void setShowQwerty(@Nullable Boolean showQwerty);

  @Nullable
  public Boolean getShowQwerty() {
    return mShowQwerty;
  }

  public abstract void setColorBlue(@Nullable Boolean colorBlue);

  @Nullable
  public Boolean getColorBlue() {
    return mColorBlue;
  }

  /**
   * Convenience overload that inflates with the application-wide default binding component.
   */
  @NonNull
  public static ViewQwertyNumKeypadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The parent for the View.
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @Deprecated
  @NonNull
  public static ViewQwertyNumKeypadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, or none if it is null.
    return (ViewQwertyNumKeypadSmallBinding)ViewDataBinding.<ViewQwertyNumKeypadSmallBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewQwertyNumKeypadSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used to inflate the View
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @Deprecated
  @NonNull
  public static ViewQwertyNumKeypadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because root is null and attachToRoot is false, the result is detached and the caller must
    // add its root view to a hierarchy.
    return (ViewQwertyNumKeypadSmallBinding)ViewDataBinding.<ViewQwertyNumKeypadSmallBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_small, null, false, bindingComponent);
  }

  @NonNull
  public static ViewQwertyNumKeypadSmallBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @param view The view to which to bind
   * @param bindingComponent The DataBindingComponent.
   * @return The ViewDataBinding bound to view.
   */
  @Deprecated
  @NonNull
  public static ViewQwertyNumKeypadSmallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so ViewDataBinding can match the view against the expected layout
    // and return the binding for it.
    return (ViewQwertyNumKeypadSmallBinding)bind(bindingComponent, view, R.layout.view_qwerty_num_keypad_small);
  }
}
