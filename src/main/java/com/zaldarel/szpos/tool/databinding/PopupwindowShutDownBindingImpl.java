/*
 * Concrete binding for the shut-down layout that only locates views: its id table maps each of the
 * five child ids to a slot, and the root LinearLayout takes slot 0. It has no variables and no
 * observables. The dirty-flag cycle still runs, with the constructor invalidating and
 * executeBindings consuming the flags, but nothing is ever written to the views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public class PopupwindowShutDownBindingImpl extends PopupwindowShutDownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers match the constructor's casts: 1 exit, 2 divide1, 3 shut, 4 divide2, 5 reboot.
    sViewsWithIds.put(R.id.exit, 1);
    sViewsWithIds.put(R.id.divide1, 2);
    sViewsWithIds.put(R.id.shut, 3);
    sViewsWithIds.put(R.id.divide2, 4);
    sViewsWithIds.put(R.id.reboot, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PopupwindowShutDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopupwindowShutDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
        , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
        , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared; the children are found through the id table.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only marks a pending pass, so hasPendingBindings stays true until
        // executeBindings runs.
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole effect; afterwards hasPendingBindings returns false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
