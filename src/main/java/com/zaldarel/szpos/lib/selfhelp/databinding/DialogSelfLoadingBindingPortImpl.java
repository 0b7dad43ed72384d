/*
 * Same shape as the other dialog_self_loading binding: mapBindings gathers the views into slots 0
 * to 2, the root RelativeLayout is kept privately, and the text view and progress bar go to the
 * base class. With no variables, setVariable ignores its arguments and returns true, and
 * onFieldChange returns false. executeBindings only resets mDirtyFlags to zero, and invalidateAll
 * sets 0x1 and asks the base class to schedule that pass.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public class DialogSelfLoadingBindingPortImpl extends DialogSelfLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_txt, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public DialogSelfLoadingBindingPortImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSelfLoadingBindingPortImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (MyLoadingProgressBar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag the root carried in the layout; setRootTag then attaches this binding to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind, so clearing the flags under the lock is the whole pass.
        mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
