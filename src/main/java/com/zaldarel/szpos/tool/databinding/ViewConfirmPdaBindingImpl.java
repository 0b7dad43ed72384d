/*
 * Implements the confirm dialog binding by tracking changed inputs in a dirty-bit mask and
 * recomputing only the affected view properties. Each setter stores its value, ORs its own bit
 * (closeClick 0x2 through title 0x400) into mDirtyFlags under the object lock and requests a
 * rebind, while invalidateAll sets 0x800, which every top-level check treats as a full refresh.
 * executeBindings takes and clears the mask, derives visibilities, colours, the icon drawable and
 * the confirm button state, then writes them to the views. The dialog's countdown field is
 * registered as observable slot 0, so its changes set bit 0x1 and re-run the countdown steps.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ConfirmView;

public class ViewConfirmPdaBindingImpl extends ViewConfirmPdaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no bound expression; slots 8 and 9 of the mapped array feed lyStatus
   * and lyBtn.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ly_status, 8);
    sViewsWithIds.put(R.id.ly_btn, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView icoImage;
  @NonNull
  private final android.widget.TextView icoText;
  @NonNull
  private final android.view.View divider;

  /**
   * mapBindings walks the root hierarchy into a 10-entry array indexed by the slots fixed in the
   * layout and in sViewsWithIds; the private constructor then casts each slot to its view type.
   */
  public ViewConfirmPdaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ViewConfirmPdaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields, the single slot used for the dialog
    // countdown.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Views bound by expressions carry tags that mapBindings uses to find them; these are cleared
    // once the lookup is done.
    this.dialogBtnCancel.setTag(null);
    this.dialogBtnSure.setTag(null);
    this.dialogTxt.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.icoImage = (android.widget.ImageView) bindings[1];
    this.icoImage.setTag(null);
    this.icoText = (android.widget.TextView) bindings[3];
    this.icoText.setTag(null);
    this.divider = (android.view.View) bindings[7];
    this.divider.setTag(null);
    this.tvTitle.setTag(null);
    // setRootTag stores this binding on the root view, and invalidateAll forces a complete first
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning rather than ORing 0x800 drops any finer bits, which loses nothing because every
   * top-level check in executeBindings includes 0x800.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  /**
   * True while a setter, a countdown change or invalidateAll has left bits that executeBindings
   * has not yet consumed.
   */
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
   * Dispatches by BR id to the typed setter; an id this layout does not declare returns false, and
   * a value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.closeClick == variableId) {
      setCloseClick((BindingCommand) variable);
    }
    else if (BR.icoSuc == variableId) {
      setIcoSuc((Boolean) variable);
    }
    else if (BR.text == variableId) {
      setText((CharSequence) variable);
    }
    else if (BR.btnCancel == variableId) {
      setBtnCancel((String) variable);
    }
    else if (BR.sureClick == variableId) {
      setSureClick((BindingCommand) variable);
    }
    else if (BR.dialog == variableId) {
      setDialog((ConfirmView) variable);
    }
    else if (BR.icoStr == variableId) {
      setIcoStr((String) variable);
    }
    else if (BR.btnConfirm == variableId) {
      setBtnConfirm((String) variable);
    }
    else if (BR.redBtn == variableId) {
      setRedBtn((Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Pattern shared by all ten setters: ORing the bit under the lock keeps concurrent setters from
   * losing each other's flags, listeners are notified with the BR id, and the rebind request
   * schedules executeBindings.
   */
  @Override
  public void setCloseClick(@Nullable BindingCommand CloseClick) {
    this.mCloseClick = CloseClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.closeClick);
    super.requestRebind();
  }
  @Override
  public void setIcoSuc(@Nullable Boolean IcoSuc) {
    this.mIcoSuc = IcoSuc;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.icoSuc);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable CharSequence Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }
  @Override
  public void setBtnCancel(@Nullable String BtnCancel) {
    this.mBtnCancel = BtnCancel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.btnCancel);
    super.requestRebind();
  }
  @Override
  public void setSureClick(@Nullable BindingCommand SureClick) {
    this.mSureClick = SureClick;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.sureClick);
    super.requestRebind();
  }
  @Override
  public void setDialog(@Nullable ConfirmView Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.dialog);
    super.requestRebind();
  }
  @Override
  public void setIcoStr(@Nullable String IcoStr) {
    this.mIcoStr = IcoStr;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.icoStr);
    super.requestRebind();
  }
  @Override
  public void setBtnConfirm(@Nullable String BtnConfirm) {
    this.mBtnConfirm = BtnConfirm;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.btnConfirm);
    super.requestRebind();
  }
  @Override
  public void setRedBtn(@Nullable Boolean RedBtn) {
    this.mRedBtn = RedBtn;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.redBtn);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  /**
   * Only local field 0 exists, the countdown ObservableField registered during executeBindings.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeDialogCountdown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object notification (BR._all) sets bit 0x1 and returns true, which makes the base
   * class rebind; other field ids are ignored.
   */
  private boolean onChangeDialogCountdown(androidx.databinding.ObservableField<java.lang.String> DialogCountdown, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter called during this pass sets a
    // fresh bit for the next pass instead of being lost. Bits above 0x800 are ORed only into this
    // local copy to record which side of a condition was taken, for example 0x400000 for a
    // non-null icoSuc, 0x1000000 for a non-null dialog and 0x1000000000 for a non-empty countdown;
    // later steps test them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand closeClick = mCloseClick;
    Boolean icoSuc = mIcoSuc;
    CharSequence text = mText;
    String btnCancel = mBtnCancel;
    BindingCommand sureClick = mSureClick;
    ConfirmView dialog = mDialog;
    String icoStr = mIcoStr;
    String btnConfirm = mBtnConfirm;
    Boolean redBtn = mRedBtn;
    String title = mTitle;

    // theme colors of the message and the title
    int themeTextColor = 0;
    int themeTitleColor = 0;
    // Theme colours are read only on a full invalidation, so a theme change reaches these two
    // views only after invalidateAll.
    if ((dirtyFlags & 0x800L) != 0) {
      themeTextColor = ThemeMode.textColor();
      themeTitleColor = ThemeMode.getText();
    }

    boolean icoSucIsNull = false;
    int icoImageVisibility = 0;
    // A null icoSuc hides the image; a non-null one shows it and sets 0x400000 so the drawable
    // choice further down runs.
    if ((dirtyFlags & 0x804L) != 0) {
      boolean icoSucSet = icoSuc != null;
      icoSucIsNull = icoSuc == null;
      dirtyFlags |= icoSucSet ? 0x8000000L : 0x4000000L;
      dirtyFlags |= icoSucIsNull ? 0x800000L : 0x400000L;
      icoImageVisibility = icoSucSet ? View.VISIBLE : View.GONE;
    }

    int textVisibility = 0;
    if ((dirtyFlags & 0x808L) != 0) {
      boolean textIsEmpty = TextUtils.isEmpty(text);
      dirtyFlags |= textIsEmpty ? 0x80000000L : 0x40000000L;
      textVisibility = textIsEmpty ? View.GONE : View.VISIBLE;
    }

    boolean btnCancelIsEmpty = false;
    int btnCancelVisibility = 0;
    // The mask includes the confirm bit because the divider depends on both labels; an empty
    // cancel label hides the cancel button and sets 0x8000000000, otherwise 0x4000000000.
    if ((dirtyFlags & 0x910L) != 0) {
      btnCancelIsEmpty = TextUtils.isEmpty(btnCancel);
      dirtyFlags |= btnCancelIsEmpty ? 0x8000000000L : 0x4000000000L;
      if ((dirtyFlags & 0x810L) != 0) {
        dirtyFlags |= btnCancelIsEmpty ? 0x20000000000L : 0x10000000000L;
        btnCancelVisibility = btnCancelIsEmpty ? View.GONE : View.VISIBLE;
      }
    }

    boolean dialogIsNull = false;
    boolean btnConfirmIsNull = false;
    boolean btnConfirmIsEmpty = false;
    int btnSureVisibility = 0;
    // The confirm button depends on its label, the dialog and the countdown (mask 0x941); an empty
    // or null label hides the button.
    if ((dirtyFlags & 0x941L) != 0) {
      dialogIsNull = dialog == null;
      btnConfirmIsNull = btnConfirm == null;
      dirtyFlags |= dialogIsNull ? 0x2000000L : 0x1000000L;
      dirtyFlags |= btnConfirmIsNull ? 0x20000L : 0x10000L;
      if ((dirtyFlags & 0x900L) != 0) {
        btnConfirmIsEmpty = TextUtils.isEmpty(btnConfirm);
        dirtyFlags |= btnConfirmIsEmpty ? 0x20000000L : 0x10000000L;
        btnSureVisibility = btnConfirmIsEmpty ? View.GONE : View.VISIBLE;
      }
    }

    int icoTextVisibility = 0;
    if ((dirtyFlags & 0x880L) != 0) {
      boolean icoStrIsEmpty = TextUtils.isEmpty(icoStr);
      dirtyFlags |= icoStrIsEmpty ? 0x200000L : 0x100000L;
      icoTextVisibility = icoStrIsEmpty ? View.GONE : View.VISIBLE;
    }

    int btnSureTextColor = 0;
    if ((dirtyFlags & 0xa00L) != 0) {
      // safeUnbox turns a null redBtn into false, so the confirm text is green_2bb unless redBtn
      // is true, which gives red_ff4.
      boolean red = ViewDataBinding.safeUnbox(redBtn);
      dirtyFlags |= red ? 0x800000000L : 0x400000000L;
      btnSureTextColor = getColorFromResource(dialogBtnSure, red ? R.color.red_ff4 : R.color.green_2bb);
    }

    int titleVisibility = 0;
    if ((dirtyFlags & 0xc00L) != 0) {
      boolean titleIsEmpty = TextUtils.isEmpty(title);
      dirtyFlags |= titleIsEmpty ? 0x200000000L : 0x100000000L;
      titleVisibility = titleIsEmpty ? View.GONE : View.VISIBLE;
    }

    Drawable icoDrawable = null;
    // Reached only for a non-null icoSuc: true picks pay_suc_large, false picks pay_err_large.
    if ((dirtyFlags & 0x400000L) != 0) {
      boolean suc = ViewDataBinding.safeUnbox(icoSuc);
      dirtyFlags |= suc ? 0x8000L : 0x4000L;
      icoDrawable = AppCompatResources.getDrawable(icoImage.getContext(),
          suc ? R.drawable.pay_suc_large : R.drawable.pay_err_large);
    }

    ObservableField<String> countdown = null;
    String countdownValue = null;
    boolean countdownIsEmpty = false;
    if ((dirtyFlags & 0x1000000L) != 0) {
      countdown = dialog != null ? dialog.countdown : null;
      // Registering dialog.countdown in slot 0 makes later set calls on that field mark bit 0x1; a
      // null field unregisters whatever was in the slot.
      updateRegistration(0, countdown);
      countdownValue = countdown != null ? countdown.get() : null;
      countdownIsEmpty = TextUtils.isEmpty(countdownValue);
    }

    // With a non-empty cancel label, the emptiness of the confirm label is evaluated again for the
    // divider step below.
    if ((dirtyFlags & 0x4000010000L) != 0 && (dirtyFlags & 0x4000000000L) != 0) {
      btnConfirmIsEmpty = TextUtils.isEmpty(btnConfirm);
      if ((dirtyFlags & 0x900L) != 0) {
        dirtyFlags |= btnConfirmIsEmpty ? 0x20000000L : 0x10000000L;
      }
    }

    float btnSureAlpha = 0f;
    if ((dirtyFlags & 0x941L) != 0) {
      // A null label falls back to the confirm string resource for the button text.
      if (btnConfirmIsNull) {
        btnConfirm = dialogBtnSure.getResources().getString(R.string.confirm);
      }
      // without a dialog there is no countdown to wait for
      if (dialogIsNull) {
        countdownIsEmpty = true;
      }
      if ((dirtyFlags & 0x841L) != 0) {
        dirtyFlags |= countdownIsEmpty ? 0x80000L : 0x40000L;
      }
      dirtyFlags |= countdownIsEmpty ? 0x2000000000L : 0x1000000000L;
      if ((dirtyFlags & 0x841L) != 0) {
        // While the countdown holds text the button is dimmed: countdown "3" gives alpha 0.4,
        // while an empty countdown or no dialog gives 1.
        btnSureAlpha = countdownIsEmpty ? 1f : 0.4f;
      }
    } else {
      // Without any confirm-related bit these values go unused, since the button's text, alpha and
      // enabled state are not written below.
      btnConfirm = null;
      countdownIsEmpty = false;
    }

    if ((dirtyFlags & 0x804L) != 0) {
      // A null icoSuc gets the none drawable; the image is GONE in that case anyway.
      if (icoSucIsNull) {
        icoDrawable = AppCompatResources.getDrawable(icoImage.getContext(), R.drawable.none);
      }
    } else {
      icoDrawable = null;
    }

    int dividerVisibility = 0;
    if ((dirtyFlags & 0x910L) != 0) {
      if (btnCancelIsEmpty) {
        btnConfirmIsEmpty = true;
      }
      // Example: cancel "No" with confirm "Yes" gives VISIBLE; cancel "No" with a null or empty
      // confirm label gives GONE.
      dirtyFlags |= btnConfirmIsEmpty ? 0x2000L : 0x1000L;
      // the divider is shown only when both buttons have a label
      dividerVisibility = btnConfirmIsEmpty ? View.GONE : View.VISIBLE;
    }

    String countdownLabel = null;
    // Only for a non-empty countdown: re-reads the field's current value, falling back to the
    // value read earlier, and formats it with the brackets string.
    if ((dirtyFlags & 0x1000000000L) != 0) {
      if (dialog != null) {
        countdown = dialog.countdown;
      }
      updateRegistration(0, countdown);
      String value = countdown != null ? countdown.get() : countdownValue;
      countdownLabel = dialogBtnSure.getResources().getString(R.string.brackets, value);
    }

    // The button text is the label followed by either the none string or the bracketed countdown,
    // so label "OK" with countdown "5" yields "OK" plus the brackets string formatted with "5".
    boolean btnSureTextChanged = (dirtyFlags & 0x941L) != 0;
    String btnSureText = btnSureTextChanged
        ? btnConfirm + (countdownIsEmpty ? dialogBtnSure.getResources().getString(R.string.none) : countdownLabel)
        : null;

    if ((dirtyFlags & 0x810L) != 0) {
      TextViewBindingAdapter.setText(this.dialogBtnCancel, btnCancel);
      this.dialogBtnCancel.setVisibility(btnCancelVisibility);
    }
    if ((dirtyFlags & 0x802L) != 0) {
      ViewAdapter.onClickCommand(this.dialogBtnCancel, closeClick, false);
    }
    if ((dirtyFlags & 0x841L) != 0) {
      // View.setAlpha exists only from API 11, hence the guard.
      if (getBuildSdkInt() >= 11) {
        this.dialogBtnSure.setAlpha(btnSureAlpha);
      }
      // Keeps the confirm button unclickable until the countdown is empty or the dialog is null.
      this.dialogBtnSure.setEnabled(countdownIsEmpty);
    }
    if (btnSureTextChanged) {
      TextViewBindingAdapter.setText(this.dialogBtnSure, btnSureText);
    }
    if ((dirtyFlags & 0xa00L) != 0) {
      this.dialogBtnSure.setTextColor(btnSureTextColor);
    }
    if ((dirtyFlags & 0x900L) != 0) {
      this.dialogBtnSure.setVisibility(btnSureVisibility);
    }
    if ((dirtyFlags & 0x820L) != 0) {
      ViewAdapter.onClickCommand(this.dialogBtnSure, sureClick, false);
    }
    if ((dirtyFlags & 0x808L) != 0) {
      TextViewBindingAdapter.setText(this.dialogTxt, text);
      this.dialogTxt.setVisibility(textVisibility);
    }
    // Colours are written only in a full pass, matching when they were read above.
    if ((dirtyFlags & 0x800L) != 0) {
      this.dialogTxt.setTextColor(themeTextColor);
      this.tvTitle.setTextColor(themeTitleColor);
    }
    if ((dirtyFlags & 0x804L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icoImage, icoDrawable);
      this.icoImage.setVisibility(icoImageVisibility);
    }
    if ((dirtyFlags & 0x880L) != 0) {
      TextViewBindingAdapter.setText(this.icoText, icoStr);
      this.icoText.setVisibility(icoTextVisibility);
    }
    if ((dirtyFlags & 0x910L) != 0) {
      this.divider.setVisibility(dividerVisibility);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, title);
      this.tvTitle.setVisibility(titleVisibility);
    }
  }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
