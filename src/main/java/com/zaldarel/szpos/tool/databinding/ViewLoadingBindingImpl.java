/*
 * Drives a loading dialog's layout from a LoadingView held as the dialog variable: dialog.txt
 * becomes the text of dialogTxt, and dialog.bgAlpha is handed to the nested
 * ContentDialogBgBinding. Two observables are watched, txt as local field 0 (bit 0x1) and bgAlpha
 * as local field 1 (bit 0x2), with 0x4 for a new dialog and 0x8 for invalidateAll. executeBindings
 * reads only the groups whose bits are set, writes the text and the alpha, then flushes the nested
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the nested
 * binding so the two stay in step.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds a LoadingView to view_loading: dialog.txt drives dialogTxt, and dialog.bgAlpha is pushed into the
 * included content_dialog_bg binding.
 */
public class ViewLoadingBindingImpl extends ViewLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots for the root's included layouts. setIncludes places content_dialog_bg,
        // included under the root at index 0, into bindings index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {2},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // edit and progressBar have no expressions, so mapBindings finds them by id and stores
        // them at indices 3 and 4.
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.edit, 3);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.progressBar, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding contentDialogBg;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables registered: dialog.txt as 0 and dialog.bgAlpha as 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dialogTxt.setTag(null);
        // The include slot holds the nested binding object rather than a view; setContainedBinding
        // marks this binding as its container.
        this.contentDialogBg = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[2];
        setContainedBinding(this.contentDialogBg);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both group masks, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated separately, since its own views are not covered by
        // this binding's flags.
        contentDialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.LoadingView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.widget.LoadingView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 is in both masks, so a new dialog re-reads txt and bgAlpha and moves both
            // registrations onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding uses the same lifecycle owner.
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                // Local field 1 is bgAlpha, an ObservableFloat, so it has its own handler and its
                // own bit.
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dialogTxtGet = null;
        // With a null dialog or a null bgAlpha field, the alpha stays 0.0f and 0 is passed to the
        // background.
        float dialogBgAlphaGet = 0.0f;
        com.zaldarel.szpos.widget.LoadingView dialog = mDialog;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1, so only a txt change, a new dialog or invalidateAll reads the
            // text; an alpha-only change (0x2) skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.CharSequence> dialogTxt = null;
                    if (dialog != null) {
                        // read dialog.txt
                        dialogTxt = dialog.txt;
                    }
                    updateRegistration(0, dialogTxt);

                    if (dialogTxt != null) {
                        // read dialog.txt.get()
                        dialogTxtGet = dialogTxt.get();
                    }
            }

            // 0xe is 0x8|0x4|0x2, the alpha counterpart; a pass with only 0x1 set leaves the alpha
            // alone.
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableFloat dialogBgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(1, dialogBgAlpha);

                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.contentDialogBg.setBgAlpha(dialogBgAlphaGet);
        }
        // Runs after setBgAlpha so that the nested binding applies the new alpha in this same
        // pass.
        executeBindingsOn(contentDialogBg);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogTxt
        flag 1 (0x2L): dialogBgAlpha
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
