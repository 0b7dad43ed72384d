/*
 * Holds typed references to the views of the letter keyboard layout: one container plus 29 TxtBtn
 * keys, made up of A to Z, clear, delete and a "123" key. The protected constructor only stores
 * the views it is given. The static inflate and bind factories obtain instances for layout
 * view_full_letter_keyboard, either by inflating that layout or by binding a view that already
 * exists. The overloads without a component pass DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewFullLetterKeyboardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyRoot;
    /**
     * tvA through tvZ give one key per letter, 26 in all, alongside tvClear, tvDel and tv123.
     */
    @NonNull
    public final TxtBtn tvA;

    @NonNull
    public final TxtBtn tvB;

    @NonNull
    public final TxtBtn tvC;

    @NonNull
    public final TxtBtn tvClear;

    @NonNull
    public final TxtBtn tvD;

    @NonNull
    public final TxtBtn tvDel;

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
     * Declared last here, but it is the second view in the constructor's parameter list.
     */
    @NonNull
    public final TxtBtn tv123;

    /**
     * Views are taken by position in this order: lyRoot, tv123, then the letters alphabetically
     * with tvClear after tvC and tvDel after tvD. All keys share the type TxtBtn, so passing them
     * in field order would still compile but wire keys to the wrong fields.
     */
    protected ViewFullLetterKeyboardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout lyRoot, TxtBtn tv123, TxtBtn tvA, TxtBtn tvB,
        TxtBtn tvC, TxtBtn tvClear, TxtBtn tvD, TxtBtn tvDel, TxtBtn tvE, TxtBtn tvF, TxtBtn tvG,
        TxtBtn tvH, TxtBtn tvI, TxtBtn tvJ, TxtBtn tvK, TxtBtn tvL, TxtBtn tvM, TxtBtn tvN,
        TxtBtn tvO, TxtBtn tvP, TxtBtn tvQ, TxtBtn tvR, TxtBtn tvS, TxtBtn tvT, TxtBtn tvU,
        TxtBtn tvV, TxtBtn tvW, TxtBtn tvX, TxtBtn tvY, TxtBtn tvZ) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the concrete
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.lyRoot = lyRoot;
        this.tv123 = tv123;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvClear = tvClear;
        this.tvD = tvD;
        this.tvDel = tvDel;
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

    @NonNull
    public static ViewFullLetterKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFullLetterKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return ((ViewFullLetterKeyboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.view_full_letter_keyboard, root, attachToRoot, component));
    }
    @NonNull
    public static ViewFullLetterKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFullLetterKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ((ViewFullLetterKeyboardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.view_full_letter_keyboard, null, false, component));
    }
    public static ViewFullLetterKeyboardBinding bind(@NonNull View view) {
        // Used for a view tree that is already inflated from this layout, rather than inflating a
        // new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewFullLetterKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using the layout id, then casts it to this
        // type.
        return (ViewFullLetterKeyboardBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.view_full_letter_keyboard);
    }
}
