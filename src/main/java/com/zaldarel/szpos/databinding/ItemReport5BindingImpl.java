/*
 * Keeps the five text columns and the theme colours of an item_report_5 row in step with a
 * ReportItemViewModel. setItem, invalidateAll and the listeners on each column's ObservableField
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and updates only the views they select. Bits 0x1 to 0x10 stand for columnValue3,
 * columnValue4, columnValue5, columnValue1 and columnValue2, 0x20 for a new item, and 0x40 for a
 * full refresh, which is the only case that reapplies colours. Each column field sits in one of
 * listener slots 0 to 4 and is registered again on every pass that reads it.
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

public class ItemReport5BindingImpl extends ItemReport5Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the one view found by id rather than by a binding tag: ly_list_title lands in slot 11
    // of the bindings array, after the eleven tagged views at 0 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_list_title, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.view.View mboundView10;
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
  @NonNull
  private final android.widget.TextView mboundView9;
  /**
   * All bits are set at first; invalidateAll in the constructor narrows this to 0x40 before any
   * pass runs.
   */
  private long mDirtyFlags = -1;

  public ItemReport5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the eleven tagged views plus ly_list_title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemReport5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five local field slots, one for each watched column field; bindings[11] is handed up as
    // lyListTitle, which gets no binding of its own here.
    super(bindingComponent, root, 5
        , (android.widget.LinearLayout) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // The tag only served to locate the view in the bindings array, so it is cleared once the view
    // is captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.view.View) bindings[10];
    this.mboundView10.setTag(null);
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
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Marks everything dirty so text and colours are set on the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x40 alone selects every block in executeBindings, so any
        // pending column bits are covered.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is still waiting for executeBindings.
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
      // Any other object type here throws a ClassCastException at the cast.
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
        // Sets only the item bit, so colours stay as they are, since their block checks 0x40
        // alone.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(26);
    // Schedules executeBindings instead of running it now, so several changes made before the next
    // pass merge into one update.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps a slot to its column (0 columnValue3, 1 columnValue4, 2 columnValue5, 3 columnValue1, 4
    // columnValue2), as registered in executeBindings; an unknown slot returns false, so no rebind
    // is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeItemColumnValue3((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemColumnValue4((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemColumnValue5((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeItemColumnValue1((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeItemColumnValue2((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemColumnValue3(ObservableField<String> ItemColumnValue3, int fieldId) {
    // An ObservableField reports field id 0 when its value is set; other ids return false and
    // leave the flags untouched.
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
  private boolean onChangeItemColumnValue5(ObservableField<String> ItemColumnValue5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemColumnValue1(ObservableField<String> ItemColumnValue1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemColumnValue2(ObservableField<String> ItemColumnValue2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the bits under the lock; bits set by a change during this pass stay
      // in mDirtyFlags and trigger another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemColumnValue3Get = null;
    java.lang.String itemColumnValue4Get = null;
    java.lang.String itemColumnValue5Get = null;
    int ThemeModeDarkModeMboundView2AndroidColorYellowMboundView2AndroidColorGray99 = 0;
    java.lang.String itemColumnValue1Get = null;
    int ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99 = 0;
    int ThemeModeDarkModeMboundView8AndroidColorYellowMboundView8AndroidColorGray99 = 0;
    java.lang.String itemColumnValue2Get = null;
    int ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99 = 0;
    int ThemeModeDarkModeMboundView10AndroidColorBlack11MboundView10AndroidColorGray99 = 0;
    boolean ThemeModeDarkMode = false;
    ObservableField<String> columnValue1 = null;
    ObservableField<String> columnValue2 = null;
    ObservableField<String> columnValue3 = null;
    ObservableField<String> columnValue4 = null;
    ObservableField<String> columnValue5 = null;
    com.zaldarel.szpos.activity.report.ReportItemViewModel item = mItem;

    // Colours are computed only on a full refresh, reading ThemeMode.darkMode() once for all five
    // coloured views.
    if ((dirtyFlags & 0x40L) != 0) {



            // read ThemeMode.darkMode()
            ThemeModeDarkMode = ThemeMode.darkMode();
        if((dirtyFlags & 0x40L) != 0) {
            // The branch bits go into the local copy only; the colour values below are chosen from
            // the same boolean.
            if(ThemeModeDarkMode) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
        }


            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView2AndroidColorYellowMboundView2AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView2, R.color.yellow_e8e2cc) : getColorFromResource(mboundView2, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView8AndroidColorYellowMboundView8AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(mboundView8, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(mboundView6, R.color.gray_99);
            // read ThemeMode.darkMode() ? @color/black_11 : @color/gray_99
            ThemeModeDarkModeMboundView10AndroidColorBlack11MboundView10AndroidColorGray99 = ThemeModeDarkMode ? getColorFromResource(mboundView10, R.color.black_11) : getColorFromResource(mboundView10, R.color.gray_99);
    }

    // Mask 0x61 means a full refresh, a new item or a change to columnValue3. Example: setItem
    // alone leaves 0x20, which matches all five column masks, so every text is reread while the
    // 0x40 colour block is skipped; a change to only columnValue5 leaves 0x4, and only the 0x64
    // blocks run.
    if ((dirtyFlags & 0x61L) != 0) {

            // read item.columnValue3.get()
            itemColumnValue3Get = null;
            // A null item leaves the field null, so the slot is unregistered and the text is set
            // to null.
            if (item != null) {
                // read item.columnValue3
                columnValue3 = item.columnValue3;
            }

        // Re-targets slot 0 at the current item's field, so replacing the item moves the listener
        // to the new field.
        updateRegistration(0, columnValue3);

        if (columnValue3 != null) {
            // read item.columnValue3.get()
            itemColumnValue3Get = columnValue3.get();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {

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
    if ((dirtyFlags & 0x64L) != 0) {

            // read item.columnValue5.get()
            itemColumnValue5Get = null;
            if (item != null) {
                // read item.columnValue5
                columnValue5 = item.columnValue5;
            }

        updateRegistration(2, columnValue5);

        if (columnValue5 != null) {
            // read item.columnValue5.get()
            itemColumnValue5Get = columnValue5.get();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {

            // read item.columnValue1.get()
            itemColumnValue1Get = null;
            if (item != null) {
                // read item.columnValue1
                columnValue1 = item.columnValue1;
            }

        updateRegistration(3, columnValue1);

        if (columnValue1 != null) {
            // read item.columnValue1.get()
            itemColumnValue1Get = columnValue1.get();
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {

            // read item.columnValue2.get()
            itemColumnValue2Get = null;
            if (item != null) {
                // read item.columnValue2
                columnValue2 = item.columnValue2;
            }

        updateRegistration(4, columnValue2);

        if (columnValue2 != null) {
            // read item.columnValue2.get()
            itemColumnValue2Get = columnValue2.get();
        }
    }
    // Columns land on the text views in order (column 1 on mboundView1, 2 on mboundView3, 3 on
    // mboundView5, 4 on mboundView7, 5 on mboundView9), each under the mask that read it.
    if ((dirtyFlags & 0x68L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemColumnValue1Get);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // All five text views take ThemeMode.getText() as their text colour. Views 2, 4, 6 and 8
        // get yellow_e8e2cc in dark mode and gray_99 otherwise, and view 10 gets black_11 or
        // gray_99.
        this.mboundView1.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView10AndroidColorBlack11MboundView10AndroidColorGray99));
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView2AndroidColorYellowMboundView2AndroidColorGray99));
        this.mboundView3.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView4AndroidColorYellowMboundView4AndroidColorGray99));
        this.mboundView5.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView6AndroidColorYellowMboundView6AndroidColorGray99));
        this.mboundView7.setTextColor(ThemeMode.getText());
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(ThemeModeDarkModeMboundView8AndroidColorYellowMboundView8AndroidColorGray99));
        this.mboundView9.setTextColor(ThemeMode.getText());
    }
    if ((dirtyFlags & 0x70L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemColumnValue2Get);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemColumnValue3Get);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemColumnValue4Get);
    }
    // A change to columnValue5 alone reaches only mboundView9 through this block.
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemColumnValue5Get);
    }
  }
}
