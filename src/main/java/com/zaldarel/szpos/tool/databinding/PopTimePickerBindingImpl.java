/*
 * Binds the time picker popup layout to a TimePickerPop. setPop sets bit 0x1 and invalidateAll
 * sets bit 0x2; executeBindings consumes both at once. On either bit it wires the pop's sure and
 * cancel commands to the confirm TextView and the cancel TextView through
 * ViewAdapter.onClickCommand. Only on 0x2 does it choose dark or light text color and background
 * from ThemeMode.darkMode(), so the theme is read once per full invalidation rather than on each
 * setPop.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.materialcomponents.TimePickerPop;

public class PopTimePickerBindingImpl extends PopTimePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The picker is located by id and lands in slot 4, after the views in slots 0 to 3.
    sViewsWithIds.put(R.id.timePicker, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.TextView mboundView3;

  private long mDirtyFlags = -1L;

  public PopTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root RelativeLayout, 1 LinearLayout, 2 confirm TextView, 3 cancel TextView, 4
    // picker.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PopTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local field slots: nothing observable is registered, so onFieldChange never has work to
    // do.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.zaldarel.szpos.widget.MyTimeSecPicker) bindings[4]
        );
    this.btnTimeSure.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces pending bits; 0x2 still satisfies the 0x3 mask, so a full pass
        // re-wires the commands as well as the theme.
        mDirtyFlags = 0x2L;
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
    if (BR.pop == variableId) {
      setPop((TimePickerPop) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPop(@Nullable TimePickerPop Pop) {
    this.mPop = Pop;
    synchronized(this) {
      // Bit 0x1 alone re-wires the click commands but leaves the theme color and background as
      // they are.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pop);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // With no registered observables every change callback is rejected.
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setPop during this pass schedule its own later pass.
      mDirtyFlags = 0;
    }
    com.zaldarel.szpos.widget.materialcomponents.TimePickerPop pop = mPop;
    com.zaldarel.szpos.tool.command.BindingCommand popTimeSureClickCommand = null;
    com.zaldarel.szpos.tool.command.BindingCommand popTimeCancelClickCommand = null;
    android.graphics.drawable.Drawable popBackground = null;
    int cancelTextColor = 0;

    // Example: flags 0x1 give 0x1 & 0x3 non-zero, so the commands are read, while 0x1 & 0x2 is
    // zero, so the theme block below is skipped.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null pop leaves both commands null, and those nulls are still passed to the click
        // adapter below.
        if (pop != null) {
          // read pop.timeSureClickCommand
          popTimeSureClickCommand = pop.timeSureClickCommand;
          // read pop.timeCancelClickCommand
          popTimeCancelClickCommand = pop.timeCancelClickCommand;
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Dark mode picks yellow_e8e2cc text and the blue-bordered background; otherwise black_11
        // text and the white-bordered background.
        if(com.zaldarel.szpos.tool.ThemeMode.darkMode()) {
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/black_11
            cancelTextColor = getColorFromResource(mboundView3, R.color.yellow_e8e2cc);
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_blue_border_gray : @drawable/bg_white_border_gray
            popBackground =  AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_blue_border_gray);
        } else {
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/black_11
            cancelTextColor = getColorFromResource(mboundView3, R.color.black_11);
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_blue_border_gray : @drawable/bg_white_border_gray
            popBackground = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_white_border_gray);
        }

    }
    // Same mask as the read above, so these calls always receive the commands just read, null or
    // not.
    if ((dirtyFlags & 0x3L) != 0) {

      com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnTimeSure, popTimeSureClickCommand, false);
      com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, popTimeCancelClickCommand, false);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, popBackground);
      // Guarded by the same 0x2 test that computed the color, so the default 0 is never applied
      // here.
      this.mboundView3.setTextColor(cancelTextColor);
    }
  }
}
