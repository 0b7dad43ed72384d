/*
 * Concrete binding for dialog_self_loading that has no variables or expressions, so its only job
 * is to locate the views and keep the pending flag consistent. The constructor collects the views
 * into a three-slot array, passes the text view and progress bar to the base class, then calls
 * invalidateAll. invalidateAll sets bit 0x1 and requests a rebind. executeBindings simply clears
 * the flag, after which hasPendingBindings returns false.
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

public class DialogSelfLoadingBindingLandImpl extends DialogSelfLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is an index into the bindings array: slot 0 is the root, 1 the text view and 2
    // the progress bar, which is why mapBindings is sized 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_txt, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public DialogSelfLoadingBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSelfLoadingBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, since no observable is ever registered.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (MyLoadingProgressBar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
        mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding reports pending work until the first
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
