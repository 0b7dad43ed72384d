/*
 * Binds a SelfFaceSignOptView model to four click targets: the face-sign button, the root layout,
 * a close image and a text view, each receiving one of the model's commands. An included
 * content_dialog_bg binding is invalidated, given the lifecycle owner and executed along with this
 * one. No observables are watched, so views change only when setInputView is called or everything
 * is invalidated. Each of those two paths sets a dirty bit that the next executeBindings consumes.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.SelfFaceSignOptView;

public class ViewSelfFaceSignOptDialogBindingLandImpl extends ViewSelfFaceSignOptDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the included content_dialog_bg at slot 4 and the guideline at
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"content_dialog_bg"},
                new int[]{4},
                new int[]{R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }

    // views
    private final RelativeLayout mboundView01;
    private final ContentDialogBgBinding mboundView0;
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewSelfFaceSignOptDialogBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewSelfFaceSignOptDialogBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means onFieldChange is never reached with a registered
        // observable; slot 2 becomes btnFaceSign and slot 5 the guideline.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[5]
        );
        this.btnFaceSign.setTag(null);
        this.mboundView0 = (ContentDialogBgBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit. The 0x3 mask in executeBindings matches either it or the
            // model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's bits are set or the included background still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.inputView is accepted; any other id returns false.
        if (BR.inputView == variableId) {
            setInputView((SelfFaceSignOptView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputView(@Nullable SelfFaceSignOptView InputView) {
        this.mInputView = InputView;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read all four commands from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputView);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included background binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a model set during binding causes another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand inputViewCloseOnClickCommand = null;
        SelfFaceSignOptView inputView = mInputView;
        BindingCommand inputViewFaceSignOnClickCommand = null;
        BindingCommand inputViewNoneClickCommand = null;
        BindingCommand inputViewTraditionalSignOnClickCommand = null;

        // A null model leaves all four commands null, so every click binding is reset with a null
        // command.
        if ((dirtyFlags & 0x3L) != 0 && inputView != null) {
            // read inputView.closeOnClickCommand
            inputViewCloseOnClickCommand = inputView.closeOnClickCommand;
            // read inputView.faceSignOnClickCommand
            inputViewFaceSignOnClickCommand = inputView.faceSignOnClickCommand;
            // read inputView.noneClickCommand
            inputViewNoneClickCommand = inputView.noneClickCommand;
            // read inputView.traditionalSignOnClickCommand
            inputViewTraditionalSignOnClickCommand = inputView.traditionalSignOnClickCommand;
        }
        // All four click targets are rebound together, whether the model changed or a full pass
        // was requested.
        if ((0x3L & dirtyFlags) != 0) {
            ViewAdapter.onClickCommand(this.btnFaceSign, inputViewFaceSignOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView01, inputViewNoneClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, inputViewCloseOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, inputViewTraditionalSignOnClickCommand, false);
        }
        // The included background runs its own pending work after the click bindings.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): inputView
        flag 1 (0x2L): null
    flag mapping end*/
}
