/*
 * Turns one optional String into the state of the landscape loading layout. setText stores it,
 * sets bit 0x1 and requests a rebind. executeBindings then writes the label text and the
 * visibility of the root layout, which hides the whole view when the text is empty. The contained
 * content_dialog_bg binding is invalidated, given the lifecycle owner, checked for pending work
 * and executed with this one. No observable fields are involved.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public class DialogLoadingForViewBindingLandImpl extends DialogLoadingForViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include is nested under the root (slot 0) with the tag content_dialog_bg, and its
    // binding is stored in slot 2 of 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"content_dialog_bg"},
        new int[] {2},
        new int[] {R.layout.content_dialog_bg});
    sViewsWithIds = new SparseIntArray();
    // Slot 3 is reserved for the progress bar, located by id; it carries no bound value.
    sViewsWithIds.put(R.id.progressBar, 3);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final ContentDialogBgBinding contentDialogBg;

  // 0x1 text, 0x2 invalidate all
  private long mDirtyFlags = -1;

  public DialogLoadingForViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slots end up as 0 root layout, 1 label, 2 include, 3 progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogLoadingForViewBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable local fields, so onFieldChange below never has a registered source to react to.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (MyLoadingProgressBar) bindings[3]
        );
    this.dialogTxt.setTag(null);
    this.contentDialogBg = (ContentDialogBgBinding) bindings[2];
    setContainedBinding(this.contentDialogBg);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starting from the invalidate-all bit makes the first pass apply the null-text case before
    // any setText.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits outright, because 0x2 already passes every 0x3 check in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    contentDialogBg.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentDialogBg.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unrecognised variable ids fall through and return false.
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Raises a text property change on this binding, since setText backs the bindable mText.
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    contentDialogBg.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting under the lock lets a setText during binding keep its bit for a
      // later pass.
      mDirtyFlags = 0;
    }
    String text = mText;
    int textVisibility = 0;
    java.lang.String textOrTipHoldOn = null;
    boolean textEmpty = false;
    boolean textNull = false;

    // Recomputes only when the text bit or the invalidate-all bit is present.
    if ((dirtyFlags & 0x3L) != 0) {



      // read text == null
      textNull = (text) == (null);
      // read TextUtils.isEmpty(text)
      textEmpty = TextUtils.isEmpty(text);
      if((dirtyFlags & 0x3L) != 0) {
        if(textNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(textEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        textVisibility = ((textEmpty) ? (View.GONE) : (View.VISIBLE));
        // read text == null ? @string/tip_hold_on : text
        textOrTipHoldOn = ((textNull) ? (dialogTxt.getResources().getString(R.string.tip_hold_on)) : (text));
    }
    // For example, "Loading" gives that label and VISIBLE, and "" gives an empty label and GONE.
    // null gives the tip_hold_on string, yet TextUtils.isEmpty(null) is true, so the root is GONE
    // too.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.dialogTxt, textOrTipHoldOn);
      // Sets visibility on the root layout rather than the label, so the spinner is hidden along
      // with an empty text.
      this.rootLayout.setVisibility(textVisibility);
    }
    // Always lets the include run its pending bindings during this pass.
    executeBindingsOn(contentDialogBg);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered slots, no field change applies here, so it always returns false.
    return false;
  }
  
}
