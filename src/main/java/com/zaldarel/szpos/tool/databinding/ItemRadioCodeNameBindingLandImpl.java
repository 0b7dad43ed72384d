/*
 * Binds a code/name option row that has a radio-style marker. It shows an OptsItemViewModel's
 * entity code and name, sends clicks on mboundView1 to the item's command, and draws the marker
 * and background from the observable item.focus. Setters and focus changes set bits in
 * mDirtyFlags; executeBindings takes and clears them and redraws only what depends on the changed
 * inputs. Bit 0x1 means focus changed, 0x2 means a new item and 0x4 means a full refresh; 0x8
 * through 0x100 are set during a pass to record the branches chosen.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class ItemRadioCodeNameBindingLandImpl extends ItemRadioCodeNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five views are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a five-slot array whose indices 0 to 4 match the tagged views captured
     * below.
     */
    public ItemRadioCodeNameBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRadioCodeNameBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked: item.focus at slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in every mask checked below (0x7, 0x6 and 0x4), so on its own
                // it forces a full redraw, including text color.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any variable id other than item, so the caller knows the value was not
     * applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.other.OptsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new item sets 0x2, which re-reads the entity code, name, click command and focus.
     */
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.other.OptsItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds item.focus, registered in executeBindings; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFocus(androidx.databinding.ObservableBoolean ItemFocus, int fieldId) {
        // Only whole-object notifications mark bit 0x1, and the true return schedules the rebind.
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
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so changes made during the pass set
        // new bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesCompatGetDrawableMboundView2ContextItemFocusRadioGreenEd = null;
        int itemFocusRadioGreenEdRadioGreyUn = 0;
        int themeModeDarkModeGreen24524AGreenD6F6DF = 0;
        int itemFocusGreenColorMBoundView1Transparent = 0;
        boolean themeModeDarkMode = false;
        java.lang.String itemEntityName = null;
        int formsTxtColor = 0;
        com.zaldarel.szpos.viewmodel.other.OptsItemViewModel item = mItem;
        java.lang.String itemEntityCode = null;
        boolean itemFocus = false;
        androidx.databinding.ObservableBoolean itemFocus1 = null;
        com.zaldarel.szpos.vo.OptsItemVO itemEntity = null;
        boolean itemEntityJavaLangObjectNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;

        // 0x7 covers a focus change, a new item and a full refresh; a focus change alone (0x1)
        // skips the entity block but recomputes the marker and background.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }


                    // read item.entity != null
                    itemEntityJavaLangObjectNull = (itemEntity) != (null);
                // With a null item or entity, code and name stay null, and both text views are set
                // to null.
                if (itemEntityJavaLangObjectNull) {


                    // read item.entity.code
                    itemEntityCode = itemEntity.getCode();
                    // read item.entity.name
                    itemEntityName = itemEntity.getName();
                }
            }

                if (item != null) {
                    // read item.focus
                    itemFocus1 = item.focus;
                }
            // Moves the listener to the current item's focus observable, or drops it when item is
            // null, so toggling focus on an old item no longer redraws this row.
            updateRegistration(0, itemFocus1);


                if (itemFocus1 != null) {
                    // read item.focus.get()
                    itemFocus = itemFocus1.get();
                }
        if((dirtyFlags & 0x7L) != 0) {
            // Bit 0x40 marks the focused branch and gates the dark-mode lookup below.
            if(itemFocus) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
                // read item.focus ? @drawable/radio_green_ed : @drawable/radio_grey_un
                itemFocusRadioGreenEdRadioGreyUn = ((itemFocus) ? (com.zaldarel.szpos.tool.R.drawable.radio_green_ed) : (com.zaldarel.szpos.tool.R.drawable.radio_grey_un));

            // Example: focus true picks radio_green_ed, while false or a null focus picks
            // radio_grey_un; AppCompatResources loads it with the image view's context.
            androidxAppcompatContentResResourcesCompatGetDrawableMboundView2ContextItemFocusRadioGreenEd = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemFocusRadioGreenEdRadioGreyUn);
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read ThemeMode.getText()
                formsTxtColor = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        // Dark mode is checked only for a focused row, because an unfocused row uses transparent
        // and needs no green.
        if ((dirtyFlags & 0x40L) != 0) {

                // read ThemeMode.darkMode()
                themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x40L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(themeModeDarkMode) {
                // read getColorFromResource(mboundView1, R.color.green_24524A)
                themeModeDarkModeGreen24524AGreenD6F6DF = getColorFromResource(this.mboundView1, com.zaldarel.szpos.tool.R.color.green_24524A);
            }
            else {
                // read getColorFromResource(mboundView1, R.color.green_D6F6DF)
                themeModeDarkModeGreen24524AGreenD6F6DF = getColorFromResource(this.mboundView1, com.zaldarel.szpos.tool.R.color.green_D6F6DF);
            }
        }
        // Example: focused in dark mode gives green_24524A, focused otherwise gives green_D6F6DF,
        // and unfocused gives transparent; the color is later converted to a drawable for the
        // background.
        if ((dirtyFlags & 0x7L) != 0) {

                // read item.focus ? (ThemeMode.darkMode() ? R.color.green_24524A : R.color.green_D6F6DF) : R.color.transparent
                itemFocusGreenColorMBoundView1Transparent = itemFocus ? (themeModeDarkModeGreen24524AGreenD6F6DF) : getColorFromResource(this.mboundView1, com.zaldarel.szpos.tool.R.color.transparent);
        }
        // Text color comes from ThemeMode.getText only on a full refresh, so a theme switch
        // reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView3.setTextColor(formsTxtColor);
            this.mboundView4.setTextColor(formsTxtColor);
        }
        // The click command is bound to mboundView1 rather than the root view mboundView0.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityName);
        }
        // Background and marker both depend on focus, so they refresh together for any of the
        // three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemFocusGreenColorMBoundView1Transparent));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppcompatContentResResourcesCompatGetDrawableMboundView2ContextItemFocusRadioGreenEd);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
