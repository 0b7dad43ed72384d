/*
 * Gives typed access to the views of the view_qwerty_num_keypad_small_for_self layout and to five
 * Boolean layout variables that drive the keypad's look. The static inflate and bind factories
 * pass the layout resource to the data binding library, which builds the concrete subclass. That
 * subclass locates the views and hands them to the constructor here, which stores them in final
 * fields. Callers change keypad state only through the abstract setters, which the subclass
 * implements, and read it back through the plain getters.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewQwertyNumKeypadSmallForSelfBinding extends ViewDataBinding {
  /**
   * Each layout variable is a boxed Boolean that stays null until its setter runs, so every getter
   * can return null. The bound expressions in the subclass treat null as false.
   */
  @Bindable
  protected Boolean mHideBg;

  @Bindable
  protected Boolean mEnterIsHide;

  @Bindable
  protected Boolean mIsShiftOn;

  @Bindable
  protected Boolean mShowQwerty;

  @Bindable
  protected Boolean mColorBlue;

  /**
   * Each view reference is assigned once in the constructor and never reassigned. It is the view
   * the subclass located for the matching element of the layout.
   */
  public final LinearLayout lynum;

  public final TxtBtn tv0;

  public final TxtBtn tv1;

  public final TxtBtn tv2;

  public final TxtBtn tv3;

  public final TxtBtn tv4;

  public final TxtBtn tv5;

  public final TxtBtn tv6;

  public final TxtBtn tv7;

  public final TxtBtn tv8;

  public final TxtBtn tv9;

  public final TxtBtn tvA;

  public final TxtBtn tvB;

  public final TxtBtn tvC;

  public final TxtBtn tvD;

  public final TxtBtn tvDelete;

  public final TxtBtn tvE;

  public final TxtBtn tvF;

  public final TxtBtn tvG;

  public final TxtBtn tvH;

  public final TxtBtn tvI;

  public final TxtBtn tvJ;

  public final TxtBtn tvK;

  public final TxtBtn tvL;

  public final TxtBtn tvM;

  public final TxtBtn tvN;

  public final TxtBtn tvNum0;

  public final TxtBtn tvNum1;

  public final TxtBtn tvNum2;

  public final TxtBtn tvNum3;

  public final TxtBtn tvNum4;

  public final TxtBtn tvNum5;

  public final TxtBtn tvNum6;

  public final TxtBtn tvNum7;

  public final TxtBtn tvNum8;

  public final TxtBtn tvNum9;

  public final TxtBtn tvNumConfirm;

  public final TxtBtn tvNumDelete;

  public final TxtBtn tvO;

  public final TxtBtn tvP;

  public final TxtBtn tvQ;

  public final TxtBtn tvR;

  public final TxtBtn tvS;

  public final TxtBtn tvShift;

  public final TxtBtn tvSure;

  public final TxtBtn tvSwitch;

  public final TxtBtn tvT;

  public final TxtBtn tvU;

  public final TxtBtn tvV;

  public final TxtBtn tvW;

  public final TxtBtn tvX;

  public final TxtBtn tvY;

  public final TxtBtn tvZ;

  /**
   * Receives views the subclass has already located, in this fixed parameter order.
   * _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  protected ViewQwertyNumKeypadSmallForSelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lynum, TxtBtn tv0, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3,
      TxtBtn tv4, TxtBtn tv5, TxtBtn tv6, TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvA,
      TxtBtn tvB, TxtBtn tvC, TxtBtn tvD, TxtBtn tvDelete, TxtBtn tvE, TxtBtn tvF, TxtBtn tvG,
      TxtBtn tvH, TxtBtn tvI, TxtBtn tvJ, TxtBtn tvK, TxtBtn tvL, TxtBtn tvM, TxtBtn tvN,
      TxtBtn tvNum0, TxtBtn tvNum1, TxtBtn tvNum2, TxtBtn tvNum3, TxtBtn tvNum4, TxtBtn tvNum5,
      TxtBtn tvNum6, TxtBtn tvNum7, TxtBtn tvNum8, TxtBtn tvNum9, TxtBtn tvNumConfirm,
      TxtBtn tvNumDelete, TxtBtn tvO, TxtBtn tvP, TxtBtn tvQ, TxtBtn tvR, TxtBtn tvS, TxtBtn tvShift,
      TxtBtn tvSure, TxtBtn tvSwitch, TxtBtn tvT, TxtBtn tvU, TxtBtn tvV, TxtBtn tvW, TxtBtn tvX,
      TxtBtn tvY, TxtBtn tvZ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lynum = lynum;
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
    this.tvNumConfirm = tvNumConfirm;
    this.tvNumDelete = tvNumDelete;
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
   * The setters are abstract so the implementation can mark which variable changed and schedule a
   * rebind. Writing the protected field directly would skip both steps, and the views would not
   * update.
   */
  public abstract void setHideBg(@Nullable Boolean hideBg);

  public Boolean getHideBg() {
    return mHideBg;
  }

  public abstract void setEnterIsHide(@Nullable Boolean enterIsHide);

  public Boolean getEnterIsHide() {
    return mEnterIsHide;
  }

  public abstract void setIsShiftOn(@Nullable Boolean isShiftOn);

  public Boolean getIsShiftOn() {
    return mIsShiftOn;
  }

  public abstract void setShowQwerty(@Nullable Boolean showQwerty);

  public Boolean getShowQwerty() {
    return mShowQwerty;
  }

  public abstract void setColorBlue(@Nullable Boolean colorBlue);

  public Boolean getColorBlue() {
    return mColorBlue;
  }

  /**
   * Uses the process-wide default binding component. The inflated layout is attached to root only
   * when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static ViewQwertyNumKeypadSmallForSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource id to inflateInternal, which inflates the layout and returns the
   * binding matching it.
   */
  @Deprecated
  @NonNull
  public static ViewQwertyNumKeypadSmallForSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewQwertyNumKeypadSmallForSelfBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_small_for_self, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved and the
   * caller must add the returned root view to a container itself.
   */
  @NonNull
  public static ViewQwertyNumKeypadSmallForSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewQwertyNumKeypadSmallForSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewQwertyNumKeypadSmallForSelfBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_small_for_self, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ViewQwertyNumKeypadSmallForSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQwertyNumKeypadSmallForSelfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view really came from this layout resource.
    return (ViewQwertyNumKeypadSmallForSelfBinding)bind(component, view, R.layout.view_qwerty_num_keypad_small_for_self);
  }
}
