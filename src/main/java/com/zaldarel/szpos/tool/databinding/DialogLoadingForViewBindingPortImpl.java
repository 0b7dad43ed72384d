/*
 * Binds a loading dialog layout to one String variable, text. It shows that text in dialogTxt,
 * falls back to the tip_hold_on string when text is null, and hides the root RelativeLayout when
 * text is null or empty. Setters and invalidateAll record changes as bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, applies the view
 * updates, then runs the included content_dialog_bg binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogLoadingForViewBindingPortImpl extends DialogLoadingForViewBinding {

    /**
     * Layout index 0 includes content_dialog_bg, and its binding lands in slot 2 of the four-slot
     * array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_dialog_bg"}, new int[]{2}, new int[]{R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // progressBar has an id but no expression, so it only needs a slot (3) to be handed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    // views
    private final ContentDialogBgBinding mboundView0;
    private final RelativeLayout mboundView01;

    /**
     * Bit 0x1 marks text changed and 0x2 marks a full invalidate. The field starts with every bit
     * set, and the constructor's invalidateAll then sets it to 0x2 so the first pass applies
     * everything.
     */
    private long mDirtyFlags = -1L;

    public DialogLoadingForViewBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the four slots: 0 root RelativeLayout, 1 dialogTxt, 2
        // included binding, 3 progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogLoadingForViewBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[3]
        );
        // Clears the tag used to locate this view during mapping.
        this.dialogTxt.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[2];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Stores this binding on root so later lookups on that view return it.
        setRootTag(root);
        // Must come after every field is assigned, since invalidateAll dereferences mboundView0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: bit 0x2 alone makes executeBindings recompute
            // everything, so a pending 0x1 need not be kept.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.text belongs to this layout; any other id returns false and changes nothing.
        if (BR.text == variableId) {
            // A non-String value throws ClassCastException here.
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setText during the pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMText = null;
        boolean textIsNull13 = false;
        java.lang.String textGetResourcesGetStringId0xE0f0002eTipHoldOn11 = null;
        int textEmpty5VISIBLEVISIBLEGONE = 0;
        boolean textIsEmpty5 = false;

        androidxDatabindingViewDataBindingSafeUnboxMText = this.mText;
        // Either bit 0x1 (text) or 0x2 (invalidate all) triggers recomputing both derived values.
        if ((dirtyFlags & 0x3L) != 0) {


            // read text == null
            textIsNull13 = (androidxDatabindingViewDataBindingSafeUnboxMText) == (null);
            // read TextUtils.isEmpty(text)
            textIsEmpty5 = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxMText);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textIsNull13) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (textIsEmpty5) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read text == null ? @string/tip_hold_on : ""
            textGetResourcesGetStringId0xE0f0002eTipHoldOn11 = textIsNull13 ? dialogTxt.getResources().getString(R.string.tip_hold_on) : "";
            // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
            textEmpty5VISIBLEVISIBLEGONE = textIsEmpty5 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked cases: null shows tip_hold_on, but isEmpty(null) is true, so the container is
            // GONE. An empty string shows an empty string and is also GONE. "Saving" is shown and
            // the container is VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxMText = textIsNull13 ? textGetResourcesGetStringId0xE0f0002eTipHoldOn11 : androidxDatabindingViewDataBindingSafeUnboxMText;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTxt, androidxDatabindingViewDataBindingSafeUnboxMText);
            this.mboundView01.setVisibility(textEmpty5VISIBLEVISIBLEGONE);
        }
        // Runs the included binding's pending work whether or not text changed.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
/* flag mapping
    flag 0 (0x1L): text
    flag 1 (0x2L): null (invalidate all)
    flag 2 (0x4L): text == null ? ... : text
    flag 3 (0x8L): text == null ? @string/tip_hold_on : ...
    flag 4 (0x10L): TextUtils.isEmpty(text) ? ... : View.VISIBLE
    flag 5 (0x20L): TextUtils.isEmpty(text) ? View.GONE : ...
flag mapping end*/
}
