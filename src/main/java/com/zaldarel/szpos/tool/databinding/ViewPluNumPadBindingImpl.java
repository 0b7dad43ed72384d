/*
 * Applies the current ThemeMode colors to the number pad: the LinearLayout root, a
 * ConstraintLayout container, five plain Views given solid color backgrounds, and the twelve
 * buttons. There are no bindable variables or observed fields, so the dirty bit that decides the
 * work is 0x1, set by invalidateAll (which the constructor calls) and cleared by executeBindings.
 * Each rebind re-reads ThemeMode and reapplies every color and background, and nothing here
 * listens for a theme change, so a caller must call invalidateAll again for a switched theme to
 * show.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewPluNumPadBindingImpl extends ViewPluNumPadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  @NonNull
  private final android.view.View mboundView14;
  @NonNull
  private final android.view.View mboundView15;
  @NonNull
  private final android.view.View mboundView16;
  @NonNull
  private final android.view.View mboundView17;
  @NonNull
  private final android.view.View mboundView18;

  public ViewPluNumPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 19-slot array; with no included layouts and no
    // id-only views, every view is found through its layout tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast pairs one bindings slot with a named button, for example slot 12 becomes tv0 and
   * slot 8 becomes tv1; the slot numbers must match mapBindings' numbering for this layout or the
   * casts hand the wrong views to the fields.
   */
  private ViewPluNumPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[2]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
        , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each located view's tag is reset to null once its slot is stored, and setRootTag then tags
    // the root with this binding so it can be found again from the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView14 = (android.view.View) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.view.View) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView16 = (android.view.View) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (android.view.View) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView18 = (android.view.View) bindings[18];
    this.mboundView18.setTag(null);
    this.tv0.setTag(null);
    this.tv1.setTag(null);
    this.tv2.setTag(null);
    this.tv3.setTag(null);
    this.tv4.setTag(null);
    this.tv5.setTag(null);
    this.tv6.setTag(null);
    this.tv7.setTag(null);
    this.tv8.setTag(null);
    this.tv9.setTag(null);
    this.tvConfirm.setTag(null);
    this.tvDelete.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so colors are applied without any call from the user of the
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones starting value with the single bit that
      // executeBindings tests.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is set, including the all-ones value from field initialisation
      // before the constructor's invalidateAll.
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
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock, so an invalidateAll arriving during this
      // pass sets them again and triggers a further pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int textColor = 0;
    int positiveBtnTxtColor = 0;
    int mboundView14Color = 0;
    int mboundView15Color = 0;
    Drawable mboundView1Background = null;
    Drawable mboundView0Background = null;
    int mboundView18Color = 0;
    int mboundView16Color = 0;
    int mboundView17Color = 0;

    // All values are computed first and applied in the block below; on a pass with no dirty bit
    // they keep their zero and null defaults and are never applied.
    if ((dirtyFlags & 0x1L) != 0) {
      textColor = ThemeMode.textColor();
      positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
      boolean darkMode = ThemeMode.darkMode();
      if ((dirtyFlags & 0x1L) != 0) {
        if (darkMode) {
          dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
        }
        else {
          dirtyFlags |= 0x2L | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
        }
      }
      // darkMode picks the resource for all five plain views together: true gives
      // R.color.blue_1d2a3b to each, false gives R.color.gray_ee.
      mboundView14Color = getColorFromResource(mboundView14, darkMode ? R.color.blue_1d2a3b : R.color.gray_ee);
      mboundView15Color = getColorFromResource(mboundView15, darkMode ? R.color.blue_1d2a3b : R.color.gray_ee);
      // Drawables are loaded through AppCompatResources using each view's own context, choosing
      // the dark or light drawable by the same darkMode flag.
      mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(),
          darkMode ? R.drawable.bg_border_1d_4_5 : R.drawable.bg_border_ee_4_5);
      mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(),
          darkMode ? R.drawable.bg_blue_dark : R.drawable.bg_f6);
      mboundView18Color = getColorFromResource(mboundView18, darkMode ? R.color.blue_1d2a3b : R.color.gray_ee);
      mboundView16Color = getColorFromResource(mboundView16, darkMode ? R.color.blue_1d2a3b : R.color.gray_ee);
      mboundView17Color = getColorFromResource(mboundView17, darkMode ? R.color.blue_1d2a3b : R.color.gray_ee);
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
      ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
      // Converters.convertColorToDrawable wraps each resolved color int in a drawable, since
      // setBackground takes a Drawable.
      ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14Color));
      ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(mboundView15Color));
      ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16Color));
      ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(mboundView17Color));
      ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(mboundView18Color));
      this.tv0.setTextColor(textColor);
      this.tv1.setTextColor(textColor);
      this.tv2.setTextColor(textColor);
      this.tv3.setTextColor(textColor);
      this.tv4.setTextColor(textColor);
      this.tv5.setTextColor(textColor);
      this.tv6.setTextColor(textColor);
      this.tv7.setTextColor(textColor);
      this.tv8.setTextColor(textColor);
      this.tv9.setTextColor(textColor);
      // The confirm button alone uses positiveBtnTxtColor; the digits and delete share textColor.
      this.tvConfirm.setTextColor(positiveBtnTxtColor);
      this.tvDelete.setTextColor(textColor);
    }
  }
}
