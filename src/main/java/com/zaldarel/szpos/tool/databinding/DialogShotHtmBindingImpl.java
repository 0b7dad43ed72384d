/*
 * Binds a dialog layout to a ShotHtmDialog by mirroring three of its observables onto views:
 * visible drives the root's alpha, showTipTxt switches between a tip container and a ProcessView,
 * and txt feeds the text view. setDialog, invalidateAll and observable callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, rereads only the groups whose bits are set, re-registers listeners and writes
 * the results to the views. Every flag update holds the object's monitor, so callers on other
 * threads only ever add bits for a later pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Keeps the root RelativeLayout and the LinearLayout in slot 2 in its own fields, because the
 * superclass exposes only the text view, the ProcessView, the progress bar and the WebView.
 */
public class DialogShotHtmBindingImpl extends DialogShotHtmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each number is the slot
        // mapBindings fills for that view, which is why slot 4 is cast to WebView and slot 5 to
        // the progress bar below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewForPrint, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public DialogShotHtmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array; slots 0 to 3 come from tagged
        // views and slots 4 and 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogShotHtmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved, matching ids 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.ProcessView) bindings[1]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        // Tags that served only to locate views during mapping are cleared now that each view is
        // held in a field.
        this.dialogTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.processView.setTag(null);
        // Associates this binding with the root so it can be looked up from that view later.
        setRootTag(root);
        // This first call replaces the all-ones initial value of mDirtyFlags with just bit 0x10
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of each of the masks 0x19, 0x1a and 0x1c tested in
                // executeBindings, so this single bit forces every view to be rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the forced 0x10, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is recognised; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.ShotHtmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.ShotHtmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 marks the dialog itself as replaced; each group mask includes it, so all
            // three observables are read again from the new dialog.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is visible, 1 is showTipTxt
        // and 2 is txt.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogShowTipTxt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVisible(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTipTxt(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving while this pass runs
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dialogAlphaFloat0 = 0.0f;
        java.lang.String dialogTxtGet = null;
        com.zaldarel.szpos.dialog.ShotHtmDialog dialog = mDialog;
        int dialogShowTipTxtViewVISIBLEViewGONE = 0;
        int dialogShowTipTxtViewGONEViewVISIBLE = 0;
        boolean dialogVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTxt = null;
        boolean dialogShowTipTxtGet = false;
        androidx.databinding.ObservableBoolean dialogVisible = null;
        androidx.databinding.ObservableBoolean dialogShowTipTxt = null;

        // 0x1f covers bits 0 to 4: any of the three observables, the dialog, or a full
        // invalidation.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines visible (0x1), dialog (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (dialog != null) {
                        // read dialog.visible
                        dialogVisible = dialog.visible;
                    }
                    // Registering slot 0 even when dialogVisible is null replaces whichever
                    // observable was watched before, so a cleared or swapped dialog stops driving
                    // this binding.
                    updateRegistration(0, dialogVisible);


                    // With no dialog or no observable, dialogVisibleGet stays false and the root
                    // ends up fully transparent at alpha 0.0f.
                    if (dialogVisible != null) {
                        // read dialog.visible.get()
                        dialogVisibleGet = dialogVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read dialogVisible.get() ? 1.0f : 0.0f
                    dialogAlphaFloat0 = ((dialogVisibleGet) ? (1.0f) : (0.0f));
            }
            // 0x1a combines showTipTxt, dialog and full invalidation; the two visibilities worked
            // out below are always opposite, so true shows the tip layout and hides the
            // ProcessView, and false or a missing observable does the reverse.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (dialog != null) {
                        // read dialog.showTipTxt
                        dialogShowTipTxt = dialog.showTipTxt;
                    }
                    updateRegistration(1, dialogShowTipTxt);


                    if (dialogShowTipTxt != null) {
                        // read dialog.showTipTxt.get()
                        dialogShowTipTxtGet = dialogShowTipTxt.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dialogShowTipTxtGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read dialogShowTipTxt.get() ? View.VISIBLE : View.GONE
                    dialogShowTipTxtViewVISIBLEViewGONE = ((dialogShowTipTxtGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialogShowTipTxt.get() ? View.GONE : View.VISIBLE
                    dialogShowTipTxtViewGONEViewVISIBLE = ((dialogShowTipTxtGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c combines txt, dialog and full invalidation; a missing dialog or field leaves
            // dialogTxtGet null, and that null is still handed to the text view.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (dialog != null) {
                        // read dialog.txt
                        dialogTxt = dialog.txt;
                    }
                    updateRegistration(2, dialogTxt);


                    if (dialogTxt != null) {
                        // read dialog.txt.get()
                        dialogTxtGet = dialogTxt.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // View.setAlpha exists only from API level 11, hence the check on the build SDK level.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(dialogAlphaFloat0);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(dialogShowTipTxtViewVISIBLEViewGONE);
            this.processView.setVisibility(dialogShowTipTxtViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.visible
        flag 1 (0x2L): dialog.showTipTxt
        flag 2 (0x4L): dialog.txt
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
        flag 5 (0x20L): dialogShowTipTxt.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): dialogShowTipTxt.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): dialogVisible.get() ? 1.0f : 0.0f
        flag 8 (0x100L): dialogVisible.get() ? 1.0f : 0.0f
        flag 9 (0x200L): dialogShowTipTxt.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): dialogShowTipTxt.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
