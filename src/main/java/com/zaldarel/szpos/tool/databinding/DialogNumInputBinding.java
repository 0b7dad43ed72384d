/*
 * Declares the abstract binding for the dialog_num_input layout. It holds final references to the
 * layout's views and a bindable NumInputDialog that a subclass stores through setDialog. The
 * static inflate and bind methods produce the binding through ViewDataBinding, defaulting to
 * DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zaldarel.szpos.dialog.NumInputDialog;

public  abstract class DialogNumInputBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView edit;
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView edit2;
    @NonNull
    public final android.widget.RelativeLayout lyInput2;
    @NonNull
    public final android.widget.RelativeLayout lyInputNo;
    @NonNull
    public final com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad;
    @NonNull
    public final com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar;
    @NonNull
    public final android.widget.TextView title;
  /**
   * Null until setDialog stores a dialog; getDialog returns it as is.
   */
  @Bindable
    protected NumInputDialog mDialog;
    /**
     * The view arguments must arrive in this order, matching the slots that mapping produced.
     */
    protected DialogNumInputBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.zaldarel.szpos.widget.ActionEditTextView edit
    , com.zaldarel.szpos.widget.ActionEditTextView edit2
    , android.widget.RelativeLayout lyInput2
    , android.widget.RelativeLayout lyInputNo
    , com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad
    , com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar
    , android.widget.TextView title
    ) {
		super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.edit2 = edit2;
        this.lyInput2 = lyInput2;
        this.lyInputNo = lyInputNo;
        this.numKeypad = numKeypad;
        this.progressBar = progressBar;
        this.title = title;
    }
    /**
     * Accepts null; rebinding behaviour is left to the subclass.
     */
    public abstract void setDialog(@Nullable NumInputDialog Dialog);

    @Nullable
    public  NumInputDialog getDialog(){
        return mDialog;
    }
    @NonNull
    public static DialogNumInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as calling the component overload with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNumInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; the cast fails if the
        // layout yields another binding type.
        return (DialogNumInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_num_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogNumInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogNumInputBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Creates the views without a parent; the caller must attach the returned root.
        return (DialogNumInputBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_num_input, null, false, bindingComponent);
    }
    public static DialogNumInputBinding bind(@NonNull android.view.View view) {
        // Binds existing views of this layout rather than inflating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNumInputBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The dialog_num_input layout id selects which binding class the base class builds for the
        // view.
        return (DialogNumInputBinding)bind(bindingComponent, view, com.zaldarel.szpos.tool.R.layout.dialog_num_input);
    }

}
