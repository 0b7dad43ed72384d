/*
 * Puts three nullable strings into the confirm dialog's title, message and cancel button,
 * collapsing the title, and the container tied to the cancel text, when the matching string is
 * empty. Setters record which value changed as a bit in mDirtyFlags (0x1 title, 0x2 cancel, 0x4
 * message), guarded by the instance lock, then notify listeners and ask for a rebind.
 * executeBindings consumes the bits and touches only the views whose mask they hit, with 0x8 from
 * invalidateAll hitting all of them. Slots, bits and rules are the same as in
 * LayoutConfirmBindingLandImpl.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;

public class LayoutConfirmBindingPortImpl extends LayoutConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the two id-only views, content_layout and line, go into slots 5 and
        // 6 because the tagged views already occupy slots 0 to 4.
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
     * Every bit is set at construction, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public LayoutConfirmBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots map to: 0 the root LinearLayout, 1 tvTitle, 2 dialogTxt, 3 the
        // RelativeLayout shown or hidden with the cancel text, 4 dialogBtnCancel, 5 contentLayout,
        // 6 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.dialogBtnCancel.setTag(null);
        this.dialogTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll then schedules the first
        // pass that writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in each of the masks 0x9, 0xa and 0xc, so this value alone
                // makes the next pass rewrite every view.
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
     * Unknown BR ids leave every field unchanged and return false; passing a non-String object
     * throws ClassCastException.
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
    /**
     * Bit 0x2 drives both the button text and mboundView3's visibility, so changing the cancel
     * text can show or hide that container.
     */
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
        // The bits are taken and reset under the same lock the setters use, so a change made
        // during the pass still schedules a later one.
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

        // For the title, both null and "" give GONE through TextUtils.isEmpty, so the title's
        // space is removed; any other string, including whitespace, makes it VISIBLE.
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
        // Example: setBtnCancel("Cancel") alone leaves 0x2; 0x2 & 0xa is nonzero, the text is not
        // empty, so mboundView3 becomes VISIBLE and the button shows "Cancel", while the title and
        // message masks give 0 and those views keep their state.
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
        // Mask 0xc is the message bit or the full refresh; the message is never hidden, even when
        // it is null or empty.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, Text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, Title);
            this.tvTitle.setVisibility(tvTitleVISIBLEGONEVISIBLE);
        }
    }
}
