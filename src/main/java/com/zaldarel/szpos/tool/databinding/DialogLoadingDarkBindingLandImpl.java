/*
 * Binds a loading dialog layout to a LoadingDialog variable. The dialog's observable txt fills the
 * text view, and its observable bgAlpha is forwarded to an included background binding. Setters
 * and observable callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the instance lock, re-registers listeners on the two
 * observables and writes the results to the views. The included binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogLoadingDarkBindingLandImpl extends DialogLoadingDarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, text view 1, included content_dialog_bg binding 2 and progress bar
        // 3. Slot 0 declares the include that fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {2},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar has an id and no expression, so it is stored in slot 3 by id lookup.
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding contentDialogBg;

    // 0x1 dialog.bgAlpha, 0x2 dialog.txt, 0x4 dialog, 0x8 invalidate all
    private long mDirtyFlags = -1;

    public DialogLoadingDarkBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view once and returns the four-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLoadingDarkBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields can be tracked, local id 0 for bgAlpha and local id 1 for txt,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[3]
            );
        // Clears the lookup tag once the text view is resolved.
        this.dialogTxt.setTag(null);
        this.contentDialogBg = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[2];
        // Makes the included binding a child of this one.
        setContainedBinding(this.contentDialogBg);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with the invalidate bit and schedules the first
        // pass, which runs every branch because 0x8 is in every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier field bits are discarded. 0x8 alone still covers
                // every branch.
                mDirtyFlags = 0x8L;
        }
        // The included binding tracks its own dirty bits and must be invalidated on its own.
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
        // Pending bindings in the included layout count as pending here.
        if (contentDialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is accepted. Other ids return false and a value of the wrong
        // type fails the cast.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.LoadingDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.widget.LoadingDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x4 forces both the alpha and text branches to re-read from the new dialog,
            // including null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentDialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. Unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // Only BR._all, a change of the whole value, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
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
            // Reading and clearing under the lock means changes made while the views update set
            // new bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dialogTxtGet = null;
        float dialogBgAlphaGet = 0.0f;
        com.zaldarel.szpos.widget.LoadingDialog dialog = mDialog;
        boolean dialogTxtNull = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bgAlpha, dialog and invalidate. A new dialog (0x4) re-reads bgAlpha and
            // re-registers on it.
            if ((dirtyFlags & 0xdL) != 0) {

                    androidx.databinding.ObservableFloat dialogBgAlpha = null;
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Moves the id 0 listener to the current observable. null removes it, and
                    // alpha then stays at 0.0.
                    updateRegistration(0, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // 0xe covers txt, dialog and invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    androidx.databinding.ObservableField<java.lang.CharSequence> dialogTxt = null;
                    if (dialog != null) {
                        // read dialog.txt
                        dialogTxt = dialog.txt;
                    }
                    updateRegistration(1, dialogTxt);


                    // A null dialog, txt field or value leaves dialogTxtGet null, and the
                    // tip_hold_on string is used instead.
                    if (dialogTxt != null) {
                        // read dialog.txt.get()
                        dialogTxtGet = dialogTxt.get();
                    }


                    // read dialog.txt.get() == null
                    dialogTxtNull = (dialogTxtGet) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(dialogTxtNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read dialog.txt.get() == null ? @string/tip_hold_on : dialog.txt.get()
                    dialogTxtGet = ((dialogTxtNull) ? (this.dialogTxt.getResources().getString(R.string.tip_hold_on)) : (dialogTxtGet));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Skipped when only alpha changed, so the text view is not rewritten needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gives the alpha to the included binding before its bindings are run below.
            this.contentDialogBg.setBgAlpha(dialogBgAlphaGet);
        }
        // Runs the included binding's pending bindings at once, so it shows the alpha just set.
        executeBindingsOn(contentDialogBg);
    }
    
}
