/*
 * Gives typed access to the 43 CommonButton keys of the view_num_abc_keypad layout: tv0 to tv9,
 * tvA to tvZ, tv123, tvAbc, and five clear and delete keys. It also carries two nullable Boolean
 * variables, hideBg and isVisible, marked @Bindable, which gives each an id for property-change
 * notification. A concrete subclass implements both setters, and the getters return the stored
 * fields. Inflation and binding follow the same overload pattern as the other bindings in this
 * package, and each path ends at the view_num_abc_keypad layout id.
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
import com.zaldarel.szpos.widget.CommonButton;

public abstract class ViewNumAbcKeypadBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton tv0;

    @NonNull
    public final CommonButton tv1;

    @NonNull
    public final CommonButton tv123;

    @NonNull
    public final CommonButton tv2;

    @NonNull
    public final CommonButton tv3;

    @NonNull
    public final CommonButton tv4;

    @NonNull
    public final CommonButton tv5;

    @NonNull
    public final CommonButton tv6;

    @NonNull
    public final CommonButton tv7;

    @NonNull
    public final CommonButton tv8;

    @NonNull
    public final CommonButton tv9;

    @NonNull
    public final CommonButton tvA;

    @NonNull
    public final CommonButton tvAbc;

    @NonNull
    public final CommonButton tvB;

    @NonNull
    public final CommonButton tvC;

    @NonNull
    public final CommonButton tvClear;

    @NonNull
    public final CommonButton tvClear1;

    @NonNull
    public final CommonButton tvClearView;

    @NonNull
    public final CommonButton tvD;

    @NonNull
    public final CommonButton tvDel1;

    @NonNull
    public final CommonButton tvDelete;

    @NonNull
    public final CommonButton tvE;

    @NonNull
    public final CommonButton tvF;

    @NonNull
    public final CommonButton tvG;

    @NonNull
    public final CommonButton tvH;

    @NonNull
    public final CommonButton tvI;

    @NonNull
    public final CommonButton tvJ;

    @NonNull
    public final CommonButton tvK;

    @NonNull
    public final CommonButton tvL;

    @NonNull
    public final CommonButton tvM;

    @NonNull
    public final CommonButton tvN;

    @NonNull
    public final CommonButton tvO;

    @NonNull
    public final CommonButton tvP;

    @NonNull
    public final CommonButton tvQ;

    @NonNull
    public final CommonButton tvR;

    @NonNull
    public final CommonButton tvS;

    @NonNull
    public final CommonButton tvT;

    @NonNull
    public final CommonButton tvU;

    @NonNull
    public final CommonButton tvV;

    @NonNull
    public final CommonButton tvW;

    @NonNull
    public final CommonButton tvX;

    @NonNull
    public final CommonButton tvY;

    @NonNull
    public final CommonButton tvZ;

    /**
     * Boxed Boolean gives each variable three states. Until the field is assigned, the getter
     * returns null, and null handling is left to the implementation and the layout.
     */
    @Bindable
    protected Boolean mHideBg;

    @Bindable
    protected Boolean mIsVisible;

    /**
     * Parameters mostly run in name order, with tv123 between tv1 and tv2 and tvAbc between tvA
     * and tvB. A caller must match each button to its slot by name, not by layout position, and
     * because all parameters are CommonButton, a mismatch still compiles.
     */
    protected ViewNumAbcKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton tv0, CommonButton tv1, CommonButton tv123, CommonButton tv2,
            CommonButton tv3, CommonButton tv4, CommonButton tv5, CommonButton tv6,
            CommonButton tv7, CommonButton tv8, CommonButton tv9, CommonButton tvA,
            CommonButton tvAbc, CommonButton tvB, CommonButton tvC, CommonButton tvClear,
            CommonButton tvClear1, CommonButton tvClearView, CommonButton tvD, CommonButton tvDel1,
            CommonButton tvDelete, CommonButton tvE, CommonButton tvF, CommonButton tvG,
            CommonButton tvH, CommonButton tvI, CommonButton tvJ, CommonButton tvK, CommonButton tvL,
            CommonButton tvM, CommonButton tvN, CommonButton tvO, CommonButton tvP,
            CommonButton tvQ, CommonButton tvR, CommonButton tvS, CommonButton tvT,
            CommonButton tvU, CommonButton tvV, CommonButton tvW, CommonButton tvX,
            CommonButton tvY, CommonButton tvZ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv123 = tv123;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvA = tvA;
        this.tvAbc = tvAbc;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvClear = tvClear;
        this.tvClear1 = tvClear1;
        this.tvClearView = tvClearView;
        this.tvD = tvD;
        this.tvDel1 = tvDel1;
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
        this.tvO = tvO;
        this.tvP = tvP;
        this.tvQ = tvQ;
        this.tvR = tvR;
        this.tvS = tvS;
        this.tvT = tvT;
        this.tvU = tvU;
        this.tvV = tvV;
        this.tvW = tvW;
        this.tvX = tvX;
        this.tvY = tvY;
        this.tvZ = tvZ;
    }

    /**
     * getHideBg returns mHideBg, so an implementation must assign that field for the getter to
     * reflect the value passed here.
     */
    public abstract void setHideBg(@Nullable Boolean hideBg);

    @Nullable
    public Boolean getHideBg() {
        return mHideBg;
    }

    /**
     * Works the same way for mIsVisible: the getter only sees what the implementation writes to
     * that field.
     */
    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }

    @NonNull
    public static ViewNumAbcKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingUtil component; the four-argument overload performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNumAbcKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root, which then must not be null.
        return ViewDataBinding.<ViewNumAbcKeypadBinding>inflateInternal(inflater, R.layout.view_num_abc_keypad, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNumAbcKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNumAbcKeypadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means the layout's own root view is returned unattached and without parent
        // layout parameters.
        return ViewDataBinding.<ViewNumAbcKeypadBinding>inflateInternal(inflater, R.layout.view_num_abc_keypad, null, false, component);
    }

    public static ViewNumAbcKeypadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNumAbcKeypadBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class is created, so the view must come from
        // view_num_abc_keypad for the cast to hold.
        return (ViewNumAbcKeypadBinding)bind(component, view, R.layout.view_num_abc_keypad);
    }
}
