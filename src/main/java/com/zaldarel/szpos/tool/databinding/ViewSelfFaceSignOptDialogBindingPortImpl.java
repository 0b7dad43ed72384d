/*
 * Binds a dialog layout with an included background layout to a SelfFaceSignOptView. Whenever the
 * view object is set or everything is invalidated, four click commands are read from it and
 * attached to the root layout, the face-sign button, an image view and a text view. Setting the
 * view marks a dirty bit and requests a rebind; executeBindings later takes those bits under the
 * object's lock and applies the commands. The included background binding is invalidated, given
 * the lifecycle owner and executed together with this one, so any pending state it has counts as
 * pending here.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewSelfFaceSignOptDialogBindingPortImpl extends ViewSelfFaceSignOptDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 root, 1 image, 2 face-sign button, 3 text, 4 the included
        // background and 5 the guideline. The include sits at root index 0 and is stored in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {4},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // The guideline is located by its id rather than by a binding tag, and lands in slot 5.
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewSelfFaceSignOptDialogBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills the six-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSelfFaceSignOptDialogBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange never has anything to react to;
        // slots 2 and 5 become the public btnFaceSign and guideline fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Binding tags are cleared from the mapped views once they are in the array; only the root
        // is tagged again, by setRootTag.
        this.btnFaceSign.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[4];
        // Registering the include makes it part of this binding, so it is rebound along with the
        // parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The initial invalidate makes the first executeBindings attach all four commands, even if
        // setInputView is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any earlier bits, including the
                // all-ones initial value, and is covered by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included background has some.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the inputView variable is accepted. Any other id returns false so the caller knows
        // it was ignored, and a value of another type fails the cast.
        if (BR.inputView == variableId) {
            setInputView((com.zaldarel.szpos.widget.SelfFaceSignOptView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputView(@Nullable com.zaldarel.szpos.widget.SelfFaceSignOptView InputView) {
        this.mInputView = InputView;
        synchronized(this) {
            // Bit 0x1 marks the input view as changed; the lock keeps this from racing with
            // executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so changes made while the bindings
            // run are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.SelfFaceSignOptView inputView = mInputView;
        com.zaldarel.szpos.tool.command.BindingCommand noneClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand closeOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand traditionalSignOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand faceSignOnClickCommand = null;

        // Mask 0x3 covers both a new input view and a full invalidation. For example, after
        // invalidateAll the flags are 0x2; 0x2 & 0x3 is nonzero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no input view all four commands stay null and are still passed on below, so
                // each view receives a null command.
                if (inputView != null) {
                    // read inputView.noneClickCommand
                    noneClickCommand = inputView.noneClickCommand;
                    // read inputView.closeOnClickCommand
                    closeOnClickCommand = inputView.closeOnClickCommand;
                    // read inputView.traditionalSignOnClickCommand
                    traditionalSignOnClickCommand = inputView.traditionalSignOnClickCommand;
                    // read inputView.faceSignOnClickCommand
                    faceSignOnClickCommand = inputView.faceSignOnClickCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnFaceSign, faceSignOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView01, noneClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, closeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, traditionalSignOnClickCommand, false);
        }
        // The included background is executed on every pass, independent of this binding's own
        // flags.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputView
        flag 1 (0x2L): null
    flag mapping end*/
}
