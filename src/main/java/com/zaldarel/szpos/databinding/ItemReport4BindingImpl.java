/*
 * Keeps the four text columns and the theme colours of an item_report_4 row in step with a
 * ReportItemViewModel. setItem, invalidateAll and the listeners on each column's ObservableField
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits and touches just the views whose bits are set. Bits 0x1 to 0x8 stand for columnValue3,
 * columnValue4, columnValue1 and columnValue2, 0x10 for a new item, and 0x20 for a full refresh,
 * which is the only case that also reapplies theme colours. The four column fields are watched
 * through local listener slots 0 to 3, registered again on each pass that reads them.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemReport4BindingImpl extends ItemReport4Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.view.View mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.view.View mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.view.View mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.view.View mboundView8;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20, so the
   * first pass refreshes everything.
   */
  private long mDirtyFlags = -1;

  public ItemReport4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the nine tagged views of the layout into an array indexed by their binding
    // position; this layout has no includes and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemReport4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, one for each column ObservableField watched in executeBindings.
    super(bindingComponent, root, 4
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each view's tag served only to locate it in the bindings array, so it is cleared once the
    // view is captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.view.View) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.view.View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty so the views get their first text and colours on the next rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending column bits; 0x20 alone is enough because
        // every block in executeBindings tests a mask that includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change bit is still waiting for executeBindings to consume it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 26 is the id of the "item" variable
    if (26 == variableId) {
      // A value of another type here fails the cast with a ClassCastException.
      setItem((ReportItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable ReportItemViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        // Sets only the item bit, so theme colours are not recomputed, because their block tests
        // 0x20 alone.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps a listener slot to its column (slot 0 columnValue3, 1 columnValue4, 2 columnValue1, 3
    // columnValue2), matching the updateRegistration calls in executeBindings; an unknown slot
    // returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeItemColumnValue3((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemColumnValue4((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemColumnValue1((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeItemColumnValue2((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemColumnValue3(ObservableField<String> ItemColumnValue3, int fieldId) {
    // Field id 0 is what an ObservableField reports when its value is set; any other id is ignored
    // and returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemColumnValue4(ObservableField<String> ItemColumnValue4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemColumnValue1(ObservableField<String> ItemColumnValue1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemColumnValue2(ObservableField<String> ItemColumnValue2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits under the lock, so a change arriving while this pass runs sets
      // fresh bits and is handled by the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemColumnValue3Get = null;
    java.lang.String itemColumnValue4Get = null;
    int mboundView2AndroidColorYellowMboundView2AndroidColorGray99 = 0;
    int ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99 = 0;
    int ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99 = 0;
    java.lang.String itemColumnValue1Get = null;
    int ThemeModeDarkModeMboundView8AndroidColorBlack11MboundView8AndroidColorGray99 = 0;
    java.lang.String itemColumnValue2Get = null;
    boolean ThemeModeDarkMode = false;
    ObservableField<String> columnValue1 = null;
    ObservableField<String> columnValue2 = null;
    ObservableField<String> columnValue3 = null;
    ObservableField<String> columnValue4 = null;
    com.zaldarel.szpos.activity.report.ReportItemViewModel item = mItem;

    // Runs only after invalidateAll; setItem or a column change leaves the colours as they were.
    if ((dirtyFlags & 0x20L) != 0) {



            // read ThemeMode.darkMode()
            ThemeModeDarkMode = ThemeMode.darkMode();
        if((dirtyFlags & 0x20L) != 0) {
            // Records which colour branch was taken in the local flags; the colours themselves are
            // picked below from the same boolean.
            if(ThemeModeDarkMode) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }


            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            mboundView2AndroidColorYellowMboundView2AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView2, R.color.yellow_e8e2cc) : getColorFromResource(mboundView2, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(mboundView6, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/black_11 : @color/gray_99
            ThemeModeDarkModeMboundView8AndroidColorBlack11MboundView8AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView8, R.color.black_11) : getColorFromResource(mboundView8, R.color.gray_99);
    }

    // Mask 0x31 covers the full refresh, new item and columnValue3 bits. Example: after setItem
    // only 0x10 is set, so all four column blocks run and the theme block is skipped; after only
    // columnValue2 changes, just 0x8 is set and only the 0x38 blocks run.
    if ((dirtyFlags & 0x31L) != 0) {

            // read item.columnValue3.get()
            itemColumnValue3Get = null;
            // With a null item the field stays null, so the registration below is dropped and the
            // text becomes null.
            if (item != null) {
                // read item.columnValue3
                columnValue3 = item.columnValue3;
            }

        // Points listener slot 0 at the current item's field, so a later set on it raises bit 0x1;
        // called with null, it leaves the slot watching nothing.
        updateRegistration(0, columnValue3);

        if (columnValue3 != null) {
            // read item.columnValue3.get()
            itemColumnValue3Get = columnValue3.get();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

            // read item.columnValue4.get()
            itemColumnValue4Get = null;
            if (item != null) {
                // read item.columnValue4
                columnValue4 = item.columnValue4;
            }

        updateRegistration(1, columnValue4);

        if (columnValue4 != null) {
            // read item.columnValue4.get()
            itemColumnValue4Get = columnValue4.get();
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {

            // read item.columnValue1.get()
            itemColumnValue1Get = null;
            if (item != null) {
                // read item.columnValue1
                columnValue1 = item.columnValue1;
            }

        updateRegistration(2, columnValue1);

        if (columnValue1 != null) {
            // read item.columnValue1.get()
            itemColumnValue1Get = columnValue1.get();
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {

            // read item.columnValue2.get()
            itemColumnValue2Get = null;
            if (item != null) {
                // read item.columnValue2
                columnValue2 = item.columnValue2;
            }

        updateRegistration(3, columnValue2);

        if (columnValue2 != null) {
            // read item.columnValue2.get()
            itemColumnValue2Get = columnValue2.get();
        }
    }
    // Column 1 text goes to mboundView1, column 2 to mboundView3, column 3 to mboundView5 and
    // column 4 to mboundView7, each under the same mask that read the value.
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemColumnValue1Get);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // All four text views take their colour from ThemeMode.getText(). Views 2, 4 and 6 get
        // yellow_e8e2cc in dark mode and gray_99 otherwise, and view 8 gets black_11 or gray_99.
        this.mboundView1.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2AndroidColorYellowMboundView2AndroidColorGray99));
        this.mboundView3.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99));
        this.mboundView5.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99));
        this.mboundView7.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView8AndroidColorBlack11MboundView8AndroidColorGray99));
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemColumnValue2Get);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemColumnValue3Get);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemColumnValue4Get);
    }
  }
}
