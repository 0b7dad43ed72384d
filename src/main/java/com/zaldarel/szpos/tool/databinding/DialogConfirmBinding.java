/*
 * Abstract binding for the dialog_confirm layout: it holds eight view references and eight
 * bindable variables (the ConfirmDialog, title, text, button labels and icon flags), with getters
 * here and the setters left to a concrete subclass. The static inflate and bind methods create
 * instances through ViewDataBinding and DataBindingUtil, using the default DataBindingComponent
 * unless one is passed in.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.tool.R;

/**
 * The view fields are fixed at construction; the bindable variables change only through the
 * subclass setters.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView dialogBtnCancel;
    @NonNull
    public final AppCompatTextView dialogBtnSure;
    @NonNull
    public final AppCompatTextView dialogBtnSureRed;
    @NonNull
    public final TextView dialogTxt;
    @NonNull
    public final ConstraintLayout lyBtn;
    @NonNull
    public final LinearLayout lyStatus;
    @NonNull
    public final TextView tvTitle;
    /**
     * The getters below return whatever the matching setter last stored, and null until a setter
     * has run.
     */
    @Bindable
    protected ConfirmDialog mDialog;

    @Bindable
    protected String mTitle;

    @Bindable
    protected CharSequence mText;

    @Bindable
    protected String mBtnConfirm;

    @Bindable
    protected String mBtnCancel;

    /**
     * mIcoSuc and mRedBtn are boxed Boolean values, so null is a distinct state from false.
     */
    @Bindable
    protected Boolean mIcoSuc;

    @Bindable
    protected Boolean mRedBtn;

    @Bindable
    protected String mIcoStr;

    public abstract void setDialog(@Nullable ConfirmDialog Dialog);
    @Nullable
    public ConfirmDialog getDialog() {
        return mDialog;
    }

    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setText(@Nullable CharSequence Text);
    @Nullable
    public CharSequence getText() {
        return mText;
    }

    public abstract void setBtnConfirm(@Nullable String BtnConfirm);
    @Nullable
    public String getBtnConfirm() {
        return mBtnConfirm;
    }

    public abstract void setBtnCancel(@Nullable String BtnCancel);
    @Nullable
    public String getBtnCancel() {
        return mBtnCancel;
    }

    public abstract void setIcoSuc(@Nullable Boolean IcoSuc);
    @Nullable
    public Boolean getIcoSuc() {
        return mIcoSuc;
    }

    public abstract void setRedBtn(@Nullable Boolean RedBtn);
    @Nullable
    public Boolean getRedBtn() {
        return mRedBtn;
    }

    public abstract void setIcoStr(@Nullable String IcoStr);
    @Nullable
    public String getIcoStr() {
        return mIcoStr;
    }

    /**
     * localFieldId is the number of observable fields the subclass will register, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected DialogConfirmBinding(@Nullable Object bindingComponent, @NonNull View root_, int localFieldId
        , @NonNull LinearLayout contentLayout
        , @NonNull AppCompatTextView dialogBtnCancel
        , @NonNull AppCompatTextView dialogBtnSure
        , @NonNull AppCompatTextView dialogBtnSureRed
        , @NonNull TextView dialogTxt
        , @NonNull ConstraintLayout lyBtn
        , @NonNull LinearLayout lyStatus
        , @NonNull TextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldId);
        this.contentLayout = contentLayout;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnSure = dialogBtnSure;
        this.dialogBtnSureRed = dialogBtnSureRed;
        this.dialogTxt = dialogTxt;
        this.lyBtn = lyBtn;
        this.lyStatus = lyStatus;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the global default binding component; attachToRoot decides whether the inflated view is
     * added to root.
     */
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed to dialog_confirm, so the cast to this type matches what
        // inflateInternal builds.
        return (DialogConfirmBinding)ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so layout parameters that depend on a
        // parent are not applied.
        return (DialogConfirmBinding)ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm,
            null, false, bindingComponent);
    }
    /**
     * Binds an existing view, which is expected to be the root of an inflated dialog_confirm
     * layout, using the default component.
     */
    public static DialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogConfirmBinding)bind(bindingComponent, view, R.layout.dialog_confirm);
    }
}
