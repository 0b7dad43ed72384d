/*
 * Binds a ProcessView to the landscape process dialog: its title, txt and btnCancel
 * ObservableFields fill the title, message and cancel button, its closeOnClickCommand handles
 * cancel clicks, and ThemeMode supplies colors and backgrounds. Dirty bits 0x1, 0x2 and 0x4 mark a
 * change in btnCancel, txt and title, 0x8 a new dialog from setDialog, and 0x10 a full
 * invalidation. executeBindings tests combined masks so only views depending on a changed input
 * are touched, and it re-registers each observed field whenever its group is dirty, so listeners
 * follow the current dialog. Empty title or button text hides that view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ProcessView;

public class ViewProcessBindingLandImpl extends ViewProcessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // progressBar has no expressions of its own, so it is found by its id and stored in slot 5.
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewProcessBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewProcessBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are reserved: slots 0, 1 and 2 hold the btnCancel, txt and title
    // ObservableFields registered in executeBindings.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.contentLayout.setTag(null);
    this.dialogBtnCancel.setTag(null);
    this.dialogTxt.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask tested in executeBindings, so a full invalidation recomputes
      // theme values and every dialog-driven view.
      mDirtyFlags = 0x10L;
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
    // Only BR.dialog is accepted; any other id returns false so the caller knows the variable does
    // not exist in this layout.
    if (BR.dialog == variableId) {
      setDialog((ProcessView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable ProcessView Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-read every field of the new dialog and re-register
      // listeners, dropping those on the old dialog's fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases match the ids given to updateRegistration: 0 is btnCancel, 1 is txt, 2 is title.
    switch (localFieldId) {
      case 0 :
        return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 1 :
        return onChangeDialogTxt((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
      case 2 :
        return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.CharSequence> DialogBtnCancel, int fieldId) {
    // ObservableField reports value changes with BR._all, so any set on the field marks the cancel
    // button text dirty; other ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogTxt(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTxt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mDialog is read once so a setDialog running during this pass cannot mix fields from two
    // dialogs.
    com.zaldarel.szpos.widget.ProcessView Dialog = mDialog;
    Drawable tvTitleBgDialogTitle = null;
    int dialogBtnCancelColor = 0;
    int tvTitleTextColor = 0;
    ObservableField<CharSequence> btnCancelField = null;
    CharSequence dialogBtnCancelText = null;
    int dialogBtnCancelVisibility = 0;
    ObservableField<CharSequence> txtField = null;
    CharSequence dialogTxtText = null;
    BindingCommand dialogCloseOnClickCommand = null;
    ObservableField<CharSequence> title = null;
    CharSequence dialogTitleText = null;
    boolean titleEmpty = false;
    int tvTitleVisibility = 0;
    GradientDrawable contentLayoutBg = null;
    Drawable contentLayoutBgDialogRoundContent = null;
    Drawable contentLayoutBackground = null;

    // Theme colors and the title background are fetched only on a full invalidation, not when
    // dialog text changes.
    if ((dirtyFlags & 0x10L) != 0) {
      tvTitleBgDialogTitle = ThemeMode.getDialogTitleBG();
      dialogBtnCancelColor = ThemeMode.textColor();
      tvTitleTextColor = ThemeMode.getText();
    }

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 is 0x10, 0x8 and 0x1 together: the button text is recomputed on full invalidation, a
      // new dialog, or a change to btnCancel.
      if ((dirtyFlags & 0x19L) != 0) {
        if (Dialog != null) {
          // read dialog.btnCancel
          btnCancelField = Dialog.btnCancel;
        }
        // With no dialog this registers null, which removes any listener left on a previous
        // dialog's field, and the text stays null.
        updateRegistration(0, btnCancelField);
        if (btnCancelField != null) {
          dialogBtnCancelText = btnCancelField.get();
        }
        boolean btnCancelEmpty = TextUtils.isEmpty(dialogBtnCancelText);
        if ((dirtyFlags & 0x19L) != 0) {
          if (btnCancelEmpty) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }
        // hide the cancel button when it has no text
        dialogBtnCancelVisibility = btnCancelEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      }
      // 0x1a combines 0x10, 0x8 and 0x2, so the message is re-read on invalidation, a new dialog,
      // or a txt change.
      if ((dirtyFlags & 0x1aL) != 0) {
        if (Dialog != null) {
          // read dialog.txt
          txtField = Dialog.txt;
        }
        updateRegistration(1, txtField);
        if (txtField != null) {
          dialogTxtText = txtField.get();
        }
      }
      // The click command is a plain field, not observed, so only invalidation or a new dialog
      // (0x18) re-reads it.
      if ((dirtyFlags & 0x18L) != 0) {
        if (Dialog != null) {
          // read dialog.closeOnClickCommand
          dialogCloseOnClickCommand = Dialog.closeOnClickCommand;
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (Dialog != null) {
          // read dialog.title
          title = Dialog.title;
        }
        updateRegistration(2, title);
        if (title != null) {
          dialogTitleText = title.get();
        }
        titleEmpty = TextUtils.isEmpty(dialogTitleText);
        // The bits chosen here decide which content background is fetched below: an empty title
        // sets 0x400, so dialogRoundContentBG is loaded; a title such as "Saving" sets 0x200, so
        // getDialogContentBG is loaded. The background not chosen stays null and is never used.
        if ((dirtyFlags & 0x1cL) != 0) {
          if (titleEmpty) {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
          }
        }
        // hide the title when it has no text
        tvTitleVisibility = titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x200L) != 0) {
      contentLayoutBg = ThemeMode.getDialogContentBG();
    }
    if ((dirtyFlags & 0x400L) != 0) {
      contentLayoutBgDialogRoundContent = ThemeMode.dialogRoundContentBG();
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // without a title the content uses the fully rounded background
      contentLayoutBackground = titleEmpty ? contentLayoutBgDialogRoundContent : contentLayoutBg;
    }

    if ((dirtyFlags & 0x1cL) != 0) {
      // Background, title text and title visibility all depend on the title, so they are applied
      // together under the same 0x1c mask.
      ViewBindingAdapter.setBackground(this.contentLayout, contentLayoutBackground);
      TextViewBindingAdapter.setText(this.tvTitle, dialogTitleText);
      this.tvTitle.setVisibility(tvTitleVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelText);
      this.dialogBtnCancel.setVisibility(dialogBtnCancelVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.dialogBtnCancel.setTextColor(dialogBtnCancelColor);
      ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
      ViewBindingAdapter.setBackground(this.tvTitle, tvTitleBgDialogTitle);
      this.tvTitle.setTextColor(tvTitleTextColor);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // When there is no dialog the command is null, and that null is what is passed on for the
      // cancel button.
      com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // A null text here, from a missing dialog or field, is handed to the text adapter as is.
      TextViewBindingAdapter.setText(this.dialogTxt, dialogTxtText);
    }
  }
}
