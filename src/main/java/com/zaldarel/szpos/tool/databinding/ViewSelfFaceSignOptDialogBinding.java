/*
 * Abstract binding for the view_self_face_sign_opt_dialog layout. It exposes the face-sign button
 * and guideline views and holds the SelfFaceSignOptView model, which concrete subclasses assign in
 * setInputView. The static inflate and bind methods build an instance from that layout, using the
 * default binding component unless one is passed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.SelfFaceSignOptView;

public abstract class ViewSelfFaceSignOptDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnFaceSign;
    @NonNull
    public final View guideline;
    /**
     * Protected so subclasses can assign it in setInputView; getInputView returns whatever was
     * last set, possibly null.
     */
    @Bindable
    protected SelfFaceSignOptView mInputView;

    /**
     * _localFieldCount is how many observables the subclass watches; it is passed through to
     * ViewDataBinding.
     */
    protected ViewSelfFaceSignOptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnFaceSign
            , View guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFaceSign = btnFaceSign;
        this.guideline = guideline;
    }

    public abstract void setInputView(@Nullable SelfFaceSignOptView InputView);

    @Nullable
    public SelfFaceSignOptView getInputView() {
        return mInputView;
    }

    @NonNull
    public static ViewSelfFaceSignOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSelfFaceSignOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // cast to this abstract type.
        return ((ViewSelfFaceSignOptDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_self_face_sign_opt_dialog, root, attachToRoot, component)
        );
    }

    @NonNull
    public static ViewSelfFaceSignOptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSelfFaceSignOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return ((ViewSelfFaceSignOptDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_self_face_sign_opt_dialog, null, false, component)
        );
    }

    @NonNull
    public static ViewSelfFaceSignOptDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelfFaceSignOptDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated instead of inflating a new one.
        return (ViewSelfFaceSignOptDialogBinding) bind(component, view, R.layout.view_self_face_sign_opt_dialog);
    }
}
