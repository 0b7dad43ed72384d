/*
 * Holds 44 non-null TxtBtn keys of the view_qwerty_num_keypad_large_weight layout (ten digits, the
 * letters A to Z, and eight other keys) plus three bindable Boolean variables. Subclasses
 * implement the three setters, while the getters return only the protected fields. The static
 * inflate methods build a new instance from that layout through ViewDataBinding.inflateInternal,
 * and the bind methods attach one to a view that already exists; the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewQwertyNumKeypadLargeWeightBinding extends ViewDataBinding {

    /**
     * Each key field is final and assigned once in the constructor, so the references stay fixed
     * for the life of the binding.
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
    public final TxtBtn tvClear;

    @NonNull
    public final TxtBtn tvCommaEn;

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
    public final TxtBtn tvHide;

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

    @NonNull
    public final TxtBtn tvO;

    @NonNull
    public final TxtBtn tvP;

    @NonNull
    public final TxtBtn tvPointEn;

    @NonNull
    public final TxtBtn tvQ;

    @NonNull
    public final TxtBtn tvR;

    @NonNull
    public final TxtBtn tvS;

    @NonNull
    public final TxtBtn tvSemicolonEn;

    @NonNull
    public final TxtBtn tvShift;

    @NonNull
    public final TxtBtn tvSlash;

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
     * These are boxed Booleans, so before a setter runs they are null and the matching getter
     * returns null rather than false.
     */
    @Bindable
    protected Boolean mHideBg;

    @Bindable
    protected Boolean mIsShiftOn;

    @Bindable
    protected Boolean mColorBlue;

    /**
     * The keys arrive in the same order as the fields are declared; because every parameter is a
     * TxtBtn, swapping two arguments compiles but silently swaps the buttons.
     */
    protected ViewQwertyNumKeypadLargeWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TxtBtn tv0, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3, TxtBtn tv4, TxtBtn tv5,
        TxtBtn tv6, TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvA, TxtBtn tvB,
        TxtBtn tvC, TxtBtn tvClear, TxtBtn tvCommaEn, TxtBtn tvD, TxtBtn tvDelete,
        TxtBtn tvE, TxtBtn tvF, TxtBtn tvG, TxtBtn tvH, TxtBtn tvHide, TxtBtn tvI,
        TxtBtn tvJ, TxtBtn tvK, TxtBtn tvL, TxtBtn tvM, TxtBtn tvN, TxtBtn tvO,
        TxtBtn tvP, TxtBtn tvPointEn, TxtBtn tvQ, TxtBtn tvR, TxtBtn tvS,
        TxtBtn tvSemicolonEn, TxtBtn tvShift, TxtBtn tvSlash, TxtBtn tvT, TxtBtn tvU,
        TxtBtn tvV, TxtBtn tvW, TxtBtn tvX, TxtBtn tvY, TxtBtn tvZ) {
        // _localFieldCount is passed to the base class as the number of observable slots the
        // subclass may register.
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
        this.tvClear = tvClear;
        this.tvCommaEn = tvCommaEn;
        this.tvD = tvD;
        this.tvDelete = tvDelete;
        this.tvE = tvE;
        this.tvF = tvF;
        this.tvG = tvG;
        this.tvH = tvH;
        this.tvHide = tvHide;
        this.tvI = tvI;
        this.tvJ = tvJ;
        this.tvK = tvK;
        this.tvL = tvL;
        this.tvM = tvM;
        this.tvN = tvN;
        this.tvO = tvO;
        this.tvP = tvP;
        this.tvPointEn = tvPointEn;
        this.tvQ = tvQ;
        this.tvR = tvR;
        this.tvS = tvS;
        this.tvSemicolonEn = tvSemicolonEn;
        this.tvShift = tvShift;
        this.tvSlash = tvSlash;
        this.tvT = tvT;
        this.tvU = tvU;
        this.tvV = tvV;
        this.tvW = tvW;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }

    /**
     * The setters are abstract, so the subclass decides how a new value is stored and applied; the
     * getter below only reads the field.
     */
    public abstract void setHideBg(@Nullable Boolean hideBg);

    @Nullable
    public Boolean getHideBg() {
        return mHideBg;
    }

    public abstract void setIsShiftOn(@Nullable Boolean isShiftOn);

    @Nullable
    public Boolean getIsShiftOn() {
        return mIsShiftOn;
    }

    public abstract void setColorBlue(@Nullable Boolean colorBlue);

    @Nullable
    public Boolean getColorBlue() {
        return mColorBlue;
    }

    @NonNull
    public static ViewQwertyNumKeypadLargeWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewQwertyNumKeypadLargeWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot flag decides whether the inflated view is added to root or only takes
        // its layout parameters from it.
        return ViewDataBinding.<ViewQwertyNumKeypadLargeWeightBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_large_weight, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQwertyNumKeypadLargeWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewQwertyNumKeypadLargeWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ViewQwertyNumKeypadLargeWeightBinding>inflateInternal(inflater, R.layout.view_qwerty_num_keypad_large_weight, null, false, component);
    }

    @NonNull
    public static ViewQwertyNumKeypadLargeWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewQwertyNumKeypadLargeWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the view_qwerty_num_keypad_large_weight
        // layout.
        return (ViewQwertyNumKeypadLargeWeightBinding)bind(component, view, R.layout.view_qwerty_num_keypad_large_weight);
    }
}
