/*
 * Binds one row of a sync-task list to a SynDataItemViewModel. Four text views show the task name,
 * the last date, the next date and a success or failure status, two more views run the increment
 * and full sync commands, and a last view gets a background in the theme divider color. setItem
 * and changes to the observed item.entity field each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Theme colors and backgrounds are read from ThemeMode only on a full rebind, so
 * they stay as they are until invalidateAll runs again.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.SyncTaskVO;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.StrKit;

public class ItemSynDataBindingImpl extends ItemSynDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist here, so mapBindings finds all eight
        // views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Shown only for incremental tasks and set INVISIBLE otherwise, so the row keeps the same
     * layout in both cases; its click runs item.incrementSynDataClick.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Its click runs item.allSynDataClick, and on a full rebind it takes its background from
     * ThemeMode and a text color that depends on dark mode.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Its only binding is a background built from ThemeMode.getDividerColor(), applied on full
     * rebinds.
     */
    @NonNull
    private final View mboundView7;

    // 0x1: item.entity, 0x2: item, 0x4: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Used when the layout is inflated: mapBindings walks root and collects its 8 tagged views
     * into an array indexed as in the layout, and the private constructor casts them into the
     * fields.
     */
    public ItemSynDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSynDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds item.entity, which is registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit only and schedules the first
        // executeBindings, so every view is filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting the flags is enough because 0x4 falls inside every mask that executeBindings
        // tests, so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and change callbacks use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item, so the caller can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        // 26 is the binding variable id of item
        if (26 == variableId) {
            setItem((SynDataItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SynDataItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls inside the 0x6 and 0x7 masks, so the next pass refreshes the commands, the
            // visibility and all entity text, but not the theme colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((ObservableField<SyncTaskVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<SyncTaskVO> ItemEntity, int fieldId) {
        // Field id 0 means the whole ObservableField value was replaced, which is how set() is
        // reported; only that case marks the entity bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SynDataItemViewModel item = mItem;
        BindingCommand itemIncrementSynDataClick = null;
        BindingCommand itemAllSynDataClick = null;
        String itemEntityNextDate = null;
        String itemEntityTaskName = null;
        String itemEntityDate = null;
        boolean itemEntityNextDateEmpty = false;
        boolean itemEntityStatusSucceed = false;
        String itemEntityStatusText = null;
        int itemIncrementVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                boolean itemIsIncrement = false;
                // With a null item both commands stay null and itemIsIncrement stays false, so the
                // increment view becomes INVISIBLE and null commands go to
                // ViewAdapter.onClickCommand.
                if (item != null) {
                    itemIncrementSynDataClick = item.incrementSynDataClick;
                    itemAllSynDataClick = item.allSynDataClick;
                    itemIsIncrement = item.isIncrement();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemIsIncrement) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // the increment button is only shown for incremental sync tasks
                itemIncrementVisibility = itemIsIncrement ? View.VISIBLE : View.INVISIBLE;
            }

            ObservableField<SyncTaskVO> itemEntity = null;
            if (item != null) {
                itemEntity = item.entity;
            }
            // Moves the slot-0 listener onto the current entity field, or drops it when that field
            // is null, so later set() calls reach onChangeItemEntity only for the item now bound.
            updateRegistration(0, itemEntity);

            SyncTaskVO itemEntityGet = null;
            if (itemEntity != null) {
                itemEntityGet = itemEntity.get();
            }

            String itemEntityStatus = null;
            // A null item, entity or value leaves all four strings null.
            if (itemEntityGet != null) {
                itemEntityDate = itemEntityGet.getDate();
                itemEntityNextDate = itemEntityGet.getNextDate();
                itemEntityStatus = itemEntityGet.getStatus();
                itemEntityTaskName = itemEntityGet.getTaskName();
            }

            itemEntityNextDateEmpty = StrKit.isEmpty(itemEntityNextDate);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityNextDateEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Only the exact string "Y" counts as success; null, "N", "y" or any other value shows
            // as failed.
            if (itemEntityStatus != null) {
                itemEntityStatusSucceed = itemEntityStatus.equals("Y");
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityStatusSucceed) {
                        // 0x100 marks the success case, so themeModeText is fetched further down
                        // even when this pass is not a full rebind.
                        dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                }
            }

                // For example, status "Y" gives the sync_status_succeed text and anything else
                // gives sync_status_failed.
                itemEntityStatusText = ((itemEntityStatusSucceed) ? (mboundView4.getResources().getString(R.string.sync_status_succeed)) : (mboundView4.getResources().getString(R.string.sync_status_failed)));
        }

        Drawable themeModeSynDataAllBtnBG = null;
        int themeModeDividerColor = 0;
        int themeModeText = 0;
        int mboundView6TextColor = 0;
        // Theme values are read only when the full-rebind bit is set; on passes triggered by
        // setItem or by entity changes, the views keep the colors they already have.
        if ((dirtyFlags & 0x4L) != 0) {
            themeModeSynDataAllBtnBG = ThemeMode.getSynDataAllBtnBG();
            themeModeDividerColor = ThemeMode.getDividerColor();
            themeModeText = ThemeMode.getText();
            boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x4L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // In dark mode the text color of view 6 is yellow_e8e2cc, otherwise black_111820.
                mboundView6TextColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.black_111820)));
        }
        String itemEntityNextDateText = null;
        if ((dirtyFlags & 0x7L) != 0) {
                // For example, when StrKit.isEmpty reports the next date empty, the no_next_date
                // text is shown; any other value is shown as it is.
                itemEntityNextDateText = ((itemEntityNextDateEmpty) ? (mboundView3.getResources().getString(R.string.no_next_date)) : (itemEntityNextDate));
        }
        // For example, if the entity changes to status "Y" with flags 0x1, the 0x4 block is
        // skipped and themeModeText is still 0; this read supplies the real color before view 4
        // uses it.
        if ((dirtyFlags & 0x100L) != 0) {
            themeModeText = ThemeMode.getText();
        }
        int itemEntityStatusTextColor = 0;
        if ((dirtyFlags & 0x7L) != 0) {
                // failed tasks are shown in red
                itemEntityStatusTextColor = ((itemEntityStatusSucceed) ? (themeModeText) : (getColorFromResource(mboundView4, R.color.red_ff4)));
        }
        // All entity-derived text and the status color are written together, because one entity
        // change can alter any of them.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemEntityTaskName);
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityDate);
            TextViewBindingAdapter.setText(this.mboundView3, itemEntityNextDateText);
            TextViewBindingAdapter.setText(this.mboundView4, itemEntityStatusText);
            this.mboundView4.setTextColor(itemEntityStatusTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setTextColor(themeModeText);
            this.mboundView2.setTextColor(themeModeText);
            this.mboundView3.setTextColor(themeModeText);
            ViewBindingAdapter.setBackground(this.mboundView6, themeModeSynDataAllBtnBG);
            this.mboundView6.setTextColor(mboundView6TextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(themeModeDividerColor));
        }
        // Visibility and click commands depend only on the item, so an entity-only change (0x1)
        // does not rebind them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView5.setVisibility(itemIncrementVisibility);
            ViewAdapter.onClickCommand(this.mboundView5, itemIncrementSynDataClick, false);
            ViewAdapter.onClickCommand(this.mboundView6, itemAllSynDataClick, false);
        }
    }
}
