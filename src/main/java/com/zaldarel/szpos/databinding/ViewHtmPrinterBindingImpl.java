/*
 * Drives the printer view from an HtmPrinterView. Its visible flag sets the root alpha to 1 or 0.
 * Its priceTag flag either shows processView and hides the inner LinearLayout, or does the
 * reverse. Its txt field fills dialogTxt. Each of the three observables is watched through a local
 * field slot, so a change reaches onFieldChange, marks a bit and requests a rebind. mDirtyFlags
 * uses 0x1 for visible, 0x2 for priceTag, 0x4 for txt, 0x8 for dialog and 0x10 for a full refresh.
 * executeBindings clears the bits and rereads only the observables whose mask is hit.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHtmPrinterBindingImpl extends ViewHtmPrinterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. webViewForPrint and progressBar are found by ID only and
        // receive no bound values.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.webViewForPrint, 4);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.progressBar, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ViewHtmPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHtmPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one watched slot each for dialog.visible (0),
        // dialog.priceTag (1) and dialog.txt (2).
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.zaldarel.szpos.widget.ProcessView) bindings[1]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        this.dialogTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.processView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three masks 0x19, 0x1a and 0x1c, so a full refresh rereads
                // all three observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the dialog variable; other ids return false.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.widget.HtmPrinterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.zaldarel.szpos.widget.HtmPrinterView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 is also in every mask, so a new dialog, or null, causes all three
            // observables to be reread and registered again from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slots 0 to 2
        // map to visible, priceTag and txt; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogPriceTag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVisible(androidx.databinding.ObservableBoolean DialogVisible, int fieldId) {
        // Only field id 0, which reports that the whole observable changed, marks bit 0x1; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPriceTag(androidx.databinding.ObservableBoolean DialogPriceTag, int fieldId) {
        // Same rule as for visible, marking bit 0x2 for priceTag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.String> DialogTxt, int fieldId) {
        // Same rule again, marking bit 0x4 for txt.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean dialogVisible = null;
        int mboundView2Visibility = 0;
        androidx.databinding.ObservableBoolean dialogPriceTag = null;
        java.lang.String dialogTxtGet = null;
        int processViewVisibility = 0;
        float mboundView0Alpha = 0.0f;
        com.zaldarel.szpos.widget.HtmPrinterView dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> dialogTxt = null;

        // 0x1f covers every input bit, so nothing is read when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10, so visible is reread when it changed, when the dialog
            // changed, or on a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read dialog.visible
                    dialogVisible = (dialog != null) ? dialog.visible : null;
                    // Registers a listener on the current observable under slot 0; with a null
                    // dialog the slot receives null.
                    updateRegistration(0, dialogVisible);


                    // read dialog.visible.get()
                    boolean dialogVisibleGet = false;
                    if (dialogVisible != null) {
                        // read dialog.visible.get()
                        dialogVisibleGet = dialogVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(dialogVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read dialog.visible.get() ? 1.0f : 0.0f
                    mboundView0Alpha = ((dialogVisibleGet) ? (1.0f) : (0.0f));
            }
            // 0x1a = 0x2 | 0x8 | 0x10, so the same rule applies to priceTag.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read dialog.priceTag
                    dialogPriceTag = (dialog != null) ? dialog.priceTag : null;
                    // Registers priceTag under slot 1, matching case 1 in onFieldChange.
                    updateRegistration(1, dialogPriceTag);


                    // read dialog.priceTag.get()
                    boolean dialogPriceTagGet = false;
                    if (dialogPriceTag != null) {
                        // read dialog.priceTag.get()
                        dialogPriceTagGet = dialogPriceTag.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dialogPriceTagGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read dialog.priceTag.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    processViewVisibility = ((dialogPriceTagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read dialog.priceTag.get() ? android.view.View.GONE : android.view.View.VISIBLE
                    mboundView2Visibility = ((dialogPriceTagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c = 0x4 | 0x8 | 0x10, so the same rule applies to txt.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read dialog.txt
                    dialogTxt = (dialog != null) ? dialog.txt : null;
                    updateRegistration(2, dialogTxt);

                // With no dialog or no txt, dialogTxtGet stays null and setText below receives
                // null.
                if (dialogTxt != null) {
                    // read dialog.txt.get()
                    dialogTxtGet = dialogTxt.get();
                }
            }
        }
        // The same masks gate the writes, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
        }
        // Alpha is applied only on API 11 and higher. For example, a null dialog gives
        // dialogVisibleGet false and alpha 0.0f, so the whole root becomes transparent.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(mboundView0Alpha);
        }
        // The two views always get opposite visibility. priceTag true gives processView VISIBLE
        // and mboundView2 GONE; false, or a null dialog, gives the reverse.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.processView.setVisibility(processViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.visible
        flag 1 (0x2L): dialog.priceTag
        flag 2 (0x4L): dialog.txt
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
    flag mapping end*/
}
