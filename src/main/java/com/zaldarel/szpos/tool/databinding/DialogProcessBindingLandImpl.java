/*
 * Binds the dialog_process layout to a ProcessDialog, tracking in the mDirtyFlags bit set which
 * values need to be pushed to the views. setDialog and the four onChange handlers OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * those bits, re-reads only the observable fields whose bits are set, re-registers listeners on
 * them and updates the matching views. The included background layout is a nested binding whose
 * invalidation, lifecycle owner and pending state follow this one. Its bgAlpha is fed from the
 * dialog before it runs.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ProcessDialog;

public class DialogProcessBindingLandImpl extends DialogProcessBinding {
  /**
   * Describes one include: the root in slot 0 contains content_dialog_bg, and its binding goes
   * into slot 5 of the seven-slot bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists views found by id rather than by binding tag; the progress bar lands in slot 6.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"content_dialog_bg"},
        new int[] {5},
        new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.progressBar, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Binding of the included background layout. This binding forwards invalidation, the lifecycle
   * owner and the alpha value to it.
   */
  @NonNull
  private final ContentDialogBgBinding mboundView01;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks the view tree and fills a seven-element array using the tags, the include
   * table and the id table; the private constructor then unpacks that array.
   */
  public DialogProcessBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogProcessBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 as the local field count, one slot per observable registered in executeBindings
    // (ids 0 to 3). Array slots: 0 root, 1 title, 2 content layout, 3 text, 4 cancel button, 5
    // included binding, 6 progress bar.
    super(bindingComponent, root, 4
      , (android.widget.LinearLayout) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    // Clears the tags that mapBindings used to find these views. The progress bar has no such tag
    // because it was found by its id.
    this.contentLayout.setTag(null);
    this.dialogBtnCancel.setTag(null);
    this.dialogTxt.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[5];
    // Registers the included binding as a child, so its rebinding is tied to this binding.
    setContainedBinding(this.mboundView01);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first executeBindings applies the theme values and every
    // dialog field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
        // executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) contains it.
        mDirtyFlags = 0x20L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending work when only the included background binding is dirty.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the dialog variable is handled here. Any other id returns false so the caller knows it
    // was not applied, and a value for this id that is not a ProcessDialog fails the cast.
    if (BR.dialog == variableId) {
      setDialog((com.zaldarel.szpos.widget.ProcessDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable com.zaldarel.szpos.widget.ProcessDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // Bit 0x10 is in every field mask, so a new dialog makes executeBindings re-read and
      // re-register all of its fields, including the close command.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout observes with the same lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot given to updateRegistration: 0 is the cancel text, 1 the
    // background alpha, 2 the body text and 3 the title.
    switch (localFieldId) {
      case 0 :
        return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 1 :
        return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
      case 2 :
        return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 3 :
        return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.CharSequence> DialogBtnCancel, int fieldId) {
    // Only a whole-object change (BR._all), which ObservableField and ObservableFloat report when
    // set, marks the bit. Other field ids are ignored and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock. A change that arrives while the views are
    // being updated then sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProcessDialog dialog = mDialog;
    Drawable themeModeDialogTitleBG = null;
    int themeModeTextColor = 0;
    int themeModeText = 0;
    // Theme resources are read only on a full refresh (0x20), not when the dialog or its fields
    // change.
    if ((dirtyFlags & 0x20L) != 0) {
        themeModeDialogTitleBG = ThemeMode.getDialogTitleBG();
        themeModeTextColor = ThemeMode.textColor();
        themeModeText = ThemeMode.getText();
    }
    float dialogBgAlphaGet = 0.0f;
    CharSequence dialogBtnCancelGet = null;
    int dialogBtnCancelVisibility = 0;
    CharSequence dialogTxtGet = null;
    BindingCommand dialogCloseOnClickCommand = null;
    CharSequence dialogTitleGet = null;
    boolean dialogTitleEmpty = false;
    int tvTitleVisibility = 0;
    // 0x3f covers bits 0x1 through 0x20; if none of them is set, there is nothing to read from the
    // dialog.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {
            // updateRegistration moves the slot 0 listener to the current field, or drops it when
            // the dialog or the field is null; in that case the text stays null.
            ObservableField<CharSequence> dialogBtnCancelField = dialog != null ? dialog.btnCancel : null;
            updateRegistration(0, dialogBtnCancelField);
            if (dialogBtnCancelField != null) {
                dialogBtnCancelGet = dialogBtnCancelField.get();
            }
            boolean dialogBtnCancelEmpty = TextUtils.isEmpty(dialogBtnCancelGet);
            // Example: btnCancel holding "Cancel" gives VISIBLE, while an empty string, a null
            // field or a null dialog gives GONE.
            dirtyFlags |= dialogBtnCancelEmpty ? 0x80L : 0x40L;
            dialogBtnCancelVisibility = dialogBtnCancelEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableFloat dialogBgAlpha = dialog != null ? dialog.bgAlpha : null;
            updateRegistration(1, dialogBgAlpha);
            if (dialogBgAlpha != null) {
                // Without a dialog or a bgAlpha field, the alpha stays 0.0f, and that value is
                // still pushed to the included layout below.
                dialogBgAlphaGet = dialogBgAlpha.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<CharSequence> dialogTxtField = dialog != null ? dialog.txt : null;
            updateRegistration(2, dialogTxtField);
            if (dialogTxtField != null) {
                dialogTxtGet = dialogTxtField.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (dialog != null) {
                dialogCloseOnClickCommand = dialog.closeOnClickCommand;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<CharSequence> dialogTitle = dialog != null ? dialog.title : null;
            updateRegistration(3, dialogTitle);
            if (dialogTitle != null) {
                dialogTitleGet = dialogTitle.get();
            }
            dialogTitleEmpty = TextUtils.isEmpty(dialogTitleGet);
            if (dialogTitleEmpty) {
                // An empty or null title sets 0x800, which selects the rounded content background.
                // A non-empty title sets 0x400, which selects the plain one. Only the selected
                // drawable is fetched below.
                dirtyFlags |= 0x200L | 0x800L;
            } else {
                dirtyFlags |= 0x100L | 0x400L;
            }
            tvTitleVisibility = dialogTitleEmpty ? View.GONE : View.VISIBLE;
        }
    }
    Drawable themeModeDialogContentBG = (dirtyFlags & 0x400L) != 0 ? ThemeMode.getDialogContentBG() : null;
    Drawable themeModeDialogRoundContentBG = (dirtyFlags & 0x800L) != 0 ? ThemeMode.dialogRoundContentBG() : null;
    // rounded background when there is no title
    Drawable contentLayoutBackground = null;
    if ((dirtyFlags & 0x38L) != 0) {
        // Trace: a title of "Paying" sets 0x400, so contentLayout gets
        // ThemeMode.getDialogContentBG() and tvTitle is VISIBLE. A null title sets 0x800, giving
        // the rounded background and a GONE title.
        contentLayoutBackground = dialogTitleEmpty ? themeModeDialogRoundContentBG : themeModeDialogContentBG;
    }
    if ((dirtyFlags & 0x38L) != 0) {
        ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
        TextViewBindingAdapter.setText(this.tvTitle, dialogTitleGet);
        this.tvTitle.setVisibility(tvTitleVisibility);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelGet);
        this.dialogBtnCancel.setVisibility(dialogBtnCancelVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        this.dialogBtnCancel.setTextColor(themeModeTextColor);
        ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
        this.dialogTxt.setTextColor(themeModeTextColor);
        ViewBindingAdapter.setBackground(this.tvTitle, themeModeDialogTitleBG);
        this.tvTitle.setTextColor(themeModeText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Rebinds the cancel button's click to the dialog's close command on a full refresh or a
        // dialog change; with no dialog, the command passed is null.
        com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // Pushes the alpha before executeBindingsOn, so the included binding applies it in this
        // same pass.
        this.mboundView01.setBgAlpha(dialogBgAlphaGet);
    }
    // Runs the included binding's pending updates after this binding's own, since they depend on
    // the alpha set just above.
    executeBindingsOn(mboundView01);
  }
}
