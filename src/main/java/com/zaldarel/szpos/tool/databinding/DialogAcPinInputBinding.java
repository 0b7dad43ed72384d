/*
 * Holds the views of the `dialog_ac_pin_input` layout and the bound `AcPinInputDialog` variable
 * for data binding, leaving `setDialog` and the binding logic to a subclass. Every static
 * `inflate` and `bind` helper ends in `ViewDataBinding.inflateInternal` or `bind` with that same
 * layout id. The overloads without a component argument fill it in from
 * `DataBindingUtil.getDefaultComponent()`.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;

public abstract class DialogAcPinInputBinding extends ViewDataBinding {
    /**
     * Bindable dialog variable; subclasses write it in `setDialog`, and `getDialog` returns it
     * unchanged, so it is null until a dialog is set.
     */
    @Bindable
    protected AcPinInputDialog mDialog;
    public final TextView btnSure;
    public final ActionEditTextView editAc;
    public final ActionEditTextView editPsw;
    public final RelativeLayout lyToolBar;
    public final QwertyNumKeyPadSmallView numKeypad;
    public final MyLoadingProgressBar progressBar;
    public final TextView title;

    /**
     * The `int` is the number of observable fields the subclass watches (the landscape
     * implementation passes 11). View arguments may be null: the landscape implementation passes
     * null for `btnSure` and `lyToolBar`, so code using these fields must check for null.
     */
    protected DialogAcPinInputBinding(Object obj, View view, int i, TextView btnSure, ActionEditTextView editAc, ActionEditTextView editPsw, RelativeLayout lyToolBar, QwertyNumKeyPadSmallView numKeypad, MyLoadingProgressBar progressBar, TextView title) {
        super(obj, view, i);
        this.btnSure = btnSure;
        this.editAc = editAc;
        this.editPsw = editPsw;
        this.lyToolBar = lyToolBar;
        this.numKeypad = numKeypad;
        this.progressBar = progressBar;
        this.title = title;
    }

    public abstract void setDialog(AcPinInputDialog acPinInputDialog);

    @Deprecated
    public static DialogAcPinInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // `z` is the attach-to-parent flag passed to the inflater; `obj` is the binding component
        // used for adapters.
        return (DialogAcPinInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_ac_pin_input, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogAcPinInputBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (DialogAcPinInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_ac_pin_input, null, false, obj);
    }

    public static DialogAcPinInputBinding bind(View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAcPinInputBinding bind(View view, Object obj) {
        return (DialogAcPinInputBinding) bind(obj, view, R.layout.dialog_ac_pin_input);
    }

    public static DialogAcPinInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAcPinInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public AcPinInputDialog getDialog() {
        return this.mDialog;
    }
}
