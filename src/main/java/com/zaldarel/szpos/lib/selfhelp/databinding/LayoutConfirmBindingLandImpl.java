/*
 * Fills the confirm dialog's title, message and cancel button from three nullable strings, and
 * hides the title and the cancel button's container when their strings are empty. Each setter
 * stores its value in the base class field, ORs a bit into mDirtyFlags under the lock, notifies
 * listeners and requests a rebind. executeBindings then takes the bits and updates only the
 * affected views. The bits are 0x1 for the title, 0x2 for the cancel text, 0x4 for the message and
 * 0x8 for a full refresh, and every mask it tests includes 0x8.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;

public class LayoutConfirmBindingLandImpl extends LayoutConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // content_layout and line have ids but no bound expressions, so they are placed by id into
        // slots 5 and 6, after the five tagged views in slots 0 to 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    /**
     * Starts with all bits set, so a pending rebind is reported even before the constructor
     * narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;
    public LayoutConfirmBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root LinearLayout, 1 tvTitle, 2 dialogTxt, 3 the
        // RelativeLayout whose visibility follows the cancel text, 4 dialogBtnCancel, 5
        // contentLayout and 6 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on views that carry bindings; contentLayout and line were located
        // by id and are left alone.
        this.dialogBtnCancel.setTag(null);
        this.dialogTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x8, which matches the masks 0x9, 0xa and 0xc alike, so
                // the next pass rewrites every bound view.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any BR id other than the three strings; a non-String value fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.btnCancel == variableId) {
            setBtnCancel((String) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setBtnCancel(@Nullable String BtnCancel) {
        this.mBtnCancel = BtnCancel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.btnCancel);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass
        // instead of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String BtnCancel = mBtnCancel;
        java.lang.String Text = mText;
        int mboundView3VISIBLEGONEVISIBLE = 0;
        int tvTitleVISIBLEGONEVISIBLE = 0;
        boolean TitleTextUtilsEmptyTitle = false;
        boolean BtnCancelTextUtilsEmptyBtnCancel = false;

        // Mask 0x9 is the title bit or the full refresh. TextUtils.isEmpty treats null and ""
        // alike, so either makes the title GONE and removes it from layout, while a single space
        // counts as non-empty and stays VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                // read TextUtils.isEmpty(Title)
                TitleTextUtilsEmptyTitle = android.text.TextUtils.isEmpty(Title);
            if((dirtyFlags & 0x9L) != 0) {
                if(TitleTextUtilsEmptyTitle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                        // read TextUtils.isEmpty(Title) ? View.GONE : View.VISIBLE
                        tvTitleVISIBLEGONEVISIBLE = ((TitleTextUtilsEmptyTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa is the cancel bit or the full refresh. Example: setBtnCancel("") leaves 0x2;
        // 0x2 & 0xa = 0x2, so mboundView3 becomes GONE and the button text is set to "", while 0x2
        // & 0x9 and 0x2 & 0xc are 0, so the title and message are not touched.
        if ((dirtyFlags & 0xaL) != 0) {



                // read TextUtils.isEmpty(BtnCancel)
                BtnCancelTextUtilsEmptyBtnCancel = android.text.TextUtils.isEmpty(BtnCancel);
            if((dirtyFlags & 0xaL) != 0) {
                if(BtnCancelTextUtilsEmptyBtnCancel) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                        // read TextUtils.isEmpty(BtnCancel) ? View.GONE : View.VISIBLE
                        mboundView3VISIBLEGONEVISIBLE = ((BtnCancelTextUtilsEmptyBtnCancel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBtnCancel, BtnCancel);
            this.mboundView3.setVisibility(mboundView3VISIBLEGONEVISIBLE);
        }
        // The message has no visibility rule: null or empty text is passed straight to the adapter
        // and the view stays shown.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, Text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Title);
            this.tvTitle.setVisibility(tvTitleVISIBLEGONEVISIBLE);
        }
    }
}
